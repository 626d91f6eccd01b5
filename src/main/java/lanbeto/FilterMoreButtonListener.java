package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FilterMoreButtonListener implements ActionListener {

	private CreateGUI createGUI;

	public FilterMoreButtonListener(CreateGUI createGUI) {
		this.createGUI = createGUI;
	}

	public void actionPerformed(ActionEvent e) {
			createGUI.extendedFilterSettings();
	}
}
