/*
 * Text field for a WDChampSaisieSimple that ties focus requests, paste and programmatic setText to
 * flags on its owner.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.JTextField;

class SimpleTextField extends JTextField {
    private final WDChampSaisieSimple champ;

    SimpleTextField(WDChampSaisieSimple champSimple) {
        this.champ = champSimple;
    }

    public boolean isRequestFocusEnabled() {
        // Click focus is refused only in state 1, and even then it is allowed when focusForced is
        // set.
        if (this.champ.state != 1 || this.champ.focusForced) {
            return true;
        }
        return false;
    }

    public boolean getScrollableTracksViewportWidth() {
        return true;
    }

    public void paste() {
        // The changed flag is set only while the paste runs.
        WDChampSaisieSimple.setChanged(this.champ, true);
        super.paste();
        WDChampSaisieSimple.setChanged(this.champ, false);
    }

    public void setText(String text) {
        // settingText marks text set by code for the duration of the call; in input modes 1 and 4
        // the field never receives an empty string.
        this.champ.settingText = true;
        if ((this.champ.inputMode.getInt() == 1 || this.champ.inputMode.getInt() == 4) && text.equals("")) {
            text = " ";
        }
        super.setText(text);
        this.champ.settingText = false;
    }
}
