/*
 * Draws a small overview of the whole map: the background image, a marker for each mine, and a
 * magenta square showing the part of the map currently on screen. update converts map coordinates
 * into mini map pixels with getPosition and picks each mine's colour, then repaints.
 * updateViewMarker does the same for the visible area's centre and its size derived from the zoom
 * level. getCoords is the reverse of getPosition, turning a clicked pixel back into a map
 * coordinate. positions and colors are parallel arrays filled together by update, and
 * paintComponent reads both.
 */
package lanbeto;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JComponent;

public class MiniMap extends JComponent{
	
	private Image miniMap;
	private Point[] positions;
	private Color[] colors;
	private boolean update;
	private CreateGUI createGUI;
	private int currentScreenX;
	private int currentScreenY;
	private int viewFieldMarkerX;
	private int viewFieldMarkerY;
	private double currentScreenSize;
	
	public MiniMap(Image miniMap, CreateGUI createGUI) {
		this.miniMap = miniMap;
		this.createGUI = createGUI;
		// Before the first updateViewMarker call, the view marker is centred on map coordinate (0,
		// 0) and spans the full mini map width.
		currentScreenX = (int)getPosition(new Point(0,0)).getX();
		currentScreenY = (int)getPosition(new Point(0,0)).getY();
		currentScreenSize = CreateGUI.miniMapWidth;
	}
    
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(miniMap, 0, 0, this);

		// Draws a black 3 by 3 square centred on each mine first. The one-pixel colour dot drawn
		// in the next loop then lands on its centre, leaving each mine as a coloured dot with a
		// black outline.
		for(int i = 0; i < positions.length; i++ ) {
			g.setColor(Color.BLACK);
			g.fillRect((int)positions[i].getX() - 1, (int)positions[i].getY() - 1, 3, 3);
		}
		
		for(int i = 0; i < colors.length; i++) {
			g.setColor(colors[i]);
			g.fillRect((int)positions[i].getX(), (int)positions[i].getY(), 1, 1);
		}
		
		g.setColor(Color.MAGENTA);
		
		// The view square is centred on the current screen position, then clamped so it stays
		// inside the mini map. For example, a centre 5 px from the left edge with a 40 px square
		// gives x = -15, which is raised to 0. A centre 5 px from the right edge lowers x to the
		// width minus 40.
		viewFieldMarkerX = currentScreenX - (int)(currentScreenSize/2);
		if(viewFieldMarkerX < 0) {
			viewFieldMarkerX = 0;
		}
		if(viewFieldMarkerX + currentScreenSize > CreateGUI.miniMapWidth) {
			viewFieldMarkerX = CreateGUI.miniMapWidth - (int)currentScreenSize;
		}
		
		viewFieldMarkerY = currentScreenY - (int)(currentScreenSize/2);
		if(viewFieldMarkerY < 0) {
			viewFieldMarkerY = 0;
		}
		// The vertical clamp uses miniMapHeight, while the square's size always comes from the
		// width-based currentScreenSize.
		if(viewFieldMarkerY + currentScreenSize > CreateGUI.miniMapHeight) {
			viewFieldMarkerY = CreateGUI.miniMapHeight - (int)currentScreenSize;
		}
		
		g.drawRect(viewFieldMarkerX, viewFieldMarkerY, (int)currentScreenSize, (int)currentScreenSize);
	}

	
	// The map spans x from -3071 to 5119 and y from 8191 (top) down to -8191.
	public Point getCoords(Point position) {
		// Scales a pixel offset by map units per image pixel and adds minXcoord. y is subtracted
		// from maxYcoord, because pixel rows grow downward while map y grows upward. The double
		// results are truncated to ints.
		double xCoord = position.getX()*Map.totalXcoords/miniMap.getWidth(this) + Map.minXcoord;
		double yCoord = Map.maxYcoord - position.getY()*Map.totalYcoords/miniMap.getHeight(this);
		return new Point((int)xCoord, (int)yCoord);
	}
	
	/**
	 * The three arrays are read by the same index, so they must be the same length. Both stored
	 * arrays are replaced on each call rather than merged with earlier data.
	 */
	public void update(Point[] mineCoords, int[] oreType, boolean[] isCollapsed) {
		positions = new Point[mineCoords.length];
		colors = new Color[mineCoords.length];
		
		for(int i = 0; i < mineCoords.length; i++) {
			positions[i] = getPosition(mineCoords[i]);
			// Collapsed mines are always drawn black. Any other mine takes the second colour of
			// its ore's row in CreateGUI.oreColor. Ore codes start at 1, so 1 is subtracted to get
			// the row index.
			if(isCollapsed[i]) {
				colors[i] = Color.BLACK;
			}
			else {
				colors[i] = CreateGUI.oreColor[oreType[i]-1][1];
			}
		}

		repaint();
	}
	
	public Point getPosition(Point coordinate) {
		
		// Measures the distance right of minXcoord and down from maxYcoord, then scales each by
		// the image's pixel size over the map's total span. The (int) cast truncates toward zero.
		double xCoordDist = coordinate.getX() - Map.minXcoord;
		double yCoordDist = Map.maxYcoord - coordinate.getY();
		
		double xPosition = xCoordDist*miniMap.getWidth(this)/Map.totalXcoords;
		double yPosition = yCoordDist*miniMap.getHeight(this)/Map.totalYcoords;
		
		return new Point((int)xPosition,(int)yPosition);
	}
	
	public void updateViewMarker(int xCoord, int yCoord, double zoomLevel) {
		
		currentScreenX = (int)getPosition(new Point(xCoord, yCoord)).getX();
		currentScreenY = (int)getPosition(new Point(xCoord, yCoord)).getY();
		// The marker side is the mini map width times zoomLevel, so a zoomLevel of 1 covers the
		// whole mini map and 0.5 covers half of it.
		currentScreenSize = CreateGUI.miniMapWidth*zoomLevel;
		repaint();
	}
}
