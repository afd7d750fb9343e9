/*
 * Applies a fixed source name to each field event by casting it to BaseChamp and calling
 * sourceToScreen; windows are ignored.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.WDWindow;

/**
 * Applique la source fixe aux champs rencontrés.
 */
class SourceNameListener implements ChampListener {

	final String strSourceName;
	final ChampGroup champGroup;

	SourceNameListener(ChampGroup champGroup, String source) {
		this.champGroup = champGroup;
		strSourceName = source;
	}

	public void apply(WDWindow win) {

	}

	public void apply(ChampEvent event) {
		((BaseChamp) event).sourceToScreen(strSourceName);
	}

}
