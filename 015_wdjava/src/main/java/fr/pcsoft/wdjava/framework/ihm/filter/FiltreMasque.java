package fr.pcsoft.wdjava.framework.ihm.filter;

import java.util.HashMap;
import java.util.Map;

/**
 * Séparateurs visibles des masques de saisie, par numéro de bloc (ChangeSéparateur).
 */
public class FiltreMasque
{
	/**
	 * Static, so one table serves every mask. A later call for the same block number replaces the
	 * earlier separator.
	 */
	private static final Map<Integer,String> separateurs = new HashMap<Integer,String>();

	public static void setSeparateur(int numBloc, String separateur)
	{
		separateurs.put(numBloc, separateur);
	}
}
// Fin de la classe FiltreMasque.
