/*
 * Passes each adjustment's new value straight to createGUI.zoom, so zooming follows the
 * adjustable's current position.
 */
package lanbeto;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class ZoomListener implements AdjustmentListener{
	private CreateGUI createGUI;

	public ZoomListener(CreateGUI createGUI)
	{
		this.createGUI = createGUI;
	}
	
	public void adjustmentValueChanged(AdjustmentEvent e) {
		createGUI.zoom(e.getValue());	
	}
}
