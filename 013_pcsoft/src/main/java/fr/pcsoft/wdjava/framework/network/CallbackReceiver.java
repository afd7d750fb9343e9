/*
 * Forwards state-change broadcasts to the procedure held in BluetoothSocketFactory.callback.
 * onReceive does nothing while no callback is set. Otherwise it reads the new state from an int
 * extra, and also the previous state when the procedure takes two parameters, converting each
 * through BluetoothSocketFactory.mapState. It then runs the procedure and reports any failure
 * through WDErreurManager instead of throwing.
 */
package fr.pcsoft.wdjava.framework.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

/**
 * Classe: BroadCastReceiver<br>
 * Description: <br>
 * Transmet le nouvel état et l'état précédent reçus dans l'intent à la procédure callback enregistrée.<br>
 */
final class CallbackReceiver
	extends BroadcastReceiver
{
 
	private static final String[] extraKeys=new String[]{decode(toChars("")),decode(toChars(""))} ; 

	public void onReceive(Context context,
	                      Intent intent)
	{
		if(BluetoothSocketFactory.callback!=null)
		{
			// A missing extra yields -1, which is still passed to mapState.
			int iNewState=intent.getIntExtra(extraKeys[0],
			                                 -1) ;
			
			
			WDObjet[] params=null ;
		
			int nbParam=BluetoothSocketFactory.callback.getNbParametre() ;
			// Sized to the procedure's own parameter count, so a procedure with no parameters gets
			// an empty array, and slots beyond the second stay null.
			params=new WDObjet[nbParam] ;
			try
			{
				if(nbParam>=1)
				{
					params[0]=WDCallback.creerParamCallback(BluetoothSocketFactory.mapState(iNewState));
				}
			}catch(Exception e)
			{
				throw e ;
			}
			if(nbParam>=2)
			{
				int previousState=intent.getIntExtra(extraKeys[1],
				                                     -1) ;
				params[1]=WDCallback.creerParamCallback(BluetoothSocketFactory.mapState(previousState));
				
			}
			try
			{
				BluetoothSocketFactory.callback.executerProcedureCallback(params,
				                                             0) ;
			}catch(Exception e)
			{
				WDErreurManager.reportError(e.getMessage()) ;
			}
		}
	}

	// Démasquage des chaînes
	private static char[] toChars(String s)
	{
		char[] cs=s.toCharArray() ;
		if(cs.length<2)
		{
			cs[0]^=0x3e ;
		}
		return cs ;
	}

	/**
	 * Uses the same position-keyed XOR as the other classes, with its own five keys.
	 */
	private static String decode(char[] cs)
	{
		for(int i=0;i<cs.length;i++)
		{
			int key ;
			switch(i%5)
			{
			case 0:
				key=88 ;
				break ;
			case 1:
				key=60 ;
				break ;
			case 2:
				key=99 ;
				break ;
			case 3:
				key=108 ;
				break ;
			default:
				key=62 ;
				break ;
			}
			cs[i]=(char)(cs[i]^key) ;
		}
		return new String(cs).intern() ;
	}

}
