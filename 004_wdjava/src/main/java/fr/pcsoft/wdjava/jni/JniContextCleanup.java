/*
 * Per-thread listener that holds a native context id; when its thread ends it releases that
 * context in the native layer and removes the threadContext entry, logging any exception instead
 * of letting it escape the thread-end callback.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.thread.ThreadEndListener;

final class JniContextCleanup implements ThreadEndListener
{
  final long contextId;
  
  private static final String logTag=decodeXor(xorChars(""));

  JniContextCleanup(long hContexte)
  {
    this.contextId=hContexte;
  }

  @Override
  public void onThreadEnd()
  {
    try
    {
      WDJNIHelper.jniReleaseThreadContext(contextId);
      // Runs only after the release succeeds; if the release throws, this removal is skipped and
      // only the log entry remains.
      WDJNIHelper.threadContext.remove();
    } catch(Exception e)
    {
      DebugAssert.logError(logTag, e);
    }
  }

  private static char[] xorChars(String s) 
  {
    char[] chars = s.toCharArray();
    if(chars.length<2)
    {
      chars[0]^=63-32;
    }
    return chars;
  }
  
  private static String decodeXor(char[] c)
  {
    char[] passwd="1\"$W\037".toCharArray();
    for(int i=0,nChar=c.length;i<nChar;i++)
    {
      c[i]=(char)((int)c[i] ^ passwd[i%passwd.length]);
    }
    return new String(c).intern();
  }
}
