/*
 * List view for a list field whose arrow-key scrolling is never capped, because getMaxScrollAmount
 * reports Integer.MAX_VALUE.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.widget.ListView;

class UnlimitedScrollListView extends ListView {
    final WDListe liste;

    UnlimitedScrollListView(WDListe owner, Context context) {
        super(context);
        this.liste = owner;
    }

    public int getMaxScrollAmount() {
        return Integer.MAX_VALUE;
    }
}
