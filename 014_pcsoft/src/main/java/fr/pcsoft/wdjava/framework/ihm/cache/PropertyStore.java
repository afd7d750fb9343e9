/*
 * Shared contract for the stores: slot ids address getProperty and setProperty, and FLAG_MASK
 * joins the six flags 1 to 32 into 63.
 */
package fr.pcsoft.wdjava.framework.ihm.cache;

public interface PropertyStore {
	int NONE = 0, FLAG_1 = 1, FLAG_2 = 2, FLAG_4 = 4, FLAG_8 = 8, FLAG_16 = 16, FLAG_32 = 32, FLAG_MASK = FLAG_1
			| FLAG_2 | FLAG_4 | FLAG_8 | FLAG_16 | FLAG_32, FLAG_128 = 128, FLAG_256 = 256, FLAG_512 = 512;

	int KIND_ONE = 1, SLOT_COLOR = 2, SLOT_SECOND_COLOR = 3, SLOT_FONT = 4, SLOT_FIVE = 5, SLOT_SIX = 6,
			SLOT_INDEX = 10;

	void clear();

	Object getProperty(int slotId, boolean allSlots);

	void setProperty(int slotId, Object value);

	PropertyStore getDelegate();
}
