/*
 * Runs createGUI.checkSelectedChangesSaveable() on each action event, the same check the
 * coordinate key listener runs on key release.
 */
package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectedOreListener implements ActionListener{
	private CreateGUI createGUI;

	public SelectedOreListener(CreateGUI createGUI)
	{
		this.createGUI = createGUI;
	}
	
	public void actionPerformed(ActionEvent ae) {
		createGUI.checkSelectedChangesSaveable();
	}
}
