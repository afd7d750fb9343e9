/*
 * Models a named WL property as a variable whose reads and writes go through recuperation and
 * affectation. By default both raise an error formatted with the property name, so a subclass
 * overrides only the access it supports. Type queries report the subclass's getTypeRetour. Each
 * typed setValeur overload wraps its value with WDObjetAllocator before taking the same
 * affectation path.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVariable;
import fr.pcsoft.wdjava.core.allocation.WDObjetAllocator;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

public abstract class WDPropriete extends WDVariable {
    private String nom;

    public WDPropriete(String nom) {
        this.nom = nom;
    }

    @Override
    public void release() {
        // Only the name is cleared, and isReleased still reports false afterwards.
        nom = null;
    }

    @Override
    public boolean isReleased() {
        return false;
    }

    protected abstract int getTypeRetour();

    @Override
    public int getTypeVar() {
        return getTypeRetour();
    }

    @Override
    public int getTypeVarExt() {
        return getTypeVar();
    }

    protected WDObjet recuperation() {
        // Reading uses entry 1 of errorMessages, formatted with the property name; null is
        // returned once the error has been raised.
        WDErreurManager.raiseError( MessageBuilder.format( errorMessages[ 1 ], nom ) );
        return null;
    }

    protected void affectation(WDObjet objet) {
        WDErreurManager.raiseError( MessageBuilder.format( errorMessages[ 0 ], nom ) );
    }

    @Override
    public WDObjet getRefProxy() {
        // Returns the computed value rather than this object, so asking for the proxy performs a
        // read.
        return getValeur();
    }

    @Override
    public WDObjet getValeur() {
        return recuperation();
    }

    @Override
    public void setValeur(WDObjet obj) {
        affectation( obj );
    }

    @Override
    public void setValeur(int entier) {
        // For example, setValeur(5) allocates a WDObjet holding 5 and passes it to
        // setValeur(WDObjet), so overriding affectation covers every primitive overload.
        setValeur( WDObjetAllocator.allocate( entier ) );
    }

    @Override
    public void setValeur(long entier) {
        setValeur( WDObjetAllocator.allocate( entier ) );
    }

    @Override
    public void setValeur(String chaine) {
        setValeur( WDObjetAllocator.allocate( chaine ) );
    }

    @Override
    public void setValeur(boolean booleen) {
        setValeur( WDObjetAllocator.allocate( booleen ) );
    }

    @Override
    public void setValeur(double reel) {
        setValeur( WDObjetAllocator.allocate( reel ) );
    }

    @Override
    public boolean isEvaluable() {
        return true;
    }

    /**
     * Entry 0 serves affectation and entry 1 serves recuperation; both are built once when the
     * class loads.
     */
    private static final String[] errorMessages = {
        decodeString( decodeChars( "" ) ),
        decodeString( decodeChars( "" ) ),
    };

    private static char[] decodeChars(String message) {
        final char[] s = message.toCharArray();
        if (s.length<2) {
            s[ 0 ] ^= 109;
        }
        return s;
    }

    private static String decodeString(char[] s) {
        int i = 0;
        final int nbChar = s.length;
        while (i<nbChar) {
            s[ i ] = (char) (s[ i ] ^ (i%5==0?88:i%5==1?71:i%5==2?2:i%5==3?21:109));
            i++;
        }
        return new String( s ).intern();
    }
}
