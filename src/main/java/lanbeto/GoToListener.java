package lanbeto;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class GoToListener implements MouseListener {

	private JPopupMenu popup;
	private JMenu menu;
	private CreateMenu createMenu;
	private String name;

	public GoToListener(JPopupMenu popup, JMenu menu, CreateMenu createMenu) {
		this.popup = popup;
		this.menu = menu;
		this.createMenu = createMenu;
	}

	public void mouseMoved(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {
		name = ((JRadioButtonMenuItem)e.getSource()).getName();

		if(name.equals("Location")){
			menu.setSelected(true);
			popup.show(menu, 0,21);
		}
		createMenu.performRadioAction(name);
	}

	public void mouseReleased(MouseEvent e) {
		name = ((JRadioButtonMenuItem)e.getSource()).getName();

		if(name.equals("Location")){
			menu.setSelected(true);
			popup.show(menu, 0,21);
		}
		createMenu.performRadioAction(name);
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {

	}

	public void mouseClicked(MouseEvent e) {
		name = ((JRadioButtonMenuItem)e.getSource()).getName();

		if(name.equals("Location")) {
			createMenu.setGoLocation(true);
			menu.setSelected(true);
			popup.show(menu, 0,21);
			createMenu.performRadioAction(name);
		} else {
			createMenu.setGoLocation(false);
			popup.setVisible(false);
			menu.setSelected(false);
			createMenu.performRadioAction(name);
		}
	}
}
