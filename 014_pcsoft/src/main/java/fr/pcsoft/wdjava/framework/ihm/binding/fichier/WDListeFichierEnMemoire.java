package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AdaptiveListeWorker;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.RepeatedZoneFileBinding;

/**
 * Classe liée à une liste déroulante associée à un fichier.<br>
 * Tous les enregistrements s'affichent dans la liste.<br>
 */
public class WDListeFichierEnMemoire extends ListeFichier {
	protected @Override RepeatedZoneFileBinding creerScroller() {
		// setValeur and get cast the scroller to AdaptiveListeWorker, so this must return one.
		return new AdaptiveListeWorker(this);
	}

	public @Override void setValeur(WDObjet pValeur) {
		// On doit attendre que la requête soit finie pour pouvoir sélectionner l'élément.
		if (getScrollerFichier().getTertiaryField() != null) {
			((AdaptiveListeWorker) getScrollerFichier()).attendreFin();
			if (!FileZoneRepetee.drapeau) {
				super.setValeur(pValeur);
				return;
			}
		}

		// 1-based position: a value past the displayed count, such as 11 with 10 shown, waits for
		// the load to end.
		if (pValeur.getInt() > getNbEnregAffiche()) {
			((AdaptiveListeWorker) getScrollerFichier()).attendreFin();
		}
		super.setValeur(pValeur);
	}

	public @Override WDObjet getValeur() {
		return getScrollerFichier().getCurrentItemValue();
	}

	public @Override boolean isSelectionSurValeurMemorisee() {
		/**
		 * En effet avec un fichier on peut travailler sur la sélection qui a pu être créée par l'utilisateur dans le chargement du
		 * fichier.
		 */
		return super.isSelectionSurValeurMemorisee() || getScrollerFichier().getTertiaryField() != null;
	}

	public @Override boolean isAccesDirect() {
		return false;
	}

	public @Override WDEntier getTypeRemplissage() {
		// Fill type 2, as in the other in-memory bindings; direct access uses 1.
		return new WDEntier(2);
	}

	public @Override WDObjet get(int pPosition) {
		// Identique à la liste déroulante
		if (pPosition > getNbEnregAffiche()) {
			((AdaptiveListeWorker) getScrollerFichier()).attendreFin();
		}
		return super.get(pPosition);
	}
}
