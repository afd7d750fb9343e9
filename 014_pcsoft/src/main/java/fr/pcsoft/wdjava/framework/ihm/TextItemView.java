/*
 * Contract for list row views: expose the row's TextView, and bind its value, check state, text
 * and background colors, font and row height in one call.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.font.DefaultFont;

interface TextItemView {
    TextView getTextView();

    void bindItem(String value, boolean checked, int couleurTexte, int couleurFond, DefaultFont defaultFont, int hauteurItem);
}
