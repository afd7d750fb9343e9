/*
 * Runs one WDCallback with fixed parameters on its own thread. An InvocationTargetException is
 * rethrown so BaseThread.run reports it; any other exception is raised as error details with the
 * message text looked up by errorMessageKey.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;

final class CallbackThread extends BaseThread {
	final WDCallback callback;

	final WDObjet[] params;

	CallbackThread(String name, WDCallback callback, WDObjet[] params) {
		super(name);
		this.callback = callback;
		this.params = params;
	}

	private static final String errorMessageKey = decodeString(decodeChars(""));

	@Override
	protected void execute() throws InvocationTargetException {
		try {
			// The second argument is 2 here, where ProcedureCallbackRunnable passes 0.
			callback.executerProcedureCallback(params, 2);
		} catch (InvocationTargetException e) {
			throw e;
		} catch (Exception e) {
			WDErreurManager.raiseErrorDetails(e.getMessage(), "", WDMSG.getText(errorMessageKey));
		}
	}


	private static char[] decodeChars(String strValue){
		char[] charValues=strValue.toCharArray();
		if (charValues.length<2) {
			charValues[0] = (char) (((int) charValues[0]) ^ 'b');
		}
		return charValues;
	}
	/**
	 * XORs each character with one of five constants picked by index mod 5, then interns the
	 * result.
	 */
	private static String decodeString(char[] charValues){
		int i=0;
		final int nb=charValues.length;
		while(i<nb){
			int val=(int)charValues[i];
			switch (i % 5) {
				case 0: val^=89; break;
				case 1: val^=34; break;
				case 2: val^=82; break;
				case 3: val^=116; break;
				default: val^=98; break;
			}
			charValues[i++]=(char)val;
		}
		return new String(charValues).intern();
	}
}
