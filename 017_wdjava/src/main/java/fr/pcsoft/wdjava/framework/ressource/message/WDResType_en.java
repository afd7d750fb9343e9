/*
 * Supplies English-locale key/value string pairs to Java's ResourceBundle lookup, where getBundle
 * matches the _en suffix to English locales. Each key and value is built once, at class
 * initialization, by passing a literal through encodeToChars and then decodeToString, so the table
 * holds the results of those two transforms and not the literals. getContents hands the finished
 * table to ListResourceBundle. The helpers must run in that order, because decodeToString rewrites
 * the array that encodeToChars returns.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResType_en extends ListResourceBundle {

    /**
     * Each row is a two-element {key, value} pair; ListResourceBundle loads the rows into a map,
     * where a null key or value raises NullPointerException and a repeated key keeps the later
     * row's value.
     */
    static final Object[][] resourceTable = {
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))},
	    {decodeToString(encodeToChars("")),decodeToString(encodeToChars(""))}};

    @Override
	public Object[][] getContents() {
	// The static array itself is returned, not a copy, so every instance of this bundle shares it
	// and any change a caller makes would be seen by all of them.
	return resourceTable;
    }

    /**
     * Builds a fresh char array with toCharArray, leaving the literal untouched; for arrays
     * shorter than 2 it also XORs the first char with 0x72, the same constant decodeToString
     * applies where i%5 is 4.
     */
    private static char[] encodeToChars(String ch) {
	final char[] res = ch.toCharArray();
	// XOR is its own inverse, and this step stacks with decodeToString's index-0 constant: a
	// one-char array is XORed with 0x72 and then 0x65, a net XOR of 0x17.
	if (res.length < 2) res[0]=(char)(res[0]^0x72);
	return res;
    }

    /**
     * XORs every char in place with one of five constants picked by its index, then builds a
     * String from the result; the caller's array is overwritten, so it is not meant to be reused
     * afterwards.
     */
    private static String decodeToString(char[] ch) {
	for(int i = 0, fin = ch.length; i < fin; i++) {
	    // The constant cycles with period five: index 0 uses 0x65 and index 4 uses 0x72, while
	    // index 7 gives 7%5 = 2 and so uses 0x68, like index 2.
	    switch(i%5) {
		case 0:
		    ch[i]= (char)(ch[i]^0x65);//e
		     break;
		case 1:
		    ch[i]= (char)(ch[i]^0x5b);//[
		     break;
		case 2:
		    ch[i]= (char)(ch[i]^0x68);//h
		     break;
		case 3:
		    ch[i]= (char)(ch[i]^0x0b);
		     break;
		default:
		    ch[i]= (char)(ch[i]^0x72);//r
		     break;
	    }
	}
	// Interning returns the pooled canonical instance, so equal keys or values produced here share
	// one String object with any other interned copy.
	return new String(ch).intern();
    }
}
