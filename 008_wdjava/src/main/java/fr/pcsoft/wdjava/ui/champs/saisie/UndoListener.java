package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * <p>Ecouteur d'évènement utilisé afin d'associer les undo / redo à un champ de saisie.</p>
 *
 */
class UndoListener implements UndoableEditListener
{
	/**
	 * Le champ de saisie concerné.
	 */
	final ChampSaisieBase	owner;

	/**
	 * Constructeur de la classe.
	 * @param owner Le champ de saisie concerné
	 */
	UndoListener(ChampSaisieBase owner)
	{
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.event.UndoableEditListener#undoableEditHappened(javax.swing.event.UndoableEditEvent)
	 */
	@Override
	public void undoableEditHappened(UndoableEditEvent e)
	{
		owner.undoManager.addEdit(e.getEdit());
		owner.modifie = true;
	}
}
