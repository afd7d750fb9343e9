package fr.pcsoft.wdjava.framework.threads;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;

/**
 * This class represent the ManagedThread used for asynchronous execution of a callback<br>
 * <br>
 * 
 * @see WDObjet
 */
final class CallbackThread extends ManagedThread
{
	final WDCallback	callback;
	final WDObjet[] 		params;
	
	/**
	 * Create a new ManagedThread for a callback procedure
	 * <br>
	 * 
	 * @param name Name of the ManagedThread
	 * @param proc Procedure to call
	 * @param params Parameters for procedure
	 */
	CallbackThread(String name, WDCallback proc, WDObjet[] params)
	{
		super(name);
		callback = proc;
		this.params = params;
	}

	@Override
	protected void execute() throws InvocationTargetException
	{
		try
		{
			callback.executerProcedureCallback(params, 2);
		}
		catch(InvocationTargetException e) {
			throw e;
		}
		catch (Exception e)
		{
			WDErreurManager.reportError(
					e.getMessage()
					,""
					,WDMSG.getInfoMessage(tag));
		}
	}

	/**
	 * Message key for the error information
	 */
	private static final String tag = decodeString(toXorChars(""));

	private static char[] toXorChars(String string) {
		char[] atXor = ((String)string).toCharArray();
		if(atXor.length < 2) {
			atXor[0] ^= 53;
		}
		return atXor;
	}

	@SuppressWarnings("nls")
	private static String decodeString(char[] atXorChars) {
		for(int i=0, length = atXorChars.length; length > i; i++) {
			atXorChars[i] ^= (i % 5 == 0) ? 41 : (i % 5 == 1) ? 55 : (i % 5 == 2) ? 48 : (i % 5 == 3) ? 71 : 53;
		}
		return new String(atXorChars).intern();
	}
}
