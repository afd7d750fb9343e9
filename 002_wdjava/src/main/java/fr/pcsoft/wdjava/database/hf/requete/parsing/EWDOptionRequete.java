package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Options d'un élément de requête (l'option SELECT d'un agrégat).
 */
public enum EWDOptionRequete
{
	/**
	 * Only SELECT exists; each Expression holds at most one value per option.
	 */
	SELECT
}
