package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the <code>ConfirmDeletionButton</code>.
 * Passes control to CreatGUI to delete the selcted line of the MineList.
 * Closes the dialogFrame.
 *
 */
public class ConfirmDeletionButtonListener implements ActionListener {
    
    private CreateGUI createGUI;
    
    public ConfirmDeletionButtonListener(CreateGUI createGUI) {
        this.createGUI = createGUI;
    }
    
    /**
     * The line to delete is not taken from the event; CreateGUI deletes whichever mine it has
     * selected.
     */
    public void actionPerformed(ActionEvent e) {
        createGUI.deleteSelectedMine();
    }
}
