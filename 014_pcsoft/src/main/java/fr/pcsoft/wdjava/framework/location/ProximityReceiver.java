package fr.pcsoft.wdjava.framework.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

/**
 * 
 * Classe d'attente du changement d'état de proximité.<br>
 * Cet objet est notifié quand il y a un changement détecté sur la zone
 * de proximité.<br>
 * <br>
 *
 */
class ProximityReceiver
		extends
		BroadcastReceiver
{
	final LocationService owner;
	private final static String proximityAction = decodeString( decodeChars( "" ) );
	private PendingIntent pendingIntent = null;
	private WDCallback callback = null;
	private int receiverId = 0;
	/** Clé de l'extra booléen transmis lors d'une variation de proximité. */
	private static String stateExtraKey = decodeString( decodeChars( "" ) );

	
	/**
	 * Constructeur de l'objet.
	 * @param context le context pour lequel se baser.
	 * @param _callback la callback à appeler lors d'une variation
	 * d'état de la zone de proximité.
	 */
	public ProximityReceiver(LocationService owner, Context context, WDCallback _callback)
	{
		this.owner = owner;
		pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(proximityAction), 0);
		callback = _callback;
		receiverId = LocationService.nextReceiverId();
	}

	
	/**
	 * Retourne l'identifiant unique de cette instance.
	 * @return l'identifiant attribué à cet objet.
	 * @note Cet identifiant sera également passé en 2ème paramètre
	 * de {@link #callback} quand il y aura une variation de la
	 * zone de proximité.
	 */
	public int getReceiverId()
	{
		return receiverId;
	}
	
	
	/* (non-Javadoc)
	 * Pour savoir si l'on est sur la zone ou en "sortit". Appelle le callback associé. */
	@Override
	public void onReceive( Context context, Intent intent )
	{
		if( callback != null )
		{
			Bundle extras = intent.getExtras();
			boolean state = extras.getBoolean( stateExtraKey );
			
			int nbParameters = callback.getNbParametre();
			WDObjet[] params = new WDObjet[nbParameters];
			if( nbParameters >= 1 )
			{
				params[0] = new WDBooleen( state );
			}
			if( nbParameters >= 2 )
			{
				params[1] = new WDEntier( receiverId );
			}
			
			try
			{
				//Si la callback retourne Faux, on désenregistre le receiver.
				WDObjet objet = ((WDObjet) callback.executerProcedureCallback( params, true ));
				if( objet != null && !objet.getBoolean())
				{
					unregister( context, LocationService.peekLocationManager(owner) );
				}
			}
			catch( Exception exception )
			{
				WDAPIJava.reportError( exception.getMessage() );
			}
		}
	}
		
	
	/**
	 * Désénregistre le receiver du contexte et du manager
	 * spécifiés.
	 * @param context le contexte pour lequel il faut supprimer
	 * l'attache avec ce reeceiver.
	 * @param locationManager le location manager où il faut
	 * supprimer l'attache avec ce receiver.
	 */
	void unregister(Context context, LocationManager locationManager)
	{
		//Si l'on a bien envoyé le proximityAlert ... on le supprime
		if( pendingIntent != null && locationManager != null )
		{
			locationManager.removeProximityAlert( pendingIntent );
		}
		context.unregisterReceiver( this );
		
		if (LocationService.getProximityReceivers(owner) != null) //Si la liste à été créé
		{
			LocationService.getProximityReceivers(owner).remove( this ); //Alors on le supprime
		}
	}
	
	
	static PendingIntent getPendingIntent( ProximityReceiver receiver )
	{
		return receiver.pendingIntent;
	}

	/** Déchiffrement des chaînes de la classe (première étape). */
	private static char[] decodeChars( String str )
	{
		char chars[] = str.toCharArray();
		if( chars.length < 2 )
			chars[0] = (char) ( chars[0] ^ 0x79 );
		return chars;
	}

	/** Déchiffrement des chaînes de la classe (seconde étape). */
	private static String decodeString( char chars[] )
	{
		for( int i = 0, len = chars.length; i < len; i++ )
		{
			char key;
			switch( i % 5 )
			{
			case 0:
				key = 14;
				break;
			case 1:
				key = 71;
				break;
			case 2:
				key = 34;
				break;
			case 3:
				key = 68;
				break;
			default:
				key = 121;
				break;
			}
			chars[i] = (char) ( chars[i] ^ key );
		}

		return new String( chars ).intern();
	}

}
