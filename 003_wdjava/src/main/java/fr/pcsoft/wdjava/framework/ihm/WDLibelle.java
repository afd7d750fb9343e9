/*
 * Label control that shows a WDChaine in a non-editable, non-focusable text pane, placed by
 * absolute coordinates inside panneau, and can animate it through a LibelleScrollThread. The first
 * string passed to setValeur(String) is kept as the text that raz restores. The alignment setters
 * align or move the text pane and record its location in position, which is where
 * arreterAnimation, initParam and setSensDefilement put it back. Animation settings are private
 * fields exposed through package-level static accessors; typeAnimation 1 means scrolling and 2
 * means blinking. The tab order, right-click and context-menu properties are rejected with an
 * error.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ihm.texte.TextAreaBase;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.JComponent;
import javax.swing.JTextPane;

/**
 * Classe correspondant au contrôle "Libellé".
 */
public class WDLibelle extends ChampRedimensionnable
{
	// contenu de la chaîne du libellé
	private WDChaine libelle = new WDChaine();
	
	/**
	 * This stays null until the first setValeur(String) and then keeps that first text.
	 * setValeur(WDObjet) never sets it, so raz does nothing if only object values were assigned.
	 */
	private WDChaine libelleInitial = null;

	// valeur initiale de la propriété AnimationInitiale
	private boolean animationInitiale = false;

	// booléen indiquant si libellé animé ou pas
	private boolean animation = false;

	// durée de l'animation
	private int dureeAnimation = 300;

	// code de la couleur clignotement
	private int codeCouleurClignotement = -1;

	// couleur clignotement
	private Color couleurClignotement;

	// couleur texte
	private Color couleurTexte;
	
	// nombre de pixels de décalage par déplacement
	private int nbPixelAnimation = 3;

	// sens de défilement
	private int sensDefilement = 1;

	// animateur
	private LibelleScrollThread animateur;

	// type d'animation (1 : défilement, 2 : clignotement)
	private int typeAnimation = 2;

	// position
	private Point position = new Point(0, 0);

	// zone de texte
	private JTextPane zoneTexte;

	public WDLibelle()
	{
		super();
		// composant principal.
		zoneTexte = new LibelleTextPane(this);
		zoneTexte.setMargin(new Insets(0, 0, 0, 0));
		zoneTexte.setFocusable(false);
		zoneTexte.setEditable(false);

		// With a null layout, zoneTexte is positioned only by explicit setLocation and setSize
		// calls, which the alignment and animation code relies on.
		panneau.setOpaque(false);
		panneau.setLayout(null);
		zoneTexte.setOpaque(false);
		panneau.add(zoneTexte);
		animateur = new LibelleScrollThread(this);
		// The pane's default foreground is captured here so that arreterAnimation, initParam and
		// setEtat can restore it.
		couleurTexte = zoneTexte.getForeground();
		// The blink colour starts fully transparent (alpha 0) until setCouleurClignotement is
		// called.
		couleurClignotement = new Color(255, 0, 255, 0);
		// This replaces the zero margin set above, leaving a 2-pixel left inset.
		zoneTexte.setMargin(new Insets(0, 2, 0, 0));
	}
	
	/**
	 * Retourne le composant principal de ce contrôle.
	 */
	@Override
	public JComponent getCompPrincipal()
	{
		return zoneTexte;
	}
	
	/**
	 * Retourne le composant conteneur de ce contrôle.
	 */
	@Override
	public JComponent getCompConteneur()
	{
		// The container is the same text pane as getCompPrincipal, not panneau.
		return zoneTexte;
	}
	
	@Override
	public void setValeur(String pSValeur)
	{
		// Only the first string value is recorded. Later calls leave libelleInitial unchanged, so
		// raz always returns to that first text.
		if (libelleInitial == null)
		{
			libelleInitial = new WDChaine(pSValeur);
		}
		
		libelle.setValeur(pSValeur);
		zoneTexte.setText(pSValeur);
	}
	
	@Override
	public void setValeur(WDObjet wdValeur)
	{
		// A null value is treated as an empty string, so getString below has an object to read.
		if (wdValeur == null)
		{
			wdValeur = new WDChaine("");
		}
		
		libelle.setValeur(wdValeur);
		zoneTexte.setText(wdValeur.getString());
	}
	
	@Override
	public WDObjet getValeur()
	{
		// The live field is returned, so each later setValeur changes the object the caller holds.
		return libelle;
	}
	
	@Override
	public String getNomType()
	{
		return WDMSG.formatTertiary(messages[0]);
	}
	
	/**
	 * Indique si cet élément est un libellé.
	 * 
	 * @return <code>true</code> fonction renvoie toujours <code>true</code>.
	 */
	@Override
	public boolean isLibelle()
	{
		return true;
	}
	
	/**
	 * Indique si ce composant est navigable.
	 * 
	 * @return <code>false</code> fonction renvoie toujours <code>false</code>.
	 */
	public boolean estNavigable()
	{
		return false;
	}
	
	public WDChaine getLibelle()
	{
		return libelle;
	}
	
	@Override
	public WDEntier getNumTab()
	{
		// Labels reject tab order: the getter signals an error and returns null.
		erreurAppelPropriete(WDMSG.getFallbackString(messages[4]));
		return null;
	}
	
	@Override
	public void setNumTab(int pINumTab)
	{
		erreurAppelPropriete(WDMSG.getFallbackString(messages[4]));
	}

	public void setLibelle(String libelle)
	{
		setValeur(libelle);
	}
	
	/**
	 * Définit du centrage horizontal du libellé.
	 * 
	 * @param pCadrage
	 *        position du centrage horizontal.
	 */
	@Override
	public void setCadrageHorizontal(int pCadrage)
	{
		// With ElementIhm.controle at 0, only the matching case applies: 1 centres, 2 aligns right
		// and any other value aligns left. When it is non-zero, each case falls through to the
		// next, so the pane always ends right-aligned. In every case ligne ends up holding
		// pCadrage.
		int nMode = ElementIhm.controle;
		
		switch (pCadrage)
		{
			default :
				((TextAreaBase) zoneTexte).alignLeft();
				ligne = pCadrage;
				if (nMode == 0)
				{
					break;
				}
			case 1 :
				((TextAreaBase) zoneTexte).alignCenter();
				ligne = pCadrage;
				if (nMode == 0)
				{
					break;
				}
			case 2 :
				((TextAreaBase) zoneTexte).alignRight();
				ligne = pCadrage;
		}
		// The location is saved so that stopping or resetting the animation puts the pane back
		// here.
		position = zoneTexte.getLocation();
	}
	
	/**
	 * Définit du centrage vertical du libellé.
	 * 
	 * @param pCadrage
	 *        position du centrage vertical.
	 */
	@Override
	public void setCadrageVertical(int pCadrage)
	{
		int nMode = ElementIhm.controle;
		int y = 0;
		
		switch (pCadrage)
		{
			default :
				{
					y = 0;
					zoneTexte.setLocation((int) zoneTexte.getX(), y);
					increment = pCadrage;
					if (nMode == 0)
					{
						break;
					}
				}
			case 1 :
				{
					// Example: with a panel 40 px high and text preferring 16 px, centring gives y
					// = (40-16)/2 = 12 and bottom alignment gives y = 24. A non-zero
					// ElementIhm.controle falls through to the bottom case, as in the horizontal
					// setter.
					y = (panneau.getHeight() - (int) zoneTexte
							.getPreferredSize().getHeight()) / 2;
					zoneTexte.setLocation((int) zoneTexte.getX(), y);
					increment = pCadrage;
					if (nMode == 0)
					{
						break;
					}
				}
			case 2 :
				{
					y = panneau.getHeight()
							- (int) zoneTexte.getPreferredSize().getHeight();
					zoneTexte.setLocation((int) zoneTexte.getX(), y);
					increment = pCadrage;
				}
		}
		
		position = zoneTexte.getLocation();
	}
	
	@Override
	public WDEntier getCadrageHorizontal()
	{
		// ligne holds the last pCadrage as given, including values other than 1 or 2, which were
		// aligned left.
		return new WDEntier(ligne);
	}
	
	@Override
	public void setBulle(String pSBulle)
	{
		super.setBulle(pSBulle);
		BulleHelper.appliquerBulle(zoneTexte, pSBulle);
	}
	
	@Override
	public WDChaine getClicDroit()
	{
		// Right-click is rejected: both setters and the getter signal an error, and the getter
		// returns null.
		erreurAppelPropriete(WDMSG.getFallbackString(messages[3]));
		return null;
	}
	
	@Override
	public void setClicDroit(String clicDroit)
	{
		erreurAppelPropriete(WDMSG.getFallbackString(messages[3]));
	}
	
	@Override
	public void setClicDroit(WDObjet clicDroit)
	{
		erreurAppelPropriete(WDMSG.getFallbackString(messages[3]));
	}
	
	@Override
	public void setMenuContextuel()
	{
		// Both context-menu accessors build their error from messages[1] and messages[2] together
		// with the control's name and type name.
		String erreur = WDMSG.formatMessage3(messages[1],
					WDMSG.getFallbackString(messages[2]),
					getNom().getString(), getNomType());
		WDAPIJava.signalerErreur(erreur);
	}

	@Override
	public WDChaine getMenuContextuel()
	{
		String erreur = WDMSG.formatMessage3(messages[1],
					WDMSG.getFallbackString(messages[2]),
					getNom().getString(), getNomType());
		WDAPIJava.signalerErreur(erreur);
		return null;
	}

	@Override
	protected void setPresenceLibelle(boolean pBValeur)
	{
		super.setPresenceLibelle(pBValeur);
		// Only the text pane is hidden; panneau and any background it paints stay visible.
		zoneTexte.setVisible(pBValeur);
	}

	public void setAnimation(boolean pBAnimation)
	{
		animation = pBAnimation;
		// With ElementIhm.controle at 0, enabling starts the animation and returns. With a
		// non-zero value the animation is started and then paused right away. Disabling always
		// pauses it and restores the position and colour.
		if (pBAnimation)
		{
			demarrerAnimation();
			if (ElementIhm.controle == 0)
			{
				return;
			}
		}
		arreterAnimation();
	}

	public WDBooleen getAnimation()
	{
		return new WDBooleen(animation);
	}
	
	protected void setAnimationInitiale(boolean pBAnimInit)
	{
		// The initial flag is kept apart from animation, so getAnimationInitiale still reports it
		// after later setAnimation calls.
		animationInitiale = pBAnimInit;
		setAnimation(pBAnimInit);
	}
	
	public WDBooleen getAnimationInitiale()
	{
		return new WDBooleen(animationInitiale);
	}
	
	@Override
	public void setCouleur(int pICouleurFond)
	{
		super.setCouleur(pICouleurFond);
		// The colour code passed to the parent is also stored as couleurTexte, which is used
		// whenever the text colour is restored.
		couleurTexte = WDAPIJava.couleurDepuisEntier(pICouleurFond);
	}
	
	@Override
	protected void appliquerCouleurFond(Color cCoul)
	{
		// The background is painted only when panneau is opaque. The transparent variant turns
		// opacity off so that whatever lies behind shows through.
		panneau.setOpaque(true);
		panneau.setBackground(cCoul);
	}
	
	@Override
	protected void appliquerCouleurFondTransparent()
	{
		panneau.setOpaque(false);
	}
	
	@Override
	public void setEtat(int pIModeAffichage)
	{
		int nMode = ElementIhm.controle;
		super.setEtat(pIModeAffichage);
		// Mode 0 enables the pane and restores the text colour. Mode 1 only records the mode. Mode
		// 4 greys the text, disables the pane and stops the animation. Other modes are handled by
		// the parent alone. When ElementIhm.controle is non-zero, mode 0 continues into the greyed
		// branch.
		switch (pIModeAffichage)
		{
			case 0 :
				curseur = pIModeAffichage;
				zoneTexte.setEnabled(true);
				zoneTexte.setForeground(couleurTexte);
				if (nMode == 0)
				{
					return;
				}
				break;
			case 1 :
				curseur = pIModeAffichage;
				return;
			case 4 :
				break;
			default :
				return;
		}
		// état grisé
		curseur = pIModeAffichage;
		zoneTexte.setEnabled(false);
		zoneTexte.setForeground(SystemColor.textInactiveText);
		setAnimation(false);
		if (nMode != 0)
		{
			curseur = pIModeAffichage;
		}
	}

	public void initParam()
	{
		// For scrolling (type 1), position and colour are restored and the defaults become 50 ms,
		// direction 1 and 3 px, then the method returns when ElementIhm.controle is 0. Otherwise
		// the blinking defaults apply: 300 ms and blink colour code -1.
		if (typeAnimation == 1)
		{
			zoneTexte.setLocation(position);
			zoneTexte.setForeground(couleurTexte);

			setDureeAnimation(50);
			setSensDefilement(1);
			setNbPixelAnimation(3);
			if (ElementIhm.controle == 0)
			{
				return;
			}
		}
		zoneTexte.setLocation(position);

		setDureeAnimation(300);
		setCouleurClignotement(-1);
	}
	
	public void demarrerAnimation()
	{
		// The pane is stretched to the panel's size before the thread resumes, so the animation
		// runs over the whole panel area.
		zoneTexte.setSize(panneau.getWidth(), panneau.getHeight());
		animateur.reprendre();
	}
	
	public void arreterAnimation()
	{
		// Position, colour and size are restored before pausing, which undoes any offset or blink
		// colour left by the thread.
		zoneTexte.setLocation(position);
		zoneTexte.setForeground(couleurTexte);
		zoneTexte.setSize(panneau.getWidth(), panneau.getHeight());
		animateur.mettreEnPause();
	}
	
	/**
	 * Renseigne DureeAnimation.
	 * 
	 * @param pIValeur
	 *        durée de l'animation.
	 */
	public void setDureeAnimation(int pIValeur)
	{
		dureeAnimation = pIValeur;
	}
	
	/**
	 * Renvoie DureeAnimation.
	 * 
	 * @return durée de l'animation.
	 */
	public int getDureeAnimation()
	{
		return dureeAnimation;
	}
	
	/**
	 * Renseigne CouleurClignotement.
	 */
	public void setCouleurClignotement(int pIValeur)
	{
		codeCouleurClignotement = pIValeur;
		couleurClignotement = WDAPIJava.couleurDepuisEntier(pIValeur);
	}
	
	/**
	 * Renvoie CouleurClignotement.
	 */
	public int getCouleurClignotement()
	{
		return codeCouleurClignotement;
	}
	
	/**
	 * Renseigne NbPixelAnimation.
	 */
	public void setNbPixelAnimation(int pIValeur)
	{
		nbPixelAnimation = pIValeur;
	}
	
	/**
	 * Renvoie NbPixelAnimation.
	 */
	public int getNbPixelAnimation()
	{
		return nbPixelAnimation;
	}
	
	/**
	 * Renseigne SensDefilement.
	 */
	public void setSensDefilement(int pIValeur)
	{
		// Changing the direction resets the pane to the panel size and the saved position, so
		// scrolling restarts from the aligned spot.
		zoneTexte.setSize(panneau.getWidth(), panneau.getHeight());
		zoneTexte.setLocation(position);
		sensDefilement = pIValeur;
	}
	
	/**
	 * Renvoie SensDefilement.
	 */
	public int getSensDefilement()
	{
		return sensDefilement;
	}

	/**
	 * Renseigne TypeAnimation (1 ou 2, toute autre valeur est ignorée).
	 */
	public void setTypeAnimation(int pIValeur)
	{
		if ((pIValeur == 2)
				|| (pIValeur == 1))
		{
			typeAnimation = pIValeur;
		}
	}

	@Override
	public void raz(boolean pBClavier)
	{
		// pBClavier is ignored. The reset goes through setValeur(WDObjet), which does not touch
		// libelleInitial.
		if (libelleInitial != null)
		{
			setValeur(libelleInitial);
		}
	}

	/**
	 * These static accessors expose the private animation state to other classes in this package
	 * without public getters.
	 */
	static int getTypeAnimation(WDLibelle libelle) {
		return libelle.typeAnimation;
	}

	static Color getCouleurTexte(WDLibelle libelle) {
		return libelle.couleurTexte;
	}

	static JTextPane getZoneTexte(WDLibelle libelle) {
		return libelle.zoneTexte;
	}

	static Color getCouleurClignotement2(WDLibelle libelle) {
		return libelle.couleurClignotement;
	}

	static int getSensDefilement2(WDLibelle libelle) {
		return libelle.sensDefilement;
	}

	static int getNbPixelAnimation2(WDLibelle libelle) {
		return libelle.nbPixelAnimation;
	}

	static int getDureeAnimation2(WDLibelle libelle) {
		return libelle.dureeAnimation;
	}

	// Déchiffrement des chaînes constantes.
	private static char[] decodeChars(String str)
	{
		char[] chars = str.toCharArray();
		// Only a one-character string is altered here, by XOR with 75. Empty and longer strings
		// pass through unchanged.
		if (chars.length < 2 && chars.length > 0)
		{
			chars[0] ^= 75;
		}
		return chars;
	}

	private static String decodeString(char[] chars)
	{
		int length;
		char[] result = chars;
		length = result.length;
		// Each character is XORed in place with a key chosen by its index modulo 5, and the result
		// is interned.
		for (int i = 0; length > i; i++) {
			char[] buffer = result;
			int j = i;
			char c = buffer[j];
			int k;
			switch (i % 5) {
				default:
					k = 75;
					break;
				case 0:
					k = 7;
					break;
				case 1:
					k = 97;
					break;
				case 2:
					k = 46;
					break;
				case 3:
					k = 39;
					break;
			}
			buffer[j] = (char) (c ^ k);
		}

		return new String(result).intern();
	}

	/**
	 * The messages are built once at class load. Index 0 is the type name, 1 and 2 the
	 * context-menu error, 3 the right-click error and 4 the tab-order error.
	 */
	private static String[] messages = {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")) };
}
