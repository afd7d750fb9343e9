/*
 * Swing button control that wraps a BoutonSwing inside the inherited panneauImage and keeps the
 * label, an icon strip and a background image strip, plus separate fonts, colours and borders for
 * the rest, hover and pressed looks. Focus, enable, rollover and press changes all go through
 * majEtatBouton. It picks a frame from the background strip, where columns are states and rows are
 * animation frames, then either draws that frame or starts a Swing Timer running TacheAnimation.
 * setTypeBouton binds Enter, Escape or F1 in the window's input map. Action events are copied to
 * the registered IWDActionListener list. The string keys these steps use are built once when the
 * class loads.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.ext.ui.IWDButton;
import fr.pcsoft.wdjava.ext.ui.event.IWDActionListener;
import fr.pcsoft.wdjava.ext.ui.event.WDActionEvent;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.utils.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.utils.infochamp.InfoChamp;
import fr.pcsoft.wdjava.framework.ihm.utils.infochamp.InfoChampSimple;
import fr.pcsoft.wdjava.framework.ihm.style.police.FontCatalog;
import fr.pcsoft.wdjava.framework.ihm.style.couleur.CouleurIHM;
import fr.pcsoft.wdjava.framework.ihm.cadre.BorderFactory2;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.image.ImageUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;

public class WDBouton extends ComponentBase implements IWDButton
{
	/**
	 * Total length in milliseconds of one pass of the hover and press animation. majEtatBouton
	 * divides it by the number of frame rows, so 3 rows give a 50 ms timer tick.
	 */
	private static final int delaiSurvol=150;
	/**
	 * Total length in milliseconds of the looping animation for state 4 (focus). It is split per
	 * row the same way as delaiSurvol.
	 */
	private static final int delaiEnfonce = 2000;
	
	/**
	 * Control name compared with _getNom() in setTypeActionPredefinie. A button with this name is
	 * hidden for predefined action 34.
	 */
	private static final String nomMasquage;
	
	/**
	 * Keys filled by the static block. Entry 0 is a path suffix checked in setImageFond, entry 1 a
	 * message key for getNomType, and entries 2 to 4 the input/action map keys for F1, Enter and
	 * Escape.
	 */
	private static String[] chaines;
	
	/**
	 * Swing button that does the actual drawing and receives mouse and action events.
	 * getCompPrincipal and getCompConteneur both return it.
	 */
	protected AbstractButton bouton;
	protected WDChaine libelle=new WDChaine();
	/**
	 * Path of the icon strip as last set. An empty string means no icon, and getImage and
	 * setImageEtat read it.
	 */
	private String cheminImage="";
	private String cheminImageFond="";
	/**
	 * Background strip laid out with one column per state and one row per animation frame. When it
	 * is null, majEtatBouton draws nothing state-specific.
	 */
	private BufferedImage imageFond=null;
	/**
	 * Number of icon frames, clamped to 1..5 by setImageEtat. It decides whether setImage splits
	 * the loaded image.
	 */
	private int nbEtatsImage=1;
	/**
	 * Number of background state columns, clamped to at most 5 once set. It starts at 0 until
	 * setImageFondEtat is called.
	 */
	private int nbEtatsImageFond=0;
	/**
	 * Icon frames indexed as 0 normal, 1 pressed/selected, 2 disabled, 3 focus and 4 rollover. The
	 * array may be shorter than 5.
	 */
	protected Image[] images=null;
	
	private TacheDelai tacheDelai=null;
	private Font policeRepos=null;
	private Font policeSurvol=null;
	private Font policeEnfonce=null;
	private Color couleurRepos=null;
	private Color couleurSurvol=null;
	private Color couleurEnfonce=null;
	private Color couleurFond=null;
	private Color couleurFondSurvol=null;
	private Color couleurFondEnfonce=null;
	private Border cadreRepos=null;
	private Border cadreSurvol=null;
	private Border cadreEnfonce=null;
	/**
	 * IWDActionListener instances, created lazily on the first add. Duplicates are kept, so a
	 * listener added twice is called twice.
	 */
	private ArrayList ecouteurs=null;
	/**
	 * Swing Timer that drives the current frame animation. At most one runs, because majEtatBouton
	 * stops the old one before it starts another, and TacheAnimation reaches it through
	 * getMinuteur/setMinuteur.
	 */
	private Timer minuteur=null;
	/**
	 * Number of animation frame rows in the background strip, set by the five-argument
	 * setImageFond. A value above 1 turns on the animated branch of majEtatBouton.
	 */
	private int nbLignesImage=1;
	/**
	 * Halo sizes in pixels, never negative once setTailleHalo has run. Both are 0 when no halo is
	 * set.
	 */
	private int hauteurHalo=0;
	private int largeurHalo=0;
	
	private int typeActionPredefinie=0;
	/**
	 * Runs once at class load, before any instance exists, so every WDBouton shares the same
	 * nomMasquage and chaines values.
	 */
	static
	{
		// Déchiffrement des chaînes
		String[] valeurs=new String[5];
		nomMasquage = decoderChaine(toCharArrayXor(""));
		valeurs[0]=decoderChaine(toCharArrayXor(""));
		valeurs[1]=decoderChaine(toCharArrayXor(""));
		valeurs[2]=decoderChaine(toCharArrayXor(""));
		valeurs[3]=decoderChaine(toCharArrayXor(""));
		valeurs[4]=decoderChaine(toCharArrayXor(""));
		chaines=valeurs;
	}
	
	public WDBouton()
	{
		super();
		// BoutonSwing receives this control so that it can read the per-state styles through the
		// static accessors at the end of the class.
		bouton = new BoutonSwing(this);
		
		bouton.addActionListener(new EcouteurAction(this));
		bouton.addMouseListener(new EcouteurSouris(this));
		
		bouton.setHorizontalTextPosition(SwingConstants.CENTER);
		// Swing's own rollover icon switching is turned off here. Hover drawing is handled by
		// majIcones and majEtatBouton instead.
		bouton.setRolloverEnabled(false);
		panneauImage.add(bouton);
		bouton.setMargin(new Insets(1, 1, 1, 1));
	}
	
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();			
		// Index 3 of the icon strip is the focus frame, so it is only shown when at least four
		// frames exist. The call then redraws the background frame for the new focus state.
		if(images!=null && images.length>=4)
			bouton.setIcon(new ImageIcon(images[3]));
		majEtatBouton(false);
	}
	
	@Override
	public void perteDeFocus()
	{
		super.perteDeFocus();
		// Losing focus puts back the normal frame 0 before the background state is recomputed.
		if(images!=null && images.length>=1)
			bouton.setIcon(new ImageIcon(images[0]));
		majEtatBouton(false);
	}
	
	@Override
	public void clicSurBoutonGauche()
	{
		// A click cancels any pending countdown started by setDelai, so the timed task does not
		// fire after a manual click.
		if(tacheDelai!=null)
			tacheDelai.cancel();
		super.clicSurBoutonGauche();
	}
	
	@Override
	public JComponent getCompPrincipal()
	{
		return bouton;
	}
	
	@Override
	public JComponent getCompConteneur()
	{
		return bouton;
	}
	
	@Override
	public void setValeur(String valeur)
	{
		// The raw value, still holding its mnemonic marker, is kept in libelle. getValeur and
		// getText therefore return what was passed in, not the text shown on screen.
		libelle.setValeur(valeur);
		StringBuffer sb=new StringBuffer();
		// sb receives the label with the marker removed, and pos is the index of the mnemonic
		// letter in that text, or -1 when there is none.
		int pos=StringUtils.extraireLettreAppel(valeur, sb);
		String chaine=sb.toString();
		// Positionnement de la lettre d'appel.
		if(pos!=-1)
		{
			enregistrerLettreAppel(chaine.charAt(pos));
		}
		if(presenceLibelle)
		{
			bouton.setText(chaine);
			// Swing treats index -1 as no underlined mnemonic, so a label without a marker clears
			// any earlier underline.
			bouton.setDisplayedMnemonicIndex(pos);
		}
		if(m_bLettreAppel)
			setLettreAppel(0xFFFF);
	}
	
	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getString());
	}
	
	@Override
	public WDObjet getValeur()
	{
		return libelle;
	}
	
	@Override
	public boolean isBouton()
	{
		return true;
	}
	
	@Override
	public String getNomType()
	{
		return WDMSG.getLibelle(chaines[1]);
	}
	

	public WDChaine getLibelle() 
	{
		return libelle;
	}
	
	public void setLibelle(String valeur)
	{
		setValeur(valeur);
	}
	
	@Override
	public void setBulle(String valeur)
	{
		super.setBulle(valeur);
		ToolTips.setToolTip(bouton, valeur);
	}
	
	@Override
	public void setEtat(int etat)
	{
		super.setEtat(etat);
		
		// Only states 0, 1 and 4 change the Swing button here. State 1 stays enabled but
		// majEtatBouton draws the normal frame for it. Any other value is only passed to the
		// superclass.
		switch(etat)
		{
			case 0 :
			case 1 :
				this.etat=etat;
				bouton.setEnabled(true);
				majEtatBouton(false);
				break;
			case 4 :
				this.etat=etat;
				bouton.setEnabled(false);
				majEtatBouton(false);
				break;
		}
		
	}
	
	@Override
	protected void setPresenceLibelle(boolean presence)
	{
		super.setPresenceLibelle(presence);
		if(!presence)
			bouton.setText("");
	}
	
	@Override
	protected void appliquerCouleur(int couleur)
	{
		CouleurIHM c=ColorFactory.creerCouleur(couleur);
		couleurEnfonce=c;
		couleurRepos=c;
		couleurSurvol=c;
	}
	
	@Override
	protected void appliquerCouleurFond(Color couleur)
	{
		bouton.setBackground(couleur);
		this.couleurFond=couleur;
		this.couleurFondSurvol=couleur;
		this.couleurFondEnfonce=couleur;
	}
	
	@Override
	protected void appliquerCouleurFondTransparent()
	{
	}
	
	public void setEnfonce(boolean enfonce) {}
	public WDBooleen getEnfonce() {return new WDBooleen(false);}
	
	protected void setTypeBouton(int typeBouton)
	{
		// WHEN_IN_FOCUSED_WINDOW makes the key work anywhere in the window, even when this button
		// does not own focus.
		InputMap im = bouton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap am = bouton.getActionMap();
		
		switch(typeBouton)
		{
			case 1:
				// Type 1 binds Enter to ActionEntree through the key in chaines[3].
				im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),chaines[3]);
				ActionEntree actionEntree=new ActionEntree(this);
				am.put(chaines[3], actionEntree);
				break;
			case 2:
				// Types 2 to 4 keep a mouse click from taking the keyboard focus.
				bouton.setRequestFocusEnabled(false);
				break;
			case 3:
				bouton.setRequestFocusEnabled(false);
				((WDFenetre)fenetre).setBoutonAbandon(this);
				im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),chaines[4]);
				ActionEchap actionEchap=new ActionEchap(this);
				am.put(chaines[4], actionEchap);
				break;
			case 4:
				bouton.setRequestFocusEnabled(false);
				im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),chaines[2]);
				ActionAide actionF1=new ActionAide(this);
				am.put(chaines[2], actionF1);
				break;
		}
	}
	
	protected void setTypeActionPredefinie(int valeur)
	{
		// The value is stored before the checks. For action 35 the window registration is skipped
		// when fenetre is still null.
		typeActionPredefinie=valeur;
		// Le bouton portant le nom réservé est masqué pour l'action prédéfinie 34
		if(typeActionPredefinie==34
		   		&& _getNom().equals(nomMasquage))
		{
			setVisible(false);
		}
		else if(typeActionPredefinie==35 && fenetre!=null)
		{
			((WDFenetre)fenetre).setBoutonBascule(this);
		}
	}
	
	protected void setImage(String cheminImage,int typeDessin,int typeImage)
	{
		// A null or empty path clears every Swing icon through majIcones, because images is set to
		// null.
		if(cheminImage==null || cheminImage.equals(""))
		{
			this.cheminImage="";
			images=null;
			majIcones();
			return;
		}

		this.cheminImage=cheminImage;
		BufferedImage image=ImageLoader.loadScaledImage(cheminImage,typeImage,typeDessin);
		if(image!=null)
		{
			// With N frames the loaded image is split into N icons. For example, 4 frames give
			// images[0..3], and the rollover slot 4 stays null.
			if(this.nbEtatsImage>1)
			{
				images=ImageUtils.splitImage(image, this.nbEtatsImage);
			}
			if(this.nbEtatsImage==1)
				images=new Image[]{image};
			majIcones();
		}
	}
	public void setImage(String cheminImage)
	{
		setImage(cheminImage,0,1);
	}
	
	public void setPoliceGras(boolean modeGras)
	{
		if(policeRepos!=null)
			policeRepos=FontCatalog.modifierPolice(policeRepos,policeRepos.getSize(),modeGras,policeRepos.isItalic());
		if(policeSurvol!=null)
			policeSurvol=FontCatalog.modifierPolice(policeSurvol,policeSurvol.getSize(),modeGras,policeSurvol.isItalic());
		if(policeEnfonce!=null)
			policeEnfonce=FontCatalog.modifierPolice(policeEnfonce,policeEnfonce.getSize(),modeGras,policeEnfonce.isItalic());
		bouton.repaint();
	}
	public WDBooleen getPoliceGras()
	{
		if(policeRepos!=null)
			return new WDBooleen(policeRepos.isBold());
		return super.getPoliceGras();	
	}

	public void setPoliceItalique(boolean modeItalique)
	{
		if(policeRepos!=null)
			policeRepos=FontCatalog.modifierPolice(policeRepos,policeRepos.getSize(),policeRepos.isBold(),modeItalique);
		if(policeSurvol!=null)
			policeSurvol=FontCatalog.modifierPolice(policeSurvol,policeSurvol.getSize(),policeSurvol.isBold(),modeItalique);
		if(policeEnfonce!=null)
			policeEnfonce=FontCatalog.modifierPolice(policeEnfonce,policeEnfonce.getSize(),policeEnfonce.isBold(),modeItalique);
		bouton.repaint();
	}
	public WDBooleen getPoliceItalique()
	{
		if(policeRepos!=null)
			return new WDBooleen(policeRepos.isItalic());
		return super.getPoliceItalique();	
	}

	public void setPoliceTaille(int taille)
	{
		// The point size is first passed through ConvertisseurTaille. The same converted size is
		// then applied to each of the three state fonts that exist.
		int t=ConvertisseurTaille.convertir((double)taille);
		if(policeRepos!=null)
			policeRepos=FontCatalog.modifierPolice(policeRepos,t,policeRepos.isBold(),policeRepos.isItalic());
		if(policeSurvol!=null)
			policeSurvol=FontCatalog.modifierPolice(policeSurvol,t,policeSurvol.isBold(),policeSurvol.isItalic());
		if(policeEnfonce!=null)
			policeEnfonce=FontCatalog.modifierPolice(policeEnfonce,t,policeEnfonce.isBold(),policeEnfonce.isItalic());
		bouton.repaint();
	}
	public WDEntier getPoliceTaille()
	{
		if(policeRepos!=null)
			return new WDEntier(ConvertisseurTaille.convertir(policeRepos.getSize()));
		return super.getPoliceTaille();	
	}

	public void setPoliceNom(String nom)
	{
		// Only the family name changes; each state font keeps its own style and size.
		if(policeRepos!=null)
			policeRepos=new Font(nom,policeRepos.getStyle(),policeRepos.getSize());
		if(policeSurvol!=null)
			policeSurvol=new Font(nom,policeSurvol.getStyle(),policeSurvol.getSize());
		if(policeEnfonce!=null)
			policeEnfonce=new Font(nom,policeEnfonce.getStyle(),policeEnfonce.getSize());
		bouton.repaint();
	}
	public WDChaine getPoliceNom()
	{
		if(policeRepos!=null)
			return new WDChaine(policeRepos.getName());
		return super.getPoliceNom();	
	}
	
	/**
	 * Applique une rotation et/ou un retournement à l'image si besoin.
	 * @param image L'image à transformer
	 * @return l'image transformée
	 */
	private BufferedImage transformerImage(BufferedImage image, int rotation, int modeSortie)
	{
		if(image!=null)
		{
			// On tranforme l'image si besoin (rotation, réflection)
			switch(rotation)
			{
				case 1 :
					image=ConvertisseurPixels.rotation90(image);
					break;
				case 2 :
					image=ConvertisseurPixels.rotation270(image);
					break;
				case 3 :
					image=ConvertisseurPixels.rotation180(image);
					break;
			}
			switch(modeSortie)
			{
				case 2 :
					image=ConvertisseurPixels.convertirImage((Image)image);
					break;
				case 3 :
					image=ConvertisseurPixels.retourner(image);
					break;
			}
		}
		return image;
	}
	
	@Override
	protected void setDessinLisereFocus(boolean modeDessin)
	{
		if(bouton!=null)
			bouton.setFocusPainted(modeDessin);
	}
	
	protected void setStyleLibelleRepos(int couleur,FontCatalog police)
	{
		this.policeRepos=police;
		couleurRepos=ColorFactory.creerCouleur(couleur);
	}
	
	protected void setStyleLibelleSurvol(int couleur,FontCatalog police)
	{
		// The hover font and colour are only stored when they differ from the rest values.
		// Otherwise the field keeps its previous value, which is null unless something set it
		// earlier.
		if(!police.equals(policeRepos))
			this.policeSurvol=police;
		CouleurIHM foreground = ColorFactory.creerCouleur(couleur);
		if(!foreground.equals(couleurRepos))
			couleurSurvol=foreground;
	}
	
	protected void setStyleLibelleEnfonce(int couleur,FontCatalog police)
	{
		if(!police.equals(policeRepos))
			this.policeEnfonce=police;
		CouleurIHM foreground = ColorFactory.creerCouleur(couleur);		
		if(!foreground.equals(couleurRepos))
			couleurEnfonce=foreground;
	}
	
	protected void setStyleCadreRepos(int type, int couleurFond, int couleurCadre1,int couleurCadre2,int epaisseur1,int epaisseur2)
	{
		// When BorderFactory2 returns no border, an empty border is used, so cadreRepos is not
		// null after this call.
		cadreRepos=BorderFactory2.creerCadre(type,ColorFactory.creerCouleur(couleurCadre1),ColorFactory.creerCouleur(couleurCadre2),epaisseur1,epaisseur2);
		if(cadreRepos==null)
			cadreRepos=BorderFactory.createEmptyBorder();
		this.couleurFond=ColorFactory.creerCouleur(couleurFond);
	}
	
	protected void setStyleCadreSurvol(int type, int couleurFond, int couleurCadre1,int couleurCadre2,int epaisseur1,int epaisseur2)
	{
		Border cadre=BorderFactory2.creerCadre(type,ColorFactory.creerCouleur(couleurCadre1),ColorFactory.creerCouleur(couleurCadre2),epaisseur1,epaisseur2);
		if(cadre==null)
			cadre=BorderFactory.createEmptyBorder();
		// The hover border is only kept when it differs from the rest border, and the same holds
		// for the hover background colour compared with couleurFond.
		if(!cadre.equals(cadreRepos))
			cadreSurvol=cadre;			
		CouleurIHM newColor=ColorFactory.creerCouleur(couleurFond);
		if(!newColor.equals(this.couleurFond))
			couleurFondSurvol=newColor;
	}
	
	protected void setStyleCadreEnfonce(int type, int couleurFond, int couleurCadre1,int couleurCadre2,int epaisseur1,int epaisseur2)
	{
		Border cadre=BorderFactory2.creerCadre(type,ColorFactory.creerCouleur(couleurCadre1),ColorFactory.creerCouleur(couleurCadre2),epaisseur1,epaisseur2);
		if(cadre==null)
			cadre=BorderFactory.createEmptyBorder();
		if(!cadre.equals(cadreRepos))
			cadreEnfonce=cadre;
		CouleurIHM newColor=ColorFactory.creerCouleur(couleurFond);
		if(!newColor.equals(this.couleurFond))
			couleurFondEnfonce=newColor;
	}
	
	protected void setHauteurHalo(int valeur)
	{
		setTailleHalo(hauteurHalo,valeur);
	}
	
	protected void setLargeurHalo(int valeur)
	{
		setTailleHalo(valeur,largeurHalo);
	}
	
	protected void setTailleHalo(int hauteur,int largeur)
	{
		// Negative sizes are clamped to 0, and a halo of 0 by 0 keeps estHaloActif false.
		this.largeurHalo=Math.max(0,largeur);
		this.hauteurHalo=Math.max(0,hauteur);
	}
	
	private boolean estHaloActif()
	{
		// The halo is only active when one of its sizes is positive, panneauImage exists and its
		// image state equals 78.
		return (hauteurHalo>0 || largeurHalo >0) && panneauImage!=null && panneauImage.getEtatImage()==78;
	}
	
	public void setImageEtat(int nbEtatsImage)
	{
		// Le nombre d'état est au minimum 1
		if(nbEtatsImage>0)
		{
			// Zero or negative counts are ignored. Larger counts are clamped to 5, so 7 becomes 5.
			this.nbEtatsImage=Math.min(nbEtatsImage, 5);
			
			if(!cheminImage.equals(""))
			{
				BufferedImage image=null;
				try {
					// The strip is read again from disk without scaling. On an IOException image
					// stays null, and the icons already in place are kept.
					image = ImageIO.read(new File(cheminImage));
				} catch (IOException e) {}
				if(image!=null)
				{
					images=ImageUtils.splitImage((Image)image, this.nbEtatsImage);
					majIcones();
				}
			}
		}
	}
	
	public WDEntier getImageEtat()
	{
		return new WDEntier(nbEtatsImage);
	}
	
	public void setImageFondEtat(int nbEtatsImageFond)
	{
		// Le nombre d'état est au minimum 1
		if(nbEtatsImageFond>0)
		{
			// Moving from one background state to several keeps the image currently shown in
			// imageFond, so it can be put back later. Moving back to one state with a single row
			// puts that image back on the panel directly.
			if(this.nbEtatsImageFond==1 && nbEtatsImageFond>1)
			{
    			// Memorise l'image de fond actuelle au cas où on fixe nbImages=1 et il faut réaffecter l'image.
    			imageFond=panneauImage.getImage();
			} else if(nbEtatsImageFond==1 && nbLignesImage<=1)
			{
				// Cas où l'on passe de plusieurs images d'état à une seule image d'état,
    			// il faut réafficher l'image directement.
    			panneauImage.setImage(imageFond,false);
			}
			
			// The frame is only redrawn when a background image exists. Calling this before
			// setImageFond only records the count.
			this.nbEtatsImageFond=Math.min(nbEtatsImageFond, 5);
			if(this.imageFond!=null)
			{
				setEtat(this.etat);
	       		panneauImage.setEtatImage(panneauImage.getEtatImage());
	    		panneauImage.repaint();
			}
		}
	}
	
	public WDEntier getImageFondEtat()
	{
		return new WDEntier(nbEtatsImageFond);
	}

	/**
	 * On affecte les images aux boutons dans les états normal, enfoncé, désactivé et survol.
	 */
	private void majIcones()
	{
		ImageIcon icon;
		for(int i=0;i<5;i++)
		{
			// Slots beyond the end of images get a null icon, which clears any icon left over from
			// a longer strip.
			icon=(images==null || i>=images.length)?null:new ImageIcon(images[i]);
			switch(i)
			{
				case 0 : bouton.setIcon(icon); break;
				case 1 :
					bouton.setPressedIcon(icon);
					bouton.setSelectedIcon(icon);
					break;
				case 2 : bouton.setDisabledIcon(icon); break;
				// Slot 3 is not given to Swing, because priseDeFocus shows it as the focus icon by
				// hand.
				case 3 : break;
				case 4 : bouton.setRolloverIcon(icon); break;
			}
		}
	}

	public WDChaine getImage() 
	{
		return new WDChaine(cheminImage);
	}

	protected void setImageFond(String cheminImage, int typeDessin,int typeImage, int typeAlignement, int nbImages)
	{
		// The row count must be set before loading, because the four-argument overload reads it to
		// choose the first frame to show.
		this.nbLignesImage=nbImages;
		setImageFond(cheminImage,typeDessin,typeImage,typeAlignement);
	}
	protected void setImageFond(String cheminImage, int typeDessin,int typeImage, int typeAlignement)
	{
		// The previous background image is flushed before loading so that its pixel resources are
		// released before they are replaced.
		if(imageFond!=null)
		{
			imageFond.flush();
			imageFond=null;
		}
		
		// The alignment and image type are stored on the panel cast to byte, so values outside
		// -128..127 wrap around.
		panneauImage.setLargeurImage((byte)typeAlignement);
		panneauImage.setHauteurImage((byte)typeImage);
		
		if(cheminImage==null || cheminImage.equals(""))
		{
			this.cheminImageFond="";
		}
		else
		{
			this.cheminImageFond=cheminImage;
			imageFond=ImageLoader.loadScaledImage(cheminImage,typeAlignement,typeImage);
		}
		if(imageFond!=null)
		{
			// Taille de l'image incompatible (hauteur d'un état inférieure à 10), on passe le nombre de ligne à 1
			if(cheminImageFond.toLowerCase().endsWith(chaines[0]))
			{
				// For example, a strip 27 px high with 3 rows gives rows of 9 px, which is below
				// 10, so it is shown as a single row.
				if(nbLignesImage>1 && (imageFond.getHeight()/nbLignesImage)<10)
					nbLignesImage=1;
			}
			
			// The Swing border and content fill are turned off so that the background image panel
			// shows through the button.
			bouton.setBorderPainted(false);
			bouton.setContentAreaFilled(false);
			// Si on ne gère pas les états, on affiche directement l'image de fond.
			if(nbEtatsImageFond==1 && nbLignesImage<=1)
				panneauImage.setImage(imageFond,false);
			setEtat(this.etat); // Réaffichage de l'image en fonction de l'état courant
			panneauImage.setMode(typeDessin);
			return;
		}
		
		// Without an image the panel is cleared and the Swing border comes back. The content area
		// is filled unless modeFond is -1.
		panneauImage.setImage(null,false);
		panneauImage.setMode(typeDessin);
		bouton.setBorderPainted(true);
		bouton.setContentAreaFilled(modeFond!=-1);
	}
	
	public void setImageFond(String chemin) 
	{
		// Reloads with the panel's current drawing mode and sizing, so only the path changes.
		setImageFond(chemin,panneauImage.getMode(),panneauImage.getHauteurImage(),panneauImage.getLargeurImage());
	}

	
	@Override
	protected InfoChamp creerInfoChamp()
	{	
		return new InfoChampSimple();
	}
	
	@Override
	protected InfoChamp sauverInfoChamp()
	{
		InfoChamp info=super.sauverInfoChamp();
		// The real rollover flag is saved first, then cleared, and the normal frame is drawn with
		// interaction ignored. restauteurInfoChamp later puts the flag back and redraws.
		info.setRollover(bouton.getModel().isRollover());
		etatBouton=1;		
		bouton.getModel().setRollover(false);
		majEtatBouton(true);
		return info;
	}

	@Override
	protected boolean restauteurInfoChamp(InfoChamp info)
	{
		if(super.restauteurInfoChamp(info))
		{
			bouton.getModel().setRollover(info.getRollover());
			majEtatBouton(false);
			return true;
		}
		return false;
	}
	
	public void majEtatInterneChamp(int etatInterne)
	{
		
	}
	
	public void majEtatBouton(boolean ignorerInteraction)
	{
		// The state drawn before this call is kept in etatAnimationTmp. It is used later to run
		// the fade-out when the mouse leaves a hovered button.
		int etatAnimationTmp=etatBouton;

		// États : 1 normal, 2 enfoncé, 3 désactivé, 4 focus, 5 survol
		etatBouton = 1;
		// Only background strips with several states or several rows are handled here. A
		// single-frame image stays as setImageFond placed it.
		if(imageFond!=null)
		{
			// Détection de l'état du bouton
			if((nbEtatsImageFond>1 || nbLignesImage>1))
			{
				// Priority order: disabled (3), then control state 1, then pressed or selected
				// (2), then rollover (5), then focus (4). Any state number above nbEtatsImageFond
				// falls back to 1, so a 3-column strip never shows rollover.
				if(!bouton.isEnabled())
					etatBouton=3;
				else if(etat==1)
					etatBouton=1;
				else if(!ignorerInteraction)
				{
					if(bouton.getModel().isSelected() || bouton.getModel().isArmed())
						etatBouton=2;
					else if(bouton.getModel().isRollover())
						etatBouton=5;
					else if(bouton.isFocusOwner())
						etatBouton=4;
				}
	
				// Vérification de la validité de l'état
				if(etatBouton<1 || etatBouton>nbEtatsImageFond)
					etatBouton=1;
				
				// Any running animation is stopped before a new frame is chosen, so two timers
				// never draw at the same time.
				if(minuteur!=null && minuteur.isRunning())
				{
					minuteur.stop();
					minuteur=null;
				}
					
				if(nbLignesImage>1)
				{
					boolean animation=false;
					boolean boucle=false;
					boolean sens=false;
					int delai=0;
					// etatDessin can differ from etatBouton. When the mouse leaves a hovered
					// button, it stays on column 5 so that the hover animation can play in
					// reverse.
					int etatDessin=etatBouton;
					
					// Détection des événements qui nécéssite une boucle d'animation :
					// Contrôle actif et non désactivé et
					if(bouton.isEnabled() && etat!=1)
					{
						// Pressed and hover run one pass of 150 ms. Focus loops at 2000 ms.
						// Disabled has no animation. The default case reverses the hover animation
						// only when the previous state was 5 and no halo is active.
						switch(etatBouton)
						{
							case 2:
							case 5:
								animation=true;
								delai=delaiSurvol;
								break;
							case 4:
								animation=true;
								boucle=true;
								delai=delaiEnfonce;
								break;
							case 3:
								break;
							default:
								if(etatAnimationTmp==5 && !estHaloActif())
								{
									animation=true;
									sens=true;
									etatDessin=5;
									delai=delaiSurvol;
								}
								else
									animation=false;
								break;
						}
					}
					
					// Each column is the strip width divided by the state count. For example, a
					// width of 500 with 5 states gives w=100, and state 5 starts at x=400. A
					// column beyond the count maps to x=0.
					int w=imageFond.getWidth(null)/nbEtatsImageFond;
					int x;
					if(etatDessin>nbEtatsImageFond)
						x=0;
					else
						x=Math.max(0,w*(etatDessin-1));
					int y=0;
					int h=imageFond.getHeight(null);

					BufferedImage image=null;
					WDFenetre f=(WDFenetre)this.getFenetreMere();
					// Si animation on dessine l'état de survol
					if(animation && !ignorerInteraction)
					{
						// The whole column, with every row, is passed to TacheAnimation. If the
						// crop falls outside the raster, the exception is caught and image stays
						// null.
						try{
							image=ConvertisseurPixels.decouper(imageFond,x,y,w,h);
						}
						catch(RasterFormatException ex){}
						
						// On place le fondu autour de l'image
						if(estHaloActif())
						{
							if(bouton.getModel().isRollover())
							{
								// Déplacement du panneau d'halo
								ComponentPanel panHalo=f.getPanneauHalo();
								
								// The halo panel is placed in window coordinates, larger than the
								// image panel by the halo size on each side. For example, with
								// hauteurHalo=5 it is 10 px wider and starts 5 px to the left.
								Point p=new Point(0,0);
								p=SwingUtilities.convertPoint(panneauImage,p, f.getCompPrincipal());
								panHalo.setLocation(p.x-hauteurHalo,p.y-largeurHalo);
								panHalo.setSize(new Dimension(panneauImage.getWidth()+hauteurHalo*2,panneauImage.getHeight()+largeurHalo*2));
								
								f.ajouterPanneauHalo();
							}
							else
							{
								f.supprimerPanneauHalo();
							}
						}
						
						// On lance le minuteur
						minuteur=new Timer(delai/nbLignesImage,new TacheAnimation(this,nbLignesImage,image,boucle,sens));
						// The tick is the total delay divided by the rows. For example, 150 ms
						// over 3 rows gives 50 ms per frame.
						minuteur.start();
					}
					else
					{
						// Hauteur d'une ligne de l'image
						h=h/nbLignesImage;
						// On place le fondu autour de l'image
						try{
							// With a halo, the halo panel is removed and the frame is cropped
							// inward by the halo margins. For example, w=100 with hauteurHalo=5
							// gives x+5 and a width of 91.
							if(estHaloActif())
							{	
								// On enlève le panneau d'halo pour ne pas faire clignoter l'écran
								f.supprimerPanneauHalo();
								image=ConvertisseurPixels.decouper(imageFond, // Image globale
																	Math.min(x + hauteurHalo,imageFond.getWidth()),  // X
																	Math.min(y + largeurHalo,imageFond.getHeight()),
																	Math.max(0, w-hauteurHalo*2+1),  // largeur
																	Math.max(0, h-largeurHalo*2+1)); // hauteur
							}
							else
								image=ConvertisseurPixels.decouper(imageFond,x,y,w,h);
						}
						catch(RasterFormatException ex){};
						
						// Only the first row is shown when there is no animation, because y stays
						// 0 and h is one row high.
						panneauImage.setImage(image,false);
					}
					
				}
				else
				{
					// With a single row the whole column height is used. For example, a strip 300
					// wide with 3 states shows x=0, 100 or 200 for states 1 to 3.
					int h=imageFond.getHeight(null);
					int w=imageFond.getWidth(null)/nbEtatsImageFond;
					int x=Math.max(0,w*(etatBouton-1));
					int y=0;
					BufferedImage image=null;
					try
					{
						image=ConvertisseurPixels.decouper(imageFond,x,y,w,h);
					}
					catch(RasterFormatException ex){};
					panneauImage.setImage(image,false);
				}
			}
		}
	}
	
	public WDChaine getImageFond() 
	{
		return new WDChaine(cheminImageFond);
	}

	protected void setImageFondTroisImage(boolean trois)
	{
		panneauImage.setTroisImages(trois);
	}
	
	protected void setImageFond9Images(boolean actif)
	{
		if(actif)
		{
			panneauImage.setDecoupage(new int[]{});
			panneauImage.setMarges(10,10,-1,-1);
		}
	}
	
	protected void setLibelleHAlign(int alignement)
	{
		// Without a label the alignment is forced to centre, so the icon sits in the middle of the
		// button.
		if(!presenceLibelle)
			alignement=1;
		
		switch(alignement)
		{
			case 0 :
				bouton.setHorizontalAlignment(SwingConstants.LEFT);
				bouton.setHorizontalTextPosition(SwingConstants.LEFT);
				break;
			case 2 :
				bouton.setHorizontalAlignment(SwingConstants.RIGHT);
				bouton.setHorizontalTextPosition(SwingConstants.RIGHT);
				break;
			case 1 :  // Valeur imposée en l'absence de libellé
				bouton.setHorizontalAlignment(SwingConstants.CENTER);
				bouton.setHorizontalTextPosition(SwingConstants.CENTER);
				break;
			// Values 4 and 5 centre the content and put the text after or before the icon.
			case 4 :
				bouton.setHorizontalAlignment(SwingConstants.CENTER);
				bouton.setHorizontalTextPosition(SwingConstants.TRAILING);
				break;
			case 5 :
				bouton.setHorizontalAlignment(SwingConstants.CENTER);
				bouton.setHorizontalTextPosition(SwingConstants.LEADING);
				break;
		}
	}
	
	protected void setLibelleVAlign(int alignement)
	{
		if(!presenceLibelle)
			alignement=1;
		
		switch(alignement)
		{
			case 0 :
				bouton.setVerticalAlignment(SwingConstants.TOP);
				bouton.setVerticalTextPosition(SwingConstants.TOP);
				break;
			case 2 :
				bouton.setVerticalAlignment(SwingConstants.BOTTOM);
				bouton.setVerticalTextPosition(SwingConstants.BOTTOM);
				break;
			case 1 :  // Valeur imposée en l'absence de libellé
				bouton.setVerticalAlignment(SwingConstants.CENTER);
				bouton.setVerticalTextPosition(SwingConstants.CENTER);
				break;
			
		}
	}
	
	// Implémentation de IWDButton
	public void setText(String valeur)
	{
		// The IWDButton methods pass their calls to the WD accessors and swallow WDException. The
		// getters then return defaults: an empty string, 1 or false.
		try
		{
			setLibelle(valeur);			
		}catch(WDException e){}
	}
	
	public String getText()
	{
		try
		{
			return getLibelle().getString();
		}catch(WDException e){}
		return "";
	}
	
	public void setIcon(String path)
	{
		try
		{
			setImage(path);			
		}catch(WDException e){}
	}
	
	public String getIcon()
	{
		try
		{
			return getImage().getString();
		}catch(WDException e){}
		return "";
	}
	
	public void setBackgroundImage(String path)
	{
		try
		{
			setImageFond(path);			
		}catch(WDException e){}
	}
	
	public String getBackgroundImage()
	{
		try
		{
			return getImageFond().getString();
		}catch(WDException e){}
		return "";
	}
	
	public void setIconState(int valeur)
	{
		try
		{
			setImageEtat(valeur);			
		}catch(WDException e){}
	}
	
	public int getIconState()
	{
		try
		{
			return getImageEtat().getInt();
		}catch(WDException e){}
		return 1;
	}
	
	public void setBackgroundImageState(int valeur)
	{
		try
		{
			setImageFondEtat(valeur);			
		}catch(WDException e){}
	}
	
	public int getBackgroundImageState()
	{
		try
		{
			return getImageFondEtat().getInt();
		}catch(WDException e){}
		return 1;
	}
	
	public void setPushed(boolean valeur)
	{
		try
		{
			setEnfonce(valeur);			
		}catch(WDException e){}
	}
	
	public boolean isPushed()
	{
		try
		{
			return getEnfonce().getBoolean();
		}catch(WDException e){}
		return false;
	}
	
	/**
	 * Ajoute un écouteur d'action.
	 */
	public void addActionListener(IWDActionListener l)
	{
		if(ecouteurs==null)
			ecouteurs=new ArrayList();
		ecouteurs.add(l);
	}
	
	public void removeActionListener(IWDActionListener l)
	{
		if(ecouteurs!=null)
			ecouteurs.remove(l);
	}

	protected void propagerEvenementAction(ActionEvent event)
	{
		// The AWT event is copied into a WDActionEvent whose source is this control and whose
		// component is the Swing event source, which is cast to Component.
		if(ecouteurs!=null && ecouteurs.size()>0)
		{
			WDActionEvent evt=new WDActionEvent(this,(Component)event.getSource(),event.getID(),event.getActionCommand(),event.getWhen(),event.getModifiers());
			// Listeners are called in the order they were added, on the thread that delivered the
			// event.
			for(int i=0;i< ecouteurs.size();i++)
			{
				((IWDActionListener)ecouteurs.get(i)).actionPerformed(evt);
			}
		}
	}
	
	public synchronized void setDelai(int delai)
	{
		// A delay of 0 schedules nothing.
		if(delai==0)
			return;

		// A negative delay is raised to 1, so the task always gets a positive start value.
		final int deb=Math.max(1,delai);
		tacheDelai=new TacheDelai(this,deb);
		// The task runs at once and then every second on a java.util.Timer thread, not the Swing
		// thread, until clicSurBoutonGauche cancels it.
		new java.util.Timer().schedule(tacheDelai,0L, 1000L);
	}
	
	// Accès pour les classes associées au bouton
	static Font getPoliceRepos(WDBouton bouton)
	{
		// These package-private accessors let the companion classes of this package read the
		// per-state fonts, colours, borders, halo and timer. Any of the fonts, colours and borders
		// may be null if no distinct style was set.
		return bouton.policeRepos;
	}
	
	static Font getPoliceEnfonce(WDBouton bouton)
	{
		return bouton.policeEnfonce;
	}
	
	static Font getPoliceSurvol(WDBouton bouton)
	{
		return bouton.policeSurvol;
	}
	
	static BufferedImage getImageFondBuffer(WDBouton bouton)
	{
		return bouton.imageFond;
	}
	
	static Color getCouleurRepos(WDBouton bouton)
	{
		return bouton.couleurRepos;
	}
	
	static Color getCouleurEnfonce(WDBouton bouton)
	{
		return bouton.couleurEnfonce;
	}
	
	static Color getCouleurSurvol(WDBouton bouton)
	{
		return bouton.couleurSurvol;
	}
	
	static Color getCouleurFond(WDBouton bouton)
	{
		return bouton.couleurFond;
	}
	
	static Color getCouleurFondEnfonce(WDBouton bouton)
	{
		return bouton.couleurFondEnfonce;
	}
	
	static Color getCouleurFondSurvol(WDBouton bouton)
	{
		return bouton.couleurFondSurvol;
	}
	
	static Border getCadreRepos(WDBouton bouton)
	{
		return bouton.cadreRepos;
	}
	
	static Border getCadreEnfonce(WDBouton bouton)
	{
		return bouton.cadreEnfonce;
	}
	
	static Border getCadreSurvol(WDBouton bouton)
	{
		return bouton.cadreSurvol;
	}
	
	static Timer getMinuteur(WDBouton bouton)
	{
		return bouton.minuteur;
	}
	
	static Timer setMinuteur(WDBouton bouton, Timer minuteur)
	{
		// The timer passed in is stored and returned, so a caller can assign and use it in one
		// expression.
		bouton.minuteur=minuteur;
		return minuteur;
	}
	
	static boolean estHaloActifPour(WDBouton bouton)
	{
		return bouton.estHaloActif();
	}
	
	static int getHauteurHalo(WDBouton bouton)
	{
		return bouton.hauteurHalo;
	}
	
	static int getLargeurHalo(WDBouton bouton)
	{
		return bouton.largeurHalo;
	}
	
	private static char[] toCharArrayXor(String chaine)
	{
		// Strings of two or more characters come back as their own char array, unchanged.
		char[] caracteres=chaine.toCharArray();
		if(caracteres.length<2)
			caracteres[0]^=0x76;
		return caracteres;
	}
	
	private static String decoderChaine(char[] caracteres)
	{
		// Each character is XORed with one of five fixed keys chosen by i%5. Index 6 uses the same
		// key as index 1.
		for(int i=0;i<caracteres.length;i++)
		{
			int cle;
			switch(i%5)
			{
				case 0 : cle=3; break;
				case 1 : cle=41; break;
				case 2 : cle=116; break;
				case 3 : cle=74; break;
				default : cle=118; break;
			}
			caracteres[i]=(char)(caracteres[i]^cle);
		}
		// The result is interned, so equal decoded strings share one instance.
		return new String(caracteres).intern();
	}
}
