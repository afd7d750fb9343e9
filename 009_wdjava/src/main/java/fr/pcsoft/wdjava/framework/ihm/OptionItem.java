/*
 * An Option whose button is a ToggleButtonOption and which reports itself as a checkbox.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.JToggleButton;

public class OptionItem extends Option {

	protected JToggleButton creerOption() {
		return new ToggleButtonOption(this);
	}

	@Override
	public boolean isCaseACocher() {
		return true;
	}
}
