/*
 * Wraps a UUID256 value as a WD typed variable. An instance is built empty (holding the shared
 * NULL_UUID), from an existing UUID256, or by parsing text through RandomKeyFactory, and
 * generate() makes a fresh random one. Text, binary and JSON views all come from the wrapped
 * value, and opPlus joins texts into a new WDChaine. Comparison accepts another WDUUID256 or a
 * WDChaine and throws InvalidParameterException for any other type.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDCreator;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

import java.security.InvalidParameterException;

/**
 * Classe WD qui encapsule une classe UUID.
 */
public class WDUUID256 extends WDType {

	/**
	 * Valeur nulle du UUID.
	 */
	public static final UUID256 NULL_UUID;

	private static final String[] strings = {decrypt(toKeyedChars("")),decrypt(toKeyedChars(""))};

	private UUID256 uuid;

	/**
	 * Constructeur par défaut.
	 */
	public WDUUID256() {
		super();
		uuid = NULL_UUID;
	}

	/**
	 * Constructeur à partir d'un UUID.
	 * 
	 * @param p_uuid un UUID
	 */
	public WDUUID256(final UUID256 p_uuid) {
		super();
		uuid = p_uuid;
	}

	/**
	 * Constructeur d'un UUID à partir d'une chaine.
	 *
	 * @param p_strUUID une chaine contenant un UUID
	 */
	public WDUUID256(final String p_strUUID) {
		super();
		setValeur(p_strUUID);
	}

	@Override
	public void release() {
		// After this the field is null, and getString and compare dereference it, so the instance
		// needs setValeur or razVariable before further use.
		uuid = null;
	}

	@Override
	public String getNomType() {
		return MessageBuilder.getMessage(strings[1], new String[0]);
	}

	@Override
	public int getTypeVar() {
		return 155;
	}

	@Override
	public void setValeur(final WDObjet p_source) {
		// Any source type is accepted by way of its text form, so the parsing rules of
		// RandomKeyFactory.fromString apply to it as well.
		uuid = RandomKeyFactory.fromString(p_source.getString());
	}

	@Override
	public void setValeur(final String p_sIntitule) {
		uuid = RandomKeyFactory.fromString(p_sIntitule);
	}

	@Override
	public void razVariable() {
		uuid = NULL_UUID;
	}

	@Override
	public boolean isNull() {
		return false;
	}

	@Override
	protected double compare(final WDObjet p_varAutre) {
		InvalidParameterException lException;
		// Another UUID variable is compared through UUID256.compareTo directly, with no text
		// conversion.
		WDUUID256 wdUUID = p_varAutre.checkType(WDUUID256.class);
		if (wdUUID != null)
			return uuid.compareTo(wdUUID.uuid);
		// on compare l'UUID en tant que chaine
		WDChaine wdChaine = p_varAutre.checkType(WDChaine.class);
		if (wdChaine != null) {
			try {
				// A binary memo string is compared byte by byte with this UUID's binary form, and
				// any other string is compared lexicographically with its text form.
				if (wdChaine.isMemoBinaire()) {
					return WDChaine.compareBinaire(getDonneeBinaire(), wdChaine.getDonneeBinaire(), false);
				} else {
					return getString().compareTo(wdChaine.getString());
				}
			} catch(InvalidParameterException e) {
				// The exception from either string comparison is kept and rethrown after the
				// branch, which is the same exit used for an unsupported type.
				lException = e;
			}
		} else {
			lException = new InvalidParameterException(strings[0]);
		}
		throw lException;
	}

	@Override
	public String getString() {
		return uuid.toString();
	}

	@Override
	public byte[] getDonneeBinaire() {
		return UUID256.getDonneeBinaire(uuid);
	}

	@Override
	public UUID256 getUUID256() {
		return uuid;
	}

	@Override
	public WDObjet opPlus(final WDObjet p_varElt) {
		return new WDChaine(getString() + p_varElt.getString());
	}

	@Override
	public Object getJSONValue() {
		return getString();
	}

	/**
	 * Création d'un nouvel UUID.
	 * @return Un UUID 256 encapsulé dans une classe de type {@link WDUUID256}
	 */
	public static final WDUUID256 generate() {
		return new WDUUID256(RandomKeyFactory.generate());
	}

	private static char[] toKeyedChars(final String p_str) {
		char[] t = p_str.toCharArray();
		// Only a one-character input has that character XORed with 0x7D, and empty or longer
		// inputs pass through unchanged.
		if (t.length<2 && t.length>0) {
			t[0] ^= 0x7D;
		}
		return t;
	}

	private static String decrypt(final char[] t) {
		for(int i=0, len=t.length; i<len; ++i) {
			// Each character is XORed with the key character at position i modulo 5, and the
			// result is interned so that equal results share one String instance.
			t[i] = (char)(t[i]^((int)"\u001b~(n}".charAt(i%5)));
		}
		return (new String(t)).intern();
	}

	/**
	 * Créateur pour un UUID 256.
	 */
	public static final WDCreator<WDUUID256> CREATOR = new WDCreator<WDUUID256>() {
		@Override
		public WDUUID256 allocate() {
			return new WDUUID256();
		}
	};

	static {
		// NULL_UUID is final with no initializer, so it is assigned here, after the strings and
		// CREATOR initializers, since static code runs in textual order.
		NULL_UUID = new UUID256(null, null);
	}

}
