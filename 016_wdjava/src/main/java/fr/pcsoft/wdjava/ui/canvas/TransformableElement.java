/*
 * Base for elements carrying a transform matrix, a kind, a label and an enabled flag on top of
 * SvgBaseNode. addChild admits only SvgGroup children and passes them to the parent's addChild;
 * anything else throws SvgException. setAttribute parses unit into an SvgKind, state into the
 * enabled flag and name into the label, and logs other attributes. CurveElement and EllipseElement
 * extend it and run this clear before releasing their own lengths.
 */
package fr.pcsoft.wdjava.ui.canvas;

import android.graphics.Matrix;
import fr.pcsoft.wdjava.core.debug.DebugLog;

abstract class TransformableElement extends SvgBaseNode implements MatrixHolder {
	public Matrix matrix;
	public SvgKind unit;
	public String label;
	/**
	 * Starts false and is not reset by clear.
	 */
	public boolean enabled = false;

	@Override
	public void clear() {
		super.clear();
		matrix = null;
		unit = null;
		label = null;
	}

	public final String getLabel() {
		return label;
	}

	@Override
	public void addChild(SvgItem child) throws SvgException {
		try {
			if (!(child instanceof SvgGroup)) {
				throw new SvgException(strings[0]);
			}
			super.addChild(child);
		} catch (SvgException e) {
			throw e;
		}
	}

	@Override
	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
	}

	@Override
	public Matrix getMatrix() {
		return matrix;
	}

	@Override
	public void setAttribute(SvgAttribute attribute, String value) throws SvgException {
		try {
			switch (attribute) {
				case unit: {
					try {
						// valueOf needs an exact constant name. Any other text is rethrown as
						// SvgException with strings[3], and unit keeps its previous value.
						unit = SvgKind.valueOf(value);
					} catch (IllegalArgumentException e) {
						throw new SvgException(strings[3]);
					}
				}
					break;
				case state: {
					try {
						// Two accepted words, matched case-sensitively: strings[5] disables and
						// strings[1] enables. Anything else throws SvgException with strings[4]
						// and keeps the flag; a null value throws NullPointerException from
						// equals.
						if (value.equals(strings[5])) {
							enabled = false;
						} else if (value.equals(strings[1])) {
							enabled = true;
						} else
							throw new SvgException(strings[4]);
					} catch (IllegalArgumentException e) {
						throw e;
					}
				}
					break;
				case name: {
					label = value;
				}
					break;
				default: {
					DebugLog.log(strings[2] + attribute.name());
				}
			}
		} catch (IllegalArgumentException e) {
			throw e;
		}
	}

	/**
	 * Message texts. Index 0 is for a rejected child and index 2 prefixes logs of unknown
	 * attributes. Indexes 3 and 4 are for bad unit and state values, and indexes 1 and 5 are the
	 * accepted state words.
	 */
	private static final String[] strings = new String[6];

	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (2 > chars.length) {
			chars[0] ^= 'm';
		}
		return chars;
	}

	// Decodes the obfuscated message strings
	private static String xorDecode(char[] chars) {
		for (int i = 0, n = (chars = chars).length; i < n; ++i) {
			char value;
			switch (i % 5) {
				case 0:
					value = 'Q';
					break;
				case 1:
					value = 26;
					break;
				case 2:
					value = '/';
					break;
				case 3:
					value = 'c';
					break;
				default:
					value = 'm';
					break;
			}
			chars[i] ^= value;
		}
		return new String(chars).intern();
	}

	static {
		strings[1] = xorDecode(xorChars(""));
		strings[2] = xorDecode(xorChars(""));
		strings[5] = xorDecode(xorChars(""));
		strings[4] = xorDecode(xorChars(""));
		strings[3] = xorDecode(xorChars(""));
		strings[0] = xorDecode(xorChars(""));
	}
}
