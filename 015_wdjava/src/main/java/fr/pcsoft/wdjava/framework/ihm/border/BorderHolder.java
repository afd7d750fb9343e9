/*
 * Wraps any Swing border behind the DisposableBorder interface and forwards insets, opacity and
 * painting to it while it is held. Once clear() has run, or if the holder was built with null, it
 * behaves as an empty border: zero insets, not opaque, and nothing painted.
 */
package fr.pcsoft.wdjava.framework.ihm.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * <p>
 * Classe permettant d'encapsuler une bordure classique.
 */
public class BorderHolder implements DisposableBorder {

	/**
	 * Bordure encapsulée
	 */
	private Border oBorder = null;

	/**
	 * Constructeur du gestionnaire de bordure.
	 * 
	 * @param _oBorder
	 *          Bordure à gérer.
	 */
	public BorderHolder(Border _oBorder) {
		oBorder = _oBorder;
	}

	@Override
	public void clear() {
		if (oBorder != null) {
			// A wrapped border that is itself disposable is cleared too, before the reference is
			// dropped.
			if (oBorder instanceof DisposableBorder) {
				((DisposableBorder) oBorder).clear();
			}
			oBorder = null;
		}
	}

	public Border getBorder() {
		return oBorder;
	}

	@Override
	public Insets getBorderInsets(Component c) {
		if (oBorder != null) {
			return oBorder.getBorderInsets(c);
		}
		// A new Insets object is returned on each call when no border is held.
		return new Insets(0, 0, 0, 0);
	}

	@Override
	public boolean isBorderOpaque() {
		if (oBorder != null) {
			return oBorder.isBorderOpaque();
		}
		return false;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		if (oBorder != null) {
			oBorder.paintBorder(c, g, x, y, width, height);
		}
	}

}
