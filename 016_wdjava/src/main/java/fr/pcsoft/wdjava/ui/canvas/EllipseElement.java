/*
 * Stores five lengths for an ellipse-like element, assigns them by attribute in setLength and
 * releases them in clear. Only the length set through controlpoint3 is range-checked: a negative
 * value throws SvgException and leaves the previous radius in place. Unmapped attributes are
 * logged with their name and otherwise ignored.
 */
package fr.pcsoft.wdjava.ui.canvas;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class EllipseElement extends TransformableElement  {
	public SvgLength offsetX = null;
	public SvgLength offsetY = null;
	public SvgLength radius = null;
	public SvgLength offset3 = null;
	public SvgLength radiusY = null;

	@Override
	public void clear() {
		super.clear();
		if (offsetX != null) {
			offsetX.clear();
			offsetX = null;
		}
		if (offsetY != null) {
			offsetY.clear();
			offsetY = null;
		}
		if (radius != null) {
			radius.clear();
			radius = null;
		}
		if (offset3 != null) {
			offset3.clear();
			offset3 = null;
		}
		if (radiusY != null) {
			radiusY.clear();
			radiusY = null;
		}
	}

	@Override
	public void setLength(SvgAttribute attribute, SvgLength value) throws SvgException {
		switch (attribute) {
			case controlpoint1: {
				offsetX = value;
			}
				break;
			case controlpoint2: {
				offsetY = value;
			}
				break;
			case controlpoint3: {
				try {
					// The check runs before the assignment, so with a value of -2 radius keeps its
					// old length. A null value throws NullPointerException here, before any field
					// changes.
					if (value.getValue() < 0) {
						throw new SvgException(strings[1]);
					}
					radius = value;
				} catch (SvgException e) {
					throw e;
				}
			}
				break;
			case controlpoint4: {
				radiusY = value;
			}
				break;
			case filter: {
				offset3 = value;
			}
				break;
			default: {
				DebugLog.log(strings[0] + attribute.name());
			}
		}
	}

	/**
	 * Index 0 prefixes the log line for unmapped attributes; index 1 is the exception message for
	 * a negative radius.
	 */
	private static final String[] strings = new String[2];

	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (2 > chars.length) {
			chars[0] ^= 99;
		}
		return chars;
	}

	// Decodes the obfuscated message strings
	private static String xorDecode(char[] chars) {
		for (int i = 0, n = (chars = chars).length; i < n; ++i) {
			char value;
			switch (i % 5) {
				case 0:
					value = 'i';
					break;
				case 1:
					value = '/';
					break;
				case 2:
					value = 'e';
					break;
				case 3:
					value = '?';
					break;
				default:
					value = 'c';
					break;
			}
			chars[i] ^= value;
		}
		return new String(chars).intern();
	}

	static {
		strings[0] = xorDecode(xorChars(""));
		strings[1] = xorDecode(xorChars(""));
	}
}
