package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.console.TraceConsole;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.support.StringComparator;

/**
 * Classe permettant de tracer des lignes dans la console de debug.
 */
public class WDAPITrace
{
	/**
	 * Trace une ligne de debug vide
	 */
	public static void trace()
	{
		TraceConsole.addLine("");
	}

	/**
	 * Ajout d'une ligne de trace associée à un booleen.
	 * 
	 * @param p_varValue
	 *          Valeur du booleen.
	 */
	public static void trace(boolean p_varValue)
	{
		TraceConsole.addLine(p_varValue ? "1" : "0");
	}

	/**
	 * Ajout d'une ligne de trace associée à un entier.
	 * 
	 * @param p_nValue
	 *          Valeur de l'entier.
	 */
	public static void trace(int p_nValue)
	{
		TraceConsole.addLine(String.valueOf(p_nValue));
	}

	/**
	 * Ajout d'une ligne de trace associée au nombre choisi
	 * 
	 * @param p_dValue
	 *          Nombre de type double.
	 */
	public static void trace(double p_dValue)
	{
		TraceConsole.addLine(String.valueOf(p_dValue));
	}

	/**
	 * Ajout d'une ligne de trace associée au nombre choisi
	 * 
	 * @param p_lValue
	 *          Nombre de type long.
	 */
	public static void trace(long p_lValue)
	{
		TraceConsole.addLine(String.valueOf(p_lValue));
	}

	/**
	 * Ajout d'une ligne de trace associée à la chaine choisie.
	 * 
	 * @param p_sValue
	 *          Chaine à tracer
	 */
	public static void trace(String p_sValue)
	{
		TraceConsole.addLine(p_sValue);
	}

	/**
	 * Ajout d'une ligne de trace associée à la valeur de l'objet.
	 * 
	 * @param p_varValue
	 *          Objet dont la valeur est tracée
	 */
	public static void trace(WDObjet p_varValue)
	{
		TraceConsole.addLine(p_varValue.getString());
	}

	/**
	 * Début d'un groupe de lignes de trace avec un style prédéfini. <br>
	 * <i>Les traces ajoutées après un appel à traceDebut sont imbriquées dans le groupe défini par les appels à
	 * traceDebut et traceFin.</i>
	 * 
	 * @param p_nType
	 *          Style appliqué au groupe (8 par défaut).<br>
	 * @param p_sTitre
	 *          Titre associé au groupe de lignes tracées ("" par défaut).
	 */
	public static void traceDebut(int p_nType, String p_sTitre)
	{
		TraceConsole.beginGroup(p_nType, p_sTitre);
	}

	/**
	 * Début d'un groupe de lignes de trace avec un style prédéfini et sans titre.
	 * 
	 * @param p_nType
	 *          Style appliqué au groupe
	 */
	public static void traceDebut(int p_nType)
	{
		traceDebut(p_nType, "");
	}

	/**
	 * Début d'un groupe de lignes de trace avec le style par défaut et sans titre.
	 */
	public static void traceDebut()
	{
		traceDebut(8, "");
	}

	/**
	 * Fin d'imbrication des traces dans un groupe
	 */
	public static void traceFin()
	{
		TraceConsole.endGroup();
	}

	/**
	 * Ajout d'une ligne de trace associée au message construit.<br>
	 * Ce message est défini par la chaine de format et les arguments utilisés dans le message.
	 * 
	 * @param p_sFormat
	 *          Format du message
	 * @param p_sArgs
	 *          Arguments du message
	 */
	public static void traceConstruit(String p_sFormat, String... p_sArgs)
	{
		trace(StringComparator.format(p_sFormat, p_sArgs));
	}

	/**
	 * Ajout d'une ligne de trace associée au message construit sans argument.
	 * 
	 * @param p_sFormat
	 *          Format du message
	 */
	public static void traceConstruit(String p_sFormat)
	{
		traceConstruit(p_sFormat, new String[0]);
	}

	/**
	 * Supprime toutes les lignes de trace de la console de debug.
	 */
	public static void traceSupprimeTout()
	{
		TraceConsole.clear();
	}

}
