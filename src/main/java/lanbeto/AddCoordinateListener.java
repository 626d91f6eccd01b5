package lanbeto;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Listens to the adding coordinate text boxes.
 * Enables/Disables the addTimes button.
 * 
 *
 */
public class AddCoordinateListener implements KeyListener {
    
    private CreateGUI createGUI;
    
    public AddCoordinateListener(CreateGUI createGUI) {
        this.createGUI = createGUI;
    }
    
    /**
     * Ignored, so holding a key down does not rerun the check on each key press.
     */
    public void keyPressed(KeyEvent e) {
        //do nothing
    }
    
    /**
     * Call the CreateGUI.checkAddable() method when the key has been released
     * so that a key event is only generated once no matter how long the key is held.
     */
    public void keyReleased(KeyEvent e) {
        createGUI.checkAddable();
    }
    
    /**
     * Ignored; the text is read only on release, after the typed character has reached the field.
     */
    public void keyTyped(KeyEvent e) {
        //do nothing
    }
}
