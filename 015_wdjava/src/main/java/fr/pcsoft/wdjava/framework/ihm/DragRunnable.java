/*
 * Runnable that refreshes the owner's tooltip with the table's first, last and total element
 * indices, then moves it near the mouse event's position on screen.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class DragRunnable
    implements Runnable
{

    final MouseEvent event;
    final DragMotionListener dragListener;
    
    DragRunnable(DragMotionListener dragmotionlistener, MouseEvent mouseevent)
    {
        dragListener = dragmotionlistener;
        event = mouseevent;
    }

    public void run()
    {
        // Nothing happens when the owner has no tooltip.
        if(dragListener.owner.tooltip != null)
        {
            dragListener.owner.tooltip.setElementRange(dragListener.owner.table.getIndicePremierElement(), dragListener.owner.table.getIndiceDernierElement(), dragListener.owner.table.getNbTotalElement());
            Point point = event.getPoint();
            // Shifts the point 16 pixels right and down, so an event at (40,10) becomes (56,26) in
            // owner coordinates before conversion to screen coordinates.
            point.y += 16;
            point.x += 16;
            SwingUtilities.convertPointToScreen(point, dragListener.owner);
            dragListener.owner.tooltip.setLocation(point);
        }
    }
}
