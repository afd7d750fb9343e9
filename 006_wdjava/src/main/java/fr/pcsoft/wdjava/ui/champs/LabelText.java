/*
 * Caption field built around a CaptionLabel in its panel; it owns the caption text and reports the
 * shortcut letter to the owning field. Setting the value strips the shortcut marker, shows the
 * rest, registers the letter with the owner and widens the field to fit.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class LabelText extends AbstractContainerField {
	JLabel label = new CaptionLabel(this);

	private WDChaine text = new WDChaine();

	private BaseChamp owner = null;

	/**
	 * Position of the shortcut letter in the displayed text, or -1 when the caption has none.
	 */
	int shortcutIndex = -1;

	public LabelText(BaseChamp ownerComponent) {
		super();
		label.setOpaque(false);
		label.setVerticalAlignment(SwingConstants.TOP);
		panel.add(label);
		owner = ownerComponent;
	}

	@Override
	public void release() {
		super.release();
		label = null;
		text = null;
		owner = null;
	}

	@Override
	public JComponent getCompPrincipal() {
		return label;
	}

	@Override
	public JComponent getCompConteneur() {
		return label;
	}

	@Override
	public void setValeur(String valeur) {
		text.setValeur(valeur);

		StringBuffer ss = new StringBuffer();
		// The returned index is read against the stripped text in ss, which is why charAt uses s
		// rather than valeur.
		shortcutIndex = StringUtils.extractShortcut(valeur, ss);
		String s = ss.toString();

		label.setText(s);
		if (shortcutIndex != -1) {
			owner.enregistrerLettreAppel(s.charAt(shortcutIndex));
		} else {
			owner.enregistrerLettreAppel(-1);
		}
		// When the owner disables call letters, its letter is overwritten right after
		// registration.
		if (owner.sansLettreAppel) {
			owner.setLettreAppel(65535);
		}
		fitToText();
	}

	public void fitToText() {
		// Width is the preferred width rounded up plus one pixel, e.g. 52.3 gives 54; the current
		// label height is kept.
		setTailleChamp((int) Math.ceil(label.getPreferredSize().getWidth()) + 1,
				label.getHeight(), false);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		setValeur(valeur.getString());
	}

	@Override
	public WDObjet getValeur() {
		return text;
	}

	@Override
	public String getNomType() {
		return "";
	}

	@Override
	public WDChaine getLibelle() {
		return text;
	}

	@Override
	public void setLibelle(String s) {
		setValeur(s);
	}

	@Override
	protected void appliquerCouleurFond(Color couleurFond) {
		panel.setOpaque(true);
		panel.setBackground(couleurFond);
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
		panel.setOpaque(false);
	}

	public JLabel getLabel() {
		return label;
	}
}
