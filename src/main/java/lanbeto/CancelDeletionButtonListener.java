package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens for the the button <code>CancelDeletionButton</code> to be pressed.
 * Passes control to createGUI to cancel the deletion of the selected line of the MineList.
 *
 */
public class CancelDeletionButtonListener implements ActionListener {
    
    private CreateGUI createGUI;
    
    public CancelDeletionButtonListener(CreateGUI createGUI) {
        this.createGUI = createGUI;
    }
    
    /**
     * Forwards the click with no event data; CreateGUI alone knows which pending deletion is being
     * cancelled.
     */
    public void actionPerformed(ActionEvent e) {
        createGUI.cancelDeletion();
    }
    
}
