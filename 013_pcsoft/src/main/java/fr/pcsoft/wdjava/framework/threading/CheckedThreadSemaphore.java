package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * A semaphore that refuses to be released while its count is zero.
 */
public class CheckedThreadSemaphore extends ThreadSemaphore {

	private static final String stateErrorMessage =  decodeString(decodeChars(""));
	
	/**
	 * Releases the specified number of resources from the semaphore. If the count
	 * is zero, an IllegalStateException is thrown.
	 * 
	 * Frees <i>n</i> resources, and notifies waiting threads that resources are now available. Calling this method too may result in the semaphore becoming unlocked, allowing access to waiting threads.
	 * 
	 * @param n
	 *            the number of resources to release - must not exceed the current level
	 * @return the new resource count this semaphore
	 * 
	 */
	@Override
	synchronized public int release(int n) {
		// Refuser la liberation si le sémaphore n'est pas acquis
		if(count == 0){
			throw new IllegalStateException(WDMSG.getMessage(stateErrorMessage));
		}
		return super.release(n);
	}

	private static char[] decodeChars(String strValue){
		char[] charValues=strValue.toCharArray();
		if (charValues.length<2) {
			charValues[0] = (char) (((int) charValues[0]) ^ 'f');
		}
		return charValues;
	}
	private static String decodeString(char[] charValues){
		int i=0;
		final int nb=charValues.length;
		while(i<nb){
			int val=(int)charValues[i];
			switch (i % 5) {
				case 0: val^=86; break;
				case 1: val^=68; break;
				case 2: val^=19; break;
				case 3: val^=7; break;
				default: val^=102; break;
			}
			charValues[i++]=(char)val;
		}
		return new String(charValues).intern();
	}

}
