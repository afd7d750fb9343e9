/*
 * List whose preferred size falls back to 0 x 0 when the Swing computation throws an out-of-bounds
 * or null-pointer exception, so layout can continue.
 */
package fr.pcsoft.wdjava.console;

import java.awt.Dimension;

import javax.swing.JList;

class SafeJList extends JList {
	
	final ConsoleFrame frame;
	
	SafeJList(ConsoleFrame consoleFrame) {
		this.frame = consoleFrame;
	}
	
	@Override
	public Dimension getPreferredSize() {
		try {
			return super.getPreferredSize();
		} 
		catch (ArrayIndexOutOfBoundsException e) {
			return new Dimension(0, 0);
		} 
		catch (NullPointerException e2) {
			return new Dimension(0, 0);
		}
	}
}
