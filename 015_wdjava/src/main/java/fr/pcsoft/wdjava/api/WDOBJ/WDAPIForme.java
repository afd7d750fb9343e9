package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.ObjetErrorException;
import fr.pcsoft.wdjava.framework.exception.SimpleException;
import fr.pcsoft.wdjava.framework.ihm.WDForme;
import fr.pcsoft.wdjava.framework.ihm.swing.ChampUtil;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.util.ContexteUtil;

public class WDAPIForme
{

	// Chaînes encodées, décodées au chargement de la classe
	private final static String[] chaines=new String[]
		{decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars(""))};

	/**
  * <b>Description :</b><br>
  * Initialise le point de début de la flèche.
  * 
  * @param forme : Nom du champ [Forme] concerné.
  * @param X : Abscisse du point de début de la flèche.
  * @param Y : Ordonnée du point de début de la flèche.
	 */
	public synchronized static void flecheDebut(WDObjet forme,int X,int Y)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[2]);
		try
		{
		  WDForme c=getForme(forme,1);
		  c.setPositionDepartFleche(X,Y);
		}
		finally	{wdC_.finExecFoncWL();}
	}

	/**
  * <b>Description :</b><br>
  * Initialise le point de fin de la flèche.
  * 
  * @param forme : Nom du champ [Forme] concerné.
  * @param X : Abscisse du point de fin de la flèche.
  * @param Y : Ordonnée du point de fin de la flèche.
	 */
	public synchronized static void flecheFin(WDObjet forme,int X,int Y)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[1]);
		try
		{
		  WDForme c=getForme(forme,1);
		  c.setPositionArriveeFleche(X,Y);
		}
		finally	{wdC_.finExecFoncWL();}
	}

	// Renvoie l'objet de classe WDForme, ou null après signalement de l'erreur
	protected final static WDForme getForme( WDObjet fleche , int num_param )
	{
		WDForme f=null;
   		try
		{
			f=(WDForme)ChampUtil.getChamp(fleche,WDForme.class);
		}
		catch(SimpleException e)
		{
			WDErreurManager.declencherErreur(new String[]{
					WDMSG.formaterMessage(chaines[0],String.valueOf(num_param)),
					e.getMessage()
					});
		}
		catch(ObjetErrorException e)
		{
			WDErreurManager.declencherErreur( new String[]{
				WDMSG.formaterMessage(chaines[0],String.valueOf(num_param)),
				e.buildMessage( 1012 )
				});
		}
		return f;
	}

	private static char[] decodeChars(String s) {
		char[] rc=s.toCharArray();
		if (rc.length<2) rc[0]^=5;
		return rc;
	}
	private static String decodeString(char[] t) {
		char[] clef={0xF,0x54,0x27,0x77,0x5};
		int n=t.length;
		while (n>0) {--n;t[n]^=clef[n%5];}
		return new String(t).intern();
	}
}
