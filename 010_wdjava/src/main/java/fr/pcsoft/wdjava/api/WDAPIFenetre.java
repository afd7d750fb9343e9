package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JFrame;

/**
 * Gestion des fenêtres
 */
public class WDAPIFenetre extends WDAPIFenetre_Commun
{
	public static WDObjet ouvre(WDObjet wdFen)
	{
		return ouvre(wdFen, null);
	}

	/**
	 * Ouverture d'une fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @param wdParametres
	 *            Tableau de paramètres
	 * @return retour de la fenêtre
	 */
	public static WDObjet ouvre(WDObjet wdFen, WDObjet[] wdParametres)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[16]);
		try
		{
			return fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase.ouvrirFenetre(wdFen, fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture.MODALE, wdParametres).getValeurRenvoyee();
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Utilise une image de fond pour une fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @param wdNomImgFond
	 *            Image de la fenêtre
	 * @param wdMode
	 *            Mode d'affichage de l'image
	 * @return le succès de l'opération
	 */
	public static synchronized WDBooleen fenImageFond(WDObjet wdFen, String wdNomImgFond, int wdMode)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[15]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			return new WDBooleen(wdFenetre.changerImageFond(wdNomImgFond, wdMode));
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne la hauteur interne de la fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @return hauteur de la fenêtre (en pixels)
	 */
	public static synchronized WDEntier fenIntHaut(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[18]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			int iHauteur = 0;
			if (wdFenetre.estOuverteEtAffichee())
			{
				iHauteur = wdFenetre.getCompPrincipal().getHeight();
			}
			else
			{
				iHauteur = wdFenetre.getFenetre().getHeight();
			}
			return new WDEntier(iHauteur);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne la hauteur interne de la fenêtre
	 * 
	 * @return hauteur de la fenêtre (en pixels)
	 */
	public static WDEntier fenIntHaut()
	{
		return fenIntHaut(new WDChaine(""));
	}

	/**
	 * Retourne la largeur interne de la fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @return largeur de la fenêtre (en pixels)
	 */
	public static synchronized WDEntier fenIntLarg(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[9]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			int iLargeur = 0;
			if (wdFenetre.estOuverteEtAffichee())
			{
				iLargeur = wdFenetre.getCompPrincipal().getWidth();
			}
			else
			{
				iLargeur = wdFenetre.getFenetre().getWidth();
			}
			return new WDEntier(iLargeur);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne la largeur interne de la fenêtre
	 * 
	 * @return largeur de la fenêtre (en pixels)
	 */
	public static WDEntier fenIntLarg()
	{
		return fenIntLarg(new WDChaine(""));
	}

	/**
	 * Retourne la position horizontale de la fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @return position horizontale de la fenêtre (en pixels)
	 */
	public static synchronized WDEntier fenIntPosX(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[13]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			int iPosX = (int) wdFenetre.getCompPrincipal().getLocationOnScreen().getX();
			return new WDEntier(iPosX);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne la position horizontale de la fenêtre
	 * 
	 * @return position horizontale de la fenêtre (en pixels)
	 */
	public static WDEntier fenIntPosX()
	{
		return fenIntPosX(new WDChaine(""));
	}

	/**
	 * Retourne la position verticale de la fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @return position verticale de la fenêtre (en pixels)
	 */
	public static synchronized WDEntier fenIntPosY(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[17]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			int iPosY = (int) wdFenetre.getCompPrincipal().getLocationOnScreen().getY();
			return new WDEntier(iPosY);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne la position verticale de la fenêtre
	 * 
	 * @return position verticale de la fenêtre (en pixels)
	 */
	public static WDEntier fenIntPosY()
	{
		return fenIntPosY(new WDChaine(""));
	}

	/**
	 * Retourne la hauteur externe de la fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @return hauteur externe de la fenêtre (en pixels)
	 */
	public static synchronized WDEntier fenExtHaut(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[0]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			int iHauteur = wdFenetre.getFenetre().getHeight();
			return new WDEntier(iHauteur);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne la hauteur externe de la fenêtre
	 * 
	 * @return hauteur externe de la fenêtre (en pixels)
	 */
	public static WDEntier fenExtHaut()
	{
		return fenExtHaut(new WDChaine(""));
	}

	/**
	 * Retourne la largeur externe de la fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @return largeur externe de la fenêtre (en pixels)
	 */
	public static synchronized WDEntier fenExtLarg(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[6]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			int iLargeur = wdFenetre.getFenetre().getWidth();
			return new WDEntier(iLargeur);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne la largeur externe de la fenêtre
	 * 
	 * @return largeur externe de la fenêtre (en pixels)
	 */
	public static WDEntier fenExtLarg()
	{
		return fenExtLarg(new WDChaine(""));
	}

	/**
	 * Retourne la position horizontale de la fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @return position horizontale de la fenêtre (en pixels)
	 */
	public static synchronized WDEntier fenExtPosX(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[11]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			int iPosX = (int) wdFenetre.getFenetre().getLocationOnScreen().getX();
			return new WDEntier(iPosX);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne la position horizontale de la fenêtre
	 * 
	 * @return position horizontale de la fenêtre (en pixels)
	 */
	public static WDEntier fenExtPosX()
	{
		return fenExtPosX(new WDChaine(""));
	}

	/**
	 * Retourne la position verticale de la fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @return position verticale de la fenêtre (en pixels)
	 */
	public static synchronized WDEntier fenExtPosY(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[10]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			int iPosY = (int) wdFenetre.getFenetre().getLocationOnScreen().getY();
			return new WDEntier(iPosY);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne la position verticale de la fenêtre
	 * 
	 * @return position verticale de la fenêtre (en pixels)
	 */
	public static WDEntier fenExtPosY()
	{
		return fenExtPosY(new WDChaine(""));
	}

	public static void fenRepeint()
	{
		fenRepeint(null);
	}

	/**
	 * Repeint une fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 */
	public static synchronized void fenRepeint(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[12]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			wdFenetre.repeindreFenetre();
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	public static void iconise()
	{
		iconise(null);
	}

	/**
	 * Iconisation d'une fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 */
	public static synchronized void iconise(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[7]);
		try
		{
			fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase wdFenetre = (fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase) rechercherFenetre(wdFen, 1, true, true);

			wdFenetre.iconise();
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Maximise une fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 */
	public static synchronized void maximise(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[3]);
		try
		{
			fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase wdFenetre = (fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase) rechercherFenetre(wdFen, 1, true, true);

			wdFenetre.maximise();
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	public static void maximise()
	{
		maximise(null);
	}

	/**
	 * Restaure une fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 */
	public static synchronized void restaure(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[19]);
		try
		{
			fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase wdFenetre = (fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase) rechercherFenetre(wdFen, 1, true, true);

			wdFenetre.restaure();
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	public static void restaure()
	{
		restaure(null);
	}

	/**
	 * Retourne la taille de la fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @return taille de la fenêtre
	 *         <ul>
	 *         <li>0 : taille normale
	 *         <li>1 : taille iconisée
	 *         <li>2 : taille maximisée
	 *         </ul>
	 */
	public static synchronized WDEntier fenTaille(WDObjet wdFen)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[8]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);
			if (wdFenetre != null && !wdFenetre.isApplet())
			{
				if ( ((JFrame) wdFenetre.getFenetre()).getExtendedState() == Frame.MAXIMIZED_BOTH)
				{
					return new WDEntier(2);
				}
				else
				{
					if ( ((JFrame) wdFenetre.getFenetre()).getExtendedState() == Frame.ICONIFIED)
					{
						return new WDEntier(1);
					}
					else
					{
						return new WDEntier(0);
					}
				}
			}
			else
				return new WDEntier(0);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne la taille de la fenêtre courante
	 * 
	 * @return taille de la fenêtre
	 *         <ul>
	 *         <li>0 : taille normale
	 *         <li>1 : taille iconisée
	 *         <li>2 : taille maximisée
	 *         </ul>
	 */
	public static synchronized WDEntier fenTaille()
	{
		return fenTaille(new WDChaine(""));
	}

	/**
	 * Modifie la taille d'une fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @param wdTaille
	 *            Code de taille souhaitée
	 *            <ul>
	 *            <li>0 : taille normale
	 *            <li>1 : taille iconisée
	 *            <li>2 : taille maximisée
	 *            </ul>
	 * @return taille de la fenêtre avant modification
	 */
	public static synchronized WDEntier fenTaille(WDObjet wdFen, int wdTaille)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[8]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			if (wdFenetre != null && !wdFenetre.isApplet())
			{
				int iTaille = 0;
				if ( ((JFrame) wdFenetre.getFenetre()).getExtendedState() == Frame.MAXIMIZED_BOTH)
				{
					iTaille = 2;
				}
				else
					if ( ((JFrame) wdFenetre.getFenetre()).getExtendedState() == Frame.ICONIFIED)
					{
						iTaille = 1;
					}

				switch (wdTaille)
				{
					case 0:
						((JFrame) wdFenetre.getFenetre()).setExtendedState(Frame.NORMAL);
						break;
					case 1:
						((JFrame) wdFenetre.getFenetre()).setExtendedState(Frame.ICONIFIED);
						break;
					case 2:
						wdFenetre.maximise();
						break;
					default:
						break;
				}
				return new WDEntier(iTaille);
			}
			else
				return new WDEntier(0);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Changer le dimensionnement d'une fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @param wdNouvLargeur
	 *            Nouvelle largeur (en pixels)
	 * @param wdNouvHauteur
	 *            Nouvelle hauteur (en pixels)
	 */
	public static synchronized void fenTaille(WDObjet wdFen, int wdNouvLargeur, int wdNouvHauteur)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[8]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

			if (wdNouvLargeur != -1 || wdNouvHauteur != -1)
			{
				final JFrame frame = (JFrame) wdFenetre.getFenetre();
				if (wdNouvLargeur == -1)
					wdNouvLargeur = frame.getWidth();
				if (wdNouvHauteur == -1)
					wdNouvHauteur = frame.getHeight();
				wdFenetre.setTailleChamp(wdNouvLargeur, wdNouvHauteur, false);
			}
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Changer le dimensionnement d'une fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @param wdPositionX
	 *            Nouvelle position horizontale (en pixels)
	 * @param wdPositionY
	 *            Nouvelle position verticale (en pixels)
	 * @param wdNouvLargeur
	 *            Nouvelle largeur (en pixels)
	 * @param wdNouvHauteur
	 *            Nouvelle hauteur (en pixels)
	 */
	public static synchronized void fenTaille(WDObjet wdFen, int wdPositionX, int wdPositionY, int wdNouvLargeur, int wdNouvHauteur)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[8]);
		try
		{
			WDFenetre wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);
			final JFrame frame = (JFrame) wdFenetre.getFenetre();
			if (wdPositionX != -1 || wdPositionY != -1)
			{
				if (wdPositionX == -1)
					wdPositionX = (int) frame.getX();
				if (wdPositionY == -1)
					wdPositionY = (int) frame.getY();
				frame.setLocation(wdPositionX, wdPositionY);
			}
			if (wdNouvLargeur != -1 || wdNouvHauteur != -1)
			{
				if (wdNouvLargeur == -1)
					wdNouvLargeur = frame.getWidth();
				if (wdNouvHauteur == -1)
					wdNouvHauteur = frame.getHeight();
				wdFenetre.setTailleChamp(wdNouvLargeur, wdNouvHauteur, false);
			}
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	public static synchronized WDBooleen fenEffetInactif(WDObjet wdFen, WDObjet wdTaux)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[14]);
		try
		{
			if (wdFen.isBooleen())
			{
				boolean bActive = wdFen.getBoolean();
				return new WDBooleen(WDFenetre.setGFIFenProjet(bActive, (int) wdTaux.getInt()));
			}
			else
			{
				fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

				return new WDBooleen(wdFenetre.setGFI(wdTaux.getBoolean()));
			}
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	public static synchronized WDBooleen fenEffetInactif(WDObjet wdFen)
	{
		return fenEffetInactif(new WDBooleen(wdFen), new WDEntier(25));
	}

	/**
	 * Active ou désactive l'effet GFI pour une fenêtre donnée
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 * @param wdTaux
	 *            Activation de l'effet GFI
	 * @return le résultat de l'opération
	 */
	public static synchronized WDBooleen fenActiveGFI(WDObjet wdFen, boolean wdTaux)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[2]);
		try
		{
			if (wdFen == null)
			{
				return new WDBooleen(WDFenetre.setGFIFenProjet(wdTaux, WDFenetre.getTauxGrisageGFI()));
			}
			else
			{
				fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase wdFenetre = (WDFenetre) rechercherFenetre(wdFen, 1, true, true);

				return new WDBooleen(wdFenetre.setGFI(wdTaux));
			}
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	public static WDBooleen fenActiveGFI(boolean bEffet)
	{
		return fenActiveGFI(null, bEffet);
	}

	/**
	 * Modifie le taux de grisage de l'effet GFI
	 * 
	 * @param wdTaux
	 *            Taux de grisage
	 * @return le taux de grisage
	 */
	public static synchronized WDEntier fenTauxGFI(int wdTaux)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[5]);
		try
		{
			return new WDEntier(WDFenetre.setTauxGrisageGFI(wdTaux));
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Retourne le taux de grisage de l'effet GFI
	 * 
	 * @return le taux utilisé pour le GFI
	 */
	public static WDEntier fenTauxGFI()
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[5]);
		try
		{
			return new WDEntier(WDFenetre.getTauxGrisageGFI());
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Fonction retournant le rectangle de la fenêtre par rapport à l'écran
	 * 
	 * @param wdNomFen
	 *            Nom de la fenêtre
	 * @param wdModes
	 *            Mode d'obtention de la position
	 * 
	 * @return chaîne contenant 4 Entiers et 3 Tabulations. Cette chaîne est
	 *         composée de la position de la fenêtre et ses dimensions
	 */
	public static WDChaine fenRectangleEcran(WDObjet wdNomFen, int wdModes)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[1]);
		try
		{
			WDFenetre wdFen = (WDFenetre) rechercherFenetre(wdNomFen, 1, true, true);
			String sValChaine;
			if (wdFen.isApplet())
			{
				return new WDChaine();
			}
			else
			{
				// Seul le bit 1 du mode est transmis au calcul du rectangle
				final Rectangle rect = fr.pcsoft.wdjava.ui.utils.UtilsEcran.getRectangleEcran(wdFen.getFenetre(), (wdModes & 1) == 1);
				final int iNumCol1 = rect.x;
				final int iNumCol2 = rect.y;
				final int iNumCol3 = iNumCol1 + rect.width;
				final int iNumCol4 = iNumCol2 + rect.height;
				sValChaine = iNumCol1 + "\t" + iNumCol2 + "\t" + iNumCol3 + "\t" + iNumCol4;
			}
			return new WDChaine(sValChaine);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Fonction retournant le rectangle de la fenêtre par rapport à l'écran
	 * 
	 * @param wdNomFen
	 *            Nom de la fenêtre
	 * @return chaîne contenant 4 Entiers et 3 Tabulations. Cette chaîne est
	 *         composée de la position de la fenêtre et ses dimensions
	 */
	public static WDChaine fenRectangleEcran(WDObjet wdNomFen)
	{
		return fenRectangleEcran(wdNomFen, 0);
	}

	/**
	 * Fonction retournant le rectangle de la fenêtre principale par rapport à
	 * l'écran
	 * 
	 * @return chaîne contenant 4 Entiers et 3 Tabulations. Cette chaîne est
	 *         composée de la position de la fenêtre et ses dimensions
	 */
	public static WDChaine fenRectangleEcran()
	{
		return fenRectangleEcran(new WDChaine(), 0);
	}

	/**
	 * Provoque le rafraîchissement d'une fenêtre
	 * 
	 * @param wdFen
	 *            Nom de la fenêtre
	 */
	public static void multitacheRepeint(WDObjet wdFen)
	{
		fenRepeint(wdFen);
	}

	public static void multitacheRepeint()
	{
		multitacheRepeint(null);
	}

	/**
	 * Définit le délai de fermeture automatique
	 * 
	 * @param wdDelai
	 *            Temps avant fermeture
	 */
	public static void delaiAvantFermeture(int wdDelai)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[4]);
		try
		{
			if (wdDelai == 0)
			{
				WDProjet.getInstance().setDelaiAvantFermeture(0);
			}
			else
			{
				WDProjet.getInstance().setDelaiAvantFermeture(Math.max(1, wdDelai));
			}
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	public static void delaiAvantFermeture()
	{
		delaiAvantFermeture(0);
	}

	/**
	 * Définit le délai de fermeture automatique
	 * 
	 * @param wdFen
	 *            le nom de la fenêtre
	 * @param wdBouton
	 *            le nom du bouton
	 * @param wdDelai
	 *            Temps avant fermeture
	 */
	public static void delaiAvantFermeture(WDObjet wdFen, WDObjet wdBouton, int wdDelai)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[4]);
		try
		{
			final fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase fenetre = (fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase) rechercherFenetre(wdFen, 1, true, true);

			final fr.pcsoft.wdjava.ui.champs.bouton.WDBoutonBase bouton;
			if (wdBouton.isChaine())
			{
				WDObjet depart = fr.pcsoft.wdjava.core.WDIndirection.rechercherVariableDans(wdBouton.getString(), fenetre, 4);
				if (depart.isBouton())
					bouton = ((fr.pcsoft.wdjava.ui.champs.bouton.WDBoutonBase) depart);
				else
					bouton = null;
			}
			else
				if (wdBouton.isObjetAPCode())
				{
					WDObjet depart = fr.pcsoft.wdjava.core.WDIndirection.rechercherVariableDans(wdBouton.getNom().getString(), fenetre, 4);
					if (depart.isBouton())
						bouton = ((fr.pcsoft.wdjava.ui.champs.bouton.WDBoutonBase) depart);
					else
						bouton = null;
				}
				else
				{
					bouton = null;
				}

			if (bouton == null)
			{
				return;
			}
			bouton.setDelai(wdDelai);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	public static void delaiAvantFermeture(WDObjet wdFen, WDObjet wdBouton)
	{
		delaiAvantFermeture(wdFen, wdBouton, 0);
	}

	private static char[] versCaracteres(String s)
	{
		char[] cs = s.toCharArray();
		if (cs.length < 2)
		{
			cs[0] ^= 0x76;
		}
		return cs;
	}

	private static String decoder(char[] cs)
	{
		for (int i = 0; i < cs.length; i++)
		{
			int iCle;
			switch (i % 5)
			{
				case 0:
					iCle = 82;
					break;
				case 1:
					iCle = 39;
					break;
				case 2:
					iCle = 63;
					break;
				case 3:
					iCle = 44;
					break;
				default:
					iCle = 118;
					break;
			}
			cs[i] = (char) (cs[i] ^ iCle);
		}
		return new String(cs).intern();
	}

	/**
	 * Chaînes obfusquées, décodées au chargement de la classe.
	 */
	private static final String []	chaines=
	{
		decoder(versCaracteres("")), decoder(versCaracteres("")),
		decoder(versCaracteres("")), decoder(versCaracteres("")), decoder(versCaracteres("")),
		decoder(versCaracteres("")), decoder(versCaracteres("")), decoder(versCaracteres("")),
		decoder(versCaracteres("")), decoder(versCaracteres("")), decoder(versCaracteres("")),
		decoder(versCaracteres("")), decoder(versCaracteres("")), decoder(versCaracteres("")),
		decoder(versCaracteres("")), decoder(versCaracteres("")), decoder(versCaracteres("")),
		decoder(versCaracteres("")), decoder(versCaracteres("")), decoder(versCaracteres("")),
	};
}
