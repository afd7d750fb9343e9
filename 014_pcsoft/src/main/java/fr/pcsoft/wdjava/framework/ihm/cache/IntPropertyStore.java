/*
 * Holds a font, a color and an Integer for SLOT_SIX in fields. readSlot returns null for any other
 * slot, and setProperty ignores other slots.
 */
package fr.pcsoft.wdjava.framework.ihm.cache;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;
import fr.pcsoft.wdjava.framework.ihm.font.Font;

public class IntPropertyStore extends AbstractPropertyStore {
	private Font font;
	private RgbColor color;
	private Integer number;

	public IntPropertyStore(Font font, RgbColor color, int six) {
		boolean enabled = traceEnabled;
		this.font = null;
		this.color = null;
		// number starts at zero and is replaced only when the argument differs.
		number = new Integer(0);

		this.font = font;
		this.color = color;
		if (six != number.intValue())
			number = new Integer(six);
		if (enabled)
			WDObjet.stateCounter++;
	}

	public void clear() {
		font = null;
		color = null;
		number = null;
	}

	public void setProperty(int slotId, Object value) {
		boolean enabled = traceEnabled;
		switch (slotId) {
		case SLOT_COLOR:
			color = (RgbColor) value;
			// While traceEnabled is set, a color write falls through to the font field, and a font
			// write also sets number.
			if (enabled)
				break;
			return;
		case SLOT_FONT:
			break;
		case SLOT_SIX:
			number = (Integer) value;
			return;
		default:
			return;
		}
		font = (Font) value;
		if (!enabled)
			return;
		number = (Integer) value;
	}

	public Object readSlot(int slotId) {
		switch (slotId) {
		case SLOT_COLOR:
			return color;
		case SLOT_FONT:
			return font;
		case SLOT_SIX:
			return number;
		default:
			return null;
		}
	}
}
