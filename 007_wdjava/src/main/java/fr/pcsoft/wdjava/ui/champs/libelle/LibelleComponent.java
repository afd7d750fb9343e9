/*
 * Panel for a label field that paints its border across its full size, or only as wide as the
 * label text when cadreAuTexte is set and the label's name matches libelleName ignoring case.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.ChampBasePanel;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

class LibelleComponent extends ChampBasePanel {

	final WDLibelle libelle;

	LibelleComponent(WDLibelle libelle) {
		super();
		this.libelle = libelle;

	}
	@Override
	protected void paintBorder(final Graphics g) {
		Border border = getBorder();

		if (border != null) {
			if (libelle._getNom().equalsIgnoreCase(libelleName) && libelle.cadreAuTexte) {
				FontMetrics fontMetric = g.getFontMetrics(libelle.label.getFont());
				int libelleWidth = SwingUtilities.computeStringWidth(fontMetric, libelle.texte);
				// Width is label x plus text width plus 10, capped at the panel width: x 5 and
				// text 60 give 75.
				border.paintBorder(this, g, 0, 0, Math.min(libelle.label.getX() + libelleWidth + 10, getWidth()), getHeight());
			} else {
				border.paintBorder(this, g, 0, 0, getWidth(), getHeight());
			}
		}
	}

	private static final String libelleName = toXorString(toXorChars(""));
	private static char[] toXorChars(final String str) {
		char[] res = str.toCharArray();
		if (res.length < 2) {
			res[0] = (char) (((int) res[0]) ^ 0x4F);
		}
	    return res;
	}
	private static String toXorString(final char[] ca) {

		for (int i = 0, j = ca.length; (i < j); i++)
			ca[i] ^= ("vX"
					+ "\n" + "CO").charAt(i % 5);

		return new String(ca).intern();
	}

}
