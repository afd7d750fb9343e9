/*
 * Supplies an English ListResourceBundle whose key and value strings are stored in encoded form
 * and decoded once, while the class is statically initialized. Each table cell passes its literal
 * first through prepareChars, which copies it into a char array and applies an extra XOR to inputs
 * shorter than two characters. It then goes through unscrambleString, which XORs every character
 * with a key picked by its position modulo 5 and interns the result. getContents then hands the
 * finished table to the ListResourceBundle machinery, which serves lookups such as getString from
 * it.
 */
package fr.pcsoft.wdjava.core.ressources.messages.en;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, this class only has to supply the table from getContents; key lookup,
 * parent-bundle fallback and locale selection come from the base class.
 */
public class WDResType_en extends ListResourceBundle
{
	/**
	 * Each row is a two-element {key, value} pair: the first cell is the key callers pass to
	 * getString or getObject, and the second is the object returned. Both cells are decoded here,
	 * once, in the static initializer, so later lookups read finished strings and repeat no XOR
	 * work. The helpers called here use no static fields, so their results do not depend on
	 * declaration order within the class.
	 */
	static final Object[][] typeContents = {		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },

		{ unscrambleString(prepareChars("")),unscrambleString( prepareChars("")) },

		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },		
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },		
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },

		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },		
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
				
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
		{ unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
		
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    {unscrambleString( prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},

	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},

	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},

	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},

	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	    {unscrambleString( prepareChars("")), unscrambleString(prepareChars("")) },
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) },
	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars(""))},
	        	    
	    { unscrambleString(prepareChars("")), unscrambleString(prepareChars("")) }


		};
	
	/**
	 * ListResourceBundle calls this when it builds its lookup; every call returns the same static
	 * array, not a new one.
	 */
	@Override
	public Object[][] getContents()
	{
		return typeContents;
	}

	/**
	 * Turns a literal into a char array that unscrambleString can decode in place. It is called
	 * only from the table initializer, always before unscrambleString, once per cell.
	 */
	private final static char[] prepareChars(final String pString)
	{
		// toCharArray returns a newly allocated array, so the in-place XOR steps here and in
		// unscrambleString never alter the String literal itself.
		final char[] cc_chars= pString.toCharArray();
		// Inputs shorter than two characters get an extra XOR with 110 on their first character.
		// Combined with the index-0 key of 80 applied later, a one-character input is changed by
		// 110 ^ 80 = 62 in total. For example, a char of value 65 becomes 65 ^ 110 = 47 here, then
		// 47 ^ 80 = 127 in unscrambleString, which matches 65 ^ 62 = 127.
		if (cc_chars.length<2){cc_chars[0]^=110;}
		return cc_chars;
	}

	/**
	 * Decodes by XORing each character with a repeating five-value key: 80, 90, 52, 104 and 110 at
	 * positions 0 to 4, then again from position 5. The result is returned as an interned String.
	 * Because XOR undoes itself, running the same loop over its own output restores the input, so
	 * the encoding step is the same operation as this one.
	 */
	private final static String unscrambleString(final char[] pChars)
	{
		// _chars refers to the same array as pChars, so the caller's array is overwritten with the
		// decoded characters. At each call site in this class, that array is the private copy made
		// by prepareChars.
		char[] _chars=pChars;
		// The length is read once into l, and the loop never resizes the array, so l stays equal
		// to _chars.length throughout.
		for (int i=0,l=_chars.length;i<l;i++){
			// The 0 here is always replaced, because the switch's default branch covers every
			// remainder that the explicit cases do not.
			int xor=0;
			// i counts up from 0, so i % 5 is never negative and falls in 0 to 4, and the key
			// pattern repeats every five characters. For example, index 7 gives 7 % 5 = 2 and uses
			// key 52, the same key as index 2.
			switch(i%5)
			{
				// Each case fixes the key for one position class. Changing any key changes how
				// every cell's characters at those positions decode, so the stored literals would
				// no longer produce the same text.
				case 0:
				{
					xor=80;
					break;
				}
				case 1:
				{
					xor=90;
					break;
				}
				case 2:
				{
					xor=52;
					break;
				}
				case 3:
				{
					xor=104;
					break;
				}
				// Remainder 4 is the only value that reaches default. Its key, 110, is the same
				// constant prepareChars uses for its extra XOR on short inputs.
				default:
				{
					xor=110;
					break;
				}
			}
			// The XOR is applied in place. All five keys are below 128, so only the low seven bits
			// of a char can change and any higher bits pass through untouched. For example, a char
			// of value 97 at index 1 becomes 97 ^ 90 = 59.
			_chars[i]^=xor;
		}
		// new String copies the decoded array into a fresh string. intern then returns the JVM's
		// pooled instance, so equal decoded keys or values share one object with any other
		// interned string of the same content.
		return new String(_chars).intern();
	}
		
}
