/*
 * A TableRow that also carries a WDObjet and an index. getObject returns a new empty WDChaine when
 * no object was set. isWithObject returns true, where the plain TableRow version returns false.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

public class ObjectTableRow extends TableRow
{

	private int index;
	private WDObjet object;
	private final RowTableModel model;

	public ObjectTableRow(RowTableModel model, int size, int idx)
	{
		super(model, size);
		this.model = model;
		index = -1;
		object = null;
		index = idx;
	}

	public ObjectTableRow(RowTableModel model, String values[], int idx, WDObjet object)
	{
		super(model, values);
		this.model = model;
		index = -1;
		this.object = null;
		index = idx;
		this.object = object;
	}

	public WDObjet getObject()
	{
		if(object != null)
			return object;
		else
			return new WDChaine();
	}

	public boolean isWithObject()
	{
		return true;
	}

	public void setIndex(int i)
	{
		index = i;
	}

	public int getIndex()
	{
		return index;
	}
}
