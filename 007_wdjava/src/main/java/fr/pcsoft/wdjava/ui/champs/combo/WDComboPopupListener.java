package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Listener utilisé pour effectuer les traitements liés à
 * l'ouverture ou la fermeture de la liste déroulante.<br>
 */
class WDComboPopupListener
implements PopupMenuListener
{
	final WDCombo combo;

	WDComboPopupListener(WDCombo combo)
	{
		this.combo = combo;
	}

	/*
	 * @see javax.swing.event.PopupMenuListener#popupMenuCanceled(javax.swing.event.PopupMenuEvent)
	 */
	public void popupMenuCanceled(PopupMenuEvent anEvent)
	{
	}

	/*
	 * @see javax.swing.event.PopupMenuListener#popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent)
	 */
	public void popupMenuWillBecomeInvisible(PopupMenuEvent anEvent)
	{
		if (!combo.ignorePopupEvents)
		{
			combo.appelPCode(117);
		}
	}

	/*
	 * @see javax.swing.event.PopupMenuListener#popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent)
	 */
	public void popupMenuWillBecomeVisible(PopupMenuEvent anEvent)
	{
		if (!combo.ignorePopupEvents)
		{
			combo.appelPCode(116);
		}
	}
}
