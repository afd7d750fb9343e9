/*
 * Offers numeric helpers to generated code. min and max delegate straight to CalculNumerique, and
 * estNumerique tests whether a value is numeric. numeriqueVersChaine formats a number with a mask.
 * Only numeriqueVersChaine runs inside an execution context, opened with debutExecFoncWL and
 * closed in finally. A NumberFormatException raised while formatting is reported through
 * WDErreurManager with a message that includes the mask.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.errors.CalculNumerique;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.utils.GestionContexte;

public class WDAPINum
{
  private static final String[] CHAINES= {
	  xorToString(toXorChars("")),
	  xorToString(toXorChars("")),
  };

  public static WDObjet min(WDObjet[] tabValeurs)
  {
    return CalculNumerique.min(tabValeurs);
  }
  public static WDObjet max(WDObjet[] tabValeurs)
  {
    return CalculNumerique.max(tabValeurs);
  }

  public static WDBooleen estNumerique(WDObjet objet)
  {
    boolean txt=false;
    // A null argument yields false rather than an exception.
    if(objet!=null)
    {
      WDObjet tmp=objet.getValeur();
      
      // String values are judged on their text by CalendarFactory.estChaineNumerique, not on their
      // type; other values answer isNumerique directly.
      if(tmp.isChaine())
      {
        txt=CalendarFactory.estChaineNumerique(tmp.getString());
      }
      else
      {
        txt=tmp.isNumerique();
      }
    }
    return new WDBooleen(txt);
  }
  public static WDChaine numeriqueVersChaine(WDObjet objet,String masque)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[1]);
    try
    {
      WDObjet tmp=objet.getValeur();
      
      // Non-numeric values come back as their string form, and the mask is ignored.
      if(!tmp.isNumerique()) return new WDChaine(tmp);
      return new WDChaine(CalculNumerique.formater(tmp.getDouble(),masque));
    }
    catch(NumberFormatException e)
    {
      // The message template is CHAINES[0], filled with the mask and the label looked up for
      // CHAINES[1]. The empty WDChaine below is returned if declencherErreur returns.
      WDErreurManager.declencherErreur(WDMSG.formaterMessage(CHAINES[0],masque,WDMSG.getLibelle(CHAINES[1])));
      return new WDChaine("");
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  public static WDChaine numeriqueVersChaine(WDObjet objet)
  {
    // With no mask given, an empty mask is passed to the formatter.
    return numeriqueVersChaine(objet,"");
  }

	// Décodage des chaînes constantes par XOR
	private static char[] toXorChars(String string)
	{
		char chars[]=string.toCharArray();
		if(chars.length<2)
		{
			// A one-char array ends up XORed with 0x3a then 0x67, a net 0x5d.
			chars[0]^=0x3a;
		}
		return chars;
	}

	private static String xorToString(char chars[])
	{
		for(int i=0,t=chars.length;i<t;i++)
		{
			char c;
			// The key cycles by position modulo 5 through 0x67, 0x17, 0x34, 0x6, 0x3a.
			switch(i%5)
			{
				case 0:
					c=0x67;
					break;
				case 1:
					c=0x17;
					break;
				case 2:
					c=0x34;
					break;
				case 3:
					c=0x6;
					break;
				default:
					c=0x3a;
					break;
			}
			chars[i]^=c;
		}
		return new String(chars).intern();
	}
}
