/*
 * Sets up and drives one application run. The constructor loads messages, checks the Java version,
 * registers a fresh WDContexte as the current context, sends System.err to a file and installs
 * FocusNavigator. initialiserProjet then stores the name and arguments and configures the log
 * file, look and feel and default fonts. Windows are registered by lower-cased name and opened or
 * closed by name through ouvre and ferme. lancerProjet runs the initialisation code and opens the
 * first window on the Swing event thread. Property names, message keys and UI keys come from the
 * static chaines table, which is built when the class loads.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.navigation.FocusNavigator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.swing.FocusManager;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class WDProjet extends WDAbstractProjet {
    /**
     * verifierVersion compares this with the number it builds from the running Java version's
     * digits; a lower number stops the program.
     */
    private static final int versionMinimale = 142;
    // the later shape's system test (015, 017, 018): Windows gets the runtime's own folder chooser (fRepSélecteur)
    public static boolean OS_WINDOWS = System.getProperty("os.name", "").startsWith("Windows");

    /**
     * A LinkedHashMap, so getLstFenetre lists names in the order windows were added. Keys are
     * lower-cased, so lookups ignore case.
     */
    private LinkedHashMap fenetres = new LinkedHashMap();

    private HashMap variablesGlobales = new HashMap();
    private WDContexte contexte = new WDContexte();
    private String nom = "";
    /**
     * identifiant and parametres are static and shared by every WDProjet instance. setIdentifiant
     * or initialiserProjet on one project changes what all the others return.
     */
    private static int identifiant = 0;
    private static String[] parametres;

    private boolean charge = false;

    private File fichierLog = null;

    /**
     * Each entry passes through preparerChaine and then decoderChaine during class initialisation.
     * The code below reads entries by fixed index, so their order in the table matters.
     */
    private static String[] chaines = {
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine("")),
            decoderChaine(preparerChaine(""))
    };

    public WDProjet() {
        // The locale and bundles are set before verifierVersion, because that check may format an
        // error message through WDMSG.
        WDMSG.setLocale(new Locale(chaines[8]));
        WDMSG.loadBundles();
        verifierVersion(versionMinimale);

        // Registering the context and then the project lets WDProjet.getInstance and WDContexte's
        // static helpers find this project through WDAppelContexte.
        WDAppelContexte.setContexte(contexte);
        contexte.setProjetEncours(this);

        // The output file is deleted and recreated so each run starts with an empty error file. If
        // creating or opening it fails, the IOException is swallowed and System.err keeps its
        // previous target.
        File fichierSortie = new File(chaines[9]);
        if (fichierSortie.exists())
            fichierSortie.delete();
        try {
            fichierSortie.createNewFile();
            PrintStream ps = new PrintStream(
                    new FileOutputStream(fichierSortie));
            System.setErr(ps);
        } catch (IOException ignored) {
        }
        // Installs FocusNavigator as the keyboard focus manager for the whole application.
        FocusManager.setCurrentKeyboardFocusManager(new FocusNavigator());
    }

    /**
     * Reads indicateurMode once at the start. After setup, if WDObjet.indicateurBascule is true,
     * indicateurMode becomes that value plus one, so 0 becomes 1.
     */
    public void initialiserProjet(String pzNom, String[] pRzArg) {
        int mode = WDContexte.indicateurMode;
        nom = pzNom;
        parametres = pRzArg;
        configurerFichierLog();
        // Asks the toolkit to re-lay out windows continuously while they are resized.
        java.awt.Toolkit.getDefaultToolkit().setDynamicLayout(true);
        try {
            appliquerLookAndFeel();
        } catch (Exception ignored) {
        }

        // The same default font is stored under three UIManager keys from chaines. This still runs
        // when applying the look and feel failed, because that exception is ignored.
        Font font = fr.pcsoft.wdjava.api.WDJava.WDAPIJava.getDefaultFont();
        UIManager.put(chaines[17], font);
        UIManager.put(chaines[18], font);
        UIManager.put(chaines[19], font);
        if (WDObjet.indicateurBascule) {
            mode++;
            WDContexte.indicateurMode = mode;
        }
    }

    public int getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(int piId) {
        identifiant = piId;
    }

    public String getNom() {
        return nom;
    }

    /**
     * Globals are stored and found by lower-cased name, so the lookup ignores case. An unknown
     * name gives null.
     */
    public WDObjet chercheVariableGlobale(String pzNom) {
        return (WDObjet) variablesGlobales.get(pzNom.toLowerCase());
    }

    /**
     * put replaces any existing variable with the same name in any case.
     */
    public void ajouterVariableGlobale(String pzNom, WDObjet lement) {
        variablesGlobales.put(pzNom.toLowerCase(), lement);
    }

    public WDFenetre getFenetre(String nomfenetre) {
        return (WDFenetre) fenetres.get(nomfenetre.toLowerCase());
    }

    public Iterator getLstFenetre() {
        return fenetres.keySet().iterator();
    }

    /**
     * Links the window back to this project before registering it. A second window with the same
     * name in any case replaces the first.
     */
    public void ajouterFenetre(String pzNom, WDFenetre f) {
        f.setProjet(this);
        fenetres.put(pzNom.toLowerCase(), f);
    }

    /**
     * Reads the project from the current context, so it returns whichever project was last given
     * to that context through setProjetEncours.
     */
    public static WDProjet getInstance() { return WDAppelContexte.getContexte().getProjetEnCours(); }

    /**
     * prevenirFermeture runs first, then the HF DLL is unloaded, then the JVM exits. Code after a
     * call to this never runs.
     */
    public void fermerProjet() {
        prevenirFermeture();
        WDAPISQL.dechargerDLL_HF();
        System.exit(0);
    }

    /**
     * Mode 3 only looks the window up and returns its value without opening it. Mode 1 opens it in
     * mode 1, and also in mode 2 when indicateurMode is non-zero. Any other mode opens it in mode
     * 2. For example, ouvre(1, "Fen", p) with indicateurMode 0 calls only f.ouvre(1, p). An
     * unknown name is reported through signalerErreur with chaines[0] and gives null.
     */
    public WDObjet ouvre(int mode, String zFenetre, WDObjet[] lstParametre) {
        WDFenetre f = getFenetre(zFenetre);
        if (f != null) {
            if (mode != 3)
                if (mode == 1) {
                    f.ouvre(1, lstParametre);
                    if (WDContexte.indicateurMode != 0)
                        f.ouvre(2, lstParametre);
                } else {
                    f.ouvre(2, lstParametre);
                }
            return f.getValeurRenvoyee();
        }
        WDAPIJava.signalerErreur(WDMSG.formatMessage1(chaines[0], zFenetre));
        return null;
    }

    /**
     * Same dispatch as the three-argument ouvre, except that null is passed to the window as its
     * parameters.
     */
    public WDObjet ouvre(int pModeOuverture, String zFenetre) {
        WDFenetre f = getFenetre(zFenetre);
        if (f != null) {
            if (pModeOuverture != 3)
                if (pModeOuverture == 1) {
                    f.ouvre(1, null);
                    if (WDContexte.indicateurMode != 0)
                        f.ouvre(2, null);
                } else {
                    f.ouvre(2, null);
                }
            return f.getValeurRenvoyee();
        }
        WDAPIJava.signalerErreur(WDMSG.formatMessage1(chaines[0], zFenetre));
        return null;
    }

    /**
     * With indicateurMode 0, a known window is closed and the method returns. An unknown name is
     * reported through signalerErreur.
     */
    public void ferme(String zFenetre) {
        WDFenetre f = getFenetre(zFenetre);
        if (f != null) {
            f.ferme();
            if (WDContexte.indicateurMode == 0)
                return;
        }
        WDAPIJava.signalerErreur(WDMSG.formatMessage1(chaines[0], zFenetre));
    }

    public String[] getParametre() {
        return parametres;
    }

    public void setCharge(boolean pbCharge) {
        charge = pbCharge;
    }

    public boolean estCharge() {
        return charge;
    }

    /**
     * Builds a number from the characters at positions 0, 2 and, if present, 4 of the version
     * property read through chaines[7]. For example, "1.4.2" gives 142, which passes against 142,
     * while "1.3.1" gives 131 and fails. A missing property becomes "0.0" with a requirement of 0,
     * giving 0, so the check passes.
     */
    private void verifierVersion(int monGernum) {
        String v = System.getProperties().getProperty(chaines[7]);
        if (v == null) {
            monGernum = 0;
            v = "0.0"; // version illisible : aucune exigence
        }
        String s = v.substring(0, 1);
        s = s + v.substring(2, 3);
        if (v.length() >= 5)
            s = s + v.substring(4, 5);
        else {
            s = s + "";
        }
        // On failure, an error dialog shows the two system properties, the HF DLL is unloaded and
        // the JVM exits before the constructor goes on.
        if (Integer.parseInt(s) < monGernum) {
            JOptionPane
                    .showMessageDialog(
                            null,
                            WDMSG.formatMessage2(
                                    chaines[4],
                                    System.getProperty(chaines[6]),
                                    System.getProperty(chaines[7])),
                            WDMSG.formatSecondary(chaines[5]),
                            JOptionPane.ERROR_MESSAGE);
            WDAPISQL.dechargerDLL_HF();
            System.exit(0);
        }
    }

    /**
     * Tries the look and feel by priority: a command-line value matching chaines[13], then two
     * OS-name prefix tests, then the cross-platform default. With indicateurMode 0, the first
     * match returns. Any exception ends the attempt and keeps the look and feel already in place.
     */
    private static void appliquerLookAndFeel() throws Exception {
        int mode = WDContexte.indicateurMode;
        String lookAndFeel = WDAPIVM.ligneCommande(chaines[15]).getString();

        try {
            if (lookAndFeel.equalsIgnoreCase(chaines[13])) {
                UIManager.setLookAndFeel(chaines[11]);
                if (mode == 0)
                    return;
            }
            String osName = System.getProperty(chaines[10]);
            if (osName.toLowerCase().startsWith(chaines[14])) {
                UIManager.setLookAndFeel(chaines[12]);
                if (mode == 0)
                    return;
            }
            if (osName.toLowerCase().startsWith(chaines[16])) {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                if (mode == 0)
                    return;
            }
            UIManager.setLookAndFeel(UIManager
                    .getCrossPlatformLookAndFeelClassName());
        } catch (Exception ignored) {
        }
    }

    /**
     * Takes the log path from the command line, and an empty value means no log. With
     * indicateurMode 0, a path that is an existing directory or whose parent folder does not exist
     * shows an error and leaves fichierLog null. Otherwise the file is created if missing. If that
     * creation fails, the same error is shown but fichierLog is still set to the file.
     */
    private void configurerFichierLog() {
        // le nom de l'option (chaîne cachée) lu vide : aucun paramètre n'est le fichier de log
        if (chaines[1].length() == 0)
            return;
        String s = WDAPIVM.ligneCommande(chaines[1]).getString();
        if (!s.equals("")) {
            File f = new File(
                    WDAPIFichier.formaterChemin(s));
            if (((f.exists()) && (f.isDirectory()))
                    || (!f.getAbsoluteFile().getParentFile().exists())) {
                JOptionPane
                        .showMessageDialog(null,
                                WDMSG.formatSecondary(chaines[3]),
                                WDMSG.formatSecondary(chaines[2]),
                                JOptionPane.ERROR_MESSAGE);
                fichierLog = null;
                if (WDContexte.indicateurMode == 0)
                    return;
            }
            try {
                // createNewFile leaves an existing file untouched, so an earlier log's content is
                // kept.
                f.createNewFile();
            } catch (IOException ex) {
                JOptionPane
                        .showMessageDialog(
                                null,
                                WDMSG.formatSecondary(chaines[3]),
                                WDMSG.formatSecondary(chaines[2]),
                                JOptionPane.ERROR_MESSAGE);
            }
            fichierLog = f;
        }
    }

    public File getFichierLog() {
        return fichierLog;
    }

    /**
     * Returns the characters as an array. Only an input exactly one character long has that
     * character XORed with 'I'; other inputs are returned unchanged.
     */
    private static char[] preparerChaine(String s) {
        char[] t = s.toCharArray();
        if (t.length < 2 && t.length > 0)
            t[0] ^= 'I';
        return t;
    }

    // Decodage par XOR avec une cle cyclique de cinq caracteres
    private static String decoderChaine(char[] t) {
        // Position i is XORed with the key character at i mod 5, so positions 0, 5 and 10 share
        // the first key. The array is changed in place.
        for (int i = 0; i < t.length; i++) {
            char c = t[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ 'l');
                    break;
                case 1:
                    c = (char) (c ^ 0x5);
                    break;
                case 2:
                    c = (char) (c ^ 0xA);
                    break;
                case 3:
                    c = (char) (c ^ ' ');
                    break;
                case 4:
                    c = (char) (c ^ 'I');
            }
            t[i] = c;
        }
        // intern returns the pooled instance, so equal results share a single String object.
        return new String(t).intern();
    }

    // 011 : analyse, fichiers associés, collections de procédures, requêtes
    private String nomAnalyseProjet = "";
    /**
     * Keyed by lower-cased path, so getNomReelFichierAssocie matches a path in any case.
     */
    private final HashMap fichiersAssocies = new HashMap();
    private String[] collectionsProcedures = new String[0];

    public void initialiserProjet(String pzNom, String pzNomExe, String[] pRzArg) {
        initialiserProjet(pzNom, pRzArg);
    }

    public void setNomAnalyseProjet(String pzNom) {
        nomAnalyseProjet = pzNom;
    }

    public String getNomAnalyseProjet() {
        return nomAnalyseProjet;
    }

    /** Fichier livré avec le programme : son chemin d'origine et son nom de ressource. */
    public void ajouterFichierAssocie(String pzChemin, String pzRessource) {
        fichiersAssocies.put(pzChemin.toLowerCase(), pzRessource);
    }

    /** Le nom de ressource d'un fichier associé, ou le chemin donné s'il n'en est pas un. */
    public String getNomReelFichierAssocie(String pzChemin) { Object s = fichiersAssocies.get(pzChemin.toLowerCase()); return s != null ? (String) s : pzChemin; }

    public String[] getNomCollectionProcedure() { return collectionsProcedures; }

    public void setNomCollectionProcedure(String[] pRzNoms) {
        collectionsProcedures = pRzNoms;
    }

    /** Fichier où écrire les erreurs au lieu de les afficher ; aucun par défaut. */
    public String getFichierErrWL() {
        return null;
    }

    /** La requête générée du projet (classe GWDR + nom), null si le projet n'en a pas. */
    public fr.pcsoft.wdjava.framework.hf.Requete getRequeteWDR(String pzNom) {
        // The class is loaded by the bare name "GWDR" plus pzNom, with no package prefix and with
        // case kept as given. Any exception or linkage error while finding, linking or
        // constructing it gives null.
        try {
            return (fr.pcsoft.wdjava.framework.hf.Requete) Class.forName("GWDR" + pzNom).getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    // 001 : forme plus récente du projet (langues, code d'initialisation, lancement sur la première fenêtre)
    private int[] languesProjet = new int[0];
    private int langueDefaut;
    public void setLangueProjet(int[] langues, int langueDefaut) {
        languesProjet = langues;
        this.langueDefaut = langueDefaut;
    }
    public int[] getLangues() { return languesProjet; }
    public int getLangueDefaut() { return langueDefaut; }
    public String getVersionApplication() { return ""; }
    /** La version du système, comme SysVersionWindows la rend (015). */
    public String getVersionOS() { return fr.pcsoft.wdjava.api.WDSTD.WDAPISys.sysVersionWindows().getString(); }
    public String getNomApplication() { return nom; }
    /** Le projet peut utiliser une fonctionnalité apparue dans cette version (015 : la requête SOAP) : le runtime construit les a toutes. */
    public boolean isVersionCompatible(int version) { return true; }
    /** ThreadArrête sans nom de thread : l'application se termine (le projet se ferme). */
    public void terminerApplication() { fermerProjet(); }
    /** Code d'initialisation du projet, avant l'ouverture de la première fenêtre. */
    public void initProjet() { }
    public void lancerProjet(String premiereFenetre) {
        // (009) la fenêtre se construit dans le fil de Swing (un onglet construit hors de ce fil
        // calcule ses volets en même temps que lui) ; l'appel reste bloquant
        if (!javax.swing.SwingUtilities.isEventDispatchThread()) {
            try {
                // Calls itself again on the event thread and waits for it to finish. An interrupt
                // restores the thread's interrupt flag and returns without opening anything. A
                // RuntimeException or Error thrown inside is rethrown to the caller.
                javax.swing.SwingUtilities.invokeAndWait(() -> lancerProjet(premiereFenetre));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (java.lang.reflect.InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
            }
            return;
        }
        // Runs the initialisation code, then marks the project loaded, then opens the first window
        // in mode 2, so estCharge is already true while that window opens.
        initProjet();
        setCharge(true);
        ouvre(2, premiereFenetre);
    }
}
