package fr.pcsoft.wdjava.framework.hyperfile;

class Bookmark {

	/** The RowHandler instance that owns the positioned row for this bookmark. */
	final RowHandler		owner;

	/** Les données de la position associée à la navigation. */
	private int position;

	/** Le dernier enregistrement récupéré au niveau du signet. */
	private Object[] row;

	/**
	 * Constructeur d'un signet.
	 *
	 * @param pOwner
	 *            Gestionnaire de lignes propriétaire du signet.
	 * @param row
	 *            Valeur de la ligne courante.
	 * @param position
	 *            Position associée au signet.
	 */

	protected Bookmark(RowHandler pOwner, Object[] row, int position) {
		owner    = pOwner;
		this.position = 0;
		this.row = null;
		this.row      = row;
		this.position  = position;
	}
		
	/**
	 * Retourne la position associée au signet.
	 * 
	 * @return L'indice de positionnement dans le moteur de navigation.
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * Retourne la valeur de l'enregistrement en cours au niveau du signet.
	 * 
	 * @return Les données de l'enregistrement.
	 */
	public Object[] getRow() {
		return this.row;
	}
}
