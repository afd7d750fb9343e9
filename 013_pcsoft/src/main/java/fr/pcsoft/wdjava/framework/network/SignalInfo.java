/*
 * Turns a raw signal reading from TelephonySignalTask into a percentage for
 * TelephonyInfo.getPhoneInfo.
 */
package fr.pcsoft.wdjava.framework.network;

import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.encoding.ResultTask;

public class SignalInfo
	extends TelephonyInfo
{
	private static final String key=decode(toChars("")) ; 	
	
	protected static final int getSignalPercent(TelephonyManager telManager)
	{
		int iResult = 0 ;

		ResultTask task=new TelephonySignalTask(telManager);
		try
		{
			// If the task fails, the error is logged and 0 is returned.
			task.execute(0,"",0) ;
		}catch(Exception e)
		{
			ErrorLog.logException(key,e);
			return 0 ;
		}
		iResult=(Integer)task.getResult();

		// A reading of 99 counts as 0, and other readings scale against 31: 15 gives
		// round(15/31*100) = 48, and 31 gives 100.
		iResult = iResult == 99 ? 0 : iResult;
		return (int)Math.round((iResult / 31.0) * 100);

	}

	// Démasquage des chaînes
	private static char[] toChars(String s)
	{
		char[] cs=s.toCharArray() ;
		if(cs.length<2)
		{
			cs[0]^=5 ;
		}
		return cs ;
	}

	private static String decode(char[] cs)
	{
		for(int i=0;i<cs.length;i++)
		{
			int k ;
			switch(i%5)
			{
			case 0:
				k=53 ;
				break ;
			case 1:
				k=58 ;
				break ;
			case 2:
				k=58 ;
				break ;
			case 3:
				k=70 ;
				break ;
			default:
				k=5 ;
				break ;
			}
			cs[i]=(char)(cs[i]^k) ;
		}
		return new String(cs).intern() ;
	}
}
