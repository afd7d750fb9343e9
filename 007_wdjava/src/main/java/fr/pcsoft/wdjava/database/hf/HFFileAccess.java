package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.Releasable;
import fr.pcsoft.wdjava.core.types.database.ConnectionInfo;
import fr.pcsoft.wdjava.database.hf.binding.DataBinding;

/**
 * Interface décrivant l'accès aux données de façon abstraite.
 */
public interface HFFileAccess extends Releasable
{
	/**
	 * Fermeture de la connexion à la base de données.
	 */
	void close();

	/**
	 * Détermine si la connexion à la base de données est ouverte.
	 * 
	 * @return true si la connexion est ouverte, sinon false.
	 */
	boolean isOpen();

	/**
	 * Ouverture de la connexion à la base de données.
	 * 
	 * @param pUrlBase
	 *          Nom de la base de données.
	 */
	void open(String pUrlBase);

	/**
	 * Retourne les informations de connexion à la base
	 * 
	 * @param pFichierUrlBase
	 *          Nom du fichier.
	 * @param contexte
	 *          Contexte courant.
	 * @return Les informations de connexion.
	 */
	ConnectionInfo getConnection(String pFichierUrlBase, HFContext contexte);

	/**
	 * Retourne le nom d'un champ sous forme alphanumérique.
	 * 
	 * @param pIndexChamp
	 *          Index du champ à rechercher.
	 * @return Le nom du champ.
	 */
	String getFieldName(int pIndexChamp);

	/**
	 * Validation de la valeur d'un champ.
	 * 
	 * @param pIndexChamp
	 *          Index du champ à valider.
	 * @param pValeur
	 *          Valeur à valider.
	 * @param excepDefaut
	 *          Exception en vue d'une réinitialisation du champ.
	 * @return true si valide, sinon false.
	 */
	boolean validateField(int pIndexChamp, WDObjet pValeur, WDObjet excepDefaut);

	/**
	 * Cherche un enregistrement.
	 * 
	 * @param table
	 *          Table ciblée.
	 * @return L'enregistrement associé.
	 */
	public DataBinding findRecord(String table);

	/**
	 * Crée un lien avec une table.
	 * 
	 * @param table
	 *          Table à pointer
	 * @param alias
	 *          Alias par lequel elle sera référencée
	 * @return L'enregistrement associé.
	 */
	public DataBinding createRecord(String table, String alias);

	/**
	 * Crée un lien avec une table.
	 * 
	 * @param table
	 *          Table à pointer.
	 * @param alias
	 *          Alias par lequel elle sera référencée
	 * @param key1
	 *          Clé primaire
	 * @param key2
	 *          Clé éventuelle
	 * @param key3
	 *          Clé éventuelle
	 * @return L'enregistrement associé.
	 */
	public DataBinding createRecordWithKeys(String table, String alias, String key1, String key2, String key3);

	/**
	 * Crée un lien avec une table.
	 * 
	 * @param table
	 *          Table à pointer.
	 * @param alias
	 *          Alias par lequel elle sera référencée
	 * @param key1
	 *          Clé primaire
	 * @param key2
	 *          Clé éventuelle
	 * @param key3
	 *          Clé éventuelle
	 * @param key4
	 *          Clé éventuelle
	 * @param key5
	 *          Clé éventuelle
	 * @param defDisplayField
	 *          Nom de champ cible par défaut
	 * @return L'enregistrement associé.
	 */
	public DataBinding createRecordFull(String table, String alias, String key1, String key2, String key3, String key4, String key5, String defDisplayField);
}
