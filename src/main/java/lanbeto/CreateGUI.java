/*
 * Builds the main window of a mine map editor and links its Swing controls to the map, mini map
 * and distance tool. The constructor builds five tabs, a zoom bar, a mouse position box, the map
 * and the mini map. It places them all at fixed pixel positions in one layered pane, and passes
 * `this` to every listener so the listeners can call the public methods below. Those methods check
 * field text, switch a tab between views by removing one sub-panel and adding another, and pass
 * the collected form values to Map, which holds the mine data. Static arrays link combo box
 * indices to ore and gem names, swatch colors and yield grades; index 0 of oreType and gemType
 * means nothing is chosen.
 */
package lanbeto;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.text.AbstractDocument;

/**
 * Extends JFrame, so the constructor configures the frame itself. Every component field is created
 * in the constructor, and the public methods expect it to have finished.
 */
public class CreateGUI extends JFrame 
{
	/**
	 * Pixel sizes of the window, tab pane and mini map. tabPaneWidth is the width cap for many
	 * rows in the tabs. miniMapWidth and miniMapHeight also decide where the mini map sits in the
	 * window's bottom-right corner.
	 */
	public static int applicationWidth = 800, applicationHeight = 635, tabPaneWidth = 200, tabPaneHeight = 600, miniMapWidth = 100, miniMapHeight = 200;
	public static String AppletName = "Mine Pattern Explorer V 4.0";
	/**
	 * Index 0 is the "nothing chosen" entry. Every other index i pairs with oreColor[i-1] and with
	 * oreCheckBoxs[i-1], and it is the ore value passed to Map, so entries must be added to both
	 * arrays in the same order.
	 */
	public static String[] oreType = {"Not Selected", "Aluminum", "Antimony", "Copper", "Gold", "Iron", "Lead", "Lithium", "Magnesium", "Platinum", "Sand", "Silver", "Strontium", "Tin", "Titanium", "Tungsten", "Zinc"};
	/**
	 * One row per ore, in oreType order starting at index 1. Each row holds two colors that fill
	 * the left and right halves of the legend swatch; a row with two equal colors gives a
	 * single-colored swatch.
	 */
	public static Color[][] oreColor = {{new Color(40, 242, 211), new Color(40, 236, 142)},                 /*aluminum*/
		      	 						{new Color(78, 34, 160), new Color(51, 45, 164)},                    /*antimony*/
		      	 						{new Color(40, 238, 27), new Color(40, 238, 27)},					/*copper*/
		      	 						{new Color(101, 113, 33), new Color(101, 113, 33)},					/*gold*/
		      	 						{new Color(254, 84, 94), new Color(239, 85, 37)},					/*iron*/
		      	 						{new Color(255, 255, 255), new Color(255, 255, 255)},				/*lead*/
		      	 						{new Color(106, 18, 152), new Color(219, 75, 183)},					/*lithium*/
		      	 						{new Color(244, 168, 132), new Color(206, 248, 141)},				/*magnesium*/
		      	 						{new Color(97, 30, 247), new Color(247, 43, 162)},					/*platinum*/
		      	 						{new Color(25, 25, 25), new Color(25, 25, 25)},						/*sand*/
		      	 						{new Color(75, 75, 75), new Color(75, 75, 75)},						/*silver*/
		      	 						{new Color(220, 147, 179), new Color(207, 156, 129)},				/*strontium*/
		      	 						{new Color(30, 232, 248), new Color(17, 79, 230)},					/*tin*/
		      	 						{new Color(231, 254, 149), new Color(138, 236, 180)},				/*titanium*/
		      	 						{new Color(201, 150, 251), new Color(135, 211, 241)},				/*tungsten*/
		      	 						{new Color(131, 18, 106), new Color(131, 18, 106)}};				/*zinc*/
	/**
	 * Index 0 means no gem. Only the six entries from Diamond to Sapphire get a legend color and a
	 * filter check box, because those loops stop at gemColor.length and gemType.length-2 with an
	 * offset of one. "Unknown" can still be chosen in the add and selected combos.
	 */
	public static String[] gemType = {"Not Selected", "Diamond", "Emerald", "Quartz", "Ruby", "Topaz", "Sapphire", "Unknown"};
	/**
	 * Six colors for gem indices 1 to 6; the legend draws gemColor[i] next to gemType[i+1].
	 */
	public static Color[] gemColor = {Color.WHITE, Color.GREEN, Color.BLACK, Color.RED, Color.PINK, Color.BLUE};
	/**
	 * Yield grades from worst to best. The combo box index (0 to 4) is the value that reaches Map,
	 * and every yield combo here starts at index 2, "Normal".
	 */
	public static String[] grading = {"Very Poor", "Poor", "Normal", "Good", "Very Good"};
	
	/**
	 * Container panels for the add, selected, filter and color code tabs. Several are moved in and
	 * out of their parent at run time instead of being hidden, so the panel on screen is set by
	 * whichever remove/add pair ran last.
	 */
	private JPanel selectedTabPanel, addPanePanel, addNewMinePanel, addOwnerPanel, addNonOwnerPanel, addNonOwnerUseablePanel, addPercentageSpinnerPanel, addExcavationFieldPanel, addLocationPanel, addPanel, addButtonPanel, addCollapsedCheckBoxPanel, addExtendedPanel, addExtendedSettingsPanel, addExtendedConfirmButtonPanel,
					 selectedMinePanel, selectedOwnerPanel, selectedNonOwnerPanel, selectedNonOwnerUseablePanel, selectedPercentageSpinnerPanel, selectedExcavationFieldPanel, selectedLocationPanel, selectedButtonPanel, selectedSaveChangesPanel, selectedSaveChangeButtonPanel, selectedConfirmDeletePanel, selectedConfirmDeletionButtonPanel, selectCollapsedCheckBoxPanel, selectedExtendedPanel, selectedExtendedSettingsPanel, selectedExtendedConfirmButtonPanel,
					 filterHeadLinePanel, filterAndOrPanel, filterRadioButtonPanel, filterOreCheckBoxsPanel, filterPanePanel, filterMinePanel, extendedFilterPanel, gemYieldFilterPanel, noFilterPanel, onlyThisYieldPanel, thisOrBetterYieldPanel, filterGemCheckBoxsPanel, filterchoicePanel, filterConfirmchoiceButtonPanel, filterDisplayColapsedMinePanel,
					 colorCodePanel, oreColorCodePanel, gemColorCodePanel, collapsedMineCodePanel;	 
	private JPanel zoomPanel, zoomLabelPanel, mousePositionPanel;
	private JPanel measurementTabPanel, measurementPanel, measuredDistancePanel, measuredDistanceFieldPanel, measuredXDistPanel, measuredYDistPanel, measuredStartPointPanel, measuredEndPointPanel, measuredButtonPanel,
				   measuredSettingsPanel, measuredSetStartPointLabelPanel, measuredSetStartPointFieldsPanel, measuredSetRadioButtonsLabelPanel, measuredSetDistancePanel, measuredSetDistPanel, measuredSetEndPointPanel, measuredSettingsButtonPanel;
	/**
	 * Filter check boxes: oreCheckBoxs[i] stands for ore index i+1 and gemCheckBoxs[i] for gem
	 * index i+1. changeDisplayedMines depends on this offset.
	 */
	private JCheckBox[] oreCheckBoxs, gemCheckBoxs;
	private JCheckBox collapsedCheckBox, selectCollapsedCheckBox, filterCollapsedMinesCheckBox, addUseableByNonOwner, selectedUseableByNonOwner;
	private JTabbedPane tabbedPane;
	private JTextArea selectedDescriptionArea, addDescriptionArea;
	private JScrollPane selectedDescriptionAreaScrollPane, addDescriptionAreaScrollPane;
	private JTextField selectedOwnerField, selectedXcoordField, selectedYcoordField, selectedSaveInfoField, selectedWarningField, selectedExcavationsField, addOwnerField, addExcavationsField, addXcoordField, addYcoordField, addInfoField, mousePositionField,
					   measuredDistanceField, measuredXDistField, measuredYDistField, measuredStartPointField, measuredEndPointField,
					   measuredSetStartPointXField, measuredSetStartPointYField, measuredSetDistanceField, measuredSetDistXField, measuredSetDistYField, measuredSetEndPointXField, measuredSetEndPointYField;
	private JLabel noMineSelectedLabel, selectedXlabel, selectedYlabel, selectedOwnerPercentageLabel, selectedExcavationsLabel, selectedExtendedSettingsLabel, addXlabel, addYlabel, addOwnerPercentageLabel, addExcavationsLabel, addExtendedSettingsLabel, 
				   filterHeadLineLabel, filterOreLabel, filterGemLabel, extendedFilterLabel, zoomMinusLabel, zoomLabel, zoomPlusLabel, mousePositionLabel,
				   measurementDistance, measurementDistanceCoords, measurementXDist, measurementXDistCoords, measurementYDist, measurementYDistCoords, measurementStartPoint, measurementEndPoint;
	/**
	 * Both spinners hold Integer values from 0 to 100 in steps of 10, which is why addMine and
	 * saveChanges cast getValue to Integer.
	 */
	private JSpinner addSpinner, selectedSpinner;
	private JButton selectedEditButton, selectedDeleteButton, selectedSaveChangesButton, selectedConfirmDeletionButton, selectedCancelDeletionButton, selectedExtendedButton, selectedExtendedConfirmButton,
					addButton, addExtendedButton, addExtendedConfirmButton, 
					filterConfirmchoiceButton, gemYieldFilterButton, confirmExtendedFilterSettingsButton, 
					measuredSetToolButton, measuredSettingsConfirmButton, measuredSettingsCancelButton;
	private JComboBox selectedOreComboBox, selectedGemComboBox, selectedGemYieldComboBox, addOreComboBox, addGemComboBox, addGemYieldComboBox, filterOnlyThisYieldComboBox, filterThisOrBetterComboBox;
	private JRadioButton andRadioButton, orRadioButton, noGemYieldFilterRadioButton, thisGemYieldFilterRadioButton, thisAndAboveFilterRadioButton,
						 measurementSetDistanceRadioButton, measurementSetDistRadioButton, measurementSetEndPointRadioButton;
	private ButtonGroup filterAndOrGroup, gemYieldFilterGroup, measurementButtonGroup;
	/**
	 * Location of the selected mine as last loaded into, or read from, the selected tab.
	 * checkSelectedChangesSaveable compares against it so that a mine keeping its own spot is not
	 * reported as occupied.
	 */
	private Point preEditCoordinate;
	private JLayeredPane layeredPane;
	private Map map;
	private MiniMap miniMap;
	private DistanceTool distanceTool;
	private DragMapListener dragMapListener;
	/**
	 * Zoom slider. Its value is what getZoomLevel returns and what scrollZoomBar moves; its extent
	 * is 1.
	 */
	private JScrollBar zoomBar;
	/**
	 * Legend swatch images, plus one Graphics2D that the constructor reuses to paint each of them
	 * in turn.
	 */
	private BufferedImage[] oreBufferedImageArray, gemBufferedImageArray;
	private Graphics2D g2D;
	private CreateMenu createMenu;
	private SaveAndLoad saveAndLoad;
	/**
	 * Coordinates for the "go to last added" and "go to last selected" actions. They mean
	 * something only once the matching flag below is true.
	 */
	private int lastSelectedX, lastSelectedY, lastAddedX, lastAddedY;
	/**
	 * Set by the first addMine and the first updateSelectedPane call. Until then the two goto
	 * methods return at once, so the default 0,0 coordinates are never used as a target.
	 */
	private boolean addedFirstMine, selectedFirstMine;
	
	/**
	 * Builds every tab, overlay and listener, then places them at absolute pixel positions.
	 * Listeners receive this frame while it is still being built. changeDisplayedMines runs near
	 * the end, after the filter controls, map and mini map all exist, because it reads the
	 * controls and calls into the map.
	 */
	public CreateGUI()
	{	
		setTitle(AppletName);	
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setVisible(true);
		
		// SaveAndLoad is given this frame. performMenuAction uses it for the new, save, save-as,
		// load and overlay menu items.
		saveAndLoad = new SaveAndLoad(this);
		
		tabbedPane = new JTabbedPane();
		tabbedPane.setPreferredSize(new Dimension(tabPaneWidth, tabPaneHeight));
	
		// add mine tab
		
		addNewMinePanel = new JPanel();
		// Add tab form: fields are stacked vertically, and each row has equal minimum and maximum
		// sizes so BoxLayout keeps it at a fixed height.
		addNewMinePanel.setLayout(new BoxLayout(addNewMinePanel, BoxLayout.Y_AXIS));
		
		// The description area sits in a scroll pane with a fixed 90-pixel height and has a
		// document filter. A filter on an AbstractDocument sees every insert and replace,
		// including setText, so it applies to text set by code as well as to typing.
		addDescriptionArea = new JTextArea("");
		addDescriptionArea.setMinimumSize(new Dimension(tabPaneWidth, 250));
		addDescriptionArea.setMaximumSize(new Dimension(tabPaneWidth, 250));
		addDescriptionArea.setLineWrap(true);
		addDescriptionArea.setWrapStyleWord(true);
		((AbstractDocument)addDescriptionArea.getDocument()).setDocumentFilter(new DocumentSizeFilter(200));
		addDescriptionAreaScrollPane = new JScrollPane(addDescriptionArea);
		addDescriptionAreaScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		addDescriptionAreaScrollPane.setMinimumSize(new Dimension(tabPaneWidth, 90));
		addDescriptionAreaScrollPane.setMaximumSize(new Dimension(tabPaneWidth, 90));
		// A titled border wrapped around a 5-pixel empty border and the component's existing
		// border. Every titled group in this window is built with the same three layers.
		addDescriptionAreaScrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Description:"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), addDescriptionAreaScrollPane.getBorder()));
		addNewMinePanel.add(addDescriptionAreaScrollPane);
		
		addOwnerPanel = new JPanel();
		addOwnerPanel.setLayout(new BoxLayout(addOwnerPanel, BoxLayout.Y_AXIS));
		addOwnerField = new JTextField("");
		addOwnerField.setMinimumSize(new Dimension(tabPaneWidth, 20));
		addOwnerField.setMaximumSize(new Dimension(tabPaneWidth, 20));
		((AbstractDocument)addOwnerField.getDocument()).setDocumentFilter(new DocumentSizeFilter(25));
		addOwnerPanel.add(addOwnerField);
		
		// The non-owner group starts with only its check box. addCheckNonOwners adds or removes
		// the percentage and excavation rows when the box changes, so those rows are never given a
		// parent here.
		addNonOwnerPanel = new JPanel();
		addNonOwnerPanel.setLayout(new BoxLayout(addNonOwnerPanel, BoxLayout.Y_AXIS));
		
		addNonOwnerUseablePanel = new JPanel();
		addNonOwnerUseablePanel.setLayout(new BoxLayout(addNonOwnerUseablePanel, BoxLayout.X_AXIS));
		addNonOwnerUseablePanel.setMinimumSize(new Dimension(tabPaneWidth, 20));
		addNonOwnerUseablePanel.setMaximumSize(new Dimension(tabPaneWidth, 20));
		addUseableByNonOwner = new JCheckBox("Useable by non-Owner", false);
		addUseableByNonOwner.addActionListener(new AddNonOwnersListener(this));
		addNonOwnerUseablePanel.add(addUseableByNonOwner);
		addNonOwnerPanel.add(addNonOwnerUseablePanel);
		
		addPercentageSpinnerPanel = new JPanel();
		addPercentageSpinnerPanel.setLayout(new BoxLayout(addPercentageSpinnerPanel, BoxLayout.X_AXIS));
		addPercentageSpinnerPanel.setMinimumSize(new Dimension(tabPaneWidth, 20));
		addPercentageSpinnerPanel.setMaximumSize(new Dimension(tabPaneWidth, 20));
		addOwnerPercentageLabel = new JLabel("Owner Percentage:");
		addPercentageSpinnerPanel.add(addOwnerPercentageLabel);
		// Owner percentage starts at 0, stays within 0 to 100, and the arrows move it in steps of
		// 10: 0, 10, 20 and so on.
		addSpinner = new JSpinner(new SpinnerNumberModel(0 , 0 , 100 , 10));
		addSpinner.setMinimumSize(new Dimension(40, 20));
		addSpinner.setMaximumSize(new Dimension(40, 20));
		addPercentageSpinnerPanel.add(Box.createHorizontalStrut(8));
		addPercentageSpinnerPanel.add(addSpinner);
		
		addExcavationFieldPanel = new JPanel();
		addExcavationFieldPanel.setLayout(new BoxLayout(addExcavationFieldPanel, BoxLayout.X_AXIS));
		addExcavationFieldPanel.setMinimumSize(new Dimension(tabPaneWidth, 20));
		addExcavationFieldPanel.setMaximumSize(new Dimension(tabPaneWidth, 20));
		addExcavationsLabel = new JLabel("Excavations per Hour:");
		addExcavationFieldPanel.add(addExcavationsLabel);
		// Starts at "1", and addMine resets it to "1". An InputVerifier is consulted when focus
		// tries to leave the field; the document filter acts on every change to its text.
		addExcavationsField = new JTextField("1");
		addExcavationsField.setMinimumSize(new Dimension(40, 20));
		addExcavationsField.setMaximumSize(new Dimension(40, 20));
		addExcavationsField.setInputVerifier(new ExcavationsVerifier());
		((AbstractDocument)addExcavationsField.getDocument()).setDocumentFilter(new DocumentExcavationsFilter(5));
		addExcavationFieldPanel.add(Box.createHorizontalStrut(5));
		addExcavationFieldPanel.add(addExcavationsField);

		// These borders are set once the rows are built. The non-owner group goes into the
		// extended settings panel further down, not into the main add form.
		addNonOwnerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Non-Owners:"),BorderFactory.createEmptyBorder(1, 1, 1, 1)), addNonOwnerPanel.getBorder()));
		addOwnerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Owner:"),BorderFactory.createEmptyBorder(1, 5, 5, 1)), addOwnerPanel.getBorder()));
		addNewMinePanel.add(addOwnerPanel);
		
		addLocationPanel = new JPanel();
		addLocationPanel.setLayout(new BoxLayout(addLocationPanel, BoxLayout.X_AXIS));
		addLocationPanel.setMinimumSize(new Dimension(tabPaneWidth, 55));
		addLocationPanel.setMaximumSize(new Dimension(tabPaneWidth, 55));
		addXlabel = new JLabel("X:");
		addLocationPanel.add(addXlabel);
		addLocationPanel.add(Box.createHorizontalStrut(10));
		// Coordinate fields report to AddCoordinateListener only through key events. Code that
		// sets their text directly, as addMine does, causes no recheck, so that code must set
		// addButton's state itself.
		addXcoordField = new JTextField("", 5);
		addXcoordField.setMinimumSize(new Dimension(40, 20));
		addXcoordField.setMaximumSize(new Dimension(40, 20));
		addXcoordField.addKeyListener(new AddCoordinateListener(this));
		((AbstractDocument)addXcoordField.getDocument()).setDocumentFilter(new DocumentCoordFilter(5));
		addLocationPanel.add(addXcoordField);
		addLocationPanel.add(Box.createHorizontalStrut(10));
		addYlabel = new JLabel("Y:");
		addLocationPanel.add(addYlabel);
		addLocationPanel.add(Box.createHorizontalStrut(10));
		addYcoordField = new JTextField("", 5);
		addYcoordField.setMinimumSize(new Dimension(40, 20));
		addYcoordField.setMaximumSize(new Dimension(40, 20));
		addYcoordField.addKeyListener(new AddCoordinateListener(this));
		((AbstractDocument)addYcoordField.getDocument()).setDocumentFilter(new DocumentCoordFilter(5));
		addLocationPanel.add(addYcoordField);
		addLocationPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Location:"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), addLocationPanel.getBorder()));
		addNewMinePanel.add(addLocationPanel);
		
		// The selected index is the ore type passed to Map. Index 0, "Not Selected", makes
		// checkAddable fail unless the mine is marked collapsed.
		addOreComboBox = new JComboBox(CreateGUI.oreType);
		addOreComboBox.setMinimumSize(new Dimension(tabPaneWidth, 55));
		addOreComboBox.setMaximumSize(new Dimension(tabPaneWidth, 55));
		addOreComboBox.addActionListener(new AddOreListener(this));
		addOreComboBox.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Ore:"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), addOreComboBox.getBorder()));
		addNewMinePanel.add(addOreComboBox);
		
		addGemComboBox = new JComboBox(CreateGUI.gemType);
		addGemComboBox.setMinimumSize(new Dimension(tabPaneWidth, 55));
		addGemComboBox.setMaximumSize(new Dimension(tabPaneWidth, 55));
		addGemComboBox.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Gem:"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), addGemComboBox.getBorder()));
		addNewMinePanel.add(addGemComboBox);
		
		addCollapsedCheckBoxPanel = new JPanel();
		addCollapsedCheckBoxPanel.setMinimumSize(new Dimension(tabPaneWidth, 30));
		addCollapsedCheckBoxPanel.setMaximumSize(new Dimension(tabPaneWidth, 30));
		addCollapsedCheckBoxPanel.setLayout(new BoxLayout(addCollapsedCheckBoxPanel, BoxLayout.X_AXIS));
		// The collapsed box has the same listener class as the ore combo; checkAddable judges the
		// two together in its ore rule.
		collapsedCheckBox = new JCheckBox("Mine Collapsed", false);
		collapsedCheckBox.addActionListener(new AddOreListener(this));
		addCollapsedCheckBoxPanel.add(collapsedCheckBox);
		addNewMinePanel.add(addCollapsedCheckBoxPanel);

		// This button's listener leads to openExtendedSettings, which replaces the whole add form
		// with addExtendedSettingsPanel. The struts give it fixed spacing inside the vertical box.
		addExtendedPanel = new JPanel();
		addExtendedPanel.setLayout(new BoxLayout(addExtendedPanel, BoxLayout.Y_AXIS));
		addExtendedPanel.setMinimumSize(new Dimension(200, 35));
		addExtendedPanel.setMaximumSize(new Dimension(200, 35));
		addExtendedButton = new JButton("Extended Settings");
		addExtendedButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		addExtendedButton.addActionListener(new ExtendedButtonListener(this));
		addExtendedPanel.add(addExtendedButton);
		addNewMinePanel.add(Box.createVerticalStrut(10));
		addNewMinePanel.add(addExtendedPanel);
		addNewMinePanel.add(Box.createVerticalStrut(20));
		
		// Built here but not attached. It replaces addNewMinePanel inside addPanePanel only while
		// the extended view is open, and confirmExtendedSettings puts the form back.
		addExtendedSettingsPanel = new JPanel();
		addExtendedSettingsPanel.setLayout(new BoxLayout(addExtendedSettingsPanel, BoxLayout.Y_AXIS));
		addExtendedSettingsLabel = new JLabel("Extended Settings:");
		addExtendedSettingsLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		addExtendedSettingsPanel.add(addExtendedSettingsLabel);
		addExtendedSettingsPanel.add(Box.createVerticalStrut(10));
		addExtendedSettingsPanel.add(addNonOwnerPanel);
		// The yield defaults to index 2, "Normal". addMine passes this index even when no gem is
		// chosen.
		addGemYieldComboBox = new JComboBox(CreateGUI.grading);
		addGemYieldComboBox.setSelectedIndex(2);
		addGemYieldComboBox.setMinimumSize(new Dimension(tabPaneWidth, 55));
		addGemYieldComboBox.setMaximumSize(new Dimension(tabPaneWidth, 55));
		addGemYieldComboBox.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Gem Yield:"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), addGemYieldComboBox.getBorder()));
		addExtendedSettingsPanel.add(addGemYieldComboBox);
		addExtendedConfirmButtonPanel = new JPanel();
		addExtendedConfirmButtonPanel.setMinimumSize(new Dimension(200, 35));
		addExtendedConfirmButtonPanel.setMaximumSize(new Dimension(200, 35));
		addExtendedConfirmButtonPanel.setLayout(new BoxLayout(addExtendedConfirmButtonPanel, BoxLayout.Y_AXIS));
		addExtendedConfirmButton = new JButton("Confirm Settings");
		addExtendedConfirmButton.addActionListener(new ExtendedConfirmButtonListener(this));
		addExtendedConfirmButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		addExtendedConfirmButtonPanel.add(addExtendedConfirmButton);
		addExtendedSettingsPanel.add(Box.createVerticalStrut(20));
		addExtendedSettingsPanel.add(addExtendedConfirmButtonPanel);
		
		// addInfoField shows checkAddable's latest message. The Add button starts disabled and is
		// enabled only when checkAddable finds legal, free coordinates and either an ore or the
		// collapsed flag.
		addPanel = new JPanel();
		addPanel.setLayout(new BoxLayout(addPanel, BoxLayout.Y_AXIS));
		addInfoField = new JTextField("Enter Mine Data");
		addInfoField.setFont(new Font("addInfoFont", Font.BOLD, 10));
		addInfoField.setMinimumSize(new Dimension(tabPaneWidth, 20));
		addInfoField.setMaximumSize(new Dimension(tabPaneWidth, 20));
		addInfoField.setEditable(false);
		addPanel.add(addInfoField);
		addPanel.add(Box.createVerticalStrut(10));
		addButton = new JButton("Add New Mine");
		addButton.addActionListener(new AddButtonListener(this));
		addButton.setEnabled(false);
		addButtonPanel = new JPanel();
		addButtonPanel.setMinimumSize(new Dimension(190, 35));
		addButtonPanel.setMaximumSize(new Dimension(190, 35));
		addButtonPanel.add(addButton);
		addPanel.add(addButtonPanel);
		addPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(""),BorderFactory.createEmptyBorder(5, 5, 5, 5)), addPanel.getBorder()));	
		addNewMinePanel.add(addPanel);
		
		addNewMinePanel.add(Box.createVerticalStrut(100));
		
		// addPanePanel is the fixed content of the Add tab, and only its one child is switched.
		// setMnemonicAt needs the tab index to exist already, so each mnemonic follows its addTab;
		// index 0 is this first tab.
		addPanePanel = new JPanel();
		addPanePanel.setLayout(new BoxLayout(addPanePanel, BoxLayout.Y_AXIS));
		addPanePanel.add(addNewMinePanel);
		
		tabbedPane.addTab("Add Mine", null, addPanePanel, "Here you can add additional mines to the map");
		tabbedPane.setMnemonicAt(0, KeyEvent.VK_A);
		
		// selected mine
		
		selectedTabPanel = new JPanel();
		// The selected tab first shows only the "No Mine Currently Selected" label.
		// updateSelectedPane replaces it with selectedMinePanel, and clearSelectedPane and
		// deleteSelectedMine put the label back.
		selectedTabPanel.setLayout(new BoxLayout(selectedTabPanel, BoxLayout.Y_AXIS));
		noMineSelectedLabel = new JLabel("No Mine Currently Selected");
		noMineSelectedLabel.setFont(new Font("noMineSelectedFont", Font.BOLD, 12));
		noMineSelectedLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		
		selectedTabPanel.add(noMineSelectedLabel);
		selectedMinePanel = new JPanel();
		selectedMinePanel.setLayout(new BoxLayout(selectedMinePanel, BoxLayout.Y_AXIS));
		selectedMinePanel.setMaximumSize(new Dimension(tabPaneWidth, 450));
		selectedMinePanel.setMaximumSize(new Dimension(tabPaneWidth, 450));
		
		// Every input in the selected tab starts read-only or disabled. editSelectedMine unlocks
		// all of them, and saveChanges and updateSelectedPane lock them again. A control added to
		// this tab must be added to all three lists.
		selectedDescriptionArea = new JTextArea("");
		selectedDescriptionArea.setMinimumSize(new Dimension(tabPaneWidth, 90));
		selectedDescriptionArea.setMaximumSize(new Dimension(tabPaneWidth, 90));
		selectedDescriptionArea.setEditable(false);
		selectedDescriptionArea.setLineWrap(true);
		selectedDescriptionArea.setWrapStyleWord(true);
		((AbstractDocument)selectedDescriptionArea.getDocument()).setDocumentFilter(new DocumentSizeFilter(200));
		selectedDescriptionAreaScrollPane = new JScrollPane(selectedDescriptionArea);
		selectedDescriptionAreaScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		selectedDescriptionAreaScrollPane.setMinimumSize(new Dimension(tabPaneWidth, 90));
		selectedDescriptionAreaScrollPane.setMaximumSize(new Dimension(tabPaneWidth, 90));
		selectedDescriptionAreaScrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Description:"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), selectedDescriptionAreaScrollPane.getBorder()));
		selectedMinePanel.add(selectedDescriptionAreaScrollPane);
		
		selectedOwnerPanel = new JPanel();
		selectedOwnerPanel.setLayout(new BoxLayout(selectedOwnerPanel, BoxLayout.Y_AXIS));
		selectedOwnerField = new JTextField("");
		selectedOwnerField.setEditable(false);
		selectedOwnerField.setMinimumSize(new Dimension(tabPaneWidth, 20));
		selectedOwnerField.setMaximumSize(new Dimension(tabPaneWidth, 20));
		((AbstractDocument)selectedOwnerField.getDocument()).setDocumentFilter(new DocumentSizeFilter(25));
		selectedOwnerPanel.add(selectedOwnerField);
		
		selectedNonOwnerPanel = new JPanel();
		selectedNonOwnerPanel.setLayout(new BoxLayout(selectedNonOwnerPanel, BoxLayout.Y_AXIS));
		
		selectedNonOwnerUseablePanel = new JPanel();
		selectedNonOwnerUseablePanel.setLayout(new BoxLayout(selectedNonOwnerUseablePanel, BoxLayout.X_AXIS));
		selectedNonOwnerUseablePanel.setMinimumSize(new Dimension(tabPaneWidth, 20));
		selectedNonOwnerUseablePanel.setMaximumSize(new Dimension(tabPaneWidth, 20));
		selectedUseableByNonOwner = new JCheckBox("Useable by non-Owner", false);
		selectedUseableByNonOwner.setEnabled(false);
		selectedUseableByNonOwner.addActionListener(new SelectedNonOwnersListener(this));
		selectedNonOwnerUseablePanel.add(selectedUseableByNonOwner);
		selectedNonOwnerPanel.add(selectedNonOwnerUseablePanel);
		
		selectedPercentageSpinnerPanel = new JPanel();
		selectedPercentageSpinnerPanel.setLayout(new BoxLayout(selectedPercentageSpinnerPanel, BoxLayout.X_AXIS));
		selectedPercentageSpinnerPanel.setMinimumSize(new Dimension(tabPaneWidth, 20));
		selectedPercentageSpinnerPanel.setMaximumSize(new Dimension(tabPaneWidth, 20));
		selectedOwnerPercentageLabel = new JLabel("Owner Percentage:");
		selectedPercentageSpinnerPanel.add(selectedOwnerPercentageLabel);
		selectedSpinner = new JSpinner(new SpinnerNumberModel(0 , 0 , 100 , 10));
		selectedSpinner.setEnabled(false);
		selectedSpinner.setMinimumSize(new Dimension(40, 20));
		selectedSpinner.setMaximumSize(new Dimension(40, 20));
		selectedPercentageSpinnerPanel.add(Box.createHorizontalStrut(8));
		selectedPercentageSpinnerPanel.add(selectedSpinner);
		
		selectedExcavationFieldPanel = new JPanel();
		selectedExcavationFieldPanel.setLayout(new BoxLayout(selectedExcavationFieldPanel, BoxLayout.X_AXIS));
		selectedExcavationFieldPanel.setMinimumSize(new Dimension(tabPaneWidth, 20));
		selectedExcavationFieldPanel.setMaximumSize(new Dimension(tabPaneWidth, 20));
		selectedExcavationsLabel = new JLabel("Excavations per Hour:");
		selectedExcavationFieldPanel.add(selectedExcavationsLabel);
		selectedExcavationsField = new JTextField("1");
		selectedExcavationsField.setEditable(false);
		selectedExcavationsField.setMinimumSize(new Dimension(40, 20));
		selectedExcavationsField.setMaximumSize(new Dimension(40, 20));
		selectedExcavationsField.setInputVerifier(new ExcavationsVerifier());
		((AbstractDocument)selectedExcavationsField.getDocument()).setDocumentFilter(new DocumentExcavationsFilter(5));
		selectedExcavationFieldPanel.add(Box.createHorizontalStrut(5));
		selectedExcavationFieldPanel.add(selectedExcavationsField);
		
		selectedNonOwnerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Non-Owners:"),BorderFactory.createEmptyBorder(1, 1, 1, 1)), selectedNonOwnerPanel.getBorder()));
		selectedOwnerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Owner:"),BorderFactory.createEmptyBorder(1, 5, 5, 1)), selectedOwnerPanel.getBorder()));
		selectedMinePanel.add(selectedOwnerPanel);
		
		selectedLocationPanel = new JPanel();
		selectedLocationPanel.setLayout(new BoxLayout(selectedLocationPanel, BoxLayout.X_AXIS));
		selectedLocationPanel.setMinimumSize(new Dimension(tabPaneWidth, 55));
		selectedLocationPanel.setMaximumSize(new Dimension(tabPaneWidth, 55));
		selectedXlabel = new JLabel("X:");
		selectedLocationPanel.add(selectedXlabel);
		selectedLocationPanel.add(Box.createHorizontalStrut(10));
		// The coordinate fields are both non-editable and disabled until editing starts. A
		// disabled field cannot take focus, so SelectedCoordinateListener gets no keys from it
		// outside edit mode.
		selectedXcoordField = new JTextField("", 5);
		selectedXcoordField.setMinimumSize(new Dimension(40, 20));
		selectedXcoordField.setMaximumSize(new Dimension(40, 20));
		selectedXcoordField.setEditable(false);
		selectedXcoordField.setEnabled(false);
		selectedXcoordField.addKeyListener(new SelectedCoordinateListener(this));
		((AbstractDocument)selectedXcoordField.getDocument()).setDocumentFilter(new DocumentCoordFilter(5));
		selectedLocationPanel.add(selectedXcoordField);
		selectedLocationPanel.add(Box.createHorizontalStrut(10));
		selectedYlabel = new JLabel("Y:");
		selectedLocationPanel.add(selectedYlabel);
		selectedLocationPanel.add(Box.createHorizontalStrut(10));
		selectedYcoordField = new JTextField("", 5);
		selectedYcoordField.setMinimumSize(new Dimension(40, 20));
		selectedYcoordField.setMaximumSize(new Dimension(40, 20));
		selectedYcoordField.setEditable(false);
		selectedYcoordField.setEnabled(false);
		selectedYcoordField.addKeyListener(new SelectedCoordinateListener(this));
		((AbstractDocument)selectedYcoordField.getDocument()).setDocumentFilter(new DocumentCoordFilter(5));
		selectedLocationPanel.add(selectedYcoordField);
		selectedLocationPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Location:"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), selectedLocationPanel.getBorder()));
		selectedMinePanel.add(selectedLocationPanel);
		
		// As in the add tab, the ore combo and the collapsed box below share the same listener
		// class. checkSelectedChangesSaveable treats them as one ore-or-collapsed rule.
		selectedOreComboBox = new JComboBox(CreateGUI.oreType);
		selectedOreComboBox.setEnabled(false);
		selectedOreComboBox.setMinimumSize(new Dimension(tabPaneWidth, 55));
		selectedOreComboBox.setMaximumSize(new Dimension(tabPaneWidth, 55));
		selectedOreComboBox.addActionListener(new SelectedOreListener(this));
		selectedOreComboBox.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Ore:"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), selectedOreComboBox.getBorder()));
		selectedMinePanel.add(selectedOreComboBox);
		
		selectedGemComboBox = new JComboBox(CreateGUI.gemType);
		selectedGemComboBox.setEnabled(false);
		selectedGemComboBox.setMinimumSize(new Dimension(tabPaneWidth, 55));
		selectedGemComboBox.setMaximumSize(new Dimension(tabPaneWidth, 55));
		selectedGemComboBox.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Gem:"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), selectedGemComboBox.getBorder()));
		selectedMinePanel.add(selectedGemComboBox);
		
		selectCollapsedCheckBoxPanel = new JPanel();
		selectCollapsedCheckBoxPanel.setMinimumSize(new Dimension(tabPaneWidth, 30));
		selectCollapsedCheckBoxPanel.setMaximumSize(new Dimension(tabPaneWidth, 30));
		selectCollapsedCheckBoxPanel.setLayout(new BoxLayout(selectCollapsedCheckBoxPanel, BoxLayout.X_AXIS));
		selectCollapsedCheckBox = new JCheckBox("Mine Collapsed", false);
		selectCollapsedCheckBox.addActionListener(new SelectedOreListener(this));
		selectCollapsedCheckBox.setEnabled(false);
		selectCollapsedCheckBox.setMinimumSize(new Dimension(120, 30));
		selectCollapsedCheckBox.setMaximumSize(new Dimension(120, 30));
		selectCollapsedCheckBox.setAlignmentX(Component.RIGHT_ALIGNMENT);
		selectCollapsedCheckBoxPanel.add(selectCollapsedCheckBox);
		selectedMinePanel.add(selectCollapsedCheckBoxPanel);

		selectedExtendedPanel = new JPanel();
		selectedExtendedPanel.setLayout(new BoxLayout(selectedExtendedPanel, BoxLayout.Y_AXIS));
		selectedExtendedPanel.setMinimumSize(new Dimension(200, 35));
		selectedExtendedPanel.setMaximumSize(new Dimension(200, 35));
		selectedExtendedButton = new JButton("Extended Settings");
		selectedExtendedButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		selectedExtendedButton.addActionListener(new SelectedExtendedButtonListener(this));
		selectedExtendedPanel.add(selectedExtendedButton);
		selectedMinePanel.add(Box.createVerticalStrut(10));
		selectedMinePanel.add(selectedExtendedPanel);
		selectedMinePanel.add(Box.createVerticalStrut(20));
		
		selectedExtendedSettingsPanel = new JPanel();
		selectedExtendedSettingsPanel.setLayout(new BoxLayout(selectedExtendedSettingsPanel, BoxLayout.Y_AXIS));
		selectedExtendedSettingsLabel = new JLabel("Extended Settings:");
		selectedExtendedSettingsLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		selectedExtendedSettingsPanel.add(selectedExtendedSettingsLabel);
		selectedExtendedSettingsPanel.add(Box.createVerticalStrut(10));
		selectedExtendedSettingsPanel.add(selectedNonOwnerPanel);
		selectedGemYieldComboBox = new JComboBox(CreateGUI.grading);
		selectedGemYieldComboBox.setEnabled(false);
		selectedGemYieldComboBox.setSelectedIndex(2);
		selectedGemYieldComboBox.setMinimumSize(new Dimension(tabPaneWidth, 55));
		selectedGemYieldComboBox.setMaximumSize(new Dimension(tabPaneWidth, 55));
		selectedGemYieldComboBox.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Gem Yield:"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), selectedGemYieldComboBox.getBorder()));
		selectedExtendedSettingsPanel.add(selectedGemYieldComboBox);
		selectedExtendedConfirmButtonPanel = new JPanel();
		selectedExtendedConfirmButtonPanel.setMinimumSize(new Dimension(200, 35));
		selectedExtendedConfirmButtonPanel.setMaximumSize(new Dimension(200, 35));
		selectedExtendedConfirmButtonPanel.setLayout(new BoxLayout(selectedExtendedConfirmButtonPanel, BoxLayout.Y_AXIS));
		selectedExtendedConfirmButton = new JButton("Confirm Settings");
		selectedExtendedConfirmButton.addActionListener(new SelectedExtendedConfirmButtonListener(this));
		selectedExtendedConfirmButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		selectedExtendedConfirmButtonPanel.add(selectedExtendedConfirmButton);
		selectedExtendedSettingsPanel.add(Box.createVerticalStrut(20));
		selectedExtendedSettingsPanel.add(selectedExtendedConfirmButtonPanel);
		
		// The Edit/Delete row. Edit leads to editSelectedMine and Delete to confirmDeletion, each
		// of which replaces this row with another panel.
		selectedButtonPanel = new JPanel();
		selectedEditButton = new JButton("Edit");
		selectedEditButton.addActionListener(new EditButtonListener(this));
		selectedButtonPanel.add(selectedEditButton);
		selectedButtonPanel.add(Box.createHorizontalStrut(10));
		selectedDeleteButton = new JButton("Delete");
		selectedDeleteButton.addActionListener(new DeleteButtonListener(this));
		selectedButtonPanel.add(selectedDeleteButton);
		selectedButtonPanel.setMinimumSize(new Dimension(tabPaneWidth, 55));
		selectedButtonPanel.setMaximumSize(new Dimension(tabPaneWidth, 55));
		selectedButtonPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(""),BorderFactory.createEmptyBorder(5, 5, 5, 5)), selectedButtonPanel.getBorder()));
		// The 120-pixel strut added right after this row stays the last child of
		// selectedMinePanel. Code that swaps rows in inserts at getComponentCount() - 1: with n
		// children the strut is at n-1, so inserting there puts the new row just above the strut.
		selectedMinePanel.add(Box.createVerticalStrut(10));
		selectedMinePanel.add(selectedButtonPanel);
		selectedMinePanel.add(Box.createVerticalStrut(120));
		
		// Takes the place of the Edit/Delete row while editing. checkSelectedChangesSaveable
		// writes its message into the info field and enables or disables Save Changes.
		selectedSaveChangesPanel = new JPanel();
		selectedSaveChangesPanel.setLayout(new BoxLayout(selectedSaveChangesPanel, BoxLayout.Y_AXIS));
		selectedSaveInfoField = new JTextField("");
		selectedSaveInfoField.setFont(new Font("selectedSaveInfoFont", Font.BOLD, 10));
		selectedSaveInfoField.setMinimumSize(new Dimension(tabPaneWidth, 20));
		selectedSaveInfoField.setMaximumSize(new Dimension(tabPaneWidth, 20));
		selectedSaveInfoField.setEditable(false);
		selectedSaveChangesPanel.add(selectedSaveInfoField);
		selectedSaveChangesPanel.add(Box.createVerticalStrut(10));
		selectedSaveChangesButton = new JButton("Save Changes");
		selectedSaveChangesButton.addActionListener(new SaveChangesButtonListener(this));
		selectedSaveChangeButtonPanel = new JPanel();
		selectedSaveChangeButtonPanel.setMinimumSize(new Dimension(190, 35));
		selectedSaveChangeButtonPanel.setMaximumSize(new Dimension(190, 35));
		selectedSaveChangeButtonPanel.add(selectedSaveChangesButton);
		selectedSaveChangesPanel.add(selectedSaveChangeButtonPanel);
		selectedSaveChangesPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(""),BorderFactory.createEmptyBorder(5, 5, 5, 5)), selectedSaveChangesPanel.getBorder()));	
		
		// Shown in place of the Edit/Delete row by confirmDeletion. deleteSelectedMine and
		// cancelDeletion both put the normal row back.
		selectedConfirmDeletePanel = new JPanel();
		selectedConfirmDeletePanel.setLayout(new BoxLayout(selectedConfirmDeletePanel, BoxLayout.Y_AXIS));
		selectedWarningField = new JTextField("Delete this Mine?");
		selectedWarningField.setFont(new Font("selectedWarningFont", Font.BOLD, 10));
		selectedWarningField.setMinimumSize(new Dimension(tabPaneWidth, 20));
		selectedWarningField.setMaximumSize(new Dimension(tabPaneWidth, 20));
		selectedWarningField.setEditable(false);
		selectedConfirmDeletePanel.add(selectedWarningField);
		selectedConfirmDeletePanel.add(Box.createVerticalStrut(10));
		selectedConfirmDeletionButton = new JButton("Yes");
		selectedConfirmDeletionButton.addActionListener(new ConfirmDeletionButtonListener(this));
		selectedCancelDeletionButton = new JButton("No");
		selectedCancelDeletionButton.addActionListener(new CancelDeletionButtonListener(this));
		selectedConfirmDeletionButtonPanel = new JPanel();
		selectedConfirmDeletionButtonPanel.setMinimumSize(new Dimension(200, 35));
		selectedConfirmDeletionButtonPanel.setMaximumSize(new Dimension(200, 35));
		selectedConfirmDeletionButtonPanel.add(selectedConfirmDeletionButton);
		selectedConfirmDeletionButtonPanel.add(selectedCancelDeletionButton);
		selectedConfirmDeletePanel.add(selectedConfirmDeletionButtonPanel);
		selectedConfirmDeletePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(""),BorderFactory.createEmptyBorder(5, 5, 5, 5)), selectedConfirmDeletePanel.getBorder()));	
		
		tabbedPane.addTab("Selected Mine", null, selectedTabPanel, "Shows info about the currently selected mine");
		tabbedPane.setMnemonicAt(1, KeyEvent.VK_S);
		
		// filter mines tab
		
		filterMinePanel = new JPanel();
		// Filter tab: ore and gem check boxes joined by an and/or choice, a toggle for collapsed
		// mines, and a Confirm button. The code here reads this state only in
		// changeDisplayedMines.
		filterMinePanel.setLayout(new BoxLayout(filterMinePanel, BoxLayout.Y_AXIS));
		filterHeadLinePanel = new JPanel();
		filterHeadLinePanel.setLayout(new BoxLayout(filterHeadLinePanel, BoxLayout.X_AXIS));
		filterHeadLinePanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
		filterHeadLinePanel.setMinimumSize(new Dimension(tabPaneWidth, 15));
		filterHeadLinePanel.setMaximumSize(new Dimension(tabPaneWidth, 15));
		filterHeadLinePanel.add(Box.createHorizontalStrut(10));
		filterHeadLineLabel = new JLabel("Show Mines with this:");
		filterHeadLinePanel.add(filterHeadLineLabel);
		filterMinePanel.add(filterHeadLinePanel);
		filterMinePanel.add(Box.createVerticalStrut(5));
		
		filterAndOrPanel = new JPanel();
		filterAndOrPanel.setLayout(new BoxLayout(filterAndOrPanel, BoxLayout.X_AXIS));
		filterAndOrPanel.setMinimumSize(new Dimension(tabPaneWidth, 43));
		filterAndOrPanel.setMaximumSize(new Dimension(tabPaneWidth, 43));
		filterAndOrPanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
		filterAndOrPanel.add(Box.createHorizontalStrut(10));
		filterOreLabel = new JLabel("Ore");
		filterAndOrPanel.add(filterOreLabel);
		filterAndOrPanel.add(Box.createHorizontalStrut(40));
		// "or" is selected at start. The ButtonGroup allows at most one of the two to be selected,
		// and changeDisplayedMines reads only andRadioButton.
		andRadioButton = new JRadioButton("and", false);
		orRadioButton = new JRadioButton("or", true);
		filterAndOrGroup = new ButtonGroup();
		filterAndOrGroup.add(andRadioButton);
		filterAndOrGroup.add(orRadioButton);
		filterRadioButtonPanel = new JPanel();
		filterRadioButtonPanel.setLayout(new BoxLayout(filterRadioButtonPanel, BoxLayout.Y_AXIS));
		filterRadioButtonPanel.add(andRadioButton);
		filterRadioButtonPanel.add(orRadioButton);
		filterAndOrPanel.add(filterRadioButtonPanel);
		filterAndOrPanel.add(Box.createHorizontalStrut(40));
		filterGemLabel = new JLabel("Gem");
		filterAndOrPanel.add(filterGemLabel);
		filterMinePanel.add(filterAndOrPanel);
		filterMinePanel.add(Box.createVerticalStrut(5));
		
		filterchoicePanel = new JPanel();
		filterchoicePanel.setLayout(new BoxLayout(filterchoicePanel, BoxLayout.X_AXIS));
		filterchoicePanel.setMinimumSize(new Dimension(tabPaneWidth, 380));
		filterchoicePanel.setMaximumSize(new Dimension(tabPaneWidth, 380));
		filterchoicePanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
		filterchoicePanel.add(Box.createHorizontalStrut(10));
		filterOreCheckBoxsPanel = new JPanel();
		filterOreCheckBoxsPanel.setLayout(new BoxLayout(filterOreCheckBoxsPanel, BoxLayout.Y_AXIS));
		filterOreCheckBoxsPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		
		// One box per ore, skipping index 0 of oreType, all ticked at start. Box i is labelled
		// with, and stands for, oreType[i+1]; for example oreCheckBoxs[0] is Aluminum, ore type 1.
		oreCheckBoxs = new JCheckBox[oreType.length-1];
		for( int i = 0; i < oreType.length-1; i++)
		{
			oreCheckBoxs[i] = new JCheckBox(oreType[i+1], true);
			filterOreCheckBoxsPanel.add(oreCheckBoxs[i]);
		}
		
		filterGemCheckBoxsPanel = new JPanel();
		filterGemCheckBoxsPanel.setLayout(new BoxLayout(filterGemCheckBoxsPanel, BoxLayout.Y_AXIS));
		filterGemCheckBoxsPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		
		// gemType.length-2 boxes, which is 6 here. They cover indices 1 to 6, Diamond to Sapphire,
		// leaving out "Not Selected" at 0 and "Unknown" at the end.
		gemCheckBoxs = new JCheckBox[gemType.length-2];
		for( int i = 0; i < (gemType.length-2); i++)
		{
			gemCheckBoxs[i] = new JCheckBox(gemType[i+1], true);
			filterGemCheckBoxsPanel.add(gemCheckBoxs[i]);
		}
		filterGemCheckBoxsPanel.add(Box.createVerticalStrut(20));
		gemYieldFilterButton = new JButton("More..");
		gemYieldFilterButton.addActionListener(new FilterMoreButtonListener(this));
		filterGemCheckBoxsPanel.add(gemYieldFilterButton);
		
		filterchoicePanel.add(filterOreCheckBoxsPanel);
		filterchoicePanel.add(Box.createHorizontalStrut(10));
		filterchoicePanel.add(filterGemCheckBoxsPanel);
		filterMinePanel.add(filterchoicePanel);
		filterMinePanel.add(Box.createVerticalStrut(10));
		
		filterDisplayColapsedMinePanel = new JPanel();
		filterDisplayColapsedMinePanel.setLayout(new BoxLayout(filterDisplayColapsedMinePanel, BoxLayout.X_AXIS));
		filterDisplayColapsedMinePanel.setMinimumSize(new Dimension(tabPaneWidth, 20));
		filterDisplayColapsedMinePanel.setMaximumSize(new Dimension(tabPaneWidth, 20));
		filterDisplayColapsedMinePanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
		// Ticked at start. Its state is the fourth argument that changeDisplayedMines passes to
		// Map.
		filterCollapsedMinesCheckBox = new JCheckBox("Display Collapsed Mines", true);
		filterDisplayColapsedMinePanel.add(Box.createHorizontalStrut(10));
		filterDisplayColapsedMinePanel.add(filterCollapsedMinesCheckBox);
		filterMinePanel.add(filterDisplayColapsedMinePanel);
		
		filterConfirmchoiceButtonPanel = new JPanel();
		filterConfirmchoiceButtonPanel.setLayout(new BoxLayout(filterConfirmchoiceButtonPanel, BoxLayout.X_AXIS));
		filterConfirmchoiceButtonPanel.setMinimumSize(new Dimension(tabPaneWidth, 35));
		filterConfirmchoiceButtonPanel.setMaximumSize(new Dimension(tabPaneWidth, 35));
		filterConfirmchoiceButtonPanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
		filterConfirmchoiceButtonPanel.add(Box.createHorizontalStrut(40));
		filterConfirmchoiceButton = new JButton("Confirm choice");
		filterConfirmchoiceButton.addActionListener(new FilterConfirmButtonListener(this));
		filterConfirmchoiceButtonPanel.add(filterConfirmchoiceButton);
		gemYieldFilterButton = new JButton("Gem Yield Filter");
		filterMinePanel.add(filterConfirmchoiceButtonPanel);
		
		// filterPanePanel is the fixed content of the Filter tab. extendedFilterSettings and
		// returnToFilterTab switch its child between filterMinePanel and extendedFilterPanel.
		filterPanePanel = new JPanel();
		filterPanePanel.setLayout(new BoxLayout(filterPanePanel, BoxLayout.Y_AXIS));
		filterPanePanel.add(filterMinePanel);
				
		extendedFilterPanel = new JPanel();
		extendedFilterPanel.setLayout(new BoxLayout(extendedFilterPanel, BoxLayout.Y_AXIS));
		
		extendedFilterLabel = new JLabel("Extended Filter:");
		extendedFilterLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		extendedFilterPanel.add(extendedFilterLabel);
		extendedFilterPanel.add(Box.createVerticalStrut(10));
		
		// Three radio buttons in one group pick the yield filter mode: no filter (the default),
		// exactly one grade, or a grade and better. changeDisplayedMines turns them into modes 0,
		// 1 and 2 and reads the grade from the combo next to the chosen button. Both combos start
		// at index 2, "Normal".
		gemYieldFilterPanel = new JPanel();
		gemYieldFilterPanel.setLayout(new BoxLayout(gemYieldFilterPanel, BoxLayout.Y_AXIS));
		gemYieldFilterPanel.setMaximumSize(new Dimension(200,200));
		gemYieldFilterPanel.setMinimumSize(new Dimension(200,200));
		gemYieldFilterGroup = new ButtonGroup();
		noFilterPanel = new JPanel();
		noFilterPanel.setLayout(new BoxLayout(noFilterPanel, BoxLayout.X_AXIS));
		noFilterPanel.setMaximumSize(new Dimension(200,50));
		noFilterPanel.setMinimumSize(new Dimension(200,50));
		noGemYieldFilterRadioButton = new JRadioButton("No Filtering", true);
		noGemYieldFilterRadioButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		noFilterPanel.add(noGemYieldFilterRadioButton);
		noFilterPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Show any Gem Yield"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), noFilterPanel.getBorder()));
		gemYieldFilterGroup.add(noGemYieldFilterRadioButton);
		gemYieldFilterPanel.add(noFilterPanel);
	
		onlyThisYieldPanel = new JPanel();
		onlyThisYieldPanel.setLayout(new BoxLayout(onlyThisYieldPanel, BoxLayout.X_AXIS));
		onlyThisYieldPanel.setMaximumSize(new Dimension(200,60));
		onlyThisYieldPanel.setMinimumSize(new Dimension(200,60));
		thisGemYieldFilterRadioButton = new JRadioButton("", false);
		onlyThisYieldPanel.add(thisGemYieldFilterRadioButton);
		filterOnlyThisYieldComboBox = new JComboBox(CreateGUI.grading);
		filterOnlyThisYieldComboBox.setSelectedIndex(2);
		onlyThisYieldPanel.add(filterOnlyThisYieldComboBox);
		onlyThisYieldPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Show Only this Gem Yield"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), onlyThisYieldPanel.getBorder()));
		gemYieldFilterGroup.add(thisGemYieldFilterRadioButton);
		gemYieldFilterPanel.add(onlyThisYieldPanel);
	
		thisOrBetterYieldPanel = new JPanel();
		thisOrBetterYieldPanel.setLayout(new BoxLayout(thisOrBetterYieldPanel, BoxLayout.X_AXIS));
		thisOrBetterYieldPanel.setMaximumSize(new Dimension(200,60));
		thisOrBetterYieldPanel.setMinimumSize(new Dimension(200,60));
		thisAndAboveFilterRadioButton = new JRadioButton("", false);
		thisOrBetterYieldPanel.add(thisAndAboveFilterRadioButton);
		filterThisOrBetterComboBox = new JComboBox(CreateGUI.grading);
		filterThisOrBetterComboBox.setSelectedIndex(2);
		thisOrBetterYieldPanel.add(filterThisOrBetterComboBox);
		thisOrBetterYieldPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Show Gem Yield or Better"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), thisOrBetterYieldPanel.getBorder()));
		gemYieldFilterGroup.add(thisAndAboveFilterRadioButton);
		gemYieldFilterPanel.add(thisOrBetterYieldPanel);
	
		gemYieldFilterPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Set Gem Yield Filter"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), gemYieldFilterPanel.getBorder()));
		
		extendedFilterPanel.add(gemYieldFilterPanel);
		extendedFilterPanel.add(Box.createVerticalStrut(20));
		
		confirmExtendedFilterSettingsButton = new JButton("Confirm Settings");
		confirmExtendedFilterSettingsButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		confirmExtendedFilterSettingsButton.addActionListener(new FilterExtendedButtonListener(this));
		extendedFilterPanel.add(confirmExtendedFilterSettingsButton);
		
		tabbedPane.addTab("Filter Mines", null, filterPanePanel, "Choose which mines should be displayed");
		tabbedPane.setMnemonicAt(2, KeyEvent.VK_M);
		
		// set default tab
		
		tabbedPane.setSelectedComponent(addPanePanel);
		
		// layered pane
		
		layeredPane = new JLayeredPane();
		// Replacing the frame's layered pane means every child is placed by explicit size and
		// location, because JLayeredPane does no layout of its own. Layers decide stacking: the
		// map is in DEFAULT_LAYER, the distance tool in PALETTE_LAYER above it, and the tabs, zoom
		// bar, mouse position box and mini map in MODAL_LAYER on top.
		setLayeredPane(layeredPane);
		
		// 195 pixels wide, so the map placed at x = 195 starts exactly where the tabs end.
		tabbedPane.setSize(195, 600);
		layeredPane.add(tabbedPane, JLayeredPane.MODAL_LAYER);
		
		// color indicator
		
		colorCodePanel = new JPanel();
		// Color Codes tab: a legend for ores, one for gems and, further down, the collapsed-mine
		// entry, stacked vertically.
		colorCodePanel.setLayout(new BoxLayout(colorCodePanel, BoxLayout.Y_AXIS));
		colorCodePanel.add(Box.createVerticalStrut(20));
		
		oreColorCodePanel = new JPanel();
		oreColorCodePanel.setLayout(new BoxLayout(oreColorCodePanel, BoxLayout.Y_AXIS));
		oreColorCodePanel.setAlignmentX(Component.CENTER_ALIGNMENT);
		oreColorCodePanel.setMinimumSize(new Dimension(150, 290));
		oreColorCodePanel.setMaximumSize(new Dimension(150, 290));		
		
		gemColorCodePanel = new JPanel();
		gemColorCodePanel.setLayout(new BoxLayout(gemColorCodePanel, BoxLayout.Y_AXIS));
		gemColorCodePanel.setAlignmentX(Component.CENTER_ALIGNMENT);
		gemColorCodePanel.setMinimumSize(new Dimension(150, 135));
		gemColorCodePanel.setMaximumSize(new Dimension(150, 135));		
		
		// Each ore swatch is a 12x12 image. It is filled black, then two 5x10 halves at x = 1 and
		// x = 6 are filled with the ore's two colors, leaving a one-pixel black frame. Row i of
		// oreColor is labelled oreType[i+1], because oreType starts with "Not Selected".
		oreBufferedImageArray = new BufferedImage[oreColor.length];
		gemBufferedImageArray = new BufferedImage[gemColor.length];
		
		for (int i = 0; i < oreColor.length; i++)  
		{
			oreBufferedImageArray[i] = new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB);
			
			g2D = oreBufferedImageArray[i].createGraphics();
			g2D.setColor(Color.BLACK);
			g2D.fillRect(0, 0, 12, 12);
			g2D.setColor(oreColor[i][0]);
			g2D.fillRect(1, 1, 5, 10);
			g2D.setColor(oreColor[i][1]);
			g2D.fillRect(6, 1, 5, 10);
			oreColorCodePanel.add(new JLabel("= " + oreType[i+1], new MPEIcon(oreBufferedImageArray[i]), SwingConstants.LEFT));
		}
		oreColorCodePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Ore Color Codes"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), oreColorCodePanel.getBorder()));
		colorCodePanel.add(oreColorCodePanel);
		colorCodePanel.add(Box.createVerticalStrut(20));
		// Gem swatches: a black outline, a light grey 10x10 field at (1,1) and a 6x6 square of the
		// gem color at (3,3). gemColor[i] is labelled gemType[i+1], so six gems appear in the
		// legend.
		for (int i = 0; i < gemColor.length; i++)  
		{
			gemBufferedImageArray[i] = new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB);
			
			g2D = gemBufferedImageArray[i].createGraphics();
			g2D.setColor(Color.BLACK);
			g2D.drawRect(0, 0, 12, 12);
			g2D.setColor(new Color(238, 238, 238));
			g2D.fillRect(1, 1, 10, 10);
			g2D.setColor(gemColor[i]);
			g2D.fillRect(3, 3, 6, 6);
			gemColorCodePanel.add(new JLabel("= " + gemType[i+1], new MPEIcon(gemBufferedImageArray[i]), SwingConstants.LEFT));
		}
		gemColorCodePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Gem Color Codes"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), gemColorCodePanel.getBorder()));
		colorCodePanel.add(gemColorCodePanel);
		
		// Index 3 refers to the fourth addTab call. The Distance Tool tab, index 4, is added only
		// later, after the map and distance tool exist.
		tabbedPane.addTab("Color Codes", null, colorCodePanel, "Shows which colors represent which ore and gem type");
		tabbedPane.setMnemonicAt(3, KeyEvent.VK_C);
		
		// zoom tool
		
		zoomPanel = new JPanel();
		zoomPanel.setLayout(new BoxLayout(zoomPanel, BoxLayout.Y_AXIS));
		zoomLabelPanel = new JPanel();
		zoomLabelPanel.setLayout(new GridLayout(1, 3));
			
		// The bar runs from Map.minCoordsPerScreenLength to Map.maxCoordsPerScreenLength with an
		// extent of 1, so its highest value is the maximum minus 1, which is also where it starts.
		// The labels below put "In" at the low end and "Out" at the high end.
		zoomBar = new JScrollBar(JScrollBar.HORIZONTAL, Map.maxCoordsPerScreenLength-1, 1, Map.minCoordsPerScreenLength, Map.maxCoordsPerScreenLength);
		zoomBar.addAdjustmentListener(new ZoomListener(this));
			
		zoomMinusLabel = new JLabel(" In");
		zoomLabelPanel.add(zoomMinusLabel);
		zoomLabel = new JLabel("Zoom");
		zoomLabel.setHorizontalAlignment(SwingConstants.CENTER);
		zoomLabelPanel.add(zoomLabel);
		zoomPlusLabel = new JLabel("Out ");
		zoomPlusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		zoomLabelPanel.add(zoomPlusLabel);
		
		zoomPanel.add(zoomLabelPanel);
		zoomPanel.add(zoomBar);
		
		// The zoom panel is 100 pixels narrower than Map.mapWidth. That leaves room to its right
		// for the 100-pixel mouse position box, which is placed at x = 195 plus the zoom panel's
		// width.
		zoomPanel.setSize(new Dimension(Map.mapWidth-100, 35));
		zoomBar.setSize(new Dimension(Map.mapWidth, 20));
		layeredPane.add(zoomPanel, JLayeredPane.MODAL_LAYER);
		
		// mouse position display
		
		mousePositionPanel = new JPanel();
		mousePositionPanel.setLayout(new BoxLayout(mousePositionPanel, BoxLayout.Y_AXIS));
		
		mousePositionLabel = new JLabel("Mouse Position:");
		mousePositionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		mousePositionPanel.add(mousePositionLabel);
			
		// Read-only; updateMousePositionField writes its text as "x, y".
		mousePositionField = new JTextField();
		mousePositionField.setEditable(false);
		mousePositionField.setHorizontalAlignment(SwingConstants.CENTER);
		mousePositionPanel.add(mousePositionField);
		mousePositionPanel.setSize(new Dimension(100, 35));
		mousePositionField.setSize(new Dimension(100, 20));
		
		layeredPane.add(mousePositionPanel, JLayeredPane.MODAL_LAYER);
		
		// map
			
		map = new Map(this, distanceTool);
		// DragMapListener is registered for both mouse motion and mouse button events on the map.
		// The wheel listener gets the frame, which offers scrollZoomBar to turn wheel units into
		// zoom bar steps. The map's fixed 600x600 size and bottom layer keep every overlay drawn
		// above it.
		dragMapListener = new DragMapListener(map, this);
		map.addMouseMotionListener(dragMapListener);
		map.addMouseListener(dragMapListener);
		map.addMouseWheelListener(new MPEmouseWheelListener(this));
		map.setSize(600, 600);
		map.setPreferredSize(new Dimension(600, 600));
		layeredPane.add(map, JLayeredPane.DEFAULT_LAYER);	
		
		// collapsed mine code panel 
		
		collapsedMineCodePanel = new JPanel();
		// This legend entry needs map.getCollapsedMineImage, so it can only be built once the map
		// exists. That is why it is appended to the color code tab here, after the ore and gem
		// legends.
		collapsedMineCodePanel.setMinimumSize(new Dimension(150, 20));
		collapsedMineCodePanel.setMaximumSize(new Dimension(150, 20));
		collapsedMineCodePanel.setLayout(new BoxLayout(collapsedMineCodePanel, BoxLayout.Y_AXIS));
		collapsedMineCodePanel.setAlignmentX(Component.CENTER_ALIGNMENT);
		collapsedMineCodePanel.add(Box.createHorizontalStrut(18));
		collapsedMineCodePanel.add(new JLabel("= Collapsed Mine", new MPEIcon(map.getCollapsedMineImage()), SwingConstants.RIGHT));
		colorCodePanel.add(Box.createVerticalStrut(20));
		colorCodePanel.add(collapsedMineCodePanel);
		
		// measuring tool
		
		distanceTool = new DistanceTool(map, this);
		// Same 600x600 size as the map and, set further down, the same (195, 25) location, one
		// layer above the map, so its drawing covers exactly the map's area.
		distanceTool.setSize(600, 600);
		distanceTool.setPreferredSize(new Dimension(600, 600));
		layeredPane.add(distanceTool, JLayeredPane.PALETTE_LAYER);
		
		// distance measurement tab
		
		measurementTabPanel = new JPanel();
		// Result view of the distance tool: read-only fields for the distance, the |X| and |Y|
		// distances, and the start and end points. setDistanceField, setDistFields,
		// setStartPointField and setEndPointField fill them.
		measurementTabPanel.setLayout(new BoxLayout(measurementTabPanel, BoxLayout.Y_AXIS));
		
		measurementPanel = new JPanel();
		measurementPanel.setLayout(new BoxLayout(measurementPanel, BoxLayout.Y_AXIS));
		
		measurementDistance = new JLabel("Measured Distance:");
		measurementDistanceCoords = new JLabel("coords");
		measurementXDist = new JLabel("|X| Dist:");
		measurementXDistCoords = new JLabel("coords");
		measurementYDist = new JLabel("|Y| Dist:");
		measurementYDistCoords = new JLabel("coords");
		measurementStartPoint = new JLabel("Start Point:");
		measurementEndPoint = new JLabel("End Point:");
		
		measuredDistanceField = new JTextField("");
		measuredDistanceField.setHorizontalAlignment(SwingConstants.CENTER);
		measuredDistanceField.setMinimumSize(new Dimension(40, 20));
		measuredDistanceField.setMaximumSize(new Dimension(40, 20));
		measuredDistanceField.setEditable(false);
		measuredXDistField = new JTextField("");
		measuredXDistField.setHorizontalAlignment(SwingConstants.CENTER);
		measuredXDistField.setMinimumSize(new Dimension(40, 20));
		measuredXDistField.setMaximumSize(new Dimension(40, 20));
		measuredXDistField.setEditable(false);
		measuredYDistField = new JTextField("");
		measuredYDistField.setHorizontalAlignment(SwingConstants.CENTER);
		measuredYDistField.setMinimumSize(new Dimension(40, 20));
		measuredYDistField.setMaximumSize(new Dimension(40, 20));
		measuredYDistField.setEditable(false);
		measuredStartPointField = new JTextField("Not Selected");
		measuredStartPointField.setHorizontalAlignment(SwingConstants.CENTER);
		measuredStartPointField.setMinimumSize(new Dimension(80, 20));
		measuredStartPointField.setMaximumSize(new Dimension(80, 20));
		measuredStartPointField.setEditable(false);
		measuredEndPointField = new JTextField("Not Selected");
		measuredEndPointField.setHorizontalAlignment(SwingConstants.CENTER);
		measuredEndPointField.setMinimumSize(new Dimension(80, 20));
		measuredEndPointField.setMaximumSize(new Dimension(80, 20));
		measuredEndPointField.setEditable(false);
		
		measuredSetToolButton = new JButton("Alter Settings");
		measuredSetToolButton.addActionListener(new DistanceToolButtonListener(this));
		
		measuredDistancePanel = new JPanel();
		measuredDistancePanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredDistancePanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredDistancePanel.setLayout(new BoxLayout(measuredDistancePanel, BoxLayout.X_AXIS));
		
		measuredDistanceFieldPanel = new JPanel();
		measuredDistanceFieldPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredDistanceFieldPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredDistanceFieldPanel.setLayout(new BoxLayout(measuredDistanceFieldPanel, BoxLayout.X_AXIS));

		measuredXDistPanel = new JPanel();
		measuredXDistPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredXDistPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredXDistPanel.setLayout(new BoxLayout(measuredXDistPanel, BoxLayout.X_AXIS));

		measuredYDistPanel = new JPanel();
		measuredYDistPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredYDistPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredYDistPanel.setLayout(new BoxLayout(measuredYDistPanel, BoxLayout.X_AXIS));

		measuredStartPointPanel = new JPanel();
		measuredStartPointPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredStartPointPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredStartPointPanel.setLayout(new BoxLayout(measuredStartPointPanel, BoxLayout.X_AXIS));

		measuredEndPointPanel = new JPanel();
		measuredEndPointPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredEndPointPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredEndPointPanel.setLayout(new BoxLayout(measuredEndPointPanel, BoxLayout.X_AXIS));

		measuredButtonPanel = new JPanel();
		measuredButtonPanel.setLayout(new BoxLayout(measuredButtonPanel, BoxLayout.X_AXIS));
		measuredButtonPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 40));
		measuredButtonPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 40));
		
		measuredDistancePanel.add(Box.createHorizontalStrut(25));
		measuredDistancePanel.add(measurementDistance);
		measuredDistanceFieldPanel.add(Box.createHorizontalStrut(62));
		measuredDistanceFieldPanel.add(measuredDistanceField);
		measuredDistanceFieldPanel.add(Box.createHorizontalStrut(10));
		measuredDistanceFieldPanel.add(measurementDistanceCoords);
		measuredXDistPanel.add(Box.createHorizontalStrut(10));
		measuredXDistPanel.add(measurementXDist);
		measuredXDistPanel.add(Box.createHorizontalStrut(10));
		measuredXDistPanel.add(measuredXDistField);
		measuredXDistPanel.add(Box.createHorizontalStrut(10));
		measuredXDistPanel.add(measurementXDistCoords);
		measuredYDistPanel.add(Box.createHorizontalStrut(10));
		measuredYDistPanel.add(measurementYDist);
		measuredYDistPanel.add(Box.createHorizontalStrut(11));
		measuredYDistPanel.add(measuredYDistField);
		measuredYDistPanel.add(Box.createHorizontalStrut(10));
		measuredYDistPanel.add(measurementYDistCoords);
		measuredStartPointPanel.add(Box.createHorizontalStrut(10));
		measuredStartPointPanel.add(measurementStartPoint);
		measuredStartPointPanel.add(Box.createHorizontalStrut(10));
		measuredStartPointPanel.add(measuredStartPointField);
		measuredEndPointPanel.add(Box.createHorizontalStrut(10));
		measuredEndPointPanel.add(measurementEndPoint);
		measuredEndPointPanel.add(Box.createHorizontalStrut(17));
		measuredEndPointPanel.add(measuredEndPointField);
		measuredButtonPanel.add(Box.createHorizontalStrut(35));
		measuredButtonPanel.add(measuredSetToolButton);
		
		measurementPanel.add(measuredDistancePanel);
		measurementPanel.add(Box.createVerticalStrut(5));
		measurementPanel.add(measuredDistanceFieldPanel);
		measurementPanel.add(Box.createVerticalStrut(10));
		measurementPanel.add(measuredXDistPanel);
		measurementPanel.add(Box.createVerticalStrut(10));
		measurementPanel.add(measuredYDistPanel);
		measurementPanel.add(Box.createVerticalStrut(20));
		measurementPanel.add(measuredStartPointPanel);
		measurementPanel.add(Box.createVerticalStrut(10));
		measurementPanel.add(measuredEndPointPanel);		
		measurementPanel.add(Box.createVerticalStrut(30));
		measurementPanel.add(measuredButtonPanel);

		measurementTabPanel.add(measurementPanel);
		
		tabbedPane.addTab("Distance Tool", null, measurementTabPanel, "Shows distance from a given point");
		tabbedPane.setMnemonicAt(4, KeyEvent.VK_D);
		
		// Settings view, built but not attached. alterDistantToolSettings puts it in place of
		// measurementPanel, and confirm or cancel switch back.
		measuredSettingsPanel = new JPanel();
		measuredSettingsPanel.setLayout(new BoxLayout(measuredSettingsPanel, BoxLayout.Y_AXIS));
		
		measuredSetStartPointLabelPanel = new JPanel();
		measuredSetStartPointLabelPanel.setLayout(new BoxLayout(measuredSetStartPointLabelPanel, BoxLayout.X_AXIS));
		measuredSetStartPointLabelPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredSetStartPointLabelPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		
		measuredSetStartPointFieldsPanel = new JPanel();
		measuredSetStartPointFieldsPanel.setLayout(new BoxLayout(measuredSetStartPointFieldsPanel, BoxLayout.X_AXIS));
		measuredSetStartPointFieldsPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 60));
		measuredSetStartPointFieldsPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 60));
		
		measuredSetRadioButtonsLabelPanel = new JPanel();
		measuredSetRadioButtonsLabelPanel.setLayout(new BoxLayout(measuredSetRadioButtonsLabelPanel, BoxLayout.X_AXIS));
		measuredSetRadioButtonsLabelPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		measuredSetRadioButtonsLabelPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 20));
		
		measuredSetDistancePanel = new JPanel();
		measuredSetDistancePanel.setLayout(new BoxLayout(measuredSetDistancePanel, BoxLayout.X_AXIS));
		measuredSetDistancePanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 60));
		measuredSetDistancePanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 60));
		
		measuredSetDistPanel = new JPanel();
		measuredSetDistPanel.setLayout(new BoxLayout(measuredSetDistPanel, BoxLayout.X_AXIS));
		measuredSetDistPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 60));
		measuredSetDistPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 60));
		
		measuredSetEndPointPanel = new JPanel();
		measuredSetEndPointPanel.setLayout(new BoxLayout(measuredSetEndPointPanel, BoxLayout.X_AXIS));
		measuredSetEndPointPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth, 60));
		measuredSetEndPointPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth, 60));
		
		measuredSettingsButtonPanel = new JPanel();
		measuredSettingsButtonPanel.setLayout(new BoxLayout(measuredSettingsButtonPanel, BoxLayout.X_AXIS));
		measuredSettingsButtonPanel.setMinimumSize(new Dimension(CreateGUI.tabPaneWidth-20, 20));
		measuredSettingsButtonPanel.setMaximumSize(new Dimension(CreateGUI.tabPaneWidth-20, 20));
		
		// The start and end point fields use the same coordinate filter as the mine location
		// fields, while the three distance fields use DocumentExcavationsFilter with argument 4.
		// Each field also has a PointListener for key events.
		measuredSetStartPointXField = new JTextField();
		measuredSetStartPointXField.addKeyListener(new PointListener(this));
		measuredSetStartPointXField.setMinimumSize(new Dimension(40, 20));
		measuredSetStartPointXField.setMaximumSize(new Dimension(40, 20));
		((AbstractDocument)measuredSetStartPointXField.getDocument()).setDocumentFilter(new DocumentCoordFilter(5));
		measuredSetStartPointYField = new JTextField();
		measuredSetStartPointYField.addKeyListener(new PointListener(this));
		measuredSetStartPointYField.setMinimumSize(new Dimension(40, 20));
		measuredSetStartPointYField.setMaximumSize(new Dimension(40, 20));
		((AbstractDocument)measuredSetStartPointYField.getDocument()).setDocumentFilter(new DocumentCoordFilter(5));
		measuredSetDistanceField = new JTextField();
		measuredSetDistanceField.addKeyListener(new PointListener(this));
		measuredSetDistanceField.setMinimumSize(new Dimension(35, 20));
		measuredSetDistanceField.setMaximumSize(new Dimension(35, 20));
		((AbstractDocument)measuredSetDistanceField.getDocument()).setDocumentFilter(new DocumentExcavationsFilter(4));
		measuredSetDistXField = new JTextField();
		measuredSetDistXField.setMinimumSize(new Dimension(35, 20));
		measuredSetDistXField.setMaximumSize(new Dimension(35, 20));
		measuredSetDistXField.addKeyListener(new PointListener(this));
		((AbstractDocument)measuredSetDistXField.getDocument()).setDocumentFilter(new DocumentExcavationsFilter(4));
		measuredSetDistYField = new JTextField();
		measuredSetDistYField.addKeyListener(new PointListener(this));
		measuredSetDistYField.setMinimumSize(new Dimension(35, 20));
		measuredSetDistYField.setMaximumSize(new Dimension(35, 20));
		((AbstractDocument)measuredSetDistYField.getDocument()).setDocumentFilter(new DocumentExcavationsFilter(4));
		measuredSetEndPointXField = new JTextField();
		measuredSetEndPointXField.addKeyListener(new PointListener(this));
		measuredSetEndPointXField.setMinimumSize(new Dimension(40, 20));
		measuredSetEndPointXField.setMaximumSize(new Dimension(40, 20));
		((AbstractDocument)measuredSetEndPointXField.getDocument()).setDocumentFilter(new DocumentCoordFilter(5));
		measuredSetEndPointYField = new JTextField();
		measuredSetEndPointYField.addKeyListener(new PointListener(this));
		measuredSetEndPointYField.setMinimumSize(new Dimension(40, 20));
		measuredSetEndPointYField.setMaximumSize(new Dimension(40, 20));
		((AbstractDocument)measuredSetEndPointYField.getDocument()).setDocumentFilter(new DocumentCoordFilter(5));
		
		measuredSettingsConfirmButton = new JButton("Confirm");
		measuredSettingsConfirmButton.addActionListener(new MeasuredSettingsConfirmListener(this));
		measuredSettingsCancelButton = new JButton("Cancel");
		measuredSettingsCancelButton.addActionListener(new MeasuredSettingsCancelListener(this));
		
		// Three modes in one ButtonGroup, with "Distance from Point" selected first.
		// confirmDistantToolSettings and checkMeasureSettings act only on the fields of the
		// selected mode.
		measurementSetDistanceRadioButton = new JRadioButton("", true);
		measurementSetDistanceRadioButton.addActionListener(new MeasuredRadioButtonListener(this));
		measurementSetDistRadioButton = new JRadioButton("", false);
		measurementSetDistRadioButton.addActionListener(new MeasuredRadioButtonListener(this));
		measurementSetEndPointRadioButton = new JRadioButton("", false);
		measurementSetEndPointRadioButton.addActionListener(new MeasuredRadioButtonListener(this));
		measurementButtonGroup = new ButtonGroup();
		measurementButtonGroup.add(measurementSetDistanceRadioButton);
		measurementButtonGroup.add(measurementSetDistRadioButton);
		measurementButtonGroup.add(measurementSetEndPointRadioButton);
		
		measuredSetStartPointLabelPanel.add(Box.createHorizontalStrut(6));
		measuredSetStartPointLabelPanel.add(new JLabel("Distance Tool Settings:"));
		
		measuredSetStartPointFieldsPanel.add(new JLabel("X:"));
		measuredSetStartPointFieldsPanel.add(Box.createHorizontalStrut(10));
		measuredSetStartPointFieldsPanel.add(measuredSetStartPointXField);
		measuredSetStartPointFieldsPanel.add(Box.createHorizontalStrut(10));
		measuredSetStartPointFieldsPanel.add(new JLabel("Y:"));
		measuredSetStartPointFieldsPanel.add(Box.createHorizontalStrut(10));
		measuredSetStartPointFieldsPanel.add(measuredSetStartPointYField);
		measuredSetStartPointFieldsPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Point to measure distance from"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), measuredSetStartPointFieldsPanel.getBorder()));
		
		measuredSetRadioButtonsLabelPanel.add(Box.createHorizontalStrut(6));
		measuredSetRadioButtonsLabelPanel.add(new JLabel("Chose what to mark on map:"));
		
		measuredSetDistancePanel.add(measurementSetDistanceRadioButton);
		measuredSetDistancePanel.add(Box.createHorizontalStrut(10));
		measuredSetDistancePanel.add(measuredSetDistanceField);
		measuredSetDistancePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Distance from Point"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), measuredSetDistancePanel.getBorder()));
		
		measuredSetDistPanel.add(measurementSetDistRadioButton);
		measuredSetDistPanel.add(Box.createHorizontalStrut(10));
		measuredSetDistPanel.add(new JLabel("|X|:"));
		measuredSetDistPanel.add(Box.createHorizontalStrut(10));
		measuredSetDistPanel.add(measuredSetDistXField);
		measuredSetDistPanel.add(Box.createHorizontalStrut(10));
		measuredSetDistPanel.add(new JLabel("|Y|:"));
		measuredSetDistPanel.add(Box.createHorizontalStrut(10));
		measuredSetDistPanel.add(measuredSetDistYField);
		measuredSetDistPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Absolute Distance from Point"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), measuredSetDistPanel.getBorder()));
		
		measuredSetEndPointPanel.add(measurementSetEndPointRadioButton);
		measuredSetEndPointPanel.add(Box.createHorizontalStrut(10));
		measuredSetEndPointPanel.add(new JLabel("X:"));
		measuredSetEndPointPanel.add(Box.createHorizontalStrut(10));
		measuredSetEndPointPanel.add(measuredSetEndPointXField);
		measuredSetEndPointPanel.add(Box.createHorizontalStrut(10));
		measuredSetEndPointPanel.add(new JLabel("Y:"));
		measuredSetEndPointPanel.add(Box.createHorizontalStrut(10));
		measuredSetEndPointPanel.add(measuredSetEndPointYField);
		measuredSetEndPointPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Distance Point to Point"),BorderFactory.createEmptyBorder(5, 5, 5, 5)), measuredSetEndPointPanel.getBorder()));
		
		measuredSettingsButtonPanel.add(Box.createHorizontalStrut(8));
		measuredSettingsButtonPanel.add(measuredSettingsConfirmButton);
		measuredSettingsButtonPanel.add(Box.createHorizontalStrut(10));
		measuredSettingsButtonPanel.add(measuredSettingsCancelButton);
		
		measuredSettingsPanel.add(measuredSetStartPointLabelPanel);
		measuredSettingsPanel.add(Box.createVerticalStrut(10));
		measuredSettingsPanel.add(measuredSetStartPointFieldsPanel);
		measuredSettingsPanel.add(Box.createVerticalStrut(20));
		measuredSettingsPanel.add(measuredSetRadioButtonsLabelPanel);
		measuredSettingsPanel.add(Box.createVerticalStrut(10));
		measuredSettingsPanel.add(measuredSetDistancePanel);
		measuredSettingsPanel.add(measuredSetDistPanel);
		measuredSettingsPanel.add(measuredSetEndPointPanel);
		measuredSettingsPanel.add(Box.createVerticalStrut(40));
		measuredSettingsPanel.add(measuredSettingsButtonPanel);
		
		// mini map
		
		miniMap = new MiniMap(map.getMiniMapImage(), this);
		// The mini map is built from map.getMiniMapImage(), and its mouse listener is given both
		// the mini map and the main map.
		miniMap.addMouseListener(new MiniMapListener(miniMap, map));
		miniMap.setSize(miniMapWidth, miniMapHeight);
		layeredPane.add(miniMap, JLayeredPane.MODAL_LAYER);
		
		// The first filter pass uses the tab's starting state: every box ticked, "or", no yield
		// filter and collapsed mines shown. Map therefore starts with every ore and gem type that
		// has a check box.
		changeDisplayedMines();	
		
		// performMenuAction compares event sources with this menu's items, so menu actions work
		// only once createMenu is set here.
		createMenu = new CreateMenu(this);
		setJMenuBar(createMenu.getMenuBar());
		
		// Positions are set after setSize because the mini map's position depends on the frame
		// size. With 800x635 it lands at (800-100, 635-200-32) = (700, 403).
		setSize(applicationWidth, applicationHeight);
		
		map.setLocation(195, 25);

		// Every other overlay and the tabs sit 25 pixels down, below the menu bar that setJMenuBar
		// places in the same layered pane.
		miniMap.setLocation(getWidth() - miniMapWidth, getHeight() - miniMapHeight - 32);
		distanceTool.setLocation(195, 25);
		zoomPanel.setLocation(195, 25);
		mousePositionPanel.setLocation((zoomPanel.getWidth() + 195), 25);
		tabbedPane.setLocation(0, 25);

		// Nothing recomputes these pixel positions, so the window size is locked to match.
		setResizable(false);	
	}
	
	public void refresh()
	{
		repaint();
	}
	
	/**
	 * Passes the map's current view position and zoom to the mini map's marker unchanged.
	 */
	public void updateViewMarker(int x, int y, double zoomLevel)
	{
		miniMap.updateViewMarker(x, y, zoomLevel);
	}
	
	/**
	 * Reads the settings fields, applies them to the distance tool and returns the tab to the
	 * result view. The start point always goes to settingsAltered first, then the call for the
	 * selected mode follows; the ButtonGroup means at most one of the three branches runs.
	 * Example: start 10, 20 with "Distance from Point" set to 50 calls settingsAltered((10,20))
	 * and then changeDistance(50).
	 */
	public void confirmDistantToolSettings()
	{
		Point startPoint = new Point(Integer.parseInt(measuredSetStartPointXField.getText()), Integer.parseInt(measuredSetStartPointYField.getText()));
		distanceTool.settingsAltered(startPoint);
		
		if(measurementSetDistanceRadioButton.isSelected())
		{
			distanceTool.changeDistance(Integer.parseInt(measuredSetDistanceField.getText()));
		}
		if(measurementSetDistRadioButton.isSelected())
		{
			distanceTool.changeAbsoluteDistance(Integer.parseInt(measuredSetDistXField.getText()), Integer.parseInt(measuredSetDistYField.getText()));
		}
		if(measurementSetEndPointRadioButton.isSelected())
		{
			Point endPoint = new Point(Integer.parseInt(measuredSetEndPointXField.getText()), Integer.parseInt(measuredSetEndPointYField.getText()));
			distanceTool.changeEndPoint(endPoint);
		}
		
		// Switching back removes the settings view before adding the result view, so the tab never
		// holds both at once.
		measurementTabPanel.remove(measuredSettingsPanel);
		measurementTabPanel.add(measurementPanel);
		tabbedPane.repaint();
	}
	
	/**
	 * Leaves the distance tool unchanged and only switches back to the result view. The typed
	 * settings stay in their fields and are seen again the next time the settings view opens.
	 */
	public void cancelDistantToolSettings()
	{
		measurementTabPanel.remove(measuredSettingsPanel);
		measurementTabPanel.add(measurementPanel);
		tabbedPane.repaint();
	}
	
	/**
	 * Enables Confirm only when every field the selected mode needs is usable; each failed test
	 * disables Confirm and returns at once. The start point is always required and must be within
	 * the map bounds. End-point mode also checks both end fields against those bounds, while the
	 * two distance modes only require their fields to be non-empty. Example: start "120" and "-"
	 * fails at the Y check, so the mode fields are never looked at.
	 */
	public void checkMeasureSettings()
	{
		if(!checkLegalXCoordinate(measuredSetStartPointXField.getText()))
		{
			measuredSettingsConfirmButton.setEnabled(false);
			return;
		}
		if(!checkLegalYCoordinate(measuredSetStartPointYField.getText()))
		{
			measuredSettingsConfirmButton.setEnabled(false);
			return;
		}
		if(measurementSetEndPointRadioButton.isSelected())
		{
			if(!checkLegalXCoordinate(measuredSetEndPointXField.getText()))
			{
				measuredSettingsConfirmButton.setEnabled(false);
				return;
			}
			if(!checkLegalYCoordinate(measuredSetEndPointYField.getText()))
			{
				measuredSettingsConfirmButton.setEnabled(false);
				return;
			}
		}
		
		if(measurementSetDistanceRadioButton.isSelected())
		{
			if(measuredSetDistanceField.getText().equals(""))
			{
				measuredSettingsConfirmButton.setEnabled(false);
				return;
			}
		}
		if(measurementSetDistRadioButton.isSelected())
		{
			if(measuredSetDistXField.getText().equals("") || measuredSetDistYField.getText().equals("")) {
				measuredSettingsConfirmButton.setEnabled(false);
				return;
			}
		}
		
		measuredSettingsConfirmButton.setEnabled(true);
	}
	
	/**
	 * True when the text is a whole number from Map.minXcoord to Map.maxXcoord, both ends
	 * included. Empty text and a lone "-" are rejected first: both occur on the way to typing a
	 * negative number, and Integer.parseInt throws on both.
	 */
	public boolean checkLegalXCoordinate(String xString)
	{
		if(xString.equals("") || xString.equals("-"))
		{
			return false;
		}
		int xCoord = Integer.parseInt(xString);
		if(xCoord < Map.minXcoord || xCoord > Map.maxXcoord) 
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Same test as checkLegalXCoordinate, using the range Map.minYcoord to Map.maxYcoord.
	 */
	public boolean checkLegalYCoordinate(String yString) 		{
		if(yString.equals("") || yString.equals("-")) 
		{
			return false;
		}
		int yCoord = Integer.parseInt(yString);
		if(yCoord < Map.minYcoord || yCoord > Map.maxYcoord) 
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Opens the settings view and runs checkMeasureSettings at once, so the Confirm button matches
	 * whatever the fields already hold, such as values left from an earlier cancel.
	 */
	public void alterDistantToolSettings()
	{
		measurementTabPanel.remove(measurementPanel);
		measurementTabPanel.add(measuredSettingsPanel);
		checkMeasureSettings();
		tabbedPane.repaint();
	}
	
	/**
	 * These setters show the strings exactly as given; any formatting of distances or points
	 * happens in the caller.
	 */
	public void setDistFields(String xDist, String yDist)		{
		measuredXDistField.setText(xDist);
		measuredYDistField.setText(yDist);
	}
	
	public void setDistanceField(String distance)		{
		measuredDistanceField.setText(distance);
	}
	
	public void setStartPointField(String startPoint)		{
		measuredStartPointField.setText(startPoint);
	}
	
	public void setEndPointField(String endPoint)		{
		measuredEndPointField.setText(endPoint);
	}
	
	public void updateDistanceTool(double x, double y)		{
		distanceTool.updateDistanceTool(x, y);
	}
	
	/**
	 * Converts the screen point to a map coordinate with map.getCoordinate before passing it on.
	 * setMeasuringTool and updateMeasuringCircle pass the raw point instead.
	 */
	public void setCoordinate(Point point)		{
		distanceTool.setCoordinate(map.getCoordinate((int)point.getX(), (int)point.getY()));
	}
	
	public void setMeasuringTool(Point point)		{
		distanceTool.setMeasuringTool(point);
	}
	
	public void updateMeasuringCircle(Point point)	{
		distanceTool.updateMeasuringCircle(point);
	}
		
	public void zoomAdjust(double zoomlevel)		{
		distanceTool.zoomAdjust(zoomlevel);
	}
	
	/**
	 * Unlocks every selected-tab input, puts the save panel in place of the Edit/Delete row above
	 * the trailing strut, and records the mine's current coordinates. It then runs
	 * checkSelectedChangesSaveable so Save Changes starts in the correct state. The coordinate
	 * fields hold integers here because updateSelectedPane filled them from the mine's location.
	 */
	public void editSelectedMine()		{
		selectedDescriptionArea.setEditable(true);
		selectedOwnerField.setEditable(true);
		selectedUseableByNonOwner.setEnabled(true);
		selectedSpinner.setEnabled(true);
		selectedExcavationsField.setEditable(true);
		selectedXcoordField.setEditable(true);
		selectedXcoordField.setEnabled(true);
		selectedYcoordField.setEditable(true);
		selectedYcoordField.setEnabled(true);
		selectedOreComboBox.setEnabled(true);
		selectedGemComboBox.setEnabled(true);
		selectedGemYieldComboBox.setEnabled(true);
		selectCollapsedCheckBox.setEnabled(true);
		selectedMinePanel.remove(selectedButtonPanel);
		selectedMinePanel.add(selectedSaveChangesPanel, selectedMinePanel.getComponentCount() - 1);
		// Taken from the fields before any typing, so moving the mine back to this spot later is
		// not treated as a clash with another mine.
		preEditCoordinate = new Point(Integer.parseInt(selectedXcoordField.getText()), Integer.parseInt(selectedYcoordField.getText()));
		checkSelectedChangesSaveable();
		tabbedPane.repaint();
	}
	
	/**
	 * First step of deletion: it only shows the Yes/No panel in place of Edit/Delete. Nothing
	 * leaves the map until deleteSelectedMine runs.
	 */
	public void confirmDeletion()		{
		selectedMinePanel.remove(selectedButtonPanel);
		selectedMinePanel.add(selectedConfirmDeletePanel, selectedMinePanel.getComponentCount() - 1);
		selectedConfirmDeletePanel.repaint();
		tabbedPane.repaint();

	}
	
	/**
	 * Removes the mine through Map, then shows the empty-selection label. It also restores
	 * Edit/Delete inside the now-hidden mine panel, so the next selection starts with the normal
	 * row.
	 */
	public void deleteSelectedMine()		{
		map.deleteSelectedMine();
		selectedTabPanel.remove(selectedMinePanel);
		selectedTabPanel.add(noMineSelectedLabel);
		selectedMinePanel.remove(selectedConfirmDeletePanel);
		selectedMinePanel.add(selectedButtonPanel, selectedMinePanel.getComponentCount() - 1);
		selectedButtonPanel.repaint();
		tabbedPane.repaint();
	}
	
	/**
	 * Undoes only the row switch made by confirmDeletion; the map is not touched.
	 */
	public void cancelDeletion()		{
		selectedMinePanel.remove(selectedConfirmDeletePanel);
		selectedMinePanel.add(selectedButtonPanel, selectedMinePanel.getComponentCount() - 1);
		selectedButtonPanel.repaint();
		tabbedPane.repaint();
	}
	
	/**
	 * Tests in order: X range, Y range, clash with another mine, ore chosen. The first failure
	 * writes its message and disables Save Changes; only a full pass clears the message and
	 * enables the button. The clash test is skipped while the typed point equals
	 * preEditCoordinate. Example: a mine at (5, 7) moved to (5, 8), where another mine stands,
	 * gets "Location occupied by other mine"; moved back to (5, 7), it passes.
	 */
	public void checkSelectedChangesSaveable()		{
		String x = selectedXcoordField.getText();
		String y = selectedYcoordField.getText();
		
		if(!checkLegalXCoordinate(x))		{
			selectedSaveInfoField.setText("Enter legal X (" + Map.minXcoord + " > X < " + Map.maxXcoord + ")");
			selectedSaveChangesButton.setEnabled(false);
			return;
		}		
		if(!checkLegalYCoordinate(y))		{
			selectedSaveInfoField.setText("Enter legal Y (" + Map.minYcoord + " > Y < " + Map.maxYcoord + ")");
			selectedSaveChangesButton.setEnabled(false);
			return;
		}
		if(!preEditCoordinate.equals(new Point(Integer.parseInt(x), Integer.parseInt(y))))		{
			if(map.isExistingMineLocation(new Point(Integer.parseInt(x), Integer.parseInt(y))))		{
				selectedSaveInfoField.setText("Location occupied by other mine");
				selectedSaveChangesButton.setEnabled(false);
				return;
			}
		}
		// Passes when an ore other than index 0 is chosen or the mine is marked collapsed; it
		// fails only for a mine that has no ore and is not collapsed.
		if(!(selectedOreComboBox.getSelectedIndex() != 0 || selectCollapsedCheckBox.isSelected()))		{
			selectedSaveInfoField.setText("Select the mines ore type");
			selectedSaveChangesButton.setEnabled(false);
			return;
		}
		
		selectedSaveInfoField.setText("");
		selectedSaveChangesButton.setEnabled(true);
	}
	
	/**
	 * Same order of tests as checkSelectedChangesSaveable, but for the add form, and every
	 * existing mine location counts as occupied because a new mine has no spot of its own.
	 * addInfoField always names the first failing test; an empty message with Add enabled means
	 * all four tests passed.
	 */
	public void checkAddable()		{
		String x = addXcoordField.getText();
		String y = addYcoordField.getText();
		
		if(!checkLegalXCoordinate(x))		{
			addInfoField.setText("Enter legal X (" + Map.minXcoord + " > X < " + Map.maxXcoord + ")");
			addButton.setEnabled(false);
			return;
		}		
		if(!checkLegalYCoordinate(y))		{
			addInfoField.setText("Enter legal Y (" + Map.minYcoord + " > Y < " + Map.maxYcoord + ")");
			addButton.setEnabled(false);
			return;
		}
		if(map.isExistingMineLocation(new Point(Integer.parseInt(x), Integer.parseInt(y))))		{
			addInfoField.setText("Location occupied by other mine");
			addButton.setEnabled(false);
			return;
		}
		if(!(addOreComboBox.getSelectedIndex() != 0 || collapsedCheckBox.isSelected()))	{
			addInfoField.setText("Select the mines ore type");
			addButton.setEnabled(false);
			return;
		}
		
		addInfoField.setText("");
		addButton.setEnabled(true);
	}
	
	/**
	 * Sends every selected-tab value to map.changeMineData in the same argument order addMine
	 * uses. It then relocks the controls and puts Edit/Delete back in place of the save panel.
	 * Combo indices are passed as they are, so ore 0 or gem 0 means none. Save Changes is enabled
	 * only after a full pass of checkSelectedChangesSaveable, which editSelectedMine runs before
	 * showing the button.
	 */
	public void saveChanges()	{
		map.changeMineData(selectedDescriptionArea.getText(), selectedOwnerField.getText(), selectedUseableByNonOwner.isSelected(),
						   (Integer)selectedSpinner.getValue(), Integer.parseInt(selectedExcavationsField.getText()),
						   Integer.parseInt(selectedXcoordField.getText()), Integer.parseInt(selectedYcoordField.getText()),
						   selectedOreComboBox.getSelectedIndex(), selectedGemComboBox.getSelectedIndex(), selectedGemYieldComboBox.getSelectedIndex(), selectCollapsedCheckBox.isSelected());
		selectedDescriptionArea.setEditable(false);
		selectedOwnerField.setEditable(false);
		selectedUseableByNonOwner.setEnabled(false);
		selectedSpinner.setEnabled(false);
		selectedExcavationsField.setEditable(false);
		selectedXcoordField.setEditable(false);
		selectedXcoordField.setEnabled(false);
		selectedYcoordField.setEditable(false);
		selectedYcoordField.setEnabled(false);
		selectedOreComboBox.setEnabled(false);
		selectedGemComboBox.setEnabled(false);
		selectedGemYieldComboBox.setEnabled(false);
		selectCollapsedCheckBox.setEnabled(false);
		selectedMinePanel.remove(selectedSaveChangesPanel);
		selectedMinePanel.add(selectedButtonPanel, selectedMinePanel.getComponentCount() - 1);
		
		// Read back from the fields after the save, so "go to last selected" follows a mine that
		// was moved.
		lastSelectedX = Integer.parseInt(selectedXcoordField.getText());
		lastSelectedY = Integer.parseInt(selectedYcoordField.getText());
		
		tabbedPane.repaint();
	}
	
	/**
	 * Creates the mine through map.addMine from the form, remembers its coordinates for
	 * gotoLastAddedMine, then resets the form for the next entry. The coordinates are parsed
	 * twice, once for the map and once for the remembered values, so both come from the same field
	 * text.
	 */
	public void addMine()	{
		map.addMine(addDescriptionArea.getText(), addOwnerField.getText(), addUseableByNonOwner.isSelected(),
					(Integer)addSpinner.getValue(), Integer.parseInt(addExcavationsField.getText()),
					Integer.parseInt(addXcoordField.getText()), Integer.parseInt(addYcoordField.getText()),
					addOreComboBox.getSelectedIndex(), addGemComboBox.getSelectedIndex(), addGemYieldComboBox.getSelectedIndex(), collapsedCheckBox.isSelected());
	
		lastAddedX = Integer.parseInt(addXcoordField.getText());
		lastAddedY = Integer.parseInt(addYcoordField.getText());
		addedFirstMine = true;
		
		// Disabled directly because clearing the coordinate fields with setText sends no key
		// events to AddCoordinateListener, which would otherwise recheck.
		addButton.setEnabled(false);
		
		addDescriptionArea.setText("");
		addOwnerField.setText("");
		addUseableByNonOwner.setSelected(false);
		// Runs after the box is unticked, so the owner percentage and excavation rows leave the
		// non-owner group along with the flag.
		addCheckNonOwners();
		addExcavationsField.setText("1");
		addSpinner.setValue(0);
		addXcoordField.setText("");
		addYcoordField.setText("");
		addOreComboBox.setSelectedIndex(0);
		addGemComboBox.setSelectedIndex(0);
		collapsedCheckBox.setSelected(false);
		
		addInfoField.setText("Mine added, enter new data");
	}
	
	/**
	 * Turns the filter tab state into arguments for map.changeDisplayedMines: arrays of chosen ore
	 * and gem indices, the and/or flag, the collapsed toggle, and the yield filter mode and grade.
	 * Check box i stands for type i+1, because index 0 of oreType and gemType is "Not Selected".
	 */
	public void changeDisplayedMines()		{
		int oreTypesDisplayed = 0, gemTypesDisplayed = 0, s = 0, t = 0;
		int temp[] = new int[oreCheckBoxs.length];
		int temp2[] = new int[gemCheckBoxs.length];
			
		// s counts the unticked boxes seen so far, so each ticked box is written at i - s, the
		// next free slot. Example: boxes 0 and 2 ticked, box 1 not: i=0 writes temp[0]=1, i=1 sets
		// s=1, i=2 writes temp[1]=3, giving {1, 3}, which is Aluminum and Copper.
		for(int i = 0; i < oreCheckBoxs.length; i++ )	{
			if(oreCheckBoxs[i].isSelected())	{
				oreTypesDisplayed++;
				temp[i - s] = i + 1;
			} else	{
				s++;
			}
		}
		
		// Copies only the filled front part of temp, so the array length equals the number of
		// ticked boxes; with nothing ticked it is empty.
		int[] oreTypesToDisplay = new int[oreTypesDisplayed]; 
		
		for(int i = 0; i < oreTypesDisplayed; i++)	{
			oreTypesToDisplay[i] = temp[i];
		}

		// Same packing for gems, with t as the count of unticked boxes. Only gem types 1 to 6 can
		// appear, since "Unknown" has no box.
		for(int i = 0; i < gemCheckBoxs.length; i++)	{
			if(gemCheckBoxs[i].isSelected())	{
				gemTypesDisplayed++;
				temp2[i - t] = i + 1;
			} else {
				t++;
			}
		}
		
		int[] gemTypesToDisplay = new int[gemTypesDisplayed]; 
		
		for(int i = 0; i < gemTypesDisplayed; i++)	{
			gemTypesToDisplay[i] = temp2[i];
		}
		
		boolean both;		
		if(andRadioButton.isSelected())	{
			both = true;
		} else	{
			both = false;
		}
		// "and" is dropped when one side has nothing chosen, and the filter falls back to "or".
		// Example: all gem boxes unticked with "and" selected gives both = false.
		if(oreTypesToDisplay.length == 0 || gemTypesToDisplay.length == 0) both = false;
		
		// Mode 0 means no yield filter, 1 means only the given grade, 2 means that grade or
		// better. The grade is an index into grading; with no filter, 2 ("Normal") is sent.
		int gemYieldFilterSelected, gemYieldFilterCenter;
		if(thisGemYieldFilterRadioButton.isSelected()) {
			gemYieldFilterSelected = 1;
			gemYieldFilterCenter = filterOnlyThisYieldComboBox.getSelectedIndex();
		} else if(thisAndAboveFilterRadioButton.isSelected()) {				
			gemYieldFilterSelected = 2;
			gemYieldFilterCenter = filterThisOrBetterComboBox.getSelectedIndex();
		} else {
			gemYieldFilterSelected = 0;
			gemYieldFilterCenter = 2;
		}
		
		map.changeDisplayedMines(oreTypesToDisplay, gemTypesToDisplay, both, filterCollapsedMinesCheckBox.isSelected(), gemYieldFilterSelected, gemYieldFilterCenter);
	}
	
	public void zoom(int zoomLevel)			{
		map.zoom(zoomLevel);
	}
	
	/**
	 * Reads the bar itself, so the result reflects the last drag or scrollZoomBar call.
	 */
	public int getZoomLevel()	{
		return zoomBar.getValue();
	}
	
	/**
	 * Moves the bar by unitsToscroll times ten times its extent, then keeps the result within the
	 * bar's bounds. The extent is 1 as constructed, so each unit is 10 steps: value 50 with 3
	 * units gives 80, and a result below getMinimum() is raised to the minimum. setValue also goes
	 * through the bar's model, which holds the value at or below maximum minus extent.
	 */
	public void scrollZoomBar(int unitsToscroll)	{
		int newZoomBarValue = zoomBar.getValue() + unitsToscroll*zoomBar.getVisibleAmount()*10;
		
		if(newZoomBarValue > zoomBar.getMaximum())	{
			newZoomBarValue = zoomBar.getMaximum();
			zoomBar.setValue(newZoomBarValue);
		} else if(newZoomBarValue < zoomBar.getMinimum())	{
			newZoomBarValue = zoomBar.getMinimum();
			zoomBar.setValue(newZoomBarValue);
		} else	{	
			zoomBar.setValue(newZoomBarValue);
		}
	}
	
	/**
	 * Loads a mine into the selected tab and shows it read-only. The save panel, Edit/Delete row,
	 * delete confirmation and extended view are all removed first, because any of them may still
	 * be showing from the previous mine. Container.remove ignores a component that is not a child,
	 * and only the Edit/Delete row is added back.
	 */
	public void updateSelectedPane(String description, String owner, boolean usableByNonOwners, int ownerPercentage, int excavationsPerHour, Point location, int ore, int gem, int gemYield, boolean collapsed)	{
		preEditCoordinate = new Point((int)location.getX(), (int)location.getY());
		
		selectedTabPanel.remove(noMineSelectedLabel);
		selectedTabPanel.remove(selectedExtendedSettingsPanel);
		selectedMinePanel.remove(selectedSaveChangesPanel);
		selectedMinePanel.remove(selectedButtonPanel);
		selectedMinePanel.remove(selectedConfirmDeletePanel);
		selectedTabPanel.add(selectedMinePanel);
		
		selectedMinePanel.add(selectedButtonPanel, selectedMinePanel.getComponentCount() - 1);
		
		selectedDescriptionArea.setText(description);
		selectedOwnerField.setText(owner);
		selectedUseableByNonOwner.setSelected(usableByNonOwners);
		// Runs after the flag is set, so the percentage and excavation rows appear or disappear to
		// match this mine.
		selectedCheckNonOwners();
		selectedExcavationsField.setText("" + excavationsPerHour);
		selectedSpinner.setValue(ownerPercentage);
		selectedXcoordField.setText("");
		selectedXcoordField.setText("" + (int)location.getX());
		selectedYcoordField.setText("");
		selectedYcoordField.setText("" + (int)location.getY());
		selectedOreComboBox.setSelectedIndex(ore);
		selectedGemComboBox.setSelectedIndex(gem);
		// Each index must be within its combo's range: ore 0 to 16, gem 0 to 7, yield 0 to 4.
		// JComboBox.setSelectedIndex throws for a value outside its list.
		selectedGemYieldComboBox.setSelectedIndex(gemYield);
		selectCollapsedCheckBox.setSelected(collapsed);
		
		tabbedPane.repaint();
		
		// Relocks all controls, because the previous mine may have been left in edit mode when
		// this one was selected, and its save panel was just removed.
		selectedDescriptionArea.setEditable(false);
		selectedOwnerField.setEditable(false);
		selectedUseableByNonOwner.setEnabled(false);
		selectedSpinner.setEnabled(false);
		selectedExcavationsField.setEditable(false);
		selectedXcoordField.setEditable(false);
		selectedXcoordField.setEnabled(false);
		selectedYcoordField.setEditable(false);
		selectedYcoordField.setEnabled(false);
		selectedOreComboBox.setEnabled(false);
		selectedGemComboBox.setEnabled(false);
		selectedGemYieldComboBox.setEnabled(false);
		selectCollapsedCheckBox.setEnabled(false);
		
		lastSelectedX = (int)location.getX();
		lastSelectedY = (int)location.getY();
		
		selectedFirstMine = true;
	}
	
	/**
	 * Hides the selected mine without touching the map. If the label is already showing, adding it
	 * again moves it instead of duplicating it, because Swing removes a component from its parent
	 * before adding it.
	 */
	public void clearSelectedPane()	{
		selectedTabPanel.remove(selectedMinePanel);
		selectedTabPanel.remove(selectedExtendedSettingsPanel);
		selectedTabPanel.add(noMineSelectedLabel);
		tabbedPane.repaint();
	}
	
	/**
	 * Writes the two numbers as "x, y", for example "120, -45".
	 */
	public void updateMousePositionField(int xCoord, int yCoord)	{
		mousePositionField.setText(xCoord + ", " + yCoord);
	}
	
	/**
	 * Passes the coordinates to map.setStartPosition; both goto methods go through here.
	 */
	public void newStartPosition(int xStartCoord, int yStartCoord){
		map.setStartPosition(xStartCoord, yStartCoord);
	}
	
	/**
	 * Shows the owner percentage and excavation rows only while "Useable by non-Owner" is ticked,
	 * by adding them to or removing them from the non-owner group. Adding rows that are already
	 * there moves them rather than doubling them, and removing absent rows does nothing, so
	 * repeated calls with the same state change nothing.
	 */
	public void addCheckNonOwners()		{
		if(addUseableByNonOwner.isSelected())	{
			addNonOwnerPanel.add(addPercentageSpinnerPanel);
			addNonOwnerPanel.add(addExcavationFieldPanel);
			this.repaint();
		} else	{
			addNonOwnerPanel.remove(addPercentageSpinnerPanel);
			addNonOwnerPanel.remove(addExcavationFieldPanel);
			this.repaint();
		}
	}
	
	/**
	 * Same logic as addCheckNonOwners, for the selected tab. updateSelectedPane calls it after
	 * loading the mine's flag.
	 */
	public void selectedCheckNonOwners(){
		if(selectedUseableByNonOwner.isSelected())	{
			selectedNonOwnerPanel.add(selectedPercentageSpinnerPanel);
			selectedNonOwnerPanel.add(selectedExcavationFieldPanel);
			this.repaint();
		} else	{
			selectedNonOwnerPanel.remove(selectedPercentageSpinnerPanel);
			selectedNonOwnerPanel.remove(selectedExcavationFieldPanel);
			this.repaint();
		}	
	}
	
	/**
	 * Does nothing until the first addMine call sets addedFirstMine.
	 */
	public void gotoLastAddedMine()		{
		if(!addedFirstMine) return;
		newStartPosition(lastAddedX, lastAddedY);
	}
	
	/**
	 * Does nothing until the first updateSelectedPane call sets selectedFirstMine.
	 */
	public void gotoLastSelectedMine()	{
		if(!selectedFirstMine) return;
		newStartPosition(lastSelectedX, lastSelectedY);
	}
	
	/**
	 * Passes the per-mine coordinate, ore and collapsed arrays to the mini map unchanged.
	 */
	public void updateMiniMap(Point[] mineCoords, int[] oreType, boolean[] isCollapsed)	{
		miniMap.update(mineCoords, oreType, isCollapsed);
	}
	
	/**
	 * Puts the extended settings in place of the add form inside addPanePanel. The tab component
	 * itself stays the same; only its content changes.
	 */
	public void openExtendedSettings()		{
		addPanePanel.remove(addNewMinePanel);
		addPanePanel.add(addExtendedSettingsPanel);
		tabbedPane.repaint();
	}
	
	/**
	 * Returns to the add form. The extended values stay in their controls, and addMine reads them
	 * from there.
	 */
	public void confirmExtendedSettings()	{
		addPanePanel.remove(addExtendedSettingsPanel);
		addPanePanel.add(addNewMinePanel);
		tabbedPane.repaint();
	}
	
	/**
	 * Same switch for the selected tab. updateSelectedPane and clearSelectedPane also remove
	 * selectedExtendedSettingsPanel, so a new selection never opens in this view.
	 */
	public void selectedOpenExtendedSettings(){
		selectedTabPanel.remove(selectedMinePanel);
		selectedTabPanel.add(selectedExtendedSettingsPanel);
		tabbedPane.repaint();
	}
	
	public void selectedConfirmExtendedSettings(){
		selectedTabPanel.remove(selectedExtendedSettingsPanel);
		selectedTabPanel.add(selectedMinePanel);
		tabbedPane.repaint();
	}
	
	/**
	 * Shows the yield filter view. The chosen yield mode is read only when changeDisplayedMines
	 * next runs.
	 */
	public void extendedFilterSettings(){
		filterPanePanel.remove(filterMinePanel);
		filterPanePanel.add(extendedFilterPanel);
		tabbedPane.repaint();
	}
	
	public void returnToFilterTab()	{
		filterPanePanel.remove(extendedFilterPanel);
		filterPanePanel.add(filterMinePanel);
		tabbedPane.repaint();
	}
	
	/**
	 * Handles a menu event by comparing its source, by identity, with each item from createMenu;
	 * the first match wins, and an unknown source does nothing. The toggle items are check box
	 * items whose state is already the new on/off value, so those branches add or remove an
	 * overlay from the layered pane and repaint.
	 */
	public void performMenuAction(Object source)	{	
		if(source == createMenu.getZoomTool())	{
			if(((JCheckBoxMenuItem)createMenu.getZoomTool()).getState())	{
				layeredPane.add(zoomPanel, JLayeredPane.MODAL_LAYER);
			} else	{
				layeredPane.remove(zoomPanel);
			}
			repaint();
		} else if(source == createMenu.getMousePositionTool())	{
			if(((JCheckBoxMenuItem)createMenu.getMousePositionTool()).getState())	{
				// With the mouse position box shown, the zoom bar sits at x = 195 beside it. When
				// the box is hidden, the bar moves 50 pixels right, to x = 245.
				zoomPanel.setLocation(195, 25);
				layeredPane.add(mousePositionPanel, JLayeredPane.MODAL_LAYER);
			} else	{
				zoomPanel.setLocation(245, 25);
				layeredPane.remove(mousePositionPanel);
			}
			repaint();
		} else if(source == createMenu.getMiniMapTool())	{
			if(((JCheckBoxMenuItem)createMenu.getMiniMapTool()).getState())	{
				layeredPane.add(miniMap, JLayeredPane.MODAL_LAYER);
			} else	{
				layeredPane.remove(miniMap);
			}
			repaint();
		} else if(source == createMenu.getOreSquares())	{
			map.showOreSquares(((JCheckBoxMenuItem)createMenu.getOreSquares()).getState());
		} else if(source == createMenu.getNewMPE())		{
			// SaveAndLoad is told first, then the map is emptied and the title is reset to the
			// application name.
			saveAndLoad.newFile();
			map.clear();
			setTitle(AppletName);
			repaint();
		} else if(source == createMenu.getSave())	{
			// Save and save-as pass Map's stored mines to SaveAndLoad. Loading works the other way
			// round, passing what loadFile returns to map.load.
			saveAndLoad.saveFile(map.getStoredMines());
		} else if(source == createMenu.getSaveAs())	{
			saveAndLoad.saveAs(map.getStoredMines());
		} else if(source == createMenu.getLoad())	{
			map.load(saveAndLoad.loadFile());
			repaint();
		} else if(source == createMenu.getOverlay())	{
			// Overlay passes overlayFile's result to map.overlayWithChart instead of map.load.
			map.overlayWithChart(saveAndLoad.overlayFile());
			repaint();
		} else if(source == createMenu.getInstructions())	{
			// The Instructions and VersionInfo objects are created here and no reference to them
			// is kept.
			new Instructions();
		} else if(source == createMenu.getVersionInfo())	{
			new VersionInfo();
		}
	}
}
