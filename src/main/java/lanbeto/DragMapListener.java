package lanbeto;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Listens to the mouse on the map.
 * Dragging with either button moves the map, moving shows the mouse position
 * and carries the distance tool, a left click selects a mine
 * and a right click works the distance tool.
 */
public class DragMapListener extends MouseAdapter {
	
	private Map map;
	private CreateGUI createGUI;
	private int lastX, lastY;
	
	public DragMapListener(Map map, CreateGUI createGUI) {
		this.map = map;
		this.createGUI = createGUI;
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		lastX = e.getX();
		lastY = e.getY();
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {
		map.moveMap(e.getX() - lastX, e.getY() - lastY);
		lastX = e.getX();
		lastY = e.getY();
		map.getMouseCoord(e.getX(), e.getY());
	}
	
	@Override
	public void mouseMoved(MouseEvent e) {
		map.getMouseCoord(e.getX(), e.getY());
		// the distance tool changes the point in place
		createGUI.updateMeasuringCircle(new Point(e.getPoint()));
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		if(SwingUtilities.isLeftMouseButton(e)) {
			map.checkIfSelection(e.getX(), e.getY());
		} else if(SwingUtilities.isRightMouseButton(e)) {
			createGUI.setCoordinate(e.getPoint());
			createGUI.setMeasuringTool(e.getPoint());
		}
	}
}
