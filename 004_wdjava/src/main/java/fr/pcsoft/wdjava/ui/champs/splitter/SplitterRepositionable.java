package fr.pcsoft.wdjava.ui.champs.splitter;

import fr.pcsoft.wdjava.ui.champs.ChampModeleBase;

public interface SplitterRepositionable extends ChampModeleBase {

	/**
	 * Repositionne le splitter après l'application de l'ancrage.
	 */
	void repositionnerApresAncrage();
}
