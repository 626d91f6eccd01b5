/*
 * Re-runs CreateGUI.checkMeasureSettings each time a key is released in a point entry field. Key
 * presses and typed keys are ignored.
 */
package lanbeto;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class PointListener implements KeyListener {
	
	private CreateGUI createGUI;
	
	public PointListener(CreateGUI createGUI) {
		this.createGUI = createGUI;
	}

	@Override
	public void keyPressed(KeyEvent e) {		
	}

	@Override
	public void keyReleased(KeyEvent e) {
		createGUI.checkMeasureSettings();		
	}

	@Override
	public void keyTyped(KeyEvent e) {		
	}
	

}
