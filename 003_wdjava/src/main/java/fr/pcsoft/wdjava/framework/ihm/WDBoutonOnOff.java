package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;

import java.awt.Insets;

import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Implémentation d'un bouton ON-OFF.
 * 
 */
public class WDBoutonOnOff extends WDBouton {

	/**
	 * Constructeur par défaut.
	 */
	/** le bouton ne demande pas le focus quand il est vrai */
	boolean focusDesactive = false;

	public WDBoutonOnOff() {
		// Création du bouton
		buttonComponent = new WDBoutonOnOffButton(this);

		// Listener
		buttonComponent.addActionListener(new BoutonOnOffClickListener(this));
		buttonComponent.addMouseListener(new BoutonOnOffMouseAdapter(this));

		buttonComponent.setHorizontalTextPosition(SwingConstants.CENTER);

		// Pour supprimer toutes marges
		buttonComponent.setMargin(new Insets(0, 0, 0, 0));

		// Rajout sur le container
		panneau.add(buttonComponent);
	}

	public void setEnfonce(boolean _bEtat) {
		((JToggleButton) buttonComponent).setSelected(_bEtat);
	}

	public WDBooleen getEnfonce() {
		WDBooleen o = new WDBooleen(((JToggleButton) buttonComponent)
				.isSelected());

		return o;
	}

}
