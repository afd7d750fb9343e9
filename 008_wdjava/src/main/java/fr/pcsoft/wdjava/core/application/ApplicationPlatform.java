/*
 * Enumerates four execution platforms as constants: Windows, macOS, Unix and Android.
 */
package fr.pcsoft.wdjava.core.application;

/**
 * Plateforme d'exécution.
 */
public enum ApplicationPlatform
{
	WINDOWS, MAC_OS, UNIX, ANDROID
}
