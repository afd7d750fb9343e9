/*
 * Rupture index read from one fixed slot, chosen at construction, of an index array shared through
 * a holder.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;

/**
 *	Implémentation de la classe de rupture par liaison.
 */
class LiaisonIndexRupture extends RuptureIndexBase {

	final LiaisonHolder holder;
	final int nLiaisonIndex;

	LiaisonIndexRupture(LiaisonHolder container, Context context, WDRuptureZR rupture, int nLiaisonIndex) {
		super(container.container,context,rupture);
		holder = container;
		this.nLiaisonIndex = nLiaisonIndex;
	}

	@Override
	protected int getRuptureIndex() {
		// Gives -1 when the holder's array is null; the slot is not range-checked, so it must lie
		// within the array.
		return (holder.ruptureIndexes != null) ? holder.ruptureIndexes[nLiaisonIndex] : -1;
	}
}
