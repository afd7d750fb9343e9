/*
 * Walks the entries of an associative array for a loop. It keeps one current entry and moves it
 * first, last, next or previous through the array's lookup methods, filtered by the search key
 * when one is given. start pushes the walk onto the call context and finParcours pops it, so the
 * two calls are paired. A move replaces entreeCourante only when the array returns an entry,
 * cloning it first when withCopy is set. A failed move therefore leaves the last reached entry in
 * place.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.encoding.ValueEncoder;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.parcours.ParcoursBase;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.search.SearchOptions;

class AssocTableParcours extends ParcoursBase
{

    /**
     * Search flags computed once in the constructor from the search key, the array's options and
     * its key type. The value stays 0 when there is no search key, and every lookup receives it.
     */
    private int optionsParcours =0;
    /**
     * Entry the walk is on. It is null before the first successful move and after release. Next
     * and previous lookups start from it, so moveFirst or moveLast must succeed first.
     */
    private WDTableauAssociatif.Entree entreeCourante = null;
    final WDTableauAssociatif tableauAssociatif;

    AssocTableParcours( WDTableauAssociatif tableauAssociatif ,WDObjet key, WDObjet prop, WDObjet ordre
            , WDObjet buffer, boolean bSensInt,boolean bCopieOnLoad)
    {
        // The base constructor stores the key, property, order and buffer arguments. searchKey is
        // read only after this call, so its value comes from the base class.
        super(key, prop, ordre, buffer, bSensInt,bCopieOnLoad);

        this.tableauAssociatif = tableauAssociatif;

        if( searchKey!=null)
        {
            optionsParcours = SearchOptions.compute(searchKey,tableauAssociatif.getOptionsTableauAssoc(),true,tableauAssociatif.getTypeCleTableau());
        }
    }

    @Override
    public void release()
    {
        super.release();
        // Drops the current entry so a released walk holds no array entry, and getVariableParcours
        // then returns WDObjet.NULL.
        entreeCourante = null;
    }
    
    protected void checkTypes()
    {
        // The loop variable must have the array's element type. A key variable, when given, must
        // have the array's key type. Both mismatches use the same message template, filled with
        // the expected type name.
        if( tableauAssociatif.getTypeElement()!=variable.getTypeVar())
        {
            WDErreurManager.raiseError(WDMSG.formatMessage(messages[1], ValueEncoder.getTypeName(this.tableauAssociatif.getTypeElement())));
        }

        if( keyVariable!=null )
        {
            if( tableauAssociatif.getTypeCleTableau()!=keyVariable.getTypeVar())
            {
                WDErreurManager.raiseError(WDMSG.formatMessage(messages[1], ValueEncoder.getTypeName(this.tableauAssociatif.getTypeCleTableau())));
            }
        }
    }

    protected void start()
    {    	
    	// Registers this walk on the current call context; finParcours removes it.
    	WDAppelContexte.getContexte().empileParcours(this);
    }

    public void finParcours()
    {
    	// Copies the value of the last entry reached back into the loop variable before popping.
    	// When no move ever succeeded, the variable is left unchanged.
    	if( entreeCourante!=null )
    	{
    		variable.setValeur(entreeCourante.getValeur());
    	}
    	WDAppelContexte.getContexte().depileParcours();
    }

    protected boolean moveFirst()
    {
        WDTableauAssociatif.Entree resultat = tableauAssociatif.getPremiereEntree(searchKey, optionsParcours);
        
        // With withCopy the walk holds a clone of the entry, so it works on a copy rather than on
        // the stored entry.
        if ((withCopy) && (resultat!=null)) {
            resultat= resultat.getClone();
        }

        if (resultat != null)
        {
            entreeCourante = resultat;
            return true;
        }

        return false;
    }

    protected boolean moveLast()
    {
        // Mirrors moveFirst, starting from the last entry that matches the search key and options.
        WDTableauAssociatif.Entree resultat= tableauAssociatif.getDerniereEntree(searchKey, optionsParcours);

        if ((withCopy) && (resultat!=null)) {
            resultat= resultat.getClone();
        }

        if (resultat != null)
        {
            entreeCourante = resultat;
            return true;
        }
        return false;
    }

    protected boolean moveNext()
    {
        ErrorLog.log(entreeCourante != null,messages[0]);

        // With no current entry there is nothing to step from, so the method returns false without
        // a lookup.
        if (entreeCourante!= null)
        {
            WDTableauAssociatif.Entree resultat= tableauAssociatif.getEntreeSuivante(entreeCourante, searchKey, optionsParcours);

            if ((withCopy) && (resultat!=null)) {
                   resultat= resultat.getClone();
            }

            // At the end of the walk the current entry is kept, so finParcours still copies back
            // the last value reached.
            if (resultat != null)
            {
                entreeCourante = resultat;
                return true;
            }
        }

        return false;
    }

    protected boolean movePrevious()
    {
        ErrorLog.log(entreeCourante != null,messages[0]);

        // Same guard as moveNext: stepping backwards needs an entry to start from.
        if (entreeCourante != null)
        {
            WDTableauAssociatif.Entree resultat= tableauAssociatif.getEntreePrecedente(entreeCourante, searchKey, optionsParcours);

            if ((withCopy) && (resultat!=null)) {
                resultat= resultat.getClone();
            }

            if (resultat != null)
            {
                entreeCourante = resultat;
                return true;
            }
        }
        return false;
    }

    protected void updateVariables()
    {
        if (keyVariable != null)
        {
            // Reads entreeCourante without a null check, so this runs only after a successful
            // move.
            keyVariable.setValeur(entreeCourante.getCle());
        }

        if (indexVariable != null)
        {
            // currentIndex is maintained by the base class.
            indexVariable.setValeur(currentIndex);
        }
    }

    public final WDObjet getVariableParcours()
    {
        // Returns WDObjet.NULL before any successful move and after release.
        if( entreeCourante!=null)
        {
            return entreeCourante.getValeur();
        }
        return WDObjet.NULL;
    }

    public final Object getElementCourant()
    {
        // Returns the entry itself, or null when there is none.
        return entreeCourante;
    }

    public final WDObjet getSource()
    {
        return tableauAssociatif;
    }
    
    /**
     * Message templates. Index 0 is logged when a move has no current entry; index 1 is used for
     * type mismatches. Each is rebuilt once at class load.
     */
    private static final String[] messages= { 
    	decode(toChars("")),
    	decode(toChars("")),
	};

    private static char[] toChars( String s )
    {
        // Makes a mutable char array for decode. A one-character literal also has its first char
        // XORed with a fixed value here, before decode XORs it again.
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x69;
        }
        return chars;
    }

    // Reverses the XOR encoding of a constant string
    private static String decode( char[] chars )
    {
        // Each char is XORed with a key chosen by its position modulo 5, so the key pattern
        // repeats every five characters. Interning makes equal results share one String instance.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 105;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    
}
