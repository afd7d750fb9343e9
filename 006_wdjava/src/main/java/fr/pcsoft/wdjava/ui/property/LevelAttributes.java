/*
 * Adds an Integer level under ATTR_10 to AttributeSet2 and passes every other id to it; the only
 * constructor starts every slot at null.
 */
package fr.pcsoft.wdjava.ui.property;

public class LevelAttributes extends AttributeSet2 {

	// State
	private Integer level = null;


	public LevelAttributes() {
		super();
		level = null;
	}

	@Override
	public void reset() {
		// The parent clears the style and fonts before the level is dropped.
		super.reset();
		level = null;
	}

	@Override
	public void setAttribute(int idAttr, Object value) {
		switch (idAttr) {
		case BaseAttributes.ATTR_10:
			level = (Integer) value;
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
		case BaseAttributes.ATTR_10:
			attr = level;
			break;
		default:
			attr = super.getAttribute(idAttr);
		}
		return attr;
	}
}
