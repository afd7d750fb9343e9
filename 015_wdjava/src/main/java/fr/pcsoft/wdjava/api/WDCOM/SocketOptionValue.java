/*
 * Stores an integer and, as a side effect, sets global SocketSettings flags: 0 sets both to true,
 * 1 clears ms_bOptimiseTrameReseau only, 4 clears ms_bReutilisationAdresse only, and other values
 * just store the number.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.net.SocketSettings;

final class SocketOptionValue extends WDEntier
{
	public void setValeur(WDObjet source)
	{
		// Goes through the overriding int setter, so the flags update here too.
		setValeur(source.getInt());
	}
	
	@Override
	public void setValeur(final int V)
	{
		synchronized (this) {
			super.setValeur(V);
			switch (V) {
				case 0:
					SocketSettings.ms_bOptimiseTrameReseau = true;
					SocketSettings.ms_bReutilisationAdresse = true;
					break;
				case 1:
					SocketSettings.ms_bOptimiseTrameReseau = false;
					break;
				case 4:
					SocketSettings.ms_bReutilisationAdresse = false;
					break;
				default:
					break;
			}
		}
	}
}
