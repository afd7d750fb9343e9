package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.database.hf.Rubrique;

/**
 * Interface décrivant les méthodes permettant de gérer le mécanisme de positionnement dans une table.
 */
public interface TablePositionAccess extends TableBase
{
	/**
	 * Permet de sauvegarder la position courante dans les données formant le contenu de la table.
	 * @return la position courante
	 */
	public int sauverPosition();

	/**
	 * Permet de restaurer la position dans les données formant le contenu de la table
	 * @param p_indice l'indice à utiliser pour restaurer la position dans les données
	 * @param p_indiceLigne la position de la ligne où la sélection doit être effectuée
	 */
	public void restaurerPosition(int p_indice, int p_indiceLigne);

	/**
	 * Indique si la table s'appuie sur un accès direct ou non
	 * @return true si l'accès direct est utilisé
	 */
	public boolean isAccesDirect();

	/**
	 * Permet de récupérer l'indice de la première ligne visible dans la table
	 * @return l'indice de la première ligne visible
	 */
	public int getPremierEnregVisible();

	/**
	 * Permet de rechercher une valeur dans une rubrique
	 * @param p_rubrique la rubrique sur laquelle une recherche doit être effectuée
	 * @param p_valeur la valeur recherchée
	 * @param p_operateur un opérateur de recherche
	 * @param p_enumerationExps l'énumération d'expression à évaluer
	 * @return l'indice trouvé
	 */
	public int chercheValeurRubrique(Rubrique p_rubrique, String p_valeur, int p_operateur, int p_enumerationExps);
}
