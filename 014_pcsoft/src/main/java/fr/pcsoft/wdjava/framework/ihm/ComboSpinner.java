/*
 * Android spinner bound to a WDCombo that stores each item picked in its dialog on the combo as a
 * 1-based index, then may run its handlers.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Spinner;

class ComboSpinner
	extends Spinner {
	final WDCombo	combo;

	ComboSpinner(WDCombo _combo, Context context) {
		super(context);
		combo = _combo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		super.onClick(dialog, which);
		// Indice de l'élément choisi, à partir de 1
		combo.indiceSelection = which + 1;
		// The index is stored in every case, so which 2 gives 3. The handlers run only when the
		// combo's state is 0 and it is not ignoring events.
		if (combo._getEtat() == 0 && !combo.bIgnorerEvenements) {
			combo.appelPCode(33);
			((ElementIhm) combo.getPere()).appelPCode(17);
			combo.setModifie(true);
		}
	}
}
