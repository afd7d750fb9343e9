/*
 * Turns the Wi-Fi scan results of a WifiScanTask into one text result. Each access point becomes a
 * record of five tab-separated fields: the saved network id or empty text, the SSID, the BSSID,
 * the security value from WifiUtils.getSecurity, and the signal level. Records are joined by a
 * decoded separator. The task is finished and given the text in a finally block, so it completes
 * even when reading the results fails.
 */
package fr.pcsoft.wdjava.framework.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import java.util.List;

class ScanResultsReceiver
    extends BroadcastReceiver
{
  final WifiScanTask owner;
  
  private static final String separator = decodeString( toCharArray( "" ) );
  
  ScanResultsReceiver( WifiScanTask owner )
  {
    this.owner = owner;
  }
  
  public void onReceive( Context _context, Intent _intent )
  {
    StringBuffer _sb = new StringBuffer();
    try
    {
        List<ScanResult> _listScanResult = owner.wifiManager.getScanResults();
        for(ScanResult scanResult : _listScanResult)
        {
          // The separator goes only between records, so two results give record, separator,
          // record, with nothing after the last one.
          if ( _sb.length() != 0 ) {
            _sb.append(separator);
          }
          WifiConfiguration _wificonfiguration = WifiUtils.findConfiguration(owner.wifiManager, scanResult.SSID, scanResult.BSSID, null);
          
          // The id is the matching saved configuration's networkId, or empty text when
          // findConfiguration finds none; the field is then blank but the tab count stays the
          // same.
          Object id = _wificonfiguration != null ? Integer.valueOf(_wificonfiguration.networkId) : "";
          
          _sb.append(id);
          _sb.append("\t").append(scanResult.SSID);
          _sb.append("\t").append(scanResult.BSSID);
          _sb.append("\t").append( WifiUtils.getSecurity( scanResult ) );
          _sb.append("\t").append(scanResult.level);
        }
    }
    finally
    {
      // Here finish() comes before setResult(), the reverse of ActivityResultReceiver's order. The
      // result is the StringBuffer as built so far, which may be empty.
      owner.finish();
      owner.setResult(_sb);
    }
  }
  
  private static char[] toCharArray( String _s )
  {
    char[] _chars = _s.toCharArray();
    if( _chars.length < 2 )
    {
      _chars[0] ^= 0x36;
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
          _key = 58;
          break;
        case 1:
          _key = 82;
          break;
        case 2:
          _key = 118;
          break;
        case 3:
          _key = 73;
          break;
        default:
          _key = 54;
          break;
      }
      _chars[i] = (char) ( _chars[i] ^ _key );
    }
    return new String( _chars ).intern();
  }
}
