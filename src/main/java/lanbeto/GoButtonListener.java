package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class GoButtonListener implements ActionListener{
	private CreateMenu createMenu;

	public GoButtonListener(CreateMenu createMenu) {
		this.createMenu = createMenu;
	}

	public void actionPerformed(ActionEvent e) {
		createMenu.gotoLocation();
	}
}
