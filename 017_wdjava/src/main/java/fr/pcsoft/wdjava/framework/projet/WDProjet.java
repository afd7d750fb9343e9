/*
 * Provides the desktop and applet runtime project for a generated Swing application, with one
 * instance published through getInstance when the constructor finishes. The constructor checks the
 * JVM version and sets up the UI manager. initialiserProjet then prepares the error file,
 * redirects System.err, picks a look and feel and installs custom UI delegates and a repaint
 * manager. lancerProjet hands the first window to the Swing event thread. Closing releases
 * database, email and socket resources. Helpers resolve the JAR location, the OS version, applet
 * parameters and aliases for associated files. Constant strings come from the static table
 * lookupStrings.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.socket.SocketManager;
import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.conversion.FileUtils;
import fr.pcsoft.wdjava.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.affichage.WDRepaintManager;
import fr.pcsoft.wdjava.framework.ihm.FenetreInterne;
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

public abstract class WDProjet extends WDAbstractProjet {
	public static final boolean OS_ANDROID = false;
	public static final int VERSION_JVM_1_4_2 = 142;
	public static final int VERSION_JVM_1_5 = 150;
	public static final int VERSION_JVM_1_6 = 160;

	/**
	 * Set as the last step of the constructor, so it stays null until a project object has been
	 * built.
	 */
	private static WDProjet instance = null;

	/**
	 * A non-null value marks applet mode for isModeApplet, getRepertoireExecution and
	 * getParametreApplet; fermerProjet resets it to null.
	 */
	private Applet applet = null;
	/**
	 * Zero means not yet computed; getJvmVersion fills it on first use and returns it afterwards.
	 */
	private int cachedJvmVersion = 0;
	private File fichierErreurs = null;
	/**
	 * Holds 0, 2 or 4 as set by configurerLookAndFeel and returned by getLAF.
	 */
	private int lookAndFeel = 0;
	/**
	 * Created lazily on the first ajouterFichierAssocie. Keys are lower-cased names and values are
	 * real file names.
	 */
	private HashMap fichiersAssocies = null;

	public WDProjet() {
		if (OS_MAC) {
			System.setProperty(lookupStrings[45], lookupStrings[34]);
			System.setProperty(lookupStrings[47], lookupStrings[34]);
			System.setProperty(lookupStrings[46], getNomApplication());
		}
		// A JVM below 142 (as computed by getJvmVersion) gets an error dialog and
		// terminerApplication before the UI manager is initialised.
		checkJvmVersion(VERSION_JVM_1_4_2);

		fr.pcsoft.wdjava.framework.ihm.gestion.GestionnaireIHM.initialiser();
		// Published only after the checks above, so other code that reaches getInstance sees a
		// fully built project.
		instance = this;
	}

	public static WDProjet getInstance() {
		return instance;
	}

	public void initialiserProjet(String pNomProjet, String pNomFichierAutonome, String[] pLstParamUtil) {
		super.initialiserProjet(pNomProjet, pNomFichierAutonome, pLstParamUtil);

		// The error file and the System.err redirection are set up before the look and feel is
		// chosen. Any later stderr output then goes to the redirected stream.
		initialiserFichierErreurs();
		redirigerSortieErreur();

		Toolkit.getDefaultToolkit().setDynamicLayout(true);

		// configurerLookAndFeel already catches its own failures, and this extra catch keeps
		// startup going even if something outside that block throws.
		try {
			configurerLookAndFeel();
		} catch (Exception e) {
		}

		fr.pcsoft.wdjava.framework.ihm.ui.valeur.ValeurUI valeurUI = fr.pcsoft.wdjava.framework.ihm.ui.valeur.ValeurUI.getInstance();
		// The same ValeurUI singleton is registered under three UIManager keys, so those component
		// types share one delegate.
		UIManager.put(lookupStrings[25], valeurUI);
		UIManager.put(lookupStrings[23], valeurUI);
		UIManager.put(lookupStrings[24], valeurUI);
		UIManager.put(lookupStrings[22], Boolean.TRUE);
		// Replaces the Swing repaint manager for every component painted after this point.
		RepaintManager.setCurrentManager(new WDRepaintManager());
	}

	public void fermerProjet() {
		super.fermerProjet();
		WDAPIDivers.traceFin();
		applet = null;
	}

	protected void fermerRessources() {
		super.fermerRessources();
		WDAPISQL.fermerConnexionsOuvertes();
		// The HF, email and socket closes only run when their usage flags are set, while SQL
		// connections are closed on every call.
		if (hfUtilise) {
			WDHF.fermerTout();
		}
		if (emailUtilise) {
			WDAPIEmail.fermerSessionOuvertes();
		}
		if (socketUtilise) {
			SocketManager.closeAll();
		}
	}

	public WDFenetre afficherApplet(Applet pApplet, String pNomFenetre) {
		// The applet is stored before the window lookup, so isModeApplet returns true even when no
		// window matches pNomFenetre.
		applet = pApplet;
		WDFenetre wdo = (WDFenetre) getFenetre(pNomFenetre);
		if (wdo != null) {
			// The cast requires a JApplet even though the parameter type is Applet.
			wdo.setApplet((JApplet) pApplet);
			wdo.ouvre(8, null);
		}

		return wdo;
	}

	public void setApplet(JApplet pApplet) {
		applet = pApplet;
	}

	public boolean isModeApplet() {
		return applet != null;
	}

	public InputStream ouvrirFluxAnalyseProjet() {
		String nomFichier = WDProjet.getInstance().getNomAnalyseProjet();
		if (nomFichier == null || nomFichier.equals(""))
			return null;

		InputStream stream = null;

		// Tries the system class loader first. If that fails it falls back to the loader of a
		// class resolved once by name and cached in loaderClass. The result is null when neither
		// finds the resource.
		if (nomFichier != null && !nomFichier.equals("")) {
			stream = ClassLoader.getSystemClassLoader().getResourceAsStream(nomFichier + lookupStrings[29]);

			if (stream == null) {
				// Recherche via le class loader d'une autre classe
				if (loaderClass == null) {
					loaderClass = loadClass(lookupStrings[28]);
				}

				stream = loaderClass.getClassLoader().getResourceAsStream(nomFichier + lookupStrings[29]);
			}
		}
		return stream;
	}

	public void lancerProjet(String pNomPremiereFenetre) {
		// Only queues a LancementProjet on the Swing event thread and returns at once, so the
		// first window opens after this method has finished.
		SwingUtilities.invokeLater(new LancementProjet(this, pNomPremiereFenetre));
	}

	public String getRepertoireExecution() {
		// In applet mode the result is a system property. With a call context it is the folder
		// that holds the file from getJar. Otherwise it is an empty string.
		if (WDProjet.getInstance().isModeApplet()) {
			return System.getProperty(lookupStrings[44]);
		} else if (WDAppelContexte.getContexte() != null) {
			return FileUtils.toFile(WDProjet.getInstance().getJar()).getParentFile().getPath();
		} else {
			return "";
		}
	}

	public String getRepertoireApplication() {
		return System.getProperty(lookupStrings[44]);
	}

	public String getPackageRacine() {
		return "";
	}

	public String getVersionOS() {
		int threadStopMode = WDContexte.threadStopMode;
		String versionOS = "";

		// The do/while(false) is a breakable block: with threadStopMode 0 the first matching
		// OS_VERSION ends the chain. With any other value the later tests still run and a later
		// match overwrites versionOS.
		do {
			if (OS_WINDOWS) {
				if (WDProjet.OS_VERSION.equals(lookupStrings[5])) {
					versionOS = lookupStrings[15];
					if (threadStopMode == 0) {
						break;
					}
				}
				if (WDProjet.OS_VERSION.equals(lookupStrings[14])) {
					versionOS = lookupStrings[0];
					if (threadStopMode == 0) {
						break;
					}
				}

				if (WDProjet.OS_VERSION.equals(lookupStrings[9])) {
					// WDEntier converts the property text to an int, which is appended to the
					// label.
					WDEntier entier = new WDEntier(System.getProperty(lookupStrings[3]));
					versionOS = lookupStrings[2] + entier.getInt();
					if (threadStopMode == 0) {
						break;
					}
				}

				if (WDProjet.OS_VERSION.equals(lookupStrings[13])) {
					versionOS = lookupStrings[11];
					if (threadStopMode == 0) {
						break;
					}
				}

				if (WDProjet.OS_VERSION.equals(lookupStrings[8])) {
					versionOS = lookupStrings[16];
					if (threadStopMode == 0) {
						break;
					}
				}
				if (WDProjet.OS_VERSION.equals(lookupStrings[1])) {
					versionOS = lookupStrings[12];
					if (threadStopMode == 0) {
						break;
					}
				}
				if (WDProjet.OS_VERSION.equals(lookupStrings[7])) {
					versionOS = lookupStrings[6];
					if (threadStopMode == 0) {
						break;
					}
				}

				if (WDProjet.OS_VERSION.equals(lookupStrings[17])
						|| WDProjet.OS_VERSION.startsWith(lookupStrings[4]))
				{
					versionOS = lookupStrings[10];
				}

			}
		} while (false);

		// Non-Windows systems and unmatched Windows versions fall back to OS_VERSION, a space and
		// a system property.
		if (versionOS.equals("")) {
			versionOS = WDProjet.OS_VERSION + " " + System.getProperty(lookupStrings[3]);
		}

		return versionOS;
	}

	public String getParametreApplet(String nomParametre, String valeurDefaut) {
		// Returns valeurDefaut outside applet mode and when the applet has no such parameter, so
		// callers never receive null unless they pass a null default.
		if (applet != null) {
			String valeur = applet.getParameter(nomParametre);
			if (valeur != null)
				return valeur;
		}
		return valeurDefaut;
	}

	/**
	 * Ajoute un fichier dans la collection des fichiers associés. Lorsqu'une donnée associée à un fichier est manipulée lors
	 * d'une instruction de manipulation de fichier, ce fichier est automatiquement recherché dans cette collection pour le
	 * substituer.
	 *
	 * @param pNomObjetWL
	 * @param pNomFichierReel
	 */
	public void ajouterFichierAssocie(String pNomObjetWL, String pNomFichierReel) {
		// Lower-casing the key makes lookups case-insensitive. Adding the same name twice in any
		// case keeps only the last real file name.
		if (fichiersAssocies == null) {
			fichiersAssocies = new HashMap();
		}

		fichiersAssocies.put(pNomObjetWL.toLowerCase(), pNomFichierReel);
	}

	public String getNomReelFichierAssocie(String pNomFichier) {
		String nomFichierReel = null;
		if (fichiersAssocies != null) {
			nomFichierReel = (String) fichiersAssocies.get(pNomFichier.toLowerCase());
		}

		// With no mapping the name comes back unchanged. For example, after
		// ajouterFichierAssocie("Client", "c2.fic"), both "CLIENT" and "client" give "c2.fic",
		// while "Autre" gives "Autre".
		if (nomFichierReel == null) {
			return pNomFichier;
		} else {
			return nomFichierReel;
		}
	}

	/**
	 * Compares against the three-digit codes in VERSION_JVM_*. For example, a computed 160 passes
	 * a check for VERSION_JVM_1_5 (150).
	 */
	public boolean isVersionJVMCompatible(int versionJVM) {
		return getJvmVersion() >= versionJVM;
	}

	private int getJvmVersion() {
		if (cachedJvmVersion != 0) {
			return cachedJvmVersion;
		}

		String sVersionJVM = System.getProperties().getProperty(lookupStrings[21]);
		// Joins the characters at positions 0, 2 and 4 of the version string. For example,
		// "1.6.0_20" gives "160", so 160. A string of three or four characters gives only two
		// digits, so "1.5" gives 15.
		String version = sVersionJVM.substring(0, 1);
		version = version + sVersionJVM.substring(2, 3);
		if (sVersionJVM.length() >= 5) {
			version = version + sVersionJVM.substring(4, 5);
			cachedJvmVersion = Integer.parseInt(version);
		} else {
			version = version + "";
			cachedJvmVersion = Integer.parseInt(version);
		}

		return cachedJvmVersion;
	}

	private void checkJvmVersion(int pJvmVersionRequise) {
		if (!isVersionJVMCompatible(pJvmVersionRequise)) {
			// The message is formatted with two system properties, one of them the same property
			// getJvmVersion reads, so the dialog can show the version that was found.
			JOptionPane.showMessageDialog(null, WDMSG.formatMessage(lookupStrings[30], System.getProperty(
					lookupStrings[32]), System.getProperty(lookupStrings[21])), WDMSG
					.getFormattedMessage(lookupStrings[31]), JOptionPane.ERROR_MESSAGE);
			terminerApplication();
		}
	}

	private void configurerLookAndFeel() throws Exception {
		int threadStopMode = WDContexte.threadStopMode;
		// Reads a command-line option. A value matching lookupStrings[38] (case-insensitive)
		// forces the first look and feel, and code 0.
		String commandLine = WDAPIVM.ligneCommande(lookupStrings[39])
				.getString();
		try {
			// The do/while(false) block, like the one in getVersionOS, stops at the first matching
			// case when threadStopMode is 0. Otherwise later cases also run and can replace the
			// look and feel.
			do {
				if (commandLine.equalsIgnoreCase(lookupStrings[38])) {
					UIManager.setLookAndFeel(lookupStrings[41]);
					lookAndFeel = 0;
					if (threadStopMode == 0) {
						break;
					}
				}

				// Windows uses code 2 and sets a system property before installing the look and
				// feel.
				if (OS_WINDOWS) {
					System.setProperty(lookupStrings[37], lookupStrings[34]);
					UIManager.setLookAndFeel(lookupStrings[43]);
					lookAndFeel = 2;
					if (threadStopMode == 0) {
						break;
					}
				}

				if (OS_MAC) {
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					System.setProperty(lookupStrings[42], lookupStrings[40]);
					lookAndFeel = 4;
					// With threadStopMode not 0, macOS falls back to the cross-platform look and
					// feel and code 0.
					if (threadStopMode != 0) {
						UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
						lookAndFeel = 0;
					}
				} else
				{
					UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
					lookAndFeel = 0;
				}
			} while (false);
		} catch (Exception e) {}
		initEmpty();
	}

	public void activeTextAntialiasing() {
		String vmArgument = WDAPIVM.ligneCommande(lookupStrings[36]).getString();
		// An empty option sets the property to one value and returns. With threadStopMode not 0
		// the method goes on, and the second setProperty overwrites that value.
		if (vmArgument.equals("")) {
			System.setProperty(lookupStrings[35], lookupStrings[34]);
			if (WDContexte.threadStopMode == 0) {
				return;
			}
		}

		System.setProperty(lookupStrings[35], lookupStrings[33]);
	}

	private void initEmpty() {
	}

	public int getLAF() {
		return lookAndFeel;
	}

	private void initialiserFichierErreurs() {
		String nomFichier = WDAPIVM.ligneCommande(lookupStrings[20])
				.getString();
		// Does nothing without the command-line option, so getFichierErrWL then returns null.
		if (!nomFichier.equals("")) {
			File f = new File(FileUtils.normalizePath(nomFichier));
			// Rejects a path that is an existing directory, or whose parent directory is missing.
			// It shows an error dialog and leaves fichierErreurs null.
			if ((f.exists() && f.isDirectory()) || !f.getAbsoluteFile().getParentFile().exists()) {
				JOptionPane.showMessageDialog(null, WDMSG.getFormattedMessage(lookupStrings[18]), WDMSG
						.getFormattedMessage(lookupStrings[19]), JOptionPane.ERROR_MESSAGE);
				fichierErreurs = null;
				if (WDContexte.threadStopMode == 0) {
					return;
				}
			}

			try {
				// Deleting and re-creating the file means each run starts with an empty error
				// file.
				if (f.exists()) {
					f.delete();
				}
				f.createNewFile();
			} catch (IOException e) {
				JOptionPane.showMessageDialog(null, WDMSG.getFormattedMessage(lookupStrings[18]), WDMSG
						.getFormattedMessage(lookupStrings[19]), JOptionPane.ERROR_MESSAGE);
			}

			// Set even after a failed createNewFile, which only shows the dialog.
			fichierErreurs = f;
		}
	}

	private void redirigerSortieErreur() {
		String nomFichier = WDAPIVM.ligneCommande(lookupStrings[27])
				.getString();
		// Uses its own command-line option, separate from the error file above, with the same path
		// checks and dialogs.
		if (!nomFichier.equals("")) {
			File f = new File(FileUtils.normalizePath(nomFichier));
			if ((f.exists() && f.isDirectory()) || !f.getAbsoluteFile().getParentFile().exists()) {
				JOptionPane.showMessageDialog(null, WDMSG.getFormattedMessage(lookupStrings[18]), WDMSG
						.getFormattedMessage(lookupStrings[19]), JOptionPane.ERROR_MESSAGE);
				if (WDContexte.threadStopMode == 0) {
					return;
				}
			}

			try {
				if (f.exists()) {
					f.delete();
				}
				f.createNewFile();
				// On redirige la sortie System.err
				System.setErr(new PrintStream(new FileOutputStream(f)));
			} catch (IOException e) {
				JOptionPane.showMessageDialog(null, WDMSG.getFormattedMessage(lookupStrings[18]), WDMSG
						.getFormattedMessage(lookupStrings[19]), JOptionPane.ERROR_MESSAGE);

			}
		}
	}

	public File getFichierErrWL() {
		return fichierErreurs;
	}

	public WDChampFenetreInterne getFenetreInterne(String pNomFenetreInterne) {
		WDChampFenetreInterne champFenetreInterne = null;
		// Only the window currently open in the call context is searched for the internal window.
		WDAbstractFenetre fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetreEnCours != null) {
			FenetreInterne fenetreInterne = fenetreEnCours.getFenetreInterne(pNomFenetreInterne);
			if (fenetreInterne != null) {
				champFenetreInterne = (WDChampFenetreInterne) fenetreInterne.getChampFenetreInterne();
			}
		}
		// An internal window that is missing from the current window raises a project error with
		// its name. If that call returns, null is returned.
		if (champFenetreInterne == null) {
			WDAPIJava.raiseErrorWithMessage(lookupStrings[26], pNomFenetreInterne);
		}

		return champFenetreInterne;
	}

	public String getJar() {
		int threadStopMode = WDContexte.threadStopMode;
		try {
			// The resource name is the prefix plus the project name, turned into an upper-case
			// identifier, plus a suffix. The resource is looked up through this class's loader.
			String nomPackage = lookupStrings[50] + getNom();
			nomPackage = ValueConverter.toIdentifierUpper(nomPackage);
			String nomResourceJar = nomPackage + lookupStrings[51];

			URL resourceJarLocation = getClass().getClassLoader().getResource(nomResourceJar);
			if (resourceJarLocation == null) {
				// la ressource n'a pas été trouvée : on retourne un chemin construit à partir du nom du projet
				return new File(getNom() + lookupStrings[54]).getAbsolutePath();
			}

			String properlySeparatedString = URLDecoder.decode(resourceJarLocation.toString(), lookupStrings[49]);

			// On retire le préfixe de l'URL
			do {
				if (OS_WINDOWS) {
					if (properlySeparatedString.indexOf(lookupStrings[52]) == 0) {
						properlySeparatedString = properlySeparatedString.substring(6,
								properlySeparatedString.length());
						if (threadStopMode == 0) {
							break;
						}
					}
					if (properlySeparatedString.indexOf(lookupStrings[48]) == 0) {
						properlySeparatedString = properlySeparatedString.substring(10,
								properlySeparatedString.length());
						if (threadStopMode == 0) {
							break;
						}
					}
					// On Windows, if none of the three prefixes starts the string, nothing is
					// removed and the general tests are skipped.
					if (properlySeparatedString.indexOf(lookupStrings[53]) != 0) {
						break;
					}
					properlySeparatedString = properlySeparatedString.substring(4,
							properlySeparatedString.length());
					if (threadStopMode == 0) {
						break;
					}
				}
				if (properlySeparatedString.indexOf(lookupStrings[52]) == 0) {
					properlySeparatedString = properlySeparatedString.substring(5,
							properlySeparatedString.length());
					if (threadStopMode == 0) {
						break;
					}
				}
				if (properlySeparatedString.indexOf(lookupStrings[48]) == 0) {
					properlySeparatedString = properlySeparatedString.substring(9,
							properlySeparatedString.length());
					if (threadStopMode == 0) {
						break;
					}
				}
				if (properlySeparatedString.indexOf(lookupStrings[53]) == 0) {
					properlySeparatedString = properlySeparatedString.substring(3,
							properlySeparatedString.length());
				}
			} while (false);

			int posJar = properlySeparatedString.indexOf("");
			if (posJar != -1) {
				properlySeparatedString = properlySeparatedString.substring(0, posJar);
			}
			return properlySeparatedString;
		} catch (Exception e) {
			return "";
		}
	}

	static Class loadClass(String path) {
		try {
			// The checked ClassNotFoundException becomes NoClassDefFoundError, an Error, so
			// callers such as ouvrirFluxAnalyseProjet need no try block.
			return Class.forName(path);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Applet getApplet(WDProjet pProjet) {
		// Static access to the private applet field for other code in this package.
		return pProjet.applet;
	}

	/**
	 * Prépare une chaîne masquée pour son décodage : une chaîne d'un seul caractère subit un XOR supplémentaire.
	 *
	 * @param pStringValue
	 * @return
	 */
	private static char[] toXorChars(String pStringValue) {
		// The array from toCharArray is passed to decodeString, which changes it in place.
		char[] charTables = pStringValue.toCharArray();
		if (charTables.length < 2)
			charTables[0] = (char) (charTables[0] ^ 6);
		return charTables;
	}

	/**
	 * Décode une chaîne masquée à l'aide d'un XOR avec une clé cyclique de 5 valeurs.
	 *
	 * @param pStringConstante
	 * @return
	 */
	private static String decodeString(char[] pStringConstante) {
		char[] chaine = pStringConstante;
		int xorKey = 0;
		// Each character is XORed in place with a key picked by its position modulo 5, so
		// positions 0, 5, 10 and so on share one key.
		for (int i = 0, len = chaine.length; i < len; i++) {
			switch (i % 5) {
				case 0 :
					xorKey = 62;
					break;
				case 1 :
					xorKey = 86;
					break;
				case 2 :
					xorKey = 88;
					break;
				case 3 :
					xorKey = 122;
					break;
				default :
					xorKey = 6;
			}
			chaine[i] = (char) (chaine[i] ^ xorKey);
		}

		// intern returns the canonical String instance, so equal table entries share one object.
		return new String(chaine).intern();
	}

	/**
	 * Table des chaînes constantes de la classe, masquées par XOR.
	 */
	private static String[] lookupStrings = {

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

			decodeString(toXorChars("")),

	};

	/**
	 * Filled lazily by ouvrirFluxAnalyseProjet and shared by all instances, since it is static.
	 */
	static Class loaderClass = null;
}
