package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;

/**
 *	Implémentation de la classe de rupture par le numéro de répétition en cours.
 */
class ConstantIndexRupture extends RuptureIndexBase {

	final RepetitionView owner;

	ConstantIndexRupture(RepetitionView repetition, Context context, WDRuptureZR rupture) {
		super(repetition.repetee,context,rupture);
		owner = repetition;
	}

	@Override
	public int getRuptureIndex() {
		return owner.position;
	}
}
