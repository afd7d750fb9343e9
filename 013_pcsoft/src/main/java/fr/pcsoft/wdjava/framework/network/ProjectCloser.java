/*
 * Calls BluetoothSocketFactory.close when the project closes and logs any exception under a fixed
 * key, so a failure there does not escape the close notification.
 */
package fr.pcsoft.wdjava.framework.network;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;

final class ProjectCloser
	implements ProjectCloseListener
{
	private static final String key=decode(toChars("")) ; 
	
	public void onFermetureProjet()
	{
		try
		{
			BluetoothSocketFactory.close() ;
		}catch(Exception e)
		{
			ErrorLog.logException(key,e) ;
		}
	}

	// Démasquage des chaînes
	private static char[] toChars(String s)
	{
		char[] cs=s.toCharArray() ;
		if(cs.length<2)
		{
			cs[0]^=0x18 ;
		}
		return cs ;
	}

	/**
	 * Uses the same position-keyed XOR as the other classes, with its own five keys; the result is
	 * interned.
	 */
	private static String decode(char[] cs)
	{
		for(int i=0;i<cs.length;i++)
		{
			int k ;
			switch(i%5)
			{
			case 0:
				k=32 ;
				break ;
			case 1:
				k=110 ;
				break ;
			case 2:
				k=46 ;
				break ;
			case 3:
				k=126 ;
				break ;
			default:
				k=24 ;
				break ;
			}
			cs[i]=(char)(cs[i]^k) ;
		}
		return new String(cs).intern() ;
	}

}
