/*
 * Supplies French-locale key/value message pairs to Java's ResourceBundle lookup by extending
 * ListResourceBundle. Every key, and every value but two, in the static contents table is computed
 * during class initialization. Each literal first goes through stringToChars, which turns it into
 * a char array and alters its first character only when the literal is shorter than two
 * characters. The resulting array is then handed to charsToString, which XORs each character with
 * a key picked from five values by its position and returns an interned String. ListResourceBundle
 * reaches the finished table through getContents, so both private helpers run only while the class
 * is being initialized and never during a lookup.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Because of its _fr suffix, ResourceBundle.getBundle with the base name
 * fr.pcsoft.wdjava.framework.ressource.message.WDResProp resolves to this class for French
 * locales, and lookups fall back to parent bundles for keys missing here.
 */
public class WDResProp_fr extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair, and ListResourceBundle expects every key to be a non-null
   * String and every value to be non-null. Rows are evaluated top to bottom in the static
   * initializer. Each helper call starts from a fresh array produced by toCharArray, so the
   * in-place rewrite done by charsToString never leaks from one row into another. In two rows near
   * the end, the value is a plain literal that is stored exactly as written and skips both
   * helpers. The field has no access modifier, so classes in the same package can read the array
   * directly.
   */
  static final Object[][] contents = {
    { charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), "" },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
		{ charsToString(stringToChars("")), "" },
		{ charsToString(stringToChars("")), charsToString(stringToChars("")) },
    { charsToString(stringToChars("")), charsToString(stringToChars("")) }
  };
  
	/**
	 * ListResourceBundle calls this when it first needs its lookup table and builds its
	 * key-to-value map from the returned rows, so the order of rows matters only if two keys are
	 * equal.
	 */
	@Override
	public Object[][] getContents()
	{
    // This returns the same static array on every call rather than a copy. Any change a caller
    // makes to its rows before the base class reads them would therefore show up in later lookups.
    return contents;
	}
	
  
  /**
   * Transforme la chaine passée en paramètre en un tableau de caractères et 
   * modifie le premier caractère si la chaine fait moins de 2 caractères.
   * @param p_ext {@link String} la chaine litterale a spoofer
   * @return {@link char[]} tableau contenant la chaine spoofée
   */
  private static char[] stringToChars(String p_ext)
  {
    // The index is fixed at zero and never incremented, so this method can change at most the
    // first character of the array.
    int l_iI = 0;
    // toCharArray gives a new array that belongs to this call. charsToString later rewrites that
    // array in place, and the literal passed in stays unchanged.
    char[] l_tcRet = p_ext.toCharArray();
        
    // Only inputs shorter than two characters take this branch. Longer ones come back as their
    // unmodified char array; for example, a two-character input such as "ab" passes through
    // untouched and receives only the positional XOR in charsToString.
    if (l_tcRet.length < 2)
    {
      // For a one-character input 'A' (0x41), 0x41 ^ 0x77 gives 0x36, which is '6'. charsToString
      // then XORs index 0 with 2, turning 0x36 into 0x34, which is '4'. That final character is
      // what the row receives.
      l_tcRet[l_iI] ^= 'w';   
    }
    // The returned array is meant to be passed straight to charsToString, which consumes and
    // overwrites it.
    return l_tcRet;
  }
	
  /**
   * Décode la chaine en appliquant à chaque caractère un XOR avec une clé cyclique de 5 valeurs.
   * Le tableau passé en paramètre est modifié sur place.
   * @param p_tcExt {@link char}[] tableau contenant la chaine spoofée
   * @return {@link String} chaine non spoofée
   */
	private static String charsToString(final char[] p_tcExt)
	{
		// The length is read once. Because the loop never resizes or replaces the array, every
		// index from zero to length minus one is visited exactly once.
		final int l_icChaine2SpoofLen = p_tcExt.length;
		// This is an alias, not a copy. Every write below lands in the caller's array, which is
		// why each row builds a fresh array through stringToChars instead of reusing one.
		final char l_tcCharTab[] = p_tcExt;
		for (int l_iCpt=0; l_icChaine2SpoofLen>l_iCpt; ++l_iCpt)
		{
			// The original character is read before the write at the end of the iteration, so each
			// position is XORed exactly once per call.
			char  l_ccCourant = l_tcCharTab[l_iCpt];
			// It starts at zero, but the switch below assigns a key on every path, so a character
			// is never XORed with zero.
			int   l_iOp = 0;
			// The key cycles with period five by position. Indexes 0, 5 and 10 use 2; indexes 1
			// and 6 use 'n' (0x6E); indexes 2 and 7 use 'q' (0x71); indexes 3 and 8 use ')'
			// (0x29); indexes 4 and 9 use 'w' (0x77). For example, index 7 gives 7 % 5 = 2, so its
			// key is 'q'.
			switch (l_iCpt % 5) 
			{
				// Position 0 of each five-character cycle uses the small integer 2 rather than a
				// character literal. Either form is widened to int before the XOR.
				case 0 :
					l_iOp = 2;
					break;
				case 1 :
					l_iOp = 'n';
					break;
				case 2 :
					l_iOp = 'q';
					break;
				case 3 :
					l_iOp = ')';
					break;
				// The loop counter is never negative, so remainder 4 is the only value that can
				// reach this default branch.
				default  :
					l_iOp = 'w';
					break;
			}
			// Both operands fit in 16 bits, so the cast back to char loses nothing. XOR undoes
			// itself, so applying the same key at the same index twice returns the original
			// character. For example, 'a' (0x61) at index 1 XOR 'n' (0x6E) gives 0x0F, and XORing
			// 0x0F with 0x6E gives back 0x61.
			l_tcCharTab[l_iCpt] = (char) (l_ccCourant^l_iOp);
		}
		// The String constructor copies the array, so later changes to the array cannot alter the
		// returned text. intern returns the JVM's canonical instance, so rows that produce equal
		// text share one String object, and == comparisons between them hold.
		return (new String(l_tcCharTab)).intern();				
	}

}
