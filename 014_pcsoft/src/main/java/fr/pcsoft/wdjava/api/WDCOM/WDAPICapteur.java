package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.q.SensorController;
import fr.pcsoft.wdjava.framework.q.SensorException;

/**
 * Fonctions de manipulation des capteurs.
 */
public class WDAPICapteur {

    private static String[] encodedNames = {
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars(""))
    };
    /**
     * Lance la détection du début des secousses.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param accuracy Seuil d'accélération.
     * @param durationMilli Durée en millisecondes.
     * @param attenteMilli Délai d'attente en millisecondes.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteDebutSecousses(IWDElement codeAAppeler, int accuracy, int durationMilli, int attenteMilli) {
        WDContexte ctx = ContextRegistry.callFunction(encodedNames[4],true);
        try {
            SensorController.startShake(codeAAppeler.toString(), accuracy, durationMilli, attenteMilli, true);
            return new WDBooleen(true);
        } catch(SensorException e) {
            ErrorHandler.notifyNonFatal(ctx,e.getMessage(), e.getDetail());
            return new WDBooleen(false);
        } finally {
            ctx.finExecFoncWL();
        }
    }

    /**
     * Lance la détection du début des secousses, avec un délai d'attente de 200.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param accuracy Seuil d'accélération.
     * @param durationMilli Durée en millisecondes.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteDebutSecousses(IWDElement codeAAppeler, int accuracy, int durationMilli) {
        return capteurDetecteDebutSecousses(codeAAppeler,accuracy,durationMilli,200);
    }

    /**
     * Lance la détection du début des secousses, avec une durée et un délai d'attente de 200.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param accuracy Seuil d'accélération.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteDebutSecousses(IWDElement codeAAppeler, int accuracy) {
        return capteurDetecteDebutSecousses(codeAAppeler,accuracy,200,200);
    }

    /**
     * Lance la détection du début des secousses, avec un seuil de 500, une durée et un délai d'attente de 200.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteDebutSecousses(IWDElement codeAAppeler) {
        return capteurDetecteDebutSecousses(codeAAppeler,500,200,200);
    }

    /**
     * Lance la détection de la fin des secousses.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param accuracy Seuil d'accélération.
     * @param durationMilli Durée en millisecondes.
     * @param attenteMilli Délai d'attente en millisecondes.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteFinSecousses(IWDElement codeAAppeler, int accuracy, int durationMilli, int attenteMilli) {
        WDContexte ctx = ContextRegistry.callFunction(encodedNames[0],true);
        try {
            SensorController.startShake(codeAAppeler.toString(), accuracy, durationMilli, attenteMilli, false);
            return new WDBooleen(true);
        } catch(SensorException e) {
            ErrorHandler.notifyNonFatal(ctx,e.getMessage(), e.getDetail());
            return new WDBooleen(false);
        } finally {
            ctx.finExecFoncWL();
        }
    }

    /**
     * Lance la détection de la fin des secousses, avec un délai d'attente de 200.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param accuracy Seuil d'accélération.
     * @param durationMilli Durée en millisecondes.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteFinSecousses(IWDElement codeAAppeler, int accuracy, int durationMilli) {
        return capteurDetecteFinSecousses(codeAAppeler,accuracy,durationMilli,200);
    }

    /**
     * Lance la détection de la fin des secousses, avec une durée et un délai d'attente de 200.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param accuracy Seuil d'accélération.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteFinSecousses(IWDElement codeAAppeler, int accuracy) {
        return capteurDetecteFinSecousses(codeAAppeler,accuracy,200,200);
    }

    /**
     * Lance la détection de la fin des secousses, avec un seuil de 500, une durée et un délai d'attente de 200.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteFinSecousses(IWDElement codeAAppeler) {
        return capteurDetecteFinSecousses(codeAAppeler,500,200,200);
    }

    /**
     * Lance la détection d'un changement d'accélération.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param axes Les axes à surveiller.
     * @param milliSeconde Durée en millisecondes.
     * @param restitutionMetriqueISO Seuil de la métrique.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteChangementAcceleration(IWDElement codeAAppeler, int axes, int milliSeconde, double restitutionMetriqueISO) {
        WDContexte ctx = ContextRegistry.callFunction(encodedNames[3],true);
        try {
            SensorController.startAccelerometer(codeAAppeler.toString(), axes, milliSeconde, restitutionMetriqueISO);
            return new WDBooleen(true);
        } catch(SensorException e) {
            ErrorHandler.notifyNonFatal(ctx,e.getMessage(), e.getDetail());
            return new WDBooleen(false);
        } finally {
            ctx.finExecFoncWL();
        }
    }

    /**
     * Lance la détection d'un changement d'accélération, avec une métrique de 0.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param axes Les axes à surveiller.
     * @param milliSeconde Durée en millisecondes.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteChangementAcceleration(IWDElement codeAAppeler, int axes, int milliSeconde) {
        return capteurDetecteChangementAcceleration(codeAAppeler,axes,milliSeconde,0);
    }

    /**
     * Lance la détection d'un changement d'accélération, avec une durée de 1 et une métrique de 0.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param axes Les axes à surveiller.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteChangementAcceleration(IWDElement codeAAppeler, int axes) {
        return capteurDetecteChangementAcceleration(codeAAppeler,axes,1,0);
    }

    /**
     * Lance la détection d'un changement d'accélération sur les axes 7, avec une durée de 1 et une métrique de 0.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteChangementAcceleration(IWDElement codeAAppeler) {
        return capteurDetecteChangementAcceleration(codeAAppeler,7,1,0);
    }

    /**
     * Lance la détection d'un changement d'orientation.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param conditionAPrecise Les conditions à surveiller.
     * @param milliSeconde Durée en millisecondes.
     * @param attendreCodeMilliSeconde Délai d'attente en millisecondes.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteChangementOrientation(IWDElement codeAAppeler, int conditionAPrecise, int milliSeconde, int attendreCodeMilliSeconde) {
        WDContexte ctx = ContextRegistry.callFunction(encodedNames[1],true);
        try {
            SensorController.startOrientation(codeAAppeler.toString(), conditionAPrecise, milliSeconde, attendreCodeMilliSeconde);
            return new WDBooleen(true);
        } catch(SensorException e) {
            ErrorHandler.notifyNonFatal(ctx,e.getMessage(), e.getDetail());
            return new WDBooleen(false);
        } finally {
            ctx.finExecFoncWL();
        }
    }

    /**
     * Lance la détection d'un changement d'orientation, avec un délai d'attente de 0.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param conditionAPrecise Les conditions à surveiller.
     * @param milliSeconde Durée en millisecondes.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteChangementOrientation(IWDElement codeAAppeler, int conditionAPrecise, int milliSeconde) {
        return capteurDetecteChangementOrientation(codeAAppeler,conditionAPrecise,milliSeconde,0);
    }

    /**
     * Lance la détection d'un changement d'orientation, avec une durée de 1 et un délai d'attente de 0.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @param conditionAPrecise Les conditions à surveiller.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteChangementOrientation(IWDElement codeAAppeler, int conditionAPrecise) {
        return capteurDetecteChangementOrientation(codeAAppeler,conditionAPrecise,1,0);
    }

    /**
     * Lance la détection d'un changement d'orientation sur les conditions 7, avec une durée de 1 et un délai d'attente de 0.
     *
     * @param codeAAppeler Le code de traitement à lancer lors de la détection.
     * @return VRAI en cas de succès, FAUX en cas d'erreur.
     */
    public static WDBooleen capteurDetecteChangementOrientation(IWDElement codeAAppeler) {
        return capteurDetecteChangementOrientation(codeAAppeler,7,1,0);
    }

    /**
     * Retourne l'orientation de l'appareil.
     *
     * @param mirroirNEGLIGEABLE Le mode de lecture de l'orientation.
     * @return L'orientation, 0 en cas d'erreur.
     */
    public static WDEntier capteurRecupereOrientation(int mirroirNEGLIGEABLE) {
        WDContexte ctx = ContextRegistry.callFunction(encodedNames[5],true);
        try {
            return new WDEntier(SensorController.readOrientation(mirroirNEGLIGEABLE));
        } catch(SensorException e) {
            ErrorHandler.notifyNonFatal(ctx,e.getMessage(), e.getDetail());
            return new WDEntier(0);
        } finally {
            ctx.finExecFoncWL();
        }
    }


    /**
     * Arrête l'écoute des capteurs.
     */
    public static void capteurTermine() {
        WDContexte ctx = ContextRegistry.callFunction(encodedNames[2],true);
        try {
            SensorController.stopAll();
        } catch(SensorException e) {
            ErrorHandler.notifyNonFatal(ctx,e.getMessage(), e.getDetail());
        } finally {
            ctx.finExecFoncWL();
        }
        return;
    }
    
    // Pour une chaîne de moins de 2 caractères, applique un XOR au premier caractère
    private static char[] encodeChars(final String source) {
        final char[] d=source.toCharArray();
        if (d.length<2 && d.length>0)
            d[0]^=(char)48;
        return d;
    }
    // Déchiffre par XOR avec une clé cyclique de 5 valeurs
    private static String decodeString(final char[] encodedValue) {
        char[] d=encodedValue;
        for (int i=0,n=d.length;i<n;++i) {
            switch(i%5) {
                case 0:
                    d[i]^=(char)92;
                    break;
                case 1:
                    d[i]^=(char)114;
                    break;
                case 2:
                    d[i]^=(char)82;
                    break;
                case 3:
                    d[i]^=(char)122;
                    break;
                default: /* case 4 */
                    d[i]^=(char)48;
                    break;
            }
        }
        return new String(d).intern();
    }
}
