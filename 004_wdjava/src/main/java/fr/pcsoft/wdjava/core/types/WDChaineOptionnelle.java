/*
 * Holds a string plus a selection described by start and length, where length -1 means no explicit
 * length. getSelectedText and getTextWithoutSelection cut the text around that selection. Every
 * opPlus overload turns its argument into a String and ends in opPlus(String), which decides the
 * type and content of the result. Because start and length are public, changing them changes what
 * these methods return.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.io.InputStream;

public class WDChaineOptionnelle extends WDChaine {
	/**
	 * start must lie within the text, and so must start+length when length is 0 or more, or
	 * substring throws.
	 */
	public int start;

	/**
	 * With -1, getLength reports the whole text's length, not the length from start, and
	 * getSelectedText returns the whole text.
	 */
	public int length;

	public WDChaineOptionnelle() {
		start = 0;
		length = -1;
	}

	public WDChaineOptionnelle(String str) {
		super(str);
		start = 0;
		length = -1;
	}

	public WDChaineOptionnelle(String str, int idx) {
		super(str);
		start = idx;
		length = -1;
	}

	public WDChaineOptionnelle(String str, int idx, int lgth) {
		super(str);
		start = idx;
		length = lgth;
	}

	public WDChaineOptionnelle(int iVal) {
		super(iVal);
		start = 0;
		length = -1;
	}

	public WDChaineOptionnelle(char cVal) {
		super(cVal);
		start = 0;
		length = -1;
	}

	public WDChaineOptionnelle(long iVal) {
		super(iVal);
		start = 0;
		length = -1;
	}

	public WDChaineOptionnelle(boolean bVal) {
		super(bVal);
		start = 0;
		length = -1;
	}

	public WDChaineOptionnelle(double dVal) {
		super(dVal);
		start = 0;
		length = -1;
	}

	public WDChaineOptionnelle(InputStream is) {
		super(is);
		start = 0;
		length = -1;
	}

	public WDChaineOptionnelle(byte[] buffer) {
		super(buffer);
		start = 0;
		length = -1;
	}

	public WDChaineOptionnelle(WDObjet obj) {
		super(obj);
		start = 0;
		length = -1;
	}

	public String getSelectedText() {
		String st = getString();
		return length >= 0 ? st.substring(start, start + length) : st;
	}

	public String getTextWithoutSelection() {
		String st = getString();
		if (length >= 0) {
			st = st.substring(0, start)
					+ st.substring(start + length, st.length());
		} else {
			// With no explicit length only the text before start is kept. For example, "abcdef"
			// with start 2 gives "ab".
			st = st.substring(0, start);
		}
		return st;
	}

	@Override
	public boolean isChaineOptionnelle() {
		return true;
	}

	public final int getStart() {
		return start;
	}

	public final int getLength() {
		return length == -1 ? getString().length() : length;
	}

	@Override
	public WDType opPlus(boolean val) {
		// Booleans are appended as "1" or "0" through opPlus(String).
		return opPlus(val ? "1" : "0");
	}

	@Override
	public WDType opPlus(int val) {
		return opPlus(String.valueOf(val));
	}

	@Override
	public WDType opPlus(double val) {
		return opPlus(String.valueOf(val));
	}

	@Override
	public WDType opPlus(long val) {
		return opPlus(String.valueOf(val));
	}

	@Override
	public WDType opPlus(String val) {
		String st = getString();
		// An empty argument gives back the unselected text. An argument that starts with the
		// selected text replaces the selection: "abcdef" with start 2, length 2 plus "cdX" gives
		// "abef" + "cdX" = "abefcdX". Otherwise a start of 0 gives a new optional string whose
		// selection is the old text, and any other start gives a plain WDChaine concatenation.
		return val.equals("") ? new WDChaine(getTextWithoutSelection())
				: val.startsWith(getSelectedText()) ? new WDChaine(
						getTextWithoutSelection() + val)
						: start == 0 ? new WDChaineOptionnelle(st + val, 0,
								st.length()) : new WDChaine(st + val);
	}

	@Override
	public WDType opPlus(WDObjet p) {
		return opPlus(p.getString());
	}
}
