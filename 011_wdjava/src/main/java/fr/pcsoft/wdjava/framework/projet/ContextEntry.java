package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.ihm.WDComponentBase;

class ContextEntry {

	int priority;
	WDComponentBase handler;
	String label;
	private final WDContexte contexte;

	public ContextEntry(WDContexte contexte, int aiPriority, WDComponentBase aHandler) {
		this.contexte = contexte;
		this.priority = 14;
		this.handler = null;
		this.label = null;
		this.priority = aiPriority;
		this.handler = aHandler;
	}

	public ContextEntry(WDContexte contexte, WDComponentBase aHandler, String label) {
		this.contexte = contexte;
		this.priority = 14;
		this.handler = null;
		this.label = null;
		this.priority = 10;
		this.handler = aHandler;
		this.label = label;
	}
}
