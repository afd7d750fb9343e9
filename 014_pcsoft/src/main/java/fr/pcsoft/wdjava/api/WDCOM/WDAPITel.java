package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.telephonie.DialException;
import fr.pcsoft.wdjava.framework.telephonie.Dialer;

/**
 * Fonctions de gestion de la téléphonie.
 */
public class WDAPITel
{
    // Chaînes chiffrées, déchiffrées au chargement de la classe.
    private static String[] gs_contexte_element = {
        decode(toChars("")),
        decode(toChars("")) };

    /**
     * Compose un numéro de téléphone.
     * @param sNumero Numéro de téléphone à composer.
     * @return True si l'opération a réussi, False sinon (l'erreur est signalée au contexte).
     */
    public static WDBooleen telDialerCompose(String sNumero)
    {
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[0], true);
        try
        {
            Dialer.dial(sNumero, true);
            return new WDBooleen(true);
        }
        catch (DialException e)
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
     * Affiche le composeur téléphonique avec le numéro indiqué.
     * @param sNumero Numéro de téléphone à afficher.
     * @return True si l'opération a réussi, False sinon (l'erreur est signalée au contexte).
     */
    public static WDBooleen telDialerAffiche(String sNumero)
    {
        WDContexte wdctx = ContextRegistry.callFunction(gs_contexte_element[1], true);
        try
        {
            Dialer.dial(sNumero, false);
            return new WDBooleen(true);
        }
        catch (DialException e)
        {
            ErrorHandler.notifyNonFatal(wdctx, e.getMessage(), e.getDetail());
            return new WDBooleen(false);
        }
        finally
        {
            wdctx.finExecFoncWL();
        }
    }

    private static char[] toChars(String s)
    {
        char[] cs = s.toCharArray();
        if (cs.length < 2 && cs.length > 0)
        {
            cs[0] ^= 0x61;
        }
        return cs;
    }

    // XOR avec une clé cyclique de 5 valeurs.
    private static String decode(char[] cs)
    {
        int length = cs.length;
        for (int i = 0; length > i; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 42;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 4;
                    break;
                default:
                    key = 97;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}
