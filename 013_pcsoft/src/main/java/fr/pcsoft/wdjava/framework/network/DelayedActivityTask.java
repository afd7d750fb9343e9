/*
 * Launches an activity for result from a given activity, passing a duration as an integer extra,
 * and waits for its answer through an ActivityResultReceiver. start() stores that receiver in
 * BluetoothUtils.discoverableReceiver and registers it for the same action as the launched intent.
 * It does this before calling startActivityForResult with request code 4096, so the receiver is in
 * place before the activity can answer.
 */
package fr.pcsoft.wdjava.framework.network;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;

final class DelayedActivityTask
    extends ResultTask
{
  /**
   * Sent unchanged as the intent extra under the first key.
   */
  final int duration;
  final Activity activity;
  
  private static final String[] lookupKeys;
  
  DelayedActivityTask( int _durationS, Activity _activity )
  {
    this.duration = _durationS;
    this.activity = _activity;
  }
  
  protected void start()
  {
    Intent _intent = new Intent(lookupKeys[1]);
    _intent.putExtra(lookupKeys[0], duration);

      BluetoothUtils.discoverableReceiver = new ActivityResultReceiver( this );
      // The filter uses the same action string as the intent, lookupKeys[1], so a broadcast of
      // that action ends the task with its integer extra.
      activity.registerReceiver( BluetoothUtils.discoverableReceiver, new IntentFilter(lookupKeys[1]) );
      activity.startActivityForResult( _intent, 4096 );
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
      _chars[0] ^= 0xc;
    }
    return _chars;
  }
  
  // Decodes an obfuscated constant with a rotating XOR key
  private static String decodeString( char[] _chars )
  {
    // Keys repeat every five chars; index 4 takes the default case and uses key 12.
    for( int i = 0; i < _chars.length; i++ )
    {
      int _key;
      switch( i % 5 )
      {
        case 0:
          _key = 65;
          break;
        case 1:
          _key = 107;
          break;
        case 2:
          _key = 35;
          break;
        case 3:
          _key = 5;
          break;
        default:
          _key = 12;
          break;
      }
      _chars[i] = (char) ( _chars[i] ^ _key );
    }
    return new String( _chars ).intern();
  }
}
