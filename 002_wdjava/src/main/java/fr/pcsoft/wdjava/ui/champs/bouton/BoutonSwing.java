/*
 * Swing button that draws a WDBouton, taking its font, colors and border from that button by
 * state. Pressed (selected or armed) beats rollover, which beats normal. A missing state value
 * falls back to the normal value, then to the Swing default. It also intercepts some mouse input
 * to run button code directly, and it adjusts the icon-text gap just before each paint.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

class BoutonSwing extends JButton {
	final WDBouton bouton;

	BoutonSwing(WDBouton _bouton) {
		bouton = _bouton;
	}

	protected void processMouseEvent(MouseEvent _evenement) {
		// With etat equal to 1, presses and single left clicks are consumed here and never reach
		// Swing's own handling. Other events, such as release or enter, still go to super.
		if (bouton.etat == 1 && ((_evenement.getID() == MouseEvent.MOUSE_PRESSED) || (_evenement.getID() == MouseEvent.MOUSE_CLICKED && _evenement.getClickCount() == 1 && _evenement.getButton() == MouseEvent.BUTTON1))) {
			if (_evenement.getID() == MouseEvent.MOUSE_PRESSED) {
				// The press position is stored on the button before the code call, so the called
				// code can read it.
				bouton.xClic = _evenement.getX();
				bouton.yClic = _evenement.getY();
				// Each mouse button calls appelPCode with its own code: 1102, 1103 or 1104. Other
				// buttons call nothing.
				switch (_evenement.getButton()) {
				case MouseEvent.BUTTON1:
					bouton.appelPCode(1102);
					break;
				case MouseEvent.BUTTON2:
					bouton.appelPCode(1103);
					break;
				case MouseEvent.BUTTON3:
					bouton.appelPCode(1104);
					break;
				}
			}
		} else {
			super.processMouseEvent(_evenement);
		}
	}

	protected void paintComponent(Graphics _g) {
		Icon icone = getIcon();
		if (icone != null) {
			if (getHorizontalTextPosition() == SwingConstants.RIGHT || getHorizontalTextPosition() == SwingConstants.LEFT) {

				Insets marges = null;
				// Without a painted border the insets come from the border; with one, only the
				// horizontal margins count.
				if (!isBorderPainted()) {
					marges = getBorder().getBorderInsets(this);
				} else {
					marges = new Insets(0, getMargin().left, 0, getMargin().right);
				}
				FontMetrics metrique = _g.getFontMetrics(getFont());
				double largeurTexte = marges.left + metrique.stringWidth(bouton.texteLibelle.getString());
				int largeurIcone = marges.right + icone.getIconWidth();

				// The gap fills the space left after the icon and text with their insets, pushing
				// them to opposite edges. For example, width 100, text 40 with left inset 5, icon
				// 16 with right inset 5 gives a gap of 100 - 21 - 45 = 34.
				setIconTextGap((int) (getWidth() - (largeurIcone + largeurTexte)));

			} else if (getVerticalTextPosition() == SwingConstants.BOTTOM || getVerticalTextPosition() == SwingConstants.TOP) {
				FontMetrics metrique = _g.getFontMetrics(getFont());
				Rectangle2D tailleStringTexte = metrique.getStringBounds(bouton.texteLibelle.getString(), _g);
				double hauteurTexte = getMargin().top + getMargin().bottom + tailleStringTexte.getHeight();
				int hauteurIcone = icone.getIconHeight();

				// The gap is half the vertical free space, minus 2. For example, height 60, icon
				// 16 and text 14 with margins 2+2 gives floor(26/2) - 2 = 11.
				setIconTextGap((int) Math.floor((getHeight() - (hauteurIcone + hauteurTexte)) / 2.0) - 2);
			}
		}
		// The gap must be set before super paints, so this paint already uses it.
		super.paintComponent(_g);
	}

	public Font getFont() {
		// The JButton constructor runs before bouton is assigned, so bouton can still be null
		// here. boutonSwing may also not be set yet.
		if (bouton == null || bouton.boutonSwing == null) {
			return super.getFont();
		}
		Font fonctRes = bouton.policeNormale;

		if (bouton.boutonSwing.getModel().isSelected() || bouton.boutonSwing.getModel().isArmed()) {
			fonctRes = bouton.policeEnfoncee;
		} else if (bouton.boutonSwing.getModel().isRollover()) {
			fonctRes = bouton.policeSurvol;
		}

		if (fonctRes == null) {
			if (bouton.policeNormale != null) {
				fonctRes = bouton.policeNormale;
			} else {
				fonctRes = super.getFont();
			}
		}
		return fonctRes;
	}

	/**
	 * The button is opaque only when there is no background image and the background color is not
	 * fully transparent.
	 */
	public boolean isOpaque() {
		Color couleur = getBackground();
		return (couleur != null) ? (bouton.imageFond == null && couleur.getAlpha() != 0) : super.isOpaque();
	}

	public Color getForeground() {
		if (bouton == null || bouton.boutonSwing == null) {
			return super.getForeground();
		}
		Color couleur = bouton.couleurTexte;

		if (bouton.boutonSwing.getModel().isSelected() || bouton.boutonSwing.getModel().isArmed()) {
			couleur = bouton.couleurTexteEnfonce;
		} else if (bouton.boutonSwing.getModel().isRollover()) {
			couleur = bouton.couleurTexteSurvol;
		}

		if (couleur == null) {
			if (bouton.couleurTexte != null) {
				couleur = bouton.couleurTexte;
			} else {
				couleur = super.getForeground();
			}
		}
		return couleur;
	}

	public Color getBackground() {
		if (bouton == null || bouton.boutonSwing == null) {
			return super.getBackground();
		}

		Color couleur = bouton.couleurFond;

		if (bouton.boutonSwing.getModel().isSelected() || bouton.boutonSwing.getModel().isArmed()) {
			couleur = bouton.couleurFondEnfonce;
		} else if (bouton.boutonSwing.getModel().isRollover()) {
			couleur = bouton.couleurFondSurvol;
		}

		if (couleur == null) {
			if (bouton.couleurFond != null) {
				couleur = bouton.couleurFond;
			} else {
				couleur = super.getBackground();
			}
		}
		return couleur;
	}

	public Border getBorder() {
		if (bouton == null || bouton.boutonSwing == null) {
			return super.getBorder();
		}
		// When border painting is off, the stateful borders are ignored.
		if (!isBorderPainted()) {
			return super.getBorder();
		}

		Border bordureRes = bouton.bordure;

		if (bouton.boutonSwing.getModel().isSelected() || bouton.boutonSwing.getModel().isArmed()) {
			bordureRes = bouton.bordureEnfoncee;
		} else if (bouton.boutonSwing.getModel().isRollover()) {
			bordureRes = bouton.bordureSurvol;
		}

		if (bordureRes == null) {
			if (bouton.bordure != null) {
				bordureRes = bouton.bordure;
			} else {
				bordureRes = super.getBorder();
			}
		}
		return bordureRes;
	}

	public boolean isFocusPainted() {
		// No focus ring is drawn while the parent repaints or when a background image is set.
		return (bouton != null && bouton.isRepaintParentEnCours()) ? false : (bouton.imageFond == null && super.isFocusPainted());
	}
}
