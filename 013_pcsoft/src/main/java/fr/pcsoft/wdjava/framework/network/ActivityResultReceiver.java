/*
 * Receives one broadcast on behalf of a DelayedActivityTask. It reads an integer extra from that
 * broadcast, using 0 when the extra is absent, stores the value as the task's result and then
 * finishes the task. The extra's key is a static string decoded once when the class loads.
 */
package fr.pcsoft.wdjava.framework.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

 class ActivityResultReceiver
    extends BroadcastReceiver
{
  /**
   * The task that launched the activity; this receiver hands it the value and ends it.
   */
  final DelayedActivityTask owner;
  
  private static final String extraKey = decodeString( toCharArray( "" ) );
  
  ActivityResultReceiver( DelayedActivityTask _task )
  {
    owner = _task;
  }
  
  public void onReceive( Context _context, Intent _intent )
  {
    final int _iSelect = _intent.getIntExtra(extraKey, 0);
    
      // The result is stored before finish() is called, so the task ends with this value already
      // set.
      owner.setResult( new Integer( _iSelect ) );
    owner.finish();
  }
  
  private static char[] toCharArray( String _s )
  {
    char[] _chars = _s.toCharArray();
    if( _chars.length < 2 )
    {
      _chars[0] ^= 0xe;
    }
    return _chars;
  }
  
  // Decodes an obfuscated constant with a rotating XOR key
  private static String decodeString( char[] _chars )
  {
    // Each char is XORed with a key chosen by its index mod 5; for example, index 7 falls in case
    // 2 and uses key 30.
    for( int i = 0; i < _chars.length; i++ )
    {
      int _key;
      switch( i % 5 )
      {
        case 0:
          _key = 107;
          break;
        case 1:
          _key = 126;
          break;
        case 2:
          _key = 30;
          break;
        case 3:
          _key = 4;
          break;
        default:
          _key = 14;
          break;
      }
      _chars[i] = (char) ( _chars[i] ^ _key );
    }
    return new String( _chars ).intern();
  }
}
