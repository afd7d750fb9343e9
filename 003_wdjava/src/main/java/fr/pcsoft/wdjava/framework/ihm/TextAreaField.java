package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.texte.TextAreaBase;

/**
 * TextArea spécifique ajustée à WinDev
 */
class TextAreaField extends TextAreaBase {

    /**
     * Champ maitre proprietaire de la TextAreaBase
     */
    private final WDChampSaisieMultiLigne champ;

    TextAreaField(WDChampSaisieMultiLigne champ) {
        this.champ = champ;
    }

    public boolean isRequestFocusEnabled() {
        return (champ.curseur != 1) || champ.selectionEnAffichage;
    }

    /**
     * {@inheritDoc}
     */
    public void setText(String t) {
        champ.modifParProgrammation = true;
        super.setText(t);
        champ.modifParProgrammation = false;
    }

    /**
     * {@inheritDoc}
     */
    public void paste() {
        WDChampSaisieMultiLigne.setIgnoreChangeFlag(champ, true);
        super.paste();
        WDChampSaisieMultiLigne.setIgnoreChangeFlag(champ, false);
    }

    /**
     * Renvoie si la hauteur du composant est contraint par le JScrollPane.
     * @return true si la hauteur du composant est contraint par le JScrollPane. false sinon.
     */
    public boolean getScrollableTracksViewportHeight() {
        // si le défilement vertical n'est pas actif
        if (!champ.defilementVertical()) {
            // on renvoie true
            return true;
        }
        // on appel la fonction de base
        return super.getScrollableTracksViewportHeight();
    }
}
