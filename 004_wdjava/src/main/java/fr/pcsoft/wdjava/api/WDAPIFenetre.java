package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.DurationUnit;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;
import fr.pcsoft.wdjava.ui.ListItem;

import java.awt.Point;

import javax.swing.JFrame;

public class WDAPIFenetre extends WDAPIFenetre_Commun
 {	
	private static final String[] scrambledStrings = {unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 ,unscrambleString(scrambleChars(""))
		 };
	
	/**
	 * Change l'image de fond d'une fenêtre.
	 * 
	 * @param fenetre fenêtre dont l'image de fond doit être changée
	 * @param imageFond image à afficher en fond
	 * @param modePlacement mode d'affichage de l'image
	 * @return booleen
	 */
	public static synchronized WDBooleen fenImageFond(WDObjet fenetre, String imageFond, int modePlacement)
	 {WDBooleen resultat=null;
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[4]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
		  resultat = new WDBooleen(pFenetre.changerImageFond(imageFond,modePlacement));
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Retourne la hauteur intérieure d'une fenêtre.<br>
	 * Si la fenêtre n'est pas ouverte et affichée, la hauteur de la fenêtre complète est retournée.
	 * 
	 * @param fenetre fenêtre dont on désire la hauteur intérieure
	 * @return entier
	 */
	public static synchronized WDEntier4 fenIntHaut(WDObjet fenetre)
	 {WDEntier4 resultat=null;
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[18]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			int hauteur=0;
			
			if (!pFenetre.estOuverteEtAffichee())
				hauteur=pFenetre.getFenetre().getHeight();
			else
				hauteur=pFenetre.getCompPrincipal().getHeight();

			resultat = new WDEntier4(hauteur);
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Retourne la hauteur intérieure de la fenêtre courante.
	 * 
	 * @return entier
	 */
	public static WDEntier4 fenIntHaut()
	 {return fenIntHaut(new WDChaine(""));
	 }


	/**
	 * Retourne la largeur intérieure d'une fenêtre.<br>
	 * Si la fenêtre n'est pas ouverte et affichée, la largeur de la fenêtre complète est retournée.
	 * 
	 * @param fenetre fenêtre dont on désire la largeur intérieure
	 * @return entier
	 */
	public static synchronized WDEntier4 fenIntLarg(WDObjet fenetre)
	 {WDEntier4 resultat=null;
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[2]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			int largeur=0;
			if (!pFenetre.estOuverteEtAffichee())
				largeur=pFenetre.getFenetre().getWidth();
			else
				largeur=pFenetre.getCompPrincipal().getWidth();
				
			resultat = new WDEntier4(largeur);
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Retourne la largeur intérieure de la fenêtre courante.
	 * 
	 * @return entier
	 */
	public static WDEntier4 fenIntLarg()
	 {return fenIntLarg(new WDChaine(""));
	 }

	/**
	 * Retourne la position en abscisse, à l'écran, de la zone intérieure de la fenêtre.
	 * 
	 * @param fenetre fenêtre dont la position en abscisse est désirée
	 * @return entier
	 * 
	 */
	public static synchronized WDEntier4 fenIntPosX(WDObjet fenetre)
	 {WDEntier4 resultat=null;
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[11]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			Point pt = pFenetre.getCompPrincipal().getLocationOnScreen();
			resultat = new WDEntier4((int)pt.getX());
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Retourne la position en abscisse de la fenêtre courante.
	 * 
	 * @return entier
	 * 
	 */
	public static WDEntier4 fenIntPosX()
	 {return fenIntPosX(new WDChaine(""));
	 }

	/**
	 * Retourne la position en ordonnée, à l'écran, de la zone intérieure de la fenêtre.
	 * 
	 * @param fenetre fenêtre dont la position en ordonnée est désirée
	 * @return entier
	 * 
	 */
	public static synchronized WDEntier4 fenIntPosY(WDObjet fenetre)
	 {WDEntier4 resultat=null;
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[8]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			Point pt = pFenetre.getCompPrincipal().getLocationOnScreen();
			resultat = new WDEntier4((int)pt.getY());
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Retourne la position en ordonnées de la fenêtre courante.
	 * 
	 * @return entier
	 *
	 */
	public static WDEntier4 fenIntPosY()
	 {return fenIntPosY(new WDChaine(""));
	 }
	
	
	/**
	 * Retourne la hauteur extérieure d'une fenêtre.
	 * 
	 * @param fenetre fenêtre dont on désire la hauteur extérieure
	 * @return entier
	 * 
	 */
	public static synchronized WDEntier4 fenExtHaut(WDObjet fenetre)
	 {WDEntier4 resultat=null;
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[15]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			int hauteur=pFenetre.getFenetre().getHeight();
			resultat = new WDEntier4(hauteur);
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Retourne la hauteur extérieure de la fenêtre courante.
	 * 
	 * @return entier
	 * 
	 */
	public static WDEntier4 fenExtHaut()
	 {return fenExtHaut(new WDChaine(""));
	 }

	/**
	 * Retourne la largeur extérieure d'une fenêtre.
	 * 
	 * @param fenetre fenêtre dont on désire la largeur extérieure
	 * @return entier
	 */
	public static synchronized WDEntier4 fenExtLarg(WDObjet fenetre)
	 {WDEntier4 resultat=null;
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[12]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			int largeur=pFenetre.getFenetre().getWidth();
			resultat = new WDEntier4(largeur);
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Retourne la largeur extérieure de la fenêtre courante.
	 * 
	 * @return entier
	 * 
	 */
	public static WDEntier4 fenExtLarg()
	 {return fenExtLarg(new WDChaine(""));
	 }

	/**
	 * Retourne la position extérieure en abscisse, à l'écran, de la fenêtre.
	 * 
	 * @param fenetre fenêtre dont la position en abscisse extérieure est désirée
	 * @return entier
	 * 
	 */
	public static synchronized WDEntier4 fenExtPosX(WDObjet fenetre)
	 {WDEntier4 resultat=null;
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[9]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			Point pt = pFenetre.getFenetre().getLocationOnScreen();
			resultat = new WDEntier4((int)pt.getX());
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Retourne la position en abscisse extérieure de la fenêtre courante.
	 * 
	 * @return entier
	 *
	 */
	public static WDEntier4 fenExtPosX()
	 {return fenExtPosX(new WDChaine(""));
	 }

	/**
	 * Retourne la position extérieure en ordonnée, à l'écran, de la fenêtre.
	 * 
	 * @param fenetre fenêtre dont la position en ordonnée est désirée
	 * @return entier
	 * 
	 */
	public static synchronized WDEntier4 fenExtPosY(WDObjet fenetre)
	 {WDEntier4 resultat=null;
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[14]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			Point pt = pFenetre.getFenetre().getLocationOnScreen();
			resultat = new WDEntier4((int)pt.getY());
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Retourne la position extérieure en ordonnées de la fenêtre courante.
	 * 
	 * @return entier
	 * 
	 */
	public static WDEntier4 fenExtPosY()
	 {return fenExtPosY(new WDChaine(""));
	 }

	/**
	 * Force le repeint de la fenêtre courante.
	 */
	public static void fenRepeint()
	 {fenRepeint(null);
	 }

	/**
	 * Force le repeint d'une fenêtre.
	 * 
	 * @param fenetre fenêtre à repeindre
	 * 
	 */
	public static synchronized void fenRepeint(WDObjet fenetre)
	 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[13]);
		try
		 {((WDFenetre)rechercherFenetre(fenetre,1,true,true)).repeindreFenetre();
		 }
		finally
		 {contexteAPI.release();
		 }
	 }

	/**
	 * Iconise la fenêtre courante.
	 * 
	 */
	public static void iconise()
	 {iconise(null);
	 }

	/**
	 * Iconise une fenêtre.
	 * 
	 * @param fenetre fenêtre à iconiser
	 * 
	 */
	public static synchronized void iconise(WDObjet fenetre)
	 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[5]);
		try
		 {((FenetreControl)rechercherFenetre(fenetre,1,true,true)).iconise();
		 }
		finally
		 {contexteAPI.release();
		 }
	 }

	/**
	 * Maximise une fenêtre.
	 * 
	 * @param fenetre fenêtre à maximiser
	 * 
	 */
	public static synchronized void maximise(WDObjet fenetre)
	 {
		
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[7]);
		try
		 {
		  ((FenetreControl)rechercherFenetre(fenetre,1,true,true)).maximise();
		 }
		finally
		 {contexteAPI.release();
		 }
	 }

	/**
	 * Maximise la fenêtre courante.<br>
	 * 
	 */
	public static void maximise()
	 {maximise(null);
	 }

	/**
	 * Restaure une fenêtre.
	 * 
	 * @param fenetre fenêtre à restaurer
	 * 
	 */
	public static synchronized void restaure(WDObjet fenetre)
	 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[17]);
		try
		 {((FenetreControl)rechercherFenetre(fenetre,1,true,true)).restaure();
		 }
		finally
		 {contexteAPI.release();
		 }
	 }

	/**
	 * Restaure la fenêtre courante.
	 * 
	 */
	public static void restaure()
	 {restaure(null);
	 }

  /**
	 * Retourne l'état de taille de la fenêtre courante.
	 * 
	 * @return 0 : Taille normale<br>
	 * 1 : Icône<br>
	 * 2 : Plein écran
	 *
	 */
	public static synchronized WDEntier4 fenTaille()
	 {return fenTaille(new WDChaine(""));
	 }

	/**
	 * Retourne l'état de taille d'une fenêtre.
	 * 
	 * @param fenetre fenêtre dont on désire l'état de taille
	 * @return 0 : Taille normale ou fenêtre introuvable<br>
	 * 1 : Icône<br>
	 * 2 : Plein écran
	 *
	 */
	public static synchronized WDEntier4 fenTaille(WDObjet fenetre)
	 {WDEntier4 resultat=null;
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[0]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			if (pFenetre!=null)
			 {int taille=0;
				
				if(((JFrame)pFenetre.getFenetre()).getExtendedState()==JFrame.MAXIMIZED_BOTH)
					taille=2;
				else if(((JFrame)pFenetre.getFenetre()).getExtendedState()==JFrame.ICONIFIED)
					taille=1;
				resultat = new WDEntier4(taille);
			 }
			else
				resultat = new WDEntier4(0);
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Modifie l'état de taille d'une fenêtre et retourne l'état précédent.
	 * 
	 * @param fenetre fenêtre à modifier
	 * @param taille 0 : La fenêtre est restaurée<br>
	 * 1 : La fenêtre est iconisée<br>
	 * 2 : La fenêtre est maximisée<br>
	 * Autre valeur : pas de modification
	 * @return 0 : Taille normale ou fenêtre introuvable<br>
	 * 1 : Icône<br>
	 * 2 : Plein écran
	 *
	 */
	public static synchronized WDEntier4 fenTaille(WDObjet fenetre, int taille)
	 {WDEntier4 resultat=null;
		
		WDContexte contexteAPI=ContextFactory.create(scrambledStrings[0]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			if (pFenetre!=null)
			 {int resultTaille=0;
				
				if(((JFrame)pFenetre.getFenetre()).getExtendedState()==JFrame.MAXIMIZED_BOTH)
					resultTaille=2;
				else if(((JFrame)pFenetre.getFenetre()).getExtendedState()==JFrame.ICONIFIED)
					resultTaille=1;
				switch(taille)
				 {case 0://restauration
						((JFrame)pFenetre.getFenetre()).setExtendedState(JFrame.NORMAL);	
						break;
					case 1://iconisation
						((JFrame)pFenetre.getFenetre()).setExtendedState(JFrame.ICONIFIED);	
						break;
					case 2://maximisation
						pFenetre.maximise();
						break;
				 }

				resultat = new WDEntier4(resultTaille);
			 }
			else
				resultat = new WDEntier4(0);
		 }
		finally
		 {contexteAPI.release();
		 }
		return resultat;
	 }

	/**
	 * Modifie la taille d'une fenêtre.<br>
	 * La valeur -1 conserve la dimension actuelle.
	 */
	public static synchronized void fenTaille(WDObjet fenetre, int largeur, int hauteur)
	 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[0]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			if (largeur!=-1 || hauteur!=-1)
			 {JFrame pJFrame=(JFrame)pFenetre.getFenetre();
			  if (largeur==-1)
					largeur=pJFrame.getWidth();
				if (hauteur==-1)
					hauteur=pJFrame.getHeight();
				pFenetre.setTailleChamp(largeur, hauteur, 0);
			 }
		 }
		finally
		 {contexteAPI.release();
		 }
	 }

	/**
	 * Modifie la taille et la position de la fenêtre.<br>
	 * La valeur -1 pour un des paramètres conserve la valeur actuelle. 
	 * 
	 * @param fenetre    Fenêtre à modifier
	 * @param iPositionX Positon abscisse de la fenêtre
	 * @param iPositionY Position en ordonnées de la fenêtre
	 * @param iLargeur   Nouvelle largeur de la fenêtre
	 * @param iHauteur   Nouvelle hauteur de la fenêtre
	 */
	public static synchronized void fenTaille(WDObjet fenetre, int iPositionX,int iPositionY,int iLargeur,int iHauteur)
	 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[0]);
		try
		 {WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			JFrame pFrame=(JFrame)pFenetre.getFenetre();
			
			if (iPositionX!=-1 || iPositionY!=-1)
			 {if (iPositionX==-1)
					iPositionX=pFrame.getX();
				if (iPositionY==-1)
					iPositionY=pFrame.getY();
					
				pFrame.setLocation(iPositionX,iPositionY);
			 }
			
			if (iLargeur!=-1 || iHauteur!=-1)
			 {if (iLargeur==-1)
					iLargeur=pFrame.getWidth();
				if (iHauteur==-1)
					iHauteur=pFrame.getHeight();
				pFenetre.setTailleChamp(iLargeur, iHauteur, 0);
			 }
		 }
		finally
		 {contexteAPI.release();
		 }
	 }

	
	
	
	/**
	 * Active ou désactive l'effet de grisage (GFI).<br>
	 * Si <tt>fenetre</tt> est un booléen, l'effet est réglé pour les fenêtres du projet et <tt>valeur</tt> donne le taux de grisage.
	 * Sinon, <tt>valeur</tt> active ou désactive l'effet sur la fenêtre donnée.
	 * 
	 * @param fenetre La fenêtre à paramétrer, ou un booléen pour les fenêtres du projet
	 * @param valeur  Taux de grisage ou activation de l'effet
	 * @return résultat du paramétrage
	 */
	public static synchronized WDBooleen fenEffetInactif(WDObjet fenetre,WDObjet valeur)
	 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[16]);
		try
		 {if (fenetre.isBooleen())
				return new WDBooleen(WDFenetre.setGFIFenProjet(fenetre.getBoolean(),valeur.getInt()));

			FenetreControl pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			return new WDBooleen(pFenetre.setGFI(valeur.getBoolean()));
		}
		finally
		 {contexteAPI.release();
		 }
	 }

	/**
	 * Active ou désactive l'effet de grisage pour les fenêtres du projet, avec un taux de grisage de 25.
	 * 
	 * @param fenetre Activation de l'effet
	 * @return résultat du paramétrage
	 */
	public static synchronized WDBooleen fenEffetInactif(WDObjet fenetre)
	 {return fenEffetInactif(new WDBooleen(fenetre) ,new WDEntier4(25));
	 }

	/**
	 * Active ou désactive l'effet de grisage d'une fenêtre.<br>
	 * Si aucune fenêtre n'est donnée, l'effet est réglé pour les fenêtres du projet avec le taux de grisage courant.
	 * 
	 * @param fenetre La fenêtre à paramétrer, ou null
	 * @param bActive Vrai pour activer l'effet
	 * @return résultat du paramétrage
	 * 
	 */
	public static synchronized WDBooleen fenActiveGFI(WDObjet fenetre,boolean bActive)
	 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[10]);
		try
		 {
		  if (fenetre==null)
				return new WDBooleen(WDFenetre.setGFIFenProjet(bActive,WDFenetre.getTauxGrisageGFI()));

			WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
			return new WDBooleen(pFenetre.setGFI(bActive));
		 }
		finally
		 {contexteAPI.release();
		 }
	 }
	
	/**
	 * Active ou désactive l'effet de grisage pour les fenêtres du projet, avec le taux de grisage courant.
	 * 
	 * @param bEffetGrisageInactif Vrai pour activer l'effet.
	 * @return résultat du paramétrage
	 */
	public static WDBooleen fenActiveGFI(boolean bEffetGrisageInactif)
	 {return fenActiveGFI(null,bEffetGrisageInactif);
	 }

	/**
	 * Modifie le taux de grisage par défaut.
	 *
	 * @param iTauxGFI Le nouveau taux de grisage.
	 * @return La valeur renvoyée par WDFenetre.setTauxGrisageGFI.
	 */
	public static synchronized WDEntier4 fenTauxGFI(int iTauxGFI)
	 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[1]);
	   try
  	 {return new WDEntier4(WDFenetre.setTauxGrisageGFI(iTauxGFI));
		 }
		finally
		 {contexteAPI.release();
		 }
	 }
	/**
	 * Retourne le taux de grisage par défaut.
	 * voir WDAPIFenetre.fenTauxGFI(int)
	 * @return Le taux de grisage courant.
	 */
	public static WDEntier4 fenTauxGFI()
	 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[1]);
		try
		 {return new WDEntier4(WDFenetre.getTauxGrisageGFI());
		 }
		finally
		 {contexteAPI.release();
		 }
	 }
	
	/**
	 * Retourne le rectangle de l'écran de la fenêtre, sous la forme gauche, haut, droite et bas séparés par des tabulations.
	 * 
	 * @param fenetre Fenêtre de l'application.
	 * @param modeAffichage  Mode d'affichage : seul le bit 1 est pris en compte.
	 * @return WDChaine
	 */
	public static WDChaine fenRectangleEcran(WDObjet fenetre,int modeAffichage)
 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[6]);
	try
 	{WDFenetre pFenetre=(WDFenetre)rechercherFenetre(fenetre,1,true,true);
		boolean bAvecBarreMenu = (modeAffichage & 1) == 1 ;
		java.awt.Rectangle rectEcran = GraphicsUtil.getRectangleEcran(pFenetre.getFenetre(),bAvecBarreMenu);
		int left = rectEcran.x;
		int top = rectEcran.y;
		int right = left+rectEcran.width;
		int bottom = top+rectEcran.height;
		StringBuffer sb=new StringBuffer();
		sb.append(left);
		sb.append("\t");
		sb.append(top);
		sb.append("\t");
		sb.append(right);
		sb.append("\t");
		sb.append(bottom);
    return new WDChaine(sb.toString());
	 }
	finally
	 {contexteAPI.release();
	 }
	}

	/**
	 * Retourne le rectangle de l'écran de la fenêtre, avec le mode d'affichage 0.
	 * 
	 * @param fenetre Fenêtre de l'application.
	 * @return WDChaine
	 */
	public static WDChaine fenRectangleEcran(WDObjet fenetre)
	 {return fenRectangleEcran(fenetre,0);
	 }
	
	
	/**
	 * Retourne le rectangle de l'écran de la fenêtre courante.
	 * 
	 * @return WDChaine
	 */
	public static WDChaine fenRectangleEcran()
	 {return fenRectangleEcran(new WDChaine(),0);
	 }

	/**
	 * Repeint une fenêtre (voir fenRepeint).
	 * @param fenetre fenêtre à repeindre
	 */
	public static void multitacheRepeint(WDObjet fenetre)
	 {fenRepeint(fenetre);
	 }
	
	/**
	 * Repeint la fenêtre courante (voir fenRepeint).
	 */
	public static void multitacheRepeint()
	 {multitacheRepeint(null);
	 }

	/**
	 * Modifie le délai avant fermeture de l'application.
	 * 
	 * @param delai nouveau délai, converti en centièmes de seconde (0 pour aucun délai)
	 * @return le délai précédent
	 */
	public static WDObjet delaiAvantFermeture(WDObjet delai)
	 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[3]);
	  try
		 {Application pApp=Application.getInstance();
			
			int oldDelai=pApp.getDelai();
			int delaiInCS=CalendarFactory.getInt(delai, DurationUnit.CENTISECOND);
			
			if (delaiInCS==0)
				pApp.setDelai(0);
			else
				pApp.setDelai(Math.max(1,delaiInCS));
			
		  return new WDEntier4(oldDelai);
		 }
		finally
		 {contexteAPI.release();
		 }
	 }
	
 /**
  * Supprime le délai avant fermeture de l'application.
  * 
  * @return le délai précédent
  */
	public static WDObjet delaiAvantFermeture()
	 {
	  return delaiAvantFermeture(new WDEntier4(0));
	  
	 }
	
	/**
	 * Modifie le délai d'un bouton d'une fenêtre.
	 * 
	 * @param delai fenêtre contenant le bouton
	 * @param bouton nom du bouton ou bouton
	 * @param secondes délai à appliquer au bouton
	 * @return 0
	 */
	public static WDObjet delaiAvantFermeture(WDObjet delai, WDObjet bouton, int secondes)
 {WDContexte contexteAPI=ContextFactory.create(scrambledStrings[3]);
  try
	 {FenetreControl pFenetre = (FenetreControl)rechercherFenetre(delai,1,true,true);
		WDBouton pBoutonCible = null;
		
		if (bouton.isChaine())
		 {WDObjet vobBouton = WDIndirection.rechercherVariableDans(bouton.getString(), pFenetre, 4);
			if (vobBouton.isBouton())
				pBoutonCible = (WDBouton) vobBouton;
		 }
		else if (bouton.isObjetAPCode())
		 {WDObjet vobBouton = WDIndirection.rechercherVariableDans(((ListItem)bouton).getName(), pFenetre, 4);
			if (vobBouton.isBouton())
				pBoutonCible = (WDBouton) vobBouton;
		 }
		
		if(pBoutonCible!=null)
			pBoutonCible.setDelai(secondes);
			
    return new WDEntier4(0);
	 }
	finally
	 {contexteAPI.release();
	 }
	}
	
	/**
	 * Remet à 0 le délai d'un bouton d'une fenêtre.
	 * 
	 * @param delai fenêtre contenant le bouton
	 * @param bouton nom du bouton ou bouton
	 */
	public static void delaiAvantFermeture(WDObjet delai, WDObjet bouton)
	 {delaiAvantFermeture(delai, bouton, 0);
	 }

	
	
	private static char[] scrambleChars(String str)
	 {char[] chars=str.toCharArray();
	 	if (chars.length<2)
	 		chars[0]^='@';
	 	return chars;
	 }  
	// Décode les chaînes du tableau scrambledStrings
	private static String unscrambleString(char[] chars)
	 {for (int i=0,l=chars.length;i<l;i++)
		 {switch(i%5)
			 {case 0: chars[i]^=53;
			 	break;
			  case 1: chars[i]^=9;
			    break;
			  case 2: chars[i]^=17;
			    break;
			  case 3: chars[i]^=39;
     	    break;
			  default: chars[i]^=64;
			 }
		 }
		return (new String(chars)).intern();
	 }
 }
