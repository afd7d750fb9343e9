package fr.pcsoft.wdjava.framework.filechooser;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Un panneau avec dessin d'une zone de redimensionnement dans le coin bas droit du panneau.
 */
class ResizeGripPanel extends JPanel {

	final GripContainer owner;

	/**
	 * La classe est déclarée dans la classe GripContainer.
	 */
	ResizeGripPanel(GripContainer owner, LayoutManager aLayout) {
		super(aLayout);
		this.owner = owner;
	}

	/**
	 * Fonction de rendu du panneau.
	 * On repasse en couleur grise à lignes sombres et claires.<br>
	 * On dessine une poigne de réajustement.<br>
	 * 
	 * @see javax.swing.JComponent#paintChildren(java.awt.Graphics)
	 */
	public void paintChildren(Graphics aGraphics) {
		super.paintChildren(aGraphics);

		Color oldColor = aGraphics.getColor();

		int largeur = getWidth();
		int hauteur = getHeight();
		Color cou1 = Color.white;
		Color cou2 = new Color(128, 128, 128);

		// On repasse en couleur grise à lignes sombres et claires.
		aGraphics.setColor(cou1);
		aGraphics.drawLine(largeur, hauteur - 12, largeur - 12, hauteur);
		aGraphics.drawLine(largeur, hauteur - 8, largeur - 8, hauteur);
		aGraphics.drawLine(largeur, hauteur - 4, largeur - 4, hauteur);

		aGraphics.setColor(cou2);
		aGraphics.drawLine(largeur, hauteur - 11, largeur - 11, hauteur);
		aGraphics.drawLine(largeur, hauteur - 10, largeur - 10, hauteur);

		aGraphics.drawLine(largeur, hauteur - 7, largeur - 7, hauteur);
		aGraphics.drawLine(largeur, hauteur - 6, largeur - 6, hauteur);

		aGraphics.drawLine(largeur, hauteur - 3, largeur - 3, hauteur);
		aGraphics.drawLine(largeur, hauteur - 2, largeur - 2, hauteur);

		aGraphics.setColor(oldColor);
	}
}
