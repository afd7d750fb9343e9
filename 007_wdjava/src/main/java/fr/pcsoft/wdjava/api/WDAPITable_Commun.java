/*
 * Static entry points for table and list operations. Each operation enters a context named by an
 * entry of strings, using contextKind when the call passes it. It then resolves the WDObjet
 * argument into a ListControl, WDTable or WDColonne through castToControle or getColonne,
 * delegates to the control's own method, and leaves the context in a finally block. Most operation
 * methods are synchronized on the class, so concurrent calls run one at a time. Shorter overloads
 * fill in defaults and forward to the full form. The sort methods turn column names with an
 * optional '+' or '-' prefix into signed one-based creation indexes.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.conversion.ConversionException;
import fr.pcsoft.wdjava.core.conversion.IncompatibleTypeException;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.champs.NamedChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.utils.ChampResolver;

public class WDAPITable_Commun
{

	/**
	 * Passed as the second argument to ContextManager.enter by every operation except the getter
	 * overload of tablePosition, and to WDIndirection.get2 when resolving a sort target by name.
	 */
	protected static final int			contextKind			= 4;

	// Encoded strings, decoded once when the class is loaded
	private static final String[]					strings = {
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars(""))
	};

	public static WDBooleen tableAjoute(WDObjet pControle)
	{
		// Forwards with an empty string as the value to add.
		return tableAjoute(pControle, "");
	}

	
	public static synchronized WDBooleen tableAjoute(WDObjet pControle, String pValeur)
	{
		// The context is entered before resolution, so resolution errors are raised inside it, and
		// the finally block leaves it on every path.
		WDContexte oContexte = ContextManager.enter(strings[0], contextKind);
		try
		{
			// Position 1 is the parameter number that castToControle formats into its error
			// message.
			ListControl table = castToControle(pControle, 1, ListControl.class);
			return table._tableAjoute(pValeur);
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static WDEntier tableAjouteLigne(WDObjet pControle)
	{
		// An empty array means no column values are supplied.
		return tableAjouteLigne(pControle, new Object[0]);
	}

	public static synchronized WDEntier tableAjouteLigne(WDObjet pControle, Object[] pValeurs)
	{
		WDContexte oContexte = ContextManager.enter(strings[23], contextKind);
		try
		{
			ListControl table = castToControle(pControle, 1, ListControl.class);
			return table._tableAjouteLigne(pValeurs);
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized WDBooleen tableInsere(WDObjet pControle, String pValeur, int pNumeroLigne)
	{
		WDContexte oContexte = ContextManager.enter(strings[8], contextKind);
		try
		{
			ListControl table = castToControle(pControle, 1, ListControl.class);
			return table._tableInsere(pValeur, pNumeroLigne);
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static WDBooleen tableInsere(WDObjet pControle, String pChaineValeurs)
	{
		// Row 1 is the default insertion row for both shorter overloads.
		return tableInsere(pControle, pChaineValeurs, 1);
	}

	public static WDBooleen tableInsere(WDObjet pControle)
	{
		return tableInsere(pControle, "", 1);
	}

	public static synchronized void tableInsereLigne(WDObjet pControle, int pNumeroLigne, Object[] pValeurs)
	{
		WDContexte oContexte = ContextManager.enter(strings[25], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			oListe._tableInsereLigne(pNumeroLigne, pValeurs);
		}
		finally
		{
			oContexte.leave();
		}
	}

	
	public static void tableInsereLigne(WDObjet pControle, int pNumeroLigne)
	{
		tableInsereLigne(pControle, pNumeroLigne, new Object[0]);
	}

	
	public static void tableInsereLigne(WDObjet pControle)
	{
		// Passes -1 as the row number; how -1 is handled is left to _tableInsereLigne.
		tableInsereLigne(pControle, -1, new Object[0]);
	}

	
	/**
	 * Takes one of two paths: a column argument writes a single cell, and any other argument is
	 * resolved as a list control and modified row-wise.
	 */
	public static synchronized void tableModifie(WDObjet pControleOuColonne, String pChaineValeurs, int pNumeroLigne)
	{
		WDContexte oContexte = ContextManager.enter(strings[11], contextKind);
		WDColonne oColonne = null;
		try
		{
			if (pControleOuColonne.isColonne())
			{
				oColonne = (WDColonne) pControleOuColonne;

				// Sets the owning table's programmatic-selection flag before the cell is written;
				// the finally block turns it back off.
				oColonne.getTable().setSelectionParProgrammation(true);
				oColonne.setCellValue(pChaineValeurs, pNumeroLigne);
			}
			else
			{
				ListControl oListe = castToControle(pControleOuColonne, 1, ListControl.class);
				oListe._tableModifie(pChaineValeurs, pNumeroLigne);
			}
		}
		finally
		{
			// oColonne is only assigned on the column branch, so the flag is reset only where it
			// was set.
			if (oColonne != null)
				oColonne.getTable().setSelectionParProgrammation(false);

			oContexte.leave();
		}
	}

	public static void tableModifie(WDObjet pControleOuColonne, String pChaineValeurs)
	{
		// -1 is passed as the row number and interpreted by the callee.
		tableModifie(pControleOuColonne, pChaineValeurs, -1);
	}

	public static synchronized void tableModifieLigne(WDObjet pControle, int pNumeroLigne, Object[] pValeurs)
	{
		WDContexte oContexte = ContextManager.enter(strings[24], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			oListe._tableModifieLigne(pNumeroLigne, pValeurs);
		}
		finally
		{
			oContexte.leave();
		}
	}

	
	public static void tableModifieLigne(WDObjet pControle, int pNumeroLigne)
	{
		// An empty array means no column values are supplied.
		tableModifieLigne(pControle, pNumeroLigne, new Object[0]);
	}

	public static WDEntier tableCherche(WDObjet pControle, String pValeur)
	{
		// Defaults to column 1 and the first occurrence.
		return tableCherche(pControle, pValeur, 1, 1);
	}

	public static WDEntier tableCherche(WDObjet pControle, String pValeur, int pColonne)
	{
		return tableCherche(pControle, pValeur, pColonne, 1);
	}

	public static synchronized WDEntier tableCherche(WDObjet pControle, String pValeur, int pColonne, int pNumeroOccurrence)
	{
		WDContexte oContexte = ContextManager.enter(strings[19], contextKind);
		WDColonne colonne = null;
		try
		{
			// Unlike most operations, the argument is resolved as a column rather than a list
			// control; the search runs through that column's seek.
			colonne = getColonne(pControle, 1);

			colonne.getTable().setSelectionParProgrammation(true);

			return new WDEntier(colonne.seek(pValeur, pColonne, pNumeroOccurrence));
		}
		finally
		{
			// colonne stays null when resolution fails, and the flag was then never set, so
			// nothing is reset.
			if (colonne != null)
				colonne.getTable().setSelectionParProgrammation(false);

			oContexte.leave();
		}
	}

	public static synchronized void tablePosition(WDObjet pControle, int pType)
	{
		WDContexte oContexte = ContextManager.enter(strings[15], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			oListe._tablePosition(pType);
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static WDEntier tablePosition(WDObjet pControle)
	{
		// Unlike the setter overload, this getter enters the context with only a name and is not
		// synchronized.
		WDContexte oContexte = ContextManager.enter(strings[15]);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			return new WDEntier(oListe._tablePosition());
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized WDEntier tableSelect(WDObjet pControle, int pType)
	{
		WDContexte oContexte = ContextManager.enter(strings[4], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			return new WDEntier(oListe._tableSelect(pType));
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized WDEntier tableSelect(WDObjet pControle)
	{
		WDContexte oContexte = ContextManager.enter(strings[4], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			return new WDEntier(oListe._tableSelect());
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized void tableSelectMoins(WDObjet pControle, int[] pLignes)
	{
		WDContexte oContexte = ContextManager.enter(strings[6], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			// The array form passes explicit row numbers; the overload below passes none and
			// leaves the choice of rows to _tableSelectMoins.
			oListe._tableSelectMoins(pLignes);
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized void tableSelectMoins(WDObjet pControle)
	{
		WDContexte oContexte = ContextManager.enter(strings[6], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			oListe._tableSelectMoins();
		}
		finally
		{
			oContexte.leave();
		}
	}

	
	public static synchronized WDEntier tableSelectOccurrence(WDObjet pControle)
	{
		WDContexte oContexte = ContextManager.enter(strings[14], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			return oListe._tableSelectOccurrence();
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized void tableSelectPlus(WDObjet pControle, int[] pLignes)
	{
		WDContexte oContexte = ContextManager.enter(strings[20], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			oListe._tableSelectPlus(pLignes);
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized void tableSelectPlus(WDObjet pControle)
	{
		WDContexte oContexte = ContextManager.enter(strings[20], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			oListe._tableSelectPlus();
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized void tableSupprime(WDObjet pControle, int pNumeroLigne)
	{
		WDContexte oContexte = ContextManager.enter(strings[26], contextKind);
		try
		{
			ListControl table = castToControle(pControle, 1, ListControl.class);
			// The row number is forwarded with false as the second argument.
			table._tableSupprime(pNumeroLigne, false);
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static void tableSupprime(WDObjet pControle)
	{
		// -1 is passed as the row number.
		tableSupprime(pControle, -1);
	}

	public static synchronized void tableSupprimeTout(WDObjet pControle)
	{
		WDContexte oContexte = ContextManager.enter(strings[21], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			oListe._tableSupprimeTout();
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized WDEntier tableOccurrence(WDObjet pControle, int pType)
	{
		WDContexte oContexte = ContextManager.enter(strings[13], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			return oListe._tableOccurrence(pType);
		}
		finally
		{
			oContexte.leave();
		}
	}

	
	public static WDEntier tableOccurrence(WDObjet pControle)
	{
		// Defaults the type argument to 1.
		return tableOccurrence(pControle, 1);
	}

	public static synchronized void tableAffiche(WDObjet pControle, WDObjet valeurFiltre)
	{
		WDContexte oContexte = ContextManager.enter(strings[22], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			// The filter's runtime type picks the overload: a numeric WDObjet such as WDEntier 3
			// goes to the int form, while a string such as an empty WDChaine goes to the String
			// form.
			if (valeurFiltre.isNumerique())
			{
				oListe._tableAffiche(valeurFiltre.getInt());
			}
			else
			{
				oListe._tableAffiche(valeurFiltre.getString());
			}
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static void tableAffiche(WDObjet pControle)
	{
		// An empty WDChaine is not numeric, so it takes the String branch.
		tableAffiche(pControle, new WDChaine(""));
	}

	public static synchronized WDEntier tableDeplaceLigne(WDObjet pControle, int pIndexSrc, WDObjet pIndexDestinationEntiere, int pMode)
	{
		WDContexte oContexte = ContextManager.enter(strings[5], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			return oListe._tableDeplaceLigne(pIndexSrc, pIndexDestinationEntiere, pMode);
		}
		catch (NamedChamp e)
		{
			WDErreurManager.raiseError(oContexte, e.getMessage());
			return new WDEntier(-1);
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized WDEntier tableDeplaceLigne(WDObjet pControle, int pNumeroLignePlacee, WDObjet pNumeroLigneSuivante)
	{
		// Mode 0 is the default move mode.
		return tableDeplaceLigne(pControle, pNumeroLignePlacee, pNumeroLigneSuivante, 0);
	}

	public static synchronized WDChaine tableEnumereColonne(WDObjet pTable, int pIndiceColonne)
	{
		WDContexte oContexte = ContextManager.enter(strings[18], contextKind);
		try
		{
			WDTable oTable = castToControle(pTable, 1, WDTable.class);

			// The external index is converted with toInternalIndex, and true is passed to the
			// column lookup.
			WDColonne colonne = oTable.getColumnByIndex(BooleanConverter.toInternalIndex(pIndiceColonne), true);
			if (colonne == null)
			{
				int nbColonne = oTable.getColumnCount();
				// One past the last column marks the end of an enumeration and yields an empty
				// string. Example with 3 columns: index 4 returns an empty string, and index 5
				// raises an error naming parameter 2 and the range 1 to 3.
				if (pIndiceColonne == (nbColonne + 1))
				{
					return new WDChaine();
				}
				WDErreurManager.raiseError(new String[] { MessageBundle.format(strings[16], String.valueOf(2)), MessageBundle.format(strings[17], String.valueOf(1), String.valueOf(nbColonne)) });
			}
			return new WDChaine(colonne._getNom());
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized WDEntier tableIndiceColonne(WDObjet pColonne, String pNomColonne, int pIndex)
	{
		WDContexte oContexte = ContextManager.enter(strings[10], contextKind);
		try
		{
			WDTable oTable = castToControle(pColonne, 1, WDTable.class);
			WDColonne col = oTable.getColumnByName(pNomColonne);
			if (col != null)
			{
				// pIndex 0 asks for the display position, reported as 0 when the column is hidden;
				// any other value asks for the creation position. Both are converted with
				// toExternalIndex.
				if (pIndex == 0)
				{
					if (!col.isVisible())
					{
						return new WDEntier(0);
					}
					return new WDEntier(BooleanConverter.toExternalIndex(col.getDisplayIndex()));
				}
				return new WDEntier(BooleanConverter.toExternalIndex(col.getCreationIndex()));
			}
			// An unknown column name raises an error naming both the column and the table, and
			// null is returned.
			WDErreurManager.raiseError(new String[] { MessageBundle.format(strings[9], pNomColonne, oTable._getNom()) });
			return null;
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized WDBooleen tableTrie(WDObjet pTable, String[] pColonnes)
	{
		WDContexte oContexte = ContextManager.enter(strings[1], contextKind);
		try
		{
			WDTable oTable = castToControle(pTable, 1, WDTable.class);

			// A lone entry equal to the string form of its own BooleanConverter.toNumber value is
			// treated as a whole-table request. An empty entry cancels the sort, and any other
			// such entry sorts the table in ascending order.
			if ((pColonnes.length == 1) && (pColonnes[0].equals(String.valueOf(BooleanConverter.toNumber(pColonnes[0])))))
			{
				if (pColonnes[0].equals(""))
				{
					return new WDBooleen(oTable.cancelSort());
				}
				return new WDBooleen(oTable.sort(true));
			}
			// Otherwise every entry is a column name, converted to signed indexes with parameter
			// number 2 in error messages.
			int[] tColonnes = getColumnIndexes(pColonnes, 2);

			return new WDBooleen(oTable.sort(tColonnes));
		}
		finally
		{
			oContexte.leave();
		}
	}

	
	public static WDBooleen tableTri(WDObjet pControle, String[] pChaineColonnes)
	{
		// Alias that forwards to tableTrie.
		return tableTrie(pControle, pChaineColonnes);
	}

	public static synchronized WDBooleen tableTrie(WDObjet pControle, WDObjet pSens)
	{
		WDContexte oContexte = ContextManager.enter(strings[1], contextKind);
		try
		{
			WDColonne colonne = null;
			WDTable oTable = null;
			boolean modeAscendant = true;

			// When the control arrives as a string, a leading prefix character is stripped and may
			// switch the sort to descending.
			if (pControle.isChaine())
			{
				String col = pControle.getString();
				if (col.startsWith(""))
				{
					col = col.substring(1, col.length());
					modeAscendant = false;
				}
				else if (col.startsWith(""))
				{
					col = col.substring(1, col.length());
				}

				// The stripped name is written back into the caller's pControle before it is
				// resolved to a table.
				pControle.setValeur(col);
				oTable = castToControle(pControle, 1, WDTable.class);
			}
			else
			{
				oTable = castToControle(pControle, 1, WDTable.class);
			}

			// A boolean direction acts on the whole table: false cancels the sort and true sorts
			// using modeAscendant.
			if (pSens.isBooleen())
			{
				if (!pSens.getBoolean())
				{
					return new WDBooleen(oTable.cancelSort());
				}
				return new WDBooleen(oTable.sort(modeAscendant));
			}
			// Any non-boolean direction is handed on as a single column specification. The nested
			// call re-acquires the class lock, which Java intrinsic locks allow for the same
			// thread, and enters its own context.
			return tableTrie(oTable, new String[] { pSens.getString() });
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static WDBooleen tableTri(WDObjet pControle, WDObjet pSens)
	{
		return tableTrie(pControle, pSens);
	}

	

	public static synchronized WDBooleen tableTrie(WDObjet pControleOuChaineColonnes)
	{
		WDContexte oContexte = ContextManager.enter(strings[1], contextKind);
		try
		{
			// A table argument is sorted in ascending order as a whole.
			if (pControleOuChaineColonnes.isTable())
			{
				WDTable oTable = (WDTable) pControleOuChaineColonnes;
				return new WDBooleen(oTable.sort(true));
			}

			boolean modeAscendant = true;

			String col = pControleOuChaineColonnes.getString();
			// Tab-separated column specifications.
			String[] pColonnes = col.split("\t");

			// String.split drops trailing empty strings, so an input made only of tabs such as
			// "\t" gives zero entries. An empty input gives one empty entry instead.
			if (pColonnes.length == 0)
			{
				return new WDBooleen(false);
			}

			WDTable oTable = null;

			if (pColonnes.length == 1)
			{
				col = pColonnes[0];
				if (col.length() > 0)
				{
					char param;
					switch (param = col.charAt(0))
					{
					case '+':
					case '-':
						col = col.substring(1, col.length());
						break;
					}
					// The direction is only recomputed for a non-empty entry; a '-' prefix makes
					// it descending.
					modeAscendant = (param != '-');
				}
				// A single entry is first tried as a table name through indirection. If it does
				// not resolve to a WDTable, the entry falls through to the column loop below.
				WDObjet oIndirection = WDIndirection.get2(col, contextKind);
				if (oIndirection != null)
				{
					oTable = oIndirection.checkType(WDTable.class );
				}
				if (oTable != null)
				{
					return new WDBooleen(oTable.sort(modeAscendant));
				}
			}

			int[] tColonnes = new int[pColonnes.length];

			for (int i = 0; i < pColonnes.length; i++)
			{
				col = pColonnes[i];
				if (col.length() > 0)
				{
					char param;
					switch (param = col.charAt(0))
					{
					case '+':
					case '-':
						col = col.substring(1, col.length());
						break;
					}
					modeAscendant = (param != '-');
				}
				WDColonne colonne = getColonne(new WDChaine(col), 1);
				// The table that is sorted is the one owning the first resolved column.
				if (oTable == null)
				{
					oTable = colonne.getTable();
				}
				// The index is made one-based so that its sign can carry the direction. Example: a
				// descending column with creation index 0 becomes -1, which 0 could not express.
				tColonnes[i] = colonne.getCreationIndex() + 1;
				if (!modeAscendant)
					tColonnes[i] *= -1;
			}

			return new WDBooleen(oTable.sort(tColonnes));
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static WDBooleen tableTri(WDObjet pControleOuChaineColonnes)
	{
		return tableTrie(pControleOuChaineColonnes);
	}

	public static synchronized WDChaine tableColonnesTriees(WDObjet pControle)
	{
		WDContexte oContexte = ContextManager.enter(strings[7], contextKind);
		try
		{
			WDTable oTable = castToControle(pControle, 1, WDTable.class);
			return new WDChaine(oTable.getSortedColumnsList());
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized void tableSaisieLoupe(WDObjet pControle)
	{
		WDContexte oContexte = ContextManager.enter(strings[3], contextKind);
		try
		{
			WDColonne colonne = getColonne(pControle, 1);

			WDTable table = colonne.getTable();

			// Mode 1 and a null third argument are passed for the column's own table.
			table.activateSearchOrFilter(colonne, 1, null);
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static synchronized void tableEchangeLigne(WDObjet pControle, int pNumeroLigne, int pNumeroLigneEquivalente)
	{
		WDContexte oContexte = ContextManager.enter(strings[12], contextKind);
		try
		{
			ListControl oListe = castToControle(pControle, 1, ListControl.class);
			// The swap reuses the row-move routine with Integer.MIN_VALUE as the mode. A
			// NamedChamp failure is raised as an error, and nothing is returned.
			oListe._tableDeplaceLigne(pNumeroLigne, new WDEntier(pNumeroLigneEquivalente), Integer.MIN_VALUE);
		}
		catch (NamedChamp e)
		{
			WDErreurManager.raiseError(oContexte, e.getMessage());
		}
		finally
		{
			oContexte.leave();
		}
	}

	/**
	 * Used by every operation that needs a list control or a table. position is the 1-based
	 * parameter number placed in the error text. A conversion failure reports its own message,
	 * while a type mismatch uses message 1016. t stays null when resolution throws.
	 */
	protected static final <T extends ListControl> T castToControle(WDObjet o, int position, Class<T> type)
	{
		T t = null;
		try
		{
			t = ChampResolver.resolve(o, type);
		}
		catch (ConversionException e)
		{
			WDErreurManager.raiseError(new String[] { MessageBundle.format(strings[2], String.valueOf(position)), e.getMessage() });
		}
		catch (IncompatibleTypeException e)
		{
			WDErreurManager.raiseError(new String[] { MessageBundle.format(strings[2], String.valueOf(position)), e.formatMessage(1016) });
		}
		return t;
	}

	/**
	 * Works like castToControle but always targets WDColonne and reports a type mismatch with
	 * message 1004.
	 */
	static final WDColonne getColonne(WDObjet pObjet, int pIndiceParametre)
	{
		WDColonne r = null;
		try
		{
			r = ChampResolver.resolve(pObjet, WDColonne.class);
		}
		catch (ConversionException e)
		{
			WDErreurManager.raiseError(new String[] { MessageBundle.format(strings[2], String.valueOf(pIndiceParametre)), e.getMessage() });
		}
		catch (IncompatibleTypeException e)
		{
			WDErreurManager.raiseError(new String[] { MessageBundle.format(strings[2], String.valueOf(pIndiceParametre)), e.formatMessage(1004) });
		}
		return r;
	}

	// Converts column names with an optional '+'/'-' prefix into signed 1-based creation indexes
	static int[] getColumnIndexes(String[] pNomColonnes, int pIndiceParametre)
	{
		// Example: names {"A", "-B"} where A has creation index 0 and B has creation index 2 give
		// {1, -3}.
		int[] tColonnes = new int[pNomColonnes.length];

		boolean modeAscendant = true;

		String c;
		// A single WDChaine is reused for every name, and its value is overwritten before each
		// lookup.
		WDChaine tempChaine = new WDChaine();
		for (int i = 0; i < pNomColonnes.length; i++)
		{
			c = pNomColonnes[i];
			if (c.length() > 0)
			{
				char param;
				switch (param = c.charAt(0))
				{
				case '+':
					modeAscendant = true;
					c = c.substring(1, c.length());
					break;
				case '-':
					modeAscendant = false;
					c = c.substring(1, c.length());
					break;
				default:
					// A name without a prefix is ascending even when the previous name was
					// descending.
					modeAscendant = true;
					break;
				}
			}
			tempChaine.setValeur(c);

			// An unresolved name raises an error carrying pIndiceParametre as the parameter
			// number.
			int index = getColonne(tempChaine, pIndiceParametre).getCreationIndex() + 1;
			if (!modeAscendant)
				index *= -1;

			tColonnes[i] = index;
		}

		return tColonnes;
	}

	/**
	 * Returns the string's characters; a string shorter than two characters has its first
	 * character XORed with a fixed value.
	 */
	private static char[]
	toXorChars(String s)
				{
					char[] str = s.toCharArray();
					if (str.length < 2)
						str[0] ^= 26;
					return str;
		}

	/**
	 * XORs each character in place with a value chosen by its position modulo 5, so the passed
	 * array is modified, and returns the interned result.
	 */
	private static String decodeString(char[] t)
	{
		char[] res = t;
		int i = 0;
		int l = res.length;
		while (i < l)
		{
			char c;
			switch (i % 5)
			{
			case 0 :
				c = 90;
				break;		
			case 1 :
				c = 38;
				break;		
			case 2 :
				c = 27;
				break;				
			case 3 :
				c = 40;
				break;		
			default :				
				c = 26;
			}
			res[i] = (char) (res[i] ^ c);
			i++;
		}
		return new String(res).intern();
	}

}
