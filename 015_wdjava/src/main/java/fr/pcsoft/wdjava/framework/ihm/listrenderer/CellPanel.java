package fr.pcsoft.wdjava.framework.ihm.listrenderer;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Panneau servant au rendu d'une cellule d'une liste d'images (vignette et libellé).
 */
class CellPanel extends JPanel {

	/**
	 * Combinaison de la position du texte, de l'alignement vertical et de l'alignement horizontal. Ces paramètres sont encodés selon le
	 * schéma :<br>
	 * Texte : xx alignement vertical : xx alignement horizontal : xx
	 */
	private int flagAlignement = 0;

	final ImageListCellRenderer renderer;

	CellPanel(ImageListCellRenderer _render) {
		super();
		this.renderer = _render;
	}

	/**
	 * Flags are packed one per byte: bits 16-23 hold the text display type, 8-15 the vertical
	 * alignment and 0-7 the horizontal alignment. For example, 0x030201 gives type 3, vertical 2
	 * and horizontal 1.
	 */
	void setAlignmentFlags(int _flagAlignement) {
		flagAlignement = _flagAlignement;
	}

	@Override
	protected void paintBorder(Graphics g) {
		Border border = getBorder();
		// Pour le texte en dessous, deux cas particuliers
		// Cas 1 : La bordure doit s'étendre sur l' ensemble de la vignette
		byte _TypeAffichageInvioleDuTexte = (byte) (0xff & (flagAlignement >> 16));
		byte _AlignementVert = (byte) (0xff & (flagAlignement >> 8));
		if (border != null) {
			// With no flags, or with display type 3, the border covers the whole cell inset by 2
			// px on each side.
			if (flagAlignement == 0 || _TypeAffichageInvioleDuTexte == 3) {
				// Aucun raffinement => la bordure s'étale sur l'ensemble
				border.paintBorder(CellPanel.this, g, 2, 2, getWidth() - 4, getHeight() - 4);
			} else {
				// Cas 2 : La bordure doit s'étendre depuis le texte => Rectangle plus grand vers le haut
				// Ne pas déborder sur la zone texte en dessous
				if (_AlignementVert == 2) {
					Rectangle dimCadre_cellule = renderer.owner.getDimensionAffichageItem();
					border.paintBorder(CellPanel.this, g, 2, 2, getWidth() - 4, getHeight() - dimCadre_cellule.y + 1);
				} else {
					Rectangle dimCadre_cellule = renderer.owner.getDimensionAffichageItem();
					border.paintBorder(CellPanel.this, g, 2, dimCadre_cellule.y, getWidth() - 4, getHeight() - dimCadre_cellule.y - 4);
				}
			}
		}
	}

	/**
	 * Paint the component and the image
	 * 
	 * @param g
	 *          Graphics object
	 */
	@Override
	public void paint(Graphics g) {
		// Paint basic component
		super.paint(g);
		if (renderer.currentItem != null) {
			Rectangle dimCadre_cellule = renderer.owner.getDimensionAffichageItem();
			// Paint image
			Image _Image = (Image) renderer.currentItem._getVignette();
			if (_Image != null) {
				int _Width = _Image.getWidth(null);
				int _Height = _Image.getHeight(null);
				// The image is centred across the frame width plus 4 and clamped so it never
				// starts left of the frame. With x = 2, a frame width of 60 and an image width of
				// 40, xImage is 2 + 24 / 2 = 14.
				int xImage = Math.max(dimCadre_cellule.x, dimCadre_cellule.x + (dimCadre_cellule.width - _Width + 4) / 2);
				int yImage = Math.max(dimCadre_cellule.y / 2, dimCadre_cellule.y / 2 + (dimCadre_cellule.height - _Height + 4) / 2);
				// le centrage déborde sur la zone texte (si elle est dessous)
				if (isCompact()) { // Pour le texte en compact, on place la vignette en dessous
					// In compact mode the image is moved below the text band.
					yImage += (dimCadre_cellule.y / 2 + 4);
				}
				g.drawImage(_Image, xImage, yImage, null);
			}
			String _Text = renderer.currentItem._getValeurAffichee();
			if (_Text != null && !_Text.equals("")) {
				drawText(g, _Text, dimCadre_cellule);
			}
		}
	}

	/**
	 * Indique si l'alignement vertical du texte (second octet des indicateurs d'alignement) vaut 0.
	 * 
	 * @return true si l'alignement vertical vaut 0
	 */
	private boolean isCompact() {
		return ((0xff & (flagAlignement >> 8)) == 0);
	}

	/**
	 * Function for painting the text inside the rectangle
	 * 
	 * @param g
	 *          Graphics object
	 * @param _Text
	 *          Texte à dessiner
	 * @param dimCadre_cellule
	 *          Rectangle d'affichage de l'item
	 */
	private void drawText(Graphics g, String _Text, Rectangle dimCadre_cellule) {
		// Flags of 0 mean no text is drawn at all.
		if (flagAlignement == 0)
			return;
		int width = 0;
		int height;
		FontMetrics fontMetrics = g.getFontMetrics();
		Rectangle rect = fontMetrics.getStringBounds(_Text, g).getBounds();
		int largeurCellule = renderer.owner._getLargeurCelluleListe() - 4;

		// Tronque le texte mot par mot tant qu'il dépasse la largeur de la cellule
		while (rect.width > largeurCellule) {
			int index = _Text.lastIndexOf(' ');
			if (index == -1) {
				break;
			}
			_Text = _Text.substring(0, index);
			rect.width = fontMetrics.stringWidth(_Text);
		}

		Insets insets = this.getInsets();
		byte _TypeAffichageInvioleDuTexte = (byte) (0xff & (flagAlignement >> 16));
		byte _AlignementVert = (byte) (0xff & (flagAlignement >> 8));
		byte _AlignementHoriz = (byte) (0xff & (flagAlignement));

		// drawString takes a baseline. Vertical alignment 0 places it one text height from the
		// top, and other values place it the maximum descent above the cell bottom. Type 3 also
		// accounts for the insets and 2 px of padding.
		if (_TypeAffichageInvioleDuTexte == 3) {// Mode violé
			if (_AlignementVert == 0) {
				height = (int) rect.getHeight() + 2 + insets.top;
			} else {
				height = renderer.owner._getHauteurCelluleListe() - fontMetrics.getMaxDescent() - 2 - insets.bottom;
			}
			// A horizontal code other than 0, 1 or 2 leaves x at 0.
			switch (_AlignementHoriz) {
			case 0:
				width = 2 + insets.left;
				break;
			case 1:
				width += (renderer.owner._getLargeurCelluleListe() - 4 - insets.left - insets.right - (int) rect.getWidth()) / 2 + 2 + insets.left;
				break;
			case 2:
				width = renderer.owner._getLargeurCelluleListe() - (int) rect.getWidth() - 2 - insets.right;
				break;
			}
		} else {
			if (_AlignementVert == 0) {
				height = (int) rect.getHeight();
			} else {
				height = renderer.owner._getHauteurCelluleListe() - fontMetrics.getMaxDescent();
			}
			switch (_AlignementHoriz) {
			case 0:
				width = 2;
				break;
			case 1:
				// Centred: with a cell width of 100 and text 40 wide, x = 30.
				width = (renderer.owner._getLargeurCelluleListe() - (int) rect.getWidth()) / 2;
				break;
			case 2:
				width = renderer.owner._getLargeurCelluleListe() - (int) rect.getWidth() - 2;
				break;
			}
		}
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.drawString(_Text, width, height);
	}

	/**
	 * The size always comes from the owner's configured cell size, whatever bounds the layout
	 * gave.
	 */
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(getWidth(), getHeight());
	}

	@Override
	public int getWidth() {
		return renderer.owner._getLargeurCelluleListe();
	}

	@Override
	public int getHeight() {
		return renderer.owner._getHauteurCelluleListe();
	}

}
