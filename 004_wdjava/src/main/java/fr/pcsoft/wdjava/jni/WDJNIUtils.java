/*
 * Gives native code the temporary directory path, returning an empty string instead of throwing
 * when WDFileUtils fails; the external variant returns the same path.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.file.WDFileException;
import fr.pcsoft.wdjava.file.WDFileUtils;

public class WDJNIUtils
{
  public static final String getTempDir()
  {
    try
    {
      return WDFileUtils.getTempDir();
    } catch(WDFileException ex)
    {
      return "";
    }
  }

  public static final String getExternalTempDir()
  {
    return getTempDir();
  }
}
