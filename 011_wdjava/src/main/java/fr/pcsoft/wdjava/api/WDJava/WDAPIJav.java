package fr.pcsoft.wdjava.api.WDJava;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.StringTokenizer;

public class WDAPIJav {

	/**
	 * Fonction de chargement des fichiers jar
	 *
	 * @param acSentence
	 *            String
	 * @return WDBooleen
	 */
	public static WDBooleen javaCharge(String acSentence) {
		boolean lbRet = true;
		if (acSentence != null && !acSentence.equals("")) {
			StringTokenizer lStrTok = new StringTokenizer(acSentence, "");
			while (lStrTok.hasMoreElements()) {
				String lsTemp = lStrTok.nextToken();
				File lFile = new File(WDAPIFichier.formaterChemin(lsTemp));
				if (lFile.exists()) {
					try {
						URL lUrl = lFile.toURL();

						URLClassLoader cl = (URLClassLoader) ClassLoader.getSystemClassLoader();

						invokeWithInferredTypes(urlClassLoaderClass == null ? (urlClassLoaderClass = loadClass(encodedStrings[13])) : urlClassLoaderClass, cl,
								encodedStrings[12], new Object[] { lUrl });
					} catch (Exception e1) {
						WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[3], WDMSG.getMessage(encodedStrings[10])) + "\n" + WDMSG.getMessageDetail(encodedStrings[11]));
					}
				} else {
					lbRet = false;
				}
			}
		} else {
			lbRet = false;
		}
		return new WDBooleen(lbRet);
	}

	/**
	 * Fonction de chargement des fichiers jar
	 *
	 * @param acSentence
	 *            String
	 * @return WDBooleen
	 */
	public static WDBooleen javaLoad(String acSentence) {
		return javaCharge(acSentence);
	}

	/**
	 * Lance l'exécution d'un programme en Java.
	 *
	 * @param acNomDuFicher
	 *            String : Chaîne contenant le chemin du programme à exécuter.
	 * @param acArgFicher
	 *            String : Chaîne contenant les arguments à passer à la ligne de
	 *            commande pour la classe à exécuter.
	 */
	public static void javaExecute(String acNomDuFicher, String acArgFicher) {
		if (acNomDuFicher == null) {
			acNomDuFicher = "";
		}
		// Les slashs ne sont pas supportés dans le nom de la classe
		acNomDuFicher = acNomDuFicher.replace('/', '.');
		try {
			// Construction des arguments
			String[] lTabParam = new String[1];
			lTabParam[0] = acArgFicher;

			Class cls1 = Class.forName(acNomDuFicher);
			invokeWithInferredTypes(cls1, null, encodedStrings[8], new Object[] { lTabParam });
		} catch (InvocationTargetException itex) {
		} catch (NoSuchMethodException nsmex) {
			WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[3], WDMSG.getMessage(encodedStrings[7])) + "\n" + WDMSG.getMessageDetail(encodedStrings[9]));
		} catch (IllegalAccessException | SecurityException iaex) {
			WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[3], WDMSG.getMessage(encodedStrings[7])) + "\n" + WDMSG.getMessageDetail(encodedStrings[6]));
		} catch (Exception ex) {
			WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[3], WDMSG.getMessage(encodedStrings[7])) + "\n" + WDMSG.getMessageDetail(encodedStrings[4]));
		}
	}

	/**
	 * Lance l'exécution d'un programme en Java.
	 *
	 * @param acNomDuFicher
	 *            String : Chaîne contenant le chemin du programme à exécuter.
	 */
	public static void javaExecute(String acNomDuFicher) {
		javaExecute(acNomDuFicher, "");
	}

	// Cette fonction appelle la fonction acFonction de la classe acNomDuFicher.
	// acTabParam contient les éventuels paramètres
	/**
	 * Lance l'exécution d'une fonction en Java.
	 *
	 * @param acNomDuFicher
	 *            String : Chaîne contenant le chemin du programme contenant la
	 *            fonction à exécuter.
	 * @param acFonction
	 *            String : Chaîne contenant le nom de la fonction à exécuter.
	 * @param anRetour
	 *            int : Type JavaAfterType de la variable retour contenue dans la
	 *            fonction à exécuter.
	 * @param acTabParam
	 *            Tableau de paramètres (WDObjet qui contient la valeur de
	 *            WinDev) à passer à la fonction dans la classe Java.
	 * @return WDObjet : Valeur du retour.
	 */
	public static WDObjet javaExecuteFonction(String acNomDuFicher, String acFonction, int anRetour, WDObjet[] acTabParam) {
		if (acNomDuFicher == null) {
			acNomDuFicher = "";
		}
		// Les slashs ne sont pas supportés dans le nom de la classe
		acNomDuFicher = acNomDuFicher.replace('/', '.');
		try {
			Class wClasse = Class.forName(acNomDuFicher);

			Class[] wTabClassesParams = null;
			Object[] wTabParamTypes = null;

			if (acTabParam != null) {
				wTabClassesParams = new Class[acTabParam.length];
				wTabParamTypes = new Object[acTabParam.length];

				// Transformation de chaque paramètre en Objet Java
				for (int i = 0; i < acTabParam.length; i++) {
					WDObjet aTabParam = acTabParam[i];
					if (aTabParam == null)
						continue;

					if (aTabParam.getValeur().isEntier()) {
						wTabClassesParams[i] = int.class;
						wTabParamTypes[i] = Integer.valueOf(aTabParam.getInt());
					} else if (aTabParam.getValeur().isReel() || aTabParam.getValeur().isMonetaire()) {
						wTabClassesParams[i] = double.class;
						wTabParamTypes[i] = Double.valueOf(aTabParam.getDouble());
					} else if (aTabParam.getValeur().isChaine() || aTabParam.getValeur().isDate() || aTabParam.getValeur().isHeure() || aTabParam.getValeur().isDateHeure()) {
						wTabClassesParams[i] = stringClass == null ? (stringClass = loadClass(encodedStrings[2])) : stringClass;
						wTabParamTypes[i] = aTabParam.getString();
					} else if (aTabParam.getValeur().isBooleen()) {
						wTabClassesParams[i] = boolean.class;
						wTabParamTypes[i] = Boolean.valueOf(aTabParam.getBoolean());
					} else {
						wTabClassesParams[i] = null;
						wTabParamTypes[i] = null;
					}
				}
			}

			Method valueOfMethod = wClasse.getDeclaredMethod(acFonction, wTabClassesParams);
			valueOfMethod.setAccessible(true);
			switch (anRetour) {

			case 9: // Chaîne
				checkReturnType(valueOfMethod, stringClass == null ? (stringClass = loadClass(encodedStrings[2])) : stringClass);
				return new WDChaine((String) valueOfMethod.invoke(null, wTabParamTypes));

			case 5: // Entier
				checkReturnType(valueOfMethod, int.class);
				Integer nRetInt = (Integer) valueOfMethod.invoke(null, wTabParamTypes);
				return new WDEntier(nRetInt.intValue());

			case 2: // Entier
				checkReturnType(valueOfMethod, byte.class);
				Byte nRetByte = (Byte) valueOfMethod.invoke(null, wTabParamTypes);
				return new WDEntier(nRetByte.byteValue());

			case 3:
				checkReturnType(valueOfMethod, char.class);
				Character nRetChar = (Character) valueOfMethod.invoke(null, wTabParamTypes);
				return new WDChaine(nRetChar.charValue());

			case 7: // Réel
				checkReturnType(valueOfMethod, float.class);
				Float nRetFloat = (Float) valueOfMethod.invoke(null, wTabParamTypes);
				return new WDReel(nRetFloat.floatValue());

			case 4: // Entier
				checkReturnType(valueOfMethod, short.class);
				Short nRetShort = (Short) valueOfMethod.invoke(null, wTabParamTypes);
				return new WDEntier(nRetShort.shortValue());

			case 6: // Entier
				checkReturnType(valueOfMethod, long.class);
				Long nRetLong = (Long) valueOfMethod.invoke(null, wTabParamTypes);
				return new WDEntier(nRetLong.longValue());

			case 8: // Réel
				checkReturnType(valueOfMethod, double.class);
				Double nRetDouble = (Double) valueOfMethod.invoke(null, wTabParamTypes);
				return new WDReel(nRetDouble.doubleValue());

			case 1: // Booléen
				checkReturnType(valueOfMethod, boolean.class);
				Boolean nRetBool = (Boolean) valueOfMethod.invoke(null, wTabParamTypes);
				return new WDBooleen(nRetBool.booleanValue());

			case 0: // Void
				checkReturnType(valueOfMethod, void.class);
				valueOfMethod.invoke(null, wTabParamTypes);
				return new WDVoid(WDMSG.getMessage(encodedStrings[5]));

			default:
				WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[3], WDMSG.getMessage(encodedStrings[5])) + "\n" + WDMSG.getMessageDetail(encodedStrings[1]));
				return null;
			}

		} catch (InvocationTargetException itex) {
		} catch (NoSuchMethodException nsmex) {
			WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[3], WDMSG.getMessage(encodedStrings[5])) + "\n" + WDMSG.formaterMessage(encodedStrings[0], acFonction));
		} catch (IllegalAccessException | SecurityException iaex) {
			WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[3], WDMSG.getMessage(encodedStrings[5])) + "\n" + WDMSG.getMessageDetail(encodedStrings[6]));
		} catch (Exception ex) {
			WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[3], WDMSG.getMessage(encodedStrings[5])) + "\n" + WDMSG.getMessageDetail(encodedStrings[4]));
		}

		return new WDChaine("");
	}

	/**
	 * Fonction passerelle de javaExecuteFonction sans passage de paramètres
	 * obligatoire.
	 *
	 *@see #javaExecuteFonction(String acNomDuFicher, String acFonction, int
	 *      anRetour, WDObjet[] acTabParam)
	 */
	public static WDObjet javaExecuteFonction(String acNomDuFicher, String acFonction, int anRetour) {
		return javaExecuteFonction(acNomDuFicher, acFonction, anRetour, null);
	}

	// /////////////////////////////////////////////////
	// //////// METHODES PRIVEES UTILITAIRES ///////////
	// /////////////////////////////////////////////////

	// ////////////////////////////
	// ENCAPSULATION REFLECTION //
	// ////////////////////////////
	private static void invokeWithTypes(Class classClass, Object object, String methodName, Class aclass[], Object aobj[]) throws Exception {
		Method method = classClass.getDeclaredMethod(methodName, aclass);
		method.setAccessible(true);
		method.invoke(object, aobj);
	}

	private static void invokeWithInferredTypes(Class classClass, Object object, String methodName, Object aobj[]) throws Exception {
		Class aclass[] = new Class[aobj.length];
		for (int i = 0; i < aobj.length; i++)
			aclass[i] = aobj[i].getClass();

		Method method = classClass.getDeclaredMethod(methodName, aclass);
		method.setAccessible(true);
		method.invoke(object, aobj);
	}

	private static void checkReturnType(Method getMethod, Class class1) throws Exception {
		Class class2 = getMethod.getReturnType();
		if (!class2.equals(class1))
			WDAPIJava.afficherErreur(WDMSG.formaterMessage(encodedStrings[3], WDMSG.getMessage(encodedStrings[7])) + "\n" + WDMSG.formaterMessage(encodedStrings[0], getMethod.getName()));
	}

	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	// ///////////////////////////////////////////////
	// ///// METHODES UTILITAIRES DE COMPILATION /////
	// ///////////////////////////////////////////////
	static Class urlClassLoaderClass;
	static Class stringClass;

	private static char[] prepareChars(String s) {
		char ac[] = s.toCharArray();
		if (ac.length < 2)
			ac[0] = (char) (ac[0] ^ 81);
		return ac;
	}

	// Décodage XOR des chaînes avec une clé cyclique de 5 caractères
	private static String decodeString(char ac[]) {
		int i = ac.length;
		for (int j = 0; j < i; j++) {
			int key;
			switch (j % 5) {
			case 0:
				key = 43;
				break;
			case 1:
				key = 41;
				break;
			case 2:
				key = 117;
				break;
			case 3:
				key = 12;
				break;
			default:
				key = 81;
				break;
			}
			ac[j] = (char) (ac[j] ^ key);
		}

		String s = (new String(ac)).intern();
		return s;
	}

	private static String encodedStrings[] = { decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
	};

}
