/*
 * Handles radio group selection changes, ignoring ones flagged as programmatic; for a user change
 * it runs event code 17 on the selector and on its parent, if any, and marks the selector
 * modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.RadioGroup;

class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    final WDSelecteur selecteur;

    RadioChangeListener(WDSelecteur owner) {
        this.selecteur = owner;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!this.selecteur.programmaticUpdate) {
            this.selecteur.appelPCode(17);
            if (this.selecteur.parent != null) {
                ((ElementIhm) this.selecteur.parent).appelPCode(17);
            }
            this.selecteur.setModifie(true);
        }
    }
}
