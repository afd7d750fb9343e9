package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDPropagatedException;
import fr.pcsoft.wdjava.framework.exception.WDPropagatedFailure;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDElementProjet;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.WDLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WDCallback {
	private String	name				= "";
	private Method	callback			= null;
	private WDObjet	instance			= null;
	static Class procedureClass = null;
	static Class objetClass = null;
	private static String[] decodedStrings;
	static {
		String strings[] = {
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
			decodeString(prepareDecodeChars("")),
		};
		decodedStrings = strings;
	}

	public WDCallback(String nom, Method callback, WDObjet instance) {
		this.name = nom;
		this.callback = callback;
		this.instance = instance;
		this.callback.setAccessible(true);
	}

	public WDCallback(String nom, Method callback) {
		this.name = nom;
		this.callback = callback;
		this.callback.setAccessible(true);
	}

	public final Method getCallback() {
		return callback;
	}

	public final String getNom() {
		return name;
	}

	public final WDObjet getInstance() {
		return instance;
	}

	public final int getNbParametre() {
		return callback.getParameterTypes().length;
	}
	/**
	 * Methode chargé de traiter l'éxecution d'une procèdure de nom <code>nom</code> avec les paramètres <code>objets</code>.
	 * @param nom le nom de la procèdure
	 * @param objets les paramètres à transmettre à la procèdure. Les paramètres surnuméraires sont ignorés.
	 * @return <b>null</b> si la procèdure ne renvoit pas de valeur ou si une erreur inopinée a été signalée, la valeur de retour dans le cas contraire.
	 * @throws NoSuchMethodException si la procèdure de nom <code>nom</code> n'est pas trouvée
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	public static Object executerProcedureCallback (String nom,WDObjet[] objets) throws NoSuchMethodException, IllegalArgumentException,IllegalAccessException,InvocationTargetException {
		// Recherche de la procèdure
		WDCallback callback = WDCallback.chercherProcedure(nom, objets.length);
		if(callback ==null) {
			throw new NoSuchMethodException(decodedStrings[10]+nom+decodedStrings[9]);
		}
		int nbParam = callback.getNbParametre();
		// Comparaison du nombre de paramètres déclarés et fourni.
		if(nbParam < objets.length){
			// Reimplementation des paramètres ainsi que de leur nombre. 
			WDObjet[] tmp = new WDObjet[nbParam];
			System.arraycopy(objets, 0, tmp, 0, nbParam);
			objets = tmp;
		} if (nbParam > objets.length) {
			// Déclenchement d'une erreur dans le cas d'une différence entre le paramètres attendus et fournis.
			throw new IllegalArgumentException(WDMSG.formatMessage(decodedStrings[7], nom, String.valueOf(nbParam), String.valueOf(objets.length)));
		}
		try{
		// Ececution de la procèdure.
			return callback.getCallback().invoke(callback.getInstance(), (Object[])objets);
		} catch(InvocationTargetException error) {
			// Determine si l'erreur n'est pas déclencher intentionellement par la procèdure.
			Throwable e = error.getTargetException();
			if(e instanceof WDPropagatedException) {
				throw (WDPropagatedException)e;
			} else if (e instanceof WDPropagatedFailure) {
				throw (WDPropagatedFailure)e;
			} else if (e instanceof WDException) {
				throw (WDException)e;
			} else {
				// Si erreur inorpiné, déclenchement d'une erreur java.
				String message ="";
				if(e.getMessage() != null) {
					message = e.getMessage();
				}
				WDAPIJava.raiseError(WDMSG.getMessageLibelle(WDCallback.decodedStrings[6])+"\n"+message);
			}
		}
		return null;
	}
	
	public Object executerProcedureCallback (WDObjet[] objets,boolean bTruncArgs) throws NoSuchMethodException, IllegalArgumentException,IllegalAccessException,InvocationTargetException {
		return executerProcedureCallback(objets,bTruncArgs,true);
	}
	
	/**
	 * Methode chargé de traiter l'éxecution de la procèdure encapsulée avec les paramètres <code>objets</code>.
	 * @param objets les paramètres à transmettre à la procèdure.
	 * @param bTruncArgs <b>true</b> pour ignorer les paramètres surnuméraires.
	 * @param bRaiseExceptionOnError <b>true</b> pour signaler les erreurs de la procèdure, <b>false</b> pour relancer l'<code>InvocationTargetException</code>.
	 * @return <b>null</b> si la procèdure ne renvoit pas de valeur ou si une erreur inopinée a été signalée, la valeur de retour dans le cas contraire.
	 * @throws NoSuchMethodException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	public Object executerProcedureCallback (WDObjet[] objets,boolean bTruncArgs,boolean bRaiseExceptionOnError) throws NoSuchMethodException, IllegalArgumentException,IllegalAccessException,InvocationTargetException {
		int nbParam = this.getNbParametre();
		// Comparaison du nombre de paramètres déclarés et fourni.
		if(nbParam < objets.length && bTruncArgs){
			// Reimplementation des paramètres ainsi que de leur nombre. 
			WDObjet[] tmp = new WDObjet[nbParam];
			System.arraycopy(objets, 0, tmp, 0, nbParam);
			objets = tmp;
		} if (nbParam != objets.length) {
			// Déclenchement d'une erreur dans le cas d'une différence entre le paramètres attendus et fournis.
			throw new IllegalArgumentException(WDMSG.formatMessage(WDCallback.decodedStrings[7], getNom(), String.valueOf(nbParam), String.valueOf(objets.length)));
		}
		try{
		// Ececution de la procèdure.
			return this.getCallback().invoke(this.getInstance(), (Object[])objets);
		} catch(InvocationTargetException error) {
			if(bRaiseExceptionOnError) {
				// Determine si l'erreur n'est pas déclencher intentionellement par la procèdure.
				Throwable e = error.getTargetException();
				if(e instanceof WDPropagatedException) {
					throw (WDPropagatedException)e;
				} else if (e instanceof WDPropagatedFailure) {
					throw (WDPropagatedFailure)e;
				} else if (e instanceof WDException) {
					throw (WDException)e;
				} else {
					// Si erreur inorpiné, déclenchement d'une erreur java.
					String message ="";
					if(e.getMessage() != null) {
						message = e.getMessage();
					}
					WDAPIJava.raiseError(WDMSG.getMessageLibelle(WDCallback.decodedStrings[6])+"\n"+message);
				}
			} else {
				throw error;
			}
		}
		return null;
	}
	/**
	 * Methode chargé de retourné le callback qui correspond le nom et au context passé en paramètre
	 */
	public static WDCallback chercherProcedure(String sNomProcedure,int iNbParamCallback) {
		WDCallback procedureCallback = null;
		// Creation de la classe.
		int idx = sNomProcedure.indexOf(decodedStrings[2]);
				if(idx >=0) {
					sNomProcedure = sNomProcedure.substring(0,idx) + sNomProcedure.substring(idx+ decodedStrings[3].length(),sNomProcedure.length()); 
				}
				if (sNomProcedure.indexOf('.') != -1) {
					if(sNomProcedure.indexOf(decodedStrings[1]) == -1 && ! sNomProcedure.startsWith("")  && !sNomProcedure.endsWith("")) {
						int iPos = sNomProcedure.lastIndexOf('.');
						procedureCallback =  findCallbackInContext(sNomProcedure.substring(0,iPos),sNomProcedure.substring(iPos+1, sNomProcedure.length()),iNbParamCallback);
					}
				/**
				 * Recherche de procèdure WLangage 
				 */
					} else if(sNomProcedure.startsWith(decodedStrings[5])) {
						String sNomProc = decodedStrings[0]+ValueConverter.toIdentifierUpper(sNomProcedure.substring(2));
						String sTh = WDAppelContexte.getContexte().getNomClasseWLEnCours();
						Class classe = null;
						if(!sTh.equals("")) {
							if(!sTh.startsWith(decodedStrings[4])) {
								sTh = decodedStrings[4]+sTh;
							}
							// Création de la classe
							try {
								classe = WDPOOUtils.getClasseGeneree(sTh);
							} catch(ClassNotFoundException error) {
								// Classe introuvable : aucune procèdure
							}
							if(classe != null) {
								Method method = WDCallback.findMatchingMethod(classe, sNomProc, iNbParamCallback);
								if(method != null) {
									procedureCallback = new WDCallback(sNomProc, method);
								}
							}
						}
					} else {
					/**
					 * Recherche de procèdure dans l'instance en cours.
					 */
						if(sNomProcedure.startsWith("")) {
							String sNomProc = decodedStrings[0] + ValueConverter.toIdentifierUpper(sNomProcedure.substring(1));
							WDObjet projet = WDAppelContexte.getContexte().getInstanceEnCours();
							if( projet!=null) {
								Method callback = WDCallback.findMatchingMethod(projet.getClass(), sNomProc,iNbParamCallback);
								if(callback !=null){
									procedureCallback = new WDCallback(sNomProc, callback, projet);
								}
							}
						} else {
							// Met en majuscule la procèdure.
							if (!sNomProcedure.startsWith(decodedStrings[0])) {
								sNomProcedure = decodedStrings[0]+ ValueConverter.toIdentifierUpper(sNomProcedure);
							}
							WDElementProjet instance = WDAppelContexte.getContexte().getObjetEnCours();
							if(instance==null) {
								procedureCallback = findCallbackInProjectProcedures(sNomProcedure, iNbParamCallback);
							} else {
								Method callback = null;
								if(instance.isSuperChamp() || instance.isFenetre()) {
									callback = WDCallback.findMatchingMethod(instance.getClass(), sNomProcedure,iNbParamCallback);
									if(callback !=null){
										return new WDCallback(sNomProcedure, callback, instance);
									}
								}
								WDAbstractFenetre fenetre = instance.getFenetreMere();
								if(!instance.isFenetre() && fenetre != null) {
									callback = WDCallback.findMatchingMethod(fenetre.getClass(), sNomProcedure,iNbParamCallback);
									if(callback !=null){
										return new WDCallback(sNomProcedure, callback, fenetre);
									}
								}
								
								WDElementProjet parent = instance.getMonParent();
								if(instance.isChamp() && parent != null && parent.isSuperChamp()) {
									callback = WDCallback.findMatchingMethod(parent.getClass(), sNomProcedure,iNbParamCallback);
									if(callback !=null){
										return new WDCallback(sNomProcedure, callback, parent);
									}
								}
								
								if(procedureCallback ==null) {
									procedureCallback = findCallbackInProjectProcedures(sNomProcedure,iNbParamCallback);
								}
							}
						}
					}
		return procedureCallback;
	}
	
	private static WDCallback findCallbackInContext(String sNomContext,String sNomProcedure , int iNbParamCallback) {
		WDCallback callback = null;
		WDElementProjet e = null;
		Class classe = null;
		Method method;
		
		if (!sNomProcedure.startsWith(decodedStrings[0])) {
			sNomProcedure = decodedStrings[0]+ ValueConverter.toIdentifierUpper(sNomProcedure);
		}
		
		// Recherche dans les objets indirecte
		e = (WDElementProjet) WDIndirection.get2(sNomContext, 4);
		if( e!=null && (e.isSuperChamp() || e.isFenetre()) ) {
			method = WDCallback.findMatchingMethod(e.getClass(),sNomProcedure, iNbParamCallback);
			if (method != null) {
				return new WDCallback(sNomProcedure, method, e);
			}
		}
		
		// Recherche dans les collections de procèdure par context
		try{
			String sNomWL = sNomContext;
			if (!sNomWL.startsWith(decodedStrings[8])) {
				sNomWL = decodedStrings[8]+ ValueConverter.toIdentifierUpper(sNomWL);
			}
			classe = WDPOOUtils.getClasseGeneree(sNomWL);
			if(procedureClass==null) {
				procedureClass = loadClassOrFail(decodedStrings[12]);
			}
			if(procedureClass.isAssignableFrom(classe)) {
				method = WDCallback.findMatchingMethod(classe,sNomProcedure, iNbParamCallback);
				if (method != null) {
					callback = new WDCallback(sNomWL+""+sNomProcedure, method);
				}
			}
		} catch(Exception error) {
			WDLogger.log(decodedStrings[14]+sNomContext, error);
		}
		
		if(callback==null) {
			try{
				String sNomWL = sNomContext;
				if (!sNomWL.startsWith(decodedStrings[4])) {
					sNomWL = decodedStrings[4]+ ValueConverter.toIdentifierUpper(sNomWL);
				}
				classe = WDPOOUtils.getClasseGeneree(sNomWL);
				if(objetClass==null) {
					objetClass = loadClassOrFail(decodedStrings[11]);
				}
				
				
				if(objetClass.isAssignableFrom(classe)) {
					method = WDCallback.findMatchingMethod(classe,sNomProcedure, iNbParamCallback);
					if (method != null) {
						callback = new WDCallback(sNomWL+""+sNomProcedure, method,WDAppelContexte.getContexte().getInstanceEnCours());
					}
				}
			} catch(Exception error2){
					WDLogger.log(decodedStrings[13]+sNomContext, error2);			
			}
		}
		return callback;
	}
	/**
	 * Methode chargé de rechercher une procèdure correspondant au nom et au nombre de paramètre dans les différentes collection de procèdure instancié dans le programme. 
	 * @param nom le nom de la procèdure à rechercher.
	 * @param iNbParam le nombre de paramètre de la procèdure ou -1 pour passé outre cette vèrification
	 * @return <b>null</b> si la procèdure n'a pas été trouvé, <code>WDCallback</code> encapsulant la procedure dans le cas contraire.
	 */
	private static WDCallback findCallbackInProjectProcedures(String nom,int iNbParam) {
		WDCallback callback = null;
		
		String[] procedureList = WDProjet.getInstance().getNomCollectionProcedure();
		if(procedureList  == null) {
			return callback;
		}
		Class cls;
		String nomContext;
		for(int i=0 ; i<procedureList.length; i++) {
			nomContext = procedureList[i];
			// Recherche de proc
			try{
				// Chargement de la classe générée.
				cls = WDPOOUtils.getClasseGeneree(nomContext);
				if (nomContext.startsWith(decodedStrings[8])) {
					nomContext = nomContext.substring(decodedStrings[8].length(), nomContext.length());
				}
				Method method = WDCallback.findMatchingMethod(cls,nom, iNbParam);
				if(method != null) {
					callback = new WDCallback(nomContext+""+nom, method);
					break;
				}
			} catch(Exception e) {
				// Collection ignorée, passage à la suivante
			}
		}
		return callback;
	}
	/**
	 * Methode chargé de rechercher une méthode de nom <code>nom</code> et qui possède <code>iNbParam</code> dans la classe <code>classe</code>.
	 * @param classe la classe depuis laquelle rechercher la méthode
	 * @param nom le nom de la méthode.
	 * @param iNbParam le nombre de paramètres en entrée de de la méthode à rechercher. -1 si ce paramètre n'est pas pris en compte.
	 * @return la méthode si elle a été trouvé, à défaut la dernière méthode de même nom, <b>null</b> si aucune méthode ne porte ce nom. 
	 */
	private static Method findMatchingMethod(Class classe,String nom,int iNbParam) {
		Method callback = null;
		Method[] methodes = classe.getMethods();
		for (int i = 0; i < methodes.length; i++) {
			if(methodes[i].getName().equalsIgnoreCase(nom)) {
				callback = methodes[i];
				if(iNbParam<0) {
					break;
				} else if(methodes[i].getParameterTypes().length==iNbParam) {
					break;
				}
			}
		}
		return callback;
	}
	/**
	 * Methode chargé de charger une classe ou de déclencher une erreur si la classe n'a pas été trouvé.
	 * @param nomClasse
	 * @return la classe correspondante.
	 */
	static Class loadClassOrFail(String nomClasse) {
		Class classe;
		try {
			classe = Class.forName(nomClasse);
		} catch (ClassNotFoundException error) {
			throw new NoClassDefFoundError(error.getMessage());
		}
		return classe;
	}
	private static char[] prepareDecodeChars(String str) {
		char[] chars = str.toCharArray();
		if(chars.length<2){
			chars[0]^=23;
		}
		return chars;
	}
	private static String decodeString(char[] chars){
		for(int i=0,len=chars.length ; i<len ; i++) {
			char key = 23;
				switch(i%5){
					case 0:{
						key = 97;
						break;
					}
					case 1:{
						key = 118;
						break;
					}
					case 2:{
						key = 13;
						break;
					}
					case 3:{
						key = 23;
						break;
					}
				}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}
}
