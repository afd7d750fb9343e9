/*
 * Copies the console frame's position and size into its stored geometry fields whenever the window
 * moves or is resized, but only while keepGeometry is set, so saveSettings writes the latest
 * bounds.
 */
package fr.pcsoft.wdjava.console;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentSizeTracker extends ComponentAdapter {

	final ConsoleFrame frame;

  ComponentSizeTracker(ConsoleFrame consoleFrame) {
	  this.frame = consoleFrame;
	}

	@Override
	public void componentMoved(ComponentEvent componentEvent) {
		if (this.frame.keepGeometry) {
			this.frame.posX = this.frame.getX();
			this.frame.posY = this.frame.getY();
		}
	}

	@Override
	public void componentResized(ComponentEvent componentEvent) {
		if (this.frame.keepGeometry) {
			this.frame.width = this.frame.getWidth();
			this.frame.height = this.frame.getHeight();
		}
	}
}
