/*
 * Base for the image-drawn scroll bar arrow buttons: it keeps the owning scroll bar UI and
 * installs a listener that tracks mouse rollover on the button.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import javax.swing.plaf.basic.BasicArrowButton;

abstract class AbstractArrowButton
    extends BasicArrowButton
{
    private final ImageScrollBarUI owner;

    public AbstractArrowButton(ImageScrollBarUI scrollBarUI, int direction)
    {
        super(direction);
        this.owner = scrollBarUI;
        addMouseListener(new RolloverMouseAdapter(this));
    }
}
