/*
 * Named string parameters saved, loaded and removed through the store returned by
 * StorageManager.getStore(). initParametre passes a resource id and optional context to
 * StorageManager.configure. Each operation gets its own context from GestionnaireContexte and
 * releases it in finally. Apart from supprimeParametre without arguments, these methods are
 * synchronized on the class, so calls from different threads do not interleave.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.persistence.StorageManager;

public class WDAPIPersist {

	private static final String[] strings = {
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")) };

	public static synchronized void initParametre(int a_nIDRessource, WDObjet a_context) {
		WDContexte ctx = GestionnaireContexte.getContexte(strings[0]);
		try {
			StorageManager.configure(a_nIDRessource, a_context);
		} finally {
			ctx.liberer();
		}
	}

	public static void initParametre(int a_nIDRessource) {
		initParametre(a_nIDRessource, null);
	}

	public static synchronized void sauveParametre(String a_sNomParametre, String a_sValeurParametre) {
		WDContexte ctx = GestionnaireContexte.getContexte(strings[3]);
		try {
			// A null or empty name is ignored silently and nothing is stored.
			if (a_sNomParametre == null || a_sNomParametre.equals(""))
				return;

			// Keep only the part before the first NUL character
			int finChaine = a_sValeurParametre.indexOf(0);
			if (finChaine != -1)
				a_sValeurParametre = a_sValeurParametre.substring(0, finChaine);
			StorageManager.getStore().setValue(a_sNomParametre, a_sValeurParametre);
		} finally {
			ctx.liberer();
		}
	}

	public static synchronized WDChaine chargeParametre(String a_sNomParametre, String a_sValeurDefaut) {
		WDContexte ctx = GestionnaireContexte.getContexte(strings[2]);
		try {
			// An empty name, or a key the store does not hold (null read), yields the default
			// value. The one-argument overload uses "" as that default.
			if (a_sNomParametre == null || a_sNomParametre.equals(""))
				return new WDChaine(a_sValeurDefaut);

			String chaineLue = StorageManager.getStore().getValue(a_sNomParametre);
			return new WDChaine((chaineLue == null) ? a_sValeurDefaut : chaineLue);
		} finally {
			ctx.liberer();
		}
	}

	public static WDChaine chargeParametre(String a_sNomParametre) {
		return chargeParametre(a_sNomParametre, "");
	}

	public static synchronized WDBooleen supprimeParametre(String a_sNomParametre) {
		WDContexte ctx = GestionnaireContexte.getContexte(strings[1]);
		try {
			// Returns the store's removeValue result as a boolean.
			return new WDBooleen(StorageManager.getStore().removeValue(a_sNomParametre));
		} finally {
			ctx.liberer();
		}
	}

	public static WDBooleen supprimeParametre() {
		WDContexte ctx = GestionnaireContexte.getContexte(strings[1]);
		try {
			// Clears every parameter in the store at once, unlike the named overload, and this
			// method is not synchronized.
			return new WDBooleen(StorageManager.getStore().clear());
		} finally {
			ctx.liberer();
		}
	}

	private static char[] encodeChars(String str) {
		char[] tableau = str.toCharArray();
		if (tableau.length == 1) tableau[0] ^= 0x26;
		return tableau;
	}

	// Decodes an obfuscated string with a rotating XOR key
	private static String decodeString(char[] buffer) {
		for (int i = 0, sz = buffer.length; i < sz; i++) {
			buffer[i] ^= (char) switch (i % 5) {
				case 0 -> 102;
				case 1 -> 13;
				case 2 -> 43;
				case 3 -> 87;
				default -> 38;
			};
		}
		return new String(buffer).intern();
	}
}
