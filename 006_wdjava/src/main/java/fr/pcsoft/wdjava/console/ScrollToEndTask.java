/*
 * Runs on the event thread after each message: scrolls to the left edge and the last row, then
 * lets the window take focus; a released frame or a thrown exception ends it quietly.
 */
package fr.pcsoft.wdjava.console;

class ScrollToEndTask implements Runnable {

	final ConsoleFrame frame;
	
	ScrollToEndTask(ConsoleFrame consoleFrame) {
		this.frame = consoleFrame;
	}

	@Override
	public void run() {
		if (this.frame.scrollPane != null) {
			try {
				this.frame.scrollPane.getHorizontalScrollBar().setValue(0);
				this.frame.scrollPane.getVerticalScrollBar().setValue(this.frame.scrollPane.getVerticalScrollBar().getMaximum());
				this.frame.setFocusableWindowState(true);
				return;
			} 
			catch (ArrayIndexOutOfBoundsException ignored) {
				return;
			} 
			catch (NullPointerException ignored) {
				return;
			}
		}
	}
}
