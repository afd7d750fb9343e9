package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.JToggleButton;

/**
 * Elément d'un groupement de bouton radio.
 * Contrôle l'ensemble des RadioButton unitaires.
 */
public class WDBoutonRadio extends ChampOptionBase {
	/**
	 * Création du RadioButton
	 */
	@Override
	protected JToggleButton creerOption() {
		return new RadioOptionButton(this);
	}

	/**
	 * Modification de la visibilite du composant .
	 * 
	 * @param b
	 */
	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		// Si le champ est masqué alors qu'il est coché, il faut
		// sélectionner l'option suivante.
		if (!b && boutonOption.isSelected()) {
			groupe.selectionnerOptionSuivante();
		}
	}

	/**
	 * Modification de l'état du champ
	 * 
	 * @param etat
	 *            l'etat du champ à appliquer.
	 */
	@Override
	public void setEtat(int etat) {
		super.setEtat(etat);
		// Si le champ n'est plus actif alors qu'il est coché, il faut
		// sélectionner l'option suivante.
		if (!getCompOption().isEnabled() && boutonOption.isSelected()) {
			groupe.selectionnerOptionSuivante();
		}
	}

}
