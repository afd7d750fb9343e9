/*
 * On each action event, tells the owning ListeAuto's liste to update its display through
 * majAffichage.
 */
package fr.pcsoft.wdjava.ui.selection.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener
		implements
			ActionListener
{
	final ListeAuto owner;

	RefreshListener(ListeAuto owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.liste.majAffichage();
	}
}
