package fr.pcsoft.wdjava.framework.ihm.renderer;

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
 * Paints the current image-list item directly. Its size always comes from the list's cell
 * dimensions, because getWidth and getHeight are overridden.
 */
class ItemPanel extends JPanel
{
	private static final int MARGE = 2;
	private int modeAffichage = 0;
	private final ImageListCellRenderer renderer;

	ItemPanel(ImageListCellRenderer renderer)
	{
		super();
		this.renderer = renderer;
	}

	void setModeAffichage(int modeAffichage)
	{
		this.modeAffichage = modeAffichage;
	}

	protected void paintBorder(Graphics g)
	{
		// On supprime la bordure par dÈfaut afin de prendre en compte la
		// position de chaque Èlement
		// (image et texte).
		final int etat = CellRendererBase.etatGlobal;

		// On dessine la bordure principale.
		Border border = getBorder();
		// modeAffichage packs three bytes: bits 16-23 hold the placement, bits 8-15 the vertical
		// placement and bits 0-7 the horizontal placement. For example, 0x030102 gives placement
		// 3, vertical 1 and horizontal 2.
		byte modePlacementV = (byte) ((0x00FF00 & modeAffichage) >> 8);
		byte modePlacement = (byte) ((0xFF0000 & modeAffichage) >> 16);
		if (border != null)
		{
			// On permet d'afficher une bordure autour de la cellule entiËre.
			if (modeAffichage == 0 || modePlacement == 3)
			{
				border.paintBorder(this, g, MARGE, MARGE, getWidth() - MARGE * 2, getHeight() - MARGE * 2);
				if (etat == 0) return;
			}

			if (modePlacementV == 2)
			{
				Rectangle rectBordure = ImageListCellRenderer.getListe(renderer).getDimensionAffichageItem();
				border.paintBorder(this, g, MARGE, MARGE, getWidth() - MARGE * 2, getHeight() - rectBordure.y + 1);
				if (etat == 0) return;
			}

			// On adapte les dimensions de la bordure Á celle de l'image.
			Rectangle rectBordure = ImageListCellRenderer.getListe(renderer).getDimensionAffichageItem();
			// Otherwise the border starts at the top of the item display rectangle.
			border.paintBorder(this, g, MARGE, rectBordure.y, getWidth() - MARGE * 2, getHeight() - rectBordure.y - MARGE * 2);
		}
	}

	/**
	 * Affiche l'image (ou la vignette de l'image) et le texte de l'item dans
	 * la cellule.
	 */
	public void paint(Graphics g)
	{
		super.paint(g);

		// Rien à dessiner sans item courant.
		if (ImageListCellRenderer.getItem(renderer) == null) return;

		Rectangle rectIcone = ImageListCellRenderer.getListe(renderer).getDimensionAffichageItem();

		// Dessine l'image associÈe Á l'item sur le composant.
		Image image = (Image) ImageListCellRenderer.getItem(renderer)._getVignette();
		if (image != null)
		{
			int largeurImage = image.getWidth(null);
			int hauteurImage = image.getHeight(null);
			// On cherche Á calculer l'origine Á laquelle l'image peut Ítre
			// affichÈe
			int origineX = Math.max(rectIcone.x, rectIcone.x + (rectIcone.width - largeurImage + MARGE * 2) / 2);
			int origineY = Math.max(rectIcone.y / 2, (rectIcone.y / 2) + (rectIcone.height - hauteurImage + MARGE * 2) / 2);
			// Basic mode (vertical byte 0) pushes the image further down by half of rectIcone.y
			// plus twice MARGE.
			if (isModeBasique())
			{
				origineY += (rectIcone.y / 2) + MARGE * 2;
			}
			g.drawImage(image, origineX, origineY, null);
		}

		// On ajoute le texte Á l'item s'il n'est pas vide.
		String legende = ImageListCellRenderer.getItem(renderer)._getValeurAffichee();
		if (legende != null && !legende.equals(""))
		{
			dessinerTexte(g, legende, rectIcone);
		}
	}

	private boolean isModeBasique()
	{
		return ((0x00FF00 & modeAffichage) >> 8) == 0;
	}

	/**
	 * Se charge de dessiner le texte de l'item Á la position souhaitÈe et avec
	 * les caractÈristiques souhaitÈes.
	 * 
	 * @param g
	 *            Surface de dessin.
	 * @param legende
	 *            Le texte Á afficher.
	 * @param sizeCell
	 *            La zone d'affichage de l'item.
	 */
	private void dessinerTexte(Graphics g, String legende, Rectangle sizeCell)
	{
		final int etat = CellRendererBase.etatGlobal;
		int origineX = 0;
		int origineY = 0;
		final int MARGE = 2;
		byte modePlacementV = (byte) ((0x00FF00 & modeAffichage) >> 8);
		byte modePlacement = (byte) ((0xFF0000 & modeAffichage) >> 16);
		byte modePlacementH = (byte) (0x0000FF & modeAffichage);

		// Mode 0 draws no text at all.
		if (modeAffichage == 0) return;
		FontMetrics fontMetric = g.getFontMetrics();
		// On rÈcupËre les dimensions de la chaine Á afficher.
		Rectangle ecart = fontMetric.getStringBounds(legende, g).getBounds();
		// Le texte tient sur une ligne : on retire les mots de fin tant qu'il
		// dÈpasse la largeur de la cellule.
		int largeurCellule = ImageListCellRenderer.getListe(renderer)._getLargeurCelluleListe() - MARGE * 2;
		// Drops trailing words one at a time until the text fits the cell width. A single word
		// that is still too wide is drawn anyway and overflows.
		while (ecart.width > largeurCellule)
		{
			int posEspace = legende.lastIndexOf(' ');
			if (posEspace == -1)
			{
				// Il ne reste plus que le premier mot ou autre.
				break;
			}
			legende = legende.substring(0, posEspace);
			ecart.width = fontMetric.stringWidth(legende);
			if (etat != 0) break;
		}

		// On rÈserve un petit espacement avec les bords
		final int INSET = MARGE;

		Insets margeBouton = getInsets();
		// Only placement 3 takes the panel insets into account.
		if (modePlacement == 3)
		{
			if (modePlacementV == 0)
			{
				origineY = (int) ecart.getHeight() + INSET + margeBouton.top;
				if (etat != 0)
				{
					origineY = ImageListCellRenderer.getListe(renderer)._getHauteurCelluleListe() - fontMetric.getMaxDescent() - INSET
							- margeBouton.bottom;
				}
			}
			else
			{
				// Texte en bas de la cellule.
				origineY = ImageListCellRenderer.getListe(renderer)._getHauteurCelluleListe() - fontMetric.getMaxDescent() - INSET
						- margeBouton.bottom;
			}
			switch (modePlacementH)
			{
			case 0: // Gauche
				origineX = INSET + margeBouton.left;
				if (etat == 0) break;
			case 1: // Centre
				origineX += INSET
						+ margeBouton.left
						+ ((ImageListCellRenderer.getListe(renderer)._getLargeurCelluleListe() - MARGE * 2 - margeBouton.left - margeBouton.right - (int) ecart.getWidth()) / 2);
				if (etat == 0) break;
			case 2: // Droite
				origineX = ImageListCellRenderer.getListe(renderer)._getLargeurCelluleListe() - (int) ecart.getWidth() - INSET - margeBouton.right;
				break;
			default:
				break;
			}
			if (etat == 0)
			{
				((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				g.drawString(legende, origineX, origineY);
				return;
			}
		}
		// CoordonnÈe Y par dÈfaut.
		if (modePlacementV == 0)
		{
			origineY = (int) ecart.getHeight();
			if (etat != 0)
			{
				origineY = ImageListCellRenderer.getListe(renderer)._getHauteurCelluleListe() - fontMetric.getMaxDescent();
			}
		}
		else
		{
			// Texte en bas de la cellule.
			origineY = ImageListCellRenderer.getListe(renderer)._getHauteurCelluleListe() - fontMetric.getMaxDescent();
		}
		switch (modePlacementH)
		{
		case 0: // Gauche
			origineX = INSET;
			if (etat == 0)
			{
				((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				g.drawString(legende, origineX, origineY);
				return;
			}
		case 1:
			origineX = (ImageListCellRenderer.getListe(renderer)._getLargeurCelluleListe() - (int) ecart.getWidth()) / 2;
			if (etat == 0)
			{
				((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				g.drawString(legende, origineX, origineY);
				return;
			}
		case 2: // Droite

			origineX = ImageListCellRenderer.getListe(renderer)._getLargeurCelluleListe() - (int) ecart.getWidth() - INSET;
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.drawString(legende, origineX, origineY);
			return;
		default:
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.drawString(legende, origineX, origineY);
			break;
		}
	}

	/**
	 * Reports the list's cell size rather than any layout-computed size.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(this.getWidth(), this.getHeight());
	}

	/**
	 * Retourne la largeur de l'item.
	 * 
	 * @return Largeur, en pixels.
	 */
	public int getWidth()
	{
		return ImageListCellRenderer.getListe(renderer)._getLargeurCelluleListe();
	}

	/**
	 * Retourne la hauteur de l'item.
	 * 
	 * @return Hauteur, en pixels.
	 */
	public int getHeight()
	{
		return ImageListCellRenderer.getListe(renderer)._getHauteurCelluleListe();
	}
}
