/*
 * Single-holder semaphore for critical sections. It keeps the base class's limit of 1 from the
 * no-argument constructor and only adds one check: release refuses an unheld section with an
 * IllegalStateException before delegating to CountingSemaphore.release.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Sémaphore "stricte" d'"un seul passage" = sémaphore pour les sections critiques.
 * 
 */
public class StrictSemaphore extends CountingSemaphore
{
	private static String message = decodeString(toCharArrayXor(""));
	
	@Override
  public synchronized int release(int p_nIndex)
	{
		// With count 0 the base class would accept p_nIndex 0, so this is the check that rejects
		// releasing an unheld section.
		if (count == 0) 
		{
	      throw new IllegalStateException(WDMSG.getFormattedMessage(message));
		}
		return super.release(p_nIndex);
  }

	private static char[] toCharArrayXor(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x73;
		return chars;
	}
	
	private static String decodeString(char[] characters) {
		for (int i = 0, j = characters.length; i < j; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0: key = 0x5B; break;
				case 1: key = 0x4B; break;
				case 2: key = 0x12; break;
				case 3: key = 0x34; break;
				default: key = 0x73; break;
			}
			characters[i] ^= key;
		}
		return (new String(characters)).intern();
	}
}
