package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.mask.DateTimeMaskField;
import fr.pcsoft.wdjava.framework.ihm.mask.DecimalFilter;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Champ de saisie : regroupe les classes communes aux champs de saisie simples et multilignes.
 */
public class WDChampSaisie {
/**
 *	Classe définissant l'écouteur sur le gain du focus du champ de saisie.
 */
public static class EcouteurFocusChampSaisie extends FocusAdapter {
	/**
	 * Instance de champ auquel cette instance est lié.
	 */
	private final AbstractTextInput m_champ;

	/**
	 * Constructeur.
	 * 
	 * @param _champ
	 *            instance du champ auquel doit être lié cet écouteur.
	 */
	protected EcouteurFocusChampSaisie(AbstractTextInput _champ) {
		m_champ = _champ;
	}

	/**
	 * Traitement lors de la prise de focus.
	 * 
	 * @param fe
	 *            événement de focus reçu.
	 */
	public void focusGained(FocusEvent fe) {
		// Types 1 and 4 carry a DecimalFilter strategy, 2 and 3 a DateTimeMaskField; any other
		// strategy behind these types makes the cast throw ClassCastException.
		switch (m_champ.typeSaisie.getInt()) {
			case 1 :
			case 4 : {
				String numero = ((DecimalFilter) m_champ.saisieStrategie)
						.parseAndFormat(m_champ.textComponent.getText());

				// formatMemorise is true only around this setText, so anything reading it sees the
				// flag raised just for this rewrite by the listener.
				m_champ.formatMemorise = true;
				m_champ.textComponent.setText(numero);
				m_champ.formatMemorise = false;

				break;
			}

			case 2 :
			case 3 : {
				String mask = ((DateTimeMaskField) m_champ.saisieStrategie)
						.getText();
				m_champ.formatMemorise = true;
				m_champ.textComponent.setText(mask);
				m_champ.formatMemorise = false;
			}

			default : {
				// rien
			}
		};// switch

		if (m_champ.effacementAutomatique) {
			// With automatic clearing, the whole text is selected on entry so the first keystroke
			// replaces it, except in etat 1.
			if (m_champ.etat != 1) {
				m_champ.scrollPane.getVerticalScrollBar()
						.getValue();
				m_champ.scrollPane
						.getHorizontalScrollBar().getValue();
				m_champ.textComponent.selectAll();
			}
		}
	}

	/**
	 * Traitement lors de la perte du focus.
	 * 
	 * @param fe
	 *            : évènement de focus reçu.
	 */
	public void focusLost(FocusEvent fe) {
		// on le formate.
		switch (m_champ.typeSaisie.getInt()) {
			// On leaving, numbers take their display pattern and masked dates their display form,
			// undoing the editable form set in focusGained.
			case 1 :
			case 4 : {
				String numero = ((DecimalFilter) m_champ.saisieStrategie)
						.formatWithPattern(m_champ.textComponent.getText());
				m_champ.formatMemorise = true;
				m_champ.textComponent.setText(numero);
				m_champ.formatMemorise = false;
			}

				break;
			case 2 :
			case 3 : {
				String _str = ((DateTimeMaskField) m_champ.saisieStrategie)
						.formatDisplay();
				m_champ.formatMemorise = true;
				m_champ.textComponent.setText(_str);
				m_champ.formatMemorise = false;
			}

			default : {
				// rien
			}
		};// switch

		if (m_champ.saisieObligatoire) {
			if (m_champ.textComponent.getText().compareTo("") == 0) {

			}
		}
	}
}
}
