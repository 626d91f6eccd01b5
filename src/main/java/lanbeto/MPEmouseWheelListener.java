/*
 * Forwards each mouse wheel movement, as its signed rotation count, to CreateGUI.scrollZoomBar,
 * which adjusts the zoom.
 */
package lanbeto;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class MPEmouseWheelListener implements MouseWheelListener{
	
	private CreateGUI createGUI;
	
	public MPEmouseWheelListener(CreateGUI createGUI) {
		this.createGUI = createGUI;		
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		createGUI.scrollZoomBar(e.getWheelRotation());		
	}
}
