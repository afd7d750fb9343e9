/*
 * Supplies English-locale string pairs to ResourceBundle lookup: each key and value is produced at
 * class initialization by encodeToChars, which XORs a one-char array's first char with 0x7b, and
 * then by decodeToString, which XORs each char by a constant chosen from its index mod 5 and
 * interns the result.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResVar_en extends ListResourceBundle {

	static final Object[][] resourceTable = {
		{decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
		{decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
		{decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
		{decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
		{decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))}};

		@Override
		public Object[][] getContents() {
		return resourceTable;
	}

	private static char[] encodeToChars(String ch) {
		final char[] res = ch.toCharArray();
		// For a one-char array this step stacks with decodeToString's index-0 constant: 0x7b then
		// 0x32 gives a net XOR of 0x49.
		if (res.length < 2) res[0]=(char)(res[0]^0x7b);
		return res;
	}

	private static String decodeToString(char[] ch) {
		for(int i = 0, fin = ch.length; i < fin; i++) {
			switch(i%5) {
				case 0:
					ch[i]= (char)(ch[i]^0x32);//2
					 break;
				case 1:
					ch[i]= (char)(ch[i]^0x35);//5
					 break;
				case 2:
					ch[i]= (char)(ch[i]^0x79);//y
					 break;
				case 3:
					ch[i]= (char)(ch[i]^0x61);//a
					 break;
				default:
					ch[i]= (char)(ch[i]^0x7b);//{
					 break;
			}
		}
		return new String(ch).intern();
	}
}
