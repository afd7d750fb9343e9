/*
 * Forwards each cell-change notification to the owning repeated zone, which redraws the cell at
 * that position.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import fr.pcsoft.wdjava.ui.listener.CellListener;

/**
 *	Listener redessinant la cellule indiquée.
 */
class CellRedrawListener implements CellListener {

	final WDZoneRepetee repetee;

	CellRedrawListener(WDZoneRepetee owner) {
		repetee = owner;
	}

	@Override
	public void onCellChanged(int nPosition) {
		repetee.redessinerCellule(nPosition, false);
	}
}
