package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Classe permettant d'incrémenter d'un jour la valeur de date du champ de saisie.
 */
class IncrementDateAction extends AbstractAction {

    /**
     * Champ de saisie associé.
     */
    final ChampSaisieBase owner;

    IncrementDateAction(ChampSaisieBase champ) {
        owner = champ;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		WDObjet titi=owner.getValeur();
		if (!titi.isDate()) {
			titi=new WDDate(titi);
		}
		titi.opIncProp(EWDPropriete.PROP_JOUR,new WDEntier(1));		
		owner.affecterTexte(titi.getString());
	}

	@Override
	public boolean isEnabled() {
		return owner.typeSaisie.getInt()==2;
	}
}
