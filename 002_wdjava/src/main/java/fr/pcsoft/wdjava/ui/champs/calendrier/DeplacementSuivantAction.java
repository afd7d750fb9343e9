package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action de déplacement vers l'élément suivant du calendrier.
 * <p>
 */
class DeplacementSuivantAction extends AbstractAction {
	private final WDCalendrier calendrier;

	/**
	 * Constructeur.
	 * <p>
	 */
	DeplacementSuivantAction( WDCalendrier p_calendrier ) {
		super();

		calendrier = p_calendrier;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed( ActionEvent e ) {
		calendrier.deplacement( 1 );
	}
}
