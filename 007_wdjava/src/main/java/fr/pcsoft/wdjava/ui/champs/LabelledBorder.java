package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.cadre.CadreBorder;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Frame border that leaves a gap where the label sits. All insets and opacity come from the
 * wrapped frame.
 */
class LabelledBorder implements Border {
	final CadreBorder cadre;
	final ChampLibelle champLibelle;

	private static final int MARGE = 2;

	LabelledBorder(ChampLibelle champLibelle, CadreBorder cadre) {
		this.champLibelle = champLibelle;
		this.cadre = cadre;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Rectangle clip;
		Insets insets = getBorderInsets(c);
		int yoffset;
		JComponent labelPanel = champLibelle.getPanelLibelle();

		switch (champLibelle.getPositionLibelle()) {
		case 2: {
			// When the label is hidden, the frame is drawn whole with no gap.
			if (!labelPanel.isVisible()) {
				cadre.paintBorder(c, g, x, y, width, height);
				return;
			}
			// on trace le cadre en plusieurs étapes, le libellé masquant en partie le
			// cadre. la partie visible du cadre dépend de l'alignement horizontal du
			// libelle.
			int labelHeight = (int) Math.ceil(labelPanel.getHeight());
			int labImgWidth = (int) Math.ceil(labelPanel.getWidth());
			
			int labImgX = computeLabelX(c);
			// Centres the frame line on the label. Example: label height 16 and top inset 2 give 8
			// - 1 = 7.
			yoffset = (int) Math.floor(labelHeight / 2) - (int) Math.floor(insets.top / 2);

			// calcul de la nouvelle taille du cadre suivant son alignement
			clip = new Rectangle(x, y, width, height);
			switch (champLibelle.getAlignementVerticalLibelle()) {
			case 0:
				// le libellé est supérieur au cadre, le libellé masque donc le haut du
				// cadre.
				clip.x = x;
				clip.y = y + yoffset;
				clip.width = width;
				clip.height = height - yoffset;
				break;
			case 2:
				// libellé inférieur au cadre, le libellé est masqué par le bas.
				yoffset--;
				clip.x = x;
				clip.y = y;
				clip.width = width;
				clip.height = height - yoffset;
				break;
			}

			// si seule une partie du composant est invalidée, chaque tracé est
			// restreint à la zone de clip courante, qui est restaurée à la fin.
			Rectangle oldClip = g.getClipBounds();
			// A partial repaint is narrower than the full area. Each strip is then intersected
			// with the current clip, so no drawing goes outside the invalidated region.
			if (oldClip.x < x || oldClip.y < y || oldClip.width < width || oldClip.height < height) {
				Rectangle newClip = new Rectangle();
				
				// dessin du bord haut du cadre
				newClip.setBounds(0, 0, width, labelPanel.getY());
				g.setClip(newClip.intersection(oldClip));
				cadre.paintBorder(c, g, clip.x, clip.y,  clip.width, clip.height);

				// dessin du bord bas du cadre
				newClip.setBounds(0, labelPanel.getY() + labelHeight, width, height);
				g.setClip(newClip.intersection(oldClip));
				cadre.paintBorder(c, g, clip.x, clip.y,  clip.width, clip.height);
				
				// dessin de la partie à gauche du libellé
				newClip.setBounds(0, labelPanel.getY(), labImgX - MARGE - 1, labelHeight);
				g.setClip(newClip.intersection(oldClip));
				cadre.paintBorder(c, g, clip.x, clip.y,  clip.width, clip.height);

				// dessin de la partie à droite du libellé
				newClip.setBounds(labImgX + labImgWidth + MARGE - 1, labelPanel.getY(), width, labelHeight);
				g.setClip(newClip.intersection(oldClip));
				cadre.paintBorder(c, g, clip.x, clip.y,  clip.width, clip.height);
			} else {
				// dessin du bord haut du cadre
				g.setClip(0, 0, width, labelPanel.getY());
				cadre.paintBorder(c, g, clip.x, clip.y,  clip.width, clip.height);

				// dessin du bord bas du cadre
				g.setClip(0, labelPanel.getY() + labelHeight, width, height);
				cadre.paintBorder(c, g, clip.x, clip.y,  clip.width, clip.height);
				
				// dessin de la partie à gauche du libellé
				g.setClip(0, labelPanel.getY(), labImgX - MARGE - 1, labelHeight);
				cadre.paintBorder(c, g, clip.x, clip.y,  clip.width, clip.height);

				// dessin de la partie à droite du libellé
				g.setClip(labImgX + labImgWidth + MARGE - 1, labelPanel.getY(), width, labelHeight);
				cadre.paintBorder(c, g, clip.x, clip.y,  clip.width, clip.height);
			}

			// on restaure l'ancien clip
			g.setClip(oldClip);
			
			break;
		}

		case 0: {
			// on ne tronque le rectangle que si le libellé a une hauteur
			int labelHeight = labelPanel.getHeight();
			clip = new Rectangle(x, y, width, height);
			// A label with zero height would not move the frame, so the rectangle is left whole in
			// that case.
			if (labelHeight > 0) {
				switch (champLibelle.getAlignementVerticalLibelle()) {
				case 0:
					// le libellé est supérieur au cadre, le libellé masque donc le haut du cadre.
					clip.x = x;
					clip.y = champLibelle.getCompConteneur().getY() - insets.top;
					clip.width = width;
					clip.height = height - champLibelle.getCompConteneur().getY() + insets.top;
					break;
				case 2:
					// libellé inférieur au cadre, le libellé est masqué par le bas.
					clip.x = x;
					clip.y = y;
					clip.width = width;
					clip.height = height - labelHeight - insets.bottom;
					break;
				}
			}
			cadre.paintBorder(c, g, clip.x, clip.y, clip.width, clip.height);
			break;
		}

		default:
			cadre.paintBorder(c, g, x, y, width, height);
		}
	}

	public Insets getBorderInsets(Component c) {
		return cadre.getBorderInsets(c);
	}

	public boolean isBorderOpaque() {
		return cadre.isBorderOpaque();
	}

	/**
	 * Fonction ,<br>
	 * défini la position du libellé sur le cadre de la zone, en tenant compte du
	 * l'alignement et de la taille actuelle du composant
	 */
	private int computeLabelX(Component c) {
		int xLibelle = champLibelle.getPanelLibelle().getX();
		if (champLibelle.getAlignementHorizontalLibelle() == 1) {
			// le libellé est centré
			xLibelle = (int) Math
					.ceil(champLibelle.getPanel().getWidth() - champLibelle.getPanelLibelle().getWidth()) / 2;
		} else if (champLibelle.getAlignementHorizontalLibelle() == 2) {
			// le libellé est à droite
			xLibelle = (int) Math.ceil(champLibelle.getPanel().getWidth()
					- champLibelle.getPanelLibelle().getWidth()) - 5 - getBorderInsets(c).right;
		}
		return xLibelle;
	}
}
