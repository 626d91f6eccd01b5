package lanbeto;

/**
 * Lets a field hold only digits, such as the excavations per hour.
 */
public class DocumentExcavationsFilter extends DocumentSizeFilter {
	
	public DocumentExcavationsFilter(int maxChars) {
		super(maxChars);
	}
	
	@Override
	protected boolean accepts(String text) {
		return super.accepts(text) && text.matches("[0-9]*");
	}
}
