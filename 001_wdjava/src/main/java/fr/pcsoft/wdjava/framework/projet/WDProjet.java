package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.services.GestionServices;
import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.dessin.WDRepaintManager;
import fr.pcsoft.wdjava.framework.ihm.police.catalogue.FontCatalog;
import fr.pcsoft.wdjava.framework.ihm.AbstractFenetreInterne;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.applet.Applet;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Classe de gestion d'un projet WDJava.
 */
public abstract class WDProjet extends WDAbstractProjet {

	/**
	 * Indicateur de version JVM 1.4.2
	 */
	public static final int VERSION_JVM_1_4_2 = 142;

	/**
	 * Indicateur de version JVM 1.5.0
	 */
	public static final int VERSION_JVM_1_5 = 150;

	/**
	 * Indicateur de version JVM 1.6.0
	 */
	public static final int VERSION_JVM_1_6 = 160;

	public static final boolean OS_ANDROID = false;

	/**
	 * Référence vers l'instance unique du projet en cours
	 */
	private static WDProjet			instance=null;

	/**
	 * The applet en cours d'exécution
	 */
	private Applet					applet;
	
	/**
	 * Numéro de version de la JVM
	 */
	private int 					versionJvmCache;
	
	private File					fichierErreurs;
	
	/**
	 * Mode d'affichage de l'application.
	 */
	private int						modeLaf;
	
	/**
	 * Liste des fichiers associés et non inclus dans le jar ou le zip du projet.
	 */
	private HashMap<String, String> fichiersAssocies = null;

	/**
	 * Classe chargée par son nom pour accéder à son chargeur de ressources.
	 */
	static Class					classeProjet;

	private static String [] 		chaines = {
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau("")),
		decoderChaine(convertirEnTableau(""))
	};	

	
	/**
	 * Constructeur du projet.
	 */
	public WDProjet() {
		if( OS_MAC ) {
			System.setProperty(chaines[14],chaines[8]);
			System.setProperty(chaines[15],chaines[8]);
			System.setProperty(chaines[16],getNomApplication());
		}
		applet = null;
		versionJvmCache = 0;
		fichierErreurs = null;
		modeLaf = 0;
		verifierVersionJvm(VERSION_JVM_1_4_2);
		fr.pcsoft.wdjava.framework.ihm.init.InitIHM.initialiser();
		instance=this;
	}

	/**
	 * Retourne l'instance unique du projet en cours.
	 */
	public static WDProjet getInstance() {
		return instance;
	}

	/**
	 * Initialise l'environnement du projet : c'est à dire tous ce qui est "hors
	 * projet (les ressources aggraphiques, ..."
	 */
	@Override
	public void initialiserProjet(String nom, String format,String[] args) {
		super.initialiserProjet(nom, format, args);
		initialiserFichierErreurs();
		redirigerErreurs();
		// On active le mode de redimensionnement dynamique de la taille d'une fenêtre.
		Toolkit.getDefaultToolkit().setDynamicLayout(true);
		
		try {
			initialiserLookAndFeel();
		} catch (Exception e) {
		}
		
		FontCatalog catalog = FontCatalog.getInstance();
		UIManager.put(chaines[51],catalog);		
		UIManager.put(chaines[49],catalog);
		UIManager.put(chaines[52],catalog);

		UIManager.put(chaines[50], Boolean.TRUE);
		
		// On change le RepaintManager pour se mettre en écoute sur tout ce qui est dessiné
		RepaintManager.setCurrentManager(new WDRepaintManager());
	}
	
	/**
	 * Ferme l'environnement du projet : c'est à dire tous ce qui est "hors
	 * projet (les ressources aggraphiques, ..."
	 */
	@Override
	public void fermerProjet() {
		super.fermerProjet();
		WDAPIDivers.traceFin();
		applet = null;

	}
	
	/**
	 * Ferme toutes les ressources qui ont été ouvertes suite au lancement d'une methode de l'api
	 * 
	 */
	@Override
	protected void fermerRessources(){
		super.fermerRessources();
		WDAPISQL.fermerConnexionsOuvertes();
		if( utiliseHF ){
			WDHF.fermerTout();
		}
		if( utiliseEmail ){
			WDAPIEmail.fermerSessionOuvertes();
		}
		if( utiliseServices ){
			GestionServices.fermerServices();
		}
	}
	
	/**
	 * Associe l'applet en cours d'exécution et lance l'affichage de la première
	 * fenêtre correspondante.
	 * @param appletEnCours the applet en cours d'exécuution.
	 * @param nomFenetre le nom de la fenêtre à lancer, null sinon.
	 * @return la fenêtre lancée, null sinon.
	 */
	public WDFenetre afficherApplet(Applet appletEnCours,String nomFenetre) {
		applet = appletEnCours;
		WDFenetre fenetre = (WDFenetre)getFenetre(nomFenetre);
		if( fenetre != null ) {
			fenetre.setApplet((JApplet)appletEnCours);
			fenetre.ouvre(8,null);
		}
		return fenetre;
	}

	/**
	 * Postionne l'éventuelle applet en cours d'utilisation.
	 * @param appletEnCours
	 */
	public void setApplet(JApplet appletEnCours) {
		applet = appletEnCours;
	}

	/**
	 * Indique si la projet est en cours d'utilisation via une applet.
	 */
	public boolean isModeApplet() {
		return applet!=null;
	}

	/**
	 * Ouvre le flux permettant de récupérer les caractéristiques de compilation du projet.
	 */
	public InputStream ouvrirFluxAnalyseProjet() {	
		String nomAnalyse = getInstance().getNomAnalyseProjet();
		if( nomAnalyse != null && !nomAnalyse.equals("") ) {
			InputStream fluxAnalyse = null;
			if(nomAnalyse != null && !nomAnalyse.equals("") ){ //$NON-NLS-1$
				fluxAnalyse = ClassLoader.getSystemClassLoader().getResourceAsStream(nomAnalyse+chaines[54]);
				if(fluxAnalyse == null) {
					Class classe = classeProjet != null ? classeProjet : (classeProjet = chargerClasse(chaines[53]));
					fluxAnalyse = classe.getClassLoader().getResourceAsStream(nomAnalyse+chaines[54]);
				}
			}
			return fluxAnalyse;
		}
		return null;
	}
	
	/**
	 * Permet de lancer l'initialisation du projet et de la première fenêtre.
	 */
	public void lancerProjet(String fluxEntree) {
		SwingUtilities.invokeLater(new ProjetLoader(this,fluxEntree));
	}

	/**
	 * Retourne le répertoire en cours d'exécution.
	 */
	public String getRepertoireExecution() {
		// En mode applet, on retourne le repertoire d'execution de l'applet.
		if (getInstance().isModeApplet()) {
			return System.getProperty(chaines[0]);
		}

		if( WDAppelContexte.getContexte()!= null ) {
			// Dans le cas d'un jar, renvoie le répertoire du jar ...
			return FileSystemUtils.resolveFile(getInstance().getJar()).getParentFile().getPath();
			
		}
		
		return ""; //$NON-NLS-1$
		
	}

	/**
	 * Retourne le répertoire ou se trouve l'application.
	 */
	public String getRepertoireApplication() {
		return System.getProperty(chaines[0]);
	}

	/**
	 * Retourne le nom racine des classes
	 */
	@Override
	public String getPackageRacine() {
		return ""; //$NON-NLS-1$
	}

	/**
	 * Renvoie la version de l'OS.
	 */
	public String getVersionOS() {
		String version = ""; //$NON-NLS-1$
		if( OS_WINDOWS ) {
			if (OS_VERSION.equals(chaines[33]))
				version = chaines[46];
			else if (OS_VERSION.equals(chaines[47]))
				version = chaines[34];
			else if (OS_VERSION.equals(chaines[40])) {
				WDEntier verNumerique = new WDEntier(System.getProperty(chaines[42]));
				int numVersionIndex = verNumerique.getInt();
				version = chaines[35] + numVersionIndex;
			} else if (OS_VERSION.equals(chaines[36]))
				version = chaines[44];
			else if (OS_VERSION.equals(chaines[30]))
				version = chaines[38];
			else if (OS_VERSION.equals(chaines[43]))
				version = chaines[32];
			else if (OS_VERSION.equals(chaines[45]))
				version = chaines[31];
			else if ((OS_VERSION.equals(chaines[37])) || (OS_VERSION.startsWith(chaines[41])))
				version = chaines[39];
		}
		if( version.equals("") ) {
			version = OS_VERSION + " " + System.getProperty(chaines[42]); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return version;
	}

	/**
	 * Retourne la valeur d'un paramètre défini dans le code invoquant l'applet.
	 */
	public String getParametreApplet(String nom,String valeurDefaut) {
		if( applet!= null ) {
			String parametreValeur = applet.getParameter(nom);
			if( parametreValeur != null ) {
				return parametreValeur;
			}
		}
		return valeurDefaut;
	}

	/**
	 * Défini un nom de fichier associé à un nom complet.
	 * @param nomFichier Nom du fichier cible
	 * @param nomReelFichier Nom complet du fichier.
	 * <br><b>Remarque : </b>La recherche des fichiers dans la HashMap ne se fait pas sensible à la casse.
	 * @see  WDProjet#getNomReelFichierAssocie(String) 
	 */
	public void ajouterFichierAssocie(String nomFichier, String nomReelFichier) {
		if( fichiersAssocies == null ) {
			fichiersAssocies = new HashMap<String, String>();
		}
		fichiersAssocies.put(nomFichier.toLowerCase(),nomReelFichier);
	}
	
	/**
	 * Renvoie le nom complet d'un fichier dont le nom a été associé.
	 * @param nomFichier Nom du fichier recherché.
	 * @return Nom complet du fichier ou <code>nomFiochier</code> si il n'y a pas d'association.
	 */
	public String getNomReelFichierAssocie(String nomFichier) {
		String nomReel = null;
		if( fichiersAssocies != null ) {
			nomReel = (String)fichiersAssocies.get(nomFichier.toLowerCase());
		}
		if( nomReel == null ) {
			return nomFichier;
		}else {
			return nomReel;
		}
	}
	
	/**
	 * Permet de déterminer si la version "courante" de JVM est compatible
	 * avec la version indiquée en paramètre.
	 * 
	 * @return true si la JVM est au moins de la version indiquée, sinon false
	 * 
	 * @see WDProjet#VERSION_JVM_1_4_2
	 * @see WDProjet#VERSION_JVM_1_5
	 * @see WDProjet#VERSION_JVM_1_6
	 */
	public boolean isVersionJVMCompatible(int versionCible) {
		return getVersionJvm() >= versionCible;
	}

	// Retourne la version de la JVM en une valeur entière contenant le major
	// release simple 1.4
	// = 14, 1.4.2 = 142, 1.5.0 = 150
	private int getVersionJvm() {
		if( versionJvmCache != 0 ){
			return versionJvmCache;
		}
		// On récupère la version JVM
		String verJVM = System.getProperties().getProperty(chaines[3]);
		// On prend le sigle majeur et mineur.
		String major = verJVM.substring(0,1);
		String version = major + verJVM.substring(2,3);

		// Et si cela existe on tire aussi le chiffre définissant la version intermediaire.
		if( verJVM.length() >= 5 ) {
			version += verJVM.substring(4, 5);
			versionJvmCache = Integer.parseInt(version);
		}else {
			version += "";
			versionJvmCache = Integer.parseInt(version);
		}
		return versionJvmCache;
	}

	/**
	 * On vérifie que la JVM utilisée est suffisamment récente
	 */
	private void verifierVersionJvm(int versionRequise) {
		if (!isVersionJVMCompatible(versionRequise)) {
			JOptionPane.showMessageDialog(null,WDMSG.getMessageFormate(chaines[2],System.getProperty(chaines[1]),System.getProperty(chaines[3])),
																								   WDMSG.getMessage(chaines[4]),JOptionPane.ERROR_MESSAGE); 
			terminerApplication();
		}
	}
	
	private void initialiserLookAndFeel() throws Exception {
		String laf = WDAPIVM.ligneCommande(chaines[12]).getString();
		try {
			if (laf.equalsIgnoreCase(chaines[7])) {
				UIManager.setLookAndFeel(chaines[10]);
				modeLaf = 0;
			} else{
				if (OS_WINDOWS) {
					// Windows
					System.setProperty(chaines[9], chaines[8]);
					UIManager.setLookAndFeel(chaines[11]);
					modeLaf = 2;
				} else if (OS_MAC) {
					// Mac
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					System.setProperty(chaines[6], chaines[5]);
					modeLaf = 4;
				} else {
					// Autres
					UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
					modeLaf = 0;
				}
			}
		} catch (Exception e) {
		}
		completerInitialisation();
	}

	public void activeTextAntialiasing() {
		String sDesactiveAntialiasing = WDAPIVM.ligneCommande(chaines[26]).getString();
		if (sDesactiveAntialiasing.equals("")) { //$NON-NLS-1$
			System.setProperty(chaines[25], chaines[8]);
		} else {
			System.setProperty(chaines[25], chaines[24]);
		}
	}
	
	private void completerInitialisation() {}

	/**
	 * Retourne le Look And Feed utilisé par l'application.
	 */
	public int getLAF() {
		return modeLaf;
	}

	/**
	 * Détermine si l'utilisateur a définit un fichier de messages d'erreurs
	 * et le fichier de messages d'erreurs doit exister
	 */
	private void initialiserFichierErreurs() {
		String logFile = WDAPIVM.ligneCommande(chaines[28]).getString();
		if (!logFile.equals("")) { //$NON-NLS-1$
			File fichierLog = new File(FileSystemUtils.normalizePath(logFile));
			if ((fichierLog.exists() && fichierLog.isDirectory()) 
					|| (!fichierLog.getAbsoluteFile().getParentFile().exists())) {
				JOptionPane.showMessageDialog(null,WDMSG.getMessage(chaines[27]),WDMSG.getMessage(chaines[29]),JOptionPane.ERROR_MESSAGE); 
				fichierErreurs = null;
			}else {
				try {
					if (fichierLog.exists())
						fichierLog.delete();
					fichierLog.createNewFile();
				} catch (IOException e) {
					JOptionPane.showMessageDialog(null,WDMSG.getMessage(chaines[27]),WDMSG.getMessage(chaines[29]),JOptionPane.ERROR_MESSAGE); 
				}
				fichierErreurs = fichierLog;
			}
		}
	}

	/**
	 * Détermine si l'utilisateur a définit un fichier d'affichage de la stream 
	 * d'erreurs et le fichier doit exister
	 */
	private void redirigerErreurs() {
		String errorFile = WDAPIVM.ligneCommande(chaines[48]).getString();
		if (!errorFile.equals("")) { //$NON-NLS-1$
			File fichierError = new File(FileSystemUtils.normalizePath(errorFile));
			if ((fichierError.exists() && fichierError.isDirectory()) 
					|| (!fichierError.getAbsoluteFile().getParentFile().exists())) {
				JOptionPane.showMessageDialog(null,WDMSG.getMessage(chaines[27]),WDMSG.getMessage(chaines[29]),JOptionPane.ERROR_MESSAGE); 
			}else {
				try {
					if (fichierError.exists())
						fichierError.delete();
					fichierError.createNewFile();
					FileOutputStream fos = new FileOutputStream(fichierError);
					PrintStream errStream = new PrintStream(fos);	
					System.setErr(errStream);
				} catch (IOException e) {
					JOptionPane.showMessageDialog(null,WDMSG.getMessage(chaines[27]),WDMSG.getMessage(chaines[29]),JOptionPane.ERROR_MESSAGE); 
				}
			}
		}
	}

	/**
	 * Retounre le fichier de Wlogger.
	 * @return le fichier ou null si non créé.
	 */
	public File getFichierErrWL() {
		return fichierErreurs;
	}
	
	/**
	 * Retourne la fenêtre interne de la fenêtre en cours du nom passé en paramètre.
	 * @param nomFenetreInterne Nom de la fenêtre interne recherchée.
	 * @return la champ de fenêtre interne correspondante ou <code>null</code> si aucune. 
	 */
	public WDChampFenetreInterne getFenetreInterne(String nomFenetreInterne) {
		WDChampFenetreInterne fenetreInterne = null;
		WDAbstractFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours(); 
		if( fenetre != null ) {
			AbstractFenetreInterne fenInterneAbstract = fenetre.getFenetreInterne(nomFenetreInterne);
			if( fenInterneAbstract != null ) {
				fenetreInterne = (WDChampFenetreInterne)fenInterneAbstract.getChampFenetreInterne();
			}
		}
		if( fenetreInterne == null ) {
			WDAPIJava.declencherErreur(chaines[13],nomFenetreInterne);
		}
		return fenetreInterne;
	}

	/**
	 * Retourne le nom du jar contenant exécutant le code en cours. En cas
	 * d'erreur, renvoie ""
	 */
	public String getJar() {
		try {
			String className = chaines[21] + getNom();
			className = ValueConverter.toIdentifier(className);
			String resource = className + chaines[18];
			URL dir = getClass().getClassLoader().getResource(resource);
			if (dir == null) // on est en direct du projet, pas du jar
				return new File(getNom() + chaines[17]).getAbsolutePath();
			String jar = URLDecoder.decode(dir.toString(),chaines[19]);
			if (OS_WINDOWS) {
				if (jar.indexOf(chaines[23]) == 0)
					jar = jar.substring(6,jar.length());
				else if (jar.indexOf(chaines[20]) == 0)
					jar = jar.substring(10,jar.length());
				else if (jar.indexOf(chaines[22]) == 0)
					jar = jar.substring(4,jar.length());
			} else {
				if (jar.indexOf(chaines[23]) == 0)
					jar = jar.substring(5,jar.length());
				else if (jar.indexOf(chaines[20]) == 0)
					jar = jar.substring(9,jar.length());
				else if (jar.indexOf(chaines[22]) == 0)
					jar = jar.substring(3,jar.length());
			}
			int index = jar.indexOf("");
			if (index != -1)
				jar = jar.substring(0,index);
			return jar;
		} catch (Exception e) {
			return ""; //$NON-NLS-1$
		}
	}
	
	static Class chargerClasse(String className) {
		try {
			return Class.forName(className);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	static Applet getAppletProjet(WDProjet projet) {
		return projet.applet;
	}
	
	private static char [] convertirEnTableau(String str) {
		char []chars = str.toCharArray();
		if( chars.length < 2 ) {
			chars[0] ^= 0x0b;
		}
		return chars;
	}
	
	private static String decoderChaine(char []t) {
        for(int i=0, nb = t.length; i < nb; i++) {
	        switch( i % 5 ) {
		        case 0: t[i] ^= 0x0f; break;
		        case 1: t[i] ^= 0x3d; break;
		        case 2: t[i] ^= 0x5a; break;
		        case 3: t[i] ^= 0x4a; break;
		        default: t[i] ^= 0xb; break;
	        }
        }
        return new String(t).intern();
	}	
	
	
}
