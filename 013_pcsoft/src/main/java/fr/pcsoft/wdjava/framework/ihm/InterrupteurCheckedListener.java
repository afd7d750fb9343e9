/*
 * Listener for a switch field that reacts only to user changes: it calls appelPCode(17) on the
 * switch, then on its container if there is one, and marks the switch modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.CompoundButton;

class InterrupteurCheckedListener implements CompoundButton.OnCheckedChangeListener
{

	/**
	 * Constructeur.
	 *
	 */
	InterrupteurCheckedListener(WDInterrupteur interrupteur)
	{
		super();
		this.interrupteur = interrupteur;
	}

	/*
	 * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Changes made while modifProgrammatique is set run no code and leave the modified flag as
		// it was.
		if (!this.interrupteur.modifProgrammatique)
		{
			this.interrupteur.appelPCode(17);
			if (this.interrupteur.conteneur != null)
				((ComposantBase)this.interrupteur.conteneur).appelPCode(17);
			this.interrupteur.setModifie(true);
		}
	}

	private final WDInterrupteur interrupteur;
}
