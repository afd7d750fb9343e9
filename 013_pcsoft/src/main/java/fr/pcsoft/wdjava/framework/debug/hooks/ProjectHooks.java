/*
 * Package-level hooks: reset and release do nothing, isActive always returns false, and
 * traceMessage forwards to DeviceUtils.log with argument 3.
 */
package fr.pcsoft.wdjava.framework.debug.hooks;

import fr.pcsoft.wdjava.framework.encoding.DeviceUtils;

public class ProjectHooks
{
	public ProjectHooks()
	{
		super();
	}
	
	static void reset()
	{
	}
	
	static void release()
	{
	}
	
	static boolean isActive()
	{
		return false;
	}
				
	static void traceMessage( String msg)
	{
		DeviceUtils.log( msg, 3);
	}
}
