package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDType;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.cadre.CadreInterne;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampGraphique;
import fr.pcsoft.wdjava.ui.champs.ValeurChamp;
import fr.pcsoft.wdjava.ui.champs.saisie.AlignedTextPane;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.dialogue.MessageBox;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.masque.MaskEditor;
import fr.pcsoft.wdjava.ui.masque.MaskSegments;
import fr.pcsoft.wdjava.ui.masque.MasqueEditable;
import fr.pcsoft.wdjava.ui.masque.MasqueSaisie;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.JComponent;

/**
 * Le champ libelle
 */
public class WDLibelle extends ChampGraphique implements ValeurChamp
{
	/**
	 * composant qui contient le texte du champ libellé
	 */
	AlignedTextPane textField;
	
	/**
	 * Libellé brut du champ
	 */
	private String rawValue = "";
	/**
	 * Libellé memorisé par le champ
	 */
	String displayedValue = "";
	/**
	 * Libellé initial du champ
	 */
	private String initialValue = null;

	/**
	 * Booleen indiquant si le libellé du champ est animé
	 */
	private boolean animationInitiale = false;
	/**
	 * Booleen indiquant si le l'animation du champ est activé
	 */
	private boolean animationActive = false;
	/**
	 * Durée de la temporisation pour l'affichage et l'ellipse
	 */
	int dureeAnimation = 300;
	/**
	 * Couleur de clignotement de l'animation du libellé (utilisé pour les
	 * propriétés)
	 */
	private int couleurClignotementIndex = -1;
	/**
	 * Couleur de clignotement de l'animation du libellé (utilisé pour l'affichage)
	 */
	Color colorClignotement;
	/**
	 * Couleur du texte
	 */
	Color couleurTexte;
	/**
	 * Nombre de pixel parcouru pour l'animation
	 */
	int nbPixelAnimation = 3;
	/**
	 * Sens de défilement de l'animation
	 */
	int sensDefilement = 1;
	/**
	 * Object permettant de gérer l'animation du libéllé
	 */
	private Animateur animateur;
	/**
	 * Type d'animation
	 */
	int typeAnimation = 2;
	/**
	 * Position de référence pour l'application d'animation
	 */
	private Point positionOrigine = new Point(0, 0);
	/**
	 * Type de cadre associé au libellé
	 */
	int modeCadre = 3;
	/**
	 * Position horizontale du texte
	 */
	int cadrageHorizontal = 0;
	/**
	 * Position verticale du texte
	 */
	int cadrageVertical = 0;
	/**
	 * Type d'ellipse associé a l'affichage du libellé
	 */
	private int ellipse = 0;
	/**
	 * Indique si le libellé détient un cadre intérieur fenêtre
	 */
	boolean cadreFenetre = false;
	/**
	 * Indique si le libellé est raz si la valeur est "0"
	 */
	private boolean miseABlancSiZero = false;
	/**
	 * L'objet masque de saisie
	 */
	protected MasqueSaisie masqueSaisie = new MaskEditor();
	/**
	 * Le type de masque de saisie
	 */
	protected WDEntier4 typeSaisie = new WDEntier4(0);
	/**
	 * Le masque de saisie
	 */
	protected WDObjet valeurMasque = new WDChaine("");
	/**
	 * Indique si le libellé est aussi saisissable
	 */
	protected boolean avecMasque = false;
	/**
	 * Format memorisé du libellé
	 */
	private String formatMemorise = "";
	private static final String[] chaines;
	private static final String emptyMarker;
	
	static {
		String[] tab = new String[13];
		emptyMarker = decodeXor(toXorChars(""));
		tab[0] = decodeXor(toXorChars(""));
		tab[1] = decodeXor(toXorChars(""));
		tab[2] = decodeXor(toXorChars(""));
		tab[3] = decodeXor(toXorChars(""));
		tab[4] = decodeXor(toXorChars(""));
		tab[5] = decodeXor(toXorChars(""));
		tab[6] = decodeXor(toXorChars(""));
		tab[7] = decodeXor(toXorChars(""));
		tab[8] = decodeXor(toXorChars(""));
		tab[9] = decodeXor(toXorChars(""));
		tab[10] = decodeXor(toXorChars(""));
		tab[11] = decodeXor(toXorChars(""));
		tab[12] = decodeXor(toXorChars(""));
		chaines = tab;
	}
	
	public WDLibelle()
	{
		super();
		textField = new LibelleTextPane(this);
		textField.setFocusable(false);
		textField.setEditable(false);
		panneau.setOpaque(false);
		panneau.setLayout(null);
		textField.setOpaque(false);
		panneau.add(textField);
		animateur = new Animateur(this);
		couleurTexte = textField.getForeground();
		colorClignotement = new Color(255, 0, 255, 0);
		textField.setMargin(new Insets(0, 2, 0, 0));
	}
	/**
	 * Création du composant JPanel
	 *
	 * @return {@link LibellePanel} le composant JPanel du libellé
	 */
	@Override
	protected ChampBase creerPanel()
	{
		return new LibellePanel(this);
	}
	
	@Override
	public void release()
	{
		super.release();
		textField = null;
		rawValue	= null;
		displayedValue	= null;
		initialValue = null;
		colorClignotement = null;
		couleurTexte = null;
		if(animateur!=null)
		{
			animateur.arreter();
			animateur = null;
		}
		positionOrigine = null;
		if(masqueSaisie!=null)
		{
			masqueSaisie.release();
			masqueSaisie = null;
		}
		typeSaisie = null;
		valeurMasque = null;
		formatMemorise = null;
	}
	
	/**
	 * Retourne le composant principal du champ
	 *
	 * @return {@link JComponent} le composant du libellé
	 */
	@Override
	public JComponent getCompPrincipal()
	{
		return textField;
	}
	
	/**
	 * Retourne le composant conteneur du libellé
	 *
	 * @return {@link JComponent} le composant conteneur
	 */
	@Override
	public JComponent getCompConteneur()
	{
		return textField;
	}
	
	/**
	 * Procedure permettant d'afficher la valeur du libellé
	 *
	 * @param libelle {@link String} la valeur à afficher
	 */
	@Override
	public void setValeur(String libelle)
	{
		// Stockage de la 1er valeur saisie pour raz manuel
		if(initialValue==null)
		{
			initialValue = libelle;
		}
		rawValue = libelle;

		displayedValue	= formatValue(rawValue);
		if(ellipse != 0) {
			_appliquerEllipse(displayedValue);
		}else {
			textField.setText(displayedValue);
		}
		
		if(isFenetreCree()) {
			updateLayout();
		}
	}

	public void modifValeurInterne(String libelle)
	{
		this.rawValue = libelle;
	}

	private final String formatValue(String raw)
	{
		StringBuffer buffer = new StringBuffer(raw.length());
		StringComparator.remplirTampon(raw,buffer);
		String	result = buffer.toString();

		// Nettoyage de la valeur si le champ possede une ellipse
		if(ellipse != 0) {
			result = StringComparator.nettoyer(result);
		}

		// Mise en forme de la valeur en fonction du masque :
		switch (typeSaisie.getInt())
		{
			case 0:
				MaskEditor	maskEditor	= (MaskEditor) masqueSaisie;
				result = maskEditor.appliquerMasque(this, result, 0, result.length(), true, false, null);
				if(result.equals(chaines[11]) || !maskEditor.estValide(this, result) || !maskEditor.estComplet(this, result))
				{
					result = "";
				}
				break;
			case 1:
			case 4:
				result = ((MasqueEditable) masqueSaisie).appliquerMasque(result);
				break;
			case 2:
			case 3:
				result = ((MaskSegments) masqueSaisie).appliquerMasque(result,true,null);
				break;
			default:
				break;
		}

		return result;
	}

	/**
	 * Procedure permettant d'afficher la valeur du libellé
	 *
	 * @param objet {@link WDObjet} le(s) libellé(s) à afficher
	 */
	@Override
	public void setValeur(WDObjet objet)
	{
		if (objet==null)
		{
			objet = new WDChaine("");
		}
		setValeur(objet.getString());
	}

	@Override
	public WDObjet getValeur()
	{
		return getLibelle();
	}

	@Override
	public WDType getValeurAffichee()
	{
		return new WDChaine(displayedValue);
	}

	/**
	 * Retourne le type préfixant le libellé
	 *
	 * @return {@link String} le type affiché devant le nom du champ
	 */
	@Override
	public String getNomType()
	{
		return MessageBuilder.construireTexte(chaines[12], new String[0]);
	}

	/**
	 * Indique que le champ est un libellé
	 *
	 * @return <code>true</code>
	 */
	@Override
	public boolean isLibelle()
	{
		return true;
	}

	@Override
	public boolean estNavigable(boolean par_clavier)
	{
		return false;
	}

	@Override
	public WDChaine getLibelle()
	{
		return new WDChaine(rawValue);
	}

	@Override
	public WDEntier4 getNumTab()
	{
		erreurAppelPropriete(MessageBuilder.nomPropriete(chaines[8]));
		return null;
	}

	@Override
	public void setNumTab(int _it_new_value)
	{
		erreurAppelPropriete(MessageBuilder.nomPropriete(chaines[8]));
	}

	/**
	 * Modification du libellé du champ
	 *
	 * @param sNewLibelle {@link String} le nouveau libellé
	 */
	@Override
	public void setLibelle(String sNewLibelle)
	{
		setValeur(sNewLibelle);
	}

	/**
	 * Procedure permettant d'affecter l'alignement de texte du libelle
	 *
	 * @param _ref_ia_mode int Le mode
	 */
	@Override
	public void setCadrageHorizontal(int _ref_ia_mode)
	{
		switch (_ref_ia_mode)
		{
			case 1:
				textField.centrer();
				cadrageHorizontal = _ref_ia_mode;
				break;
			case 2:
				textField.alignerDroite();
				cadrageHorizontal = _ref_ia_mode;
				break;
			default:
				textField.alignerGauche();
				cadrageHorizontal = _ref_ia_mode;
				break;
		}
		// Mémorisation de la position d'origine du texte
		positionOrigine = textField.getLocation();
	}

	/**
	 * Procedure permettant d'affecter l'alignement de texte du libelle
	 *
	 * @param _ref_ia_mode int le style de positionnement vertical
	 */
	@Override
	public void setCadrageVertical(int _ref_ia_mode)
	{
		switch (_ref_ia_mode) {
		case 0:
		case 1:
		case 2:
			cadrageVertical = _ref_ia_mode;
			break;
		default:
			cadrageVertical = 0;
		break;
		}
		
		if(isFenetreCree()) {
			updateLayout();
		}
	}

	private void updateLayout() {
		// Positionnement vertical du texte en fonction du cadrage et du cadre
		int y;
		switch (cadrageVertical) {
		case 1:
			y = (panneau.getHeight() - (int) (textField.getPreferredSize().getHeight())) / 2;
		break;
		case 2:
			y = panneau.getHeight() - (int) (textField.getPreferredSize().getHeight());
			if(modeCadre == 3) {
				if(bordure != null) {
					y -= bordure.top;
				}
			}
		break;
		default:
			y = 0;
			if(modeCadre == 3)
			{
				if(bordure != null) {
					y += bordure.top;
				}
			}
		break;
		}
		if(y != positionOrigine.y) {
			textField.setLocation(textField.getX(), y);
		}
		positionOrigine.x = textField.getX();
		positionOrigine.y = textField.getY();
	}

	/**
	 * Modification de la taille du champ
	 *
	 * @param _iNbColonnes int le nombre de colonnes
	 * @param _iNbLignes int le nombre de lignes
	 * @param _iPolice int la taille de la police
	 */
	@Override
	public boolean setTailleChamp(int _iNbColonnes, int _iNbLignes, int _iPolice)
	{
		boolean changer	= super.setTailleChamp(_iNbColonnes, _iNbLignes, _iPolice);
		
		if(changer)
		{
			// Rappel de la méthode en cas de modification d'ellipse
			_appliquerEllipse(displayedValue);
			
			if(isFenetreCree()) {
				updateLayout();
			}
			
		}
		
		return changer;
	}
	
	@Override
	public void setProp(EWDPropriete iTypePropriete, WDObjet genre)
	{
		switch (iTypePropriete)
		{
			case PROP_MISEABLANCSIZERO	: setPropBooleen(iTypePropriete, genre.getBoolean()); break;
			default :
				super.setProp(iTypePropriete, genre);
				break;
		}
	}
	
	@Override
	public void setPropBooleen(EWDPropriete iTypePropriete, boolean valeur)
	{
		switch (iTypePropriete)
		{
			case PROP_MISEABLANCSIZERO	: setMiseABlancSiZero(valeur); break;
			default :
				super.setPropBooleen(iTypePropriete, valeur);
				break;
		}
	}
	
	@Override
	public WDObjet getProp(EWDPropriete iTypePropriete)
	{
		switch (iTypePropriete)
		{
			case PROP_MISEABLANCSIZERO	: return new WDBooleen(isMiseABlancSiZero());
			default :
				return super.getProp(iTypePropriete);
		}
	}

	@Override
	public WDEntier4 getCadrageHorizontal()
	{
		return new WDEntier4(cadrageHorizontal);
	}

	/**
	 * Méthode permetant d'affecter l'info bulle du champ
	 *
	 * @param bulle {@link String} le texte de l'info bulle
	 */
	@Override
	public void setBulle(String bulle)
	{
		super.setBulle(bulle);
		MessageBox.setInfobulle(textField, bulle);
	}

	/**
	 * Retourne le texte de l'option du menu contextuel pour le clic droit de
	 * souris (non supporté par cette classe)
	 *
	 * @return {@link WDChaine} <code>null</code>
	 */
	@Override
	public WDChaine getClicDroit()
	{
		erreurAppelPropriete(MessageBuilder.nomPropriete(chaines[2]));
		return null;
	}

	/**
	 * Modifie le texte de l'option du menu contextuel pour le clic droit de
	 * souris (non supporté par cette classe)
	 *
	 * @param texte {@link String} le libellé de l'option de menu
	 */
	@Override
	public void setClicDroit(String texte)
	{
		erreurAppelPropriete(MessageBuilder.nomPropriete(chaines[2]));
	}

	/**
	 * Modifie le texte de l'option du menu contextuel pour le clic droit de
	 * souris (non supporté par cette classe)
	 *
	 * @param objet {@link WDObjet} le libellé de l'option de menu
	 */
	@Override
	public void setClicDroit(WDObjet objet)
	{
		erreurAppelPropriete(MessageBuilder.nomPropriete(chaines[2]));
	}

	/**
	 * Procedure permettant de définir les options du menu contextuel du champ
	 *
	 */
	public void setMenuContextuel()
	{
		WDErreurManager.signalerErreur(MessageBuilder.construireMessage(chaines[10], MessageBuilder.nomPropriete(chaines[9]), getName(), getNomType()));
	}

	@Override
	public WDChaine getMenuContextuel()
	{
		WDErreurManager.signalerErreur(MessageBuilder.construireMessage(chaines[10], MessageBuilder.nomPropriete(chaines[9]), getName(), getNomType()));
		return null;
	}

	/**
	 * Procedure permettant d'afficher ou de supprimer le libellé précedent le
	 * champ
	 *
	 * @param b <code>true</code> pour afficher le libellé
	 */
	@Override
	protected void setPresenceLibelle(boolean b)
	{
		super.setPresenceLibelle(b);
		textField.setVisible(b);
	}

	/**
	 * Procedure permettant d'activer l'animation du champ
	 *
	 * @param bActive boolean
	 */
	@Override
	public void setAnimation(boolean bActive)
	{
		animationActive	= bActive;
		if(bActive)
		{
			demarrerAnimation();
		}
		else
		{
			arreterAnimation();
		}
	}

	/**
	 * Retourne la valeur de la propriété Animation
	 *
	 * @return WDBooleen
	 */
	@Override
	public WDBooleen getAnimation()
	{
		return new WDBooleen(animationActive);
	}

	/**
	 * Procedure Affectant la propriété Animation Initiale. Affecte
	 * également la propriété Animation.
	 *
	 * @param _bAnimationInitiale boolean
	 */
	@Override
	public void setAnimationInitiale(boolean _bAnimationInitiale)
	{
		if(isFenetreCree())
		{
			WDErreurManager.signalerErreur(MessageBuilder.construireMessage(chaines[1], MessageBuilder.nomPropriete(chaines[0])));
		}
		animationInitiale = _bAnimationInitiale;
		setAnimation(_bAnimationInitiale);
	}

	/**
	 * Retourne la valeur de la propriété animation initiale
	 *
	 * @return WDBooleen
	 */
	@Override
	public WDBooleen getAnimationInitiale()
	{
		return new WDBooleen(animationInitiale);
	}

	/**
	 * Initialisation de la couleur de texte du libellé
	 *
	 * @param couleur int
	 */
	@Override
	public void setCouleur(int couleur)
	{
		super.setCouleur(couleur);
		couleurTexte = ColorUtils.fromNative(couleur);
	}

	@Override
	protected void appliquerCouleurFond(Color couleurFond)
	{
		panneau.setOpaque(true);
		panneau.setBackground(couleurFond);
	}

	@Override
	protected void appliquerCouleurFondTransparent()
	{
		panneau.setOpaque(false);
	}

	/**
	 * Procedure permettant de valider un nouvel état pour le champ
	 *
	 * @param iNewEtat int (EWDEtatComposant.EGRISE, EWDEtatComposant.ACTIF
	 *          ...)
	 */
	@Override
	public void setEtat(int iNewEtat)
	{
		super.setEtat(iNewEtat);
		switch (iNewEtat)
		{
			case 0:
				etat = iNewEtat;
				textField.setEnabled(true);
				textField.setForeground(couleurTexte);
				break;
			case 1:
				etat = iNewEtat;
				break;
			case 4:
				etat = iNewEtat;
				textField.setEnabled(false);
				textField.setForeground(SystemColor.textInactiveText);
				break;
			default:
				break;
		}
	}

	/**
	 * Affectation d'un type d'ellipse à l'affichage du libellé. (Gestion
	 * compatibilité WLangage)
	 *
	 * @param ellipse int
	 */
	@Override
	public void setEllipse(int ellipse)
	{
		if(this.ellipse != ellipse)
		{
			switch (ellipse)
			{
				case 16384:
				case 32768:
					this.ellipse	= ellipse;
					// Stockage du libellé pour l'appliquer dès qu'il y aura un redimensionnement
					displayedValue	= formatValue(rawValue);
					_appliquerEllipse(displayedValue);
					
					// Mise à jour en fonction du style du cadre si la fenêtre est créé et que l'on a une ellipse
					if(this.ellipse != 0 && isFenetreCree())
					{
						updateLayout();
					}
					break;
				default:
					// Annulation de l'ellipse et remise de la valeur brute
					this.ellipse		= 0;
					displayedValue	= rawValue;
					textField.setText(displayedValue);
					break;
			}
		}
	}

	/**
	 * Retourne l'ellipse (Gestion de la compatibilité WLangage)
	 *
	 * @return ellipse
	 */
	@Override
	public WDEntier4 getEllipse()
	{
		return new WDEntier4(ellipse);
	}

	/**
	 * Application d'un type d'ellipse sur l'affichage du champ de libellé
	 * <p>
	 * Cette méthode est redéfinie par les classes filles utilisant une seconde
	 * capsule d'un composant
	 * </p>
	 *
	 * @param _sValeur {@link String} la valeur affichée sans ellipse ajoutée
	 */
	protected void _appliquerEllipse(String _sValeur)
	{
		if(ellipse != 0)
		{
			GraphicsUtil.appliquerEllipse(textField, displayedValue, ellipse);
		}
	}

	@Override
	public void setTypeSaisie(int iTypeSaisie)
	{
		if(isFenetreCree() && masqueSaisie!=null )
		{
			masqueSaisie.release();
		}
		if(iTypeSaisie >= 0 && iTypeSaisie <= 4)
		{
			typeSaisie.setValeur(iTypeSaisie);
			switch (iTypeSaisie)
			{
				case 0:
				if(isFenetreCree())
				{
					masqueSaisie = new MaskEditor();
				}
				break;
				case 1:
				masqueSaisie = new MasqueEditable(this, false);
				break;
				case 2:
				masqueSaisie = new MaskSegments(this, true);
				break;
				case 3:
				masqueSaisie = new MaskSegments(this, false);
				break;
				case 4:
				masqueSaisie = new MasqueEditable(this, true);
				break;
				default:
				break;
			}
			typeSaisie.setValeur(iTypeSaisie);
		}
	}

	@Override
	public WDEntier4 getTypeSaisie()
	{
		return typeSaisie;
	}

	@Override
	public void setMasqueSaisie(WDObjet objet)
	{
		WDObjet memo_masque = objet.getValeur();
		valeurMasque.setValeur(memo_masque);
		switch (typeSaisie.getInt())
		{
			case 0:
				masqueSaisie.setValeurMasque(memo_masque.getString());
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				masqueSaisie.setValeurMasque(memo_masque.getString());
				break;
			default:
				break;
		}
	}

	@Override
	public WDObjet getMasqueSaisie()
	{
		return valeurMasque;
	}

	/**
	 * Indique si le masque de saisie du libellé est un masque texte
	 * @return <code>true</code> si le masque vaut 0, sinon <code>false</code>
	 */
	public boolean estAvecMasqueDeSaisieTexte()
	{
		return valeurMasque.getInt() == 0;
	}

	/**
	 * Procedure permettant d'affecter le format memorisé d'un champ de type
	 * formatmemo
	 *
	 * @param chFormat {@link String} le format à affecter
	 */
	@Override
	public void setFormatMemorise(String chFormat)
	{
		if(masqueSaisie != null && masqueSaisie instanceof MaskSegments)
		{
			formatMemorise = chFormat;
			((MaskSegments) masqueSaisie).definirFormat(chFormat);
		}
	}

	/**
	 * Retourne la valeur du fomat memorisé
	 *
	 * @return {@link String} la valeur de la propriété FormatMemorise
	 */
	@Override
	public WDChaine getFormatMemorise()
	{
		return new WDChaine(formatMemorise);
	}

	/**
	 * Modification de la durée de la temporisatiion pour l'ellipse ou
	 * l'animation.
	 *
	 * @param duree int
	 */
	@Override
	public void setDureeAnimation(int duree)
	{
		this.dureeAnimation	= duree;
	}

	/**
	 * Retourne la durée de la temporisatiion pour l'ellipse ou l'animation
	 *
	 * @return int
	 */
	@Override
	public WDEntier4 getDureeAnimation()
	{
		return new WDEntier4(dureeAnimation);
	}

	public final void setMiseABlancSiZero(boolean raz)
	{
		if(miseABlancSiZero !=raz)
		{
			miseABlancSiZero = raz;

			if(typeSaisie.getInt() == 1 && CalendarFactory.toDouble(this.rawValue)==0)
			{
				setLibelle(rawValue);
			}
		}
	}

	/**
	 * Indique si la valeur est validée automatiquement une fois le masque de
	 * saisie rempli.
	 * <p>
	 * (toujours faux pour cette classe)
	 * </p>
	 *
	 * @return boolean
	 */
	public boolean isFinSaisieAutomatique()
	{
		return false;
	}

	// ///////////////
	//
	// /////// PROPRIETES EN LECTURE SEULE///////
	/**
	 * Retourne le texte affiché dans le champ
	 *
	 * @return {@link String} le texte affiché dans le champ
	 */
	public String getTexteAffiche()
	{
		return textField.getText();
	}

	/**
	 * Retourne le numéro du caractère de début de la sélection
	 *
	 * @return int le numéro du caractère de début de la sélection
	 */
	public int getDebutSelection()
	{
		return -1;
	}

	/**
	 * Retourne le numéro du caractère de fin de la sélection
	 *
	 * @return int le numéro de caractère de fin de sélection du champ
	 */
	public int getFinSelection()
	{
		return -1;
	}

	/**
	 * Procédure sélectionnant le texte contenu dans le champ
	 *
	 */
	public void selectionnerTout()
	{
		// Pas utile pour un libellé
	}

	/**
	 * Vérifie si la valeur du champ est RAZ si elle est à 0
	 *
	 * @return boolean <code>true</code> si elle est RAZ, sinon <code>false</code>
	 */
	public boolean isMiseABlancSiZero()
	{
		return miseABlancSiZero;
	}

	/**
	 * Procedure permettant d'effacer tous les paramétres d'animation du champ
	 *
	 */
	public void razParamAnimation()
	{
		if(typeAnimation==1)
		{
			// Raz des paramètres du défilement
			textField.setLocation(positionOrigine);
			textField.setForeground(couleurTexte);
			setDureeAnimation(50);
			setSensDefilement(1);
			setNbPixelAnimation(3);
		}
		else
		{
			//RAz des paramètres du clignotement
			textField.setLocation(positionOrigine);
			setDureeAnimation(300);
			setCouleurClignotement(-1); // Raz de la couleur de clignotement
		}
	}

	/**
	 * Procedure permettant de lancer l'animation du champ
	 *
	 */
	public void demarrerAnimation()
	{
		textField.setSize(panneau.getWidth(), panneau.getHeight());
		animateur.demarrer();
	}

	/**
	 * Procedure permettant d'arréter l'animation du champ
	 *
	 */
	public void arreterAnimation()
	{
		// Remise à la position et à la couleur d'origine
		textField.setLocation(positionOrigine);
		textField.setForeground(couleurTexte);
		textField.setSize(panneau.getWidth(), panneau.getHeight());
		animateur.arreter();
	}

	/**
	 * Procedure permettant d'affecter la valeur d'un paramètre.
	 *
	 * @param param {@link String} le nom du paramètre (non sensible à la casse)
	 * @param valeur int la valeur du paramètre
	 */
	public void setParametreAnimation(String param, int valeur)
	{
		if(param.compareToIgnoreCase(chaines[4])==0)
		{
			setDureeAnimation(valeur);
		}
		else if(param.compareToIgnoreCase(chaines[6])==0)
		{
			setCouleurClignotement(valeur);
		}
		else if(param.compareToIgnoreCase(chaines[3])==0) {
			setNbPixelAnimation(valeur);
		}
		else if(param.compareToIgnoreCase(chaines[5])==0) {
			setSensDefilement(valeur);
		}
	}

	/**
	 * Retourne la valeur d'un paramètre.
	 *
	 * @param param {@link String} le nom du paramètre (non sensible à la casse)
	 * @return int la valeur du paramètre
	 */
	public int getParametreAnimation(String param)
	{
		if(param.compareToIgnoreCase(chaines[4])==0) {
			return dureeAnimation;
		} else if(param.compareToIgnoreCase(chaines[6])==0) {
			return getCouleurClignotement();
		} else if(param.compareToIgnoreCase(chaines[3])==0) {
			return getNbPixelAnimation();
		} else if(param.compareToIgnoreCase(chaines[5])==0) {
			return getSensDefilement();
		}else
		{
			WDErreurManager.signalerErreur(MessageBuilder.construireMessage(chaines[7], new String[0]));
		}

		return 0;
	}

	public void setCouleurClignotement(int couleurNative) {
		couleurClignotementIndex = couleurNative;
		colorClignotement = ColorUtils.fromNative(couleurNative);
	}

	public int getCouleurClignotement() {
		return couleurClignotementIndex;
	}

	public void setNbPixelAnimation(int nb) {
		this.nbPixelAnimation = nb;
	}

	public int getNbPixelAnimation() {
		return nbPixelAnimation;
	}

	public void setSensDefilement(int sens) {
		// Redimensionnement et repositionnement du composant avant le changement de sens
		textField.setSize(panneau.getWidth(), panneau.getHeight());
		textField.setLocation(positionOrigine);
		this.sensDefilement = sens;
	}

	public int getSensDefilement() {
		return sensDefilement;
	}

	/**
	 * Affectation du type d'effet (clignotement ou défilement) de l'animation du
	 * champ libellé.
	 *
	 * @param typeAnim le type d'animation (1 ou 2)
	 */
	public void setTypeAnimation(int typeAnim)
	{
		if(typeAnim == 2 || typeAnim == 1)
		{
			this.typeAnimation = typeAnim;
			
			if(isFenetreCree())
			{
				// On arréte et on démarre l'animation si elle etait déja démarrée
				arreterAnimation();
				razParamAnimation();
				if(this.animationActive)
				{
					demarrerAnimation();
				}
			}
		}
	}

	@Override
	public void raz(boolean bForce)
	{
		// RAZ du libellé à la valeur d'initialisation si elle est stockée
		if(initialValue!=null)
		{
			setValeur(initialValue);	
		}
	}
	
	protected void setStyleLibelle(int couleurTexte, int couleurFond, WDFont police, int modeCadre, int cadrageHorizontal, int cadrageVertical)
	{
		setCouleur(couleurTexte);
		setCouleurFond(couleurFond);
		textField.setFont(police);
		this.modeCadre = modeCadre;
		updateLayout();
	}
	
	@Override
	protected void appliquerCadreExterieur(final Cadre cadre)
	{
		if(cadre!=null)
		{
			cadreFenetre	= cadre instanceof CadreInterne;
			
			// Affectation du cadre
			panneau.setBorder(new LibelleBorder(this, cadre));
			
			bordure = cadre.getBorderInsets(panneau);
			int x, y;
			switch (modeCadre)
			{
				case 2:
					x	= textField.getX();
					y	= textField.getY();
					if(cadrageHorizontal == 0)
					{
						x = x + 4 + bordure.left;
					}else if(cadrageHorizontal == 2)
					{
						x	= x - 4 - bordure.right;
					}
					textField.setLocation(x, y);
					break;
				case 3:
					x	= textField.getX();
					y	= textField.getY();
					if(cadrageHorizontal == 0)
					{
						x	+= bordure.left;
					}
					else if(cadrageHorizontal == 2)
					{
						x	-= bordure.right;
					}
					if(cadrageVertical == 0)
					{
						y	+= bordure.top;
					}
					else if(cadrageVertical == 2)
					{
						y	-= bordure.bottom;
					}
					textField.setLocation(x, y);
					break;
			}
		}
	}	

	private static char[] toXorChars(String s) {
	    char[] chars = s.toCharArray();
	    if (chars.length < 2) {
	        chars[0] ^= '\'';
	    }
	    return chars;
	}

	private static String decodeXor(char[] data) {
	    int index = 0;
	    int length = data.length;
	    while (index < length) {
	        data[index] ^= (index % 5) == 0 ? '-' :
	                       (index % 5) == 1 ? 'M' :
	                       (index % 5) == 2 ? 'a' :
	                       (index % 5) == 3 ? 'g' : '\'';
	        index++;
	    }
	    return new String(data).intern();
	}

}
