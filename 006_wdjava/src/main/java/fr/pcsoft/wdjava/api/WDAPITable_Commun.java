/*
 * Exposes table operations as static entry points that take a generic WDObjet and act on a
 * resolved TableControl, WDTable or WDColonne. Each public call enters a WDContexte keyed by an
 * entry of STRINGS, resolves its argument through checkTableControl or getColumn (which report
 * lookup failures through WDErreurManager), delegates to the control, and releases the context in
 * a finally block. Most entry points are static synchronized, so they share the class lock and run
 * one at a time across threads. The sort overloads parse column lists with optional '+' or '-'
 * prefixes into signed one-based creation indexes before calling WDTable.sort.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDObjetException;
import fr.pcsoft.wdjava.core.exception.WDSimpleException;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.TableControl;
import fr.pcsoft.wdjava.ui.champs.TableException;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.input.ChampLookup;

public class WDAPITable_Commun {

	/**
	 * Passed as the flags argument of every ContextManager.enterContext call here; protected so
	 * subclasses in the package can enter contexts the same way.
	 */
	protected final static int CONTEXT_FLAGS = 4;
	
	// Encoded strings, decoded when the class is loaded
	private static final String[] STRINGS = { xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")),
			xorByteArray(xorCharArray("")) };

	/**
	 * Convenience overload that forwards an empty data string to the two-argument tableAjoute.
	 */
	public static WDBooleen tableAjoute(WDObjet elementTableau) {
		return tableAjoute(elementTableau, "");
	}

	/**
	 * Typical shape of every entry point: enter the context first so errors raised by the lookup
	 * are reported inside it, then delegate, and release in finally so the context is freed even
	 * when the control throws.
	 */
	public synchronized static WDBooleen tableAjoute(WDObjet elementTableau,
			String tableauDonnee) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[23], CONTEXT_FLAGS);
		try {

			// The 1 is the parameter position quoted in the error message if the element cannot be
			// resolved to a TableControl.
			final TableControl tableControl = checkTableControl(elementTableau,
					1, TableControl.class);

			return tableControl._tableAjoute(tableauDonnee);
		} finally {
			contexte.release();
		}
	}

	/**
	 * Forwards an empty Object array, so the row is added with no values supplied.
	 */
	public static WDEntier tableAjouteLigne(WDObjet elementTable) {
		return tableAjouteLigne(elementTable, new Object[0]);
	}

	/**
	 * The values in lstDonnee are handed to the control as given; the returned WDEntier comes from
	 * _tableAjouteLigne.
	 */
	public synchronized static WDEntier tableAjouteLigne(WDObjet elementTable,
			Object[] lstDonnee) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[26], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			return tableControl._tableAjouteLigne(lstDonnee);
		} finally {
			contexte.release();
		}
	}

	public synchronized static WDBooleen tableInsere(WDObjet elementTableau,
			String tableauDonnee, int numLigne) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[12], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTableau,
					1, TableControl.class);

			return tableControl._tableInsere(tableauDonnee, numLigne);
		} finally {
			contexte.release();
		}
	}

	/**
	 * Defaults the insertion line to 1.
	 */
	public static WDBooleen tableInsere(WDObjet elementTableau,
			String tableauDonnee) {
		return tableInsere(elementTableau, tableauDonnee, 1);
	}

	/**
	 * Defaults both the data (empty string) and the insertion line (1).
	 */
	public static WDBooleen tableInsere(WDObjet elementTableau) {
		return tableInsere(elementTableau, "", 1);
	}

	public synchronized static void tableInsereLigne(WDObjet elementTable,
			int numeroLigne, Object[] lstDonnee) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[6], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			tableControl._tableInsereLigne(numeroLigne, lstDonnee);
		} finally {
			contexte.release();
		}
	}

	public static void tableInsereLigne(WDObjet elementTable, int numeroLigne) {
		tableInsereLigne(elementTable, numeroLigne, new Object[0]);
	}

	/**
	 * Forwards -1 as the row number and an empty value array to the three-argument overload.
	 */
	public static void tableInsereLigne(WDObjet elementTable) {
		tableInsereLigne(elementTable, -1, new Object[0]);
	}

	/**
	 * Accepts either a column or a table: a column writes one cell directly, anything else is
	 * resolved as a TableControl and modified row-wide.
	 */
	public synchronized static void tableModifie(WDObjet oElement,
			String sValeur, int nNumeroLigne) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[25], CONTEXT_FLAGS);
		WDColonne colonne = null;

		try {
			if (oElement.isColonne()) {
				colonne = (WDColonne) oElement;
				// Marks the change as programmatic for the duration of setCellValue; the finally
				// block clears the flag again, even if the write throws.
				colonne.getTable().setSelectionParProgrammation(true);
				colonne.setCellValue(sValeur, nNumeroLigne);
			} else {
				final TableControl tableControl = checkTableControl(oElement,
						1, TableControl.class);

				tableControl._tableModifie(sValeur, nNumeroLigne);
			}
		} finally {

			// colonne stays null on the table branch, so the flag is reset only when it was set on
			// the column branch.
			if (colonne != null)
				colonne.getTable().setSelectionParProgrammation(false);

			contexte.release();
		}
	}

	/**
	 * Forwards -1 as the row number.
	 */
	public static void tableModifie(WDObjet elementTableau, String tableauDonnee) {
		tableModifie(elementTableau, tableauDonnee, -1);
	}

	public synchronized static void tableModifieLigne(WDObjet elementTable,
			int numeroLigne, Object[] lstDonnee) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[24], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			tableControl._tableModifieLigne(numeroLigne, lstDonnee);
		} finally {
			contexte.release();
		}
	}

	/**
	 * Forwards an empty value array.
	 */
	public static void tableModifieLigne(WDObjet elementTable, int numeroLigne) {
		tableModifieLigne(elementTable, numeroLigne, new Object[0]);
	}

	/**
	 * Defaults the start row to 1 and the mode to 1.
	 */
	public static WDEntier tableCherche(WDObjet elementColonne, String valeur) {
		return tableCherche(elementColonne, valeur, 1, 1);
	}

	public static WDEntier tableCherche(WDObjet elementColonne, String valeur,
			int nDepart) {
		return tableCherche(elementColonne, valeur, nDepart, 1);
	}

	/**
	 * Searches one column starting at nDepart with the given mode and wraps the row returned by
	 * WDColonne.seek.
	 */
	public synchronized static WDEntier tableCherche(WDObjet elementColonne,
			String valeur, final int nDepart, final int nMode) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[22], CONTEXT_FLAGS);
		WDColonne colonne = null;
		try {
			// getColumn reports an error and returns null when the element is not a column.
			colonne = getColumn(elementColonne, 1);

			colonne.getTable().setSelectionParProgrammation(true);

			return new WDEntier(colonne.seek(valeur, nDepart, nMode));
		} finally {
			// The null check keeps the finally block from throwing when the column lookup failed
			// before the flag was set.
			if (colonne != null)
				colonne.getTable().setSelectionParProgrammation(false);

			contexte.release();
		}
	}

	public synchronized static void tablePosition(WDObjet elementTable,
			int numeroLigne) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[1], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			tableControl._tablePosition(numeroLigne);
		} finally {
			contexte.release();
		}
	}

	/**
	 * Getter overload: unlike the setter it enters a default context rather than one with
	 * CONTEXT_FLAGS, and it is not synchronized.
	 */
	public static WDEntier tablePosition(WDObjet elementTable) {

		WDContexte contexte = ContextManager.enterDefaultContext(STRINGS[1]);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			return new WDEntier(tableControl._tablePosition());
		} finally {
			contexte.release();
		}
	}

	/**
	 * Both tableSelect overloads wrap the int from _tableSelect in a WDEntier; this one passes the
	 * requested selection position through.
	 */
	public synchronized static WDEntier tableSelect(WDObjet elementTableau,
			int premierePositionSelection) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[16], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTableau,
					1, TableControl.class);

			return new WDEntier(tableControl
					._tableSelect(premierePositionSelection));
		} finally {
			contexte.release();
		}
	}

	public synchronized static WDEntier tableSelect(WDObjet elementTableau) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[16], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTableau,
					1, TableControl.class);

			return new WDEntier(tableControl._tableSelect());
		} finally {
			contexte.release();
		}
	}

	/**
	 * The array form passes the listed positions; the no-argument overload below calls
	 * _tableSelectMoins with no positions.
	 */
	public synchronized static void tableSelectMoins(WDObjet elementTableau,
			int[] tabPositionSelec) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[5], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTableau,
					1, TableControl.class);

			tableControl._tableSelectMoins(tabPositionSelec);
		} finally {
			contexte.release();
		}
	}

	public synchronized static void tableSelectMoins(WDObjet elementTableau) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[5], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTableau,
					1, TableControl.class);

			tableControl._tableSelectMoins();
		} finally {
			contexte.release();
		}
	}

	public synchronized static WDEntier tableSelectOccurrence(
			final WDObjet elementTableau) {
		WDContexte contexte = ContextManager.enterContext(STRINGS[15], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTableau,
					1, TableControl.class);

			return tableControl._tableSelectOccurrence();
		} finally {
			contexte.release();
		}
	}

	/**
	 * Mirrors tableSelectMoins: the array form passes positions, the no-argument form calls
	 * _tableSelectPlus() bare.
	 */
	public synchronized static void tableSelectPlus(WDObjet elementTableau,
			int[] tabPositionASelec) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[4], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTableau,
					1, TableControl.class);

			tableControl._tableSelectPlus(tabPositionASelec);
		} finally {
			contexte.release();
		}
	}

	public synchronized static void tableSelectPlus(WDObjet elementTableau) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[4], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTableau,
					1, TableControl.class);

			tableControl._tableSelectPlus();
		} finally {
			contexte.release();
		}
	}

	public synchronized static void tableSupprime(WDObjet elementTable,
			int numeroLigne) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[20], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			// The second argument is always false from this entry point.
			tableControl._tableSupprime(numeroLigne, false);
		} finally {
			contexte.release();
		}
	}

	/**
	 * Forwards -1 as the row number.
	 */
	public static void tableSupprime(WDObjet elementTable) {
		tableSupprime(elementTable, -1);
	}

	public synchronized static void tableSupprimeTout(WDObjet elementTable) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[21], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			tableControl._tableSupprimeTout();
		} finally {
			contexte.release();
		}
	}

	public synchronized static WDEntier tableOccurrence(WDObjet elementTable,
			int nNumCol) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[14], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			return tableControl._tableOccurrence(nNumCol);

		} finally {
			contexte.release();
		}
	}

	/**
	 * Defaults the column number to 1.
	 */
	public static WDEntier tableOccurrence(WDObjet elementTable) {
		return tableOccurrence(elementTable, 1);
	}

	public synchronized static void tableAffiche(WDObjet elementTable,
			WDObjet wdColDonnee) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[11], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			// Chooses the overload by the argument's type: a numeric value goes to the int form,
			// anything else to the string form.
			if (wdColDonnee.isNumerique()) {
				tableControl._tableAffiche(wdColDonnee.getInt());
			} else {
				tableControl._tableAffiche(wdColDonnee.getString());
			}
		} finally {
			contexte.release();
		}
	}

	public static void tableAffiche(WDObjet elementTable) {
		tableAffiche(elementTable, new WDChaine(""));
	}

	/**
	 * Permet de déplacer une ligne d'une position à une autre dans un élément
	 * Table
	 * 
	 * @param elementTable
	 *            Référence de l'élément Table sur lequel on effectue le
	 *            déplacement
	 * @param positionDepart
	 *            Position initiale de la ligne à déplacer
	 * @param positionArrivee
	 *            Position d'arrivée de la ligne à déplacer
	 */
	public synchronized static WDEntier tableDeplaceLigne(WDObjet elementTable,
			int positionDepart, WDObjet positionArrivee, int context) {

		// Any TableException from the move is reported in this context instead of propagating, and
		// -1 is returned in its place.
		WDContexte contexte = ContextManager.enterContext(STRINGS[17], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			return tableControl._tableDeplaceLigne(positionDepart,
					positionArrivee,context);
		} catch (TableException e) {
			WDErreurManager.reportErrorInContext(contexte, e.getMessage());

			return new WDEntier(-1);
		} finally {
			contexte.release();
		}
	}

	/**
	 * Forwards 0 as the context argument.
	 */
	public synchronized static WDEntier tableDeplaceLigne(WDObjet elementTable,
			int positionDepart, WDObjet positionArrivee) {
		return tableDeplaceLigne(
				elementTable, positionDepart, positionArrivee, 0);
	}

	/**
	 * Returns the name of the column at the one-based index nIndiceDepart, converted to an
	 * internal index before lookup.
	 */
	public synchronized static WDChaine tableEnumereColonne(
			WDObjet elementTable, int nIndiceDepart) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[8], CONTEXT_FLAGS);
		try {
			final WDTable table = checkTableControl(elementTable, 1,
					WDTable.class);

			WDColonne colonne = table.getColumnByIndex(
					NumberUtils.toInternalIndex(nIndiceDepart),
					true);

			// A null column means the index is out of range; the index just past the last column
			// is the normal end of enumeration.
			if (colonne == null) {
				final int nNbColonne = table.getColumnCount();
				// For example with 3 columns, index 4 returns an empty WDChaine; any other miss
				// reports two messages, one naming parameter 2 and one quoting the range 1 to the
				// column count.
				if (nIndiceDepart == (nNbColonne + 1)) {
					return new WDChaine();
				} else {
					WDErreurManager
							.reportErrors(new String[] {
									MessageFormatter.format(STRINGS[9],
											String.valueOf(2)),
									MessageFormatter.format(STRINGS[10],
											String.valueOf(1),
											String.valueOf(nNbColonne)) });
				}
			}
			return new WDChaine(colonne.getName());

		} finally {
			contexte.release();
		}
	}

	/**
	 * Looks the column up by name and returns its one-based index; nInstance selects which index
	 * is returned.
	 */
	public synchronized static WDEntier tableIndiceColonne(
			WDObjet elementTable, String nomColonne, int nInstance) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[2], CONTEXT_FLAGS);

		try {
			final WDTable table = checkTableControl(elementTable, 1,
					WDTable.class);

			WDColonne colonne = table.getColumnByName(nomColonne);

			if (colonne != null) {
				// With nInstance 0 the result is the display position, so a hidden column yields 0
				// instead of an index.
				if (nInstance == 0) {

					if (!colonne.isVisible())
						return new WDEntier(0);

					final int nIndice = colonne.getDisplayIndex();
					return new WDEntier(NumberUtils.toExternalIndex(nIndice));

				} else {

					// Any non-zero nInstance returns the creation index, which does not depend on
					// visibility.
					final int nIndice = colonne.getCreationIndex();
					return new WDEntier(NumberUtils.toExternalIndex(nIndice));
				}
			}

			// Reached only when no column has that name; the error quotes the column name and
			// table name, and null is returned.
			WDErreurManager.reportError(MessageFormatter.format(STRINGS[3], nomColonne,
					table.getName()));

			return null;
		} finally {
			contexte.release();
		}
	}

	public synchronized static WDBooleen tableTrie(WDObjet elementTable,
			final String[] lstIndiceColonne) {
		WDContexte contexte = ContextManager.enterContext(STRINGS[18], CONTEXT_FLAGS);
		try {
			final WDTable table = checkTableControl(elementTable, 1,
					WDTable.class);

			// A single entry that round-trips through parseInt (for example "3" parses to 3 and
			// prints back as "3") is treated as a whole-table request rather than a column
			// reference.
			if (lstIndiceColonne.length == 1) {
				String sValeur = lstIndiceColonne[0];
				int nIndice = NumberUtils.parseInt(sValeur);

				if (sValeur.equals(String.valueOf(nIndice))) {
					if (lstIndiceColonne[0].equals("")) {
						return new WDBooleen(table.cancelSort());
					} else {
						return new WDBooleen(table.sort(true));
					}
				}
			}

			// Every other list is resolved column by column; 2 is the parameter position used in
			// lookup errors.
			int[] tabIndice = getColumnIndexes(lstIndiceColonne, 2);

			return new WDBooleen(table.sort(tabIndice));

		} finally {
			contexte.release();
		}

	}

	public static WDBooleen tableTri(WDObjet elementTable,
			String[] lstIndiceColonne) {
		return tableTrie(elementTable, lstIndiceColonne);
	}

	/**
	 * When the table argument is a string, its value is rewritten before lookup so
	 * checkTableControl sees the stripped name.
	 */
	public synchronized static WDBooleen tableTrie(WDObjet elementTable,
			final WDObjet elementColonne) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[18], CONTEXT_FLAGS);
		try {
			WDTable table = null;

			boolean bAscendant = true;

			if (elementTable.isChaine()) {
				String sTriDemande = elementTable.getString();

				if (sTriDemande.startsWith("")) {
					bAscendant = false;
					sTriDemande = sTriDemande.substring(1,
							sTriDemande.length());
				} else if (sTriDemande.startsWith("")) {
					sTriDemande = sTriDemande.substring(1,
							sTriDemande.length());
				}
				elementTable.setValeur(sTriDemande);

				table = checkTableControl(elementTable, 1, WDTable.class);

			} else {
				table = checkTableControl(elementTable, 1, WDTable.class);
			}

			// A boolean second argument switches between sorting the whole table ascending or
			// descending and cancelling the sort.
			if (elementColonne.isBooleen()) {
				if (elementColonne.getBoolean()) {
					return new WDBooleen(table.sort(bAscendant));
				} else {
					return new WDBooleen(table.cancelSort());
				}
			}
			// Any other value is treated as a single column reference and routed through the
			// String[] overload.
			return tableTrie(table, new String[] { elementColonne.getString() });
		} finally {
			contexte.release();
		}
	}

	public static WDBooleen tableTri(WDObjet elementTable,
			WDObjet elementColonne) {
		return tableTrie(elementTable, elementColonne);
	}

	/**
	 * Accepts a table, a table name, or a tab-separated list of column references each with an
	 * optional '+' or '-' prefix.
	 */
	public synchronized static WDBooleen tableTrie(WDObjet elementTable) {
		WDContexte contexte = ContextManager.enterContext(STRINGS[18], CONTEXT_FLAGS);
		try {

			WDTable wdTable = null;

			// A table object is sorted ascending without parsing.
			if (elementTable.isTable()) {
				wdTable = (WDTable) elementTable;
				return new WDBooleen(wdTable.sort(true));
			}

			boolean bAscendant = true;

			String sTriDemande = elementTable.getString();
			// String.split drops trailing empty strings, so a value made only of tabs, such as
			// "\t\t", gives zero entries.
			String[] lstTriDemande = sTriDemande.split("\t");
			if (lstTriDemande.length == 0) {
				return new WDBooleen(false);
			} else if (lstTriDemande.length == 1) {
				sTriDemande = lstTriDemande[0];
				if (sTriDemande.length() > 0) {
					final char charFirst = sTriDemande.charAt(0);
					if (charFirst == '-' || charFirst == '+') {
						sTriDemande = sTriDemande
								.substring(1, sTriDemande.length());
					}
					bAscendant = charFirst != '-';
				}

				// A single entry is first tried as a name resolved by WDIndirection; if it names a
				// WDTable, the whole table is sorted in the parsed direction.
				WDObjet val = WDIndirection.get2(sTriDemande, 4);
				wdTable = (val != null) ? val.checkType(WDTable.class)
						: null;

				if (wdTable != null) {
					return new WDBooleen(wdTable.sort(bAscendant));
				}
			}

			// Otherwise each entry is a column; lstTriDemande still holds the prefixed text, so
			// prefixes are parsed again here.
			int[] tabColonne = new int[lstTriDemande.length];

			for (int i = 0; i < lstTriDemande.length; ++i) {
				sTriDemande = lstTriDemande[i];

				if (sTriDemande.length() > 0) {
					final char charFirst = sTriDemande.charAt(0);
					if (charFirst == '-' || charFirst == '+') {
						sTriDemande = sTriDemande
								.substring(1, sTriDemande.length());
					}
					// An empty entry skips this block and keeps the direction of the previous
					// entry.
					bAscendant = charFirst != '-';
				}

				final WDColonne colonne = getColumn(new WDChaine(sTriDemande),
						1);

				// The table to sort is taken from the first resolved column when none was found
				// earlier.
				if (wdTable == null)
					wdTable = colonne.getTable();

				// The sort key is creation index plus one, negated for descending; for example
				// "-Nom" at creation index 2 becomes -3. Adding one keeps the first column's sign
				// meaningful, since 0 cannot be negated.
				tabColonne[i] = colonne.getCreationIndex() + 1;
				if (!bAscendant)
					tabColonne[i] *= -1;
			}

			return new WDBooleen(wdTable.sort(tabColonne));
		} finally {
			contexte.release();
		}
	}

	public static WDBooleen tableTri(WDObjet elementTable) {
		return tableTrie(elementTable);
	}

	/**
	 * Returns the string produced by WDTable.getSortedColumnsList for the resolved table.
	 */
	public synchronized static WDChaine tableColonnesTriees(
			WDObjet elementTable) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[0], CONTEXT_FLAGS);
		try {
			final WDTable table = checkTableControl(elementTable, 1,
					WDTable.class);

			return new WDChaine(table.getSortedColumnsList());

		} finally {
			contexte.release();
		}
	}

	public synchronized static void tableSaisieLoupe(
			final WDObjet elementColonne) {
		WDContexte contexte = ContextManager.enterContext(STRINGS[19], CONTEXT_FLAGS);
		try {

			WDColonne colonne = getColumn(elementColonne, 1);

			// Opens search or filter mode on the column's own table for that column, with mode 1
			// and a null third argument.
			colonne.getTable().activateSearchOrFilter(colonne, 1, null);

		} finally {
			contexte.release();
		}
	}

	/**
	 * Permet de permuter les positions de deux lignes dans un élément Table
	 * 
	 * @param elementTable
	 *            Réfèrence de l'élément Table sur lequel on effectue la
	 *            permutation
	 * @param pos1
	 *            Position de la première ligne à déplacer
	 * @param pos2
	 *            Position de la deuxième ligne à déplacer
	 */
	public synchronized static void tableEchangeLigne(WDObjet elementTable,
			int pos1, int pos2) {

		WDContexte contexte = ContextManager.enterContext(STRINGS[7], CONTEXT_FLAGS);
		try {

			final TableControl tableControl = checkTableControl(elementTable,
					1, TableControl.class);

			// Reuses the move call with Integer.MIN_VALUE as its last argument, where the short
			// tableDeplaceLigne overload passes 0; a TableException is reported in context and
			// nothing is returned.
			tableControl._tableDeplaceLigne(pos1, new WDEntier(pos2),Integer.MIN_VALUE);
		} catch (TableException ex) {
			WDErreurManager.reportErrorInContext(contexte, ex.getMessage());

		} finally {
			contexte.release();
		}
	}

	/**
	 * Resolves the element to the requested control type through ChampLookup; the generic bound
	 * lets callers ask for TableControl or the narrower WDTable.
	 */
	protected static final <T extends TableControl> T checkTableControl(
			WDObjet elementControleTable, int nIndice, Class<T> classTableControl) {

		T table = null;
		try {
			table = ChampLookup.findChamp(
					elementControleTable, classTableControl);
		} catch (WDSimpleException e) {
			// Both failure branches report a message naming parameter nIndice followed by the
			// exception's own text, then fall through to return null.
			WDErreurManager
					.reportErrors(new String[] {
							MessageFormatter.format(STRINGS[13], String.valueOf(nIndice)),
							e.getMessage() });
		} catch (WDObjetException e) {
			WDErreurManager
					.reportErrors(new String[] {
							MessageFormatter.format(STRINGS[13], String.valueOf(nIndice)),
							e.buildMessage(1016) });
		}

		// Null after a reported failure; callers dereference the result directly.
		return table;
	}

	/**
	 * Same lookup-and-report scheme as checkTableControl, fixed to WDColonne, with a different
	 * code passed to buildMessage.
	 */
	final static WDColonne getColumn(final WDObjet objetColonne,
			int nIndiceParametre) {

		WDColonne colonne = null;
		try {
			colonne = ChampLookup.findChamp(objetColonne,
					WDColonne.class);
		} catch (WDSimpleException e) {
			WDErreurManager
					.reportErrors(
							new String[] {
									MessageFormatter.format(STRINGS[13],
											String.valueOf(nIndiceParametre)),
									e.getMessage() });
		} catch (WDObjetException e) {
			WDErreurManager
					.reportErrors(new String[] {
							MessageFormatter.format(STRINGS[13],
									String.valueOf(nIndiceParametre)),
							e.buildMessage(1004) });
		}

		return colonne;
	}

	/**
	 * Converts a list of column references into signed one-based creation indexes, negative
	 * meaning descending, in list order.
	 */
	static int[] getColumnIndexes(final String[] lstIndiceColonne,
			int nIndexParametre) {
		int[] tabIndiceColonne = new int[lstIndiceColonne.length];

		WDChaine wdChaine = new WDChaine();
		boolean bAscendant = true;
		for (int i = 0; i < lstIndiceColonne.length; ++i) {
			String sTriDemande = lstIndiceColonne[i];

			// A '-' prefix sets descending, a '+' or no prefix sets ascending; an empty entry
			// leaves the previous entry's direction in place.
			if (sTriDemande.length() > 0) {
				final char charFirst = sTriDemande.charAt(0);
				switch (charFirst) {
				case '-':
					bAscendant = false;
					break;
				case '+':
					bAscendant = true;
					break;
				default:
					bAscendant = true;
					break;
				}

				if (charFirst == '-' || charFirst == '+') {
					sTriDemande = sTriDemande
							.substring(1, sTriDemande.length());
				}
			}

			// One WDChaine is reused across iterations; setValeur replaces its value before each
			// lookup.
			wdChaine.setValeur(sTriDemande);
			// Adding one keeps index 0 signable: creation index 0 becomes 1 ascending or -1
			// descending.
			int nIndice = getColumn(wdChaine, nIndexParametre)
					.getCreationIndex() + 1;
			if (!bAscendant)
				nIndice *= -1;

			tabIndiceColonne[i] = nIndice;
		}
		return tabIndiceColonne;
	}

	/**
	 * When the input holds a single character, that character gets an extra XOR with 0x13 before
	 * xorByteArray runs.
	 */
	private final static char[] xorCharArray(String s) {
		final char[] tabChar = s.toCharArray();

		if (tabChar.length < 2)
			tabChar[0] = (char) (tabChar[0] ^ 0x13);

		return tabChar;
	}

	/**
	 * XORs each character with a key that repeats every five positions, then interns the result so
	 * equal entries share one String instance.
	 */
	private final static String xorByteArray(char[] tabChar) {
		for (int nIdx = 0, nLength = tabChar.length; nIdx < nLength; ++nIdx) {
			char cXor;
			switch (nIdx % 5) {
			case 0:
				cXor = 91;
				break;
			case 1:
				cXor = 12;
				break;
			case 2:
				cXor = 78;
				break;
			case 3:
				cXor = 65;
				break;
			default:
				cXor = 19;
				break;
			}

			tabChar[nIdx] = (char) (tabChar[nIdx] ^ cXor);
		}

		return new String(tabChar).intern();
	}
}
