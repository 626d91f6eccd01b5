package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JMenuItem;

public class MenuItemListener implements ActionListener, ItemListener {
	
	private CreateGUI createGUI;
	
	public MenuItemListener(CreateGUI createGUI) {
		this.createGUI = createGUI;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		Object source = e.getItemSelectable();
		createGUI.performMenuAction(source);		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JMenuItem source = (JMenuItem)(JMenuItem)e.getSource();
		createGUI.performMenuAction(source);
	}

}
