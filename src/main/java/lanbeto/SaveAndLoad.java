package lanbeto;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class SaveAndLoad {
	private String description, owner, line, check;
	// Set true once a save file has been chosen or loaded, cleared upon new
	// file. Used to indicate if filename is set
	private boolean chooseSaveFile;
	// User clicked cancel load
	private boolean cancelLoad,
	// User clicked cancel save
			cancelSave,
			// Denotes if currently reading description
			isDescription,
			// Collapsed mine
			collapsed,
			// Older version
			olderVersion,
			// Mine line holds a malformed number
			malformed,
			// Usable by Everyone or just by owner
			usableByNonOwners,
			// Overlaying loaded file on current one
			overlay;
	private CreateGUI createGUI;
	// Mines stored in Main Mine Storage
	private Vector storedMines,
	// Mines created while loading mine file
			loadMines;
	private JFileChooser chooser;
	// Save and Load file
	private File saveFile, loadFile;
	private PrintWriter out;
	// Loading files
	private StringTokenizer st;
	private int result, response,
	// X Coordinate
			x,
			// Y Coordinate
			y,
			// Gem type
			gem,
			// Gem yield
			gemYield,
			// Mine ore
			ore,
			// Ownership percentage
			ownerPercentage,
			// Excavations Per Hour
			excavationsPerHour;
	private double versionNumber;

	public SaveAndLoad(CreateGUI createGUI) {
		this.createGUI = createGUI;

		// Build file chooser
		chooser = new JFileChooser();

		// Allow the file chooser to only show MPE .txt files
		chooser.addChoosableFileFilter(new MPEFileFilter());
		chooser.setAcceptAllFileFilterUsed(false);

		// Do not allow multiple selections or selecting directories
		chooser.setMultiSelectionEnabled(false);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// Create a vector to store mines for loading
		loadMines = new Vector();
	}

	// Prepare to create a new file
	public void newFile() {
		chooseSaveFile = false;
	}

	// Save a file
	public void saveFile(Vector storedMines) {
		this.storedMines = storedMines;
		cancelSave = false;

		// If user has not already chosen a save file, make them
		if (!chooseSaveFile)
			chooseSaveFile();

		// If user did not cancel saving, then write file
		if (!cancelSave) {
			writeFile();
		}
	}

	// Save as
	public void saveAs(Vector storedMines) {
		this.storedMines = storedMines;

		chooseSaveFile();
		if (!cancelSave)
			writeFile();
	}

	// Load a save file
	public Vector loadFile() {
		chooseLoadFile();

		// Make sure user did not cancel loading a file
		if (cancelLoad)
			return null;

		try {
			// Open a stream to load the file
			FileInputStream fis = new FileInputStream(loadFile);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));

			// Clear out loadMines vector
			loadMines.clear();

			// If not overlaying a file, then make this the save file
			if (!overlay) {
				saveFile = loadFile;
				chooseSaveFile = true;
			}

			// Check for load file version, if provided

			try {
				line = br.readLine();
				// A header looks like "Version 4.0"; the number starts at index 8, giving 4.0. A
				// file with no header is read as an older version.
				if (line != null && line.substring(0, 7).equals("Version")) {
					versionNumber = Double.parseDouble(line.substring(8));

					olderVersion = false;

					// The header is used up here, so the loop below starts on the first mine line.
					line = br.readLine();
				} else {
					olderVersion = true;
					versionNumber = 0;
				}

			} catch (IOException ie) {
			}

			// Set default values for mine components
			collapsed = false;
			usableByNonOwners = false;
			ownerPercentage = 0;
			excavationsPerHour = 1;
			gemYield = 2;

			// Read the file line by line
			while (line != null) {
				// Separate the values by x's
				st = new StringTokenizer(line, "x");
				malformed = false;

				// Token order must match writeFile: collapsed, usable, x, y, ore, gem, gemYield,
				// ownerPercentage, excavationsPerHour, owner, description, </description>.
				if (!olderVersion)
					collapsed = Boolean.parseBoolean(st.nextToken());

				if (versionNumber >= 3.0)
					usableByNonOwners = Boolean.parseBoolean(st.nextToken());

				// Load string tokens to the right values
				try {
					x = Integer.parseInt(st.nextToken());
					y = Integer.parseInt(st.nextToken());
					ore = Integer.parseInt(st.nextToken());
					gem = Integer.parseInt(st.nextToken());

					// Fix x coordinate if loading an older version
					if (olderVersion && x > 12)
						x++;

					if (versionNumber >= 4.0)
						gemYield = Integer.parseInt(st.nextToken());

					if (versionNumber >= 3.0) {
						ownerPercentage = Integer.parseInt(st.nextToken());
						excavationsPerHour = Integer.parseInt(st.nextToken());
					}
				} catch (NumberFormatException nfe) {
					// the values are not all read, so the mine is left out
					malformed = true;
				}

				// Replace dash with no owner
				owner = st.nextToken();
				if (owner.equals("-"))
					owner = "";
				owner = owner.replaceAll("@star@", "x");

				// Replace dash with no description
				description = st.nextToken();
				if (description.equals("-"))
					description = "";

				// Get additional lines of the description
				isDescription = !st.hasMoreTokens();

				try {
					line = br.readLine();
				} catch (IOException ie) {
				}

				// Read the rest of the description
				while (isDescription && line != null) {
					// Split the line by x's
					st = new StringTokenizer(line, "x");

					// If there are more tokens, record this line as part of
					// description
					if (st.hasMoreTokens()) {
						// Only the first token is description text. A second token is the closing
						// </description>.
						check = st.nextToken();
						description += "\n" + check;
					}

					// Otherwise this was a blank line of the description
					else
						description += "\n";

					// A trailing </description> token ends the description
					if (st.hasMoreTokens())
						isDescription = false;

					try {
						line = br.readLine();
					} catch (IOException ie) {
					}

				}

				// Unescape only after all description lines are joined.
				description = description.replaceAll("@star@", "x");

				// Create mine and add it
				if (!malformed)
					loadMines.add(new Mine(description, owner, usableByNonOwners,
						ownerPercentage, excavationsPerHour, x, y, ore, gem,
						gemYield, collapsed));
			}

			try {
				br.close();
			} catch (IOException ie) {
			}

		} catch (FileNotFoundException fe) {
			System.err.println(fe);
			return null;
		}

		// Set window title to show current save file
		if (!overlay)
			createGUI.setTitle(CreateGUI.AppletName + " - " + loadFile.getName());

		// The same vector is returned on every load and cleared by the next one, so an earlier
		// result is emptied.
		return loadMines;
	}

	// Return overlayingVector
	public Vector overlayFile() {
		// The overlay flag is set only for this call. It keeps loadFile from replacing the save
		// file or the window title.
		overlay = true;
		Vector returnVector = loadFile();
		overlay = false;

		return returnVector;
	}

	// Helper function to get save file
	public void chooseSaveFile() {
		chooser.setDialogTitle("Choose or type a .txt to save your mine patterns in");

		// Set current directory
		try {
			// The dialog opens in the working directory each time.
			File f = new File(new File(".").getCanonicalPath());
			chooser.setCurrentDirectory(f);
		} catch (IOException ie) {
		}

		cancelSave = false;
		result = chooser.showSaveDialog(createGUI);
		switch (result) {
		// If user clicks cancel
		case JFileChooser.CANCEL_OPTION:
			cancelSave = true;
			return;

		// If user clicks approve, see if valid filename
		case JFileChooser.APPROVE_OPTION:
			saveFile = chooser.getSelectedFile();

			// if no extension is given, use .txt
			if (getExtension(saveFile) == null) {
				try {
					saveFile = new File(saveFile.getCanonicalPath() + ".txt");
					chooseSaveFile = true;
					break;
				} catch (IOException ex) {
				}
			}
			// If extension is something other than .txt, then cancel save
			if (getExtension(saveFile).compareTo("txt") != 0) {
				cancelSave = true;
				chooseSaveFile = false;
				return;
			}

			chooseSaveFile = true;

			break;

		// If clicks on the X
		case JFileChooser.ERROR_OPTION:
			cancelSave = true;
			return;

		}

		// See if choosen file already exist
		if (saveFile.exists()) {
			response = JOptionPane.showConfirmDialog(null,
					"Overwrite existing file?", "Confirm Overwrite",
					JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE);

			// If user stops the overwrite, cancel the save so they can choose
			// a different filename
			if (response != JOptionPane.OK_OPTION) {
				// Clearing chooseSaveFile makes the next Save ask for a filename again.
				cancelSave = true;
				chooseSaveFile = false;
				return;
			}
		}

	}

	// Helper function to get load file
	public void chooseLoadFile() {

		cancelLoad = false;

		if (overlay)
			chooser.setDialogTitle("Choose or type a .txt file to overlay current file with");
		else
			chooser.setDialogTitle("Choose or type a .txt file to load");

		// Set current directory
		try {
			File f = new File(new File(".").getCanonicalPath());
			chooser.setCurrentDirectory(f);
		} catch (IOException ie) {
		}

		result = chooser.showOpenDialog(createGUI);

		switch (result) {
		// If user clicks cancel
		case JFileChooser.CANCEL_OPTION:
			cancelLoad = true;
			return;

		// If user clicks approve, see if valid filename
		case JFileChooser.APPROVE_OPTION:
			loadFile = chooser.getSelectedFile();

			// Cancel unless the file has an extension and exists
			if (getExtension(loadFile) == null || !loadFile.exists()) {
				cancelLoad = true;
				break;
			}

			break;

		// If user clicks on the X
		case JFileChooser.ERROR_OPTION:
			cancelLoad = true;
			return;
		}

	}

	// Outputs the current MPE file
	public void writeFile() {
		try {
			out = new PrintWriter(new BufferedWriter(new FileWriter(saveFile)));

			// Always writes version 4.0, so the loader reads every field.
			out.println("Version 4.0");

			// Go through each element of the stored vector
			for (int i = 0; i < storedMines.size(); i++) {
				// Get mine's attributes
				x = (int) ((Mine) storedMines.elementAt(i)).getMineCoordinate()
						.getX();
				y = (int) ((Mine) storedMines.elementAt(i)).getMineCoordinate()
						.getY();
				ore = ((Mine) storedMines.elementAt(i)).getOre();
				gem = ((Mine) storedMines.elementAt(i)).getGem();
				gemYield = ((Mine) storedMines.elementAt(i)).getGemYield();
				ownerPercentage = ((Mine) storedMines.elementAt(i))
						.getOwnerPercentage();
				excavationsPerHour = ((Mine) storedMines.elementAt(i))
						.getExcavationsPerHour();
				owner = ((Mine) storedMines.elementAt(i)).getOwner();
				description = ((Mine) storedMines.elementAt(i)).getDescription();
				collapsed = ((Mine) storedMines.elementAt(i)).isCollapsed();
				usableByNonOwners = ((Mine) storedMines.elementAt(i))
						.isUsableByNonOwners();

				// Escaping comes before the "-" check, since 'x' is the field separator.
				owner = owner.replaceAll("x", "@star@");

				if (owner.length() == 0)
					owner = "-";

				description = description.replaceAll("x", "@star@");

				if (description.length() == 0)
					description = "-";

				// output values, seperate with x
				out.println("x" + collapsed + "x" + usableByNonOwners + "x" + x
						+ "x" + y + "x" + ore + "x" + gem + "x" + gemYield
						+ "x" + ownerPercentage + "x" + excavationsPerHour
						+ "x" + owner + "x" + description + "x" + "</description>"
						+ "x");
			}

			out.flush();
			out.close();

		} catch (IOException ie) {
			JOptionPane.showMessageDialog(createGUI, "Could not save to " + saveFile.getName(),
					"Save Failed", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Set window title to show current save file
		createGUI.setTitle(CreateGUI.AppletName + " - " + saveFile.getName());
	}

	// Gives the extension of the given file, return null if none
	public String getExtension(File f) {
		String ext = null;
		String s = f.getName();
		int i = s.lastIndexOf('.');

		// i > 0 rejects names that start with a dot, and a trailing dot gives null. For example,
		// "mines.TXT" gives "txt".
		if (i > 0 && i < s.length() - 1)
			ext = s.substring(i + 1).toLowerCase();

		return ext;
	}
}
