/*
 * Static functions acting on table controls. Each one enters a context named from strings. It then
 * resolves the control with getComposant(id, 1, type), inherited from WDAPITable_Commun, performs
 * one action, and releases the context in finally even when resolution or the action throws. All
 * but colonneEnCours are synchronized on the class.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.TableEnregistrable;

public class WDAPITable extends WDAPITable_Commun {

	private static final String[] strings = {
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")) };

	public synchronized static void tableDeplaceColonne(WDObjet a_rx_IDTableau, String a_sNomColonneADeplacer,
			int a_nNouvellePosition) {
		WDContexte ctx = ContextManager.entrer(strings[2]);

		// table stays null if getComposant throws, which is why the finally block checks it before
		// clearing the flag.
		WDTable table = null;
		try {
			table = getComposant(a_rx_IDTableau, 1, WDTable.class);
			// The programmatic-selection flag is on only while the column is moved, and it is
			// switched back off in finally.
			table.setSelectionParProgrammation(true);
			table.deplacerColonne(a_sNomColonneADeplacer, a_nNouvellePosition);
		} finally {
			if (table != null)
				table.setSelectionParProgrammation(false);
			ctx.liberer();
		}
	}

	public synchronized static WDBooleen tableSaisieEnCours(WDObjet a_rx_IDTableau) {
		WDContexte ctx = ContextManager.entrer(strings[3]);

		try {
			WDTable table = getComposant(a_rx_IDTableau, 1, WDTable.class);
			// Reports whether the underlying table component is currently in edit mode.
			return new WDBooleen(table.getTable().isEditing());
		} finally {
			ctx.liberer();
		}
	}

	public synchronized static void tableAjuste(WDObjet a_rx_IDTableau, String a_sNomColonne) {
		WDContexte ctx = ContextManager.entrer(strings[4]);

		try {
			// Adjusts the columns of the resolved table for the given column name.
			getComposant(a_rx_IDTableau, 1, WDTable.class).ajusterColonnes(a_sNomColonne);
		} finally {
			ctx.liberer();
		}
	}

	public synchronized static void tableEnregistre(WDObjet a_rx_IDTableau) {
		WDContexte ctx = ContextManager.entrer(strings[1]);

		try {
			// Resolved as TableEnregistrable rather than WDTable, so any control implementing that
			// type is accepted.
			TableEnregistrable table = getComposant(a_rx_IDTableau, 1, TableEnregistrable.class);
			table._tableEnregistre();
		} finally {
			ctx.liberer();
		}
	}

	public static WDEntier colonneEnCours(WDObjet a_rx_IDTableau) {
		WDContexte ctx = ContextManager.entrer(strings[0]);

		try {
			WDTable table = getComposant(a_rx_IDTableau, 1, WDTable.class);
			// Returns the index of the column being edited. true is passed through to
			// getIndiceColonneEditee unchanged.
			return new WDEntier(table.getIndiceColonneEditee(true));
		} finally {
			ctx.liberer();
		}
	}

	private static char[] encodeChars(String str) {
		char[] tableau = str.toCharArray();
		if (tableau.length < 2) tableau[0] ^= 0x4c;
		return tableau;
	}

	// Decodes an obfuscated string with a rotating XOR key
	private static String decodeString(char[] buffer) {
		for (int i = 0, sz = buffer.length; i < sz; i++) {
			buffer[i] ^= (char) switch (i % 5) {
				case 0 -> 50;
				case 1 -> 69;
				case 2 -> 26;
				case 3 -> 7;
				default -> 76;
			};
		}
		return new String(buffer).intern();
	}
}
