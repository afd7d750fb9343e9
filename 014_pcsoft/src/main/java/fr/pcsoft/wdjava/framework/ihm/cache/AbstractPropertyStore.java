/*
 * Base for stores that keep properties in numbered slots. getProperty asks the subclass's readSlot
 * for the slot. When allSlots is true and the slot is empty, it follows the getDelegate chain, and
 * for SLOT_FONT it ends at the default font. A custom font found with allSlots set is resolved
 * against this store. Subclasses override readSlot and setProperty for their own slots; the base
 * versions only log the slot id, store nothing and read null.
 */
package fr.pcsoft.wdjava.framework.ihm.cache;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.font.CustomFont;
import fr.pcsoft.wdjava.framework.ihm.font.DefaultFont;
import fr.pcsoft.wdjava.framework.ihm.font.Font;

public abstract class AbstractPropertyStore implements PropertyStore {
	/**
	 * Shared by every store; SlotPropertyStore's no-argument constructor can flip it, and the
	 * subclasses' setProperty methods read it.
	 */
	public static boolean traceEnabled = false;

	private static String[] messages = {
			decode(toChars("")),
			decode(toChars("")) };

	/**
	 * Example: a store with no font and no delegate, asked for SLOT_FONT with allSlots true,
	 * returns DefaultFont.getDefault(); with allSlots false it returns null.
	 */
	public Object getProperty(int slotId, boolean allSlots) {
		Object value = readSlot(slotId);
		if (value == null && allSlots) {
			PropertyStore store = getDelegate();
			if (store != null)
				return store.getProperty(slotId, allSlots);

			if (slotId == SLOT_FONT)
				return DefaultFont.getDefault();
			return null;
		}
		// Reached only when a value is stored or allSlots is false, so a stored font is resolved
		// only on the allSlots path.
		if (allSlots && slotId == SLOT_FONT && ((Font) value).isCustomFont())
			return ((CustomFont) value).resolve(this);
		return value;
	}

	protected Object readSlot(int slotId) {
		DebugLog.logMessage(messages[1] + slotId + messages[0]);
		return null;
	}

	public void setProperty(int slotId, Object value) {
		DebugLog.logMessage(messages[1] + slotId + messages[0]);
	}

	public PropertyStore getDelegate() {
		return null;
	}

	protected Font getResolved() {
		return null;
	}

	protected void setResolved(Font font) {
	}

	/**
	 * Same font lookup as getProperty but reads getResolved instead of readSlot; a delegate that
	 * is not an AbstractPropertyStore is passed over in favour of the default font.
	 */
	private Font resolve(boolean fullResolve) {
		Font font = getResolved();
		if (fullResolve) {
			if (font == null) {
				PropertyStore store = getDelegate();
				if (store != null && store instanceof AbstractPropertyStore)
					return ((AbstractPropertyStore) store).resolve(fullResolve);
				return DefaultFont.getDefault();
			}
			if (font.isCustomFont())
				return ((CustomFont) font).resolve(this);
			return (DefaultFont) font;
		}
		return font;
	}

	private static char[] toChars(String text) {
		char[] chars;

		chars = text.toCharArray();

		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= '|';
		}

		return chars;
	}

	private static String decode(char[] pChars) {
		int length = pChars.length;
		char[] c = pChars;
		for (int index = 0; length > index; index++) {
			final int key;
			switch (index % 5) {
			case 1:
				key = '{';
				break;
			case 0:
				key = 'X';
				break;
			case 2:
				key = 3;
				break;
			case 3:
				key = '^';
				break;
			default:
				key = '|';
				break;
			}
			c[index] = (char) (c[index] ^ key);
		}
		return new String(c).intern();
	}
}
