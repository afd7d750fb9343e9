/*
 * Swing action that moves the field's value forward one day: it reads the value, wraps a non-date
 * value in a WDDate, adds one to the day and writes the result back as text.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class  NextDayAction extends AbstractAction {
    final ChampSaisie owner;
    NextDayAction(ChampSaisie champ) {
        this.owner = champ;
    }
    public void actionPerformed(ActionEvent actionEvent) {
        WDObjet val = owner.getValeur();
        if (!val.isDate()) {
            val = new WDDate(val);
        }
        val.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(1));
        owner.setValueText(val.getString());
    }
    /**
     * Enabled only for input type code 2.
     */
    public boolean isEnabled() {
        return owner.inputType.getInt() == 2;
    }
}
