/*
 * Text caret that keeps DefaultCaret behavior but paints nothing, so it never shows.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Graphics;

import javax.swing.text.DefaultCaret;

final class InvisibleCaret extends DefaultCaret
{

    InvisibleCaret()
    {
        super();
    }

    @Override
    public void paint(Graphics g)
    {
    }
}
