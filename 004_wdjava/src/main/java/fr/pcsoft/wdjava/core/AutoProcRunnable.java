package fr.pcsoft.wdjava.core;

/**
 * Interface pour gerer l'appel d'une Autoproc
 */
public interface AutoProcRunnable
{
	/**
	 * Appel la procedure de l'autoproc
	 */
	void runAutoProc();
}
