/*
 * Shows a progress gauge as a JProgressBar inside an ImagePanel container added to the field's
 * panel; the bar holds the value and the container paints the background colour and image. Value
 * setters push to the bar and yield so Swing can repaint, and raz returns to a stored initial
 * value that setBorneJauge or setValeurInitiale records. Bound setters reject a minimum not below
 * the maximum and a maximum not above the minimum. Image names are kept as strings for the
 * getters, while the scaled images go to the bar's UI or to the container.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.image.ImageCache;
import fr.pcsoft.wdjava.framework.ihm.ui.ImageProgressBarUI;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class WDJauge
		extends BaseChamp
{
	/**
	 * Composant swing principal de la jauge
	 */
	private JProgressBar progressBar;
	/**
	 * Composant swing servant de conteneur (et de support aux couleurs)
	 */
	private ImagePanel conteneur;
	/**
	 * Value that raz restores.
	 */
	private int valeurInitiale = 0;

	/**
	 * Nom du fichier image pour la jauge
	 */
	private String imageNom=null;
	/**
	 * Nom du fichier image pour le fond de la jauge
	 */
	private String imageFondNom=null;



	public WDJauge()
	{
		super();
		construireComposants();
	}

	private final void construireComposants()
	{
		progressBar = new JProgressBar();

		conteneur = new ImagePanel();
		conteneur.setLayout(new BorderLayout());
		conteneur.add(progressBar);

		// The container, not the bar, goes into the field's panel, so it carries the background
		// while the bar stays non-opaque.
		panneau.add(conteneur);

		progressBar.setUI(new ImageProgressBarUI());
		progressBar.setBorder(BorderFactory.createEmptyBorder());

		progressBar.setOpaque(false);
	}

	public void setValeur(WDObjet pValeur)
	{
		setValeur(pValeur.getInt());
	}

	public void setValeur(int pValeur)
	{
		// JProgressBar keeps the value inside its minimum and maximum, so out-of-range values are
		// clamped.
		progressBar.setValue(pValeur);
		// on interrompt le traitement pour permettre à Swing de mettre à jour la barre
		WDAPIVM._multitache();
	}

	public WDObjet getValeur()
	{
		return new WDEntier(progressBar.getValue());
	}

	/**
	 * The flag is ignored; the gauge always returns to its initial value.
	 */
	public void raz(boolean pbForce)
	{
		setValeur(valeurInitiale);
	}

	protected void setOrientation(int orientation)
	{
		// 1 : jauge verticale
		if( orientation == 1 )
		{
			progressBar.setOrientation(SwingConstants.VERTICAL);
		}
		else
		{
			progressBar.setOrientation(SwingConstants.HORIZONTAL);
		}
	}

	protected void setSymetrie(boolean symetrique)
	{
	}

	/**
	 * Sets the bounds and the position, and records the position as the initial value so a later
	 * raz returns to it.
	 */
	protected void setBorneJauge(int borne_min, int borne_max, int pos, boolean image_pos)
	{
		progressBar.setMinimum(borne_min);
		progressBar.setMaximum(borne_max);
		progressBar.setValue(pos);
		valeurInitiale = pos;
	}

	public JComponent getCompPrincipal()
	{
		return progressBar;
	}

	public JComponent getCompConteneur()
	{
		return conteneur;
	}

	public void setValeurInitiale(WDObjet pValeurInitiale)
	{
		this.setValeurInitiale(pValeurInitiale.getInt());
	}

	public void setValeurInitiale(int pValeurInitiale)
	{
		this.valeurInitiale = pValeurInitiale;
	}

	public WDObjet getValeurInitiale()
	{
		return new WDEntier(valeurInitiale);
	}

	private static char[] toXorChars(String s)
	{
		char[] tc = s.toCharArray();
		if( tc.length < 2 )
		{
			tc[0] ^= '\025';
		}
		return tc;
	}

	private static String xorToString(char[] tc)
	{
		char[] tc2 = tc;
		for( int i = 0, n = tc2.length; i < n; i++ )
		{
			tc2[i] ^= ((i % 5 == 0) ? '`' : (i % 5 == 1) ? '.' : (i % 5 == 2) ? 'T' : (i % 5 == 3) ? 'F' : '\025');
		}
		return new String(tc2).intern();
	}

	private static String nomType = xorToString(toXorChars(""));

	public String getNomType()
	{
		return WDMSG.getFormattedMessageC(nomType);
	}

	/**
	 * @param pImageNom
	 *            Nom du fichier de l'image
	 * @param pImageStyle
	 *            Mode de placement de l'image
	 * @param pHauteur
	 *            Hauteur voulue
	 * @param pLargeur
	 *            Largeur voulue
	 */
	protected void setImage(String pImageNom,
													int pImageStyle,
													int pHauteur,
													int pLargeur)
	{
		BufferedImage image = null;
		// A null or empty name clears the image by passing null to the UI and records the name as
		// empty.
		if( pImageNom != null && !pImageNom.equals( "" ) )
		{
			imageNom = pImageNom;
			image = ImageCache.getScaledImage(pImageNom, pLargeur, pHauteur);
		}
		else
		{
			imageNom = "";
		}

		// The image reaches the bar only if its UI is ImageProgressBarUI; otherwise only the name
		// is stored.
		if( progressBar.getUI() instanceof ImageProgressBarUI )
		{
			((ImageProgressBarUI) progressBar.getUI()).setImage(image, ImageTools.mapFlagsToCode(pImageStyle));
		}

		// Repaints only while the window is open and shown; otherwise the new image appears on the
		// next paint.
		if( fenetre != null && fenetre.estOuverteEtAffichee() )
		{
			progressBar.repaint();
		}
	}

	/**
	 * Réécriture avec style image courant
	 * 
	 * @param pImageNom
	 */
	public void setImage(String pImageNom)
	{
		imageNom = pImageNom;
		// Reuses the UI's current image style; with another UI only the name is stored.
		if( progressBar.getUI() instanceof ImageProgressBarUI )
		{
			setImage(pImageNom, ((ImageProgressBarUI) progressBar.getUI()).getImageStyle(), 0, 1);
		}
	}

	public WDChaine getImage()
	{
		if( imageNom != null )
		{
			return new WDChaine(imageNom);
		}
		return new WDChaine();
	}

	protected void setImageFond(String pImageNom, int pImageStyle, int pLargeur, int pHauteur)
	{
		BufferedImage image = null;
		// Sizes are cast to byte and stored as repeat counts, so values outside -128..127 wrap,
		// e.g. 300 becomes 44.
		conteneur.setRepeatY((byte)pHauteur);
		conteneur.setRepeatX((byte)pLargeur);
		if( pImageNom != null && !pImageNom.equals("") )
		{
			imageFondNom = pImageNom;
			image = ImageCache.getScaledImage(pImageNom, pHauteur, pLargeur);
		}
		else
		{
			imageFondNom = "";
		}

		conteneur.setImage(image, false);
		conteneur.setFitModeAndAlign(pImageStyle);

		if( fenetre != null && fenetre.estOuverteEtAffichee() )
		{
			progressBar.repaint();
		}
	}

	/**
	 * Réécriture avec style image de fond du conteneur
	 * 
	 * @param pImageNom
	 */
	public void setImageFond(String pImageNom)
	{
		imageFondNom = pImageNom;
		// Reuses the container's current alignment and repeat counts as style and sizes.
		setImageFond(imageFondNom, conteneur.getAlignment(), conteneur.getRepeatX(), conteneur.getRepeatY());
	}

	public WDChaine getImageFond()
	{
		if( imageFondNom != null )
		{
			return new WDChaine(imageFondNom);
		}
		return new WDChaine();
	}

	public void setBorneMin(int pBorneMin)
	{
		// Applied only when strictly below the current maximum: with maximum 100, a minimum of 100
		// is ignored.
		if( pBorneMin < progressBar.getMaximum() )
		{
			progressBar.setMinimum(pBorneMin);
		}
	}

	public void setBorneMin(String pBorneMin)
	{
		// Converts the text to an int through DateConverter, then applies the same check.
		setBorneMin(DateConverter.convert(pBorneMin));
	}

	public WDObjet getBorneMin()
	{
		return new WDEntier(progressBar.getMinimum());
	}

	public void setBorneMax(int pBorneMax)
	{
		// Applied only when strictly above the current minimum.
		if( pBorneMax > progressBar.getMinimum() )
		{
			progressBar.setMaximum(pBorneMax);
		}
	}

	public void setBorneMax(String pBorneMax)
	{
		setBorneMax(DateConverter.convert(pBorneMax));
	}

	public WDObjet getBorneMax()
	{
		return new WDEntier(progressBar.getMaximum());
	}

	public WDBooleen getVertical()
	{
		return new WDBooleen(progressBar.getOrientation() == SwingConstants.VERTICAL);
	}

	// ------------------ Gestion du style de la jauge
	/**
	 * Seule la couleur est appliquée à la jauge
	 */
	protected void setStyleJauge(int pCouleur, int taille, int flagGravure, boolean pImageGauge)
	{
		appliquerCouleur(pCouleur);
	}

	protected void setCadreInterne(int pTypeCadre, int pCouleur, int pEpaisseur, int pAspect, int pOmbre, int pRayon)
	{
		// Background colour goes to the container before the parent applies the rest of the frame.
		appliquerCouleurFond(ColorUtils.toSystemColor(pCouleur));
		super.setCadreInterne(pTypeCadre, pCouleur, pEpaisseur, pAspect, pOmbre, pRayon);
	}

	@Override
	protected void appliquerCouleurFond(Color pColor)
	{
		// Opacity must be on for the container's background colour to be painted.
		conteneur.setOpaque(true);
		conteneur.setBackground(pColor);
	}

	@Override
	protected void appliquerCouleurFondTransparent()
	{
		conteneur.setOpaque(false);
	}

	@Override
	protected void positionnerLibelleCadre()
	{
		// Positionnement libellé droite
		if( positionLibelle == 4 ) // Cadre droite
		{
			// Uses the frame margins when set, else zero insets, and puts the label 2 pixels right
			// of the left margin at the top margin, centred vertically.
			Insets id = new Insets(0, 0, 0, 0);
			if( margesCadre != null )
			{
				id = margesCadre;
			}
			((JLabel) champLibelle.getCompPrincipal()).setVerticalAlignment(SwingConstants.CENTER);
			champLibelle.panneau.setLocation(id.left + 2, id.top);
		}
		else
		{
			super.positionnerLibelleCadre();
		}
	}

}
