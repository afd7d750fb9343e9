/*
 * Shape control that puts a ForwardingCanvas inside the inherited panel and offers setters for the
 * shape type, line and fill colours, arrow points, label and label style. The fields that painting
 * needs (type, label, label visibility, anti-aliasing and arrow points) live here and are read by
 * FormeCanvas at paint time; colours, stroke and arrow style are pushed into the canvas instead. A
 * shape has no value and no tab order, so those properties raise a property-call error. Arrow
 * points are kept in the coordinates of the panel's parent, and the control's bounds are resized
 * around them.
 */
package fr.pcsoft.wdjava.ui.champs.forme;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager.WDErreurException;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.infobulle.ToolTipUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;

import javax.swing.JComponent;

public class WDForme extends ChampBase {
    /**
     * Shape type codes matched by FormeCanvas.paintComponent; typeForme starts as TYPE_OVALE.
     */
    public static final byte TYPE_FLECHE = 1;
    public static final byte TYPE_TRAIT = 2;
    public static final byte TYPE_RECTANGLE = 3;
    public static final byte TYPE_OVALE = 4;

    /**
     * Indices into messageKeys.
     */
    private static final byte INDEX_VALEUR = 0;

    private static final byte INDEX_POSITION = 1;

    private static final byte INDEX_NUM_TAB = 2;

    private static final byte INDEX_NOM_TYPE = 3;

    String label = "";
    FormeCanvas canvas;
    int typeForme = TYPE_OVALE;
    /**
     * Once true, ForwardingCanvas stops forwarding mouse events to the parent; any activerEcouteur
     * call sets it, and nothing here clears it.
     */
    boolean ecouteurActif = false;
    /**
     * Arrow points, null until setStyleFleche sets both; each setPosition*Fleche method reads the
     * opposite point, so setStyleFleche must run first.
     */
    Point startPoint = null;
    Point endPoint = null;
    boolean antiAliasing = true;

    /** Le libellé se dessine (pas pour un trait). */
    boolean libelleVisible = true;

    /**
     * Message keys, built once at class load by decodeString, indexed by the INDEX_ constants and
     * resolved through ErrorMessages.
     */
    private static final String[] messageKeys = new String[]{
    	decodeString(stringToChars("")),
	    decodeString(stringToChars("")),
	    decodeString(stringToChars("")),
	    decodeString(stringToChars(""))
    };

    public WDForme() {
		super();
		// The canvas fills the transparent panel through BorderLayout, so it receives all mouse
		// input and paints the whole control.
		canvas = new ForwardingCanvas(this);
		panneau.setLayout(new BorderLayout());
		panneau.add(canvas);
		panneau.setOpaque(false);
    }

	@Override
	public void release() {
			super.release();
				label = null;
					if (canvas != null) {
						canvas.release();
							canvas = null;
						}
				startPoint = null;
			endPoint = null;
	}

	@Override
    public void activerEcouteurClic() {
        ecouteurActif = true;
        super.activerEcouteurClic();
    }

    /**
     * Only sets the flag, which is enough to make ForwardingCanvas process mouse events itself.
     */
    public void activerEcouteurMouvement() {
        ecouteurActif = true;
    }

    public void activerEcouteurRoulette() {
        ecouteurActif = true;
    }

	protected void appliquerCouleur(int vCouleur) {
		canvas.setLineColor(couleurDe(vCouleur));
	}

	protected void appliquerTransparent() {
		// Passes -1, the same code that setStyleForme treats as a transparent fill.
		canvas.setLineColor(couleurDe(-1));
	}

    @Override
    protected void appliquerCouleurFond(Color vCouleur) {
        canvas.setFillColor(vCouleur);
    }

	@Override
	protected void appliquerCouleurFondTransparent() {
		// A null fill makes the canvas paint only the outline.
		canvas.setFillColor(null);
	}

	@Override
    public JComponent getCompConteneur() {
        return canvas;
    }

    @Override
    public JComponent getCompPrincipal() {
        return canvas;
    }

    @Override
    public String getNomType() {
        return ErrorMessages.getText(messageKeys[INDEX_NOM_TYPE]);
    }

    @Override
    public WDObjet getValeur() {
        // A shape has no value; the property error is raised and null is returned if control comes
        // back.
        erreurAppelPropriete(ErrorMessages.getText(messageKeys[INDEX_VALEUR]));
        return null;
    }

    @Override
    public void setValeur(WDObjet vValeur) {
        erreurAppelPropriete(ErrorMessages.getText(messageKeys[INDEX_VALEUR]));
    }

    @Override
    public void setValeurInitiale(WDObjet vValeur) {
    }

    public WDObjet getValeurInitiale() {
        return new WDChaine();
    }

    @Override
    public boolean estNavigable(boolean vVerifierNavigable) {
        // Shapes never take part in focus navigation, and their canvas is not focusable either.
        return false;
    }

    @Override
    public WDEntier getNumTab() {
        erreurAppelPropriete(ErrorMessages.getText(messageKeys[INDEX_NUM_TAB]));
        return null;
    }

    @Override
    public void setNumTab(int vNumTab) {
        erreurAppelPropriete(ErrorMessages.getText(messageKeys[INDEX_NUM_TAB]));
    }

    public boolean isForme() {
        return true;
    }

    @Override
    public void setEtat(int vEtat) {
        etat = vEtat;
        super.setEtat(vEtat);
    }

    @Override
    public void setBulle(String vBulle) {
        super.setBulle(vBulle);
        // The tooltip is also set on the canvas, because the canvas covers the panel and receives
        // the mouse.
        ToolTipUtil.setInfobulle(canvas, vBulle);
    }

    @Override
    public void setLibelle(String sLibelle) {
        // Only stores the text; it appears at the next paint.
        label = sLibelle;
    }

    @Override
    public WDChaine getLibelle() {
        return new WDChaine(label);
    }

    protected void setAntiAliasing(boolean vAntiAliasing) {
        antiAliasing = vAntiAliasing;
    }

    protected void setTypeForme(int vTypeForme) {
        // For a line the label is hidden, and a later change to another type does not show it
        // again.
        typeForme = vTypeForme;
        if (typeForme == TYPE_TRAIT)
            libelleVisible = false;
    }

    /**
     * Moves the arrow's start and refits the control to the box spanned by both points, padded by
     * one line height of the canvas font. For start (100,50), end (20,10) and a height of 15, the
     * bounds are (5,-5) with size 110 by 70.
     */
    public void setPositionDepartFleche(int vX, int vY) throws WDErreurException {
        if (typeForme != TYPE_FLECHE) {
            WDErreurManager
                    .declencherErreur(ErrorMessages.getMessage(
                            messageKeys[INDEX_POSITION], _getNom()));
        }
        int bordure = canvas.getFontMetrics(canvas.getFont()).getHeight();
        int vXmin = Math.min(vX, endPoint.x);
        int vXmax = Math.max(vX, endPoint.x);
        int vYmin = Math.min(vY, endPoint.y);
        int vYmax = Math.max(vY, endPoint.y);
        setPositionChamp(vXmin - bordure, vYmin - bordure, false);
        setTailleChamp(Math.abs(vXmax - vXmin) + 2 * bordure, Math
                .abs(vYmax - vYmin)
                + 2 * bordure, false);
        canvas.setStartPoint(vX, vY);
        // Without a parent window, or while it is closed, the new points are shown at the next
        // paint.
        if (fenetreMere == null)
			return;
		
		if (fenetreMere.isOuverte()) {
			canvas.repaint();
		}
	}

	/**
	 * Mirror of setPositionDepartFleche for the end point, measured against the current start
	 * point.
	 */
	public void setPositionArriveeFleche(int vX, int vY) throws WDErreurException {
		if (typeForme != TYPE_FLECHE) {
			WDErreurManager.declencherErreur(ErrorMessages.getMessage(messageKeys[INDEX_POSITION], _getNom()));
		}
		
		int bordure = canvas.getFontMetrics(canvas.getFont()).getHeight();
		int vXmin = Math.min(vX, startPoint.x);
		int vXmax = Math.max(vX, startPoint.x);
		int vYmin = Math.min(vY, startPoint.y);
		int vYmax = Math.max(vY, startPoint.y);
		
		setPositionChamp(vXmin - bordure, vYmin - bordure, false);
		setTailleChamp(Math.abs(vXmax - vXmin) + 2 * bordure, Math.abs(vYmax - vYmin) + 2 * bordure, false);
		
		canvas.setEndPoint(vX, vY);
		if (fenetreMere == null)
			return;
		
		if (fenetreMere.isOuverte()) {
			canvas.repaint();
		}
	}

	/**
	 * Stores the colours on the base control and in the canvas; a fill code of -1 means no fill.
	 */
	protected void setStyleForme(int vLargeurLigne, int vCouleurLigne, int vCouleurFond) {
		couleur = couleurDe(vCouleurLigne);
		couleurFond = couleurDe(vCouleurFond);
		canvas.setLineWidth(vLargeurLigne);
		canvas.setLineColor(couleurDe(vCouleurLigne));
		if (vCouleurFond == -1) {
			appliquerCouleurFondTransparent();
		} else {
			appliquerCouleurFond(couleurDe(vCouleurFond));
		}
	}

	protected void setStyleForme(int vLargeurLigne, int vCouleurLigne, int vCouleurFond, boolean vCoinsArrondis) {
		setStyleForme(vLargeurLigne, vCouleurLigne, vCouleurFond);
		canvas.setRounded(vCoinsArrondis);
	}

	protected void setStyleForme(int vLargeurLigne, int vCouleurLigne, int vCouleur2, int vCouleurFond, int vSens) {
		setStyleForme(vLargeurLigne, vCouleurLigne, vCouleurFond);
		// The secondary colour is set only when it differs from the line colour, so the
		// four-argument overload leaves the line single-toned; a direction of 0 means horizontal.
		if (vCouleur2 != vCouleurLigne) {
			canvas.setSecondaryColor(couleurDe(vCouleur2));
		}
		canvas.setHorizontal(vSens == 0);
	}

	protected void setStyleForme(int vLargeurLigne, int vCouleurLigne, int vCouleurFond, int vSens) {
		setStyleForme(vLargeurLigne, vCouleurLigne, vCouleurLigne, vCouleurFond, vSens);
	}

	/**
	 * Sets the arrow head style and both end points in one call.
	 */
	public void setStyleFleche(int vFleche, int vX1, int vY1, int vX2, int vY2) {
		canvas.setArrowStyle(vFleche);
		canvas.setPoints(vX1, vY1, vX2, vY2);
	}

	protected void setStyleLibelle(int vCouleur, Font vPolice) {
		// drawLabel paints with the canvas foreground and font.
		canvas.setForeground(couleurDe(vCouleur));
		canvas.setFont(vPolice);
	}

	/**
	 * For arrows, the change in the control's origin is added to both points. A width change then
	 * stretches a horizontal arrow's end point by the width difference; otherwise a height change
	 * stretches a vertical one. Diagonal arrows are only moved: on a horizontal arrow, a width
	 * going from 100 to 140 adds 40 to endPoint.x.
	 */
	public void ancrer(int vX, int vY, int vWidth, int vHeight, boolean vPrendreEnCptTransfo) {
		//Si c'est une flèche on fait un traitement particulier
		if (typeForme != TYPE_FLECHE) {
			setPositionChamp(vX, vY, false);
			setTailleChamp(vWidth, vHeight, false);
		} else {
			int ancienneLargeur = _getLargeur();
			int ancienneHauteur = _getHauteur();
			int decalX = _getX();
			int decalY = _getY();
			setPositionChamp(vX, vY, false);
			setTailleChamp(vWidth, vHeight, false);
			decalX = _getX() - decalX;
			decalY = _getY() - decalY;
			startPoint.x += decalX;
			startPoint.y += decalY;
			endPoint.x += decalX;
			endPoint.y += decalY;
			if (_getLargeur() != ancienneLargeur) {
				//Si la flèche est horizontale
				if (endPoint.y == startPoint.y) {
					//On ancre bien l'extrémité droite de la ligne et pas seulement le coin haut droit du champ
					endPoint.x += _getLargeur() - ancienneLargeur;
					canvas.repaint();
					return;
				}
			}
			if (_getHauteur() != ancienneHauteur) {
				//Si la flèche est verticale
				if (endPoint.x == startPoint.x) {
					//On ancre bien l'extrémité basse de la ligne et pas seulement le coin bas gauche du champ
					endPoint.y += _getHauteur() - ancienneHauteur;
					canvas.repaint();
				}
			}
		}
	}

	//-------------------------------------------------------------------------------
	// DECODAGE DES LIBELLES INTERNES
	//-------------------------------------------------------------------------------
	private static char[] stringToChars(String vString) {
		// The character of a one-character input is XORed with 5; other inputs are returned as the
		// unchanged character array.
		char[] chars = vString.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 5;
		}
		return chars;
	}

	private static String decodeString(char[] vTabChars) {
		// XORs each character in place with a repeating five-entry key, then interns the result so
		// that equal keys share one String.
		char key[] = {'S', 107, 'D', 'o', 5};
		char[] tabChar = vTabChars;
		for (int i = 0, len = tabChar.length; i < len; i++) {
			tabChar[i] ^= key[i % key.length];
		}
		return new String(tabChar).intern();
	}
}
