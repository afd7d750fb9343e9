/*
 * Static helpers that act on a Uri through the current activity. One starts an activity for the
 * Uri; the other two run a ResultTask on that activity and unpack its result. A failure of a
 * task's execute call is rethrown as ContactException.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ContactIntentHelper
{

  /**
   * Intent action and error message key, rebuilt at class load by decodeString.
   */
  private static final String[] uriStrings = 
  {
       decodeString(encodeChars("")),   // 0
       decodeString(encodeChars(""))   // 1
  };

  private static char[] encodeChars(String p_chars)
  {
    char[] chars = p_chars.toCharArray();
    if( chars.length < 2)
    {
      chars[0] = (char)(chars[0] ^ 0x48);
    }
    return chars;
  }
 
  /**
   * Uses the same position-cycled XOR as ContactAccountList, but with its own five masks; the
   * result is interned.
   */
  private static String decodeString(char[] p_chars)
  {
    int length = p_chars.length;
    for (int i = 0; i < length; ++i)
    {
      int mask;
      switch (i % 5)
      {
        case 0:  mask = 0x6d; break;
        case 1:  mask = 0x69; break;
        case 2:  mask = 0x7d; break;
        case 3:  mask = 0x6a; break;
        default: mask = 0x48; break;
      }
      p_chars[i] = (char)(p_chars[i] ^ mask );
    }
    return new String(p_chars).intern();
  }

  protected static final void startUriActivity( Uri pUri ) throws ContactException
  {
    // The intent carries uriStrings[0] as its action and pUri as its data.
    ActiviteContext.getCurrentActivity().startActivity( new Intent(uriStrings[0],pUri) );
  }

  protected static final boolean isUriHandled( Uri pUri ) throws ContactException
  {
    Activity activity = ActiviteContext.getCurrentActivity();
    ResultTask task = new ContactUriCheckTask(pUri, activity);

    try
    {
      // The Boolean result is read only after execute has returned.
      task.execute( 0, "", 0 );
    }
    catch (Exception e)
    {
      // Combines the message looked up from uriStrings[1] with the cause's message.
      throw new ContactException(WDMSG.getMessage(uriStrings[1]), e.getMessage());
    }
    return (Boolean) task.getResult();
  }

  protected static final long queryUriId( Uri pUri, boolean pQueryEnable ) throws ContactException
  {
    Activity activity = ActiviteContext.getCurrentActivity();
    ResultTask task = new ContactUriQueryTask(pQueryEnable, pUri, activity);

    try
    {
      task.execute( 0, "", 0 );
    }
    catch (Exception e)
    {
      throw new ContactException( e.getMessage() );
    }

    // A null task result is returned as -1.
    Long r = (Long) task.getResult();

    try
    {
      return r != null ? r.longValue() : -1;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
  }

}
