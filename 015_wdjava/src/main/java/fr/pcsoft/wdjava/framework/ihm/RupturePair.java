/*
 * Holds the haut and bas WDRuptureZR pair, which release clears; subclasses implement the two
 * abstract checks that decide, for a given context, mode and force flag, whether each one is
 * shown.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.zr.WDRuptureZR;

public abstract class RupturePair {
	private WDRuptureZR haut = null;
	private WDRuptureZR bas = null;
	
	private RupturePair( WDRuptureZR haut, WDRuptureZR bas) {
		this. haut = haut;
		this.bas = bas;
	}
	
	public void release() {
		haut = null;
		bas = null;
	}

	public final WDRuptureZR getHautRupture() {
		return haut;
	}

	public final WDRuptureZR getBasRupture() {
		return bas;
	}
	
	public abstract boolean checkAffichageHautRupture( RuptureContext context, int modeAffichage, boolean forcer);

	public abstract boolean checkAffichageBasRupture( RuptureContext context, int modeAffichage, boolean forcer );

	// Constructeur accessible aux sous-classes du paquetage
	RupturePair( WDRuptureZR haut, WDRuptureZR bas, RupturePairAcces acces) {
		// acces is not kept; it only gives this package-visible constructor a signature distinct
		// from the private one that stores both references.
		this(haut, bas);
	}
}
