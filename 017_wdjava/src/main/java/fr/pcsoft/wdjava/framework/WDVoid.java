/*
 * Represents a void value that holds no data and may carry a text naming what it stands for.
 * Assigning to it raises an error. Reading goes through getValeur, which raises an error naming
 * texte when texte is non-empty, and a generic one otherwise. Each conversion, operator and member
 * access forwards to the object that getValeur returns, so the error is reported inside getValeur.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDVoid
    extends WDObjet 
{
    /**
     * Empty means no description. free sets it to null, which getValeur treats the same as empty.
     */
    private String  texte = "";
    
    /**
     * Five texts, indexed 0 to 4: assignment error, generic read error, read error with the text,
     * bad property message and type name label.
     */
    private static String[] messages = {
    	decoder( versTableau( "" ) ), decoder( versTableau( "" ) ),
        decoder( versTableau( "" ) ), decoder( versTableau( "" ) ), decoder( versTableau( "" ) )
    };

    
    public WDVoid()
    {
    }

    public WDVoid ( String p_texte)
    {
        texte = p_texte;
    }
    public void free()
    {
        texte = null;
    }

    public void setValeur(WDObjet p_nouvelleValeur)
    {
        WDAPIJava.raiseError( WDMSG.getMessage( messages[ 0 ] ) );
    }
    
    public WDObjet getValeur()
    {
        // For a non-empty text, message 2 is raised with texte. With modeDeroute 0 the method
        // returns at once; otherwise it goes on to also raise the generic message 1.
        if (!(texte == null || texte.equals("")))
        {
            WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 2 ] , texte ) );
            
            if ( WDResultat.modeDeroute == 0 ){
                return null;
            }
        }
        
        // The generic message, used for an empty or null text.
        WDAPIJava.raiseError( WDMSG.getMessage( messages[ 1 ] ) );
        
        return null;        
    }
    
    /**
     * Nothing to reset, since a void value holds no data.
     */
    public void razVariable()
    {
    }
    
    /**
     * Each accessor below resolves through getValeur, so reading a void value reports its error
     * from there.
     */
    public String getString()
    {
        return getValeur().getString();
    }

    public int getInt()
    {
        return getValeur().getInt();
    }

    public long getLong()
    {
        return getValeur().getLong();
    }

    public double getDouble()
    {
        return getValeur().getDouble();
    }

    public boolean getBoolean()
    {
        return getValeur().getBoolean();
    }

    public String getDate()
    {
        return getValeur().getDate();
    }

    public String getHeure()
    {
        return getValeur().getHeure();
    }

    public String getDateHeure()
    {
        return getValeur().getDateHeure();
    }

    public BigDecimal getMonetaire()
    {
        return getValeur().getMonetaire();
    }

    public long getDuree()
    {
        return getValeur().getDuree();
    }

    public WDResultat opPlus(WDObjet p_objet)
    {
        return getValeur().opPlus(p_objet);
    }
    
    public WDResultat opMoins(WDObjet p_objet)
    {
        return getValeur().opMoins(p_objet);
    }

    public WDResultat opMult(WDObjet p_objet)
    {
        return getValeur().opMult(p_objet);
    }

    public WDResultat opDiv(WDObjet p_objet)
    {
        return getValeur().opDiv(p_objet);
    }

    public boolean opSup(WDObjet p_objet)
    {
        return getValeur().opSup(p_objet);
    }

    public boolean opSupEgal(WDObjet p_objet)
    {
        return getValeur().opSupEgal(p_objet);
    }

    public boolean opInf(WDObjet p_objet)
    {
        return getValeur().opInf(p_objet);
    }

    public boolean opInfEgal(WDObjet p_objet)
    {
        return getValeur().opInfEgal(p_objet);
    }

    public boolean opEgal(WDObjet p_objet)
    {
        return getValeur().opEgal(p_objet);
    }

    public boolean opDiff(WDObjet p_objet)
    {
        return getValeur().opDiff(p_objet);
    }

    public WDResultat opInc()
    {
        return getValeur().opInc();
    }

    public WDResultat opDec()
    {
        return getValeur().opDec();
    }

    public boolean opCommencePar(WDObjet p_objet)
    {
        return getValeur().opCommencePar(p_objet);
    }

    public boolean opEgalSouple(WDObjet p_objet)
    {
        return getValeur().opEgalSouple(p_objet);
    }
    
    public boolean opEgalTresSouple( WDObjet p_objet ){
    	return getValeur().opEgalTresSouple(p_objet);
    }

    /**
     * The type name is label 4, the same for every instance, whatever texte holds.
     */
    public String getNomType()
    {
        return WDMSG.getLibelle( messages[ 4 ] );
    }

    /**
     * Type code 0 identifies the void type.
     */
    public int getTypeVar()
    {
        return 0;
    }
    
    /**
     * Returns message 3 regardless of the property name.
     */
    public String getMessageMauvaisePropriete( String p_nomPropriete )
    {
        return WDMSG.getMessage( messages[ 3 ] );
    }

    public WDObjet getElement( String p_myString )
    {
        return getValeur().getElement(p_myString);
    }


    public boolean isVoid()
    {
        return true;
    }

    // Prepares an encoded string: a single character is pre-masked before decoding
    private static char[] versTableau( String p_chaine )
    {
        char[] tabCar = p_chaine.toCharArray();
        if (tabCar.length < 2)
        {
            // 0x2a is the key decoder uses at index 4. With key 104 at index 0, a single character
            // is XORed with 0x42 overall.
            tabCar[0] ^= 0x2a;
        }
        return tabCar;
    }

    // Decodes the characters with a cyclic XOR key of five values
    private static String decoder( char[] p_tabCar )
    {
        // For example, index 3 gives 3 % 5 = 3 and key 96. The array is changed in place.
        for (int i = 0; i < p_tabCar.length; i++)
        {
            int cle;
            switch (i % 5)
            {
                case 0:
                    cle = 104;
                    break;
                case 1:
                    cle = 18;
                    break;
                case 2:
                    cle = 99;
                    break;
                case 3:
                    cle = 96;
                    break;
                default:
                    cle = 42;
                    break;
            }
            p_tabCar[i] = (char) (p_tabCar[i] ^ cle);
        }
        return new String(p_tabCar).intern();
    }
}
