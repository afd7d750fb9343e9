/*
 * Resolves and checks interface objects through a lazily created singleton built on
 * ObjetLocatorBase. Two type codes and the list-control check are handled here, and each unwraps a
 * combo column to its owning combo before handing off to the base class. Lookup failures are
 * reported with a message built from errorTitle, which the static initializer sets once at class
 * load.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.ObjetLookupException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuDeroulant;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDObjetFinder
  extends ObjetLocatorBase
{
	private static String errorTitle;
	
	/**
	 * Retourne l'instance de l'objet de recherche d'objet.
	 */
	static final public WDObjetFinder getInstance() {
		// The first call creates the shared instance, stored in the base class field, so later
		// calls return that same object.
		if (INSTANCE==null)
			INSTANCE = new WDObjetFinder();
		return (WDObjetFinder)INSTANCE;
	}

	@Override
	public boolean verifierType(WDObjet _objet, int _type)
  {
    switch (_type)
    {
      // Code 1008 accepts a combo, or a combo column judged by the combo it belongs to.
      case 1008:
      {
        WDObjet objet = _objet;
        if (objet.isColonneCombo())
          objet = ((WDColonneCombo)objet).getCombo();
        return objet.isCombo();
      }
      case 1019:
        return (_objet instanceof MenuDeroulant);
      default :
        break;
    }
    // Any other code is left to the base class's rules.
    return super.verifierType(_objet, _type);
  }

	@Override
	public WDAbstractChampListe verifChampListe(WDObjet _objet, String _nomChamp, boolean _ido)
  {
	  // A null argument becomes a string, so it goes through the name lookup below.
	  WDObjet objet = _objet==null ? new WDChaine("") : _objet;
	  try
    {
      if (objet.isChaine())
        objet = getObjetOrThrow(objet.getString(), -1);
      if (objet.isChampListe()
          && (objet instanceof WDColonneCombo))
        objet = ((WDColonneCombo)objet).getCombo();
    }
    catch (ObjetLookupException e)
    {
      // After a failed lookup the error is reported, and the unresolved string still goes on to
      // the base check.
      ErrorReporter.report(
          WDMSG.getMainMessage(errorTitle, "")+"\n"
              +e.getMessage(),
              "", _nomChamp);
    }    
		return super.verifChampListe(objet, _nomChamp, _ido);
  }

	// Prepares the characters of an encoded string for decoding.
	private static char []toEncodedChars(String s) {
		char chars[]=s.toCharArray();
		if(chars.length<2) {
			chars[0]=((char)(chars[0]^(char)0x57));
		}
		return chars;
	}

	// Decodes the characters with a repeating 5-value XOR key.
	private static String decode(char []chars) {
		int n=chars.length;
		for(int i=0;n>i;i++) {
			chars[i]=((char)(chars[i]^(char)((i%5)==0?106:(i%5)==1?31:(i%5)==2?71:(i%5)==3?79:87)));
		}
		// The result is interned, so equal decoded strings share one instance.
		return new String(chars).intern();
	}

	static
	{
		errorTitle=decode(toEncodedChars(""));
	}

}
