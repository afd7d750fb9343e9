package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.JTextField;

/**
 * TextField spécifique ajustée à WinDev
 */
class ChampSaisieSimpleField extends JTextField {

	/**
	 * Champ saisie simple proprietaire du JTextField
	 */
	private final WDChampSaisieSimple champSaisie;

	ChampSaisieSimpleField(WDChampSaisieSimple champSaisieSimple) {
		champSaisie = champSaisieSimple;
	}

	public boolean isRequestFocusEnabled() {
		return (champSaisie.curseur != 1) || champSaisie.selectionEnAffichage;
	}

	public boolean getScrollableTracksViewportWidth() {
		return true;
	}


	/**
	 * {@inheritDoc}
	 */
	public void paste() {
		// on passe la flag indiquant que l'utilisateur est entrain de modifier
		// la saisie à true
		WDChampSaisieSimple.setEditionInterne(champSaisie, true);

		// on appelle la fonction héritée
		super.paste();

		// on remet la flag à sa valeur originale
		WDChampSaisieSimple.setEditionInterne(champSaisie, false);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setText(String t) {
		// on passe la flag indiquant que la modification de la saisie est
		// faite par programmation
		champSaisie.modifParProgrammation = true;

		// Si le type de saisie est 1 ou 4 et qu'on veut afficher une chaine vide
		// on la remplace par un espace
		if((champSaisie.typeSaisie.getInt() == 1
				|| champSaisie.typeSaisie.getInt() == 4 ) && t.equals(""))
			t = " ";

		// on appelle la fonction héritée
		super.setText(t);
		// on redéfini la flag indiquant que la modification de la saisie est
		// faite par programmation à false
		champSaisie.modifParProgrammation = false;
	}
}
