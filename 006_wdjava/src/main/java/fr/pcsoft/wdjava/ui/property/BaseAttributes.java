/*
 * Resolves attribute values for an element and falls back along a parent chain when the element
 * has no value of its own. getValue reads the subclass's raw getAttribute; when onSelf is set, it
 * fills a null from the parent or a root default, resolves a dynamic style against this element,
 * and swaps the DEFAULT_FONT sentinel for an inherited font. setStyleFlag and hasStyleFlag work on
 * that resolved style. Subclasses store the values, and any id that reaches the base accessors
 * raises a debug failure.
 */
package fr.pcsoft.wdjava.ui.property;

import fr.pcsoft.wdjava.ui.font.FontInfo;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.FlagStyle;
import fr.pcsoft.wdjava.ui.style.Style;

public abstract class BaseAttributes implements Attributes2 {
	private final static String assertMessage = decode(toChars(""));
	private final static String assertMessage2 = decode(toChars(""));

	public Object getValue(int idAttr, boolean onSelf) {
		Object val = getAttribute(idAttr);
		if (val == null && onSelf) {
			Attributes2 parent = getParent();
			if (parent != null) {
				val = parent.getValue(idAttr, onSelf);
			} else {
				// Cas particulier du style des éléments de fénêtres
				if (idAttr == ATTR_4) {
					// Only the style has a root default; every other id stays null at the root.
					val = FlagStyle.getDefault();
				} else {
					val = null;
				}
			}
		}
		// RG : si le style est dynamique on demande à l'élément de nous le retourner
		else if (onSelf && idAttr == ATTR_4 && ((Style) val).isDynamic()) {
			// This is reached only with a non-null stored style, since a null value with onSelf
			// set takes the first branch.
			val = ((DynamicStyle) val).resolve(this);
		}
		// RG : si la police est DEFAULT_FONT alors on prend celle du parent
		else if (onSelf && val == DEFAULT_FONT) {
			Attributes2 parent = getParent();
			if (parent != null) {
				// The parent is asked with onSelf true, so it in turn resolves nulls, dynamic
				// styles and the sentinel.
				val = parent.getValue(idAttr, true);
			} else {
				val = FontInfo.getDefault();
			}
		}
		return val;
	}

	public Object getAttribute(int idAttr) {
		fr.pcsoft.wdjava.core.debug.Debug.fail(assertMessage + idAttr + assertMessage2);
		return null;
	}

	/**
	 * Uses only this element's raw attribute and does not consult the parent chain.
	 */
	public Object getAttributeOrDefault(int idAttr, Object defaultValue) {
		Object val = getAttribute(idAttr);
		return val != null ? val : defaultValue;
	}


	public void setAttribute(int idAttr, Object value) {
		fr.pcsoft.wdjava.core.debug.Debug.fail(assertMessage + idAttr + assertMessage2);
	}

	public Attributes2 getParent() {
		return null;
	}

	protected Style getOwnStyle() {
		return null;
	}

	protected void setOwnStyle(Style style) {
	}

	/**
	 * Unlike getValue, it reads getOwnStyle. With false it returns that style unresolved. With
	 * true, a null style comes from the nearest BaseAttributes parent, or from FlagStyle's default
	 * when there is no such parent.
	 */
	private Style resolveStyle(boolean onResolveDynamicStyle) {
		Style style = getOwnStyle();
		if (onResolveDynamicStyle) {
			if (style == null) {
				Attributes2 parent = getParent();
				if (parent != null && parent instanceof BaseAttributes) {
					style = ((BaseAttributes) parent).resolveStyle(onResolveDynamicStyle);
				} else {
					style = FlagStyle.getDefault();
				}
			} else if (style.isDynamic()) {
				DynamicStyle dynamicStyle = (DynamicStyle) style;
				style = dynamicStyle.resolve(this);
			}
		}
		return style;
	}

	/**
	 * Sets or clears bits on the resolved style, which must be a FlagStyle, and stores the result
	 * of withStyle on this element through setAttribute. Example: style 5 with flag 2 set gives 7,
	 * and clearing flag 4 from 5 gives 1. Returns false only when no style resolves.
	 */
	public final boolean setStyleFlag(int flag, boolean value) {
		FlagStyle style = (FlagStyle) getValue(ATTR_4, true);
		if (style != null) {
			int styleValue = style.getStyle();
			if (value) {
				styleValue = styleValue | flag;
			} else {
				styleValue = styleValue & ~flag;
			}
			setAttribute(BaseAttributes.ATTR_4, style.withStyle(styleValue));
			return true;
		}
		return false;
	}

	/**
	 * True when any bit of flag is present in the resolved style, e.g. style 5 and flag 6 give 4,
	 * so the result is true.
	 */
	public final boolean hasStyleFlag(int flag) {
		FlagStyle style = (FlagStyle) getValue(ATTR_4, true);
		if (style != null) {
			return (style.getStyle() & flag) > 0;
		}
		return false;
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x27;
		}
		return chars;
	}

	// Decodes the obfuscated string constants
	private static String decode(char[] chars) {
		// Each character is XORed with one of five keys chosen by its index modulo 5, and the
		// array is changed in place.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 25;
				break;
			case 1:
				key = 26;
				break;
			case 2:
				key = 123;
				break;
			case 3:
				key = 27;
				break;
			default:
				key = 39;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
