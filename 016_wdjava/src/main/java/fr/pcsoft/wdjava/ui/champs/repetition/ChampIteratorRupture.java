/*
 * Iterates over a rupture index's container; each refresh re-reads the iterator from the index's
 * current rupture, following any change of it.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;

class ChampIteratorRupture extends ChampIteratorBase {

	final RuptureIndexBase owner;

	ChampIteratorRupture(RuptureIndexBase intr, Context context) {
		super(intr.container,context);
		owner = intr;
	}

	@Override
	protected void refresh() {
		setChampIterator(owner.rupture.getChampIterator());
	}
}
