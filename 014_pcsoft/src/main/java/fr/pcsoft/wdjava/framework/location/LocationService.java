package fr.pcsoft.wdjava.framework.location;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import fr.pcsoft.wdandroid.mail.MessageLoop;
import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.BlockingOperation;

import java.util.Iterator;
import java.util.LinkedList;

/***
 * Manager Geolocalisation.<br>
 * Cet objet permet de contrôler l'accés aux données du GPS.<br>
 * <br>
 * 
 */
public class LocationService
		implements
		LocationListener
{
	/** Instance unique de l'objet */
	private static LocationService instance = null;

	/** fournisseur successif (GPS, Network, ...). */
	private String providerName = "";
	/** Manager des informations de localisation */
	private LocationManager locationManager = null;
	/** callback de position. */
	private WDCallback positionCallback = null;
	/** callback de status. */
	private WDCallback statusCallback = null;
	/**
	 * Liste des récepteurs sur une proximité spécifique.
	 * {@link #addProximityAlert(IWDElement, double, double, double, int)}
	 */
	private LinkedList proximityReceivers = null;
	/** Listener utilisé pour la récupération ponctuelle de la localisation. */
	private LocationListener listener = null;
	/** Compteur de receiver de proximité. */
	private static int receiverCounter = 1;
	/** Constantes du manager. */
	private static String[] strings = new String[] { decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ),
			decodeString( decodeChars( "" ) ) };

	/*** Bloc initalisateur de la classe */
	static
	{
		WDProjet.getInstance().ajouterEcouteurFermeture( new LocationCloseListener() );
	}

	/** Constructeur privé. */
	private LocationService()
	{
		super();
	}

	/***
	 * Retourne l'instance unique de l'objet (singleton).
	 * @return l'instance unique.
	 */
	public static LocationService getInstance()
	{
		if( !hasInstance() )
		{
			instance = new LocationService();
		}
		return instance;
	}

	public static final boolean hasInstance()
	{
		return ( instance != null );
	}

	private LocationManager getLocationManager(boolean checkActivation)
			throws GeoException
	{
		if( locationManager == null )
		{
			// On récupère le gestionnaire de localisation
			locationManager = (LocationManager) ( ActivityHolder.getActivity()
					.getSystemService( strings[4] ) );
		}

		/*** Teste le provider courrant, s'il est actif lors de l'appel d'une fonction */
		if( checkActivation )
		{
			String providerName = getProviderName();
			if( !locationManager.isProviderEnabled( providerName ) )
			{ throw new GeoException(
					WDMSG.formatMessage( strings[3], providerName ) ); //Humm ce fournisseur est peut être inactif
			}
		}

		return locationManager;
	}

	// //////////////////////////////////////////////////////////////////////////////
	// Providers //
	// ///////////////////////////////////////////////////////////////////////////////

	/***
	 * Retourne le nom du fournisseur de coordonnées.
	 * @return Nom du fournisseur de coordonnées. Si aucun fournisseur
	 * n'est actuellement positionné, un fournisseur par défaut est choisi.
	 */
	public synchronized String getProviderName()
	{
		if( providerName == null || providerName.equals( "" ) )
		{
			try
			{
				//On prend le fournisseur par défaut s'il est actif,
				//sinon le second fournisseur.
				if( getLocationManager( false ).isProviderEnabled( strings[6] ) )
				{
					providerName = strings[6];

					if( WDGeoPosition.controlFlag != 0 )
					{
						providerName = strings[7];
					}
				}
				else
				{
					providerName = strings[7];
				}
			}
			catch( GeoException e )
			{
				DebugLog.logError( strings[8], e );
				return strings[6];
			}
		}
		return providerName;
	}

	/**
	 * Retourne le status du provider en cours.<br>
	 * <br>
	 * @return 1 si le fournisseur de coordonnées est actuellement actif,
	 * 2 s'il est inactif.
	 * @throws GeoException 
	 * 
	 */
	public synchronized int getProviderStatus()
			throws GeoException
	{

		if( getLocationManager( false ).isProviderEnabled( getProviderName() ) )
		{
			return 1;
		}
		else
		{
			return 2;
		}
	}

	/**
	 * Retourne le mode du fournisseur en cours.<br>
	 * <br>
	 * @return 1 si le fournisseur actuel est le fournisseur par défaut,
	 * 2 sinon.
	 * 
	 */
	public int getProviderMode()
	{
		if( getProviderName().equals( strings[6] ) )
		{
			return 1;
		}
		else
		{
			return 2;
		}
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Criterias //
	// /////////////////////////////////////////////////////////////////////////////

	/***
	 * Le fournisseur courant retourne une altitude.
	 * @return true si c'est le cas, false dans le cas contraire.
	 */
	public boolean hasAltitude()
			throws GeoException
	{
		LocationProvider provider = getLocationManager( true )
				.getProvider( getProviderName() );
		if( provider == null )
		{ return false; }
		else
		{ return provider.supportsAltitude(); }
	}

	/***
	 * Le fournisseur en cours retourne une vitesse ?
	 * @return true si c'est le cas, false dans le cas contraire.
	 */
	public boolean hasSpeed()
			throws GeoException
	{
		LocationProvider provider = getLocationManager( true )
				.getProvider( getProviderName() );
		if( provider == null )
		{ return false; }
		else
		{ return provider.supportsSpeed(); }
	}

	/**
	 * Le fournisseur en cours retourne un cap ?
	 * @return true si c'est le cas, false dans le cas contraire.
	 * @throws GeoException 
	 * 
	 */
	public boolean hasBearing()
			throws GeoException
	{
		LocationProvider provider = getLocationManager( true )
				.getProvider( getProviderName() );
		if( provider == null )
		{ return false; }
		else
		{ return provider.supportsBearing(); }
	}

	/**
	 * Les retours du fournisseur sont de quelle précision ?
	 * @return 2 si la précision est fine, 1 sinon, 0 si le fournisseur
	 * est introuvable.
	 * @throws GeoException 
	 * 
	 */
	public int getAccuracy()
			throws GeoException
	{
		LocationProvider provider = getLocationManager( true )
				.getProvider( getProviderName() );
		if( provider == null )
		{ return 0; }
		else
		{
			if( provider.getAccuracy() == Criteria.ACCURACY_FINE )
			{ return 2; }
			else
			{ return 1; }
		}
	}

	/***
	 * Quelle est la consomation du portable lors de l'appel indiqué au
	 * fournisseur de données ?
	 * @return 32 pour une consommation faible, 128 pour une consommation élevée,
	 * 64 sinon, 0 si le fournisseur est introuvable.
	 * @throws GeoException 
	 * 
	 */
	public int getPowerLevel()
			throws GeoException
	{
		LocationProvider provider = getLocationManager( true )
				.getProvider( getProviderName() );
		if( provider == null )
		{ return 0; }
		else
		{
			switch( provider.getPowerRequirement() )
			{
			case Criteria.POWER_LOW:
				return 32;
			case Criteria.POWER_HIGH:
				return 128;
			default:
				return 64;
			}
		}
	}

	/***
	 * Sélectionne le meilleur fournisseur de données.<br>
	 * <br>
	 * @param mode 2 pour le second fournisseur, 4 pour une sélection selon les
	 * critères passés en paramètre, toute autre valeur pour le fournisseur par défaut.
	 * @param correctMode combinaison de critères, utilisée uniquement si le mode vaut 4 :
	 * <ul type="square">
	 * <li>2 : précision fine, 1 : précision grossière.</li>
	 * <li>128 : consommation élevée, 64 : consommation moyenne, 32 : consommation faible.</li>
	 * <li>8, 4 et 16 : exigence d'altitude.</li>
	 * </ul>
	 */
	public synchronized void selectProvider(int mode, int correctMode)
			throws GeoException
	{
		int controlFlag = WDGeoPosition.controlFlag;
		// Fournisseur par défaut
		String actualProvider = strings[6];
		boolean bProcess = false;
		switch( mode )
		{
		case 2:
			actualProvider = strings[7];
			break;

		case 4:
			Criteria criteria = new Criteria();

			// Partie précision ainsi que consommation d'énergie
			if( ( correctMode & 2 ) == 2 )
			{
				criteria.setAccuracy( Criteria.ACCURACY_FINE );
				if( controlFlag == 0 )
				{
					bProcess = true;
				}

			}
			if( !bProcess )
			{
				if( ( correctMode & 1 ) == 1 )
				{
					criteria.setAccuracy( Criteria.ACCURACY_COARSE );
				}
			}
			bProcess = false;
			if( ( correctMode & 128 ) == 128 )
			{
				criteria.setPowerRequirement( Criteria.POWER_HIGH );
				if( controlFlag == 0 )
				{
					bProcess = true;
				}
			}
			if( !bProcess )
			{
				if( ( correctMode & 64 ) == 64 )
				{
					criteria.setPowerRequirement( Criteria.POWER_MEDIUM );
					if( controlFlag == 0 )
					{
						bProcess = true;
					}
				}
			}
			if( !bProcess )
			{
				if( ( correctMode & 32 ) == 32 )
				{
					criteria.setPowerRequirement( Criteria.POWER_LOW );
				}
			}

			// Partie altitude
			criteria.setAltitudeRequired( ( correctMode & 8 ) == 8 );
			criteria.setAltitudeRequired( ( correctMode & 4 ) == 4 );
			criteria.setAltitudeRequired( ( correctMode & 16 ) == 16 );

			// Récupére le fournisseur correspondant à ce critère
			actualProvider = getLocationManager( false )
					.getBestProvider( criteria, true );
			break;

		default:
			// Fournisseur par défaut.
		}
		if( controlFlag != 0 )
		{
			actualProvider = strings[6];
		}
		providerName = actualProvider;
	}

	// //////////////////////////////////////////////////////////////////////////////
	// Autres //
	// //////////////////////////////////////////////////////////////////////////////

	/***
	 * Arrête toute la géolocalisation.<br>
	 * Ainsi l'objet est désinitialisée mais n'est pas détruit.<br>
	 * Elle pourra par la suite être réutilisé si nécessaire.<br>
	 * <br>
	 * @throws GeoException 
	 */
	public synchronized void stop()
			throws GeoException
	{
		stopStatusUpdates();
		stopPositionUpdates();

		if( listener != null )
		{
			// Enlève le listener pour l'obtention de la localisation en temps réel
			getLocationManager( false ).removeUpdates( listener );
		}

		if( proximityReceivers != null )
		{
			Context context = ActivityHolder.getActivity().getApplicationContext();
			LocationManager manager = getLocationManager( false );

			// Supprime toutes les zones de proximités qui seraient en cours.
			for( Iterator iterator = proximityReceivers.iterator(); iterator
					.hasNext(); )
			{
				ProximityReceiver r = (ProximityReceiver) iterator.next();
				iterator.remove();
				r.unregister( context, manager );
				if( WDGeoPosition.controlFlag != 0 )
				{
					break;
				}
			}
		}

		// Réinitialise le fournisseur et le gestionnaire
		providerName = "";
		locationManager = null;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Location //
	// /////////////////////////////////////////////////////////////////////////////

	/***
	 * Récupère la localisation en cours.<br>
	 * <br>
	 * @param wTime Durée maximale de recherche de la localisation.
	 * @param wMessageTexte Texte affiché à l'utilisateur lors de la récupération 
	 * des coordonnées.
	 * @return La nouvelle localisation obtenue, ou un exception est lancée si il y a un
	 * problème.
	 * @throws GeoException 
	 */
	public synchronized Location getCurrentLocation(final int wTime,
			String wMessageTexte)
			throws GeoException
	{
		Location retour = null;
		// Vérifie le temps de recherche
		if( wTime <= 0 )
		{
			ErrorHandler.raise( WDMSG.getMessage( strings[10] ) );
		}

		LocationManager locationManager = getLocationManager( true );

		//On s'assure que le looper existe correctement dans l'activité
		MessageLoop.ensureLooper();

		//On construit la listener de mise à jour
		BlockingOperation updateTask = new LocationUpdateTask( this,
				locationManager );

		try
		{
			updateTask.executeWithWait( 1, wMessageTexte, wTime * 10 );
		}
		catch( Exception e )
		{
			throw new GeoException( e.getMessage() );
		}
		finally
		{
			locationManager.removeUpdates( listener );
			//On remet à jour la fonction de listener de localisation pour la classe
			setListener( this, null );
		}

		retour = (Location) updateTask.getResult();

		if( retour == null )
			throw new GeoException( WDMSG.getMessage( strings[9] ) );

		if( WDObjet.controlFlag != 0 )
		{
			WDGeoPosition.controlFlag++;
		}

		return retour;
	}

	/**
	 * Récupère la dernière localisation connue.<br>
	 * @return la dernière localisation enregistrée par le portable.
	 * @throws GeoException 
	 */
	public synchronized Location getLastKnownLocation2()
			throws GeoException
	{
		Location location = getLocationManager( true )
				.getLastKnownLocation( getProviderName() );
		if( location == null )
			throw new GeoException( WDMSG.getMessage( strings[5] ) );
		return location;
	}

	/***
	 * Demande à être prévenu à chaque modification de la localisation.<br>
	 * <br>
	 * @param onElt Method à appeler lors du réveil de la position.
	 * @param minTime 1/100ème de secondes entre chaque mise à jour.
	 * @param minDistance Distance minimale en mètres pour réveiller votre thread.
	 * La coordonnée de localisation doit avoir changé d'au moins cette distance.
	 * @throws GeoException 
	 */
	public synchronized void requestPositionUpdates(IWDElement onElt,
			int minTime, double minDistance)
			throws GeoException
	{
		if( minTime <= 0 )
			ErrorHandler.raise( WDMSG.getMessage( strings[11] ) );
		if( minDistance <= 0 )
			ErrorHandler.raise( WDMSG.getMessage( strings[12] ) );

		positionCallback = WDCallback.chercherProcedure( onElt.toString(), -1 );
		if( positionCallback != null )
		{
			//On s'assure que le looper soit correctement accroché lors de l'appel à la géolocalisation
			MessageLoop.ensureLooper();

			getLocationManager( false ).requestLocationUpdates( getProviderName(),
					minTime * 10, (float) minDistance, this );
			if( WDGeoPosition.controlFlag == 0 )
			{
				return;
			}
		}
		ErrorHandler.raise( WDMSG.formatMessage( strings[2], onElt.toString() ) );
	}

	/***
	 * Arrête la mise à jour de la localisation.<br>
	 * <br>
	 * @throws GeoException 
	 */
	public synchronized void stopPositionUpdates()
			throws GeoException
	{
		positionCallback = null;
		if( statusCallback == null )
		{
			getLocationManager( false ).removeUpdates( this );
		}
	}

	// /////////////////////////////////////////////////////////////////////
	// Status
	// /////////////////////////////////////////////////////////////////////

	/***
	 * Demande à être notifier à chaque changement du fournisseur
	 * de localisation (Gps OFF, etc.), en appelant la callbackStatus.<br>
	 * <br>
	 * @param onMethod callback à appeler.
	 * @throws GeoException 
	 */
	public synchronized void requestStatusUpdates(IWDElement onMethod)
			throws GeoException
	{
		statusCallback = WDCallback.chercherProcedure( onMethod.toString(), -1 );
		if( statusCallback == null )
			ErrorHandler.raise( WDMSG.formatMessage( strings[2], onMethod.toString() ) );

		if( positionCallback == null )
		{
			//On s'assure que le looper soit correctement accroché lors de l'appel à la géolocalisation
			MessageLoop.ensureLooper();

			getLocationManager( false ).requestLocationUpdates(
					getProviderName(), 60000, 100, this );
		}
	}

	/***
	 * Arrête la mise à jour des états du provider.
	 * @throws GeoException 
	 * 
	 */
	public synchronized void stopStatusUpdates()
			throws GeoException
	{
		statusCallback = null;

		if( positionCallback == null )
		{
			getLocationManager( false ).removeUpdates( this );
		}
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Proximity
	// /////////////////////////////////////////////////////////////////////////////

	/***
	 * Ajoute une zone de proximité autour d'un point donné.<br>
	 * <br>
	 * @param methodToCallWhen méthode à appeler quand il y a un changement
	 * dans la proximité de la position.
	 * @param wLatitude1 Position Latitude.
	 * @param wLatitude2 Position Longitude.
	 * @param radius Rayon de la zone en mètres.
	 * @param expirationInSec délai d'expiration de cette proximité 
	 * (en 1/100ème de secondes). Si vallant positif alors cela indique
	 * le délai avant l'expiration de cette fonction-
	 * ci. Ainsi la notification cessera d'avoir lieu. Si vallant négatif, alors
	 * c'est que le développeur souhaite garder son alerte indéfiniment.<br>
	 * <br>
	 * @return l'identifiant de l'objet de proximité créé.
	 * @throws GeoException 
	 */
	public synchronized int addProximityAlert(IWDElement methodToCallWhen,
			double wLatitude1, double wLatitude2, double radius,
			int expirationInSec)
			throws GeoException
	{
		ProximityReceiver retour = null;

		// Récupère le provider
		LocationManager locationManager = null;

		if( radius < 0 )
			ErrorHandler.raise( WDMSG.getMessage( strings[1] ) );

		WDCallback callback = WDCallback.chercherProcedure( methodToCallWhen
				.toString(), -1 );
		if( callback == null )
			ErrorHandler.raise( WDMSG.formatMessage( strings[2],
					methodToCallWhen.toString() ) );

		Context context = null;

		locationManager = getLocationManager( false );

		// on enregistre l'intent broadcastin
		context = ActivityHolder.getActivity().getApplicationContext();
		retour = new ProximityReceiver( this, context, callback );

		//Enregistrement de la proximité et du BroadcastReceiver associé
		locationManager.addProximityAlert( wLatitude1, wLatitude2,
				(float) radius, Math.max( -1, expirationInSec * 10 ), ProximityReceiver
						.getPendingIntent( retour ) );
		context.registerReceiver( retour, new IntentFilter( strings[0] ) );

		// Ajoute à la liste pour que le manager puisse s'arréter à tout
		if( proximityReceivers == null )
		{
			proximityReceivers = new LinkedList();
		}
		proximityReceivers.add( retour );

		int retourId = retour.getReceiverId();
		if( WDGeoPosition.controlFlag != 0 )
		{
			WDObjet.controlFlag++;
		}
		return retourId;
	}

	/***
	 * Enlève la zone de proximité enregistrée précédemment avec cet identifiant.
	 * @param receiverId Identifiant de la proximité à stopper.
	 */
	public synchronized void removeProximityAlert(int receiverId)
	{
		ProximityReceiver toRemove = null;

		// Aucune zone de proximité n'a encore été enregistrée
		if( proximityReceivers == null )
		{
			return;
		}

		for( Iterator iterator = proximityReceivers.iterator(); iterator
				.hasNext(); )
		{
			toRemove = (ProximityReceiver) iterator.next();
			if( toRemove != null && toRemove.getReceiverId() == receiverId )
			{
				break;
			}
			toRemove = null;
		}

		if( toRemove != null )
		{
			try
			{
				toRemove.unregister( ActivityHolder.getActivity()
						.getApplicationContext(), getLocationManager( false ) );
			}
			catch (GeoException e)
			{
				//Ne peut pas être déclanché
				return;
			}
			finally
			{
				proximityReceivers.remove( toRemove );
			}

		}
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Gestion listener //
	// /////////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * Méthode à appeler lors d'un relevé de position.
	 * @see android.location.LocationListener#onLocationChanged(android.location.Location)
	 */
	public synchronized void onLocationChanged(Location location)
	{
		// Vérifie qu'une fonction callback est en place.
		if( positionCallback != null )
		{
			// Transmit la fonction des appellons (avec les paramétre en tableau d'un seul coup.)
			int nbParameters = positionCallback.getNbParametre();
			WDObjet[] params = new WDObjet[nbParameters];
			if( nbParameters >= 1 )
			{
				// rajoute la localisation en premier paramètre
				params[0] = new WDGeoPosition( location );
			}
			try
			{
				// Appelle la méthode callback donnée (on ne tient pas compte de la valeur de
				// retour).
				positionCallback.executerProcedureCallback( params, true );
			}
			catch( Exception e )
			{
				WDAPIJava.reportError( e.getMessage() );
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.location.LocationListener#onProviderDisabled(java.lang.String)
	 */
	public synchronized void onProviderDisabled(String provider)
	{
		notifyStatus( 2 );
	}

	/*
	 * (non-Javadoc)
	 * @see android.location.LocationListener#onProviderEnabled(java.lang.String)
	 */
	public synchronized void onProviderEnabled(String provider)
	{
		notifyStatus( 1 );
	}

	/*
	 * (non-Javadoc)
	 * @see android.location.LocationListener#onStatusChanged(java.lang.String, int, android.os.Bundle)
	 */
	public synchronized void onStatusChanged(String provider, int status,
			Bundle extras)
	{
		switch( status )
		{
		case 1: // LocationProvider.TEMPORARILY_UNAVAILABLE
			status = 4;
			break;
		case 0: // LocationProvider.OUT_OF_SERVICE
			status = 3;
			break;
		default:
			status = 5;
			break;
		}
		if( WDGeoPosition.controlFlag != 0 )
		{
			status = 5;
		}
		notifyStatus( status );
	}

	/**
	 * Notifie le callback (si paramétré) du status indiqué en paramétre.<br>
	 * @param wStatus Status à notifier.
	 */
	private void notifyStatus(int wStatus)
	{
		// Vérifie qu'une fonction callback est en place.
		if( statusCallback != null )
		{
			// Transmit la fonction des appellons (avec les paramétre en tableau d'un seul coup.)
			int nbParameters = statusCallback.getNbParametre();
			WDObjet[] params = new WDObjet[nbParameters];
			if( nbParameters >= 1 )
			{
				// rajoute le status en premier paramètre
				params[0] = new WDEntier( wStatus );
			}
			try
			{
				// Appelle la méthode callback donnée (on ne tient pas compte de la valeur de
				// retour).
				statusCallback.executerProcedureCallback( params, true );
			}
			catch( Exception e )
			{
				WDAPIJava.reportError( e.getMessage() );
			}
		}
	}

	/** Permet de récupérer l'instance sans créer un objet */
	static LocationService peekInstance()
	{
		return instance;
	}

	/** Permet de remplacer le listener de localisation simple. */
	static LocationListener setListener( LocationService owner,
			LocationListener listener )
	{
		return owner.listener = listener;
	}

	/** Retourne le listener de localisation simple. */
	static LocationListener getListener( LocationService owner )
	{
		return owner.listener;
	}

	/** Retourne l'id du prochain objet. */
	static int nextReceiverId()
	{
		return receiverCounter++;
	}

	/**
	 * Retourne la référence sur le location manager utilisé 
	 * par l'objet.
	 * @return Référence courante sur le gestionnaire de localisation.
	 */
	static LocationManager peekLocationManager(LocationService owner)
	{
		return owner.locationManager;
	}

	/**
	 * Retourne la liste des receveurs.
	 * @return La liste des différents receveurs passés et encore
	 * enregistrés pour l'objet.
	 * @see ProximityReceiver
	 */
	static LinkedList getProximityReceivers(LocationService owner)
	{
		return owner.proximityReceivers;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Integrated Functions //
	// /////////////////////////////////////////////////////////////////////////////

	/** Déchiffrement des chaînes de la classe (première étape). */
	private static char[] decodeChars( String str )
	{
		char chars[] = str.toCharArray();
		if( chars.length < 2 )
			chars[0] = (char) ( chars[0] ^ 0x16 );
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
				key = 50;
				break;
			case 1:
				key = 119;
				break;
			case 2:
				key = 114;
				break;
			case 3:
				key = 47;
				break;
			default:
				key = 22;
				break;
			}
			chars[i] = (char) ( chars[i] ^ key );
		}

		return new String( chars ).intern();
	}

}
