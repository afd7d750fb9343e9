/*
 * Wraps one pcode call on an owner as a Runnable so it can be handed to whatever runs tasks. A
 * WDException from the call is rethrown unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDException;

class PCodeCallTask implements Runnable
{
	private final int code;
	private final WDObjetAPCodeExtended owner;
	
	PCodeCallTask(WDObjetAPCodeExtended leOwner,int leCode)
	{
		owner=leOwner;
		code=leCode;
	}	
	public void run()
	{
		try
		{
			WDObjetAPCodeExtended.lancerAppelPCode(owner,code);	
		}
		catch(WDException e)
		{
			throw e;
		}		
	}	
}
