/*
 * Forwards a mouse event received by the table to a component inside it, as a Runnable run later:
 * it focuses the component, then clicks it if it is a button, or else redispatches the event.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

class DispatchMouseEventRunnable implements Runnable {

    final WDTable      table;
    final Component    comp;
    final MouseEvent   evt;

    DispatchMouseEventRunnable( WDTable table, Component comp, MouseEvent evt ) {
        this.table = table;
        this.comp = comp;
        this.evt = evt;
    }

    public void run() {
        // Nothing happens once the table's JTable has been cleared to null.
        if( this.table.jTable != null ) {
            this.comp.requestFocusInWindow();
            if( this.comp instanceof AbstractButton ) {
                ( ( AbstractButton ) this.comp ).doClick();
            } else {
                // The event's coordinates are relative to the JTable, so they are converted into
                // the component's space before dispatch.
                final MouseEvent newEvt = SwingUtilities.convertMouseEvent( this.table.jTable, this.evt, this.comp );
                this.comp.dispatchEvent( newEvt );
            }
        }
    }

}
