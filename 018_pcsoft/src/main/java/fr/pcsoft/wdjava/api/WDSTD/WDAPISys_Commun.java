/*
 * Wraps system and screen queries as framework values: the OS version from the WDProjet singleton
 * as a WDChaine, and the screen width and height from GraphicsUtils as WDEntier.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class WDAPISys_Commun {
	public static WDChaine sysVersionWindows() {
		return new WDChaine(WDProjet.getInstance().getVersionOS());
	}

	public static WDEntier sysXRes() {
		return new WDEntier(GraphicsUtils.getScreenSize().getWidth());
	}

	public static WDEntier sysYRes() {
		return new WDEntier(GraphicsUtils.getScreenSize().getHeight());
	}
}
