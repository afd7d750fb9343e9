/*
 * Viewport node holding a view box rectangle and four lengths taken from margin and padding
 * attributes. setAttribute handles only version, which it forwards to the owning document as a
 * style class when this node is that document's root. setLength and setViewBox store values for
 * the attributes they know. In all three setters, unknown attributes are logged as strings[1] plus
 * the attribute name. clear runs the parent's clear, drops the view box and clears each length.
 */
package fr.pcsoft.wdjava.ui.canvas;

import android.graphics.RectF;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class SvgViewport extends SvgBaseNode {
	private RectF viewBox;

	SvgLength marginStart = null;
	SvgLength marginEnd = null;
	SvgLength paddingStart = null;
	SvgLength paddingEnd = null;

	@Override
	public void clear() {
		super.clear();
		viewBox = null;
		if (marginStart != null) {
			marginStart.clear();
			marginStart = null;
		}
		if (marginEnd != null) {
			marginEnd.clear();
			marginEnd = null;
		}
		if (paddingStart != null) {
			paddingStart.clear();
			paddingStart = null;
		}
		if (paddingEnd != null) {
			paddingEnd.clear();
			paddingEnd = null;
		}
	}

	public final RectF getViewBox() {
		return viewBox;
	}

	@Override
	public void setAttribute(SvgAttribute attribute, String value) throws SvgException {
		if (attribute == SvgAttribute.version) {
			// Forwarding needs both a document and this node as its root. A nested viewport logs
			// strings[3]; one without a document logs strings[4].
			SvgDocument document = getDocument();
			try {
				if (document != null) {
					if (document.getRoot() == this) {
						document.setStyleClass(value);
					} else {
						DebugLog.log(strings[3]);
					}
				} else {
					DebugLog.log(strings[4]);
				}
			} catch (SvgException e) {
				throw e;
			}
		} else
			DebugLog.log(strings[1] + attribute.name());
	}

	@Override
	public void setLength(SvgAttribute attribute, SvgLength value) throws SvgException {
		switch (attribute) {
			// margin_left goes to marginStart, margin_right to marginEnd, margin_bottom to
			// paddingEnd and padding_right to paddingStart. Only the two padding fields are
			// range-checked.
			case margin_left: {
				marginStart = value;
			}
				break;
			case margin_bottom: {
				// The value is kept even when it is rejected
				paddingEnd = value;
				if (value.getValue() < 0) {
					throw new SvgException(strings[2]);
				}
			}
				break;
			case padding_right: {
				// As with paddingEnd, the value is assigned before the check, so a length of -1
				// stays stored even though SvgException is thrown with strings[0].
				paddingStart = value;
				if (value.getValue() < 0) {
					throw new SvgException(strings[0]);
				}
			}
				break;
			case margin_right: {
				marginEnd = value;
			}
				break;
			default: {
				DebugLog.log(strings[1] + attribute.name());
			}
		}
	}

	@Override
	public void setViewBox(SvgAttribute attribute, RectF box) throws SvgException {
		// Only the viewBox attribute sets the rectangle, and the rectangle is kept by reference.
		if (attribute == SvgAttribute.viewBox) {
			viewBox = box;
		} else
			DebugLog.log(strings[1] + attribute.name());
	}

	/**
	 * Message texts. Index 1 prefixes logs for unknown attributes. Indexes 0 and 2 are exception
	 * messages for negative padding. Indexes 3 and 4 are logged when version cannot reach a root
	 * document.
	 */
	private static final String[] strings = new String[5];

	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (1 == chars.length) {
			chars[0] ^= 100;
		}
		return chars;
	}

	// Decodes the obfuscated message strings
	private static String xorDecode(char[] chars) {
		for (int i = 0, n = (chars = chars).length; i < n; ++i) {
			char value;
			switch (i % 5) {
				case 0:
					value = 'r';
					break;
				case 1:
					value = '{';
					break;
				case 2:
					value = '/';
					break;
				case 3:
					value = 'u';
					break;
				default:
					value = 'd';
					break;
			}
			chars[i] ^= value;
		}
		return new String(chars).intern();
	}

	static {
		strings[3] = xorDecode(xorChars(""));
		strings[4] = xorDecode(xorChars(""));
		strings[1] = xorDecode(xorChars(""));
		strings[2] = xorDecode(xorChars(""));
		strings[0] = xorDecode(xorChars(""));
	}
}
