package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AdaptiveListeWorker;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.RepeatedZoneFileBinding;

/**
 * 
 * Implémentation de la combo liée à un fichier en mémoire. <br>
 */
public class WDComboFichierEnMemoire extends FileCombo {
	/**
	 * setValeur and get cast the scroller back to AdaptiveListeWorker, so this must keep returning
	 * one.
	 */
	protected @Override RepeatedZoneFileBinding creerScroller() {
		AdaptiveListeWorker scroller = new AdaptiveListeWorker(this);
		return scroller;
	}

	@Override
	public void setValeur(WDObjet pValeur) {
		// On doit attendre que la requête soit finie pour pouvoir sélectionner l'élément.
		if (getScrollerFichier().getTertiaryField() != null) {
			((AdaptiveListeWorker) getScrollerFichier()).attendreFin();
			if (!FileZoneRepetee.drapeau) {
				super.setValeur(pValeur);
				return;
			}
		}

		// Values are 1-based positions: asking for 12 while only 10 records are displayed waits
		// for loading to finish first.
		if (pValeur.getInt() > getNbEnregAffiche()) {
			((AdaptiveListeWorker) getScrollerFichier()).attendreFin();
		}
		super.setValeur(pValeur);
	}

	@Override
	public WDObjet getValeur() {
		return getScrollerFichier().getCurrentItemValue();
	}

	@Override
	public boolean isSelectionSurValeurMemorisee() {
		/**
		 * En effet avec un fichier on peut travailler sur la sélection qui a pu être créée par l'utilisateur dans le chargement du
		 * fichier.
		 */
		return super.isSelectionSurValeurMemorisee() || getScrollerFichier().getTertiaryField() != null;
	}

	@Override
	public WDEntier getTypeRemplissage() {
		// Fill type 2 is shared by the in-memory bindings; the direct-access ones return 1.
		return new WDEntier(2);
	}

	@Override
	public boolean isAccesDirect() {
		return false;
	}

	@Override
	public WDObjet get(int pPosition) {
		// Identique à la liste déroulante
		if (pPosition > getNbEnregAffiche()) {
			((AdaptiveListeWorker) getScrollerFichier()).attendreFin();
		}
		return super.get(pPosition);
	}
}
