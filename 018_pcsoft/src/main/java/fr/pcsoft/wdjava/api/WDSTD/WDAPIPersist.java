package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.WDContextManager;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Gère la persistance des paramètres.
 * <br>Un paramètre est stocké en spécifiant le nom de la clé et la valeur à associer
 */
public class WDAPIPersist {
	private static String[] strings = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
	};
	/**
	 * Initialise la persistance des paramètres.
	 */
	public static synchronized void initParametre(int mode, WDObjet valeur) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[3]);
		try 
			{
			PersistenceManager.init(mode, valeur);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static void initParametre(int mode) 
		{
		initParametre(mode, null);
		}
	/**
	 * Permet de sauvegarder un paramètre.
	 * <br> La valeur est tronquée au premier caractère nul
	 * @param nom Nom du paramètre
	 * @param valeur Valeur à lui associer
	 */
	public static synchronized void sauveParametre(String nom, String valeur) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[1]);
		try 
			{
			if(nom==null || nom.equals(""))
				return ;
			int idx = -1;
			if((idx=valeur.indexOf(0))!=-1)
				valeur = valeur.substring(0,idx);
			PersistenceManager.getInstance().save(nom, valeur);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	/**
	 * Permet de lire la valeur associé à une clé.
	 * <br>Si le nom est vide ou le paramètre n'est pas trouvé, la méthode retourne la valeur par défaut.
	 * @param nom Nom du paramètre
	 * @param defaut Valeur par défaut
	 * @return Valeur associé au nom du paramètre
		 */
	public static synchronized WDChaine chargeParametre(String nom, String defaut) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[0]);
		try 
			{
			if(nom==null || nom.equals(""))
				return new WDChaine(defaut);
			String valeur = PersistenceManager.getInstance().load(nom);
			if(valeur==null)
				return new WDChaine(defaut);
			return new WDChaine(valeur);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDChaine chargeParametre(String nom) 
		{
		return chargeParametre(nom, "");
		}
	/**
	 * Permet de supprimer la valeur associé à une clé.
	 * @param nom Nom du paramètre
	 * @return Détermine si la suppression de la valeur associé à la clé s'est opérer
	 */
	public static synchronized WDBooleen supprimeParametre(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[2]);
		try 
			{
			return new WDBooleen(PersistenceManager.getInstance().delete(nom));
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	/**
	 * Supprime la totalité les paramètres.
	 * <br> Supprime tous les paramètres stockés au sein de la persistance 
	 * @return Résultat de la suppression
	 */
	public static WDBooleen supprimeParametre() 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[2]);
		try 
			{
			return new WDBooleen(PersistenceManager.getInstance().deleteAll());
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	private static char[] toChars(String s)
		{
		char[] t = s.toCharArray();
		if (t.length<2) t[0] ^= ('n' ^ 'w');
		return t;
		}
	private static String decode(char[] s)
		{
		int t = s.length;
		for (int i=0;i<t;i++) s[i] = 
				(char)(s[i] ^ 
					(int)(new int[] {0x7C, 0x3D, 0x07, 0x09, 0x19})[i % 5]
					);
		return new String(s).intern();
		}
	}
