package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.context.ContextProvider;
import fr.pcsoft.wdjava.framework.exception.WDExceptionSix;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.wifi.BluetoothManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Fonctions de manipulation du Bluetooth nécessitant au moins l'API V5.
 */
public class WDAPIBluetooth {

    private static String[] encodedNames = {
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars(""))
    };

    static {
        if (WDProjet.getInstance()!=null){
            if (WDProjet.getInstance().getAPILevel() < 5) {
                ErrorHandler.raise(WDMSG.formatMessage1(decodeString(encodeChars("")),WDProjet.getInstance().getVersionOS()));
            } else {                
                try {
                    // Test que les classes correspondantes sont bien la
                    Class.forName(decodeString(encodeChars("")));
                } catch (ClassNotFoundException e) {
                    ErrorHandler.raise(WDMSG.getFormattedMessage(decodeString(encodeChars(""))));
                }
            }
        }
    }

    /**
     * Liste les périphériques Bluetooth.
     *
     * @param peripheriquesConnus 1 pour inclure les périphériques connus.
     * @param refreshRate Fréquence de rafraichissement de la liste.
     * @param cycleCount Nombre de cycles de recherche.
     * @param btVersion Non utilisé.
     * @return La liste des périphériques détectés, ou une chaîne vide en cas d'erreur.
     */
    public static WDChaine btListePeripherique(int peripheriquesConnus, int refreshRate, int cycleCount, int btVersion) {
        WDContexte ctx = ContextProvider.enterFunction(encodedNames[1],true);
        try {
            return new WDChaine(BluetoothManager.listDevices(peripheriquesConnus == 1, refreshRate, cycleCount));
        } catch(WDExceptionSix e) {
            ErrorHandler.notifyNonFatal(ctx,e.getMessage(),e.getErrorCode());
            return new WDChaine("");
        } finally {
            ctx.finExecFoncWL();
        }
    }

    /**
     * Liste les périphériques Bluetooth.
     *
     * @param peripheriquesConnus 1 pour inclure les périphériques connus.
     * @param refreshRate Fréquence de rafraichissement de la liste.
     * @param cycleCount Nombre de cycles de recherche.
     * @return La liste des périphériques détectés, ou une chaîne vide en cas d'erreur.
     */
    public static WDChaine btListePeripherique(int peripheriquesConnus, int refreshRate, int cycleCount) {
        return btListePeripherique(peripheriquesConnus,refreshRate,cycleCount,0);
    }

    /**
     * Liste les périphériques Bluetooth, avec 10 cycles de recherche.
     *
     * @param peripheriquesConnus 1 pour inclure les périphériques connus.
     * @param refreshRate Fréquence de rafraichissement de la liste.
     * @return La liste des périphériques détectés, ou une chaîne vide en cas d'erreur.
     */
    public static WDChaine btListePeripherique(int peripheriquesConnus, int refreshRate) {
        return btListePeripherique(peripheriquesConnus,refreshRate,10,0);
    }

    /**
     * Liste les périphériques Bluetooth, avec une fréquence de rafraichissement de 240 et 10 cycles de recherche.
     *
     * @param peripheriquesConnus 1 pour inclure les périphériques connus.
     * @return La liste des périphériques détectés, ou une chaîne vide en cas d'erreur.
     */
    public static WDChaine btListePeripherique(int peripheriquesConnus) {
        return btListePeripherique(peripheriquesConnus,240,10,0);
    }

    /**
     * Liste les périphériques Bluetooth avec les valeurs par défaut.
     *
     * @return La liste des périphériques détectés, ou une chaîne vide en cas d'erreur.
     */
    public static WDChaine btListePeripherique() {
        return btListePeripherique(0,240,10,0);
    }


    /**
     * Accepte une connexion Bluetooth.
     *
     * @return VRAI en cas de succès, FAUX sinon ou en cas d'erreur.
     */
    public static WDBooleen btAccepteConnexion() {
        WDContexte ctx = ContextProvider.enterFunction(encodedNames[4],true);
        try {
            return new WDBooleen(BluetoothManager.acceptConnection());
        } catch(WDExceptionSix e) {
            ErrorHandler.notifyNonFatal(ctx,e.getMessage(),e.getErrorCode());
            return new WDBooleen(false);
        } finally {
            ctx.finExecFoncWL();
        }
    }


    /**
     * Change la visibilité du terminal pour les autres appareils Bluetooth.
     *
     * @param repondreFoisPairage Visibilité demandée.
     * @param secondes Durée de la visibilité.
     * @return VRAI en cas de succès, FAUX sinon ou en cas d'erreur.
     */
    public static WDBooleen btChangeVisibilite(boolean repondreFoisPairage, int secondes) {
        WDContexte ctx = ContextProvider.enterFunction(encodedNames[0],true);
        try {
            return new WDBooleen(BluetoothManager.setVisibility(repondreFoisPairage, secondes));
        } catch(WDExceptionSix e) {
            ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
            return new WDBooleen(false);
        } finally {
            ctx.finExecFoncWL();
        }
    }


    /**
     * Change la visibilité du terminal pour une durée de 120.
     *
     * @param repondreFoisPairage Visibilité demandée.
     * @return VRAI en cas de succès, FAUX sinon ou en cas d'erreur.
     */
    public static WDBooleen btChangeVisibilite(boolean repondreFoisPairage) {
        return btChangeVisibilite(repondreFoisPairage,120);
    }


    /**
     * Indique si le terminal est visible par les autres appareils Bluetooth.
     * 
     * @return VRAI si le terminal est visible, FAUX sinon ou en cas d'erreur.
     */
    public static WDBooleen btEstVisible() {
        WDContexte ctx = ContextProvider.enterFunction(encodedNames[2],true);
        try {
            return new WDBooleen(BluetoothManager.isVisible());
        } catch(WDExceptionSix e) {
            ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
            return new WDBooleen(false);
        } finally {
            ctx.finExecFoncWL();
        }
    }

    /**
     * Récupère une information sur un périphérique Bluetooth.
     *
     * @param propriete L'information demandée.
     * @param noPeripherique Numéro du périphérique.
     * @return la chaine contenant l'information demandée
     */
    public static WDChaine btInfoPeripherique(int propriete, int noPeripherique){
        WDContexte ctx = ContextProvider.enterFunction(encodedNames[6],true);
        try {
            return new WDChaine(BluetoothManager.getDeviceInfo(propriete,noPeripherique));
        } finally {
            ctx.finExecFoncWL();
        }
    }


    /**
     * Active le Bluetooth du terminal.
     *
     * @return Le résultat de l'activation, -1 en cas d'erreur.
     */
    public static WDEntier btActive() {
        return btActive(true);
    }

    /**
     * Active ou désactive le Bluetooth du terminal.
     *
     * @param bActive VRAI pour activer, FAUX pour désactiver.
     * @return Le résultat de l'opération, -1 en cas d'erreur.
     */
    public static WDEntier btActive(boolean bActive) {
        WDContexte ctx = ContextProvider.enterFunction(encodedNames[3],true);
        try {
            return new WDEntier(BluetoothManager.setEnabled(bActive));
        } catch(WDExceptionSix e) {
            ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
            return new WDEntier(-1);
        } finally {
            ctx.finExecFoncWL();
        }
    }

    /**
     * Applique l'état du Bluetooth désigné par l'élément.
     *
     * @param etat L'élément dont le texte est transmis.
     */
    public static void btEtat(IWDElement etat) {
        WDContexte ctx = ContextProvider.enterFunction(encodedNames[5],true);
        try {
            BluetoothManager.setState(etat.toString());
        } catch(WDExceptionSix e) {
            ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
        } finally {
            ctx.finExecFoncWL();
        }
    }
    /**
     * Retourne l'état du Bluetooth du terminal.
     * 
     * @return L'état du Bluetooth, -1 en cas d'erreur.
     */
    public static WDEntier btEtat() {
        WDContexte ctx = ContextProvider.enterFunction(encodedNames[5],true);
        try {
            return new WDEntier(BluetoothManager.getState());
        } catch(WDExceptionSix e) {
            ErrorHandler.notifyNonFatal(ctx, e.getMessage(), e.getErrorCode());
            return new WDEntier(-1);
        } finally {
            ctx.finExecFoncWL();
        }
    }
    
    // Pour une chaîne de moins de 2 caractères, applique un XOR au premier caractère
    private static char[] encodeChars(final String source) {
        final char[] d=source.toCharArray();
        if (d.length<2)
            d[0]^=(char)72;
        return d;
    }
    // Déchiffre par XOR avec une clé cyclique de 5 valeurs
    private static String decodeString(final char[] encodedValue) {
        char[] d=encodedValue;
        for (int i=0,n=d.length;i<n;++i) {
            switch(i%5) {
                case 0:
                    d[i]^=(char)117;
                    break;
                case 1:
                    d[i]^=(char)117;
                    break;
                case 2:
                    d[i]^=(char)76;
                    break;
                case 3:
                    d[i]^=(char)17;
                    break;
                default: /* case 4 */
                    d[i]^=(char)72;
                    break;
            }
        }
        return new String(d).intern();
    }
}
