/*
 * Stores, loads and deletes named string parameters through GestionnairePreferences. initParametre
 * sets up the manager with a maximum level and an optional key object. The other calls go through
 * GestionnairePreferences.getInstance(). Every entry point is static synchronized or forwards to
 * one that is, except supprimeParametre() with no argument, so those calls run one at a time on
 * the class lock. Each one opens an execution context with a CHAINES label and closes it in
 * finally.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.utils.GestionContexte;
import fr.pcsoft.wdjava.framework.persistence.GestionnairePreferences;

public class WDAPIPersist
{
  private static final String[] CHAINES= {
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars(""))
  };

  public static synchronized void initParametre(int niveauMax,WDObjet objetCles)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[3]);
    try
    {
      GestionnairePreferences.initialiser(niveauMax,objetCles);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  
  public static void initParametre(int niveauMax)
  {
    // No key object is passed; null goes to the manager.
    initParametre(niveauMax,null);
  }
  
  public static synchronized void sauveParametre(String nomDonnee,String donnee)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[1]);
    try
    {
      // A null or empty name is ignored and nothing is saved.
      if(nomDonnee==null || nomDonnee.equals("")) return;

      // La valeur est tronquée au premier caractère nul
      int indexNul=donnee.indexOf(0);
      if(indexNul!=-1)
      {
        donnee=donnee.substring(0,indexNul);
      }
      GestionnairePreferences.getInstance().sauve(nomDonnee,donnee);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  public static synchronized WDChaine chargeParametre(String nomDonnee,String valDefaut)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[2]);
    try
    {
      // A null or empty name skips the store and gives valDefaut.
      if(nomDonnee==null || nomDonnee.equals("")) return new WDChaine(valDefaut);
      String valeur = GestionnairePreferences.getInstance().charge(nomDonnee);
      // A null from charge, meaning no stored value, also falls back to valDefaut.
      if(valeur==null)
      {
        return new WDChaine(valDefaut);
      }
      return new WDChaine(valeur);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDChaine chargeParametre(String nomDonnee)
  {
    // The default value is the empty string.
    return chargeParametre(nomDonnee,"");
  }

  public static synchronized WDBooleen supprimeParametre(String nomDonnee)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[0]);
    try
    {
      return new WDBooleen(GestionnairePreferences.getInstance().supprime(nomDonnee));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  
  /**
   * Unlike the other variants, this one is not synchronized. It calls supprimeTout instead of
   * supprime and uses the same label CHAINES[0] as the single-name delete.
   */
  public static WDBooleen supprimeParametre()
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[0]);
    try
    {
      return new WDBooleen(GestionnairePreferences.getInstance().supprimeTout());
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

	// Décodage des chaînes constantes par XOR
	private static char[] toXorChars(String string)
	{
		char chars[]=string.toCharArray();
		if(chars.length<2)
		{
			// A one-char array ends up XORed with 0x59 then 0x3e, a net 0x67.
			chars[0]^=0x59;
		}
		return chars;
	}

	private static String xorToString(char chars[])
	{
		for(int i=0,t=chars.length;i<t;i++)
		{
			char c;
			// The key cycles by position modulo 5 through 0x3e, 0x1c, 0x1e, 0x40, 0x59.
			switch(i%5)
			{
				case 0:
					c=0x3e;
					break;
				case 1:
					c=0x1c;
					break;
				case 2:
					c=0x1e;
					break;
				case 3:
					c=0x40;
					break;
				default:
					c=0x59;
					break;
			}
			chars[i]^=c;
		}
		return new String(chars).intern();
	}
}
