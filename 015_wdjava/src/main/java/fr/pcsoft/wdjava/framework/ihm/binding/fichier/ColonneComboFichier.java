/*
 * Combo column bound to a file: it forwards its fill-source setup to its combo, runs a p-code call
 * after the inherited init, and builds its combo as a ColonneComboSelectionListener.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;

/**
 * Implementation de la colonne d'une combo box liée à un fichier.
 */
abstract public class ColonneComboFichier extends WDColonneCombo {
	/**
	 * Casts the column's combo to FichierComboBinding, so the combo must be one, and passes false
	 * as the extra trailing flag.
	 */
	protected void setSourceRemplissage(final String nomTable, final String nomRubrique1, final String nomRubrique2, final String nomRubrique3, final boolean bDescendant, final String sNomConnecteur) {
		((FichierComboBinding) champCombo).setSourceRemplissage(nomTable, nomRubrique1, nomRubrique2, nomRubrique3, bDescendant, sNomConnecteur, false) ;
	}

	@Override
	public void init() {
		super.init();
		champCombo.appelPCode(1118);		
	}
	
	public boolean isMemoire() {
		return false;
	}

	public WDCombo creerChampCombo() {
		return new ColonneComboSelectionListener(this);
	}
}
