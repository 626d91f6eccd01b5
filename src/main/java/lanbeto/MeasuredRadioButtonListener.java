/*
 * Re-runs CreateGUI.checkMeasureSettings whenever a distance tool settings radio button fires an
 * action.
 */
package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MeasuredRadioButtonListener implements ActionListener {
	
	private CreateGUI createGUI;
	
	public MeasuredRadioButtonListener(CreateGUI createGUI) {
		this.createGUI = createGUI;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		createGUI.checkMeasureSettings();

	}

}
