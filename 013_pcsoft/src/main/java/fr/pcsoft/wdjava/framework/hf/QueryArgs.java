/*
 * Bundles an argument array and its separately passed count with the QueryOptions that owns them.
 * The values are set in the constructor and only read afterwards.
 */
package fr.pcsoft.wdjava.framework.hf;

/**
 * Argument code SQL.
 */
class QueryArgs
{
	private int count = 0;
	private Object[] args = null;
	final QueryOptions owner;
	
	/**
	 * Constructeur
	 */
	protected QueryArgs(QueryOptions main, Object[] args, int count) {
		owner = main;
		this.args = args;
		this.count = count;
	}
	
	public int getCount() {
		return count;
	}
	
	public Object[] getArgs() {
		return args;
	}
	
}
