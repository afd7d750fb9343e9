package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.ext.ui.IWDLabel;
import fr.pcsoft.wdjava.framework.OperationResult;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.cadre.ExternalBorder;
import fr.pcsoft.wdjava.framework.ihm.cadre.FabriqueCadre;
import fr.pcsoft.wdjava.framework.ihm.composant.LabelTextField;
import fr.pcsoft.wdjava.framework.ihm.format.DateTimeMask;
import fr.pcsoft.wdjava.framework.ihm.format.FilterContext;
import fr.pcsoft.wdjava.framework.ihm.format.MaskHandler;
import fr.pcsoft.wdjava.framework.ihm.format.TextEntryHandler;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.style.police.FontProvider;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class WDLibelle extends AbstractComponent implements IWDLabel, TextComponent
 {
	private LabelTextField labelComponent;

	private String value = ""; // valeur telque définie dans le source
	private String displayedValue = ""; // Valeur telle qu'elle est affichée

	// Valeur initiale de la zone
	private String initialValue = null;

	// Animation initiale
	private boolean animatedInitially = false;

	private boolean animated = false;
	private int animationDuration = 300;
	// Code de la couleur de clignotement
	private int blinkColorIndex = -1;

	// Couleur du clignotement de la zone de saisie.
	private Color blinkColor;
	private Color foregroundColor;

	// Nombre de pixels par étape
	private int pixelStep = 3;
	// Sens de défilement
	private int scrollDirection = 1;

	// Objet pour gérer l'animation du texte
	private Animator animator;
	// Type d'animation par défaut
	private int animationType = 2;

	private Point initialLocation = new Point(0, 0);

	private int cadrageMode = 3;
	// Cadrages standards des libellés
	private int horizontalAlignment = 0;
	private int verticalAlignment = 0;
	private int ellipseMode = 0;

	// les gestionnaires associés aux libellés gérant les types de saisie
	protected TextEntryHandler inputMode = new FilterContext();
	// Type de saisie du libellé
	protected WDEntier inputType = new WDEntier( 0 );
	// Masques de saisie de zone de saisie
	protected WDObjet maskValue = new WDChaine( "" );
	protected boolean inputFlag = false;

	private static final String resourceKey = fromXorChars(toXorChars(""));
	private static String[] labelStrings = new String[13];

	static {
		int i = 0;
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
		labelStrings[i++] = fromXorChars(toXorChars(""));
	}

	public WDLibelle()
	{
		super();
		labelComponent=new LibelleEventForwarder(this);
		labelComponent.setFocusable(false);
		labelComponent.setEditable(false);
		panneauBouton.setOpaque( false);
		panneauBouton.setLayout( null );
		labelComponent.setOpaque( false);

		panneauBouton.add(labelComponent);
		animator = new Animator(this);

		foregroundColor = labelComponent.getForeground();

		blinkColor = new Color( 255, 0, 255, 0 );
		
		labelComponent.setMargin( new Insets( 0, 2, 0, 0 ) );
	}

	@Override
	protected BaseJPanel creerPanel()
	{
		return new LabelPanel( this );
	}

	public void release()
	{
		super.release();
		labelComponent = null;
		value = null;
		displayedValue = null;
		initialValue = null;
		blinkColor = null;
		foregroundColor = null;
		if( animator != null )
		{
			animator.arreter();
			animator = null;
		}
		initialLocation = null;
		if( inputMode != null )
		{
			inputMode.reset();
			inputMode = null;
		}
		inputType = null;
		maskValue = null;
		memorizedFormat = null;
	}

	public JComponent getCompPrincipal() {
		return labelComponent;
	}

	@Override
	public JComponent getCompConteneur()
	{
		return labelComponent;
	}

	public void setValeur(String newValeur)
	{
		if( initialValue == null )
		{
			initialValue = newValeur;
		}
		value = newValeur;
		displayedValue = computeDisplayText(value);// si besoin : formate la chaine
													// selon le typeSaisie
		if( ellipseMode != 0 )
		{
			_appliquerEllipse( displayedValue);
			if (ObjetWDBase.triMultiple) labelComponent.setText( displayedValue );
		}
		else
		{
			labelComponent.setText( displayedValue );
		}
		if ( isFenetreCree()) {
			updateLabelPosition();
		}
	}

	public void modifValeurInterne(String modifValeur) {
		value = modifValeur;
	}

	/**
	 * Méthode qui formate le texte passé en paramètre selon les réglages de
	 * typeSaisie.
	 * 
	 * @param texteSrc
	 *            texte à formater
	 * @return String la chaine formatée suivant le type de saisie.
	 */
	private final String computeDisplayText(String texteSrc)
	{
		final StringBuffer newTexte = new StringBuffer(texteSrc.length());
		StringUtil.convertInto( texteSrc, newTexte );
		texteSrc = newTexte.toString();
		if (ellipseMode != 0)
		{
			texteSrc = StringUtil.prepareForEllipsis(texteSrc);
		}

		switch( inputType.getInt() )
		{
			case 1 :
			case 4 :
				texteSrc = ((MaskHandler)inputMode).appliquerMasque( texteSrc );
				if (!ObjetWDBase.triMultiple) break;
			case 2 :
			case 3 :
				texteSrc = ((DateTimeMask)inputMode).analyserValeur( texteSrc, true );
			break;
			case 0 :
			{
				final FilterContext nrc = (FilterContext)inputMode;
				texteSrc = nrc.formatTextWithOptions( this, texteSrc, 0, texteSrc.length(), true, false );
				// Texte refusé : on affiche une chaîne vide
				if( texteSrc.equals(labelStrings[12]) || !nrc.isAccepted( texteSrc ) || !nrc.isComplete( texteSrc ) )
				{
					texteSrc = "";
				}
			}
			break;
			default :

		}

		return texteSrc;
	}

	public void setValeur(WDObjet newValeur) {
		if (newValeur == null)
			newValeur =  new WDChaine("");
		setValeur(newValeur.getString());
	}

	public WDObjet getValeur() {
		return getLibelle();
	}

	public OperationResult getValeurAffichee() {
		return new WDChaine(displayedValue);
	}

	public String getNomType() {
		return WDMSG.getFormattedMessageC(labelStrings[6]);
	}

	public boolean isLibelle()
	{
		return true;
	}
	
	public boolean estNavigable(boolean avecNavigationLibre) {
		return false;
	}

	/**
	 * Renvoi le contenu du libellé.
	 */
	public WDChaine getLibelle() {
		return new WDChaine( value );
	}

	/**
	 * Génère une erreur
	 */
	public WDEntier getNumTab() {
		erreurAppelPropriete(WDMSG.getBundleMessage(labelStrings[5]));
		return null;
	}

	/**
	 * Génère une erreur
	 */
	public void setNumTab(int ordre) {
		erreurAppelPropriete(WDMSG.getBundleMessage(labelStrings[5]));
	}

	public void setLibelle(String value) {
		setValeur(value);
	}
	
	/**
	 * Définit le cadrage horizontal du libellé.
	 * 
	 * @param cadrage
	 *            cadrage
	 */
	public void setCadrageHorizontal(int cadrage) {
		boolean triMultiple = ObjetWDBase.triMultiple;
		switch( cadrage )
		{
			default:
				// Mise à gauche
				labelComponent.alignLeft();
				// Sauvegarde du type de cadrage du libellé
				horizontalAlignment = cadrage;
				if (!triMultiple) {
					initialLocation = labelComponent.getLocation();
					break;
				}
			case 1 :
				// Centrage
				labelComponent.alignCenter();
				// Sauvegarde du type de cadrage du libellé
				horizontalAlignment = cadrage;
				if (!triMultiple) {
					initialLocation = labelComponent.getLocation();
					break;
				}
			case 2	:
				// Mise à droite
				labelComponent.alignRight();
				// Sauvegarde du type de cadrage du libellé
				horizontalAlignment = cadrage;
				initialLocation = labelComponent.getLocation();
			break;
		}	
	}

	/**
	 * Définit le cadrage vertical du libellé.
	 */
	public void setCadrageVertical(int cadrage) {
		switch( cadrage )
		{
			case 2 :
			case 1 :
			case 0 :
				// Sauvegarde du type de cadrage	
				verticalAlignment = cadrage;
				if (ObjetWDBase.triMultiple) verticalAlignment = 0;
							
			break;
			default :
				verticalAlignment = 0;
		}

		if( this.isFenetreCree() )
		{
			updateLabelPosition();
		}
	}

	/**
	 * Met à jour la position du label pour gérer le cadrage vertical.
	 */
	private void updateLabelPosition()
	{
		boolean triMultiple = ObjetWDBase.triMultiple;
		int top = 0;
		switch( verticalAlignment )
		{
			default :
				// Mise en haut
				top = 0;
				if( cadrageMode != 3 || borderInsets == null ) break;
				top += borderInsets.top;
				if( !triMultiple ) break;
			case 1 :
				// Mise au centre
				top = (panneauBouton.getHeight() - (int)labelComponent.getPreferredSize().getHeight())/2;	
				if( !triMultiple ) break;
			case 2 :
				// Mise en bas
				top = panneauBouton.getHeight()
				- (int)labelComponent.getPreferredSize().getHeight();	
				if( cadrageMode == 3 && borderInsets != null )
				{
					top -= borderInsets.top;
				}				 
			break;
		}
		if (top != initialLocation.y) {
			labelComponent.setLocation(labelComponent.getX(), top);
		}
		initialLocation.x = labelComponent.getX();
		initialLocation.y = labelComponent.getY();
		
	}
	
	public void setTailleChamp(int largeur, int hauteur, boolean isPixel) {
		super.setTailleChamp(largeur, hauteur, isPixel);

		_appliquerEllipse(displayedValue);
		
		if( this.isFenetreCree() )
		{
			updateLabelPosition();
		}
	}

	public WDEntier getCadrageHorizontal() {
		return new WDEntier(horizontalAlignment);
	}

	public void setBulle(String infobulle) {

		super.setBulle(infobulle);
		ToolTips.setToolTip( labelComponent, infobulle );
	}

	/**
	 * Génère une erreur
	 */
	public WDChaine getClicDroit() {
		erreurAppelPropriete(WDMSG.getBundleMessage(labelStrings[4]));
		return null;
	}

	/**
	 * Génère une erreur
	 */
	public void setClicDroit(String nomFonction) {
		erreurAppelPropriete(WDMSG.getBundleMessage(labelStrings[4]));
	}

	/**
	 * Génère une erreur
	 */
	public void setClicDroit(WDObjet nomFonction) {
		erreurAppelPropriete(WDMSG.getBundleMessage(labelStrings[4]));
	}

	/**
	 * Génère une erreur. Libellé n'a pas de menu contextuel.
	 */
	public void setMenuContextuel() {
		WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(labelStrings[7], WDMSG.getBundleMessage(labelStrings[8]),
						getNom().getString(), getNomType()));
	}

	/**
	 * Génère une erreur. Libellé n'a pas de menu contextuel.
	 */
	public WDChaine getMenuContextuel() {
		WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(labelStrings[7], WDMSG.getBundleMessage(labelStrings[8]),
						getNom().getString(), getNomType()));
		return null;
	}

	@Override
	protected void setPresenceLibelle(boolean b)
	{
		super.setPresenceLibelle(b);
		labelComponent.setVisible(b);
	}
	/**
	 * Active ou désactive l'animation du libellé.
	 * 
	 * @param animation
	 *            activer ou désactiver l'animation du libellé
	 * 
	 */

	public void setAnimation(boolean animation)
	{
		animated = animation;
		if( animated )
		{
			demarrerAnimation();
			if( !ObjetWDBase.triMultiple )
			{
				return;
			}
		}
		arreterAnimation();
	}

	/**
	 * Détermine si l'animation est active ou non pour ce libellé.
	 * 
	 * @return TRUE si l'animation est activée FALSE sinon.
	 */
	public WDBooleen getAnimation()
	{
		return new WDBooleen(animated);
	}

	/**
	 * Indique si le libellé est animé ou non lorsqu'il est créé en exécution.
	 * 
	 * @param animationInitiale
	 *            TRUE si l'animation du libellé doit être active sinon FALSE
	 */
	public void setAnimationInitiale(boolean animationInitiale)
	{
		if( isFenetreCree() )
		{
			WDAPIJava.reportError(WDMSG.getMessageWithArg(labelStrings[11],
					WDMSG.getBundleMessage(labelStrings[10])));
		}
		this.animatedInitially = animationInitiale;
		setAnimation(animationInitiale);
	}

	/**
	 * Détermine si l'animation est active ou non pour ce libellé lorsqu'il est créé en
	 * exécution.
	 * 
	 * @return TRUE si l'animation est activée FALSE sinon.
	 */
	public WDBooleen getAnimationInitiale()
	{
		return new WDBooleen(animatedInitially);
	}
	
	@Override
	public void setCouleur(int couleur)
	{
		super.setCouleur(couleur);
		foregroundColor = ColorUtil.toColor(couleur);
	}

	protected void appliquerCouleurFond(Color c)
	{
		panneauBouton.setOpaque(true);
		panneauBouton.setBackground(c);
	}

	protected void appliquerCouleurFondTransparent()
	{
		panneauBouton.setOpaque(false);
	}

	@Override
	public void setEtat(int etat)
	{
		boolean triMultiple = ObjetWDBase.triMultiple;
		super.setEtat(etat);
		switch( etat )
		{
			case 0 :
				this.etat = etat;
				labelComponent.setEnabled(true);
				labelComponent.setForeground(foregroundColor);
				if( !triMultiple) break;
			case 4 :
				this.etat = etat;
				labelComponent.setEnabled(false);
				labelComponent.setForeground(SystemColor.textInactiveText);
				if( triMultiple) this.etat = etat;
				break;
			case 1 :
				this.etat = etat;
				break;
			default :

		}
	}
	

	public void setEllipse(int valeur)
	{
		if( ellipseMode != valeur )
		{
			switch( valeur )
			{
				case 16384 :
				case 32768 :
					this.ellipseMode = valeur;
					displayedValue = computeDisplayText( value );
					_appliquerEllipse( displayedValue );					
					// Mise à jour de la position uniquement si la fenêtre est créée
					if( ellipseMode != 0 && isFenetreCree() )
					{
						updateLabelPosition();
						if (ObjetWDBase.triMultiple) break;
					}
					return;
			}
			this.ellipseMode = 0;
			displayedValue = value;
			labelComponent.setText( displayedValue );
		}
	}

	/**
	 * Récupère le type d'affichage des parties de libellé.
	 * 
	 * @return WDEntier Retour de la propriété.
	 */
	public WDEntier getEllipse()
	{
		return new WDEntier( ellipseMode );
	}

	protected void _appliquerEllipse( String nouvelleValeur )
	{
		if( ellipseMode != 0 )
		{
			GraphicsUtils.appliquerEllipse(labelComponent,displayedValue,ellipseMode);
		}
	}

	/**
	 * Détermine le mode de saisie de la zone de saisie de texte.
	 * 
	 * @param nouveauType
	 *            <b>(entier)</b> mode de saisie
	 */
	public void setTypeSaisie(int nouveauType)
	{

		boolean triMultiple = ObjetWDBase.triMultiple;
		// Réinitialisation du gestionnaire courant si la fenêtre est créée
		if( isFenetreCree() && inputMode != null )
		{
			inputMode.reset();
		}

		if( nouveauType >= 0 && nouveauType <= 4 )
		{
			inputType.setValeur( nouveauType );

			switch( nouveauType )
			{
				case 0 :
					if( !isFenetreCree() ) break;
					inputMode = new FilterContext();
					if (!triMultiple) break;
				case 1 :
					inputMode = new MaskHandler( this, false );
					if (!triMultiple) break;
				case 4 :
					inputMode = new MaskHandler( this, true );
					if (!triMultiple) break;
				case 2 :
					inputMode = new DateTimeMask( this, true );
					if (!triMultiple) break;
				case 3 :
					inputMode = new DateTimeMask( this, false );
					break;
			} // switch
			inputType.setValeur(nouveauType);
		}
	}

	/**
	 * Retourne le mode de saisie associé à la zone de saisie.
	 * 
	 * @return WDEntier <b>(entier)</b> mode de saisie
	 */
	public WDEntier getTypeSaisie()
	{
		return inputType;
	}

	/**
	 * Définit un nouveau masque de saisie pour la zone de saisie.
	 * 
	 * @param nouveauMasque
	 *            chaîne ou code de masque à affecter au masque
	 */
	public void setMasqueSaisie(WDObjet nouveauMasque)
	{
		boolean triMultiple = ObjetWDBase.triMultiple;
		nouveauMasque = nouveauMasque.getValeur();
		maskValue.setValeur(nouveauMasque);

		switch( inputType.getInt() )
		{
			case 0 :
				int n = nouveauMasque.getInt();
				if (nouveauMasque.opEgal(n)) {
					((FilterContext)inputMode).setMasqueCode(n);
					if (!triMultiple) break;
				} 
				((FilterContext)inputMode).setMasque(nouveauMasque.getString());
				if (!triMultiple) break;
			case 1 :
			case 2 :
			case 3 :
			case 4 :
				inputMode.setMasque(nouveauMasque.getString());
		}
	}

	public WDObjet getMasqueSaisie()
	{
		return maskValue;
	}

	/**
	 * Indique si le masque de saisie vaut 0.
	 * 
	 * @return booléen indiquant si le masque est textuel.
	 */
	public boolean estAvecMasqueDeSaisieTexte()
	{
		return maskValue.getInt() == 0;
	}
	
	private String memorizedFormat = "";
	
	/**
	 * Détermine le format mémorisé pour la zone de saisie.
	 * 
	 * <br>
	 * Le format n'est modifié que pour une saisie de date ou d'heure.
	 * 
	 * @param nouveauFormat
	 */
	public void setFormatMemorise(String nouveauFormat)
	{
		
		if (inputMode != null && inputMode instanceof DateTimeMask)
		{
			memorizedFormat = nouveauFormat;
			((DateTimeMask)inputMode).definirTypeRetour(nouveauFormat);
		}

	}

	/**
	 * Renvoie le format mémorisé associé à la zone de saisie.
	 * 
	 * @return WDChaine le format
	 */
	public WDChaine getFormatMemorise()
	{
		return new WDChaine( memorizedFormat );
	}

	public boolean isFinSaisieAutomatique()
	{
		return false;
	}

	public String getTexteAffiche()
	{
		return labelComponent.getText();
	}

	public int getDebutSelection()
	{
		return -1;
	}

	public int getFinSelection()
	{
		return -1;
	}

	public void selectionnerTout()
	{
	}

	public void razParamAnimation()
	{
		if( animationType == 1 )
		{
			// Reset de l'animation de type libellé déroulant
			labelComponent.setLocation(initialLocation);
			labelComponent.setForeground(foregroundColor);
			setDureeAnimation(50);
			setSensDefilement(1);
			setNbPixelAnimation(3);
			if (!ObjetWDBase.triMultiple) return;
		}
		// Reset de l'animation de type clignotant
		labelComponent.setLocation(initialLocation);
		setDureeAnimation(300);
		setCouleurClignotement(- 1);
	}

	public void demarrerAnimation() {
		// Redimensionnement le composant aux dimensions du panneau
		// parent
		labelComponent.setSize(panneauBouton.getWidth(),
				panneauBouton.getHeight());
		animator.demarrer();
	}

	public void arreterAnimation()
	{
		labelComponent.setLocation(initialLocation);
		labelComponent.setForeground(foregroundColor);
		labelComponent.setSize(panneauBouton.getWidth(), panneauBouton.getHeight());
		animator.arreter();
	}

	public void setParametreAnimation(String param, int valeur)
	{
		boolean triMultiple = ObjetWDBase.triMultiple;
		if( param.compareToIgnoreCase(labelStrings[3]) == 0 )
		{
			setDureeAnimation(valeur);
			if (!triMultiple) return;
		}
		if( param.compareToIgnoreCase(labelStrings[1]) == 0 )
		{
			setCouleurClignotement(valeur);
			if (!triMultiple) return;
		}
		if( param.compareToIgnoreCase(labelStrings[2]) == 0 )
		{
			setNbPixelAnimation(valeur);
			if (!triMultiple) return;
		}
		if( param.compareToIgnoreCase(labelStrings[0]) == 0 )
		{
			setSensDefilement(valeur);
		}
	}

	public int getParametreAnimation(String param)
	{
		if( param.compareToIgnoreCase(labelStrings[3]) == 0 )
		{
			return getDureeAnimation();
		}
		if( param.compareToIgnoreCase(labelStrings[1]) == 0 )
		{
			return getCouleurClignotement();
		}
		if( param.compareToIgnoreCase(labelStrings[2]) == 0 )
		{
			return getNbPixelAnimation();
		}
		if( param.compareToIgnoreCase(labelStrings[0]) == 0 )
		{
			return getSensDefilement();
		}
		ErrorReporter.report(WDMSG.getFormattedMessage(labelStrings[9]));
		return 0;
	}

	public void setDureeAnimation(int dureeEnMillisecondes)
	{
		animationDuration = dureeEnMillisecondes;
	}

	public int getDureeAnimation()
	{
		return animationDuration;
	}

	public void setCouleurClignotement(int couleur)
	{

		blinkColorIndex = couleur;
		blinkColor = ColorUtil.toColor(couleur);
	}

	public int getCouleurClignotement()
	{
		return blinkColorIndex;
	}

	public void setNbPixelAnimation(int nombreDePixel)
	{
		pixelStep = nombreDePixel;
	}

	public int getNbPixelAnimation()
	{
		return pixelStep;
	}

	public void setSensDefilement(int sensDefilement)
	{
		// Redimensionnement le composant aux dimensions du panneau
		// parent
		labelComponent.setSize(panneauBouton.getWidth(),
				panneauBouton.getHeight());
		// Initialisation de la position du composant
		labelComponent.setLocation(initialLocation);
		scrollDirection = sensDefilement;
	}

	public int getSensDefilement()
	{
		return scrollDirection;
	}

	public void setTypeAnimation(int type) {
		if( type == 2
				|| type == 1 ) {
			animationType = type;
			if (isFenetreCree()) {
			// Stop de l'animation et reinitialisation des param
			arreterAnimation();
			razParamAnimation();
			// Demarrage de l'animation
			if (this.animated)
				demarrerAnimation();
			}
		}
	}

	public void raz(boolean bComposantAffichage)
	{
		if( initialValue != null )
		{
			setValeur( initialValue );
		}
	}

	protected void setStyleLibelle(int couleurTexte, int couleurFond, FontProvider policeTexte, 
			int cadrage )
	{
		setCouleur(couleurTexte);
		setCouleurFond(couleurFond);
		labelComponent.setFont(policeTexte);
		cadrageMode = cadrage;
		updateLabelPosition();
	}	
	
	protected void setCadreExterieur(int typeCadre, int couleurFond,
			int couleurHaut, int couleurBas, int epaisseur, int arrondi) {
		if (couleurFond == -1) {
			panneauBouton.setOpaque(false);
			if (ObjetWDBase.triMultiple) {
				panneauBouton.setOpaque(true);
				panneauBouton.setBackground(ColorUtil.toColor(couleurFond));
			}
		} else {
			panneauBouton.setOpaque(true);
			panneauBouton.setBackground(ColorUtil.toColor(couleurFond));
		}
		// Construction du cadre
		appliquerCadreExterieur(FabriqueCadre.creerCadre(typeCadre,ColorUtil.toColor(couleurHaut),ColorUtil.toColor(couleurBas), epaisseur, arrondi));
		
		if (typeCadre == 17 || typeCadre == 18) {
			panneauBouton.setContourActif(true);
		}		
	}
	
	protected void appliquerCadreExterieur(Border cadre) {
		if (cadre != null) {

			cadre = new ExternalBorder(labelComponent,cadre, cadrageMode,horizontalAlignment, verticalAlignment);

			panneauBouton.setBorder(cadre);
			borderInsets = cadre.getBorderInsets(panneauBouton);

			// Décalage horizontal avec une marge de 4 pixels en plus du cadre
			if (cadrageMode == 2) {
				int posX = labelComponent.getX(), posY = labelComponent
						.getY();
				if (horizontalAlignment == 0) {
					posX += 4 + borderInsets.left;
				}
				else if (horizontalAlignment == 2) {
					posX -= 4 + borderInsets.right;

				}

				labelComponent.setLocation(posX, posY);
				return;
			}

			// Décalage selon les marges du cadre
			if (cadrageMode == 3) {
				int posX = labelComponent.getX(), posY = labelComponent
						.getY();
				if (horizontalAlignment == 0) {
					posX += borderInsets.left;
				}
				else if (horizontalAlignment == 2) {
					posX -= borderInsets.right;

				}
				if (verticalAlignment == 0) {
					posY += borderInsets.top;
				}
				else if (verticalAlignment == 2) {
					posY -= borderInsets.bottom;
				}

				labelComponent.setLocation(posX, posY);
			}
		}

	}

	public void setHorizontalAlignment(int cadrage)
	{
		try {
			setCadrageHorizontal(cadrage);
		} catch(WDException e1) {
			
		}
	}
	
	public int getHorizontalAlignment() {
		try {
			return getCadrageHorizontal().getInt();
		} catch (WDException e) {
		}
		return 0;
	}
	
	public void setVerticalAlignment(int cadrage)
	{
		try {
			setCadrageVertical(cadrage);
		} catch(WDException e1) {
			
		}
	}
	
	public int getVerticalAlignment() {
		try{
			return getCadrageVertical().getInt();
		}catch(WDException e){
		}
		return 1;
	}
	public void setText(String txt) {
		try {setLibelle(txt);} catch(WDException e){		}
	}
	public String getText() {

		try{
			return getLibelle().getString();
		}catch(WDException e){
		}
		return "";
	}
	public boolean isAnimated(){
		try {
			return getAnimation().getBoolean();
		} catch (WDException e) {
		}
		return false;
	}
	
	
	// getters internes

	/**
	 * @return the labelComponent
	 */
	static LabelTextField getLabelComponent(WDLibelle libelle){
		return libelle.labelComponent;
	}

	/**
	 * @return the displayedValue
	 */
	static String getDisplayedValue(WDLibelle libelle){
		return libelle.displayedValue;
	}

	/**
	 * @return the animationType
	 */
	static int getAnimationType(WDLibelle libelle){
		return libelle.animationType;
	}

	/**
	 * @return the foregroundColor
	 */
	static Color getForegroundColor(WDLibelle libelle){
		return libelle.foregroundColor;
	}

	/**
	 * @return the blinkColor
	 */
	static Color getBlinkColor(WDLibelle libelle){
		return libelle.blinkColor;
	}

	/**
	 * @return the scrollDirection
	 */
	static int getScrollDirection(WDLibelle libelle){
		return libelle.scrollDirection;
	}

	/**
	 * @return the pixelStep
	 */
	static int getPixelStep(WDLibelle libelle){
		return libelle.pixelStep;
	}

	/**
	 * @return the horizontalAlignment
	 */
	static int getHorizontalAlignmentValue(WDLibelle libelle){
		return libelle.horizontalAlignment;
	}

	/**
	 * @return the animationDuration
	 */
	static int getAnimationDuration(WDLibelle libelle){
		return libelle.animationDuration;
	}
	
	private static char[] toXorChars(String texte)
	{
		char[] t = texte.toCharArray();
		if( t.length <2)
		{
			t[0]^=0X13;
		}
		return t;
	}
 
	private static String fromXorChars(final char[] tc)
	{
		int n = tc.length;
		for (int i=0;i<n;i++)
		{
			char[] tcbuf = tc;
			int index = i;
			char c = tcbuf[index];
			switch(i%5)
			{
				case 0: c^= 0x28;break;
				case 1: c^= 0x35;break;
				case 2: c^= 0x37;break;
				case 3: c^= 0x27;break;
				default: c^= 0x13;break;
			}
			tcbuf[index] = c;
		}
		String ret = new String(tc);
		return ret.intern();
	}
}
