/*
 * Field type for drawn shapes. It owns a FormeMouseForwarder canvas that fills its panel and
 * passes style, colors, label font, tooltip and arrow settings to it. The canvas reads the type,
 * label, antialiasing flag and arrow points back from this object when it paints. Value and
 * tab-number properties report an error instead of acting. The arrow-position setters rebuild the
 * field bounds around both endpoints with a margin, and anchoring shifts those endpoints by the
 * field's move. Enabling any mouse listener switches the canvas from forwarding events to handling
 * them.
 */
package fr.pcsoft.wdjava.ui.champs.forme;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.bulle.BulleHelper;
import fr.pcsoft.wdjava.ui.champs.AbstractContainerField;
import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.font.WDFont;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;

import javax.swing.JComponent;

public class WDForme extends AbstractContainerField {
	public final static byte TYPE_FLECHE = 1;
	public final static byte TYPE_BARRE = 2;
	public final static byte TYPE_RECTANGLE = 3;
	public final static byte TYPE_OVALE = 4;

	private final static byte FLECHE_AUCUNE = 0;
	private final static byte FLECHE_DEBUT = 1;
	private final static byte FLECHE_FIN = 2;
	private final static byte FLECHE_LES_DEUX = 3;

	String libelle = "";
	FormeCanvas canvas;
	/**
	 * Oval is the default type until setTypeForme changes it.
	 */
	int typeForme = TYPE_OVALE;

	// Indique si un écouteur souris (clic, mouvement ou roulette) est actif.
	boolean ecouteurActif = false;
	// Points de départ et d'arrivée d'une flèche.
	Point pointDepart = null;
	/**
	 * Both points stay null until setStyleFleche or the canvas setters fill them. The
	 * arrow-position setters and ancrer read the other point, so setStyleFleche must run first for
	 * an arrow.
	 */
	Point pointArrivee = null;

	boolean antiAliasing = true;

	/**
	 * Index 0 is used for the wrong-type error, 1 for the type name, 2 for the tab-number error
	 * and 3 for the value error.
	 */
	private final static String[] messageKeys = {xorToString(toCharsXor("")),
			xorToString(toCharsXor("")), xorToString(toCharsXor("")),
			xorToString(toCharsXor(""))};

	public WDForme() {
		// A BorderLayout makes the canvas fill the whole panel. The forwarder type is used so that
		// mouse events pass through until a listener is enabled.
		canvas = new FormeMouseForwarder(this);
		panneau.setLayout(new BorderLayout());
		panneau.add(canvas);
		panneau.setOpaque(false);
	}

	@Override
	public void release() {
		super.release();
		libelle = null;
		// Clears the canvas's colors and stroke before dropping the reference.
		if (canvas != null) {
			canvas.releaseResources();
			canvas = null;
		}
		pointDepart = null;
		pointArrivee = null;
	}

	@Override
	public void activerEcouteurClic() {
		// Set before delegating, so the canvas handles mouse events itself from then on; the same
		// applies to the motion and wheel variants below.
		ecouteurActif = true;
		super.activerEcouteurClic();
	}

	@Override
	public void activerEcouteurMouvement() {
		ecouteurActif = true;
		super.activerEcouteurMouvement();
	}

	@Override
	public void activerEcouteurRoulette() {
		ecouteurActif = true;
		super.activerEcouteurRoulette();
	}

	@Override
	protected void appliquerCouleur(int packColorTrait) {
		canvas.setCouleurTrait(ColorUtil.toColor(packColorTrait));
	}

	@Override
	protected void appliquerTransparent() {
		// Uses -1, the same value setStyleForme treats as a transparent background.
		canvas.setCouleurTrait(ColorUtil.toColor(-1));
	}

	@Override
	protected void appliquerCouleurFond(Color colorFond) {
		canvas.setCouleurFond(colorFond);
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
		// A null background makes every canvas routine skip its fill.
		canvas.setCouleurFond(null);
	}

	/**
	 * Retourne le composant conteneur du champ. <br>
	 *
	 * @return JComponent Composant conteneur.
	 */
	@Override
	public JComponent getCompConteneur() {
		// The container and the main component are both the canvas, so anything applied to either
		// reaches the drawing.
		return canvas;
	}

	/**
	 * Retourne le composant principal du champ. <br>
	 *
	 * @return JComponent Composant principal.
	 */
	@Override
	public JComponent getCompPrincipal() {
		return canvas;
	}

	/**
	 * Retourne le nom du type (ex : Saisie). <br>
	 *
	 * @return String Nom du type.
	 */
	@Override
	public String getNomType() {
		return MessageFormatter.getTexte(messageKeys[1]);
	}

	/**
	 * La valeur n'est pas disponible sur une forme : signale une erreur. <br>
	 *
	 * @return null
	 */
	@Override
	public WDObjet getValeur() {
		// The error is reported and null is returned, so callers get no value.
		erreurAppelPropriete(MessageFormatter.getMessage(messageKeys[3]));
		return null;
	}

	/**
	 * La valeur n'est pas disponible sur une forme : signale une erreur. <br>
	 *
	 * @param pValeur
	 *            Nouvelle valeur (ignorée).
	 */
	@Override
	public void setValeur(WDObjet pValeur) {
		erreurAppelPropriete(MessageFormatter.getMessage(messageKeys[3]));
	}

	/**
	 * Sans effet sur une forme. <br>
	 *
	 * @param pValeur
	 *            Nouvelle valeur (ignorée).
	 */
	@Override
	public void setValeurInitiale(WDObjet pValeur) {
	}

	/**
	 * Retourne une chaîne vide comme valeur initiale. <br>
	 *
	 * @return Object Valeur initiale.
	 */
	@Override
	public WDObjet getValeurInitiale() {
		// Returns a new empty WDChaine on each call.
		return new WDChaine();
	}

	@Override
	public boolean estNavigable(boolean boTabStop) {
		// Shapes never take part in keyboard navigation, whatever boTabStop is.
		return false;
	}

	/**
	 * Le numéro d'onglet n'est pas disponible sur une forme : signale une erreur. <br>
	 *
	 * @return null
	 */
	@Override
	public WDEntier getNumTab() {
		erreurAppelPropriete(MessageFormatter.getMessage(messageKeys[2]));
		return null;
	}

	/**
	 * Le numéro d'onglet n'est pas disponible sur une forme : signale une erreur. <br>
	 *
	 * @param pNum
	 *            Numéro d'onglet (ignoré).
	 */
	@Override
	public void setNumTab(int pNum) {
		erreurAppelPropriete(MessageFormatter.getMessage(messageKeys[2]));
	}

	@Override
	public boolean isForme() {
		return true;
	}

	@Override
	public void setEtat(int typeEtat) {
		// The state is stored on this object before the superclass applies it.
		etat = typeEtat;
		super.setEtat(typeEtat);
	}

	@Override
	public void setBulle(String bulle) {
		super.setBulle(bulle);
		// Also applied to the canvas, which fills the panel.
		BulleHelper.setBulle(canvas, bulle);
	}

	@Override
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	@Override
	public WDChaine getLibelle() {
		return new WDChaine(libelle);
	}

	protected void setAntiAliasing(boolean antiAliasing) {
		this.antiAliasing = antiAliasing;
	}

	protected void setTypeForme(int typeForme) {
		this.typeForme = typeForme;
		if (typeForme == TYPE_BARRE) {
			// Dividers always hide their label, so setting the type to a bar overrides any earlier
			// label visibility.
			libelleVisible = false;
		}
	}

	/**
	 * Positionne la coordonnée de départ d'une flèche.
	 *
	 * @param left
	 * @param top
	 */
	public void setPositionDepartFleche(int left, int top) throws WDException {
		// Non-arrow shapes get an error through WDErreurManager, naming the field.
		if (typeForme != TYPE_FLECHE) {
			WDErreurManager.lancerErreur(MessageFormatter.getMessage(
					messageKeys[0], getName()));
		}
		// The font height is used as a margin on every side so the label fits around the line. For
		// example, start (10,80), arrival (110,20) and height 15 place the field at (-5,5) with
		// size 130x90.
		int idx = canvas.getFontMetrics(canvas.getFont()).getHeight();
		int newLeft = Math.min(left, pointArrivee.x);
		int newRight = Math.max(left, pointArrivee.x);
		int newTop = Math.min(top, pointArrivee.y);
		int newBottom = Math.max(top, pointArrivee.y);
		setPositionChamp(newLeft - idx, newTop - idx, false);

		int newWidth = Math.abs(newRight - newLeft) + 2 * idx;
		int newHeight = Math.abs(newBottom - newTop) + 2 * idx;
		setTailleChamp(newWidth, newHeight, false);

		// The point is kept in parent coordinates; the canvas converts it when painting.
		canvas.setPositionDepart(left, top);
		// A repaint is requested only while the window is open and shown.
		if (fenetre != null && fenetre.estOuverteEtAffichee()) {
			canvas.repaint();
		}
	}

	/**
	 * Positionne la coordonnée d'arrivée d'une flèche.
	 *
	 * @param left
	 * @param top
	 */
	public void setPositionArriveeFleche(int left, int top) throws WDException {
		if (typeForme != TYPE_FLECHE) {
			WDErreurManager.lancerErreur(MessageFormatter.getMessage(
					messageKeys[0], getName()));
		}
		// The same computation as for the start point, with the stored start point as the fixed
		// end.
		int idx = canvas.getFontMetrics(canvas.getFont()).getHeight();
		int newLeft = Math.min(left, pointDepart.x);
		int newRight = Math.max(left, pointDepart.x);
		int newTop = Math.min(top, pointDepart.y);
		int newBottom = Math.max(top, pointDepart.y);
		setPositionChamp(newLeft - idx, newTop - idx, false);

		int newWidth = Math.abs(newRight - newLeft) + 2 * idx;
		int newHeight = Math.abs(newBottom - newTop) + 2 * idx;
		setTailleChamp(newWidth, newHeight, false);

		canvas.setPositionArrivee(left, top);
		if (fenetre != null && fenetre.estOuverteEtAffichee()) {
			canvas.repaint();
		}
	}

	protected void setStyleForme(int largeur, int couleurTrait, int couleurFond) {
		// Keeps the packed colors in the inherited fields before converting them for the canvas.
		couleur = couleurTrait;
		this.couleurFond = couleurFond;
		canvas.setLargeurTrait(largeur);
		canvas.setCouleurTrait(ColorUtil.toColor(couleurTrait));
		// -1 marks a transparent background, which becomes a null fill color.
		if (couleurFond == -1) {
			appliquerCouleurFondTransparent();
		} else {
			appliquerCouleurFond(ColorUtil.toColor(couleurFond));
		}
	}

	protected void setStyleForme(int largeur, int couleurTrait,
			int couleurFond, boolean arrondi) {
		setStyleForme(largeur, couleurTrait, couleurFond);
		canvas.setArrondi(arrondi);
	}

	protected void setStyleForme(int largeur, int couleurTrait,
			int couleurSecondaire, int couleurFond, int sens) {
		setStyleForme(largeur, couleurTrait, couleurFond);
		// The secondary color is set only when it differs from the line color. The four-argument
		// overload passes the line color as secondary, which gives a single-color bar. A sens of 0
		// means horizontal.
		if (couleurSecondaire != couleurTrait) {
			canvas.setCouleurSecondaire(ColorUtil.toColor(couleurSecondaire));
		}
		canvas.setHorizontal(sens == 0);
	}

	protected void setStyleForme(int largeur, int couleurTrait,
			int couleurFond, int sens) {
		setStyleForme(largeur, couleurTrait, couleurTrait, couleurFond, sens);
	}

	/**
	 * Positionne le style d'une flèche
	 *
	 * @param typeFleche
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setStyleFleche(int typeFleche, int left, int top, int right,
			int bottom) {
		// Stores the arrow style and both points without resizing the field or repainting.
		canvas.setTypeFleche(typeFleche);
		canvas.setPositions(left, top, right, bottom);
	}

	protected void setStyleLibelle(int couleur, WDFont police,
			int angleBase, int angleTrait) {
		// drawLabel reads this foreground color and font through the Graphics it paints with.
		canvas.setForeground(ColorUtil.toColor(couleur));
		canvas.setFont(police);
	}

	/**
	 * Ancrage des objets WDForme.
	 *
	 */
	@Override
	public void ancrer(int typeAncrageGauche, int typeAncrageHaut,
			int typeAncrageDroit, int typeAncrageBas, boolean recalculerPosition) {
		// For arrows, both points move by the field's displacement. A purely horizontal arrow also
		// stretches its arrival x by the width change, and a purely vertical one its arrival y by
		// the height change. For example, a field moved from x=50 to 70 and widened from 100 to
		// 130 shifts both points by 20 and the arrival x by 30 more.
		if (typeForme == TYPE_FLECHE) {
			int oldMiniLargeur = _getLargeur();
			int oldMiniHauteur = _getHauteur();

			int oldMiniX = _getX();
			int oldMiniY = _getY();

			super.ancrer(typeAncrageGauche, typeAncrageHaut, typeAncrageDroit,
					typeAncrageBas, recalculerPosition);
			int deltaW = _getX() - oldMiniX;
			int deltaH = _getY() - oldMiniY;

			pointDepart.x += deltaW;
			pointDepart.y += deltaH;
			pointArrivee.x += deltaW;
			pointArrivee.y += deltaH;

			// Width change is checked first, so a horizontal arrow never takes the height branch;
			// a diagonal arrow only moves.
			if (_getLargeur() != oldMiniLargeur
					&& pointArrivee.y == pointDepart.y) {
				pointArrivee.x += _getLargeur() - oldMiniLargeur;
				canvas.repaint();
			} else {
				if (_getHauteur() != oldMiniHauteur
						&& pointArrivee.x == pointDepart.x) {
					pointArrivee.y += _getHauteur() - oldMiniHauteur;
					canvas.repaint();
				}
			}
		} else {
			super.ancrer(typeAncrageGauche, typeAncrageHaut, typeAncrageDroit,
					typeAncrageBas, recalculerPosition);
		}
	}

	private static char[] toCharsXor(String pX) {
		char[] chars = pX.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x46;
		}
		return chars;
	}

	private static String xorToString(char[] pX) {
		for (int i = 0, size = pX.length; i < size; i++) {
			int key;
			switch (i % 5) {
				default:
				case 0:
					key = 0x7b;
					break;
				case 1:
					key = 0x44;
					break;
				case 2:
					key = 0x5a;
					break;
				case 3:
					key = 0x19;
					break;
				case 4:
					key = 0x46;
					break;
			}
			pX[i] = (char) (pX[i] ^ key);
		}
		return new String(pX).intern();
	}
}
