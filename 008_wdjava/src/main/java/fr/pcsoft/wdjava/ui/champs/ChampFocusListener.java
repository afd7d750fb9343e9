/*
 * Forwards Swing focus events of one ChampBase to its code hooks through appelPCode, but only
 * after its window reports getFinOuverture. A gain also requires etat 0 and first registers the
 * field with the GestionnaireFocus singleton.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Classe qui sait réagir au focus gagné ou perdu sur un champ
 */
class ChampFocusListener implements FocusListener {
    final ChampBase champ;

    ChampFocusListener(ChampBase source) {
        champ = source;
    }

    @Override
    public void focusGained(FocusEvent fe) {
        if (champ.etat == 0) {
            fr.pcsoft.wdjava.ui.focus.GestionnaireFocus.getInstance().setChampFocus(champ);
            if (champ.fenetre != null && champ.fenetre.getFinOuverture()) {
                champ.appelPCode(11);
                if (!champ.focusPerduTemporaire) {
                    champ.appelPCode(15);
                }
            }
        }
    }

    @Override
    public void focusLost(FocusEvent fe) {
        if (champ.fenetre != null && champ.fenetre.getFinOuverture()) {
            champ.appelPCode(12);
            // The temporary flag is kept on the field so the next focusGained skips hook 15 after
            // a temporary loss, just as hook 16 is skipped here.
            champ.focusPerduTemporaire = fe.isTemporary();
            if (!champ.focusPerduTemporaire) {
                champ.appelPCode(16);
            }
        }
    }
}
