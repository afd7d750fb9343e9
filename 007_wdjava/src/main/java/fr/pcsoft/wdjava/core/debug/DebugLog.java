package fr.pcsoft.wdjava.core.debug;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Système de log pour les debug. Activable via la présence d'un fichier de marquage.
 * <p>
 * Si aucun fichier de marquage n'a été détecté, aucun message ne s'affiche, ce qui fait que c'est invisible et
 * transparent pour l'utilisateur final.
 * </p>
 */
public class DebugLog {
	/**
	 * Mémorise si le debug est activé ou pas.
	 * <p>
	 * Le debug est activé en fonction de la présence d'un fichier de marquage.
	 * </p>
	 */
	private final static boolean			enabled;

	/**
	 * Chaînes déchiffrées au chargement de la classe.
	 */
	private static final String[]			strings	= new String[] {
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")), };

	/**
	 * Format de l'horodatage, créé à la première utilisation.
	 */
	private static SimpleDateFormat			timeFormat;

	static {
		// Les chaînes doivent être déchiffrées avant la détection du fichier de marquage
		enabled = isDebugFlagSet();
		timeFormat = null;
	}

	/**
	 * Obtenir l'état d'activation du système de debug.
	 * 
	 * @return <code>true</code> si le système de debug est activé, <code>false</code> sinon.
	 */
	public final static boolean isEnabled() {
		return enabled;
	}

	/**
	 * Log un message en y ajoutant l'heure.
	 * 
	 * @param p_bAtEndOfExecution
	 *            si true on n'affiche pas le message
	 * @param p_sData
	 *            le texte à afficher.
	 */
	public final static void logWithTime(final boolean p_bAtEndOfExecution, final String p_sData) {
		if(enabled && !p_bAtEndOfExecution) {
			System.out.println( strings[2] + currentTimestamp() + strings[0] + p_sData);
		}
	}

	/**
	 * Log l'heure courante.
	 * 
	 * @param p_bAtEndOfExecution
	 *            si true on n'affiche rien
	 */
	public final static void logTime(final boolean p_bAtEndOfExecution) {
		if(enabled && !p_bAtEndOfExecution) {
			System.out.println( strings[2] + currentTimestamp());
		}
	}

	/**
	 * Log un message en y ajoutant l'heure.
	 * 
	 * @param p_sData
	 *            le texte à afficher.
	 */
	public final static void logLine(final String p_sData) {
		logWithTime(false, p_sData);
	}

	/**
	 * Log une exception dans la sortie standard si le debug est activé.
	 * 
	 * @param p_sContext
	 *            message de contexte
	 * @param p_oException
	 *            l'exception à logguer.
	 */
	public final static void logException(final String p_sContext, final Exception p_oException) {
		reportException(p_sContext, p_oException);
	}

	/**
	 * Log une exception dans la sortie standard si le debug est activé.
	 * 
	 * @param p_sMessage
	 *            message de contexte pour l'exception
	 * @param p_oException
	 *            l'exception à logguer.
	 */
	public final static void reportException(final String p_sMessage, final Exception p_oException) {
		if(enabled) {
			System.out.println( strings[1]
							+ currentTimestamp()
							+ strings[0]
							+ p_sMessage);
			if(p_oException != null) {
				System.out.println(strings[5] + p_oException.getClass());
				System.out.println(strings[3] + p_oException.getMessage());
				if(p_oException.getStackTrace() != null && p_oException.getStackTrace().length > 0) {
					// On affiche des infos de debug sur la ligne à l'origine de l'exception
					System.out.println(strings[4] + p_oException.getStackTrace()[0]);
				}
			}
		}
	}

	/**
	 * Déclencher l'affichage sur la sortie standard d'erreur d'une trace de pile.
	 * 
	 * @param p_sMessage
	 *            le motif de cet appel
	 * @param p_aoStackTrace
	 *            la trace à afficher si elle est renseignée et si le debug est activé
	 */
	public final static void reportStackTrace(final String p_sMessage, final StackTraceElement[] p_aoStackTrace) {
		if(enabled) {
			System.err.println(strings[1]
							+ currentTimestamp()
							+ strings[0]
							+ p_sMessage);
			if(p_aoStackTrace != null) {
				for(final StackTraceElement oStackTraceElement:p_aoStackTrace) {
					System.err.println(oStackTraceElement);
				}
			}
		}
	}

	private final static String currentTimestamp() {
		if(timeFormat == null) {
			timeFormat = new SimpleDateFormat(strings[7]);
		}
		return timeFormat.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * Méthode privée qui permet d'identifier l'activation de la trace de debug ou pas.
	 * 
	 * @return <code>true</code> si le debug est activé, <code>false</code> sinon
	 */
	private final static boolean isDebugFlagSet() {
		return new File(strings[6]).exists();
	}

	private static char[] toXorChars(final String s) {
		char[] as = s.toCharArray();
		if(as.length < 2) {
			as[0] ^= 0x19;
		}
		return as;
	}

	private static String decrypt(final char[] chars) {
		for(int i = 0, len = chars.length; i < len; i++) {
			char ch = chars[i];
			char key;
			switch(i % 5) {
				case 0:
					key = 40;
					break;
				case 1:
					key = 37;
					break;
				case 2:
					key = 65;
					break;
				case 3:
					key = 34;
					break;
				default:
					key = 25;
			}
			ch ^= key;
			chars[i] = ch;
		}
		return new String(chars).intern();
	}
}
