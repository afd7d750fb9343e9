/*
 * Packages a context, a message and a code, so that reporting the error through WDErreurManager
 * can be handed to a Runnable executor and run later.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

final class ErrorReportTask implements Runnable
{
	final WDContexte ctx;
	final String		 message;
	final int				 code;
	
	ErrorReportTask(WDContexte p_ctx, String p_sMsg, int p_nCode)
	{
		ctx=p_ctx;
		message=p_sMsg;
		code=p_nCode;
	}
	
	public void run()
	{
		WDErreurManager.reportErrorInContext(ctx,message, code);
	}
	
}
