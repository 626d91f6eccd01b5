package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ExtendedConfirmButtonListener implements ActionListener {

	private CreateGUI createGUI;
	
	public ExtendedConfirmButtonListener(CreateGUI createGUI) {
		this.createGUI = createGUI;
	}

	public void actionPerformed(ActionEvent e) {
		createGUI.confirmExtendedSettings();
	}

}
