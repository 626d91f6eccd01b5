package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ExtendedButtonListener implements ActionListener {

	private CreateGUI createGUI;

	public ExtendedButtonListener(CreateGUI createGUI) {
		this.createGUI = createGUI;
	}

	public void actionPerformed(ActionEvent e) {
		createGUI.openExtendedSettings();
	}
}
