package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;
import fr.pcsoft.wdjava.framework.ihm.support.ImageScaler;
import fr.pcsoft.wdjava.framework.ihm.text.AlignedTextPane;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.text.Caret;

class MultiLineEditorField extends AlignedTextPane {
	final WDChampSaisieMultiLigne ligne;
	MultiLineEditorField(WDChampSaisieMultiLigne ligne) {
		this.ligne = ligne;
	}
	// --> Amélioration multi ligne
	@Override
	public boolean isRequestFocusEnabled() {
		return isFocusable();
	}
	// --> Affichage de texte indicatif sur un champ saisie multi ligne
	@Override
	public void setText(String _s) {
		boolean ancienneValeur = ligne.affectationEnCours;
		ligne.affectationEnCours = true;
		try {
			super.setText(_s);
		} finally {
			ligne.affectationEnCours = ancienneValeur;
		}
	}
	@Override
	public void paste() {
		ligne.collageEnCours = true;
		super.paste();
		ligne.collageEnCours = false;
	}

	// --> Gestion du redimensionnment pour la bonne réservation de zone
	@Override
	public boolean getScrollableTracksViewportHeight() {
		if (!ligne.isDefilementVerticalAutorise()) {
			return true;
		}
		return super.getScrollableTracksViewportHeight();

	}

	// --> Surcharge du getCaret pour positionner la vraie valeur du caret pendant le processus de peinture
	@Override
	public Caret getCaret() {
		if (ligne!=null && ligne.isRepaintParentEnCours()) {
			return WDChampSaisie.caretPendantRepeint;
		} else {
			return super.getCaret();
		}
	}

	// --> Gestion du texte de présentation
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (ligne.texteIndication!=null && !ligne.texteIndication.equals("") && getText().equals("") && !isFocusOwner()) {// on affiche le texte d'indication à la place
			Attributes at = ligne.getStyleTexteIndication();
			ImageScaler.dessinerTexte(g, this, ligne.texteIndication, ((Integer)at.getValue(6,false)).intValue(), JLabel.CENTER, (Font)at.getValue(4, false), (Color)at.getValue(2,false), true);
		}
	}

}
