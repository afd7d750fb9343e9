package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Toolkit;

import org.junit.jupiter.api.Test;

/** SysXRes and SysYRes (015's WDAPISys_Commun, the built WDAPISys's base): the screen's size. */
class WDAPISysTest
{
	@Test
	void resolutionDeLEcran()
	{
		// Compared with AWT's screen size, which needs a display, since getScreenSize throws when
		// headless.
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize().width, WDAPISys.sysXRes().getInt());
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize().height, WDAPISys.sysYRes().getInt());
	}
}
