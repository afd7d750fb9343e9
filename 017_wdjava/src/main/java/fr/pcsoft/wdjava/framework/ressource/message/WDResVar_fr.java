/*
 * Supplies French-locale string pairs to ResourceBundle lookup: at class initialization each key
 * and value goes through encodeToChars, which XORs a one-char array's first char with 0x66, and
 * then through decodeToString, which XORs each char in place by an index-mod-5 constant and
 * interns the result.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResVar_fr extends ListResourceBundle {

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
		// Stacked with decodeToString's index-0 constant, a one-char array is XORed with 0x66 and
		// then 0x59, a net XOR of 0x3f.
		if (res.length < 2) res[0]=(char)(res[0]^0x66);
		return res;
	}

	private static String decodeToString(char[] ch) {
		for(int i = 0, fin = ch.length; i < fin; i++) {
			switch(i%5) {
				case 0:
					ch[i]= (char)(ch[i]^0x59);//Y
					 break;
				case 1:
					ch[i]= (char)(ch[i]^0x68);//h
					 break;
				case 2:
					ch[i]= (char)(ch[i]^0x02);
					 break;
				case 3:
					ch[i]= (char)(ch[i]^0x3b);//;
					 break;
				default:
					ch[i]= (char)(ch[i]^0x66);//f
					 break;
			}
		}
		return new String(ch).intern();
	}
}
