package fr.pcsoft.wdjava.framework.archive;

import fr.pcsoft.wdjava.framework.exception.WDExceptionBase;

/**
 * Cette classe représente les exceptions liées à la manipulation des archives au format ZIP.
 * 
 */
@SuppressWarnings ( "serial" )
public class ArchiveException extends WDExceptionBase
{
	/**
	 * Indicateur global consulté par les boucles de traitement des archives pour s'interrompre.
	 **/
	public static boolean cancelled;

	/**
	 * Le code de l'exception.
	 **/
	private int code = 0;

	/**
	 * Constructeur.
	 * 
	 * @param message le message d'exception.
	 * @param code la valeur de l'exception.
	 */
	public ArchiveException( String message, int code )
	{
		super( message );

		this.code = code;
	}

	/**
	 * Constructeur.
	 * 
	 * @param messageTechnique le message d'exception.
	 * @param messageUtilisateur le message pour l'utilisateur.
	 */
	public ArchiveException( String messageTechnique, String messageUtilisateur )
	{
		super( messageTechnique, messageUtilisateur );
	}

	/**
	 * Retourne la valeur associée au type de l'exception liée aux archives.
	 * 
	 * @return la valeur associée au type de l'exception.
	 */
	public int getCode()
	{
		return this.code;
	}
}
