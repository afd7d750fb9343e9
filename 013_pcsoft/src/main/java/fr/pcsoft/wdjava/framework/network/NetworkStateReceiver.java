/*
 * Watches network state broadcasts for WifiAutoStopService. On the first broadcast whose detailed
 * state is not disconnected, disconnecting or scanning, it tells WifiUtils that Wi-Fi connected
 * and stops the service. The service's stopRequested flag makes this happen at most once per
 * service instance, even when more broadcasts arrive before the service is gone.
 */
package fr.pcsoft.wdjava.framework.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import fr.pcsoft.wdjava.framework.exception.InvalidParameterException;

class NetworkStateReceiver
    extends BroadcastReceiver
{
  final WifiAutoStopService service;
  
  private static final String[] lookupKeys;
  
  NetworkStateReceiver( WifiAutoStopService service )
  {
    this.service = service;
  }
  
  public void onReceive( Context _context, Intent _intent )
  {
    if( lookupKeys[1].equals( _intent.getAction() ) )
    {
      NetworkInfo _networkinfo = _intent.getParcelableExtra( lookupKeys[0] );
      
      NetworkInfo.DetailedState _state = _networkinfo.getDetailedState();
      // DetailedStateMap gives 0 for every state outside the three listed, so CONNECTED or
      // CONNECTING, for example, takes the default branch.
      switch( DetailedStateMap.stateIndex[_state.ordinal()] )
      {
        case 1:
        case 2:
        case 3:
          break;
        default:
          if( !service.stopRequested )
          {
            // Set before any further call, so later broadcasts skip this branch.
            service.stopRequested = true;
           
            WifiManager _wifimanager = null;
            try
            {
              // If getWifiManager throws InvalidParameterException, the manager stays null and
              // null is what onWifiConnected receives.
              _wifimanager = WifiUtils.getWifiManager();
            }
            catch (InvalidParameterException e)
            {
            }
            WifiUtils.onWifiConnected(_wifimanager);
            
            // stopSelf() ends the service, whose onDestroy then unregisters this receiver.
            service.stopSelf();
          }
      }
    }
  }
  
  static
  {
    lookupKeys = new String[] { decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ) };
  }
  
  private static char[] toCharArray( String _s )
  {
    char[] _chars = _s.toCharArray();
    if( _chars.length < 2 )
    {
      _chars[0] ^= 0x7c;
    }
    return _chars;
  }
  
  // Decodes an obfuscated constant with a rotating XOR key
  private static String decodeString( char[] _chars )
  {
    for( int i = 0; i < _chars.length; i++ )
    {
      int _key;
      switch( i % 5 )
      {
        case 0:
          _key = 10;
          break;
        case 1:
          _key = 39;
          break;
        case 2:
          _key = 25;
          break;
        case 3:
          _key = 59;
          break;
        default:
          _key = 124;
          break;
      }
      _chars[i] = (char) ( _chars[i] ^ _key );
    }
    return new String( _chars ).intern();
  }
}
