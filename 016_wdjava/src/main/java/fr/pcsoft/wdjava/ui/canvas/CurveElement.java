/*
 * Holds four lengths for a curve-like element: a start, an end and two control values. setLength
 * assigns them by attribute, and clear releases them. Attributes other than the four it maps are
 * only logged, so unknown input never throws here. clear runs the parent's clear first, then
 * clears and drops each length that is set.
 */
package fr.pcsoft.wdjava.ui.canvas;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class CurveElement extends TransformableElement {
	public SvgLength start = null;
	public SvgLength end = null;
	public SvgLength control1 = null;
	public SvgLength control2 = null;

	@Override
	public void clear() {
		super.clear();
		if (start != null) {
			start.clear();
			start = null;
		}
		if (end != null) {
			end.clear();
			end = null;
		}
		if (control1 != null) {
			control1.clear();
			control1 = null;
		}
		if (control2 != null) {
			control2.clear();
			control2 = null;
		}
	}

	@Override
	public void setLength(SvgAttribute attribute, SvgLength value) throws SvgException {
		try {
			switch (attribute) {
				case position: {
					start = value;
				}
					break;
				case id: {
					end = value;
				}
					break;
				case point1: {
					control1 = value;
				}
					break;
				case point2: {
					control2 = value;
				}
					break;
				default: {
					DebugLog.log(tag + attribute.name());
				}
			}
		} catch (SvgException e) {
			throw e;
		}
	}

	/**
	 * Prefix of the log line written for an attribute this element does not map.
	 */
	private static final String tag;

	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (2 > chars.length) {
			chars[0] ^= 30;
		}
		return chars;
	}

	// Decodes the obfuscated message strings
	private static String xorDecode(char[] chars) {
		for (int i = 0, n = (chars = chars).length; i < n; ++i) {
			char value;
			switch (i % 5) {
				case 0:
					value = '@';
					break;
				case 1:
					value = 'y';
					break;
				case 2:
					value = 'X';
					break;
				case 3:
					value = 'N';
					break;
				default:
					value = 30;
					break;
			}
			chars[i] ^= value;
		}
		return new String(chars).intern();
	}

	static {
		tag = xorDecode(xorChars(""));
	}
}
