/*
 * Wraps a Swing AbstractButton as a framework button field that holds its label, mnemonic, icon
 * state frames, a background image and a separate font, colour and border for each visual state.
 * The label and icon methods update the Swing button directly. Background images are cut into
 * horizontal state columns and, optionally, vertical animation frames; majEtatBouton chooses the
 * column from the Swing model, from the enabled, armed, rollover and focus flags, and either shows
 * a static slice or starts a timer animation. Package-level static accessors at the end expose the
 * per-state styles, the timers and the halo sizes to helper classes in the same package. The
 * IWDButton methods delegate to the framework methods and swallow WDException, returning defaults.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.ext.ui.IWDButton;
import fr.pcsoft.wdjava.ext.ui.event.IWDActionListener;
import fr.pcsoft.wdjava.ext.ui.event.WDActionEvent;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.cadre.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.graphics.info.InfoChamp;
import fr.pcsoft.wdjava.framework.ihm.graphics.info.InfoChampSimple;
import fr.pcsoft.wdjava.framework.ihm.image.DecoupeurImage;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.style.couleur.CouleurWD;
import fr.pcsoft.wdjava.framework.ihm.style.police.FontProvider;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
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

public class WDBouton extends	WDAbstractChamp2
						implements IWDButton
{
	
	/**
	 * Both delays are in milliseconds and are the total duration of a background animation;
	 * majEtatBouton divides them by the frame count to get the timer period.
	 */
	private static final int	delaiAnimationCourt	= 150;
	private static final int	delaiAnimationLong	= 2000;
	
	/**
	 * Compared with the field name in setTypeActionPredefinie to decide whether predefined action
	 * 34 hides the button.
	 */
	private static final String	nomPredefiniFermer	= xorToString(xorToChars(""));
	
	/**
	 * Serves as both the principal and the container component; release sets it to null.
	 */
	protected	AbstractButton					boutonSwing;
	protected	WDChaine						valeurLibelle			= new WDChaine();						
	private		String							cheminImage				= "";
	private		String							cheminImageFond			= "";
	private		BufferedImage					imageFond				= null;
	/**
	 * Number of frames the icon image is cut into. setImageEtat keeps it between 1 and 5, and 1
	 * means the whole image is the normal icon.
	 */
	private		int								nbEtatsImage			= 1;
	/**
	 * Number of horizontal state columns in the background image. It stays 0 until
	 * setImageFondEtat is called, and majEtatBouton clamps the display state to it.
	 */
	private		int								nbEtatsImageFond		= 0;
	/**
	 * Frame order follows appliquerIcones and the focus handlers: 0 normal, 1 pressed/selected, 2
	 * disabled, 3 focus, 4 rollover.
	 */
	protected	Image[]							imagesEtat				= null;
	/**
	 * Created by setDelai, and stopped and cleared by a left click, by a new setDelai and by
	 * release.
	 */
	private		Timer							minuterieDelai			= null;
	private		Font							policeRepos				= null;
	/**
	 * The hover and pressed fonts, colours, background colours and borders are only assigned when
	 * they differ from the rest values, so they can stay null.
	 */
	private		Font							policeSurvol			= null;
	private		Font							policeEnfonce			= null;
	private		Color							couleurRepos			= null;
	private		Color							couleurSurvol			= null;
	private		Color							couleurEnfonce			= null;
	private		Color							couleurFondRepos		= null;
	private		Color							couleurFondSurvol		= null;
	private		Color							couleurFondEnfonce		= null;
	private		Border							cadreRepos				= null;
	private		Border							cadreSurvol				= null;
	private		Border							cadreEnfonce			= null;
	private		ArrayList<IWDActionListener>	ecouteursAction			= null;
	private		Timer							minuterieAnimation		= null;
	/**
	 * Number of animation frames stacked vertically inside each state column of the background
	 * image; 1 means no animation.
	 */
	private		int								nbImagesAnimationFond	= 1;
	/**
	 * Halo margins in pixels, never negative (see setTailleHalo); a positive value in either one
	 * switches majEtatBouton to the halo code paths.
	 */
	private		int								largeurHalo				= 0;
	private		int								hauteurHalo				= 0;
	private		int								typeActionPredefinie	= 0;
						
	/**
	 * Index 0 is the message key for the type name, 1 to 3 are action-map keys for Enter, F1 and
	 * Escape, and 4 is the suffix tested against the background image path.
	 */
	private static 		String[]						chainesInternes	= new String[] {	xorToString(xorToChars("")),
																							xorToString(xorToChars("")),
																							xorToString(xorToChars("")),
																							xorToString(xorToChars("")),
																							xorToString(xorToChars("")) };
	
	public WDBouton()
	{
		// The button is created before the listeners are attached and added to panneauBouton from
		// the superclass. Swing rollover is disabled here, so hover icons are not driven by
		// Swing's own rollover handling.
		boutonSwing = new BoutonButtonUi(this);
							
		boutonSwing.addActionListener(new ecouteurActionBouton(this));
		boutonSwing.addMouseListener(new ecouteurSourisBouton(this));
		boutonSwing.setHorizontalTextPosition(SwingConstants.CENTER);
		boutonSwing.setRolloverEnabled(false);

		panneauBouton.add(boutonSwing);
		boutonSwing.setMargin(new Insets(1,1,1,1));
	}

	/**
	 * Drops every reference and stops both timers. Nothing else should be called on the instance
	 * afterwards, since boutonSwing is null.
	 */
	@Override
	public void release() 
	{
		super.release();
		boutonSwing		= null;
		valeurLibelle	= null;
		cheminImage		= null;
		cheminImageFond	= null;		
		imageFond		= null;
		if(imagesEtat!=null)
		{
			for(int i = 0; i < imagesEtat.length; i++)
			{
				imagesEtat[i] = null;
			}
			imagesEtat = null;
		}
		arreterMinuterieDelai();
		policeRepos		= null;
		policeSurvol	= null;
		policeEnfonce	= null;
		couleurRepos	= null;
		couleurSurvol	= null;
		couleurEnfonce	= null;
		couleurFondRepos		= null;
		couleurFondSurvol		= null;
		couleurFondEnfonce		= null;
		cadreRepos				= null;
		cadreSurvol				= null;
		cadreEnfonce			= null;
		if(ecouteursAction!=null)
		{
			ecouteursAction.clear();
			ecouteursAction = null;
		}	
		if(minuterieAnimation!=null)
		{
			if(minuterieAnimation.isRunning())
			{
				minuterieAnimation.stop();
			}	
			minuterieAnimation = null;
		}
	}
	
	/**
	 * Shows the focus frame (index 3) only when the icon was cut into at least 4 frames, then
	 * refreshes the background state, which may pick the focus column.
	 */
	public void priseDeFocus()
	{	
		super.priseDeFocus();
		if (imagesEtat != null && imagesEtat.length >= 4)
		{
			boutonSwing.setIcon(new ImageIcon(imagesEtat[3]));
		}	
		majEtatBouton(false);
	}
	
	/**
	 * Puts back the normal frame (index 0) that priseDeFocus replaced.
	 */
	public void perteDeFocus()
	{
		super.perteDeFocus();
		if (imagesEtat != null && imagesEtat.length >= 1)
		{
			boutonSwing.setIcon(new ImageIcon(imagesEtat[ 0]));
		}		
		majEtatBouton(false);
	}
	
	public void clicSurBoutonGauche()
	{
		// The auto-repeat delay timer is cancelled first so that it cannot fire again after a
		// manual click.
		arreterMinuterieDelai();
		super.clicSurBoutonGauche();
	}
	
	public JComponent getCompPrincipal()
	{
		return boutonSwing;
	}
	
	public JComponent getCompConteneur()
	{
		return boutonSwing;
	}
	
	/**
	 * valeurLibelle keeps the raw text, mnemonic marker included, so getValeur returns exactly
	 * what was set. extraireLettreAppel writes the visible text into strLibelle and returns the
	 * mnemonic position, or -1 when there is none. The mnemonic is registered even when the label
	 * is hidden; for example, a returned index of 2 registers and underlines the third character.
	 */
	public void setValeur(String valeur) 
	{
		valeurLibelle.setValeur(valeur);
	
		StringBuffer 	strLibelle			= new StringBuffer();
		int				indiceLettreAppel	= StringUtil.extraireLettreAppel(valeur,strLibelle);				
		String 			libelle				= strLibelle.toString();

		if(indiceLettreAppel!=-1)
		{
			enregistrerLettreAppel(libelle.charAt(indiceLettreAppel));
		}
		if(presenceLibelle)
		{
			boutonSwing.setText(libelle);
			boutonSwing.setDisplayedMnemonicIndex(indiceLettreAppel);
		}
		// Passing 0xFFFF re-registers the current mnemonic so that the key binding follows the new
		// label.
		if(m_bLettreAppel)
		{
			setLettreAppel(0xFFFF); // Réenregistrement de la lettre d'appel
		}
	}
	
	public void setValeur(WDObjet valeur) 
	{
		setValeur(valeur.getString());
	}
	
	public WDObjet getValeur() 
	{
		return valeurLibelle;
	}

	public boolean isBouton()
	{
		return true;
	}
	
	public String getNomType()
	{
		return WDMSG.getMessage(chainesInternes[0]);
	}
	
	public WDChaine getLibelle() 
	{
		return valeurLibelle;
	}
	
	public void setLibelle(String valeur)
	{
		setValeur(valeur);
	}
	
	public void setBulle(String valeur)
	{
		super.setBulle(valeur);
		ToolTips.setToolTip(boutonSwing,valeur);
	}
	
	public void setEtat(int nouvelEtat) 
	{
		super.setEtat(nouvelEtat);	
		// States 0 and 1 both enable the button, and 4 disables it; other values only reach the
		// superclass. majEtatBouton still treats state 1 apart, showing column 1 without
		// animation.
		switch (nouvelEtat) 
		{
			case 0:
			{
				etat = nouvelEtat;
				boutonSwing.setEnabled(true);
				majEtatBouton(false);
			}break;
			case 1:
			{
				etat = nouvelEtat;
				boutonSwing.setEnabled(true);
				majEtatBouton(false);
			}break;
			case 4:
			{
				etat = nouvelEtat;
				boutonSwing.setEnabled(false);
				majEtatBouton(false);
			}break;
			
		}	
	}
	
	protected void setPresenceLibelle(boolean afficher)
	{
		super.setPresenceLibelle(afficher);
		// Hiding clears the text; showing it again restores nothing here, so the next setValeur
		// puts the text back.
		if(!afficher)
		{			
			boutonSwing.setText("");
		}	
	}
	
	protected void appliquerCouleur(int indCouleurCSS)
	{
		// The same colour is stored for all three states but is not pushed to the Swing button;
		// painting reads it through the static getters.
		CouleurWD couleur = ColorUtil.getCouleur(indCouleurCSS);
		couleurEnfonce	= couleur;	
		couleurRepos	= couleur;
		couleurSurvol	= couleur;
	}
	
	protected void appliquerCouleurFond(Color couleurFond)
	{
		// Unlike the text colour, the background colour is also applied to the Swing button at
		// once.
		boutonSwing.setBackground(couleurFond);
		couleurFondRepos = couleurFond;
		couleurFondSurvol = couleurFond;
		couleurFondEnfonce = couleurFond;
	}
	
	protected void appliquerCouleurFondTransparent()
	{
		
	}
	
	public void setEnfonce(boolean actif)
	{
		// Valide seulement pour les boutons bascule
	}
	
	public WDBooleen getEnfonce()
	{
		return new WDBooleen(false);
	}
	
	protected void setTypeBouton(int nouveauType)
	{
		 // WHEN_IN_FOCUSED_WINDOW bindings make the key work while any component of the window has
		 // focus, not only the button.
		 final InputMap	map			= boutonSwing.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		 final ActionMap actionMap	= boutonSwing.getActionMap();
		 switch (nouveauType)
		 {
		 	case 1:
			{
				map.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),chainesInternes[1]);
				actionToucheEntree actionEntree = new actionToucheEntree(this); 						
				actionMap.put(chainesInternes[1],actionEntree);
			}break;
			
			case 2:
			{
		        // Types 2, 3 and 4 stop a mouse click from taking the focus.
		        boutonSwing.setRequestFocusEnabled(false);
			}break;
			
			case 3:
			{
		        boutonSwing.setRequestFocusEnabled(false);
		        ((WDFenetre)fenetre).setBoutonAbandon(this);			        
				map.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),chainesInternes[3]);
				actionToucheEchap		actionEchap	= new actionToucheEchap(this);
				actionMap.put(chainesInternes[3],actionEchap);
			}break;
			
			case 4:
			{
		        boutonSwing.setRequestFocusEnabled(false);
				map.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1,0),chainesInternes[2]);
				actionToucheF1	actionF1	= new actionToucheF1(this);
				actionMap.put(chainesInternes[2],actionF1);
			}break;
		 }
	}
	
	protected void setTypeActionPredefinie(int nouveauType)
	{
		typeActionPredefinie = nouveauType;
		// Action 34 hides the button only when its name matches nomPredefiniFermer; action 35
		// needs a window to register the toggle with.
		if(typeActionPredefinie == 34 && _getNom().equals(nomPredefiniFermer))
		{
			setVisible(false);
		}
		else if(typeActionPredefinie == 35 && fenetre!=null)
		{
			// Enregistrement du bouton de bascule auprès de la fenêtre
			((WDFenetre)fenetre).setBoutonBascule(this);
		}
	}
	
	protected void setImage(String nouvelleImage, int largeurVoulue, int hauteurVoulue)
	{
		// A null or empty path clears the icon frames and all Swing icons. If loading returns
		// null, the new path is still stored but the previous frames stay shown.
		if((nouvelleImage != null) && (!nouvelleImage.equals(""))) 
		{
			cheminImage = nouvelleImage;
			// Récupération de l'image
			BufferedImage img = ImageLoader.chargerImage(nouvelleImage,hauteurVoulue,largeurVoulue);
			if(img!=null)
			{
				// With, for example, nbEtatsImage 3, the loaded image is cut into 3 frames, which
				// become the normal, pressed and disabled icons.
				if (nbEtatsImage > 1) 
				{
					// Nombre d'images de l'image
					imagesEtat = DecoupeurImage.decouper(img,nbEtatsImage);
				}
				else if(nbEtatsImage==1)
				{
					imagesEtat = new Image[1];
					imagesEtat[0] = img;
				}
				
				appliquerIcones();
			}	
		}
		else
		{
			cheminImage = "";
			imagesEtat = null;
			appliquerIcones();
		}
	}
	
	public void setImage(String nouvelleImage) 
	{
		setImage(nouvelleImage,0,1);
	}
	
	public void setPoliceGras(boolean actif)
	{
		// Only the state fonts already set are rebuilt; a null state font stays null. The getters
		// read the rest font and fall back to the superclass when it is null.
		if(policeRepos!=null)
		{
			policeRepos = FontProvider.creerPolice(policeRepos,policeRepos.getSize(),actif,policeRepos.isItalic());
		}
		if(policeSurvol!=null)
		{
			policeSurvol = FontProvider.creerPolice(policeSurvol,policeSurvol.getSize(),actif,policeSurvol.isItalic());
		}
		if(policeEnfonce!=null)
		{
			policeEnfonce = FontProvider.creerPolice(policeEnfonce,policeEnfonce.getSize(),actif,policeEnfonce.isItalic());
		}
		boutonSwing.repaint();
	}
	
	public WDBooleen getPoliceGras()
	{
		if(policeRepos!=null)
		{
			return new WDBooleen(policeRepos.isBold());
		}
		return super.getPoliceGras();
	}
	
	public void setPoliceSoulignee(boolean actif)
	{
		if(policeRepos!=null)
		{
			policeRepos = FontProvider.appliquerSouligne(policeRepos,actif);
		}
		if(policeSurvol!=null)
		{
			policeSurvol = FontProvider.appliquerSouligne(policeSurvol,actif);
		}
		if(policeEnfonce!=null)
		{
			policeEnfonce = FontProvider.appliquerSouligne(policeEnfonce,actif);
		}
		boutonSwing.repaint();
	}
	
	public WDBooleen getPoliceSoulignee()
	{
		if(policeRepos!=null)
		{
			return new WDBooleen(FontProvider.isSouligne(policeRepos));
		}
		return super.getPoliceSoulignee();
	}
	
	public void setPoliceBarree(boolean actif)
	{
		if(policeRepos!=null)
		{
			policeRepos = FontProvider.appliquerBarre(policeRepos,actif);
		}
		if(policeSurvol!=null)
		{
			policeSurvol = FontProvider.appliquerBarre(policeSurvol,actif);
		}
		if(policeEnfonce!=null)
		{
			policeEnfonce = FontProvider.appliquerBarre(policeEnfonce,actif);
		}
		boutonSwing.repaint();
	}
	
	public WDBooleen getPoliceBarree()
	{
		if(policeRepos!=null)
		{
			return new WDBooleen(FontProvider.isBarre(policeRepos));
		}
		return super.getPoliceBarree();
	}
	
	public void setPoliceItalique(boolean actif)
	{
		if(policeRepos!=null)
		{
			policeRepos = FontProvider.creerPolice(policeRepos,policeRepos.getSize(),policeRepos.isBold(),actif);
		}	
		if(policeSurvol!=null)
		{
			policeSurvol = FontProvider.creerPolice(policeSurvol,policeSurvol.getSize(),policeSurvol.isBold(),actif);
		}	
		if(policeEnfonce!=null)
		{
			policeEnfonce = FontProvider.creerPolice(policeEnfonce,policeEnfonce.getSize(),policeEnfonce.isBold(),actif);
		}	
		boutonSwing.repaint();
	}
	
	public WDBooleen getPoliceItalique()
	{
		if(policeRepos!=null)
		{
			return new WDBooleen(policeRepos.isItalic());
		}	
		return super.getPoliceItalique();
	}
	
	public void setPoliceTaille(int nouvelleTaille)
	{
		// Sizes come in as points and are stored in pixels; getPoliceTaille converts back with
		// convertirEnPoints.
		int nouvelleTailleNormalisee = ConvertisseurTaille.convertirEnPixels((double)nouvelleTaille);
		if(policeRepos!=null)
		{
			policeRepos = FontProvider.creerPolice(policeRepos,nouvelleTailleNormalisee,policeRepos.isBold(),policeRepos.isItalic());
		}	
		if(policeSurvol!=null)
		{
			policeSurvol = FontProvider.creerPolice(policeSurvol,nouvelleTailleNormalisee,policeSurvol.isBold(),policeSurvol.isItalic());
		}	
		if(policeEnfonce!=null)
		{
			policeEnfonce = FontProvider.creerPolice(policeEnfonce,nouvelleTailleNormalisee,policeEnfonce.isBold(),policeEnfonce.isItalic());
		}	
		boutonSwing.repaint();
	}
	
	public WDEntier getPoliceTaille()
	{
		if(policeRepos!=null)
		{
			return new WDEntier(ConvertisseurTaille.convertirEnPoints(policeRepos.getSize()));
		}	
		return super.getPoliceTaille();
	}
	
	/**
	 * The argument is used as the font family name; each font keeps its style and size.
	 */
	public void setPoliceNom(String nouvelleTaille)
	{
		if(policeRepos!=null)
		{
			policeRepos = new Font(nouvelleTaille,policeRepos.getStyle(),policeRepos.getSize());
		}	
		if(policeSurvol!=null)
		{
			policeSurvol = new Font(nouvelleTaille,policeSurvol.getStyle(),policeSurvol.getSize());
		}
		if(policeEnfonce!=null)
		{
			policeEnfonce = new Font(nouvelleTaille,policeEnfonce.getStyle(),policeEnfonce.getSize());
		}
		boutonSwing.repaint();
	}
	
	public WDChaine getPoliceNom() 
	{
		if(policeRepos!=null)
		{
			return new WDChaine(policeRepos.getName());
		}	
		return super.getPoliceNom();
	}
	
	
	
	private BufferedImage transformerImage(BufferedImage image, int miroir, int rotation)
	{
		// Mirror codes 1, 2 and 3 are horizontal, vertical and both; rotation codes 2 and 3 pick
		// two different rotations. Any other code leaves the image as it is, and a null image is
		// returned unchanged.
		if(image!=null)
		{
			// Miroir
			switch(miroir)
			{
				case 1: 
				{
					image = GraphicsUtils.miroirHorizontal(image);
				}break;
				case 2: 
				{
					image = GraphicsUtils.miroirVertical(image);
				}break;
				case 3: 
				{
					image = GraphicsUtils.miroirDouble(image);
				}break;
			}
			// Rotation
			switch(rotation)
			{
				case 2:
				{
					image = GraphicsUtils.pivoterImage((Image)image);
				}break;
				case 3:
				{
					image = GraphicsUtils.pivoter(image);
				}break;
			}
		}
		return image;
	}
	
	protected void setDessinLisereFocus(boolean afficher)
	{
		if (boutonSwing != null)
		{
			boutonSwing.setFocusPainted(afficher);
		}	
	}
	
	
	/**
	 * Must run before the hover and pressed setters, which compare against the rest font and
	 * colour set here.
	 */
	protected void setStyleLibelleRepos(int indCouleur, FontProvider police)
	{
		policeRepos = police;
		couleurRepos = ColorUtil.getCouleur(indCouleur);
	}
	
	protected void setStyleLibelleSurvol(int indCouleur, FontProvider police)
	{
		// Si au survol, la police ou la couleur est différente de celle d'origine
		if(!police.equals(policeRepos))
		{
			policeSurvol = police;
		}
		Color couleur = ColorUtil.getCouleur(indCouleur); 
		if(!couleur.equals(couleurRepos))
		{
			couleurSurvol = couleur;
		}
	}
	
	protected void setStyleLibelleEnfonce(int indCouleur, FontProvider police)
	{
		// Si enfoncé, la police ou la couleur est différente de celle d'origine
		if(!police.equals(policeRepos))
		{
			policeEnfonce = police;
		}
		Color couleur = ColorUtil.getCouleur(indCouleur); 
		if(!couleur.equals(couleurRepos))
		{
			couleurEnfonce = couleur;
		}
	}	
	
	protected void setStyleCadreRepos(int typeCadre, int indCouleurFond, int indCouleur1, int indCouleur2, int largeur, int rayon)
	{
		// Cadre repos, si le cadre n'a pas pu être créé, le cadre est vide
		cadreRepos = FabriqueCadre.creerCadre(typeCadre,ColorUtil.getCouleur(indCouleur1), 
												 ColorUtil.getCouleur(indCouleur2), 
											 	 largeur, 
											 	 rayon);	
		if(cadreRepos==null)
		{
			cadreRepos = BorderFactory.createEmptyBorder();
		}	
		// Kept in the inherited field; setImageFond reads it when no background image is set to
		// decide whether to fill the content area.
		this.indiceCouleurFond = indCouleurFond;
		couleurFondRepos = ColorUtil.getCouleur(indCouleurFond);
	}
	
	protected void setStyleCadreSurvol(int typeCadre, int indCouleurFond, int indCouleur1, int indCouleur2, int largeur, int rayon)
	{
		// Cadre survol, si le cadre n'a pas pu être créé, le cadre est vide
		Border cadre = FabriqueCadre.creerCadre(typeCadre, ColorUtil.getCouleur(indCouleur1),
											    ColorUtil.getCouleur(indCouleur2),
											    largeur,
											    rayon);
		if(cadre==null)
		{
			cadre = BorderFactory.createEmptyBorder();
		}
		if(!cadre.equals(cadreRepos))
		{
			cadreSurvol = cadre;
		}
		Color ccouleurFondSurvol = ColorUtil.getCouleur(indCouleurFond); 
		if(!ccouleurFondSurvol.equals(couleurFondRepos))
		{
			couleurFondSurvol = ccouleurFondSurvol;
		}
	}
	
	protected void setStyleCadreEnfonce(int typeCadre, int indCouleurFond, int indCouleur1, int indCouleur2, int largeur, int rayon)
	{
		// Cadre enfonce, si le cadre n'a pas pu être créé, le cadre est vide
		Border cadre = FabriqueCadre.creerCadre(typeCadre, ColorUtil.getCouleur(indCouleur1),
											    ColorUtil.getCouleur(indCouleur2),
											    largeur,
											    rayon);
		if(cadre==null)
		{
			cadre = BorderFactory.createEmptyBorder();
		}
		if(!cadre.equals(cadreRepos))
		{
			cadreEnfonce = cadre;
		}
		Color ccouleurFondEnfonce = ColorUtil.getCouleur(indCouleurFond); 
		if(!ccouleurFondEnfonce.equals(couleurFondRepos))
		{
			couleurFondEnfonce = ccouleurFondEnfonce;
		}
	}
	
	protected void setHauteurHalo(int hauteurHalo)
	{
		setTailleHalo(this.largeurHalo,hauteurHalo);
	}	
	
	protected void setLargeurHalo(int largeurHalo)
	{
		setTailleHalo(largeurHalo,this.hauteurHalo);
	}
	
	protected void setTailleHalo(int largeurHalo, int hauteurHalo)
	{
		// Negative sizes are clamped to 0; for example setTailleHalo(-3, 4) stores width 0 and
		// height 4, and hasHalo is true.
		this.hauteurHalo	= Math.max(0, hauteurHalo);
		this.largeurHalo	= Math.max(0, largeurHalo);
	}
	
	private boolean hasHalo()
	{
		return largeurHalo>0 || hauteurHalo>0;
	}
	
	public void setImageEtat(/* in */ int nouveauNbImages)
	{
		if(nouveauNbImages>0)
		{
			// Values of 0 or less are ignored, and values above 5 are capped at 5.
			nbEtatsImage = Math.min(nouveauNbImages, 5);
			// Si une image a déjà été définie pour le bouton
			if(!cheminImage.equals(""))
			{
				BufferedImage image = null;
		        try 
		        {
		        	// The image is re-read straight from the stored path with ImageIO; if that
		        	// fails the exception is ignored and the old frames stay in place.
		        	image = ImageIO.read(new File(cheminImage));
		        }
		        catch (IOException e) {}
				
				if (image != null) 
				{
					// Nombre d'images de l'image
					imagesEtat = DecoupeurImage.decouperImage((Image)image,nbEtatsImage);
					appliquerIcones();
				}	
			}	
		}	
	}
	
	public WDEntier getImageEtat()
	{
		return new WDEntier(nbEtatsImage);
	}
	
	public void setImageFondEtat(/* in */ int nouveauNbImages)
	{
		if(nouveauNbImages>0)
		{
			// Going from one state to several saves the panel's current image as the full strip to
			// slice. Going back to one, without animation, puts that strip on the panel whole.
			if(nbEtatsImageFond==1 && nouveauNbImages>1)
			{
				imageFond = panneauBouton.getImage();
			}	
			else if(nouveauNbImages==1 && nbImagesAnimationFond<=1)
			{
				panneauBouton.setImage(imageFond,false);
			}
			// setEtat(etat) is used to force majEtatBouton to re-slice the background with the new
			// column count.
			nbEtatsImageFond = Math.min(nouveauNbImages, 5);
			if (imageFond != null) 
			{
				// Déclenchement d'un rafraichissement de l'aspect du bouton
				setEtat(etat);
				panneauBouton.setModeAffichage(panneauBouton.getModeAffichage());
				panneauBouton.repaint();
			}
		}	
	}
	
	public WDEntier getImageFondEtat()
	{
		return new WDEntier(nbEtatsImageFond);
	}
	
	private void appliquerIcones()
	{
		// All five slots are visited, so any slot without a frame gets a null icon. For example,
		// with 2 frames, disabled and rollover are cleared. Slot 3 (focus) is not a Swing icon;
		// priseDeFocus applies it.
		for (int i = 0; i < 5; i++)
		{
			ImageIcon img = null;
			if (imagesEtat != null && i < imagesEtat.length)
			{
				img = new ImageIcon(imagesEtat[i]);
			}	
			switch (i)
			{
				case 0:
					boutonSwing.setIcon(img);
					break;
		
				case 1:
					boutonSwing.setPressedIcon(img);
					boutonSwing.setSelectedIcon(img);
					break;
					
				case 2:
					boutonSwing.setDisabledIcon(img);
					break;
					
				case 3:
					break;
					
				case 4:
					boutonSwing.setRolloverIcon(img);
					break;
			}
		}
	}
	
	public WDChaine getImage()
	{
		return new WDChaine(cheminImage);
	}
	
	protected void setImageFond(String nouvelleImage, int choixDecalage, int decalX, int decalY, int nbImages)
	{
		// The frame count must be stored before the image loads, because the load path checks it
		// against the image height.
		nbImagesAnimationFond = nbImages;
		setImageFond(nouvelleImage,choixDecalage,decalX,decalY);
	}
	
	protected void setImageFond(String nouvelleImage, int choixDecalage, int decalX, int decalY)
	{
		// The previous background image is flushed to release its pixel data before it is
		// replaced.
		if(imageFond!=null)
		{
			imageFond.flush();
			imageFond = null;
		}
		// The offsets are cast to byte, so values outside -128..127 wrap around.
		panneauBouton.setDecalageY((byte)decalY);	
		panneauBouton.setDecalageX((byte)decalX);
		
		// récupération de l'image
		if( (nouvelleImage==null) || (nouvelleImage.equals("")) ) 
		{
			cheminImageFond = "";
		}	
		else
		{
			cheminImageFond = nouvelleImage;
			imageFond = ImageLoader.chargerImage(nouvelleImage,decalY,decalX);
		}	
		
		if(imageFond!=null)
		{
			// For a path ending in chainesInternes[4], animation is turned off when a frame would
			// be under 10 pixels tall; for example, a height of 40 with 5 frames gives 8, so
			// nbImagesAnimationFond becomes 1.
			if(cheminImageFond.toLowerCase().endsWith(chainesInternes[4]) && nbImagesAnimationFond>1 && imageFond.getHeight()/nbImagesAnimationFond<10)
			{
				nbImagesAnimationFond = 1;
			}
			// The background image replaces Swing's own border and fill.
			boutonSwing.setBorderPainted( false );
			boutonSwing.setContentAreaFilled( false );
			// The whole image goes on the panel only for one state without animation; otherwise
			// setEtat leads to majEtatBouton, which puts a slice there.
			if(nbEtatsImageFond==1 && nbImagesAnimationFond<=1)
			{
				panneauBouton.setImage(imageFond, false);
			}	
			setEtat(etat);
			panneauBouton.setChoixDecalage(choixDecalage);
     	}
     	else
     	{
     		panneauBouton.setImage(null, false);
     		panneauBouton.setChoixDecalage(choixDecalage);
     		boutonSwing.setBorderPainted( true );	
     		// With no image, the content area is filled only when a background colour index was
     		// set, meaning not -1.
     		boutonSwing.setContentAreaFilled( indiceCouleurFond != -1 );
     	}
	}
	public void setImageFond(String nouvelleImage)
	{
		// Reuses the panel's current offsets and offset mode, so only the image changes.
		setImageFond(nouvelleImage, 	panneauBouton.getChoixDecalage(),
										panneauBouton.getDecalageX(),
										panneauBouton.getDecalageY());
	}
	
	protected InfoChamp creerInfoChamp()
	{
		return new InfoChampSimple();
	}
	
	
	protected InfoChamp sauverInfoChamp()
	{
		InfoChamp sauve = super.sauverInfoChamp();
		// Saves the rollover flag, then clears it and redraws in state 1 while ignoring hover.
		// restauteurInfoChamp puts the flag back and redraws.
		sauve.setSurvol(boutonSwing.getModel().isRollover()); 
		etatAffichage = 1;
		boutonSwing.getModel().setRollover(false);
		majEtatBouton(true);
		return sauve;
	}
	
	protected boolean restauteurInfoChamp(InfoChamp sauve)
	{
		if(super.restauteurInfoChamp(sauve))
		{
			boutonSwing.getModel().setRollover(sauve.isSurvol());
			majEtatBouton(false);
			return true;
		}
		return false;
	}
	
	public void majEtatInterneChamp(int nouvelEtat)
	{
				
	}
	
	/**
	 * Display state codes are 1 normal, 2 pressed, 3 disabled, 4 focus and 5 hover. The priority
	 * order is disabled, then field state 1, then pressed or selected, then hover, then focus.
	 * Only runs when a background image exists and it has several state columns or animation
	 * frames.
	 */
	public void majEtatBouton(boolean ignorerSurvol)
	{
		// Permet de modifier l'image du bouton en fonction de son état
		int ancienEtat	= etatAffichage;
		etatAffichage = 1;
		if(imageFond!=null && (nbEtatsImageFond>1 || nbImagesAnimationFond>1))
		{	
			if(!boutonSwing.isEnabled())
			{
				etatAffichage = 3;
			}		
			else if( etat == 1)
			{
				etatAffichage = 1;
			}	
			else if(!ignorerSurvol)
			{
				if(boutonSwing.getModel().isSelected() || 
				  boutonSwing.getModel().isArmed() )
				{
					etatAffichage = 2;	
				}	
				else if(boutonSwing.getModel().isRollover())
				{					
					etatAffichage = 5;	
				}	
				else if(boutonSwing.isFocusOwner())
				{					
					etatAffichage = 4;
				}
			}	
			// A state with no column of its own falls back to column 1; for example, hover (5)
			// with 3 columns shows column 1.
			if(etatAffichage<1 || etatAffichage>nbEtatsImageFond)
			{
				etatAffichage = 1;
			}
			// Pour indiquer que l'animation sera longue
			boolean aniSurvolLong = false;
			// Animation sur passage de la souris au dessus du bouton
			boolean aniSurvol = false;
			int delaiAnimation = 0;
			boolean effetAnimationInverse = false;

			// Any running animation is stopped first, so two timers never draw into the panel at
			// once.
			if(minuterieAnimation!=null && minuterieAnimation.isRunning())
			{
				// Interruption de l'animation en cours d'execution
				minuterieAnimation.stop();
				minuterieAnimation = null;
			}	
			
			if(nbImagesAnimationFond>1)
			{
				int ancien = etatAffichage;
				if( boutonSwing.isEnabled() && etat != 1)
				{
					switch(etatAffichage)
					{
					
						case 5: // survol
						{	
							aniSurvol = true;
							delaiAnimation = delaiAnimationCourt;							
						}break;
					
						case 2: // enfoncé
						{
							aniSurvol = true;
							delaiAnimation = delaiAnimationCourt;
						}break;
						
						case 4: // focus
						{
							aniSurvol = true;
							aniSurvolLong = true;
							delaiAnimation = delaiAnimationLong;
						}break;
						
						case 3: // grisé
						{
							aniSurvol = false;							
						}break;
						
						default: // normal
						{	
							// si était au survol
							if(ancienEtat==5 && !hasHalo())
							{
								ancien = 5;
								aniSurvol = true;
								effetAnimationInverse = true;
								delaiAnimation = delaiAnimationCourt;	
							}	
							else
							{							
								aniSurvol = false;
							}
						}break;												
					}					
				}	
				
				// Each state column has the same width; for example, a 300-pixel-wide strip with 3
				// states gives 100, and state 2 starts at x = 100.
				int largeur = imageFond.getWidth(null)/nbEtatsImageFond;
				int indiceX = 0;
				
				if( ancien > nbEtatsImageFond )
				{
					// If the column to animate is beyond the available columns, the first column
					// is used.
					indiceX = Math.max(0, largeur * 0);
				}
				else
				{
					indiceX = Math.max(0, (ancien-1) * largeur);
				}
				
				// The animated path takes the full column height, with all vertical frames, and
				// animationFondBouton steps through them.
				int hauteurEtatAnimation = imageFond.getHeight(null);			
				
				BufferedImage img = null;
				
				WDFenetre fenetre = (WDFenetre)getFenetreMere();
				
				// Découpe de l'image de fond voulue 
				if(aniSurvol && !ignorerSurvol)
				{
					try
					{
						img =  GraphicsUtils.extraireZone(imageFond, indiceX, 0,largeur, hauteurEtatAnimation);									
					}
					catch(RasterFormatException e)
					{
					}  	
					// The halo panel is placed at the button origin converted to window
					// coordinates, minus the halo margins, and grown by twice each margin. For
					// example, a button at (50,20) sized 80x30 with a 5x4 halo gets location
					// (45,16) and size 90x38.
					if(hasHalo())
					{							
						if(boutonSwing.getModel().isRollover())
						{
							BaseJPanel panneauHalo = fenetre.getPanneauHalo();
							Point position = new Point(0, 0);
							Point positionHalo = SwingUtilities.convertPoint(panneauBouton, position, fenetre.getCompPrincipal());
							panneauHalo.setLocation(positionHalo.x - largeurHalo, positionHalo.y - hauteurHalo);
							panneauHalo.setSize(new Dimension(panneauBouton.getWidth() + 2 * largeurHalo, panneauBouton.getHeight() + 2 * hauteurHalo));
							fenetre.ajouterPanneauHalo();
						}
						else
						{
							fenetre.supprimerPanneauHalo();
						}							
					}
											
					animationFondBouton aniFond = new animationFondBouton(this, nbImagesAnimationFond,img,aniSurvolLong, effetAnimationInverse);
					
					// The timer period is the total delay divided by the frame count; for example,
					// hover with 5 frames ticks every 150/5 = 30 ms, and focus every 2000/5 = 400
					// ms.
					minuterieAnimation = new Timer(delaiAnimation / nbImagesAnimationFond, aniFond);
					minuterieAnimation.start();
				}
				else
				{
					try
					{
						// The static path shows only the top frame of the column, one
						// nbImagesAnimationFond-th of the height.
						hauteurEtatAnimation = hauteurEtatAnimation / nbImagesAnimationFond;	
						if(hasHalo())
						{
							fenetre.supprimerPanneauHalo();
							// With a halo, the margins are trimmed from the frame. For example, a
							// 100-pixel column with a halo width of 5 starts at indiceX + 5 and is
							// 91 wide; a 40-pixel frame with a halo height of 4 starts at y 4 and
							// is 33 tall.
							int x = Math.min(indiceX + largeurHalo, imageFond.getWidth());
							int y = Math.min(hauteurHalo, imageFond.getHeight());
							int w = Math.max(0, largeur - 2 * largeurHalo + 1);
							int h = Math.max(0, hauteurEtatAnimation - 2 * hauteurHalo + 1);
							img = GraphicsUtils.extraireZone(imageFond, x, y, w, h);	
						}
						else
						{
							img =  GraphicsUtils.extraireZone(imageFond, indiceX, 0,largeur, hauteurEtatAnimation);	
						}	
					}			
					catch(RasterFormatException e)
					{
						
					}	
					// If the slice could not be extracted, img is still null and the panel image
					// is cleared.
					panneauBouton.setImage(img,false);
					
				}
			}
			else
			{
				int hauteurFond	= imageFond.getHeight(null);
				int largeurFond	= imageFond.getWidth(null)/nbEtatsImageFond;
				// For example, disabled (3) on a 400-pixel strip with 4 states gives a 100-pixel
				// column starting at x = 200.
				int indiceX 	= Math.max(0, (etatAffichage-1) * largeurFond);
				
				// Découpe de l'image de fond voulue
				BufferedImage img = null;
				try
				{
					img = GraphicsUtils.extraireZone(imageFond, indiceX, 0, largeurFond, hauteurFond);					
				}
				catch(RasterFormatException e)
				{
				}  
				panneauBouton.setImage(img,false);
			}
	  	}
	 }
	
	public WDChaine getImageFond()
	{
		return new WDChaine(cheminImageFond);
	}
	
	protected void setImageFondTroisImage(boolean afficher)
	{
		panneauBouton.setTroisImages(afficher);
	}
	
	protected void setImageFondTroisImage()
	{
		panneauBouton.setTroisImages(true);
	}
	
	protected void setImageFond9Images(boolean afficher)
	{
		// Passing false leaves the current cutting settings as they are.
		if(afficher)
		{
			setImageFond9Images();
		}
	}
	
	protected void setImageFond9Images()
	{
		// The default 9-image cutting uses no explicit splits, 10x10 minimum sizes and -1 for left
		// and right.
		int[] splits = new int[] {};
		setImageFond9Images(splits,10,10,-1,-1);
	}
	
	protected void setImageFond9Images(int[] splits, int minWidth, int minHeight, int left, int right)
	{
		panneauBouton.setDecoupes(splits);
		panneauBouton.setParametres9Images(minWidth, minHeight,left,right);
	}
	
	
	protected void setLibelleHAlign(int alignement)
	{
		// Without a label, the icon is always centred horizontally. Codes 4 to 7 place the text
		// before or after the icon by reading direction, and unknown codes change nothing.
		if(!presenceLibelle)
		{
			alignement = 1;
		}	
		switch (alignement)
		{		
			case 0:
			{		
				boutonSwing.setHorizontalAlignment(SwingConstants.LEFT);
				boutonSwing.setHorizontalTextPosition(SwingConstants.LEFT);
			}break;
			
			case 1:
			{
				boutonSwing.setHorizontalAlignment(SwingConstants.CENTER);
				boutonSwing.setHorizontalTextPosition(SwingConstants.CENTER);
			}break;
			
			case 2:
			{
				boutonSwing.setHorizontalAlignment(SwingConstants.RIGHT);
				boutonSwing.setHorizontalTextPosition(SwingConstants.RIGHT);
			}break;
			
			case 4:
			{
				boutonSwing.setHorizontalAlignment(SwingConstants.CENTER);
				boutonSwing.setHorizontalTextPosition(SwingConstants.TRAILING);
			}break;
			
			case 5:
			{
				boutonSwing.setHorizontalAlignment(SwingConstants.CENTER);
				boutonSwing.setHorizontalTextPosition(SwingConstants.LEADING);
			}break;
			
			case 6:
			{
				boutonSwing.setHorizontalAlignment(SwingConstants.LEFT);
				boutonSwing.setHorizontalTextPosition(SwingConstants.TRAILING);
			}break;
			
			case 7:
			{
				boutonSwing.setHorizontalAlignment(SwingConstants.RIGHT);
				boutonSwing.setHorizontalTextPosition(SwingConstants.LEADING);
			}break;
		}
	}

	
	protected void setLibelleVAlign(int alignement)
	{
		
		// Without a label, the content is always centred vertically; unknown codes change nothing.
		if(!presenceLibelle)
		{
			alignement = 1;
		}	
		
		switch (alignement)
		{
			case 0:
			{
				boutonSwing.setVerticalAlignment(SwingConstants.TOP);
				boutonSwing.setVerticalTextPosition(SwingConstants.TOP);
			}break;
			
			case 1:
			{
				boutonSwing.setVerticalAlignment(SwingConstants.CENTER);
				boutonSwing.setVerticalTextPosition(SwingConstants.CENTER);
			}break;
			
			case 2:
			{
				boutonSwing.setVerticalAlignment(SwingConstants.BOTTOM);
				boutonSwing.setVerticalTextPosition(SwingConstants.BOTTOM);
			}break;
		}
	}
	
/* Méthodes de l'interface IWDButton */	
	
	public void setText(String texte) 
	{

		// Each IWDButton method calls the framework method and ignores WDException. Getters then
		// return a default: an empty string, 1 for the state counts, or false.
		try
		{
			setLibelle(texte);
		}
		catch (WDException e)
		{

		}
	}	
	
	public String getText()
	{

		try
		{
			return getLibelle().getString();
		}
		catch (WDException e)
		{

		}
		return "";

	}		
	
	public void setIcon(String icon)
	{
		try
		{
			setImage(icon);
		}
		catch (WDException e)
		{

		}
	}	
	
	public String getIcon() 
	{

		try
		{
			return getImage().getString();
		}
		catch (WDException e)
		{

		}
		return "";

	}		
	
	public void setBackgroundImage(String image) 
	{
		try
		{
			setImageFond(image);
		}
		catch (WDException e)
		{

		}
	}	
	
	public String getBackgroundImage() 
	{
		try
		{
			return getImageFond().getString();
		}
		catch (WDException e)
		{

		}
		return "";

	}		
	
	public void setIconState(int nbEtats)
	{
		try
		{
			setImageEtat(nbEtats);
		}
		catch (WDException e)
		{

		}
	}
	
	public int getIconState()
	{
		try
		{
			return getImageEtat().getInt();
		}
		catch (WDException e)
		{

		}
		return 1;
	}
	
	public void setBackgroundImageState(int nbEtats)
	{
		try
		{
			setImageFondEtat(nbEtats);
		}
		catch (WDException e)
		{

		}
	}
	
	public int getBackgroundImageState()
	{
		try
		{
			return getImageFondEtat().getInt();
		}
		catch (WDException e)
		{

		}
		return 1;
	}
	
	public void setPushed(boolean enfonce) 
	{
		try
		{
			setEnfonce(enfonce);
		}
		catch (WDException e)
		{

		}
	}
	
	public boolean isPushed()
	{
		try
		{
			return getEnfonce().getBoolean();
		}
		catch (WDException e)
		{

		}
		return false;
	}	
	
	public void addActionListener(IWDActionListener listener)
	{
		// The list is created on first use; duplicates and null are stored as given, and a
		// listener added twice is called twice.
		if(ecouteursAction==null)
		{
			ecouteursAction = new ArrayList<IWDActionListener>();
		}	
		ecouteursAction.add(listener);
	}
	
	public void removeActionListener(IWDActionListener listener)
	{
		if(ecouteursAction!=null)
		{
			ecouteursAction.remove(listener);
		}	
	}
	
	protected void propagerEvenementAction(ActionEvent evenement)
	{
		if (ecouteursAction != null && ecouteursAction.size()>0)
		{
			// The event is rewrapped with this field as owner, keeping the source, id, command,
			// time and modifiers. The source must be a Component for the cast to succeed.
			WDActionEvent e = new WDActionEvent(this, 
											 (Component)evenement.getSource(),
											 evenement.getID(), 
											 evenement.getActionCommand(), 
											 evenement.getWhen(), 
											 evenement.getModifiers());
			for(int i=0; i< ecouteursAction.size(); i++)
			{
				((IWDActionListener)ecouteursAction.get(i)).actionPerformed(e);
			}


		}
	}
	
	private final void arreterMinuterieDelai()
	{
		// Stops the timer only if it is running and always drops the reference, so a later
		// setDelai starts fresh.
		if(minuterieDelai != null)
		{
			if(minuterieDelai.isRunning())
			{
				minuterieDelai.stop();
			}
			minuterieDelai = null;
		}	
	}
	
	public synchronized void setDelai(/* in */ int delai)
	{
		// Any previous delay timer is cancelled first, so setDelai(0) only cancels. Otherwise the
		// new timer fires at once, because the initial delay is 0, and then every 1000 ms with a
		// ButtonControl built from delai.
		arreterMinuterieDelai();
		if(delai!=0)
		{
			minuterieDelai		= new MinuterieDelai(this,1000,new ButtonControl(this,delai));
			minuterieDelai.setInitialDelay(0);
			minuterieDelai.start();
		}					
	}
	
	/**
	 * These static accessors give classes in the same package read access to the private per-state
	 * styles, and read-write access to the animation timer.
	 */
	static Font getPoliceRepos(WDBouton bouton) {
		return bouton.policeRepos;
	}
	
	static Font getPoliceEnfonce(WDBouton bouton) {
		return bouton.policeEnfonce;
	}
	
	static Font getPoliceSurvol(WDBouton bouton) {
		return bouton.policeSurvol;
	}

	static BufferedImage getImageFondBuffer(WDBouton bouton) {
		return bouton.imageFond;
	}
	
	static Color getCouleurRepos(WDBouton bouton) {
		return bouton.couleurRepos;
	}
	
	static Color getCouleurEnfonce(WDBouton bouton) {
		return bouton.couleurEnfonce;
	}
	
	static Color getCouleurSurvol(WDBouton bouton) {
		return bouton.couleurSurvol;
	}
	
	static Color getCouleurFondRepos(WDBouton bouton) {
		return bouton.couleurFondRepos;
	}
	
	static Color getCouleurFondEnfonce(WDBouton bouton) {
		return bouton.couleurFondEnfonce;
	}
	
	static Color getCouleurFondSurvol(WDBouton bouton) {
		return bouton.couleurFondSurvol;
	}
	
	static Border getCadreRepos(WDBouton bouton) {
		return bouton.cadreRepos;
	}
	
	static Border getCadreEnfonce(WDBouton bouton) {
		return bouton.cadreEnfonce;
	}
	
	static Border getCadreSurvol(WDBouton bouton) {
		return bouton.cadreSurvol;
	}

	static void arreterDelai(WDBouton bouton) {
		bouton.arreterMinuterieDelai();
	}
	
	static Timer getMinuterieAnimation(WDBouton bouton) {
		return bouton.minuterieAnimation;
	}
	
	/**
	 * Returns the timer it just stored, so callers can assign and use it in one expression.
	 */
	static Timer setMinuterieAnimation(WDBouton bouton, Timer minuterieAnimation) {
		return bouton.minuterieAnimation=minuterieAnimation;
	}
	
	static boolean hasHaloDe(WDBouton bouton) {
		return bouton.hasHalo();
	}
	
	static int getLargeurHalo(WDBouton bouton) {
		return bouton.largeurHalo;
	}
	
	static int getHauteurHalo(WDBouton bouton) {
		return bouton.hauteurHalo;
	}
	
	// Décodage des chaînes internes
        
    private static char[] xorToChars(String someString) {
    	char[] chars = someString.toCharArray();
    	if (chars.length < 2) {
    		chars[0]^=0x2D;
    	}
    	return chars;
    }
    
    /**
     * Each character is XORed with a key picked by its position modulo 5, in place in the given
     * array. The result is interned, so equal strings share one instance.
     */
    private static String xorToString(char[] chars) {
        int index = 0;
    	for (char c : chars) {
            int xor;
            switch(index % 5) {
                case 0:xor = 40;break;
                case 1:xor = 109;break;
                case 2:xor = 28;break;
                case 3:xor = 35;break;
                default:xor = 45;break;
            }
            chars[index] = (char)(chars[index]^xor);
            index++;
        }
    	return new String(chars).intern();
    }	
}
