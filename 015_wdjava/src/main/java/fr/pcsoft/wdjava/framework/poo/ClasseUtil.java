package fr.pcsoft.wdjava.framework.poo;

/**
 * Noms des classes du programme.
 */
public class ClasseUtil
{
	/**
	 * Le nom de la classe, sous lequel elle est retrouvée (Class.forName).
	 */
	public static String getNomClasse(Class classe)
	{
		// The binary name, with '$' for nested classes, which is the form Class.forName accepts.
		return classe.getName();
	}
}
