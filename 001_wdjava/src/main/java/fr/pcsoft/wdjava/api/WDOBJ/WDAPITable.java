/*
 * Exposes the table functions of the WL runtime as static, mostly synchronized methods that work
 * on flat tables, looper-style TableOuZR targets, single columns and hierarchical tables. Nearly
 * every method opens a call context with WDContexte, resolves its WDObjet argument through one of
 * the WDObjetLocator check methods, delegates to the resolved object, and closes the context in a
 * finally block. Overloads with fewer parameters only supply default values and forward to the
 * full form. The sort entry points also parse column specifications with an optional leading sign
 * into signed column numbers. The chaines array, built when the class is initialised, supplies the
 * function name that each entry point passes to ContexteUtils.debutExecFoncWL.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.core.ContexteUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurException;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.AbstractTableColumn;
import fr.pcsoft.wdjava.framework.ihm.TableOuZR;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPITable
{
	/**
	 * Forwards with an empty column string, so the full overload receives "" as its values.
	 */
	public static WDBooleen tableAjoute( WDObjet wdLigne )
	{
		return tableAjoute( wdLigne, "" );
	}

	/**
	 * Opens the context before the try block, so the finally block always sees a non-null
	 * contexte; if debutExecFoncWL itself throws, there is nothing to close. The finally block
	 * then closes the context whether _tableAjoute returns or throws.
	 */
	public static synchronized WDBooleen tableAjoute( WDObjet wdLigne, String wdCol )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 29 ] );
		try
		{
			return WDObjetLocator.verifTableOuZR( wdLigne )._tableAjoute( wdCol );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Forwards with an empty value array, so the row is added without column values.
	 */
	public static WDEntier tableAjouteLigne( WDObjet wdLigne )
	{
		return tableAjouteLigne( wdLigne, new Object[]{} );
	}

	public static synchronized WDEntier tableAjouteLigne( WDObjet wdLigne, Object[] wdCol )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 7 ] );
		try
		{
			return WDObjetLocator.verifTableOuZR( wdLigne )._tableAjouteLigne( wdCol );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Defaults to a case-sensitive search (true) starting at position 1.
	 */
	public static WDEntier tableCherche( WDObjet wdObjet, String wdChaine )
	{
		return tableCherche( wdObjet, wdChaine, true, 1 );
	}

	/**
	 * Keeps the caller's sensitivity flag and starts searching at position 1.
	 */
	public static WDEntier tableCherche( WDObjet wdObjet, String wdChaine, boolean wdBool1 )
	{
		return tableCherche( wdObjet, wdChaine, wdBool1, 1 );
	}

	public static synchronized WDEntier tableCherche( WDObjet wdObjet, String wdChaine, boolean wdBool1, int wdEntier )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 39 ] );
		// Declared outside the try block so the finally block can tell whether the column was
		// resolved; if verifColonne throws, wdCol stays null and the flag is left alone.
		AbstractTableColumn wdCol = null;
		try
		{
			wdCol = WDObjetLocator.verifColonne( wdObjet );
			// Marks selection changes made during the search as programmatic, so the owning table
			// can treat them differently from user actions.
			wdCol.getTable().setSelectionParProgrammation( true );
			return new WDEntier( wdCol.chercherElement( wdChaine, wdBool1, wdEntier ) );
		}
		finally
		{
			// Resets the flag only on the table it was set on, whether the search returned or
			// threw.
			if( wdCol != null )
				wdCol.getTable().setSelectionParProgrammation( false );
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Returns the table's list of sorted columns as a WDChaine, in the format that
	 * WDTable.getListeColonneTriees produces.
	 */
	public static synchronized WDChaine tableColonnesTriees( WDObjet wdTab )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 16 ] );
		try
		{
			WDTable tab = WDObjetLocator.verifTable( wdTab );
			return new WDChaine( tab.getListeColonneTriees() );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static synchronized void tableDeplaceColonne( WDObjet wdTab, String wdNomCol, int wdViewIndex )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 13 ] );
		WDTable wdTable = null;
		try
		{
			// The table must be resolved before the flag is set; wdTable stays null if verifTable
			// throws, and the finally block then skips the reset.
			wdTable = WDObjetLocator.verifTable( wdTab );
			wdTable.setSelectionParProgrammation( true );
			wdTable.deplacerColonne( wdNomCol, wdViewIndex );
		}
		finally
		{
			// Restores the programmatic-selection flag even when deplacerColonne fails.
			if( wdTable != null )
				wdTable.setSelectionParProgrammation( false );
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Maps a column position to its name through WDTable.getNomColonne; range handling is left to
	 * that method.
	 */
	public static synchronized WDChaine tableEnumereColonne( WDObjet wdTab, int wdPos )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 20 ] );
		try
		{
			WDTable tab = WDObjetLocator.verifTable( wdTab );
			return new WDChaine( tab.getNomColonne( wdPos ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Passes both the column name and the wdFct mode straight to WDTable.getIndiceColonne and
	 * wraps the int result.
	 */
	public static synchronized WDEntier tableIndiceColonne( WDObjet wdTab, String wdNomCol, int wdFct )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 3 ] );
		try
		{
			WDTable tab = WDObjetLocator.verifTable( wdTab );
			return new WDEntier( tab.getIndiceColonne( wdNomCol, wdFct ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static synchronized WDBooleen tableInsere( WDObjet wdTab, String wdCol, int wdLigne )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 5 ] );
		try
		{
			return WDObjetLocator.verifTableOuZR( wdTab )._tableInsere( wdCol, wdLigne );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Inserts at row 1 when no row is given.
	 */
	public static WDBooleen tableInsere( WDObjet wdTab, String wdCol )
	{
		return tableInsere( wdTab, wdCol, 1 );
	}

	/**
	 * Inserts at row 1 with an empty column string.
	 */
	public static WDBooleen tableInsere( WDObjet wdTab )
	{
		return tableInsere( wdTab, "", 1 );
	}

	/**
	 * The same context, resolve and delegate pattern, with the position and value array passed
	 * unchanged to _tableInsereLigne.
	 */
	public static synchronized void tableInsereLigne( WDObjet wdLigne, int wdPosition, Object[] wdValeurs )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 41 ] );
		try
		{
			WDObjetLocator.verifTableOuZR( wdLigne )._tableInsereLigne( wdPosition, wdValeurs );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void tableInsereLigne( WDObjet wdLigne, int wdPosition )
	{
		// Forwards with an empty value array.
		tableInsereLigne( wdLigne, wdPosition, new Object[]{} );
	}

	/**
	 * Uses position -1 with no values; the meaning of -1 is left to _tableInsereLigne.
	 */
	public static void tableInsereLigne( WDObjet wdLigne )
	{
		tableInsereLigne( wdLigne, -1, new Object[]{} );
	}

	/**
	 * Takes one of two routes: a column object is changed directly with the programmatic-selection
	 * flag set around the change, while any other object goes through TableOuZR._tableModifie
	 * without the flag.
	 */
	public static synchronized void tableModifie( WDObjet wdTab, String wdChaine, int wdParams )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 17 ] );
		AbstractTableColumn wdCol = null;
		try
		{
			// The cast that follows relies on isColonne being true only for AbstractTableColumn
			// instances.
			if( wdTab.isColonne() == true )
			{
				wdCol = (AbstractTableColumn)wdTab;
				wdCol.getTable().setSelectionParProgrammation( true );
				wdCol.modifierElement( wdChaine, wdParams );
			}
			else
				WDObjetLocator.verifTableOuZR( wdTab )._tableModifie( wdChaine, wdParams );
		}
		finally
		{
			// wdCol is set only on the column route, so the flag is reset only when it was
			// actually set.
			if( wdCol != null )
				wdCol.getTable().setSelectionParProgrammation( false );
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Forwards -1 as the default wdParams.
	 */
	public static void tableModifie( WDObjet wdTab, String wdChaine )
	{
		tableModifie( wdTab, wdChaine, -1 );
	}

	public static synchronized void tableModifieLigne( WDObjet wdTb, int wdLigne, Object[] wdValeurs )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 31 ] );
		try
		{
			WDObjetLocator.verifTableOuZR( wdTb )._tableModifieLigne( wdLigne, wdValeurs );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void tableModifieLigne( WDObjet wdTb, int wdLigne )
	{
		// Forwards an empty value array for the given row.
		tableModifieLigne( wdTb, wdLigne, new Object[]{} );
	}

	/**
	 * The setter form; the getter overload below shares the same name entry (index 4), so both
	 * report the same function name.
	 */
	public static synchronized void tablePosition( WDObjet wdLigne, int wdParams )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 4 ] );
		try
		{
			WDObjetLocator.verifTableOuZR( wdLigne )._tablePosition( wdParams );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Returns the current position that _tablePosition() reports, wrapped in a WDEntier.
	 */
	public static WDEntier tablePosition( WDObjet wdLigne )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 4 ] );
		try
		{
			TableOuZR rowObject = WDObjetLocator.verifTableOuZR( wdLigne );
			return new WDEntier( rowObject._tablePosition() );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static synchronized WDBooleen tableSaisieEnCours( WDObjet wdTab )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 36 ] );
		try
		{
			final WDTable tab = WDObjetLocator.verifTable( wdTab );
			// Reads the editing state from the table component returned by WDTable.getTable().
			return new WDBooleen( tab.getTable().isEditing() );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Both tableSelect overloads use name entry 26; this one passes the row rank through to
	 * _tableSelect(int).
	 */
	public static synchronized WDEntier tableSelect( WDObjet wdInutile, int wdLigne )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 26 ] );
		try
		{
			TableOuZR ligneObj = WDObjetLocator.verifTableOuZR( wdInutile );
			return new WDEntier( ligneObj._tableSelect( wdLigne ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Calls the parameterless _tableSelect() and wraps its int result.
	 */
	public static synchronized WDEntier tableSelect( WDObjet wdInutile )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 26 ] );
		try
		{
			TableOuZR ligneObj = WDObjetLocator.verifTableOuZR( wdInutile );
			return new WDEntier( ligneObj._tableSelect() );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Passes the given row ranges to _tableSelectMoins; the parameterless overload below calls the
	 * no-argument form instead.
	 */
	public static synchronized void tableSelectMoins( WDObjet wdInutile, int[] wdRanges )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 23 ] );
		try
		{
			WDObjetLocator.verifTableOuZR( wdInutile )._tableSelectMoins( wdRanges );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static synchronized void tableSelectMoins( WDObjet wdInutile )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 23 ] );
		try
		{
			WDObjetLocator.verifTableOuZR( wdInutile )._tableSelectMoins();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Returns the WDEntier produced by _tableSelectOccurrence without wrapping it again.
	 */
	public static synchronized WDEntier tableSelectOccurrence( WDObjet wdInutil )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 40 ] );
		try
		{
			return WDObjetLocator.verifTableOuZR( wdInutil )._tableSelectOccurrence();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Mirrors tableSelectMoins: the ranges are passed through, and both overloads use name entry
	 * 1.
	 */
	public static synchronized void tableSelectPlus( WDObjet wdInutile, int[] wdRanges )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 1 ] );
		try
		{
			WDObjetLocator.verifTableOuZR( wdInutile )._tableSelectPlus( wdRanges );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static synchronized void tableSelectPlus( WDObjet wdInutile )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 1 ] );
		try
		{
			WDObjetLocator.verifTableOuZR( wdInutile )._tableSelectPlus();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * The position is handed unchanged to _tableSupprime.
	 */
	public static synchronized void tableSupprime( WDObjet wdInutile, int wdPos )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 19 ] );
		try
		{
			WDObjetLocator.verifTableOuZR( wdInutile )._tableSupprime( wdPos );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Uses position -1 as the default; its handling is left to _tableSupprime.
	 */
	public static void tableSupprime( WDObjet wdInutile )
	{
		tableSupprime( wdInutile, -1 );
	}

	/**
	 * Clears every row through _tableSupprimeTout inside the usual context bracket.
	 */
	public static synchronized void tableSupprimeTout( WDObjet wdInutile )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 38 ] );
		try
		{
			WDObjetLocator.verifTableOuZR( wdInutile )._tableSupprimeTout();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Resolves a column rather than a table and asks it to show its search zone.
	 */
	public static synchronized void tableSaisieLoupe( WDObjet wdVarCol )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 22 ] );
		try
		{
			WDObjetLocator.verifColonne( wdVarCol ).afficherZoneRecherche();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * The wdParams mode is passed to _tableOccurrence, and its WDEntier is returned as is.
	 */
	public static synchronized WDEntier tableOccurrence( WDObjet wdInutil, int wdParams )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 6 ] );
		try
		{
			return WDObjetLocator.verifTableOuZR( wdInutil )._tableOccurrence( wdParams );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Uses mode 1 as the default.
	 */
	public static WDEntier tableOccurrence( WDObjet wdInutil )
	{
		return tableOccurrence( wdInutil, 1 );
	}

	/**
	 * The column specification string is interpreted by WDTable.ajusterColonnes.
	 */
	public static synchronized void tableAjuste( WDObjet wdTab, String wdChaine )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 34 ] );
		try
		{
			WDTable tab = WDObjetLocator.verifTable( wdTab );
			tab.ajusterColonnes( wdChaine );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * The mode argument is checked at run time: a numeric value calls the int overload of
	 * _tableAffiche, and any other value calls the string overload.
	 */
	public static synchronized void tableAffiche( WDObjet wdLigne, WDObjet wdFonc )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 15 ] );
		try
		{
			TableOuZR table = WDObjetLocator.verifTableOuZR( wdLigne );
			if( wdFonc.isNumerique() == true )
			{
				table._tableAffiche( wdFonc.getInt() );
				// After the int overload has run, the method returns here while
				// WDAPIFenetre.flowFlag is 0; otherwise it goes on to the string call as well.
				if( WDAPIFenetre.flowFlag == 0 )
					return;
			}
			table._tableAffiche( wdFonc.getString() );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Passes an empty WDChaine as the mode, so the numeric test decides which route the default
	 * call takes.
	 */
	public static void tableAffiche( WDObjet wdLigne )
	{
		tableAffiche( wdLigne, new WDChaine( "" ) );
	}

	/**
	 * Delegates the save to _tableEnregistre inside the usual context bracket.
	 */
	public static synchronized void tableEnregistre( WDObjet wdInutil )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 30 ] );
		try
		{
			WDObjetLocator.verifTableOuZR( wdInutil )._tableEnregistre();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Sorts a table from an array of column specifications; a single entry is first compared with
	 * a marker string that makes the table sort on its first visible column in ascending order.
	 */
	public static synchronized WDBooleen tableTrie( WDObjet wdTab, String[] wdColonnes )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 37 ] );
		try
		{
			WDTable tab = WDObjetLocator.verifTable( wdTab );
			// Cas où la table est a trier sans préciser de colonne...
			if( wdColonnes.length == 1 )
			{
				// table2 -> Trie la table
				if( wdColonnes[ 0 ].equals( "" ) )
					return new WDBooleen( tab.trierPremiereColonneVisible( true ) );

				// table2 -> Annule tri
				if( wdColonnes[ 0 ].equals( "" ) )
					return new WDBooleen( tab.annulerTri() );
			}

			// L'écriture est classique
			int[] colonnes = WDTable.extraireIndiceColonne( wdColonnes );
			// General case: WDTable.extraireIndiceColonne turns the names into column numbers,
			// which trierTable then uses.
			return new WDBooleen( tab.trierTable( colonnes ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Alias that forwards to tableTrie with the same arguments.
	 */
	public static WDBooleen tableTri( WDObjet wdTab, String[] wdColonnes )
	{
		return tableTrie( wdTab, wdColonnes );
	}

	/**
	 * Accepts either a table or a string naming one, with the second argument being a boolean
	 * (sort or cancel the sort) or a column specification.
	 */
	public static synchronized WDBooleen tableTrie( WDObjet wdInutile, WDObjet wdCols )
	{
        // The flag is read once before the context is opened, and that snapshot is what the prefix
        // loop below consults.
        int fctel = WDAPIFenetre.flowFlag;
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 37 ] );
		try
		{
			WDTable tab = null;
			boolean bAscending = true;

			if( wdInutile.isChaine() )
			{
				// On voit si possible de déterminer le sens de la colonne
				String chaine = wdInutile.getString();
				// The do-while(false) runs once and lets break skip the second prefix check. When
				// the string matches the first prefix, one leading char is dropped and the sort
				// becomes descending; the second check can drop one more char.
				do
				{
					if( chaine.startsWith( "" ) )
					{
						chaine = chaine.substring( 1, chaine.length() );
						bAscending = false;
						if( fctel == 0 )
							break;
                        WDObjet.flowCounter++;
					}

					if( chaine.startsWith( "" ) )
						chaine = chaine.substring( 1, chaine.length() );
				}
				while( false );

				// Writes the trimmed name back into the caller's object before resolving it, so
				// verifTable sees the name without its prefix.
				wdInutile.setValeur( chaine );
				tab = WDObjetLocator.verifTable( wdInutile );
			}
			else
				tab = WDObjetLocator.verifTable( wdInutile );

			// Si wdCols est Booleen > True/false pour trier sans préciser de
			// colonne
			if( wdCols.isBooleen() )
			{
				// false cancels the current sort; true sorts on the first visible column in the
				// direction derived from the prefix.
				if( wdCols.getBoolean() == false )
					return new WDBooleen( tab.annulerTri() );
				else
				{
					return new WDBooleen( tab.trierPremiereColonneVisible( bAscending ) );
				}
			}
			else
				return tableTrie( tab, new String[]{ wdCols.getString() } );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Alias that forwards to tableTrie with the same arguments.
	 */
	public static WDBooleen tableTri( WDObjet wdInutile, WDObjet wdCols )
	{
		return tableTrie( wdInutile, wdCols );
	}

	/**
	 * Takes either a table object or a tab-separated string of column names, each of which may
	 * start with '-' for a descending sort or '+' for an ascending one.
	 */
	public static synchronized WDBooleen tableTrie( WDObjet wdInutile )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 37 ] );
		try
		{
			WDTable tab = null;
			boolean bAscending = true;

			// A table object is always sorted on its first visible column in ascending order.
			if( wdInutile.isTable() )
			{
				tab = (WDTable)wdInutile;
				return new WDBooleen( tab.trierPremiereColonneVisible( true ) );
			}
			else
			{
				// La chaine peut contenir une colonne seule
				String chaine = wdInutile.getString();
				// String.split drops trailing empty strings, so a value made only of tabs, such as
				// two tabs, gives zero tokens and the method returns false.
				String[] tokens = chaine.split( "\t" );

				if( tokens.length == 0 )
					return new WDBooleen( false );
				// A single token is first tried as a table name; if no table matches, the code
				// falls through and treats the token as a column.
				if( tokens.length == 1 )
				{
					String tmp = tokens[ 0 ];
					if( tmp.length() > 0 )
					{
						char ctmp = tmp.charAt( 0 );
						if( ctmp == '-' || ctmp == '+' )
							tmp = tmp.substring( 1, tmp.length() );
						// The direction is derived from the original first char, so '+' and any
						// unsigned name sort ascending and only '-' sorts descending.
						bAscending = ctmp != '-';
					}
					tab = ( WDTable )WDObjetLocator.rechercherTable( tmp );
					if( tab != null )
						return new WDBooleen( tab.trierPremiereColonneVisible( bAscending ) );
				}
				// Each entry holds the column's creation index plus one, made negative for a
				// descending sort. The plus one lets index 0 carry a sign: "-Col" at creation
				// index 0 gives -1.
				int[] colrefs = new int[ tokens.length ];
				for( int i = 0; i < tokens.length; i++ )
				{
					String tmp = tokens[ i ];
					if( tmp.length() > 0 )
					{
						// On voit si possible de déterminer le sens de la
						// colonne
						char ctmp = tmp.charAt( 0 );
						if( ctmp == '-' || ctmp == '+' )
							tmp = tmp.substring( 1, tmp.length() );
						// An empty token leaves bAscending as it was after the previous token.
						bAscending = ctmp != '-';
					}

					AbstractTableColumn col = WDObjetLocator.verifColonne( new WDChaine( tmp ) );
					// The table sorted is the one that owns the first resolved column.
					if( tab == null )
						tab = col.getTable();

					// Example: "-Nom\tPrix" with creation indexes 2 and 0 gives {-3, 1}, provided
					// the loop processes both tokens.
					colrefs[ i ] = col.getIndiceCreation() + 1;
					if( bAscending == false )
						colrefs[ i ] *= -1;

                    // When the loop stops early, the entries after the current one stay 0 in
                    // colrefs.
                    if( WDAPIFenetre.flowFlag != 0 )
                        break;
				}
				return new WDBooleen( tab.trierTable( colrefs ) );
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen tableTri( WDObjet wdTab )
	{
		return tableTrie( wdTab );
	}

	/**
	 * Adds a child under wdPere in a hierarchical table and returns the int that ajouterFils
	 * reports.
	 */
	public static synchronized WDEntier tableAjouteFils( WDObjet wdObjet, WDObjet wdPere, Object[] wdValeurs )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 33 ] );
		try
		{
			WDTableHierarchique tab = WDObjetLocator.verifTableHierarchique( wdObjet );
			return new WDEntier( tab.ajouterFils( wdPere, wdValeurs ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Forwards with an empty value array.
	 */
	public static WDEntier tableAjouteFils( WDObjet wdObjet, WDObjet wdPere )
	{
		return tableAjouteFils( wdObjet, wdPere, new Object[]{} );
	}

	/**
	 * The search runs through the column, starting under wdNoeud at wdPosition, rather than
	 * through the table.
	 */
	public static synchronized WDEntier tableChercheFils( WDObjet wdCol, String wdChaine, boolean wdSensible, WDObjet wdNoeud, int wdPosition )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 2 ] );
		try
		{
			AbstractTableColumn wdVarCol = WDObjetLocator.verifColonne( wdCol );
			return new WDEntier( wdVarCol.chercherElementFils( wdNoeud, wdChaine, wdSensible, wdPosition ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier tableChercheFils( WDObjet wdCol, String wdChaine, boolean wdSensible, WDObjet wdNoeud )
	{
		return tableChercheFils( wdCol, wdChaine, wdSensible, wdNoeud, 1 );
	}

	/**
	 * Uses WDObjet.NULL as the starting node and position 1.
	 */
	public static WDEntier tableChercheFils( WDObjet wdCol, String wdChaine, boolean wdSensible )
	{
		return tableChercheFils( wdCol, wdChaine, wdSensible, WDObjet.NULL, 1 );
	}

	/**
	 * Uses a case-sensitive search from WDObjet.NULL at position 1.
	 */
	public static WDEntier tableChercheFils( WDObjet wdCol, String wdChaine )
	{
		return tableChercheFils( wdCol, wdChaine, true, WDObjet.NULL, 1 );
	}

	/**
	 * The expand behaviour for wdRecurse is decided by WDTableHierarchique.deroulerNoeud.
	 */
	public static synchronized void tableDeroule( WDObjet wdNoeud, WDObjet wdRecurse )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 24 ] );
		try
		{
			WDObjetLocator.verifTableHierarchique( wdNoeud ).deroulerNoeud( wdRecurse );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Passes null for wdRecurse; how null is handled is left to deroulerNoeud.
	 */
	public static void tableDeroule( WDObjet wdNoeud )
	{
		tableDeroule( wdNoeud, null );
	}

	/**
	 * The collapse counterpart of tableDeroule; its one-argument overload also passes null for
	 * wdRecurse.
	 */
	public static synchronized void tableEnroule( WDObjet wdNoeud, WDObjet wdRecurse )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 0 ] );
		try
		{
			WDObjetLocator.verifTableHierarchique( wdNoeud ).enroulerNoeud( wdRecurse );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void tableEnroule( WDObjet wdNoeud )
	{
		tableEnroule( wdNoeud, null );
	}

	/**
	 * Collapses every node of the resolved hierarchical table.
	 */
	public static synchronized void tableEnrouleTout( WDObjet wdTab )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 27 ] );

		try
		{
			WDObjetLocator.verifTableHierarchique( wdTab ).enroulerTout();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Expands every node of the resolved hierarchical table.
	 */
	public static synchronized void tableDerouleTout( WDObjet wdTab )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 42 ] );
		try
		{
			WDObjetLocator.verifTableHierarchique( wdTab ).deroulerTout();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Wraps the node state int returned by getEtatNoeud.
	 */
	public static synchronized WDEntier tableEtatElement( WDObjet wdAlbero, WDObjet wdNodo )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 25 ] );
		try
		{
			WDTableHierarchique wdVarTab = WDObjetLocator.verifTableHierarchique( wdAlbero );
			return new WDEntier( wdVarTab.getEtatNoeud( wdNodo ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * The argument order differs from the helper call: the position comes before the values here,
	 * but insererFils takes the values first.
	 */
	public static synchronized WDEntier tableInsereFils( WDObjet wdAlbero, WDObjet wdPere, int wdPos, Object[] wdValeurs )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 32 ] );
		try
		{
			WDTableHierarchique tab = WDObjetLocator.verifTableHierarchique( wdAlbero );
			return new WDEntier( tab.insererFils( wdPere, wdValeurs, wdPos ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier tableInsereFils( WDObjet wdAlbero, WDObjet wdPere, int wdPos )
	{
		// Forwards with an empty value array.
		return tableInsereFils( wdAlbero, wdPere, wdPos, new Object[]{} );
	}

	/**
	 * The option is checked after the table has been resolved and before it is queried. Only an
	 * empty string or chaines[9] are accepted, ignoring case, and any other value raises an error
	 * whose message is built from chaines[10] and that option.
	 */
	public static synchronized WDEntier tableRecupereFils( WDObjet wdObjet, WDObjet wdPere, String wdOption )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 8 ] );
		try
		{
			WDTableHierarchique wdVarTab = WDObjetLocator.verifTableHierarchique( wdObjet );
			if( !wdOption.equalsIgnoreCase( "" ) && !wdOption.equalsIgnoreCase( chaines[ 9 ] ) )
				ErrorRaiser.throwError( WDMSG.getMessage( chaines[ 10 ], wdOption ) );
			return new WDEntier( wdVarTab.getFilsSuivant( wdPere, wdOption ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Returns the int that getNoeudParent gives for wdNodo.
	 */
	public static synchronized WDEntier tableRecupereParent( WDObjet wdAlbero, WDObjet wdNodo )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 12 ] );
		try
		{
			WDTableHierarchique wdVarTab = WDObjetLocator.verifTableHierarchique( wdAlbero );
			return new WDEntier( wdVarTab.getNoeudParent( wdNodo ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Passes null as the node, and getNoeudParent decides what that means.
	 */
	public static WDEntier tableRecupereParent( WDObjet wdAlbero )
	{
		return tableRecupereParent( wdAlbero, null );
	}

	public static synchronized void tableSupprimeFils( WDObjet wdObjet, WDObjet wdNoeud )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 21 ] );
		try
		{
			WDObjetLocator.verifTableHierarchique( wdObjet ).supprimerFils( wdNoeud );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Column names go through the same conversion as tableTrie before trierFils sorts the children
	 * of wdPere.
	 */
	public static synchronized WDBooleen tableTrieFils( WDObjet wdObjet, WDObjet wdPere, String[] wdCols )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 11 ] );
		try
		{
			WDTableHierarchique tab = WDObjetLocator.verifTableHierarchique( wdObjet );
			return new WDBooleen( tab.trierFils( wdPere, WDTable.extraireIndiceColonne( wdCols ) ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * A boolean sorts the children on the first visible columns (true) or cancels the sort
	 * (false); any other value is treated as a single column specification.
	 */
	public static synchronized WDBooleen tableTrieFils( WDObjet wdObjet, WDObjet wdPere, WDObjet wdCols )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 11 ] );
		try
		{
			if( wdCols.isBooleen() )
			{
				WDTableHierarchique tab = WDObjetLocator.verifTableHierarchique( wdObjet );
				if( wdCols.getBoolean() == true )
					return new WDBooleen( tab.trierFilsSurPremiereColonnesVisibles( wdPere, true ) );
				else
				{
					// The cancel route ignores wdPere and always returns true, whatever annulerTri
					// does.
					tab.annulerTri();
					return new WDBooleen( true );
				}
			}
			else
				return tableTrieFils( wdObjet, wdPere, new String[]{ wdCols.getString() } );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Repeats the string parsing of the one-argument tableTrie, but sorts only the children of
	 * wdPere and requires a hierarchical table.
	 */
	public static synchronized WDBooleen tableTrieFils( WDObjet wdObjet, WDObjet wdPere )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 11 ] );
		try
		{
			WDTableHierarchique tab = null;
			boolean bAscending = true;

			if( wdObjet.isChaine() )
			{
				// La chaine peut contenir une colonne seule
				String chaine = wdObjet.getString();
				String[] tokens = chaine.split( "\t" );

				if( tokens.length == 0 )
					return new WDBooleen( false );
				if( tokens.length == 1 )
				{
					String tmp = tokens[ 0 ];
					if( tmp.length() > 0 )
					{
						char ctmp = tmp.charAt( 0 );
						if( ctmp == '-' || ctmp == '+' )
							tmp = tmp.substring( 1, tmp.length() );
						bAscending = ctmp != '-';
					}
					// A single token that names a hierarchical table sorts that table's children
					// on its first visible columns.
					tab = (WDTableHierarchique)WDObjetLocator.rechercherTableHierarchique( tmp );
					if( tab != null )
						return new WDBooleen( tab.trierFilsSurPremiereColonnesVisibles( wdPere, bAscending ) );
				}

				int[] colrefs = new int[ tokens.length ];
				for( int i = 0; i < tokens.length; i++ )
				{
					String tmp = tokens[ i ];
					if( tmp.length() > 0 )
					{
						// On voit si possible de déterminer le sens de la
						// colonne
						char ctmp = tmp.charAt( 0 );
						if( ctmp == '-' || ctmp == '+' )
							tmp = tmp.substring( 1, tmp.length() );
						bAscending = ctmp != '-';
					}

					AbstractTableColumn col = WDObjetLocator.verifColonne( new WDChaine( tmp ) );
					if( tab == null )
					{
						// The owning table is taken from the first column; if it is not
						// hierarchical, an error is raised with the message from chaines[35] and
						// the table name.
						tab = (WDTableHierarchique)col.getTable();
						if( tab.isTableHierarchique() == false )
							ErrorRaiser.throwError( WDMSG.getMessage( chaines[ 35 ], tab._getNom(), ValueConverter.getErrorMessage( 1017 ) ) );
					}

					colrefs[ i ] = col.getIndiceCreation() + 1;
					if( bAscending == false )
						colrefs[ i ] *= -1;

                    if( WDAPIFenetre.flowFlag != 0 )
                        break;
				}
				// colrefs holds signed creation indexes plus one, with the same encoding as in
				// tableTrie.
				return new WDBooleen( tab.trierFils( wdPere, colrefs ) );
			}
			else
			{
				// A non-string object is resolved as a hierarchical table and sorted in ascending
				// order on its first visible columns.
				WDTableHierarchique wdVarTab = WDObjetLocator.verifTableHierarchique( wdObjet );
				return new WDBooleen( wdVarTab.trierFilsSurPremiereColonnesVisibles( wdPere, true ) );
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Wraps the node type int returned by getTypeNoeud.
	 */
	public static synchronized WDEntier tableTypeElement( WDObjet wdAlbero, WDObjet wdNodo )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 18 ] );
		try
		{
			WDTableHierarchique wdVarTab = WDObjetLocator.verifTableHierarchique( wdAlbero );
			return new WDEntier( wdVarTab.getTypeNoeud( wdNodo ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Unlike most other wrappers, this one turns a WDErreurException into a non-fatal report and
	 * returns -1 instead of passing the exception on.
	 */
	public static synchronized WDEntier tableDeplaceLigne( WDObjet wdTable, int wdOu, WDObjet wdVers, int wdActionTable )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 28 ] );
		try
		{
			return WDObjetLocator.verifTableOuZR( wdTable )._tableDeplaceLigne( wdOu, wdVers, wdActionTable );
		}
		catch( WDErreurException exception )
		{
			// The catch block runs before the finally block, so the error is reported while the
			// call context is still open.
			ErrorRaiser.reportNonFatalError( contexte, exception.getMessage() );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// Reached only after an exception has been caught; a successful move returns inside the
		// try block.
		return new WDEntier( -1 );
	}

	/**
	 * Uses action 0 as the default.
	 */
	public static synchronized WDEntier tableDeplaceLigne( WDObjet wdTable, int wdOu, WDObjet wdVers )
	{
		return tableDeplaceLigne( wdTable, wdOu, wdVers, 0 );
	}

	/**
	 * Returns the index of the column being edited, found through the table that the column
	 * resolves to.
	 */
	public static WDEntier colonneEnCours( WDObjet wdColonne )
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL( chaines[ 14 ] );
		try
		{
			WDTable tab = WDObjetLocator.verifTable( wdColonne );
			return new WDEntier( tab.getIndiceColonneEditee( true ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Flips the first char with 0x17 only when the input is a single char; longer inputs come back
	 * unchanged as a new char array.
	 */
	private static char[] xor_string(String s)
	{
		char[] ca = s.toCharArray();
		int xor = 0x17;
		if(ca.length < 2)
			ca[0] ^= xor;
		return ca;
	}

	/**
	 * XORs every char in place with one of five keys chosen by i % 5, where positions 0 and 1
	 * share the same key. For a six-char array, index 5 uses the index 0 key again. The result is
	 * interned, so equal entries share one String instance.
	 */
	private static String d_string(char[] ca)
	{
		for(int i=0,len=ca.length;i<len;i++)
		{
			// Décryptage de la chaine.
			switch(i%5)
			{
				case 0:
					ca[i] = (char)(ca[i] ^ 41);
					break;
				case 1:
					ca[i] = (char)(ca[i] ^ 41);
					break;
				case 2:
					ca[i] = (char)(ca[i] ^ 6);
					break;
				case 3:
					ca[i] = (char)(ca[i] ^ 20);
					break;
				default :
					ca[i] = (char)(ca[i] ^ 23);
			}
		}
		return new String(ca).intern();
	}

	/**
	 * Filled when the class is initialised, before any static method body runs, even though the
	 * declaration comes last. The methods refer to entries by fixed index, so reordering the array
	 * changes the name that each method reports.
	 */
	private static String[] chaines = new String[] {d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
			d_string(xor_string("")),
 };
}
