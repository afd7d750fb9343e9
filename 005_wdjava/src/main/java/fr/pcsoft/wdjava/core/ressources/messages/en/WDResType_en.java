/*
 * Supplies an English ListResourceBundle whose key/value table is built once, when the class is
 * initialized, by passing each stored literal through toEncodedChars and then decodeString.
 * toEncodedChars copies the literal into a fresh char array and, for one-character literals only,
 * applies an extra XOR with 0x06. decodeString then XORs every character in place with a
 * five-character cyclic key and interns the result. getContents hands the finished table to
 * ListResourceBundle, which resolves keys against it when the bundle is looked up.
 */
package fr.pcsoft.wdjava.core.ressources.messages.en;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle loads getContents into a map the first time a key is requested. Each key must
 * be a String and no key or value may be null, or that load throws NullPointerException. If a key
 * appears twice, the later row overwrites the earlier one.
 */
public class WDResType_en extends ListResourceBundle
{
	/**
	 * Contenu de la classe
	 */
	static final Object[][] entries={
		 { decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
		,{ decodeString(toEncodedChars(""))
			,decodeString(toEncodedChars(""))
		}
	};
	
	/**
	 * Dcodage XOR de la ressource (cl cyclique sur 5 caractres)
	 */
	private static String decodeString(char[] poRessource) {
		// loRessource is the same array as poRessource, not a copy, so the XOR below rewrites the
		// caller's array. This is harmless here because toEncodedChars always passes a freshly
		// allocated array.
		char[] loRessource=poRessource;
		// The length is read once into lj. Each character is transformed exactly once, and an
		// empty array passes through unchanged.
		for (int li=0, lj=poRessource.length; li<lj; li++) {
			// The key position is the character index modulo 5. For example, index 7 gives 7%5=2
			// and is XORed with '3' (0x33), so a 'A' (0x41) there would become 0x72. Index 4, 9
			// and so on fall to the default branch. Because XOR undoes itself, applying the same
			// key a second time restores the input.
			switch (li%5) {
				case 0:poRessource[li]^='o';break;
				case 1:poRessource[li]^='j';break;
				case 2:poRessource[li]^='3';break;
				case 3:poRessource[li]^='=';break;
				// The default branch covers remainder 4 only, since li%5 is never negative for
				// these non-negative indices.
				default:poRessource[li]^=0x06;
			}
		}
		// new String copies the decoded characters. intern returns the pooled instance, so equal
		// decoded keys or values share a single String object.
		return new String(loRessource).intern();
	} 
	
	// Les ressources d'un seul caractre ont une premire passe XOR supplmentaire
	private static char[] toEncodedChars(String psRes) {
		// toCharArray returns a new array on each call, so the in-place XOR in decodeString never
		// touches the literal itself.
		char[] loRes=psRes.toCharArray();
		// The extra pass applies only when the length is exactly 1; empty strings and strings of
		// two or more characters are returned unchanged. A one-character literal therefore ends up
		// XORed with 0x06 here and then with 'o' (0x6F) at index 0 in decodeString, a net XOR of
		// 0x69.
		if(loRes.length<2 && loRes.length>0) {
			loRes[0]^=0x06;
		}
		return loRes;
	}

	/**
	 * The static entries array itself is returned, not a copy. Any code that changes its rows
	 * changes what a bundle built later from this class would contain.
	 */
	@Override
	public Object[][] getContents()
	{
		return entries;
	}

	
}
