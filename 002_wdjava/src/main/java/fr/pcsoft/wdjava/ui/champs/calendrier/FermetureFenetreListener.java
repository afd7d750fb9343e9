package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Gestion de la fermeture de la fenêtre repésentant le calendrier complet.
 * <p>
 */
class FermetureFenetreListener extends WindowAdapter {
	/**
	 * Le champ à l'origine de l'appel à la fenêtre complète du calendrier.
	 */
	private final ChampNavigable champSource;
	private final WDCalendrier calendrier;

	/**
	 * Constructeur.
	 * <p>
	 * @param p_champSource le champ source à l'origine de l'appel.
	 */
	FermetureFenetreListener( WDCalendrier p_calendrier, ChampNavigable p_champSource ) {
		calendrier = p_calendrier;
		champSource = p_champSource;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void windowDeactivated( WindowEvent e ) {
		WDCalendrier.fenetreCalendrier.setVisible( false );
		WDCalendrier.fenetreCalendrier.removeWindowListener( this );
		WDObjet valNouvelle = calendrier.getValeur();
		if ( champSource.getValeur().opDiff( valNouvelle ) ) {
			// On a changé la valeur.

			// Mettre à jour la valeur dans le champ source
			champSource.setValeur( valNouvelle );

			// On actualise le champ source correspondant pour propager la valeur dans la
			// mémoire du champ
			SwingUtilities.invokeLater( new ActualiserChampRunnable( this ) );
		}

		// On redonne le focus au champ.
		champSource.prendreFocus();
	}
}
