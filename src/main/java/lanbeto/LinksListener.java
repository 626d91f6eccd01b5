package lanbeto;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * Listens for a click on a topic of the instructions.
 * Shows the text of that topic.
 */
public class LinksListener extends MouseAdapter {
	
	private Instructions instructions;
	
	public LinksListener(Instructions instructions) {
		this.instructions = instructions;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		instructions.updateTextArea(((JLabel)e.getSource()).getText());
	}
}
