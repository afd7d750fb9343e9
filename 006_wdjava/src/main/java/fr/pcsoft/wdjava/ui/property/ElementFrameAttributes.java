/*
 * Extends the element attributes with a frame under ATTR_1, a visibility flag under ATTR_5 and a
 * label font under ATTR_3, and passes other ids down to ElementAttributes. reset releases the held
 * frame before dropping it.
 */
package fr.pcsoft.wdjava.ui.property;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.font.FontInfo;
import fr.pcsoft.wdjava.ui.style.Style;

public class ElementFrameAttributes extends ElementAttributes {
	// State
	/**
	 * Cadre
	 */
	private Cadre frame = null;
	private boolean visible = Boolean.FALSE;
	private FontInfo label = null;

	/**
	 * cadre must be non-null because isVisible is called on it, and visible starts from that
	 * result.
	 */
	public ElementFrameAttributes(Cadre cadre, Style style, FontInfo font, FontInfo label, int width, int height) {
		super(style, font, width, height);
		if (cadre.isVisible()) {
			visible = Boolean.TRUE;
		}
		frame = cadre;
		this.label = label;
	}

	public ElementFrameAttributes() {
		super();
		visible = Boolean.FALSE;
		frame = null;
		label = null;
	}

	@Override
	public void reset() {
		super.reset();

		// Only this path calls release; setAttribute with ATTR_1 just swaps the reference. The
		// visibility flag keeps its value.
		if (frame != null) {
			if (frame instanceof Cadre) {
				frame.release();
			}
			frame = null;
		}
		label = null;
	}

	@Override
	public void setAttribute(int idAttr, Object value) {
		switch (idAttr) {
		case BaseAttributes.ATTR_1:
			frame = (Cadre) value;
			break;
		case BaseAttributes.ATTR_5:
			// The value must be a non-null Boolean, since it is unboxed into a primitive field.
			visible = (Boolean) value;
			break;
		case BaseAttributes.ATTR_3:
			label = (FontInfo) value;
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
		case BaseAttributes.ATTR_3:
			attr = label;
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
