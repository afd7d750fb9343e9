/*
 * Maps each SoapStyle ordinal to a small index: REQUEST_RESPONSE gives 1, SOLICIT_RESPONSE gives
 * 2, and every other style stays 0.
 */
package fr.pcsoft.wdjava.framework.ws.wsdl;

class StyleIndexMap
{
	static final int[]		indexMap	= new int[SoapStyle.values().length];
	static
	{
		// If a constant is absent at run time, the NoSuchFieldError is swallowed and its slot
		// stays 0.
		try
		{
			indexMap[SoapStyle.REQUEST_RESPONSE.ordinal()] = 1;
		}
		catch( NoSuchFieldError e )
		{
		}
		try
		{
			indexMap[SoapStyle.SOLICIT_RESPONSE.ordinal()] = 2;
		}
		catch( NoSuchFieldError e )
		{
		}
	}
}
