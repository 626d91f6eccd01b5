/*
 * Forwards every action event to createGUI.saveChanges(), ignoring the event itself; the only
 * state kept is the CreateGUI given at construction.
 */
package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SaveChangesButtonListener implements ActionListener {
	private CreateGUI createGUI;

	public SaveChangesButtonListener(CreateGUI createGUI)
	{
		this.createGUI = createGUI;
	}
	
	public void actionPerformed(ActionEvent ae) {
		createGUI.saveChanges();
	}

}
