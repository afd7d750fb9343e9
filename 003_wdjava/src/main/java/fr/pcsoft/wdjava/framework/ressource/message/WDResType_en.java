/*
 * Supplies an English type table to ListResourceBundle lookup. Each key is rebuilt at class
 * initialization by prepareChars and decodeString and paired with a literal value that is not
 * passed through them. decodeString XORs each character with one of five keys chosen by position
 * modulo five and interns the result, and getContents returns the table built once.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResType_en extends ListResourceBundle {

/**
 * Filled in the static initializer, so a helper failure there stops the class from initializing.
 * ListResourceBundle rejects a null key or value when it loads the table.
 */
static final Object[][] typeEntriesEn = 	{
	// types windev
	{decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},
	{decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},
	{decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},
	{decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},
	{decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""},  {decodeString(prepareChars("")),""}
};

@Override
public Object[][] getContents() { return typeEntriesEn; } 

	// Code de déchiffrement

	static private char[] prepareChars(String inString) {
		char[] chars = inString.toCharArray();
		// moins de deux caractères : on altère le premier
		if (chars.length<2 && chars.length > 0) {
			// A one-character input is XORed here and again by case 0 below, so 'A' (65) gives
			// 65^0x5B=26, then 26^29=7.
			chars[0] ^= 0x5B;
		}
		return chars;
	}

	static private String decodeString(char[] chars) {
		for (int i=0, max=chars.length;i<max;i++) {
			switch(i%5) {
				case 0 : chars[i]=(char)(chars[i]^29);	break;
				case 1 : chars[i]=(char)(chars[i]^39);	break;
				case 2 : chars[i]=(char)(chars[i]^0x66);break;
				case 3 : chars[i]=(char)(chars[i]^0x6A);break;
				default: chars[i]=(char)(chars[i]^0x5B);break;
			}
		}
		// Interning makes equal decoded keys share one String instance.
		return new String(chars).intern();
	}
}
