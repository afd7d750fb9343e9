/*
 * Routes action events from a TableContextMenu to one of three actions, chosen by comparing the
 * event source with three components obtained from that menu.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CalendarButtonDispatcher implements ActionListener
{
final TableContextMenu this$0;

CalendarButtonDispatcher(TableContextMenu tablecontextmenu)
{
	this$0 = tablecontextmenu;
}

 public void actionPerformed(ActionEvent actionevent) {
	// Sources are compared by identity, and an event from any other source does nothing.
	if ( actionevent.getSource()==TableContextMenu._access$2600(this$0)) {
			TableContextMenu._access$2700(this$0);
		} else if ( actionevent.getSource()==TableContextMenu._access$2800(this$0)) {
			TableContextMenu._access$2900(this$0);
		} else if ( actionevent.getSource()==TableContextMenu._access$3000(this$0)) {
			TableContextMenu._access$3100(this$0);
		} 
}
}
