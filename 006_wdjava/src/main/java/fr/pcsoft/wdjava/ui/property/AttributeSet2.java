/*
 * Holds a style and two fonts under attribute ids ATTR_4, ATTR_2 and ATTR_3, and hands every other
 * id to BaseAttributes. A null slot makes BaseAttributes.getValue look to the parent, so reset
 * returns the set to full inheritance.
 */
package fr.pcsoft.wdjava.ui.property;

import fr.pcsoft.wdjava.ui.font.FontInfo;
import fr.pcsoft.wdjava.ui.style.Style;

public class AttributeSet2 extends BaseAttributes {
	// State
	private Style style = null;
	private FontInfo first = null;
	/**
	 * Protected so that FrameAttributes can write the ATTR_3 font directly.
	 */
	protected FontInfo second = null;

	/**
	 * The second argument fills the ATTR_2 slot (field first) and the third fills the ATTR_3 slot
	 * (field second).
	 */
	public AttributeSet2(Style style, FontInfo second, FontInfo third) {
		super();
		this.style = style;
		this.first = second;
		this.second = third;
	}

	public AttributeSet2() {
		super();
		style = null;
		first = null;
		second = null;
	}


	public void reset() {
		style = null;
		first = null;
		second = null;
	}

	@Override
	public void setAttribute(int idAttr, Object value) {
		switch (idAttr) {
		case BaseAttributes.ATTR_4:
			style = (Style) value;
			break;
		case BaseAttributes.ATTR_2:
			first = (FontInfo) value;
			break;
		case BaseAttributes.ATTR_3:
			second = (FontInfo) value;
			break;
		default:
			super.setAttribute(idAttr, value);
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
			attr = first;
			break;
		case BaseAttributes.ATTR_3:
			attr = second;
			break;
		default:
			attr = super.getAttribute(idAttr);
		}
		return attr;
	}
}
