/*
 * Swing action that ignores its event details and forwards each trigger to the owning input
 * field's annulerAction.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ChampAnnulerAction extends AbstractAction
{
	final ChampSaisie champSaisie;

	ChampAnnulerAction(ChampSaisie champSaisie,String name)
	{
		// The name becomes the action's NAME property, shown as its label.
		super(name);
		this.champSaisie=champSaisie;
	}
	public void actionPerformed(ActionEvent e)
	{
		champSaisie.annulerAction();
	}
}
