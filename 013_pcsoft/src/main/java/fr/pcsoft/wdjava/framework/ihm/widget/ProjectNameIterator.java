package fr.pcsoft.wdjava.framework.ihm.widget;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.Iterator;

/**
 * Permet d'itérer sur les noms des fenêtres et des requêtes du projet
 *
 */
public class ProjectNameIterator {

	/** l'énumérateur courant */
	private static Iterator currentIterator = null;

	/**
	 * Le type d'objets énumérés : -130 fenêtres puis requêtes, 2 fenêtres, 8 requêtes
	 */
	private static int state = -130;

	/**
	 * Démarre l'énumération pour le type d'objets donné et retourne le premier nom
	 *
	 * @return le nom de l'objet, ou une chaîne vide s'il n'y en a pas
	 */
	public final static synchronized String nextNameForState(int p_iNewState) {
		state = p_iNewState;
		WDProjet themeInstance = WDProjet.getInstance();

		switch (state) {
			case -130:
			case 2: {
				currentIterator = themeInstance.getLstFenetre();
				if (currentIterator != null) {
					if (currentIterator.hasNext()) {
						return ((WDObjet) currentIterator.next()).getNom().getString();
					}
					currentIterator = null;
				}
				break;
			}
			case 8: {
				currentIterator = themeInstance.getLstRequete();
				if (currentIterator.hasNext()) {
					return currentIterator.next().toString();
				}
				currentIterator = null;
			}
		}

		return "";
	}

	/**
	 * Retourne le nom suivant de l'énumération en cours
	 *
	 * @return le nom de l'objet, ou une chaîne vide en fin d'énumération
	 */
	public final static synchronized String nextName() {
		if (currentIterator == null) {
			return "";
		}

		switch (state) {
			case 2:
			case 8: {
				if (currentIterator.hasNext()) {
					return state == 8
							? currentIterator.next().toString()
							: ((WDObjet) currentIterator.next()).getNom().getString();
				}
				currentIterator = null;
				break;
			}
			case -130: {
				if (currentIterator.hasNext()) {
					return ((WDObjet) currentIterator.next()).getNom().getString();
				}
				if (state == -130) {
					state = 8;
					currentIterator = WDProjet.getInstance().getLstRequete();
					if (currentIterator != null && currentIterator.hasNext()) {
						return currentIterator.next().toString();
					}
				}
				currentIterator = null;
				break;
			}
		}

		return "";
	}
}
