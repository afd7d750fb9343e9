package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.database.sql.StateInfo;

/**
 * <p>Interface permettant d'accéder à une source de données contenant des enregistrements.</p>
 */
public interface RecordPositionSource extends ColumnsAccess {
	/**
	 * <p>Méthode permettant, sur une source de données, de mémoriser la position et de retourner l'identifiant correspondant.</p>
	 *
	 * @return l'identifiant de la position
	 */
	public int sauverPosition();

	/**
	 * <p>Méthode permettant de repositionner une source de données à une position donnée.</p>
	 *
	 * @param paramNumPosition
	 *           l'identifiant de la position à atteindre
	 */
	public void restaurerPosition(int paramNumPosition, int paramMethLecture);

	/**
	 * <p>Indique si l'accès se fait de manière directe (true) ou séquentielle (false).</p>
	 *
	 * @return true si l'accès est direct
	 */
	public boolean isAccesDirect();

	/**
	 * <p>Méthode permettant de récupérer le premier enregistrement affiché à l'écran.</p>
	 */
	public int getPremierEnregVisible();

	/**
	 * <p>Recherche une valeur de rubrique dans une source de données.</p>
	 *
	 * @param paramSens
	 *           le sens de recherche
	 * @param paramValeurRubrique
	 *           la valeur de la rubrique à rechercher
	 * @param paramIndiceRubrique
	 *           l'indice de la rubrique
	 * @param paramNumPosition
	 *           la position de départ
	 */
	public int chercheValeurRubrique(StateInfo paramSens, String paramValeurRubrique, int paramIndiceRubrique, int paramNumPosition);
}
