package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.ObjetErrorException;
import fr.pcsoft.wdjava.framework.exception.SimpleException;
import fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.swing.ChampUtil;
import fr.pcsoft.wdjava.framework.ihm.ObjetFenetre;
import fr.pcsoft.wdjava.framework.poo.ClasseUtil;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.util.ContexteUtil;

public class WDAPIFenetreInterne
{

	// Chaînes encodées, décodées au chargement de la classe
	private final static String[] chaines=new String[]
		{decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars(""))};

	/**
	 * <b>Description :</b><br>
	 * Changer la fenêtre source actuellement sur le champ fenêtre interne.
	 * 
	 * @param chpfeninterne : Nom du champ [Fenêtre interne] concerné.
	 * @param nouvelleFenetre : Nouvelle fenêtre à utiliser (nom ou fenêtre).
	 * @param params : Paramètre(s) à transmettre à la fenêtre interne.
	 */
	public synchronized static void changeFenetreSource(WDObjet chpfeninterne,WDObjet nouvelleFenetre,WDObjet[] params)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[2]);
		try
		{
		   WDChampFenetreInterne c=getChampFenetreInterne(chpfeninterne,1);
		   String cheminFen=""; // le chemin de la fenetre
		   if (nouvelleFenetre instanceof ObjetFenetre)
		   {
		     cheminFen=ClasseUtil.getNomClasse(nouvelleFenetre.getClass());
		   } else {
		     // Passage du nom
		     cheminFen=nouvelleFenetre.getString();
		   }
		   c.setFenetreInterne(cheminFen, params);
		}
		finally	{wdC_.finExecFoncWL();}
	}
	
	/**
	 * <b>Description :</b><br>
	 * Changer la fenêtre source actuellement sur le champ fenêtre interne.
	 * 
	 * @param chpfeninterne : Nom du champ [Fenêtre interne] concerné.
	 * @param nouvelleFenetre : Nouvelle fenêtre à utiliser (nom ou fenêtre).
	 */
	public static void changeFenetreSource(WDObjet chpfeninterne,WDObjet nouvelleFenetre)
	{
		changeFenetreSource(chpfeninterne,nouvelleFenetre,null );
	}

	/**
	 * <b>Description :</b><br>
	 * La fonction fenTailleUtile permet de modifier la taille utile (affichée) d'une fenêtre interne.
	 * 
	 * @param fenInt : Nom du champ [Fenêtre interne].
	 * @param hauteur : Première dimension de la zone utile.
	 * @param largeur : Seconde dimension de la zone utile.
	 * 
	 */
	public synchronized static void fenTailleUtile(WDObjet fenInt,int hauteur,int largeur)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0]);
		try
		{
		  WDChampFenetreInterne c=getChampFenetreInterne(fenInt,1);
		
		  c.setTailleUtileFenetreInterne(hauteur,largeur);
		}
		finally	{wdC_.finExecFoncWL();}
	}

	// Renvoie l'objet de classe WDChampFenetreInterne, ou null après signalement de l'erreur
	private final static WDChampFenetreInterne getChampFenetreInterne( WDObjet feninterne , int num_param )
	{
		WDChampFenetreInterne c=null;
   		try
		{
			c=(WDChampFenetreInterne)ChampUtil.getChamp(feninterne,WDChampFenetreInterne.class);
		}
		catch(SimpleException e)
		{
			WDErreurManager.declencherErreur(new String[]{
					WDMSG.formaterMessage(chaines[1],String.valueOf(num_param)),
					e.getMessage()
					});
		}
		catch(ObjetErrorException e)
		{
			WDErreurManager.declencherErreur( new String[]{
				WDMSG.formaterMessage(chaines[1],String.valueOf(num_param)),
				e.buildMessage( 1018 )
				});
		}
		return c;
	}

	private static char[] decodeChars(String s) {
		char[] rc=s.toCharArray();
		if (rc.length<2 && rc.length>0) rc[0]^=0x46;
		return rc;
	}
	private static String decodeString(char[] t) {
		char[] clef={0x54,0x42,0x12,0x60,0x46};
		int n=t.length;
		while (n>0) {--n;t[n]^=clef[n%5];}
		return new String(t).intern();
	}
}
