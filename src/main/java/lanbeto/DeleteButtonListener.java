package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to a <code>DeletionButton</code>.
 * Thereby it determines which line of the MineList has been pushed.
 *
 */
public class DeleteButtonListener implements ActionListener {
    
    private CreateGUI createGUI;
    
    public DeleteButtonListener(CreateGUI createGUI) {
        this.createGUI = createGUI;
    }
    
    /**
     * Does not delete anything: it only asks CreateGUI to confirm, ignoring the event source.
     */
    public void actionPerformed(ActionEvent e) {
        createGUI.confirmDeletion();
    }
}
