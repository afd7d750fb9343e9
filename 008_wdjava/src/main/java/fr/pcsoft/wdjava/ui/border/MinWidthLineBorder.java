/*
 * Draws a one-pixel line in the system control-shadow colour and skips it on components 10 pixels
 * wide or less, yet its insets stay 1 on each side.
 */
package fr.pcsoft.wdjava.ui.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

public class MinWidthLineBorder extends AbstractBorder {

	private Border lineBorder = BorderFactory.createLineBorder(SystemColor.controlShadow);
	
	private Insets insets;
	
	public MinWidthLineBorder() {
        insets = new Insets( 1, 1, 1, 1);
	}
	
	/**
	 * This class is not a ReleasableBorder. After this call both fields are null, so the border
	 * must not be measured or painted again.
	 */
	public void release() {
		lineBorder = null;
        insets = null;
	}
	
    /**
     * Returns the same Insets instance on every call, so a caller that changes it changes this
     * border.
     */
    @Override
	public Insets getBorderInsets(Component c) {
        return this.insets;
    }

	@Override
    public void paintBorder(Component komponente, Graphics graphics, int x, int y, int breite, int hoehe) {
		//Evite d'afficher la bordure si la largeur est inférieure ou égale à 10 pixels
		if (komponente.getWidth() > 10)  {
			lineBorder.paintBorder(komponente, graphics, x, y, breite, hoehe);
		}
    }	
}
