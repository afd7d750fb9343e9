/*
 * Record context whose memorized value is a constant given at construction and returned unchanged
 * by getValeurMemorisee, instead of a value read from the record.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import fr.pcsoft.wdjava.core.WDObjet;

public class FixedValueCell extends RecordContext
{
	private WDObjet fixedValue = null;

	public FixedValueCell(RuptureContainer aContainer, WDObjet[] aData, WDObjet aFixedValue)
	{
		super(aContainer,aData);
		
		fixedValue = aFixedValue;
	}

	@Override
	public WDObjet getValeurMemorisee()
	{
		return fixedValue;
	}
}
