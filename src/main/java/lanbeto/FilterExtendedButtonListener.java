package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FilterExtendedButtonListener implements ActionListener {
	
	private CreateGUI createGUI;
	
	public FilterExtendedButtonListener(CreateGUI createGUI) {
		this.createGUI = createGUI;
	}

	public void actionPerformed(ActionEvent e) {
		createGUI.returnToFilterTab();
	}

}
