package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Listener de focus associé au groupe d'options
 */
class GroupeFocusAdapter extends FocusAdapter {
	/**
	 * Groupe d'options associé au listener
	 */
	final ChampMultiOption groupe;

	/**
	 * Constructeur
	 * 
	 * @param champmultioption le groupe d'options associé au listener
	 */
	GroupeFocusAdapter(ChampMultiOption champmultioption) {
		groupe = champmultioption;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void focusGained(FocusEvent focusevent) {
		// Focus goes to the first enabled and visible option that is selected or is a checkbox;
		// when none qualifies it moves on from the group.
		for (int i = 0; i < groupe.nbOptions; i++) {
			if(groupe.options[i].isSelectionnee() || groupe.options[i].isCaseACocher())
			{
				if(groupe.options[i].getCompOption().isEnabled() && groupe.options[i].getCompOption().isShowing())
				{
					groupe.options[i].getCompOption().requestFocus();
					return;
				}
			}
		}
		groupe.getCompPrincipal().transferFocus();
	}

}
