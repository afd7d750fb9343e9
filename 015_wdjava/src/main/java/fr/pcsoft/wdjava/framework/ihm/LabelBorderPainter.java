/*
 * Panel that paints a label's border. For one label name it narrows the border to the text's
 * width, provided the border is a ComponentLabelBorder set to fit the label. The name is stored
 * XOR-encoded and decoded once when the class loads.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.border.ComponentLabelBorder;

import java.awt.Graphics;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

class LabelBorderPainter extends SuperChampPanel {
	final WDLibelle libelle;
	private static final String NOM_LIBELLE_CIBLE = xorDecode(toCharArrayXor(""));
	LabelBorderPainter(WDLibelle libelle) {
		this.libelle = libelle;
	}
	@Override
	protected void paintBorder(Graphics g) {
		Border b=getBorder();
		if (b!=null){
			if (libelle._getNom().equalsIgnoreCase(NOM_LIBELLE_CIBLE) && (b instanceof ComponentLabelBorder) && ((ComponentLabelBorder)b).isAjusteAuLibelle()){
				int width =  SwingUtilities.computeStringWidth(g.getFontMetrics(libelle.zoneTexte.getFont()), libelle.texte);
				// The width is the text's x offset plus its measured width plus 10 pixels, capped
				// at the panel width: text at x=4 measuring 50 gives 64.
				b.paintBorder (this, g, 0, 0, Math.min (libelle.zoneTexte.getX()+width+10, getWidth()), getHeight());
			} else {
				b.paintBorder (this, g, 0, 0, getWidth(), getHeight());
			}
		}
	}
	private static char[] toCharArrayXor(String _s) {
		char cs[] = _s.toCharArray();
		if (cs.length<2){
			cs[0]^=0x17;
		}
		return cs;
	}
	private static String xorDecode(char cs[]) {
		String s=null;
		// Clé de déchiffrement cyclique sur 5 caractères
		for (int i=0;i<cs.length;i++){
			cs[i]^=("fG\u0011%\u0017".charAt(i%5));
		}
		s = new String (cs).intern();
		return s;
	}
	
}
