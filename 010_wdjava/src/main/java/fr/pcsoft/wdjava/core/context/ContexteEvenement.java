package fr.pcsoft.wdjava.core.context;

import java.util.ArrayList;

/**
 * Contexte d'un événement en cours de traitement (WDContexte.debutAppel) : l'objet dont le
 * traitement s'exécute et les numéros de traitement (p-codes) que l'événement exécute. Un
 * événement en exécute plusieurs quand il tient lieu d'un autre (le clic d'un calendrier est
 * aussi sa sélection).
 */
public class ContexteEvenement {

	/**
	 * Never holds a p-code twice; the one given to the constructor is always first.
	 */
	private final ArrayList<Integer> pcodes = new ArrayList<Integer>();

	private Object objet;

	ContexteEvenement(int pcode, Object objet) {
		pcodes.add(pcode);
		this.objet = objet;
	}

	/**
	 * L'événement exécute aussi ce traitement.
	 *
	 * @param pcode numéro du traitement
	 */
	public void ajouterPCode(int pcode) {
		// A p-code already there is ignored. isPCode only asks whether a p-code is present, so a
		// second add would change nothing.
		if (!pcodes.contains(pcode)) {
			pcodes.add(pcode);
		}
	}

	/**
	 * @return vrai si l'événement exécute ce traitement
	 */
	boolean isPCode(int pcode) {
		return pcodes.contains(pcode);
	}

	Object getObjet() {
		return objet;
	}

	/**
	 * Le traitement qui s'exécute est celui de cet objet.
	 */
	public void setObjet(Object objet) {
		this.objet = objet;
	}
}
