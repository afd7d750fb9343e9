package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.management.ManagementFactory;

public class LogUtils {

	/**
	 * Gère l'identifiant du processus relatif à la java virtual machine exécutant
	 * les opérations de l'application.
	 * 
	 * @return valeur entière égale au numéro du processus.
	 */
	public static final long currentProcessId() {
		// le nom de la JVM est de la forme "pid@machine"
		return Long.valueOf(ManagementFactory.getRuntimeMXBean().getName().split("@")[0]).longValue(); //$NON-NLS-1$
	}
	
	/**
	 * Niveau de message : information
	 */
	public static final int LEVEL_INFO = 1;

	/**
	 * Niveau de message : avertissement
	 */
	public static final int LEVEL_WARNING = 2;

	/**
	 * Niveau de message : erreur grave
	 */
	public static final int LEVEL_SEVERE = 3;

	/**
	 * Niveau de message : débogage
	 */
	public static final int LEVEL_DEBUG = 4;

	public static final void logAtLevel(int iErrorLvl, String wLogMsg) {
		switch(iErrorLvl) {
			case LEVEL_WARNING:
				printWarning(wLogMsg);break;
			case LEVEL_SEVERE:
				printSevere(wLogMsg);break;
			case LEVEL_DEBUG:
				logDebug(wLogMsg);break;
			case LEVEL_INFO:
			default:
				printInfo(wLogMsg);
		}
	}
	
	public static final void logDebug(String msg) {
		if(DebugLog.isEnabled()) {
			System.err.println(msg);
		}
	}
	
	public static final void printSevere(String msg) {
		System.out.println(msg);
	}
	
	public static final void printWarning(String msg) {
		System.out.println(msg);
	}
	
	public static final void printInfo(String msg) {
		System.out.println(msg);
	}

	public static final boolean isLoggable(boolean errorOnly) {
		return false;
	}
}
