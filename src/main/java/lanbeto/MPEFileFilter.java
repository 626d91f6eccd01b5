package lanbeto;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Lets the file chooser show only folders and .txt files.
 */
public class MPEFileFilter extends FileFilter {
	
	@Override
	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".txt");
	}
	
	@Override
	public String getDescription() {
		return "MPE charts (*.txt)";
	}
}
