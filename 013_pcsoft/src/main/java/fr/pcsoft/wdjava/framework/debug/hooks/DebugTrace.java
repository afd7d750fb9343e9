package fr.pcsoft.wdjava.framework.debug.hooks;

import android.util.Log;

/**
 * La fenêtre de trace de l'application (Trace, TraceDébut, TraceFin) : sur Android, les lignes de trace vont
 * au journal de l'appareil, sous le nom que TraceDébut donne à la trace (sinon "Trace").
 */
public final class DebugTrace
{
	private static final String NOM_PAR_DEFAUT = "Trace";
	private static String nomTrace = NOM_PAR_DEFAUT;

	/**
	 * All three methods share the class lock, so each line is logged under the name set by the
	 * call before it.
	 */
	public static final synchronized void ecrireTrace(String ligne)
	{
		Log.d(nomTrace, ligne);
	}

	public static final synchronized void debutTrace(int nbChamps, String nom)
	{
		// A null or empty name falls back to "Trace", so the log tag is never empty.
		nomTrace = (nom == null || nom.equals("")) ? NOM_PAR_DEFAUT : nom;
	}

	public static final synchronized void finTrace()
	{
		// Lines written after the trace ends go back under the default tag.
		nomTrace = NOM_PAR_DEFAUT;
	}
}
