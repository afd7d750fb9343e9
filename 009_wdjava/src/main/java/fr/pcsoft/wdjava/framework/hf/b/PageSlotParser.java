/*
 * Extracts named slots from text using a static regular expression. Each distinct group-1 capture
 * of the form name#index puts name at that index of the returned array, and the array grows to fit
 * the largest index. The pattern is compiled on the first call and shared after that.
 */
package fr.pcsoft.wdjava.framework.hf.b;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PageSlotParser {

	public static int matchCount = 0;

	private static String regex = decodeString(decodeChars(""));
	private static Pattern pattern = null;

	public static String[] parseSlots(String content) {
		if (pattern == null) {
			pattern = Pattern.compile(regex);
		}

		ArrayList list = new ArrayList(10);

		// Each search restarts at the end of group 1, so the next match can begin inside text the
		// previous whole match covered.
		Matcher matcher = pattern.matcher(content);
		int pos = 0;
		while (matcher.find(pos)) {
			String tag = matcher.group(1);

			// Only the first occurrence of each capture is kept, so a repeat never overwrites a
			// slot.
			if (tag != null && !list.contains(tag)) {
				list.add(tag);
			}
			pos = matcher.end(1);

		}

		String[] slots = new String[list.size()];
		String name;
		int index;
		String strIndex;
		int pos2;
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			name = (String) iterator.next();
			pos2 = name.lastIndexOf('#');
			// An entry with no '#', or with '#' as its first char, is skipped.
			if (pos2 <= 0) {
				continue;
			}

			strIndex = name.substring(0, pos2);

			index = 0;
			try {
				// A non-numeric index falls back to 0, so "title#x" fills slot 0. "title#3" grows
				// the array to at least 4 and fills slot 3.
				index = Integer.parseInt(name.substring(pos2 + 1,
						name.length()));
			} catch (NumberFormatException e) {
				index = 0;
			}
			if (index < 0) {
				continue;
			}
			// Slots that no entry names stay null.
			if (index >= slots.length) {
				slots = Arrays.copyOf(slots, index + 1);
			}
			slots[index] = strIndex;

		}

		return slots;
	}

	private static char[] decodeChars(String string) {
		char[] key = string.toCharArray();

		if (key.length < 2) {
			key[0] = (char) (key[0] ^ 72);
		}

		return key;
	}

	/**
	 * XORs each char in place with a key cycling over five values by index, then interns the
	 * result.
	 */
	private static String decodeString(char[] data) {
		char[] temp = data;
		for (int i = 0, ln = data.length; i < ln; i++) {
			char chz = temp[i];
			int byt;
			switch (i % 5) {
			case 0:
				byt = 122;
				break;
			case 1:
				byt = 35;
				break;
			case 2:
				byt = 106;
				break;
			case 3:
				byt = 24;
				break;
			default:
				byt = 72;
			}
			chz = (char) (chz ^ byt);
			temp[i] = chz;
		}
		return new String(temp).intern();
	}
}
