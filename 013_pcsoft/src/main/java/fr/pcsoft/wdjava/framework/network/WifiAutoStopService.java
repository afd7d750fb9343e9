/*
 * A started service that cannot be bound. From onCreate until onDestroy it listens for one decoded
 * broadcast action through a NetworkStateReceiver. That receiver sets stopRequested and calls
 * stopSelf() once the network reaches a state outside disconnected, disconnecting and scanning,
 * and stopping the service unregisters it here.
 */
package fr.pcsoft.wdjava.framework.network;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class WifiAutoStopService
    extends Service
{
  /**
   * Set only by NetworkStateReceiver, so the Wi-Fi connected handling runs once per instance.
   */
  boolean stopRequested = false;
  
  private final BroadcastReceiver stateReceiver = new NetworkStateReceiver( this );
  
  private static final String actionName = decodeString( toCharArray( "" ) );
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    registerReceiver( stateReceiver, new IntentFilter( actionName ) );
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // This matches the registration in onCreate, so the receiver lives exactly as long as the
    // service.
    unregisterReceiver( stateReceiver );
  }
  	
  public IBinder onBind( Intent _intent )
  {
    // Returning null means clients cannot bind, so the service runs only when it is started.
    return null;
  }
  
  private static char[] toCharArray( String _s )
  {
    char[] _chars = _s.toCharArray();
    if( _chars.length < 2 )
    {
      _chars[0] ^= 0x6a;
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
          _key = 79;
          break;
        case 1:
          _key = 113;
          break;
        case 2:
          _key = 108;
          break;
        case 3:
          _key = 77;
          break;
        default:
          _key = 106;
          break;
      }
      _chars[i] = (char) ( _chars[i] ^ _key );
    }
    return new String( _chars ).intern();
  }
}
