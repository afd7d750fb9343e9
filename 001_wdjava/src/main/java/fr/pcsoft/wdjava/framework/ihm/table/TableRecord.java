package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Les données d'une ligne d'une table hiérarchique (un noeud de son arbre) : le texte de chaque
 * colonne, dans l'ordre des colonnes de la table.
 */
public class TableRecord {

	/**
	 * Le texte de chaque colonne.
	 */
	private final String[] valeurs;

	/**
	 * @param contenu
	 *          les valeurs des colonnes (des valeurs WLangage ou des textes).
	 */
	public TableRecord(Object[] contenu) {
		// A null content gives a record with no columns; every column then reads as empty text.
		valeurs = new String[contenu == null ? 0 : contenu.length];
		for (int i = 0; i < valeurs.length; i++) {
			Object valeur = contenu[i];
			// A null cell becomes empty text, a WLangage value its string form, and any other
			// object its toString.
			valeurs[i] = valeur == null ? "" : valeur instanceof WDObjet ? ((WDObjet) valeur).getString() : valeur.toString();
		}
	}

	/**
	 * @return le texte de chaque colonne.
	 */
	public String[] getValeurs() {
		// This returns the record's own array, so writing into it changes the record.
		return valeurs;
	}

	/**
	 * @param idColumn
	 *          l'indice de la colonne (à partir de 0).
	 * @return le texte de la colonne, vide au-delà des valeurs données.
	 */
	public Object getColumnValue(int idColumn) {
		return idColumn >= 0 && idColumn < valeurs.length ? valeurs[idColumn] : "";
	}

	/**
	 * @return le libellé du noeud : le texte de sa première colonne.
	 */
	public String getCaption() {
		// The caption is never null: a record with no columns has an empty caption.
		return getColumnValue(0).toString();
	}
}
