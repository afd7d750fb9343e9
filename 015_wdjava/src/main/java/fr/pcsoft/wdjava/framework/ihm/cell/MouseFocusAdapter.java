/*
 * A mouse press on the component this listener is attached to moves keyboard focus to the checkbox
 * editor's checkbox.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseFocusAdapter extends MouseAdapter {

    final CheckBoxCellEditor outer;

    MouseFocusAdapter(CheckBoxCellEditor editor)
    {
    	super();
    	outer = editor;
    }

    public void mousePressed(MouseEvent mouseevent)
    {
    	outer.checkBox.requestFocus();
    }
}
