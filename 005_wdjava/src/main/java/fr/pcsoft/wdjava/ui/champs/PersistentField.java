package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ dont la valeur est persistante : son noeud dans le support, le support qui l'a nommé, et
 * ce qui vérifie au chargement que la valeur lue est bien la sienne (QUID et checksum).
 */
public interface PersistentField
{
	String getNomNoeudPersistance();

	int getTypeSupportPersistance();

	/**
	 * The node name is stored together with the type of the support that named it.
	 */
	void setNomNoeudPersistance(String nomNoeud, int typeSupport);

	long getQUID();

	String getChecksum();

	/** Le champ qui le contient (null s'il est posé sur la fenêtre). */
	ChampBase getSuperChamp();

	boolean isTable();

	/** La largeur de création (d'une table, dont les colonnes sont rangées sous son noeud). */
	int _getLargeurInitiale();
}
