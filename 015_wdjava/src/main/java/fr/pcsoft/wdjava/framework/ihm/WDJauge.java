package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.laf.JaugeUI;
import fr.pcsoft.wdjava.framework.ihm.imagecache.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.imagecache.ImageParams;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;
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

public class WDJauge
	extends LabelledControl
	implements ValeurBorneeComposant
{

	private JProgressBar barre;

	private SuperChampPanel conteneur;
	
	private int valeurInitiale = 0;
	
	private String imagePrincipale = null;
	private String imageFond = null;
	
	public WDJauge() {
		super();
		
		initComposants();
	}
	
	/**
	 * Libération forcée du champ
	 */
	@Override
	public void release() {
		super.release();

		ProgressBarUI ui=barre.getUI();
		if (ui!=null && ui instanceof JaugeUI) {
			((JaugeUI)ui).release();
		}
		barre=null;
		
		if (conteneur!=null) {
			conteneur.release();
			conteneur = null;
		}
		
		this.imagePrincipale = null;
		this.imageFond = null;
	}

	private final void initComposants() {

		barre = new JaugeMouseForwarder(this);

		conteneur=new SuperChampPanel();
		conteneur.setLayout(new BorderLayout());
		conteneur.add(barre);

		panneauChamp.add(conteneur);

		barre.setUI(new JaugeUI());
		barre.setBorder(BorderFactory.createEmptyBorder());

		barre.setOpaque(false);
	}

	public void setValeur(WDObjet valeur) {
		int iValeur = valeur.getInt();
		setValeur(iValeur);
	}
	
	public void setValeurBornee(int pValeur, int pValMin, int pValMax) {
		int min = barre.getMinimum();

		int iNbIncrements = Math.abs(pValMin - pValMax);
		int iRange = Math.abs(barre.getMaximum() - barre.getMinimum());
		
		int iValeurAffectee = (int)Math.round((pValeur-pValMin) * ((double)iRange / iNbIncrements));
		
		setValeur(min + iValeurAffectee);
	}
	
	public void setValeur(int pValeur) {
		barre.setValue(pValeur);
		barre.paintImmediately(0, 0, barre.getWidth(), barre.getHeight());
	}

	public WDObjet getValeur() {
		return new WDEntier(barre.getValue());
	}

	public void raz(boolean pbJustCommeChargement) {
		setValeur(valeurInitiale);
	}

	protected void setOrientation(int piOrientation) {
		barre.setOrientation((piOrientation==1) ? JProgressBar.VERTICAL : JProgressBar.HORIZONTAL);
	}

	/**
	 * Sans effet.
	 * 
	 * @param pbWDSymetrieSet true si 'symétrie active' , false si 'symétrie inactive'
	 */
	protected void setSymetrie(boolean pbWDSymetrieSet) {
	}
	
	/**
	 * Paramétrage de la jauge.
	 * 
	 * @param piranGMin
	 *            Borne inférieure.
	 * @param piBornMax
	 *            Borne supérieure.
	 * @param piValeurInit
	 *            Valeur initiale.
	 * @param piOrientation
	 *            Orientation.
	 * @param pbWDSymetrieSet
	 *            Est-ce qu'il y a la symétrie sur la jauge.
	 */
	protected void setParamJauge(int piranGMin, int piBornMax, int piValeurInit, int piOrientation, boolean pbWDSymetrieSet) {
		barre.setMinimum(piranGMin);
		barre.setMaximum(piBornMax);
		barre.setValue(piValeurInit);
		valeurInitiale = piValeurInit;
		barre.setOrientation((piOrientation==1) ? JProgressBar.VERTICAL : JProgressBar.HORIZONTAL);
	}

	public JComponent getCompPrincipal() {
		return barre;
	}

	public JComponent getCompConteneur() {
		return conteneur;
	}

	public void setValeurInitiale(WDObjet valeur) {
		int iValeur = valeur.getInt();
		setValeurInitiale(iValeur);
	}
	
	/**
	 * Affectation de la valeur initiale de la jauge
	 * 
	 * @param val
	 *            Valeur
	 */
	public void setValeurInitiale(int val)
	{
		if (fenetre.isFenetreCree())
		{
			WDErreurManager.declencherErreur(WDMSG.getMessageFormate(messageKeys[1],WDMSG.getMessage(messageKeys[0])));
		}
		
		valeurInitiale = val;
		setValeur(valeurInitiale);
	}
	
	/**
	 * Retourne la valeur initiale de la jauge
	 * @return WDObjet : valeur initiale
	 */
	public WDObjet getValeurInitiale()
	{
		return new WDEntier(valeurInitiale);
	}

	public String getNomType() {
		return WDMSG.getTexte(messageKeys[2]);
	}
	
	/**
	 * 
	 * @param pImage
	 * @param piCodeAlign
	 */
	protected void setImage(String pImage, int piCodeAlign, int piHauteur, int piLargeur) {
		setImage(pImage, piCodeAlign, piHauteur, piLargeur, null, 0, 0, 0, 0);
	}
	
	/**
	 * 
	 * @param pImage
	 * @param piCodeAlign
	 * @param piLargeur
	 * @param piHauteur
	 * @param piCodeFond
	 */
	protected void setImage(String pImage, int piCodeAlign, int piHauteur, int piLargeur, int[] piCodeFond, int piCodeEffetImg, int piOpacite, int piCodeEffetFondImg, int piOpaciteFond) {
		BufferedImage iImage = null;
		if (pImage!=null && !pImage.equals("")) {
			imagePrincipale = pImage;
			iImage = ImageLoader.loadImageScaled(pImage, piLargeur, piHauteur);
		} else {
			imagePrincipale = "";
		}
		if (barre.getUI() instanceof JaugeUI) {
			int iTypeImageFond=piCodeAlign;
			if (!isFenetreCree()) {
				iTypeImageFond=ImageParams.typeFromFlags(iTypeImageFond);
			}
			((JaugeUI)barre.getUI()).setImage(iImage, iTypeImageFond);
			
			if (piCodeFond != null) {
				((JaugeUI)barre.getUI()).setCodesFond(piCodeFond);
				((JaugeUI)barre.getUI()).setEffets(piCodeEffetImg, piOpacite, piCodeEffetFondImg, piOpaciteFond);
			}
		}

		if (fenetre!=null && fenetre.estOuverteEtAffichee()) {
			barre.repaint();
		}
	}

	public void setImage(String pImage) {
		imagePrincipale = pImage;
		if (barre.getUI() instanceof JaugeUI) {
			setImage(pImage, ((JaugeUI)barre.getUI()).getTypeImage(), 0, 1);
		}
	}
	
	public WDChaine getImage()
	{
		if (imagePrincipale!=null) {
			return new WDChaine(imagePrincipale);
		}
		return new WDChaine();
	}

	/**
	 * 
	 * @param pImage
	 * @param piCodeAlign
	 * @param piHauteur
	 * @param piLargeur
	 */
	protected void setImageFond(String pImage, int piCodeAlign, int piHauteur, int piLargeur)
	{
		setImageFond(pImage, piCodeAlign, piHauteur, piLargeur, null, 0, 0, 0, 0);
	}
	
	/**
	 * 
	 * @param pImage
	 * @param piCodeAlign
	 * @param piHauteur
	 * @param piLargeur
	 * @param piCodeFond
	 */
	protected void setImageFond(String pImage, int piCodeAlign, int piHauteur, int piLargeur, int[] piCodeFond, int piCodeEffetImg, int piOpacite, int piCodeEffetFondImg, int piOpaciteFond) {
		BufferedImage iImage = null;
		
		conteneur.setLargeurImage((byte)piLargeur);
		conteneur.setHauteurImage((byte)piHauteur);
		
		if (pImage!=null && !pImage.equals("")) {
			imageFond = pImage;
			iImage = ImageLoader.loadImageScaled(pImage, piLargeur, piHauteur);
		} else {
			imageFond = "";
		}
		conteneur.setImageFond(iImage, false);
		conteneur.setTypeImage(piCodeAlign);

		if (piCodeFond != null) {
			conteneur.setCodesFond(piCodeFond);
			conteneur.setEffets(piCodeEffetImg, piOpacite, piCodeEffetFondImg, piOpaciteFond);
		}

		if (fenetre!=null && fenetre.estOuverteEtAffichee()) {
			barre.repaint();
		}
	}

	public void setImageFond(String pImage) {
		imageFond = pImage;
		setImageFond(pImage, conteneur.getTypeImage(), conteneur.getHauteurImage(), conteneur.getLargeurImage());
	}

	public WDChaine getImageFond()
	{
		if (imageFond!=null) {
			return new WDChaine(imageFond);
		}
		return new WDChaine();
	}
	
	/**
	 * Affecte la borne minimale de la jauge.
	 * 
	 * @param piBorneMin
	 *            Borne minimale
	 */
	protected void setBorneMin(int piBorneMin)
	{
		if (piBorneMin < barre.getMaximum())
		{
			barre.setMinimum(piBorneMin);
		}
	}

	public void setBorneMin(WDObjet pBorneMin)
	{
		int iBorneMin = pBorneMin.getInt();
		setBorneMin(iBorneMin);
	}
	
	/**
	 * Retourne la valeur minimale de la jauge
	 * 
	 * @return WDObjet : borne minimale
	 */
	public WDObjet getBorneMin()
	{
		return new WDEntier(barre.getMinimum());
	}

	/**
	 * Affecte la valeur finale de la jauge.
	 * 
	 * @param piBorneMax
	 *            Valeur finale
	 */
	protected void setBorneMax(int piBorneMax)
	{
		if (piBorneMax > barre.getMinimum())
		{
			barre.setMaximum(piBorneMax);
		}
	}
	
	public void setBorneMax(WDObjet pBorneMax)
	{
		int iBorneMax = pBorneMax.getInt();
		setBorneMax(iBorneMax);
	}
	
	/**
	 * Retourne la valeur maximale de la jauge.
	 * @return WDObjet : valeur finale
	 */
	public WDObjet getBorneMax()
	{
		return new WDEntier(barre.getMaximum());
	}

	/**
	 * Retourne l'orientation de la jauge.
	 */
	public WDBooleen getVertical() {
		return new WDBooleen(barre.getOrientation()==JProgressBar.VERTICAL);
	}

	public void setCouleurJauge(int piCouleurTexte) {
		barre.setForeground(ColorConverter.toColor(piCouleurTexte));
		repeindreChamp();
	}

	public WDEntier getCouleurJauge() {
		return new WDEntier(ColorConverter.fromRgb(barre.getForeground().getRGB()));
	}

	protected void setStyleJauge(int piCouleurFond, int piCouleurTexte, int codePresentation, boolean arrondi) {
		setStyleJauge(piCouleurFond, piCouleurTexte, codePresentation, couleurFond, arrondi);
	}

	protected void setStyleJauge(int piCouleurFond, int piCouleurTexte, int codePresentation, int codeBordure, boolean arrondi) {
		setCouleur(piCouleurFond);
		setCouleurFond(codeBordure);
	}

	/**
	 * Activation du cadre interne du champ.
	 * 
	 * @param piCouleur
	 *            Couleur de fond intérieur.
	 * @param piTypeCadre
	 *            Type de cadre (gonflé / surligné...).
	 * @param piEpaisseur
	 *            Epaisseur du cadre (en pixels).
	 * @param piBordureGauche
	 *            Marge gauche.
	 * @param piBordureHaut
	 *            Marge haute.
	 * @param piBordureDroit
	 *            Marge droite.
	 */
	@Override
	protected void setCadreInterne(final int piEpaisseur, final int piCouleur, final int piTypeCadre, final int piBordureGauche, final int piBordureHaut,
			final int piBordureDroit) {
		appliquerCouleurFond(ColorConverter.toColor(piCouleur));
		super.setCadreInterne(piEpaisseur, piCouleur, piTypeCadre, piBordureGauche, piBordureHaut, piBordureDroit);
	}

	/**
	 * Applique la couleur de fond du conteneur de la jauge.
	 * 
	 * @param pCouleurFond
	 *            The background color
	 */
	protected void appliquerCouleurFond(Color pCouleurFond) {
		conteneur.setOpaque(true);
		conteneur.setBackground(pCouleurFond);
	}

	/**
	 * Rend transparent le fond du conteneur de la jauge.
	 */
	protected void appliquerCouleurFondTransparent() {
		conteneur.setOpaque(false);
	}

	/**
	 * Positionne le libellé sur le cadre.
	 */
	@Override
	protected void positionnerLibelleCadre() {
		if (labelPosition == 4 || labelPosition == -2) {
			Insets insets = new Insets(0, 0, 0, 0);
			if (margesCadre != null) {
				insets = margesCadre;
			}
			
			JLabel label = (JLabel) labelHolder.getCompPrincipal();
			label.setVerticalAlignment(SwingConstants.CENTER);
			labelHolder.panneauChamp.setLocation(insets.left+2, insets.top);
			panneauChamp.moveToBack(labelHolder.panneauChamp);
		} else {
			super.positionnerLibelleCadre();
		}
	}
	
	/**
	 * Prépare une chaîne codée pour le décodage.
	 */
	private static char[] decodeChars( String s )
	{
		char[] chars = s.toCharArray();

		if (chars.length < 2)
		{
			chars[0] = (char) ( chars[0] ^ 0x58 );
		}
		return chars;
	}
	
	/**
	 * Décode la chaîne de caractères
	 * 
	 * @param ref
	 *            Caractères codés
	 * @return String Chaîne décodée
	 */
	private static String decodeString( char[] ref )
	{
		int iLength = ref.length;
		char[] caOut = ref;
		int iIndex;
		char iKey;
		for (iIndex=0;iIndex<iLength;iIndex++)
		{
			switch(iIndex%5)
			{
				case 0:
					iKey=0x36;
				break;
				case 1:
					iKey=0x62;
				break;
				case 2:
					iKey=0x2F;
				break;
				case 3:
					iKey=0x24;
				break;
				default:
					iKey=0x58;
			}
			caOut[iIndex]=(char) (ref[iIndex]^iKey);
		}
		return new String(caOut).intern();
	}
	
	private final static String[] messageKeys = {
//	List of messages keys
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};

}
