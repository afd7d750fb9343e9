/*
 * TabHostView subclass that also keeps its own final reference to the WDOnglet passed at
 * construction.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;

@SuppressWarnings({"UnusedDeclaration"})
class TabHostViewImpl extends TabHostView {

    TabHostViewImpl(WDOnglet onglet, Context context) {
        super(onglet, context);
        this.onglet = onglet;
    }

    final WDOnglet onglet;
}
