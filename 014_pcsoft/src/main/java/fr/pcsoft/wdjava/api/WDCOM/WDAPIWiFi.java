/*
 * Static WiFi functions that each open a WDContexte for one entry of gs_contexte_element, delegate
 * to WifiController, then close the context. A WDExceptionSix is reported as non-fatal and turned
 * into a fallback result: -1, an empty string or false. Other exceptions propagate, but the
 * context is still closed. Shorter overloads only fill in default arguments and call the full
 * version, so they share its context entry and error handling.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDExceptionSix;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.wifi.WifiController;

/**
 * Fonctions de gestion du WiFi.
 */
public class WDAPIWiFi
{
    // Chaînes chiffrées, déchiffrées au chargement de la classe.
    private static String[] gs_contexte_element = {
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")) };

    public static WDEntier wifiEtat()
    {
        // The context is opened before any work so errors can be reported against it, and
        // finExecFoncWL in finally closes it on the return, catch and uncaught-exception paths
        // alike.
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[1], true);
        try
        {
            return new WDEntier(WifiController.getState());
        }
        catch (WDExceptionSix e)
        {
            ErrorHandler.notifyNonFatal(wdctx, e.getMessage(), e.getDetail());
            // -1 is the failure value, so callers must treat a negative state as an error rather
            // than as a WifiController state.
            return new WDEntier(-1);
        }
        finally
        {
            wdctx.finExecFoncWL();
        }
    }

    /**
     * Registers a state-change procedure instead of reading the state; the element is passed by
     * its toString form, so a null pStateProcedure throws before the try and is not reported.
     */
    public static void wifiEtat(final IWDElement pStateProcedure)
    {
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[1], true);
        try
        {
            WifiController.setCallbackProcedure(pStateProcedure.toString());
        }
        catch (WDExceptionSix e)
        {
            ErrorHandler.notifyNonFatal(wdctx, e.getMessage(), e.getDetail());
        }
        finally
        {
            wdctx.finExecFoncWL();
        }
    }

    public static WDEntier wifiActive(final boolean pbState)
    {
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[4], true);
        try
        {
            // Returns WifiController's own integer result for the request; -1 from the catch marks
            // a reported failure.
            return new WDEntier(WifiController.setEnabled(pbState));
        }
        catch (WDExceptionSix e)
        {
            ErrorHandler.notifyNonFatal(wdctx, e.getMessage(), e.getDetail());
            return new WDEntier(-1);
        }
        finally
        {
            wdctx.finExecFoncWL();
        }
    }

    public static WDEntier wifiActive()
    {
        // With no argument the call enables WiFi.
        return wifiActive(true);
    }

    public static WDChaine wifiInfoConnexion(final int iFlags)
    {
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[7], true);
        try
        {
            // iFlags is passed unchanged to WifiController.getConnectionInfo, which chooses which
            // details go into the returned string.
            return new WDChaine(WifiController.getConnectionInfo(iFlags));
        }
        catch (WDExceptionSix e)
        {
            ErrorHandler.notifyNonFatal(wdctx, e.getMessage(), e.getDetail());
            return new WDChaine("");
        }
        finally
        {
            wdctx.finExecFoncWL();
        }
    }

    public static WDChaine wifiInfoConnexion()
    {
        // The no-argument form requests flag value 63.
        return wifiInfoConnexion(63);
    }

    public static WDChaine wifiListeReseau()
    {
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[6], true);
        try
        {
            // On failure an empty WDChaine comes back, so an empty result cannot be told apart
            // from an error without checking the context.
            return new WDChaine(WifiController.listNetworks());
        }
        catch (WDExceptionSix e)
        {
            ErrorHandler.notifyNonFatal(wdctx, e.getMessage(), e.getDetail());
            return new WDChaine("");
        }
        finally
        {
            wdctx.finExecFoncWL();
        }
    }

    /**
     * The hidden-SSID option is taken as a string and passed on unparsed; pbMotDePasseEstUnHash
     * tells WifiController whether sMotDePasse is already hashed.
     */
    public static WDChaine wifiAjouteReseau(final String sNomSSID, final String sMotDePasse, final String sNomReseau, final String sHiddenSSIDBool, final boolean pbMotDePasseEstUnHash)
    {
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[2], true);
        try
        {
            return new WDChaine(WifiController.addNetwork(sNomSSID, sMotDePasse, sNomReseau, sHiddenSSIDBool, pbMotDePasseEstUnHash));
        }
        catch (WDExceptionSix e)
        {
            ErrorHandler.notifyNonFatal(wdctx, e.getMessage(), e.getDetail());
            return new WDChaine("");
        }
        finally
        {
            wdctx.finExecFoncWL();
        }
    }

    public static WDChaine wifiAjouteReseau(final String sNomSSID, final String sMotDePasse, final String sNomReseau, final String sHiddenSSIDBool)
    {
        return wifiAjouteReseau(sNomSSID, sMotDePasse, sNomReseau, sHiddenSSIDBool, false);
    }

    public static WDChaine wifiAjouteReseau(final String sNomSSID, final String sMotDePasse, final String sNomReseau)
    {
        // The three-argument form passes an empty hidden-SSID string and a plain password.
        return wifiAjouteReseau(sNomSSID, sMotDePasse, sNomReseau, "", false);
    }

    public static WDBooleen wifiSupprimeReseau(final String sNomSSID)
    {
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[0], true);
        try
        {
            WifiController.removeNetwork(sNomSSID);
            // True is returned only when removeNetwork completes without a WDExceptionSix.
            return new WDBooleen(true);
        }
        catch (WDExceptionSix e)
        {
            ErrorHandler.notifyNonFatal(wdctx, e.getMessage(), e.getDetail());
            return new WDBooleen(false);
        }
        finally
        {
            wdctx.finExecFoncWL();
        }
    }

    /**
     * The network name and WEP pre-configuration key go to WifiController.connectNetwork as given;
     * the overloads below fill missing ones with empty strings.
     */
    public static WDBooleen wifiConnecte(final String sNomReseau, final String sClePreconfigurationWEP)
    {
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[3], true);
        try
        {
            WifiController.connectNetwork(sNomReseau, sClePreconfigurationWEP);
            return new WDBooleen(true);
        }
        catch (WDExceptionSix e)
        {
            ErrorHandler.notifyNonFatal(wdctx, e.getMessage(), e.getDetail());
            return new WDBooleen(false);
        }
        finally
        {
            wdctx.finExecFoncWL();
        }
    }

    public static WDBooleen wifiConnecte(final String sNomReseau)
    {
        return wifiConnecte(sNomReseau, "");
    }

    public static WDBooleen wifiConnecte()
    {
        // Calls connectNetwork with an empty name and an empty key, leaving the choice of network
        // to WifiController.
        return wifiConnecte("", "");
    }

    public static WDChaine wifiDetectePointAcces(final int iDureeScan)
    {
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[5], true);
        try
        {
            // iDureeScan is forwarded as the scan duration; the no-argument overload passes 0.
            return new WDChaine(WifiController.scanNetworks(iDureeScan));
        }
        catch (WDExceptionSix e)
        {
            ErrorHandler.notifyNonFatal(wdctx, e.getMessage(), e.getDetail());
            // Built with the no-argument WDChaine constructor, whereas the other string functions
            // return WDChaine(""), on failure.
            return new WDChaine();
        }
        finally
        {
            wdctx.finExecFoncWL();
        }
    }

    public static WDChaine wifiDetectePointAcces()
    {
        return wifiDetectePointAcces(0);
    }

    /**
     * Changes only a one-character input, by XOR-ing its single character; empty and longer arrays
     * are returned as they are.
     */
    private static char[] toChars(String s)
    {
        char[] cs = s.toCharArray();
        if (cs.length < 2 && cs.length > 0)
        {
            cs[0] ^= 0x1e;
        }
        return cs;
    }

    // XOR avec une clé cyclique de 5 valeurs.
    private static String decode(char[] cs)
    {
        // XORs each character in place with a key chosen by its position modulo 5, so the array it
        // receives is altered. The result is interned, so equal decoded strings share one
        // instance.
        int length = cs.length;
        for (int i = 0; length > i; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 85;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 77;
                    break;
                case 3:
                    key = 118;
                    break;
                default:
                    key = 30;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}
