/*
 * Exposes in-memory keyed lists to generated code as static functions, each of which delegates to
 * GestionnaireMemoire for a list chosen by name. Every function that takes a name opens an
 * execution context through GestionContexte.debutExecFoncWL with its own label from CHAINES, and
 * closes it in a finally block. The context is therefore released even when the manager throws.
 * The overloads without a name ask GestionnaireMemoire.getNomMemoire for a default list name and
 * forward to the named version, so they go through the same context handling. Java int and boolean
 * results are wrapped in a new WDEntier or WDBooleen before the context closes.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.memoire.GestionnaireMemoire;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.utils.GestionContexte;

public class WDAPIMem
{
  /**
   * Labels handed to debutExecFoncWL, built once at class load by toXorChars then xorToString.
   * Each method uses a fixed index: memCree uses entry 6, memAjoute entry 1 and memRecherche entry
   * 0.
   */
  private static final String[] CHAINES= {
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars(""))
  };

  public static void memCree(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[6]);
    try
    {
      GestionnaireMemoire.cree(chaineMemoire);
    }
    finally
    {
      // Ending the context in finally keeps begin and end calls paired even if cree throws.
      contexte.finExecFoncWL();
    }
  }

  public static void memAjoute(String chaineMemoire,WDObjet objetCle,WDObjet objet)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[1]);
    try
    {
      GestionnaireMemoire.ajoute(chaineMemoire,objetCle,objet);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static void memAjoute(WDObjet objetCle,WDObjet objet)
  {
    // The default name is requested with both flags true, like most nameless overloads here.
    // memValCle passes false,false instead, and memSupprimeTout passes true,false.
    memAjoute(GestionnaireMemoire.getNomMemoire(true,true),objetCle,objet);
  }

  public static WDObjet memValCle(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[8]);
    try
    {
      return GestionnaireMemoire.getValCle(chaineMemoire);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDObjet memValCle()
  {
    // Unlike the other nameless overloads, this one passes false,false to getNomMemoire.
    return memValCle(GestionnaireMemoire.getNomMemoire(false,false));
  }

  public static WDObjet memPremier(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[4]);
    try
    {
      return GestionnaireMemoire.premier(chaineMemoire);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDObjet memPremier()
  {
    return memPremier(GestionnaireMemoire.getNomMemoire(true,true));
  }

  public static WDObjet memDernier(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[17]);
    try
    {
      return GestionnaireMemoire.dernier(chaineMemoire);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDObjet memDernier()
  {
    return memDernier(GestionnaireMemoire.getNomMemoire(true,true));
  }


  public static WDObjet memSuivant(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[16]);
    try
    {
      return GestionnaireMemoire.suivant(chaineMemoire);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDObjet memSuivant()
  {
    return memSuivant(GestionnaireMemoire.getNomMemoire(true,true));
  }

  public static WDObjet memPrecedent(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[9]);
    try
    {
      return GestionnaireMemoire.precedent(chaineMemoire);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDObjet memPrecedent()
  {
    return memPrecedent(GestionnaireMemoire.getNomMemoire(true,true));
  }

  public static WDEntier memEnCours(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[14]);
    try
    {
      // The int position from the manager is wrapped in a new WDEntier while the context is still
      // open.
      return new WDEntier(GestionnaireMemoire.getPositionEnCours(chaineMemoire));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDEntier memEnCours()
  {
    return memEnCours(GestionnaireMemoire.getNomMemoire(true,true));
  }


  public static WDBooleen memEnDehors(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[12]);
    try
    {
      return new WDBooleen(GestionnaireMemoire.estEnDehors(chaineMemoire));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDBooleen memEnDehors()
  {
    return memEnDehors(GestionnaireMemoire.getNomMemoire(true,true));
  }

  public static WDBooleen memExiste(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[3]);
    try
    {
      return new WDBooleen(GestionnaireMemoire.existe(chaineMemoire));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDEntier memOccurrence(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[15]);
    try
    {
      return new WDEntier(GestionnaireMemoire.getOccurrence(chaineMemoire));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDEntier memOccurrence()
  {
    return memOccurrence(GestionnaireMemoire.getNomMemoire(true,true));
  }

  /**
   * This method does no range check on indice; it goes to GestionnaireMemoire as given.
   */
  public static void memModifie(String chaineMemoire,WDObjet objetCle, WDObjet objet,int indice)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[5]);
    try
    {
      GestionnaireMemoire.modifie(chaineMemoire,objetCle,objet,indice);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDObjet memPositionne(String chaineMemoire, int position)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[10]);
    try
    {
      // The position is forwarded unchecked, and the manager's WDObjet result is returned as is.
      return GestionnaireMemoire.positionne(chaineMemoire,position);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDObjet memRecupere(String chaineMemoire, int position)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[18]);
    try
    {
      return GestionnaireMemoire.recupere(chaineMemoire,position);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDObjet memRecupere(int position)
  {
    return memRecupere(GestionnaireMemoire.getNomMemoire(true,true),position);
  }

  /**
   * The position is passed straight to supprime, with no check at this level.
   */
  public static void memSupprime(String chaineMemoire,int position)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[7]);
    try
    {
      GestionnaireMemoire.supprime(chaineMemoire,position);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static void memSupprimeTout(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[2]);
    try
    {
      GestionnaireMemoire.supprimeTout(chaineMemoire);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  public static void memSupprimeTout()
  {
    // The default list name is fetched with true,false here, not with the true,true used by most
    // other nameless overloads.
    memSupprimeTout(GestionnaireMemoire.getNomMemoire(true,false));
  }
  public static WDBooleen memTrouve(String chaineMemoire)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[13]);
    try
    {
      return new WDBooleen(GestionnaireMemoire.trouve(chaineMemoire));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDBooleen memTrouve()
  {
    return memTrouve(GestionnaireMemoire.getNomMemoire(true,true));
  }

  public static void memTrie(String chaineMemoire,boolean valeurCroissante)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[11]);
    try
    {
      GestionnaireMemoire.trie(chaineMemoire,valeurCroissante);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  public static void memTrie(String chaineMemoire)
  {
    // The sort direction defaults to true for valeurCroissante.
    memTrie(chaineMemoire,true);
  }
  public static WDObjet memRecherche(String chaineMemoire,WDObjet objet,boolean valeurCroissante)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[0]);
    try
    {
      return GestionnaireMemoire.recherche(chaineMemoire,objet,valeurCroissante);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  public static WDObjet memRecherche(String chaineMemoire,WDObjet objet)
  {
    // The search defaults to true for valeurCroissante, the same default memTrie uses.
    return memRecherche(chaineMemoire,objet,true);
  }

	// Décodage des chaînes constantes par XOR
	private static char[] toXorChars(String string)
	{
		// toCharArray returns a newly allocated array, so the in-place XOR that follows never
		// changes the source literal.
		char chars[]=string.toCharArray();
		// For an array shorter than two, the first char is XORed beforehand with 0x6a, the value
		// xorToString applies at every fifth position. A one-char label thus ends up XORed with
		// 0x6a then 0xd, a net 0x67.
		if(chars.length<2)
		{
			chars[0]^=0x6a;
		}
		return chars;
	}

	private static String xorToString(char chars[])
	{
		for(int i=0,t=chars.length;i<t;i++)
		{
			char c;
			// The key is picked by position modulo 5 and cycles through 0xd, 0x4f, 0x26, 0x28,
			// 0x6a. For example, index 7 gives 7%5=2 and is XORed with 0x26, and index 9 gives 4
			// and falls to the default 0x6a.
			switch(i%5)
			{
				case 0:
					c=0xd;
					break;
				case 1:
					c=0x4f;
					break;
				case 2:
					c=0x26;
					break;
				case 3:
					c=0x28;
					break;
				default:
					c=0x6a;
					break;
			}
			chars[i]^=c;
		}
		// intern() returns the pooled canonical instance, so equal labels share one String object.
		return new String(chars).intern();
	}
}
