/*
 * Connects application lifecycle events to the native layer through WDJNIHelper: it loads a
 * library on request, forwards level changes and, on termination, releases the current thread's
 * native context before unloading. Failures are logged with one of three prebuilt messages instead
 * of being thrown.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.application.ApplicationLifecycle;
import fr.pcsoft.wdjava.core.debug.DebugAssert;

final class JniApplicationHandler
  extends ApplicationLifecycle
{
  /**
   * Log messages chosen by index: 0 for a failed library load, 1 for a link error during
   * termination, 2 for a failed context release.
   */
  private static final String[] messages= {
        decodeXor(xorChars("")),
        decodeXor(xorChars("")),
        decodeXor(xorChars(""))
      };
  @Override
  public void onTerminate() 
  {
    // libération du contexte du thread courant puis déchargement de la librairie
    try
    {
      // The inner try lets unloading go ahead when releasing the context throws an Exception,
      // while an UnsatisfiedLinkError from either call is an Error, which the inner catch does not
      // take, so it reaches the outer catch and skips the unload.
      try
      {
        WDJNIHelper.jniReleaseThreadContext(WDJNIHelper.getThreadContextId());
      } catch(Exception e)
      {
        DebugAssert.logError(messages[2], e);
      }
      
      WDJNIHelper.jniUnload();
    } catch(UnsatisfiedLinkError e)
    {
      DebugAssert.logError(messages[1],null);
    }
  }
  
  @Override
  public void onLevelChange(int level)
  {
    WDJNIHelper.notifyLevel(level);
  }
  
  @Override
  public void onLoadLibrary(String loadLib)
  {
    try
    {
      WDJNIHelper.loadLibrary(loadLib);
    } catch(WDJNIException e)
    {
      DebugAssert.logError(messages[0], e);
    }
  }

  private static char[] xorChars(String s) 
  {
    char[] chars = s.toCharArray();
    if(chars.length<2)
    {
      chars[0]^=106-96;
    }
    return chars;
  }
  
  private static String decodeXor(char[] c)
  {
    char[] passwd="\001Vdm\n".toCharArray();
    for(int i=0,nChar=c.length;i<nChar;i++)
    {
      c[i]=(char)((int)c[i] ^ passwd[i%passwd.length]);
    }
    return new String(c).intern();
  }
}
