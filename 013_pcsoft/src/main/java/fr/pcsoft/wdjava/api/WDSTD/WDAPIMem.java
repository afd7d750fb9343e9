package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.execution.ExecutionContext;
import fr.pcsoft.wdjava.framework.memory.MemoryStore;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIMem
{
	private static final String[]	decodedStrings	={decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars(""))};

	/**
	 * Création d’une mémoire dans la mémoire globale.
	 *
	 * @param sNomMemoire
	 */
	public static void memCree(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[1]);
		try
		{
			MemoryStore.create(sNomMemoire);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Ajout d’un élément dans la mémoire globale.
	 *
	 * @param sNomMemoire
	 * @param wdValeur
	 * @param wdCle
	 */
	public static void memAjoute(String sNomMemoire, WDObjet wdValeur, WDObjet wdCle)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[13]);
		try
		{
			MemoryStore.add(sNomMemoire,wdValeur, wdCle);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static void memAjoute(WDObjet wdValeur, WDObjet wdCle)
	{
		memAjoute(MemoryStore.keyFor(true, true),wdValeur, wdCle);
	}

	/**
	 * Récupérer la valeur associée à une clé.
	 *
	 * @param sNomMemoire
	 * @return
	 */
	public static WDObjet memValCle(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[8]);
		try
		{
			return MemoryStore.valueForKey(sNomMemoire);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDObjet memValCle()
	{
		return memValCle(MemoryStore.keyFor(false, false));
	}

	/**
	 * Positionnement sur le premier élément.
	 *
	 * @param sNomMemoire
	 * @return
	 */
	public static WDObjet memPremier(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[11]);
		try
		{
			return MemoryStore.first(sNomMemoire);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDObjet memPremier()
	{
		return memPremier(MemoryStore.keyFor(true, true));
	}

	/**
	 * Positionnement sur le dernier élément.
	 *
	 * @param sNomMemoire
	 * @return
	 */
	public static WDObjet memDernier(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[15]);
		try
		{
			return MemoryStore.last(sNomMemoire);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDObjet memDernier()
	{
		return memDernier(MemoryStore.keyFor(true, true));
	}

	/**
	 * Positionnement sur l’élément suivant.
	 *
	 * @param sNomMemoire
	 * @return
	 */
	public static WDObjet memSuivant(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[18]);
		try
		{
			return MemoryStore.next(sNomMemoire);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDObjet memSuivant()
	{
		return memSuivant(MemoryStore.keyFor(true, true));
	}

	/**
	 * Positionnement sur l’élément précédent.
	 *
	 * @param sNomMemoire
	 * @return
	 */
	public static WDObjet memPrecedent(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[2]);
		try
		{
			return MemoryStore.previous(sNomMemoire);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDObjet memPrecedent()
	{
		return memPrecedent(MemoryStore.keyFor(true, true));
	}

	/**
	 * Récupérer l'index de l'élément courant de la mémoire.
	 *
	 * @param sNomMemoire
	 * @return
	 */
	public static WDEntier memEnCours(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[4]);
		try
		{
			return new WDEntier(MemoryStore.currentIndex(sNomMemoire));
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDEntier memEnCours()
	{
		return memEnCours(MemoryStore.keyFor(true, true));
	}

	/**
	 * Vérifie si l'on est positionné sur un élément hors de la mémoire.
	 *
	 * @param sNomMemoire
	 * @return
	 */
	public static WDBooleen memEnDehors(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[7]);
		try
		{
			return new WDBooleen(MemoryStore.isOutside(sNomMemoire));
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDBooleen memEnDehors()
	{
		return memEnDehors(MemoryStore.keyFor(true, true));
	}

	/**
	 * Vérification de l’existence.
	 *
	 * @param sNomMemoire
	 * @return
	 */
	public static WDBooleen memExiste(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[14]);
		try
		{
			return new WDBooleen(MemoryStore.exists(sNomMemoire));
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Récupérer le nombre d’occurrences d’une mémoire.
	 *
	 * @param sNomMemoire
	 * @return
	 */
	public static WDEntier memOccurrence(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[10]);
		try
		{
			return new WDEntier(MemoryStore.count(sNomMemoire));
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDEntier memOccurrence()
	{
		return memOccurrence(MemoryStore.keyFor(true, true));
	}

	/**
	 * Modification d’un élément de la mémoire.
	 *
	 * @param sNomMemoire
	 * @param wdNouvelleValeur
	 * @param wdCle
	 * @param nPosition
	 */
	public static void memModifie(String sNomMemoire, WDObjet wdNouvelleValeur, WDObjet wdCle, int nPosition)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[5]);
		try
		{
			MemoryStore.modify(sNomMemoire,wdNouvelleValeur, wdCle, nPosition);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Positionnement à un endroit précis.
	 *
	 * @param sNomMemoire
	 * @param nPosition
	 * @return
	 */
	public static WDObjet memPositionne(String sNomMemoire, int nPosition)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[3]);
		try
		{
			return MemoryStore.position(sNomMemoire,nPosition);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Récupération d’un élément de la mémoire.
	 *
	 * @param sNomMemoire
	 * @param nPosition
	 * @return
	 */
	public static WDObjet memRecupere(String sNomMemoire, int nPosition)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[17]);
		try
		{
			return MemoryStore.recover(sNomMemoire,nPosition);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDObjet memRecupere(int nPosition)
	{
		return memRecupere(MemoryStore.keyFor(true, true),nPosition);
	}

	/**
	 * Suppression d’un élément de la mémoire.
	 *
	 * @param sNomMemoire
	 * @param nPosition
	 */
	public static void memSupprime(String sNomMemoire, int nPosition)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[0]);
		try
		{
			MemoryStore.delete(sNomMemoire,nPosition);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Suppression de tous les éléments de la mémoire.
	 *
	 * @param sNomMemoire
	 */
	public static void memSupprimeTout(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[16]);
		try
		{
			MemoryStore.deleteAll(sNomMemoire);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static void memSupprimeTout()
	{
		memSupprimeTout(MemoryStore.keyFor(true, false));
	}

	/**
	 * Vérifie si un élément a été trouvé dans la mémoire.
	 *
	 * @param sNomMemoire
	 * @return
	 */
	public static WDBooleen memTrouve(String sNomMemoire)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[9]);
		try
		{
			return new WDBooleen(MemoryStore.found(sNomMemoire));
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDBooleen memTrouve()
	{
		return memTrouve(MemoryStore.keyFor(true, true));
	}

	/**
	 * Trie les éléments de la mémoire passée en paramètre.
	 *
	 * @param sNomMemoire
	 * @param bTriAscendant
	 */
	public static void memTrie(String sNomMemoire,  boolean bTriAscendant)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[6]);
		try
		{
			MemoryStore.sort(sNomMemoire,bTriAscendant);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static void memTrie(String sNomMemoire)
	{
		memTrie(sNomMemoire,true);
	}

	/**
	 * Effectue une recherche dans la mémoire passée en paramètre.
	 *
	 * @param sNomMemoire
	 * @param wdValeurRecherchee
	 * @param bTriAscendant
	 * @return
	 */
	public static WDObjet memRecherche(String  sNomMemoire, WDObjet wdValeurRecherchee, boolean bTriAscendant)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[12]);
		try
		{
			return MemoryStore.search(sNomMemoire,wdValeurRecherchee,bTriAscendant);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDObjet memRecherche(String  sNomMemoire, WDObjet wdValeurRecherchee)
	{
		return memRecherche(sNomMemoire,wdValeurRecherchee,true);
	}

	private static char[] toXorChars(String s)
	{
		char[] res = s.toCharArray();
		if(res.length<2) { res[0] ^= 0xb; }
		return res ;
	}

	private static String decryptString(char[] input)
	{
		char[] resultat = input;
		char c;
		int marque = 0;
		for(int i = 0, len = resultat.length; i < len; i++) {
			c = resultat[i];
			switch (i%5)
			{
				case 0 : marque = 0xb; break;
				case 1 : marque = 0x19; break;
				case 2 : marque = 0x1c; break;
				case 3 : marque = 0x4e; break;
				default : marque = 0xb; break;
			}
			c ^= marque;
			resultat[i] = c;
		}

		return new String(resultat).intern();
	}
}
