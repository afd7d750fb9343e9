/*
 * Stores an element's style, font and two Integer sizes under ATTR_4, ATTR_2, ATTR_6 and ATTR_7.
 * Other ids are ignored on write and read back as null, without reaching the base accessors.
 */
package fr.pcsoft.wdjava.ui.property;

import fr.pcsoft.wdjava.ui.font.FontInfo;
import fr.pcsoft.wdjava.ui.style.Style;

public class ElementAttributes extends BaseAttributes {

	public final static Integer ZERO = new Integer(0);
	public final static Integer ONE = new Integer(1);
	// State
	/** Style de l'elément */
	private Style style = null;
	/** Police de l'element */
	private FontInfo font = null;
	/**
	 * The defaults share the ZERO and ONE instances, and the constructors box a new Integer only
	 * when the argument differs: width 0 keeps ZERO, while width 120 creates a new Integer.
	 */
	private Integer sizeX = ZERO;
	private Integer sizeY = ONE;

	public ElementAttributes() {
		super();
	}

	public ElementAttributes(Style style, FontInfo font, int width) {
		super();
		this.style = style;
		this.font = font;
		if (width != sizeX.intValue()) {
			sizeX = new Integer(width);
		}
	}

	public ElementAttributes(Style style, FontInfo font, int width, int height) {
		super();
		this.style = style;
		this.font = font;
		if (width != sizeX.intValue()) {
			sizeX = new Integer(width);
		}
		if (height != sizeY.intValue()) {
			sizeY = new Integer(height);
		}
	}

	/**
	 * sizeX becomes null, so a resolving getValue then takes it from the parent, while sizeY keeps
	 * its value.
	 */
	public void reset() {
		style = null;
		font = null;
		sizeX = null;
	}

	@Override
	public void setAttribute(int idAttr, Object value) {
		switch (idAttr) {
		case BaseAttributes.ATTR_4:
			style = (Style) value;
			break;
		case BaseAttributes.ATTR_2:
			font = (FontInfo) value;
			break;
		case BaseAttributes.ATTR_6:
			sizeX = (Integer) value;
			break;
		case BaseAttributes.ATTR_7:
			sizeY = (Integer) value;
			break;
		default:
			break;
		}
	}

	@Override
	public Object getAttribute(int idAttr) {
		Object attr = null;
		switch (idAttr) {
		case BaseAttributes.ATTR_4:
			attr = style;
			break;
		case BaseAttributes.ATTR_2:
			attr = font;
			break;
		case BaseAttributes.ATTR_6:
			attr = sizeX;
			break;
		case BaseAttributes.ATTR_7:
			attr = sizeY;
			break;
		}
		return attr;
	}
}
