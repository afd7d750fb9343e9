/*
 * Provides a status-bar panel with a progress bar followed by a text label, laid out left-aligned
 * with no vertical gap. `changerValeur` sets the bar's maximum and current value, then shows
 * either the given label or the completed percentage followed by a static suffix built when the
 * class loads.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class WDFenetre$WDJaugeBarreDeMessage extends JPanel {
	private JProgressBar jauge;

	private JLabel libelle;

	private final WDFenetre fenetre;

	static private final char[] suffixePourcentageCrypte = xorChars("");

	static private String suffixePourcentage = xorToString(suffixePourcentageCrypte);

	public WDFenetre$WDJaugeBarreDeMessage(WDFenetre fenetre) {
		super();

		this.fenetre = fenetre;

		final FlowLayout layout = new FlowLayout();
		layout.setVgap(0);
		layout.setAlignment(FlowLayout.LEFT);

		this.setLayout(layout);

		// The bar starts with range 0 to 0 and value 0 until `changerValeur` is called.
		this.jauge = new JProgressBar(0);
		this.jauge.setMaximum(0);
		this.jauge.setValue(0);

		this.libelle = new JLabel("");

		Font fontLibelle = FontUtils.getDefaultFont();

		this.libelle.setFont(fontLibelle);

		this.add(this.jauge);
		this.add(this.libelle);
	}

	/**
	 * Procédure de changement de la valeur maximale de la jauge Avec positionnement du libellé<br>
	 * Paramètre 1 : Libellé<br>
	 * Paramètre 2 : Nouvelle valeur max de la jauge<br>
	 * Paramètre 3 : Valeur courante de la jauge
	 */
	public void changerValeur(	String pLibelle,
															int pValeurMaxJauge,
															int pValeurCourante) {
		// The maximum is set before the value, so the value is checked against the new range.
		this.jauge.setMaximum(pValeurMaxJauge);
		this.jauge.setValue(pValeurCourante);

		// An empty label is replaced by the truncated percentage. With max 200 and value 50,
		// `getPercentComplete` is 0.25, giving "25" plus the suffix; 0.999 gives 99.
		if (pLibelle.compareTo("") == 0)
			pLibelle = (int) (this.jauge.getPercentComplete() * 100) + suffixePourcentage;
		this.libelle.setText(pLibelle);
	}

	public JProgressBar getJauge() {
		return this.jauge;
	}

	static private char[] xorChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length < 2) cs[0] ^= 0x2f;
		return cs;
	}

	static private String xorToString(char[] cs) {
		// Each character is XORed with one of five key values, picked by index modulo 5, and the
		// result is interned.
		for (int i = 0; i < cs.length; i++) {
			int cle;
			switch (i % 5) {
				case 0:
					cle = 115;
					break;
				case 1:
					cle = 93;
					break;
				case 2:
					cle = 32;
					break;
				case 3:
					cle = 54;
					break;
				default:
					cle = 47;
					break;
			}
			cs[i] = (char) (cs[i] ^ cle);
		}
		return new String(cs).intern();
	}

}
