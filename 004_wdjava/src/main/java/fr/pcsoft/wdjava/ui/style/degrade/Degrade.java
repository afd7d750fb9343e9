/*
 * Holds a gradient's settings as seven integer fields: start and end colours, angle, two extra
 * colours and a distance for each. setProp and getProp look the property up in PropertyIndexMap
 * and send it to a typed setter or getter, and any property that maps to 0 falls to the
 * superclass. Colour getters return wrapper objects that keep a reference to this gradient, and
 * their updateValue override passes the wrapper back through an access$ bridge into the matching
 * WDObjet setter. The gradient cannot be read as a single value, so getValeur reports an error.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.Fabrique;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.oop.WDObjetProprietes;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

public class Degrade
    extends WDObjetProprietes
{
    /**
     * Stored in the form given by WDCouleurWL.getCouleur or ColorUtils.normalize, and turned back
     * with ColorUtils.toNative when read through getProp.
     */
    private int couleurDebut;

    private int couleurFin;

    /**
     * Stored exactly as given, with no range applied.
     */
    private int angle;

    private int couleur3;

    private int couleur4;

    /**
     * Always kept within 0 to 100 by setDistanceCouleur3; the same holds for distanceCouleur4
     * through its own setter.
     */
    private int distanceCouleur3;

    private int distanceCouleur4;
    /**
     * The properties returned by getProprietes; each has a non-zero index in PropertyIndexMap, so
     * setProp and getProp handle it here.
     */
    public static final EWDPropriete[] proprietes =
    {
        EWDPropriete.PROP_COULEURDEBUT, EWDPropriete.PROP_COULEURFIN, EWDPropriete.PROP_ANGLE, EWDPropriete.PROP_COULEUR3, EWDPropriete.PROP_DISTANCECOULEUR3, EWDPropriete.PROP_COULEUR4,
        EWDPropriete.PROP_DISTANCECOULEUR4
    };
    /**
     * Entry 0 is the format for the getValeur error message and entry 1 the type name; both are
     * built in the static block.
     */
    private static final String[] stringTable;
    public static final Fabrique<Degrade> factory;

    @Override
    protected int getTypeId()
    {
        // Fixed identifier for this type, returned whatever the field values are.
        return 2117;
    }

    @Override
    public void setValeur(WDObjet wdobjet)
    {
        // checkType yields the value as a Degrade, or null when it is not one. Only a Degrade has
        // all seven fields copied; any other value goes to the superclass.
        Degrade degrade = wdobjet.checkType(Degrade.class);
        if (degrade != null)
        {
            couleurDebut = degrade.couleurDebut;
            couleurFin = degrade.couleurFin;
            angle = degrade.angle;
            couleur3 = degrade.couleur3;
            couleur4 = degrade.couleur4;
            distanceCouleur3 = degrade.distanceCouleur3;
            distanceCouleur4 = degrade.distanceCouleur4;
        }
        else
        {
            super.setValeur(wdobjet);
        }
    }

    @Override
    public WDObjet getValeur()
    {
        // The error message is built from the type name, and null is returned, in line with
        // isEvaluable answering false.
        WDErreurManager.signalerErreur(MessageBuilder.format(stringTable[0], getNomType()));
        return null;
    }

    @Override
    public boolean isEvaluable()
    {
        return false;
    }

    @Override
    public void razVariable()
    {
        // Clearing the variable puts every field back to 0, the same state the constructor sets
        // up.
        reset();
    }

    private void reset()
    {
        couleurDebut = 0;
        couleurFin = 0;
        angle = 0;
        couleur3 = 0;
        couleur4 = 0;
        distanceCouleur3 = 0;
        distanceCouleur4 = 0;
    }

    public Degrade()
    {
        reset();
    }

    @Override
    public EWDPropriete[] getProprietes()
    {
        return proprietes;
    }

    @Override
    public void setProp(EWDPropriete ewdpropriete, WDObjet wdobjet)
    {
        // Index 1 is start colour, 2 end, 3 angle, 4 and 5 the distances, 6 and 7 colours 3 and 4.
        switch (PropertyIndexMap.indexByProp[ewdpropriete.ordinal()])
        {
        case 1:
            setCouleurDebut(wdobjet);
            break;

        case 2:
            setCouleurFin(wdobjet);
            break;

        case 3:
        case 4:
        case 5:
            // Angle and distances read the value as an int and reuse the int overload, so the 0 to
            // 100 limit for distances is applied in one place.
            setProp(ewdpropriete, wdobjet.getInt());
            break;

        case 6:
            setCouleur3(wdobjet);
            break;

        case 7:
            setCouleur4(wdobjet);
            break;

        default:
            super.setProp(ewdpropriete, wdobjet);
            break;
        }
    }

    @Override
    public void setProp(EWDPropriete ewdpropriete, int i)
    {
        switch (PropertyIndexMap.indexByProp[ewdpropriete.ordinal()])
        {
        case 1:
            // Colours given as a plain int are normalized first for indices 1 and 2, while indices
            // 6 and 7 store the int unchanged.
            setCouleurDebut(ColorUtils.normalize(i));
            break;

        case 2:
            setCouleurFin(ColorUtils.normalize(i));
            break;

        case 3:
            setAngle(i);
            break;

        case 4:
            setDistanceCouleur3(i);
            break;

        case 5:
            setDistanceCouleur4(i);
            break;

        case 6:
            setCouleur3(i);
            break;

        case 7:
            setCouleur4(i);
            break;

        default:
            super.setProp(ewdpropriete, i);
            break;
        }
    }

    @Override
    public WDObjet getProp(EWDPropriete ewdpropriete)
    {
        switch (PropertyIndexMap.indexByProp[ewdpropriete.ordinal()])
        {
        case 1:
            return getCouleurDebut();

        case 2:
            return getCouleurFin();

        // Angle and distances are returned as new WDEntier4 values, so changing the result does
        // not alter this gradient.
        case 3:
            return new WDEntier4(getAngle());

        case 4:
            return new WDEntier4(getDistanceCouleur3());

        case 5:
            return new WDEntier4(getDistanceCouleur4());

        case 6:
            return getCouleur3();

        case 7:
            return getCouleur4();
        }
        // Reached for every property whose index is 0, that is, any property this class does not
        // list.
        return super.getProp(ewdpropriete);
    }

    private void setCouleurDebut(WDObjet wdobjet)
    {
        int i = 0;
        // A colour object gives its colour directly; any other value is read as an int and
        // normalized, as in the int setProp path.
        WDCouleurWL wdcouleurwl = wdobjet.checkType(fr.pcsoft.wdjava.ui.dessin.WDCouleurWL.class);
        if (wdcouleurwl != null)
        {
            i = wdcouleurwl.getCouleur();
        }
        else
        {
            int j = wdobjet.getInt();
            i = ColorUtils.normalize(j);
        }
        setCouleurDebut(i);
    }

    private void setCouleurDebut(int i)
    {
        couleurDebut = i;
    }

    private WDObjet getCouleurDebut()
    {
        // The wrapper carries this gradient, so a change made through it flows back into
        // couleurDebut via updateValue.
        return new CouleurDebut(this, ColorUtils.toNative(couleurDebut));
    }

    private void setCouleurFin(WDObjet wdobjet)
    {
        int i = 0;
        WDCouleurWL wdcouleurwl = wdobjet.checkType(fr.pcsoft.wdjava.ui.dessin.WDCouleurWL.class);
        if (wdcouleurwl != null)
        {
            i = wdcouleurwl.getCouleur();
        }
        else
        {
            int j = wdobjet.getInt();
            i = ColorUtils.normalize(j);
        }
        setCouleurFin(i);
    }

    private void setCouleurFin(int i)
    {
        couleurFin = i;
    }

    private WDObjet getCouleurFin()
    {
        // Same pattern as the start colour, tied to couleurFin through CouleurFin.
        return new CouleurFin(this, ColorUtils.toNative(couleurFin));
    }

    public int getAngle()
    {
        return angle;
    }

    public void setAngle(int i)
    {
        angle = i;
    }

    private void setCouleur3(WDObjet wdobjet)
    {
        int i;
        WDCouleurWL wdcouleurwl = wdobjet.checkType(fr.pcsoft.wdjava.ui.dessin.WDCouleurWL.class);
        if (wdcouleurwl != null)
        {
            i = wdcouleurwl.getCouleur();
        }
        else
        {
            int j = wdobjet.getInt();
            i = ColorUtils.normalize(j);
        }
        setCouleur3(i);
    }

    private void setCouleur3(int i)
    {
        couleur3 = i;
    }

    private WDObjet getCouleur3()
    {
        // Same pattern as the start colour, tied to couleur3 through Couleur3.
        return new Couleur3(this, ColorUtils.toNative(couleur3));
    }

    private void setCouleur4(WDObjet wdobjet)
    {
        int i;
        WDCouleurWL wdcouleurwl = wdobjet.checkType(fr.pcsoft.wdjava.ui.dessin.WDCouleurWL.class);
        if (wdcouleurwl != null)
        {
            i = wdcouleurwl.getCouleur();
        }
        else
        {
            int j = wdobjet.getInt();
            i = ColorUtils.normalize(j);
        }
        setCouleur4(i);
    }

    private void setCouleur4(int i)
    {
        couleur4 = i;
    }

    private WDObjet getCouleur4()
    {
        // Same pattern as the start colour, tied to couleur4 through Couleur4.
        return new Couleur4(this, ColorUtils.toNative(couleur4));
    }

    private void setDistanceCouleur3(int i)
    {
        // Clamps into 0 to 100; for example 150 is stored as 100 and -5 as 0.
        distanceCouleur3 = Math.max(0, Math.min(i, 100));
    }

    private int getDistanceCouleur3()
    {
        return distanceCouleur3;
    }

    private void setDistanceCouleur4(int i)
    {
        // Same clamp as distance 3; for example 101 becomes 100.
        distanceCouleur4 = Math.max(0, Math.min(i, 100));
    }

    private int getDistanceCouleur4()
    {
        return distanceCouleur4;
    }

    public final IWDDegrade getDegrade()
    {
        return null;
    }

    @Override
    public String getNomType()
    {
        return MessageBuilder.build(stringTable[1], new String[0]);
    }

    /**
     * Bridges that let the colour wrapper classes reach the private setters; each one uses the
     * WDObjet overload, so the wrapper is read back through checkType as a WDCouleurWL.
     */
    static void access$000(Degrade degrade, WDObjet wdobjet)
    {
        degrade.setCouleurDebut(wdobjet);
    }

    static void access$100(Degrade degrade, WDObjet wdobjet)
    {
        degrade.setCouleurFin(wdobjet);
    }

    static void access$200(Degrade degrade, WDObjet wdobjet)
    {
        degrade.setCouleur3(wdobjet);
    }

    static void access$300(Degrade degrade, WDObjet wdobjet)
    {
        degrade.setCouleur4(wdobjet);
    }

    // First step of decoding an entry of the string table
    private static char[] toCharArrayXor(String s)
    {
        char ac[] = s.toCharArray();
        // Only a one-character input gets this extra XOR on its first char; longer inputs come
        // back unchanged.
        if (ac.length < 2)
        {
            ac[0] ^= 0x5f;
        }
        return ac;
    }

    // Second step: XOR each char with a 5-byte rotating key
    private static String xorToString(char ac[])
    {
        for (int i = 0, l = ac.length; i < l; i++)
        {

            int k;
            // The key depends only on the position modulo 5, so positions 0, 5 and 10 share one
            // key.
            switch (i % 5)
            {
            case 0:
                k = 127;
                break;

            case 1:
                k = 118;
                break;

            case 2:
                k = 25;
                break;

            case 3:
                k = 40;
                break;

            default:
                k = 95;
                break;
            }
            ac[i] ^= k;
        }

        // Interned so equal decoded strings share one instance.
        return (new String(ac)).intern();
    }

    static 
    {
        stringTable = (new String[] { xorToString(toCharArrayXor("")), xorToString(toCharArrayXor("")) });

        // Lets callers that hold the Fabrique create new gradients without knowing this class's
        // constructor.
        factory = new DegradeFactory();
    }
}
