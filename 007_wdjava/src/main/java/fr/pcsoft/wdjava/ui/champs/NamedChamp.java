package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.exception.WDAbortException;

/**
 * Exception construite à partir d'un message.
 */
public class NamedChamp extends WDAbortException {
	public NamedChamp(String _sNom) {
		// The given name becomes the exception message.
		super(_sNom);
	}
}
