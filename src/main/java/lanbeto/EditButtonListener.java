package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EditButtonListener implements ActionListener {

    private CreateGUI createGUI;

    public EditButtonListener(CreateGUI createGUI) {
        this.createGUI = createGUI;
    }

	public void actionPerformed(ActionEvent e) {
		createGUI.editSelectedMine();
	}

}
