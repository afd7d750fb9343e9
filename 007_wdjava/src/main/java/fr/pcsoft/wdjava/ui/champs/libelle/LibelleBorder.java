/*
 * Paints a CadreBorder around a label field, using the label's typeCadre and positionLibelle to
 * choose how. In one mode the frame is cut open where the label text sits. In the other the frame
 * is shifted off the label's line. Insets and opacity come straight from the wrapped cadre.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.border.Border;

import fr.pcsoft.wdjava.ui.cadre.CadreBorder;

class LibelleBorder implements Border {

	/**
	 * Horizontal spacing kept between the frame and the label text when the frame is cut around
	 * it.
	 */
	private static final int GAP = 2;
	final CadreBorder cadre;
	final WDLibelle libelle;

	LibelleBorder(final WDLibelle libelle, final CadreBorder cadre) {
		this.libelle = libelle;
		this.cadre = cadre;
	}

	@Override
	public void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width,
			final int height) {

		Insets insets = getBorderInsets(c);
		final int top = insets.top;
		// Gap mode: the frame line is moved to the label's vertical middle and painted in four
		// clipped passes around the label.
		if (libelle.typeCadre == 2) {
			if (!libelle.label.isVisible()) {
				cadre.paintBorder(c, g, x, y, width, height);
				return;
			}
			int DsFlibelle = (int) Math.ceil(libelle.label.getPreferredSize().getHeight());
			int longueurBorder = (int) Math.ceil(libelle.label.getPreferredSize().getWidth());
			int xx = getLabelX(c);
			// Example: label height 15 and top inset 2 give incH = 7 - 1 = 6, so position 0 moves
			// the frame down 6 pixels and shrinks it by 6, while position 2 shrinks it by 5 from
			// the bottom.
			int incH = (int) Math.floor(DsFlibelle / 2);
			incH = incH - (int) Math.floor(top / 2);
			Rectangle rect = new Rectangle(x, y, width, height);
			switch (libelle.positionLibelle) {
				case 2 :
					--incH;
					rect.x = x;
					rect.y = y;
					rect.width = width;
					rect.height = height - incH;
					break;
				default :
					break;
				case 0 :
					rect.x = x;
					rect.y = y + incH;
					rect.width = width;
					rect.height = height - incH;
					break;
			}
			Rectangle graphicsClip = g.getClipBounds();
			// The four bands are above, below, left and right of the label box, so the frame is
			// not drawn under the text. When the current clip covers the whole border the bands
			// are set directly; otherwise each band is intersected with the current clip so
			// painting stays inside the repaint area.
			if (graphicsClip.x >= x && graphicsClip.y >= y && graphicsClip.width >= width && graphicsClip.height >= height) {

				g.setClip(0, 0, width, libelle.label.getY());
				cadre.paintBorder(c, g, rect.x, rect.y, rect.width, rect.height);

				g.setClip(0, libelle.label.getY() + DsFlibelle, width, height);
				cadre.paintBorder(c, g, rect.x, rect.y, rect.width, rect.height);

				g.setClip(0, libelle.label.getY(), xx - GAP + 1, DsFlibelle);
				cadre.paintBorder(c, g, rect.x, rect.y, rect.width, rect.height);

				g.setClip(xx + longueurBorder + GAP, libelle.label.getY(), width, DsFlibelle);
				cadre.paintBorder(c, g, rect.x, rect.y, rect.width, rect.height);
			} else {
				Rectangle tmpRect = new Rectangle();
				tmpRect.setBounds(0, 0, width, libelle.label.getY());
				g.setClip(tmpRect.intersection(graphicsClip));
				cadre.paintBorder(c, g, rect.x, rect.y, rect.width, rect.height);

				tmpRect.setBounds(0, libelle.label.getY() + DsFlibelle, width, height);
				g.setClip(tmpRect.intersection(graphicsClip));
				cadre.paintBorder(c, g, rect.x, rect.y, rect.width, rect.height);

				tmpRect.setBounds(0, libelle.label.getY(), xx - GAP + 1, DsFlibelle);
				g.setClip(tmpRect.intersection(graphicsClip));
				cadre.paintBorder(c, g, rect.x, rect.y, rect.width, rect.height);

				tmpRect.setBounds(xx + longueurBorder + GAP, libelle.label.getY(), width, DsFlibelle);
				g.setClip(tmpRect.intersection(graphicsClip));
				cadre.paintBorder(c, g, rect.x, rect.y, rect.width, rect.height);
			}
			// Restores the caller's clip, which the four passes replaced.
			g.setClip(graphicsClip);
		} else if (libelle.typeCadre == 0) {
			if (!libelle.label.isVisible()) {
				cadre.paintBorder(c, g, x, y, width, height);
				return;
			}
			int DsFlibelle = (int) libelle.label.getPreferredSize().getHeight();
			Rectangle rect = new Rectangle(x, y, width, height);
			switch (libelle.positionLibelle) {
				case 2 :
					rect.x = x;
					rect.y = y;
					rect.width = width;
					rect.height = height - DsFlibelle;
					break;
				default :
					break;
				case 0 :
					rect.x = x;
					rect.y = y + DsFlibelle;
					rect.width = width;
					rect.height = height - DsFlibelle;
					break;
			}
			cadre.paintBorder(c, g, rect.x, rect.y, rect.width, rect.height);
		} else {
			cadre.paintBorder(c, g, x, y, width, height);
		}
	}

	@Override
	public Insets getBorderInsets(final Component c) {
		return cadre.getBorderInsets(c);
	}

	@Override
	public boolean isBorderOpaque() {
		return cadre.isBorderOpaque();
	}
	/**
	 * Left edge of the label text. Alignment 1 centres it: width 100 and preferred width 40 give
	 * 30. Alignment 2 right-aligns it, giving 100 - 40 - 5 - right inset. Any other value keeps
	 * the label's own x.
	 */
	private int getLabelX(final Component c) {
		int xx = libelle.label.getX();
		if (libelle.alignementLibelle == 1) {
			xx = (int) Math.ceil(libelle.label.getWidth() - (libelle.label.getPreferredSize()).getWidth()) / 2;
		} else if (libelle.alignementLibelle == 2) {
			xx = (int) Math.ceil(libelle.label.getWidth() - (libelle.label.getPreferredSize()).getWidth()) - 5
					- getBorderInsets(c).right;
		}
		return xx;
	}

}
