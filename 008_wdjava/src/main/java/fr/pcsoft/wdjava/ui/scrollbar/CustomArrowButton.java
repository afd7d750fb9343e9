package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Classe personnalisant un bouton de defilement
 */
public class CustomArrowButton extends BasicArrowButton
{
	/**
	 * Le gestionnaire de dessin concerne
	 */
	private BaseScrollBarUI handler = null;

	/**
	 * Constructeur d'un bouton de style 
	 * @param direction
	 * @param handler
	 */
	protected CustomArrowButton(int direction,
			BaseScrollBarUI handler)
	{
		super(direction);
		this.handler = handler;
	}

	/**
	 * Constructeur d'un bouton de style
	 * @param direction
	 * @param background
	 * @param shadow
	 * @param darkShadow
	 * @param highlight
	 * @param handler
	 */
	protected CustomArrowButton(int direction, Color background,
			Color shadow, Color darkShadow, Color highlight,
			BaseScrollBarUI handler)
	{
		super(direction, background, shadow, darkShadow, highlight);
		this.handler = handler;
	}

	/**
	 * Methode permettant de liberer les differentes ressources lie a cet objet
	 */
	public void clearHandler() {
		this.handler = null;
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
		g.setColor(handler.getThumbColor());
		if (handler.isGradientThumb()) {
			// Dessin avec un degrade
			Graphics2D g2;
			g2 = (Graphics2D) g;
			GradientPaint gr;
			gr = new GradientPaint(0, -(height * 15.0F / 100), Color.white, 0, height, handler.getThumbColor(), false);
			g2.setPaint(gr);
			g2.fillRect(rect.x, rect.y, rect.width, rect.height);
		} else {
			// Dessin de maniere unie
			g.fillRect(rect.x, rect.y, rect.width, rect.height);
		}
		if (handler.border!=null) {
			// Dessin de la bordure
			handler.border.paintBorder(this, g, rect.x, rect.y, rect.width, rect.height);
		}
		if (!(height < 5 || width < 5)) {
			// Dessin des fleches
			int size = Math.max(Math.min((height - 4) / 3, (width - 4) / 3), 2);
			paintTriangle(g, (width - size) / 2, (height - size) / 2, size, direction, isFreeStanding);
			g.setColor(ci);
		} else g.setColor(ci);
	}
}
