/*
 * Relays data connection changes to TelephonyInfo.dataCallback. The raw state is mapped through
 * TelephonyInfo.mapDataState and passed only when the procedure declares at least one parameter.
 * Errors from the procedure are reported rather than thrown.
 */
package fr.pcsoft.wdjava.framework.network;

import android.telephony.PhoneStateListener;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

final class DataStateListener
	extends PhoneStateListener
{

	public void onDataConnectionStateChanged(int state)
	{
		if(TelephonyInfo.dataCallback!=null)
		{
			WDObjet[] params=null ;
		
			int nbParam=TelephonyInfo.dataCallback.getNbParametre() ;
			params=new WDObjet[nbParam] ;
			try
			{
				if(nbParam>=1)
				{
					params[0]=WDCallback.creerParamCallback(TelephonyInfo.mapDataState(state));
				}
			}catch(Exception e)
			{
				throw e ;
			}
			try
			{
				TelephonyInfo.dataCallback.executerProcedureCallback(params,
				                                             0) ;
			}catch(Exception e)
			{
				WDErreurManager.reportError(e.getMessage()) ;
			}
		}
	}

	
}
