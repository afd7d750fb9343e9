package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDLabel;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleUtil;
import fr.pcsoft.wdjava.framework.ihm.cadre.CadreComposant;
import fr.pcsoft.wdjava.framework.ihm.cadre.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.outils.CouleurUtil;
import fr.pcsoft.wdjava.framework.ihm.outils.ImageUtils;
import fr.pcsoft.wdjava.framework.ihm.style.police.PoliceTexte;
import fr.pcsoft.wdjava.framework.ihm.texte.ComposantTexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.conversion.ChaineUtil;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.border.Border;

public class WDLibelle extends ControleBase implements IWDLabel
{
	private static final String chaineVide;
	private ComposantTexte champTexte;
	private String valeurLibelle = ""; // Le contenu du controle dans sa forme non formatée et non ellipsée
	private String valeurAffichee = ""; // Le contenu du controle dans sa forme réellement affichée (formatée et eventuellement ellipsée)
	private String valeurInitiale = null;
	private boolean animationInitiale = false; //la propriété d'animation initiale (c'est le vrai état initial)
	private boolean animationActive = false; // l'état actuel de l'animation
	private int dureeAnimation = 300;
	private int codeCouleurClignotement = -1;
	private Color couleurClignotement;
	private Color couleurTexte;
	private int pixelsAnimation = 3;
	private int sensDefilement = 1;
	private Animateur animateur;
	private int typeAnimation = 2;
	private Point positionInitiale = new Point(0, 0);
	private int modeCadre = 3;
	private int cadrageHorizontal = 0;
	private int cadrageVertical = 0;
	private int ellipse = 0;

	/**
	 * Constructeur interne instancié à partir du code généré.<br>
	 */
	public WDLibelle()
	{
		super();
		champTexte = new ChampTexte(this);
		champTexte.setFocusable(false);
		champTexte.setEditable(false);

		panneau.setOpaque(false); // Par défaut transparent
		panneau.setLayout(null);

		champTexte.setOpaque(false); // Le champ est transparent par défaut
		panneau.add(champTexte);
		animateur =	new Animateur(this);
		couleurTexte=champTexte.getForeground();
		couleurClignotement=new Color(255, 0, 255, 0);
		champTexte.setMargin(new Insets(0,2,0,0));
	}

	/**
	 * Interne--> pour la construction de la fenêtre.<br>
	 */
	@Override
	protected PanneauBase creerPanel()
	{
		return new PanneauLibelle(this);
	}

	/**
	 * Libère les références tenues par le contrôle.
	 */
	@Override
	public void free()
	{
		super.free();
		champTexte = null;
		valeurLibelle = null;
		valeurAffichee = null;
		valeurInitiale = null;
		couleurClignotement = null;
		couleurTexte = null;
		positionInitiale = null;
	}

	/**
	 * Composant principal du contrôle.<br>
	 * 
	 * @return le composant principal.
	 */
	public javax.swing.JComponent getCompPrincipal()
	{
		return champTexte;
	}

	/**
	 * Composant conteneur du composant (en principe le champ de saisie).<br>
	 * 
	 * @return le composant conteneur.
	 */
	public javax.swing.JComponent getCompConteneur()
	{
		return champTexte;
	}

	/**
	 * Définit la valeur
	 * 
	 * @param pTexte
	 */
	public void setValeur(String pTexte)
	{
		if (valeurInitiale == null)
		{
			valeurInitiale = pTexte;
		}
		valeurLibelle = pTexte;

		if (ellipse!=0)
		{
			valeurAffichee = formaterValeur(valeurLibelle);
			_appliquerEllipse(valeurAffichee);
			if (ConfigurationWD.modeWX16)
			{
				valeurAffichee = valeurLibelle;
				champTexte.setText(valeurAffichee);
			}
		}
		else
		{
			valeurAffichee = valeurLibelle;
			champTexte.setText(valeurAffichee);
		}
		if (isFenetreCree())
		{
			positionnerTexte();
		}
	}
	
	/**
	 * Formate le texte pour l'affichage dans le libellé.
	 * 
	 * @param texte
	 * @return le texte formaté
	 */
	private final String formaterValeur(final String texte)
	{
		final StringBuffer sb=new StringBuffer(texte.length());
		ChaineUtil.convertir(texte,sb);
		if (ellipse!=0)
		{
			return ChaineUtil.formaterPourEllipse(sb.toString());
		}
		else
		{
			return sb.toString();
		}
	}
	
	/**
	 * Définition de la valeur du contrôle depuis un WDObjet.<br>
	 * 
	 * @param pObjet
	 *            Objet contenant la nouvelle valeur du contrôle.
	 */
	public void setValeur(WDObjet pObjet)
	{
		if(pObjet==null)
			pObjet = new WDChaine("");
		setValeur(pObjet.getString());
	}

	/**
	 * Retourne la valeur.
	 * 
	 * @return le WDObjet dans lequel est stockée la valeur.
	 */
	public WDObjet getValeur()
	{
		return getLibelle();
	}

	/**
	 * Retourne le nom du type de controle, notament utilisé par les messages d'erreurs.<br>
	 * 
	 * @return Nom du type du contrôle.
	 */
	public String getNomType()
	{
		return WDMSG.getTexte(MESSAGE_WD[3]);
	}

	/**
	 * Interne. Indique que ce contrôle est un libellé.<br>
	 * 
	 * @return true.
	 */
	public boolean isLibelle()
	{
		return true;
	}

	/**
	 * Interne. Détermine si le contrôle est navigable au clavier.<br>
	 * 
	 * @param pTestVisible
	 *            Indique si le contrôle doit aussi être visible pour être navigable.
	 * @return true si navigable.
	 */
	public boolean estNavigable(boolean pTestVisible)
	{
		return false;
	}

	/**
	 * Retourne la propriété libellé.<br>
	 */
	public WDChaine getLibelle()
	{
		return new WDChaine(valeurLibelle);
	}
	/**
	 * Propriété numéro de tabulation : non disponible sur un libellé.<br>
	 */
	public WDEntier getNumTab()
	{
		erreurAppelPropriete(WDMSG.getNomPropriete(MESSAGE_WD[9]));
		return null;
	}

	/**
	 * Propriété numéro de tabulation : non disponible sur un libellé.<br>
	 */
	public void setNumTab(int pNumTab)
	{
		erreurAppelPropriete(WDMSG.getNomPropriete(MESSAGE_WD[9]));
	}
	/**
	 * Fixe la propriété libellé.<br>
	 */
	public void setLibelle(String pTexte)
	{
		setValeur(pTexte);
	}

	/**
	 * Fixe la propriété cadrage horizontal.<br>
	 */
	public void setCadrageHorizontal(int pCadrage)
	{
		final boolean lWX16 = ConfigurationWD.modeWX16;
		switch (pCadrage)
		{
			case 1 :
				break;
			case 2 :
				champTexte.alignerDroite();
				cadrageHorizontal = pCadrage;
				positionInitiale = champTexte.getLocation();
				return;
			default :
				champTexte.alignerGauche();
				cadrageHorizontal = pCadrage;
				if (lWX16)
				{
					break;
				}
				positionInitiale = champTexte.getLocation();
				return;
		}
		champTexte.alignerCentre();
		cadrageHorizontal = pCadrage;
		if (!lWX16)
		{
			positionInitiale = champTexte.getLocation();
			return;
		}
		champTexte.alignerDroite();
		cadrageHorizontal = pCadrage;
		positionInitiale = champTexte.getLocation();
 	}	
	/**
	 * Fixe la propriété cadrage vertical.<br>
	 */
	public void setCadrageVertical(int pCadrage)
	{
		switch (pCadrage)
		{
			case 0 :
			case 1 :
			case 2 :
				cadrageVertical = pCadrage;
		    if(ConfigurationWD.modeWX16)
			  cadrageVertical=0;
				break;
			default :
				cadrageVertical = 0;
				break;
		}
		if (isFenetreCree())
		{
			positionnerTexte();
		}
	}

	/**
	 * Routine interne pour le positionnement du texte dans le libellé en fonction du cadrage vertical
	 */
	private void positionnerTexte() {
		final boolean lWX16 = ConfigurationWD.modeWX16;
		int posy = 0;
		switch (cadrageVertical)
		{
			default :
				//haut
				posy = 0;
				if ((modeCadre == 3)
						&& (insetsBordure != null))
				{
					posy = posy + insetsBordure.top;
					if (!lWX16)
					{
						break;
					}
				}
				else
				{
					break;
				}
				// enchaîne sur le cas suivant
			case 1 :
				//centre
				posy = (panneau.getHeight() - (int)champTexte.getPreferredSize().getHeight()) / 2;
				if (!lWX16)
				{
					break;
				}
				// enchaîne sur le cas suivant
			case 2 :
				//bas
				posy = panneau.getHeight() - (int)champTexte.getPreferredSize().getHeight();
				if ((modeCadre == 3)
						&& (insetsBordure != null))
				{
					posy = posy - insetsBordure.top;
				}
				break;
		}
		
		if (posy != positionInitiale.y)
		{
			champTexte.setLocation(champTexte.getX(), posy);
		}
		positionInitiale.x = champTexte.getX();
		positionInitiale.y = champTexte.getY();
	}
	
	@Override
	public void setTailleChamp(int pLargeur, int pHauteur) {
		super.setTailleChamp(pLargeur,pHauteur);
		_appliquerEllipse(valeurAffichee);
		if (isFenetreCree())
			positionnerTexte();
	}

	/**
	 * Retourne la propriété cadrage horizontal.<br>
	 */
	public WDEntier getCadrageHorizontal()
	{
		return new WDEntier(cadrageHorizontal);
	}
	/**
	 * Fixe la propriété bulle.<br>
	 */
	public void setBulle(String pTexte)
	{
		super.setBulle(pTexte);
		BulleUtil.appliquerBulle(champTexte, pTexte);
	}
	/**
	 * Propriété clic droit : non disponible sur un libellé.<br>
	 */
	public WDChaine getClicDroit()
	{
		erreurAppelPropriete(WDMSG.getNomPropriete(MESSAGE_WD[2]));
		return null;
	}

	/**
	 * Propriété clic droit : non disponible sur un libellé.<br>
	 */
	public void setClicDroit(String pTexte)
	{
		erreurAppelPropriete(WDMSG.getNomPropriete(MESSAGE_WD[2]));
	}

	/**
	 * Propriété clic droit : non disponible sur un libellé.<br>
	 */
	public void setClicDroit(WDObjet pTexte)
	{
		erreurAppelPropriete(WDMSG.getNomPropriete(MESSAGE_WD[2]));
	}
	/**
	 * Propriété menu contextuel : non disponible sur un libellé.<br>
	 */
	public void setMenuContextuel()
	{
		WDAPIJava.raiseError(WDMSG.formater(MESSAGE_WD[0], WDMSG.getNomPropriete(MESSAGE_WD[1]), getNom()
				.getString(), getNomType()));
	}
	/**
	 * Propriété menu contextuel : non disponible sur un libellé.<br>
	 */
	public WDChaine getMenuContextuel()
	{
		WDAPIJava.raiseError(WDMSG.formater(MESSAGE_WD[0], WDMSG.getNomPropriete(MESSAGE_WD[1]), getNom()
				.getString(), getNomType()));
		return null;
	}
	/**
	 * Interne.<br>
	 * Permet de définir la visibilité du libellé d'un contrôle.
	 * 
	 * @param pPresenceLibelle
	 *            true si à visible, false si doit être caché.
	 */
	@Override
	protected void setPresenceLibelle(boolean pPresenceLibelle)
	{
		super.setPresenceLibelle(pPresenceLibelle);
		champTexte.setVisible(pPresenceLibelle);
	}

	/**
	 * Fixe la propriété animation.<br>
	 */
	public void setAnimation(boolean pAnimation)
	{
		animationActive = pAnimation;
		if (animationActive)
		{
			demarrerAnimation();
			if (!ConfigurationWD.modeWX16)
				return;
		}
		arreterAnimation();
	}

	/**
	 * Retourne la propriété animation.<br>
	 */
	public WDBooleen getAnimation()
	{
		return new WDBooleen(animationActive);
	}
	/**
	 * Fixe la propriété animation initiale.<br>
	 */
	public void setAnimationInitiale(boolean pActif)
	{
		if(isFenetreCree())
			WDAPIJava.raiseError(WDMSG.formater(MESSAGE_WD[11], WDMSG.getNomPropriete(MESSAGE_WD[10])));
		animationInitiale=pActif;
		setAnimation(animationInitiale);
	}

	/**
	 * Retourne la propriété animation initiale.<br>
	 */
	public WDBooleen getAnimationInitiale()
	{
		return new WDBooleen(animationInitiale);
	}
	
	@Override
	public void setCouleur(int pCouleur)
	{
		super.setCouleur(pCouleur);
		couleurTexte = CouleurUtil.versCouleur(pCouleur);
	}
	
	/**
	 * Applique une couleur de fond sur le controle<br>
	 * Le panneau du controle devient opaque.
	 */
	protected void appliquerCouleurFond(Color pCouleur)
	{
		panneau.setOpaque(true);
		panneau.setBackground(pCouleur);
	}


	/**
	 * Met le controle en mode transparent<br>
	 */
	protected void appliquerCouleurFondTransparent()
	{
		panneau.setOpaque(false);
	}

	/**
	 * Applique un état sur le controle.<br>
	 * 
	 * @param pEtat
	 *            Etat du controle
	 * @see ControleBase#setEtat(int)
	 */
	public void setEtat(int pEtat)
	{
		final boolean versionWX16 = ConfigurationWD.modeWX16;
		super.setEtat(pEtat);
		switch (pEtat)
		{
			case 0 :
				etat = pEtat;
				champTexte.setEnabled(true);
				champTexte.setForeground(couleurTexte);
				if (versionWX16)
				{
					break;
				}
				return;
			case 1 :
				etat = pEtat;
				return;
			case 4 :
				break;
			default :
				return;
		}
		etat = pEtat;
		champTexte.setEnabled(false);
		champTexte.setForeground(SystemColor.textInactiveText);
		if (!versionWX16)
		{
			return;
		}
		etat = pEtat;
	}
	
	/**
	 * Utilisation des propriétés Ellipse<br>
	 * Fixe la propriété ellipse.<br>
	 */
	public void setEllipse(int pEllipse)
	{
		if(ellipse!=pEllipse)
		{
			switch (pEllipse)
			{
				case 16384 :
				case 32768 :
					ellipse = pEllipse;
					valeurAffichee = formaterValeur(valeurLibelle);
					_appliquerEllipse(valeurAffichee);
					if (ellipse!=0 && isFenetreCree())
					{
						positionnerTexte();
						if(ConfigurationWD.modeWX16)
							break;
					}
					return;
				default :
					break;
			}
			ellipse = 0;
			valeurAffichee = valeurLibelle;
			champTexte.setText(valeurAffichee);
		}
	}
	/**
	 * Retourne la propriété ellipse.<br>
	 */
	public WDEntier getEllipse()
	{
		return new WDEntier(ellipse);
	}

	protected void _appliquerEllipse(String pValeur)
	{
		if (ellipse!=0) 
			ImageUtils.appliquerEllipse(champTexte,valeurAffichee,ellipse);
	}

	/**
	 * Réinitialise les paramètres de l'animation.
	 */
	public void razParamAnimation()
	{
		if (typeAnimation == 1)
		{
			champTexte.setLocation(positionInitiale);
			champTexte.setForeground(couleurTexte);
			setDureeAnimation(50);
			setSensDefilement(1);
			setNbPixelAnimation(3);
			if (!ConfigurationWD.modeWX16)
			{
				return;
			}
		}
		champTexte.setLocation(positionInitiale);
		setDureeAnimation(300);
		setCouleurClignotement(-1);
	}

	/**
	 * Demarre l'animation du controle
	 */
	public void demarrerAnimation()
	{
		champTexte.setSize(panneau.getWidth(),panneau.getHeight());
		animateur.demarrer();
	}

	/**
	 * Arrete l'animation du controle
	 */
	public void arreterAnimation()
	{
		champTexte.setLocation(positionInitiale);
		champTexte.setForeground(couleurTexte);
		champTexte.setSize(panneau.getWidth(),panneau.getHeight());
		animateur.arreter();
	}

	/**
	 * Fixe les parametres de l'animation.
	 * 
	 * @param pParametre
	 *            Libellé du parametre à modifier
	 * @param pValeur
	 *            Nouvelle valeur du paramètre
	 */
	public void setParametreAnimation(String pParametre, int pValeur)
	{
		final boolean lWX16 = ConfigurationWD.modeWX16;
		if (pParametre.compareToIgnoreCase(MESSAGE_WD[7]) == 0)
		{
			setDureeAnimation(pValeur);
			if (!lWX16)
			{
				return;
			}
		}
		if (pParametre.compareToIgnoreCase(MESSAGE_WD[6]) == 0)
		{
			setCouleurClignotement(pValeur);
			if (!lWX16)
			{
				return;
			}
		}
		if (pParametre.compareToIgnoreCase(MESSAGE_WD[4]) == 0)
		{
			setNbPixelAnimation(pValeur);
			if (!lWX16)
			{
				return;
			}
		}
		if (pParametre.compareToIgnoreCase(MESSAGE_WD[5]) == 0)
		{
			setSensDefilement(pValeur);
		}
	}

	/**
	 * Retourne un parametre de l'animation.
	 * 
	 * @param pParametre
	 *            Libellé du parametre à lire
	 * @return Valeur du paramètre
	 */
	public int getParametreAnimation(String pParametre)
	{
		if (pParametre.compareToIgnoreCase(MESSAGE_WD[7]) == 0)
		{
			return getDureeAnimation();
		}
		else if (pParametre.compareToIgnoreCase(MESSAGE_WD[6]) == 0)
		{
			return getCouleurClignotement();
		}
		else if (pParametre.compareToIgnoreCase(MESSAGE_WD[4]) == 0)
		{
			return getNbPixelAnimation();
		}
		else if (pParametre.compareToIgnoreCase(MESSAGE_WD[5]) == 0)
		{
			return getSensDefilement();
		}
		else
		{
			GestionErreur.declencherErreur(WDMSG.getMessageErreur(MESSAGE_WD[8]));
		}
		return 0;
	}

	/**
	 * @param pDuree
	 *            durée en ms
	 */
	public void setDureeAnimation(int pDuree)
	{
		dureeAnimation = pDuree;
	}

	/**
	 * @return durée en ms
	 */
	public int getDureeAnimation()
	{
		return dureeAnimation;
	}

	/**
	 * @param pCodeCouleur
	 *            Couleur Windev de l'animation clignotante
	 */
	public void setCouleurClignotement(int pCodeCouleur)
	{
		codeCouleurClignotement = pCodeCouleur;
		couleurClignotement = CouleurUtil.versCouleur(pCodeCouleur);
	}

	/**
	 * @return Couleur Windev de l'animation clignotante
	 */
	public int getCouleurClignotement()
	{
		return codeCouleurClignotement;
	}

	/**
	 * @param pNbPixel
	 *            Pixel de déplacement pour l'animation
	 */
	public void setNbPixelAnimation(int pNbPixel)
	{
		pixelsAnimation = pNbPixel;
	}

	/**
	 * @return Pixel de déplacement pour l'animation
	 */
	public int getNbPixelAnimation()
	{
		return pixelsAnimation;
	}

	/**
	 * @param pEnum
	 *            Sens du défilement (droite_a_gauche,gauche_a_droite..)
	 */
	public void setSensDefilement(int pEnum)
	{
		// Le champ reprend toute la taille du panneau et sa position initiale
		champTexte.setSize(panneau.getWidth(), panneau.getHeight());
		champTexte.setLocation(positionInitiale);
		sensDefilement = pEnum;
	}

	/**
	 * @return Sens du défilement (droite_a_gauche,gauche_a_droite..)
	 */
	public int getSensDefilement()
	{
		return sensDefilement;
	}

	/**
	 * @param pEnum
	 *            Type d'animation (animation / défilement)
	 */
	public void setTypeAnimation(int pEnum)
	{
		if (pEnum == 2 || pEnum == 1)
		{
			typeAnimation = pEnum;
			if (isFenetreCree())
			{
				arreterAnimation();
				razParamAnimation();

				if (animationActive)
				{
					demarrerAnimation();
				}
			}
		}
	}
	/**
	 * Restaure la valeur initiale du libellé, si elle est connue.<br>
	 * 
	 * @param pCtrlForcer
	 *            Non utilisé par le libellé.
	 */
	public void raz(boolean pCtrlForcer)
	{
		if(valeurInitiale != null)
			setValeur(valeurInitiale);
	}
	/**
	 * Défini les styles du libellé.
	 * 
	 * @param pCouleurPied
	 *            Couleur RVB du texte.
	 * @param pCouleurFond
	 *            Couleur RVB du fond.
	 * @param pPoliceTexte
	 *            Police du texte.
	 * @param pModeCadre
	 *            Mode du cadre.
	 */
	protected void setStyleLibelle(int pCouleurPied, int pCouleurFond,
			PoliceTexte pPoliceTexte, int pModeCadre)
	{
		setCouleur(pCouleurPied);
		setCouleurFond(pCouleurFond);
		champTexte.setFont(pPoliceTexte);
		modeCadre = pModeCadre;
		positionnerTexte();
	}
	/**
	 * Défini les caractéristiques de la bordure autour du contrôle.
	 * 
	 * @param pTypeCadre
	 *            le type de cadre.
	 * @param pCouleurFond
	 *            Couleur RVB du fond.
	 * @param pCouleurOmbre
	 *            Couleur RVB de l'ombrage (cadre 3D).
	 * @param pCouleurReflet
	 *            Couleur RVB du reflet (cadre 3D).
	 * @param pEpaisseur
	 *            Epaisseur du cadre (en nombre de pixels).
	 * @param pEpaisseurAngle
	 *            Angle des coins du cadre (en nombre de pixels de rayon de cercle).
	 */
	protected void setCadreExterieur(int pTypeCadre, int pCouleurFond,
			int pCouleurOmbre, int pCouleurReflet, int pEpaisseur, int pEpaisseurAngle)
	{
		if (pCouleurFond == -1)
		{
			panneau.setOpaque(false);
			if (ConfigurationWD.modeWX16)
			{
				panneau.setOpaque(true);
				panneau.setBackground(CouleurUtil.versCouleur(pCouleurFond));
			}
		}
		else
		{
			panneau.setOpaque(true);
			panneau.setBackground(CouleurUtil.versCouleur(pCouleurFond));
		}
		appliquerCadreExterieur(
				FabriqueCadre.creerCadre(pTypeCadre, CouleurUtil.versCouleur(pCouleurOmbre),
				CouleurUtil.versCouleur(pCouleurReflet), pEpaisseur, pEpaisseurAngle));
		if (pTypeCadre == 17
				|| pTypeCadre == 18)
		{
			panneau.setCadreRelief(true);
		}
	}
	/**
	 * Applique le cadre extérieur du contrôle.<br>
	 */
	protected void appliquerCadreExterieur(Border pCadre)
	{
		final boolean lWX16 = ConfigurationWD.modeWX16;
		CadreComposant cadre = null;
		if (pCadre != null)
		{
			cadre = new CadreComposant(champTexte, pCadre, modeCadre,
					cadrageHorizontal, cadrageVertical);
			panneau.setBorder(cadre);
			insetsBordure = cadre.getBorderInsets(panneau);
			if (modeCadre == 2)
			{
				int posx = champTexte.getX();
				int posy = champTexte.getY();
				/*
				 * le texte du libellé doit être dans le cadre : décalage de 4 px en plus de
				 * la bordure.
				 */
				if (cadrageHorizontal == 0)
				{
					posx = posx + 4 + insetsBordure.left;
				}
				if (cadrageHorizontal == 2)
				{
					posx = posx - 4 - insetsBordure.right;
				}
				champTexte.setLocation(posx, posy);
				if (!lWX16)
				{
					return;
				}
			}
			if (modeCadre == 3)
			{
				int posx = champTexte.getX();
				int posy = champTexte.getY();
				/*
				 * lorsque les bords du cadre ajoute un peu d'espace entre le cadre et le texte il faut le
				 * prendre en compte !!
				 */
				if (cadrageHorizontal == 0)
				{
					posx = posx + insetsBordure.left;
				}
				if (cadrageHorizontal == 2)
				{
					posx = posx - insetsBordure.right;
				}
				if (cadrageVertical == 0)
				{
					posy = posy + insetsBordure.top;
				}
				if (cadrageVertical == 2)
				{
					posy = posy - insetsBordure.bottom;
				}
				champTexte.setLocation(posx, posy);
			}
		}
	}

	public void setHorizontalAlignment(int pAlignement)
	{
		try {
			setCadrageHorizontal(pAlignement);
			
		} catch (WDException e) {
			// Erreur ignorée
		}	
	}
	
	public void setVerticalAlignment(int pAlignement)
	{
		try {
			setCadrageVertical(pAlignement);
		
		} catch (WDException e) {
			// Erreur ignorée
		}
	}
	
	public int getHorizontalAlignment()
	{
		int iRet = 0;
		
		try {
			iRet = getCadrageHorizontal().getInt();
		} catch (WDException e) {
			// Erreur ignorée
		}

		// En cas d'erreur on gère comme implicitement gauche...
		return iRet;
	}
	
	public int getVerticalAlignment()
	{
		int iRet = 1;
		
		try {
			iRet = getCadrageVertical().getInt();
		} catch (WDException e) {
			// Erreur ignorée
		}

		// En cas d'erreur on gère comme implicitement centré...
		return iRet;
	}
	
	public void setText(String pTexte)
	{
		try {
			setLibelle(pTexte);
		} catch (WDException e) {
			// Erreur ignorée
		}
	}
	
	public String getText()
	{
		String strRet = "";
		try {
			strRet = getLibelle().getString();
		} catch (WDException e) {
			// Erreur ignorée
		}

		return strRet;
	}
	
	public boolean isAnimated()
	{
		boolean bRet = false;
		try {
			bRet = getAnimation().getBoolean();
		
		} catch (WDException e) {
			// Erreur ignorée
		}

		return bRet;
	}
	
	// Accès internes utilisés par les classes d'affichage et d'animation du libellé
	
	static ComposantTexte getChampTexte(WDLibelle pLibelle)
	{
		return pLibelle.champTexte;
	}
  
	static String getValeurAffichee(WDLibelle pLibelle)
	{
		return pLibelle.valeurAffichee;
	}
  
	static int getTypeAnimation(WDLibelle pLibelle)
	{
		return pLibelle.typeAnimation;
	}
  
	static Color getCouleurTexte(WDLibelle pLibelle)
	{
		return pLibelle.couleurTexte;
	}
  
	static Color getCouleurClignotementRvb(WDLibelle pLibelle)
	{
		return pLibelle.couleurClignotement;
	}
  
	static int getSensDefilementCourant(WDLibelle pLibelle)
	{
		return pLibelle.sensDefilement;
	}
  
	static int getNbPixelCourant(WDLibelle pLibelle)
	{
		return pLibelle.pixelsAnimation;
	}
  
	static int getCadrageHorizontalValeur(WDLibelle pLibelle)
	{
		return pLibelle.cadrageHorizontal;
	}
  
	static int getDureeAnimationMs(WDLibelle pLibelle)
	{
		return pLibelle.dureeAnimation;
	}

	// Décodage des chaînes du contrôle
	private static char[] preparer(String pTexte)
	{
		char[] caracteres = pTexte.toCharArray();
		if (caracteres.length < 2)
		{
			caracteres[0] ^= 0x53;
		}
		return caracteres;
	}

	private static String decoder(char[] pCaracteres)
	{
		int longueur = pCaracteres.length;
		for (int i = 0; longueur > i; i++)
		{
			char caractere = pCaracteres[i];
			int cle;
			switch (i % 5)
			{
				case 0 :
					cle = 69;
					break;
				case 1 :
					cle = 52;
					break;
				case 2 :
					cle = 106;
					break;
				case 3 :
					cle = 13;
					break;
				default :
					cle = 83;
					break;
			}
			pCaracteres[i] = (char) (caractere ^ cle);
		}
		return new String(pCaracteres).intern();
	}

	private static String[] MESSAGE_WD;

	static
	{
		String[] messages = new String[12];
		chaineVide = decoder(preparer(""));
		messages[0] = decoder(preparer(""));
		messages[1] = decoder(preparer(""));
		messages[2] = decoder(preparer(""));
		messages[3] = decoder(preparer(""));
		messages[4] = decoder(preparer(""));
		messages[5] = decoder(preparer(""));
		messages[6] = decoder(preparer(""));
		messages[7] = decoder(preparer(""));
		messages[8] = decoder(preparer(""));
		messages[9] = decoder(preparer(""));
		messages[10] = decoder(preparer(""));
		messages[11] = decoder(preparer(""));
		MESSAGE_WD = messages;
	}

}
