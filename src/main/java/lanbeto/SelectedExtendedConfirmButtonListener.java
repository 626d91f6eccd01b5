/*
 * Passes each action event to createGUI.selectedConfirmExtendedSettings(), keeping no state
 * besides the CreateGUI reference supplied to the constructor.
 */
package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectedExtendedConfirmButtonListener implements ActionListener {
	private CreateGUI createGUI;

	public SelectedExtendedConfirmButtonListener(CreateGUI createGUI)
	{
		this.createGUI = createGUI;
	}
	
	public void actionPerformed(ActionEvent ae) {
		createGUI.selectedConfirmExtendedSettings();
	}
}
