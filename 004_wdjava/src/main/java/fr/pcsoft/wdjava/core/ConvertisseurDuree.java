package fr.pcsoft.wdjava.core;

/**
 * Durée donnée en nombre d'unités (ou en durée) convertie en millisecondes.
 */
public class ConvertisseurDuree
{
	/**
	 * A number is read as seconds and truncated: 1.5 gives 1500 ms, 0.0004 gives 0. The unit is
	 * not consulted.
	 */
	public static long convertir(fr.pcsoft.wdjava.core.WDObjet duree, fr.pcsoft.wdjava.core.types.DateUnit unite)
	{
		return duree.isNumerique() ? (long) (duree.getDouble() * 1000) : duree.getDuree();
	}
}
