/*
 * Paints a table button: when the table has a background colour, it fills the button with a
 * vertical white-to-colour gradient, draws a pressed-state box on top, then centres the image;
 * otherwise it paints like a plain JButton. It never takes focus on request.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Classe utilitaire permettant de personnaliser la couleur d'un bouton.
 */
class GradientButton extends JButton {
    private final ImageIcon image;
    private final WDTable table;

    GradientButton(final WDTable pContenant, final Icon contenu, final ImageIcon pImage) {
        super(contenu);
        table = pContenant;
        image = pImage;
    }
    
    protected void paintComponent(Graphics g) {
    	if (table.couleurFond != null) {
    		// Change la couleur du bouton
            Graphics2D g2d = (Graphics2D)g;
            Paint p = g2d.getPaint();
            // The gradient starts above the top edge, at minus 15% of the height, so the top row
            // is already tinted. For a height of 20 it runs from y=-3 (white) to y=20
            // (couleurFond).
            Paint linkCouleur = new GradientPaint(0, -(getHeight() * 15f / 100f), Color.white, 
            		0,  getHeight(), table.couleurFond, false);
            g2d.setPaint(linkCouleur);
            g2d.fillRect(0, 0, getWidth(), getHeight());
            // Restores the previous paint so drawing after this fill is unaffected.
            g2d.setPaint(p);
            
            
            // Etat du bouton pressé
            if (getModel().isPressed()) {
                Color c = new Color(161, 171, 198);
                g.setColor(c);
                g.fillRect(1, 1, getWidth()-3, getHeight()-3);
                Color c2 = new Color(10, 36, 106);
                g.setColor(c2);
                g.drawRect(1, 1, getWidth()-3, getHeight()-3);
            }
            // Dessin de l'image centré
            Image img = image.getImage();
            // Centres the image: a 30-wide button with a 16-wide image draws at x=(30-16)/2=7.
            g2d.drawImage(img, (getWidth() - img.getWidth(null))/2, 
                    (getHeight() - img.getHeight(null))/2, null);
        } else {
            // Appel du composant parent sinon
            super.paintComponent(g);
        }
    }

    public boolean isRequestFocusEnabled() {
        return false;
    }
}
