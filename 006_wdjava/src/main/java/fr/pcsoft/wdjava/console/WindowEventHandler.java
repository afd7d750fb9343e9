/*
 * Closing the window runs ConsoleFrame.close, which saves settings and frees the frame; losing
 * activation hides the context menu.
 */
package fr.pcsoft.wdjava.console;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowEventHandler extends WindowAdapter {
	
	final ConsoleFrame frame;
	
	WindowEventHandler(ConsoleFrame consoleFrame) {
		this.frame = consoleFrame;
	}

	@Override
	public void windowClosing(WindowEvent windowEvent) {
		this.frame.close();
	}

	@Override
	public void windowDeactivated(WindowEvent windowEvent) {
		this.frame.popupMenu.setVisible(false);
	}
}
