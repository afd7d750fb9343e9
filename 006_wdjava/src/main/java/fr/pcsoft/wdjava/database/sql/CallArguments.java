/*
 * Holds an integer code and an argument array for a call, both set once in the constructor and
 * read through getters.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.database.hf.requete.QueryDefinition;

class CallArguments {
	private int code;
	private Object[] arguments;

	protected CallArguments(QueryDefinition requete, Object[] presults, int code) {
		this.code = 0;
		this.arguments = null;
		this.arguments = presults;
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public Object[] getArguments() {
		return arguments;
	}
}
