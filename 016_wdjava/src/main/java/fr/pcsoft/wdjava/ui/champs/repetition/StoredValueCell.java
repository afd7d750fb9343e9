/*
 * Record context that keeps a position and a memorized value as a string, taken from the copied
 * item's stored value when it is created. When no string is held, getValeurMemorisee asks the
 * owner for the item value instead.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectAllocator;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.sql.HFItem;
import fr.pcsoft.wdjava.ui.champs.MemorizedValueHolder;
import fr.pcsoft.wdjava.ui.data.source.DataSourceItem;

public class StoredValueCell extends RecordContext implements MemorizedValueHolder
{
	/**
	 * Stays -1 until setPosition is called.
	 */
	private int 	position = -1;
	private String memorizedValue = null;

	public StoredValueCell(RuptureContainer aContainer, WDObjet[] aData, DataSourceItem aCopiedCell)
	{
		super(aContainer,aData);
		
		HFItem initialValue = aCopiedCell.getStoredValue();
		if (initialValue != null)
			memorizedValue = ((WDObjet)initialValue).getString();
	}

	@Override
	public void setPosition(int aPosition)
	{
		position = aPosition;
	}

	@Override
	public int getPosition()
	{
		return position;
	}

	@Override
	public void setValeurMemorisee(String aValue)
	{
		memorizedValue = aValue;
	}

	@Override
	public WDObjet getValeurMemorisee()
	{
		// A null string falls back to the owner's item value, wrapped in a new string object.
		// Otherwise the held string is allocated as a string object.
		if (memorizedValue==null)
			return new WDChaine(owner.getValeurItem(this));
		
		return ObjectAllocator.allocateString(memorizedValue);
	}

}
