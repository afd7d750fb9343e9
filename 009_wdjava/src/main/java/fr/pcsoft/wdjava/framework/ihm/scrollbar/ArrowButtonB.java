/*
 * Vertical counterpart of the horizontal image button: background and arrow come from the owner's
 * sprite sheet, picked by button state and by whether the arrow points south.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

class ArrowButtonB
    extends AbstractArrowButton
{
    private final ImageScrollBarUIVariantB owner3;

    public ArrowButtonB(ImageScrollBarUIVariantB owner, int direction)
    {
        super(owner, direction);
        owner3 = owner;
    }

    /**
     * Dessine le fond puis la flèche du bouton à partir des images de la planche.
     */
    @Override
    public void paint(Graphics graphics)
    {

        int state = 0;
        if (!isEnabled())
        {
            state = 3;
        }
        else if (getModel().isSelected() || getModel().isArmed())
        {
            state = 1;
        }
        else if (getModel().isRollover())
        {
            state = 2;
        }

        // Backgrounds sit in 15 pixel columns per state, with the south row at y 80; a pressed
        // south button reads its background at (15, 80).
        int y = 0;

        if (direction == SOUTH)
        {
            y = 80;
        }
        BufferedImage image = ImageTools.copySubimage(owner3.spriteSheet, 15 * state, y, 15, 16);
        // The background spans the track width and the button height.
        ImageTools.drawNineSlice((Graphics2D) graphics, image, ImageScrollBarUI.NO_INSETS, (int) ImageScrollBarUIVariantB.getTrackRect(owner3).getWidth(),
                getHeight(), 4, 4, 8, 8);

        image.flush();

        int x = 10 * state;
        y = 98;

        if (direction == SOUTH)
        {
            y = 120;
        }

        // Arrows are 10 by 6 cells at y 98, or y 120 for south, centred in the button.
        image = ImageTools.copySubimage(owner3.spriteSheet, x, y, 10, 6);

        graphics.drawImage(image, (getWidth() - 10) / 2, (getHeight() - 6) / 2, null);

        image.flush(); // Release native resources.
    }
}
