package lanbeto;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listens for a click on the mini map.
 * Centres the map on the clicked spot.
 */
public class MiniMapListener extends MouseAdapter {
	
	private MiniMap miniMap;
	private Map map;
	
	public MiniMapListener(MiniMap miniMap, Map map) {
		this.miniMap = miniMap;
		this.map = map;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		Point coords = miniMap.getCoords(e.getPoint());
		map.setStartPosition((int)coords.getX(), (int)coords.getY());
	}
}
