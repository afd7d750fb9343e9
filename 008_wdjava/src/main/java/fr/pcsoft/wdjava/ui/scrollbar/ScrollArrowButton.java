package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Classe ajoutant le support du style aux boutons d'incrementation
 */
class ScrollArrowButton extends BasicArrowButton
{
	private ThemedScrollBarUI owner = null;
	final ThemedScrollBarUI ui;

	/**
	 * @param direction
	 * @param owner
	 */
	protected ScrollArrowButton(ThemedScrollBarUI ui, int direction, ThemedScrollBarUI owner)
	{
		super(direction);
		this.ui = ui;
		this.owner = owner;
	}

	/**
	 * @param direction
	 * @param background
	 * @param shadow
	 * @param darkShadow
	 * @param highlight
	 */
	protected ScrollArrowButton(ThemedScrollBarUI ui, int direction,
			Color background, Color shadow, Color darkShadow,
			Color highlight, ThemedScrollBarUI owner)
	{
		super(direction,background, shadow, darkShadow, highlight);
		this.ui = ui;
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicArrowButton#paint(java.awt.Graphics)
	 */
	@Override
	public void paint(Graphics g)
	{
		// Dessin du fond
		Color ci = g.getColor();
		boolean isFreeStanding = isEnabled();
		int width = (int) getSize().width;
		int height= (int) getSize().height;
		Rectangle rect = new Rectangle(0,0,width,height);
		g.setColor(owner.getThumbColor());
		if (ui.gradientThumb) {
			// Dessin avec un degrade
			Graphics2D g2;
			g2 = (Graphics2D) g;
			GradientPaint gr;
			gr = new GradientPaint(0, -(height * 15.0F / 100), Color.white, 0, height, ui.thumbColor, false);
			g2.setPaint(gr);
			g2.fillRect(rect.x, rect.y, rect.width, rect.height);
		} else {
			// Dessin de maniere unie
			g.fillRect(rect.x, rect.y, rect.width, rect.height);
		}
		if (owner.border!=null) {
			// Dessin de la bordure
			owner.border.paintBorder(this, g, rect.x, rect.y, rect.width, rect.height);
		}
		if (!(height < 5 || width < 5)) {
			// Dessin des fleches
			int size = Math.max(Math.min((height - 4) / 3, (width - 4) / 3), 2);
			paintTriangle(g, (width - size) / 2, (height - size) / 2, size, direction, isFreeStanding);
			g.setColor(ci);
		} else g.setColor(ci);
	}
}
