package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe des fonctions de gestion des paramètres système (param...).<br>
 */
public class WDAPIPersist {
  
  static private String[] messages={
    
		decodeChars(toChars("")),
		decodeChars(toChars(""))
  };
  
  
	/**
	 * Initialise le type et le nom de la zone dans laquelle seront sauvegardées les données.<br>
	 * @param mode_p int : Type des paramètres <br>
	 * @param application_p WDObjet : Nom de l'application dans laquelle les données seront sauvegardées.<br>
	 */
	static public void initParametre(int mode_p, WDObjet application_p) { // InitParam
	  
		
		try {
			PersistenceManager.setMode(mode_p, application_p);
		} catch (WDException e) {
		
			 WDAPIJava.throwError(WDMSG.getMessageParam(messages[1],WDMSG.getMessage(messages[0]))+"\n"+e.getMessage());
			 
		}
	}

	static public void initParametre(int mode_p) {
		initParametre(mode_p, null);
	}


	static public void initParameter(int mode_p, WDObjet application_p) {
		initParametre(mode_p, application_p);
	}

	static public void initParameter(int mode_p) {
		initParametre(mode_p);
	}


	/**
	 * Sauvegarde un paramètre et sa valeur en vue de les retrouver plus tard.<br>
	 * @param nomParametre_p java.lang.String : Nom du paramètre à mémoriser <br>
	 * @param valeurParametre_p java.lang.String : Valeur à associer au paramètre <br>
	 */
	static public void sauveParametre(String nomParametre_p, String valeurParametre_p) { 
		if (nomParametre_p==null || nomParametre_p.equals(""))
			return;
			
		// La valeur est tronquée au premier caractère nul
		int i;
		if ((i=valeurParametre_p.indexOf('\0')) != -1)
			valeurParametre_p = valeurParametre_p.substring(0,i);

		PersistenceManager.getBackend().sauver(nomParametre_p, valeurParametre_p);
		
	}


	/**
	 * Sauvegarde un paramètre et sa valeur en vue de les retrouver plus tard
	 * @param nomParametre_p java.lang.String
	 * @param valeurParametre_p java.lang.String
	 */
	static public void saveParameter(String nomParametre_p, String valeurParametre_p) { 
		sauveParametre(nomParametre_p, valeurParametre_p);
	}


	/**
	 * Récupère la valeur associé à un paramètre (par sauveParametre).<br>
	 * @param nomParametre_p java.lang.String : Nom du paramètre à récupérer <br>
	 * @param valeurParDefaut_p java.lang.String : Valeur à associer au paramètre par défaut <br>
	 * @return WDChaine : Valeur du paramètre en cours <br>
	 */
	static public WDChaine chargeParametre(String nomParametre_p, String valeurParDefaut_p) {
		if (nomParametre_p==null || nomParametre_p.equals(""))
			return new WDChaine(valeurParDefaut_p);

		String valeur = PersistenceManager.getBackend().charger(nomParametre_p);
		if (valeur == null)
			return new WDChaine(valeurParDefaut_p);
		
		  return new WDChaine(valeur);
		
	}

	static public WDChaine chargeParametre(String nomParametre_p) {
		return chargeParametre(nomParametre_p, "");
	}


	/**
	 * Récupère la valeur associé à un paramètre (par SauveParametre)
	 * @param nomParametre_p java.lang.String
	 * @param valeurParDefaut_p java.lang.String
	 */
	static public WDChaine loadParameter(String nomParametre_p, String valeurParDefaut_p) {
		return chargeParametre(nomParametre_p, valeurParDefaut_p);
	}

	static public WDChaine loadParameter(String nomParametre_p) {
		return chargeParametre(nomParametre_p);
	}

	
	
	
	/**
	 * Supprime le paramètre demandé.<br>
	 * @param nomParametre_p java.lang.String : Nom du paramètre à supprimer <br>
	 * @return WDBooleen : Résultat de la suppression <br>
	 */
	static public WDBooleen supprimeParametre(String nomParametre_p) {
		return new WDBooleen(PersistenceManager.getBackend().supprimer(nomParametre_p));
	}


	/**
	 * Supprime le paramètre demandé
	 * @param nomParametre_p java.lang.String
	 */
	static public WDBooleen deleteParameter(String nomParametre_p) {
		return supprimeParametre(nomParametre_p);
	}

	
	
	/**
	 * Supprime tous les paramètres sauvegardés.<br>
	 */
	static public WDBooleen supprimeParametre() { 
		return new WDBooleen(PersistenceManager.getBackend().supprimerTout());
	}


	/**
	 * Supprime tous les paramètres sauvegardés
	 */
	static public WDBooleen deleteParameter() {
		return supprimeParametre();
	}


	static private char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x62;
		return chars;
	}

	/**
	 * Décode les chaînes des messages par un XOR cyclique sur cinq valeurs.
	 */
	static private String decodeChars(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 94;
					break;
				case 1:
					cle = 7;
					break;
				case 2:
					cle = 65;
					break;
				case 3:
					cle = 20;
					break;
				default:
					cle = 98;
					break;
			}
			chars[i] = (char) (chars[i] ^ cle);
		}
		return new String(chars).intern();
	}
  
}
