/*
 * Saves, loads and removes named string parameters through StorageManager. initParametre sets the
 * persistence method and an optional particular value. The save, load and remove calls then work
 * on the object returned by StorageManager.getStorage(). initParametre, sauveParametre,
 * chargeParametre and the named supprimeParametre are synchronized on the class, while the
 * no-argument supprimeParametre is not. Each call opens a context with
 * ContextRegistry.callFunction and closes it in finally.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.persistence.StorageManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIPersist
{
	private static final String[]	decodedStrings	={decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars(""))};

	/**
	 * Initialise la méthode de persistance des paramètres.
	 *
	 * @param nMethodePersistanceParametres
	 * @param wdValeurParticuliere
	 */
	public static synchronized void initParametre(int nMethodePersistanceParametres, WDObjet wdValeurParticuliere)
	{
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[0]);
		try
		{
			StorageManager.configure(nMethodePersistanceParametres, wdValeurParticuliere);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static void initParametre(int nMethodePersistanceParametres)
	{
		// Passes null as the particular value.
		initParametre(nMethodePersistanceParametres, null);
	}

	/**
	 * Sauvegarde un paramètre dans le fichier de configuration de l'application.
	 *
	 * @param sNomParametre
	 * @param sValeurParametre
	 */
	public static synchronized void sauveParametre(String sNomParametre, String sValeurParametre)
	{
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[2]);
		try
		{
			// A null or empty name returns without writing anything; finally still closes the
			// context.
			if(sNomParametre == null || sNomParametre.equals(""))
			{
				return;
			}

			int nPos = -1;
			// indexOf(0) looks for the character with code 0. The value is cut there, so "ab\0cd"
			// gives nPos 2 and "ab" is saved.
			if((nPos = sValeurParametre.indexOf(0)) != -1)
			{
				sValeurParametre = sValeurParametre.substring(0, nPos);
			}
			StorageManager.getStorage().saveString(sNomParametre, sValeurParametre);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Récupère est retourne la valeur d'un paramètre présent dans le fichier de configuration de l'application.
	 *
	 * @param sNomParametre
	 * @param sValeurParDefaut
	 * @return
	 */
	public static synchronized WDChaine chargeParametre(String sNomParametre, String sValeurParDefaut)
	{
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[3]);
		try
		{
			// A null or empty name returns the default without reading storage.
			if(sNomParametre == null || sNomParametre.equals(""))
			{
				return new WDChaine(sValeurParDefaut);
			}
			String sValeur = StorageManager.getStorage().loadString(sNomParametre);
			// Only null from loadString means the key is absent. A stored empty string is returned
			// as is, not replaced by the default.
			if(sValeur == null)
			{
				return new WDChaine(sValeurParDefaut);
			}
			return new WDChaine(sValeur);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDChaine chargeParametre(String sNomParametre)
	{
		// The default is an empty string, so a missing parameter reads as "".
		return chargeParametre(sNomParametre, "");
	}

	/**
	 * Supprime un ou tous les paramètres du fichier de configuration de l'application.
	 *
	 * @param sNomParametre
	 * @return
	 */
	public static synchronized WDBooleen supprimeParametre(String sNomParametre)
	{
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[1]);
		try
		{
			// The boolean returned by removeKey becomes the result.
			return new WDBooleen(StorageManager.getStorage().removeKey(sNomParametre));
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Clears every stored key. This overload is not declared synchronized.
	 */
	public static WDBooleen supprimeParametre()
	{
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[1]);
		try
		{
			return new WDBooleen(StorageManager.getStorage().clearAll());
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	private static char[] toXorChars(String s)
	{
		char[] res = s.toCharArray();
		// The length check limits the XOR with 0x7f to one-character input and leaves an empty
		// array unchanged.
		if(res.length>0 && res.length<2) { res[0] ^= 0x7f; }
		return res ;
	}

	private static String decryptString(char[] input)
	{
		char[] resultat = input;
		char c;
		int marque = 0;
		for(int i = 0, len = resultat.length; i < len; i++) {
			c = resultat[i];
			// The key cycles with the index modulo 5: index 5 gives 5 % 5 = 0, so the key is 0x3e
			// again.
			switch (i%5)
			{
				case 0 : marque = 0x3e; break;
				case 1 : marque = 0x6f; break;
				case 2 : marque = 0x2; break;
				case 3 : marque = 0x66; break;
				default : marque = 0x7f; break;
			}
			c ^= marque;
			resultat[i] = c;
		}

		return new String(resultat).intern();
	}
}
