/*
 * Adds a frame under ATTR_1 and a visibility flag under ATTR_5 to the style and fonts of
 * AttributeSet2, and hands other ids to it. reset clears the inherited slots first, then releases
 * the frame.
 */
package fr.pcsoft.wdjava.ui.property;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.font.FontInfo;
import fr.pcsoft.wdjava.ui.style.Style;

public class FrameAttributes extends AttributeSet2 {
	// State
	/**
	 * Cadre
	 */
	private Cadre frame = null;
	private boolean visible = Boolean.FALSE;

	/**
	 * cadre must be non-null because its isVisible sets the initial visibility; second and third
	 * go to the ATTR_2 and ATTR_3 font slots.
	 */
	public FrameAttributes(Cadre cadre, Style style, FontInfo second, FontInfo third) {
		super(style, second, third);
		if (cadre.isVisible()) {
			visible = Boolean.TRUE;
		}
		frame = cadre;
	}

	public FrameAttributes() {
		super();
		visible = Boolean.FALSE;
		frame = null;
	}

	@Override
	public void reset() {
		super.reset();

		if (frame != null) {
			if (frame instanceof Cadre) {
				frame.release();
			}
			frame = null;
		}
	}

	@Override
	public void setAttribute(int idAttr, Object value) {
		switch (idAttr) {
		case BaseAttributes.ATTR_1:
			frame = (Cadre) value;
			break;
		case BaseAttributes.ATTR_3:
			// Writes the inherited protected field, and AttributeSet2 serves reads of ATTR_3 from
			// that same field.
			second = (FontInfo) value;
			break;
		case BaseAttributes.ATTR_5:
			// Must be a non-null Boolean, since it is unboxed into a primitive field.
			visible = (Boolean) value;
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
		case BaseAttributes.ATTR_1:
			attr = frame;
			break;
		case BaseAttributes.ATTR_5:
			attr = visible;
			break;
		default:
			attr = super.getAttribute(idAttr);
		}
		return attr;
	}

	@Override
	public Object getValue(int idProp, boolean onSelf) {
		return super.getValue(idProp, onSelf);
	}


}
