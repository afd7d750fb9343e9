/*
 * Implements list and combo functions: adding, modifying and inserting elements in image lists,
 * opening and closing drop-down combos, and setting selection colours. Modify and insert pick
 * their path from the index: a non-numeric index goes to ImageListe, and a numeric one goes to the
 * shared WDAPIListe_Commun implementation. Combo open and close accept a table combo column
 * directly. Every other control goes through rechercherChamp, and each context is released in a
 * finally block.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.ChampAvecSelection;
import fr.pcsoft.wdjava.ui.champs.combo.ComboDeroulant;
import fr.pcsoft.wdjava.ui.champs.listeimage.ImageListe;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ComboColumn;

public class WDAPIListe extends WDAPIListe_Commun {
    private static final String[] lookupKeys = {
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars(""))
    };

    public synchronized static WDBooleen listeAjoute( WDObjet pArgListe, String pElement, WDObjet pArgIndex )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[1] );
        try
        {
            // The control is resolved as parameter 1 and must be an ImageListe; the element and
            // index are passed on unchanged.
            ImageListe imgListe = rechercherChamp( pArgListe , 1, false, ImageListe.class );
            return new WDBooleen( imgListe.ajouterElement( pElement, pArgIndex ) );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public synchronized static void listeModifie( WDObjet pArgListe, String pValeur, WDObjet pIndice, int piPosition )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[3] );
        try
        {
            ImageListe imgListe = rechercherChamp( pArgListe , 1, true, ImageListe.class );
            imgListe.modifierElement( pValeur, pIndice, piPosition );
        }
        finally
        {
            contexte.liberer();
        }
    }

    // Surchargée
    public static void listeModifie( WDObjet pArgListe, String pValeur, WDObjet pIndice )
    {
        // A non-numeric index is handled by the ImageListe version with position -1. A numeric
        // index goes to the shared list implementation.
        if (!pIndice.isNumerique()) 
        {
            listeModifie( pArgListe, pValeur, pIndice, -1 );
        }
        else
        {
            WDAPIListe_Commun.listeModifie( pArgListe, pValeur, pIndice );
        }
    }

    public synchronized static WDBooleen listeInsere( WDObjet pArgListe, String pValeur, WDObjet pIndice, int piPosition )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[2] );
        try
        {
            ImageListe imgListe = rechercherChamp( pArgListe , 1, false, ImageListe.class );
            return new WDBooleen( imgListe.insererElement( pValeur, pIndice, piPosition ) );
        }
        finally
        {
            contexte.liberer();
        }
    }

    // Surchargée
    public synchronized static WDBooleen listeInsere( WDObjet pArgListe, String pValeur, WDObjet pIndice )
    {
        // For a non-numeric index, a context is taken and the element is inserted through
        // ImageListe. A numeric index skips this block and is handled by WDAPIListe_Commun.
        if (!pIndice.isNumerique()) 
        {
            WDContexte contexte = ContextManager.getContexte( lookupKeys[2] );
            try
            {
                ImageListe imgListe = rechercherChamp( pArgListe , 1, false, ImageListe.class );
                return new WDBooleen( imgListe.insererElement( pValeur, pIndice ) );
            }
            finally
            {
                contexte.liberer();
            }
        }
        return WDAPIListe_Commun.listeInsere( pArgListe, pValeur, pIndice );
    }

    public synchronized static void comboOuvre( WDObjet pArgCombo )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[0] );
        ComboDeroulant combo = null;

        try
        {
            // A ComboColumn argument is already the column object, so it is unrolled directly with
            // no field lookup; combo stays null on that path.
            if ( pArgCombo instanceof ComboColumn ) 
            {
                ((ComboColumn)pArgCombo).deroule();
            }
            else
            {
                combo = rechercherChamp( pArgCombo, 1, true, ComboDeroulant.class );
                combo.deroule();
            }
        }
        finally
        {
            contexte.liberer();
        }
    }

    public synchronized static void comboFerme( WDObjet pArgCombo )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[0] );
        ComboDeroulant combo = null;

        try
        {
            // Same split as comboOuvre: a table column is rolled up directly, and any other
            // argument is resolved as a ComboDeroulant.
            if ( pArgCombo instanceof ComboColumn ) 
            {
                ((ComboColumn)pArgCombo).enroule();
            }
            else
            {
                combo = rechercherChamp( pArgCombo, 1, true, ComboDeroulant.class );
                combo.enroule();
            }
        }
        finally
        {
            contexte.liberer();
        }
    }

    public synchronized static void couleurSelection( WDObjet pArgCombo, int piTypeFonte, int piTypeFond )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[4] );
        try
        {
            ChampAvecSelection wdChamp = rechercherChamp( pArgCombo, 1, true, ChampAvecSelection.class );
            // Both colours are set before a single repaint, so the control is redrawn once with
            // the text and background colours together.
            wdChamp.setCouleurSelection(piTypeFonte);
            wdChamp.setCouleurFondSelection(piTypeFond);
            wdChamp.repeindreChamp();
        }
        finally
        {
            contexte.liberer();
        }
    }

    /**
     * Same char-array step as in the other API classes, here with a mask of 5.
     */
    private static char[] toXorChars(final String str) {
      final char[] chars = str.toCharArray();
      if (chars.length < 2) {
        chars[0] ^= 5;
      }
      return chars;
    }

    /**
     * XORs each char with a mask chosen by index modulo 5, for example mask 0x04 at index 3, then
     * interns the key.
     */
    private static String decodeLookup(final char[] xoredChars) {
      final int len = xoredChars.length;
      for (int i = 0; i < len; i++) {
        final int mask;
        switch (i % 5) {
        case 0:
          mask = 0x2c;
          break;
        case 1:
          mask = 0x38;
          break;
        case 2:
          mask = 0x7c;
          break;
        case 3:
          mask = 0x04;
          break;
        default:
          mask = 0x05;
        }
        xoredChars[i] = (char) (xoredChars[i] ^ mask);
      }
      return new String(xoredChars).intern();
    }
}
