package fr.pcsoft.wdjava.framework.hf;

/**
 * Résultat d'une lecture de requête.
 */
public class QueryResult{
	private final boolean eof;
	private final boolean readOnly;
	private final Object[] values;
	private final IndexDef index;
	private final boolean dirty;
	private final boolean cancelled;

	private static final QueryResult EMPTY=new QueryResult(true);
	
	/**
	 * Constructeur type cancel
	 */
	private  QueryResult(boolean cancel){
		this.eof=false;
		this.readOnly=false;
		this.values=null;
		this.index=null;
		this.dirty=false;
		this.cancelled=cancel;
	}	
	
	/**
	 * Constructeur
	 */
	public QueryResult(TableDef tableDef, boolean eof, boolean readOnly, Object[] values, IndexDef index, boolean dirty){
		this.eof=eof;
		this.readOnly=readOnly;
		this.values=values;
		this.index=index;
		this.dirty=dirty;
		this.cancelled=false;
	}
	
	public static QueryResult getEmpty() {
		return EMPTY;
	}
	
	public boolean isReadOnly() {
		return readOnly;
	}
	
	public boolean isEof() {
		return eof;
	}
	
	/**
	 * retourne les valeurs lues
	 * @return tableau des valeurs
	 */
	public Object[] getValues() {
		return values;
	}
	
	/**
	 * retourne l'index en cours
	 * @return
	 */
	public IndexDef getIndex(){
		return index;
	}
	
	/**
	 * retourne la mise à jour de l'enregistrement en cours
	 * @return
	 */
	public boolean isDirty(){
		return dirty;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void onColumn(ColumnDef col) {}
	
	public void onStatus(int niv) {}

}
