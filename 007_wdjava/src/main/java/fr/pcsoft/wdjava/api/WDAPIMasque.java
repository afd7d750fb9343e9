/*
 * Lets WL code change a mask separator: changeSeparateur forwards the separator type and value to
 * MaskHelper.setSeparateur inside a context entered with enterWithFlag and a false flag, and
 * leaves it in a finally block. The context name is built once at class load by xorChars and
 * xorString.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.ui.mask.MaskHelper;

/**
 * 
 * Classe de réalisation des fonctionnalités techniques de l'API de la WL "Masque".
 */
public class WDAPIMasque
{
private final static String contextName=xorString(xorChars(""));

  
  public final static void changeSeparateur(int _iTypeSeparateur, String _sValeurSeparateur)
  {
	  WDContexte contexte=ContextManager.enterWithFlag(contextName,false);
	  try 
	  {
		  MaskHelper.setSeparateur(_iTypeSeparateur, _sValeurSeparateur);
	  }
	  finally
	  {
		  contexte.leave();
	  }
  }

  // Décodage du nom de contexte
  private static char[] xorChars(String s)
  {
	  // Only a string shorter than two characters has its first character XORed with 0x75.
	  char[] chars = s.toCharArray();
	  if (chars.length < 2)
	  {
		  chars[0] ^= 0x75;
	  }
	  return chars;
  }

  private static String xorString(char[] chars)
  {
	  // Keys cycle by index modulo 5 through 45, 43, 38, 18, 117, and the result is interned.
	  for (int i = 0; i < chars.length; i++)
	  {
		  int key;
		  switch (i % 5)
		  {
			  case 0:
				  key = 45;
				  break;
			  case 1:
				  key = 43;
				  break;
			  case 2:
				  key = 38;
				  break;
			  case 3:
				  key = 18;
				  break;
			  default:
				  key = 117;
				  break;
		  }
		  chars[i] = (char) (chars[i] ^ key);
	  }
	  return new String(chars).intern();
  }
}
