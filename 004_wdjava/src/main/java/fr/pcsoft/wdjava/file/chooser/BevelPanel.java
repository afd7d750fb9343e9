/*
 * Panel that paints a diagonal resize grip over its bottom-right corner after its children are
 * drawn, and keeps a reference to its owning file chooser panel.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class BevelPanel extends JPanel {
    final FileChooserPanel owner;

    BevelPanel(FileChooserPanel panel, LayoutManager lm) {
        super(lm);
       owner = panel;
    }

    // draws a resize grip in the bottom-right corner
    public void paintChildren(Graphics g) {
        // Children are painted first so the grip lines land on top of them.
        super.paintChildren(g);
        int w = getWidth();
        int h = getHeight();

        Color oldColor = g.getColor();

        // Each white line at 12, 8 or 4 pixels from the corner is followed by two gray lines one
        // and two pixels closer, e.g. 11 and 10, giving three bevelled ridges.
        g.setColor(Color.white);
        g.drawLine(w, h - 12, w - 12, h);
        g.drawLine(w, h - 8, w - 8, h);
        g.drawLine(w, h - 4, w - 4, h);

        g.setColor(new Color(128, 128, 128));
        g.drawLine(w, h - 11, w - 11, h);
        g.drawLine(w, h - 10, w - 10, h);
        g.drawLine(w, h - 7, w - 7, h);
        g.drawLine(w, h - 6, w - 6, h);
        g.drawLine(w, h - 3, w - 3, h);
        g.drawLine(w, h - 2, w - 2, h);

        // Restoring the color keeps later painting with this Graphics unaffected.
        g.setColor(oldColor);
    }
}
