/*
 * Text pane for WDChampSaisieMultiLigne that reads and writes its owner's flags directly. It marks
 * its own setText as programmatic, flags the field during pastes and lets the field decide
 * vertical tracking. While the parent repaints it hands back a shared caret, and it draws a hint
 * over empty, unfocused text.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.style.StyleAttributes;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.text.Caret;

class MultiLineTextPane extends AlignedTextPane {

    final WDChampSaisieMultiLigne champSaisie;

    MultiLineTextPane(WDChampSaisieMultiLigne champ) {
        super();
        this.champSaisie = champ;
    }

    @Override
    public boolean isRequestFocusEnabled() {
        // Focus requests follow focusability, so a field that cannot take focus also refuses
        // requests such as those from a click.
        return isFocusable();
    }

    @Override
    public void setText(String textAInserer) {
        // The previous flag is saved and restored in finally, so nested calls and exceptions leave
        // it as it was instead of forcing false.
        boolean ancienModif = champSaisie.modifParProgrammation;
        champSaisie.modifParProgrammation = true;
        try {
            super.setText(textAInserer);
        } finally {
            champSaisie.modifParProgrammation = ancienModif;
        }
    }

    @Override
    public void paste() {
        // modifiee is true only while the paste runs and is then set to false, whatever it held
        // before.
        champSaisie.modifiee = true;
        super.paste();
        champSaisie.modifiee = false;
    }

    @Override
    public boolean getScrollableTracksViewportHeight() {
        // With vertical scrolling off, returning true makes the pane's height follow the viewport,
        // so the text never grows past the visible area.
        if (!champSaisie.isDefilementVerticalAutorise()) {
            return true;
        }
        return super.getScrollableTracksViewportHeight();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Caret getCaret() {
        // champSaisie is final but still null during the superclass constructor, so any call made
        // from there falls through to super.getCaret.
        if (champSaisie != null && champSaisie.isRepaintParentEnCours()) {
            return ChampSaisieTexte.caretParDefaut;
        }
        return super.getCaret();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The hint is drawn only when it is non-null and non-empty, the text is empty and the pane
        // does not own focus. Style values 6, 4 and 2 are passed as an int, a Font and a Color.
        if (champSaisie.indication!=null && !champSaisie.indication.equals("") && this.getText().equals("")
                && !isFocusOwner()) {
            StyleAttributes style = champSaisie.getStyleTexteIndication();
            GraphicsUtil.dessinerIndication(g, this, champSaisie.indication, ((Integer) style.getValue(6, false))
                    .intValue(), 0, (Font) style.getValue(4, false), (Color) style.getValue(
                    2, false), true);

        }
    }
}
