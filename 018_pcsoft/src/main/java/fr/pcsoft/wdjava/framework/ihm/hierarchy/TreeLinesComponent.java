package fr.pcsoft.wdjava.framework.ihm.hierarchy;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * The left part of the cell content (lines and expand/collapse image).
 * 
 * 
 */
public class TreeLinesComponent extends JComponent {
	private Image		image				= null;
	private boolean		levelFlags[]		= null;
	private final TreeCellPanel	owner;

	public TreeLinesComponent(TreeCellPanel owner) {
		super();
		this.owner = owner;
	}

	public void reset() {
		image = null;
		levelFlags = null;
	}

	final void setImage(Image image) {
		this.image = image;
	}

	final Image getImage() {
		return image;
	}

	final void setLevelFlags(boolean levelFlags[]) {
		this.levelFlags = levelFlags;
	}

	protected void paintComponent(Graphics ag) {
		int interrupt = TableTreeModel.abortFlag;
		int taille = getWidth();
		int hauteur = getHeight();
		int debut = taille - 9; // centre horizontal de l'image de 16*16
		int centre = hauteur / 2; // milieu vertical de la cellule
		ag.setColor(Color.black);
		// Dessine les lignes verticales
		int pos = 1;
		final int nbNiveaux = levelFlags.length;
		for (int level = nbNiveaux - 1; level >= 1; level--) {
			if (!levelFlags[level]) {
				for (int i = hauteur - 1; i >= 0; i -= 2) // On saute de 2
															// lignes
				{
					ag.drawLine(debut - pos, i, debut - pos, i);
					if (interrupt != 0) {
						break;
					}
				}
			}
			if ((levelFlags[level] || interrupt != 0) && level == nbNiveaux - 1) {
				for (int i = centre - 1; i >= 0; i -= 2) // On saute de 2
															// lignes
				{
					ag.drawLine(debut - pos, i, debut - pos, i);
					if (interrupt != 0) {
						break;
					}
				}
			}
			pos += 16;
			if (interrupt != 0) {
				break;
			}
		}
		// Dessine la ligne horizontal du milieu qui relie les éléments de l'arbre
		if ((levelFlags.length > 1) || (image != null)) {
			for (int i = debut; i < taille; i += 2) // On saute de 2 lignes
			{
				ag.drawLine(i, centre, i, centre);
				if (interrupt != 0) {
					break;
				}
			}
		}

		// si image dessine l'image
		if (image != null) {
			int x = debut - image.getWidth(null) / 2;
			int y = centre - image.getHeight(null) / 2;
			ag.drawImage(image, x, y, null);
		}
	}
}
