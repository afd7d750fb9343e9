/*
 * Builds a ListResourceBundle table the same way, with different XOR keys: each literal goes
 * through encodeString and then decodeChars when the class loads, and getContents returns the
 * resulting {key, value} rows.
 */
package fr.pcsoft.wdjava.core.ressources.messages.fr;

import java.util.ListResourceBundle;

public class WDResVar_fr
  extends ListResourceBundle
{
  static final Object[][] entries = {
      new Object[] { decodeChars(encodeString("")), decodeChars(encodeString("")) },
      new Object[] { decodeChars(encodeString("")), decodeChars(encodeString("")) },
      new Object[] { decodeChars(encodeString("")), decodeChars(encodeString("")) },
      new Object[] { decodeChars(encodeString("")), decodeChars(encodeString("")) }, 
      new Object[] { decodeChars(encodeString("")), decodeChars(encodeString("")) }
  };
  
  @Override
  public Object[][] getContents()
  {
   return entries;
  }
  
  private static char[] encodeString( String s )
  {
    final char[] charAr = s.toCharArray();
    if( charAr.length < 2 )
    {
      // A one-character input is XORed with 120 here and then with 6 at position 0 in decodeChars,
      // for a net XOR of 126.
      charAr[0] = (char)(charAr[0] ^ 120);
    }
    return charAr;
  }
  
  private static String decodeChars( char[] charAr )
  {
    for( int i = 0, posMax = charAr.length ; i < posMax ; i++ )
    {
      // Positions cycle through the keys 6, 8, 11, 48 and 120 by index modulo 5; for example,
      // index 8 (8 % 5 = 3) uses 48.
      switch( i % 5 )
      {
      case 0 :
        charAr[i] = (char)(charAr[i] ^ (char)6);
        break;
      case 1 :
        charAr[i] = (char)(charAr[i] ^ (char)8);
        break;
      case 2 :
        charAr[i] = (char)(charAr[i] ^ (char)11);
        break;
      case 3 :
        charAr[i] = (char)(charAr[i] ^ (char)48);
        break;
      default :
        charAr[i] = (char)(charAr[i] ^ (char)120);
      }
    }
    return new String( charAr ).intern();
  }

}
