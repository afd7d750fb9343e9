/*
 * Tells whether the device has an active network that is connected or connecting. isConnected()
 * fetches the ConnectivityManager from the current activity, using a service name decoded once at
 * class load. It then asks for the active NetworkInfo and returns false when there is none.
 */
package fr.pcsoft.wdjava.framework.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

public class Connectivity extends CredentialEncoder
{
   
   private static final String serviceName = decodeString( toCharArray( "" ) );
      
   /**
    * Informe si la connexion à internet est activée.
    * @return true si une connexion avec le réseau est active, false sinon.
    */
   public static final boolean isConnected()
   {
      boolean _bConnected = false;
      ConnectivityManager _connectivitymanager = (ConnectivityManager) ActiviteContext.getCurrentActivity().getSystemService( serviceName );
      
      NetworkInfo _networkinfo = _connectivitymanager.getActiveNetworkInfo();
      // getActiveNetworkInfo() returns null when no default network exists, and that case leaves
      // the result false.
      if( _networkinfo != null )
      {
         // A network that is still connecting counts as connected, so a network being set up
         // already yields true.
         _bConnected = _networkinfo.isConnectedOrConnecting();
      }
      
      return _bConnected;
   }
   
   private static char[] toCharArray( String _s )
   {
      char[] _chars = _s.toCharArray();
      if( _chars.length < 2 )
      {
         _chars[0] ^= 0x1b;
      }
      return _chars;
   }
   
   // Decodes an obfuscated constant with a rotating XOR key
   private static String decodeString( char[] _chars )
   {
      // Index 5 wraps back to case 0 and uses key 9, as index 0 does.
      for( int i = 0; i < _chars.length; i++ )
      {
         int _key;
         switch( i % 5 )
         {
            case 0:
               _key = 9;
               break;
            case 1:
               _key = 125;
               break;
            case 2:
               _key = 6;
               break;
            case 3:
               _key = 6;
               break;
            default:
               _key = 27;
               break;
         }
         _chars[i] = (char) ( _chars[i] ^ _key );
      }
      return new String( _chars ).intern();
   }
   
}
