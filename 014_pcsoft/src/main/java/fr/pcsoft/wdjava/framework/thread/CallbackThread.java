/*
 * Runs a WDCallback on its own managed thread. The constructor stores the callback and its
 * arguments, and execute is called from ManagedThread.run, where it invokes the callback with
 * those arguments. An InvocationTargetException goes up to run, which reports its cause unless it
 * is a ThreadDeath. Any other exception is reported here through WDAPIJava.reportError, using a
 * message text built once in a static field.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;

final class CallbackThread extends ManagedThread 
{
	//class-wide fields
	final WDCallback callback;
  /**
   * Argument array handed unchanged to the callback; ThreadManager.startCallbackThread fills it
   * with clones of non-dynamic values.
   */
  final WDObjet[] arguments;
	
	// class-wide methods
	CallbackThread(String p_strName,WDCallback p_pCallback, WDObjet[] p_lstParams) 
	{
		super(p_strName);
		callback = p_pCallback;
		arguments = p_lstParams;
	}
  
  @Override
  protected void execute() throws InvocationTargetException   
  {
		try 
		{
			callback.executerProcedureCallback(arguments, true);
		} 
		catch (InvocationTargetException e) 
		{
			// Rethrown so that ManagedThread.run can unwrap the target exception and pass it to
			// WDErreurManager; otherwise the generic branch below would report it here instead.
			throw e;
		} 
		catch (Exception e) 
		{
			// After this report, execute returns normally, so run still releases the semaphores
			// the thread holds.
			WDAPIJava.reportError(e.getMessage(), "", WDMSG.getMessage(message));
		}  	
  }
  
	/**
	 * Built once at class load: toCharArrayXor, then decodeString, then interning.
	 */
	private static String message = decodeString(toCharArrayXor(""));

	/**
	 * Only a one-character input has its character XOR-ed with a fixed value; empty or longer
	 * inputs are returned as a plain char array.
	 */
	private static char[] toCharArrayXor(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x57;
		return chars;
	}
	
	/**
	 * Each character is XOR-ed in place with one of five keys, chosen by its index modulo 5, so
	 * the result depends on position; applying the same routine twice restores the input.
	 */
	private static String decodeString(char[] characters) {
		for (int i = 0, j = characters.length; i < j; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0: key = 0x06; break;
				case 1: key = 0x05; break;
				case 2: key = 0x4F; break;
				case 3: key = 0x49; break;
				default: key = 0x57; break;
			}
			characters[i] ^= key;
		}
		return (new String(characters)).intern();
	}

}
