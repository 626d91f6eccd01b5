package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens for selection of a new <code>AddOreCombobox</code>.
 * Depending on the state of addTimes it enables or disables
 * the addTimes button.
 *
 */
public class AddOreListener implements ActionListener {
    
    private CreateGUI createGUI;
    
    public AddOreListener(CreateGUI createGUI) {
        this.createGUI = createGUI;
    }
    
    /**
     * Shares checkAddable with the coordinate key listener, so changing the ore or a coordinate
     * reruns the same check.
     */
    public void actionPerformed(ActionEvent e) {
        createGUI.checkAddable();
    }
    
}
