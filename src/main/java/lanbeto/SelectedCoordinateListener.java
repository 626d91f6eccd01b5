/*
 * After each key release, asks createGUI to recheck whether the selected mine's edits can be
 * saved; key presses and typed keys do nothing.
 */
package lanbeto;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class SelectedCoordinateListener implements KeyListener{
	private CreateGUI createGUI;

	public SelectedCoordinateListener(CreateGUI createGUI)
	{
		this.createGUI = createGUI;
	}
	
	public void keyPressed(KeyEvent ke) {
	}

	public void keyReleased(KeyEvent ke) {
		createGUI.checkSelectedChangesSaveable();
	}
	
	public void keyTyped(KeyEvent ke) {
	}
	
}
