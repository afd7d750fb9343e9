package fr.pcsoft.wdjava.framework.encoding;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.File;
import java.lang.reflect.Field;

//=========================================================================
public class DeviceUtils
//=========================================================================
{

	private static final String[]	encodedStrings	= new String[]
													{
			/*0*/xorDecodeChars(toXorChars("")), //
			/*1*/xorDecodeChars(toXorChars("")), //
			/*2*/xorDecodeChars(toXorChars("")), //
			/*3*/xorDecodeChars(toXorChars("")), //
			/*4*/xorDecodeChars(toXorChars("")), //
			/*5*/xorDecodeChars(toXorChars("")), //
			/*6*/xorDecodeChars(toXorChars("")), //
			/*7*/xorDecodeChars(toXorChars("")), //
			/*8*/xorDecodeChars(toXorChars("")), //
			/*9*/xorDecodeChars(toXorChars("")), //
			/*10*/xorDecodeChars(toXorChars("")), //
			/*11*/xorDecodeChars(toXorChars("")), //
			/*12*/xorDecodeChars(toXorChars("")), //
			/*13*/xorDecodeChars(toXorChars("")), //
			/*14*/xorDecodeChars(toXorChars("")), //
			/*15*/xorDecodeChars(toXorChars("")), //
			/*16*/xorDecodeChars(toXorChars("")), //
			/*17*/xorDecodeChars(toXorChars("")), //
			/*18*/xorDecodeChars(toXorChars("")) //
										};

	/**
	 * @return le fichier de la base de données
	 */
	public static final File getDatabaseFile()
	{
		String dbName = encodedStrings[1];
		return PathResolver.resolve(StringUtils.replace(ActiviteContext.getContext().getDatabasePath(dbName).getPath(), dbName, ""));
	}

	/**
	 * Renvoie le répertoire destiné à recevoir les fichiers.
	 * @return répertoire destiné à recevoir les fichiers
	 */
	//=========================================================================
	public static final File getFilesDirectory()
	//=========================================================================
	{
		File result = ActiviteContext.getContext().getFilesDir();
		if (result == null)
		{
			// fall back on the external storage
			ErrorLog.logMessage(encodedStrings[0]);
			result = getExternalStorageDirectory();
		}
		if (result == null)
		{
			result = null;
		}
		return result;
	}

	//=========================================================================
	public static final File getExternalStorageDirectory()
	//=========================================================================
	{
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * Donne l'état du stockage externe.
	 * @return 0, 1 ou 2 selon l'état du stockage externe
	 */
	//=========================================================================
	public static final int getExternalStorageStatus()
	//=========================================================================
	{
		int result = 0;

		String etat = Environment.getExternalStorageState();
		if (encodedStrings[14].equals(etat))
		{
			result = 1;
		}
		else if (encodedStrings[13].equals(etat))
		{
			result = 2;
		}
		return result;
	}

	/**
	 * Donne l'espace de stockage externe.
	 * @param pType 4 pour l'espace total, toute autre valeur pour l'espace disponible
	 * @return l'espace de stockage demandé, 0 si le stockage n'existe pas
	 */
	//=========================================================================
	public static final long getStorageBytes(int pType)
	//=========================================================================
	{
		long result = 0;
		File storage = getExternalStorageDirectory();
		if (storage != null && storage.exists())
		{
			StatFs wdStats = new StatFs(storage.getPath());
			if (wdStats != null)
			{
				if (pType == 4)
				{
					result = ((long) wdStats.getBlockCount()) * ((long) wdStats.getBlockSize());
				}
				else
				{
					result = ((long) wdStats.getAvailableBlocks()) * ((long) wdStats.getBlockSize());
				}
			}
		}
		return result;
	}

	/**
	 * Retourne l'identifiant de l'appareil.
	 * @return l'identifiant, ou une chaine vide si le service de téléphonie est indisponible
	 */
	//=========================================================================
	public static final String getDeviceId()
	//=========================================================================
	{
		final TelephonyManager info = (TelephonyManager) ActiviteContext.getContext().getSystemService(encodedStrings[9]);
		if (info == null)
		{
			return "";
		}

		return info.getDeviceId();
	}

	/**
	 * Donne la signature de l'appareil mobile.
	 * @return marque, produit et appareil concaténés
	 */
	//=========================================================================
	public static final String getDeviceSignature()
	//=========================================================================
	{
		StringBuffer result = new StringBuffer();
		result.append(Build.BRAND);
		result.append("");
		result.append(Build.PRODUCT);
		result.append("");
		result.append(Build.DEVICE);
		return result.toString();
	}

	/**
	 * Donne le type de l'appareil.
	 *
	 * @param pType type de l'appareil.
	 * @return true si l'appareil est du type sollicité, false sinon
	 */
	//=========================================================================
	public static final boolean isDeviceType(DeviceType pType)
	//=========================================================================
	{
		switch (pType)
		{
			case RHYME:
				return DeviceUtils.getDeviceSignature().equals(encodedStrings[16]);
			case ZERO:
				return Build.MODEL.equals(encodedStrings[18]);
			case DESIRE:
				return Build.MODEL.equals(encodedStrings[17]);
			default:
				// Le type spécifié n'est pas prit en compte
				return false;
		}
	}

	//=========================================================================
	public static final boolean isLibraryAvailable()
	//=========================================================================
	{
		try
		{
			Class.forName(encodedStrings[12]);
			return true;
		}
		catch (ClassNotFoundException e)
		{
			return false;
		}
	}

	/**
	 * Retourne le niveau du kit de développement natif.
	 *
	 * @return niveau du kit de développement natif disponible
	 */
	//=========================================================================
	public static final int getSdkLevel()
	//=========================================================================
	{
		return ValueConverter.toInt(Build.VERSION.SDK);
	}

	/**
	 * Retourne la version d'Android.
	 *
	 * @return numero actuel de la version android
	 */
	//=========================================================================
	public static final String getOsVersion()
	//=========================================================================
	{
		return Build.VERSION.RELEASE;
	}

	/**
	 * Donne le nom symbolique du SDK natif.
	 *
	 * @return nom des natifs
	 */
	//=========================================================================
	public static final String getAndroidCodename()
	//=========================================================================
	{
		String result = "";

		switch (DeviceUtils.getSdkLevel())
		{
			case 3: // Android 1.5
				result = encodedStrings[8];
				break;
			case 4: // Android 1.6
				result = encodedStrings[6];
				break;
			case 5: // Android 2.0
			case 6: // Android 2.0.1
			case 7: // Android 2.1
				result = encodedStrings[5];
				break;
			case 8: // Android 2.2
				result = encodedStrings[2];
				break;
			case 9: // Android 2.3
			case 10: // Android 2.3.3
				result = encodedStrings[3];
				break;
			case 11: // Android 3.0
			case 12: // Android 3.1
			case 13: // Android 3.2
				result = encodedStrings[7];
				break;
			case 14: // 4.0
			case 15: // "4.0.3"
				result = encodedStrings[4];
				break;
		}
		return result;
	}

	//=========================================================================
	public static final void log(String pMessage, int pType)
	//=========================================================================
	{
		if (pMessage == null)
		{
			pMessage = "";
		}
		switch (pType)
		{
			default:
				ErrorLog.logMessage(encodedStrings[15]);
				// un type inconnu est journalisé en verbose
			case Log.VERBOSE:
				Log.v("", pMessage);
				break;
			case Log.DEBUG:
				Log.d("", pMessage);
				break;
			case Log.INFO:
				Log.i("", pMessage);
				break;
			case Log.WARN:
				Log.w("", pMessage);
				break;
			case Log.ERROR:
				Log.e("", pMessage);
				break;
		}
	}

	/**
	 * Retourne le numéro de version de l'application. Cette fonction retourne la date de dernière modification du fichier apk si le projet n'est pas compatible
	 * avec gingerbread.
	 * @return le numéro de version
	 */
	//=========================================================================
	public static final long getAppVersion()
	//=========================================================================
	{
		Context ctx = ActiviteContext.getContext();
		long appVersion = 0;
		try
		{
			if (WDProjet.getInstance().isVersionCompatible(AndroidVersion.GINGERBREAD.getNumero()))
			{
				PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
				Field f = PackageInfo.class.getField(encodedStrings[10]);
				appVersion = f.getLong(pi);
			}
			else
			{
				ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 0);
				File appFile = new File(ai.sourceDir);
				if (appFile != null && appFile.exists())
				{
					appVersion = appFile.lastModified();
				}
				else
				{
					appVersion = 0;
				}
			}
		}
		catch (Exception e)
		{
			ErrorLog.logException(encodedStrings[11], e);
			appVersion = 0;
		}
		return appVersion;
	}

    private static char[] toXorChars(String source) {
        char[] chars = source.toCharArray();
        if (chars.length < 2 && chars.length > 0) {
            final char firstChar = chars[0];
            chars[0] = (char) (firstChar ^ ';');
        }
        return chars;
    }

    private static String xorDecodeChars(char[] chars) {
        int i;
        for (i = 0; i < chars.length; i++) {
            char result = chars[i];
            switch (i % 5) {
                case 0:
                    result ^= 10;
                    break;
                case 1:
                    result ^= 4;
                    break;
                case 2:
                    result ^= 73;
                    break;
                case 3:
                    result ^= 50;
                    break;
                default:
                    result ^= 59;
                    break;
            }
            chars[i] = result;
        }
        return new String(chars).intern();
    }
}
