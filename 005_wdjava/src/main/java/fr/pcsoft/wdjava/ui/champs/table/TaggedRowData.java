/*
 * Row that adds an integer id and an optional tag value to RowData and reports hasTag as true.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class TaggedRowData extends RowData {
    private int id;
    private WDObjet tag;
    final TableModelAdapter adapter;

    public TaggedRowData(TableModelAdapter adapter, int size, int id) {
        super(adapter, size);
        // id starts at -1 and is then replaced by the given id.
        this.id = -1;
        this.tag = null;
        this.adapter = adapter;
        this.id = id;
    }

    public TaggedRowData(TableModelAdapter adapter, Object[] values, int id, WDObjet tag) {
        super(adapter, values);
        this.id = -1;
        this.tag = null;
        this.adapter = adapter;
        this.id = id;
        this.tag = tag;
    }

    @Override
    public void release() {
        super.release();
        this.tag = null;
    }

    public WDObjet getTag() {
        // With no tag set, a fresh empty WDChaine is returned on each call, never null.
        return tag != null ? this.tag : new WDChaine();
    }

    public void setTag(WDObjet tag) {
        // Stores a clone, so tag must be non-null and later changes to the caller's object are not
        // seen.
        this.tag = tag.getClone();
    }

    @Override
    public boolean hasTag() {
        return true;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
