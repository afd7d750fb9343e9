/*
 * Moves focus backwards from a field inside a container column. It walks the container's fields in
 * iteration order, keeping the last navigable one met before the given field, and focuses it; if
 * there is none, the table edits its previous cell.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
class PreviousFieldAction extends AbstractAction
{
	final BaseControl	champ;
	final WDColonneConteneur	conteneur;

	PreviousFieldAction(final WDColonneConteneur conteneur, final BaseControl champ)
	{
		this.conteneur = conteneur;
		this.champ = champ;
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e)
	{
		BaseControl champPrec = null;
		for (BaseControl champAParcourir : (Collection<BaseControl>) conteneur.champs.values())
		{
			if (champAParcourir == champ)
			{
				if (champPrec != null)
				{
					champPrec.prendreFocus();
					return;
				}
				// The field is reached with no navigable field before it, so the loop stops and
				// the table takes over.
				break;
			}
			else
			{
				if (champAParcourir.estNavigable(true))
				{
					champPrec = champAParcourir;
				}
			}
		}

		// Aucun champ précédent navigable : édition de la cellule précédente
		boolean focusable;
		focusable = conteneur.conteneurTable.getTable().isFocusable();
		// The table is unfocusable while the previous cell is edited. Its saved focusability is
		// restored later through invokeLater, even if editing throws.
		try
		{
			conteneur.conteneurTable.getTable().setFocusable(false);
			conteneur.conteneurTable.editerCellulePrecedente(null);
		}
		finally
		{
			SwingUtilities.invokeLater(new RestoreFocusableRunnable(this, focusable));
		}
	}
}
