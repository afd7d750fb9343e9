package fr.pcsoft.wdjava.database.sql;

class CallArguments {
	private int code;
	private Object[] arguments;

	protected CallArguments(HFRequest requete, Object[] presults, int code) {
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
