/*
 * Builds the application's menu bar with File, View (including a nested Show Tools submenu), Go To
 * and Help menus, and hands most items a MenuItemListener that forwards to CreateGUI. The Go To
 * menu holds three radio items in one ButtonGroup plus an inserted panel with X and Y fields and a
 * GO button. Choosing a radio item reaches performRadioAction through GoToListener, while key
 * releases in the fields and every setGoLocation call rerun checkCanGoTo. That check parses the
 * fields into x and y and enables GO only for in-range values while coordinate mode is on, and
 * gotoLocation later sends those stored values to CreateGUI.
 */
package lanbeto;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

/**
 * Creates the file menu.
 * Contains an option to make a new MPE.
 * Contains an option to save a new MPE or overwrite the current MPE.
 * Contains an option to save a the current MPE with a different name.
 * Contains an option to load a previously saved MPE.
 * Contains a switch for the zoom tool.
 * Contains a switch for the mouse position tool.
 * Contains instructions on how to use the program and stuff.
 * Contains options to go to the start position of last added mine, 
 * last selected mine or a specified coordinate.
 *
 */
public class CreateMenu {
    
    /**
     * Inclusive bounds for the Go To fields: checkCanGoTo accepts a value only if min <= value <=
     * max, so x = 5119 enables GO while 5120 disables it, and y = -8191 passes while -8192 does
     * not.
     */
    public final static int minXcoord = -3071;
    public final static int minYcoord = -8191;
    public final static int maxXcoord = 5119;
    public final static int maxYcoord = 8191;
    private CreateGUI createGUI;
    private JMenuBar menuBar;
    private JMenu fileMenu;
    private JMenu viewMenu;
    private JMenu toolsMenu;
    private JMenu gotoMenu;
    private JMenu helpMenu;
    private JCheckBoxMenuItem zoomTool;
    private JCheckBoxMenuItem mousePositionTool;
    private JCheckBoxMenuItem miniMapTool;
    private JCheckBoxMenuItem showOreSquares;
    private JMenuItem newMPE;
    private JMenuItem save;
    private JMenuItem saveAs;
    private JMenuItem load;
    private JMenuItem overlay;
    private JMenuItem instructions;
    private JMenuItem versionInfo;
    private JPanel gotoPanel;
    private JPanel gotoLocationPanel;
    private JPanel gotoAddedPanel;
    private JPanel gotoSelectedPanel;
    private JLabel gotoXlabel;
    private JLabel gotoYlabel;
    private JTextField gotoXcoordField;
    private JTextField gotoYcoordField;
    private JButton go;
    private JRadioButtonMenuItem gotoLocationRadioButton;
    private JRadioButtonMenuItem gotoAddedRadioButton;
    private JRadioButtonMenuItem gotoSelectedRadioButton;
    private ButtonGroup gotoGroup;
    /**
     * True only while the "Go To Coordinate" radio item is the chosen mode; GO stays disabled
     * whenever this is false, even if both fields hold valid numbers.
     */
    private boolean goLocation;
    /**
     * Last values parsed by checkCanGoTo; they are refreshed on each check that gets past the
     * empty and "-" test, even when GO ends up disabled, and gotoLocation passes them on
     * unchanged.
     */
    private int x;
    private int y;
    
    
    public CreateMenu(CreateGUI createGUI) {
        this.createGUI = createGUI;
        constructMenuBar();
    }
    
    /**
     * Check box items register through addItemListener, so toggling them fires item events rather
     * than action events; every other listed item uses an action listener. A new MenuItemListener
     * is created for each item instead of one shared instance.
     */
    private void constructMenuBar() {
        menuBar = new JMenuBar();
        fileMenu = new JMenu("File");
        fileMenu.setMnemonic(KeyEvent.VK_F);
        newMPE = new JMenuItem("New");
        newMPE.addActionListener(new MenuItemListener(this.createGUI));
        newMPE.setMnemonic(KeyEvent.VK_N);
        save = new JMenuItem("Save");
        save.addActionListener(new MenuItemListener(this.createGUI));
        save.setMnemonic(KeyEvent.VK_S);
        saveAs = new JMenuItem("Save As");
        saveAs.addActionListener(new MenuItemListener(this.createGUI));
        saveAs.setMnemonic(KeyEvent.VK_A);
        load = new JMenuItem("Load");
        load.addActionListener(new MenuItemListener(this.createGUI));
        load.setMnemonic(KeyEvent.VK_L);
        overlay = new JMenuItem("Overlay With Chart");
        overlay.addActionListener(new MenuItemListener(this.createGUI));
        overlay.setMnemonic(KeyEvent.VK_O);
        viewMenu = new JMenu("View");
        viewMenu.setMnemonic(KeyEvent.VK_V);
        showOreSquares = new JCheckBoxMenuItem("Show Ore Squares");
        // The View check boxes all start checked, so the ore squares and the three tools begin
        // switched on.
        showOreSquares.setState(true);
        showOreSquares.addItemListener(new MenuItemListener(this.createGUI));
        showOreSquares.setMnemonic(KeyEvent.VK_S);
        viewMenu.add(showOreSquares);
        toolsMenu = new JMenu("Show Tools");
        toolsMenu.setMnemonic(KeyEvent.VK_T);
        zoomTool = new JCheckBoxMenuItem("Zoom Tool");
        zoomTool.setState(true);
        zoomTool.addItemListener(new MenuItemListener(this.createGUI));
        zoomTool.setMnemonic(KeyEvent.VK_Z);
        mousePositionTool = new JCheckBoxMenuItem("Mouse Position Tool");
        mousePositionTool.setState(true);
        mousePositionTool.addItemListener(new MenuItemListener(this.createGUI));
        mousePositionTool.setMnemonic(KeyEvent.VK_P);
        miniMapTool = new JCheckBoxMenuItem("Mini Map Tool");
        miniMapTool.setState(true);
        miniMapTool.addItemListener(new MenuItemListener(this.createGUI));
        miniMapTool.setMnemonic(KeyEvent.VK_M);
        toolsMenu.add(zoomTool);
        toolsMenu.add(mousePositionTool);
        toolsMenu.add(miniMapTool);
        gotoMenu = new JMenu("Go To");
        gotoMenu.setMnemonic(KeyEvent.VK_G);
        helpMenu = new JMenu("Help");
        helpMenu.setMnemonic(KeyEvent.VK_H);
        instructions = new JMenuItem("Instructions");
        instructions.addActionListener(new MenuItemListener(this.createGUI));
        instructions.setMnemonic(KeyEvent.VK_I);
        versionInfo = new JMenuItem("About This Version");
        versionInfo.addActionListener(new MenuItemListener(this.createGUI));
        versionInfo.setMnemonic(KeyEvent.VK_A);
        fileMenu.add(newMPE);
        fileMenu.add(save);
        fileMenu.add(saveAs);
        fileMenu.add(load);
        fileMenu.add(overlay);
        viewMenu.add(toolsMenu);
        helpMenu.add(instructions);
        helpMenu.add(versionInfo);
        menuBar.add(fileMenu);
        menuBar.add(viewMenu);
        menuBar.add(gotoMenu);
        menuBar.add(helpMenu);
        gotoLocationPanel = new JPanel();
        gotoLocationPanel.setLayout(new BoxLayout(gotoLocationPanel, BoxLayout.X_AXIS));
        gotoLocationPanel.setMinimumSize(new Dimension(210, 20));
        gotoLocationPanel.setMaximumSize(new Dimension(210, 20));
        gotoXlabel = new JLabel("X:");
        gotoLocationPanel.add(gotoXlabel);
        gotoLocationPanel.add(Box.createHorizontalStrut(10));
        gotoXcoordField = new JTextField("", 5);
        gotoXcoordField.setMinimumSize(new Dimension(40, 20));
        gotoXcoordField.setMaximumSize(new Dimension(40, 20));
        // Each key release in the field reruns checkCanGoTo, keeping GO's enabled state in step
        // with the typed text.
        gotoXcoordField.addKeyListener(new GotoCoordinateListener(this));
        ((AbstractDocument)gotoXcoordField.getDocument()).
        setDocumentFilter(new DocumentCoordFilter(5));
        gotoLocationPanel.add(gotoXcoordField);
        gotoLocationPanel.add(Box.createHorizontalStrut(10));
        gotoYlabel = new JLabel("Y:");
        gotoLocationPanel.add(gotoYlabel);
        gotoLocationPanel.add(Box.createHorizontalStrut(10));
        gotoYcoordField = new JTextField("", 5);
        gotoYcoordField.setMinimumSize(new Dimension(40, 20));
        gotoYcoordField.setMaximumSize(new Dimension(40, 20));
        gotoYcoordField.addKeyListener(new GotoCoordinateListener(this));
        ((AbstractDocument)gotoYcoordField.getDocument()).
        setDocumentFilter(new DocumentCoordFilter(5));
        gotoLocationPanel.add(gotoYcoordField);
        gotoLocationPanel.add(Box.createHorizontalStrut(10));
        go = new JButton("GO");
        go.addActionListener(new GoButtonListener(this));
        // GO starts disabled because both fields are empty and goLocation starts false.
        go.setEnabled(false);
        go.setMinimumSize(new Dimension(60, 20));
        go.setMaximumSize(new Dimension(60, 20));
        gotoLocationPanel.add(go);
        // "Added" is the one item selected at start, which matches goLocation being false.
        gotoAddedRadioButton = new JRadioButtonMenuItem("Go To Last Added Mine", true);
        // The name strings set here are exactly what performRadioAction compares against; renaming
        // one without changing that method means clicking the item does nothing.
        gotoAddedRadioButton.setName("Added");
        gotoAddedRadioButton.addMouseListener(new GoToListener(gotoMenu.getPopupMenu(), gotoMenu, this));
        gotoSelectedRadioButton = new JRadioButtonMenuItem("Go To Last Selected Mine", false);
        gotoSelectedRadioButton.setName("Selected");
        gotoSelectedRadioButton.addMouseListener(new GoToListener(gotoMenu.getPopupMenu(), gotoMenu, this));
        gotoLocationRadioButton = new JRadioButtonMenuItem("Go To Coordinate:", false);
        gotoLocationRadioButton.setName("Location");
        gotoLocationRadioButton.addMouseListener(new GoToListener(gotoMenu.getPopupMenu(), gotoMenu, this));
        // The group allows only one of the three radio items to be selected at a time.
        gotoGroup = new ButtonGroup();
        gotoGroup.add(gotoAddedRadioButton);
        gotoGroup.add(gotoSelectedRadioButton);
        gotoGroup.add(gotoLocationRadioButton);
        gotoMenu.add(gotoAddedRadioButton);
        gotoMenu.add(gotoSelectedRadioButton);
        gotoMenu.add(gotoLocationRadioButton);
        // The menu already holds the three radio items at indices 0 to 2, so inserting at index 3
        // places the coordinate panel last, below "Go To Coordinate:".
        gotoMenu.getPopupMenu().insert(gotoLocationPanel, 3);
        // A fixed 220 by 80 popup leaves room for the 210-wide coordinate panel beneath the radio
        // items.
        gotoMenu.getPopupMenu().setPopupSize(220, 80);
    }
        
    /**
     * Called by GoToListener.
     * Decides what should happen after a radio button of gotoMenu
     * has been pressed.<br>
     * Sets the startposition of MapPannel depending in Parameter text.
     * <ul>
     * <li><b>Added</b> Gets the position of last added mine of MineList and
     * sets them as new startPosition.</li>
     * <li><b>Selected</b> Gets the position of last selected mine of MineList and
     * sets them as new startPosition.</li>
     * <li><b>Location</b> Let the user determine a point for the new startPosition by
     * locking gotoLocationPanel in the GUI. (see constructor)</li>
     * </ul> 
     * @param name The name of the radio button
     */
    public void performRadioAction(String name) {
    	// A name matching none of the three branches is ignored. Choosing "Location" only turns on
    	// coordinate mode and moves nothing until GO is used, while the other two branches first
    	// turn the mode off, which disables GO, and then move at once.
    	if (name.equals("Location")) {
    		setGoLocation(true);
    	}
    	else if (name.equals("Added")) {
    		setGoLocation(false);
    		createGUI.gotoLastAddedMine();
    	}
    	else if (name.equals("Selected")) {
    		setGoLocation(false);
    		createGUI.gotoLastSelectedMine();
    	}
    }
    
    /**
     * Closes the popup, deselects the menu and puts the radio selection back on "Added" before
     * moving, so the menu reopens in its default mode. setSelected on the radio item does not fire
     * the mouse listener, so no jump to the last added mine follows.
     */
    public void gotoLocation() {
        gotoMenu.getPopupMenu().setVisible(false);
        gotoMenu.setSelected(false);
        gotoAddedRadioButton.setSelected(true);
        // Turning the mode off reruns checkCanGoTo, which disables GO and parses the same field
        // text again, so x and y keep the values GO was enabled for.
        setGoLocation(false);
        createGUI.newStartPosition(x, y);
    }
    
    public void setGoLocation(boolean goLocation) {
        this.goLocation = goLocation;
        checkCanGoTo();
    }
    
    public void checkCanGoTo() {
        String xString = gotoXcoordField.getText();
        String yString = gotoYcoordField.getText();
        // Empty text and a lone minus sign are screened out first because Integer.parseInt throws
        // NumberFormatException on both.
        if (xString.equals("") || yString.equals("") || xString.equals("-") || yString.equals("-")) {
            go.setEnabled(false);
        }
        else {
            x = Integer.parseInt(xString);
            y = Integer.parseInt(yString);
            // Example: x = "-3071", y = "8191" with goLocation true enables GO; changing x to
            // "-3072" or turning the mode off disables it.
            if (x >= minXcoord && x <= maxXcoord && y >= minYcoord && y <= maxYcoord && goLocation) {
                go.setEnabled(true);
            }
            else {
                go.setEnabled(false);
            }
        }
     }
    
    public JMenuBar getMenuBar() {
        return menuBar;
    }
    
    /**
     * The getters return the components typed as Object, so callers can compare them with an
     * event's source without casting.
     */
    public Object getZoomTool() {
        return zoomTool;
    }
    
    public Object getMousePositionTool() {
        return mousePositionTool;
    }
    
    public Object getMiniMapTool() {
        return miniMapTool;
    }
    
    public Object getNewMPE() {
        return newMPE;
    }
    
    public Object getSave() {
        return save;
    }
    
    public Object getSaveAs() {
        return saveAs;
    }
    
    public Object getLoad() {
        return load;
    }
    
    public Object getOverlay() {
        return overlay;
    }
    
    public Object getOreSquares() {
        return showOreSquares;
    }
    
    public Object getInstructions() {
        return instructions;
    }
    
    public Object getVersionInfo() {
        return versionInfo;
    }
}
