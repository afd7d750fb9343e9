/*
 * Opens the context menu at the pointer when the right button is released over the message list;
 * the handler is also attached to the scroll pane, whose events it ignores here.
 */
package fr.pcsoft.wdjava.console;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ListMouseHandler extends MouseAdapter {
  
	final ConsoleFrame frame;   

  ListMouseHandler(ConsoleFrame consoleFrame) {
	   this.frame = consoleFrame;
	  }

	  @Override
	  public void mouseReleased(MouseEvent mouseEvent) {
	  	if ((SwingUtilities.isRightMouseButton(mouseEvent)) && (mouseEvent.getComponent().equals(this.frame.messageList))) {
	  		this.frame.popupMenu.show(this.frame.messageList, mouseEvent.getX(), mouseEvent.getY());
	  	}
	  }
}
