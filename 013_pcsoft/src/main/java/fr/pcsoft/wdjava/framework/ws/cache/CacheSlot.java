/*
 * Holds at most one ComplexType: getComplexType always creates and stores a fresh one,
 * getOtherComplexType returns the stored one, and release frees it.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

public class CacheSlot
	implements Releasable, TypeMappings
{
	private ComplexType	value	= null;

	public CacheSlot()
	{
	}

	public void release()
	{
		if (null != value)
		{
			value.release();
			value = null;
		}
	}

	public ComplexType getComplexType()
	{
		value = new ComplexType();
		return value;
	}

	public ComplexType getOtherComplexType()
	{
		return value;
	}
}
