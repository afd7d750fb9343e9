/*
 * Runs a WLangage callback as a periodic task. run executes the callback and checks the integer it
 * returns against a small set of accepted codes. Any other value is reported as an error and
 * replaced by 0, and one of the accepted codes also asks the project to terminate the application.
 * release frees the callback, after which run does nothing and returns 0.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDVoid;

/**
 * Task that executes a WLangage callback.
 * 
 */
final class CallbackTask
  extends BaseTask
{
  /**
   * The callback
   */
  private WDCallback callback;

  /**
   * Creates a callback task
   * @param callback the callback to execute
   */
  public CallbackTask(int nPeriod,String id,WDCallback callback)
  {
    super(nPeriod,id);
    this.callback = callback;
  }

  public void release()
  {
    super.release();
    // The null check means a second release call finds nothing left to free.
    if (callback!=null) {
      callback.release();
      callback = null;
    }
  }
  
  /**
   * Executes the callback
   * @return the result code, 0 if the callback returned an unexpected value
   */
  public int run()
  {
    int iCode = 0;
    if (callback!=null) {
      WDObjet wdReturn = callback.execute();
      // A null or WDVoid return is reported with the strings[1] message naming the callback, and
      // iCode stays 0.
      if (wdReturn!=null && !(wdReturn instanceof WDVoid)) {
        iCode = wdReturn.getInt();
        // Only 0, Integer.MIN_VALUE, MIN_VALUE+1 and MIN_VALUE+4 pass through unchanged. For
        // example, a return of 5 is reported with the strings[2] message and becomes 0.
        switch (iCode) {
          case 0:
          case -2147483648:
          case -2147483647:
          case -2147483644:
            break;
          default :
            WDErreurManager.reportError(new String[] {MessageFormatter.getMessage(strings[0]),MessageFormatter.format(strings[2],callback.getName())});
            iCode = 0;
        }
      } else {
        WDErreurManager.reportError(new String[] {MessageFormatter.getMessage(strings[0]),MessageFormatter.format(strings[1],callback.getName())});
      }
    }
    // Termination is checked after the branches, so only an accepted -2147483644 triggers it, and
    // the code is still returned to the caller.
    if (iCode== -2147483644) {
      // On demande d'arrêter l'application
      WDProjet.getInstance().terminerApplication();
    }
    return iCode;
  }
  
  private static final String[] strings = {(
    decrypt(toXorChars("")))
    , decrypt(toXorChars("")), decrypt(toXorChars("")), };

  private static char[] toXorChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x3d;
    }
    return chars;
  }

  private static String decrypt(char[] chars)
  {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 73;
          break;
        case 1:
          key = 42;
          break;
        case 2:
          key = 103;
          break;
        case 3:
          key = 101;
          break;
        default:
          key = 61;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
