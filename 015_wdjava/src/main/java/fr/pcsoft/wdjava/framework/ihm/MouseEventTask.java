/*
 * Runnable that, while a cell editor is active on the list's table, finds the editor component for
 * the mouse event and forwards the event to it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

class MouseEventTask implements Runnable {

	final MouseEvent event;
	final RepeteeList list;

	MouseEventTask( RepeteeList p_list, MouseEvent p_event ){
		list = p_list;
		event = p_event;
	}

	public void run(){
		if( list.table.activeEditor != null ){
			list.findEditorComponent( event );
			list.dispatchToEditor( event );
		}
	}

}
