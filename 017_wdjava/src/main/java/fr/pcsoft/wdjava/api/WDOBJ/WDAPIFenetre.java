package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetreInterne;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * <p>Classe d'implémentation des routines liées aux fenêtres.</p>
 */
public class WDAPIFenetre extends WDAPIFenetre_Commun
{
	// !!Insertion Code Prive
	private static String[] contextNames =
	{
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer(""))
	};
	// !!Fin Insertion Code Prive
	// !!Insertion Code Public	
	public static int compatMode = 0;

	// Implémentation des opérateurs et routines internes
	//***********************************************************************************************************************************************
	// Support des routines internes
	//***********************************************************************************************************************************************
	// Routine ouvrant une fenêtre.
	public static WDObjet ouvre(WDObjet objetFenetre, WDObjet[] parametres)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[20]);		
		try
		{
			return WDFenetre.ouvrirFenetre(objetFenetre, 1, parametres).getValeurRenvoyee();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDObjet ouvre(WDObjet objetFenetre)
	{
		return ouvre(objetFenetre, null);
	}

	//	Routine fixant l'image de fond de la fenêtre.
	public static synchronized WDBooleen fenImageFond(WDObjet objetFenetre, String nomImage, int position)
	{
		// !!Insertion Code
		WDBooleen succes;
		WDContexte contexte = ContexteFactory.getContexte(contextNames[19]);		
		try
		{
			succes = new WDBooleen(((WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true)).changerImageFond(nomImage, position));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return succes;
		// !!Fin Insertion Code
	}
	
	// Routine renvoyant la hauteur de la fenêtre en pixels.
	public static synchronized WDEntier fenIntHaut(WDObjet objetFenetre)
	{
		// !!Insertion Code
		int hauteur = 0;
		WDContexte contexte = ContexteFactory.getContexte(contextNames[5]);
		try
		{
			WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			
			if (fenetre.estOuverteEtAffichee() == false)
			{
				hauteur = fenetre.getFenetre().getHeight();
				if (compatMode != 0)
					hauteur = fenetre.getCompPrincipal().getHeight();
			}
			else
				hauteur = fenetre.getCompPrincipal().getHeight();
	
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return new WDEntier(hauteur);
		// !!Fin Insertion Code
	}
	public static WDEntier fenIntHaut()
	{
		return fenIntHaut(new WDChaine(""));
	}
	
	// Routine renvoyant la largeur de la fenêtre en pixels.
	public static synchronized WDEntier fenIntLarg(WDObjet objetFenetre)
	{
		// !!Insertion Code
		int largeur = 0;
		WDContexte contexte = ContexteFactory.getContexte(contextNames[2]);
		try
		{
			WDFenetre fenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);

			if (fenetre.estOuverteEtAffichee() == false)
			{
				largeur = fenetre.getFenetre().getWidth();
				if (compatMode != 0)
					largeur = fenetre.getCompPrincipal().getWidth();
			}
			else
				largeur = fenetre.getCompPrincipal().getWidth();

		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return new WDEntier(largeur);
		// !!Fin Insertion Code
	}
	public static WDEntier fenIntLarg()
	{
		return fenIntLarg(new WDChaine(""));
	}

	// Routine renvoyant la position en X de la zone intérieure de la fenêtre.
	public static synchronized WDEntier fenIntPosX(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[13]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			java.awt.Point p = wdfenetre.getCompPrincipal().getLocationOnScreen();
			return new WDEntier((int) p.getX());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDEntier fenIntPosX()
	{
		return fenIntPosX(new WDChaine(""));
	}

	// Routine renvoyant la position en Y de la zone intérieure de la fenêtre.
	public static synchronized WDEntier fenIntPosY(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[11]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			java.awt.Point p = wdfenetre.getCompPrincipal().getLocationOnScreen();
			return new WDEntier((int) p.getY());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDEntier fenIntPosY()
	{
		return fenIntPosY(new WDChaine(""));
	}

	// Routine renvoyant la hauteur de la fenêtre en pixels.
	public static synchronized WDEntier fenExtHaut(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[18]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);		
			int hauteur = wdfenetre.getFenetre().getHeight();
			return new WDEntier(hauteur);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDEntier fenExtHaut()
	{
		return fenExtHaut(new WDChaine(""));
	}

	// Routine renvoyant la largeur de la fenêtre en pixels.
	public static synchronized WDEntier fenExtLarg(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[12]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			int largeur = wdfenetre.getFenetre().getWidth();
			return new WDEntier(largeur);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDEntier fenExtLarg()
	{
		return fenExtLarg(new WDChaine(""));
	}

	// Routine renvoyant la position en X de la fenêtre (cadre extérieur).
	public static synchronized WDEntier fenExtPosX(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[21]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			java.awt.Point p = wdfenetre.getFenetre().getLocationOnScreen();
			return new WDEntier((int) p.getX());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDEntier fenExtPosX()
	{
		return fenExtPosX(new WDChaine(""));
	}

	// Routine renvoyant la position en Y de la fenêtre (cadre extérieur).
	public static synchronized WDEntier fenExtPosY(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[17]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			java.awt.Point p = wdfenetre.getFenetre().getLocationOnScreen();
			return new WDEntier((int) p.getY());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDEntier fenExtPosY()
	{
		return fenExtPosY(new WDChaine(""));
	}

	// Routine Permettant de forcer les objets de la fenêtre et l'image de fond à se redessiner
	public static void fenRepeint()
	{
		fenRepeint(null);
	}
	
	public static synchronized void fenRepeint(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[1]);
		try
		{
			WDFenetre wdfenetre = null;
			if (objetFenetre != null)
				wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			else
				wdfenetre = (WDFenetre) contexte.getFenetreEnCours();
		
			wdfenetre.repeindreFenetre();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	
	// Routine réduisant la fenêtre.
	public static void iconise()
	{
		iconise(null);
	}
	
	public static synchronized void iconise(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[0]);
		try
		{
			WDAbstractFenetre wdfenetre = null;
			if (objetFenetre != null)
				wdfenetre = WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			else
				wdfenetre = contexte.getFenetreEnCours();
	
			if (wdfenetre != null)
				wdfenetre.iconise();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	
	// Routine maximisant la fenêtre.
	public static synchronized void maximise(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[6]);
		try
		{
			WDAbstractFenetre wdfenetre = null;
			if (objetFenetre != null)
				wdfenetre = WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			else
				wdfenetre = contexte.getFenetreEnCours();
	
			if (wdfenetre != null)
				wdfenetre.maximise();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static void maximise()
	{
		maximise(null);
	}

	// Routine restaurant la fenêtre.
	public static synchronized void restaure(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[9]);
		try
		{
			WDAbstractFenetre wdfenetre = null;
			if (objetFenetre != null)
				wdfenetre = WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			else
				wdfenetre = contexte.getFenetreEnCours();
	
			if (wdfenetre != null)
				wdfenetre.restaure();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static void restaure()
	{
		restaure(null);
	}

	// Routine permettant de connaître l'état de la taille de la fenêtre.
	public static synchronized WDEntier fenTaille(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[3]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
	
			if ((wdfenetre != null) && (wdfenetre.estApplet() == false))
			{
				int nEtat = 0;
				if (((javax.swing.JFrame) (wdfenetre.getFenetre())).getExtendedState() == javax.swing.JFrame.MAXIMIZED_BOTH)
					nEtat = 2;
				else if (((javax.swing.JFrame) (wdfenetre.getFenetre())).getExtendedState() == javax.swing.JFrame.ICONIFIED)
					nEtat = 1;
				else
					nEtat = 0;
					
				return new WDEntier(nEtat);
			}
			else
				return new WDEntier(0);	
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static synchronized WDEntier fenTaille()
	{
		return fenTaille(new WDChaine(""));
	}

	// Routine permettant de modifier l'état de la taille de la fenêtre.
	public static synchronized WDEntier fenTaille(WDObjet objetFenetre, int tailleAffichage)
	{
		// !!Insertion Code
		int compatOrigine = compatMode;
		WDContexte contexte = ContexteFactory.getContexte(contextNames[3]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
	
			if ((wdfenetre != null) && (wdfenetre.estApplet() == false))
			{
				int nEtat = 0;
				if (((javax.swing.JFrame) (wdfenetre.getFenetre())).getExtendedState() == javax.swing.JFrame.MAXIMIZED_BOTH)
				{
					nEtat = 2;
				}
				if (((javax.swing.JFrame) (wdfenetre.getFenetre())).getExtendedState() == javax.swing.JFrame.ICONIFIED)
				{
					nEtat = 1;
				}
					
				// En mode de compatibilité, chaque cas enchaîne sur les suivants
				switch(tailleAffichage)
				{
					case 2:
						wdfenetre.maximise();
						if (compatOrigine == 0)
							break;
					case 0:
						((javax.swing.JFrame) (wdfenetre.getFenetre())).setExtendedState(javax.swing.JFrame.NORMAL);
						if (compatOrigine == 0)
							break;
					case 1:
						((javax.swing.JFrame) (wdfenetre.getFenetre())).setExtendedState(javax.swing.JFrame.ICONIFIED);
						break;
					default:
						break;
				}			
				return new WDEntier(nEtat);
			}
			else
				return new WDEntier(0);	
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	
	// Routine permettant de modifier la taille de la fenêtre.
	public static synchronized void fenTaille(WDObjet objetFenetre, int nLargeurModif,int nHauteurModif)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[3]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
	
			if (nLargeurModif != -1 || nHauteurModif != -1)
			{
				int nLargeur = nLargeurModif;
				int nHauteur = nHauteurModif;
				javax.swing.JFrame fenetreTemp = (javax.swing.JFrame) wdfenetre.getFenetre();
				
				if (nLargeur == -1)
					nLargeur = (int) fenetreTemp.getWidth();
				if (nHauteur == -1)
					nHauteur = (int) fenetreTemp.getHeight();
						
				wdfenetre.setTailleChamp(nLargeur, nHauteur);
			}			
		}
		finally
		{
			contexte.finExecFoncWL();
		}

		// !!Fin Insertion Code
	}
	
	// Routine permettant de modifier la position et la taille de la fenêtre.
	public static synchronized void fenTaille(WDObjet objetFenetre, int nPosXModif, int nPosYModif, int nLargeurModif, int nHauteurModif)
	{
		// !!Insertion Code
		int compatOrigine = compatMode;
		WDContexte contexte = ContexteFactory.getContexte(contextNames[3]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);

			javax.swing.JFrame fenetreTemp = (javax.swing.JFrame) wdfenetre.getFenetre();

			if (nPosXModif != -1 || nPosYModif != -1)
			{					
				int nPosX = nPosXModif;
				int nPosY = nPosYModif;
						
				if (nPosX == -1)
					nPosX = (int) fenetreTemp.getX();
				if (nPosY == -1)
					nPosY = (int) fenetreTemp.getY();
						
				fenetreTemp.setLocation(nPosX, nPosY);
			}
				
			if (nLargeurModif != -1 || nHauteurModif != -1)
			{
				int nLargeur = nLargeurModif;
				int nHauteur = nHauteurModif;
				
				if (nLargeur == -1)
					nLargeur = (int) fenetreTemp.getWidth();
				if (nHauteur == -1)
					nHauteur = (int) fenetreTemp.getHeight();
						
				wdfenetre.setTailleChamp(nLargeur, nHauteur);
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}

		if (WDObjet.compatMode != 0)
			compatMode = compatOrigine + 1;

		// !!Fin Insertion Code
	}

	// Routine permettant de rendre inactif tous les objets d'une fenêtre (grisage).
	public static synchronized WDBooleen fenEffetInactif(WDObjet objetFenetre, WDObjet tauxTransparenceBrut)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[16]);
		try
		{
			if (objetFenetre.isBooleen())
				return new WDBooleen(WDFenetre.setGFIFenProjet(objetFenetre.getBoolean(), tauxTransparenceBrut.getInt()));
					
			WDAbstractFenetre wdfenetre = (WDAbstractFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			return new WDBooleen(wdfenetre.setGFI(tauxTransparenceBrut.getBoolean()));
		}
		finally
		{
			contexte.finExecFoncWL();
		}	
		// !!Fin Insertion Code
	}
	
	// Routine permettant de rendre inactif tous les objets d'une fenêtre (grisage).
	public static synchronized WDBooleen fenEffetInactif(WDObjet objetFenetreBrut)
	{
		// !!Insertion Code
		return fenEffetInactif(new WDBooleen(objetFenetreBrut), new WDEntier(25));
		// !!Fin Insertion Code
	}
	
	// Routine permettant de rendre inactif tous les objets d'une fenêtre (grisage).
	public static synchronized WDBooleen fenActiveGFI(WDObjet objetFenetre, boolean bActiveGFI)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[15]);
		try
		{
			if (objetFenetre == null)
				return new WDBooleen(WDFenetre.setGFIFenProjet(bActiveGFI, WDFenetre.getTauxGrisageGFI()));
			else
			{
				WDAbstractFenetre wdfenetre = (WDAbstractFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
				return new WDBooleen(wdfenetre.setGFI(bActiveGFI));
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDBooleen fenActiveGFI(boolean bActiveGFI)
	{
		return fenActiveGFI(null, bActiveGFI);
	}	

	// Routine fixant le taux de grisage des fenêtres GFI.
	public static synchronized WDEntier fenTauxGFI(int tauxTransparence)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[4]);
		try
		{
			return new WDEntier(WDFenetre.setTauxGrisageGFI(tauxTransparence));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDEntier fenTauxGFI()
	{
		WDContexte contexte = ContexteFactory.getContexte(contextNames[4]);
		try
		{
			return new WDEntier(WDFenetre.getTauxGrisageGFI());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	// Routine permettant de modifier l'état de la fenêtre.
	public static synchronized WDEntier fenEtat(WDObjet objetFenetre, WDObjet nouvelEtatBrut)
	{
		// !!Insertion Code
		int compatOrigine = compatMode;
		WDContexte contexte = ContexteFactory.getContexte(contextNames[10]);
		try
		{		
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, true);
			
			traitement:
			{
				if (nouvelEtatBrut.opEgal(Character.toString('\u0001')))
				{
					if (wdfenetre.getFenetre() == null)
						break traitement;
					wdfenetre.getFenetre().toFront();
					if (compatOrigine == 0)
						break traitement;
				}
				
				// En mode de compatibilité, chaque cas enchaîne sur les suivants
				switch (nouvelEtatBrut.getInt())
				{
					case 2048:
						wdfenetre.setEtat(0);
						if (wdfenetre.getFenetre() == null)
							break traitement;
						wdfenetre.getFenetre().toFront();
						if (compatOrigine == 0)
							break traitement;
						
					case 0:
					case 1:
					case 4:
					case 16384:
						if (wdfenetre.getFenetre() != null)
						{
							if (wdfenetre.getFenetre().isVisible() == false)
								wdfenetre.getFenetre().setVisible(true);
						}
						wdfenetre.setEtat(nouvelEtatBrut.getInt());
						if (compatOrigine == 0)
							break traitement;
						
					case 2:
					case 16:
						wdfenetre.setEtat(nouvelEtatBrut.getInt());
						if (compatOrigine == 0)
							break traitement;

					case 8:
						wdfenetre.ferme(true, true, null);
						break;
						
					default:
						break;
				}
			}
			
			if (wdfenetre.estOuverte() == false)
				return new WDEntier(8);
			
			return wdfenetre.getEtat();		
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	
	// Routine permettant de connaître l'état de la fenêtre.
	public static synchronized WDEntier fenEtat(WDObjet objetFenetre)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[10]);
		try
		{
			if (objetFenetre.isFenetre() && ((WDFenetre) objetFenetre).estOuverte() == false)
				return new WDEntier(8);
			
			if ((objetFenetre.isEntier()) || (objetFenetre.opEgal(Character.toString('\u0001'))))
			{
				return fenEtat(new WDChaine(""), objetFenetre);	
			}
			else
			{
				WDFenetre wdfenetre;
				try
				{
					wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetFenetre, true, false);
				}
				catch (WDException e)
				{
					return new WDEntier(8);
				}
					
				if (wdfenetre.estOuverte() == false)
					return new WDEntier(8);
				
				return wdfenetre.getEtat();
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDObjet fenEtat()
	{
		return fenEtat(new WDChaine(""));
	}

	// Routine permettant de modifier la fenêtre source.
	public static synchronized void changeFenetreSource(WDObjet objetChampFenetre, WDObjet fenetreSourceBrut, WDObjet[] parametres)
	{
		// !!Insertion Code
		int compatOrigine = compatMode;
		WDContexte contexte = ContexteFactory.getContexte(contextNames[14]);
		try
		{
			WDChampFenetreInterne champFenetreInterne = WDObjetLocator.verifChampFenetreInterne(objetChampFenetre);
			
			String nomFenetreSource = "";
			
			if (fenetreSourceBrut instanceof WDFenetreInterne)
			{
				nomFenetreSource = fenetreSourceBrut.getClass().getName();
				if (compatOrigine != 0)
					nomFenetreSource = fenetreSourceBrut.getString();
			}
			else
				nomFenetreSource = fenetreSourceBrut.getString();		
		
			champFenetreInterne.setFenetreInterne(nomFenetreSource, parametres);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static void changeFenetreSource(WDObjet objetChampFenetre, WDObjet fenetreSourceBrut)
	{
		changeFenetreSource(objetChampFenetre, fenetreSourceBrut, null);
	}

	// Routine permettant de donner une taille à la fenêtre
	public static synchronized void fenTailleUtile(WDObjet objetFenetre, int nLargeurNonUtile, int nHauteurNonUtile)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[8]);
		try
		{
			WDChampFenetreInterne champFenetreInterne = WDObjetLocator.verifChampFenetreInterne(objetFenetre);
			
			champFenetreInterne.setTailleUtileFenetreInterne(nLargeurNonUtile, nHauteurNonUtile);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}

	// Routine permettant d'utiliser une fenêtre.
	public static synchronized void utilise(WDObjet nomFenetreBrut)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[7]);
		try
		{
			WDFenetre.ouvrirFenetre(nomFenetreBrut, 5182, null);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}

	// Renvoie les coordonnées de la fenêtre
	public static WDChaine fenRectangleEcran(WDObjet objetChampFenetre, int flag)
	{
		// !!Insertion Code
		WDContexte contexte = ContexteFactory.getContexte(contextNames[22]);
		try
		{
			WDFenetre wdfenetre = (WDFenetre) WDObjetLocator.verifChampFenetre(objetChampFenetre, true, true);
	
			if (wdfenetre.estApplet())
				return new WDChaine();
			else
			{
				java.awt.Rectangle rectangle = fr.pcsoft.wdjava.framework.ihm.utils.ImageUtils.getRectangle(wdfenetre.getFenetre(), (flag & 1) == 1);
				int premierX = (int) rectangle.x;
				int premierY = (int) rectangle.y;
				int second_x = (int) (premierX + rectangle.width);
				int second_y = (int) (premierY + rectangle.height);
				return new WDChaine(premierX + "\t" + premierY + "\t" + second_x + "\t" + second_y);
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// !!Fin Insertion Code
	}
	public static WDChaine fenRectangleEcran(WDObjet objetChampFenetre)
	{
		return fenRectangleEcran(objetChampFenetre, 0);
	}
	public static WDChaine fenRectangleEcran()
	{
		return fenRectangleEcran(new WDChaine(), 0);
	}
	
	public static void multitacheRepeint(WDObjet tache)
	{
		fenRepeint(tache); // La tache est la fenetre a repeindre ici..
	}
	
	public static void multitacheRepeint()
	{
		multitacheRepeint(null);
	}
	
	// !!Insertion Code Prive
	//
	// Partie Privée
	//
	private static char[] toCharBuffer(String s)
	{
		char[] buffer = s.toCharArray();
		if (buffer.length < 2)
			buffer[0] ^= 0x29;
    	
		return buffer;
	}
	
	// Déchiffrement par XOR avec une clé de 5 caractères
	private static String decodeString(char[] s)
	{
		for (int i = 0,l = s.length; i < l; i++)
		{
			s[i] ^= 
				((i % 5) == 0 ? 'p' :
				 (i % 5) == 1 ? '\'' :
				 (i % 5) == 2 ? '8' :
				 (i % 5) == 3 ? '2' : ')');
		}
		return new String(s).intern();
	}
	// !!Fin Insertion Code Prive
	// !!Fin Insertion Code Public
}
