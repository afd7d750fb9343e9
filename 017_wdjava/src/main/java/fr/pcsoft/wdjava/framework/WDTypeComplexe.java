/*
 * Base for complex-typed values that refuse scalar conversion, arithmetic, comparison and member
 * access. Each such member raises a formatted error through WDAPIJava.raiseError and returns a
 * neutral placeholder. Conversions format message 1 with the value's type name and a label for the
 * requested target type. Binary operators first resolve the operand with getValeur, so the error
 * names both resolved types, then format message 3 with an operator label.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public abstract class WDTypeComplexe
    extends WDObjet
{
    /**
     * Twenty-two texts, indexed 0 to 21, built by decoder at class load. Message 1 is the
     * conversion template and message 3 the operator template; the others fill them or serve as
     * single messages.
     */
    private static String[]                     messages = new String[] {
            decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ), decoder( versTableau( "" ) ) };

    /**
     * Nothing to release at this level.
     */
    public void free()
    {
    }

    /**
     * The template's second argument is the target type label, so one message serves all ten
     * conversions. The null result matters only if raiseError returns.
     */
    public String getString()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 1 ] , getNomType() , WDMSG.getLibelle( messages[ 17 ] ) ) );
        return null;
    }

    public int getInt()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 1 ] , getNomType() , WDMSG.getLibelle( messages[ 15 ] ) ) );
        return 0;
    }

    public long getLong()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 1 ] , getNomType() , WDMSG.getLibelle( messages[ 21 ] ) ) );
        return 0;
    }

    public double getDouble()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 1 ] , getNomType() , WDMSG.getLibelle( messages[ 0 ] ) ) );
        return 0;
    }

    public boolean getBoolean()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 1 ] , getNomType() , WDMSG.getLibelle( messages[ 13 ] ) ) );
        return false;
    }

    public String getDate()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 1 ] , getNomType() , WDMSG.getLibelle( messages[ 12 ] ) ) );
        return null;
    }

    public String getHeure()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 1 ] , getNomType() , WDMSG.getLibelle( messages[ 8 ] ) ) );
        return null;
    }

    public String getDateHeure()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 1 ] , getNomType() , WDMSG.getLibelle( messages[ 9 ] ) ) );
        return null;
    }

    public BigDecimal getMonetaire()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 1 ] , getNomType() , WDMSG.getLibelle( messages[ 16 ] ) ) );
        return null;
    }

    public long getDuree()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 1 ] , getNomType() , WDMSG.getLibelle( messages[ 7 ] ) ) );
        return 0;
    }

    /**
     * The operand is resolved to its value first, so the error names the underlying type rather
     * than a wrapper; p_objet must be non-null. The empty second argument leaves the operator
     * label blank, here and in the other operators passing "".
     */
    public WDResultat opPlus( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , "" , getNomType() , p_objet.getNomType() ) );
        return null;
    }

    public WDResultat opMoins( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , "" , getNomType() , p_objet.getNomType() ) );
        return null;
    }

    public WDResultat opMult( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , "" , getNomType() , p_objet.getNomType() ) );
        return null;
    }

    public WDResultat opDiv( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , "" , getNomType() , p_objet.getNomType() ) );
        return null;
    }

    public boolean opSup( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , "" , getNomType() , p_objet.getNomType() ) );
        return false;
    }

    /**
     * This operator, opInfEgal, opDiff, opCommencePar, opEgalSouple and opEgalTresSouple pass a
     * specific label (messages 18, 11, 10, 5, 4 and 19) into the template.
     */
    public boolean opSupEgal( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , messages[ 18 ] , getNomType() , p_objet.getNomType() ) );
        return false;
    }

    public boolean opInf( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , "" , getNomType() , p_objet.getNomType() ) );
        return false;
    }

    public boolean opInfEgal( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , messages[ 11 ] , getNomType() , p_objet.getNomType() ) );
        return false;
    }

    public boolean opEgal( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , "" , getNomType() , p_objet.getNomType() ) );
        return false;
    }

    public boolean opDiff( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , messages[ 10 ] , getNomType() , p_objet.getNomType() ) );
        return false;
    }

    /**
     * Increment and decrement take no operand, so they use standalone messages 6 and 20 with no
     * type names.
     */
    public WDResultat opInc()
    {
        WDAPIJava.raiseError( WDMSG.getMessage( messages[ 6 ] ) );
        return null;
    }

    public WDResultat opDec()
    {
        WDAPIJava.raiseError( WDMSG.getMessage( messages[ 20 ] ) );

        return null;
    }

    public boolean opCommencePar( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , messages[ 5 ] , getNomType() , p_objet.getNomType() ) );
        return false;
    }

    public boolean opEgalSouple( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , messages[ 4 ] , getNomType() , p_objet.getNomType() ) );
        return false;
    }

    public boolean opEgalTresSouple( WDObjet p_objet )
    {
        p_objet = p_objet.getValeur();
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , messages[ 19 ] , getNomType() , p_objet.getNomType() ) );
        return false;
    }

    /**
     * Member access by name is refused with message 14, whatever name is given.
     */
    public WDObjet getElement( String p_myString )
    {
        WDAPIJava.raiseError( WDMSG.getMessage( messages[ 14 ] ) );
        return null;
    }

    /**
     * Returns message 2 regardless of p_nomPropriete; the name does not appear in the text.
     */
    public String getMessageMauvaisePropriete( String p_nomPropriete )
    {
        return WDMSG.getMessage( messages[ 2 ] );
    }

    // Prepares an encoded string: a single character is pre-masked before decoding
    private static char[] versTableau( String p_chaine )
    {
        char[] tabCar = p_chaine.toCharArray();
        if (tabCar.length < 2)
        {
            // 0x52 is the key decoder uses at index 4. With key 35 at index 0, a single character
            // is XORed with 0x71 overall.
            tabCar[0] ^= 0x52;
        }
        return tabCar;
    }

    // Decodes the characters with a cyclic XOR key of five values
    private static String decoder( char[] p_tabCar )
    {
        // For example, index 9 gives 9 % 5 = 4 and key 82. The array is changed in place.
        for (int i = 0; i < p_tabCar.length; i++)
        {
            int cle;
            switch (i % 5)
            {
                case 0:
                    cle = 35;
                    break;
                case 1:
                    cle = 113;
                    break;
                case 2:
                    cle = 74;
                    break;
                case 3:
                    cle = 51;
                    break;
                default:
                    cle = 82;
                    break;
            }
            p_tabCar[i] = (char) (p_tabCar[i] ^ cle);
        }
        // Interning makes equal texts share one String instance.
        return new String(p_tabCar).intern();
    }
}
