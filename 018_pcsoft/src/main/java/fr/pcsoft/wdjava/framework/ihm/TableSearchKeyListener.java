/*
 * Handles keys typed in the table's search field: Escape and Enter hide the field and give focus
 * back to the table, deletions only record the length, and other characters run a search on the
 * search column. besoinInit holds the text length seen at the previous key.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/// when the user type in the search field
class TableSearchKeyListener extends KeyAdapter {
    TableSearchKeyListener(WDTable t) {
        objet=t;
    }

    @Override
    public void keyTyped(KeyEvent p_keyEvent) {
        // For an empty or one-character field, the recorded length is reset to the current one, so
        // the next character triggers a search.
        if (objet.zoneRecherche.getText().length()<=1){
            besoinInit = objet.zoneRecherche.getText().length();
        }
        // Process the action
        SwingUtilities.processKeyBindings(p_keyEvent);
        // Key bindings ran just above, so a typed character is already in the field's text when
        // lengths are read below; each case consumes the event so Swing does not apply the
        // bindings a second time.
        char ch = p_keyEvent.getKeyChar();
        switch (ch) {
            case KeyEvent.VK_ESCAPE: {
                objet.cacherZoneDeRecherche();
                p_keyEvent.consume();
                objet.tableSwing.requestFocusInWindow();
                return;
            }
            case KeyEvent.VK_BACK_SPACE:
            case KeyEvent.VK_DELETE: {
                // Effacer
                besoinInit = objet.zoneRecherche.getText().length();
                p_keyEvent.consume();
                return;
            }
            case KeyEvent.VK_ENTER:
                // Retour Chariot
                objet.cacherZoneDeRecherche();
                p_keyEvent.consume();
                objet.tableSwing.requestFocusInWindow();
                return;
            default:
                // Texte
                if (besoinInit <= objet.zoneRecherche.getText().length()) {
                    besoinInit = objet.zoneRecherche.getText().length();
                    objet.rechercheValeurAvecLoupe(objet.colonneLoupe);
                    if(WDFlags.flag) {
                        besoinInit = objet.zoneRecherche.getText().length();
                    }
                }else{
                    besoinInit = objet.zoneRecherche.getText().length();
                }
                p_keyEvent.consume();
                return;
        }
    }

    private final WDTable objet;
    int besoinInit=0;
}
