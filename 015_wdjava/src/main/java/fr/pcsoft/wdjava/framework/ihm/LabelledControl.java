package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.laf.font.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.border.BorderFactory2;
import fr.pcsoft.wdjava.framework.ihm.border.ControlBorder;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Composant basic d'un matrice : Champ de saisie, bouton ...
 * <br>avec différents traitements sur l'aspect, libellé, positionnement ...
 */
abstract public class LabelledControl extends BaseControl {
	/**
	 * Gestion du libellé
	 */
	protected LibelleHolder labelHolder = new LibelleHolder(this);

	/**
	 * Positionnement du libellé par rapport au champ de saisie.
	 */
	protected int labelPosition = 2;

	/**
	 * Positionnement horizontal du libellé :
	 * <ul>
	 * <li>Gauche : <code>0</code>
	 * <li>Milieu : <code>1</code>
	 * <li>Droite : <code>2</code>
	 */
	protected int horizontalAlign = 0;

	/**
	 * Gestion de la bordure.
	 */
	javax.swing.border.LineBorder lineBorder = null;
	
	/**
	 * Constructeur par défaut d'un matrice.
	 */
	public LabelledControl() {
		// The label panel is placed by absolute coordinates, so no layout manager may reposition
		// it.
		composant.setLayout(null);
		composant.setOpaque(false);
		// The label holder's component is a child of this control's component; every later
		// setLocation on it is relative to this component.
		composant.add(this.labelHolder.composant);
	}

	@Override
	public void release() {
		// The label holder is released after the parent and then nulled, so any later call that
		// goes through labelHolder on this control throws a NullPointerException.
		super.release();
		if (this.labelHolder != null) {
			this.labelHolder.release();
			this.labelHolder = null;
		}
	}

	/**
	 * Retourne le composant associé au libellé du matrice.
	 * 
	 * @return Le composant associé au libellé du matrice.
	 */
	public javax.swing.JLabel getCompLibelle() {
		return (JLabel) labelHolder.getCompPrincipal();
	}

	/**
	 * Retourne le composant associé au Panel contenant le libellé du matrice.
	 * 
	 * @return Le composant associé au Panel contenant le libellé du matrice.
	 */
	public javax.swing.JLayeredPane getPanelLibelle() {
		return labelHolder.getPanel();
	}

	@Override
	public WDChaine getLibelle() {
		return labelHolder.getLibelle();
	}

	@Override
	public void setLibelle(final String libelle) {
		this.labelHolder.setLibelle(libelle);
		// Reapplying the stored alignment is needed because centre and right placement depend on
		// the label width, which changes with the new text.
		setCadrageHorizontal(horizontalAlign);
	}

	/**
	 * Mise à jour des caractéristiques de positionnement et de taille du
	 * libellé.
	 * 
	 * @param x
	 *            l'abscisse relative de départ du libellé.
	 * @param y
	 *            l'ordonnée relative de départ du libellé.
	 * @param largeur
	 *            la largeur du libellé.
	 * @param hauteur
	 *            La hauteur du libellé.
	 */
	public void setRectLibelle(int x, int y, int largeur, int hauteur) {
		labelHolder.setPositionRelatif(x, y);
		labelHolder.setTailleChamp(largeur, hauteur, false);
		// The outer component is resized to end exactly at the container's right and bottom edges,
		// e.g. container at (10,20) sized 100x30 gives 110x50.
		composant.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), getCompConteneur().getY()
				+ getCompConteneur().getHeight());
	}

	/**
	 * Mise à jour des caractéristiques de positionnement et de taille du champ
	 * de saisie. <br>
	 * Le paramètre 'x' ne correspond pas à l'abscisse de départ du champ réel de
	 * saisie mais au paramètre x relative :ce qui permet de mettre à jour
	 * uniquement la taille du champ.
	 * 
	 * @param x
	 *            la relative de départ du champ de saisie.
	 * @param y
	 *            l'ordonnée relative de départ du champ de saisie.
	 * @param largeur
	 *            la largeur du champ de saisie (Prise en compte des paramètres
	 *            x et largeur).
	 * @param hauteur
	 *            La hauteur du champ de saisie (Prise en compte des paramètres y
	 *            et hauteur).
	 */
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur) {
		// Each setter below also resizes the outer component, so x and y are applied before the
		// final size and the last setSize recomputes both edges.
		setXInterne(x);
		setYInterne(y);
		getCompConteneur().setSize(largeur, hauteur);
		composant.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), getCompConteneur().getY()
				+ getCompConteneur().getHeight());
	}

	@Override
	protected void setPresenceLibelle(boolean presenceLibelle) {
		super.setPresenceLibelle(presenceLibelle);
		labelHolder.getPanel().setVisible(this.presenceLibelle);
	}

	protected int getLargeurInterne() {
		return getCompConteneur().getWidth();
	}

	protected void setLargeurInterne(int largeur) {
		getCompConteneur().setSize(largeur, getCompConteneur().getHeight());
		// Only the width follows the container here; the outer height is left as it was.
		composant.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), composant.getHeight());
	}

	protected int getHauteurInterne() {
		return getCompConteneur().getHeight();
	}

	protected void setHauteurInterne(int hauteur) {
		getCompConteneur().setSize(getCompConteneur().getWidth(), hauteur);
		composant.setSize(composant.getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight());
	}

	protected int getXInterne() {
		return getCompConteneur().getX();
	}

	protected void setXInterne(final int x) {
		getCompConteneur().setLocation(x, getCompConteneur().getY());
		composant.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), composant.getHeight());
	}

	protected int getYInterne() {
		return getCompConteneur().getY();
	}

	protected void setYInterne(final int y) {
		getCompConteneur().setLocation(getCompConteneur().getX(), y);
		composant.setSize(composant.getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight());
	}

	@Override
	public void setTailleChamp(int largeur, int hauteur, boolean mettreAJour) {
		// The outer component takes the full requested size, and the container gets what remains
		// after the frame's left/top insets and its own offset.
		composant.setSize(largeur, hauteur);
		if (this.cadreInsets != null) {
			largeur -= this.cadreInsets.left;
			hauteur -= this.cadreInsets.top;
		}
		// Clamped at zero so that a control smaller than its offset plus insets never gets a
		// negative container size.
		setTailleConteneur(Math.max(0, largeur - getXInterne()), Math.max(0, hauteur - getYInterne()));
	}

	protected void setTailleConteneur(int largeur, int hauteur) {
		getCompConteneur().setSize(largeur, hauteur);
	}

	@Override
	public void setEtat(int etat) {
		super.setEtat(etat);
		// States other than 0, 1 and 4 leave this.etat, the label and the enabled flags as the
		// superclass set them.
		switch (etat) {
		case 0:
			this.etat = etat;
			// Setting the label again also reapplies horizontal alignment.
			setLibelle(getLibelle().getString());
			getCompLibelle().setEnabled(true);
			getCompPrincipal().setEnabled(true);
			getCompConteneur().setEnabled(true);
			break;
		case 1:
			this.etat = etat;
			setLibelle(getLibelle().getString());
			getCompLibelle().setEnabled(true);
			getCompPrincipal().setEnabled(true);
			getCompConteneur().setEnabled(true);
			break;
		case 4:
			this.etat = etat;
			setLibelle(getLibelle().getString());
			getCompLibelle().setEnabled(false);
			getCompPrincipal().setEnabled(false);
			getCompConteneur().setEnabled(false);
			break;
		}
	}

	public void setCadrageHorizontal(int alignement) {
		switch (alignement) {
		case 1:
			// Centring uses the current widths, so it must run after both the outer component and
			// the label are sized; an odd difference rounds toward zero.
			labelHolder.composant.setLocation((composant.getWidth() - labelHolder.composant.getWidth()) / 2,
					labelHolder.composant.getY());
			horizontalAlign = alignement;
			break;
		case 2:
			int rightOffset = composant.getWidth() - labelHolder.composant.getWidth();
			if (labelPosition == 2 && cadreInsets != null) {
				// With the label in position 2 and a frame present, the right offset is reduced by
				// 5 plus the right inset, e.g. inset 2 moves the label 7 pixels left.
				rightOffset -= 5 + cadreInsets.right;
			}
			labelHolder.composant.setLocation(rightOffset, labelHolder.composant.getY());
			horizontalAlign = alignement;
			break;
		// Any value other than 1 or 2 is stored as 0, so getCadrageHorizontal only ever reports 0,
		// 1 or 2.
		default:
			int leftOffset = 0;
			if (labelPosition == 2 && cadreInsets != null) {
				leftOffset = 5 + cadreInsets.left;
			}
			labelHolder.composant.setLocation(leftOffset, labelHolder.composant.getY());
			horizontalAlign = 0;
			break;
		}
		composant.repaint();
	}

	public WDEntier getCadrageHorizontal() {
		return new WDEntier(horizontalAlign);
	}

	public void setCadrageVertical(int _alignement) {
		// Values other than 0, 1 or 2 leave the vertical alignment unchanged.
		switch (_alignement) {
		case 0:
			getCompLibelle().setVerticalAlignment(SwingConstants.NORTH);
			break;
		case 1:
			getCompLibelle().setVerticalAlignment(SwingConstants.CENTER);
			break;
		case 2:
			getCompLibelle().setVerticalAlignment(SwingConstants.BOTTOM);
			break;
		}
	}

	public WDEntier getCadrageVertical() {
		// Alignments other than the three mapped ones are reported as 0.
		int alignement = 0;
		switch (getCompLibelle().getVerticalAlignment()) {
		case SwingConstants.NORTH:
			alignement = 0;
			break;
		case SwingConstants.CENTER:
			alignement = 1;
			break;
		case SwingConstants.BOTTOM:
			alignement = 2;
			break;
		}
		return new WDEntier(alignement);
	}

	/**
	 * Initialisation du style du libellé.
	 * 
	 * @param couleur
	 *            la couleur du libellé.
	 * @param police
	 *            la police d'écriture associé au libellé.
	 * @param position
	 *            position du libellé par rapport au champ de saisie
	 */
	protected void setStyleLibelle(int couleur, ElementFactory police, int position) {
		labelPosition = position;
		// Without a label, position 1 is forced whatever position was requested.
		if (!presenceLibelle) {
			labelPosition = 1;
		}

		// Cas particulier du libellé à l'intérieur du contrôle.
		if (labelPosition == 4) {
			((JLabel) labelHolder.getCompPrincipal()).setVerticalAlignment(SwingConstants.CENTER);
		}
		labelHolder.getCompPrincipal().setFont(police);
		labelHolder.getCompPrincipal().setForeground(ColorConverter.getCouleur(couleur));
		// The label is resized after font and colour, since both affect its preferred size.
		labelHolder.updateTailleChamp();
	}

	/**
	 * Retourne le positionnement du libellé.
	 * 
	 * @return la position du libellé.
	 */
	public final int getPositionLibelle() {
		return labelPosition;
	}

	/**
	 * Retourne l'alignement horizontal du libellé.
	 * 
	 * @return l'alignement horizontal du libellé.
	 */
	public final int getAlignementHorizontalLibelle() {
		return horizontalAlign;
	}

	/**
	 * Retourne l'alignement vertical du libellé.
	 * 
	 * @return l'alignement vertical du libellé.
	 */
	public final int getAlignementVerticalLibelle() {
		// Always returns 0, whatever setCadrageVertical applied.
		return 0;
	}

	@Override
	protected void setCadreExterieur(int typeCadre, int couleurFond, int couleurCadre, int couleurOmbre,
			int epaisseur, int arrondi) {
		// A background colour of -1 means no fill: the component is made transparent instead of
		// painted.
		if (couleurFond == -1) {
			composant.setOpaque(false);
		} else {
			composant.setOpaque(true);
			composant.setBackground(ColorConverter.getCouleur(couleurFond));
		}
		appliquerCadreExterieur(BorderFactory2.createBorder(typeCadre, ColorConverter.getCouleur(couleurCadre),
				ColorConverter.getCouleur(couleurOmbre), epaisseur, arrondi));
		// Frame types 17 and 18 additionally mark the component as relief.
		if (typeCadre == 17 || typeCadre == 18) {
			composant.setCadreRelief(true);
		}
	}

	@Override
	protected void appliquerCadreExterieur(final Border _border) {
		if (_border != null) {
			final Border bordureControle = new ControlBorder(this, _border);
			composant.setBorder(bordureControle);
			// The insets are taken from the wrapping ControlBorder, not from the given border, and
			// are then used by all label and size computations.
			cadreInsets = bordureControle.getBorderInsets(composant);
			if (!presenceLibelle) {
				// Without a label the container is shifted by the frame insets; this adds to its
				// current position, so applying a frame twice shifts it twice.
				getCompConteneur().setLocation(getCompConteneur().getX() + cadreInsets.left,
						getCompConteneur().getY() + cadreInsets.top);
			}
		}
		// The label is positioned before resizing so that setTailleChamp works with the updated
		// insets.
		positionnerLibelleCadre();
		setTailleChamp(composant.getWidth(), composant.getHeight(), false);
	}

	@Override
	protected void appliquerCadreInterne(final Border _border) {
		final JComponent compConteneur = getCompConteneur();
		if (_border == null) {
			// An empty border replaces null so that the container never keeps a previous inner
			// frame.
			compConteneur.setBorder(BorderFactory.createEmptyBorder());
		} else {
			compConteneur.setBorder(_border);
		}
	}

	/**
	 * Positionne le libellé par rapport à sa valeur 'labelPosition'.
	 */
	protected void positionnerLibelleCadre() {
		final Dimension d = labelHolder.getCompPrincipal().getPreferredSize();

		if (labelPosition == -2) {
			// Position -2 keeps the panel's current height and only adopts the preferred width.
			labelHolder.getCompPrincipal().setSize(d.width, labelHolder.composant.getHeight());
			labelHolder.composant.setSize(d.width, labelHolder.composant.getHeight());
		} else {
			labelHolder.getCompPrincipal().setSize(d);
			labelHolder.composant.setSize(d);
		}

		// Only left and top insets are used; right and bottom stay 0.
		final Insets insets = new Insets(0, 0, 0, 0);
		if (cadreInsets != null) {
			insets.left = cadreInsets.left;
			insets.top = cadreInsets.top;
		}
		int x = 0;
		int y = 0;
		switch (labelPosition) {
		case -2:
		case 4:
			if (horizontalAlign == 0) {
				final JLabel compPrincipal = (JLabel) labelHolder.getCompPrincipal();
				if (labelPosition == 4) {
					compPrincipal.setVerticalAlignment(SwingConstants.NORTH);
					y += insets.top;
					y += 3;
				} else {
					compPrincipal.setVerticalAlignment(SwingConstants.CENTER);
				}
				x += insets.left;
				x += 2;
			} else if (horizontalAlign == 2) {
				x -= insets.left;
			}
			// For labels drawn inside the control the panel goes to the back of the layered pane
			// so the field paints above it.
			composant.moveToBack(labelHolder.composant);
			break;
		case 0:
			x++;
			y--;
			break;
		case 2:
			x += insets.left;
			// Position 2 sits 6 pixels past the left inset, e.g. inset 2 gives x = 8, and one
			// pixel up.
			x += 6;
			y--;
			break;
		case 3:
			if (horizontalAlign == 0) {
				x += insets.left;
				x += 2;
				y += insets.top;
				y -= 1;
			} else if (horizontalAlign == 2) {
				x -= insets.left;
			}
			y--;
			break;
		}
		labelHolder.composant.setLocation(x, y);
	}

	public void clearRectLibelle(final Graphics g) {
		final Color col = g.getColor();
		g.setColor(composant.getBackground());
		// The cleared area starts 3 pixels left of the label and is widened by 3 so the strip
		// before it is erased too.
		g.fillRect(labelHolder.composant.getX() - 3, labelHolder.composant.getY(), labelHolder.composant.getWidth() + 3,
				labelHolder.composant.getHeight());
		g.setColor(col);
	}

}
