package fr.pcsoft.wdjava.file.chooser;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panneau spécifique de redimensionnement du GripContainer. Cette classe permet
 * d'afficher les lignes de grip de redimensionnement du panneau principal.
 * 
 * @see JPanel
 */
class ResizeGripPanel extends JPanel {
	final Container gripContainer;

	/**
	 * Construit une nouveau panneau contrôle.
	 * 
	 * @param gripContainer Container associé.
	 * @param layout Définition du gestionnaire de placement.
	 */
	ResizeGripPanel(Container gripContainer, LayoutManager layout) {
		super(layout);
		this.gripContainer = gripContainer;
	}

	/**
	 * {@inheritDoc}
	 */
	public void paintChildren(Graphics g) {
		super.paintChildren(g);
		// Dimension des lignes
		int xInset = getWidth();
		int yInset = getHeight();
		// Dessin des lignes diagonales de la poignée de redimensionnement
		Color colorTmp = g.getColor();
		g.setColor(Color.white);
		g.drawLine(xInset, yInset - 12, xInset - 12, yInset);
		g.drawLine(xInset, yInset - 8, xInset - 8, yInset);
		g.drawLine(xInset, yInset - 4, xInset - 4, yInset);
		g.setColor(new Color(128, 128, 128)); // Gris plus foncé
		g.drawLine(xInset, yInset - 11, xInset - 11, yInset);
		g.drawLine(xInset, yInset - 10, xInset - 10, yInset);
		g.drawLine(xInset, yInset - 7, xInset - 7, yInset);
		g.drawLine(xInset, yInset - 6, xInset - 6, yInset);
		g.drawLine(xInset, yInset - 3, xInset - 3, yInset);
		g.drawLine(xInset, yInset - 2, xInset - 2, yInset);
		g.setColor(colorTmp);
	}

}
