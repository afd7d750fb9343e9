/*
 * Inherits the empty hooks; attachWindow also ignores its window argument.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDWindowHelper
	extends WDNativeStubs
{
	static public final void attachWindow(WDFenetre p_fenetre)
	{
	}
}
