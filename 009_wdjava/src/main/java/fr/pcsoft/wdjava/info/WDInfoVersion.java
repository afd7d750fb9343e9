/*
 * Holds the WDJava version string, computed once at class load by passing a literal through the
 * two character-transform helpers, and returned by getNumeroVersion.
 */
package fr.pcsoft.wdjava.info;

public final class WDInfoVersion
{
 // Numéro de la version courante de WDJava
 private static final String  numeroVersion = xorToString( xorToChars("") );
 
 public static int versionIndex;

 // retourne le numéro de version
 public static String getNumeroVersion()
 {
  return numeroVersion ;
 }

/**
 * Only an input shorter than two characters is changed, by XORing its first char with 0x34; longer
 * inputs come back as their plain char array.
 */
private static char[] xorToChars(String p_str)
{
 final char[] myChars = p_str.toCharArray();
 if (myChars.length<2) myChars[0] ^= 0x34;
 return myChars;
} 

/**
 * Each char is XORed in place with one of five keys picked by index modulo 5, so index 7 takes key
 * 79; the interned result lets equal strings share one instance.
 */
private static String xorToString(char p_chars[])
{ 
 int i,taille = p_chars.length;
 for(i=0;i<taille;i++)
  {
   switch(i%5)
   {
   case 0:p_chars[i] ^= 27;break;
   case 1:p_chars[i] ^= 34;break;
   case 2:p_chars[i] ^= 79;break;
   case 3:p_chars[i] ^= 89;break;
   default:p_chars[i] ^= 52;break;
   }
  }

 String str = new String(p_chars);

 return str.intern();
}

}
