package lanbeto;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Keeps the text of a field at most maxChars characters long.
 * An insert or replace that would make it longer is refused.
 */
public class DocumentSizeFilter extends DocumentFilter {
	
	private int maxChars;
	
	public DocumentSizeFilter(int maxChars) {
		this.maxChars = maxChars;
	}
	
	// true if the field may hold this text
	protected boolean accepts(String text) {
		return text.length() <= maxChars;
	}
	
	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
		replace(fb, offset, 0, string, attr);
	}
	
	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		String oldText = fb.getDocument().getText(0, fb.getDocument().getLength());
		String newText = oldText.substring(0, offset) + (text == null ? "" : text) + oldText.substring(offset + length);
		if(accepts(newText)) {
			super.replace(fb, offset, length, text, attrs);
		}
	}
}
