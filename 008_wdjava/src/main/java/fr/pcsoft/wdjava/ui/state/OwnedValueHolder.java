/*
 * Extends ValueHolder with a ReleasableBorder under KEY_ONE and a boolean under KEY_TYPE_FIVE. The
 * constructor unwraps a DelegatingBorder to its delegate and sets the flag to record that. clear()
 * releases the stored border once and drops it.
 */
package fr.pcsoft.wdjava.ui.state;

import fr.pcsoft.wdjava.ui.border.DelegatingBorder;
import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import java.awt.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;

public class OwnedValueHolder extends ValueHolder {

	// Liste des variables de classe
	private ReleasableBorder owner = null;
	/**
	 * Boolean.FALSE is unboxed into the primitive field.
	 */
	private boolean flagged = Boolean.FALSE;

	public OwnedValueHolder(final ReleasableBorder bord, final FontStyle font, final Color firstRef,
			final Color secondRef) {

		super(font, firstRef, secondRef);

		// une bordure deleguee est remplacee par sa cible
		if (bord instanceof DelegatingBorder) {
			// Records that the stored border is the delegate, not the border passed in.
			flagged = Boolean.TRUE;
			owner = ((DelegatingBorder) bord).getDelegate();

		} else {
			owner = bord;
		}
	}

	public OwnedValueHolder() {

		super();
		flagged = Boolean.FALSE;
		owner = null;
	}

	@Override
	public void clear() {

		super.clear();
		// release() is called once per stored border, because the reference is nulled right after;
		// the flag is not reset.
		if (owner != null) {
			if (owner instanceof ReleasableBorder) {
				owner.release();
			}
			owner = null;
		}
	}

	@Override
	public void setValue(final int k, final Object v) {

		switch (k) {
			case KEY_ONE:
				owner = (ReleasableBorder) v;
				break;
			case KEY_TYPE_FIVE:
				// A null value here throws NullPointerException on unboxing.
				flagged = ((Boolean) v).booleanValue();
				break;
			default:
				super.setValue(k, v);
		}
	}

	@Override
	public Object getRawValue(final int k) {

		Object a = null;
		switch (k) {
			case KEY_ONE:
				a = owner;
				break;
			case KEY_TYPE_FIVE:
				// The primitive is boxed back to a Boolean on read.
				a = flagged;
				break;
			default:
				a = super.getRawValue(k);
		}
		return a;
	}

}
