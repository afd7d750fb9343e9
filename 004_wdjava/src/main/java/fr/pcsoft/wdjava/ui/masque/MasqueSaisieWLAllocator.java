/*
 * Factory whose create() returns a new WDMasqueSaisieWL on each call.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.allocation.WDCreator;

final class MasqueSaisieWLAllocator implements WDCreator<WDMasqueSaisieWL>
{
	@Override
	public WDMasqueSaisieWL create() {
		return new WDMasqueSaisieWL();
	}
}
