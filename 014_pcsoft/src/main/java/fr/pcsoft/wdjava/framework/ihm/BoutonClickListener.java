/*
 * Handles a button click by first running the button's event code 18. If the button still holds
 * focus afterward and is not set to keep it, focus goes back to the previously focused field of
 * its window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;

class BoutonClickListener implements View.OnClickListener {
	final WDBouton bouton;

	BoutonClickListener(WDBouton bouton) {
		this.bouton = bouton;
	}

	@Override
    public void onClick(View v) {
        this.bouton.appelPCode(18);
        if (WDBouton.getVue(this.bouton).isFocused() && !this.bouton.bGarderFocus) {
            String champ = this.bouton.fenetre.getChampPrecedent();
            // A null or empty name means no previous field is known, so focus stays on the button.
            if (champ != null && !champ.equals("")) {
                WDObjet wdObjetCible = this.bouton.fenetre.getFils(champ);
                // Only a found object that reports isChamp is cast to ChampConteneur and given
                // focus.
                if (wdObjetCible != null && wdObjetCible.isChamp()) {
                    ((ChampConteneur) wdObjetCible).prendreFocus();
                }
            }
        }
    }
}
