/*
 * Button handler that hands the click to CreateGUI.cancelDistantToolSettings to abandon the
 * distance tool settings being edited.
 */
package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MeasuredSettingsCancelListener implements ActionListener {
	
	private CreateGUI createGUI;
	
	public MeasuredSettingsCancelListener(CreateGUI createGUI) {
		this.createGUI = createGUI;		
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		createGUI.cancelDistantToolSettings();
	}

}
