/*
 * Button handler that hands the click to CreateGUI.confirmDistantToolSettings to apply the
 * distance tool settings being edited.
 */
package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MeasuredSettingsConfirmListener implements ActionListener {

		private CreateGUI createGUI;
		
		public MeasuredSettingsConfirmListener(CreateGUI createGUI) {
			this.createGUI = createGUI;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			createGUI.confirmDistantToolSettings();			
		}
		

}
