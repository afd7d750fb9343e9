/*
 * Wraps a Swing AbstractButton in a framework control and keeps its label, icons, background strip
 * image and per-state styles in step with the button's model. setValeur strips the escape marking
 * from the label and registers its mnemonic letter. Icon files come from ImageCache, are cut into
 * up to five state images, and majIcones pushes them onto the button. A background image with
 * several states or frames stays in imageFond. majEtatBouton cuts the current state's column out
 * of it and either sets it on the panel or starts a Swing Timer that drives
 * BoutonAnimationListener. The IWDButton methods delegate to the framework methods and swallow
 * WDException.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.crypto.StringUtils;
import fr.pcsoft.wdjava.ext.ui.IWDButton;
import fr.pcsoft.wdjava.ext.ui.event.IWDActionListener;
import fr.pcsoft.wdjava.ext.ui.event.WDActionEvent;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.bordure.ArrowBorderFactory;
import fr.pcsoft.wdjava.framework.ihm.image.ImageCache;
import fr.pcsoft.wdjava.framework.ihm.image.ImageUtils;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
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

public class WDBouton extends WDBaseControl implements IWDButton
{
   private static final int delaiSurvol = 150;
   private static final int delaiEnfonce = 2000;

   /**
    * The Swing button that is shown and that receives the events; the constructor creates it and
    * adds it to panneau.
    */
   protected AbstractButton button;
   /**
    * Raw label as passed to setValeur, escape markers included; the button shows the unescaped
    * text.
    */
   protected WDChaine libelle = new WDChaine();
   /**
    * Set to true only by setTypeBouton type 2.
    */
   protected boolean estActionSimple = false;

   /**
    * Icon file path, or "" when there is none; setImageEtat reads the file again from this path.
    */
   private String cheminImage = "";
   private String cheminImageFond = "";
   /**
    * Background strip, kept only while it has several states or animation frames; otherwise it is
    * handed to panneau and this field is set back to null.
    */
   private BufferedImage imageFond = null;

   /**
    * Number of state images in the icon file, kept between 1 and 5.
    */
   private int nbImagesEtat = 1;
   /**
    * Number of state columns in the background image; starts at 0 and is capped at 5.
    */
   private int nbImagesFondEtat = 0;

   /**
    * Icons per state in majIcones order: 0 normal, 1 pressed, 2 disabled, 3 focused, 4 rollover.
    */
   protected Image[] images = null;

   /**
    * Countdown task created by setDelai; a left click cancels it.
    */
   private BoutonCountdownTask tacheDelai = null;

   /**
    * The rollover and pressed styles are stored only when they differ from the rest style, so null
    * means no override for that state.
    */
   private Font policeRepos = null;
   private Font policeSurvol = null;
   private Font policeEnfonce = null;
   private Color couleurRepos = null;
   private Color couleurSurvol = null;
   private Color couleurEnfonce = null;
   private Color couleurFondRepos = null;
   private Color couleurFondSurvol = null;
   private Color couleurFondEnfonce = null;
   private Border cadreRepos = null;
   private Border cadreSurvol = null;
   private Border cadreEnfonce = null;

   /**
    * IWDActionListener instances, created on the first addActionListener call.
    */
   private ArrayList listeners = null;

   /**
    * Running animation timer; majEtatBouton stops it before it starts another one.
    */
   private Timer timerAnimation = null;
   /**
    * Animation frames stacked vertically in each state column; 1 means a still image.
    */
   private int nbFrames = 1;
   /**
    * Halo extents in pixels on each side, never negative.
    */
   private int largeurHalo = 0;
   private int hauteurHalo = 0;

   private int typeActionPredefinie = 0;

	public WDBouton()
	{
	  button = new ButtonComponent(this);

	  // The action listener and the mouse adapter route clicks and hover back to this control.
	  button.addActionListener(new ActionClickListener(this));
	  button.addMouseListener(new WDBoutonMouseAdapter(this));

	  button.setMargin(new Insets(0,0,0,0));
	  button.setHorizontalTextPosition(SwingConstants.CENTER);
	  // Swing's own rollover tracking is off, so the model's rollover flag changes only when other
	  // code sets it.
	  button.setRolloverEnabled(false);

	  panneau.add(button);
	  button.setMargin(new Insets(1,1,1,1));
	}

	@Override
  public void priseDeFocus()
	{
		// Shows the focused icon only when a fourth state image exists, then redraws the
		// background for the new focus.
		super.priseDeFocus();
		if(images != null && images.length>=4)
  	  button.setIcon(new ImageIcon(images[3]));
		majEtatBouton();
	}

	@Override
  public void perteDeFocus()
	{
		// Restores the normal icon and refreshes the background slice.
		super.perteDeFocus();
    if(images != null && images.length>=1)
  	  button.setIcon(new ImageIcon(images[0]));
		majEtatBouton();
	}

  @Override
  public void clicSurBoutonGauche()
  {
    // Stops the countdown started by setDelai before the normal click handling runs.
    if (tacheDelai != null)
      tacheDelai.cancel();
    super.clicSurBoutonGauche();
  }

  public JComponent getCompPrincipal()
	{
		return button;
	}

	public JComponent getCompConteneur()
	{
		return button;
	}

	@Override
  public void setValeur(String p_libelle)
	{
		// The raw text is stored first, so getValeur returns the label with its escape markers.
		libelle.setValeur(p_libelle);

		StringBuffer sbuf = new StringBuffer();
		// appendUnescaped writes the display text into sbuf and returns the index of the mnemonic
		// character in that text, or -1 when there is none.
		int idx = StringUtils.appendUnescaped(p_libelle,sbuf);
		p_libelle = sbuf.toString();

		if(idx!=-1)
			enregistrerLettreAppel(p_libelle.charAt(idx));

		// The text and the underlined mnemonic reach the button only while the label is visible,
		// but the call letter is registered either way.
		if(presenceLibelle)
  		{
		  button.setText(p_libelle);
		  button.setDisplayedMnemonicIndex(idx);
  		}

		if(m_bLettreAppel)
			setLettreAppel( 65535 ) ;

	}
	public void setValeur(WDObjet vValeur)
	{
		// Converts the framework value to its string form and runs the same label path.
		setValeur(vValeur.getString());
	}
	public WDObjet getValeur()
	{
		// Returns the live field, so callers see later label changes.
		return libelle;
	}

	public boolean isBouton()
	{
		return true;
	}

	// Encoded action keys; index 3 is also the type-name message key
	private static String[] cleActions = {fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),fromXorChars(toXorChars(""))};

	public String getNomType()
	{
		return WDMSG.getMessage(cleActions[3]);
	}

	public WDChaine getLibelle()
	{
		return libelle;
	}

	public void setLibelle(String p_libelle)
	{
		setValeur(p_libelle);
	}

	public void setBulle(String p_sBulle)
	{
    // The tooltip is stored by the base class and also installed on the Swing button itself.
    super.setBulle(p_sBulle);
		ToolTips.setToolTip(button,p_sBulle);
	}


	public void setEtat(final int p_etat)
	{
		// States 0 and 1 enable the button and 4 disables it. Any other value reaches only the
		// base class and leaves etat untouched here.
		super.setEtat(p_etat);
		switch(p_etat)
		{
			case 0 :
				etat = p_etat;
				button.setEnabled(true);
				majEtatBouton();
				break;
			case 1 :
				etat = p_etat;
				button.setEnabled(true);
				majEtatBouton();
				break;
			case 4 :
				etat = p_etat;
				button.setEnabled(false);
				majEtatBouton();
				break;
		}
	}

	protected void setPresenceLibelle(boolean bPresence)
	{
		super.setPresenceLibelle(bPresence);

		if(!bPresence)
		{
			// Hiding clears the text; showing it again does not restore it until the next
			// setValeur.
			button.setText("");
		}
	}

	protected void appliquerCouleur(int p_nCouleur)
	{
    // One colour is used for all three states, which overwrites any rollover or pressed colour set
    // by the setStyleLibelle methods.
    Color couleur = ColorUtils.toSystemColor(p_nCouleur);
    couleurEnfonce = couleur;
    couleurRepos = couleur;
    couleurSurvol = couleur;
	}

	protected void appliquerCouleurFond(Color p_couleur)
	{
    // An opaque panel and button with a painted border let the fill show; all three state fills
    // get the same colour.
    panneau.setOpaque(true);
	  button.setBorderPainted(true);
	  button.setOpaque( true);
	  button.setBackground(p_couleur);

	  couleurFondEnfonce = couleurFondRepos = couleurFondSurvol = p_couleur;
	}

	protected void appliquerCouleurFondTransparent()
	{
    // The state fill colours are left as they are, so they still apply if a fill is applied again
    // later.
    panneau.setOpaque(false);
	  button.setBorderPainted(false);
	  button.setOpaque(false);
	}

	/**
	 * Does nothing for a plain button; the on/off subclass overrides it with the toggle's
	 * selection.
	 */
	public void setEnfonce(boolean p_bEtat)
	{
	}

	public WDBooleen getEnfonce()
	{
		return new WDBooleen(false);
	}

	protected void setTypeBouton(int p_nType)
	{
	  // Keys go into the WHEN_IN_FOCUSED_WINDOW map, so they fire whenever the window has focus,
	  // not just the button. Each input-map key must match the action-map key that names the
	  // action.
	  InputMap aiInputMap = button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
    ActionMap amActionMap = button.getActionMap();

		// Type 1 binds Enter, 2 only sets estActionSimple, 3 makes this the window's abandon
		// button and binds Escape, and 4 binds F1. Other types change nothing.
		switch(p_nType)
		{
			case 1:
			{
			  aiInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),cleActions[1]);

			  WDBoutonAction action = new WDBoutonAction(this);
			  amActionMap.put(cleActions[1],action);
				break;
			}
			case 2 :
			{
				estActionSimple = true;
				break;
			}
			case 3:
			{
        fenetre.setBoutonAbandon(this);

			  aiInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),cleActions[0]);

			  EscapeKeyAction action = new EscapeKeyAction(this);
			  amActionMap.put(cleActions[0],action);
			  break;
			}
			case 4:
			{
        aiInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1,0),cleActions[2]);

        F1KeyAction action = new F1KeyAction(this);
        amActionMap.put(cleActions[2],action);
        break;
			}
		}
	}

	protected void setTypeActionPredefinie(final int nType)
	{
		// Only stored here.
		typeActionPredefinie = nType;
	}


	protected void setImage(final String pImg, final int pDecalage, final int pEtatNormal)
	{
	  // A null or empty path clears all icons through majIcones.
	  if(pImg == null || pImg.equals(""))
	  {
	    cheminImage = "";
			images = null;

			majIcones();
	  }
		else
		{
		  cheminImage = pImg;
			// If the cache returns null, the path is still updated but the images and icons keep
			// their previous content.
			BufferedImage bi = ImageCache.getScaledImage(pImg, pEtatNormal, pDecalage);
			if (bi != null)
			{
				// The image is cut into nbImagesEtat pieces, for example a strip of four into
				// normal, pressed, disabled and focused.
				if(nbImagesEtat>1)
					images = ImageUtils.sliceBufferedImage(bi,nbImagesEtat);
				else if(nbImagesEtat == 1)
					images = new Image[]{ bi };

				majIcones();
			}
		}
	}

	public void setImage(String p_sImage)
	{
	  // Default shift 0 and normal state 1.
	  setImage(p_sImage, 0, 1);
	}

	private BufferedImage appliquerFiltre(BufferedImage p_image, int p_filtre, int p_mode)
	{
	  // Filter 1 flips horizontally, 2 flips vertically and 3 rotates 180 degrees. Mode 2 replaces
	  // magenta and 3 makes the corner colour transparent. Other values and a null image pass
	  // through unchanged.
	  if (p_image != null)
	  {
	    switch (p_filtre)
	    {
	      case 1 : p_image = ImageTools.flipHorizontal(p_image); break;
	      case 2 : p_image = ImageTools.flipVertical(p_image); break;
	      case 3 : p_image = ImageTools.rotate180(p_image); break;
	    }

	    switch (p_mode)
	    {
	      case 2 : p_image = ImageTools.replaceMagenta(p_image); break;
	      case 3 : p_image = ImageTools.makeCornerTransparent(p_image); break;
	    }
	  }

	  return p_image;
	}


	protected void setStyleLibelleRepos(int couleur, String police, double styleAleatoire, boolean renverse, boolean souligne)
	{
    // Call this before the rollover and pressed setters, because they compare against these rest
    // values.
    policeRepos = FontUtils.createFont(police,styleAleatoire,renverse,souligne);
    couleurRepos = ColorUtils.toSystemColor(couleur);

	}

	protected void setStyleLibelleSurvol(int couleur, String police, double styleAleatoire, boolean renverse, boolean souligne)
	{
	  Font fPolice =  FontUtils.createFont(police,styleAleatoire,renverse,souligne);
	  // A font equal to the rest font is not stored, so policeSurvol keeps its previous value,
	  // null by default.
	  if(fPolice.equals(policeRepos) == false)
	    policeSurvol = fPolice;

	  Color cCouleur =  ColorUtils.toSystemColor(couleur);
	  if(cCouleur.equals(couleurRepos) == false)
	    couleurSurvol = cCouleur;
	}

	protected void setStyleLibelleEnfonce(int couleur, String police, double styleAleatoire, boolean renverse, boolean souligne)
	{
	  Font fPolice =   FontUtils.createFont(police, styleAleatoire, renverse, souligne);
	  // Same rule as rollover: only a font or colour that differs from the rest style is stored.
	  if(fPolice.equals(policeRepos) == false)
	    policeEnfonce = fPolice;

	  Color cCouleur =  ColorUtils.toSystemColor(couleur);
	  if(cCouleur.equals(couleurRepos) == false)
	    couleurEnfonce = cCouleur;

	}

	protected void setStyleCadreRepos(int p_nTypeCadre, int p_nCouleurFond, int p_nCouleurHaut, int p_nCouleurBas, int p_nEpaisseur, int p_nProfondeur)
	{
		// The factory may return null; the empty-border fallback guarantees cadreRepos is non-null
		// after this call.
		cadreRepos = ArrowBorderFactory.createBorder(p_nTypeCadre,ColorUtils.toSystemColor(p_nCouleurHaut),ColorUtils.toSystemColor(p_nCouleurBas),p_nEpaisseur,p_nProfondeur);

		if(cadreRepos == null)
			cadreRepos = BorderFactory.createEmptyBorder();

		couleurFondRepos = ColorUtils.toSystemColor(p_nCouleurFond);
	}

	protected void setStyleCadreSurvol(int p_nTypeCadre, int p_nCouleurFond, int p_nCouleurHaut, int p_nCouleurBas, int p_nEpaisseur, int p_nProfondeur)
	{
		Border bCadreSurvol = ArrowBorderFactory.createBorder(p_nTypeCadre,ColorUtils.toSystemColor(p_nCouleurHaut),ColorUtils.toSystemColor(p_nCouleurBas),p_nEpaisseur,p_nProfondeur);
		if(bCadreSurvol == null)
			bCadreSurvol = BorderFactory.createEmptyBorder();

		// A border or fill equal to the rest one leaves the rollover field at its previous value.
		if(bCadreSurvol.equals(cadreRepos)==false)
			cadreSurvol = bCadreSurvol;

		Color cCouleurFond = ColorUtils.toSystemColor(p_nCouleurFond);
		if(cCouleurFond.equals(couleurFondRepos)==false)
			couleurFondSurvol = cCouleurFond;
	}

	protected void setStyleCadreEnfonce(int p_nTypeCadre, int p_nCouleurFond, int p_nCouleurHaut, int p_nCouleurBas, int p_nEpaisseur, int p_nProfondeur)
	{
		Border bCadreEnfonce = ArrowBorderFactory.createBorder(p_nTypeCadre,ColorUtils.toSystemColor(p_nCouleurHaut),ColorUtils.toSystemColor(p_nCouleurBas),p_nEpaisseur,p_nProfondeur);
		if(bCadreEnfonce == null)
			bCadreEnfonce = BorderFactory.createEmptyBorder();

		// Pressed border and fill follow the same compare-with-rest rule as rollover.
		if(bCadreEnfonce.equals(cadreRepos)==false)
			cadreEnfonce = bCadreEnfonce;

		Color cCouleurFond = ColorUtils.toSystemColor(p_nCouleurFond);
		if(cCouleurFond.equals(couleurFondRepos)==false)
			couleurFondEnfonce = cCouleurFond;
	}

	protected void setHauteurHalo(int p_hauteurHalo)
	{
    // Negative heights become 0, which turns the halo off when the width is 0 too.
    hauteurHalo = Math.max(0, p_hauteurHalo);
	}

	protected void setLargeurHalo(int p_largeurHalo)
	{
		largeurHalo = Math.max(0, p_largeurHalo);
	}


	private boolean isHaloVisible()
	{
	  // A halo needs a positive extent, a panel, and fit mode 78 on that panel.
	  return (largeurHalo > 0 || hauteurHalo > 0) && panneau != null && panneau.getFitMode() == 78;
	}


	public void setImageEtat(int nEtats)
	{
		// Zero or negative counts are ignored and larger ones are capped, for example 7 becomes 5.
		if(nEtats > 0)
		{
			nbImagesEtat = Math.min(nEtats, 5);

			if(!cheminImage.equals(""))
      {
        BufferedImage img = null;
        try
        {
          // The file is read again straight from disk with ImageIO, not through ImageCache; if the
          // read fails, the previous icons stay.
          img = ImageIO.read(new File(cheminImage));
        }
        catch (IOException e) { }
        if(img!=null)
        {
          images = ImageUtils.sliceImage(img,nbImagesEtat);
          majIcones();
        }
      }
		}
	}

	public WDEntier getImageEtat()
	{
		return new WDEntier(nbImagesEtat);
	}


  public void setImageFondEtat(int p_nFondEtat)
	{
	  if(p_nFondEtat > 0)
		{
      // Going from 1 to several states takes the image back from the panel so majEtatBouton can
      // cut columns from it. Going back to 1 with no animation hands it to the panel again.
      if(nbImagesFondEtat==1 && p_nFondEtat > 1)
        imageFond = panneau.getImage();
      else if(p_nFondEtat == 1 && nbFrames<=1)
      {
        panneau.setImage(imageFond, false);
        imageFond = null;
      }
      nbImagesFondEtat = Math.min(p_nFondEtat, 5);
      if(imageFond != null)
  			{
          // Reapplying etat runs majEtatBouton for states 0, 1 and 4 so the right column is shown,
          // then the fit mode is applied again.
          setEtat(etat);
          panneau.applyFitMode(panneau.getFitMode());
          panneau.repaint();
  			}
		}
	}

	public WDEntier getImageFondEtat()
	{
	  return new WDEntier(nbImagesFondEtat);
	}

	private void majIcones()
	{
		// All five slots are visited, so slots without an image get null and stale icons are
		// cleared. For example, two images set normal and pressed and clear the rest.
		for(int i=0; i<5; i++)
		{
			ImageIcon icone = null;
			if(images != null)
      {
        if(i < images.length)
          icone = new ImageIcon(images[i]);
      }

			switch (i)
			{
				case 0:
					button.setIcon(icone);
					break;
				case 1:
					button.setPressedIcon(icone);
					break;
				case 2:
					button.setDisabledIcon(icone);
					break;
				case 3:
					// Slot 3 has no Swing icon. Focus painting is on only when there is no focus
					// image and couleurFond is not -1.
					button.setFocusPainted(icone ==null && couleurFond != -1);
					break;
				case 4:

					button.setRolloverIcon(icone);
					break;
			}
		}
	}

	public WDChaine getImage()
	{
		return new WDChaine(cheminImage);
	}


  protected void setImageFond(final String p_sFichier, final int p_nModeAffichage, final int p_nAlignementX, final int p_nAlignementY, final int p_nNbFrames)
  {
    // Stored before delegating because the four-argument version reads nbFrames.
    nbFrames = p_nNbFrames;
    setImageFond(p_sFichier, p_nModeAffichage, p_nAlignementX, p_nAlignementY);
  }
	protected void setImageFond(final String p_sFichier, final int p_nModeAffichage, final int p_nAlignementX, final int p_nAlignementY)
	{
    // The previous strip is flushed and dropped before the new one loads.
    if(imageFond != null)
    {
      imageFond.flush();
      imageFond = null;
    }

    panneau.setRepeatY((byte)p_nAlignementY);
    panneau.setRepeatX((byte)p_nAlignementX);

		if((p_sFichier==null) || (p_sFichier.equals("")))
		  cheminImageFond = "";
		else
		{
		  cheminImageFond = p_sFichier;
		  imageFond = ImageCache.getScaledImage(p_sFichier, p_nAlignementY, p_nAlignementX);
		}
		// Example: a 12-pixel-high image with 3 frames gives 4 pixels per frame, so it is treated
		// as a single frame.
		if(imageFond != null)
		{
			// Too few pixels per frame: treat the image as a single frame
			if(nbFrames>1 && imageFond.getHeight()/nbFrames < 5)
				nbFrames = 1;

      // With an image, the button is fully transparent so the panel's image shows through.
      button.setFocusPainted(false);
			button.setBorderPainted(false);
			button.setOpaque(false);
      panneau.setOpaque(false);
			button.setContentAreaFilled(false);

      // A single-state still image is given to the panel once, and imageFond becomes null, which
      // makes majEtatBouton do nothing.
      if( nbImagesFondEtat==1 && nbFrames <= 1)
      {
        panneau.setImage(imageFond, false);
        imageFond = null;
      }

			// Runs majEtatBouton for states 0, 1 and 4, which puts the first slice on the panel.
			setEtat(etat);

      panneau.setFitModeAndAlign(p_nModeAffichage);
    }
    else
    {
      panneau.setImage(null, false);
      panneau.setFitModeAndAlign(p_nModeAffichage);

      // Without an image, couleurFond not equal to -1 decides whether the panel and button paint
      // their own fill.
      panneau.setOpaque(couleurFond != -1);
			button.setFocusPainted(couleurFond != -1);
			button.setBorderPainted(couleurFond != -1);
			button.setContentAreaFilled(couleurFond != -1);
    }
	}

	public void setImageFond(final String p_sFichier)
  {
	  // Reuses the panel's current alignment and repeat settings as the display mode and
	  // alignment.
	  setImageFond(p_sFichier, panneau.getAlignment(), panneau.getRepeatX(), panneau.getRepeatY());
	}

	public void majEtatInterneChamp(int p_nEtatCourant)
  {
	}

	// States: 1 normal, 2 pressed, 3 disabled, 4 focused, 5 rollover
	public void majEtatBouton()
  {
	  // The previous state is kept so that leaving rollover can be detected below.
	  int nEtatTemp = etatCourant;
    etatCourant = 1;

	  // Runs only when a strip is kept; still single-state images already live on the panel.
	  if(imageFond != null && (nbImagesFondEtat > 1 || nbFrames>1))
	  {
      // Priority: disabled, then etat 1 (always normal), then selected or armed, then rollover,
      // then focus, otherwise normal.
      if(!button.isEnabled())
        etatCourant = 3;
      else if(etat == 1)
        etatCourant = 1;
      else if(button.getModel().isSelected() || button.getModel().isArmed())
        etatCourant = 2;
      else if(button.getModel().isRollover())
        etatCourant = 5;
      else if(button.isFocusOwner())
        etatCourant = 4;

	    // A state with no column falls back to normal, for example rollover 5 on a 3-column strip
	    // shows column 1.
	    if((etatCourant<1) || (etatCourant>nbImagesFondEtat))
	      etatCourant = 1;


	    // Only one timer may drive the panel, so a running animation is stopped first.
	    if(timerAnimation != null && timerAnimation.isRunning())
	    {
	      timerAnimation.stop();
	      timerAnimation = null;
			}

      if(nbFrames>1)
      {
        int n = etatCourant;
        int nAnimer = 0;
        int nDelai = 0;
        boolean bFocus = false;
        boolean bRetourSurvol = false;


        // Pressed and rollover animate over 150 ms and focus over 2000 ms. Disabled, etat 1 and
        // plain normal do not animate, except when returning from rollover without a halo.
        if(button.isEnabled() && etat!=1)
        {
          switch(etatCourant)
          {
            case 2:
              nDelai = 150;
              nAnimer = 1;
              break;
            case 3:
              nAnimer = 0;
              break;
            case 4:
              bFocus = true;
              nDelai = 2000;
              nAnimer = 1;
              break;
            case 5:
              nDelai = 150;
              nAnimer = 1;
              break;
            default:
              // Leaving the rollover state: animate back from the rollover strip
              if(nEtatTemp == 5 && !isHaloVisible())
              {
                nAnimer = 1;
                bRetourSurvol = true;
                nDelai = 150;
                n = 5;
              }
              else
                nAnimer = 0;
              break;
          }
        }

        // Column width is the image width divided by the state count. For example, 300 pixels with
        // 3 states and n=2 gives x=100 and width 100; n above the count uses column 0.
        int nWidth = imageFond.getWidth(null) / nbImagesFondEtat;
        int y = 0;
        int x ;
        if(n>nbImagesFondEtat)
          x = Math.max(0, nWidth * 0) ;
        else
          x = Math.max(0, nWidth * (n-1));
        int height = imageFond.getHeight(null);

        BufferedImage imageEtat = null;

        // For an animation the whole column, all frames included, goes to the listener, which
        // steps through the frames.
        if(nAnimer != 0)
        {
          try
          {
            imageEtat = ImageTools.copySubimage(imageFond, x, y, nWidth, height);
          }
          catch(RasterFormatException e)
          { }

          // The halo panel is placed in the window container's coordinates and grown by the halo
          // extents on every side, for example a 50x20 button with halo 10x5 gives 70x30.
          if(isHaloVisible())
          {
            if(button.getModel().isRollover())
            {
              ImagePanel panelHalo = fenetre.getPanneauHalo();

              Point pt = new Point(0,0);
              pt = SwingUtilities.convertPoint(panneau, pt, fenetre.getConteneur().getPanel());

              panelHalo.setLocation(pt.x-largeurHalo,pt.y-hauteurHalo);
              panelHalo.setSize(new Dimension(panneau.getWidth()+(largeurHalo*2),panneau.getHeight()+(hauteurHalo*2)));
              fenetre.ajouterPanneauHalo();
            }
            else
              fenetre.supprimerPanneauHalo();
          }

          BoutonAnimationListener listener = new BoutonAnimationListener(this,nbFrames,imageEtat,bFocus,bRetourSurvol);
          // Delay per frame is the total time over the frame count, for example 150/5=30 ms.
          timerAnimation = new Timer(nDelai/nbFrames, listener);
          timerAnimation.start();
        }
        else
        {
          try
          {
            // Without animation only the first frame is shown, at height/nbFrames. With a halo the
            // frame is cropped, for example x=100, width 100 and largeurHalo 10 give x 110 and
            // width 81.
            int hf = height / nbFrames;
            if(isHaloVisible())
            {
              fenetre.supprimerPanneauHalo();
              imageEtat = ImageTools.copySubimage(imageFond,Math.min(x+largeurHalo,imageFond.getWidth()),Math.min(hauteurHalo,imageFond.getHeight()),Math.max(0,nWidth-(largeurHalo*2)+1),Math.max(0,hf-(hauteurHalo*2)+1));
            }
            else
            	imageEtat = ImageTools.copySubimage(imageFond, x, y, nWidth, hf);
          }
          catch(RasterFormatException e)
          { }
          // If the copy threw RasterFormatException, imageEtat is still null and the panel is
          // cleared.
          panneau.setImage(imageEtat, false);
        }
      }
      else
      {
  	    // Several states without frames: the column for etatCourant at full height, for example 3
  	    // states on 90 pixels with state 3 gives x=60 and width 30.
  	    int hfond = imageFond.getHeight(null);
  	    int wfond = imageFond.getWidth(null) / nbImagesFondEtat;
  	    int x = Math.max(0, (etatCourant-1) * wfond);

  	    BufferedImage imageEtat = null;
  	    try
  	    {
  	      imageEtat = ImageTools.copySubimage(imageFond, x, 0, wfond, hfond);
  	    }
  	    catch(RasterFormatException e)
  	    { }
        panneau.setImage(imageEtat, false);
      }
	  }
	}

	public WDChaine getImageFond()
	{
		return new WDChaine(cheminImageFond);
	}


	@Override
  public void setFenetre(WDFenetre pFenetre)
	{
	  // Only delegates to the base class.
	  super.setFenetre(pFenetre);
	}


	protected void setImageFondTroisImage(boolean bJointif)
	{
	  panneau.setTiled(bJointif);
	}

	protected void setImageFond9Images(boolean p_bJointif)
	{
	  // Does nothing when the tiles are not joined.
	  if (p_bJointif)
	  {
	    panneau.setPixelMap(new int[]{});
	    panneau.setMapBounds(10,10,-1,-1);
	  }
	}

	protected void setLibelleHAlign(int p_nAlign)
	{
		// With no visible label the alignment is forced to centre; 3 and unknown values change
		// nothing.
		if(!presenceLibelle)
			p_nAlign = 1;

		switch(p_nAlign)
		{
			case 0 :
			{
			  button.setHorizontalAlignment(SwingConstants.LEFT);
			  button.setHorizontalTextPosition(SwingConstants.LEFT);
			  break;
			}
			case 1 :
			  button.setHorizontalAlignment(SwingConstants.CENTER);
			  button.setHorizontalTextPosition(SwingConstants.CENTER);
			  break;
			case 2 :
			  button.setHorizontalAlignment(SwingConstants.RIGHT);
			  button.setHorizontalTextPosition(SwingConstants.RIGHT);
			  break;
			case 4 :
			{
			  button.setHorizontalAlignment(SwingConstants.CENTER);
			  button.setHorizontalTextPosition(SwingConstants.LEADING);
			  break;
			}
			case 5 :
			{
        button.setHorizontalAlignment(SwingConstants.CENTER);
        button.setHorizontalTextPosition(SwingConstants.TRAILING);
        break;
			}
		}
	}

	protected void setLibelleVAlign(int p_nAlign)
	{
		// Same rule as horizontal: no label means centre, and values other than 0 to 2 are
		// ignored.
		if(!presenceLibelle)
			p_nAlign = 1;

		switch(p_nAlign)
		{
			case 0 :
			{
			  button.setVerticalAlignment(SwingConstants.TOP);
			  button.setVerticalTextPosition(SwingConstants.TOP);
			  break;
			}
			case 1 :
			  button.setVerticalAlignment(SwingConstants.CENTER);
			  button.setVerticalTextPosition(SwingConstants.CENTER);
			  break;
			case 2 :
			  button.setVerticalAlignment(SwingConstants.BOTTOM);
			  button.setVerticalTextPosition(SwingConstants.BOTTOM);
			  break;
		}
	}

  public void setText(String p_sLibelle)
  {
    // The IWDButton adapters below call the framework methods and swallow WDException, returning
    // "", 1 or false on failure.
    try
    {
      setLibelle(p_sLibelle);
    }
    catch(WDException e)
    { }
  }

  public String getText()
  {
    try
    {
      return getLibelle().getString();
    }
    catch(WDException e)
    { }
    return "";
  }

  public void setIcon(String p_sIcone)
  {
    try
    {
      setImage(p_sIcone);
    }
    catch(WDException e)
    { }
  }

  public String getIcon()
  {
    try
    {
      return getImage().getString();
    }
    catch(WDException e)
    { }
    return "";
  }

  public void setBackgroundImage(String p_sIcone)
  {
    try
    {
      setImageFond(p_sIcone);
    }
    catch(WDException e)
    { }
  }

  public String getBackgroundImage()
  {
    try
    {
      return getImageFond().getString();
    }
    catch(WDException e)
    { }
    return "";
  }

  public void setIconState(int nNbEtat)
  {
    try
    {
      setImageEtat(nNbEtat);
    }
    catch(WDException e)
    { }
  }

  public int getIconState()
  {
    try
    {
      return getImageEtat().getInt();
    }
    catch(WDException e)
    { }
    return 1;
  }

  public void setBackgroundImageState(int nNbEtat)
  {
    try
    {
      setImageFondEtat(nNbEtat);
    }
    catch(WDException e)
    { }
  }

  public int getBackgroundImageState()
  {
    try
    {
      return getImageFondEtat().getInt();
    }
    catch(WDException e)
    { }
    return 1;
  }

  public void setPushed(boolean bEnfonce)
  {
    try
    {
      setEnfonce(bEnfonce);
    }
    catch(WDException e)
    { }
  }

  public boolean isPushed()
  {
    try
    {
      return getEnfonce().getBoolean();
    }
    catch(WDException e)
    { }
    return false;
  }

  public void addActionListener(IWDActionListener listener)
  {
    // Created on first use; adding a listener twice makes it run twice.
    if (listeners == null)
      listeners = new ArrayList();
    listeners.add(listener);
  }

  public void removeActionListener(IWDActionListener listener)
  {
    // ArrayList.remove drops only the first matching entry.
    if (listeners != null)
      listeners.remove(listener);
  }

  protected void propagerEvenementAction(ActionEvent event)
  {
    if (listeners != null && listeners.size() > 0)
    {
      // Wraps the Swing event with this control as owner, keeping the original component, id,
      // command, time and modifiers; listeners run in the order they were added.
      WDActionEvent wdaevent = new WDActionEvent(this,
                                                 (Component)event.getSource(),
                                                 event.getID(),
                                                 event.getActionCommand(),
                                                 event.getWhen(),
                                                 event.getModifiers());
      for (int i = 0; i < listeners.size(); i++)
        ((IWDActionListener)listeners.get(i)).actionPerformed(wdaevent);
    }
  }

  public void setDelai(int nDelai)
  {
    // Zero disables the countdown and negative values become 1.
    if (nDelai==0)
      return;
    nDelai = Math.max(1,nDelai);
    tacheDelai = new BoutonCountdownTask(this,nDelai);
    // The task runs at once and then every second on a java.util.Timer thread, not on the Swing
    // event thread.
    java.util.Timer timer = new java.util.Timer();
    timer.schedule(tacheDelai,0,1000);
  }


  /**
   * Static accessors that give other classes in the package read access to the private styles,
   * timer and halo settings.
   */
  static Font getPoliceRepos(final WDBouton p_comp)
  {
    return p_comp.policeRepos;
  }
  static Font getPoliceEnfonce(final WDBouton p_comp)
  {
    return p_comp.policeEnfonce;
  }
  static Font getPoliceSurvol(final WDBouton p_comp)
  {
    return p_comp.policeSurvol;
  }
  static Color getCouleurRepos(final WDBouton p_comp)
  {
    return p_comp.couleurRepos;
  }
  static Color getCouleurEnfonce(final WDBouton p_comp)
  {
    return p_comp.couleurEnfonce;
  }
  static Color getCouleurSurvol(final WDBouton p_comp)
  {
    return p_comp.couleurSurvol;
  }
  static Color getCouleurFondRepos(final WDBouton p_comp)
  {
    return p_comp.couleurFondRepos;
  }
  static Color getCouleurFondEnfonce(final WDBouton p_comp)
  {
    return p_comp.couleurFondEnfonce;
  }
  static Color getCouleurFondSurvol(final WDBouton p_comp)
  {
    return p_comp.couleurFondSurvol;
  }
  static Border getCadreRepos(final WDBouton p_comp)
  {
    return p_comp.cadreRepos;
  }
  static Border getCadreEnfonce(final WDBouton p_comp)
  {
    return p_comp.cadreEnfonce;
  }
  static Border getCadreSurvol(final WDBouton p_comp)
  {
    return p_comp.cadreSurvol;
  }
  static Timer getTimer(final WDBouton p_comp)
  {
    return p_comp.timerAnimation;
  }
  static Timer setTimer(final WDBouton p_comp, final Timer p_timer)
  {
    // Replaces the animation timer and returns it, so the call can be chained.
    p_comp.timerAnimation = p_timer;
    return p_timer;
  }
  static boolean isHalo(final WDBouton p_comp)
  {
    return p_comp.isHaloVisible();
  }
  static int getLargeurHalo(final WDBouton p_comp)
  {
    return p_comp.largeurHalo;
  }
  static int getHauteurHalo(final WDBouton p_comp)
  {
    return p_comp.hauteurHalo;
  }

  private static char[] toXorChars(final String t)
  {
    char[] c = t.toCharArray();
    if (c.length < 2)
      c[0] = (char)(c[0] ^ 0x18);
    return c;
  }
  // Decodes a string with a rotating five-value XOR key
  private static String fromXorChars(final char[] c)
  {
    for(int i=0,len=c.length; i<len; i++)
    {
      switch (i%5)
      {
        case 0 : c[i] ^= 0x7;break;
        case 1 : c[i] ^= 0x30;break;
        case 2 : c[i] ^= 0x16;break;
        case 3 : c[i] ^= 0x13;break;
        default : c[i] ^= 0x18;break;
      }
    }

    // intern() makes equal keys share one String instance.
    return (new String(c)).intern();
  }
}
