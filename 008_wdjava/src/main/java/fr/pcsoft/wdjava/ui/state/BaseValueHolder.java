/*
 * Base class for style value holders that store entries by integer StyleChain key. Subclasses
 * override getRawValue and setValue for the keys they keep, and getValue climbs the parent chain
 * when a value is absent. The defaults log the key and store nothing. The font key KEY_FOUR is
 * handled specially: it falls back to the default font at the end of the chain, and mutable font
 * styles are resolved against the requesting holder.
 */
package fr.pcsoft.wdjava.ui.state;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.font.MutableFontStyle;

// Base des porteurs de valeurs de style, avec remontee vers le parent
public abstract class BaseValueHolder implements StyleChain {
	/**
	 * Prefix and suffix placed around the key in the debug messages below.
	 */
	private static final String[] strings = { decodeString(toCharCodes("")), decodeString(toCharCodes("")) };

	/**
	 * With fromWindow false, the raw value is returned even when null. With fromWindow true and no
	 * parent, a missing KEY_FOUR becomes CachedFont.getDefault() and any other key becomes null.
	 */
	public Object getValue(final int key, final boolean fromWindow) {

		Object v = getRawValue(key) ;
		if (v == null && fromWindow) {
			StyleChain a = getParent();
			return a != null ? a.getValue(key, fromWindow) : key == KEY_FOUR?CachedFont.getDefault():null;
		}
		// Assumes anything stored under KEY_FOUR is a FontStyle.
		if (fromWindow && key == KEY_FOUR && ((FontStyle) v).isMutable()) {
			return ((MutableFontStyle) v).resolve(this);
		}

		return v;

	}

	/**
	 * Fallback for keys a subclass does not store: logs and returns null, which sends getValue to
	 * the parent.
	 */
	public Object getRawValue(final int key) {

		// Debug msg
		DebugLog.log(strings[0] + key + strings[1]);
		return null;
	}

	/**
	 * Fallback for unhandled keys: the value is logged and discarded.
	 */
	public void setValue(final int key, final Object value) {

		// Debug msg
		DebugLog.log(strings[0] + key + strings[1]);
	}

	public StyleChain getParent() {

		return getStyle();
	}

	// style dont on prend les valeurs absentes (aucun par defaut)
	public StyleChain getStyle() {

		return null;
	}

	/**
	 * The default returns null, so resolveNativeValue goes to the parent or to the default font.
	 */
	protected FontStyle getNativeValue() {

		return null;
	}

	protected void setNativeValue(FontStyle mfs) {

		// no-op
	}

	private FontStyle resolveNativeValue(final boolean maj) {

		FontStyle a = getNativeValue();
		if (maj) {
			if (a == null) {
				StyleChain x = getParent();
				return (x != null && x instanceof BaseValueHolder) ? ((BaseValueHolder) x).resolveNativeValue(maj) : CachedFont.getDefault();
			}
			if (a.isMutable()) {
				return ((MutableFontStyle) a).resolve(this);
			}
		}

		return a;
	}

	/**
	 * Only a one-character input is XORed with 0x46; an empty input is returned unchanged.
	 */
	private static char[] toCharCodes(final String s) {
		char[] a = s.toCharArray();

		if (a.length < 2 && a.length > 0) {
			a[0] ^= 0x46;
		}

		return a;
	}

	private static String decodeString(final char[] a) {
		for (int b, i = 0; (b = a.length) > i; i++) {
			a[i] = (char) ((a[i]) ^ ((i % 5 == 0) ? 0x4f : ((i % 5 == 1) ? 0x7a : ((i % 5 == 2) ? 0x7a : ((i % 5 == 3) ? 0x09
					: 0x46)))));
		}
		return new String(a).intern();
	}
}
