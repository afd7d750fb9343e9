/*
 * Delivers one signal strength reading to a TelephonySignalTask: the GSM strength when the reading
 * is GSM, otherwise 0. It then stops listening, and the finally block ends the task even if
 * reading fails.
 */
package fr.pcsoft.wdjava.framework.network;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

class SignalStrengthListener
    extends PhoneStateListener
{
  final TelephonySignalTask owner;
  
  SignalStrengthListener( TelephonySignalTask owner )
  {
    this.owner = owner;
  }
  
  public void onSignalStrengthsChanged( SignalStrength _signalstrength )
  {
    try
    {
        int _iLevel = 0;
        if( _signalstrength.isGsm() ) {
          _iLevel = _signalstrength.getGsmSignalStrength();
        }
        owner.setResult( Integer.valueOf( _iLevel ) );
        
        // Passing 0, LISTEN_NONE, unregisters this listener, so only the first reading is used.
        owner.manager.listen( this, 0 );
    }
    finally
    {
      owner.finish();
    }
  }
}
