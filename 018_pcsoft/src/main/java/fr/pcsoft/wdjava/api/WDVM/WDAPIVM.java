/*
 * Exposes WL-callable utilities: command-line or applet parameter lookup, raw standard-output
 * writing, and assertion control. Most methods get a named WDContexte from WDContextManager before
 * their try block, then call finExecFoncWL in finally, so the context is closed whether the work
 * returns or throws. The names for those contexts, and the suffix added to debug output, come from
 * a small table built once when the class loads.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.assertion.WDAssert;
import fr.pcsoft.wdjava.framework.contexte.WDContextManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * This class includes miscellaneous actions and functions.
 *
 */
public class WDAPIVM extends WDAPIVM_Commun
{
    /**
     * Read by index: 0 names the ligneCommande contexts, 1 the dbgAssertion context, 2 the
     * dbgActiveAssertion context, and 3 is appended to dbgSortieStandard output.
     */
    private static String []   encodedStrings={
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
    };

    /**
     * For a one-character value, flips its char with 0x14 before decodeString, giving a net mask
     * of 0x14^0x25 = 0x31 at position 0; longer values pass through unchanged.
     */
    private static char[] prepareChars(String value) {
        char[] str=value.toCharArray();
        if (str.length<2) {
            str[0]=(char)(str[0]^0x14);
        }
        return str;
    }
    
    
    // Decodes the characters in place with a five-value XOR key.
    private static String decodeString(final char []  cr_encoded_string){
        // The key repeats every five characters: positions 0 and 5 use 0x25, 1 and 6 use 0x0D, and
        // so on. The result is written back into the caller's array, and the interned String is
        // returned.
        int i=0;
        for (char c : cr_encoded_string) {
            switch(i%5) {
                case 0 :
                    c^=(char)(0x25 & 0xFFFF);
                    break;
                case 1 :
                    c^=(char)(0x0D & 0xFFFF);
                    break;
                case 2 :
                    c^=(char)(0x17 & 0xFFFF);
                    break;
                case 3 :
                    c^=(char)(0x53 & 0xFFFF);
                    break;
                default :
                    c^=(char)(0x14 & 0xFFFF);
                    break;
            }
            cr_encoded_string[i]=c;
            ++i;
        }
        return new String(cr_encoded_string).intern();
    }
    
    

    /**
     * Returns the whole parameter string as the project holds it.
     */
    public static WDChaine ligneCommande(){
        WDContexte contexte = WDContextManager.getContexte(encodedStrings[0]);
        try {
            WDProjet projet=WDProjet.getInstance();
            return new WDChaine(projet.getParametresLigneCommande());
        } finally {
            contexte.finExecFoncWL();
        }
    }
    
    public static WDChaine ligneCommande(int position){
        WDContexte contexte=WDContextManager.getContexte(encodedStrings[0]);
        try {
            WDProjet projet = WDProjet.getInstance();
            return new WDChaine(projet.getParametreLigneCommande(position));
        } finally {
            contexte.finExecFoncWL();
        }
    }
    
    /**
     * In applet mode the named applet parameter is read and the command line is never consulted;
     * both paths fall back to defaultValue.
     */
    public static WDChaine ligneCommande(String keyName,String defaultValue){
        WDContexte contexte=WDContextManager.getContexte(encodedStrings[0]);
        try {
            WDProjet projet = WDProjet.getInstance();
            if (projet.isModeApplet()) {
                String value = projet.getParametreApplet(keyName,defaultValue);
                return new WDChaine(value);
            }
            String value=projet.getParametreLigneCommande(keyName,defaultValue);
            return new WDChaine(value);
        } finally {
            contexte.finExecFoncWL();
        }
    }
    public static WDChaine ligneCommande(String keyName){
        return ligneCommande(keyName,"");
    }
    
    
    /**
     * A null message counts as empty. The returned count includes the appended suffix, so "abc"
     * with a two-character suffix returns 5.
     */
    public static WDEntier dbgSortieStandard(String msg){
        if (msg==null)
            msg="";
        msg+=encodedStrings[3];
        
        // Execution.
        System.out.print(msg);
        return new WDEntier(msg.length());
    }
    
    /**
     * A failure is reported only when the condition is false and assertions are globally active,
     * along with the name from getNomPCode(0) and the call stack.
     */
    public static void dbgAssertion(boolean condition,String message_erreur){
        WDContexte contexte=WDContextManager.getContexte(encodedStrings[1]);
        try {
            if (!condition && WDAssert.isAssertionActive())
                WDAssert.reportFailure(contexte.getNomPCode(0),message_erreur,contexte.getPileAppel());
        } finally {
            contexte.finExecFoncWL();
        }
    }
    
    public static void dbgAssertion(boolean expressionVerifee) {
        dbgAssertion(expressionVerifee,"");
    }
    
    /**
     * The old state is read before the new one is set, so callers can restore it: if active,
     * calling with false returns true.
     */
    public static WDBooleen dbgActiveAssertion(boolean activation){
        WDContexte contexte=WDContextManager.getContexte(encodedStrings[2]);
        try {
            WDBooleen etatAncien = new WDBooleen(WDAssert.isAssertionActive());
            WDAssert.setAssertionActive(activation);
            return etatAncien;
        } finally {
            contexte.finExecFoncWL();
        }
    }
    
    /**
     * Only reads the state, without opening a context.
     */
    public static WDBooleen dbgActiveAssertion(){
        return new WDBooleen(WDAssert.isAssertionActive());
    }

    public static WDBooleen enModeEmulateurAndroid(){
        return new WDBooleen(false);
    }
    
    public static WDBooleen enModeVGA(){
        return new WDBooleen(false);
    }
}
