/*
 * Supplies a French property-message table to java.util.ResourceBundle lookup, building each key
 * and most values when the class is initialized through two private helpers. Each text first goes
 * through prepareChars, which copies it into a new char array and changes a lone character, and
 * then through decodeString, which XORs each character with a key chosen by its position modulo
 * five and interns the result. getContents hands the finished table to ListResourceBundle, so the
 * helpers run once, while the static initializer runs, and not at lookup time.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle reads the pairs from getContents and looks them up by key. Every key must be
 * a non-null String and every value non-null, or loading the bundle fails. When two pairs share a
 * key, the later pair's value is the one kept.
 */
public class WDResProp_fr extends ListResourceBundle {


/**
 * Filled by the static initializer, so an exception from a helper, such as a null argument
 * reaching toCharArray, makes class initialization fail with ExceptionInInitializerError. The two
 * pairs whose value is a bare literal skip the helpers and keep that literal as written.
 */
static final Object[][] propertyEntries = 	{
		{decodeString(prepareChars("")), decodeString(prepareChars(""))} , {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), ""},  {decodeString(prepareChars("")), ""},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))},  {decodeString(prepareChars("")), decodeString(prepareChars(""))},
		{decodeString(prepareChars("")), decodeString(prepareChars(""))}
};

/**
 * Returns the same static array on each call rather than a copy, so every caller shares one table.
 */
@Override
public Object[][] getContents() { return propertyEntries; } 

	// Code de déchiffrement

	static private char[] prepareChars(String inString) {
		// toCharArray gives a fresh array, which is why decodeString may overwrite it in place
		// without touching the string literal passed in.
		char[] chars = inString.toCharArray();
		// moins de deux caractères : on altère le premier
		if (chars.length<2 && chars.length > 0) {
			// Only a one-character input reaches this branch, and a zero-length input skips both
			// this branch and the loop in decodeString. The constant here equals the one
			// decodeString uses where i%5 is 4, but the lone character sits at position 0 and is
			// XORed twice: 'A' (65) becomes 65^114=51 here, then 51^109=94 in decodeString.
			chars[0] ^= 114;
		}
		return chars;
	}

	static private String decodeString(char[] chars) {
		for (int i=0, max=chars.length;i<max;i++) {
			// The five keys repeat every five characters, so a seven-character input uses cases 0,
			// 1, 2, 3, default, 0, 1 in that order.
			switch(i%5) {
				// The char is widened to int for the XOR and cast back. Every key is below 128, so
				// only the low seven bits can change and the high byte of the char is kept.
				case 0 : chars[i]=(char)(chars[i]^109);	break;
				case 1 : chars[i]=(char)(chars[i]^36);	break;
				case 2 : chars[i]=(char)(chars[i]^47);	break;
				case 3 : chars[i]=(char)(chars[i]^0xD);	break;
				default: chars[i]=(char)(chars[i]^0x72);break;
			}
		}
		// intern returns the pooled instance, so equal decoded texts in different entries and
		// bundles share one String object.
		return new String(chars).intern();
	}
}
