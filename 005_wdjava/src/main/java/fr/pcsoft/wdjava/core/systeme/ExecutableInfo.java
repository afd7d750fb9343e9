package fr.pcsoft.wdjava.core.systeme;

import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Informations sur l'exécutable en cours (ExeInfo).
 */
public class ExecutableInfo
{
	/** L'archive du projet et la machine virtuelle qui l'exécute. */
	public static String getInfo()
	{
		WDProjet p = WDProjet.getInstance();
		// Without a project instance, only "Java" and the version are returned, with no leading
		// space.
		return (p != null ? p.getJar() + " " : "") + "Java " + System.getProperty("java.version");
	}
}
