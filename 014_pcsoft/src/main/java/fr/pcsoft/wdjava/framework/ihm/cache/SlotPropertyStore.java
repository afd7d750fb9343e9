/*
 * Keeps a font and two colors in fields and answers SLOT_COLOR, SLOT_SECOND_COLOR and SLOT_FONT
 * itself. Other slots go to the base class, which logs on writes and returns null on reads. clear
 * nulls all three fields.
 */
package fr.pcsoft.wdjava.framework.ihm.cache;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;
import fr.pcsoft.wdjava.framework.ihm.font.Font;

public class SlotPropertyStore extends AbstractPropertyStore {
	private Font font;
	private RgbColor color;
	private RgbColor secondColor;

	public SlotPropertyStore(Font font, RgbColor color, RgbColor secondColor) {
		this.font = font;
		this.color = color;
		this.secondColor = secondColor;
	}

	public SlotPropertyStore() {
		boolean enabled = traceEnabled;
		font = null;
		color = null;
		secondColor = null;
		// Each construction while WDObjet.stateCounter is nonzero flips the shared traceEnabled
		// flag.
		if (WDObjet.stateCounter != 0)
			traceEnabled = !enabled;
	}

	public void clear() {
		font = null;
		color = null;
		secondColor = null;
	}

	/**
	 * Without tracing, each of the three slots writes only its own field and returns.
	 */
	public void setProperty(int slotId, Object value) {
		boolean enabled = traceEnabled;
		// when tracing is enabled, the value also falls through to the later slots
		fontSlot: {
			switch (slotId) {
			case SLOT_COLOR:
				color = (RgbColor) value;
				if (enabled)
					break;
				return;
			case SLOT_SECOND_COLOR:
				break;
			case SLOT_FONT:
				break fontSlot;
			default:
				super.setProperty(slotId, value);
				return;
			}
			secondColor = (RgbColor) value;
			if (!enabled)
				return;
		}
		font = (Font) value;
		if (!enabled)
			return;
		super.setProperty(slotId, value);
	}

	public Object readSlot(int slotId) {
		switch (slotId) {
		case SLOT_COLOR:
			return color;
		case SLOT_SECOND_COLOR:
			return secondColor;
		case SLOT_FONT:
			return font;
		default:
			return super.readSlot(slotId);
		}
	}
}
