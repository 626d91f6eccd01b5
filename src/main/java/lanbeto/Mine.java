/*
 * Holds one mine record: its descriptive and ownership details, its map coordinate, its ore, gem
 * and gem yield codes, and its collapsed flag. A screen-space rectangle used for click selection
 * is kept alongside. Every field except the rectangle is set in the constructor, and no checks are
 * made on the values. The rectangle has to be supplied through updateSelectionRectangle before
 * containsSelectionPoint can be used.
 */
package lanbeto;

import java.awt.Point;
import java.awt.Rectangle;

public class Mine {
	
	private String description;
	private String owner;
	private int xCoord;
	private int yCoord;
	private int ore;
	private int gem;
	private int gemYield;
	private int ownerPercentage;
	private int excavationsPerHour;
	private boolean collapsed;
	private boolean usableByNonOwners;
	/**
	 * Screen area of this mine as last drawn. It is not set by the constructor, so it stays null
	 * until updateSelectionRectangle is called.
	 */
	private Rectangle selectionRectangle;
	
//Constructor	
	public Mine(String description, String owner, boolean usableByNonOwners, int ownerPercentage, int excavationsPerHour, int xCoord, int yCoord, int ore, int gem, int gemYield, boolean collapsed) {
		this.description = description;
		this.owner = owner;
		this.usableByNonOwners = usableByNonOwners;
		this.ownerPercentage = ownerPercentage;
		this.excavationsPerHour = excavationsPerHour;
		this.xCoord = xCoord;
		this.yCoord = yCoord;
		this.ore = ore;
		this.gem = gem;
		this.gemYield = gemYield;
		this.collapsed = collapsed;
	}
//Accessors and mutators	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getOwner() {
		return owner;
	}
	
	public void setOwner(String owner) {
		this.owner =owner;
	}
	
	/**
	 * Builds a new Point from the two stored ints on each call, so changing the returned Point
	 * does not move the mine.
	 */
	public Point getMineCoordinate() {
		return new Point(xCoord, yCoord);
	}

	public void setMineCoordinate(int xCoord, int yCoord) {
		this.xCoord = xCoord;
		this.yCoord = yCoord;
	}

	public int getOre() {
		return ore;
	}

	public void setOre(int ore) {
		this.ore = ore;
	}

	public int getGem() {
		return gem;
	}

	public void setGem(int gem) {
		this.gem = gem;
	}
	
	public void updateSelectionRectangle(Rectangle selectionRectangle) {
		this.selectionRectangle = selectionRectangle;
	}
	
	/**
	 * Hit test for clicks on the map. It needs updateSelectionRectangle to have been called first,
	 * and it reflects wherever the mine was last drawn, not its map coordinate.
	 */
	public boolean containsSelectionPoint(Point point) {
		return selectionRectangle.contains(point);
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}

	public boolean isUsableByNonOwners() {
		return usableByNonOwners;
	}

	public void setUsableByNonOwners(boolean usableByNonOwners) {
		this.usableByNonOwners = usableByNonOwners;
	}

	public int getOwnerPercentage() {
		return ownerPercentage;
	}

	public void setOwnerPercentage(int ownerPercentage) {
		this.ownerPercentage = ownerPercentage;
	}

	public int getExcavationsPerHour() {
		return excavationsPerHour;
	}

	public void setExcavationsPerHour(int excavationsPerHour) {
		this.excavationsPerHour = excavationsPerHour;
	}

	public int getGemYield() {
		return gemYield;
	}

	public void setGemYield(int gemYield) {
		this.gemYield = gemYield;
	}
}
