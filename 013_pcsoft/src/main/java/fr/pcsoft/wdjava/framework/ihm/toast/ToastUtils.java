package fr.pcsoft.wdjava.framework.ihm.toast;

import fr.pcsoft.wdjava.framework.threading.MainThreadDispatcher;

/**
 * Classe utilitaire pour l'affichage d'une notification au-dessus d'une fen&ecirc;tre.
 *
 */
public class ToastUtils {
	
	/**
	 * Affiche une notification
	 */
	public static final void show( String strMessage, int nDureeAffichage, int nCadrageVertical, int nCadrageHorizontal ) {
		MainThreadDispatcher.runOnMainThread( new ToastRunnable(strMessage, nDureeAffichage, nCadrageVertical, nCadrageHorizontal) );
	}
}
