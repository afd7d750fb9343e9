/*
 * Except for arbreId and treeId, every entry point resolves its first argument to a WDArbre
 * through findArbre, hands the remaining arguments to one WDArbre method, and wraps the primitive
 * result in a WDBooleen, WDEntier or WDChaine. Most operations have a tree-prefixed name that
 * simply calls the arbre-prefixed one. Overloads fill the arguments a caller leaves out with "" or
 * fixed integer defaults. An integer given where text is expected must equal 7, or an error is
 * raised through WDAPIJava.throwError. Message keys for operation names and error texts come from
 * stringTable, which the static initializer fills once through toCharArray and xorToString.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * All members are static and no instance is ever created. The only static state that changes is
 * stringTable, which is written once while the class is initialized and only read after that, so
 * calls share no other data.
 */
public class WDAPIArbre {
	/**
	 * arbreId puts this marker on both sides of an identifier. It is computed by xorToString when
	 * the class is initialized, so it is ready before any static method can read it.
	 */
	public static final String SYNT_ESC_ID = xorToString(toCharArray(""));

	/**
	 * Holds 32 message keys that are read by position. Each operation uses one fixed index both
	 * for the operation name it passes to findArbre and for the head of its error text. Every add
	 * overload uses index 11, every insert overload index 1 and every modify overload index 3.
	 * Index 2 starts each composed error message, and index 4 supplies the detail line when an
	 * integer argument fails the check.
	 */
	private static String[] stringTable;

	static {
		// The entries are built in a local array and only assigned to the field at the end, so
		// stringTable never refers to a partly filled table.
		String[] strings = new String[32];
		strings[0] = xorToString(toCharArray(""));
		strings[1] = xorToString(toCharArray(""));
		strings[2] = xorToString(toCharArray(""));
		strings[3] = xorToString(toCharArray(""));
		strings[4] = xorToString(toCharArray(""));
		strings[5] = xorToString(toCharArray(""));
		strings[6] = xorToString(toCharArray(""));
		strings[7] = xorToString(toCharArray(""));
		strings[8] = xorToString(toCharArray(""));
		strings[9] = xorToString(toCharArray(""));
		strings[10] = xorToString(toCharArray(""));
		strings[11] = xorToString(toCharArray(""));
		strings[12] = xorToString(toCharArray(""));
		strings[13] = xorToString(toCharArray(""));
		strings[14] = xorToString(toCharArray(""));
		strings[15] = xorToString(toCharArray(""));
		strings[16] = xorToString(toCharArray(""));
		strings[17] = xorToString(toCharArray(""));
		strings[18] = xorToString(toCharArray(""));
		strings[19] = xorToString(toCharArray(""));
		strings[20] = xorToString(toCharArray(""));
		strings[21] = xorToString(toCharArray(""));
		strings[22] = xorToString(toCharArray(""));
		strings[23] = xorToString(toCharArray(""));
		strings[24] = xorToString(toCharArray(""));
		strings[25] = xorToString(toCharArray(""));
		strings[26] = xorToString(toCharArray(""));
		strings[27] = xorToString(toCharArray(""));
		strings[28] = xorToString(toCharArray(""));
		strings[29] = xorToString(toCharArray(""));
		strings[30] = xorToString(toCharArray(""));
		strings[31] = xorToString(toCharArray(""));
		// The key table is published only after all 32 slots are set, so every index from 0 to 31
		// that a method reads has been filled by then.
		stringTable = strings;
	}

	/**
	 * The add overloads all end in the six-argument ajouterNoeud: the node, three text values, one
	 * more text value, then an integer. Whatever the caller leaves out becomes "" for text and 0
	 * for the integer, so this one-argument form adds the node with all text slots empty and 0
	 * last.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		boolean ok = arbre.ajouterNoeud(noeud, "", "", "", "", 0);
		return new WDBooleen(ok);
	}

	/**
	 * The single text value goes into the first text slot. The other three text slots stay "" and
	 * the integer slot stays 0.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, String label1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		boolean ok = arbre.ajouterNoeud(noeud, label1, "", "", "", 0);
		return new WDBooleen(ok);
	}

	/**
	 * An integer in the first text position is only checked: it must equal 7, and the value itself
	 * is never passed on, because that slot becomes "". For example, arbreAjoute(t, "A", 7)
	 * reaches the same ajouterNoeud call as arbreAjoute(t, "A"), while a 3 sends control to the
	 * error report first.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, int label1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		// The check comes after findArbre, so an unresolved tree is reported before a wrong
		// integer. The error text is built from key 2 with the operation name, a newline, then the
		// formatted message of key 4.
		if (label1 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, "", "", "", "", 0);
		return new WDBooleen(ok);
	}

	/**
	 * This overload, and no other add overload, sets the tree's two programmation flags before
	 * adding. Both text values are passed in order as the first and second text slots.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, String label1, String label2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		// Both flags are set to true on the resolved tree before ajouterNoeud runs, and this
		// method never sets them back. Code that relies on their earlier value has to restore it
		// itself.
		arbre.setEnrouleParProgrammation(true);
		arbre.setSelectionParProgrammation(true);
		boolean ok = arbre.ajouterNoeud(noeud, label1, label2, "", "", 0);
		return new WDBooleen(ok);
		
	}

	/**
	 * label2 is an integer in the second text position. If it is 7, that slot is sent as "" while
	 * label1 keeps the first slot.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, String label1, int label2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));

		boolean ok = arbre.ajouterNoeud(noeud, label1, "", "", "", 0);
		return new WDBooleen(ok);
	}

	/**
	 * label1 is checked against 7 and replaced by "". label2 still goes into the second text slot,
	 * so the position of the text value is kept.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, int label1, String label2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label1 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));

		boolean ok = arbre.ajouterNoeud(noeud, "", label2, "", "", 0);
		return new WDBooleen(ok);
	}

	/**
	 * Both integers must equal 7. Because the test uses ||, one differing value is enough to raise
	 * the error: (7, 3) and (3, 7) fail, and only (7, 7) goes on to add a node with every text
	 * slot empty.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, int label1, int label2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label2 != 7 || label1 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, "", "", "", "", 0);
		return new WDBooleen(ok);
	}

	/**
	 * The third text value fills the third slot. The fourth text slot stays "" and the integer
	 * stays 0.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		boolean ok = arbre.ajouterNoeud(noeud, label1, label2, label3, "", 0);
		return new WDBooleen(ok);

	}

	/**
	 * The integer in the middle is checked against 7 and becomes "". label1 and label3 keep their
	 * first and third slots.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, label1, "", label3, "", 0);
		return new WDBooleen(ok);
	}

	/**
	 * label1 is checked against 7 and becomes "". label2 and label3 fill the second and third
	 * slots.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, int label1, String label2,
			String label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label1 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, "", label2, label3, "", 0);
		return new WDBooleen(ok);
	}

	/**
	 * Both leading integers must be 7 (either one differing triggers the error). Only label3
	 * reaches ajouterNoeud, in the third slot.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, int label1, int label2,
			String label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label2 != 7 || label1 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, "", "", label3, "", 0);
		return new WDBooleen(ok);
	}

	/**
	 * From this arity on, param1 replaces the default 0 and is passed to the integer slot
	 * unchanged. No range check is made here.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		boolean ok = arbre.ajouterNoeud(noeud, label1, label2, label3, "", param1);
		return new WDBooleen(ok);
	}

	/**
	 * Same 7 check on label2, whose slot becomes "". param1 is passed as the integer.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, label1, "", label3, "", param1);
		return new WDBooleen(ok);
	}

	/**
	 * label1 is checked against 7 and becomes "". The remaining text values and param1 keep their
	 * positions.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, int label1, String label2,
			String label3, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label1 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, "", label2, label3, "", param1);
		return new WDBooleen(ok);
	}

	/**
	 * Both integers in text positions must equal 7. label3 and param1 are the only caller values
	 * that reach the tree.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, int label1, int label2,
			String label3, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label2 != 7 || label1 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, "", "", label3, "", param1);
		return new WDBooleen(ok);
	}

	/**
	 * The order differs from the Java parameter order here: param2 (text) goes into the fifth
	 * position and param1 (integer) goes last, matching ajouterNoeud's layout rather than the
	 * parameter list.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, int param1, String param2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		boolean ok = arbre.ajouterNoeud(noeud, label1, label2, label3, param2, param1);
		return new WDBooleen(ok);
	}

	/**
	 * Same swap of param2 and param1 as the full-text form, with label2 checked against 7 and sent
	 * as "".
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, int param1, String param2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, label1, "", label3, param2, param1);
		return new WDBooleen(ok);
	}

	/**
	 * label1 is checked against 7 and blanked. param2 and param1 are swapped into ajouterNoeud's
	 * order.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, int label1, String label2,
			String label3, int param1, String param2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label1 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, "", label2, label3, param2, param1);
		return new WDBooleen(ok);
	}

	/**
	 * Both integers must be 7. The call gets label3, then param2 as text and param1 as the
	 * integer.
	 */
	public static WDBooleen arbreAjoute(WDObjet proprieteObjetParam, String noeud, int label1, int label2,
			String label3, int param1, String param2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[11]));
		if (label2 != 7 || label1 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[11])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.ajouterNoeud(noeud, "", "", label3, param2, param1);
		return new WDBooleen(ok);
	}

	/**
	 * Each treeAdd overload calls the arbreAjoute overload with the same parameter types. The 7
	 * checks, the defaults and the flag setting in the two-text form are therefore shared and need
	 * to be changed in one place only.
	 */
	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud) {
		return arbreAjoute(proprieteObjetParam, noeud);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, String label1) {
		return arbreAjoute(proprieteObjetParam, noeud, label1);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, int label1) {
		return arbreAjoute(proprieteObjetParam, noeud, label1);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, String label1, String label2) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, String label1, int label2) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, int label1, String label2) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, int label1, int label2) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, int label1, String label2,
			String label3) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, int label1, int label2, String label3) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, int param1) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3, param1);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, int param1) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3, param1);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, int label1, String label2,
			String label3, int param1) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3, param1);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, int label1, int label2, String label3,
			int param1) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3, param1);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, int param1, String param2) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3, param1, param2);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, int param1, String param2) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3, param1, param2);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, int label1, String label2,
			String label3, int param1, String param2) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3, param1, param2);
	}

	public static WDBooleen treeAdd(WDObjet proprieteObjetParam, String noeud, int label1, int label2, String label3,
			int param1, String param2) {
		return arbreAjoute(proprieteObjetParam, noeud, label1, label2, label3, param1, param2);
	}

	/**
	 * Copy and move share copierNoeud, and its last argument tells them apart: true here. A
	 * WDException from the tree is turned into an error report that adds the exception message
	 * after the operation name built from key 13, and the method then answers false.
	 */
	public static WDBooleen arbreCopieElement(WDObjet proprieteObjetParam, String noeudSource, String noeudCible,
			int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[13]));
		try {
			return new WDBooleen(arbre.copierNoeud(noeudSource, noeudCible, param1, true));
		} catch (WDException e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[13])) + "\n" + e.getMessage());
			return new WDBooleen(false);
		}
	}

	/**
	 * Without a third argument, 0 is passed as the integer option to copierNoeud. The exception
	 * handling is the same as in the four-argument form.
	 */
	public static WDBooleen arbreCopieElement(WDObjet proprieteObjetParam, String noeudSource, String noeudCible) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[13]));
		try {
			return new WDBooleen(arbre.copierNoeud(noeudSource, noeudCible, 0, true));
		} catch (WDException e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[13])) + "\n" + e.getMessage());
			return new WDBooleen(false);
		}
	}

	/**
	 * The English copy aliases forward unchanged, so they also report WDException through
	 * throwError.
	 */
	public static WDBooleen treeCopyItem(WDObjet proprieteObjetParam, String noeudSource, String noeudCible,
			int param1) {
		return arbreCopieElement(proprieteObjetParam, noeudSource, noeudCible, param1);
	}

	public static WDBooleen treeCopyItem(WDObjet proprieteObjetParam, String noeudSource, String noeudCible) {
		return arbreCopieElement(proprieteObjetParam, noeudSource, noeudCible);
	}

	/**
	 * Move calls the same copierNoeud with false as the last argument. Unlike copy, a WDException
	 * here is swallowed and only shows up as a false result, with no error text.
	 */
	public static WDBooleen arbreDeplaceElement(WDObjet proprieteObjetParam, String noeudSource, String noeudCible,
			int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[14]));
		try {
			return new WDBooleen(arbre.copierNoeud(noeudSource, noeudCible, param1, false));
		} catch (WDException e) {
			return new WDBooleen(false);
		}
	}

	/**
	 * The default option 0 is used as in the two-node copy form, and a failure again becomes a
	 * silent false.
	 */
	public static WDBooleen arbreDeplaceElement(WDObjet proprieteObjetParam, String noeudSource, String noeudCible) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[14]));
		try {
			return new WDBooleen(arbre.copierNoeud(noeudSource, noeudCible, 0, false));
		} catch (WDException e) {
			return new WDBooleen(false);
		}
	}

	public static WDBooleen treeMoveItem(WDObjet proprieteObjetParam, String noeudSource, String noeudCible,
			int param1) {
		return arbreDeplaceElement(proprieteObjetParam, noeudSource, noeudCible, param1);
	}

	public static WDBooleen treeMoveItem(WDObjet proprieteObjetParam, String noeudSource, String noeudCible) {
		return arbreDeplaceElement(proprieteObjetParam, noeudSource, noeudCible);
	}

	/**
	 * The expand state change and its success flag both come from deroulerNoeud. Only the
	 * operation name for errors, key 29, is chosen here.
	 */
	public static WDBooleen arbreDeroule(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[29]));
		return new WDBooleen(arbre.deroulerNoeud(noeud));
	}

	public static WDBooleen treeExpand(WDObjet proprieteObjetParam, String noeud) {
		return arbreDeroule(proprieteObjetParam, noeud);
	}

	/**
	 * Expands starting from the given node. The overload without a node passes "" to the same
	 * deroulerTout call.
	 */
	public static WDBooleen arbreDerouleTout(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[7]));
		return new WDBooleen(arbre.deroulerTout(noeud));
	}

	/**
	 * "" is the node value sent when the caller names none, so both overloads reach one
	 * deroulerTout method.
	 */
	public static WDBooleen arbreDerouleTout(WDObjet proprieteObjetParam) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[7]));
		return new WDBooleen(arbre.deroulerTout(""));
	}

	public static WDBooleen treeExpandAll(WDObjet proprieteObjetParam, String noeud) {
		return arbreDerouleTout(proprieteObjetParam, noeud);
	}

	public static WDBooleen treeExpandAll(WDObjet proprieteObjetParam) {
		return arbreDerouleTout(proprieteObjetParam);
	}

	/**
	 * Collapses one node through enroulerNoeud, using key 31 as the operation name for error
	 * texts.
	 */
	public static WDBooleen arbreEnroule(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[31]));
		return new WDBooleen(arbre.enroulerNoeud(noeud));
	}

	public static WDBooleen treeCollapse(WDObjet proprieteObjetParam, String noeud) {
		return arbreEnroule(proprieteObjetParam, noeud);
	}

	/**
	 * Collapses from the given node. The overload without a node passes "" in the same way as
	 * arbreDerouleTout.
	 */
	public static WDBooleen arbreEnrouleTout(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[12]));
		return new WDBooleen(arbre.enroulerTout(noeud));
	}

	/**
	 * Without a node, "" is passed to enroulerTout, so both forms share one code path in WDArbre.
	 */
	public static WDBooleen arbreEnrouleTout(WDObjet proprieteObjetParam) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[12]));
		return new WDBooleen(arbre.enroulerTout(""));
	}

	public static WDBooleen treeCollapseAll(WDObjet proprieteObjetParam, String noeud) {
		return arbreEnrouleTout(proprieteObjetParam, noeud);
	}

	public static WDBooleen treeCollapseAll(WDObjet proprieteObjetParam) {
		return arbreEnrouleTout(proprieteObjetParam);
	}

	/**
	 * The integer from getEtatNoeud is wrapped unchanged. This layer neither interprets nor checks
	 * its values.
	 */
	public static WDEntier arbreEtat(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[25]));
		return new WDEntier(arbre.getEtatNoeud(noeud));
	}

	public static WDEntier treeStatus(WDObjet proprieteObjetParam, String noeud) {
		return arbreEtat(proprieteObjetParam, noeud);
	}

	/**
	 * Insert overloads end in the seven-argument insererNoeud: the node, four text values, one
	 * more text value, then an integer. The integer defaults to 6 here, not the 0 used by add, so
	 * the two defaults cannot be swapped.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		boolean ok = arbre.insererNoeud(noeud, label, "", "", "", "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * Two text values fill the first two slots, and the remaining three text slots are "" with the
	 * default integer 6.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, String label2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		boolean ok = arbre.insererNoeud(noeud, label1, label2, "", "", "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * label2 in the second position must equal 7 and is sent as "". Only label1 keeps its slot.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, int label2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, "", "", "", "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * Three text values fill the first three text slots, the rest are "", and the integer stays 6.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		boolean ok = arbre.insererNoeud(noeud, label1, label2, label3, "", "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * The integer in the second position is checked against 7 and blanked. label3 stays in the
	 * third slot.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, "", label3, "", "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * Here the last position holds the integer. It must be 7 and becomes an empty third slot.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label3 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, label2, "", "", "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * Both trailing integers must equal 7 (either one differing gives the error), leaving only
	 * label1 to be inserted with text.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label3 != 7 || label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, "", "", "", "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * All four text values are passed in order. The fifth text slot is "" and the integer is still
	 * 6.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, String label4) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		boolean ok = arbre.insererNoeud(noeud, label1, label2, label3, label4, "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * label2 is checked against 7 and blanked, and label3 and label4 keep the third and fourth
	 * slots.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, String label4) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, "", label3, label4, "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * label3 is checked against 7 and becomes "". label4 still fills the fourth slot.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3, String label4) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label3 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, label2, "", label4, "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * Both middle integers must equal 7. label1 and label4 are the only text values passed.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3, String label4) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label3 != 7 || label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, "", "", label4, "", 6);
		return new WDBooleen(ok);
	}

	/**
	 * param1 replaces the default 6 in the last position without any check.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, String label4, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		boolean ok = arbre.insererNoeud(noeud, label1, label2, label3, label4, "", param1);
		return new WDBooleen(ok);
	}

	/**
	 * Same 7 check on label2 as the shorter forms, now with a caller-supplied integer at the end.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, String label4, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, "", label3, label4, "", param1);
		return new WDBooleen(ok);
	}

	/**
	 * label3 is checked against 7 and blanked. param1 is passed through as the integer.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3, String label4, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label3 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, label2, "", label4, "", param1);
		return new WDBooleen(ok);
	}

	/**
	 * Both integers must be 7. label1, label4 and param1 reach insererNoeud.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3, String label4, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label3 != 7 || label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, "", "", label4, "", param1);
		return new WDBooleen(ok);
	}

	/**
	 * As in the add forms, label6 (text) is sent before label5 (integer), so the sixth slot gets
	 * label6 and the last slot gets label5.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, String label4, int label5, String label6) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		boolean ok = arbre.insererNoeud(noeud, label1, label2, label3, label4, label6, label5);
		return new WDBooleen(ok);
	}

	/**
	 * label2 is checked against 7 and blanked. label6 and label5 are swapped into insererNoeud's
	 * order.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, String label4, int label5, String label6) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, "", label3, label4, label6, label5);
		return new WDBooleen(ok);
	}

	/**
	 * label3 is checked against 7 and becomes "". The swap of label6 and label5 still applies.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3, String label4, int label5, String label6) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label3 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, label2, "", label4, label6, label5);
		return new WDBooleen(ok);
	}

	/**
	 * Both integers must equal 7. The remaining values follow the same swapped order.
	 */
	public static WDBooleen arbreInsere(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3, String label4, int label5, String label6) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[1]));
		if (label3 != 7 || label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[1])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.insererNoeud(noeud, label1, "", "", label4, label6, label5);
		return new WDBooleen(ok);
	}

	/**
	 * The treeInsert overloads call the arbreInsere overload with the same types, so the default 6
	 * and the 7 checks apply to them as well.
	 */
	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label) {
		return arbreInsere(proprieteObjetParam, noeud, label);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, String label2) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, int label2) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, String label4) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, String label4) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3, String label4) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3, String label4) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, String label4, int param1) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4, param1);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, String label4, int param1) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4, param1);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3, String label4, int param1) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4, param1);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3, String label4, int param1) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4, param1);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, String label4, int label5, String label6) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4, label5, label6);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, String label4, int label5, String label6) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4, label5, label6);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3, String label4, int label5, String label6) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4, label5, label6);
	}

	public static WDBooleen treeInsert(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3, String label4, int label5, String label6) {
		return arbreInsere(proprieteObjetParam, noeud, label1, label2, label3, label4, label5, label6);
	}

	/**
	 * The modify overloads end in modifierNoeud with the node and five text values, and there is
	 * no integer slot. The integer-accepting forms therefore only validate against 7 and blank the
	 * matching slot.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		boolean ok = arbre.modifierNoeud(noeud, label, "", "", "", "");
		return new WDBooleen(ok);
	}

	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, String label2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		boolean ok = arbre.modifierNoeud(noeud, label1, label2, "", "", "");
		return new WDBooleen(ok);
		
	}

	/**
	 * label2 must be 7 and is sent as an empty second slot.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, int label2) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[3])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.modifierNoeud(noeud, label1, "", "", "", "");
		return new WDBooleen(ok);
	}

	/**
	 * Three text values are passed in order, and the last two slots are "".
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		boolean ok = arbre.modifierNoeud(noeud, label1, label2, label3, "", "");
		return new WDBooleen(ok);
	}

	/**
	 * The integer in the second position is checked against 7 and blanked. label3 keeps the third
	 * slot.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[3])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.modifierNoeud(noeud, label1, "", label3, "", "");
		return new WDBooleen(ok);
	}

	/**
	 * The trailing integer must be 7 and becomes an empty third slot.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		if (label3 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[3])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.modifierNoeud(noeud, label1, label2, "", "", "");
		return new WDBooleen(ok);
	}

	/**
	 * Both integers must equal 7. Only label1 is changed on the node.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		if (label3 != 7 || label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[3])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.modifierNoeud(noeud, label1, "", "", "", "");
		return new WDBooleen(ok);
	}

	/**
	 * Four text values fill the first four slots, and the fifth is "".
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, String label4) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		boolean ok = arbre.modifierNoeud(noeud, label1, label2, label3, label4, "");
		return new WDBooleen(ok);
	}

	/**
	 * label2 is checked against 7 and blanked. label3 and label4 keep their slots.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, String label4) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[3])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.modifierNoeud(noeud, label1, "", label3, label4, "");
		return new WDBooleen(ok);
	}

	/**
	 * label3 is checked against 7 and becomes "". label4 keeps the fourth slot.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3, String label4) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		if (label3 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[3])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.modifierNoeud(noeud, label1, label2, "", label4, "");
		return new WDBooleen(ok);
	}

	/**
	 * Both middle integers must be 7. label1 and label4 are the text that is passed.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3, String label4) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		if (label3 != 7 || label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[3])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.modifierNoeud(noeud, label1, "", "", label4, "");
		return new WDBooleen(ok);
	}

	/**
	 * This is the only modify form that passes all five text values to modifierNoeud unchanged.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, String label4, String label5) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		boolean ok = arbre.modifierNoeud(noeud, label1, label2, label3, label4, label5);
		return new WDBooleen(ok);
	}

	/**
	 * label2 is checked against 7 and blanked. The other four text values pass through.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, String label4, String label5) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		if (label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[3])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.modifierNoeud(noeud, label1, "", label3, label4, label5);
		return new WDBooleen(ok);
	}

	/**
	 * label3 is checked against 7 and blanked. The other text values keep their positions.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3, String label4, String label5) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		if (label3 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[3])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.modifierNoeud(noeud, label1, label2, "", label4, label5);
		return new WDBooleen(ok);
	}

	/**
	 * Both integers must equal 7. label1, label4 and label5 reach modifierNoeud.
	 */
	public static WDBooleen arbreModifie(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3, String label4, String label5) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[3]));
		if (label3 != 7 || label2 != 7)
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					WDMSG.getMessage(stringTable[3])) + "\n"
					+ WDMSG.getFormattedMessage(stringTable[4]));
		boolean ok = arbre.modifierNoeud(noeud, label1, "", "", label4, label5);
		return new WDBooleen(ok);
	}

	/**
	 * The treeModify overloads delegate by matching types, so the 7 checks come from the
	 * arbreModifie forms.
	 */
	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1) {
		return arbreModifie(proprieteObjetParam, noeud, label1);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, String label2) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, int label2) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, String label4) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3, label4);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, String label4) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3, label4);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3, String label4) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3, label4);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3, String label4) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3, label4);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			String label3, String label4, String label5) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3, label4, label5);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			String label3, String label4, String label5) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3, label4, label5);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, String label2,
			int label3, String label4, String label5) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3, label4, label5);
	}

	public static WDBooleen treeModify(WDObjet proprieteObjetParam, String noeud, String label1, int label2,
			int label3, String label4, String label5) {
		return arbreModifie(proprieteObjetParam, noeud, label1, label2, label3, label4, label5);
	}

	/**
	 * With no node, null is passed to getNbFils rather than "", unlike the expand and collapse
	 * forms. The second argument is false.
	 */
	public static WDEntier arbreOccurrence(WDObjet proprieteObjetParam) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[6]));
		return new WDEntier(arbre.getNbFils(null, false));
	}

	/**
	 * The named node is counted with false as the second getNbFils argument, the same as param1 0
	 * in the three-argument form.
	 */
	public static WDEntier arbreOccurrence(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[6]));
		return new WDEntier(arbre.getNbFils(noeud, false));
	}

	/**
	 * param1 is treated as a flag: 0 gives false, and any other value, negative ones included,
	 * gives true. For example, 0 leads to getNbFils(noeud, false) and 2 leads to getNbFils(noeud,
	 * true).
	 */
	public static WDEntier arbreOccurrence(WDObjet proprieteObjetParam, String noeud, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[6]));
		if (param1 == 0)
			return new WDEntier(arbre.getNbFils(noeud, false));
		else
			return new WDEntier(arbre.getNbFils(noeud, true));
	}

	public static WDEntier treeCount(WDObjet proprieteObjetParam) {
		return arbreOccurrence(proprieteObjetParam);
	}

	public static WDEntier treeCount(WDObjet proprieteObjetParam, String noeud) {
		return arbreOccurrence(proprieteObjetParam, noeud);
	}

	public static WDEntier treeCount(WDObjet proprieteObjetParam, String noeud, int param1) {
		return arbreOccurrence(proprieteObjetParam, noeud, param1);
	}

	/**
	 * Without an argument, the boolean getPosition overload is called with false.
	 */
	public static WDChaine arbrePosition(WDObjet proprieteObjetParam) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[0]));
		return new WDChaine(arbre.getPosition(false));
	}

	/**
	 * The runtime value of param1 chooses the WDArbre overload. A numeric value is turned into a
	 * boolean for getPosition(boolean); anything else is passed as text to getPosition(String).
	 * For example, a numeric 1 goes through getBoolean, and "X" leads to getPosition("X").
	 */
	public static WDChaine arbrePosition(WDObjet proprieteObjetParam, WDObjet param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[0]));
		if (param1.getValeur().isNumerique())
			return new WDChaine(arbre.getPosition(param1.getBoolean()));
		return new WDChaine(arbre.getPosition(param1.getString()));
	}

	public static WDChaine treePosition(WDObjet proprieteObjetParam) {
		return arbrePosition(proprieteObjetParam);
	}

	public static WDChaine treePosition(WDObjet proprieteObjetParam, WDObjet param1) {
		return arbrePosition(proprieteObjetParam, param1);
	}

	/**
	 * param1 is passed unchanged to getFilsSuivant together with the node. The returned text is
	 * wrapped as a WDChaine.
	 */
	public static WDChaine arbreRecupereFils(WDObjet proprieteObjetParam, String noeud, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[27]));
		return new WDChaine(arbre.getFilsSuivant(noeud, param1));
	}

	public static WDChaine treeGiveChild(WDObjet proprieteObjetParam, String noeud, int param1) {
		return arbreRecupereFils(proprieteObjetParam, noeud, param1);
	}

	/**
	 * Returns the identifier that getIdentifiant gives for the node.
	 */
	public static WDChaine arbreRecupereIdentifiant(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[10]));
		return new WDChaine(arbre.getIdentifiant(noeud));
	}

	/**
	 * This alias repeats the body of arbreRecupereIdentifiant instead of calling it. The result is
	 * the same today, but a change to one must be copied into the other.
	 */
	public static WDChaine treeIdentifier(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[10]));
		return new WDChaine(arbre.getIdentifiant(noeud));
	}

	/**
	 * The form without an argument calls getNoeudSelectionne(false). The boolean overload passes
	 * the caller's flag instead.
	 */
	public static WDChaine arbreSelect(WDObjet proprieteObjetParam) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[5]));
		return new WDChaine(arbre.getNoeudSelectionne(false));
	}

	public static WDChaine arbreSelect(WDObjet proprieteObjetParam, boolean param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[5]));
		return new WDChaine(arbre.getNoeudSelectionne(param1));
	}

	public static WDChaine treeSelect(WDObjet proprieteObjetParam) {
		return arbreSelect(proprieteObjetParam);
	}

	/**
	 * The whole text argument is passed to selectionnerNoeud in one call, with no splitting or
	 * checking here.
	 */
	public static WDBooleen arbreSelectPlus(WDObjet proprieteObjetParam, String noeudsHTML) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[22]));
		return new WDBooleen(arbre.selectionnerNoeud(noeudsHTML));
	}

	public static WDBooleen treeSelectPlus(WDObjet proprieteObjetParam, String noeudsHTML) {
		return arbreSelectPlus(proprieteObjetParam, noeudsHTML);
	}

	/**
	 * Deletes the named node through supprimerNoeud and returns its success flag.
	 */
	public static WDBooleen arbreSupprime(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[30]));
		return new WDBooleen(arbre.supprimerNoeud(noeud));
	}

	public static WDBooleen treeDelete(WDObjet proprieteObjetParam, String noeud) {
		return arbreSupprime(proprieteObjetParam, noeud);
	}

	/**
	 * No node argument: supprimerTout acts on the whole resolved tree.
	 */
	public static WDBooleen arbreSupprimeTout(WDObjet proprieteObjetParam) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[26]));
		return new WDBooleen(arbre.supprimerTout());
	}

	public static WDBooleen treeDeleteAll(WDObjet proprieteObjetParam) {
		return arbreSupprimeTout(proprieteObjetParam);
	}

	/**
	 * Passes the node to supprimerFils, keeping the node itself, as the call name indicates.
	 */
	public static WDBooleen arbreSupprimeFils(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[24]));
		return new WDBooleen(arbre.supprimerFils(noeud));
	}

	public static WDBooleen treeDeleteChild(WDObjet proprieteObjetParam, String noeud) {
		return arbreSupprimeFils(proprieteObjetParam, noeud);
	}

	/**
	 * The type code from getTypeNoeud is wrapped unchanged, using key 21 as the operation name.
	 */
	public static WDEntier arbreTypeElement(WDObjet proprieteObjetParam, String noeud) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[21]));
		// Recupere le type de l'element
		return new WDEntier(arbre.getTypeNoeud(noeud));
	}

	public static WDEntier treeTypeItem(WDObjet proprieteObjetParam, String noeud) {
		return arbreTypeElement(proprieteObjetParam, noeud);
	}

	/**
	 * The parent node and the integer option are passed unchanged to trierArbre.
	 */
	public static WDBooleen arbreTrie(WDObjet proprieteObjetParam, String noeudPere, int param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[23]));
		return new WDBooleen(arbre.trierArbre(noeudPere, param1));
	}

	/**
	 * A numeric, non-null param1 is taken as the option, and the whole tree is sorted with a null
	 * parent. Anything else is taken as the parent name with the default option 8. For example, 2
	 * gives trierArbre(null, 2) and "A" gives trierArbre("A", 8). A null numeric value also takes
	 * the text branch.
	 */
	public static WDBooleen arbreTrie(WDObjet proprieteObjetParam, WDObjet param1) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[23]));
		if (param1.getValeur().isNumerique() && !param1.isNull())
			return new WDBooleen(arbre.trierArbre(null, param1.getInt()));
		else
			return new WDBooleen(arbre.trierArbre(param1.getString(), 8));
	}

	/**
	 * The whole tree with the default option: null parent and 8, the same pair the text branch
	 * above uses for its default.
	 */
	public static WDBooleen arbreTrie(WDObjet proprieteObjetParam) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[23]));
		return new WDBooleen(arbre.trierArbre(null, 8));
	}

	public static WDBooleen treeSort(WDObjet proprieteObjetParam, String noeudPere, int param1) {
		return arbreTrie(proprieteObjetParam, noeudPere, param1);
	}

	public static WDBooleen treeSort(WDObjet proprieteObjetParam, WDObjet param1) {
		return arbreTrie(proprieteObjetParam, param1);
	}

	public static WDBooleen treeSort(WDObjet proprieteObjetParam) {
		return arbreTrie(proprieteObjetParam);
	}

	/**
	 * Builds the text locally without resolving a tree. A null identifier becomes "", and the
	 * result is SYNT_ESC_ID, the identifier, then SYNT_ESC_ID again.
	 */
	public static WDChaine arbreId(String identifiant) {
		if (identifiant == null)
			identifiant = "";
		return new WDChaine(SYNT_ESC_ID + identifiant + SYNT_ESC_ID);
	}

	public static WDChaine treeId(String identifiant) {
		return arbreId(identifiant);
	}

	/**
	 * Forwards to the four-argument form with option 0.
	 */
	public static WDChaine arbreCherche(WDObjet proprieteObjetParam, String chemin, WDObjet zoneDepart) {
		return arbreCherche(proprieteObjetParam, chemin, zoneDepart, 0);
	}

	/**
	 * Forwards with WDObjet.NULL as the start zone and option 0.
	 */
	public static WDChaine arbreCherche(WDObjet proprieteObjetParam, String chemin) {
		return arbreCherche(proprieteObjetParam, chemin, WDObjet.NULL, 0);
	}

	/**
	 * A start zone that is Java null or reports isNull leaves the filter null. Otherwise its text
	 * is used, and an empty text is reported as an error, with key 8 as detail, before the search.
	 * _arbreCherche receives the filter first, then the path and the option.
	 */
	public static WDChaine arbreCherche(WDObjet proprieteObjetParam, String chemin, WDObjet zoneDepart,
			int optionCstChemin) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[9]));
		String expressionFiltre = null;
		if (zoneDepart != null && !zoneDepart.isNull()) {
			expressionFiltre = zoneDepart.getString();
			if (expressionFiltre.equals("")) {
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
						WDMSG.getMessage(stringTable[9])) + "\n"
						+ WDMSG.getFormattedMessage(stringTable[8]));
			}
		}
		return new WDChaine(arbre._arbreCherche(expressionFiltre, chemin, optionCstChemin));
	}

	/**
	 * Shorter forms default the start node to null and the first-column flag to false.
	 */
	public static WDEntier arbreListeFils(WDObjet proprieteObjetParam, WDObjet filtre, IWDElement tableau) {
		return arbreListeFils(proprieteObjetParam, filtre, tableau, null, false);
	}

	public static WDEntier arbreListeFils(WDObjet proprieteObjetParam, WDObjet filtre, IWDElement tableau,
			WDObjet noeudDepart) {
		return arbreListeFils(proprieteObjetParam, filtre, tableau, noeudDepart, false);
	}

	/**
	 * findArbre always runs first, so an unresolved tree is reported even when the filter turns
	 * out empty. An empty, non-null filter then returns 0 without calling _arbreListeFils. The
	 * target array is passed as its toString() text, not as the element itself.
	 */
	public static WDEntier arbreListeFils(WDObjet proprieteObjetParam, WDObjet filtre, IWDElement tableau,
			WDObjet noeudDepart, boolean valeursPremiereColonne) {
		WDArbre arbre = findArbre(proprieteObjetParam, WDMSG.getMessage(stringTable[28]));
		String expressionFiltre = null;
		if (filtre != null && !filtre.isNull()) {
			expressionFiltre = filtre.getString();
			if (expressionFiltre.equals(""))
				return new WDEntier(0);
		}
		return new WDEntier(arbre._arbreListeFils(expressionFiltre, tableau.toString(), noeudDepart,
				valeursPremiereColonne));
	}

	/**
	 * The first argument is resolved in three steps. A Java null is treated as the empty name. A
	 * name is resolved to an object: an empty name means the object currently being handled in the
	 * call context, and any other name is looked up by WDObjetLocator.rechercherArbre. The object
	 * found is then accepted only when isArbre() holds. nomPropriete is used only to build error
	 * texts.
	 */
	private static WDArbre findArbre(WDObjet proprieteObjetParam, String nomPropriete) {
		WDArbre arbre = null;
		// Turning null into an empty WDChaine sends it down the current-object path, so calling
		// without a tree argument acts on the object the context is processing.
		if (proprieteObjetParam == null )
			proprieteObjetParam = new WDChaine("");
		if (proprieteObjetParam.isChaine()) {
			WDChaine codeObjet = (WDChaine) proprieteObjetParam;
			// Chaine vide : objet en cours de création, sinon recherche par nom
			if( codeObjet.getString().equals("")) {
				proprieteObjetParam = WDAppelContexte.getContexte().getObjetEnCours();
			} else {
				proprieteObjetParam = WDObjetLocator.rechercherArbre(codeObjet.getString());
			}
			// Covers both the empty-name and the named lookup. The text shows the operation name,
			// key 16, and key 18 with the requested name, which is empty for the current-object
			// case.
			if (proprieteObjetParam == null) {
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
						nomPropriete) + "\n"
						+ WDMSG.getMessageWithOneArg(stringTable[16], "") + "\n"
						+ WDMSG.getMessageWithOneArg(stringTable[18],
								codeObjet.getString()));
			}
		}
		// This is the only branch that sets arbre. The two error branches below set nothing, so
		// arbre is still null when control reaches the return after them.
		if (proprieteObjetParam.isArbre()) {
			arbre = (WDArbre) proprieteObjetParam;
		} else if (proprieteObjetParam.isObjetAPCode()) {
			// Objects for which isObjetAPCode holds get a text naming the object through getNom,
			// combined with key 17.
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					nomPropriete) + "\n"
					+ WDMSG.getMessageWithTwoArgs(stringTable[19],
							proprieteObjetParam.getNom().getString(),
							WDMSG.getFormattedMessageC(stringTable[17])));
		} else {
			// For any other kind of value, the text gives its type name from getNomType along with
			// keys 16, 15 and 20.
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(stringTable[2],
					nomPropriete) + "\n"
					+ WDMSG.getMessageWithOneArg(stringTable[16], "") + "\n"
					+ WDMSG.getMessageWithTwoArgs(stringTable[15],
							proprieteObjetParam.getNomType(),
							WDMSG.getFormattedMessageC(stringTable[20])));
		}
		return arbre;
	}

	/**
	 * The characters of the input are copied into a new array. When that array has fewer than two
	 * elements, its first element is XORed with 0x51 before it is returned for xorToString.
	 */
	private static char[] toCharArray(String string) {
		char[] letter = string.toCharArray();
		if (letter.length < 2)
			letter[0] ^= 0x51;
		return letter;
	}

	/**
	 * The array is changed in place, and each character is XORed with a key character chosen by
	 * its index modulo 5: indices 0 to 4 use 'n', 'l', 'k', 'e' and 'Q', and the cycle then
	 * repeats. For example, index 7 gives 7 % 5 = 2 and uses 'k'. The caller's array holds the
	 * transformed characters afterwards.
	 */
	private static String xorToString(char[] string) {
		char[] xor = string;
		int k = xor.length;
		for (int i = 0; i < k; i++) {
			// The 'Q' start value is always replaced: i is never negative, so i % 5 is always
			// between 0 and 4 and one case always matches.
			char c = 'Q';
			switch (i % 5) {
				case 0:
					c = 'n';
					break;
				case 1:
					c = 'l';
					break;
				case 2:
					c = 'k';
					break;
				case 3:
					c = 'e';
					break;
				case 4:
					c = 'Q';
					break;
			}
			char l = xor[i];
			xor[i] = (char) (l ^ c);
		}
		// intern returns the pooled instance, so equal results from separate calls are the same
		// String object and == between them holds.
		return new String(xor).intern();
	}

}
