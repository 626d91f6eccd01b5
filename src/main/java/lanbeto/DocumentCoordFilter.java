package lanbeto;

/**
 * Lets a coordinate field hold only a whole number:
 * digits, and one '-' only as the first character.
 */
public class DocumentCoordFilter extends DocumentSizeFilter {
	
	public DocumentCoordFilter(int maxChars) {
		super(maxChars);
	}
	
	@Override
	protected boolean accepts(String text) {
		return super.accepts(text) && text.matches("-?[0-9]*");
	}
}
