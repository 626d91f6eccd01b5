package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens for the <code>AddNonOwnersChecker</code>.
 * Enables the selectedMine of the MaptPanel if applicable. 
 *
 */
public class AddNonOwnersListener implements ActionListener {
    
    private CreateGUI createGUI;
    
    public AddNonOwnersListener(CreateGUI createGUI) {
        this.createGUI = createGUI;
    }
    
    /**
     * No event data is passed on, so CreateGUI decides from its own state what the toggle means.
     */
    public void actionPerformed(ActionEvent e) {
        createGUI.addCheckNonOwners();
    }
    
}
