package fr.pcsoft.wdjava.core.application;

/**
 * La plate-forme sur laquelle le runtime s'exécute.
 */
public enum PlatformType
{
	/**
	 * The only constant, and DeviceUtils.getPlatform always returns it.
	 */
	ANDROID
}
