/*
 * Provides a drawn shape control (arrow, line, rectangle or ellipse) that wraps a drawing
 * component filling the control's container. Colours, line style, shadow, label font and arrow
 * points are forwarded to that component. The value and tab-order properties are refused with a
 * property-call error. Arrow start and end points live in fields set through package-private
 * static accessors. The arrow positioning methods throw unless the type is arrow, and they rely on
 * those points having been set first. When the control is anchored, `ancrer` moves an arrow's
 * points along with it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;

import javax.swing.JComponent;

public class WDForme extends WDBaseControl {

	public static final byte	TYPE_FLECHE			= 1;

	public static final byte	TYPE_LIGNE			= 2;

	public static final byte	TYPE_RECTANGLE		= 3;

	public static final byte	TYPE_ELLIPSE		= 4;

	private static final byte	ETAT_INACTIF		= 0,
															ETAT_ACTIF			= 1,
															ETAT_SURVOL			= 2,
															ETAT_SELECTIONNE	= 3;

	/**
	 * The label is kept exactly as given and only returned; it is not forwarded to the drawing
	 * component here.
	 */
	private String libelleBrut = "";

	private FormeComposant composantForme;

	/**
	 * A new shape draws as an ellipse until its type is set.
	 */
	private int typeForme = TYPE_ELLIPSE;

	/**
	 * Set by activating the click, move or wheel listener; read through `estEcouteurActif`.
	 */
	private boolean ecouteurActif = false;

	/**
	 * Null until `definirPointDepart` or `definirPointArrivee` is called; the arrow positioning
	 * methods and `ancrer` read these fields.
	 */
	private Point pointArrivee = null, pointDepart = null;

	private boolean antiAliasing = true;

	public WDForme() {
		super();

		this.composantForme = new FormeComposantDessin(this);

		this.composant.setLayout(new BorderLayout());
		this.composant.add(this.composantForme);

		// The outer container is transparent, so only the drawn shape is visible.
		this.composant.setOpaque(false);
	}

	@Override
	public void activerEcouteurClic() {
		this.ecouteurActif = true;
		super.activerEcouteurClic();
	}

	@Override
	public void activerEcouteurMouvement() {
		this.ecouteurActif = true;
		super.activerEcouteurMouvement();
	}

	@Override
	public void activerEcouteurRoulette() {
		this.ecouteurActif = true;
		super.activerEcouteurRoulette();
	}

	@Override
	protected void appliquerCouleur(int pCouleur) {
		this.composantForme.setLineColor(ColorUtils.toSystemColor(pCouleur));
	}

	@Override
	protected void appliquerTransparent() {
		// Uses -1, the code `setStyleForme` treats as transparent, for the line colour.
		this.composantForme.setLineColor(ColorUtils.toSystemColor(-1));
	}

	@Override
	protected void appliquerCouleurFond(Color pCouleur) {
		this.composantForme.setFillColor(pCouleur);
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
		// A null fill colour leaves the shape unfilled.
		this.composantForme.setFillColor(null);
	}

	@Override
	public JComponent getCompConteneur() {
		return this.composantForme;
	}

	@Override
	public JComponent getCompPrincipal() {
		return this.composantForme;
	}

	@Override
	public String getNomType() {
		return WDMSG.getFormattedMessage(MSG_CLE[3]);
	}

	@Override
	public WDObjet getValeur() {
		// A shape has no value: an error is reported and null returned.
		erreurAppelPropriete(WDMSG.getMessage(MSG_CLE[1]));
		return null;
	}

	@Override
	public void setValeur(WDObjet pValeur) {
		erreurAppelPropriete(WDMSG.getMessage(MSG_CLE[1]));
	}

	@Override
	public void setValeurInitiale(WDObjet pValeurInitiale) {}

	@Override
	public WDObjet getValeurInitiale() {
		// Always an empty string.
		return new WDChaine();
	}

	@Override
	public boolean estNavigable(boolean pSurPageEnCours) {
		// Never included in keyboard navigation.
		return false;
	}

	@Override
	public WDEntier getNumTab() {
		// Tab order is refused; the getter reports an error and returns null.
		erreurAppelPropriete(WDMSG.getMessage(MSG_CLE[0]));
		return null;
	}

	@Override
	public void setNumTab(int pNumOrdreTab) {
		erreurAppelPropriete(WDMSG.getMessage(MSG_CLE[0]));
	}

	@Override
	public boolean isForme() {
		return true;
	}

	@Override
	public void setEtat(int pEtat) {
		// Kept in the local field before the superclass applies it.
		this.etat = pEtat;
		super.setEtat(pEtat);
	}

	@Override
	public void setBulle(String pBulle) {
		super.setBulle(pBulle);
		ToolTips.setToolTip(this.composantForme,
												pBulle);
	}

	@Override
	public void setLibelle(String pLibelle) {
		this.libelleBrut = pLibelle;
	}

	@Override
	public WDChaine getLibelle() {
		return new WDChaine(this.libelleBrut);
	}

	protected void setAntiAliasing(boolean pAntiAliasing) {
		this.antiAliasing = pAntiAliasing;
	}

	protected void setTypeForme(int pType) {
		this.typeForme = pType;
		// A line has no interior, so its background flag is turned off.
		if (pType == TYPE_LIGNE) avecFond = false;
	}

	public void setPositionDepartFleche(int pX,
																											int pY)
			throws WDException {
		// Refused for any type other than arrow.
		if (this.typeForme != TYPE_FLECHE)
			throw new WDException(WDMSG.getMessageWithOneArg(	MSG_CLE[2],
																												_getNom()));

		// Bounds span the new point and the stored `pointDepart`, padded by one font height on
		// each side. With `pX`=100, `pointDepart.x`=40 and height 12, x becomes 28 and width 84.
		int tailleTexte = this.composantForme.getFontMetrics(this.composantForme.getFont())
																					.getHeight();
		int minX = Math.min(pX,
												this.pointDepart.x);
		int maxX = Math.max(pX,
												this.pointDepart.x);
		int minY = Math.min(pY,
												this.pointDepart.y);
		int maxY = Math.max(pY,
												this.pointDepart.y);

		setPositionChamp(	minX - tailleTexte,
											minY - tailleTexte);
		setTailleChamp(	Math.abs(maxX - minX) + tailleTexte * 2,
										Math.abs(maxY - minY) + tailleTexte * 2);

		this.composantForme.setStartPoint(pX,
																			pY);

		// Repaints only when the window is open and displayed.
		if (this.fenetre != null && this.fenetre.estOuverteEtAffichee()) this.composantForme.repaint();
	}

	public void setPositionArriveeFleche(	int pX,
																												int pY)
			throws WDException {
		if (this.typeForme != TYPE_FLECHE)
			throw new WDException(WDMSG.getMessageWithOneArg(	MSG_CLE[2],
																												_getNom()));

		// Same padding as the start, but measured against the stored `pointArrivee`.
		int tailleTexte = this.composantForme.getFontMetrics(this.composantForme.getFont())
																					.getHeight();
		int minX = Math.min(pX,
												this.pointArrivee.x);
		int maxX = Math.max(pX,
												this.pointArrivee.x);
		int minY = Math.min(pY,
												this.pointArrivee.y);
		int maxY = Math.max(pY,
												this.pointArrivee.y);

		setPositionChamp(	minX - tailleTexte,
											minY - tailleTexte);
		setTailleChamp(	Math.abs(maxX - minX) + tailleTexte * 2,
										Math.abs(maxY - minY) + tailleTexte * 2);
		this.composantForme.setEndPoint(pX,
																		pY);

		if (this.fenetre != null && this.fenetre.estOuverteEtAffichee()) this.composantForme.repaint();
	}

	protected void setStyleForme(int pEpaisseurLigne,
															int pCouleurLigne,
															int pCouleurFond) {
		// Colours are also stored in the inherited fields.
		this.couleur = pCouleurLigne;
		this.couleurFond = pCouleurFond;

		this.composantForme.setLineWidth(pEpaisseurLigne);
		this.composantForme.setLineColor(ColorUtils.toSystemColor(pCouleurLigne));
		// -1 : fond transparent
		if (pCouleurFond == -1)
			appliquerCouleurFondTransparent();
		else appliquerCouleurFond(ColorUtils.toSystemColor(pCouleurFond));
	}

	protected void setStyleForme(int pEpaisseurLigne,
															int pCouleurLigne,
															int pCouleurFond,
															boolean pCoinsArrondis) {
		setStyleForme(pEpaisseurLigne,
									pCouleurLigne,
									pCouleurFond);
		this.composantForme.setRounded(pCoinsArrondis);
	}

	protected void setStyleForme(int pEpaisseurLigne,
															int pCouleurLigne,
															int pCouleurOmbrage,
															int pCouleurFond,
															int pStyleOmbrage) {
		setStyleForme(pEpaisseurLigne,
									pCouleurLigne,
									pCouleurFond);

		// A shadow colour is set only when it differs from the line colour; the four-int overload
		// passes the line colour, so it never sets one.
		if (pCouleurOmbrage != pCouleurLigne)
			this.composantForme.setShadowColor(ColorUtils.toSystemColor(pCouleurOmbrage));
		// Style 0 gives a horizontal shadow; any other value does not.
		this.composantForme.setHorizontal(pStyleOmbrage == 0);
	}

	protected void setStyleForme(int pEpaisseurLigne,
															int pCouleurLigne,
															int pCouleurFond,
															int pStyleOmbrage) {
		// Reuses the line colour as the shadow colour, so no separate shadow colour is applied.
		setStyleForme(pEpaisseurLigne,
									pCouleurLigne,
									pCouleurLigne,
									pCouleurFond,
									pStyleOmbrage);
	}

	public void setStyleFleche(	int pTypeFleche,
															int pXDepart,
															int pYDepart,
															int pXArrivee,
															int pYArrivee) {
		this.composantForme.setArrowType(pTypeFleche);
		// Passes both points to the drawing component but leaves the `pointDepart` and
		// `pointArrivee` fields unchanged.
		this.composantForme.setPoints(pXDepart,
																	pYDepart,
																	pXArrivee,
																	pYArrivee);
	}

	protected void setStyleLibelle(	int pCouleur,
																	String pNomFonte,
																	double pTaille,
																	boolean pGras,
																	boolean pItalique) {
		this.composantForme.setForeground(ColorUtils.toSystemColor(pCouleur));
		this.composantForme.setFont(FontUtils.createFont(	pNomFonte,
																											pTaille,
																											pGras,
																											pItalique));
	}

	@Override
	public void ancrer(	int pX,
											int pY,
											int pLargeur,
											int pHauteur,
											boolean pMilieu) {
		if (this.typeForme == TYPE_FLECHE) {
			// For arrows, size and position are saved before anchoring so the changes can be
			// measured.
			int SX = _getLargeur(), SY = _getHauteur(), X = _getX(), Y = _getY();
			super.ancrer(	pX,
										pY,
										pLargeur,
										pHauteur,
										pMilieu);

			// Both points move by the position change; X going from 10 to 30 adds 20 to each x.
			int difX = _getX() - X, difY = _getY() - Y;

			this.pointArrivee.x += difX;
			this.pointArrivee.y += difY;
			this.pointDepart.x += difX;
			this.pointDepart.y += difY;

			// A horizontal arrow whose width changed moves its start x by the change: width 100 to
			// 150 adds 50. A vertical arrow uses the height instead. In any other case the method
			// returns without repainting.
			if (_getLargeur() != SX && this.pointDepart.y == this.pointArrivee.y)
									this.pointDepart.x += _getLargeur() - SX;
			else if (_getHauteur() != SY
														&& this.pointDepart.x == this.pointArrivee.x)
									this.pointDepart.y += _getHauteur() - SY;
			else return;

			this.composantForme.repaint();
		} else super.ancrer(	pX,
												pY,
												pLargeur,
												pHauteur,
												pMilieu);
	}

	/**
	 * These package-private static accessors let other classes of this package read and set the
	 * private state.
	 */
	static boolean estEcouteurActif(WDForme pForme) {
		return pForme.ecouteurActif;
	}

	static FormeComposant getComposantForme(WDForme pForme) {
		return pForme.composantForme;
	}

	static int definirTypeForme(	WDForme pForme,
																			int pTypeForme) {
		// The assignment returns the new value, so callers get back what was stored.
		return pForme.typeForme = pTypeForme;
	}

	static Point definirPointArrivee(WDForme pForme,
																					Point pPointArrivee) {
		return pForme.pointArrivee = pPointArrivee;
	}

	static Point definirPointDepart(	WDForme pForme,
																					Point pPointDepart) {
		return pForme.pointDepart = pPointDepart;
	}

	static boolean estAntiAliasing(WDForme pForme) {
		return pForme.antiAliasing;
	}

	static int getTypeForme(WDForme pForme) {
		return pForme.typeForme;
	}

	static String getLibelleBrut(WDForme pForme) {
		return pForme.libelleBrut;
	}

	static Point getPointArrivee(WDForme pForme) {
		return pForme.pointArrivee;
	}

	static Point getPointDepart(WDForme pForme) {
		return pForme.pointDepart;
	}

	static private final char[] messageCrypte = xorChars("");

	static private final char[] messageCrypte24 = xorChars("");

	static private final char[] messageCrypte25 = xorChars("");

	static private final char[] messageCrypte27 = xorChars("");

	/**
	 * Message keys built when the class loads. Index 0 is used for tab-order errors, 1 for value
	 * errors, 2 for non-arrow errors and 3 for the type name.
	 */
	static private final String[] MSG_CLE = {	xorToString(messageCrypte),
																						xorToString(messageCrypte24),
																						xorToString(messageCrypte25),
																						xorToString(messageCrypte27) };

	static private char[] xorChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length < 2) cs[0] ^= 0x26;
		return cs;
	}

	static private String xorToString(char[] cs) {
		// Each character is XORed with one of five key values chosen by index modulo 5, and the
		// result is interned.
		for (int i = 0; i < cs.length; i++) {
			int cle;
			switch (i % 5) {
				case 0:
					cle = 18;
					break;
				case 1:
					cle = 4;
					break;
				case 2:
					cle = 86;
					break;
				case 3:
					cle = 19;
					break;
				default:
					cle = 38;
					break;
			}
			cs[i] = (char) (cs[i] ^ cle);
		}
		return new String(cs).intern();
	}

}
