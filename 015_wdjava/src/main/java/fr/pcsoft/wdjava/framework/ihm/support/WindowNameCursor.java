package fr.pcsoft.wdjava.framework.ihm.support;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.Iterator;

/**
 * Parcours des noms des fenêtres puis des requêtes du projet.
 * Types de parcours : -130 (fenêtres puis requêtes), 2 (fenêtres), 8 (requêtes).
 */
public class WindowNameCursor
{
	private static Iterator windowIterator = null;
	private static int state = -130;

	/**
	 * Réinitialise l'iterateur qui parcours les fenêtres ou les requêtes
	 * @param _state type de parcours
	 * @return le premier nom, ou une chaine vide
	 */
	public static final synchronized String advanceName(int _state)
	{
		state = _state;
		WDProjet wdProjet = WDProjet.getInstance();
		switch(state) {
		case -130:
		case 2:
			windowIterator = wdProjet.getLstFenetre();
			if(windowIterator!=null){
				while((windowIterator!=null) && (windowIterator.hasNext())){
					Object nextW = windowIterator.next();
					return ((WDObjet)nextW).getNom().getString();
				}
				windowIterator = null;
			}
			break;
		case 8:
			windowIterator = wdProjet.getLstRequete();
			while(windowIterator.hasNext()){
				return windowIterator.next().toString();
			}
			windowIterator = null;
			break;
		}
		return "";
	}

	/**
	 * Avance sur l'iterateur des fenêtres ou des requêtes, ou renvoit une chaine vide si on a atteint la fin.
	 * @return le nom suivant, ou une chaine vide
	 */
	public static final synchronized String nextName()
	{
		if(windowIterator==null){
			return "";
		}
		Object nextW;
		switch(state){
		case -130:
		case 2:
			while((windowIterator!=null) && (windowIterator.hasNext())){
				nextW = windowIterator.next();
				return ((WDObjet)nextW).getNom().getString();
			}
			if(state == -130)
			{
				// On bascule sur l'itération des requêtes.
				state = 8;
				windowIterator = WDProjet.getInstance().getLstRequete();
				if((windowIterator!=null) && (windowIterator.hasNext())){
					return windowIterator.next().toString();
				}
			}
			windowIterator = null;
			break;
		case 8:
			while((windowIterator!=null) && (windowIterator.hasNext())){
				return windowIterator.next().toString();
			}
			windowIterator = null;
			break;
		}
		return "";
	}

}
