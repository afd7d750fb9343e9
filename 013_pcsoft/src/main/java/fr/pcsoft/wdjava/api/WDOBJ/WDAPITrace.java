/*
 * Writes values to the debug trace through DebugTrace. Primitives are turned into text with
 * String.valueOf and script objects with getString, and strings are written as given. traceDebut
 * starts a trace with a field count, 8 by default, and a name, and traceFin ends it. None of these
 * calls creates a context.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.hooks.DebugTrace;

public class WDAPITrace
{
	public static void trace(
				)
	{
		DebugTrace.ecrireTrace("");
	}

	public static void trace(
				final boolean pValeurBooleenne
				)
	{
		DebugTrace.ecrireTrace(String.valueOf(pValeurBooleenne));
	}

	public static void trace(
				final int pValeurEntier
				)
	{
		DebugTrace.ecrireTrace(String.valueOf(pValeurEntier));
	}

	public static void trace(
				final double pValeurNumerique
				)
	{
		DebugTrace.ecrireTrace(String.valueOf(pValeurNumerique));
	}

	public static void trace(
				final long pValeurNumerique
				)
	{
		DebugTrace.ecrireTrace(String.valueOf(pValeurNumerique));
	}

	public static void trace(
				final String pValeurChaine
				)
	{
		DebugTrace.ecrireTrace(pValeurChaine);
	}

	public static void trace(
				final fr.pcsoft.wdjava.framework.WDObjet pException
				)
	{
		// Writes the object's own getString text, not its type.
		DebugTrace.ecrireTrace(pException.getString());
	}

	public static void traceDebut( final int pNbChamps , final String pNomTrace ){
		DebugTrace.debutTrace(pNbChamps, pNomTrace);
	}

	public static void traceDebut( final int pNbChamps ){
		traceDebut( pNbChamps, "" );
	}

	public static void traceDebut(){
		// With no argument, the trace starts with 8 fields and an empty name.
		traceDebut( 8, "" );
	}

	public static void traceFin(){
		DebugTrace.finTrace();
	}

}
