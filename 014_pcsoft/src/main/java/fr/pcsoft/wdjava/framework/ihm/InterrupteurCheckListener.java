/*
 * Reacts to a user change of a switch's checked state. It runs code 17 on the switch, then on its
 * window when there is one, and marks the switch as modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.CompoundButton;

class InterrupteurCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WDInterrupteur interrupteur;

    InterrupteurCheckListener(WDInterrupteur interrupteur) {
        this.interrupteur = interrupteur;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes made by code set bChangementInterne and are skipped, so no event code runs and
        // the modified flag is not set.
        if (!this.interrupteur.bChangementInterne) {
            this.interrupteur.appelPCode(17);
            if (this.interrupteur.fenetre != null) {
                ((ElementIhm) this.interrupteur.fenetre).appelPCode(17);
            }
            this.interrupteur.setModifie(true);
        }
    }
}
