package lanbeto;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class GotoCoordinateListener implements KeyListener {
	
	private CreateMenu createMenu;
	
	public GotoCoordinateListener(CreateMenu createMenu) {
		this.createMenu = createMenu;
	}
	
	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
		createMenu.checkCanGoTo();
	}

	public void keyTyped(KeyEvent e) {
	}
}
