/*
 * Creates a new Cadre2 on each creer call, for WDCreator users.
 */
package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.core.allocation.WDCreator;

final class CadreAllocator
		implements
			WDCreator<Cadre2>
{
	public Cadre2 creer() {
		return new Cadre2();
	}
}
