/*
 * Builds a WDFenetre subclass that shows four text values across eleven child controls and
 * rearranges some of them when the information text is empty. creerChamps creates two WDGroupe
 * objects and nine fields, each of the nine given this window. initialiserObjet then applies fixed
 * window settings and initialises and registers every control under a reportStrings name, so it
 * needs creerChamps first. declarerGlobale reads up to four arguments into globals with defaults,
 * fills the title label, window title and two text fields, and may hide the information group,
 * moving mWD_LIB_Pile and mWD_Pile into its space.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class IncidentReportWindow
        extends
        WDFenetre
{
    public WDGroupe mWD_GRP_INFORMATION;

    public WDGroupe mWD_RapportIncident;

    public ImageFenetreF mWD_ALERT;

    public FenetreCloseButton mWD_Continuer2;

    public FenetreQuitButton mWD_Arreter;

    public TitleLabel mWD_Titre;

    public PileLabel mWD_LIB_Pile;

    public ChampDescription mWD_Pile;

    public InformationsLabel mWD_LIB_Informations;

    public ChampInformation mWD_Informations;

    public FenetreCopyClipboardButton mWD_Copier;

    /**
     * Each of these four is replaced in declarerGlobale, either by the caller's object or by a new
     * WDChaine default.
     */
    public WDObjet vWD_sApplication = new WDChaine();

    public WDObjet vWD_sTraitement = new WDChaine();

    public WDObjet vWD_sMessage = new WDChaine();

    public WDObjet vWD_sPile = new WDChaine();

    public void declarerGlobale(WDObjet[] paramArrayOfWDObjet)
    {
        // Unlike CalendarWindow, a missing or discarded argument is not reported here. It is
        // replaced with a default: reportStrings[5] for vWD_sApplication, reportStrings[16] for
        // vWD_sTraitement, and an empty string for the last two.
        boolean bool = ErrorDetailsWindow.continueFlag;

        super.declarerGlobale(paramArrayOfWDObjet);
        // i counts the arguments, 0 for a null array; each index test compares against it.
        // Example: with three arguments and the flag false, the first three are kept and vWD_sPile
        // becomes an empty WDChaine.
        int i = 0;
        if (paramArrayOfWDObjet != null) {
            i = paramArrayOfWDObjet.length;
        }
        if (0 < i)
        {
            this.vWD_sApplication = paramArrayOfWDObjet[0];
            if (bool) {
                this.vWD_sApplication = new WDChaine(reportStrings[5]);
            }
        }
        else
        {
            this.vWD_sApplication = new WDChaine(reportStrings[5]);
        }
        // The globals are registered under keys 17, 18, 20 and 19 in that order, so the key index
        // does not follow the argument position.
        ajouterVariableGlobale(reportStrings[17], this.vWD_sApplication);

        if (1 < i)
        {
            this.vWD_sTraitement = paramArrayOfWDObjet[1];
            if (bool) {
                this.vWD_sTraitement = new WDChaine(reportStrings[16]);
            }
        }
        else
        {
            this.vWD_sTraitement = new WDChaine(reportStrings[16]);
        }
        ajouterVariableGlobale(reportStrings[18], this.vWD_sTraitement);

        if (2 < i)
        {
            this.vWD_sMessage = paramArrayOfWDObjet[2];
            if (bool) {
                this.vWD_sMessage = new WDChaine("");
            }
        }
        else
        {
            this.vWD_sMessage = new WDChaine("");
        }
        ajouterVariableGlobale(reportStrings[20], this.vWD_sMessage);

        if (3 < i)
        {
            this.vWD_sPile = paramArrayOfWDObjet[3];
            if (bool) {
                this.vWD_sPile = new WDChaine("");
            }
        }
        else
        {
            this.vWD_sPile = new WDChaine("");
        }
        ajouterVariableGlobale(reportStrings[19], this.vWD_sPile);

        // A scratch WDBooleen that holds only the emptiness test result below.
        WDObjet localWDObjet = new WDBooleen();

        // chaineConstruit receives the label object itself plus a one-element array holding
        // vWD_sTraitement's string, and its result replaces the label's value.
        this.mWD_Titre.setValeur(WDAPIChaine.chaineConstruit(this.mWD_Titre, new String[] { this.vWD_sTraitement.getString() }));
        // The title goes to the window the call context reports as current, reached through
        // WDAppelContexte rather than through this.
        WDAppelContexte.getContexte().getFenetreEnCours().setTitre(this.vWD_sApplication.getString());
        this.mWD_Informations.setValeur(this.vWD_sMessage);
        this.mWD_Pile.setValeur(this.vWD_sPile);

        // The test reads mWD_Informations after it has received vWD_sMessage, so it reflects the
        // value as the field holds it.
        localWDObjet.setValeur(this.mWD_Informations.opEgal(""));
        if (localWDObjet.getBoolean())
        {
            this.mWD_GRP_INFORMATION.setVisible(false);
            this.mWD_LIB_Pile.setHauteur(this.mWD_LIB_Pile.getHauteur().opPlus(this.mWD_LIB_Pile.getLigne().opMoins(this.mWD_LIB_Informations.getLigne())).getInt());
            this.mWD_LIB_Pile.setLigne(this.mWD_LIB_Informations.getLigne().getInt());
            // The same stretch applies to mWD_Pile, measured against mWD_Informations, again
            // setting the height before the line.
            this.mWD_Pile.setHauteur(this.mWD_Pile.getHauteur().opPlus(this.mWD_Pile.getLigne().opMoins(this.mWD_Informations.getLigne())).getInt());
            this.mWD_Pile.setLigne(this.mWD_Informations.getLigne().getInt());
        }
    }

    /**
     * Empty here; initialiserObjet calls it after the window settings.
     */
    public void activerEcoute() {}

    protected void creerChamps()
    {
        // The groups are built without an owner; the nine fields each receive this window.
        this.mWD_GRP_INFORMATION = new WDGroupe();
        this.mWD_RapportIncident = new WDGroupe();
        this.mWD_ALERT = new ImageFenetreF(this);
        this.mWD_Continuer2 = new FenetreCloseButton(this);
        this.mWD_Arreter = new FenetreQuitButton(this);
        this.mWD_Titre = new TitleLabel(this);
        this.mWD_LIB_Pile = new PileLabel(this);
        this.mWD_Pile = new ChampDescription(this);
        this.mWD_LIB_Informations = new InformationsLabel(this);
        this.mWD_Informations = new ChampInformation(this);
        this.mWD_Copier = new FenetreCopyClipboardButton(this);
    }

    public void initialiserObjet()
    {
        // Window properties come first. Each group is then set up with init and its name, and each
        // field runs initialiserObjet before ajouter registers it, all in creation order.
        setQuid(2576799198739853166L);
        setChecksum(reportStrings[6]);
        setNom(reportStrings[2]);
        setType(1);
        setBulle("");
        setMenuContextuelSysteme();
        setNote("");
        setCouleur(0);
        setCouleurFond(15068653);
        setXInitial(0);
        setYInitial(0);
        setLargeurInitiale(531);
        setHauteurInitiale(394);
        // This multilingual title is a starting value; declarerGlobale later sets a title again,
        // on the window the call context reports as current.
        setTitre(WDChaineMultilangue.getString(reportStrings[5], reportStrings[8]));
        setClicDroit("");
        setMode9Images(new int[0], 0, 0, 63, 1);
        setLargeurMin(-1);
        setHauteurMin(-1);
        setLargeurMax(20000);
        setHauteurMax(20000);
        setBarreDeMessage(false);
        setPositionFenetre(2);
        setBarreDeTitre(true);
        setTypeCadre(0);
        setRedimensionnable(false);
        setDeplacementParLeFond(true);
        setMenuOfficeXP(true);
        setThemeXP(true);
        setPersistant(false);
        setGFI(true);
        setImageFond(reportStrings[11], 1, 0, 1);
        setPoigneeRedimensionnement("");
        setMargeZoneCliente(0, 0, 0, 0);
        activerEcoute();

        this.mWD_GRP_INFORMATION.init(reportStrings[15]);
        ajouter(reportStrings[15], this.mWD_GRP_INFORMATION);
        this.mWD_RapportIncident.init(reportStrings[3]);
        ajouter(reportStrings[3], this.mWD_RapportIncident);

        this.mWD_ALERT.initialiserObjet();
        ajouter(reportStrings[0], this.mWD_ALERT);
        this.mWD_Continuer2.initialiserObjet();
        ajouter(reportStrings[9], this.mWD_Continuer2);
        this.mWD_Arreter.initialiserObjet();
        ajouter(reportStrings[4], this.mWD_Arreter);
        this.mWD_Titre.initialiserObjet();
        ajouter(reportStrings[1], this.mWD_Titre);
        this.mWD_LIB_Pile.initialiserObjet();
        ajouter(reportStrings[7], this.mWD_LIB_Pile);
        this.mWD_Pile.initialiserObjet();
        ajouter(reportStrings[10], this.mWD_Pile);
        this.mWD_LIB_Informations.initialiserObjet();
        ajouter(reportStrings[14], this.mWD_LIB_Informations);
        this.mWD_Informations.initialiserObjet();
        ajouter(reportStrings[12], this.mWD_Informations);
        this.mWD_Copier.initialiserObjet();
        ajouter(reportStrings[13], this.mWD_Copier);
    }

    private static char[] decoderChaineVersChars(String paramString)
    {
        // For a one-character literal, that single char is XORed with 0x77 here, then with 0x75 by
        // decoderChaine at position 0.
        char[] arrayOfChar = paramString.toCharArray();
        if (arrayOfChar.length < 2) {
            arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x77));
        }
        return arrayOfChar;
    }

    // Reverses the XOR obfuscation of the string constants, key chosen by position modulo 5.
    private static String decoderChaine(char[] paramArrayOfChar)
    {
        // Changes the array it is given in place; for example, position 6 gives 6 % 5 = 1 and is
        // XORed with 0x52.
        char[] arrayOfChar = paramArrayOfChar;
        for (int i = 0; i < arrayOfChar.length; i++) {
            switch (i % 5)
            {
                case 0:
                    arrayOfChar[i] = ((char)(arrayOfChar[i] ^ 0x75));
                    break;
                case 1:
                    arrayOfChar[i] = ((char)(arrayOfChar[i] ^ 0x52));
                    break;
                case 2:
                    arrayOfChar[i] = ((char)(arrayOfChar[i] ^ 0x6E));
                    break;
                case 3:
                    arrayOfChar[i] = ((char)(arrayOfChar[i] ^ 0x40));
                    break;
                case 4:
                default:
                    arrayOfChar[i] = ((char)(arrayOfChar[i] ^ 0x77));
                    break;
            }
        }
        // intern() makes equal results share one pooled String.
        return new String(arrayOfChar).intern();
    }

    /**
     * Twenty-one entries built in order during static initialisation; the methods above use them
     * as names, keys, default texts and the background image argument.
     */
    private static String[] reportStrings =
    {
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")),
        decoderChaine(decoderChaineVersChars("")), };
}
