/*
 * Collects the Bluetooth devices reported during a discovery started by BluetoothDiscoveryTask and
 * adds each one to the shared BluetoothUtils.foundDevices. Only broadcasts whose action equals the
 * second looked-up key are handled, and the device is read from the extra named by the first key.
 * Bit 64 of the owning task's states decides whether devices that are already bonded are kept.
 */
package fr.pcsoft.wdjava.framework.network;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothDeviceReceiver
    extends BroadcastReceiver
{
  final BluetoothDiscoveryTask owner;
  
  private static final String[] lookupKeys;
  
  BluetoothDeviceReceiver( BluetoothDiscoveryTask owner )
  {
    this.owner = owner;
  }
  
  public void onReceive( Context _context, Intent _intent )
  {
    if( lookupKeys[1].equals( _intent.getAction() ) )
    {
      BluetoothDevice _device = _intent.getParcelableExtra( lookupKeys[0] );
      // With bit 64 set, every reported device is added. Otherwise a device whose bond state is
      // 12, BluetoothDevice.BOND_BONDED, is skipped; for example, states 0 with bond state 12 adds
      // nothing.
      if( ( owner.states & 64 ) != 0
          || _device.getBondState() != 12 ) {
        BluetoothUtils.foundDevices.add(_device);
      }
    }
  }
  
  static
  {
    // Both keys are decoded once when the class loads, and onReceive reads them by these array
    // positions.
    lookupKeys = new String[] { decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ) };
  }
  
  private static char[] toCharArray( String _s )
  {
    char[] _chars = _s.toCharArray();
    if( _chars.length < 2 )
    {
      _chars[0] ^= 0x10;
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
          _key = 85;
          break;
        case 1:
          _key = 28;
          break;
        case 2:
          _key = 29;
          break;
        case 3:
          _key = 125;
          break;
        default:
          _key = 16;
          break;
      }
      _chars[i] = (char) ( _chars[i] ^ _key );
    }
    return new String( _chars ).intern();
  }
}
