/*
 * Static entry points that act on a hierarchical table control. Each one resolves its first
 * argument to a WDTableHierarchique, or to a ColonneTable, and forwards the call to the matching
 * node operation: add, insert, find, expand, collapse, query, sort or delete children. Each
 * synchronized method opens a context with ContexteUtils.debutExecFonc and closes it with
 * finExecFoncWL in a finally block, so the context is closed even when the call throws. Shorter
 * overloads fill in defaults and delegate to a fuller one. Table results are wrapped as WDEntier
 * or WDBooleen.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDTypeIncompatibleException;
import fr.pcsoft.wdjava.framework.exception.WDObjetInvalideException;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.swing.ObjetResolver;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.automation.CodesErreur;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.utils.ContexteUtils;

public class WDAPITableH extends WDAPITable
{
	/**
	 * Built once at class load, with each entry passed through xorToChars and then decodeString.
	 * Entries are passed to ContexteUtils.debutExecFonc and, at indices 1, 3 and 8, to WDMSG.
	 * Index 9 is compared with the node type in tableRecupereFils.
	 */
	private static final String[] encodedStrings = new String[] { decodeString(xorToChars("")),
			decodeString(xorToChars("")), decodeString(xorToChars("")),
			decodeString(xorToChars("")), decodeString(xorToChars("")),
			decodeString(xorToChars("")), decodeString(xorToChars("")),
			decodeString(xorToChars("")), decodeString(xorToChars("")),
			decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")),
			decodeString(xorToChars("")), decodeString(xorToChars("")),
			decodeString(xorToChars("")), decodeString(xorToChars("")),
			decodeString(xorToChars("")) };

	public WDAPITableH()
	{
		super();
	}

	/**
	 * Synchronized static methods all share the WDAPITableH class monitor, so only one of them
	 * runs at a time across threads. The 1 given to getTableHierarchique is the argument position
	 * reported if pRef cannot be resolved.
	 */
	public synchronized static WDEntier tableAjouteFils(WDObjet pRef, WDObjet pNoeudPere,
			Object[] pListeValeur)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[6]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			int iResult = wdTable.ajouterFils(pNoeudPere, pListeValeur);
			return new WDEntier(iResult);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Passes an empty array of values rather than null. This overload is not synchronized itself,
	 * but the delegated call takes the lock.
	 */
	public static WDEntier tableAjouteFils(WDObjet wdRef, WDObjet wdNoeudPere)
	{
		return tableAjouteFils(wdRef, wdNoeudPere, new Object[0]);
	}

	/**
	 * Resolves pRef as a column rather than as a table, and the search runs on that column. The
	 * shorter overloads default pIndice to 1.
	 */
	public synchronized static WDEntier tableChercheFils(WDObjet pRef, String pNomChamp,
			boolean pbAvecSousNoeud, WDObjet pValeur, int pIndice)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[4]);
		try
		{
			ColonneTable wdChamp = resolveColonne(pRef, 1);

			int iRes = wdChamp.chercherElementFils(pValeur, pNomChamp, pbAvecSousNoeud, pIndice);
			return new WDEntier(iRes);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier tableChercheFils(WDObjet pRef, String pNomChamp, boolean pbAvecSousNoeud,
			WDObjet pValeur)
	{
		return tableChercheFils(pRef, pNomChamp, pbAvecSousNoeud, pValeur, 1);
	}

	public static WDEntier tableChercheFils(WDObjet pRef, String pNomChamp, boolean pbAvecSousNoeud)
	{
		// Searches with WDObjet.NULL as the value to match.
		return tableChercheFils(pRef, pNomChamp, pbAvecSousNoeud, WDObjet.NULL, 1);
	}

	public static WDEntier tableChercheFils(WDObjet pRef, String pNomChamp)
	{
		// Defaults to including sub-nodes, with no value and index 1.
		return tableChercheFils(pRef, pNomChamp, true, WDObjet.NULL, 1);
	}

	public synchronized static void tableDeroule(WDObjet pRef, WDObjet pNoeud)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[5]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			wdTable.deroulerNoeud(pNoeud);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void tableDeroule(WDObjet pWDRef)
	{
		// Forwards a null node to deroulerNoeud; what null selects is decided by the table.
		tableDeroule(pWDRef, null);
	}

	public synchronized static void tableEnroule(WDObjet pRef, WDObjet pNoeud)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[11]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			wdTable.enroulerNoeud(pNoeud);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void tableEnroule(WDObjet pWDRef)
	{
		tableEnroule(pWDRef, null);
	}

	public synchronized static void tableEnrouleTout(WDObjet pRef)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[14]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			wdTable.enroulerTout();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public synchronized static void tableDerouleTout(WDObjet pRef)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[10]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			wdTable.deroulerTout();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public synchronized static WDEntier tableEtatElement(WDObjet pRef, WDObjet pNoeud)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[16]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			return new WDEntier(wdTable.getEtatNoeud(pNoeud));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public synchronized static WDEntier tableInsereFils(WDObjet pRef, WDObjet pNoeudPere,
			int pIndice, Object[] pListeValeur)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[13]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			int iResult = wdTable.insererFils(pNoeudPere, pListeValeur, pIndice);
			return new WDEntier(iResult);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier tableInsereFils(WDObjet pRef, WDObjet pNoeudPere, int pIndice)
	{
		return tableInsereFils(pRef, pNoeudPere, pIndice, new Object[0]);
	}

	public synchronized static WDEntier tableRecupereFils(WDObjet pRef, WDObjet pNoeudPere,
			String pTypeNoeud)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[7]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			// Only an empty type or the string at index 9 is accepted, compared
			// case-insensitively. Any other type is reported through WDErreurManager, and
			// getFilsSuivant is reached afterwards only if signalerErreur returns.
			if (!pTypeNoeud.equalsIgnoreCase("") && !pTypeNoeud.equalsIgnoreCase(encodedStrings[9]))
			{
				WDErreurManager.signalerErreur(WDMSG.getMessage(encodedStrings[8], pTypeNoeud));
			}
			return new WDEntier(wdTable.getFilsSuivant(pNoeudPere, pTypeNoeud));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public synchronized static WDEntier tableRecupereParent(WDObjet pRef, WDObjet pNoeud)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[0]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			return new WDEntier(wdTable.getNoeudParent(pNoeud));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier tableRecupereParent(WDObjet pNoeud)
	{
		// The only argument becomes the table reference, and the node passed on is null.
		return tableRecupereParent(pNoeud, null);
	}

	public synchronized static void tableSupprimeFils(WDObjet pRef, WDObjet pNoeud)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[15]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			wdTable.supprimerFils(pNoeud);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public synchronized static WDBooleen tableTrieFils(WDObjet pRef, WDObjet pNoeudPere,
			String[] pListeColonne)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[2]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);

			// The inherited toColumnIndexes converts the column names into the int identifiers
			// that trierFils takes.
			int[] liste = toColumnIndexes(pListeColonne, 3);
			return new WDBooleen(wdTable.trierFils(pNoeudPere, liste));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public synchronized static WDBooleen tableTrieFils(WDObjet pRef, WDObjet pNoeudPere,
			WDObjet colonneRef)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[2]);
		try
		{
			boolean bResult;
			// A boolean third argument toggles sorting. True sorts children ascending on the first
			// visible columns; false calls annulerTri and reports success. Any other value is read
			// as a single column name and handed to the String[] overload, which re-enters the
			// class lock already held by this thread, because Java monitors are reentrant.
			if (colonneRef.isBooleen())
			{
				WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
				bResult = colonneRef.getBoolean();
				if (bResult)
				{
					bResult = wdTable.trierFilsSurPremiereColonnesVisibles(pNoeudPere, true);

					return new WDBooleen(bResult);
				}
				wdTable.annulerTri();
				return new WDBooleen(true);
			}
			return tableTrieFils(pRef, pNoeudPere, new String[] { colonneRef.getString() });
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public synchronized static WDBooleen tableTrieFils(WDObjet pRef, WDObjet pNoeudPere)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[2]);
		try
		{
			WDTableHierarchique wdTable = null;
			boolean bAscending = true;
			int iId = 1;
			int iIndiceCol = 0;
			if (pRef.isChaine())
			{
				// Tab-separated criteria, each optionally prefixed by '+' (ascending) or '-' (descending)
				String sCriteres = pRef.getString();
				String[] aListeCritere = sCriteres.split("\t");

				// A string made only of tabs splits into zero elements, for example
				// "\t".split("\t"), so the sort is not attempted.
				if (aListeCritere.length == 0)
					return new WDBooleen(false);
				// A single criterion is first tried as the name of a whole hierarchical table
				// through WDIndirection.get2. If it resolves, that table is sorted on its first
				// visible columns in the requested direction. Otherwise the criterion falls
				// through to be treated as a column name.
				if (aListeCritere.length == 1)
				{
					String s = aListeCritere[0];
					if (s.length() > 0)
					{
						char c = s.charAt(0);
						if ((c == '-') || (c == '+'))
						{
							s = s.substring(1, s.length());
						}
						// True for '+' or for a name with no sign; false only for '-'.
						bAscending = c != '-';
					}
					Object o = WDIndirection.get2(s, 4);
					if ((o != null) && (((WDObjet) o).isTableHierarchique()))
					{
						return new WDBooleen(
								((WDTableHierarchique) o).trierFilsSurPremiereColonnesVisibles(
										pNoeudPere, bAscending));
					}
				}
				int[] aListeIdentifant = new int[aListeCritere.length];
				for (int i = 0; i < aListeCritere.length; i++)
				{
					String s = aListeCritere[i];
					if (s.length() > 0)
					{
						char c = s.charAt(0);
						if ((c == '-') || (c == '+'))
						{
							s = s.substring(1, s.length());
						}
						// An empty criterion skips this block, so it keeps the direction set by
						// the previous criterion.
						bAscending = c != '-';
					}
					ColonneTable wdChamp = resolveColonne(new WDChaine(s), iId);

					// The table comes from the first criterion's column; later criteria do not
					// change wdTable.
					if (wdTable == null)
					{
						wdTable = (WDTableHierarchique) wdChamp.getTable();

						// A table that is not hierarchical is reported with its name and the text
						// for code 1017.
						if (!wdTable.isTableHierarchique())
						{

							WDErreurManager.signalerErreur(WDMSG.formatMessage(encodedStrings[3], wdTable._getNom(),
									CodesErreur.getLibelle(1017)));
						}
					}
					// Identifiers are creation indices shifted to start at 1 and negated for
					// descending order. For example, a column created at index 2 gives 3 when
					// ascending and -3 when descending, so zero never occurs and the sign alone
					// carries the direction.
					iIndiceCol = wdChamp.getIndiceCreation();
					if (bAscending)
					{
						aListeIdentifant[i] = (iIndiceCol + 1);
					} else
					{
						aListeIdentifant[i] = (-1 * (iIndiceCol + 1));
					}
				}
				return new WDBooleen(wdTable.trierFils(pNoeudPere, aListeIdentifant));
			}
			// A non-string pRef is the table itself, and it is sorted ascending on its first
			// visible columns.
			wdTable = getTableHierarchique(pRef, iId);
			boolean bResult = wdTable.trierFilsSurPremiereColonnesVisibles(pNoeudPere, true);

			return new WDBooleen(bResult);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public synchronized static WDEntier tableTypeElement(WDObjet pRef, WDObjet pNoeud)
	{
		WDContexte contexte = ContexteUtils.debutExecFonc(encodedStrings[12]);
		try
		{
			WDTableHierarchique wdTable = getTableHierarchique(pRef, 1);
			return new WDEntier(wdTable.getTypeNoeud(pNoeud));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Resolves wdTable through ObjetResolver. On either failure it reports two messages: one built
	 * from pPosition as text, and the exception's own text, which is getMessage for an invalid
	 * object and buildMessage(1017) for an incompatible type. wdTH then stays null, so callers
	 * receive null if signalerErreurs returns.
	 */
	protected final static WDTableHierarchique getTableHierarchique(WDObjet wdTable, int pPosition)
	{
		WDTableHierarchique wdTH = null;
		try
		{
			wdTH = (WDTableHierarchique) ObjetResolver.resolve(wdTable, WDTableHierarchique.class);
		} catch (WDObjetInvalideException e)
		{
			WDErreurManager.signalerErreurs(new String[] { WDMSG.getMessage(encodedStrings[1], String.valueOf(pPosition)),
					e.getMessage() });
		} catch (WDTypeIncompatibleException e)
		{
			WDErreurManager.signalerErreurs(new String[] { WDMSG.getMessage(encodedStrings[1], String.valueOf(pPosition)),
					e.buildMessage(1017) });
		}
		return wdTH;
	}

	/**
	 * Copies the string into a char array. Only a one-character string is changed here, by XOR
	 * with 0x5A; longer strings pass through unchanged to decodeString.
	 */
	private static char[] xorToChars(String s)
	{
		char[] c = s.toCharArray();
		if (c.length < 2)
			c[0] = (char) (c[0] ^ 0x5A);
		return c;
	}

	// Decodes the characters in place with a five-value repeating XOR key
	private static String decodeString(char[] s)
	{
		for (int i = 0, len = s.length; i < len; ++i)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 101;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 6;
					break;
				case 3:
					key = 9;
					break;
				default:
					key = 90;
					break;
			}
			s[i] = (char) (s[i] ^ key);
		}
		// intern returns the pooled instance, so equal decoded strings share one String object.
		return new String(s).intern();
	}
}
