package fr.pcsoft.wdjava.ui.champs.combo;

/**
 * Combo vue d'une cellule de table : éléments (libellé, valeur) retrouvés par leur valeur.
 */
public interface ComboBase
{
	/** Le libellé (0) et la valeur (1) de l'élément de cette valeur. */
	String[] valeurGLien(String valeur);

	/**
	 * Builds a combo item pairing the shown label with its stored value.
	 */
	Object creerItem(String libelle, String valeur);
}
