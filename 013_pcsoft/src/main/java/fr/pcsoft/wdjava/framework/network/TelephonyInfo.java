/*
 * Reads telephony state for the application and relays data connection changes to a registered
 * procedure. Two static fields are shared with DataStateListener: dataCallback, read on each
 * change, and stateListener, which keeps a single listener registered with TelephonyManager.
 * registerCallback with a name stores the callback and installs the listener on first use, and an
 * empty name removes both. getPhoneInfo builds one string from the fields picked by a bit mask.
 * getDataConnectionState and the listener both convert Android data states through mapDataState.
 */
package fr.pcsoft.wdjava.framework.network;

import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.ReflectionHelper;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe: Couche Java Native<br>
 * Description: <br>
 * Cette classe permet de récupérer des information du composant téléphonie du téléphone et de se synchroniser la modification de l'état de la data.<br>
 */
public class TelephonyInfo
{

	/**
	 * différent code de l'etat de la connectivité data.<br>
	 */
	private static final int STATE_CONNECTED=1 ;
	/**
	 * Codes returned to callers; STATE_SUSPENDED is the value given while a connection is still
	 * being set up.
	 */
	private static final int STATE_SUSPENDED= 2;
	private static final int STATE_DISCONNECTED= 3;

	/**
	 * Bits for getPhoneInfo that can be combined: 1|8 = 9 asks for the network generation and the
	 * roaming flag.
	 */
	private static final int FLAG_DATA_STATE=1 ;
	private static final int FLAG_OPERATOR_NAME=1<<1 ;
	private static final int FLAG_VERSION=1<<2;
	private static final int FLAG_ROAMING=1<<3;

	private static final int FLAG_DATA_ENABLED=1<<4 ;
		
	/**
	 * Codes returned by getNetworkGeneration, where 0 covers unlisted network types.
	 */
	private static final int GENERATION_ONE=1;
	private static final int GENERATION_TWO= 2;
	private static final int GENERATION_THREE= 3;
	private static final int GENERATION_FOUR= 4;
	private static final int GENERATION_NONE= 0;
	
	public static final int getDataConnectionState()
	{
		TelephonyManager telManager=(TelephonyManager)ActiviteContext.getActivity().getSystemService(strings[0]);
		int iOrigDataState=telManager.getDataState();
		return mapDataState(iOrigDataState);
	}
	
	/**
	 * Android DATA_CONNECTED gives 1 and DATA_CONNECTING gives 2, while DATA_DISCONNECTED,
	 * DATA_SUSPENDED and any unlisted value give 3.
	 */
	static int mapDataState(int iState)
	{
		int iNewState=STATE_DISCONNECTED;
		switch(iState)
		{
		case TelephonyManager.DATA_CONNECTED:
			iNewState=STATE_CONNECTED ;
			break;
		case TelephonyManager.DATA_CONNECTING:
			iNewState=STATE_SUSPENDED;
			break;
		case TelephonyManager.DATA_DISCONNECTED: 
		case TelephonyManager.DATA_SUSPENDED:
			iNewState=STATE_DISCONNECTED ;
			break ;
		}
		return iNewState;
	}
	
	static WDCallback dataCallback=null ;

	private static final String[] strings=new String[]{decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))} ; 
	private static PhoneStateListener stateListener=null ;

	public static final void registerCallback(String procedureName)
	{
		if(!procedureName.equals(""))
		{
			// The lookup runs on every call and replaces any earlier callback.
			dataCallback=WDCallback.chercherProcedure(procedureName,-1) ;
			
			// A missing procedure is reported, but registration goes on with dataCallback null, so
			// the listener ignores changes.
			if(dataCallback==null)
			{
	       WDErreurManager.reportError(WDMSG.formatMessage(strings[3],ReflectionHelper.stripAltPrefix(procedureName))) ;
			}
	
			// The listener is created and registered only once, however many times a procedure is
			// registered.
			if(stateListener==null)
			{
				stateListener=new DataStateListener() ;
				TelephonyManager telManager=(TelephonyManager)ActiviteContext.getActivity().getSystemService(strings[0]);
		
				telManager.listen(stateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE); 
			}
		}
		else
		{
			unregisterListener() ;
		}
	}
	
	/**
	 * Stops listening and drops the callback; even when no listener exists, dataCallback is still
	 * cleared.
	 */
	private static final void unregisterListener()
	{
		if(stateListener!=null)
		{
			TelephonyManager telManager=(TelephonyManager)ActiviteContext.getActivity().getSystemService(strings[0]);
	
			telManager.listen(stateListener, PhoneStateListener.LISTEN_NONE); 
			stateListener=null ;
		}
		dataCallback=null ;
	}
	
	private static final int getNetworkGeneration(TelephonyManager telManager)
	{
		int iResult=GENERATION_NONE;
    // Groups Android network types into codes 1 to 4, so EDGE gives 2, UMTS gives 3 and LTE gives
    // 4, while any other type gives 0.
    switch(telManager.getNetworkType()) {
	    case TelephonyManager.NETWORK_TYPE_1xRTT:
	    case TelephonyManager.NETWORK_TYPE_CDMA:
	    case TelephonyManager.NETWORK_TYPE_IDEN:
	    case TelephonyManager.NETWORK_TYPE_GPRS:
	    	iResult=GENERATION_ONE;
	      break;

	    case TelephonyManager.NETWORK_TYPE_EDGE:
	    	iResult=GENERATION_TWO;
	      break;
	      
	    case TelephonyManager.NETWORK_TYPE_UMTS:
	    case TelephonyManager.NETWORK_TYPE_HSDPA:
	    case TelephonyManager.NETWORK_TYPE_HSPA:
	    case TelephonyManager.NETWORK_TYPE_HSUPA:
	    case TelephonyManager.NETWORK_TYPE_HSPAP:
	    case TelephonyManager.NETWORK_TYPE_EHRPD:
	    case TelephonyManager.NETWORK_TYPE_EVDO_0:
	    case TelephonyManager.NETWORK_TYPE_EVDO_A:
	    case TelephonyManager.NETWORK_TYPE_EVDO_B:
	    	iResult=GENERATION_THREE;
	      break;
	        
	    case TelephonyManager.NETWORK_TYPE_LTE:
	    	iResult=GENERATION_FOUR ;
	      break;
	    default:
	    	iResult=GENERATION_NONE;
	
	    }
		return iResult ;
	}

	/**
	 * Appends the selected fields in a fixed order: data state, operator name, signal percentage,
	 * roaming and data enabled. A separator from the string table comes before each field unless
	 * the buffer is still empty. For example, flags 9 on a connected LTE network without roaming
	 * give 4, then the separator, then 0.
	 */
	public static String getPhoneInfo(int iFlags)
	{
		TelephonyManager telManager=(TelephonyManager)ActiviteContext.getActivity().getSystemService(strings[0]);
		StringBuffer buf=new StringBuffer() ;
		if((iFlags&FLAG_DATA_STATE)==FLAG_DATA_STATE)
		{
			// When data is disconnected, this field is 0 rather than the network generation.
			if(telManager.getDataState()==TelephonyManager.DATA_DISCONNECTED)
			{
				buf.append(0);
				
			}
			else
			{
				buf.append(getNetworkGeneration(telManager)) ;
			}
		}
		if((iFlags&FLAG_OPERATOR_NAME)==FLAG_OPERATOR_NAME)
		{
			if(buf.length()>0)
			{
				buf.append(strings[2]) ;
			}
			buf.append(telManager.getNetworkOperatorName()) ;
		}
		
		if((iFlags&FLAG_VERSION)==FLAG_VERSION)
		{
			if(buf.length()>0)
			{
				buf.append(strings[2]);
			}
			int version=0 ;
			// When the project fails the FROYO compatibility check, the field stays 0 and
			// SignalInfo is not queried.
			if(WDProjet.getInstance().isVersionCompatible(AndroidVersion.FROYO.getNumero()))
			{
				version=SignalInfo.getSignalPercent(telManager) ;
			}
			buf.append(version);
		}

		if((iFlags&FLAG_ROAMING)==FLAG_ROAMING)
		{
			if(buf.length()>0)
			{
				buf.append(strings[2]);
			}
			buf.append(telManager.isNetworkRoaming() ? "1" : "0");
		}

		if((iFlags&FLAG_DATA_ENABLED)==FLAG_DATA_ENABLED)
		{
			if(buf.length()>0)
			{
				buf.append(strings[2]);
			}
			buf.append(isDataEnabled() ? "1" : "0");
		}
		return buf.toString() ;
	}

	/**
	 * Methode statique qui permet de connaitre l'état logique du flux Data.<br>
	 * @return  vrai si le flux Data est autorise, faux sinon
	 */
	private static final boolean isDataEnabled()
	{
		// Reads a system setting with a default of 0, so an absent setting counts as disabled.
		return Settings.System.getInt(ActiviteContext.getActivity().getContentResolver(), strings[1],0)!=0;
	}

	// Démasquage des chaînes
	private static char[] toChars(String s)
	{
		char[] cs=s.toCharArray() ;
		if(cs.length<2)
		{
			cs[0]^=0x7d ;
		}
		return cs ;
	}

	/**
	 * XORs each character with one of five keys chosen by its position modulo 5, then interns the
	 * result.
	 */
	private static String decode(char[] cs)
	{
		for(int i=0;i<cs.length;i++)
		{
			int key ;
			switch(i%5)
			{
			case 0:
				key=44 ;
				break ;
			case 1:
				key=60 ;
				break ;
			case 2:
				key=32 ;
				break ;
			case 3:
				key=90 ;
				break ;
			default:
				key=125 ;
				break ;
			}
			cs[i]=(char)(cs[i]^key) ;
		}
		return new String(cs).intern() ;
	}
}
