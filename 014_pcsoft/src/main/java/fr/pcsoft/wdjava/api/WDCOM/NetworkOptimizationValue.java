/*
 * Integer setting whose every write, whether an int or a WDObjet read through getInt, also sets
 * the static SocketManager flags. 0 enables address reuse and frame optimization, 1 disables frame
 * optimization and 4 disables address reuse. Any other value is stored without touching either
 * flag.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.network.SocketManager;

final class NetworkOptimizationValue extends WDEntier
{
    @Override
    public void setValeur(WDObjet p_oValeur)
    {
        setValeur(p_oValeur.getInt());
    }

    @Override
    public void setValeur(int p_iValeur)
    {
        // Locking the instance keeps the stored value and the flags it sets in step when two
        // threads write at once.
        synchronized (this)
        {
            super.setValeur(p_iValeur);

            switch (p_iValeur)
            {
                case 0:
                    SocketManager.ms_bReutilisationAdresse = true;
                    SocketManager.ms_bOptimiseTrameReseau = true;
                    break;

                case 1:
                    SocketManager.ms_bOptimiseTrameReseau = false;
                    break;

                case 4:
                    SocketManager.ms_bReutilisationAdresse = false;
                    break;
            }
        }
    }
}
