/*
 * Sets up a WDFenetre subclass holding one CalendarField and three WDObjet globals, then fills
 * them from the arguments the window receives. creerChamps has to run before initialiserObjet and
 * declarerGlobale, because both use mWD_CAL_Calendrier1, which it creates. initialiserObjet
 * applies fixed window settings and registers the field under a name from calendarStrings.
 * declarerGlobale copies up to two arguments into globals, registers all three, and pushes the
 * title and starting value into the window and the field.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class CalendarWindow
        extends
        WDFenetre
{
    /**
     * Null until creerChamps assigns it, so every later call that touches the field depends on
     * creerChamps having run.
     */
    public CalendarField mWD_CAL_Calendrier1;

    /**
     * declarerGlobale reassigns this in both of its branches, to the caller's object or to null,
     * so this initial WDChaine survives only if declarerGlobale is never called.
     */
    public WDObjet vWD_gsTitre = new WDChaine();

    public WDObjet vWD_gsDateInitiale = new WDChaine();

    /**
     * Unlike the other two globals, this object is kept: declarerGlobale resets its value to false
     * and registers this same instance.
     */
    public WDObjet vWD_gbClicBtnAujourdhui = new WDBooleen();

    public void declarerGlobale(WDObjet[] paramArrayOfWDObjet)
    {
        // The flag is read once at entry; when it is true, each supplied argument is dropped and
        // reported exactly as a missing one would be.
        boolean bool = ErrorDetailsWindow.continueFlag;

        super.declarerGlobale(paramArrayOfWDObjet);
        // i holds the argument count, 0 for a null array, so the index checks below never read
        // past the end.
        int i = 0;
        if (paramArrayOfWDObjet != null) {
            i = paramArrayOfWDObjet.length;
        }
        // Example: with one argument and the flag false, vWD_gsTitre takes it, while
        // vWD_gsDateInitiale becomes null and erreurPassageParametreFenetre(1, 1) is called.
        if (0 < i)
        {
            this.vWD_gsTitre = paramArrayOfWDObjet[0];
            if (bool)
            {
                this.vWD_gsTitre = null;
                erreurPassageParametreFenetre(i, 0);
            }
        }
        else
        {
            this.vWD_gsTitre = null;
            erreurPassageParametreFenetre(i, 0);
        }
        // Globals are registered under keys 0, 2 and 1 of calendarStrings in that order, so the
        // key index does not follow the argument position.
        ajouterVariableGlobale(calendarStrings[0], this.vWD_gsTitre);

        if (1 < i)
        {
            this.vWD_gsDateInitiale = paramArrayOfWDObjet[1];
            if (bool)
            {
                this.vWD_gsDateInitiale = null;
                erreurPassageParametreFenetre(i, 1);
            }
        }
        else
        {
            this.vWD_gsDateInitiale = null;
            erreurPassageParametreFenetre(i, 1);
        }
        ajouterVariableGlobale(calendarStrings[2], this.vWD_gsDateInitiale);

        // setValeur changes the existing object rather than replacing it, so the instance
        // registered just after is the field itself.
        this.vWD_gbClicBtnAujourdhui.setValeur(false);
        ajouterVariableGlobale(calendarStrings[1], this.vWD_gbClicBtnAujourdhui);

        // Pushes the title argument to the window from WDContexte and the date argument into the
        // calendar field, then hands a new empty WDChaine to setValeurRenvoyee.
        WDContexte.getMaFenetre().setTitre(this.vWD_gsTitre.getString());
        this.mWD_CAL_Calendrier1.setValeur(this.vWD_gsDateInitiale);
        WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaine(""));
    }

    /**
     * Empty here; initialiserObjet still calls it once the window settings are applied.
     */
    public void activerEcoute() {}

    protected void creerChamps()
    {
        // The field receives this window as its owner.
        this.mWD_CAL_Calendrier1 = new CalendarField(this);
    }

    public void initialiserObjet()
    {
        // Window settings come first; the field's own initialiserObjet runs after activerEcoute,
        // and ajouter then registers it under calendarStrings[3].
        setQuid(3098880992933343317L);
        setChecksum(calendarStrings[5]);
        setNom(calendarStrings[4]);
        setType(1);
        setBulle("");
        setMenuContextuelSysteme();
        setNote("");
        setCouleur(0);
        setCouleurFond(-234881024);
        setPositionInitiale(0, 0);
        setTailleInitiale(167, 186);
        setTitre("");
        setClicDroit("");
        setTailleMin(-1, -1);
        setTailleMax(20000, 20000);
        setBarreDeMessage(false);
        setPositionFenetre(3);
        setBarreDeTitre(true);
        setTypeCadre(0);
        setRedimensionnable(true);
        setDeplacementParLeFond(false);
        setMenuOfficeXP(true);
        setThemeXP(false);
        setPersistant(false);
        setGFI(true);
        setImageFond("", 1, 0, 1);
        setPoigneeRedimensionnement("");
        setMargeZoneCliente(0, 0, 0, 0);
        activerEcoute();

        this.mWD_CAL_Calendrier1.initialiserObjet();
        ajouter(calendarStrings[3], this.mWD_CAL_Calendrier1);
    }

    private static char[] decoderChaineVersChars(String paramString)
    {
        // For a one-character literal, that single char is XORed with 0x2A here and then with 0x5F
        // by decoderChaine at position 0.
        char[] arrayOfChar = paramString.toCharArray();
        if (arrayOfChar.length < 2) {
            arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x2A));
        }
        return arrayOfChar;
    }

    // Reverses the XOR obfuscation of the string constants, key chosen by position modulo 5.
    private static String decoderChaine(char[] paramArrayOfChar)
    {
        // Changes the array it is given rather than a copy; for example, position 7 gives 7 % 5 =
        // 2 and is XORed with 0x40.
        char[] arrayOfChar = paramArrayOfChar;
        for (int i = 0; i < arrayOfChar.length; i++) {
            switch (i % 5)
            {
                case 0:
                    arrayOfChar[i] = ((char)(arrayOfChar[i] ^ 0x5F));
                    break;
                case 1:
                    arrayOfChar[i] = ((char)(arrayOfChar[i] ^ 0x35));
                    break;
                case 2:
                    arrayOfChar[i] = ((char)(arrayOfChar[i] ^ 0x40));
                    break;
                case 3:
                    arrayOfChar[i] = ((char)(arrayOfChar[i] ^ 0x58));
                    break;
                case 4:
                default:
                    arrayOfChar[i] = ((char)(arrayOfChar[i] ^ 0x2A));
                    break;
            }
        }
        // intern() returns the pooled instance, so equal results share one String object.
        return new String(arrayOfChar).intern();
    }

    /**
     * Built once during static initialisation, entry by entry; initialiserObjet and
     * declarerGlobale use the entries as names and keys, with index 3 naming the calendar field.
     */
    private static String[] calendarStrings =
    {
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")), };
}
