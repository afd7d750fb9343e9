package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.focus.FocusNavigator;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * {@link FocusAdapter} utilisé pour faire la liaison entre le composant Swing et les événements du champ
 */
class ChampFocusAdapter extends FocusAdapter {
	/**
	 * Instance du champ à option associée
	 */
	final ChampOptionBase option;

	/**
	 * Constructeur
	 * 
	 * @param vue
	 *            une vue du champ à option
	 */
	ChampFocusAdapter(ChampOptionBase vue) {
		option = vue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void focusGained(FocusEvent focusevent) {
		// Gain handling is skipped while the group state is nonzero or focus is being ignored.
		if(option.ignorerFocus)
			return;
		if(option.groupe._getEtat() != 0)
			return;
		// Mise à jour du propriétaire du focus.
		FocusNavigator.getInstance().setOwner(option.groupe);

		// Focus-gain code 11, and code 15 after a non-temporary loss, run only when the group did
		// not already have focus and the window has finished opening.
		if(!option.groupe.hasFocus())
		{
			if(option.fenetre != null && option.fenetre.getFinOuverture())
			{
				// Notification de prise de focus.
				option.groupe.notifPriseFocusOption();
				option.groupe
						.appelPCode(11);
				if(!option.groupe.isPerteFocusTemporaire())
				{
					option.groupe.appelPCode(15);
				}
			}
		}
		option.compLibelle.repaint();
		if(option.groupe.isModeVista())
		{
			option.majEtatInterneChamp(option.etatOption);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void focusLost(FocusEvent focusevent) {
		if(option.ignorerFocus)
			return;

		boolean clicsib = false;
		// Options are indexed from 1, hence i + 1. Moving focus between options of the same group
		// is not a loss for the group.
		for (int i = 0; i < option.groupe._getOccurrence(); i++)
		{
			ChampOptionBase opt = (ChampOptionBase) option.groupe
					.get(i + 1);
			if(opt.getCompOption() == focusevent.getOppositeComponent())
			{
				clicsib = true;
				break;
			}
		}
		if(!clicsib)
		{
			if(option.fenetre != null && option.fenetre.getFinOuverture())
			{
				option.groupe
						.appelPCode(12);
				// Whether the loss is temporary is recorded so the next gain can skip code 15,
				// mirroring how code 16 is skipped here.
				option.groupe.setPerteFocusTemporaire(focusevent
						.isTemporary());
				if(!option.groupe.isPerteFocusTemporaire())
				{
					option.groupe.appelPCode(16);
				}
				option.groupe.notifPerteFocus();
			}
		}
		option.compLibelle.repaint();
		if(option.groupe.isModeVista())
		{
			option.majEtatInterneChamp(option.etatOption);
		}
	}
}
