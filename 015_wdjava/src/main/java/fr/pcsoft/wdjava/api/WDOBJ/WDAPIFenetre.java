package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.DelaiComposant;
import fr.pcsoft.wdjava.framework.ihm.ParentWindow;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.util.ContexteUtil;

import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JFrame;

public class WDAPIFenetre extends WDAPIFenetre_Commun
{

	// Chaînes encodées, décodées au chargement de la classe
	private final static String[] chaines=new String[]
		{decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars(""))
		 ,decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars(""))
		 ,decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars(""))
		 ,decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars(""))
		 ,decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars(""))};

	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenOuvre()</code> permet d'ouvrir une fenêtre.
	 *
	 * @param cheminFenetre : Nom de la classe de la fenêtre (chemin inclus).
	 *
	 * @return resNo : Valeur renvoyée par la fenêtre.
	 */
	public static WDObjet ouvre(WDObjet cheminFenetre)
	{
		return ouvre( cheminFenetre,null);
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenOuvre()</code> permet d'ouvrir une fenêtre.
	 *
	 * @param cheminFenetre : Nom de la classe de la fenêtre (chemin inclus).
	 *
	 * @param params les paramètres pour l'ouverture de la fenêtre
	 * 
	 * @return resNo : Valeur renvoyée par la fenêtre.
	 */
	public static WDObjet ouvre( WDObjet cheminFenetre , WDObjet[] params)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x13]);
		try {
			WDObjet resNo=ParentWindow.ouvrirFenetre(cheminFenetre,1,params).getValeurRenvoyee();
			return resNo;		
		} finally	{wdC_.finExecFoncWL();}
	}

	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenImageFond()</code> permet d'indiquer l'image à utiliser pour le fond de la fenêtre spécifiée.
	 *
	 * @param nomFenetre : Nom de la fenêtre sur laquelle on change l'image de fond.
	 * @param nomImage : Nom de l'image.
	 * @param numGroupe : Groupe de ressources dans lequel est contenue l'image.
	 * @return <b>Booléen</b> : indique si l'image de fond a été modifiée.
	 */
	public static synchronized WDBooleen fenImageFond(WDObjet nomFenetre,String nomImage,int numGroupe)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0xB]);
		try
		{
		  WDFenetre fen=(WDFenetre)rechercherFenetre(nomFenetre,1,true,true);

		  boolean resultat=fen.changerImageFond(nomImage,numGroupe);

		  return new WDBooleen(resultat);
		}
		finally	{wdC_.finExecFoncWL();}
	}


	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenIntHaut()</code> renvoie la hauteur en pixels de la partie interne de la fenêtre indiquée en paramètre.
	 * Si la fenêtre n'est pas encore ouverte, c'est la hauteur de la fenêtre qui est retournée.
	 *
	 * @param parNomFenetre : Nom de la fenêtre.
	 *
	 * @return hauteur : hauteur interne de la fenêtre en pixels.
	 */
	public static synchronized WDEntier fenIntHaut(WDObjet parNomFenetre)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0xA]);
		try
		{
		  WDEntier hauteur;

		  WDFenetre fen=(WDFenetre)rechercherFenetre(parNomFenetre,1,true,true);

		  if(!fen.estOuverteEtAffichee())
		  {
			// La fenêtre n'est pas encore ouverte, on renvoie la hauteur de la fenêtre
			hauteur=new WDEntier(fen.getFenetre().getHeight());
		  }
		  else
		  {
			// On demande la hauteur du composant principal
			hauteur=new WDEntier(fen.getCompPrincipal().getHeight());
		  }

		  return hauteur;
		}
		finally	{wdC_.finExecFoncWL();}
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenIntHaut()</code> renvoie la hauteur en pixels de la partie interne de la fenêtre courante.
	 * 
	 * @return hauteur : hauteur interne de la fenêtre en pixels.
	 */
	public static WDEntier fenIntHaut()
	{
		return fenIntHaut(new WDChaine(""));
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenIntLarg()</code> renvoie la largeur en pixels de la partie interne de la fenêtre indiquée en paramètre.
	 * Si la fenêtre n'est pas encore ouverte, c'est la largeur de la fenêtre qui est retournée.
	 *
	 * @param parNomFenetre : Nom de la fenêtre.
	 *
	 * @return largeur interne de la fenêtre en pixels.
	 */
	public static synchronized WDEntier fenIntLarg(WDObjet parNomFenetre)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0xE]);
		try
		{
		  WDEntier largeur;

		  WDFenetre fen=(WDFenetre)rechercherFenetre(parNomFenetre,1,true,true);

		  if(!fen.estOuverteEtAffichee())
		  {
			largeur=new WDEntier(fen.getFenetre().getWidth());
		  }
		  else
			{
			largeur=new WDEntier(fen.getCompPrincipal().getWidth());
			}

		  return largeur;
		}
		finally	{wdC_.finExecFoncWL();}
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenIntLarg()</code> renvoie la largeur en pixels de la partie interne de la fenêtre courante.
	 * 
	 * @return largeur interne de la fenêtre en pixels.
	 */
	public static WDEntier fenIntLarg()
	{
		return fenIntLarg(new WDChaine(""));
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenIntPosX()</code> retourne l'abscisse à l'écran de la partie interne de la fenêtre spécifiée.
	 * Le paramètre est exprimé en pixels.
	 *
	 * @param nomFenetre : Nom de la fenêtre.
	 *
	 * @return posX : Position horizontale de la fenêtre.
	 */
	public static synchronized WDEntier fenIntPosX(WDObjet nomFenetre)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x1]);
		try
		{
		  WDEntier posX;

		  WDFenetre fen=(WDFenetre)rechercherFenetre(nomFenetre,1,true,true);

		  posX=new WDEntier((int)fen.getCompPrincipal().getLocationOnScreen().getX());

		  return posX;
		}
		finally	{wdC_.finExecFoncWL();}
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenIntPosX()</code> retourne l'abscisse à l'écran de la partie interne de la fenêtre courante.
	 * Le paramètre est exprimé en pixels.
	 * 
	 * @return posX : Position horizontale de la fenêtre.
	 */
	public static WDEntier fenIntPosX()
	{
		return fenIntPosX(new WDChaine(""));
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenIntPosY()</code> retourne l'ordonnée à l'écran de la partie interne de la fenêtre spécifiée.
	 * Le paramètre est exprimé en pixels.
	 *
	 * @param nomFenetre : Nom de la fenêtre.
	 *
	 * @return posY : Position verticale de la fenêtre.
	 */
	public static synchronized WDEntier fenIntPosY(WDObjet nomFenetre)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x3]);
		try
		{
		  WDEntier posY;

		  WDFenetre fen=(WDFenetre)rechercherFenetre(nomFenetre,1,true,true);

		  // On demande la position y du composant principal
		  posY=new WDEntier((int)fen.getCompPrincipal().getLocationOnScreen().getY());

		  return posY;
		}
		finally	{wdC_.finExecFoncWL();}
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenIntPosY()</code> retourne l'ordonnée à l'écran de la partie interne de la fenêtre courante.
	 * Le paramètre est exprimé en pixels.
	 * 
	 * @return posY : Position verticale de la fenêtre.
	 */
	public static WDEntier fenIntPosY()
	{
		return fenIntPosY(new WDChaine(""));
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenExtHaut()</code> renvoie la hauteur en pixels de la fenêtre indiquée en paramètre.
	 * La hauteur retournée correspond à la hauteur de la fenêtre (partie externe)
	 *
	 * @param parNomFenetre : Nom de la fenêtre.
	 *
	 * @return hauteur=hauteur de la fenêtre en pixels (partie externe).
	 */
	public static synchronized WDEntier fenExtHaut(WDObjet parNomFenetre)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x4]);
		try
		{
		  WDEntier hauteur;

		  WDFenetre fen=(WDFenetre)rechercherFenetre(parNomFenetre,1,true,true);

		  hauteur=new WDEntier(fen.getFenetre().getHeight());

		  return hauteur;
		}
		finally	{wdC_.finExecFoncWL();}
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenExtHaut()</code> renvoie la hauteur en pixels de la fenêtre courante.
	 * La hauteur retournée correspond à la hauteur de la fenêtre (partie externe)
	 *
	 * @return hauteur=hauteur de la fenêtre en pixels (partie externe).
	 */
	public static WDEntier fenExtHaut()
	{
		return fenExtHaut(new WDChaine(""));
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenExtLarg()</code> renvoie la largeur en pixels de la fenêtre spécifiée.
	 * La largeur retournée correspond à la largeur de la fenêtre (partie externe)
	 *
	 * @param parNomFenetre : Nom de la fenêtre.
	 *
	 * @return largeur de la fenêtre (partie externe).
	 */
	public static synchronized WDEntier fenExtLarg(WDObjet parNomFenetre)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x12]);
		try
		{
		  WDEntier largeur;

		  WDFenetre fen=(WDFenetre)rechercherFenetre(parNomFenetre,1,true,true);

		  largeur=new WDEntier(fen.getFenetre().getWidth());

		  return largeur;
		}
		finally	{wdC_.finExecFoncWL();}
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenExtLarg()</code> renvoie la largeur en pixels de la fenêtre courante.
	 * La largeur retournée correspond à la largeur de la fenêtre (partie externe)
	 *
	 * @return largeur=largeur de la fenêtre (partie externe).
	 */
	public static WDEntier fenExtLarg( )
	{
		return fenExtLarg(new WDChaine(""));
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenExtPosX()</code> renvoie l'abscisse à l'écran de la fenêtre indiquée en paramètre.
	 * Le paramètre est exprimé en pixels.
	 *
	 * @param parNomFenetre : Nom de la fenêtre.
	 *
	 * @return posX : Position horizontale de la fenêtre.
	 */
	public static synchronized WDEntier fenExtPosX(WDObjet parNomFenetre)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0xF]);
		try
		{
		  WDEntier position;

		  WDFenetre fen=(WDFenetre)rechercherFenetre(parNomFenetre,1,true,true);

		  position=new WDEntier((int)fen.getFenetre().getLocationOnScreen().getX());

		  return position;
		}
		finally	{wdC_.finExecFoncWL();}
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenExtPosX()</code> renvoie l'abscisse à l'écran de la fenêtre courante.
	 * Le paramètre est exprimé en pixels.
	 *
	 * @return posX : Position horizontale de la fenêtre.
	 */
	public static WDEntier fenExtPosX()
	{
		return fenExtPosX(new WDChaine(""));
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenExtPosY()</code> renvoie l'ordonnée à l'écran de la fenêtre indiquée en paramètre.
	 * Le paramètre est exprimé en pixels.
	 *
	 * @param parNomFenetre : Nom de la fenêtre.
	 *
	 * @return posY : Position verticale de la fenêtre.
	 */
	public static synchronized WDEntier fenExtPosY(WDObjet parNomFenetre)
	{
		WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x11]);
		try
		{
		  WDEntier position;

		  WDFenetre fen=(WDFenetre)rechercherFenetre(parNomFenetre,1,true,true);

		  position=new WDEntier((int)fen.getFenetre().getLocationOnScreen().getY());

		  return position;
		}
		finally	{wdC_.finExecFoncWL();}
	}
	
	/**
	 * <b>Description :</b><br>
	 * La fonction <code>fenExtPosY()</code> renvoie l'ordonnée à l'écran de la fenêtre courante.
	 * Le paramètre est exprimé en pixels.
	 *
	 * @return posY : Position verticale de la fenêtre.
	 */
	public static WDEntier fenExtPosY()
	{
		return fenExtPosY(new WDChaine(""));
	}
	
	/**
	 * <b>Description :</b><br>
	 * Appeler <code>fenRepeint()</code> pour forcer l'affichage de la fenêtre courante.
	 */
	public static void fenRepeint()
	{
		fenRepeint(null);
	}
	
/**
 * <b>Description :</b><br>
 * Appeler <code>fenRepeint()</code> pour forcer l'affichage d'une fenêtre.
 *
 * @param nomComposant : Nom de la fenêtre concernée.
 *
 */
public synchronized static void fenRepeint(WDObjet nomComposant)
{
    WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x09]);
    try
    {
        ParentWindow fen = null;
	    fen = (ParentWindow) rechercherFenetre(nomComposant,1,true,true);
	    WDFenetre fen0_=(WDFenetre)fen;
	    fen0_.repeindreFenetre();     
    }
    finally	{ wdC_.finExecFoncWL(); }
}

/**
 * <b>Description :</b><br>
 * La fonction <code>fenIconise()</code> permet d'iconiser la fenêtre courante.<br>
 * Pour restaurer la fenêtre, utiliser la fonction <code>fenRestaure()</code>.
 */
public static void iconise()
{
	iconise(null);
}

/**
 * <b>Description :</b><br>
 * La fonction <code>fenIconise()</code> permet d'iconiser une fenêtre.
 * Pour restaurer la fenêtre, utiliser la fonction <code>fenRestaure()</code>.
 * 
 * @param lefenetre : Nom de la fenêtre à iconiser. 
 */
public synchronized static void iconise(WDObjet lefenetre)
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0xC]);
	try
	{
	  ParentWindow fen = (ParentWindow) rechercherFenetre(lefenetre,1,true,true);
	  fen.iconise();
	}
	finally	{ wdC_.finExecFoncWL(); }
}

/**
 * <b>Description :</b><br>
* La fonction <code>fenMaximise()</code> permet de maximiser une fenêtre.
 * Pour restaurer la fenêtre, utiliser la fonction <code>fenRestaure()</code>.
 * 
 * @param lefenetre : Nom de la fenêtre à maximiser.
 */
public synchronized static void maximise(WDObjet lefenetre)
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x7]);
	try
	{
	   ParentWindow fen = (ParentWindow)rechercherFenetre(lefenetre,1,true,true);
		fen.maximise();
	}
	finally	{ wdC_.finExecFoncWL(); }
}

/**
 * <b>Description :</b><br>
* La fonction <code>fenMaximise()</code> permet de maximiser la fenêtre courante.
 * Pour restaurer la fenêtre, utiliser la fonction <code>fenRestaure()</code>.
 */
public static void maximise()
{
	maximise(null);
}

/**
 * <b>Description :</b><br>
* La fonction <code>fenRestaure()</code> permet de restaurer une fenêtre.
 *
 * @param lefenetre : Nom de la fenêtre à restaurer.
 *
 */
public synchronized static void restaure(WDObjet lefenetre)
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0]);
	try
	{
	  ParentWindow fen = (ParentWindow)rechercherFenetre(lefenetre,1,true,true);
	  fen.restaure();
	}
	finally	{ wdC_.finExecFoncWL(); }
}

/**
 * <b>Description :</b><br>
* La fonction <code>fenRestaure()</code> permet de restaurer la fenêtre courante.
 */
public static void restaure()
{
	restaure(null);
}

/**
 * <b>Description :</b><br>
 * La fonction fenTaille permet de connaître l'état dans lequel est une fenêtre : maximisée, iconisée ou normale. 
 * 
 * @param leNomFenetre : Nom de la fenêtre. 
 * 
 * @return <b>Entier</b> qui indique l'état de la fenêtre :
 *	<table>
 *	  <tr>
 *			<th width="80">Valeur</th>
 *			<th align="left">Etat</th>
 *	  </tr>
 *		<tr>
 *			<td>0</td>
 *			<td>Normale</td>
 *		</tr>
 *		<tr>
 *			<td>1</td>
 *			<td>Iconisée</td>
 *		</tr>
 *		<tr>
 *			<td>2</td>
 *			<td>Maximisée</td>
 *		</tr>
 *	</table>
 * 
 */
public synchronized static WDEntier fenTaille( WDObjet leNomFenetre )
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x8]);
	try
	{
		int etatFenetre=0;
		WDFenetre fen = (WDFenetre)rechercherFenetre(leNomFenetre,1,true,true);
		if(fen==null || fen.isApplet())
			return new WDEntier(etatFenetre);
		if(((JFrame)fen.getFenetre()).getExtendedState()==Frame.MAXIMIZED_BOTH)
			etatFenetre=2;
		else if(((JFrame)fen.getFenetre()).getExtendedState()==Frame.ICONIFIED)
			etatFenetre=1;
		return new WDEntier(etatFenetre);
	}
	finally	{ wdC_.finExecFoncWL(); }
}

/**
 * <b>Description :</b><br>
 * La fonction fenTaille permet de connaître l'état de la fenêtre courante : maximisée, iconisée ou normale. 
 * 
 * @return <b>Entier</b> qui indique l'état de la fenêtre : 0 (normale), 1 (iconisée) ou 2 (maximisée).
 * 
 */
public synchronized static WDEntier fenTaille()
{
	return fenTaille(new WDChaine(""));
}

/**
 * <b>Description :</b><br>
 * La fonction fenTaille permet de changer l'état d'une fenêtre et renvoie son état précédent. 
 * 
 * @param nomFenetre : Nom de la fenêtre.
 * 
 * @param nouvelEtat : Nouvel état de fenêtre : 0 (normale), 1 (iconisée) ou 2 (maximisée).
 * 
 * @return <b>Entier</b> qui indique l'état de la fenêtre avant modification : 0 (normale), 1 (iconisée) ou 2 (maximisée).
 * 
 */
public synchronized static WDEntier fenTaille(WDObjet nomFenetre , int nouvelEtat )
{
	 WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x8]);
	 try
	 {
		int etatFenetre=0;
		WDFenetre fen = (WDFenetre)rechercherFenetre(nomFenetre,1,true,true);
		if(fen==null || fen.isApplet())
			return new WDEntier(etatFenetre);
		if(((JFrame)fen.getFenetre()).getExtendedState()==Frame.MAXIMIZED_BOTH)
			etatFenetre=2;
		else if(((JFrame)fen.getFenetre()).getExtendedState()==Frame.ICONIFIED)
			etatFenetre=1;
		switch(nouvelEtat)
		{
			case 2:
				fen.maximise();
				break;
			case 1:
				((JFrame)fen.getFenetre()).setExtendedState(Frame.ICONIFIED);
				break;

			case 0:
				((JFrame)fen.getFenetre()).setExtendedState(Frame.NORMAL);
				break;
		}
		return new WDEntier(etatFenetre);	 
  }
  finally	{wdC_.finExecFoncWL();}
}

/**
 * <b>Description :</b><br>
 * La fonction <code>fenTaille()</code> permet de modifier la taille (en pixels) d'une fenêtre.
 * 
 * @param nomFenetre : Nom de la fenêtre à redimensionner.
 * @param nouvelleLargeur : Nouvelle largeur de la fenêtre.
 *                          Si ce paramètre vaut -1, la largeur n'est pas modifiée.
 * 
 * @param nouvelleHauteur : Nouvelle hauteur de la fenêtre.
 *                         Si ce paramètre vaut -1, la hauteur n'est pas modifiée.
 * 
 */
public synchronized static void fenTaille(WDObjet nomFenetre ,int nouvelleLargeur  , int nouvelleHauteur)
{
	 WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x8]);
	 try
	 {
		WDFenetre fen = (WDFenetre)rechercherFenetre(nomFenetre,1,true,true);
		if(nouvelleLargeur==-1 && nouvelleHauteur==-1)
		   return;
		JFrame c_=(JFrame)fen.getFenetre();
		if(nouvelleLargeur==-1)
		   nouvelleLargeur=c_.getWidth();
		if(nouvelleHauteur==-1)
		   nouvelleHauteur=c_.getHeight();
		fen.setTailleChamp( nouvelleLargeur , nouvelleHauteur , false );
	 }
	  finally {wdC_.finExecFoncWL();}
}

/**
 * <b>Description :</b><br>
 * La fonction <code>fenTaille()</code> permet de modifier la position et la taille (en pixels) d'une fenêtre.
 * 
 *  @param nomFenetre : Nom de la fenêtre à redimensionner.
 * 
 * @param nouvellePositionX : Nouvelle abscisse de la fenêtre.
 *                              Si ce paramètre vaut -1, l'abscisse n'est pas modifiée.
 * 
 * @param nouvellePositionY : Nouvelle ordonnée de la fenêtre.
 *                             Si ce paramètre vaut -1, l'ordonnée n'est pas modifiée.
 * 
 * @param nouvelleLargeur : Nouvelle largeur de la fenêtre.
 *                          Si ce paramètre vaut -1, la largeur n'est pas modifiée.
 * 
 * @param nouvelleHauteur : Nouvelle hauteur de la fenêtre.
 *                         Si ce paramètre vaut -1, la hauteur n'est pas modifiée.
 * 
 */
public synchronized static void fenTaille(WDObjet nomFenetre  ,int nouvellePositionX ,int nouvellePositionY,int nouvelleLargeur  , int nouvelleHauteur)
{
	 WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x8]);
	 try
	 {
		WDFenetre fen = (WDFenetre)rechercherFenetre(nomFenetre,1,true,true);
		JFrame c_=(JFrame)fen.getFenetre();
		if(nouvellePositionX !=-1 || nouvellePositionY!=-1)
		{
		   if(nouvellePositionX ==-1)
		      nouvellePositionX =c_.getX();
		   if(nouvellePositionY==-1)
		      nouvellePositionY=c_.getY();
		   c_.setLocation(nouvellePositionX,nouvellePositionY);
		}
		if(nouvelleLargeur !=-1 || nouvelleHauteur!=-1)
		{
			if(nouvelleLargeur ==-1)
				nouvelleLargeur =c_.getWidth();
			if(nouvelleHauteur==-1)
				nouvelleHauteur=c_.getHeight();
			fen.setTailleChamp( nouvelleLargeur , nouvelleHauteur , false );
		}
	 }
	  finally {wdC_.finExecFoncWL();}
}

/**
 * <b>Description :</b><br>
* La fonction <code>fenEffetInactif()</code> permet de griser une fenêtre ou le projet.
 * 
 *  @param nomFenetre : Nom de la fenêtre à griser, ou booléen indiquant si le projet entier est grisé.
 * 
 * @param effet : Si nomFenetre est un booléen, taux de grisage à utiliser pour le projet ;
 *                sinon, indique si la fenêtre est grisée.
 *
 */
public synchronized static WDBooleen fenEffetInactif(WDObjet nomFenetre  , WDObjet effet)
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x2]);
	try
	{
		if(nomFenetre.isBooleen())
			return new WDBooleen(WDFenetre.setGFIFenProjet(nomFenetre.getBoolean(), effet.getInt()));
		else
		{
			ParentWindow win = (WDFenetre)rechercherFenetre(nomFenetre,1,true,true);
			return new WDBooleen(win.setGFI(effet.getBoolean()));
		}
	}
	finally	{wdC_.finExecFoncWL();}
}

/**
 * Appelé si on ne précise pas le niveau de grisage
 * @param nomFenetre
 * @return Vrai si le GFI s'est appliqué
 */
public synchronized static WDBooleen fenEffetInactif(WDObjet nomFenetre) 
{
	return fenEffetInactif( new WDBooleen(nomFenetre), new WDEntier(25) );
}

/** 
 * <b>Description :</b><br>
 * Active ou désactive le GFI d'une fenêtre, ou du projet entier si aucune fenêtre n'est indiquée.<br>
 * 
 * @param nomFenetre : Nom de la fenêtre concernée, ou null pour le projet entier.
 * 
 * @param effet : Indique si le GFI est activé (true) ou désactivé (false).
 * 
 * @return <b>Booleen</b> : Indique si les GFI ont pu être activés/désactivés.
 */
public synchronized static WDBooleen fenActiveGFI( final WDObjet nomFenetre, boolean effet  )
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x10]);
	try
	{
		if (nomFenetre == null)
			return new WDBooleen(WDFenetre.setGFIFenProjet(effet == true, WDFenetre.getTauxGrisageGFI()));
		else
		{
			ParentWindow win = (WDFenetre)rechercherFenetre(nomFenetre,1,true,true);
			return new WDBooleen(win.setGFI(effet == true));
		}
	}
	finally	{ wdC_.finExecFoncWL(); }
}

/** 
 * <b>Description :</b><br>
 * Active ou désactive le GFI du projet entier.<br>
 * 
 * @param effet : Indique si le GFI est activé (true) ou désactivé (false).
 * 
 * @return <b>Booleen</b> : Indique si les GFI ont pu être activés/désactivés.
 */
public static WDBooleen fenActiveGFI( boolean effet )
{
	return fenActiveGFI(null,effet);
}

/**
 * <b>Description :</b><br> 
 * La fonction fenTauxGFI() permet de modifier le taux de grisage utilisé pour griser une fenêtre ou un projet entier.
 * 
 * @param tauxGFI : Taux de grisage souhaité. 
 * 
 * @return : Taux de grisage renvoyé par la modification
 */
public synchronized static WDEntier fenTauxGFI( int tauxGFI )
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x5]);
	try
	{
	  int val=WDFenetre.setTauxGrisageGFI(tauxGFI);
	  return new WDEntier(val);
	}
	finally	{ wdC_.finExecFoncWL(); }
}

/**
 * <b>Description :</b><br>
 * La fonction fenTauxGFI() renvoie le taux de grisage utilisé pour griser une fenêtre ou un projet entier.
 * 
 * @return : Taux de grisage actuel
 */
public static WDEntier fenTauxGFI( )
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x5]);
	try
	{
	  int val=WDFenetre.getTauxGrisageGFI();
	  return new WDEntier(val);
	}
	finally	{ wdC_.finExecFoncWL(); }
}

/**
 * <b>Description :</b><br>
 * Cette fonction permet d'obtenir les coordonnées en pixels du rectangle de la fenêtre spécifiée.
 * 
 * @param nomFenetre : Nom de la fenêtre.
 * @param RectangleScreen_plus_RectangleScreenAvecSCR : Si le bit 1 est positionné, le
 * rectangle est calculé avec l'option correspondante.
 * 
 * @return une chaîne de la forme :<br>
 * 'X gauche' + Tabulation + 'Y haut' + Tabulation + 'X droite' + Tabulation + 'Y bas'<br>
 * Une chaîne vide est renvoyée pour une applet.
 */
public static WDChaine fenRectangleEcran(WDObjet nomFenetre, int RectangleScreen_plus_RectangleScreenAvecSCR )
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0xD]);
	try
	{
		WDFenetre fen = (WDFenetre)rechercherFenetre(nomFenetre,1,true,true);
		if(fen.isApplet())
			return new WDChaine();
		Rectangle r_=ImageScaler.calculerRectangle( fen.getFenetre(), ((RectangleScreen_plus_RectangleScreenAvecSCR  & 0x01)==0x01) );
		int origX=r_.x;
		int origY=r_.y;
		int larg=r_.x+r_.width;
		int haut=r_.y+r_.height;
	    return new WDChaine(""+origX+"\t"+origY+"\t"+larg+"\t"+haut);		
	}
	finally	{ wdC_.finExecFoncWL(); }
}

/**
 * <b>Description :</b><br>
 * Cette fonction permet d'obtenir les coordonnées en pixels du rectangle de la fenêtre spécifiée.
 *
 * @param nomFenetre : Nom de la fenêtre.
 *
 * @return une chaîne de la forme :<br>
 * 'X gauche' + Tabulation + 'Y haut' + Tabulation + 'X droite' + Tabulation + 'Y bas'<br>
 */
public static WDChaine fenRectangleEcran( WDObjet nomFenetre )
{
	return fenRectangleEcran(nomFenetre,0);
}

/**
 * <b>Description :</b><br>
 * Cette fonction permet d'obtenir les coordonnées en pixels du rectangle de la fenêtre courante.
 *
 * @return une chaîne de la forme :<br>
 * 'X gauche' + Tabulation + 'Y haut' + Tabulation + 'X droite' + Tabulation + 'Y bas'<br>
 */
public static WDChaine fenRectangleEcran( )
{
	return fenRectangleEcran(new WDChaine(),0);
}

/**
 * <b>Description :</b><br>
 * Appeler cette fonction pour forcer l'affichage d'une fenêtre.<br>
 */
public static void multitacheRepeint( WDObjet maFenetre )
{
	fenRepeint(maFenetre);
}

/**
 * <b>Description :</b><br>
 * Appeler cette fonction pour forcer l'affichage de la fenêtre en cours.<br>
 *
 */
public static void multitacheRepeint( )
{
	multitacheRepeint(null);
}

/**
 * <b>Description :</b><br>
 * La fonction <code>delaiAvantFermeture()</code> permet de définir le délai à utiliser
 * pour la gestion de la fermeture des fenêtres.
 * 
 * @param delai : délai à utiliser pour l'attente de fermeture. 
 * Si on passe la valeur 0, le délai est remis à 0 ;
 * sinon, il vaut au minimum 1.
 *
 */
public static void delaiAvantFermeture(int delai)
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x6]);
	try
	{
		if(delai==0)
		{
			WDProjet.getInstance().setDelaiAvantFermeture(0);
		}
		else
		{
			WDProjet.getInstance().setDelaiAvantFermeture(Math.max(1,delai));
		}
	}
	finally	{ wdC_.finExecFoncWL(); }
}

/**
 * <b>Description :</b><br>
 * La fonction <code>delaiAvantFermeture()</code> remet à 0 le délai
 * pour la gestion de la fermeture des fenêtres.
 *
 */
public static void delaiAvantFermeture()
{
	delaiAvantFermeture(0);
}

/**
 * <b>Description :</b><br>
 * La fonction <code>delaiAvantFermeture()</code> remet à 0 le délai du bouton indiqué.
 * 
 * @param fenetre : nom de la fenêtre possédant le bouton
 * 
 * @param methodeTimer : Nom du bouton (ou bouton) dont le délai est modifié.
 * 
 */
public static void delaiAvantFermeture( WDObjet fenetre , WDObjet methodeTimer)
{
	delaiAvantFermeture(fenetre, methodeTimer, 0);
}

/**
 * <b>Description :</b><br>
 * La fonction <code>delaiAvantFermeture()</code> permet de définir le délai du bouton indiqué.
 *
 * @param fenetre : nom de la fenêtre possédant le bouton
 * 
 * @param methodeTimer : Nom du bouton (ou bouton) dont le délai est modifié.
 *
 * @param delai : délai à appliquer au bouton
 *
 */
public static void delaiAvantFermeture( WDObjet fenetre , WDObjet methodeTimer , int delai)
{
	WDContexte wdC_=ContexteUtil.debutExecFoncWL(chaines[0x6]);
	try {
		ParentWindow fenTemp=(ParentWindow)rechercherFenetre(fenetre,1,true,true);
		DelaiComposant boutonTimer=null;
		if (methodeTimer.isChaine()) 
		{
			WDObjet obj=WDIndirection.rechercherVariableDans(methodeTimer.getString(), fenTemp, 4);
			if (obj.isBouton()){
				boutonTimer=(DelaiComposant)obj;
			}
		} else if (methodeTimer.isObjetAPCode()) {
			WDObjet obj=WDIndirection.rechercherVariableDans(methodeTimer.getNom().getString(), fenTemp, 4);
			if (obj.isBouton()){
		    	boutonTimer=(DelaiComposant)obj;
			}
		}
		if (boutonTimer==null) return;
		boutonTimer.setDelai(delai);
		}finally	{ wdC_.finExecFoncWL(); }
}

	private static char[] decodeChars(String s) {
		char[] rc=s.toCharArray();
		if (rc.length<2) rc[0]^=0x60;
		return rc;
	}
	private static String decodeString(char[] t) {
		char[] clef={0x35,0x37,0x15,0x49,0x60};
		int n=t.length;
		while (n>0) {--n;t[n]^=clef[n%5];}
		return new String(t).intern();
	}
}
