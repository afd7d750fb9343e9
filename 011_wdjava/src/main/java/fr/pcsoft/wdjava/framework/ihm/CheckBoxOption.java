/*
 * Check-box form of the toggle option: wraps a ChampCheckBox, adds the group focus-moving key
 * listener and places it transparent in the container panel.
 */
package fr.pcsoft.wdjava.framework.ihm;

public class CheckBoxOption extends ToggleOptionControl {
	public CheckBoxOption() {
		this.toggleButton = new ChampCheckBox(this);
		this.toggleButton.addKeyListener(new CheckBoxKeyListener(this));
		this.toggleButton.setOpaque(false);
		panneauConteneur.add(this.toggleButton);
	}

	public boolean isCaseACocher() {
		return true;
	}
}
