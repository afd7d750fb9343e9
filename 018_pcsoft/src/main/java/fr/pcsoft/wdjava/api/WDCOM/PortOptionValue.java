/*
 * Integer option whose setter, besides storing the value, adjusts the static address-reuse and
 * frame-optimisation flags in SocketRegistry. Value 0 sets both flags, value 1 clears frame
 * optimisation, and value 4 clears address reuse. A nonzero WDAPISocket.flowCounter, read before
 * the lock, turns both flags off for 0 and also frame optimisation for 4. Other values leave the
 * flags as they were.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.network.SocketRegistry;

final class PortOptionValue extends WDEntier
{

	@Override
	public void setValeur(WDObjet woIn)
	{
		setValeur(woIn.getInt());
	}

	@Override
	public void setValeur(int value)
	{
		int flowCounter = WDAPISocket.flowCounter;
		synchronized (this)
		{
			super.setValeur(value);
			switch (value)
			{
				case 0:
					SocketRegistry.ms_bReutilisationAdresse = true;
					SocketRegistry.ms_bOptimiseTrameReseau = true;
					if (flowCounter != 0)
					{
						SocketRegistry.ms_bReutilisationAdresse = false;
						SocketRegistry.ms_bOptimiseTrameReseau = false;
					}
					break;

				case 1:
					SocketRegistry.ms_bOptimiseTrameReseau = false;
					break;

				case 4:
					SocketRegistry.ms_bReutilisationAdresse = false;
					if (flowCounter != 0)
					{
						SocketRegistry.ms_bOptimiseTrameReseau = false;
					}
					break;
			}
		}
	}

}
