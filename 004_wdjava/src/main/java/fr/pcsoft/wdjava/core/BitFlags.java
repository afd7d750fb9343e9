package fr.pcsoft.wdjava.core;

/**
 * 
 * Classe permettant d'effectuer facilement des opérations classiques sur un champ de bit (bitFlag)
 */
public class BitFlags
{
	/**
	 * Gestion d'un positionnement de bit dans un champ de bit
	 * 
	 * @param p_nBitFlags
	 *          Conteneur de bit
	 * @param p_nPositionBit
	 *          Position du bit à changer (en commençant à 0)
	 * @param p_bFlag
	 *          Positionnement à effectuer
	 * @return La nouvelle valeur du champ de bit après l'opération
	 */
	public static final int setBit(int p_nBitFlags, int p_nPositionBit, boolean p_bFlag)
	{
		if (p_bFlag)
		{
			// positionne le bit choisi à 1
			return p_nBitFlags |= (1 << p_nPositionBit);
		}
		// position le bit choisi à 0
		return p_nBitFlags &= ~(1 << p_nPositionBit);
	}

	/**
	 * Permet de tester la position d'un bit dans un champ de bit
	 * 
	 * @param p_nBitFlags
	 *          Conteneur de bit
	 * @param p_nPositionBit
	 *          Bit à tester (commence à 0)
	 * @return True si le bit est positionné à 1
	 */
	public static final boolean isBitSet(int p_nBitFlags, int p_nPositionBit)
	{
		// renvoi la valeur du bit choisi à 1
		return ((p_nBitFlags >> p_nPositionBit) & 0x01) == 1;
	}

	/**
	 * Test si un champ de bit correspond à un filtre de bit
	 * 
	 * @return True si tous les bits du filtre sont positionné dans le champ de bit
	 */
	public static final boolean hasMask(int p_nBitFlags, int p_nMask)
	{
		// Applique le masque
		p_nBitFlags &= p_nMask;
		// Test si le filtre est appliqué en entier
		return p_nBitFlags == p_nMask;
	}
}
