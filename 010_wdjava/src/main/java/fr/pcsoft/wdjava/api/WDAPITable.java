/*
 * Maps script-level table functions onto table and column controls. Each worker enters a context
 * named by a stringTable entry, resolves the control with getTableControl or a column with
 * getColumn, delegates to a ChampTable, WDTable or WDColonne method, and releases the context in
 * finally even when the call throws. The workers are static synchronized, so they serialize on the
 * WDAPITable class; tablePosition(WDObjet) and colonneEnCours are the exceptions. Short overloads
 * only fill in defaults. The sort functions turn column names prefixed by '+' or '-' into signed
 * 1-based creation indexes for trierTable.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.StringConversion;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ConversionException;
import fr.pcsoft.wdjava.core.exception.InvalidTypeException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampException;
import fr.pcsoft.wdjava.ui.champs.ChampTable;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.utils.ComponentLookup;

public class WDAPITable {
	/**
	 * Context names and message keys used by the methods below, built once when the class
	 * initializes by passing each entry through prepareChars and then decodeString. Overloads of
	 * one function share an index: both tableSelect overloads use 14, and all three tableTrie
	 * overloads use 4.
	 */
	private static final String[] stringTable = { decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")) };

	public static WDBooleen tableAjoute(WDObjet controle) {
		return tableAjoute(controle, "");
	}

	public static synchronized WDBooleen tableAjoute(WDObjet controle, String libelle) {
		// Each entry point picks its own stringTable index for the context name; here it is 16.
		WDContexte contexte = ContextManager.enter(stringTable[16]);
		try {
			return getTableControl(controle, 1, ChampTable.class)._tableAjoute(libelle);
		} finally {
			contexte.release();
		}
	}

	public static WDEntier tableAjouteLigne(WDObjet controle) {
		return tableAjouteLigne(controle, new Object[0]);
	}

	public static synchronized WDEntier tableAjouteLigne(WDObjet controle, Object[] valeurs) {
		WDContexte contexte = ContextManager.enter(stringTable[26]);
		try {
			// The line values are passed as given; the one-argument overload sends an empty array.
			return getTableControl(controle, 1, ChampTable.class)._tableAjouteLigne(valeurs);
		} finally {
			contexte.release();
		}
	}

	public static WDEntier tableCherche(WDObjet controle, String chaine) {
		// Defaults are direction 1, which becomes true because any positive value does, and start
		// position 1.
		return tableCherche(controle, chaine, 1, 1);
	}

	public static WDEntier tableCherche(WDObjet controle, String chaine, int direction) {
		return tableCherche(controle, chaine, direction, 1);
	}

	public static synchronized WDEntier tableCherche(WDObjet controle, String chaine,
			int direction, int positionDebut) {
		WDContexte contexte = ContextManager.enter(stringTable[6]);
		WDColonne colonne = null;
		try {
			colonne = getColumn(controle, 1);
			// The programmatic-selection flag is set just before the search and cleared in
			// finally. colonne stays null when getColumn fails, so the finally only resets the
			// flag on a table that actually had it set.
			colonne.getTable().setSelectionParProgrammation(true);
			// direction > 0 reduces the int to a boolean: 1 or 5 give true, while 0 or -1 give
			// false.
			return new WDEntier(colonne.chercherElement(chaine, direction > 0, positionDebut));
		} finally {
			if (colonne != null) {
				colonne.getTable().setSelectionParProgrammation(false);
			}
			contexte.release();
		}
	}

	public static synchronized WDChaine tableColonnesTriees(WDObjet controle) {
		WDContexte contexte = ContextManager.enter(stringTable[21]);
		try {
			WDTable table = getTableControl(controle, 1, WDTable.class);
			// The sorted-column list comes back as a single string from getListeColonneTriees.
			return new WDChaine(table.getListeColonneTriees());
		} finally {
			contexte.release();
		}
	}

	public static synchronized void tableDeplaceColonne(WDObjet controle, String nomColonne, int position) {
		WDContexte contexte = ContextManager.enter(stringTable[27]);
		WDTable table = null;
		try {
			table = getTableControl(controle, 1, WDTable.class);
			// The flag brackets the column move in the same way as in tableCherche. The null check
			// in finally covers a failed lookup.
			table.setSelectionParProgrammation(true);
			table.deplacerColonne(nomColonne, position);
		} finally {
			if (table != null) {
				table.setSelectionParProgrammation(false);
			}
			contexte.release();
		}
	}

	public static synchronized WDChaine tableEnumereColonne(WDObjet controle, int position) {
		WDContexte contexte = ContextManager.enter(stringTable[12]);
		try {
			WDTable table = getTableControl(controle, 1, WDTable.class);
			// position is passed through unchanged to getNomColonne.
			return new WDChaine(table.getNomColonne(position));
		} finally {
			contexte.release();
		}
	}

	public static synchronized WDEntier tableIndiceColonne(WDObjet controle, String nomColonne,
			int debut) {
		WDContexte contexte = ContextManager.enter(stringTable[22]);
		try {
			WDTable table = getTableControl(controle, 1, WDTable.class);
			// debut is the starting point handed to getIndiceColonne for the name search.
			return new WDEntier(table.getIndiceColonne(nomColonne, debut));
		} finally {
			contexte.release();
		}
	}

	public static synchronized WDBooleen tableInsere(WDObjet controle, String libelle, int position) {
		WDContexte contexte = ContextManager.enter(stringTable[24]);
		try {
			return getTableControl(controle, 1, ChampTable.class)._tableInsere(libelle, position);
		} finally {
			contexte.release();
		}
	}

	public static WDBooleen tableInsere(WDObjet controle, String libelle) {
		// Position 1 is the default, and the no-argument overload also uses an empty label.
		return tableInsere(controle, libelle, 1);
	}

	public static WDBooleen tableInsere(WDObjet controle) {
		return tableInsere(controle, "", 1);
	}

	public static synchronized void tableInsereLigne(WDObjet controle, int position,
			Object[] valeurs) {
		WDContexte contexte = ContextManager.enter(stringTable[25]);
		try {
			getTableControl(controle, 1, ChampTable.class)._tableInsereLigne(position, valeurs);
		} finally {
			contexte.release();
		}
	}

	public static void tableInsereLigne(WDObjet controle, int position) {
		tableInsereLigne(controle, position, new Object[0]);
	}

	public static void tableInsereLigne(WDObjet controle) {
		// Position -1 is passed when no position is given.
		tableInsereLigne(controle, -1, new Object[0]);
	}

	public static synchronized void tableModifie(WDObjet controle, String valeur, int ligne) {
		WDContexte contexte = ContextManager.enter(stringTable[2]);
		WDColonne colonne = null;
		try {
			// A column argument is edited directly, with the programmatic-selection flag wrapped
			// around modifierElement. Any other control goes through ChampTable._tableModifie;
			// colonne then stays null, so the finally leaves the flag alone.
			if(controle.isColonne()) {
				colonne = (WDColonne)controle;
				colonne.getTable().setSelectionParProgrammation(true);
				colonne.modifierElement(valeur, ligne);	
			} else {
				getTableControl(controle, 1, ChampTable.class)._tableModifie(valeur, ligne);
			}
		} finally {
			if (colonne != null) {
				colonne.getTable().setSelectionParProgrammation(false);
			}
			contexte.release();
		}
	}

	public static void tableModifie(WDObjet controle, String valeur) {
		// Line -1 is passed when no line is given.
		tableModifie(controle, valeur, -1);
	}

	public static synchronized void tableModifieLigne(WDObjet controle, int indiceColonne,
			Object[] valeurs) {
		WDContexte contexte = ContextManager.enter(stringTable[3]);
		try {
			// indiceColonne and the value array go to _tableModifieLigne unchanged; the short
			// overload sends an empty array.
			getTableControl(controle, 1, ChampTable.class)._tableModifieLigne(indiceColonne, valeurs);
		} finally {
			contexte.release();
		}
	}

	public static void tableModifieLigne(WDObjet controle, int indiceColonne) {
		tableModifieLigne(controle, indiceColonne, new Object[0]);
	}

	public static synchronized void tablePosition(WDObjet controle, int position) {
		WDContexte contexte = ContextManager.enter(stringTable[0]);
		try {
			getTableControl(controle, 1, ChampTable.class)._tablePosition(position);
		} finally {
			contexte.release();
		}
	}

	public static WDEntier tablePosition(WDObjet controle) {
		// This reader overload shares context index 0 with the setter but is not synchronized, so
		// it does not take the class lock.
		WDContexte contexte = ContextManager.enter(stringTable[0]);
		try {
			ChampTable table = getTableControl(controle, 1, ChampTable.class);
			return new WDEntier(table._tablePosition());
		} finally {
			contexte.release();
		}
	}

	public static synchronized WDBooleen tableSaisieEnCours(WDObjet controle) {
		WDContexte contexte = ContextManager.enter(stringTable[9]);
		try {
			WDTable table = getTableControl(controle, 1, WDTable.class);
			// Returns the isEditing() state of the component that getTable() exposes, not a flag
			// kept by WDTable.
			return new WDBooleen(table.getTable().isEditing());
		} finally {
			contexte.release();
		}
	}

	public static synchronized WDEntier tableSelect(WDObjet controle, int position) {
		WDContexte contexte = ContextManager.enter(stringTable[14]);
		try {
			ChampTable table = getTableControl(controle, 1, ChampTable.class);
			// Both tableSelect overloads share context 14; this one forwards position to
			// _tableSelect(int).
			return new WDEntier(table._tableSelect(position));
		} finally {
			contexte.release();
		}
	}

	public static synchronized WDEntier tableSelect(WDObjet controle) {
		WDContexte contexte = ContextManager.enter(stringTable[14]);
		try {
			ChampTable table = getTableControl(controle, 1, ChampTable.class);
			return new WDEntier(table._tableSelect());
		} finally {
			contexte.release();
		}
	}

	public static synchronized void tableSelectMoins(WDObjet controle, int[] lignes) {
		WDContexte contexte = ContextManager.enter(stringTable[13]);
		try {
			// The array form deselects the given lines, and the no-argument form calls
			// _tableSelectMoins() instead.
			getTableControl(controle, 1, ChampTable.class)._tableSelectMoins(lignes);
		} finally {
			contexte.release();
		}
	}

	public static synchronized void tableSelectMoins(WDObjet controle) {
		WDContexte contexte = ContextManager.enter(stringTable[13]);
		try {
			getTableControl(controle, 1, ChampTable.class)._tableSelectMoins();
		} finally {
			contexte.release();
		}
	}

	public static synchronized WDEntier tableSelectOccurrence(WDObjet controle) {
		WDContexte contexte = ContextManager.enter(stringTable[11]);
		try {
			return getTableControl(controle, 1, ChampTable.class)._tableSelectOccurrence();
		} finally {
			contexte.release();
		}
	}

	public static synchronized void tableSelectPlus(WDObjet controle, int[] lignes) {
		WDContexte contexte = ContextManager.enter(stringTable[15]);
		try {
			// Mirrors tableSelectMoins: the array form passes lines, and the no-argument form
			// calls _tableSelectPlus().
			getTableControl(controle, 1, ChampTable.class)._tableSelectPlus(lignes);
		} finally {
			contexte.release();
		}
	}

	public static synchronized void tableSelectPlus(WDObjet controle) {
		WDContexte contexte = ContextManager.enter(stringTable[15]);
		try {
			getTableControl(controle, 1, ChampTable.class)._tableSelectPlus();
		} finally {
			contexte.release();
		}
	}

	public static synchronized void tableSupprime(WDObjet controle, int indice) {
		WDContexte contexte = ContextManager.enter(stringTable[8]);
		try {
			getTableControl(controle, 1, ChampTable.class)._tableSupprime(indice);
		} finally {
			contexte.release();
		}
	}

	public static void tableSupprime(WDObjet controle) {
		// Index -1 is passed when none is given.
		tableSupprime(controle, -1);
	}

	public static synchronized void tableSupprimeTout(WDObjet controle) {
		WDContexte contexte = ContextManager.enter(stringTable[7]);
		try {
			getTableControl(controle, 1, ChampTable.class)._tableSupprimeTout();
		} finally {
			contexte.release();
		}
	}

	public static synchronized void tableSaisieLoupe(WDObjet descriptor) {
		WDContexte contexte = ContextManager.enter(stringTable[5]);
		try {
			// The column lookup uses parameter number 1 in any error message.
			getColumn(descriptor, 1).afficherZoneRecherche();
		} finally {
			contexte.release();
		}
	}

	public static synchronized WDEntier tableOccurrence(WDObjet controle, int position) {
		WDContexte contexte = ContextManager.enter(stringTable[10]);
		try {
			return getTableControl(controle, 1, ChampTable.class)._tableOccurrence(position);
		} finally {
			contexte.release();
		}
	}

	public static WDEntier tableOccurrence(WDObjet controle) {
		// Position 1 is the default.
		return tableOccurrence(controle, 1);
	}

	public static synchronized void tableAjuste(WDObjet descriptor, String param) {
		WDContexte contexte = ContextManager.enter(stringTable[19]);
		try {
			getTableControl(descriptor, 1, WDTable.class).ajusterColonnes(param);
		} finally {
			contexte.release();
		}
	}

	public static synchronized void tableAffiche(WDObjet controle, WDObjet objetB) {
		WDContexte contexte = ContextManager.enter(stringTable[1]);
		try {
			ChampTable table = getTableControl(controle, 1, ChampTable.class); 
			// A numeric second argument is passed as an int, and any other value as its string
			// form. The one-argument overload passes an empty WDChaine here.
			if (objetB.isNumerique()) {
				table._tableAffiche(objetB.getInt());
			} else {
				table._tableAffiche(objetB.getString());
			}
		} finally {
			contexte.release();
		}
	}

	public static void tableAffiche(WDObjet controle) {
		tableAffiche(controle, new WDChaine(""));
	}

	public static synchronized void tableEnregistre(WDObjet controle) {
		WDContexte contexte = ContextManager.enter(stringTable[23]);
		try {
			getTableControl(controle, 1, ChampTable.class)._tableEnregistre();
		} finally {
			contexte.release();
		}
	}

	public static synchronized WDBooleen tableTrie(WDObjet descriptor, String[] param) {
		WDContexte contexte = ContextManager.enter(stringTable[4]);
		try {
			WDTable table = getTableControl(descriptor, 1, WDTable.class);
			// A single entry is compared with String.valueOf of its own StringConversion.toNumber
			// result. When the two match, the entry acts as a switch rather than a column name:
			// one value cancels sorting, and any other sorts the first visible column ascending.
			if (param.length == 1
					&& param[0].equals(String.valueOf(StringConversion.toNumber(param[0])))) {
				if (param[0].equals("")) {
					return new WDBooleen(table.annulerTri());
				}
				return new WDBooleen(
						table.trierPremiereColonneVisible(true));
			}
			// Other input is read as column names. For example, {"-Nom", "Prix"}, with creation
			// indexes 2 and 0, becomes {-3, 1}, which trierTable then receives.
			int[] indice = parseColumnIndexes(param, 2);
			return new WDBooleen(table.trierTable(indice));
		} finally {
			contexte.release();
		}
	}

	public static WDBooleen tableTri(WDObjet descriptor, String[] param) {
		return tableTrie(descriptor, param);
	}

	public static synchronized WDBooleen tableTrie(WDObjet descriptor, WDObjet param) {
		WDContexte contexte = ContextManager.enter(stringTable[4]);
		try {
			WDTable table = null;
			boolean ascendant = true;
			if (descriptor.isChaine()) {
				String nomColonne = descriptor.getString();
				if (nomColonne.startsWith("")) {
					nomColonne = nomColonne.substring(1, nomColonne.length());					
					ascendant = false;
				} else if (nomColonne.startsWith("")) {
					nomColonne = nomColonne.substring(1, nomColonne.length());
				}
				// The descriptor is overwritten with the stripped name before the lookup, so the
				// caller's object is changed by this call.
				descriptor.setValeur(nomColonne);				
				table = getTableControl(descriptor, 1, WDTable.class);				
			} else {
				table = getTableControl(descriptor, 1, WDTable.class);
			}
			// A boolean param either cancels sorting when false or sorts the first visible column
			// in the direction chosen from the descriptor.
			if (param.isBooleen()) {
				if (!param.getBoolean()) {
					return new WDBooleen(table.annulerTri());
				}
				return new WDBooleen(table.trierPremiereColonneVisible(ascendant));
			} 
			// Any other param is wrapped as a one-element array for the String[] overload, along
			// with the resolved table. That nested synchronized call re-acquires the class lock,
			// which Java permits, and enters a second context.
			return tableTrie(
					table, new String[] { param.getString() });			
		} finally {
			contexte.release();
		}
	}	
	
	public static WDBooleen tableTri(WDObjet controle, WDObjet expression) {
		return tableTrie(controle, expression);
	}	

	public static synchronized WDBooleen tableTrie(WDObjet descriptor) {
		WDContexte contexte = ContextManager.enter(stringTable[4]);
		try {
			WDTable table = null;
			// A table control sorts its first visible column ascending and skips the name parsing.
			if (descriptor.isTable()) {
				table = (WDTable) descriptor;
				return new WDBooleen(
						table.trierPremiereColonneVisible(true));
			}
			boolean ascendant = true;
			// Otherwise the descriptor text is split on tabs into column names. A text made only
			// of tabs, such as two tabs, splits into no names and returns false.
			String[] nomsColonnes = descriptor.getString().split("\t");
			if(nomsColonnes.length==0) {
				return new WDBooleen(false);
			}
			// A single name is first tried through WDIndirection.get2(name, 4). If that resolves
			// to a table, its first visible column is sorted, ascending unless the name began with
			// '-'; otherwise control falls through to the column loop.
			if (nomsColonnes.length == 1) {
				String nomComplet = nomsColonnes[0];
				if(nomComplet.length()>0) {
					char aToken = nomComplet.charAt(0);
					if(aToken=='-' || aToken=='+') {
						nomComplet = nomComplet.substring(1, nomComplet.length());
					}
					// ascendant is false only when the first character is '-'. A '+' prefix or no
					// prefix gives true.
					ascendant = (aToken!='-');
				}		
				WDObjet objet = WDIndirection.get2(nomComplet, 4);
				if(objet!=null && objet.isTable()) {
					return new WDBooleen(((WDTable)objet).trierPremiereColonneVisible(ascendant));
				}
			}
			// Each name becomes its column's creation index plus one, negated for descending, the
			// same encoding as parseColumnIndexes. For example, "Nom<tab>-Prix" with creation
			// indexes 0 and 2 gives {1, -3}.
			int[] ordre = new int[nomsColonnes.length];
			for (int parseIndex = 0; parseIndex < nomsColonnes.length; parseIndex++) {
				String nomComplet = nomsColonnes[parseIndex];
				if(nomComplet.length()>0) {
					char aToken = nomComplet.charAt(0);
					if(aToken=='-' || aToken=='+') {
						nomComplet = nomComplet.substring(1, nomComplet.length());
					}
					ascendant = (aToken!='-');
				}
				WDColonne colonne = getColumn(new WDChaine(nomComplet), 1);
				// Only the first column's table is kept, and trierTable is called on it with the
				// whole array.
				if(table==null) {
					table = colonne.getTable();
				}						
				ordre[parseIndex] = colonne.getIndiceCreation()+1;
				if (!ascendant) {
					ordre[parseIndex] *= -1;
				}
			}
			return new WDBooleen(table.trierTable(ordre));
		} finally {
			contexte.release();
		}
	}

	public static WDBooleen tableTri(WDObjet controle) {
		return tableTrie(controle);
	}	
	
	public static synchronized WDEntier tableDeplaceLigne(WDObjet controle, int indice,
			WDObjet descriptor, int position) {
		WDContexte contexte = ContextManager.enter(stringTable[20]);
		try {
			return getTableControl(controle, 1, ChampTable.class)._tableDeplaceLigne(indice, descriptor,
					position);
		} catch (ChampException exception) {
			WDErreurManager.raiseError(contexte, exception.getMessage());
			return new WDEntier(-1);
		} finally {
			contexte.release();
		}
	}

	public static synchronized WDEntier tableDeplaceLigne(WDObjet controle, int indice, WDObjet objetC) {
		// Position 0 is the default target position.
		return tableDeplaceLigne(controle, indice, objetC, 0);
	}

	public static WDEntier colonneEnCours(WDObjet descriptor) {
		WDContexte contexte = ContextManager.enter(stringTable[18]);
		try {
			WDTable table = getTableControl(descriptor, 1, WDTable.class);
			// Unlike most workers this is not synchronized. It passes true to
			// getIndiceColonneEditee and wraps the index.
			return new WDEntier(table.getIndiceColonneEditee(true));
		} finally {
			contexte.release();
		}
	}

	/**
	 * Resolves wdObjet to a control of tableClass through ComponentLookup. Either lookup failure
	 * raises an error whose first part is stringTable[17] formatted with type, used only as the
	 * parameter number, and whose second part is the exception text, with code 1016 for a wrong
	 * type. null is returned if raiseError returns.
	 */
	protected final static <T extends ChampTable> T getTableControl(WDObjet wdObjet, int type, Class<T> tableClass) {
		T controle = null;
		try {
			controle = ComponentLookup.lookup(wdObjet, tableClass);
		} catch (ConversionException conversionException) {
			WDErreurManager.raiseError(new String[] {
					MessageResources.formatParamMessage(stringTable[17], String.valueOf(type)),
					conversionException.getMessage() });
		} catch (InvalidTypeException typeException) {
			WDErreurManager.raiseError(new String[] {
					MessageResources.formatParamMessage(stringTable[17], String.valueOf(type)),
					typeException.getMessage(1016) });
		}
		return controle;
	}

	/**
	 * Works like getTableControl but looks for a WDColonne, numbers the parameter with paramIndex,
	 * and uses code 1004 for a wrong type.
	 */
	final static WDColonne getColumn(WDObjet descriptor, int paramIndex) {
		WDColonne colonne = null;
		try {
			colonne = ComponentLookup
					.lookup(descriptor, WDColonne.class);
		} catch (ConversionException conversionException) {
			WDErreurManager.raiseError(new String[] {
					MessageResources.formatParamMessage(stringTable[17],
							String.valueOf(paramIndex)), conversionException.getMessage() });
		} catch (InvalidTypeException typeException) {
			WDErreurManager.raiseError(new String[] {
					MessageResources.formatParamMessage(stringTable[17],
							String.valueOf(paramIndex)), typeException.getMessage(1004) });
		}
		return colonne;
	}

	// Converts column names prefixed by '+' or '-' into 1-based indexes, negative for descending order.
	static int[] parseColumnIndexes(String[] param, int paramIndex) {
		int[] columnIndexes = new int[param.length];
		String colonne = "";
		boolean ascending = true;
		// One WDChaine is reused for every lookup; its value is replaced before each getColumn
		// call.
		WDChaine chaine = new WDChaine();
		for (int i = 0; i < param.length; ++i) {
			colonne = param[i];
			// An empty entry skips the switch, so it keeps the direction left by the previous
			// entry, which is true for the first one.
			if (colonne.length() > 0) {
				switch (colonne.charAt(0)) {
				case '+':
					ascending = true;
					colonne = colonne.substring(1, colonne.length());
					break;
				case '-':
					ascending = false;
					colonne = colonne.substring(1, colonne.length());
					break;
				default:
					ascending = true;
				}
			}
			chaine.setValeur(colonne);
			WDColonne core = getColumn(chaine, paramIndex);
			// Creation indexes are 0-based, so adding one keeps index 0 away from zero and lets
			// the sign carry the direction. For example, "-Prix" at creation index 2 gives 3, then
			// -3.
			columnIndexes[i] = core.getIndiceCreation()+1;
			if (!ascending) {
				columnIndexes[i] *= -1;
			}
		}
		return columnIndexes;
	}
	
	// Decoding of the encoded string constants.
	private static char[] prepareChars(String value) {
		// Arrays shorter than two chars get their first char XORed with 0x1d before decodeString
		// runs.
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x1d);
		}
		return chars;
	}

	private static String decodeString(char[] chars) {
		// XORs each char with one of five key chars chosen by its index modulo 5, so the key
		// repeats every five positions. The result is interned.
		for (int colIndex = 0, length = chars.length; colIndex < length; colIndex++) {
			switch (colIndex % 5) {
			case 0:
				chars[colIndex] ^= '}';
				break;
			case 1:
				chars[colIndex] ^= 'Z';
				break;
			case 2:
				chars[colIndex] ^= '\r';
				break;
			case 3:
				chars[colIndex] ^= '!';
				break;
			default:
				chars[colIndex] ^= '\035';
			}
		}
		return new String(chars).intern();
	}
}
