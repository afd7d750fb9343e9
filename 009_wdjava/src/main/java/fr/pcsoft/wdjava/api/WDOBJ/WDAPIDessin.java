package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableau;
import fr.pcsoft.wdjava.framework.exception.ErrorState;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDForme;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.draw.ShapePainter;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Classe de support des fonctions de la PJ Dessin.
 */
public class WDAPIDessin
{
	private final static int				valeurAbsente	= -9999;

	private static ShapePainter	dessinCourant	= null;

	/**
	 * Retourne une chaîne de type lien hypertexte.
	 * 
	 * @param sLien
	 *          Le lien à transformer (cf. {@linkplain WDChaine}).
	 * @return un lien hypertexte.
	 */
	public static WDChaine gLien(String sLien)
	{
		return new WDChaine(IWDConstante.ic + sLien + IWDConstante.ic);
	}

	/**
	 * Retourne une chaîne de type lien hypertexte.<br>
	 * Cette fonction est la version internationale de gLien.
	 * 
	 * @param sLien
	 *          Le lien à transformer (cf. {@linkplain WDChaine}).
	 * @return un lien hypertexte.
	 */
	public static WDChaine gLink(String sLien)
	{
		return gLien(sLien);
	}

	/**
	 * Construit la valeur de la composante RVB de la couleur dont les
	 * composantes Rouge, Vert et Bleu sont précisées en paramètre.
	 * <p>
	 * 
	 * @param couleurRouge
	 *          Composante rouge de la couleur.
	 * @param couleurVerte
	 *          Composante verte de la couleur.
	 * @param couleurBleue
	 *          Composante bleue de la couleur.
	 * @return La valeur de la couleur (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier rvb(int couleurRouge, int couleurVerte, int couleurBleue)
	{
		return new WDEntier((couleurBleue << 16) + (couleurVerte << 8) + couleurRouge);
	}

	/**
	 * Construit la valeur de la composante RVB de la couleur dont les
	 * composantes Rouge, Vert et Bleu sont précisées en paramètre.<br>
	 * Cette fonction est la version internationale de rvb.
	 * 
	 * @param couleurRouge
	 *          Composante rouge de la couleur.
	 * @param couleurVerte
	 *          Composante verte de la couleur.
	 * @param couleurBleue
	 *          Composante bleue de la couleur.
	 * @return La valeur de la couleur (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier rgb(int couleurRouge, int couleurVerte, int couleurBleue)
	{
		return rvb(couleurRouge, couleurVerte, couleurBleue);
	}

	/**
	 * Calcule la composante Bleu d'une couleur définie par sa valeur RVB.
	 * 
	 * @param rvb
	 *          Valeur de la couleur.
	 * @return La composante bleu de la couleur (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier rvbBleu(int rvb)
	{
		return new WDEntier(ColorUtils.toColor(rvb).getBlue());
	}

	/**
	 * Calcule la composante rouge d'une couleur définie par sa valeur RVB.
	 * 
	 * @param rvb
	 *          Valeur de la couleur.
	 * @return La composante rouge de la couleur (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier rvbRouge(int rvb)
	{
		return new WDEntier(ColorUtils.toColor(rvb).getRed());
	}

	/**
	 * Calcule la composante verte d'une couleur définie par sa valeur RVB.
	 * 
	 * @param rvb
	 *          Valeur de la couleur.
	 * @return La composante verte de la couleur (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier rvbVert(int rvb)
	{
		return new WDEntier(ColorUtils.toColor(rvb).getGreen());
	}

	/**
	 * Construit la valeur de la composante TSL de la couleur dont les
	 * composantes Teinte, Saturation et Luminosité sont précisées en paramètre.
	 * <p>
	 * 
	 * @param teinte
	 *          Composante teinte de la couleur.<br>
	 *          La valeur doit être comprise entre 0 et 360.
	 * @param saturation
	 *          Composante saturation de la couleur.<br>
	 *          La valeur doit être comprise entre 0 et 100.
	 * @param luminosite
	 *          Composante luminosité de la couleur.<br>
	 *          La valeur doit être comprise entre 0 et 100.
	 * @return La valeur de la couleur (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier tsl(int teinte, int saturation, int luminosite)
	{
		if((teinte < 0) || (teinte > 360))
			WDAPIJava.raiseFunctionError(WDMSG.getErrorMessage(chaines[4]), "", WDMSG.getMessage(chaines[2])); //$NON-NLS-1$
		if((saturation < 0) || (saturation > 100))
			WDAPIJava.raiseFunctionError(WDMSG.getErrorMessage(chaines[1]), "", WDMSG.getMessage(chaines[2])); //$NON-NLS-1$
		if((luminosite < 0) || (luminosite > 100))
			WDAPIJava.raiseFunctionError(WDMSG.getErrorMessage(chaines[3]), "", WDMSG.getMessage(chaines[2])); //$NON-NLS-1$

		int rgb = ColorUtils.hslToRgb(teinte, luminosite, saturation);
		return new WDEntier(ColorUtils.fromRGB(rgb));
	}

	/**
	 * Calcule la composante Teinte d'une couleur définie par sa valeur RVB.
	 * 
	 * @param couleur
	 *          Valeur de la couleur.
	 * @return La composante teinte de la couleur (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier couleurTeinte(int couleur)
	{
		int[] tab = ColorUtils.rgbToHsl(ColorUtils.toRGB(couleur));
		return new WDEntier(tab[0]);
	}

	/**
	 * Calcule la composante Saturation d'une couleur définie par sa valeur RVB.
	 * 
	 * @param couleur
	 *          Valeur de la couleur.
	 * @return La composante saturation de la couleur (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier couleurSaturation(int couleur)
	{
		int[] tab = ColorUtils.rgbToHsl(ColorUtils.toRGB(couleur));
		return new WDEntier(tab[1]);
	}

	/**
	 * Calcule la composante Luminosité d'une couleur définie par sa valeur RVB.
	 * 
	 * @param couleur
	 *          Valeur de la couleur.
	 * @return La composante luminosité de la couleur (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier couleurLuminosite(int couleur)
	{
		int[] tab = ColorUtils.rgbToHsl(ColorUtils.toRGB(couleur));
		return new WDEntier(tab[2]);
	}

	/**
	 * Enregistre une image affichée dans un champ Image au format JPEG.
	 * 
	 * @param champImage
	 *          L'image à enregistrer (cf. {@linkplain WDImage}).
	 * @param nomFichier
	 *          Le nom du fichier, ou le nom réservé pour un enregistrement en
	 *          mémoire.
	 * @param qualiteCompression
	 *          La qualité de l'image (entre 1 et 100).
	 * @param sens
	 *          Options d'enregistrement (8 : JPEG progressif ; 16 : conversion
	 *          préalable de l'image).
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}), ou le contenu de l'image en mémoire.
	 */
	public static WDObjet dSauveImageJPEG(WDObjet champImage, String nomFichier, int qualiteCompression, int sens)
	{
		ErrorState.reset();
		boolean bEnMemoire = nomFichier.equals(chaines[12]);
		boolean bSauve = false;
		WDChaine sResultat = null;

		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[11]));
		BufferedImage img = champ.getImageAffichee();

		if(img != null)
		{
			OutputStream sortie = null;
			try
			{
				if(bEnMemoire)
				{
					nomFichier = "";
					sortie = new ByteArrayOutputStream();
				}
				else
				{
					if(nomFichier == null)
					{
						nomFichier = "";
					}

					if(nomFichier.indexOf('.') == -1)
					{
						nomFichier += chaines[13];
					}
					sortie = new FileOutputStream(nomFichier);
				}

				boolean enProgressif = (sens & 8) == 8;
				if((sens & 0x10) == 16)
				{
					img = ImageTools.convertImage(img);
				}

				bSauve = ImageTools.writeJpeg(img, sortie, qualiteCompression, enProgressif);

				if(bSauve)
				{
					if(bEnMemoire)
					{
						sResultat = new WDChaine(new ByteArrayInputStream(((ByteArrayOutputStream) sortie).toByteArray()));
					}
				}
			}
			catch(FileNotFoundException e)
			{
				ErrorState.setContextMessage(WDMSG.getMessage(chaines[11]));
				ErrorState.setMainMessage(WDMSG.getMessage(chaines[10],nomFichier));
				ErrorState.setDetailMessage(e.getMessage());
			}
			catch(IOException e)
			{
				ErrorState.setContextMessage(WDMSG.getMessage(chaines[11]));
				ErrorState.setMainMessage(WDMSG.getMessage(chaines[9],nomFichier));
				ErrorState.setDetailMessage(e.getMessage());
			}
			finally
			{
				if(sortie != null)
				{
					try
					{
						sortie.close();
					}
					catch(IOException e)
					{
						/* RAS */
					}
				}
			}
		}

		// Gestion de la valeur de retour.
		WDObjet result;
		if(bEnMemoire)
		{
			if(sResultat == null)
			{
				result = new WDChaine("");
			}
			else
			{
				result = sResultat;
			}
		}
		else
		{
			result = new WDBooleen(bSauve);
		}

		return result;
	}

	/**
	 * Enregistre une image affichée dans un champ Image au format JPEG.
	 * 
	 * @param champImage
	 *          L'image à enregistrer (cf. {@linkplain WDImage}).
	 * @param nomFichier
	 *          Le nom du fichier, ou le nom réservé pour un enregistrement en
	 *          mémoire.
	 * @param qualiteCompression
	 *          La qualité de l'image.
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}), ou le contenu de l'image en mémoire.
	 */
	public static WDObjet dSauveImageJPEG(WDObjet champImage, String nomFichier, int qualiteCompression)
	{
		return dSauveImageJPEG(champImage, nomFichier, qualiteCompression, 0);
	}

	/**
	 * Enregistre une image affichée dans un champ Image au format JPEG.
	 * 
	 * @param champImage
	 *          L'image à enregistrer (cf. {@linkplain WDImage}).
	 * @param nomFichier
	 *          Le nom du fichier, ou le nom réservé pour un enregistrement en
	 *          mémoire.
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}), ou le contenu de l'image en mémoire.
	 */
	public static WDObjet dSauveImageJPEG(WDObjet champImage, String nomFichier)
	{
		return dSauveImageJPEG(champImage, nomFichier, 80, 0);
	}

	/**
	 * Enregistre une image affichée dans un champ Image au format JPEG.<br>
	 * Cette fonction est la version internationale de dSauveImageJPEG.
	 * 
	 * @param champImage
	 *          L'image à enregistrer (cf. {@linkplain WDImage}).
	 * @param nomFichier
	 *          Le nom du fichier, ou le nom réservé pour un enregistrement en
	 *          mémoire.
	 * @param qualiteCompression
	 *          La qualité de l'image (entre 1 et 100).
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}), ou le contenu de l'image en mémoire.
	 */
	public static WDObjet dSaveImageJPEG(WDObjet champImage, String nomFichier, int qualiteCompression)
	{
		return dSauveImageJPEG(champImage, nomFichier, qualiteCompression);
	}

	/**
	 * Enregistre une image affichée dans un champ Image au format JPEG.<br>
	 * Cette fonction est la version internationale de dSauveImageJPEG.
	 * 
	 * @param champImage
	 *          L'image à enregistrer (cf. {@linkplain WDImage}).
	 * @param nomFichier
	 *          Le nom du fichier, ou le nom réservé pour un enregistrement en
	 *          mémoire.
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}), ou le contenu de l'image en mémoire.
	 */
	public static WDObjet dSaveImageJPEG(WDObjet champImage, String nomFichier)
	{
		return dSauveImageJPEG(champImage, nomFichier);
	}

	/**
	 * Enregistre une image affichée dans un champ Image au format PNG.
	 * 
	 * @param champImage
	 *          L'image à enregistrer (cf. {@linkplain WDImage}).
	 * @param nomFichier
	 *          Le nom du fichier, ou le nom réservé pour un enregistrement en
	 *          mémoire.
	 * @param couleurTransparente
	 *          Couleur servant à créer la transparence.
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}), ou le contenu de l'image en mémoire.
	 */
	public static WDObjet dSauveImagePNG(WDObjet champImage, String nomFichier, int couleurTransparente)
	{
		ErrorState.reset();
		boolean bEnMemoire = nomFichier.equals(chaines[12]);
		boolean bSauve = false;
		WDChaine sResultat = null;

		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[30]));
		BufferedImage img = champ.getImageAffichee();

		if(img != null)
		{
			OutputStream sortie = null;
			try
			{
				if(bEnMemoire)
				{
					nomFichier = "";
					sortie = new ByteArrayOutputStream();
				}
				else
				{
					if(nomFichier == null)
					{
						nomFichier = "";
					}

					if(nomFichier.indexOf('.') == -1)
					{
						nomFichier += chaines[31];
					}
					sortie = new FileOutputStream(nomFichier);
				}
				if(couleurTransparente != valeurAbsente)
				{
					img = ImageTools.applyTransparentColor(img, ColorUtils.toRGB(couleurTransparente));
				}
				ImageIO.write(img, chaines[32], sortie);

				if(bEnMemoire)
				{
					sResultat = new WDChaine(new ByteArrayInputStream(((ByteArrayOutputStream) sortie).toByteArray()));
				}
				bSauve = true;
			}
			catch(FileNotFoundException e)
			{
				ErrorState.setContextMessage(WDMSG.getMessage(chaines[30]));
				ErrorState.setMainMessage(WDMSG.getMessage(chaines[10],nomFichier));
				ErrorState.setDetailMessage(e.getMessage());
			}
			catch(Exception e)
			{
				ErrorState.setContextMessage(WDMSG.getMessage(chaines[30]));
				ErrorState.setMainMessage(WDMSG.getMessage(chaines[9],nomFichier));
				ErrorState.setDetailMessage(e.getMessage());
			}
			finally
			{
				if(sortie != null)
				{
					try
					{
						sortie.close();
					}
					catch(IOException e)
					{
						/* RAS */
					}
				}
			}
		}

		// Gestion de la valeur de retour.
		WDObjet result;
		if(bEnMemoire)
		{
			if(sResultat == null)
			{
				result = new WDChaine("");
			}
			else
			{
				result = sResultat;
			}
		}
		else
		{
			if(!bSauve)
			{
				try
				{
					File f = new File(nomFichier);
					f.delete();
				}
				catch(Exception e)
				{
					/* RAS */
				}

			}
			result = new WDBooleen(bSauve);
		}

		return result;
	}

	/**
	 * Enregistre une image affichée dans un champ Image au format PNG.
	 * 
	 * @param champImage
	 *          L'image à enregistrer (cf. {@linkplain WDImage}).
	 * @param nomFichier
	 *          Le nom du fichier, ou le nom réservé pour un enregistrement en
	 *          mémoire.
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux}, ou le
	 *         contenu de l'image en mémoire.
	 */
	public static WDObjet dSauveImagePNG(WDObjet champImage, String nomFichier)
	{
		return dSauveImagePNG(champImage, nomFichier, valeurAbsente);
	}

	/**
	 * Retourne la couleur d'un point d'un champ Image.
	 * <p>
	 * 
	 * @param champImage
	 *          L'image à analyser (cf. {@linkplain WDImage}).
	 * @param coordonneeX
	 *          Coordonnée x du point.
	 * @param coordonneeY
	 *          Coordonnée y du point.
	 * @return la couleur du pixel (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier dPixelCouleur(WDObjet champImage, int coordonneeX, int coordonneeY)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[24]));

		try
		{
			int pixel = champ.getCouleurPixel(coordonneeX, coordonneeY);
			return new WDEntier(ColorUtils.fromRGB(pixel));
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			return new WDEntier(-1);
		}
	}

	/**
	 * Retourne la couleur d'un point de l'image en cours de dessin.
	 * <p>
	 * 
	 * @param coordonneeX
	 *          Coordonnée x du point.
	 * @param coordonneeY
	 *          Coordonnée y du point.
	 * @return la couleur du pixel (cf. {@linkplain WDEntier}).
	 */
	public static WDEntier dPixelCouleur(int coordonneeX, int coordonneeY)
	{
		if(dessinCourant == null)
		{
			return new WDEntier(0);
		}
		else
		{
			return new WDEntier(ColorUtils.fromRGB(dessinCourant.getWDImage().getCouleurPixel(coordonneeX,
					coordonneeY)));
		}
	}

	/**
	 * Permet de démarrer un dessin en mémoire sur une image dans un champ Image.
	 * 
	 * @param champImage
	 *          L'image utilisée pour le dessin (cf. {@linkplain WDImage}).
	 * @param conserverImageOriginale
	 *          Mode de conservation de l'image (0 par défaut).
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDEntier dDebutDessin(WDObjet champImage, int conserverImageOriginale)
	{
		int flag = 0;

		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[33]));
		dessinCourant = champ.getImageMemoire(conserverImageOriginale == 0);

		boolean ok = dessinCourant != null;
		return new WDEntier(ok);
	}

	/**
	 * Permet de démarrer un dessin en mémoire sur une image dans un champ Image.
	 * 
	 * @param champImage
	 *          L'image utilisée pour le dessin (cf. {@linkplain WDImage}).
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDEntier dDebutDessin(WDObjet champImage)
	{
		return dDebutDessin(champImage, 0);
	}

	/**
	 * Permet de finir un dessin en mémoire sur une image dans un champ Image.
	 * 
	 * @param champImage
	 *          L'image utilisée pour le dessin (cf. {@linkplain WDImage}).
	 */
	public static void dFinDessin(WDObjet champImage)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[27]));

		if(dessinCourant != null)
		{
			if(dessinCourant.getWDImage() == champ)
			{
				dessinCourant = null;
			}
		}
		champ.libererImageMemoire();
	}

	/**
	 * Termine les dessins en mémoire des champs de la fenêtre en cours.
	 */
	public static void dFinDessin()
	{
		WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
		if(fen != null)
		{
			fen.getConteneur().parcourirChamp(new ChampVisiteur());
			dessinCourant = null;
		}
	}

	/**
	 * Définit le stylo pour les différentes primitives de dessin vectoriel.
	 * <p>
	 * 
	 * @param couleur
	 *          La couleur du stylo.
	 * @param epaisseur
	 *          L'épaisseur du stylo.
	 * @param typeTrait
	 *          Le type du trait.
	 */
	public static void dStylo(int couleur, int epaisseur, int typeTrait)
	{
		if(dessinCourant == null)
		{
			return;
		}
		dessinCourant.setStroke(ColorUtils.toColor(couleur), epaisseur, typeTrait);
	}

	/**
	 * Définit le stylo pour les différentes primitives de dessin vectoriel.
	 * <p>
	 * 
	 * @param couleur
	 *          La couleur du stylo.
	 * @param epaisseur
	 *          L'épaisseur du stylo.
	 */
	public static void dStylo(int couleur, int epaisseur)
	{
		dStylo(couleur, epaisseur, 1);
	}

	/**
	 * Définit le stylo pour les différentes primitives de dessin vectoriel.
	 * <p>
	 * 
	 * @param couleur
	 *          La couleur du stylo.
	 */
	public static void dStylo(int couleur)
	{
		dStylo(couleur, 0, 1);
	}

	/**
	 * Définit le fond pour les différentes primitives de dessin vectoriel.
	 * <p>
	 * 
	 * @param couleur
	 *          La couleur du fond.
	 * @param texture
	 *          La texture du fond.
	 * @param typeTexture
	 *          Le type de la texture.
	 */
	public static void dFond(int couleur, int texture, int typeTexture)
	{
		if(dessinCourant == null)
		{
			return;
		}

		dessinCourant.setFillPaint(ColorUtils.toColor(couleur), texture, typeTexture);
	}

	/**
	 * Définit le fond pour les différentes primitives de dessin vectoriel.
	 * <p>
	 * 
	 * @param couleur
	 *          La couleur du fond.
	 * @param texture
	 *          La texture du fond.
	 */
	public static void dFond(int couleur, int texture)
	{
		dFond(couleur, texture, 4);
	}

	/**
	 * Définit le fond pour les différentes primitives de dessin vectoriel.
	 * <p>
	 * 
	 * @param couleur
	 *          La couleur du fond.
	 */
	public static void dFond(int couleur)
	{
		dFond(couleur, 0, 4);
	}

	/**
	 * Trace une ligne.
	 * <p>
	 * 
	 * @param xDepart
	 *          Coordonnée x du point de départ.
	 * @param yDepart
	 *          Coordonnée y du point de départ.
	 * @param xFin
	 *          Coordonnée x du point de fin.
	 * @param yFin
	 *          Coordonnée y du point de fin.
	 * @param couleur
	 *          La couleur de la ligne.
	 * @param epaisseur
	 *          L'épaisseur de la ligne.
	 */
	public static void dLigne(int xDepart, int yDepart, int xFin, int yFin, int couleur,
			int epaisseur)
	{
		if(dessinCourant == null)
		{
			return;
		}

		Color coul = null;
		if(couleur != valeurAbsente)
		{
			coul = ColorUtils.toColor(couleur);
		}
		dessinCourant.drawLine(xDepart, yDepart, xFin, yFin, coul, epaisseur);
	}

	/**
	 * Trace une ligne avec une largeur déterminée automatiquement.
	 * <p>
	 * 
	 * @param xDepart
	 *          Coordonnée x du point de départ.
	 * @param yDepart
	 *          Coordonnée y du point de départ.
	 * @param xFin
	 *          Coordonnée x du point de fin.
	 * @param yFin
	 *          Coordonnée y du point de fin.
	 * @param couleur
	 *          La couleur de la ligne.
	 */
	public static void dLigne(int xDepart, int yDepart, int xFin, int yFin, int couleur)
	{
		dLigne(xDepart, yDepart, xFin, yFin, couleur, -1);
	}

	/**
	 * Trace une ligne avec une largeur et une couleur déterminées automatiquement.
	 * <p>
	 * 
	 * @param xDepart
	 *          Coordonnée x du point de départ.
	 * @param yDepart
	 *          Coordonnée y du point de départ.
	 * @param xFin
	 *          Coordonnée x du point de fin.
	 * @param yFin
	 *          Coordonnée y du point de fin.
	 */
	public static void dLigne(int xDepart, int yDepart, int xFin, int yFin)
	{
		dLigne(xDepart, yDepart, xFin, yFin, valeurAbsente, -1);
	}

	/**
	 * Dessine un cercle.
	 * <p>
	 * 
	 * @param xCalcul
	 *          Abscisse du point de référence.
	 * @param yCalcul
	 *          Ordonnée du point de référence.
	 * @param xCentre
	 *          Abscisse du point de départ.
	 * @param yCentre
	 *          Ordonnée du point de départ.
	 * @param couleur
	 *          La couleur du cercle.
	 * @param couleurFond
	 *          La couleur du fond.
	 */
	public static void dCercle(int xCentre, int yCentre, int xCalcul, int yCalcul, int couleur,
			int couleurFond)
	{
		if(dessinCourant == null)
		{
			return;
		}

		Color coul = null;
		if(couleur != valeurAbsente)
		{
			coul = ColorUtils.toColor(couleur);
		}
		Color coulfnd = null;
		if(couleurFond != valeurAbsente)
		{
			coulfnd = ColorUtils.toColor(couleurFond);
		}
		dessinCourant.drawEllipse(xCentre, yCentre, xCalcul, yCalcul, coul, coulfnd);
	}

	/**
	 * Dessine un cercle.
	 * <p>
	 * 
	 * @param xCalcul
	 *          Abscisse du point de référence.
	 * @param yCalcul
	 *          Ordonnée du point de référence.
	 * @param xCentre
	 *          Abscisse du point de départ.
	 * @param yCentre
	 *          Ordonnée du point de départ.
	 * @param couleur
	 *          La couleur du cercle.
	 */
	public static void dCercle(int xCentre, int yCentre, int xCalcul, int yCalcul, int couleur)
	{
		dCercle(xCentre, yCentre, xCalcul, yCalcul, couleur, valeurAbsente);
	}

	/**
	 * Dessine un cercle.
	 * <p>
	 * 
	 * @param xCalcul
	 *          Abscisse du point de référence.
	 * @param yCalcul
	 *          Ordonnée du point de référence.
	 * @param xCentre
	 *          Abscisse du point de départ.
	 * @param yCentre
	 *          Ordonnée du point de départ.
	 */
	public static void dCercle(int xCentre, int yCentre, int xCalcul, int yCalcul)
	{
		dCercle(xCentre, yCentre, xCalcul, yCalcul, valeurAbsente, valeurAbsente);
	}

	/**
	 * Dessine un rectangle.
	 * <p>
	 * 
	 * @param xCoinHautGauche
	 *          Abscisse du coin haut gauche du rectangle.
	 * @param yCoinHautGauche
	 *          Ordonnée du coin haut gauche du rectangle.
	 * @param xCoinBasDroite
	 *          Abscisse du coin bas droit du rectangle.
	 * @param yCoinBasDroite
	 *          Ordonnée du coin bas droit du rectangle.
	 * @param couleur
	 *          La couleur du rectangle.
	 * @param couleurFond
	 *          La couleur du fond.
	 */
	public static void dRectangle(int xCoinHautGauche, int yCoinHautGauche, int xCoinBasDroite,
			int yCoinBasDroite, int couleur, int couleurFond)
	{
		if(dessinCourant == null)
		{
			return;
		}

		Color coul = null;
		if(couleur != valeurAbsente)
		{
			coul = ColorUtils.toColor(couleur);
		}

		Color coulFnd = null;
		if(couleurFond != valeurAbsente)
		{
			coulFnd = ColorUtils.toColor(couleurFond);
		}

		dessinCourant.drawRect(xCoinHautGauche,
				yCoinHautGauche,
				xCoinBasDroite,
				yCoinBasDroite,
				coul,
				coulFnd);
	}

	/**
	 * Dessine un rectangle.
	 * <p>
	 * 
	 * @param xCoinHautGauche
	 *          Abscisse du coin haut gauche du rectangle.
	 * @param yCoinHautGauche
	 *          Ordonnée du coin haut gauche du rectangle.
	 * @param xCoinBasDroite
	 *          Abscisse du coin bas droit du rectangle.
	 * @param yCoinBasDroite
	 *          Ordonnée du coin bas droit du rectangle.
	 * @param couleur
	 *          La couleur du rectangle.
	 */
	public static void dRectangle(int xCoinHautGauche, int yCoinHautGauche, int xCoinBasDroite,
			int yCoinBasDroite, int couleur)
	{
		dRectangle(xCoinHautGauche, yCoinHautGauche, xCoinBasDroite, yCoinBasDroite, couleur,
				valeurAbsente);
	}

	/**
	 * Dessine un rectangle.
	 * <p>
	 * 
	 * @param xCoinHautGauche
	 *          Abscisse du coin haut gauche du rectangle.
	 * @param yCoinHautGauche
	 *          Ordonnée du coin haut gauche du rectangle.
	 * @param xCoinBasDroite
	 *          Abscisse du coin bas droit du rectangle.
	 * @param yCoinBasDroite
	 *          Ordonnée du coin bas droit du rectangle.
	 */
	public static void dRectangle(int xCoinHautGauche, int yCoinHautGauche, int xCoinBasDroite,
			int yCoinBasDroite)
	{
		dRectangle(xCoinHautGauche,
				yCoinHautGauche,
				xCoinBasDroite,
				yCoinBasDroite,
				valeurAbsente,
				valeurAbsente);
	}

	/**
	 * Dessine un point du bitmap.
	 * <p>
	 * 
	 * @param xCoordonne
	 *          Abscisse du point.
	 * @param yCoordonne
	 *          Ordonnée du point.
	 * @param couleur
	 *          La couleur du point.
	 */
	public static void dPoint(int xCoordonne, int yCoordonne, int couleur)
	{
		if(dessinCourant == null)
		{
			return;
		}

		Color coul = null;
		if(couleur != valeurAbsente)
		{
			coul = ColorUtils.toColor(couleur);
		}
		dessinCourant.drawPoint(xCoordonne, yCoordonne, coul);
	}

	/**
	 * Dessine un point du bitmap.
	 * <p>
	 * 
	 * @param xCoordonne
	 *          Abscisse du point.
	 * @param yCoordonne
	 *          Ordonnée du point.
	 */
	public static void dPoint(int xCoordonne, int yCoordonne)
	{
		dPoint(xCoordonne, yCoordonne, valeurAbsente);
	}

	/**
	 * Dessine un polygone.
	 * <p>
	 * 
	 * @param nombrePoints
	 *          Le nombre exact de points qui composent le polygone.
	 * @param predecesseurX
	 *          Abscisse du premier point.
	 * @param predecesseurY
	 *          Ordonnée du premier point.
	 * @param successeurX
	 *          Abscisse du deuxième point.
	 * @param successeurY
	 *          Ordonnée du deuxième point.
	 * @param coordonneesAutresPoints
	 *          Les coordonnées des autres points du polygone.
	 */
	public static void dPolygone(int nombrePoints, int predecesseurX, int predecesseurY,
			int successeurX, int successeurY, int[] coordonneesAutresPoints)
	{
		if(dessinCourant == null)
		{
			return;
		}

		// Si un seul point, on ne fait rien
		if(nombrePoints <= 1)
		{
			return;
		}

		// Sinon, le nombre de points est au moins de deux
		int[] pointsX = new int[nombrePoints];
		int[] pointsY = new int[nombrePoints];

		pointsX[0] = predecesseurX;
		pointsX[1] = successeurX;
		pointsY[0] = predecesseurY;
		pointsY[1] = successeurY;

		// Contrôle du nombre de points et de la taille du tableau
		if((nombrePoints > 23) || (coordonneesAutresPoints.length < (nombrePoints - 2) * 2))
		{
			WDAPIJava.raiseFunctionError(WDMSG.getMessage(chaines[8],
					String.valueOf(nombrePoints)), "", WDMSG.getMessage(chaines[6])); //$NON-NLS-1$
		}

		// On remplit ensuite le tableau
		int pos = 0;
		for(int i = 0; i < nombrePoints - 2; i++)
		{
			pointsX[i + 2] = coordonneesAutresPoints[pos];
			pos++;
			pointsY[i + 2] = coordonneesAutresPoints[pos];
			pos++;
		}

		Color coul = null;
		if(pos < coordonneesAutresPoints.length)
		{
			coul = ColorUtils.toColor(coordonneesAutresPoints[pos]);
		}

		Color coulFnd = null;
		if(pos + 1 < coordonneesAutresPoints.length)
		{
			coulFnd = ColorUtils.toColor(coordonneesAutresPoints[pos + 1]);
		}
		dessinCourant.drawPolygon(nombrePoints, pointsX, pointsY, coul, coulFnd);
	}

	/**
	 * Dessine un polygone défini par ses deux premiers points.
	 * <p>
	 * 
	 * @param nombrePoints
	 *          Le nombre exact de points qui composent le polygone.
	 * @param predecesseurX
	 *          Abscisse du premier point.
	 * @param predecesseurY
	 *          Ordonnée du premier point.
	 * @param successeurX
	 *          Abscisse du deuxième point.
	 * @param successeurY
	 *          Ordonnée du deuxième point.
	 */
	public static void dPolygone(int nombrePoints, int predecesseurX, int predecesseurY,
			int successeurX, int successeurY)
	{
		dPolygone(nombrePoints, predecesseurX, predecesseurY, successeurX, successeurY, new int[0]);
	}

	/**
	 * Dessine un polygone.
	 * <p>
	 * 
	 * @param coordonnees
	 *          Le tableau contenant les coordonnées des points du polygone (x,
	 *          puis y).
	 * @param couleur
	 *          La couleur du polygone.
	 * @param couleurFond
	 *          La couleur du fond du polygone.
	 */
	public static void dPolygone(WDObjet coordonnees, int couleur, int couleurFond)
	{
		if(dessinCourant == null)
		{
			return;
		}

		String method = WDMSG.getMessage(chaines[6]);
		WDTableau tab = WDAPITableau.getTableau(coordonnees, method, 1, false);

		// Si le tableau n'est pas alloué, on ne fait rien
		if(!tab.estAlloue())
		{
			return;
		}

		int nbRef = tab.getNbDimension();

		// gestion des tableaux de plus de deux dimensions
		if(nbRef > 2)
		{
			WDAPIJava.raiseErrorWithCode(WDMSG.getErrorMessage(chaines[7]), "", method, 10166); //$NON-NLS-1$
		}

		int numCoordDepart = 0;

		int[] pointsX, pointsY;
		int nPoints;
		if(nbRef > 1)
		{
			if(tab.getNbElement(2) == 1)
			{
				nPoints = tab.getNbElement(1) / 2;

				// Nombre de points trop élevé
				if(nPoints > 100000)
				{
					WDAPIJava.raiseFunctionError(WDMSG.getMessage(chaines[8],
							String.valueOf(nPoints)), "", WDMSG.getMessage(chaines[6])); //$NON-NLS-1$
				}

				pointsX = new int[nPoints];
				pointsY = new int[nPoints];

				int pos = 1;
				for(int i = 1; i <= nPoints; i++)
				{
					pointsX[i - 1] = tab.get(pos).get(1).getInt();
					pointsY[i - 1] = tab.get(pos + 1).get(1).getInt();
					pos += 2;
				}
			}
			else
			{
				nPoints = tab.getNbElement(1);

				// Nombre de points trop élevé
				if(nPoints > 100000)
				{
					WDAPIJava.raiseFunctionError(WDMSG.getMessage(chaines[8],
							String.valueOf(nPoints)), "", WDMSG.getMessage(chaines[6])); //$NON-NLS-1$
				}

				pointsX = new int[nPoints];
				pointsY = new int[nPoints];

				for(int i = 1; i <= nPoints; i++)
				{
					pointsX[i - 1] = tab.get(i).get(1).getInt();
					pointsY[i - 1] = tab.get(i).get(2).getInt();
				}
			}
		}
		else
		{
			nPoints = tab.getNbElement() / 2;

			// Nombre de points trop élevé
			if(nPoints > 100000)
			{
				WDAPIJava.raiseFunctionError(WDMSG.getMessage(chaines[8],
						String.valueOf(nPoints)), "", WDMSG.getMessage(chaines[6])); //$NON-NLS-1$
			}

			pointsX = new int[nPoints];
			pointsY = new int[nPoints];

			int pos = 1;
			for(int i = 1; i <= nPoints; i++)
			{
				pointsX[i - 1] = tab.get(pos).getInt();
				pointsY[i - 1] = tab.get(pos + 1).getInt();
				pos += 2;
			}
		}

		Color coul = null;
		if(couleur != valeurAbsente)
		{
			coul = ColorUtils.toColor(couleur);
		}
		Color coulFnd = null;
		if(couleurFond != valeurAbsente)
		{
			coulFnd = ColorUtils.toColor(couleurFond);
		}

		dessinCourant.drawPolygon(nPoints, pointsX, pointsY, coul, coulFnd);
	}

	/**
	 * Dessine un polygone avec un fond transparent
	 * <p>
	 * 
	 * @param coordonnees
	 *          Le tableau contenant les coordonnées des points du polygone (x,
	 *          puis y).
	 * @param couleur
	 *          La couleur du polygone.
	 */
	public static void dPolygone(WDObjet coordonnees, int couleur)
	{
		dPolygone(coordonnees, couleur, valeurAbsente);
	}

	/**
	 * Dessine un polygone.
	 * <p>
	 * 
	 * @param coordonnees
	 *          Le tableau contenant les coordonnées des points du polygone (x,
	 *          puis y).
	 */
	public static void dPolygone(WDObjet coordonnees)
	{
		dPolygone(coordonnees, valeurAbsente, valeurAbsente);
	}

	/**
	 * Dessine un arc d'une ellipse.
	 * <p>
	 * 
	 * @param xDepart
	 *          Abscisse du marqueur de départ dans la zone.
	 * @param yDepart
	 *          Ordonnée du marqueur de départ dans la zone.
	 * @param xFin
	 *          Abscisse du marqueur de fin dans la zone.
	 * @param yFin
	 *          Ordonnée du marqueur de fin dans la zone.
	 * @param xCalcul
	 *          Abscisse du point de calcul.
	 * @param yCalcul
	 *          Ordonnée du point de calcul.
	 * @param xPointReference
	 *          Abscisse du point de référence.
	 * @param yPointReference
	 *          Ordonnée du point de référence.
	 * @param couleur
	 *          La couleur du tracé.
	 */
	public static void dArc(int xDepart, int yDepart, int xFin, int yFin, int xCalcul, int yCalcul,
			int xPointReference, int yPointReference, int couleur)
	{
		if(dessinCourant == null)
		{
			return;
		}

		Color coul = null;
		if(couleur != valeurAbsente)
		{
			coul = ColorUtils.toColor(couleur);
		}

		dessinCourant.drawArc(xDepart,
				yDepart,
				xFin,
				yFin,
				xCalcul,
				yCalcul,
				xPointReference,
				yPointReference,
				null,
				coul,
				0);
	}

	/**
	 * Dessine un arc d'une ellipse.
	 * <p>
	 * 
	 * @param xDepart
	 *          Abscisse du marqueur de départ dans la zone.
	 * @param yDepart
	 *          Ordonnée du marqueur de départ dans la zone.
	 * @param xFin
	 *          Abscisse du marqueur de fin dans la zone.
	 * @param yFin
	 *          Ordonnée du marqueur de fin dans la zone.
	 * @param xCalcul
	 *          Abscisse du point de calcul.
	 * @param yCalcul
	 *          Ordonnée du point de calcul.
	 * @param xPointReference
	 *          Abscisse du point de référence.
	 * @param yPointReference
	 *          Ordonnée du point de référence.
	 */
	public static void dArc(int xDepart, int yDepart, int xFin, int yFin, int xCalcul, int yCalcul,
			int xPointReference, int yPointReference)
	{
		dArc(xDepart,
				yDepart,
				xFin,
				yFin,
				xCalcul,
				yCalcul,
				xPointReference,
				yPointReference,
				valeurAbsente);
	}

	/**
	 * Dessine un corde d'une ellipse.
	 * <p>
	 * 
	 * @param xDepart
	 *          Abscisse du marqueur de départ dans la zone.
	 * @param yDepart
	 *          Ordonnée du marqueur de départ dans la zone.
	 * @param xFin
	 *          Abscisse du marqueur de fin dans la zone.
	 * @param yFin
	 *          Ordonnée du marqueur de fin dans la zone.
	 * @param xCalcul
	 *          Abscisse du point de calcul.
	 * @param yCalcul
	 *          Ordonnée du point de calcul.
	 * @param xPointReference
	 *          Abscisse du point de référence.
	 * @param yPointReference
	 *          Ordonnée du point de référence.
	 * @param couleur
	 *          La couleur du tracé.
	 * @param couleurFond
	 *          La couleur du fond.
	 */
	public static void dCorde(int xDepart, int yDepart, int xFin, int yFin, int xCalcul,
			int yCalcul, int xPointReference, int yPointReference, int couleur, int couleurFond)
	{
		if(dessinCourant == null)
		{
			return;
		}

		Color coul = null;
		if(couleur != valeurAbsente)
		{
			coul = ColorUtils.toColor(couleur);
		}

		Color coulFnd = null;
		if(couleurFond != valeurAbsente)
		{
			coulFnd = ColorUtils.toColor(couleurFond);
		}

		dessinCourant.drawArc(xDepart,
				yDepart,
				xFin,
				yFin,
				xCalcul,
				yCalcul,
				xPointReference,
				yPointReference,
				coul,
				coulFnd,
				1);
	}

	/**
	 * Dessine un corde d'une ellipse.
	 * <p>
	 * 
	 * @param xDepart
	 *          Abscisse du marqueur de départ dans la zone.
	 * @param yDepart
	 *          Ordonnée du marqueur de départ dans la zone.
	 * @param xFin
	 *          Abscisse du marqueur de fin dans la zone.
	 * @param yFin
	 *          Ordonnée du marqueur de fin dans la zone.
	 * @param xCalcul
	 *          Abscisse du point de calcul.
	 * @param yCalcul
	 *          Ordonnée du point de calcul.
	 * @param xPointReference
	 *          Abscisse du point de référence.
	 * @param yPointReference
	 *          Ordonnée du point de référence.
	 * @param couleur
	 *          La couleur du tracé.
	 */
	public static void dCorde(int xDepart, int yDepart, int xFin, int yFin, int xCalcul,
			int yCalcul, int xPointReference, int yPointReference, int couleur)
	{
		dCorde(xDepart,
				yDepart,
				xFin,
				yFin,
				xCalcul,
				yCalcul,
				xPointReference,
				yPointReference,
				couleur,
				valeurAbsente);
	}

	/**
	 * Dessine un corde d'une ellipse.
	 * <p>
	 * 
	 * @param xDepart
	 *          Abscisse du marqueur de départ dans la zone.
	 * @param yDepart
	 *          Ordonnée du marqueur de départ dans la zone.
	 * @param xFin
	 *          Abscisse du marqueur de fin dans la zone.
	 * @param yFin
	 *          Ordonnée du marqueur de fin dans la zone.
	 * @param xCalcul
	 *          Abscisse du point de calcul.
	 * @param yCalcul
	 *          Ordonnée du point de calcul.
	 * @param xPointReference
	 *          Abscisse du point de référence.
	 * @param yPointReference
	 *          Ordonnée du point de référence.
	 */
	public static void dCorde(int xDepart, int yDepart, int xFin, int yFin, int xCalcul,
			int yCalcul, int xPointReference, int yPointReference)
	{
		dCorde(xDepart,
				yDepart,
				xFin,
				yFin,
				xCalcul,
				yCalcul,
				xPointReference,
				yPointReference,
				valeurAbsente,
				valeurAbsente);
	}

	/**
	 * Dessine un portion d'une ellipse.
	 * <p>
	 * 
	 * @param xDepart
	 *          Abscisse du marqueur de départ dans la zone.
	 * @param yDepart
	 *          Ordonnée du marqueur de départ dans la zone.
	 * @param xFin
	 *          Abscisse du marqueur de fin dans la zone.
	 * @param yFin
	 *          Ordonnée du marqueur de fin dans la zone.
	 * @param xCalcul
	 *          Abscisse du point de calcul.
	 * @param yCalcul
	 *          Ordonnée du point de calcul.
	 * @param xPointReference
	 *          Abscisse du point de référence.
	 * @param yPointReference
	 *          Ordonnée du point de référence.
	 * @param couleur
	 *          La couleur du tracé.
	 * @param couleurFond
	 *          La couleur du fond.
	 */
	public static void dPortion(int xDepart, int yDepart, int xFin, int yFin, int xCalcul,
			int yCalcul, int xPointReference, int yPointReference, int couleur, int couleurFond)
	{
		if(dessinCourant == null)
		{
			return;
		}

		Color coul = null;
		if(couleur != valeurAbsente)
		{
			coul = ColorUtils.toColor(couleur);
		}

		Color coulFnd = null;
		if(couleurFond != valeurAbsente)
		{
			coulFnd = ColorUtils.toColor(couleurFond);
		}

		dessinCourant.drawArc(xDepart,
				yDepart,
				xFin,
				yFin,
				xCalcul,
				yCalcul,
				xPointReference,
				yPointReference,
				coul,
				coulFnd,
				2);
	}

	/**
	 * Dessine un portion d'une ellipse.
	 * <p>
	 * 
	 * @param xDepart
	 *          Abscisse du marqueur de départ dans la zone.
	 * @param yDepart
	 *          Ordonnée du marqueur de départ dans la zone.
	 * @param xFin
	 *          Abscisse du marqueur de fin dans la zone.
	 * @param yFin
	 *          Ordonnée du marqueur de fin dans la zone.
	 * @param xCalcul
	 *          Abscisse du point de calcul.
	 * @param yCalcul
	 *          Ordonnée du point de calcul.
	 * @param xPointReference
	 *          Abscisse du point de référence.
	 * @param yPointReference
	 *          Ordonnée du point de référence.
	 * @param couleur
	 *          La couleur du tracé.
	 */
	public static void dPortion(int xDepart, int yDepart, int xFin, int yFin, int xCalcul,
			int yCalcul, int xPointReference, int yPointReference, int couleur)
	{
		dPortion(xDepart,
				yDepart,
				xFin,
				yFin,
				xCalcul,
				yCalcul,
				xPointReference,
				yPointReference,
				couleur,
				valeurAbsente);
	}

	/**
	 * Dessine un portion d'une ellipse.
	 * <p>
	 * 
	 * @param xDepart
	 *          Abscisse du marqueur de départ dans la zone.
	 * @param yDepart
	 *          Ordonnée du marqueur de départ dans la zone.
	 * @param xFin
	 *          Abscisse du marqueur de fin dans la zone.
	 * @param yFin
	 *          Ordonnée du marqueur de fin dans la zone.
	 * @param xCalcul
	 *          Abscisse du point de calcul.
	 * @param yCalcul
	 *          Ordonnée du point de calcul.
	 * @param xPointReference
	 *          Abscisse du point de référence.
	 * @param yPointReference
	 *          Ordonnée du point de référence.
	 */
	public static void dPortion(int xDepart, int yDepart, int xFin, int yFin, int xCalcul,
			int yCalcul, int xPointReference, int yPointReference)
	{
		dPortion(xDepart,
				yDepart,
				xFin,
				yFin,
				xCalcul,
				yCalcul,
				xPointReference,
				yPointReference,
				valeurAbsente,
				valeurAbsente);
	}

	/**
	 * Affiche un texte dans une image.
	 * <p>
	 * 
	 * @param xPointCalcul
	 *          Abscisse du point de calcul de l'image.
	 * @param yPointCalcul
	 *          Ordonnée du point de calcul de l'image.
	 * @param texte
	 *          Le texte à afficher.
	 * @param couleurTexte
	 *          La couleur du texte.
	 * @param couleurSelonMode
	 *          Indicateur transmis au tracé du texte.
	 * 
	 * @see #dChangeMode(int)
	 */
	public static void dTexte(int xPointCalcul, int yPointCalcul, String texte,
			int couleurTexte, boolean couleurSelonMode)
	{
		if(dessinCourant == null)
		{
			return;
		}

		Color coulText = null;
		if(couleurTexte != valeurAbsente)
		{
			coulText = ColorUtils.toColor(couleurTexte);
		}
		dessinCourant.drawText(xPointCalcul, yPointCalcul, texte, coulText, couleurSelonMode);
	}

	/**
	 * Affiche un texte dans une image.
	 * <p>
	 * 
	 * @param xPointCalcul
	 *          Abscisse du point de calcul de l'image.
	 * @param yPointCalcul
	 *          Ordonnée du point de calcul de l'image.
	 * @param texte
	 *          Le texte à afficher.
	 * @param couleurTexte
	 *          La couleur du texte.
	 * 
	 * @see #dChangeMode(int)
	 */
	public static void dTexte(int xPointCalcul, int yPointCalcul, String texte, int couleurTexte)
	{
		dTexte(xPointCalcul, yPointCalcul, texte, couleurTexte, true);
	}

	/**
	 * Affiche un texte dans une image.
	 * <p>
	 * 
	 * @param xPointCalcul
	 *          Abscisse du point de calcul de l'image.
	 * @param yPointCalcul
	 *          Ordonnée du point de calcul de l'image.
	 * @param texte
	 *          Le texte à afficher.
	 * 
	 * @see #dChangeMode(int)
	 */
	public static void dTexte(int xPointCalcul, int yPointCalcul, String texte)
	{
		dTexte(xPointCalcul, yPointCalcul, texte, valeurAbsente, true);
	}

	/**
	 * Définit la taille et la forme de la police utilisée pour le dessin.
	 * <p>
	 * 
	 * @param nomPolice
	 *          Le nom de la police de caractères utilisée.
	 * @param tailleCaracteres
	 *          Le corps des caractères de la police.
	 * @param styleCaracteres
	 *          Le style des caractères de la police.
	 * @param inclinaisonCaracteres
	 *          L'inclinaison des caractères de la police.
	 */
	public static void dPolice(String nomPolice, int tailleCaracteres, int styleCaracteres,
			int inclinaisonCaracteres)
	{
		if(dessinCourant == null)
		{
			return;
		}

		dessinCourant.setFont(nomPolice,
				tailleCaracteres,
				styleCaracteres,
				inclinaisonCaracteres);
	}

	/**
	 * Définit la taille et la forme de la police utilisée pour le dessin.
	 * <p>
	 * 
	 * @param nomPolice
	 *          Le nom de la police de caractères utilisée (cf. {@linkplain WDChaine}).
	 * @param tailleCaracteres
	 *          Le corps des caractères de la police (cf. {@linkplain WDEntier}).
	 * @param styleCaracteres
	 *          Le style des caractères de la police (cf.
	 *          {@linkplain WDEntier}).
	 */
	public static void dPolice(String nomPolice, int tailleCaracteres, int styleCaracteres)
	{
		dPolice(nomPolice, tailleCaracteres, styleCaracteres, 0);
	}

	/**
	 * Définit la taille et la forme de la police utilisée pour le dessin.
	 * <p>
	 * 
	 * @param nomPolice
	 *          Le nom de la police de caractères utilisée (cf. {@linkplain WDChaine}).
	 * @param tailleCaracteres
	 *          Le corps des caractères de la police (cf. {@linkplain WDEntier}).
	 */
	public static void dPolice(String nomPolice, int tailleCaracteres)
	{
		dPolice(nomPolice, tailleCaracteres, 1, 0);
	}

	/**
	 * Définit la taille et la forme de la police utilisée pour le dessin.
	 * <p>
	 * 
	 * @param nomPolice
	 *          Le nom de la police de caractères utilisée (cf. {@linkplain WDChaine}).
	 */
	public static void dPolice(String nomPolice)
	{
		dPolice(nomPolice, 12, 1, 0);
	}

	/**
	 * Fait une symétrie horizontale de l'image
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dSymetrieHorizontale(WDObjet champImage)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[36]));
		try
		{
			champ.symetrieHorizontale();
		}
		catch(Exception e)
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	/**
	 * Fait une symétrie verticale de l'image
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dSymetrieVerticale(WDObjet champImage)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[0]));
		try
		{
			champ.symetrieVerticale();
		}
		catch(Exception e)
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	/**
	 * Redimensionne une image.
	 * 
	 * @param champImage
	 *          Le champ image contenant l'image à traiter.
	 * @param nouvelleLargeur
	 *          La nouvelle largeur de l'image.
	 * @param nouvelleHauteur
	 *          La nouvelle hauteur de l'image.
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dRedimensionne(WDObjet champImage, int nouvelleLargeur, int nouvelleHauteur)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[35]));
		try
		{
			champ.redimesionner(nouvelleLargeur, nouvelleHauteur);
		}
		catch(Exception e)
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	/**
	 * Inverse les couleur de l'image
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dInverseCouleur(WDObjet champImage)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[22]));
		try
		{
			champ.inverserCouleur();
		}
		catch(Exception e)
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	/**
	 * Fait pivoter l'image
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @param angle
	 *          Le degré de rotation.
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dRotation(WDObjet champImage, double angle)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[23]));
		try
		{
			champ.rotation((int) angle);
		}
		catch(Exception e)
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	/**
	 * Modifie la luminosité de l'image, avec un masque optionnel.
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @param pourcentage
	 *          Le pourcentage
	 * @param champImageMasque
	 *          Le masque de transparence (optionnel)
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dModifieLuminosite(WDObjet champImage, int pourcentage, WDObjet champImageMasque)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[29]));
		WDImage champMasque = null;

		if(champImageMasque != null)
		{
			champMasque = getChampImage(champImageMasque, WDMSG.getMessage(chaines[29]));
		}

		try
		{
			champ.setLuminosite(pourcentage, champMasque);
		}
		catch(Exception e)
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	/**
	 * Modifie la luminosité de l'image.
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @param pourcentage
	 *          Le pourcentage
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dModifieLuminosite(WDObjet champImage, int pourcentage)
	{
		return dModifieLuminosite(champImage, pourcentage, null);
	}

	/**
	 * Modifie la saturation de l'image, avec un masque optionnel.
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @param pourcentage
	 *          Le pourcentage
	 * @param champImageMasque
	 *          Le masque de transparence (optionnel)
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dModifieSaturation(WDObjet champImage, int pourcentage, WDObjet champImageMasque)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[26]));
		WDImage champMasque = null;

		if(champImageMasque != null)
		{
			champMasque = getChampImage(champImageMasque, WDMSG.getMessage(chaines[26]));
		}

		try
		{
			champ.setSaturation(pourcentage, champMasque);
		}
		catch(Exception e)
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	/**
	 * Modifie la saturation de l'image.
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @param pourcentage
	 *          Le pourcentage
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dModifieSaturation(WDObjet champImage, int pourcentage)
	{
		return dModifieSaturation(champImage, pourcentage, null);
	}

	/**
	 * Modifie la teinte de l'image, avec un masque optionnel.
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @param pourcentage
	 *          Le pourcentage
	 * @param champImageMasque
	 *          Le masque de transparence (optionnel)
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dModifieTeinte(WDObjet champImage, int pourcentage, WDObjet champImageMasque)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[5]));
		WDImage champMasque = null;

		if(champImageMasque != null)
		{
			champMasque = getChampImage(champImageMasque, WDMSG.getMessage(chaines[5]));
		}

		try
		{
			champ.setTeinte(pourcentage, champMasque);
		}
		catch(Exception e)
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	/**
	 * Modifie la teinte de l'image.
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @param pourcentage
	 *          Le pourcentage
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dModifieTeinte(WDObjet champImage, int pourcentage)
	{
		return dModifieTeinte(champImage, pourcentage, null);
	}

	/**
	 * Modifie la teinte, la saturation et la luminosité de l'image, avec un
	 * masque optionnel.
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @param pourcentageTeinte
	 *          Le pourcentage de teinte.
	 * @param pourcentageSaturation
	 *          Le pourcentage de saturation 
	 * @param pourcentageLuminosite
	 *          Le pourcentage de  luminosité
	 * @param champImageMasque
	 *          Le masque de transparence (optionnel)
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dModifieTSL(WDObjet champImage, int pourcentageTeinte, int pourcentageSaturation, int pourcentageLuminosite, WDObjet champImageMasque)
	{
		WDImage champ = getChampImage(champImage, WDMSG.getMessage(chaines[21]));
		WDImage champMasque = null;

		if(champImageMasque != null)
		{
			champMasque = getChampImage(champImageMasque, WDMSG.getMessage(chaines[21]));
		}

		try
		{
			champ.setTSL(pourcentageTeinte, pourcentageSaturation, pourcentageLuminosite, champMasque);
		}
		catch(Exception e)
		{
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}


	/**
	 * Modifie la teinte, la saturation et la luminosité de l'image.
	 * 
	 * @param champImage
	 *          Le champ image concerné
	 * @param pourcentageTeinte
	 *          Le pourcentage de teinte.
	 * @param pourcentageSaturation
	 *          Le pourcentage de saturation 
	 * @param pourcentageLuminosite
	 *          Le pourcentage de  luminosité
	 * @return {@linkplain WDBooleen#vrai} ou {@linkplain WDBooleen#faux} (cf.
	 *         {@linkplain WDBooleen}).
	 */
	public static WDBooleen dModifieTSL(WDObjet champImage, int pourcentageTeinte, int pourcentageSaturation, int pourcentageLuminosite)
	{
		return dModifieTSL(champImage, pourcentageTeinte, pourcentageSaturation, pourcentageLuminosite, null);
	}

	/**
	 * Change le mode de dessin (7, 13 ou 256) du dessin en cours.
	 */
	public static void dChangeMode(int typeDeDessin)
	{
		if(dessinCourant != null)
		{
			switch(typeDeDessin)
			{
				case 7:
					dessinCourant.setXorMode(true);
					break;
				case 13:
					dessinCourant.setXorMode(false);
					dessinCourant.setAntialias(false);
					break;
				case 256:
					dessinCourant.setAntialias(true);
					break;
			}
		}
	}

	/**
	 * Remplit une zone avec une certaine couleur.
	 */
	public static void dRemplissage(int x, int y, int couleurBordure, int couleurRemplissage)
	{
		if(dessinCourant != null)
		{
			if(couleurBordure != valeurAbsente)
			{
				if(couleurBordure == -1)
				{
					return;
				}
				else
				{
					dessinCourant.fillPixel(x, y, ColorUtils.toRGB(couleurBordure));
				}
			}
			else
			{
				dessinCourant.fillPixel(x, y, -1);
			}
		}
	}

	/**
	 * Remplit une zone avec une certaine couleur.
	 */
	public static void dRemplissage(int x, int y, int couleurBordure)
	{
		dRemplissage(x, y, couleurBordure, -1);
	}

	/**
	 * Remplit une zone avec une certaine couleur.
	 */
	public static void dRemplissage(int x, int y)
	{
		dRemplissage(x, y, -1, -1);
	}

	/**
	 * Copie (opération 10) ou fusionne (opération -1) l'image d'un champ Image
	 * dans un autre champ Image.
	 */
	public static WDBooleen dCopieImage(WDObjet sourceObject,WDObjet targetObject,int operation,int sourceX,int sourceY,int width,int height,
			int targetX,int targetY,int targetWidth,int targetHeight)
	{
		boolean success = false;
		
		WDImage source = getChampImage(sourceObject, WDMSG.getMessage(chaines[28]));
		WDImage target = getChampImage(targetObject, WDMSG.getMessage(chaines[28]));
		
		switch (operation) {
		case 10:
			target.copierImage(source,sourceX,sourceY,height,width,targetX,targetY,targetHeight,targetWidth);
			success = true;
			break;

		case -1:
			target.fusionnerImage(source._getImage(),targetX,targetY,targetHeight,targetWidth);
			success = true;
			break;
			
		default:
			break;
		}
		
		return new WDBooleen(success);
	}

	public static WDBooleen dCopieImage(WDObjet sourceObject,WDObjet targetObject,int operation,int sourceX,int sourceY,int width,int height,
			int targetX,int targetY,int targetWidth)
	{
		return dCopieImage(sourceObject,targetObject,operation,sourceX,sourceY,width,height,targetX,targetY,targetWidth,-1);
	}
	
	public static WDBooleen dCopieImage(WDObjet sourceObject,WDObjet targetObject,int operation,int sourceX,int sourceY,int width,int height,
			int targetX,int targetY)
	{
		return dCopieImage(sourceObject,targetObject,operation,sourceX,sourceY,width,height,targetX,targetY,-1,-1);
	}

	public static WDBooleen dCopieImage(WDObjet sourceObject,WDObjet targetObject,int operation,int sourceX,int sourceY,int width,int height,
			int targetX)
	{
		return dCopieImage(sourceObject,targetObject,operation,sourceX,sourceY,width,height,targetX,-1,-1,-1);
	}
	
	public static WDBooleen dCopieImage(WDObjet sourceObject,WDObjet targetObject,int operation,int sourceX,int sourceY,int width,int height)
	{
		return dCopieImage(sourceObject,targetObject,operation,sourceX,sourceY,width,height,-1,-1,-1,-1);
	}

	public static WDBooleen dCopieImage(WDObjet sourceObject,WDObjet targetObject,int operation,int sourceX,int sourceY,int width)
	{
		return dCopieImage(sourceObject,targetObject,operation,sourceX,sourceY,width,-1,-1,-1,-1,-1);
	}

	public static WDBooleen dCopieImage(WDObjet sourceObject,WDObjet targetObject,int operation,int sourceX,int sourceY)
	{
		return dCopieImage(sourceObject,targetObject,operation,sourceX,sourceY,-1,-1,-1,-1,-1,-1);
	}

	public static WDBooleen dCopieImage(WDObjet sourceObject,WDObjet targetObject,int operation,int sourceX)
	{
		return dCopieImage(sourceObject,targetObject,operation,sourceX,-1,-1,-1,-1,-1,-1,-1);
	}

	public static WDBooleen dCopieImage(WDObjet sourceObject,WDObjet targetObject,int operation)
	{
		return dCopieImage(sourceObject,targetObject,operation,-1,-1,-1,-1,-1,-1,-1,-1);

	}
	public static WDBooleen dCopieImage(WDObjet sourceObject,WDObjet targetObject)
	{
		return dCopieImage(sourceObject,targetObject, 10,-1,-1,-1,-1,-1,-1,-1,-1);
	}

	public static void flecheDebut(WDObjet objet, int posX, int posY)
	{
		WDForme champForme = getChampForme(objet, WDMSG.getMessage(chaines[25]));
		try
		{
			champForme.setPositionDepartFleche(posX, posY);
		}
		catch(WDException excep)
		{
			WDAPIJava.raiseFunctionError(excep.getMessage(), excep.getMessageDetail(), WDMSG
					.getMessage(chaines[25])); //$NON-NLS-1$
		}
	}

	public static void flecheFin(WDObjet objet, int posX, int posY)
	{
		WDForme champForme = getChampForme(objet, WDMSG.getMessage(chaines[14]));
		try
		{
			champForme.setPositionArriveeFleche(posX, posY);
		}
		catch(WDException excep)
		{
			WDAPIJava.raiseFunctionError(excep.getMessage(), excep.getMessageDetail(), WDMSG
					.getMessage(chaines[14])); //$NON-NLS-1$
		}
	}

	/**
	 * Retourne le champ image associé au champ ou au nom passé en paramètre.
	 * 
	 * @param champ
	 *          le champ ou le nom du champ utilisé.
	 * @param nomChamp
	 *          le nom utilisé pour l'affichage des erreurs.
	 * @return null ou le champ de l'image concernée.
	 */
	private static WDImage getChampImage(WDObjet champ, String nomChamp)
	{
		WDImage champ_retour = null;
		if(champ == null)
		{
			champ = new WDChaine(""); //$NON-NLS-1$
		}
		if(champ.isChaine())
		{
			WDChaine s = (WDChaine) champ;
			if(s.getString().equals("")) //$NON-NLS-1$
			{
				champ = WDAppelContexte.getContexte().getObjetEnCours();
			}
			else
			{
				champ = WDObjetLocator.rechercherChampImage(s.getString());
			}

			if(champ == null)
			{
				WDAPIJava.raiseError(WDMSG.getMessage(chaines[18], nomChamp) + "\n" + WDMSG.getMessage(chaines[17], "")
						+ "\n" + WDMSG.getMessage(chaines[16], s.getString()));
			}
		}

		if(champ.isChampImage())
		{
			champ_retour = (WDImage) champ;
		}
		else
		{
			if(champ.isObjetAPCode())
			{
				WDAPIJava.raiseError(WDMSG.getMessage(chaines[18], nomChamp) + "\n"
						+ WDMSG.getMessage(chaines[20], champ.getNom().getString(), WDMSG.getLabel(chaines[15]))); //$NON-NLS-1$

			}
			else
			{
				WDAPIJava.raiseError(WDMSG.getMessage(chaines[18], nomChamp) + "\n"
						+ WDMSG.getMessage(chaines[19], champ.getNom().getString(), WDMSG.getLabel(chaines[15]), champ.getNomType())); //$NON-NLS-1$
			}
		}
		return champ_retour;
	}

	/**
	 * Retourne le champ Forme associé au champ ou au nom passé en paramètre.
	 * 
	 * @param champ
	 *          le champ ou le nom du champ utilisé.
	 * @param nomChamp
	 *          le nom utilisé pour l'affichage des erreurs.
	 * @return null ou le champ Forme concerné.
	 */
	private static WDForme getChampForme(WDObjet champ, String nomChamp)
	{
		WDForme champ_retour = null;
		if(champ == null)
		{
			champ = new WDChaine(""); //$NON-NLS-1$
		}
		if(champ.isChaine())
		{
			WDChaine s = (WDChaine) champ;
			if(s.getString().equals("")) //$NON-NLS-1$
			{
				champ = WDAppelContexte.getContexte().getObjetEnCours();
			}
			else
			{
				champ = WDObjetLocator.rechercherChampForme(s.getString());
			}

			if(champ == null)
			{
				WDAPIJava.raiseError(WDMSG.getMessage(chaines[18], nomChamp) + "\n" + WDMSG.getMessage(chaines[17], "")
						+ "\n" + WDMSG.getMessage(chaines[16], s.getString()));
			}
		}

		if(champ.isForme())
		{
			champ_retour = (WDForme) champ;
		}
		else
		{
			if(champ.isObjetAPCode())
			{
				WDAPIJava.raiseError(WDMSG.getMessage(chaines[18], nomChamp) + "\n"
						+ WDMSG.getMessage(chaines[20], champ.getNom().getString(), WDMSG.getLabel(chaines[34]))); //$NON-NLS-1$
			}
			else
			{
				WDAPIJava.raiseError(WDMSG.getMessage(chaines[18], nomChamp) + "\n"
						+ WDMSG.getMessage(chaines[19], champ.getNom().getString(), WDMSG.getLabel(chaines[34]), champ.getNomType())); //$NON-NLS-1$
			}
		}
		return champ_retour;
		
	}
	
	private static char[] versCaracteres(String str) {
final int offsetMagic = 0x37;
char[] result = str.toCharArray();
if (result.length < 2) { result[0] = (char)(result[0] ^ offsetMagic); }
return result;
}

private static String dechiffrer(char[] th) {
final int keys[] = {123,27,118,87,55};
int i=0, len=th.length;
while (i<len) {
	th[i] = (char)(th[i] ^ keys[i++%keys.length]);
}
return new String(th).intern();
}



private static String chaines[] = {
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres("")),
dechiffrer(versCaracteres(""))
};

}
