package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens for the click of an AddButton.
 * Passes control to CreateGUI to add a new mine.
 *
 */
public class AddButtonListener implements ActionListener {
    
    private CreateGUI createGUI;
    
    public AddButtonListener(CreateGUI createGUI) {
        this.createGUI = createGUI;
    }
    
    /**
     * Every click goes straight to CreateGUI; this listener keeps no state of its own.
     */
    public void actionPerformed(ActionEvent e) {
        createGUI.addMine();
    }
    
}
