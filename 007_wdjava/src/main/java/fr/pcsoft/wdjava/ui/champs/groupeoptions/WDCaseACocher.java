package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.JToggleButton;

/**
 * Elément d'un groupement de boutons manuel.
 * Contrôle l'ensemble des CheckBox unitaires.
 */
public class WDCaseACocher extends ChampOptionBase {
	/**
	 * Création CheckBox
	 */
	@Override
	protected JToggleButton creerOption() {
		return new CaseACocherCheckBox(this);
	}

	/**
	 * Indique si l'élément appartient à un groupe de boutons manuels.
	 * 
	 * @return true si l'élément appartient à un groupe de boutons manuels.
	 *         (casesacocher)
	 */
	@Override
	public boolean isCaseACocher() {
		return true;
	}
}
