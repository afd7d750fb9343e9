/*
 * Starts a Bluetooth device discovery as a ResultTask. start() calls
 * BluetoothUtils.resetDiscovery(), publishes a new BluetoothDeviceReceiver in
 * BluetoothUtils.discoveryReceiver, and registers it on the application context for one decoded
 * action. Only then does it ask the adapter to begin discovery, so a receiver is already listening
 * when device broadcasts start.
 */
package fr.pcsoft.wdjava.framework.network;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

final class BluetoothDiscoveryTask
    extends ResultTask
{
  /**
   * Flag bits given at construction; the receiver tests bit 64 to decide whether bonded devices
   * are also kept.
   */
  final int states;
  final BluetoothAdapter adapter;
  
  private static final String filterAction = decodeString( toCharArray( "" ) );
  
  BluetoothDiscoveryTask( int _flags, BluetoothAdapter _adapter )
  {
    this.states = _flags;
    this.adapter = _adapter;
  }
  
  protected void start()
  {
    // Called before the new receiver is stored in the shared field, so this call cannot affect the
    // receiver made below.
    BluetoothUtils.resetDiscovery();
    
    BluetoothUtils.discoveryReceiver = new BluetoothDeviceReceiver( this );
    
    IntentFilter _intentfilter = new IntentFilter(filterAction);
    // Registering on the application context ties the receiver to the application rather than to
    // the current activity.
    ActiviteContext.getCurrentActivity().getApplicationContext().registerReceiver( BluetoothUtils.discoveryReceiver, _intentfilter );
    adapter.startDiscovery();
  }
  
  private static char[] toCharArray( String _s )
  {
    char[] _chars = _s.toCharArray();
    if( _chars.length < 2 )
    {
      _chars[0] ^= 0x73;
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
          _key = 27;
          break;
        case 1:
          _key = 85;
          break;
        case 2:
          _key = 107;
          break;
        case 3:
          _key = 26;
          break;
        default:
          _key = 115;
          break;
      }
      _chars[i] = (char) ( _chars[i] ^ _key );
    }
    return new String( _chars ).intern();
  }
}
