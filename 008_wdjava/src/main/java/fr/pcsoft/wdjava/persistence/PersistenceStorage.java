package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.ui.ElementUI;

/**
 * Le support de persistance en cours (PersistenceBase.create, StorageManager.getStore) : paramètres
 * nommés (SauveParametre, ChargeParametre, SupprimeParametre), écriture du support, et ce que
 * PersistenceBase demande à chaque support (type, noeud d'un élément, séparateur, géométrie, colonnes).
 */
public interface PersistenceStorage
{
	/**
	 * Named parameters (SauveParametre, ChargeParametre, SupprimeParametre).
	 */
	void setValue(String cle, String valeur);

	String getValue(String cle);

	boolean removeValue(String cle);

	boolean clear();

	void flush();

	int getStorageType();

	String buildNodeName(ElementUI element);

	/** Le séparateur entre le noeud d'une table et celui de sa colonne. */
	default String getSubKey()
	{
		// Stores that do not override this put no separator between the two nodes.
		return "";
	}

	void saveGeometry(String noeud, String taille, String position, String maximise, String checksum);

	void saveLayout(String noeud, String largeurRef, String indice, String position, String largeurInitiale, String largeur, String visible, String checksum, boolean colonne);
}
