package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.FocusRequestError;
import fr.pcsoft.wdjava.framework.exception.WDUserException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.Config;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <p>
 * Classe modélisant un callback : une procédure appelée par indirection.
 * </p>
 */
public class WDCallback {
	// Nom du callback.
	private String name = "";
	// Méthode de callback.
	private Method method = null;
	// Instance sur laquelle appliquer le callback.
	private WDObjet instance = null;

	// Classe de base des collections de procédures (chargée à la demande).
	static Class collectionBaseClass;
	// Classe de base des classes WL (chargée à la demande).
	static Class classeWLBaseClass;

	private static String[] strings = {decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))};

	/**
	 * Constructeur.
	 * 
	 * @param name
	 *            le nom du callback.
	 * @param method
	 *            le pointeur sur la méthode.
	 * @param instance
	 *            l'instance sur laquelle appliquer le callback.
	 */
	public WDCallback(String name, Method method, WDObjet instance) {
			this.name = name;
			this.method = method;
			this.instance = instance;
			this.method.setAccessible(true);
	}

	/**
	 * Constructeur.
	 * 
	 * @param name
	 *            le nom du callback.
	 * @param method
	 *            le pointeur sur la méthode.
	 */
	public WDCallback(String name, Method method) {
			this.name = name;
			this.method = method;
			this.method.setAccessible(true);
	}

	/**
	 * Méthode permettant de récupérer le pointeur sur la méthode.
	 * 
	 * @return la méthode pointant sur la méthode.
	 * 
	 * @see java.lang.reflect.Method
	 */
	public final Method getCallback() {
		return method;
	}

	/**
	 * Méthode permettant de récupérer le nom de la procédure.
	 * 
	 * @return le nom du callback.
	 */
	public final String getNom() {
		return name;
	}

	/**
	 * Permet de récupérer l'instance sur laquelle le callback est positionné.
	 * 
	 * @return l'instance de type WDObjet sur laquelle appliquer le callback.
	 */
	public final WDObjet getInstance() {
		return instance;
	}

	/**
	 * Permet de connaitre le nombre de paramètres de la procédure.
	 * 
	 * @return Le nombre de paramètres de la procédure.
	 */
	public final int getNbParametre() {
		return method.getParameterTypes().length;
	}

	/**
	 * Permet d'appeler une procédure.
	 * 
	 * @param nomProcedure
	 *            le nom de la procédure à appeler.
	 * @param param
	 *            liste des paramètres.
	 * 
	 * @throws NoSuchMethodException
	 *             si aucune méthode répondant au nom.
	 * @throws IllegalArgumentException
	 *             si le nombre de paramètres n'est pas résolu.
	 * @throws IllegalAccessException
	 *             en cas d'erreur de permissions.
	 * @throws InvocationTargetException
	 *             si erreur lors de la création de la procédure même.
	 * 
	 * @return une instance de WDObjet dans le cas d'une procédure avec retour.
	 */
	public static Object executerProcedureCallback(String nomProcedure, WDObjet[] param)
			throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		WDCallback callbackImplementation = WDCallback.chercherProcedure(nomProcedure, param.length);
		if (callbackImplementation == null)
			throw new NoSuchMethodException(strings[1]+nomProcedure+strings[2]);
		// Tente d'ajuster le nombre de paramètres.
		int nombreParametres = callbackImplementation.getNbParametre();
		if ((nombreParametres < param.length))
		{
			// Création d'un nouveau tableau.
			WDObjet[] tmp = new WDObjet[nombreParametres];
			// Copie le seul tableau des paramètres utiles.
			System.arraycopy(param, 0, tmp, 0, nombreParametres);
			// Modification du tableau en entrée.
			param = tmp;
		}
		else if ((nombreParametres > param.length)) {
			throw new IllegalArgumentException(WDMSG.formatMessage(strings[3],
					nomProcedure, String.valueOf(nombreParametres), String.valueOf(param.length)
			));
		}

		Object oRes = null;
		try
		{
			oRes = callbackImplementation.getCallback().invoke(callbackImplementation.getInstance(), (Object[]) param);
		}
		catch(InvocationTargetException _errorInfo) {
			Throwable e = _errorInfo.getTargetException();
			if (e instanceof WDUserException)
				throw (WDUserException) e;
			else if (e instanceof FocusRequestError)
				throw (FocusRequestError)e;
			else if (e instanceof WDException)
				throw (WDException)e;
			else
			{
				String msg = (new StringBuilder()).append(WDMSG.getMessage(strings[0])).append("\n").toString();
				if(e.getMessage() != null)
					msg += e.getMessage();

				WDAPIJava.afficherErreur(msg);
			}
		}
		return oRes;
	}

	/**
	 * Permet d'appeler une procédure.
	 * 
	 * @param param
	 *            les parametres à passer à la procédure.
	 * @param bOtherThrow
	 *            autorise à ignorer les paramètres en trop.
	 * 
	 * @throws NoSuchMethodException
	 *             si la méthode n'est pas trouvée.
	 * @throws IllegalArgumentException
	 *             si le nombre de paramètres ne correspond pas.
	 * @throws IllegalAccessException
	 *             en cas d'erreur de permissions.
	 * @throws InvocationTargetException
	 *             si erreur d'invocation.
	 * 
	 * @return Récupère l'instance de l'objet WDJava
	 */
	public Object executerProcedureCallback(WDObjet[] param, boolean bOtherThrow)
			throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		return executerProcedureCallback(param, bOtherThrow, true);
	}

	/**
	 * Permet d'appeler une procédure.
	 * 
	 * @param param
	 *            les parametres à passer à la procédure.
	 * @param bOtherThrow
	 *            autorise à ignorer les paramètres en trop.
	 * @param bLog
	 *            si vrai, les erreurs d'invocation sont traitées ici ; sinon l'exception est relancée.
	 * 
	 * @throws NoSuchMethodException
	 *             si la méthode n'est pas trouvée.
	 * @throws IllegalArgumentException
	 *             si le nombre de paramètres ne correspond pas.
	 * @throws IllegalAccessException
	 *             en cas d'erreur de permissions.
	 * @throws InvocationTargetException
	 *             si erreur d'invocation.
	 * 
	 * @return Récupère l'instance de l'objet WDJava (null si void)
	 */
	public Object executerProcedureCallback(WDObjet[] param, boolean bOtherThrow, boolean bLog)
			throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {

		// Tente d'ajuster le nombre de paramètres.
		int nombreParametres = getNbParametre();
		if (((nombreParametres < param.length)) && (bOtherThrow))
		{
			// Création d'un nouveau tableau.
			WDObjet[] tmp = new WDObjet[nombreParametres];
			// Copie le seul tableau des paramètres utiles.
			System.arraycopy(param, 0, tmp, 0, nombreParametres);
			// Modification du tableau en entrée.
			param = tmp;
		}
		if ((nombreParametres != param.length)) {
			throw new IllegalArgumentException(WDMSG.formatMessage(strings[3],
					getNom(), String.valueOf(nombreParametres), String.valueOf(param.length)
			));
		}

		Object oRes = null;
		try
		{
			oRes = getCallback().invoke(getInstance(), (Object[]) param);
		}
		catch(InvocationTargetException _errorInfo)
		{
			if(bLog)
			{
				Throwable e = _errorInfo.getTargetException();
				if (e instanceof WDUserException)
					throw (WDUserException) e;
				if (e instanceof FocusRequestError)
					throw (FocusRequestError)e;
				else if (e instanceof WDException)
					throw (WDException)e;
				else
				{
					String msg = (new StringBuilder()).append(WDMSG.getMessage(strings[0])).append("\n").toString();
					if(e.getMessage() != null)
						msg += e.getMessage();

					WDAPIJava.afficherErreur(msg);
				}
			}
			else
				throw(_errorInfo);
		}
		return oRes;
	}

	/**
	 * Permet de chercher une procédure.
	 * 
	 * @param name
	 *            le nom de la procédure.
	 * @param nbparams
	 *            permet de résoudre l'appel par rapport au nombre d'arguments (dans le cas ou plusieurs méthodes aurait le méme nom).
	 * 
	 * @return une instance de l'appel de méthodes.
	 */
	public static WDCallback chercherProcedure(String name, int nbparams)
	{
		// Retire le séparateur s'il est présent.
		int pos = name.indexOf(strings[11]);
		if (pos >= 0)
			name = name.substring(0, pos) + name.substring(pos + strings[13].length(), name.length());

		WDCallback callbackImplementation = null;

		if (name.indexOf('.') != -1)
		{
			if ((name.indexOf(strings[12]) != -1) || name.startsWith("") || name.endsWith(""))
				;
			else
			{
				int pos2 = name.lastIndexOf('.');
				String type = name.substring(0, pos2);
				String methode = name.substring(pos2 + 1, name.length());
				callbackImplementation = resolveCallback(type, methode, nbparams);
			}
		}
		else if (name.startsWith(strings[14]))
		{
			name = strings[5] + ValueConverter.toIdentifier(name.substring(2));
			String nomfenetre = WDAppelContexte.getContexte().getNomClasseWLEnCours();
			Class cls = null;
			if (!nomfenetre.equals(""))
			{
				if (!nomfenetre.startsWith(strings[10]))
					nomfenetre = strings[10]+nomfenetre;
				try
				{
					cls = WDPOOUtils.getClasseGeneree(nomfenetre);
				}
				catch (ClassNotFoundException e)
				{
					cls = null;
				}
				if(cls != null)
				{
					Method m = WDCallback.findMethod(cls, name, nbparams);
					if(m != null)
						callbackImplementation = new WDCallback(name, m);
				}
			}
		}
		else if (name.startsWith(""))
		{
			name = strings[5] + ValueConverter.toIdentifier(name.substring(1));
			WDObjet objet = WDAppelContexte.getContexte().getInstanceEnCours();
			if(objet != null)
			{
				Method m = WDCallback.findMethod(objet.getClass(), name, nbparams);
				if(m != null)
					callbackImplementation = new WDCallback(name, m, objet);
			}
		}
		else
		{
			if (!name.startsWith(strings[5]))
				name = strings[5] + ValueConverter.toIdentifier(name);

			Config objetEnCours = WDAppelContexte.getContexte().getObjetEnCours();
			if (objetEnCours == null)
				callbackImplementation = resolveGlobalCallback(name, nbparams);
			else
			{
				boolean bResolu = false;

				if(objetEnCours.isSuperChamp() || objetEnCours.isFenetre())
				{
					Method m = WDCallback.findMethod(objetEnCours.getClass(), name, nbparams);
					if(m != null)
					{
						callbackImplementation = new WDCallback(name, m, objetEnCours);
						bResolu = true;
					}
				}

				if (!bResolu)
				{
					WDAbstractFenetre mere = objetEnCours.getFenetreMere();
					if (!objetEnCours.isFenetre() && mere != null)
					{
						Method m = WDCallback.findMethod(mere.getClass(), name, nbparams);
						if(m != null)
						{
							callbackImplementation = new WDCallback(name, m, mere);
							bResolu = true;
						}
					}

					if (!bResolu)
					{
						Config parent = objetEnCours.getMonParent();
						if (objetEnCours.isChamp() && parent != null && parent.isSuperChamp())
						{
							Method m = WDCallback.findMethod(parent.getClass(), name, nbparams);
							if(m != null)
							{
								callbackImplementation = new WDCallback(name, m, parent);
								bResolu = true;
							}
						}
					}
				}

				if (!bResolu)
					callbackImplementation = resolveGlobalCallback(name, nbparams);
			}
		}
		return callbackImplementation;
	}

	/**
	 * Permet de fournir une instance de WDCallback correspondant à un callback sur un objet.
	 * 
	 * @param action
	 *            le nom de l'action à appeler.
	 * @param procedureName
	 *            le nom de la procédure (préfixée tel que prescrit).
	 * 
	 * @return une instance de implémentation d'appel de méthodes.
	 */
	private static WDCallback resolveCallback(String action, String procedureName, int nbparams) {
		WDCallback callbackImplementation = null;

		if (!procedureName.startsWith(strings[5]))
			procedureName = strings[5] + ValueConverter.toIdentifier(procedureName);

		Config objetEncours = (Config) WDIndirection.get2(action, 4);
		Method m = null;
		if(objetEncours != null && (objetEncours.isSuperChamp() || objetEncours.isFenetre()))
		{
			m = WDCallback.findMethod(objetEncours.getClass(), procedureName, nbparams);
			if(m != null)
				return new WDCallback(procedureName, m, objetEncours);
		}

		try
		{
			String className = action;

			if (!className.startsWith(strings[6]))
				className = strings[6] + ValueConverter.toIdentifier(className);

			Class cls = WDPOOUtils.getClasseGeneree(className);
			if (collectionBaseClass == null)
				collectionBaseClass = loadClass(strings[4]);

			if (collectionBaseClass.isAssignableFrom(cls))
			{
				m = WDCallback.findMethod(cls, procedureName, nbparams);
				if (m != null)
					return new WDCallback(className + "" + procedureName, m);
			}
		}
		catch (Exception _errorInfo)
		{
			Journal.log(strings[9]+action, _errorInfo);
		}

		try
		{
			String className = action;

			if (!className.startsWith(strings[10]))
				className = strings[10] + ValueConverter.toIdentifier(className);

			Class cls = WDPOOUtils.getClasseGeneree(className);
			if (classeWLBaseClass == null)
				classeWLBaseClass = loadClass(strings[8]);

			if (classeWLBaseClass.isAssignableFrom(cls))
			{
				m = WDCallback.findMethod(cls, procedureName, nbparams);
				if (m != null)
					return new WDCallback(className + "" + procedureName, m, WDAppelContexte.getContexte().getInstanceEnCours());
			}
		}
		catch (Exception _errorInfo)
		{
			Journal.log(strings[7]+action, _errorInfo);
		}

		return callbackImplementation;
	}

	/**
	 * Permet de résoudre un callback général.
	 * 
	 * @param action
	 *            l'action à appliquer.
	 * @param nbparams
	 *            permet de résoudre l'appel suivant le nombre de paramètres en appel.
	 * 
	 * @return une instance de implémentation d'appel de méthodes.
	 */
	private static WDCallback resolveGlobalCallback(String action, int nbparams)
	{
		WDCallback callbackImplementation = null;
		Method m;
		WDProjet projet = WDProjet.getInstance();
		String[] nomProcedures = projet.getNomCollectionProcedure();
		if (nomProcedures != null)
		{
			for (String nomProcedure : nomProcedures) {
				try
				{
					String className = nomProcedure;
					Class cls = WDPOOUtils.getClasseGeneree(className);
					if (className.startsWith(strings[6]))
						className = className.substring(strings[6].length(), className.length());
					m = WDCallback.findMethod(cls, action, nbparams);
					if (m != null)
					{
						callbackImplementation = new WDCallback(className + "" + action, m);
						break;
					}
				}
				catch (Exception _errorInfo)
				{
					// collection ignorée, on passe à la suivante
				}
			}
		}
		return callbackImplementation;
	}

	/**
	 * Ramène une instance de la méthode passée paramètre si elle existe.
	 * 
	 * @param cls
	 *            la classe dans laquelle chercher.
	 * @param name
	 *            le nom de la méthode recherchée.
	 * @param nbparams
	 *            permet de résoudre l'appel en fonction du nombre de paramètres (car plusieurs méthodes aurait le même nom dans une classe).
	 * 
	 * @return une instance de la méthode ; à défaut de correspondance sur le nombre de paramètres, la dernière méthode portant ce nom.
	 */
	private static Method findMethod(Class cls, String name, int nbparams) {
		Method ma[] = cls.getMethods();

		Method result = null;
		for (int i = 0; i < ma.length; i++) {
			Method m = ma[i];
			if (m.getName().equalsIgnoreCase(name))
			{
				result = m;
				if (nbparams < 0 || m.getParameterTypes().length == nbparams)
					break;
			}
		}
		return result;
	}

	/**
	 * Permet de charger une classe.
	 * 
	 * @param className le nom de la classe.
	 * 
	 * @return une instance du type de la classe à charger.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			NoClassDefFoundError ncd = new NoClassDefFoundError(e.getMessage());
			throw ncd;
		}
	}
	
	private static char[] toXorChars(String str)
	{
		char[] cc = str.toCharArray();
		if(cc.length<2)
			cc[0] ^= 0x5c;
		return cc;
	}

	private static String decodeString(char[] xored)
	{
		for (int i = 0, l = xored.length;i<l;i++)
			xored[i] ^= (char) (i%5==0 ? (char)0x14 : i%5==1 ? '~' : i%5==2 ? '`' : i%5==3 ? (char)0x19 : '\\');

		return new String(xored).intern();
	}	
}
