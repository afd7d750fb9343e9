package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.ToolTipManager;

import org.junit.jupiter.api.Test;

/** BulleDélai (017's and 018's WDAPIDivers) on the built WDAPIDivers (003's): the tooltips' delays, in hundredths of a second. */
class WDAPIDiversTest
{
	@Test
	void delaisDesBulles()
	{
		WDAPIDivers.bulleDelai(true, 50);
		WDAPIDivers.bulleDelai(false, 300);
		assertEquals(500, ToolTipManager.sharedInstance().getInitialDelay());
		assertEquals(3000, ToolTipManager.sharedInstance().getDismissDelay());
	}
}
