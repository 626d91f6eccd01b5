/*
 * Routes both menu item clicks and checkbox menu item state changes to
 * CreateGUI.performMenuAction. Either way it passes the component that triggered the event, so one
 * method decides the action from that source alone.
 */
package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class MenuItemListener implements ActionListener, ItemListener {
	
	private CreateGUI createGUI;
	
	public MenuItemListener(CreateGUI createGUI) {
		this.createGUI = createGUI;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		createGUI.performMenuAction(e.getItemSelectable());		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		createGUI.performMenuAction(e.getSource());
	}

}
