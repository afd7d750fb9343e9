/*
 * Extends WindowInfo with a WDObjet result and a result text, both read and written through static
 * accessors that take the instance as their first argument. The setters return the value they just
 * stored, so a call can sit inside an expression.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ObjetWDBase;

class ExtendedWindowInfo extends WindowInfo
{
	private WDObjet							result			= null;

	private String							resultText	= ""; //$NON-NLS-1$

	private final WDContexte contexte2;
	

	public ExtendedWindowInfo(WDContexte contexte_p, int windowId_p, ObjetWDBase window_p)
	{
		super(contexte_p, windowId_p, window_p);
		contexte2 = contexte_p;
	}
	

	public void reset()
	{
		super.reset();
		// Only the result object is cleared here; resultText keeps its last value across a reset.
		result = null;
	}

	static WDObjet getResult(ExtendedWindowInfo extendedWdTache)
	{
		return extendedWdTache.result;
	}

	static String getResultText(ExtendedWindowInfo extendedWdTache)
	{
		return extendedWdTache.resultText;
	}

	static WDObjet setResult(ExtendedWindowInfo extendedWdTache, WDObjet result_p)
	{
		extendedWdTache.result = result_p;
		return extendedWdTache.result;
	}

	static String setResultText(ExtendedWindowInfo extendedWdTache, String resultText_p)
	{
		extendedWdTache.resultText = resultText_p;
		return extendedWdTache.resultText;
	}
}
