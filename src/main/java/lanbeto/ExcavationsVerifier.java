package lanbeto;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Keeps the focus in an excavations per hour field while it is empty.
 */
public class ExcavationsVerifier extends InputVerifier {
	
	@Override
	public boolean verify(JComponent input) {
		return !((JTextField)input).getText().equals("");
	}
}
