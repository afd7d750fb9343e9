package fr.pcsoft.wdjava.framework.query;

/**
 * Résultat immuable : indicateurs de validité, de modification et de cache,
 * valeurs et libellés de source.
 *
 * <p>{@link #getEmpty()} renvoie une instance partagée marquée vide, sans
 * valeurs ni source.
 */
public class QueryResult {
	private final boolean valid;
	private final boolean modified;
	private final Object[] values;
	private final SourceLabels source;
	private final boolean cached;
	private final boolean empty;
	private static final QueryResult EMPTY=new QueryResult(true);

	/**
	 * Constructeur privé pour l'instance vide partagée.
	 */
	private QueryResult(boolean empty) {
		valid=false;
		modified=false;
		values=null;
		source=null;
		cached=false;
		this.empty=empty;
	}

	/**
	 * Constructeur principal.
	 *
	 * @param table    table (non conservée)
	 * @param valid    drapeau de validité
	 * @param modified drapeau de modification
	 * @param values   valeurs (peut être {@code null})
	 * @param source   libellés de source associés au résultat
	 * @param cached   drapeau de cache
	 */
	public QueryResult(TableDef table,boolean valid,boolean modified,Object[] values,SourceLabels source,boolean cached) {
		this.valid=valid;
		this.modified=modified;
		this.values=values;
		this.source=source;
		this.cached=cached;
		this.empty=false;
	}

	/**
	 * Retourne l'instance vide partagée.
	 */
	public static QueryResult getEmpty() {
		return EMPTY;
	}

	/**
	 * Renvoie le drapeau de modification.
	 */
	public boolean isModified() {
		return modified;
	}

	/**
	 * Renvoie le drapeau de validité.
	 */
	public boolean isValid() {
		return valid;
	}

	/**
	 * Renvoie les valeurs telles que fournies au constructeur.
	 */
	public Object[] getValues() {
		return values;
	}

	/**
	 * Renvoie les libellés de source associés au résultat.
	 */
	public SourceLabels getSource() {
		return source;
	}

	/**
	 * Renvoie le drapeau de cache.
	 */
	public boolean isCached() {
		return cached;
	}

	/**
	 * Renvoie {@code true} uniquement pour l'instance vide partagée.
	 */
	public boolean isEmpty() {
		return empty;
	}

	/**
	 * Sans effet.
	 *
	 * @param field colonne
	 */
	public void apply(ColumnDef field) {
		// no-op
	}

	/**
	 * Sans effet.
	 *
	 * @param validated valeur ignorée
	 */
	public void applyFlags(int validated) {
		// no-op
	}

}
