/*
 * Configures the WDLibelle that IncidentReportWindow creates as mWD_Titre. The constructor stores
 * the owner, and initialiserObjet attaches the label to the owner's window, then sets fixed
 * identity, multilingual text, position, size, anchoring, animation, font and frame values. Its
 * names and texts come from labelStrings, a static five-entry table built when the class loads.
 * IncidentReportWindow's declarerGlobale later replaces the label's value with the result of
 * chaineConstruit.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class TitleLabel
        extends
        WDLibelle
{
    /**
     * Read only in initialiserObjet, through getWDFenetreThis.
     */
    private final IncidentReportWindow owner;

    private static String[] labelStrings =
    {
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")), };

    TitleLabel(final IncidentReportWindow owner)
    {
        super();
        this.owner = owner;
    }

    public void initialiserObjet()
    {
        // The base setup runs first, then setFenetre, so that the remaining setters apply to a
        // label already tied to its window.
        super.initialiserObjet();

        setFenetre(owner.getWDFenetreThis());
        setQuid(2576799198740246382L);
        // Entry 4 is the checksum and entry 3 the name, entries 2 and 1 feed WDChaineMultilangue,
        // and entry 0 is the first argument to creerPolice.
        setChecksum(labelStrings[4]);
        setNom(labelStrings[3]);
        setType(3);
        setBulle("");
        setLibelle(WDChaineMultilangue.getString(labelStrings[2], labelStrings[1]));
        setNote("");
        setCurseurSouris(0);
        setEtatInitial(0);
        setPositionInitiale(63, 6);
        setTailleInitiale(456, 49);
        setPlan(0);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setAncrage(8);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        // Altitude 4 here against 5 in PileLabel and SubtitleLabel, so the values differ between
        // these labels.
        setAltitude(4);
        setTauxAncrage(1000, 1000, 1000, 1000);
        setEllipse(0);
        setTypeAnimation(2);
        setCouleurClignotement(-1);
        setDureeAnimation(300);
        setAnimationInitiale(false);
        setPresenceLibelle(true);
        setStyleLibelle(2960685, -1, creerPolice(labelStrings[0], -11.000000, 0), 3);
        setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);

        activerEcoute();
    }

    public void activerEcoute()
    {
    }

    private static char[] toXorChars(String paramString)
    {
        // For a one-character literal, that single char is XORed with 0x4 here, then with 0x21 by
        // fromXorChars at position 0.
        char[] arrayOfChar = paramString.toCharArray();
        if (arrayOfChar.length < 2) {
            arrayOfChar[0] = ((char) (arrayOfChar[0] ^ 0x4));
        }
        return arrayOfChar;
    }

    // Reverses the XOR obfuscation of the string constants, key chosen by position modulo 5.
    private static String fromXorChars(char[] paramArrayOfChar)
    {
        // Changes the array it is given in place; the case labels are listed out of order without
        // effect. For example, position 6 gives 6 % 5 = 1 and is XORed with 0x7F.
        char[] arrayOfChar = paramArrayOfChar;
        for (int i = 0; i < arrayOfChar.length; i++) {
            switch (i % 5) {
                case 1:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x7F));
                    break;
                case 0:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x21));
                    break;
                case 2:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x66));
                    break;
                case 3:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x5E));
                    break;
                case 4:
                default:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x4));
            }
        }
        // intern() makes equal results share one pooled String.
        return new String(arrayOfChar).intern();
    }
}
