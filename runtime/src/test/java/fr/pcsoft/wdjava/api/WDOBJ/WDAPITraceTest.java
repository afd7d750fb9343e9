package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import fr.pcsoft.wdjava.framework.WDChaine;

import javax.swing.ListModel;

import org.junit.jupiter.api.Test;

/** Trace (015's WDAPITrace): the lines go to the runtime's trace window, TraceFin closes it. */
class WDAPITraceTest
{
	@Test
	void traceDansLaFenetreDeTrace()
	{
		WDAPITrace.trace(42L);
		WDAPITrace.trace(new WDChaine("bonjour"));
		ListModel lignes = WDAPIDivers.champTrace.getModel();
		// Only the last two lines are checked, so lines traced before this test do not matter.
		assertEquals("42", lignes.getElementAt(lignes.getSize() - 2));
		assertEquals("bonjour", lignes.getElementAt(lignes.getSize() - 1));
		WDAPITrace.traceFin();
		// TraceFin must also clear the static window reference.
		assertNull(WDAPIDivers.fenetreTrace);
	}
}
