package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.AdaptiveListeWorker;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.RepeatedZoneFileBinding;

/**
 * Zone répétée directement liée à un fichier.<br>
 * Tous les enregistrements sont chargés en mémoires.
 */
public class WDZoneRepeteeFichierEnMemoire extends FileZoneRepetee {
	protected @Override RepeatedZoneFileBinding creerScroller() {
		return new AdaptiveListeWorker(this);
	}

	/**
	 * Fixe la valeur donnée à la zone répétée (soit, l'élément à sélectionner).<br>
	 * 
	 * @param pValeur
	 */
	public @Override void setValeur(int pValeur) {
		if (pValeur > getNbEnregAffiche()) {
			((AdaptiveListeWorker) getScrollerFichier()).attendreFin();
		}
		super.setValeur(pValeur);
	}

	public @Override boolean isAccesDirect() {
		return false;
	}

	public @Override WDEntier getTypeRemplissage() {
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
