/*
 * Field made of a caption (a LabelText) and a main container component, placed by absolute
 * positions in one panel with no layout manager. Each setter of the container's position or size
 * also resizes the panel so it ends at the container's far edges, and the outer frame's insets
 * shift both the container and the caption. Caption placement depends on labelPosition and
 * labelAlignment, written by setStyleLibelle and setCadrageHorizontal; applying the outer frame
 * places the caption from the values current at that moment.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.table.colonne.Column;
import fr.pcsoft.wdjava.ui.couleur.ColorUtil;
import fr.pcsoft.wdjava.ui.police.Police;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public abstract class LabeledField extends BaseChamp {

	protected LabelText labelField = new LabelText(this);

	/**
	 * Caption position code; 2 receives frame-dependent offsets in alignment and placement, and
	 * setStyleLibelle forces 1 when no caption is present.
	 */
	protected int labelPosition = 2;
	protected int labelAlignment = 0;

	LineBorder lineBorder = null;

	public LabeledField() {
		super();
		panel.setLayout(null);
		panel.setOpaque(false);
		panel.add(labelField.panel);
	}

	protected LabeledField(Column gridColumn) {
		// Le libellé n'est pas ajouté au panneau
	}

	@Override
	public void release() {
		super.release();
		if (labelField != null) {
			labelField.release();
			labelField = null;
		}
	}

	public JLabel getCompLibelle() {
		return (JLabel) labelField.getCompPrincipal();
	}

	public JLayeredPane getPanelLibelle() {
		return labelField.getPanel();
	}

	@Override
	public WDChaine getLibelle() {
		return labelField.getLibelle();
	}

	@Override
	public void setLibelle(String s) {
		labelField.setLibelle(s);
		setCadrageHorizontal(labelAlignment);
	}

	public void setRectLibelle(int x, int y, int l, int h) {
		labelField.setPositionRelatif(x, y);
		labelField.setTailleChamp(l, h, false);
		// The panel is sized to the container's right and bottom edges, e.g. container at (10,20)
		// sized 100x30 gives a 110x50 panel.
		panel.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(),
				getCompConteneur().getY() + getCompConteneur().getHeight());
	}

	public void setRectCompPrincipal(int x, int y, int l, int h) {
		setXInterne(x);
		setYInterne(y);
		getCompConteneur().setSize(l, h);
		panel.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(),
				getCompConteneur().getY() + getCompConteneur().getHeight());
	}

	@Override
	protected void setPresenceLibelle(boolean presenceLibelle) {
		super.setPresenceLibelle(presenceLibelle);
		labelField.getPanel().setVisible(libellePresent);
	}

	protected int getLargeurInterne() {
		return getCompConteneur().getWidth();
	}

	/**
	 * Each internal setter below moves or resizes the container, then makes the panel end exactly
	 * at the container's far edge on the affected axis only.
	 */
	protected void setLargeurInterne(int width) {
		getCompConteneur().setSize(width, getCompConteneur().getHeight());
		panel.setSize(getCompConteneur().getX()
				+ getCompConteneur().getWidth(), panel.getHeight());
	}

	protected int getHauteurInterne() {
		return getCompConteneur().getHeight();
	}

	protected void setHauteurInterne(int height) {
		getCompConteneur().setSize(getCompConteneur().getWidth(), height);
		panel.setSize(panel.getWidth(), getCompConteneur().getY()
				+ getCompConteneur().getHeight());
	}

	protected int getXInterne() {
		return getCompConteneur().getX();
	}

	protected void setXInterne(int x) {
		getCompConteneur().setLocation(x, getCompConteneur().getY());
		panel.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(),
				panel.getHeight());
	}

	protected int getYInterne() {
		return getCompConteneur().getY();
	}

	protected void setYInterne(int y) {
		getCompConteneur().setLocation(getCompConteneur().getX(), y);
		panel.setSize(panel.getWidth(),
				getCompConteneur().getY() + getCompConteneur().getHeight());
	}

	@Override
	public void setTailleChamp(int width, int height, boolean redéfinissable) {
		// The panel takes the full size; the container gets what remains after the frame's left
		// and top insets and its own offset, never negative: width 200, left inset 2, x 10 gives
		// 188.
		panel.setSize(width, height);
		if (insetsCadre != null) {
			width -= insetsCadre.left;
			height -= insetsCadre.top;
		}
		setTailleConteneur(Math.max(0, width - getXInterne()),
				Math.max(0, height - getYInterne()));
	}

	protected void setTailleConteneur(int largeur, int hauteur) {
		getCompConteneur().setSize(largeur, hauteur);
	}

	@Override
	public void setEtat(int etat) {
		// Only active (1), inactive (4) and 0 touch the components; 0 behaves like active, and
		// other states are left to the base class. Reapplying the caption text re-registers the
		// shortcut, refits the caption and realigns it.
		super.setEtat(etat);
		switch (etat) {
		case InternalStateHolder.ETAT_ACTIF:
			etatCourant = etat;
			setLibelle(getLibelle().getString());
			getCompLibelle().setEnabled(true);
			getCompPrincipal().setEnabled(true);
			getCompConteneur().setEnabled(true);
			break;
		case InternalStateHolder.ETAT_INACTIF:
			etatCourant = etat;
			setLibelle(getLibelle().getString());
			getCompLibelle().setEnabled(false);
			getCompPrincipal().setEnabled(false);
			getCompConteneur().setEnabled(false);
			break;
		case 0:
			etatCourant = etat;
			setLibelle(getLibelle().getString());
			getCompLibelle().setEnabled(true);
			getCompPrincipal().setEnabled(true);
			getCompConteneur().setEnabled(true);
			break;
		}
	}

	@Override
	public void setCadrageHorizontal(int alignement) {
		int x;
		switch (alignement) {
		case 1:
			// Centers the caption: a 200-wide panel with an 80-wide caption gives x 60.
			x = (panel.getWidth() - labelField.panel.getWidth()) / 2;
			labelField.panel.setLocation(x, labelField.panel.getY());
			labelAlignment = alignement;
			break;
		case 2:
			x = panel.getWidth() - labelField.panel.getWidth();
			if (labelPosition == 2) {
				if (insetsCadre != null) {
					// Subtracts 5 minus the frame's right inset, so a right inset of 2 moves the
					// caption 3 pixels left.
					x -= 5 - insetsCadre.right;
				}
			}
			labelField.panel.setLocation(x, labelField.panel.getY());
			labelAlignment = alignement;
			break;
		default:
			// Any alignment other than 1 or 2 is treated and stored as 0.
			x = 0;
			if (labelPosition == 2) {
				if (insetsCadre != null) {
					x = 5 + insetsCadre.left;
				}
			}
			labelField.panel.setLocation(x, labelField.panel.getY());
			labelAlignment = 0;
			break;
		}
		panel.repaint();
	}

	@Override
	public WDEntier getCadrageHorizontal() {
		return new WDEntier(labelAlignment);
	}

	@Override
	public void setCadrageVertical(int cadrage) {
		switch (cadrage) {
		case 0:
			getCompLibelle().setVerticalAlignment(SwingConstants.TOP);
			break;
		case 1:
			getCompLibelle().setVerticalAlignment(SwingConstants.CENTER);
			break;
		case 2:
			getCompLibelle().setVerticalAlignment(SwingConstants.BOTTOM);
			break;
		}
	}

	@Override
	public WDEntier getCadrageVertical() {
		int alignementV = 0;
		// Swing alignments other than top, center and bottom report 0.
		switch (getCompLibelle().getVerticalAlignment()) {
		case SwingConstants.TOP:
			alignementV = 0;
			break;
		case SwingConstants.CENTER:
			alignementV = 1;
			break;
		case SwingConstants.BOTTOM:
			alignementV = 2;
			break;
		}
		return new WDEntier(alignementV);
	}

	protected void setStyleLibelle(int couleurTexte, Police police,
			int positionLibelle, int largeur, int hauteur) {
		labelPosition = positionLibelle;
		// Without a caption the position is forced to 1 whatever was asked.
		if (!libellePresent) {
			labelPosition = 1;
		}
		if (labelPosition == 4) {
			((JLabel) labelField.getCompPrincipal())
					.setVerticalAlignment(SwingConstants.CENTER);
		}
		labelField.getCompPrincipal().setFont(police);
		labelField.getCompPrincipal().setForeground(
				ColorUtil.toColor(
						couleurTexte));
		labelField.fitToText();

	}

	public final int getPositionLibelle() {
		return labelPosition;
	}

	public final int getAlignementHorizontalLibelle() {
		return labelAlignment;
	}

	public final int getAlignementVerticalLibelle() {
		return 0;
	}

	@Override
	protected void appliquerCadreExterieur(Cadre cadre) {
		if (cadre != null) {
			panel.setBorder(new FrameBorder(this, cadre));
			insetsCadre = cadre.getBorderInsets(panel);
			// With no caption the container is shifted inside the frame by the frame's left and
			// top insets.
			if (!libellePresent) {
				getCompConteneur().setLocation(getCompConteneur().getX() + insetsCadre.left, getCompConteneur().getY() + insetsCadre.top);
			}
		}
		positionnerLibelleCadre();
		// Recomputes the container size from the unchanged panel size so the new insets are
		// subtracted.
		setTailleChamp(panel.getWidth(), panel.getHeight(), false);
	}

	@Override
	protected void appliquerCadreInterne(Cadre cadre) {
		getCompConteneur().setBorder(cadre);
	}

	protected void positionnerLibelleCadre() {
		Dimension preferredSize = labelField.getCompPrincipal()
				.getPreferredSize();
		// Position -2 keeps the caption panel's current height and takes only the preferred width;
		// other positions take the full preferred size.
		if (labelPosition == -2) {
			labelField.getCompPrincipal().setSize(preferredSize.width,
					labelField.panel.getHeight());
			labelField.panel.setSize(preferredSize.width, labelField.panel.getHeight());
		} else {
			labelField.getCompPrincipal().setSize(preferredSize);
			labelField.panel.setSize(preferredSize);
		}

		// Missing frame insets count as zero in the offsets below.
		Insets caderInsets = new Insets(0, 0, 0, 0);
		if (insetsCadre != null) {
			caderInsets = insetsCadre;
		}
		int x = 0, y = 0;
		// Position 0 shifts the caption 1 right and 1 up; position 2 shifts it 1 up and 6 plus the
		// left inset right; other unlisted positions leave it at the origin.
		switch (labelPosition) {
		case 0:
			x++;
			y--;
			break;
		case 2:
			y--;
			x += 6 + caderInsets.left;
			break;
		case 3:
			if (labelAlignment == 0) {
				x += caderInsets.left + 2;
				y += caderInsets.top - 1;
			} else if (labelAlignment == 2) {
				x -= caderInsets.left;
			}
			y--;
			break;

		case -2:
		case 4:
			if (labelAlignment == 0) {
				JLabel l = (JLabel) labelField.getCompPrincipal();
				if (labelPosition == 4) {
					l.setVerticalAlignment(SwingConstants.TOP);
					y += caderInsets.top + 3;
				} else {
					l.setVerticalAlignment(SwingConstants.CENTER);
				}

				x += caderInsets.left + 2;
			} else if (labelAlignment == 2) {
				x -= caderInsets.left;
			}
			// Positions -2 and 4 send the caption panel behind the other layers so the container
			// is drawn over it.
			panel.moveToBack(labelField.panel);
			break;

		default:
		}
		labelField.panel.setLocation(x, y);
	}

	public void clearRectLibelle(Graphics g) {
		// Fills the caption area with the panel background, starting 3 pixels left of the caption
		// and widened by those 3, then restores the previous color.
		Color stored = g.getColor();
		g.setColor(panel.getBackground());
		g.fillRect(labelField.panel.getX() - 3, labelField.panel.getY(),
				labelField.panel.getWidth() + 3, labelField.panel.getHeight());
		g.setColor(stored);
	}
}
