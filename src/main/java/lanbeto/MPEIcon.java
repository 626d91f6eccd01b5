/*
 * Wraps an Image as a Swing Icon that is always drawn scaled to 12 by 12 pixels, whatever the
 * image's own size.
 */
package lanbeto;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;

public class MPEIcon implements Icon{
	
	private Image image;
	
	public MPEIcon(Image image) {
		this.image = image;
	}

	
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.drawImage(image, x, y, 12, 12, c);
	}

	@Override
	public int getIconHeight() {
		return 12;
	}

	@Override
	public int getIconWidth() {
		return 12;
	}

}
