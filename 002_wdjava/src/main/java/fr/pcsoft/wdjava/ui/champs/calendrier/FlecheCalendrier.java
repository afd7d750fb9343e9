package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

import fr.pcsoft.wdjava.ui.dessin.AffichageEllipse;

/**
 * Affichage des flèches pour la navigation dans le calendrier.
 * <p>
 */
class FlecheCalendrier extends CelluleBaseCalendrier {
	/**
	 * L'orientation de la flèche.
	 */
	private int orientation = 4;

	/**
	 * Constructeur.
	 * <p>
	 * @param p_calendrier
	 * @param p_ChampPere
	 * @param p_orientation
	 */
	public FlecheCalendrier( WDCalendrier p_calendrier, JComponent p_ChampPere, int p_orientation ) {
		super( p_calendrier, p_ChampPere );

		orientation = p_orientation;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.champs.calendrier.CelluleBaseCalendrier#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected void paintComponent( Graphics g ) {
		super.paintComponent( g );
		int dx = 0;
		int dy = 0;

		if ( estEnfonce ) {
			dx = dy = 1;
		}

		int i = getHeight() / 3;
		if ( ( orientation == 1 )
				|| ( orientation == 2 ) ) {
			i = getWidth() / 3;
		}

		Color oldColor = g.getColor();
		g.setColor( getForeground() );
		AffichageEllipse.dessinerFleche( g, dx
				+ (int) Math.round( ( getWidth() - i ) / 2d ), dy
				+ Math.round( ( getHeight() - i ) / 2 ), i, orientation, this );

		g.setColor( oldColor );
	}
}
