/*
 * A Runnable that WDChampSaisieSimple.setTailleChamp queues with invokeLater. When it runs, it
 * reapplies the ellipsis to the field's stored value and does nothing if the text component is
 * null.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

class EllipseRefresher implements Runnable {
	final WDChampSaisieSimple champSaisie;
	/**
	 * Constructeur.<br>
	 *
	 */
	EllipseRefresher(WDChampSaisieSimple champ){
		super();
		champSaisie=champ;
	}

	public void run() {
		if (champSaisie.composantTexte != null) {
			champSaisie._appliquerEllipse(champSaisie.valeur);
		}
	}
}
