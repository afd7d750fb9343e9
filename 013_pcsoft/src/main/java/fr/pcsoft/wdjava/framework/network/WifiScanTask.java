/*
 * Runs one Wi-Fi scan as a ResultTask. start() first calls WifiUtils.unregisterScanReceiver() and
 * asks the WifiManager to scan. It then stores a new ScanResultsReceiver in WifiUtils.scanReceiver
 * and registers it on the application context for one decoded action. That receiver builds the
 * text result and finishes this task.
 */
package fr.pcsoft.wdjava.framework.network;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

final class WifiScanTask
    extends ResultTask
{
  /**
   * Shared with ScanResultsReceiver, which reads the scan results and saved configurations through
   * it.
   */
  final WifiManager wifiManager;
  
  private static final String filterAction = decodeString( toCharArray( "" ) );
  
  WifiScanTask( WifiManager _wifimanager )
  {
    this.wifiManager = _wifimanager;
  }
  
  public void start()
  {
    // Called while the shared field still points to the previous receiver, before it is replaced
    // below.
    WifiUtils.unregisterScanReceiver();
    
    wifiManager.startScan();
    
    IntentFilter _intentfilter = new IntentFilter();
    _intentfilter.addAction(filterAction);

      WifiUtils.scanReceiver = new ScanResultsReceiver( this );
      
      ActiviteContext.getCurrentActivity().getApplicationContext().registerReceiver( WifiUtils.scanReceiver, _intentfilter );
  }
  
  private static char[] toCharArray( String _s )
  {
    char[] _chars = _s.toCharArray();
    if( _chars.length < 2 )
    {
      _chars[0] ^= 0x63;
    }
    return _chars;
  }
  
  // Decodes an obfuscated constant with a rotating XOR key
  private static String decodeString( char[] _chars )
  {
    // Index 9 gives 9 mod 5 = 4, the default case, so key 99 is used.
    for( int i = 0; i < _chars.length; i++ )
    {
      int _key;
      switch( i % 5 )
      {
        case 0:
          _key = 49;
          break;
        case 1:
          _key = 57;
          break;
        case 2:
          _key = 69;
          break;
        case 3:
          _key = 64;
          break;
        default:
          _key = 99;
          break;
      }
      _chars[i] = (char) ( _chars[i] ^ _key );
    }
    return new String( _chars ).intern();
  }
}
