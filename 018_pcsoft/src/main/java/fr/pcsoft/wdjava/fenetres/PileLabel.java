/*
 * Configures a WDLibelle owned by an IncidentReportWindow. The constructor keeps the owner, and
 * initialiserObjet attaches the label to the owner's window before setting fixed identity, text,
 * geometry, anchoring, animation, font and frame values. Texts and names come from labelStrings, a
 * static five-entry table built when the class loads by toXorChars and fromXorChars.
 * IncidentReportWindow's declarerGlobale may later change this label's line and height at run
 * time.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class PileLabel
        extends
        WDLibelle
{
    /**
     * Read only in initialiserObjet, through getWDFenetreThis, to attach the label to its window.
     */
    private final IncidentReportWindow owner;

    private static String[] labelStrings = {
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),};

    PileLabel(IncidentReportWindow window)
    {
        super();
        owner = window;
    }

    public void initialiserObjet()
    {
        // The base setup runs first; setFenetre comes next so that the later setters act on a
        // label already tied to its window.
        super.initialiserObjet();

        setFenetre(owner.getWDFenetreThis());
        setQuid(2576799198740311918L);
        setChecksum(labelStrings[4]);
        setNom(labelStrings[3]);
        setType(3);
        setBulle("");
        // The label text is chosen by WDChaineMultilangue from entries 1 and 2; entry 3 is the
        // name and entry 4 the checksum.
        setLibelle(WDChaineMultilangue.getString(labelStrings[1], labelStrings[2]));
        setNote("");
        setCurseurSouris(0);
        setEtatInitial(0);
        setPositionInitiale(62, 168);
        // Width and height are given twice, first singly and then together, with the same 454 by
        // 123; changing one pair without the other leaves them disagreeing, and the same holds for
        // the maximum sizes below.
        setLargeurInitiale(454);
        setHauteurInitiale(123);
        setTailleInitiale(454, 123);
        setPlan(0);
        setCadrageHorizontal(0);
        setCadrageVertical(0);
        setAncrage(10);
        setTailleMin(0, 0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(5);
        setTauxAncrage(1000, 1000, 1000, 1000);
        setEllipse(0);
        setTypeAnimation(2);
        setCouleurClignotement(-1);
        setDureeAnimation(300);
        setAnimationInitiale(false);
        setPresenceLibelle(true);
        // labelStrings[0] is the first argument to creerPolice.
        setStyleLibelle(2960685, -1, creerPolice(labelStrings[0], -11.000000, 0), 3);
        setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);

        activerEcoute();
    }

    public void activerEcoute()
    {
    }

    private static char[] toXorChars(String paramString)
    {
        // For a one-character literal, that single char is XORed with 0x7C here, then with 0x03 by
        // fromXorChars at position 0.
        char[] arrayOfChar = paramString.toCharArray();
        if (arrayOfChar.length < 2) {
            arrayOfChar[0] = ((char) (arrayOfChar[0] ^ 0x7C));
        }
        return arrayOfChar;
    }

    // Reverses the XOR obfuscation of the string constants, key chosen by position modulo 5.
    private static String fromXorChars(char[] paramArrayOfChar)
    {
        // Changes the array it is given in place; for example, position 8 gives 8 % 5 = 3 and is
        // XORed with 0x16.
        char[] arrayOfChar = paramArrayOfChar;
        for (int i = 0; i < arrayOfChar.length; i++) {
            switch (i % 5) {
                case 0:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x03));
                    break;
                case 1:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x62));
                    break;
                case 2:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x20));
                    break;
                case 3:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x16));
                    break;
                case 4:
                default:
                    arrayOfChar[i] = ((char) (arrayOfChar[i] ^ 0x7C));
            }
        }
        // intern() makes equal results share one pooled String.
        return new String(arrayOfChar).intern();
    }
}
