package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;

import javax.swing.JComponent;

public class WDForme
	extends ChampRedimensionnable
{
	
	/**
	 * identifiant de forme 'fleche'
	 */
	public static final byte TYPE_FORME_FLECHE = 1;
	/**
	 * identifiant de forme 'trait'
	 */
	public static final byte TYPE_FORME_TRAIT = 2;
	/**
	 * identifiant de forme 'rectangle'
	 */
	public static final byte TYPE_FORME_RECTANGLE = 3;
	/**
	 * identifiant de forme 'ellipse'
	 */
	public static final byte TYPE_FORME_ELLIPSE = 4;
	
	private static final byte TYPE_FORME_AUCUN = 0x00;
	private static final byte TYPE_FORME_INDEFINI = 0x01;
	private static final byte TYPE_FORME_INTERNE = 0x02;
	private static final byte TYPE_FORME_EXTERNE = 0x03;
	
	/**
	 * Libellé de la forme
	 */
	String libelle = "";
	
	/**
	 * Composant de dessin d'une forme
	 */
	FormePainter composant;
	
	/**
	 * Type de forme géré par défaut (ellipse)
	 */
	int typeForme = TYPE_FORME_ELLIPSE;

	boolean ecouteurActif = false;

	boolean redimensionnable = true;
    
    /**
     * The arrowhead at the start of the line.
     */
    Point debutFleche = null;

    /**
     * The arrowhead at the end of the line.
     */
    Point finFleche = null;
	
    boolean antiAliasing = true;
	
	/**
	 * Constructeur de WDForme
	 */
	public WDForme() {
		composant = new FormeMouseForwarder(this);
		
		panneau.setLayout(new BorderLayout());
		panneau.add(composant);
		panneau.setOpaque(false);
	}
	
	/**
	 * Libération forcée du champ
	 */
	public void release() {
		
		this.libelle = null;
		
		if (composant!=null) {
			composant.reinitialiser();
			composant = null;
		}
		
		debutFleche = null;
		finFleche = null;
	}

	/**
	 * Indique si l'écouteur souris est activé ou désactivé.
	 */
	@Override
	public void activerEcouteurClic() {
		this.ecouteurActif = true;
		super.activerEcouteurClic();
	}
	
	/**
	 * Indique si l'écouteur souris est activé ou désactivé.
	 */
	@Override
	public void activerEcouteurMouvement() {
		this.ecouteurActif = true;
		super.activerEcouteurMouvement();
	}
	
	/**
	 * Indique si l'écouteur souris est activé ou désactivé.
	 */
	@Override
	public void activerEcouteurRoulette() {
		this.ecouteurActif = true;
		super.activerEcouteurRoulette();
	}
	
	/**
	 * Applique la couleur passée en paramètre comme couleur de trait de la
	 * forme.
	 * 
	 * @param iCouleur
	 *            Couleur
	 */
	protected void appliquerCouleur(final int iCouleur) {
		composant.setCouleurContour(WDAPIJava.couleurDepuisEntier(iCouleur));
	}

	/**
	 * Applique la transparence à la couleur de la trait de la forme.
	 */
	protected void appliquerTransparent() {
		composant.setCouleurContour(WDAPIJava.couleurDepuisEntier(-1));
	}

	/**
	 * Applique la couleur de remplissage de la forme.
	 * <p>
	 *
	 * @param couleur
	 *            La couleur de remplissage.
	 * @see #appliquerCouleurFondTransparent()
	 */
	protected void appliquerCouleurFond(Color couleur) {
		composant.setCouleurRemplissage(couleur);
	}

	/**
	 * Applique la transparence sur la couleur de remplissage de la forme.
	 *
	 * @see #appliquerCouleurFond(Color)
	 */
	protected void appliquerCouleurFondTransparent() {
		composant.setCouleurRemplissage(null);
	}

	/**
	 * Retourne le composant JComponent stockant le champ.
	 *
	 * @return JComponent
	 */
	public JComponent getCompConteneur() {
		return composant;
	}

	/**
	 * Retourne le composant JComponent stockant le champ.
	 *
	 * @return JComponent
	 */
	public JComponent getCompPrincipal() {
		return composant;
	}

	
	/**
	 * Retourne le type du champ.
	 * 
	 * @return Le type du champ
	 */
	public String getNomType() {
		return WDMSG.getTexte(messageKeys[1]);
	}

	public WDObjet getValeur() {
		erreurAppelPropriete(WDMSG.getMessage(messageKeys[3]));
		return null;
	}
	
	public void setValeur(WDObjet iValeur) {
		erreurAppelPropriete(WDMSG.getMessage(messageKeys[3]));
	}
	
	public void setValeurInitiale(WDObjet pValeur) {
	}
	
	public WDObjet getValeurInitiale() {
		return new WDChaine();
	}

	public boolean estNavigable(boolean pbSouris) {
		return false;
	}

	public WDEntier getNumTab() {
		erreurAppelPropriete(WDMSG.getMessage(messageKeys[0]));
		return null;
	}

	public void setNumTab(int piNumTab) {
		erreurAppelPropriete(WDMSG.getMessage(messageKeys[0]));
	}
	
	public boolean isForme() {
		return true;
	}
	
	@Override
	public void setEtat(int piEtat) {
		etat = piEtat;
		super.setEtat(piEtat);
	}

	@Override
	public void setBulle(String bulle) {
		super.setBulle(bulle);

		composant.setToolTipText(bulle);
	}
	
	/**
	 * Affecte un libellé à la forme (possibilité d'en récupérer le contenu par 
	 * la suite, mais pas d'afficher quoi que ce soit).
	 * 
	 * @param lib
	 */
	public void setLibelle(String lib){
		this.libelle = lib;
	}
	
	/**
	 * Retourne le contenu du libellé de la forme. 
	 * @return WDChaine : Libellé de la forme
	 */
	public WDChaine getLibelle(){
		return new WDChaine(libelle);
	}
	
	/**
	 * Applique le mode d'anti-aliasing à la forme.
	 */
	public void setAntiAliasing(boolean antiAliasing)
	{
		this.antiAliasing = antiAliasing;
	}
	
	
	/**
	 * Définit le type de forme.
	 * 
	 * @param piTypeForme
	 */
	protected void setTypeForme(final int piTypeForme)
	{
		typeForme = piTypeForme;

		if (typeForme == TYPE_FORME_TRAIT)
		{
			this.redimensionnable = false;
		}
	}
	
	public void setPositionDepartFleche(int piXDepart, int piYDepart) throws WDException
	{
		if (typeForme != TYPE_FORME_FLECHE)
		{
			WDAPIJava.signalerErreur(WDMSG.getMessageFormate(messageKeys[2], getNom().getString()));
		}

		int iMarge = composant.getFontMetrics(composant.getFont()).getHeight();

		int iX = Math.min(piXDepart, finFleche.x);
		int iWidth = Math.max(piXDepart, finFleche.x);
		int iY = Math.min(piYDepart, finFleche.y);
		int iHeight = Math.max(piYDepart, finFleche.y);

		panneau.setLocation(iX - iMarge, iY - iMarge);
		super.setTailleChamp(Math.abs(iWidth - iX) + 2 * iMarge, Math.abs(iHeight - iY) + 2 * iMarge);

		composant.setDebut(piXDepart, piYDepart);

		if (fenetre == null)
		{
			return;
		}

		if (fenetre.estOuverte())
		{
			composant.repaint();
		}
	}

	
	public void setPositionArriveeFleche(int piXArrivee, int piYArrivee) throws WDException
	{
		if (typeForme != TYPE_FORME_FLECHE)
		{
			WDAPIJava.signalerErreur(WDMSG.getMessageFormate(messageKeys[2], getNom().getString()));
		}

		int iMarge = composant.getFontMetrics(composant.getFont()).getHeight();

		int iX = Math.min(piXArrivee, debutFleche.x);
		int iWidth = Math.max(piXArrivee, debutFleche.x);
		int iY = Math.min(piYArrivee, debutFleche.y);
		int iHeight = Math.max(piYArrivee, debutFleche.y);

		panneau.setLocation(iX - iMarge, iY - iMarge);
		super.setTailleChamp(Math.abs(iWidth - iX) + 2 * iMarge, Math.abs(iHeight - iY) + 2 * iMarge);

		composant.setFin(piXArrivee, piYArrivee);

		if (fenetre == null)
		{
			return;
		}

		if (fenetre.estOuverte())
		{
			composant.repaint();
		}
	}

	/**
	 * Définit le style de la forme (couleur du contour, couleur de remplissage,
	 * épaisseur...)
	 * 
	 * @param piEpaisseurTrait
	 *            Epaisseur du trait en pixels.
	 * @param piCouleurTrait
	 *            Couleur des traits.
	 * @param piCouleurRemplissage
	 *            Couleur de remplissage de la forme.
	 */
	protected void setStyleForme(final int piEpaisseurTrait, final int piCouleurTrait, final int piCouleurRemplissage) {
		couleur = piCouleurTrait;
		couleurFond = piCouleurRemplissage;
		composant.setEpaisseur(piEpaisseurTrait);
		composant.setCouleurContour(WDAPIJava.couleurDepuisEntier(couleur));
		
		if (piCouleurRemplissage == -1)
		{
			appliquerCouleurFondTransparent();
		} else
		{
			appliquerCouleurFond(WDAPIJava.couleurDepuisEntier(piCouleurRemplissage));
		}
	}
	
	/**
	 * Définit le style de la forme (couleur du contour, couleur de remplissage,
	 * épaisseur...)
	 * 
	 * @param piEpaisseurTrait
	 *            Epaisseur du trait en pixels.
	 * @param piCouleurTrait
	 *            Couleur des traits.
	 * @param piCouleurRemplissage
	 *            Couleur de remplissage de la forme.
	 * @param pbArrondi
	 * 			  Arrondi les coins
	 */
	protected void setStyleForme(final int piEpaisseurTrait, final int piCouleurTrait, final int piCouleurRemplissage, boolean pbArrondi)
	{
		setStyleForme(piEpaisseurTrait, piCouleurTrait, piCouleurRemplissage);
		composant.setArrondi(pbArrondi);
	}
	
	/**
	 * Définit le style de la forme (couleur du contour, couleur de l'ombre et couleur de remplissage)
	 * 
	 * @param piEpaisseurTrait
	 *            Epaisseur du trait en pixels.
	 * @param piCouleurTrait
	 *            Couleur des traits.
	 * @param piCouleurOmbre
	 *            Couleur de l'ombre.
	 * @param piCouleurRemplissage
	 *            Couleur de remplissage de la forme.
	 */
	protected void setStyleForme(final int piEpaisseurTrait, final int piCouleurTrait, final int piCouleurOmbre, final int piCouleurRemplissage, final int piSens)
	{
		setStyleForme(piEpaisseurTrait, piCouleurTrait, piCouleurRemplissage);
		if (piCouleurOmbre != piCouleurTrait)
		{
			composant.setCouleurOmbre(WDAPIJava.couleurDepuisEntier(piCouleurOmbre));
		}

		composant.setHorizontal(piSens == 0);
	}
	
	protected void setStyleForme(final int piEpaisseurTrait, final int piCouleurTrait, final int piCouleurRemplissage, final int piSens)
	{
		setStyleForme(piEpaisseurTrait, piCouleurTrait, piCouleurTrait, piCouleurRemplissage, piSens);
	}

	/**
	 * Définit le style de la fleche.
	 * 
	 * @param piExtremiteDeb
	 *            Style de début.
	 * @param piExtremiteFin
	 *            Style de fin.
	 * @param piHauteurFleche
	 *            Hauteur de la flèche.
	 * @param piLargeurFleche
	 *            Largeur de la flèche.
	 * @param piHauteurBiseau
	 *            Hauteur du cadre en biseau (en pixels).
	 */
	public void setStyleFleche(final int piExtremiteDeb, final int piExtremiteFin, final int piHauteurFleche, final int piLargeurFleche,
			final int piHauteurBiseau) {
		composant.setExtremites(piExtremiteDeb);
		
		composant.setPositions(piExtremiteFin, piHauteurFleche, piLargeurFleche, piHauteurBiseau);
	}

	/**
	 * Définition du style du libellé.
	 * 
	 * @param piCouleurLibelle
	 *            Couleur du texte.
	 * @param piFontLibelle
	 *            Police d'écriture.
	 */
	protected void setStyleLibelle(final int piCouleurLibelle, final java.awt.Font piFontLibelle) {
		composant.setForeground(WDAPIJava.couleurDepuisEntier(piCouleurLibelle));
		composant.setFont(piFontLibelle);
	}

	/**
	 * Applique le positionnement et la taille du champ.
	 *
	 * @param piEdgeTop
	 *            Marge haute.
	 * @param piEdgeLeft
	 *            Marge gauche.
	 * @param piEdgeBottom
	 *            Marge basse.
	 * @param piEdgeRight
	 *            Marge droite.
	 * @param pbForce
	 *            indique si l'ancrage doit être forcé.
	 */
	@Override
	public void ancrer(int piEdgeTop, int piEdgeLeft) {
		if (typeForme == TYPE_FORME_FLECHE) {
			int iWidth = getLargeur().getInt();
			int iHeight = getHauteur().getInt();

			int iX = getX().getInt();
			int iY = getY().getInt();
			
			super.ancrer(piEdgeTop, piEdgeLeft);

			int iXAncre = getX().getInt() - iX;
			int iYAncre = getY().getInt() - iY;
			
			debutFleche.x += iXAncre;
			debutFleche.y += iYAncre;

			finFleche.x += iXAncre;
			finFleche.y += iYAncre;

			if (getLargeur().getInt() != iWidth) {
				if (finFleche.y == debutFleche.y) {
					finFleche.x += getLargeur().getInt() - iWidth;
					composant.repaint();
					return;
				}
			}

			if (getHauteur().getInt() != iHeight) {
				if (finFleche.x == debutFleche.x) {
					finFleche.y += getHauteur().getInt() - iHeight;
					composant.repaint();
				}
			}
		} else {
			super.ancrer(piEdgeTop, piEdgeLeft);
		}
	}

    

	/**
	 * Prépare une chaîne codée pour le décodage.
	 *
	 * @param s
	 *            Chaîne codée
	 * @return char[] Caractères à décoder
	 */
	private static char[] decodeChars( String s )
	{
		char[] chars = s.toCharArray();

		if (chars.length > 0 && chars.length < 2)
		{
			chars[0] = (char) ( chars[0] ^ 0x26 );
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
					iKey=0x3A;
				break;
				case 1:
					iKey=0x35;
				break;
				case 2:
					iKey=0x3D;
				break;
				case 3:
					iKey=0x6B;
				break;
				default:
					iKey=0x26;
			}
			caOut[iIndex]=(char) (ref[iIndex]^iKey);
		}
		return new String(caOut).intern();
	}
	
	private final static String[] messageKeys = {
//	List of messages keys
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};

}
