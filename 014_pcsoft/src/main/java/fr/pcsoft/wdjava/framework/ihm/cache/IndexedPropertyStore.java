/*
 * Adds an Integer index slot to SlotPropertyStore and sends every other slot to the parent; clear
 * also drops the index.
 */
package fr.pcsoft.wdjava.framework.ihm.cache;

public class IndexedPropertyStore extends SlotPropertyStore {
	private Integer index;

	public IndexedPropertyStore() {
		index = null;
	}

	public void clear() {
		super.clear();
		index = null;
	}

	public void setProperty(int slotId, Object value) {
		switch (slotId) {
		case SLOT_INDEX:
			index = (Integer) value;
			// With traceEnabled set, the index value also goes to the parent's setProperty.
			if (!traceEnabled)
				break;
		default:
			super.setProperty(slotId, value);
			break;
		}
	}

	public Object readSlot(int slotId) {
		switch (slotId) {
		case SLOT_INDEX:
			return index;
		default:
			return super.readSlot(slotId);
		}
	}
}
