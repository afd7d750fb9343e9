/*
 * Holds the state of one running project: windows and global variables keyed by lower-cased name,
 * query code, associated files, command-line parameters and the WDContexte it registers with
 * WDAppelContexte. The constructor loads messages, checks the runtime version and installs the
 * focus manager, and initialiserProjet then sets up error output, look-and-feel, fonts and the
 * repaint manager. lancerProjet queues a ProjetLauncher on the Swing event thread, which calls
 * initProjet, marks the project loaded and opens the first window or closes the project. Window
 * lookups go through getFenetre, so callers may pass names in any letter case.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.Requete;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.focus.WDFocusManager;
import fr.pcsoft.wdjava.framework.ihm.repaint.SafeRepaintManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.applet.Applet;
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
import java.util.Set;

import javax.swing.FocusManager;
import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class WDProjet {
    /**
     * Compared by checkVersion with a number built from three characters of the runtime version
     * string, so 142 is what a value starting "1.4.2" produces.
     */
    private static final int requiredVersion = 142;
    
    /**
     * Insertion-ordered, so getLstFenetre lists window keys in the order ajouterFenetre added
     * them.
     */
    private LinkedHashMap fenetres = new LinkedHashMap();
    private HashMap variablesGlobales = new HashMap();
    private WDContexte contexte = new WDContexte();
    private String nom = "";
    /**
     * Static, so setIdentifiant on any instance changes what every instance returns.
     */
    private static int identifiant = 0;
    /**
     * Static as well; initialiserProjet replaces it, and both instance getters read the same
     * array.
     */
    private static String parametres[];
    private boolean charge = false;
    /**
     * Set only by configurerFichierErreur; stays null when no file option was given or the path
     * was rejected.
     */
    private File fichierErreur = null;
    /**
     * Created on the first ajouterFichierAssocie call; getNomReelFichierAssocie handles it still
     * being null.
     */
    private HashMap fichiersAssocies;
    /**
     * Created on the first ajouterRequeteWDR call; the lookup methods return null while it is
     * still null.
     */
    private HashMap requetesWDR;
    private Applet applet = null;
    /**
     * Set by configurerLookAndFeel to 0 or 2 and read back through getLAF.
     */
    private int laf = 0;
    
    private String nomConfiguration = "";
    
    private String nomAnalyseProjet = "";
    
    private String nomCollectionProcedure[] = null;

    /**
     * Messages are loaded before checkVersion because its error dialog formats them, and the
     * context is registered only once the version check has passed; the process-wide default
     * locale is set last, after the message locale has been taken from entry 3.
     */
    public WDProjet() {
        WDMSG.setLocale(new Locale(encodedStrings[3]));
        WDMSG.chargerMessages();

        checkVersion(requiredVersion);
        
        WDAppelContexte.setContexte(contexte);
        contexte.setProjetEncours(this);

        WDFocusManager caretTimer = new WDFocusManager();
        caretTimer.initialiser();

        FocusManager.setCurrentKeyboardFocusManager(caretTimer);

        Locale.setDefault(Locale.FRANCE);
    }

    /**
     * The error file is configured before the error stream, and a failure while choosing the
     * look-and-feel is swallowed so start-up goes on; the same default font is then stored under
     * three UIManager keys.
     */
    public void initialiserProjet(String nomProjet, String nomConfiguration, String parametres[]) {
        this.nom = nomProjet;
        this.nomConfiguration = nomConfiguration;
        
        WDProjet.parametres = parametres;
        
        configurerFichierErreur();
        configurerFluxErreur();
        
        Toolkit.getDefaultToolkit().setDynamicLayout(true);

        try {
        	configurerLookAndFeel();
        } catch (Exception e) {
        }

        Font police = WDAPIJava.getPoliceDefaut();
        UIManager.put(encodedStrings[15], police);
        UIManager.put(encodedStrings[13], police);
        UIManager.put(encodedStrings[14], police);

        RepaintManager.setCurrentManager(new SafeRepaintManager());
    }

    /**
     * The configuration name defaults to the project name.
     */
    public void initialiserProjet(String nomProjet, String parametres[]){
    	this.initialiserProjet(nomProjet, nomProjet, parametres);
    }

    public int getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(int identifiant) {
        WDProjet.identifiant = identifiant;
    }

    public final String getNom() {
        return nom;
    }

    public final String getNomConfiguration() {
		return nomConfiguration;
	}

    /**
     * Case-insensitive, because both this lookup and ajouterVariableGlobale lower-case the name.
     */
    public WDObjet chercheVariableGlobale(String nom) {
        return (WDObjet)variablesGlobales.get(nom.toLowerCase());
    }

    public void ajouterVariableGlobale(String nom, WDObjet objet) {
        variablesGlobales.put(nom.toLowerCase(), objet);
    }
	public WDFenetre getFenetre(String nom) {
		return (WDFenetre)fenetres.get(nom.toLowerCase());
      }

	public Iterator getLstFenetre() {
        return fenetres.keySet().iterator();
    }

    /**
     * The window gets its back-reference to this project before it is stored, and the key is
     * nomClef lower-cased, which getFenetre matches regardless of case.
     */
    public void ajouterFenetre(String nomClef, WDFenetre fenetre) {
        fenetre.setProjet(this);
        fenetres.put(nomClef.toLowerCase(), fenetre);
    }

    /**
     * Runs initPCode(117, null) and the end trace before the application ends; it then ends
     * through the context, or exits the JVM with status 0 when no context is registered.
     */
    public void fermerProjet() {
        WDContexte contexte = WDAppelContexte.getContexte();

        contexte.initPCode(117,null);
        
        WDAPIDivers.traceFin();
        
        applet = null;
        
        if(contexte != null){
            contexte.terminerApplication();	        	
        } else {
        	System.exit(0);
        }
    }

    /**
     * Mode 4 opens nothing but still returns the window's returned value, mode 1 opens in mode 1,
     * and any other mode opens in mode 2 (for example, 3 opens in mode 2); an unknown name shows
     * an error with the name and returns null.
     */
    public WDObjet ouvre(int modeOuv,String nomFenetre,WDObjet parametres[]){
        WDFenetre fenetre = getFenetre(nomFenetre);
        if(fenetre != null){
        	if(modeOuv != 4){
	        	if(modeOuv == 1){
		            fenetre.ouvre(1, parametres);
		        } else {
		            fenetre.ouvre(2, parametres);
		        }
        	}
            return fenetre.getValeurRenvoyee();
        } else {
            WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[4], nomFenetre));
        }
        return null;
    }

    /**
     * Same choice of mode as the overload above, but the window is opened without parameters.
     */
    public WDObjet ouvre(int modeOuv,String nomFenetre){
        WDFenetre fenetre = getFenetre(nomFenetre);
        if(fenetre != null){
	        if(modeOuv != 4){
		    	if(modeOuv == 1){
		            fenetre.ouvre(1, null);
		        } else {
		            fenetre.ouvre(2, null);
		        }
		    }
            return fenetre.getValeurRenvoyee();
        } else {
        	WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[4], nomFenetre));
        }
        return null;
    }

    /**
     * The applet is kept even when the window is not found, so isModeApplet turns true either way;
     * a found window gets the applet and is opened in mode 8.
     */
    public WDFenetre afficherApplet(JApplet applet,String nomFenetre) {
        WDFenetre fenetre = null;
    	this.applet = applet;
        fenetre = getFenetre(nomFenetre);
        if(fenetre != null) {
            fenetre.setApplet(applet);
            fenetre.ouvre(8, null);
        }
        return fenetre;
    }
    
    public void setApplet(JApplet applet) {
		this.applet = applet;
	}
    
    public boolean isModeApplet(){
    	return this.applet != null;
    }

	/**
	 * invokeLater runs the launcher on the Swing event thread once the events already queued have
	 * been handled.
	 */
	public void lancerProjet(String nomFenetre) {
        SwingUtilities.invokeLater(new ProjetLauncher(this, nomFenetre));
    }
    
    /**
     * Called by ProjetLauncher.run before the project is marked loaded; it has no body here.
     */
    public void initProjet(){
    	
    }

	/**
	 * An unknown name shows the same error message as ouvre.
	 */
	public void ferme(String nomFenetre) {
        WDFenetre fenetre = getFenetre(nomFenetre);
        if(fenetre != null) {
            fenetre.ferme(true,null);
        } else {
        	WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[4], nomFenetre));
        }
    }
    
    public String[] getParametre(){
        return parametres;
    }
    
	/**
	 * An applet parameter overrides the default only in applet mode and only when the parameter is
	 * present.
	 */
	public String getParametre(String param, String valDefaut){
		if (applet!=null) {
			String lsParametre = applet.getParameter(param);
			if (lsParametre!=null) {
				return lsParametre;
			}
		}
		return valDefaut;
	}
	
	public void setCharge(boolean charge) {
        this.charge = charge;
    }

	public boolean estCharge() {
        return charge;
    }
	
    /**
     * Runs in the constructor before this project's context is registered, so getContexte returns
     * whatever context was set earlier, if any; on a number below requiredVersion it shows an
     * error dialog and ends the application.
     */
    private void checkVersion(int requiredVersion) {
    	String currentVersion = System.getProperties().getProperty(encodedStrings[11]);

        if (currentVersion == null) {
        	requiredVersion = 0;
        }
        
        // Takes the characters at indexes 0, 2 and 4, so "1.6.0_20" gives "160", which passes
        // against 142.
        String strVersionAchiffrer = currentVersion.substring(0, 1)
        							+ currentVersion.substring(2, 3);
        // The third digit is added only when the string has at least five characters; "1.6" yields
        // "16", which is below 142.
        if (currentVersion.length() >= 5) {
        	strVersionAchiffrer += currentVersion.substring(4, 5);
        } else {
        	strVersionAchiffrer += "";
        }

        int versionAchiffrer = Integer.parseInt(strVersionAchiffrer);

        if (versionAchiffrer < requiredVersion) {
            JOptionPane.showMessageDialog(null,
                    WDMSG.formaterMessage(encodedStrings[9],
                    System.getProperty(encodedStrings[10]),
                    System.getProperty(encodedStrings[11])),
                    WDMSG.getMessage(encodedStrings[12]),
                    JOptionPane.ERROR_MESSAGE);

            WDContexte contexte = WDAppelContexte.getContexte();
            if (contexte != null) {
                contexte.terminerApplication();
            } else {
            	System.exit(0);
            }
        }
    }

    /**
     * The command-line option in entry 22 picks the look-and-feel: a match with entry 16 sets
     * entry 20 and laf 0; otherwise, when system property 19 starts with entry 21, property 18 is
     * set and entry 17 is used with laf 2; otherwise the cross-platform look-and-feel is used with
     * laf 0.
     */
    private void configurerLookAndFeel() throws Exception {
    	String clef = WDAPIVM.ligneCommande(encodedStrings[22]).getString();
    	try {
	    	if(clef.equalsIgnoreCase(encodedStrings[16])){
	            UIManager.setLookAndFeel(encodedStrings[20]);
	            laf = 0;
	   	    } else {
	   	    	if(System.getProperty(encodedStrings[19]).toLowerCase().startsWith(encodedStrings[21])) {
	    	    	System.setProperty(encodedStrings[18], encodedStrings[6]);
	    	    	UIManager.setLookAndFeel(encodedStrings[17]);
	    	    	// laf is assigned after setLookAndFeel, so when that call throws, laf keeps
	    	    	// its previous value.
	    	    	laf = 2;
			    } else {
		            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		            laf = 0;
			    }
	   	    }
    	} catch (Exception e) {/*on ne fait rien*/}
        // Runs whether or not a look-and-feel could be set, because the exception above is
        // swallowed.
        finaliserInit();
    }
    
    public void activeTextAntialiasing(){
        // An empty option sets property 7 to entry 6; any other value sets it to entry 8.
        String valeur = WDAPIVM.ligneCommande(encodedStrings[5]).getString();
        if(valeur.equals("")){
            System.setProperty(encodedStrings[7], encodedStrings[6]);
        } else {
            System.setProperty(encodedStrings[7], encodedStrings[8]);
        }
    }

    private void finaliserInit() {
    }

    /**
     * Only acts when the command-line option in entry 23 names a file.
     */
    private void configurerFichierErreur() {
        String nomFichier = WDAPIVM.ligneCommande(encodedStrings[23]).getString();
        if(!nomFichier.equals("")){
            File fichier = new File(WDAPIFichier.formaterChemin(nomFichier));
            // Rejects a path that is an existing directory or whose parent directory is missing,
            // leaving fichierErreur null.
            if((fichier.exists() && fichier.isDirectory()) || !fichier.getAbsoluteFile().getParentFile().exists() ){
                JOptionPane.showMessageDialog(null, WDMSG.getMessage(encodedStrings[1]), WDMSG.getMessage(encodedStrings[0]),JOptionPane.ERROR_MESSAGE);
                fichierErreur = null;
            }else{
                // Any existing file is deleted and an empty one created in its place; on
                // IOException the dialog is shown, but the file is still recorded below.
                try {
                    if(fichier.exists())
                        fichier.delete();
                    
                    fichier.createNewFile();
                } catch (IOException e) {
                    JOptionPane.showMessageDialog(null, WDMSG.getMessage(encodedStrings[1]), WDMSG.getMessage(encodedStrings[0]),JOptionPane.ERROR_MESSAGE);
                }
                fichierErreur = fichier;
            }
        }
    }

    /**
     * Reads the option in entry 2, applies the same path checks and file recreation as
     * configurerFichierErreur, then points System.err at the file so all later error output in the
     * process goes there.
     */
    private void configurerFluxErreur() {
        String nomFichier = WDAPIVM.ligneCommande(encodedStrings[2]).getString();
        if(!nomFichier.equals("")){            
            File fichier = new File(WDAPIFichier.formaterChemin(nomFichier));
            if((fichier.exists() && fichier.isDirectory()) || !fichier.getAbsoluteFile().getParentFile().exists() ){
                JOptionPane.showMessageDialog(null, WDMSG.getMessage(encodedStrings[1]), WDMSG.getMessage(encodedStrings[0]),JOptionPane.ERROR_MESSAGE);
            }else{
                try {
                    if(fichier.exists())
                        fichier.delete();
                    
                    fichier.createNewFile();
                    
                    PrintStream printStream = new PrintStream(new FileOutputStream(fichier));
                    System.setErr(printStream);
                } catch (IOException e) {
                    JOptionPane.showMessageDialog(null, WDMSG.getMessage(encodedStrings[1]), WDMSG.getMessage(encodedStrings[0]),JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    public File getFichierErrWL() {
        return fichierErreur;
    }
    
    /**
     * Stores the name exactly as given, so the lookups below must normalise each stored key while
     * they scan.
     */
    public void ajouterRequeteWDR(String nomRequete, String code) {
        if(requetesWDR == null){
            requetesWDR = new HashMap();
        }
        requetesWDR.put(nomRequete, code);
    }

    public String getCodeRequeteWDR(String nomRequete) {
        String code = null;
        if(requetesWDR == null){
            return code;
        }
    	// Both names are lower-cased and passed through supprimerAccent_fast before comparing, so
    	// every lookup is a linear scan; when two keys normalise alike, the first one in HashMap
    	// iteration order wins.
    	nomRequete = WDAPIChaine.supprimerAccent_fast(nomRequete.toLowerCase());
    	Iterator iter = ((Set)requetesWDR.keySet()).iterator();
    	while(iter.hasNext()) {
    		String clef = (String) iter.next();
    		if (nomRequete.equals(WDAPIChaine.supprimerAccent_fast(clef.toLowerCase()))) {
    			code = (String) requetesWDR.get(clef);
    			break;
    		}
    	}
    	return code;
    }
    
    /**
     * Builds a new Requete on each call, named with the stored key rather than the requested name,
     * and gives it the stored code.
     */
    public Requete getRequeteWDR(String nomRequeteWDR){
        Requete requete = null;
        if(requetesWDR != null){
        	nomRequeteWDR = WDAPIChaine.supprimerAccent_fast(nomRequeteWDR.toLowerCase());
            for (Iterator iter = requetesWDR.keySet().iterator(); iter.hasNext();) {
            	String clef = (String) iter.next();
            	if (nomRequeteWDR.equals(WDAPIChaine.supprimerAccent_fast(clef.toLowerCase()))) {
	                requete = new Requete(clef);
	                requete.setCode((String)requetesWDR.get(clef));
	                break;
            	}                            
            }
        }
        return requete;
    }

    public void ajouterFichierAssocie(String code, String nomFichier){
        if(fichiersAssocies == null){
            fichiersAssocies = new HashMap();
        }
        // Codes are lower-cased here and at lookup, so matching ignores case.
        fichiersAssocies.put(code.toLowerCase(), nomFichier);        
    }
    
    public String getNomReelFichierAssocie(String codeFichierAssocie){
        String nomReelFichier = null;
        if(fichiersAssocies != null){
            nomReelFichier = (String)fichiersAssocies.get(codeFichierAssocie.toLowerCase());
        }
        // An unmapped code is returned unchanged as the file name.
        if(nomReelFichier == null){
            return codeFichierAssocie;
        }
        return nomReelFichier;
    }
    
    public int getLAF(){
    	return laf;
    }

	public void setNomAnalyseProjet(String nomAnalyseProjet) {
		this.nomAnalyseProjet = nomAnalyseProjet;
	}

	public String getNomAnalyseProjet() {
		return nomAnalyseProjet;
	}

	public void setNomCollectionProcedure(String[] nomCollectionProcedure) {
		this.nomCollectionProcedure = nomCollectionProcedure;
	}

	public String[] getNomCollectionProcedure() {
		return nomCollectionProcedure;
	}

    
    /**
     * Only a one-character input is XORed, with 81; a longer input is returned as its chars
     * unchanged.
     */
    private static char[] decodeChars(String chars){
        char[] rc = chars.toCharArray();
        if(rc.length < 2){
           rc[0] = (char)((int)rc[0]^81);
        }
        return rc;
     
    }
    
    private static String decodeString(char[] chars){
        for(int i=0, length = chars.length;length>i;i++){
            // XORs each char in place with one of five values chosen by its index modulo 5, then
            // interns the result.
            chars[i] = (char)((int)chars[i]^(((i%5) == 0)?25:
             (((i%5) == 1)?88:
              (((i%5) == 2)?103:
               (((i%5) == 3)?33:
                (((i%5) == 4)?81:0)))))); 
        }
        return new String(chars).intern();    
    }
    
    
    /**
     * Built during class initialisation, so every entry exists before the constructor runs even
     * though the field is declared last; the methods above read entries by fixed index.
     */
    private static String[] encodedStrings = new String[] {
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")),		// <5>
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")),		// <10>
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")),		
        decodeString(decodeChars("")),      // <15> 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")),      // <20>
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
    };
}
