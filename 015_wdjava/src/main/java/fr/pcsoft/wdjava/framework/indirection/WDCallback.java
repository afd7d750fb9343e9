package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.champ.ChampEditable;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ChildElement;
import fr.pcsoft.wdjava.framework.ihm.InternalFrame;
import fr.pcsoft.wdjava.framework.ihm.InternalWindowProvider;
import fr.pcsoft.wdjava.framework.poo.PooComponent;
import fr.pcsoft.wdjava.framework.poo.ReflectionUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDCollProc;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WDCallback {
	
	/**
	 * Constante indiquant qu'il ne faut pas ajuster les paramètres.<br>
	 * Une  erreur sera déclenchée si le nombre de paramètres passés à  la procédure est supérieur au nombre de paramètres attendus .
	 */
	public final static int FLAG_NO_AJUSTE_PARAM=1;
	/**
	 * Constante indiquant que si une erreur se produit lors de l'appel de la procédure indirecte l'erreur génèrera une exception.
	 * Sinon elle utilisera le mécanisme de gestion d'erreur WLangage.
	 */
	public final static int FLAG_THROW_EXCEPTION=2;
	
	/**
	 * Nom de la procédure.
	 */
	private String name 	= "";

	/**
	 * Callback (procédure java) à appeler.
	 */
	private Method method 	= null;

	/**
	 * Instance de la classe.
	 */
	private WDObjet instance	= null;
	
	/**
	 * Chaînes encodées utilisées par la classe.
	 */
	private static final String[] strings = {
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
	};
	/**
	 * Constructeur de la classe WDCallback.
	 * 
	 * @param pNomProc --> Nom de la méthode à appeler indirectement (String).
	 * @param pMethod --> Méthode à appeler indirectement.
	 * @param pInstance --> Instance contenant la méthode à appeler indirectement.
	 */
	private WDCallback(String pNomProc,
			Method pMethod,
			WDObjet pInstance) {
		name = pNomProc;
		method = pMethod;
		instance = pInstance;
		method.setAccessible(true);
	}

	/**
	 * Constructeur de la classe WDCallback.
	 * 
	 * @param pNomProc --> Nom de la méthode à appeler indirectement (String).
	 * @param pMethod --> Méthode à appeler indirectement.
	 */
	private WDCallback(String pNomProc,
			Method pMethod) {
		name = pNomProc;
		method = pMethod;
		method.setAccessible(true);
	}

	public void release()
	{
		name = null;
		method = null;
		instance = null;
	}
	/**
	 * Donne la méthode à exécuter.
	 * @return Method : methode à exécuter ou null.
	 */
	public final Method getCallback(){
		return method;
	}
	
	/**
	 * Donne le nom de la procédure associé.
	 * @return String : nom de la procédure associé.
	 */
	public final String getNom(){
		return name;
	}

	/**
	 * Donne l'instance de la classe (null si méthode statique).
	 * 
	 * @return WDObjet : instance de la classe (null si méthode statique).
	 */
	public final WDObjet getInstance(){
		return instance;
	}

	/**
	 * Donne le nombre de paramètres de la méthode associé.
	 * @return int représentant le nombre de paramètres attendus par la méthode associé.
	 */
	public final int getNbParametre(){
		return method.getParameterTypes().length;
	}

	/**
	 * Executer une procédure identifiée par son nom.<br>
	 * <br>
	 * Si la procédure n'existe pas, une erreur WLangage est déclenchée.<br>
	 * 
	 * @param pNomProcedure --> Nom de la procédure à exécuter (String).
	 * @param parametres --> Tableau des paramètres à passer à la procédure à exécuter (WDObjet...).
	 * 
	 * @return WDObjet -> Retour de la procédure exécutée.
	 */
	public final static WDObjet executerProcWL(String pNomProcedure, WDObjet ... parametres){
		WDObjet lRetour = null;
		WDCallback lWDCallback = WDCallback.chercherProcedure(pNomProcedure, parametres.length);

		if(lWDCallback==null){
			WDErreurManager.declencherErreur(WDMSG.getMessage(strings[0], pNomProcedure));
		}else{
			try {
				lRetour = (WDObjet)lWDCallback.executerProcedureCallback(parametres,0);
			} catch (WDException e) {
				throw e;
			} catch (Exception e) {
				WDErreurManager.declencherErreur(e.getMessage());
			}
		}
		return lRetour!=null?lRetour:new WDVoid(pNomProcedure);
	}

	/**
	 * Exécute la procedure du callback et traite le résultat.<br>
	 * 
	 * @param pElements --> Paramètres de la procédures (Object[]).
	 * @param pFlags --> Combinaison des constantes FLAG_xxx de configuration de l'appel (int).
	 * 
	 * @return Object --> Le résultat retourné par la procédure exécutée par le callback (Object).
	 * 
	 * @throws IllegalArgumentException Erreur si le nombre de paramètres n'est pas correct.
	 * @throws IllegalAccessException Erreur si les paramètres ne peuvent être assignés à la méthode du callback.
	 * @throws InvocationTargetException Erreur si la méthode du callback lance une exception (le cas échéant l'exception est référencée par l'erreur).
	 */
	public Object executerProcedureCallback(WDObjet[] pElements, int pFlags) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		int lNbParam = getNbParametre();
		if(lNbParam<pElements.length){
			if((pFlags&FLAG_NO_AJUSTE_PARAM)!=FLAG_NO_AJUSTE_PARAM){
				WDObjet[] lNewElement = new WDObjet[lNbParam];
				System.arraycopy(pElements, 0, lNewElement, 0, lNbParam);
				pElements = lNewElement;
			}
		}
		else if(lNbParam!=pElements.length){
			throw new IllegalArgumentException(
					WDMSG.formaterMessage(
							strings[8],
							getNom(), 
							String.valueOf(lNbParam), 
							String.valueOf(pElements.length)
					)
			);
		}

		try {
			return getCallback().invoke(getInstance(), (Object[])pElements);
		}catch (InvocationTargetException is){
			if((pFlags&FLAG_THROW_EXCEPTION)==FLAG_THROW_EXCEPTION){
				throw is;
			}
			WDErreurManager.traiterException(is);
		}
		return null;
	}

	/**
	 * Cherche une méthode java en fonction de son nom et d'un nombre de paramètres.<br>
	 * Si le nombre de paramètres attendu est négatif, alors il est ignoré (ie : recherche avec le nom uniquement).<br>
	 * 
	 * @param pNomProc --> Nom de la méthode java recherchée (String).
	 * @param pNbParam --> Nombre de paramètres attendu.
	 * 
	 * @return WDCallback --> null si méthode introuvable et le callback sur cette méthode sinon (WDCallback).
	 */
	public static WDCallback chercherProcedure(String pNomProc, int pNbParam) {
		int lOffsetVoid = pNomProc.indexOf(strings[7]);
		if(lOffsetVoid>=0){
			pNomProc = pNomProc.substring(0,lOffsetVoid) + pNomProc.substring(lOffsetVoid+strings[3].length(), pNomProc.length()); 
		}

		WDCallback ret = null;

		if (pNomProc.indexOf('.') != -1){
			if(pNomProc.indexOf(strings[2])==-1 && !(pNomProc.startsWith("") || pNomProc.endsWith(""))){
				int s = pNomProc.lastIndexOf('.');
				ret = findInWindow(pNomProc.substring(0, s), pNomProc.substring(s + 1, pNomProc.length()),pNbParam);
			}
		}
		else if(pNomProc.startsWith(strings[4])){
			String methodName = strings[5] + CalendarFactory.formatName(pNomProc.substring(2),true);

			String lNomClasseEnCours = WDAppelContexte.getContexte().getNomClasseWLEnCours();
			if (lNomClasseEnCours.equals(""))
				return null;
			else if (!lNomClasseEnCours.startsWith(strings[6]))
				lNomClasseEnCours = strings[6] + lNomClasseEnCours;

			Class classe = null;
			try {
				classe = ReflectionUtils.loadClass(lNomClasseEnCours);
			} catch (ClassNotFoundException e) {
			}

			if (classe != null) {
				Method m = findMethod(classe, methodName,pNbParam);
				if(m != null)
					ret = new WDCallback(methodName, m);
			}
		}
		else if(pNomProc.startsWith("")){
			String methodName = strings[5]+CalendarFactory.formatName(pNomProc.substring(1),true);
			WDObjet instance = WDAppelContexte.getContexte().getInstanceEnCours();
			if(instance != null)
			{
				Method method = findMethod(instance.getClass(), methodName,pNbParam);
				if(method != null)
					ret = new WDCallback(methodName, method, instance);
			}
		}
		else{
			if(!pNomProc.startsWith(strings[5])){
				pNomProc = strings[5] + CalendarFactory.formatName(pNomProc,true);
			}

			ChildElement objetEnCours = WDAppelContexte.getContexte().getObjetEnCours();
			if (objetEnCours != null) {
				if (objetEnCours instanceof ChampEditable) {
					Method method = findMethod(objetEnCours.getClass(), pNomProc, pNbParam);
					if (method != null)
						ret = new WDCallback(pNomProc, method, objetEnCours);
				}
				if (ret == null) {
					ChildElement objetEnCoursInterne = (ChildElement) objetEnCours.getPere();
					while (objetEnCoursInterne != null) {
						if (objetEnCoursInterne instanceof ChampEditable) {
							Method method = findMethod(objetEnCoursInterne.getClass(), pNomProc, pNbParam);
							if (method != null) {
								ret = new WDCallback(pNomProc, method,objetEnCoursInterne);
								break;
							}
						}
						objetEnCoursInterne = (ChildElement) objetEnCoursInterne.getPere();
					}
				}
			}
			if (ret == null) {
				ret = findInProcedureCollections(pNomProc,pNbParam);
			}
		}
		return ret;
	}

	/**
	 * Recherche une methode java en fonction de son nom dans une fenêtre.<br>
	 * 
	 * @param pNomClass --> Nom de la classe de la fenetre où la méthode doit être recherchée (String).
	 * @param pMethod --> Nom de la méthode recherchée (String).
	 * @param pNbParam --> Nombre de paramètres défini pour la méthode (négatif si on ne doit pas tenir compte du nombre de paramètres).
	 * 
	 * @return WDCallback --> Le callback sur la méthode recherché ou null.
	 */
	private static WDCallback findInWindow(String pNomClass, String pMethod, int pNbParam) {
		if(!pMethod.startsWith(strings[5])){
			pMethod = strings[5] + CalendarFactory.formatName(pMethod,true);
		}

		WDCallback ret = null;
		/* teste si le nom est un objet instance */

		ChildElement obj = (ChildElement) WDIndirection.get2(pNomClass,4);
		InternalWindowProvider superObjet = null;
		if (obj != null) {
			superObjet = obj.checkType(InternalWindowProvider.class);
			if (superObjet != null)
				obj = (ChildElement) superObjet.getFenetreInterneChargee();
			if(obj!=null){
				if(obj.isSuperChamp() || obj.isFenetre() || (obj instanceof InternalFrame)){
					Method method = findMethod(obj.getClass(), pMethod,pNbParam);
					if (method != null) {
						return new WDCallback(pMethod, method, obj);
					}
				}
			}
		}
		/* teste si le nom est un objet de procédure */
		do {
			try {
				String lNomProcedure = pNomClass;
				if (!lNomProcedure.startsWith(strings[1]))
					lNomProcedure = strings[1] + CalendarFactory.formatName(lNomProcedure,false);
				Class collEnCours = ReflectionUtils.loadClass(lNomProcedure);
				if (WDCollProc.class.isAssignableFrom(collEnCours)) {
					Method method = findMethod(collEnCours, pMethod,pNbParam);
					if (method != null) {
						ret = new WDCallback(lNomProcedure+""+pMethod, method);
						break;
					}
				}
			} catch (Exception e) {
			}
			try {
				String lNomElt = pNomClass;
				if (!lNomElt.startsWith(strings[6]))
					lNomElt = strings[6] + CalendarFactory.formatName(lNomElt,false);
				Class classe = ReflectionUtils.loadClass(lNomElt);
				if (!PooComponent.class.isAssignableFrom(classe))
					break;
				Method method = findMethod(classe, pMethod,pNbParam);
				if (method == null)
					break;
				ret = new WDCallback(lNomElt+""+pMethod, method,WDAppelContexte.getContexte().getInstanceEnCours());
			} catch (Exception e) {
				DebugLog.logException(strings[9]+pNomClass, e);
			}
		} while (false);
		return ret;
	}

	/**
	 * Recherche une methode java en fonction de son nom dans les procédures collections.<br>
	 * 
	 * @param pMethod --> Nom de la méthode recherchée (String).
	 * @param pNbParam --> Nombre de paramètres défini pour la méthode (négatif si on ne doit pas tenir compte du nombre de paramètres).
	 * 
	 * @return WDCallback --> Le callback sur la méthode recherché ou null.
	 */
	private static WDCallback findInProcedureCollections(String pMethod, int pNbParam) {
		String[] lNomComponent = WDProjet.getInstance().getNomCollectionProcedure();
		if (lNomComponent != null) {
			for (int i = 0; i < lNomComponent.length; i++) {
				String lNomProcedure = lNomComponent[i];
				try {
					Class collEnCours = ReflectionUtils.loadClass(lNomProcedure);
					if(lNomProcedure.startsWith(strings[1]))
						lNomProcedure = lNomProcedure.substring(strings[1].length(),lNomProcedure.length());
					Method method = findMethod(collEnCours, pMethod,pNbParam);
					if (method == null)
						continue;
					return new WDCallback(lNomProcedure+""+pMethod, method);
				} catch (Exception e) {
				}
			}
		}
		return null;
	}

	/**
	 * Cherche la méthode homonyme en ignorant la casse avec le nombre de paramètres spécifié.<br>
	 * À défaut, la dernière méthode homonyme trouvée est retournée.
	 * 
	 * @param classe --> Classe à analyser (Class).
	 * @param pMethodName --> Nom de la méthode recherchée (String).
	 * @param pNbParam --> Nombre de paramètres défini pour la méthode (négatif si on ne doit pas tenir compte du nombre de paramètres).
	 * 
	 * @return Method --> La méthode trouvée ou null.
	 */
	private static Method findMethod(Class classe, String pMethodName, int pNbParam) {
		Method m = null;
		Method[] methodes = classe.getMethods();
		for (int i = 0; i < methodes.length; i++) {
			if (methodes[i].getName().equalsIgnoreCase(pMethodName)) {
				m = methodes[i];
				if(pNbParam<0)
					break;
				if(m.getParameterTypes().length==pNbParam)
					break;
			}
		}
		return m;
	}

	/**
	 * Créer un paramètre callback.
	 * @param pString --> Valeur du paramètre à créer  (String).
	 * @return WDObjet --> Le paramètre callback (WDObjet).
	 */
	public final static WDObjet creerParamCallback(String pString) {
		WDObjet param = ObjectFactory.createEmpty(WDChaine.getTypeChaineAnsiOuUnicode());
		param.setValeur(pString);
		return param;
	}

	/**
	 * Créer un paramètre callback.
	 * @param pInt --> Valeur du paramètre à créer (int).
	 * @return WDObjet --> Le paramètre callback (WDObjet).
	 */
	public final static WDObjet creerParamCallback(int pInt) {
		WDObjet param = ObjectFactory.createEmpty(8);
		param.setValeur(pInt);
		return param;
	}

	/**
	 * Créer un paramètre callback.
	 * @param pLong --> Valeur du paramètre à créer (long).
	 * @return WDObjet --> Le paramètre callback (WDObjet).
	 */
	public final static WDObjet creerParamCallback(long pLong) {
		WDObjet param = ObjectFactory.createEmpty(9);
		param.setValeur(pLong);
		return param;
	}

	/**
	 * Créer un paramètre callback.
	 * @param pDouble --> Valeur du paramètre à créer (double).
	 * @return WDObjet --> Le paramètre callback (WDObjet).
	 */
	public final static WDObjet creerParamCallback(double pDouble) {
		WDObjet param = ObjectFactory.createEmpty(12);
		param.setValeur(pDouble);
		return param;
	}

	/**
	 * Créer un paramètre callback.
	 * @param pbBool --> Valeur du paramètre à créer (boolean).
	 * @return WDObjet --> Le paramètre callback (WDObjet).
	 */
	public final static WDObjet creerParamCallback(boolean pbBool) {
		WDObjet param = ObjectFactory.createEmpty(1);
		param.setValeur(pbBool);
		return param;
	}

	/**
	 * Créer un paramètre callback.
	 * @param pWDObjet --> Valeur du paramètre à créer (WDObjet).
	 * @return WDObjet --> Le paramètre callback (WDObjet).
	 */
	public final static WDObjet creerParamCallback(WDObjet pWDObjet) {
		WDObjet param = ObjectFactory.createEmpty(pWDObjet.getTypeVar());
		param.setValeur(pWDObjet);
		return param;
	}
	private static char[] encode(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x16);
		}
		return chars;
	}

	// Décodage XOR avec une clé cyclique de 5 valeurs
	private static String decode(char[] chars) {
		for (int i = 0, l = chars.length; i < l; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 36;
					break;
				case 1:
					key = 15;
					break;
				case 2:
					key = 83;
					break;
				case 3:
					key = 63;
					break;
				default:
					key = 22;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return (new String(chars)).intern();
	}
}
