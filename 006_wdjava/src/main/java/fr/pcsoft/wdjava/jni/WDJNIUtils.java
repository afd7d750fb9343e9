/*
 * Temp-directory lookups through WDFileUtils; a WDFileException gives an empty string, and the
 * external variant returns the same path.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.file.WDFileException;
import fr.pcsoft.wdjava.file.WDFileUtils;

public class WDJNIUtils
{
	public final static String getTempDir()
	{
		try
		{
			return WDFileUtils.getTempDir();
		}
		catch (WDFileException e)
		{
			return "";
		}
	}

	public final static String getExternalTempDir()
	{
		return getTempDir();
	}
}
