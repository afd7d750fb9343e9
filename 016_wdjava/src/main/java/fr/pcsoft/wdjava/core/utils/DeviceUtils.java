package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

import fr.pcsoft.wdjava.core.application.PlatformType;
import fr.pcsoft.wdjava.core.version.AndroidVersion;

/**
 * L'appareil sur lequel le runtime s'exécute.
 */
public class DeviceUtils
{
	/**
	 * La plate-forme : ce runtime est celui d'Android.
	 */
	public static PlatformType getPlatform() {
		return PlatformType.ANDROID;
	}

	/**
	 * Le niveau d'API d'Android de l'appareil.
	 */
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * L'appareil a-t-il au moins la version d'Android donnée ?
	 */
	public static boolean isSdkAtLeast(AndroidVersion version) {
		// Example: KIT_KAT is 19, so a device at API 21 gives true.
		return getSdkVersion() >= version.getNumero();
	}

	/**
	 * L'appareil est-il du type donné (son modèle) ?
	 */
	public static boolean isDevice(DeviceType type) {
		// Whole-string equality, so "Kindle Fire HD" does not match KINDLE_FIRE.
		return type.getModele().equalsIgnoreCase(Build.MODEL);
	}
}
