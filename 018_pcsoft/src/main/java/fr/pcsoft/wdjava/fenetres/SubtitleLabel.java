/*
 * Configures a WDLibelle owned by an IncidentReportWindow2. The constructor stores the owner, and
 * initialiserObjet attaches the label to the owner's window, then sets fixed identity, text,
 * position, size, alignment, font and frame values. Unlike TitleLabel and PileLabel, it sets no
 * animation values and uses anchoring 0. Its names and texts come from labelStrings, a static
 * five-entry table built when the class loads.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class SubtitleLabel
        extends
        WDLibelle
{
    /**
     * Read only in initialiserObjet, to reach the window passed to setFenetre.
     */
    private final IncidentReportWindow2 owner;

    private static String[] labelStrings =
    {
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")), };

    SubtitleLabel(final IncidentReportWindow2 owner)
    {
        super();
        this.owner = owner;
    }

    public void initialiserObjet()
    {
        // The base setup runs first, then setFenetre, before any other setter.
        super.initialiserObjet();

        setFenetre(owner.getWDFenetreThis());
        setQuid(2576799319054540497L);
        // The table is used out of order here: 2 is the checksum, 1 the name, 4 and 0 feed the
        // multilingual text, and 3 the font.
        setChecksum(labelStrings[2]);
        setNom(labelStrings[1]);
        setType(3);
        setBulle("");
        setLibelle(WDChaineMultilangue.getString(labelStrings[4], labelStrings[0]));
        setNote("");
        setCurseurSouris(0);
        setEtatInitial(0);
        setPositionInitiale(61, 6);
        setTailleInitiale(457, 49);
        setPlan(0);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setAncrage(0);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(5);
        setTauxAncrage(1000, 1000, 1000, 1000);
        setPresenceLibelle(true);
        setStyleLibelle(2960685, -1, creerPolice(labelStrings[3], -11.000000, 0), 3);
        setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);

        activerEcoute();
    }

    public void activerEcoute()
    {
    }

    private static char[] toXorChars(String paramString)
    {
        // For a one-character literal, that single char is XORed with 0x25 here, then with 0x1 by
        // fromXorChars at position 0.
        char[] arrayOfChar = paramString.toCharArray();
        if (arrayOfChar.length < 2) {
            arrayOfChar[0] = ((char) (arrayOfChar[0] ^ 0x25));
        }
        return arrayOfChar;
    }

    // Reverses the XOR obfuscation of the string constants, key chosen by position modulo 5.
    private static String fromXorChars(char[] paramArrayOfChar)
    {
        // Changes the array it is given in place. The case labels are listed out of order, which
        // does not affect the result. Positions 1 and 2 share the key 0x24; for example, position
        // 7 gives 7 % 5 = 2 and is XORed with 0x24.
        char[] arrayOfChar = paramArrayOfChar;
        for (int i = 0; i < arrayOfChar.length; i++) {
            switch (i % 5) {
                case 1:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x24));
                    break;
                case 0:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x1));
                    break;
                case 2:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x24));
                    break;
                case 3:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x45));
                    break;
                case 4:
                default:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x25));
            }
        }
        // intern() makes equal results share one pooled String.
        return new String(arrayOfChar).intern();
    }
}
