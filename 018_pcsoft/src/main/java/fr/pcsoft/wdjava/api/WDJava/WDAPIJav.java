package fr.pcsoft.wdjava.api.WDJava;

import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.context.ContextProvider;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.StringTokenizer;

/**
 * Classe regroupant les fonctions de manipulation des classes Java.
 */
public class WDAPIJav {
	private static String[] strings = {unmask(maskChars("")), unmask(maskChars("")), unmask(maskChars("")),
			unmask(maskChars("")), unmask(maskChars("")), unmask(maskChars("")), unmask(maskChars("")),
			unmask(maskChars("")), unmask(maskChars("")), unmask(maskChars("")), unmask(maskChars("")),
			unmask(maskChars("")), unmask(maskChars(""))};
	static Class loaderClass = null;
	static Class stringClass = null;

	/**
	 * Procédure chargeant les classes java contenues dans les chemins transmis en argument.
	 * 
	 * @param chemins
	 *            String chemin.
	 */
	public static WDBooleen javaCharge(String chemins) {
		boolean flag = WDAPIJava.controlFlag;
		boolean bool = true;
		WDContexte contexte = ContextProvider.getContext(WDAPIJav.strings[12]);
		WDBooleen booleen;
		try {
			if (chemins == null || chemins.equals("")) {
				return new WDBooleen(false);
			}

			StringTokenizer tokenizer = new StringTokenizer(chemins, "");

			while (tokenizer.hasMoreElements()) {
				String next = tokenizer.nextToken();

				File file = new File(FileUtil.normalizePath(next));
				if (file.exists()) {
					try {
						URL url = file.toURL();
						URLClassLoader loader = (URLClassLoader) ClassLoader.getSystemClassLoader();
						if (loaderClass == null) {
							loaderClass = loadClass(WDAPIJav.strings[10]);
						}
						invokeMethod(loaderClass, loader, WDAPIJav.strings[9], new Object[]{url});
					}
					catch (Exception ex) {
						ErrorReporter.report(WDMSG.getFormattedMessage(WDAPIJav.strings[11]));
						if (flag)
							bool = false;
					}
				}
				else {
					bool = false;
				}
				if (flag)
					break;
			}
			booleen = new WDBooleen(bool);
		}
		finally {
			contexte.finExecFoncWL();
		}
		if (WDObjet.controlCounter != 0)
			WDAPIJava.controlFlag = !flag;
		return booleen;
	}

	public static WDBooleen javaLoad(String chemins) {
		return javaCharge(chemins);
	}

	/**
	 * Procédure permettant l'exécution d'une méthode statique d'une classe java, en lui transmettant la ligne de commande dans un
	 * tableau de chaînes.
	 * 
	 * @param cheminClasse
	 *            Chemin de la classe Java (avec des "/" comme séparation de répertoire).
	 * @param ligneCommande
	 *            ligne de commande (par défaut vide).
	 */
	public static void javaExecute(String cheminClasse, String ligneCommande) {
		WDContexte contexte = ContextProvider.getContext(strings[0]);
		try {
			if (cheminClasse == null)
				cheminClasse = "";
			String packageNom = cheminClasse.replace('/', '.');

			Object[] args = {new String[]{ligneCommande}};
			try {
				invokeMethod(Class.forName(packageNom), null, strings[3], args);
			}
			catch (InvocationTargetException e) {
				// Exception levée par la méthode appelée : ignorée
			}
			catch (NoSuchMethodException e) {
				ErrorReporter.report(WDMSG.getFormattedMessage(strings[1]));
			}
			catch (IllegalAccessException | SecurityException e) {
				ErrorReporter.report(WDMSG.getFormattedMessage(strings[4]));
			}
			catch (Exception e) {
				ErrorReporter.report(WDMSG.getFormattedMessage(strings[2]));
			}
		}
		finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Procédure permettant l'exécution d'une méthode statique d'une clase java, avec une ligne de commande vide.<br>
	 * Voir description de la procédure JavaExecute.
	 * 
	 * @param cheminClasse
	 *            Chemin de la classe Java
	 */
	public static void javaExecute(String cheminClasse) {
		javaExecute(cheminClasse, "");
	}

	/**
	 * Fonction permettant l'exécution d'une méthode statique d'une classe java.<br>
	 * Les paramètres entiers, réels, chaînes, dates, heures et booléens sont convertis vers les types Java correspondants.
	 * 
	 * @param cheminClasse
	 *            Chemin de la classe Java (avec des "/" comme séparation de répertoire).
	 * @param nomMethode
	 *            Nom de la méthode Java.
	 * @param typeRetour
	 *            Type de l'objet résultat.
	 * @param indices
	 *            paramètres
	 * @return la valeur retournée par la méthode convertie en objet WL
	 */
	public static WDObjet javaExecuteFonction(String cheminClasse, String nomMethode, int typeRetour, WDObjet[] indices) {
		boolean flag = WDAPIJava.controlFlag;
		WDContexte contexte = ContextProvider.getContext(strings[5]);
		try {
			if (cheminClasse == null)
				cheminClasse = "";
			String packageNom = cheminClasse.replace('/', '.');
			try {
				Class<?> class1 = Class.forName(packageNom);
				Class[] args = null;
				Object[] values = null;
				if (indices != null) {
					args = new Class[indices.length];
					values = new Object[indices.length];

					for (int i = 0; i < indices.length; i++) {
						WDObjet objet = indices[i];
						if (objet != null) {

							if (objet.getValeur().isEntier()) {

								args[i] = int.class;
								values[i] = new Integer(objet.getInt());
								if (!flag)
									continue;

							}
							if ((objet.getValeur().isReel()) || (objet.getValeur().isMonetaire())) {

								args[i] = double.class;
								values[i] = new Double(objet.getDouble());
								if (!flag)
									continue;

							}
							if ((objet.getValeur().isChaine()) || (objet.getValeur().isDate()) || (objet.getValeur().isHeure())
									|| (objet.getValeur().isDateHeure())) {

								args[i] = stringClass == null ? (stringClass = loadClass(strings[8])) : stringClass;
								values[i] = objet.getString();
								if (!flag)
									continue;

							}
							if (objet.getValeur().isBooleen()) {

								args[i] = boolean.class;
								values[i] = new Boolean(objet.getBoolean());
								if (flag) {
									args[i] = null;
									values[i] = null;
								}
							}
							else {
								args[i] = null;
								values[i] = null;
							}
						}
						if (flag)
							break;
					}
				}
				Method method = class1.getDeclaredMethod(nomMethode, args);
				method.setAccessible(true);
				switch (typeRetour) {
					case 1 :
						checkReturnType(method, Boolean.TYPE);
						return new WDBooleen(((Boolean) method.invoke(null, values)).booleanValue());

					case 9 :
						checkReturnType(method, stringClass == null ? (stringClass = loadClass(strings[8])) : stringClass);
						return new WDChaine((String) method.invoke(null, values));

					case 6 :
						checkReturnType(method, Long.TYPE);
						return new WDEntier(((Long) method.invoke(null, values)).longValue());

					case 2 :
						checkReturnType(method, Byte.TYPE);
						return new WDEntier(((Byte) method.invoke(null, values)).byteValue());

					case 4 :
						checkReturnType(method, Short.TYPE);
						return new WDEntier(((Short) method.invoke(null, values)).shortValue());

					case 3 :
						checkReturnType(method, Character.TYPE);
						return new WDChaine(((Character) method.invoke(null, values)).charValue());

					case 5 :
						checkReturnType(method, Integer.TYPE);
						return new WDEntier(((Integer) method.invoke(null, values)).intValue());

					case 7 :
						checkReturnType(method, Float.TYPE);
						return new WDReel(((Float) method.invoke(null, values)).floatValue());

					case 8 :
						checkReturnType(method, Double.TYPE);
						return new WDReel(((Double) method.invoke(null, values)).doubleValue());

					case 0 :
						checkReturnType(method, Void.TYPE);
						method.invoke(null, values);
						return new WDVoid(WDMSG.getMainMessage(strings[5]));

					default :
						ErrorReporter.report(WDMSG.getFormattedMessage(strings[7]));
						return null;
				}
			}
			catch (InvocationTargetException time) {
				// Exception levée par la méthode appelée : ignorée
			}
			catch (NoSuchMethodException m) {
				ErrorReporter.report(WDMSG.getMessageWithArg(strings[6], nomMethode));
			}
			catch (IllegalAccessException | SecurityException ex) {
				ErrorReporter.report(WDMSG.getFormattedMessage(strings[4]));
			}
			catch (Exception e1) {
				ErrorReporter.report(WDMSG.getFormattedMessage(strings[2]));
			}
			return new WDChaine("");
		}
		finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Fonction permettant l'exécution d'une méthode statique d'une classe java sans paramètres.<br>
	 * Voir description de la fonction JavaExecuteFonction.
	 */
	public static WDObjet javaExecuteFonction(String cheminClasse, String nomMethode, int typeRetour) {
		return javaExecuteFonction(cheminClasse, nomMethode, typeRetour, null);
	}

	/**
	 * Invoque par réflexion la méthode déclarée de la classe, les types des paramètres étant déduits des classes des valeurs.
	 * 
	 * @param classe
	 *            classe déclarant la méthode
	 * @param cible
	 *            objet sur lequel la méthode est invoquée (null pour une méthode statique)
	 * @param nomMethode
	 *            nom de la méthode
	 * @param values
	 *            valeurs des paramètres
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private static void invokeMethod(Class<?> classe, Object cible, String nomMethode, Object[] values) throws Exception {
		Class[] args = new Class[values.length];
		for (int i = 0; i < values.length; i++) {
			args[i] = values[i].getClass();
			if (WDAPIJava.controlFlag)
				break;
		}
		Method method = classe.getDeclaredMethod(nomMethode, args);
		method.setAccessible(true);
		method.invoke(cible, values);
	}

	// Signale une erreur si le type de retour de la méthode n'est pas celui attendu
	private static void checkReturnType(Method m, Class<?> typeAttendu) throws Exception {
		if (!m.getReturnType().equals(typeAttendu)) {
			ErrorReporter.report(WDMSG.getMessageWithArg(strings[6], m.getName()));
		}
	}

	static Class<?> loadClass(String nom) {
		try {
			return Class.forName(nom);
		}
		catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError().initCause(e));
		}
	}

	private static char[] maskChars(String texte) {
		char[] charray = texte.toCharArray();
		if (charray.length < 2)
			charray[0] ^= '\\';
		return charray;
	}

	// Décode une chaîne masquée par un XOR avec une clé de 5 valeurs
	private static String unmask(char[] array) {

		int l = array.length;
		for (int j, i = 0; (j = i) < l; i++) {
			array[j] ^= new int[]{9, 55, 73, 61, 92}[i % 5];
		}
		return new String(array).intern();
	}

}
