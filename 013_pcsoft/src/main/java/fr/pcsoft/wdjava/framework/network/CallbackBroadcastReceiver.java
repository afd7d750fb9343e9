/*
 * Forwards Wi-Fi state broadcasts to the callback held in WifiUtils.stateCallback and does nothing
 * while that field is null. It reads up to two integer extras, each defaulting to 4 and converted
 * through WifiUtils.getWifiState. It passes only as many of them as the callback declares
 * parameters. Errors thrown by the callback are reported through WDErreurManager instead of being
 * propagated.
 */
package fr.pcsoft.wdjava.framework.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

final class CallbackBroadcastReceiver
    extends BroadcastReceiver
{
  private static final String[] lookupKeys;

  public void onReceive(Context _context, Intent _intent) {
    if (WifiUtils.stateCallback != null) {
      int _iState = _intent.getIntExtra(lookupKeys[1]
          , 4);
      // The array is sized by the callback's parameter count. A callback with zero parameters gets
      // an empty array, and one with three gets its third slot left null.
      int _iNbCallbackArgument = WifiUtils.stateCallback.getNbParametre();
      
      WDObjet[] _callbackParams = new WDObjet[_iNbCallbackArgument];
      try
      {
        // The first parameter comes from the extra under the second key and the second parameter
        // from the extra under the first key.
        if (_iNbCallbackArgument >= 1)
        {
          _callbackParams[0] = WDCallback.creerParamCallback(WifiUtils.getWifiState(_iState));
        }
      }
      catch(Exception e) 
      {
        throw e; 
      }

      if (_iNbCallbackArgument >= 2) {
        // The default 4 applies when the broadcast lacks this extra, and the value still passes
        // through getWifiState like the first one.
        int extraWifiState = _intent.getIntExtra(lookupKeys[0], 4);
        int state = WifiUtils.getWifiState(extraWifiState);
        _callbackParams[1] = WDCallback.creerParamCallback(state);
      }
      try
      {
        WifiUtils.stateCallback.executerProcedureCallback(_callbackParams, 0);
      }
      catch(Exception e)
      {
        // Only the message text is reported, so the exception's type and stack trace are not
        // passed on.
        String _strError = e.getMessage();
        WDErreurManager.reportError(_strError);
      }
    }
  }

  static
  {
    lookupKeys = new String[] { decodeString(toCharArray("")), decodeString(toCharArray("")) };
  }

  private static char[] toCharArray(String _s) {
    char[] _chars = _s.toCharArray();
    if (_chars.length < 2) {
      _chars[0] ^= 0x69;
    }
    return _chars;
  }

  // Decodes an obfuscated constant with a rotating XOR key
  private static String decodeString(char[] _chars) {
    for (int i = 0; i < _chars.length; i++) {
      int _key;
      switch (i % 5) {
        case 0:
          _key = 38;
          break;
        case 1:
          _key = 64;
          break;
        case 2:
          _key = 76;
          break;
        case 3:
          _key = 47;
          break;
        default:
          _key = 105;
          break;
      }
      _chars[i] = (char) (_chars[i] ^ _key);
    }
    return new String(_chars).intern();
  }

}
