/*
 * Bundles a priority, an ElementIhm handler and an optional label with the WDContexte that owns
 * the entry; the handler-only constructor takes its priority from the caller, while the labelled
 * one always fixes it at 10.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.ihm.ElementIhm;

class ContextEntry {

	int priority;
	ElementIhm handler;
	String label;
	private final WDContexte contexte;

	public ContextEntry(WDContexte contexte, int aiPriority, ElementIhm aHandler) {
		this.contexte = contexte;
		this.priority = 14;
		this.handler = null;
		this.label = null;
		this.priority = aiPriority;
		this.handler = aHandler;
	}

	public ContextEntry(WDContexte contexte, ElementIhm aHandler, String label) {
		this.contexte = contexte;
		this.priority = 14;
		this.handler = null;
		this.label = null;
		this.priority = 10;
		this.handler = aHandler;
		this.label = label;
	}
}
