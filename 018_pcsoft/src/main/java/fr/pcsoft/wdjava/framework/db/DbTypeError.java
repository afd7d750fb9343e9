/*
 * Reports an error as soon as an instance is built. The constructor gets a type name from
 * getNomType and passes it to WDMSG, together with a second stored message key, to build the text
 * that goes to ErrorReporter. Both keys come from a static table that xorDecode fills once at
 * class load. The object exposes no DINO properties.
 */
package fr.pcsoft.wdjava.framework.db;

import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.poo.WDDino;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class DbTypeError
		extends WDDino
{

  public static boolean sessionFlag;

  private static String[]encodedStrings=
  {
    xorDecode(xorSeedChars("")),
    xorDecode(xorSeedChars(""))
  };

  public DbTypeError()
  {
    // getNomType reads entry 0 of the table, which is safe here because static initialisation
    // finishes before any constructor runs.
    ErrorReporter.report(WDMSG.getMessageWithArg(encodedStrings[1],getNomType()));
  }

  public String getNomType()
  {
    return WDMSG.getFormattedMessageC(encodedStrings[0]);
  }

  @Override
  public String[] getTabProprieteDINO()
  {
    // Returns an empty array rather than null, so callers can loop over it without a null check.
    return new String[0];
  }

  private static char[] xorSeedChars(String s)
  {
    char[]d=s.toCharArray();
    // A one-char array has its char XORed with 63 before the positional pass, and longer arrays
    // pass through unchanged.
    if (d.length<2)
      d[0]=(char)(d[0]^63);
    return d;
  }

  private static String xorDecode(char[]d)
  {
    // Each char is XORed in place with a key picked by i%5. For example, index 7 gives 7%5=2 and
    // key 110, while indices 4 and 9 fall to the default key 63.
    for (int i=0,j=d.length;i<j;i++)
    {
      char[]chars=d;
      int idx=i;
      char key;
      switch(i%5)
      {
        case 0 :
        {
          key=(char)77;
          break;
        }//Case 
        case 1 :
        {
          key=(char)85;
          break;
        }//Case 
        case 2 :
        {
          key=(char)110;
          break;
        }//Case 
        case 3 :
        {
          key=(char)88;
          break;
        }//Case 
        default:
        {
          key=(char)(63+0);
        }//Case 
      }//Select 
      chars[idx]=((char)(chars[idx]^key));
    }
    // Interning makes equal decoded strings the same object.
    return new String(d).intern();
  }
}
