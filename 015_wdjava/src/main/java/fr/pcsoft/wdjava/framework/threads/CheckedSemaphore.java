package fr.pcsoft.wdjava.framework.threads;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * A Semaphore internal class that refuses to release when no permit is taken
 */
public class CheckedSemaphore extends Semaphore
{
	/**
	 * Encoded error message
	 */
	private static final String notStartedMessage = decodeString(toXorChars(""));

	/**
	 * Release permits of the semaphore<br>
	 * </br>
	 * 
	 * @param iPermits Permits to release
	 * @exception java.lang.IllegalStateException if no permit is taken
	 */
	@Override
	public synchronized int release(final int iPermits) {
		try {
			if(this.permits == 0) {
				throw new IllegalStateException(WDMSG.getMessage(notStartedMessage));
			}
		} catch (IllegalStateException e) {
			throw e;
		}
		return super.release(iPermits);
	}
	

	private static char[] toXorChars(String string) {
		char[] atXor = ((String)string).toCharArray();
		if(atXor.length < 2) {
			atXor[0] ^= 8;
		}
		return atXor;
	}

	@SuppressWarnings("nls")
	private static String decodeString(char[] atXorChars) {
		for(int i=0, length = atXorChars.length; length > i; i++) {
			atXorChars[i] ^= (i % 5 == 0) ? 85 : (i % 5 == 1) ? 45 : (i % 5 == 2) ? 119 : (i % 5 == 3) ? 88 : 8;
		}
		return new String(atXorChars).intern();
	}	
}
