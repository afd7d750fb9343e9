/*
 * Focus listener for a single field. It records the field as the project's focused field, then
 * runs event codes 11 and 15 on gain and 12 and 16 on loss. These codes run only once the window
 * has finished opening.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

class ChampFocusListener implements View.OnFocusChangeListener {
    final ChampConteneur champ;

    ChampFocusListener(ChampConteneur champ) {
        this.champ = champ;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // A field whose nEtat is not 0 ignores the gain and is not recorded as focused.
            if (this.champ.nEtat != 0) {
				return;
			}
            WDProjet.getInstance().setChampFocus(this.champ);
            if (this.champ.fenetre == null || !this.champ.fenetre.getFinOuverture()) {
                return;
            }
            this.champ.appelPCode(11);
            this.champ.appelPCode(15);
            // When ElementIhm.compteur is non-zero, the gain path continues and runs the loss
            // codes as well.
            if (ElementIhm.compteur == 0){
                return;
            }
        }
        if (this.champ.fenetre != null && this.champ.fenetre.getFinOuverture()) {
            this.champ.appelPCode(12);
            this.champ.appelPCode(16);
        }
    }
}
