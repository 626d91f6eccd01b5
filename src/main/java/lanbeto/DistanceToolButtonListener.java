package lanbeto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DistanceToolButtonListener implements ActionListener {

    private CreateGUI createGUI;

    public DistanceToolButtonListener(CreateGUI createGUI) {

        this.createGUI = createGUI;
    }

     public void actionPerformed(ActionEvent e) {
        // updates the measuringTool GUI
        createGUI.alterDistantToolSettings();
        System.out.println("test");
    }
}
