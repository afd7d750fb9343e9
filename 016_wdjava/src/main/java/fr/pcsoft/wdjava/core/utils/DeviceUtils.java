package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.core.application.PlatformType;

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
}
