/*
 * Immutable result of a query: a success flag, a row flag, a value array, connection settings, an
 * extra flag, and whether the result is closed.
 */
package fr.pcsoft.wdjava.database.sql;

public class QueryResult {
	private final boolean ok;
	private final boolean hasRows;
	private final boolean flagged;
	private final ConnectionCredentials info;
	private final Object[] values;
	private final boolean closed;

	/**
	 * Shared instance returned by empty(): it is closed and not ok, has no rows, and holds null
	 * values and settings, so callers should test isClosed or isOk before reading values.
	 */
	private static final QueryResult EMPTY = new QueryResult(true);

	private QueryResult(boolean closed) {
		this.ok = false;
		this.hasRows = false;
		this.flagged = false;
		this.info = null;
		this.values = null;
		this.closed = closed;
	}

	/**
	 * A result built through this constructor is never marked closed; the open argument becomes
	 * isOk.
	 */
	public QueryResult(HFQuery qReq, boolean open, boolean hasRows, Object[] values, ConnectionCredentials info, boolean flagged) {
		this.ok = open;
		this.hasRows = hasRows;
		this.values = values;
		this.info = info;
		this.flagged = flagged;
		this.closed = false;
	}

	public static QueryResult empty() {
		return EMPTY;
	}

	public boolean hasRowsFlag() {
		return hasRows;
	}

	public boolean isOk() {
		return ok;
	}

	public Object[] getValues() {
		return values;
	}

	public ConnectionCredentials getInfo() {
		return info;
	}

	public boolean isFlagged() {
		return this.flagged;
	}

	public boolean isClosed() {
		return closed;
	}

	public void setState(QueryState state) {

	}

	public void setFlags(int flags) {

	}
}
