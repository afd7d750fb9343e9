/*
 * Provides drawing routines: a flood fill of the shared drawing zone, and moving the start or end
 * point of a shape control's arrow. Each public entry fetches a context using a string from
 * chaines. It calls finExecFoncWL in a finally block, so the context is closed even when the
 * drawing call throws.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteProvider;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIDessin
   extends WDAPIDessin_Commun
{
	/**
	 * Chaînes chiffrées utilisées par les fonctions de la classe.
	 */
	private static String[] chaines = { decode(toChars("")), decode(toChars("")), decode(toChars("")) };

	
	/**
	 * A border colour of -9999 skips straight to a fill with -1, and -1 returns without filling.
	 * For any other value, the zone is filled up to that border, and a nonzero compatibilityFlag
	 * adds a second fill with -1. For example, dRemplissage(x, y) passes -9999, so only remplir(x,
	 * y, -1) runs.
	 */
	public static synchronized void dRemplissage(int _xFenetre, int _yFenetre, int _iCouleurBord, int _couleurCible)
  {
		WDContexte ctx = ContexteProvider.getContexte(chaines[0]);
		try
		{
		
			// With no drawing zone there is nothing to fill, but the finally block still closes
			// the context.
			if (zoneDessin==null)
				return;
			
	    if(_iCouleurBord!=-9999)
	    {
	    	if(_iCouleurBord==-1)
	      {
	        return;
	      }

	      zoneDessin.remplir(_xFenetre,_yFenetre,_iCouleurBord);
	      if(WDAPIFenetre.compatibilityFlag==0)
	        return;
	    }
	    zoneDessin.remplir(_xFenetre,_yFenetre,-1);
	    
		}
		finally
		{
			ctx.finExecFoncWL();
		}
  }
	
	public static void dRemplissage(int _xFenetre, int _yFenetre, int _iCouleurBord)
  {
		dRemplissage(_xFenetre,_yFenetre,_iCouleurBord,-1);
  }

	public static void dRemplissage(int _xFenetre, int _yFenetre)
  {
		dRemplissage(_xFenetre,_yFenetre,-9999 ,-1);
  }


  /**
   * <b>Description</b>: <br>
   * Modifie la position de début de la flèche tracée par une forme.<br>
   */
  public static synchronized void flecheDebut(WDObjet p_champ, int p_xDebut, int p_yDebut)
  {
		WDContexte ctx = ContexteProvider.getContexte(chaines[2]);
		try
		{

			// verifChampForme resolves the argument to a shape control before the arrow start is
			// moved.
			WDObjetLocator.verifChampForme(p_champ).setPositionDepartFleche(p_xDebut,p_yDebut);
			
		}
		finally
		{
			ctx.finExecFoncWL();
		}
  }


  /**
   * <b>Description</b>: <br>
   * Modifie la position de fin de la flèche tracée par une forme.<br>
   */
  public static synchronized void flecheFin(WDObjet p_champ, int p_xFin, int p_yFin)
  {
		WDContexte ctx = ContexteProvider.getContexte(chaines[1]);
		try
		{
			
			WDObjetLocator.verifChampForme(p_champ).setPositionArriveeFleche(p_xFin,p_yFin);
			
		}
		finally
		{
			ctx.finExecFoncWL();
		}
  }

  private static char[] toChars(String s)
  {
    char[] cs = s.toCharArray();
    if (cs.length < 2)
      cs[0] ^= 0x47;
    return cs;
  }

  // Déchiffrement par XOR avec une clé cyclique de 5 valeurs
  private static String decode(char[] cs)
  {
    // The key is picked by i % 5, so index 7 maps to case 2 and uses 100. The XOR is done in place
    // on the array.
    for (int i = 0; i < cs.length; i++)
    {
      int cle;
      switch (i % 5)
      {
        case 0:
          cle = 17;
          break;
        case 1:
          cle = 115;
          break;
        case 2:
          cle = 100;
          break;
        case 3:
          cle = 78;
          break;
        default:
          cle = 71;
          break;
      }
      cs[i] = (char)(cs[i] ^ cle);
    }
    return new String(cs).intern();
  }
  
}
