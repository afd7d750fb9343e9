package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

import fr.pcsoft.wdjava.core.ressources.ResourceIcons;

class WatermarkPanel extends JPanel
{
	final WDFenetre fenetre;

	WatermarkPanel(WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}
	/**
	 * Repeinture du composant.
	 * 
	 * @param g
	 *            Le contexte graphique du composant <i>panel de composants
	 *            associ√© √† la fen√™tre</i>
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent( g );
		if ( fenetre.iconeFiligrane != null )
		{
			// Trace de l'icone en bas a droite, a l'interieur de la bordure
			Image img = ResourceIcons.getIconM().getImage();
			g.drawImage( img, getWidth()- img.getWidth( null )- getBorder().getBorderInsets( this ).right, getHeight()- img.getHeight( null )- getBorder().getBorderInsets(this ).bottom, null );
		}
	}
}
