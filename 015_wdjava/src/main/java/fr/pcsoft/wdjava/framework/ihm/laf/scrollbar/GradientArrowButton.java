/*
 * Paints an arrow button for ThemedScrollBarUI. The background takes the thumb colour of
 * styleSource, or a vertical white-to-thumbColor gradient when scrollBarUI has gradientThumb set.
 * styleSource's border and a centred triangle are drawn on top. Both UI references are set at
 * construction and read on every paint, and the Graphics colour is restored before each return.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Implémentation d'un bouton de scrollbar pour le LookAndFeel du type
 * {@link ThemedScrollBarUI}.
 * <p>
 * 
 */
class GradientArrowButton extends BasicArrowButton {
	/**
	 * Supplies the fill colour and the border for the button; ThemedScrollBarUI passes itself both
	 * here and as scrollBarUI.
	 */
	private ThemedScrollBarUI styleSource = null;

	final ThemedScrollBarUI scrollBarUI;

	protected GradientArrowButton(ThemedScrollBarUI p_et, int p_direction, ThemedScrollBarUI etatNormal) {
		super(p_direction);
		this.scrollBarUI = p_et;
		this.styleSource = etatNormal;
	}

	protected GradientArrowButton(ThemedScrollBarUI p_et, int p_direction, Color p_color,
			Color p_couleurDesactivee2, Color p_couleurDesactivee, Color p_couleurDesactivee3, ThemedScrollBarUI p_couleurDesactivee4) {
		super(p_direction, p_color, p_couleurDesactivee2, p_couleurDesactivee, p_couleurDesactivee3);
		this.scrollBarUI = p_et;
		this.styleSource = p_couleurDesactivee4;
	}

	@Override
	public void paint(Graphics g) {
		Color dauber = g.getColor();
		boolean isEnabled = isEnabled();
		int w = getSize().width;
		int h = getSize().height;

		g.setColor( styleSource.getThumbColor());
		// The gradient starts 15% of the height above the top edge, so the first visible row is
		// already partly tinted; for h = 20 it begins at y = -3.
		if (scrollBarUI.gradientThumb) {
			Graphics2D graph = (Graphics2D) g;
			graph.setPaint( new GradientPaint( 0, -(h * 15f / 100f), Color.white, //
					0, h, scrollBarUI.thumbColor, false));
			graph.fillRect(0, 0, w, h);
		} else {
			g.fillRect(0, 0, w, h);
		}
		if (styleSource.border != null) {
			styleSource.border.paintBorder( this, g, 0, 0, w, h);
		}
		// Below 5 pixels in either direction there is no room for an arrow, so only the background
		// and border are drawn.
		if (h < 5 || w < 5) {
			g.setColor(dauber);
			return;
		}
		// The triangle side is a third of the smaller side minus 4, and at least 2: a 16×16 button
		// gives a side of 4, drawn from (6, 6).
		final int size = Math.max(Math.min((h - 4) / 3, (w - 4) / 3), 2);
		paintTriangle(g, (w - size) / 2, (h - size) / 2, size, direction, isEnabled);

		g.setColor(dauber);
		return;
	}
	
}
