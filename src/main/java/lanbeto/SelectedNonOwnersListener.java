/*
 * Forwards each action event to createGUI.selectedCheckNonOwners(); the event object is unused,
 * and only the CreateGUI reference is stored.
 */
package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectedNonOwnersListener implements ActionListener {
	private CreateGUI createGUI;

	public SelectedNonOwnersListener(CreateGUI createGUI)
	{
		this.createGUI = createGUI;
	}
	
	public void actionPerformed(ActionEvent ae) {
		createGUI.selectedCheckNonOwners();
	}
}
