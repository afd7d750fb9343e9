/*
 * Paints a horizontal scroll bar arrow button from sub-images of the owner's sprite sheet,
 * choosing a background and an arrow image by button state and by whether the arrow points east.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

class ArrowButtonA
    extends AbstractArrowButton
{
    private final ImageScrollBarUIVariantA owner2;

    public ArrowButtonA(ImageScrollBarUIVariantA imageScrollBarUI, int direction)
    {
        super(imageScrollBarUI, direction);
        owner2 = imageScrollBarUI;
    }

    /**
     * Dessine le fond puis la flèche du bouton à partir des images de la planche.
     */
    @Override
    public void paint(Graphics graphics)
    {

        // State index: 0 normal, 1 pressed, 2 rollover, 3 disabled; disabled wins over pressed,
        // which wins over rollover, and the index selects a column of the sheet.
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

        // Background strips for each state start 96 pixels apart, with the east image 80 further
        // in, so a rollover east button reads at x = 192 + 80 = 272.
        int x = 96 * state;

        if (direction == EAST)
        {
            x += 80;
        }
        BufferedImage image = ImageTools.copySubimage(owner2.spriteSheet, x, 0, 16, 15);
        // The background is stretched to the button width and to the track height, not the button
        // height.
        ImageTools.drawNineSlice((Graphics2D) graphics, image, ImageScrollBarUI.NO_INSETS, getWidth(), (int) ImageScrollBarUIVariantA.getTrackRect(owner2).getHeight(),
                8, 8, 4, 4);

        image.flush();

        // Arrows lie in 10 pixel cells, one per state, at y 15, or at y 35 for east.
        x = 10 * state;
        int y = 15;

        if (direction == EAST)
        {
            y = 35;
        }

        image = ImageTools.copySubimage(owner2.spriteSheet, x, y, 10, 10);

        // Centred; on a 16 pixel wide button the arrow starts at x = (16 - 10) / 2 = 3.
        graphics.drawImage(image, (getWidth() - 10) / 2, (getHeight() - 10) / 2, null);

        image.flush(); // Release native resources.
    }
}
