package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.allocation.WDCreator;

/**
 * Créateur WD pour un WDReel.
 */
final class WDReelCreator implements WDCreator<WDReel> {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDReel allocate() {
		return new WDReel();
	}
}
