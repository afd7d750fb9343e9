/*
 * Sets the start and end points of the arrow on a shape control. Each function takes a context,
 * resolves the shape through getForme, moves one arrow end and releases the context in finally.
 * getForme turns lookup failures into runtime errors whose message gives the parameter's position.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDObjetException;
import fr.pcsoft.wdjava.core.exception.WDSimpleException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.champs.forme.WDForme;
import fr.pcsoft.wdjava.ui.input.ChampLookup;

public class WDAPIForme {
    private static final String[] lookupKeys = {
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars(""))
    };

    public synchronized static void flecheDebut( WDObjet pOptForme, int X, int Y )
    {
        // The context is released in finally, so it is freed even when getForme raises an error.
        WDContexte contexte = ContextManager.getContexte( lookupKeys[2] );

        try
        {
            // Récupère la forme indiquée
            WDForme f = getForme( pOptForme, 1 );
            f.setPositionDepartFleche( X, Y );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public synchronized static void flecheFin( WDObjet pOptForme, int X, int Y )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[0] );

        try
        {
            // Récupère la forme indiquée
            WDForme f = getForme( pOptForme, 1 );
            f.setPositionArriveeFleche( X, Y );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    /**
     * Resolves the argument to a WDForme through ChampLookup. On either kind of exception, it
     * raises an error with two lines: a message built from lookupKeys[1] and the parameter number,
     * then the exception's detail. If an error is raised and declencherErreur returns, the method
     * returns null.
     */
    protected final static WDForme getForme( WDObjet pArgForme, int piNumeroParametre )
    {
        WDForme forme = null;
        try
        {
            forme = ChampLookup.getChamp( pArgForme, WDForme.class );
        }
        catch( WDSimpleException e )
        {
            String[] messageErreur = new String[] {
                    MessageFormatter.getMessage( lookupKeys[1], String.valueOf( piNumeroParametre ) ),
                    e.getMessage()
                };

            WDErreurManager.declencherErreur( messageErreur );
        }
        catch( WDObjetException e )
        {
            String[] messageErreur = new String[] {
                MessageFormatter.getMessage( lookupKeys[1], String.valueOf( piNumeroParametre ) ),
                e.buildMessage( 1012 )
            };
        
            WDErreurManager.declencherErreur( messageErreur );
        }
        return( forme );
    }

    /**
     * Same scheme as in the other API classes, with a different initial mask.
     */
    private static char[] toXorChars(final String str) {
      final char[] chars = str.toCharArray();
      if (chars.length < 2) {
        chars[0] ^= 0x71;
      }
      return chars;
    }

    /**
     * Per-index XOR with five cycling masks, then intern.
     */
    private static String decodeLookup(final char[] xoredChars) {
      final int len = xoredChars.length;
      for (int i = 0; i < len; i++) {
        final int mask;
        switch (i % 5) {
        case 0:
          mask = 0x29;
          break;
        case 1:
          mask = 0x4f;
          break;
        case 2:
          mask = 0x55;
          break;
        case 3:
          mask = 0x44;
          break;
        default:
          mask = 0x71;
        }
        xoredChars[i] = (char) (xoredChars[i] ^ mask);
      }
      return new String(xoredChars).intern();
    }
}
