/*
 * Gives user-defined class instances their runtime behaviour: support for a null state, value
 * assignment and lookup by name. Assignment is handled by setValeur, either nulling the instance
 * or copying another instance of the same class field by field through reflection. Dynamic calls
 * by name go through wdInvoquerMethode and wdInvoquerMembre. Most scalar conversions and operators
 * are refused: they report an error through WDAPIJava.afficherErreur and return null, 0 or false.
 * Every message key comes from the static table chaines, built when the class loads by passing
 * literals through convertirEnChars and then dechiffrer.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;

public class WDClasse extends WDObjet {

	/**
	 * Only setValeur sets this, when it is given a null occurrence, and nothing here sets it back
	 * to false. isNull, isNotNull and getValeur all read it.
	 */
	boolean estNul = false;

	public static int compteur = 0;

	/**
	 * Built once at class load, in declaration order, so each index stays tied to its slot. The
	 * methods below rely on slot 3 for the type label, 5 for conversion errors and 4 for operator
	 * errors.
	 */
	private static String[] chaines = new String[] {
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")),
			dechiffrer(convertirEnChars("")) };

	/**
	 * Has three outcomes: a null source clears this instance, a source of the same type code and
	 * class copies clones of its fields, and anything else only reports an error and leaves this
	 * instance unchanged.
	 */
	public void setValeur(final WDObjet occurrence) {
		if (occurrence.isNull()) {
			estNul = true;
			// getDeclaredFields lists only fields declared by the runtime class itself, so
			// inherited fields are not cleared. An IllegalAccessException on a field is swallowed
			// and leaves that field as it was.
			Field[] declaredFields = getClass().getDeclaredFields();
			for (int i = 0; i < declaredFields.length; i++) {
				Field f = declaredFields[i];
				f.setAccessible(true);
				try {
					f.set(this, null);
				} catch (IllegalAccessException e) {
				}
			}
		} else if (occurrence.getTypeVar() == getTypeVar()
				&& getClass().getName().equals(occurrence.getClass().getName())) {
			// Both instances have the same class name, so the loop bound taken from the source's
			// field list matches this instance's list.
			Field[] declaredFields = getClass().getDeclaredFields();
			Field[] declaredFields2 = occurrence.getClass().getDeclaredFields();
			WDObjet jtmp;
			for (int i = 0; i < declaredFields2.length; i++) {
				try {
					Field f = declaredFields[i];
					Field occ = declaredFields[i];
					f.setAccessible(true);
					occ.setAccessible(true);
					jtmp = (WDObjet) occ.get(occurrence);
					// Cloning keeps the two instances from sharing field objects; a null clone
					// leaves the target field untouched.
					jtmp = jtmp.getClone();
					if (jtmp != null) {
						f.set(this, jtmp);
					}
				} catch (IllegalAccessException e) {
				}
			}
		} else {
			WDAPIJava.afficherErreur(WDMSG.getMessage (chaines[22]));
		}
	}

	/**
	 * After a null assignment, callers get the shared NULL object instead of this, so it behaves
	 * as null from then on.
	 */
	public WDObjet getValeur() {
		if (estNul) {
			return NULL;
		} else {
			return this;
		}
	}

	/**
	 * Each conversion getter formats message 5 with this type's label (slot 3) and the label of
	 * the requested target type. It reports that message and returns a neutral value instead of
	 * converting.
	 */
	public String getString() {
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[5],
				WDMSG.getLibelle(chaines[3]),
				WDMSG.getLibelle(chaines[7])));
		return null;
	}

	public int getInt() {
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[5],
				WDMSG.getLibelle (chaines[3]),
				WDMSG.getLibelle (chaines[9])));
		return 0;
	}

	public long getLong() {
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[5],
				WDMSG.getLibelle (chaines[3]),
				WDMSG.getLibelle (chaines[11])));
		return 0;
	}

	public double getDouble() {
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[5],
				WDMSG.getLibelle (chaines[3]),
				WDMSG.getLibelle (chaines[6])));
		return 0;
	}

	public boolean getBoolean() {
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[5],
				WDMSG.getLibelle (chaines[3]),
				WDMSG.getLibelle (chaines[17])));
		return false;
	}

	public String getDate() {
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[5],
				WDMSG.getLibelle (chaines[3]),
				WDMSG.getLibelle (chaines[12])));
		return null;
	}

	public String getHeure() {
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[5],
				WDMSG.getLibelle (chaines[3]),
				WDMSG.getLibelle (chaines[16])));
		return null;
	}

	public String getDateHeure() {
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[5],
				WDMSG.getLibelle (chaines[3]),
				WDMSG.getLibelle (chaines[10])));
		return null;
	}

	public BigDecimal getMonetaire() {
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[5],
				WDMSG.getLibelle (chaines[3]),
				WDMSG.getLibelle (chaines[21])));
		return null;
	}

	public long getDuree() {
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[5],
				WDMSG.getLibelle (chaines[3]),
				WDMSG.getLibelle (chaines[8])));
		return 0;
	}

	/**
	 * Each arithmetic operator unwraps op2 with getValeur first, so the error names the real
	 * operand type. It then returns null.
	 */
	public WDOperand opPlus(WDObjet op2) {
		op2 = op2.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[4],"",
				WDMSG.getLibelle(chaines[3]),
				op2.getNomType()));
		return null;
	}

	public WDOperand opMoins(WDObjet op2) {
		op2 = op2.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[4],"",
				WDMSG.getLibelle(chaines[3]),
				op2.getNomType()));
		return null;
	}

	public WDOperand opMult(WDObjet op2) {
		op2 = op2.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[4],"",WDMSG.getLibelle(chaines[3]),op2.getNomType()));
		return null;
	}

	public WDOperand opDiv(WDObjet op2) {
		op2 = op2.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[4],"",WDMSG.getLibelle(chaines[3]),op2.getNomType()));
		return null;
	}

	public boolean opSup(WDObjet op2) {
		op2 = op2.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[4],"",WDMSG.getLibelle(chaines[3]),op2.getNomType()));
		return false;
	}

	/**
	 * Unlike opSup, this passes slot 15 as the second message argument instead of an empty string;
	 * opInfEgal and opDiff do the same with slots 13 and 2.
	 */
	public boolean opSupEgal(WDObjet op2) {
		op2 = op2.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[4],
				chaines[15],
				WDMSG.getLibelle(chaines[3]),
				op2.getNomType()));
		return false;
	}

	public boolean opInf(WDObjet op2) {
		op2 = op2.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[4],"",WDMSG.getLibelle(chaines[3]),op2.getNomType()));
		return false;
	}

	public boolean opInfEgal(WDObjet op2) {
		op2 = op2.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[4],
				chaines[13],
				WDMSG.getLibelle(chaines[3]),
				op2.getNomType()));
		return false;
	}

	public boolean opEgal(WDObjet op2) {
		op2 = op2.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[4],"",WDMSG.getLibelle(chaines[3]),op2.getNomType()));
		return false;
	}

	public boolean opDiff(WDObjet op2) {
		op2 = op2.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[4],
				chaines[2],
				WDMSG.getLibelle (chaines[3]),
				op2.getNomType()));
		return false;
	}

	/**
	 * These three comparisons return false silently, without reporting any error.
	 */
	public boolean opCommencePar(WDObjet op2) {
		return false;
	}

	public boolean opEgalSouple(WDObjet op2) {
		return false;
	}

	public boolean opEgalTresSouple(WDObjet op2) {
		return false;
	}

	public WDOperand opInc() {
		WDAPIJava.afficherErreur(WDMSG.getMessage (chaines[14]));
		return null;
	}

	public WDOperand opDec() {
		WDAPIJava.afficherErreur(WDMSG.getMessage (chaines[0]));
		return null;
	}

	public String getNomType() {
		return WDMSG.getLibelle(chaines[3]);
	}

	/**
	 * setValeur compares this code between the two instances before copying.
	 */
	public int getTypeVar() {
		return 37;
	}

	/**
	 * Ignores nomChamp, so every property name gets the same message.
	 */
	public String getMessageMauvaisePropriete(final String nomChamp) {
		return WDMSG.getMessage(chaines[1]);
	}

	public boolean isNull() {
		return estNul;
	}

	public boolean isNotNull() {
		return !estNul;
	}

	/**
	 * Builds the signature from the runtime class of each argument. getMethod therefore finds only
	 * a public method whose parameter types equal those classes exactly; a method declared with a
	 * supertype parameter is not found. A null param array looks up a method with no parameters. A
	 * null or empty name returns null without an error.
	 */
	public WDObjet wdInvoquerMethode(String nomMethode, WDObjet[] param) {
		if (nomMethode != null && !nomMethode.equals("")) {
			Class[] column = null;
			if (param != null) {
				column = new Class[param.length];
				for (int i = 0; i < column.length; i++) {
					column[i] = param[i].getClass();
				}
			}
			WDObjet rc = null;
			try {
				Method actionscale = getClass().getMethod(nomMethode, column);
				actionscale.setAccessible(true);
				rc = (WDObjet) actionscale.invoke(this, param);
			} catch (NoSuchMethodException e) {
				WDAPIJava.afficherErreur( WDMSG.formaterMessage(chaines[24], getNomType(),	nomMethode));
				return null;
			} catch (Exception e) {
				WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[23], nomMethode, getNomType()));
				return null;
			}
			return rc;
		} else {
			return null;
		}
	}

	/**
	 * Tries the exact field name first. If that field does not exist, it returns the first
	 * declared field whose name matches ignoring case, so "nom" finds a field "Nom". Only fields
	 * declared by the runtime class are searched.
	 */
	public WDObjet wdInvoquerMembre(String nomMembre) {
		WDObjet rc = null;
		try {
			Field scale = getClass().getDeclaredField(nomMembre);
			scale.setAccessible(true);
			rc = (WDObjet) scale.get(this);
		} catch (NoSuchFieldException e) {
			// Recherche du membre sans tenir compte de la casse
			Field[] fields = getClass().getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getName().equalsIgnoreCase(nomMembre)) {
					Field tmp = fields[i];
					tmp.setAccessible(true);
					try {
						rc = (WDObjet) tmp.get(this);
					} catch (Exception e2) {
						WDAPIJava.afficherErreur( WDMSG.formaterMessage(chaines[19], nomMembre, getNomType()));
						return null;
					}
					return rc;
				}
			}
			// Reached only when no field matches even ignoring case.
			WDAPIJava.afficherErreur( WDMSG.formaterMessage(chaines[18], getNomType(), nomMembre));
			return null;
		} catch (Exception e) {
			WDAPIJava.afficherErreur(WDMSG.formaterMessage(chaines[19], nomMembre, getNomType()));
			return null;
		}
		return rc;
	}

	public WDObjet getElement(String identifiant) {
		WDAPIJava.afficherErreur( WDMSG.getMessage (chaines[20]));
		return null;
	}

	/**
	 * Turns the literal into a char array for dechiffrer. When the array is shorter than two
	 * characters, the first character is XORed with 0x46 first.
	 */
	private static char[] convertirEnChars(final String chaine) {
		char[] chaineConvertie = chaine.toCharArray();
		if (chaineConvertie.length < 2) {
			chaineConvertie[0] ^= 0x46;
		}
		return chaineConvertie;
	}

	// Déchiffre une chaîne de la table par un XOR avec une clé de 5 octets
	private static String dechiffrer(final char[] chaineChiffree) {
		// Decodes in place, so the caller's array is overwritten. The key cycles with i % 5: for
		// example, index 7 gives 7 % 5 = 2 and uses 23.
		char[] chaineDechiffree = chaineChiffree;
		char[] tmp;
		for (int i = 0, c = chaineDechiffree.length; i < c; i++) {
			tmp = chaineDechiffree;
			int j = i;
			char c2 = chaineDechiffree[i];
			int cleDechiffrement;
			switch (i % 5) {
				case 0:
					cleDechiffrement = 87;
					break;
				case 1:
					cleDechiffrement = 52;
					break;
				case 2:
					cleDechiffrement = 23;
					break;
				case 3:
					cleDechiffrement = 98;
					break;
				default:
					cleDechiffrement = 70;
					break;
			}
			tmp[j] = (char) (c2 ^ cleDechiffrement);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chaineDechiffree).intern();
	}
}
