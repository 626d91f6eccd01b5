/*
 * Passes each action event to createGUI.selectedOpenExtendedSettings(), keeping no state besides
 * the CreateGUI reference supplied to the constructor.
 */
package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectedExtendedButtonListener implements ActionListener {
	private CreateGUI createGUI;

	public SelectedExtendedButtonListener(CreateGUI createGUI)
	{
		this.createGUI = createGUI;
	}
	
	public void actionPerformed(ActionEvent ae) {
		createGUI.selectedOpenExtendedSettings();
	}
}
