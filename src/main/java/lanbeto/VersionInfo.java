package lanbeto;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Window showing the release notes. Its text must be edited by hand for each new version.
 */
public class VersionInfo extends JFrame {
	public static int pageWidth = 300, pageHeight = 420;
	private JPanel versionInfoPanel;
	private JTextArea textArea;
	
	public VersionInfo()
	{
		//Title and close functions
		setTitle("Version Info for MPE V 4.0");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// The frame is shown before its contents are added, so it is repainted at the end.
		setVisible(true);
		setResizable(false);
		
		//Create a panel to hold the version info
		versionInfoPanel = new JPanel();
		versionInfoPanel.setLayout(new BoxLayout(versionInfoPanel, BoxLayout.X_AXIS));
		versionInfoPanel.setSize( new Dimension(pageWidth,pageHeight));
		versionInfoPanel.setLocation(0, 0);
		
		//Build a text area for the version notes
		//Change here for new version release
		textArea = new JTextArea("This version (4.0) has the following new features compared to its predecessor:" +
				"\n\nA mini map that displays mines and enables you to go to any part of Egypt at the click of the mouse. " +
				"\n\nHave altered the mines so the borders dont overlap anymore making it easier to spot " +
				" fields of mines when zoomed out far. Added an option for classifying gem yields of mines under the " +
				"extended settings part of the add and selected tabs." +
				"\n\nSpecial thanks to:" +
				"\n\nRamira, Tolven and Sefa" +
				"\n\n" +
				"Their bug testing, suggestions and feedback have been an invalueable help when striving to improve this app :D" +
				" some of the features included are based on their ideas ;)"
				
				);
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		// The same maximum and minimum size keeps BoxLayout from resizing the text area.
		textArea.setMaximumSize(new Dimension(pageWidth,pageHeight));
		textArea.setMinimumSize(new Dimension(pageWidth,pageHeight));
		
		//Add the text area to the panel
		versionInfoPanel.add(textArea);
		
		//Add everything to frame
		add(versionInfoPanel);
		setSize(pageWidth, pageHeight);
		// Forces one paint of the contents added after the frame became visible.
		paintAll(getGraphics());
	}

}
