/*
 * Boolean whose getters and comparisons read the flag of the current WDAppelContexte on each call,
 * so the result follows whichever call context is active when it is read.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import java.math.BigDecimal;

/**
 * 
 * Booléen dont la valeur est lue dans le contexte d'appel courant
 */
final class ContextBooleen extends WDBooleen
{
	ContextBooleen(boolean p_bValue)
	{
		super(p_bValue);
	}

	private boolean isContextFlag()
	{
		return WDAppelContexte.getContexte().getFlag(true);
	}

	@Override
	public WDObjet getValeur()
	{
		// Builds a fresh WDBooleen from the context flag; each conversion below delegates to it.
		return new WDBooleen(isContextFlag());
	}
	
	@Override
	public String getString()
	{
		return getValeur().getString();
	}
	
	@Override
	public int getInt()
	{
		return getValeur().getInt();
	}

	@Override
	public double getDouble()
	{
		return getValeur().getDouble();
	}

	@Override
	public long getLong()
	{
		return getValeur().getLong();
	}

	@Override
	public BigDecimal getBigDecimal()
	{
		return getValeur().getBigDecimal();
	}

	@Override
	public boolean getBoolean()
	{
		return getValeur().getBoolean();
	}

	@Override
	public boolean opEgal(boolean p_bValue, int p_nOption)
	{
		// Only option 0 compares against the context flag; any other option falls back to the
		// inherited comparison.
		if (p_nOption == 0)
		{
			return isContextFlag() == p_bValue;
		}
		return super.opEgal(p_bValue, p_nOption);
	}

	@Override
	public boolean opDiff(boolean p_bValue)
	{
		// Unlike opEgal, this ignores options and always compares against the context flag.
		return isContextFlag() != p_bValue;
	}
}
