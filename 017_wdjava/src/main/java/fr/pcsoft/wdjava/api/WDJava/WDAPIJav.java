package fr.pcsoft.wdjava.api.WDJava;

import fr.pcsoft.wdjava.conversion.FileUtils;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.StringTokenizer;

/**
 * <code>WDAPIJav</code> implémente les primitives de bridge vers Java.<br>
 * Il s'agit de :<br>
 * <center><table border="1" cellspacing="0" cellpadding="0">
 * <tr align="center">
 * <th>Nom de la primitive</th>
 * </tr>
 * <tr>
 * <td>JavaCharge</td>
 * </tr>
 * <tr>
 * <td>JavaLoad</td>
 * </tr>
 * <tr>
 * <td>JavaExecute</td>
 * </tr>
 * <tr>
 * <td>JavaExecuteFonction</td>
 * </tr>
 * </table></center>
 */
public class WDAPIJav {
  /**
   * Cette méthode permet de charger les classes Java contenues dans les fichiers
   * indiqués : chaque fichier existant est ajouté au chargeur de classes système.
   *
   * @param [in] chemins Liste des chemins des fichiers contenant les classes à mettre
   *             à disposition.
   * @return WDBooleen faux si aucun chemin n'est indiqué ou si un fichier
   *         n'existe pas, vrai sinon.
   */
  public static WDBooleen javaCharge(String chemins) {
    WDBooleen valRet = new WDBooleen(true);
    boolean debugFlag = fr.pcsoft.wdjava.api.WDJava.WDAPIJava.debugFlag;
    WDContexte contexte = ContexteFactory.creerContexte(encodedStrings[12]); //$NON-NLS-1$
    try {
      if (chemins == null || chemins.equals("")) //$NON-NLS-1$
        return new WDBooleen(false);
      StringTokenizer tokenizer = new StringTokenizer(chemins, ""); //$NON-NLS-1$
      String fichier;
      while (tokenizer.hasMoreElements()) {
        fichier = tokenizer.nextToken();
        File file = new File(FileUtils.getCheminComplet(fichier));
        if (!file.exists()) {
          valRet = new WDBooleen(false);
          if (debugFlag)
            break;
          else
            continue;
        }
        try {
          URL url = file.toURL();
          URLClassLoader loader = (URLClassLoader) ClassLoader.getSystemClassLoader();
          invokeMethod(urlClassLoaderClass == null ? (urlClassLoaderClass = loadClass(encodedStrings[9])) : urlClassLoaderClass, //$NON-NLS-1$
              loader, encodedStrings[10], //$NON-NLS-1$
              new Object[] { url });
        } catch (Exception e) {
          GestionErreur.lancerErreur(WDMSG.getMessage(encodedStrings[11])); //$NON-NLS-1$

          if (debugFlag) {
            valRet = new WDBooleen(false);
            break;
          }
        }
      }
    } finally {
      contexte.finExecFoncWL();
    }
    if (WDObjet.compteur != 0) {
      fr.pcsoft.wdjava.api.WDJava.WDAPIJava.debugFlag = !debugFlag;
    }
    return valRet;
  }

  public static WDBooleen javaLoad(String chemins) {
    return javaCharge(chemins);
  }

  /**
   * Cette méthode permet d'exécuter une classe Java : la méthode statique de la classe
   * qui reçoit un tableau de chaînes est appelée avec le paramètre fourni.
   *
   * @param [in] sNomClasse Nom complet de la classe (les '/' sont remplacés par des '.').
   * @param [in] sProcOuParam Paramètre transmis à la classe.
   * @see WDAPIJav#javaExecuteFonction
   *      primitive de bridge javaExecuteFonction
   */
  public static void javaExecute(String sNomClasse, String sProcOuParam) {
    WDContexte contexte = ContexteFactory.creerContexte(encodedStrings[4]); //$NON-NLS-1$
    try {
      if (sNomClasse == null)
        sNomClasse = ""; //$NON-NLS-1$
      sNomClasse = sNomClasse.replace('/', '.');

      try {
        String[] arguments = new String[1];
        arguments[0] = sProcOuParam;
        invokeMethod(Class.forName(sNomClasse), null, encodedStrings[1], //$NON-NLS-1$
            new Object[] { arguments });
      } catch (InvocationTargetException e) {
      } catch (NoSuchMethodException e) {
        GestionErreur.lancerErreur(WDMSG.getMessage(encodedStrings[2])); //$NON-NLS-1$
      } catch (IllegalAccessException e) {
        GestionErreur.lancerErreur(WDMSG.getMessage(encodedStrings[0])); //$NON-NLS-1$
      } catch (SecurityException e1) {
        GestionErreur.lancerErreur(WDMSG.getMessage(encodedStrings[0])); //$NON-NLS-1$
      } catch (Exception e) {
        GestionErreur.lancerErreur(WDMSG.getMessage(encodedStrings[3])); //$NON-NLS-1$
      }
    } finally {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Comme ci-dessus, avec une chaîne vide comme paramètre transmis à la classe.
   *
   * @param [in] sNomClasse Nom complet de la classe.
   */
  public static void javaExecute(String sNomClasse) {
    javaExecute(sNomClasse, ""); //$NON-NLS-1$
  }

  /**
   * Cette fonction utilise la réflexivité pour appeler une méthode statique Java
   * et récupérer son résultat.
   *
   * @param [in] sNomClasse Nom complet de la classe.
   * @param [in] sNomMethode Nom de la méthode Java à exécuter.
   * @param [in] iTypeRetour Type du résultat retourné par la méthode Java.
   * @param [in] param Paramètres de la méthode (peut être null). Le type Java de chaque
   *             paramètre est déduit de sa valeur :
   *             <ul>
   *             <li>entier : <code>int</code>.</li>
   *             <li>réel ou monétaire : <code>double</code>.</li>
   *             <li>chaîne, date, heure ou date-heure : <code>String</code>.</li>
   *             <li>booléen : <code>boolean</code>.</li>
   *             </ul>
   * @return Valeur déterminée grâce au paramètre <i>iTypeRetour</i> :
   *         <ul>
   *         <li>0 : méthode ne retournant rien.</li>
   *         <li>1 : méthode retournant un résultat de type <code>boolean</code>.</li>
   *         <li>2 : méthode retournant un résultat de type <code>byte</code>.</li>
   *         <li>3 : méthode retournant un résultat de type <code>char</code>.</li>
   *         <li>4 : méthode retournant un résultat de type <code>short</code>.</li>
   *         <li>5 : méthode retournant un résultat de type <code>int</code>.</li>
   *         <li>6 : méthode retournant un résultat de type <code>long</code>.</li>
   *         <li>7 : méthode retournant un résultat de type <code>float</code>.</li>
   *         <li>8 : méthode retournant un résultat de type <code>double</code>.</li>
   *         <li>9 : méthode retournant un résultat de type <code>String</code>.</li>
   *         </ul>
   *         Une chaîne vide est retournée en cas d'erreur d'appel, null si le type de retour est inconnu.
   */
  @SuppressWarnings("null")
	public static WDObjet javaExecuteFonction(String sNomClasse,
      String sNomMethode, int iTypeRetour, WDObjet param[]) {
	  WDObjet valRet = null;
	  boolean debugFlag = fr.pcsoft.wdjava.api.WDJava.WDAPIJava.debugFlag;
	  WDContexte contexte = ContexteFactory.creerContexte(encodedStrings[8]); //$NON-NLS-1$
	  try {
		  if (sNomClasse == null)
			  sNomClasse = ""; //$NON-NLS-1$
		  sNomClasse = sNomClasse.replace('/', '.');
		  try {
			  // A la réception de la classe par JavaExecuteFonction chargement
			  // de cette dernière
			  Class classe = Class.forName(sNomClasse);
			  Class[] parameterDefinition = null;
			  Object[] parameterValues = null;
			  if (param != null) {
				  parameterDefinition = new Class[param.length];
				  parameterValues = new Object[param.length];
				  for (int i = 0; i < param.length; i++) {
					  WDObjet objet = param[i];
					  if (objet != null) {
						  if (objet.getValeur().isEntier()) {
							  parameterDefinition[i] = Integer.TYPE;
							  parameterValues[i] = new Integer(objet.getInt());
							  if (!debugFlag)
								  continue;
						  }
						  if (objet.getValeur().isReel() || objet.getValeur().isMonetaire()) {
							  parameterDefinition[i] = Double.TYPE;
							  parameterValues[i] = new Double(objet.getDouble());
							  if (!debugFlag)
								  continue;
						  }
						  if (objet.getValeur().isChaine() || objet.getValeur().isDate()
								  || objet.getValeur().isHeure() || objet.getValeur().isDateHeure()) {
							  parameterDefinition[i] =  stringClass == null ? (stringClass = loadClass(encodedStrings[7])) : stringClass;
							  parameterValues[i] = objet.getString();
							  if (!debugFlag)
								  continue;
						  }
						  if (objet.getValeur().isBooleen()) {
							  parameterDefinition[i] = Boolean.TYPE;
							  parameterValues[i] = new Boolean(objet.getBoolean());
							  if (!debugFlag)
								  continue;
						  }
						  parameterDefinition[i] = null;
						  parameterValues[i] = null;
					  }
					  if (debugFlag)
						  break;
				  }
			  }
			  // Se procure la méthode correspondant aux paramètres
			  Method selectionnee;
			  selectionnee = classe.getDeclaredMethod(sNomMethode,
					  parameterDefinition);
			  selectionnee.setAccessible(true);
			  // Calcul du retour
			  switch (iTypeRetour) {
			  // Cas du retour void
			  case 0: {
				  checkReturnType(selectionnee, Void.TYPE);
				  selectionnee.invoke(null, parameterValues);
				  valRet = new WDVoid(WDMSG.getTexte(encodedStrings[8]));
			  }
			  break;
			  case 1: {
				  checkReturnType(selectionnee, Boolean.TYPE);
				  WDBooleen res = new WDBooleen(((Boolean) selectionnee.invoke(null,
						  parameterValues)).booleanValue());
				  valRet = res;
			  }
			  break;
			  case 2: {
				  checkReturnType(selectionnee, Byte.TYPE);
				  WDEntier res = new WDEntier(((Byte) selectionnee.invoke(null,
						  parameterValues)).byteValue());
				  valRet = res;
			  }
			  break;
			  case 3: {
				  checkReturnType(selectionnee, Character.TYPE);
				  WDChaine res = new WDChaine(((Character) selectionnee.invoke(
						  null, parameterValues)).charValue());
				  valRet = res;
			  }
			  break;
			  case 4: {
				  checkReturnType(selectionnee, Short.TYPE);
				  WDEntier res = new WDEntier(((Short) selectionnee.invoke(null,
						  parameterValues)).shortValue());
				  valRet = res;
			  }
			  break;
			  case 5: {
				  checkReturnType(selectionnee, Integer.TYPE);
				  WDEntier res = new WDEntier(((Integer) selectionnee.invoke(null,
						  parameterValues)).intValue());
				  valRet = res;
			  }
			  break;
			  case 6: {
				  checkReturnType(selectionnee, Long.TYPE);
				  WDEntier res = new WDEntier(((Long) selectionnee.invoke(null,
						  parameterValues)).longValue());
				  valRet = res;
			  }
			  break;
			  case 7: {
				  checkReturnType(selectionnee, Float.TYPE);
				  WDReel res = new WDReel(((Float) selectionnee.invoke(null,
						  parameterValues)).floatValue());
				  valRet = res;
			  }
			  break;
			  case 8: {
				  checkReturnType(selectionnee, Double.TYPE);
				  WDReel res = new WDReel(((Double) selectionnee.invoke(null,
						  parameterValues)).doubleValue());
				  valRet = res;
			  }
			  break;
			  case 9: {
				  checkReturnType(
						  selectionnee,
						   stringClass == null ? (stringClass = loadClass(encodedStrings[7])) : stringClass);
				  WDChaine res = new WDChaine((String) selectionnee.invoke(null,
						  parameterValues));
				  valRet = res;
			  }
			  break;
			  default:
				  GestionErreur.lancerErreur(WDMSG.getMessage(encodedStrings[6])); //$NON-NLS-1$
				  return null;
			  }
		  } catch (InvocationTargetException e) {
		  } catch (NoSuchMethodException e1) {
			  GestionErreur.lancerErreur(WDMSG.formaterMessage(encodedStrings[5], sNomMethode));
		  } catch (IllegalAccessException e2) {
			  GestionErreur.lancerErreur(WDMSG.getMessage(encodedStrings[0])); //$NON-NLS-1$

		  } catch (SecurityException e3) {
			  GestionErreur.lancerErreur(WDMSG.getMessage(encodedStrings[0])); //$NON-NLS-1$

		  } catch (Exception e4) {
			  GestionErreur.lancerErreur(WDMSG.getMessage(encodedStrings[3])); //$NON-NLS-1$

		  }
		  
		  if (valRet == null)
			  valRet = new WDChaine(""); //$NON-NLS-1$
		  
		  return valRet;
	  } finally {
		  contexte.finExecFoncWL();
	  }
  }

  /**
   * Appel d'une méthode Java sans paramètre.
   *
   * @param [in] sNomClasse Nom complet de la classe.
   * @param [in] sNomMethode Nom de la méthode Java à exécuter.
   * @param [in] iTypeRetour Type du résultat retourné par la méthode Java
   *             (voir la version avec paramètres).
   * @return Valeur retournée par la méthode Java.
   */
  public static WDObjet javaExecuteFonction(String sNomClasse,
      String sNomMethode, int iTypeRetour) {
    return javaExecuteFonction(sNomClasse, sNomMethode, iTypeRetour, null);
  }

  private static void invokeMethod(Class pclass, Object instance,
      String methodName, Object[] args) throws Exception {
    boolean debugFlag = fr.pcsoft.wdjava.api.WDJava.WDAPIJava.debugFlag;
    Class parameterTypes[] = new Class[args.length];
    for (int i = 0; i < parameterTypes.length; i++) {
      parameterTypes[i] = args[i].getClass();
      if (debugFlag)
        break;
    }
    Method method = pclass.getDeclaredMethod(methodName, parameterTypes);
    method.setAccessible(true);
    method.invoke(instance, args);
  }

  private static void checkReturnType(Method m, Class clazz) throws Exception {
    if (!m.getReturnType().equals(clazz)) {
      GestionErreur.lancerErreur(WDMSG.formaterMessage(encodedStrings[5], m.getName())); //$NON-NLS-1$

    }
  }

  static Class urlClassLoaderClass;

  static Class stringClass;

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  private static String[] encodedStrings = { decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")), //$NON-NLS-1$
      decodeXorChars(toXorChars("")) //$NON-NLS-1$
  };

  private static char[] toXorChars(String s) {
    char ac[] = s.toCharArray();
    if (ac.length < 2) {
      ac[0] = (char) (ac[0] ^ '\n');
    }
    return ac;
  }

  private static String decodeXorChars(char[] ac) {
    char ac1 = 0;
    int in=0;
    for (int i = 0, j = ac.length; i < j; i = in) {
      switch (i % 5) {
      case 0:
        //        u
        ac1 = (char) 117;
        break;

      case 1:
        //        ,
        ac1 = (char) 44;
        break;

      case 2:
        //        u
        ac1 = (char) 117;
        break;

      case 3:
        //        .
        ac1 = (char) 46;
        break;

      default:
        //        \n
				ac1 = (char) 10;
        break;
      }
      ac[i] = (char) (ac[i] ^ ac1);
      in = i+1;
    }

    return new String(ac).intern();
  }
}
