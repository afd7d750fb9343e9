/*
 * Exposes a named, in-memory list store as static functions, each forwarding to one MemoryManager
 * operation. Each named method opens a WDContexte through WDContextManager.startFunction,
 * delegates, and ends that context with finExecFoncWL in a finally block. Overloads without a name
 * resolve the target list through MemoryManager.defaultName and then call the named version, so
 * context handling lives in one place. Native results (int, boolean) are wrapped in WDEntier or
 * WDBooleen, and WDObjet results are returned as MemoryManager gives them.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.WDContextManager;
import fr.pcsoft.wdjava.framework.memory.MemoryManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIMem {
	/**
	 * Entries are built once at class load by decode(toChars(...)). Each public method passes its
	 * own fixed index to startFunction, so reordering the array changes which entry a method
	 * reports.
	 */
	private static String[] strings = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
	};
	public static void memCree(String nom) 
		{
		// The finally block ends this context even when MemoryManager throws, so each
		// startFunction call is paired with exactly one finExecFoncWL.
		WDContexte contexte = WDContextManager.startFunction(strings[8]);
		try 
			{
			MemoryManager.create(nom);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	
	/**
	 * Arguments go to MemoryManager.add in the same order: name, then valeur, then cle.
	 */
	public static void memAjoute(String nom, WDObjet valeur, WDObjet cle) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[10]);
		try 
			{
			MemoryManager.add(nom, valeur, cle);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	/**
	 * Resolves the list with defaultName(true, true) before the named overload starts its context.
	 */
	public static void memAjoute(WDObjet valeur, WDObjet cle) 
		{
		memAjoute(MemoryManager.defaultName(true, true), valeur, cle);
		}
	public static WDObjet memValCle(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[13]);
		try 
			{
			return MemoryManager.getKeyValue(nom);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	/**
	 * Unlike most name-less overloads, which pass (true, true), this one calls defaultName with
	 * (false, false).
	 */
	public static WDObjet memValCle() 
		{
		return memValCle(MemoryManager.defaultName(false, false));
		}
	
	public static WDObjet memPremier(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[0]);
		try 
			{
			return MemoryManager.first(nom);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDObjet memPremier() 
		{
		return memPremier(MemoryManager.defaultName(true, true));
		}
	
	public static WDObjet memDernier(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[12]);
		try 
			{
			return MemoryManager.last(nom);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDObjet memDernier() 
		{
		return memDernier(MemoryManager.defaultName(true, true));
		}
	
	public static WDObjet memSuivant(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[4]);
		try 
			{
			return MemoryManager.next(nom);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDObjet memSuivant() 
		{
		return memSuivant(MemoryManager.defaultName(true, true));
		}
	
	public static WDObjet memPrecedent(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[2]);
		try 
			{
			return MemoryManager.previous(nom);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDObjet memPrecedent() 
		{
		return memPrecedent(MemoryManager.defaultName(true, true));
		}
	
	/**
	 * The int from currentIndex is wrapped in a WDEntier.
	 */
	public static WDEntier memEnCours(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[14]);
		try 
			{
			return new WDEntier(MemoryManager.currentIndex(nom));
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDEntier memEnCours() 
		{
		return memEnCours(MemoryManager.defaultName(true, true));
		}
	
	/**
	 * The boolean from isOut is wrapped in a WDBooleen.
	 */
	public static WDBooleen memEnDehors(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[9]);
		try 
			{
			return new WDBooleen(MemoryManager.isOut(nom));
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDBooleen memEnDehors() 
		{
		return memEnDehors(MemoryManager.defaultName(true, true));
		}
	
	/**
	 * This method has no default-name overload, so callers must always give a name.
	 */
	public static WDBooleen memExiste(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[17]);
		try 
			{
			return new WDBooleen(MemoryManager.exists(nom));
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDEntier memOccurrence(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[16]);
		try 
			{
			return new WDEntier(MemoryManager.count(nom));
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDEntier memOccurrence() 
		{
		return memOccurrence(MemoryManager.defaultName(true, true));
		}
	
	/**
	 * Both valeur and cle are forwarded together with the position indice. There is no overload
	 * that omits the name.
	 */
	public static void memModifie(String nom, WDObjet valeur, WDObjet cle, int indice) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[1]);
		try 
			{
			MemoryManager.modify(nom, valeur, cle, indice);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	
	/**
	 * Returns whatever WDObjet MemoryManager.position gives for that index.
	 */
	public static WDObjet memPositionne(String nom, int indice) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[15]);
		try 
			{
			return MemoryManager.position(nom, indice);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	
	public static WDObjet memRecupere(String nom, int indice) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[11]);
		try 
			{
			return MemoryManager.retrieve(nom, indice);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDObjet memRecupere(int indice) 
		{
		return memRecupere(MemoryManager.defaultName(true, true), indice);
		}
	
	public static void memSupprime(String nom, int indice) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[6]);
		try 
			{
			MemoryManager.delete(nom, indice);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static void memSupprimeTout(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[18]);
		try 
			{
			MemoryManager.deleteAll(nom);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	/**
	 * Uses defaultName(true, false), which differs from the (true, true) pair used by the browsing
	 * overloads.
	 */
	public static void memSupprimeTout() 
		{
		memSupprimeTout(MemoryManager.defaultName(true, false));
		}
	
	public static WDBooleen memTrouve(String nom) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[7]);
		try 
			{
			return new WDBooleen(MemoryManager.isFound(nom));
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	public static WDBooleen memTrouve() 
		{
		return memTrouve(MemoryManager.defaultName(true, true));
		}
	
	public static void memTrie(String nom, boolean ordre) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[3]);
		try 
			{
			MemoryManager.sort(nom, ordre);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	/**
	 * The sort direction ordre defaults to true.
	 */
	public static void memTrie(String nom) 
		{
		memTrie(nom, true);
		}
	
	public static WDObjet memRecherche(String nom, WDObjet valeur, boolean mode) 
		{
		WDContexte contexte = WDContextManager.startFunction(strings[5]);
		try 
			{
			return MemoryManager.search(nom, valeur, mode);
			}
		finally
			{
			contexte.finExecFoncWL();
			}
		}
	/**
	 * The search mode defaults to true.
	 */
	public static WDObjet memRecherche(String nom, WDObjet valeur) 
		{
		return memRecherche(nom, valeur, true);
		}
	/**
	 * Returns the chars of s, XORing the first char with 0x32 when the array holds fewer than two
	 * chars.
	 */
	private static char[] toChars(String s)
		{
		char[] t = s.toCharArray();
		if (t.length<2) t[0] ^= 0x32;
		return t;
		}
	/**
	 * XORs each char in place with a five-value key chosen by i % 5, then returns the interned
	 * String so equal results share one instance.
	 */
	private static String decode(char[] s)
		{
		int t = s.length;
		for (int i=0;i<t;i++) s[i] = 
				(char)(s[i] ^ 
					(int)(new int[] {0x70, 0x2B, 0x78, 0x45, 0x32})[i % 5]
					);
		return new String(s).intern();
		}
	}
