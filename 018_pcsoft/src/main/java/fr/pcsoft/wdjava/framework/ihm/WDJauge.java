package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.plaf.JaugeUI;
import fr.pcsoft.wdjava.framework.ihm.image.ImageDecoupeur;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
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
import javax.swing.plaf.ProgressBarUI;

public class WDJauge extends AbstractChampJauge {

	/**
	 * Composant visuel jauge.
	 */
	private JProgressBar	progressBar;
	/**
	 * Composant visuel contenant l'image de fond.
	 */
	private BaseJPanel		panel;
	/**
	 * Valeur de la jauge
	 */
	private int				currentValue	= 0;
	/**
	 * Adresse de l'image de la jauge.
	 */
	private String			imagePath		= null;

	/**
	 * Adresse de l'image de fond.
	 */
	private String			imageFondPath	= null;

	private static String[] messages	= {
		WDJauge.decodeChars(WDJauge.encodeChars("")),
		WDJauge.decodeChars(WDJauge.encodeChars("")),
		WDJauge.decodeChars(WDJauge.encodeChars(""))};

	/**
	 * Constructeur.
	 */
	public WDJauge() {
		initComponents();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release() {
		super.release();

		ProgressBarUI ui = progressBar.getUI();
		if( ui != null && ui instanceof JaugeUI ) {
			((JaugeUI)ui).release();
		}
		progressBar = null;

		if( panel != null ) {
			panel.release();
			panel = null;
		}

		imagePath = null;
		imageFondPath = null;
	}

	/**
	 * Initialisation des attributs de la classe.
	 */
	private final void initComponents() {
		progressBar = new JaugeProgressBar( this );

		panel = new BaseJPanel();
		panel.setLayout( new BorderLayout() );
		panel.add( progressBar );
		conteneur.add( panel );

		progressBar.setUI( new JaugeUI() );

		progressBar.setBorder( BorderFactory.createEmptyBorder() );
		progressBar.setOpaque( false );

	}

	@Override
	public void setValeur( WDObjet valeur ) {
		setValeur( valeur.getInt() );
	}

	/**
	 * Positionne la valeur de la jauge avec une valeur entière.
	 * 
	 * @param valeur
	 *            int
	 */
	public void setValeur( int valeur ) {
		progressBar.setValue( valeur );
	}

	@Override
	public WDObjet getValeur() {
		return new WDEntier( progressBar.getValue() );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void raz( boolean bStandard ) {
		setValeur( currentValue );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setOrientation( int orientation ) {
		if( orientation == 1 ) {
			progressBar.setOrientation( JProgressBar.VERTICAL );
			if( !WDFlags.triMultiple ) {
				return;
			}
		}
		progressBar.setOrientation( JProgressBar.HORIZONTAL );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setSymetrie( boolean symetrie ) {
	// Sans objet
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setParamJauge( int couleur, int maximum, int valeurInitiale, int orientation, boolean symetrie ) {
		progressBar.setMaximum( maximum );
		progressBar.setValue( valeurInitiale );
		currentValue = valeurInitiale;
		progressBar.setOrientation( orientation == 1 ? JProgressBar.VERTICAL
				: JProgressBar.HORIZONTAL );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public JComponent getCompPrincipal() {
		return progressBar;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public JComponent getCompConteneur() {
		return panel;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setValeurInitiale( WDObjet oValeurInitiale ) {
		setValeurInitiale( oValeurInitiale.getInt() );
	}

	/**
	 * Change la valeur initiale de la jauge.
	 * 
	 * @param valeurInitiale
	 *            int
	 */
	public void setValeurInitiale( int valeurInitiale ) {
		if( fenetre.isFenetreCree() ) {
			WDAPIJava.reportError( WDMSG.getMessageWithArg( messages[1], WDMSG.getBundleMessage( messages[0] ) ) );
		}
		currentValue = valeurInitiale;
		setValeur( currentValue );
	}

	/**
	 * Retourne la valeur initiale de la jauge.
	 * 
	 * @return WDObjet
	 */
	public WDObjet getValeurInitiale() {
		return new WDEntier( currentValue );
	}

	/**
	 * Retourne le nom du type du champ.
	 * 
	 * @return String
	 */
	public String getNomType() {
		return WDMSG.getFormattedMessageC( messages[2] );
	}

	/**
	 * Change l'image de la jauge.
	 * 
	 * @param imageRef
	 *            String
	 * @param positionImage
	 *            int
	 * @param typeRedimensionnement
	 *            int
	 * @param imageTypeRef
	 *            int
	 */
	protected void setImage( String imageRef, int positionImage, int typeRedimensionnement, int imageTypeRef ) {
		setImage(imageRef,positionImage,typeRedimensionnement,imageTypeRef,null,0,0,0,0);
	}

	/**
	 * Change l'image de la jauge en spécifiant la partie à afficher (pour les
	 * macros-images).
	 * 
	 * @param imageRef
	 *            String
	 * @param positionImage
	 *            int
	 * @param typeRedimensionnement
	 *            int
	 * @param imageTypeRef
	 *            int
	 * @param extraInfos
	 *            int[]
	 * @param iLargeurElement
	 *            int
	 * @param iHauteurElement
	 *            int
	 * @param iNombreElement
	 *            int
	 * @param iElementALire
	 *            int
	 */
	protected void setImage( String imageRef, int positionImage, int typeRedimensionnement, int imageTypeRef, int[] extraInfos, int iLargeurElement, int iHauteurElement, int iNombreElement, int iElementALire ) {
		BufferedImage image = null;
		if( imageRef == null || imageRef.equals( "" ) ) {
			imagePath = "";
			if( WDFlags.triMultiple ) {
				imagePath = imageRef;
				image = ImageLoader.load(imageRef, imageTypeRef, typeRedimensionnement );
			}
		} else {
			imagePath = imageRef;
			image = ImageLoader.load(imageRef, imageTypeRef, typeRedimensionnement );
		}

		if( progressBar.getUI() instanceof JaugeUI ) {
			if( !isFenetreCree() ) {
				positionImage = ImageDecoupeur.convertPosition( positionImage );
			}
			((JaugeUI)progressBar.getUI()).setImage( image, positionImage );
			if( extraInfos != null ) {
				((JaugeUI)progressBar.getUI()).setClipRegion( extraInfos );
				((JaugeUI)progressBar.getUI()).setTileBounds( iLargeurElement, iHauteurElement, iNombreElement,

				iElementALire );
			}
		}
		if(fenetre == null || !fenetre.estOuverteEtAffichee() ) {
			return;
		}
		progressBar.repaint();
	}
	
	/**
	 * Change l'image de la jauge.
	 * 
	 * @param imageRef
	 *            String
	 */
	public void setImage( String imageRef ) {
		imagePath = imageRef;
		if( progressBar.getUI() instanceof JaugeUI ) {
			setImage( imageRef,((JaugeUI)progressBar.getUI()).getAlignment(),0,1);
		}
	}

	public WDChaine getImage(){
		if(imagePath != null){
			return new WDChaine(imagePath);
		}else{
			return new WDChaine();
		}
	}

	/**
	 * Change l'image de fond de la jauge.
	 * 
	 * @param imageRef
	 *            String
	 * @param positionImage
	 *            int
	 * @param typeRedimensionnement
	 *            int
	 * @param imageTypeRef
	 *            int
	 */
	protected void setImageFond( String imageRef, int positionImage,
			int typeRedimensionnement, int imageTypeRef ) {
		setImageFond(imageRef, positionImage, typeRedimensionnement, imageTypeRef, null, 0, 0, 0, 0);
	}

	/**
	 * Change l'image de fond de la jauge en spécifiant la partie à afficher
	 * (pour les macros-images).
	 * 
	 * @param imageRef
	 *            String
	 * @param positionImage
	 *            int
	 * @param typeRedimensionnement
	 *            int
	 * @param imageTypeRef
	 *            int
	 * @param extraInfos
	 *            int[]
	 * @param iLargeurElement
	 *            int
	 * @param iHauteurElement
	 *            int
	 * @param iNombreElement
	 *            int
	 * @param iElementALire
	 *            int
	 */
	protected void setImageFond( String imageRef, int positionImage, int typeRedimensionnement, int imageTypeRef, int[] extraInfos, int iLargeurElement, int iHauteurElement, int iNombreElement, int iElementALire ) {
		BufferedImage image = null;
		panel.setImageType( (byte)imageTypeRef );
		panel.setFitMode( (byte)typeRedimensionnement );

		if( imageRef == null || imageRef.equals( "" ) ) {
			imageFondPath = "";
			if( WDFlags.triMultiple ) {
				imageFondPath = imageRef;
				image = ImageLoader.load(imageRef, imageTypeRef, typeRedimensionnement );
			}
		} else {
			imageFondPath = imageRef;
			image = ImageLoader.load(imageRef, imageTypeRef, typeRedimensionnement );
		}
		panel.setImage( image, false );
		panel.setAlignment( positionImage );

		if( extraInfos != null ) {
			panel.setClipRegion( extraInfos );
			panel.setTileBounds( iLargeurElement, iHauteurElement, iNombreElement,

			iElementALire );
		}

		if(fenetre == null || !fenetre.estOuverteEtAffichee() ) {
			return;
		}
		progressBar.repaint();
	}

	/**
	 * Change l'image de fond de la jauge.
	 * 
	 * @param imageRef
	 *            String
	 */
	public void setImageFond( String imageRef ) {
		imageFondPath = imageRef;
		setImageFond(
				imageRef,
				panel.getAlignment(), panel.getFitMode(),
				panel.getImageType() );
	}

	public WDChaine getImageFond(){
		if(imageFondPath != null){
			return new WDChaine(imageFondPath);
		}else{
			return new WDChaine();
		}
	}

	/**
	 * Change la valeur minimum de la jauge.
	 * 
	 * @param valeur
	 *            String
	 * @see #setBorneMin(int)
	 */
	public void setBorneMin( String valeur ) {
		setBorneMin( ValueConverter.parseInt( valeur ) );
	}

	/**
	 * Change la valeur minimum de la jauge.
	 * 
	 * @param valeur
	 *            int
	 */
	public void setBorneMin( int valeur ) {
		if( valeur < progressBar.getMaximum() ) {
			progressBar.setMinimum( valeur );
		}
	}

	public WDObjet getBorneMin() {
		return new WDEntier( progressBar.getMinimum() );
	}

	/**
	 * Change la valeur maximum de la jauge.
	 * 
	 * @param valeur
	 *            String
	 * @see #setBorneMax(int)
	 */
	public void setBorneMax( String valeur ) {
		setBorneMax( ValueConverter.parseInt( valeur ) );
	}

	/**
	 * Change la valeur maximum de la jauge.
	 * 
	 * @param valeur
	 *            int
	 */
	public void setBorneMax( int valeur ) {
		if( valeur > progressBar.getMinimum() ) {
			progressBar.setMaximum( valeur );
		}
	}

	public WDObjet getBorneMax() {
		return new WDEntier( progressBar.getMaximum() );
	}

	/**
	 * {@inheritDoc}
	 */
	public WDBooleen getVertical() {
		return new WDBooleen( progressBar.getOrientation() == JProgressBar.VERTICAL );
	}

	/**
	 * Change la couleur de la jauge.
	 * 
	 * @param clr
	 *            int
	 */
	public void setCouleurJauge( int clr ) {
		progressBar.setForeground( ColorUtil.toColor(clr) );
		repeindreChamp();
	}

	/**
	 * Retourne la couleur de la jauge.
	 * 
	 * @return WDEntier
	 */
	public WDEntier getCouleurJauge() {
		return new WDEntier(ColorUtil.fromRGB(progressBar.getForeground().getRGB()));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setStyleJauge( int couleurEncadrement, int couleurRemplissage,
			int couleurEffet, boolean bCouleurAlternee ) {
		setStyleJauge(couleurEncadrement, couleurRemplissage, couleurEffet,couleurFondCourante, bCouleurAlternee);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setStyleJauge( int couleurEncadrement, int couleurRemplissage, int couleurEffet, int couleurFond, boolean bCouleurAlternee ) {
		setCouleur( couleurEncadrement );
		setCouleurFond( couleurFond );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setCadreInterne( int nEpaisseur, int nCouleurBordure,
			int nStyleBordure, int nStyleAngle, int nEpaisseurMarge,	int nCouleurMarge ) {
		appliquerCouleurFond( ColorUtil.toColor( nCouleurBordure ) );
		super.setCadreInterne(nEpaisseur, nCouleurBordure, nStyleBordure, nStyleAngle, nEpaisseurMarge, nCouleurMarge);
	}

	/**
	 * Change la couleur de fond du champ.
	 * 
	 * @param couleur
	 *            Color
	 */
	protected void appliquerCouleurFond( Color couleur ) {
		panel.setOpaque( true );
		panel.setBackground( couleur );
	}

	/**
	 * Rend le fond du champ transparent.
	 */
	protected void appliquerCouleurFondTransparent() {
		panel.setOpaque( false );
	}

	/**
	 * Positionner le libelle par raport au champ.
	 */
	@Override
	protected void positionnerLibelleCadre() {
		if( positionLibelle == 4
				|| positionLibelle == -2 ) {
			Insets p = new Insets( 0, 0, 0, 0 );
			if( margesCadre != null ) {
				p = margesCadre;
			}
			((JLabel)label.getCompPrincipal()).setVerticalAlignment( SwingConstants.CENTER );
			label.conteneur.setLocation( p.left + 2, p.top );
			conteneur.moveToBack( label.conteneur );
			if( !WDFlags.triMultiple ) {
				return;
			}
		}
		super.positionnerLibelleCadre();
	}

	private static char[] encodeChars( String s ) {
		char[] aChar = s.toCharArray();
		if( aChar.length < 2 ) {
			aChar[0] = (char)( aChar[0] ^ (char)41 );
		}
		return aChar;
	}

	@SuppressWarnings( "null" )
	private static String decodeChars( char[] aChar ) {
		int len;
		int i;
		for( len = aChar.length, i = 0; len > i; i++ ) {
			aChar[i] = (char)( aChar[i] ^ (char)( ( ( i % 5 ) == 0 ) ? 95 : ( ( ( i % 5 ) == 1 ) ? 126 : ( ( ( i % 5 ) == 2 ) ? 123 : ( ( ( i % 5 ) == 3 ) ? 70 : 41 ) ) ) ) );
		}
		return new String( aChar ).intern();
	}
}
