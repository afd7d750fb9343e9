/*
 * Static wrappers around Trace. The trace overloads turn their argument into text with
 * String.valueOf or getString and pass it to Trace.ecrire, while traceDebut and traceFin forward
 * to Trace.debut and Trace.fin.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.trace.Trace;

public class WDAPITrace
{
	public WDAPITrace()
	{
		super();
	}
	public static void trace()
	{
		Trace.ecrire("");
	}
	public static void trace(boolean pLibelle)
	{
		Trace.ecrire(String.valueOf(pLibelle));
	}
	public static void trace(int pLibelle)
	{
		Trace.ecrire(String.valueOf(pLibelle));
	}
	public static void trace(double pLibelle)
	{
		Trace.ecrire(String.valueOf(pLibelle));
	}
	public static void trace(long pLibelle)
	{
		Trace.ecrire(String.valueOf(pLibelle));
	}
	public static void trace(String pLibelle)
	{
		Trace.ecrire(pLibelle);
	}
	public static void trace(WDObjet pLibelle)
	{
		Trace.ecrire(pLibelle.getString());
	}

	public static void traceDebut(int pTypeTrace, String pLibelle)
	{
		Trace.debut(pTypeTrace, pLibelle);
	}
	public static void traceDebut(int pTypeTrace)
	{
		traceDebut(pTypeTrace, "");
	}
	public static void traceDebut()
	{
		// Defaults the trace type to 8 and the label to an empty string.
		traceDebut(8, (String) "");
	}
	public static void traceFin()
	{
		Trace.fin();
	}
}
