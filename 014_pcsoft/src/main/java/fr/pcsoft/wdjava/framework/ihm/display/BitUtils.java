package fr.pcsoft.wdjava.framework.ihm.display;

public
class BitUtils {

	static public
	final int setBit( final int nEtat, final int nIndex, final boolean bActive ) {
		return bActive ? nEtat | ( 1 << nIndex ) : nEtat & ~( 1 << nIndex );
	}
	
	static public
	final boolean isBitSet( final int nEtat, final int nIndex ) {
		return ( 1 & ( nEtat >> nIndex ) ) == 1;
	}

	/**
	 * Permet de vérifier que les bits autorisés par le mask sont correctement activés au sein de l'état
	 * 
	 * @param nEtat
	 * 		Les bits actifs
	 * @param nMask
	 * 		Le mask des bits à vérifier
	 * 
	 * @return si les bits du mask sont également activés dans l'état
	 */
	static public
	final boolean hasAllBits(final int nEtat, final int nMask) {
		return (nEtat & nMask) == nMask;
	}

}
