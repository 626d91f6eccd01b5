/*
 * Opens a fixed-size help window with a column of clickable topic labels on the left and a
 * read-only, word-wrapped text area on the right, inside a scroll pane whose vertical bar is
 * always shown. The constructor builds the whole layout and shows the frame, and each topic label
 * gets its own LinksListener holding a reference to this frame. updateTextArea looks up a label's
 * text in the links array and shows the article at the same index. The links and articles arrays
 * are therefore parallel and must keep the same order and length. Until a topic is picked, the
 * text area shows a short introductory prompt.
 */
package lanbeto;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class Instructions extends JFrame {
	
	/**
	 * Frame size in pixels, 400 by 600 by default. The constructor derives every other width and
	 * height from these two values. They are static and not final, and are only read when a frame
	 * is built, so changing them affects only frames created afterwards.
	 */
	public static int pageWidth = 400;
	public static int pageHeight = 600;
	/**
	 * Outer row panel that holds a left margin strut, the topic column and the text column, in
	 * that order.
	 */
	private JPanel instructionsPanel;
	private JPanel linksPanel;
	private JPanel scrollPanel;
	/**
	 * Topic labels shown top to bottom in the left column. Entry i must describe articles[i]:
	 * updateTextArea matches on the label text and uses the matched index into articles, so
	 * reordering one array without the other shows the wrong article.
	 */
	private JLabel[] links = {new JLabel("How to Navigate"),
										new JLabel("How to Add Mines"),
										new JLabel("How to Edit Mine Info"),
										new JLabel("How to Delete Mines"),
										new JLabel("How to Interpret Colour"),
										new JLabel("How to use the Filter"),
										new JLabel("How to View/Hide Tools"),
										new JLabel("How to Save/Load Files"),
										new JLabel("How to Overlay Charts"),
										new JLabel("How to Measure Things")};
	/**
	 * Article bodies, one per label in links and in the same order. Both arrays hold ten entries.
	 * Each article starts with its own heading line, because the text area has no separate title.
	 */
	private String[] articles = {"How to Navigate:\n\n"
										+"To move around the map, simply hold down the left or right mouse button and drag while on the map. As you move the mouse over the map you can see the corresponding coordinate location displayed in the field called “Mouse Position” in the upper right corner of the application.\n\n"
										+"You can also zoom in and out by pulling on the knob on the bar called “Zoom” on top of the map or by using the mouse wheel if your mouse has one."
										+"Using the mouse wheel zooms much slower though and is intended to be used when you’re zoomed in close for precision.\n\n"
										+"Finally there is an option to go to certain locations quickly by using the options in the Go To section of the menu bar. There you can choose to go to the latest mine you added or selected or a coordinate of your choice. Doing so will make that coordinate or mine show up in the centre of the screen at the current zoom depth. If you go to a position close to the edges of the map it might not be dead centre though but you should be able see the position you are looking for anyway.\n\n"
										+"If you choose “Go To Last Added Mine” it will do so if you have added a mine to the map (otherwise nothing will happen). It will go to the position of the last mine you added to the map regardless if you have deleted it from the map or if that mine cannot be seen due to the filter setting you have chosen. The same things apply to the “Go To Last Selection” option.\n\n"
										+"Latest addition with regards to navigation is the mini map in the south east corner of the screen. Simply click on it to go to the corresponding position on the large map",
										"How to Add Mines:\n\n"
										+"To add a mine, first select the \"Add Mine\" tab by clicking on it or pressing Alt+a."
										+"The first thing you can enter is a general description of the mine."
										+"It is optional and can be up to 250 characters long.\n\n"
										+"Next thing is the name of the owner of the mine, it may contain at most 25 characters and is also optional. After this you can specify if the mine is useable by non-owners and if so, what percentage befalls the owner and how many excavations per hour they may do. The default setting is set to not useable by non-owners.\n\n"
										+"Then you must enter the mines coordinate, this is mandatory and you cannot add a new mine without specifying the location. Choosing an ore type for the mine is also mandatory unless the mine is collapsed, the gem type however is optional. The last option you can set is whether the mine is collapsed or not, if you set it as collapsed you don't have to enter an ore type. When you have filled in the required info (coordinates and oretype/collapsed mine) you can click on the \"Add New Mine\" button to add the mine to the map.",
										"How to Edit Mine Info:\n\n"
										+"To edit the info of a mine, first select it by clicking on its visual representation on the map, if you cannot see the mine you want to edit you might have to reset the filter settings so it becomes visible (see How to Filter Mines). when selected the mine is surrounded by a red border, you should then select the \"Selected Mine\" tab by clicking on it or pressing Alt+s. \n\n"
										+"There you can see all the info about the mine in question, to edit this info, click the \"Edit\" button. You are now free to edit the info as you please, when the required info is filled in and legal you can press the \"Save Changes\" button to apply the changes to the mine. ",
										"How to Delete Mines:\n\n"
										+"To delete a mine you first need to select it by clicking on its visual representation on the map, if you cannot see the mine you want to delete you might have to reset the filter settings so it becomes visible (see How to Filter Mines). when selected the mine is surrounded by a red border, you should then select the \"Selected Mine\" tab by clicking on it or pressing Alt+s. \n\n"
										+"Now you can remove the mine by clicking on the \"Delete\" button and confirming the deletion by clicking the \"Yes\" button.",
										"How to Interpret the Colour Code:\n\n"
										+"To see which Colour code represent which mine, select the \"Colour Code Info\" tab by clicking on it or pressing Alt+c. \n\n"
										+"Here you can see which ore type is represented by which Colour combination square. The colors for each ore type is the colors of the gems inside a mine containing that ore in-game. So if you are unsure of which ore a mine contains in-game you can use this Colour code info as a tool to figure out which one it is as well. \n\n"
										+"You can also see the Colour code for gems here, gems are only displayed on the map when you have zoomed in pretty close on a mine to avoid clutter. If a mine has \"Unknown\" or \"Not Selected\" selected for its gem type no gem Colour code will displayed. \n\n"
										+"Ore squares (the field surrounding a mine in which it will interfere with other mines) are outlined in magenta around the mines when you zoom in far enough to see them. The ore square markers can be turned on and off in the view section of the menu.",
										"How to use the Filter:\n\n"
										+"To use the filter, first select the \"Filter Mines\" tab by clicking on it or pressing Alt+m. You can filter which mines to be displayed on the map by three factors, namely ore type, gem type and whether they are collapsed or not. \n\n"
										+"If you only want to see mines containing certain ores and gems then chose these in the checkboxes and deselect those you are not interested in. Then make sure that the \"or\" radio button is selected and click the \"Confirm Choice\" button. This will display the union of the ore/gem combinations you selected e.g. if you chose Iron and Ruby, mines containing Iron and Ruby will be displayed as well as mines containing Iron and any other gem and Ruby and any other ore.\n\n"
										+"If you want to display all mines containing a combination of certain ores and gems, chose these and the \"and\" radio button and click the \"Confirm Choice\" button. This will display the intersection e.g. if you chose Iron and Ruby, mines containing Iron and Ruby will be displayed but not Iron and Diamond or Ruby and Lead. \n\n"
										+"Finally you can chose whether to display collapsed mines or not by selecting/deselecting the \"Display Collapsed Mines\" checkbox.\n\n"
										+"The latest addition to the filter is based on an idea of Marla's, she recogniced that the gem yield from different mines varies greatly. So if you go into the extended settings and classify how good a mine is for getting gems either when adding a new mine or later by editing it under the selected tab you can use that data to filter the mines after its gem yield. If you click the \"More..\" button in the filter tab you can choose to filter the mines so that you only see mines that have a certain classification for gem yield or mines that are equal to or better than the specified quality.",
										"How to View/Hide Tools:\n\n"
										+"Parts of the interface can be hidden for a better view of the map or to reduce clutter when you got many mines plotted. To do this, go to the View section of the menu by clicking on it or pressing Alt+v. Here you can chose whether to display the zoom bar and/or the mouse position panel. If you hide the mouse position panel without hiding the zoom bar the latter will be displayed in the top centre of the map, don't be alarmed by this though, its not a bug, I just find it more aesthetically  pleasing that way ;) \n\n"
										+"You can also choose whether to display the ore squares when zoomed in or not, if you want a less cluttered map it could help to hide these."
										+"In addition the mini map can be hidden, that can be good in order to see things in the south east corner of the map without interference",
										"How to Save/Load Files:\n\n"
										+"To save the mine chart you are working on go to the File section of the menu by clicking on it or pressing Alt+f. Chose Save to save changes to the chart you are currently working on. If you haven't saved the chart before you will get to choose a file name for your chart and where to store it. If you want save your Chart as a new file chose Save As and you will get to do so.\n\n"
										+"To load a file, chose load and pick one from the file chooser, the chart you are currently working on will be replaced with the one you loaded. \n\n"
										+"Don't forget to save your work every now and then cause there is no auto save function in this application, if you quit without saving your work is lost.",
										"How to Overlay Charts:\n\n"
										+"If you wish to overlay the chart you are currently working on with another chart, go to the File section of the menu by clicking on it or pressing Alt+f and chose Overlay. When doing so you will get to choose which file to overlay your current one with. Upon doing this all the Mines of that file will be inserted in your current file, this means that mines could overlap if you're unlucky. Its a nice way to combine two maps though in order to make a larger one.\n\n"
										+"If you don't want to overwrite your old file with the result after overlay remember to chose Save As when saving and not Save!",
										"How to Measure Things\n\n"
										+"You are most likely already familiar with this subject ;) but there is a tool in the app that could be helpful when you want to do this. Its called the \"Distance Tool\" and can be accessed by right clicking anywhere on the map or thru the menu. \n\n"
										+"Using it on the map is really easy and straight forward, right click once and a dot appears on the map. Move the cursor and a line is drawn between the cursor and the dot. A circle is also drawn with the dot as its center and the cursor at the edge of it. This circle can be helpful in order to estimate where mines that appears in circular patterns should be. \n\n"
										+"If you right click a second time the circle becomes fixed at its current size and position. A third right click will make it disappear and a fourth will start the process over again, starting with a dot etc. \n\n"
										+"To get detailed information about the circle regarding the location of the dot (start point) and the end of the line (end point) as well as the distance between these points and the absolute distance between them in X and Y coords select the \"Distance Tool\" tab. Here you can also edit the circle by typing in data for better accuracy. To alter the settings of the tool click the associated button. After doing so you can type in the position of the dot and decide weather to measure distance to another dot or to draw a circle at a certain distance from it.\n\n"
										+"Not the most amazing thing in the world perhaps but it can come in handy if you want to measure distance between any two points fast or if you want to see all mines at a certain distance from a coordinate."};			
	/**
	 * Scroll pane wrapping textArea. textArea is the single shared view that every topic selection
	 * overwrites.
	 */
	private JScrollPane scrollPane;
	private JTextArea textArea;
	
	public Instructions() {
		setTitle("Instructions for MPE V 4.0");
		// Closing the window disposes only this frame, so the rest of the application keeps
		// running.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// The frame is made visible before any components are added. The paintAll call at the end
		// of the constructor paints the finished layout.
		setVisible(true);
		setResizable(false);
		instructionsPanel = new JPanel();
		// Lays children out left to right: a 10 px strut, the topic column, then the text column.
		instructionsPanel.setLayout(new BoxLayout(instructionsPanel, BoxLayout.X_AXIS));
		instructionsPanel.setSize(new Dimension(pageWidth, pageHeight));
		linksPanel = new JPanel();
		linksPanel.setLayout(new BoxLayout(linksPanel, BoxLayout.Y_AXIS));
		// The topic column is capped at 130 px wide and pageHeight - 40 tall (560 with the
		// defaults). BoxLayout respects the maximum size, so the column does not stretch to fill
		// the row.
		linksPanel.setSize(new Dimension(130,pageHeight-40));
		linksPanel.setMaximumSize(new Dimension(130, pageHeight-40));
		// Struts give 10 px of space above the "Topics:" heading and between it and the first
		// link.
		linksPanel.add(Box.createVerticalStrut(10));
		linksPanel.add(new JLabel("Topics:"));
		linksPanel.add(Box.createVerticalStrut(10));
		for(int i = 0; i < links.length; i++) {
			// Equal minimum and maximum sizes pin each topic label to 140 by 20 px, so every row
			// in the column has the same height.
			links[i].setMinimumSize(new Dimension(140, 20));
			links[i].setMaximumSize(new Dimension(140, 20));
			// Each label gets its own listener instance, all pointing back at this frame.
			links[i].addMouseListener(new LinksListener(this));
			linksPanel.add(links[i]);
		}
		linksPanel.add(Box.createVerticalStrut(10));
		instructionsPanel.add(Box.createHorizontalStrut(10));
		instructionsPanel.add(linksPanel);
		// Placeholder text shown until a topic is chosen. updateTextArea replaces it with a whole
		// article.
		textArea = new JTextArea("Instructions:\n\n"
			+"Here you can read about the various features of the MPE application, " 
			+"click on the links to the left to chose a topic.");
		textArea.setEditable(false);
		// Wrapping at word boundaries keeps long article paragraphs inside the fixed width, so no
		// horizontal scroll bar is needed.
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		// The text column is pageWidth - 150 wide, 250 px with the defaults. Together with the 10
		// px strut and the 130 px topic column, the row totals 390 of the 400 px frame.
		textArea.setMaximumSize(new Dimension(pageWidth-150, pageHeight));
		textArea.setMinimumSize(new Dimension(pageWidth-150, pageHeight));
		scrollPane = new JScrollPane(textArea);
		// The vertical scroll bar is always shown, so the usable text width does not shift when a
		// long article replaces a short one.
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		// The scroll pane is fixed at 250 by 580 px with the defaults. The 10 px struts above and
		// below it bring the column to the full 600 px page height.
		scrollPane.setMinimumSize(new Dimension(pageWidth-150, pageHeight - 20));
		scrollPane.setMaximumSize(new Dimension(pageWidth-150, pageHeight - 20));
		scrollPanel = new JPanel();
		scrollPanel.setLayout(new BoxLayout(scrollPanel, BoxLayout.Y_AXIS));
		scrollPanel.add(Box.createVerticalStrut(10));		
		scrollPanel.add(scrollPane);
		scrollPanel.add(Box.createVerticalStrut(10));
		instructionsPanel.add(scrollPanel);
		instructionsPanel.setLocation(0, 0);
		getContentPane().add(instructionsPanel);
		// Sets the outer frame to pageWidth by pageHeight. This size includes the window
		// decorations.
		setSize(pageWidth, pageHeight);
		// Forces an immediate paint of the now-filled content, since the frame was already visible
		// before anything was added.
		paintAll(getGraphics());
	}
	
	/**
	 * Shows the article whose index matches the label with exactly this text. Every label is
	 * checked. If nothing matches, the current text stays. If two labels shared the same text, the
	 * later one's article would be the one left showing.
	 */
	public void updateTextArea(String labelString) {
		for(int i = 0; i < links.length; i++) {
			if(links[i].getText().equals(labelString)) {
				textArea.setText(articles[i]);
				// Moves the caret back to the start, so the scroll pane shows the article's
				// heading rather than following the caret down the replaced text.
				textArea.setCaretPosition(0);
			}
		}
	}

}
