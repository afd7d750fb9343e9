/*
 * Holds a font under KEY_FOUR and two Colors under KEY_TWO (2) and KEY_TYPE_THREE (3). Every other
 * key goes to BaseValueHolder, which logs it and stores nothing.
 */
package fr.pcsoft.wdjava.ui.state;

import java.awt.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;

public class ValueHolder extends BaseValueHolder {

	// Liste des variables de classe
	private FontStyle nativeValue = null;

	private Color firstRef = null;
	private Color secondRef = null;

	public ValueHolder(final FontStyle font, final Color firstRef, final Color secondRef) {

		super();

		nativeValue = font;
		this.firstRef = firstRef;
		this.secondRef = secondRef;
	}

	public ValueHolder() {

		super();

		nativeValue = null;
		firstRef = null;
		secondRef = null;
	}

	/**
	 * Nulls all three fields, so getValue with parent lookup then asks the parent for them.
	 */
	public void clear() {

		nativeValue = null;
		firstRef = null;
		secondRef = null;
	}

	@Override
	public void setValue(final int k, final Object v) {

		switch (k) {
			case KEY_TWO:
				firstRef = (Color) v;
				break;
			case KEY_TYPE_THREE:
				secondRef = (Color) v;
				break;
			case KEY_FOUR:
				nativeValue = (FontStyle) v;
				break;
			// Unknown keys fall to the base class, which logs them and discards the value.
			default:
				super.setValue(k, v);
		}
	}

	@Override
	public Object getRawValue(final int k) {

		Object a = null;
		switch (k) {
			case KEY_TWO:
				a = firstRef;
				break;
			case KEY_TYPE_THREE:
				a = secondRef;
				break;
			case KEY_FOUR:
				a = nativeValue;
				break;
			default:
				a = super.getRawValue(k);
		}
		return a;
	}

}
