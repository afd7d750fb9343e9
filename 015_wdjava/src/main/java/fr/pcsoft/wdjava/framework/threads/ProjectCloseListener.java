package fr.pcsoft.wdjava.framework.threads;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.projet.ProjectListener;

/**
 * Project Listener internal class called when the project is closed.<br>
 * 
 * @see fr.pcsoft.wdjava.framework.projet.ProjectListener
 */
final class ProjectCloseListener implements ProjectListener
{
	/**
	 * TAG for the log
	 */
	private static final String logTag = decodeString(toXorChars(""));
	
	/**
	 * Called when closing the project
	 */
	public void onFermetureProjet()
	{
		try {
			ThreadManager.stopAllThreads();			
		} catch (Exception e) {
			DebugLog.logException(logTag, e);
		}
	}
	

	private static char[] toXorChars(String string) {
		char[] atXor = ((String)string).toCharArray();
		if(atXor.length < 2) {
			atXor[0] ^= 15;
		}
		return atXor;
	}

	@SuppressWarnings("nls")
	private static String decodeString(char[] atXorChars) {
		for(int i=0, length = atXorChars.length; length > i; i++) {
			atXorChars[i] ^= (i % 5 == 0) ? 91 : (i % 5 == 1) ? 115 : (i % 5 == 2) ? 16 : (i % 5 == 3) ? 42 : 15;
		}
		return new String(atXorChars).intern();
	}	
}
