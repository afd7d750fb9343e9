package fr.pcsoft.wdjava.api.WDOBJ;

import android.os.Vibrator;

import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.toast.ToastUtils;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.wifi.BrowserLauncher;
import fr.pcsoft.wdjava.framework.notification.NotificationException;
import fr.pcsoft.wdjava.framework.notification.NotificationHelper;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;

/**
 * Implementation du regroupement d'APIs divers et variés...
 */
public class WDAPIDivers extends WDAPIDivers_Commun
{
    private static String[] lookupStrings = {decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars(""))
                ,decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")),
            decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")),
            decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")),
            decodeString(xorToChars(""))};

    /**
     * Permet d'afficher la jauge de progression sur la fenetre en cours.
     * 
     * @param cur
     *            le pourcentage d'avancement à afficher.
     */
    public static void jauge(int cur){
        jauge(cur, 100);
    }

    public static void jauge(int cur, int total){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[4]);
        try{ 
            WDAbstractFenetre win = ctx.getFenetreEnCours();
            if (win != null){
                win.afficherJauge("", total, cur);
            }
        }finally{
            ctx.finExecFoncWL();
        }
    }

    /**
     * Permet de masquer la jauge sur la fenetre en cours.
     */
    public static void jauge(){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[4]);
        try{ 
            WDAbstractFenetre win = ctx.getFenetreEnCours();
            if (win != null){
                win.masquerJauge();
            }
        }finally{
            ctx.finExecFoncWL();
        }
    }

    /**
     * L'API ToastAffiche permet d'afficher un message de notification. Le message ne reste affiché que pendant un court instant. 
     * @param msg le message a afficher
     * @param delai (optionnel=0) la durée d'affichage
     * @param gravity (optionnel=2) le code d'alignement du toast
     * @param offset (optionnel=1)
     */
    public static final void toastAffiche(String msg,int delai,int gravity,int offset){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[15]);
        try{
            ToastUtils.show(msg,delai,gravity,offset);
        }finally{
            ctx.finExecFoncWL();
        }
    }
    
    public static final void toastAffiche(String msg,int delai,int gravity){
        toastAffiche(msg,delai,gravity,1);
    }
    
    public static final void toastAffiche(String msg,int delai){
        toastAffiche(msg,delai,2,1);
    }
    
    public static final void toastAffiche(String msg){
        toastAffiche(msg,0,2,1);
    }

    /**
     * Permet de naviguer dans un champ HTML.
     * 
     * @param champ
     *            le champ HTML
     * @param navigation
     *            l'action de navigation à effectuer.
     */
    public static final void htmlNavigue(WDObjet champ, int navigation){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[5]);
        try{
            WDObjetFinder.getInstance().verifChampHTML(champ).naviguer(navigation);
        }finally{
            ctx.finExecFoncWL();
        }
    }

    /**
     * Lance l'explorateur d'Internet par défaut et charge la page WEB spécifiée.
     * 
     * @param str
     *            url de la page a charger
     */
    public static final void navigateurLanceAppli(String str){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[11]);
        try{
            BrowserLauncher.openInBrowser(str);
        }finally{
            ctx.finExecFoncWL();
        }
    }

    /**
     * L'API NotifAjoute permet d'ajouter une notification.
     * 
     * @param wdNotf
     *            la notification à ajouter.
     * @return true si ça a fonctionné, false si quelque chose a échoué.
     */
    public static WDBooleen notifAjoute(WDObjet wdNotf){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[8], true);
        try{
            NotificationHelper.show(WDObjetFinder.getInstance().verifNotification(wdNotf, 1));
            return new WDBooleen(true);
        }catch (NotificationException nex){
            ErrorHandler.notifyNonFatal(ctx, nex.getMessage(), nex.getDetail());
            return new WDBooleen(false);
        }finally{
            ctx.finExecFoncWL();
        }
    }

    /**
     * L'API NotifModifie permet de modifier une notification affichée.
     * 
     * @param wdNotf
     *            la notification à modifier.
     * @return true si ça a fonctionné, false si quelque chose a échoué.
     */
    public static WDBooleen notifModifie(WDObjet wdNotf){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[14], true);
        try{
            NotificationHelper.update(WDObjetFinder.getInstance().verifNotification(wdNotf, 1));
            return new WDBooleen(true);
        }catch (NotificationException nex){
            ErrorHandler.notifyNonFatal(ctx, nex.getMessage(), nex.getDetail());
            return new WDBooleen(false);
        }finally{
            ctx.finExecFoncWL();
        }
    }

    /**
     * L'API NotifSupprime permet de supprimer une notification.
     * 
     * @param wdNotf
     *            la notification à supprimer.
     * @return true si ça a fonctionné, false si quelque chose a échoué.
     */
    public static WDBooleen notifSupprime(WDObjet wdNotf){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[9], true);
        try{
            NotificationHelper.cancel(WDObjetFinder.getInstance().verifNotification(wdNotf, 1));
            return new WDBooleen(true);
        }catch (NotificationException nex){
            ErrorHandler.notifyNonFatal(ctx, nex.getMessage(), nex.getDetail());
            return new WDBooleen(false);
        }finally{
            ctx.finExecFoncWL();
        }
    }

    /**
     * L'API VibrationDeclenche permet de faire vibrer le terminal durant une période qui sera définie dans le tableau.
     * 
     * @param motif
     *            un tableau définissant le motif de la vibration (milliseconds) : 1er chiffre est l'attente avant de vibrer, 2ème est le temps de
     *            vibration, 3ème est le temps d'attente avant de vibrer...
     * @param repeat
     *            true si on souhaite que la vibration se répète. Pour l'arrêter : VibrationArrete() sinon repete a l'infini...
     */
    public static void vibrationDeclenche(WDObjet motif, boolean repeat){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[3], false); 
        try{
            long[] pattern;
            IWDTableau t = WDObjetFinder.verifTableau(motif, 1, false);
            if (t.isAlloue()){
                if (t.getNbDimension() > 1){
                    ErrorHandler.raise(WDMSG.getFormattedMessage(lookupStrings[2]));
                }
                int n = t.getNbElement();
                pattern = new long[n];
                for (int i = 1; i <= n; i++){
                    pattern[i - 1] = motif.get(i).getLong();
                }
                Vibrator v = (Vibrator) ActiviteContext.getActivity().getSystemService(lookupStrings[0]);
                if (v != null){
                    v.vibrate(pattern, repeat ? 0 : -1);
                }
            }
        }finally{
            ctx.finExecFoncWL();
        }
    }

    
    public static void vibrationDeclenche(WDObjet motif){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[13], false);
        try{ 
            Vibrator v = (Vibrator) ActiviteContext.getActivity().getSystemService(lookupStrings[0]);
            if (v != null){
                if (motif.isNumerique()){
                    v.vibrate(motif.getInt());
                }else{
                    vibrationDeclenche(motif, false);
                }
            }
        }finally{
            ctx.finExecFoncWL();
        }
    }


    /**
     * L'API VibrationArrete permet d'arrêter de faire vibrer le terminal.
     */
    public static void vibrationArrete(){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[1], false);
        try{
            Vibrator v = (Vibrator) ActiviteContext.getActivity().getSystemService(lookupStrings[0]);
            if (v != null){
                v.cancel();
            }
        }finally{
            ctx.finExecFoncWL();
        }
    }

    /**
     * Allume la led pendant le laps de temps indiqué et à la couleur souhaitée.
     * 
     * @param color la couleur de la led
     * @param duration (optionnel=3000) la durée d'allumage de la led (millisecondes)
     * @param clignote (optionnel=false) si vrai la led clignotera
     */
    public static void ledAllume(int color, int duration, boolean clignote){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[7], false);
        try{
            NotificationHelper.showLedLight(color, duration, clignote);
        }finally{
            ctx.finExecFoncWL();
        }
    }

    public static void ledAllume(int color, int duration){
        ledAllume(color, duration, false);
    }

    public static void ledAllume(int color){
        ledAllume(color, 3000, false);
    }

    /**
     * Eteint la LED.
     */
    public static void ledEteint(){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[6], false);
        try{
            NotificationHelper.cancelLedLight();
        }finally{
            ctx.finExecFoncWL();
        }
    }

    /**
     * Clone un champ.<br>
     * Une erreur est signalée si le clonage est refusé.
     */
    public static void champClone(WDObjet field, String targetWin, int targetLayout, int absPos){
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[12]);
        try{ 
            try{
                ElementIhm el = WDObjetFinder.resolveControl(field);
                if (el.isChamp()){
                    ((ChampConteneur) el).clonerChamp(targetWin, targetLayout, absPos);
                }
            }catch (IllegalArgumentException iae){
                ErrorHandler.raise(iae.getMessage());
            }
        }finally{
            ctx.finExecFoncWL();
        }
    }

    public static void champClone(WDObjet field, String parent, int targetLayout){
        champClone(field, parent, targetLayout, -1);
    }

    public static void champClone(WDObjet field, String parent){
        champClone(field, parent, -1, -1);
    }

    /**
     * L'API ClavierVisible permet de forcer l'affichage ou non du clavier virtuel.
     * @param visible true s'il faut l'afficher
     * @return true si ça a fonctionné
     */
    public static WDBooleen clavierVisible(boolean visible){ 
        WDContexte ctx = ContextRegistry.callFunction(lookupStrings[10]);
        try{
            if (visible){
                ViewLayoutHelper.showSoftInput();
            }else{
                ViewLayoutHelper.hideSoftInput();
            }
            return new WDBooleen(true);
        }finally{
            ctx.finExecFoncWL();
        }
    }
    private static char[] xorToChars(String str){
        char[] chrs = str.toCharArray();
        if (chrs.length < 2 && chrs.length > 0){
            chrs[0] ^= 12;
            return chrs;
        }
        return chrs;
    }

    private static String decodeString(char[] chrs){
        int n = chrs.length;
        for (int i = 0; i < n; i++){
            switch (i % 5){
            case 0:
                chrs[i] = (char) (chrs[i] ^ 93);
                break;
            case 1:
                chrs[i] = (char) (chrs[i] ^ 95);
                break;
            case 2:
                chrs[i] = (char) (chrs[i] ^ 114);
                break;
            case 3:
                chrs[i] = (char) (chrs[i] ^ 40);
                break;
            default:
                chrs[i] = (char) (chrs[i] ^ 12);
            }
        }
        return new String(chrs).intern();
    }

}
