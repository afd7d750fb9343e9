/*
 * Wraps a RadioButton so that touch and key events are dropped while the parent field's state is
 * 1. Returning false without calling the superclass stops the button from reacting to them.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RadioButton;

/** Bouton radio qui ignore les événements lorsque l'état du champ parent vaut 1. */
class BoutonRadioFiltre extends RadioButton {
	final WDBoutonRadio boutonRadio;

	BoutonRadioFiltre(WDBoutonRadio boutonRadio, Context context) {
		super(context);
		this.boutonRadio = boutonRadio;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A missing parent field keeps standard handling, so the null check must come before
		// _getEtat is called.
		if (boutonRadio.champParent == null || boutonRadio.champParent._getEtat() != 1) {
			return super.dispatchTouchEvent(event);
		}
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (boutonRadio.champParent == null || boutonRadio.champParent._getEtat() != 1) {
			return super.dispatchKeyEvent(event);
		}
		return false;
	}
}
