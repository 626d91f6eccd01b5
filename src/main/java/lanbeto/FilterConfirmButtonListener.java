package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FilterConfirmButtonListener implements ActionListener {

	private CreateGUI createGUI;

	public FilterConfirmButtonListener(CreateGUI createGUI) {
		this.createGUI = createGUI;
	}

	public void actionPerformed(ActionEvent e) {
		createGUI.changeDisplayedMines();
	}
}
