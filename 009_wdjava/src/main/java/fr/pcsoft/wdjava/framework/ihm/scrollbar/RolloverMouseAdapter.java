/*
 * Mirrors mouse entry and exit into the arrow button's model rollover flag, which the image
 * buttons' paint methods read to pick their rollover images.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RolloverMouseAdapter extends MouseAdapter
{
    private final AbstractArrowButton arrowButton;

    RolloverMouseAdapter(AbstractArrowButton button)
    {
        arrowButton = button;
    }

    public void mouseEntered(MouseEvent e)
    {
        arrowButton.getModel().setRollover(true);
    }

    public void mouseExited(MouseEvent e)
    {
        arrowButton.getModel().setRollover(false);
    }
}
