package fr.pcsoft.wdjava.framework.ihm.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * <p>
 * Classe permettant de générer des bordures en forme de rectangle avec les angles arrondis.
 * </p>
 * 
 * 
 */
public class RoundedBorder implements Border {

	/**
	 * Le rayon de rondeur des angles.
	 */
	private int		mi_arcWidth		= 0;

	/**
	 * Le rayon de rondeur des angles vertical.
	 */
	private int		mi_archeight	= 0;

	/**
	 * la couleur du cadre.
	 */
	private Color	mo_color		= Color.black;

	/**
	 * Constructeur
	 * @param p_arcWidth
	 *            le rayon des angles horizontal.
	 * @param p_archeight
	 *            la rayon des angles vertical.
	 * @param p_color
	 *            la couleur.
	 */
	public RoundedBorder(int p_arcWidth, int p_archeight, Color p_color) {
		mi_arcWidth = p_arcWidth;
		mi_archeight = p_archeight;
		mo_color = p_color;
	}

	/**
	 * @see javax.swing.border.Border#isBorderOpaque()
	 */
	public boolean isBorderOpaque() {
		return true;
	}

	/**
	 * @see javax.swing.border.Border#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
	 */
	public void paintBorder(Component p_component, Graphics p_graphics, int p_x, int p_y, int p_width, int p_heigth) {
		Color l_defaultColor = p_graphics.getColor();
		p_graphics.setColor(mo_color);
		p_graphics.drawRoundRect(p_x, p_y, p_width - 1, p_heigth - 1, mi_arcWidth, mi_archeight);
		p_graphics.setColor(l_defaultColor);
	}

	/**
	 * @see javax.swing.border.Border#getBorderInsets(java.awt.Component)
	 */
	public Insets getBorderInsets(Component p_component) {
		return new Insets(1, 1, 1, 1);
	}

}
