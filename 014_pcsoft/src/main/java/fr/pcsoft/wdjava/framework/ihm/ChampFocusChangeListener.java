/*
 * Focus listener for a group field made of option buttons. On gain it records the group as the
 * project's focused field and runs event codes 11 and 15, then notifies its options. On loss it
 * checks whether any option still holds focus before running loss codes 12 and 16 and notifying
 * loss. All events wait until the window has finished opening.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.widget.CompoundButton;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

class ChampFocusChangeListener implements View.OnFocusChangeListener {
    final ChampGroupe champ;

    ChampFocusChangeListener(ChampGroupe champ) {
        this.champ = champ;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int compteur = ElementIhm.compteur;
        if (hasFocus) {
            // Any state other than 0 ignores the focus gain completely, without even recording the
            // field as focused.
            if (this.champ._getEtat() != 0) {
                return;
            }
            WDProjet.getInstance().setChampFocus(this.champ);
            // If the group already counted as focused, for example when focus moves between its
            // own options, the gain codes are not run again.
            if (this.champ.hasFocus() || this.champ.fenetre == null || !this.champ.fenetre.getFinOuverture()) {
                return;
            }
            this.champ.appelPCode(11);
            this.champ.appelPCode(15);
            this.champ.notifPriseFocusOption();
            if (compteur == 0) {
                return;
            }
        }
        // Loss check: if any option's button is the focused view, focus only moved inside the
        // group.
        boolean bContientFocus = false;
        int i = 0;
        while (i < this.champ.nbOptions) {
            CompoundButton composant = this.champ.options[i].getComposant();
            if (composant == composant.findFocus()) {
                bContientFocus = true;
                if (compteur == 0) {
                    break;
                }
            }
            i++;
            // With ElementIhm.compteur non-zero, the loop stops after the first option.
            if (compteur != 0) {
                break;
            }
        }
        // Loss codes run only when no option kept focus and the window has finished opening.
        if (!bContientFocus && this.champ.fenetre != null && this.champ.fenetre.getFinOuverture()) {
            this.champ.appelPCode(12);
            this.champ.appelPCode(16);
            this.champ.notifPerteFocus();
        }
    }
}
