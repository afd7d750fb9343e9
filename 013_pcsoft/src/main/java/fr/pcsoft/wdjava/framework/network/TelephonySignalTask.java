/*
 * Registers a new SignalStrengthListener with the TelephonyManager for signal strength updates;
 * that listener sets this task's result from the first update and stops listening.
 */
package fr.pcsoft.wdjava.framework.network;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;

final class TelephonySignalTask
    extends ResultTask
{
  final TelephonyManager manager;

  TelephonySignalTask( TelephonyManager _telephonymanager )
  {
    this.manager = _telephonymanager;
  }
  
  public void start()
  {
    SignalStrengthListener _listener = new SignalStrengthListener( this );
    
    manager.listen(_listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS );
  }
}
