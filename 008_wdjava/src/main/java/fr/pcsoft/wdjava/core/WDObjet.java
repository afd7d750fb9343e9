package fr.pcsoft.wdjava.core;

/**
 * Racine des valeurs du runtime : chaque valeur se lit et s'écrit sous les formes de base
 * (chaîne, entier, réel, booléen) et se compare ou se combine avec les opérateurs op*.
 * Les types concrets (WDChaine, WDEntier, WDReel, ...) ne redéfinissent que leur stockage.
 */
public abstract class WDObjet
{
	/** Valeur sous forme de chaîne. */
	public String getString()
	{
		return "";
	}

	@Override
	public String toString()
	{
		return getString();
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public long getLong()
	{
		// Casts truncate toward zero: "2.9" gives 2, "-2.9" gives -2; the int cast then keeps only
		// the low 32 bits.
		return (long) getDouble();
	}

	public double getDouble()
	{
		// A comma is read as the decimal point, so "3,5" gives 3.5.
		String s = getString().trim().replace(',', '.');
		if (s.length() == 0)
			return 0;
		try
		{
			return Double.parseDouble(s);
		}
		catch (NumberFormatException e)
		{
			// Fallback keeps the longest leading run of digits, dots and a sign at position 0:
			// "12abc" gives 12, "abc" gives 0, and "1.2.3" fails the second parse and gives 0.
			int i = 0;
			while (i < s.length() && (Character.isDigit(s.charAt(i)) || (i == 0 && (s.charAt(i) == '-' || s.charAt(i) == '+')) || s.charAt(i) == '.'))
				i++;
			try
			{
				return i == 0 ? 0 : Double.parseDouble(s.substring(0, i));
			}
			catch (NumberFormatException e2)
			{
				return 0;
			}
		}
	}

	public boolean getBoolean()
	{
		// Numeric types compare against 0; for text only "", "0", "faux" and "false" (any case)
		// are false, so the string "0.0" is true.
		if (isNumerique())
			return getDouble() != 0;
		String s = getString();
		return s.length() > 0 && !s.equals("0") && !s.equalsIgnoreCase("faux") && !s.equalsIgnoreCase("false");
	}

	public byte[] getDonneeBinaire()
	{
		return getString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	/** La valeur elle-même : les variables et les champs renvoient la valeur qu'ils portent. */
	public WDObjet getValeur()
	{
		return this;
	}

	public WDObjet getRefProxy()
	{
		return this;
	}

	/** Vrai pour les types numériques (entiers, réels, booléens). */
	public boolean isNumerique()
	{
		return false;
	}

	public boolean isBooleen()
	{
		return false;
	}

	/** Un mémo binaire (les types binaires le disent). */
	public boolean isMemoBinaire()
	{
		return false;
	}

	public boolean isChaine()
	{
		return false;
	}

	/** Vrai pour les objets qui ont du code (champs, fenêtres). */
	public boolean isObjetAPCode()
	{
		return false;
	}

	/** Vrai pour un champ. */
	public boolean isChamp()
	{
		return false;
	}

	public boolean isEntier()
	{
		return false;
	}

	public boolean isReel()
	{
		return false;
	}

	public boolean isMonetaire()
	{
		return false;
	}

	public boolean isDate()
	{
		return false;
	}

	public boolean isHeure()
	{
		return false;
	}

	/** La valeur en décimal exact (monétaire). */
	public java.math.BigDecimal getMonetaire()
	{
		// Going through the formatted text keeps 0.1 as exactly 0.1 rather than the binary
		// expansion of the double.
		String s = toNumericValue();
		try
		{
			return new java.math.BigDecimal(s);
		}
		catch (NumberFormatException e)
		{
			return java.math.BigDecimal.valueOf(getDouble());
		}
	}

	/** La valeur écrite comme un nombre (point décimal, sans espaces). */
	public String toNumericValue()
	{
		return formatReel(getDouble());
	}

	public boolean isDecimal()
	{
		return false;
	}

	/** Remet la variable à sa valeur initiale. */
	public void razVariable()
	{
		setValeur("");
	}

	/** La valeur comme durée (millisecondes). */
	public long getDuree()
	{
		return getLong();
	}

	/** La valeur numérique d'un opérande. */
	protected double getDoubleOf(WDObjet objet)
	{
		return objet.getDouble();
	}

	/** Type XML de la valeur (sérialisation). */
	public String getTypeXMLPourSerialisation()
	{
		return "";
	}

	/** Une variable Source de données (fichier ou requête). */
	public boolean isSourceDonnees()
	{
		return false;
	}

	/** La valeur Null. */
	public boolean isValeurNull()
	{
		return false;
	}

	/** ErreurDétectée : vrai quand la dernière fonction a échoué sans lever d'erreur. */
	public static fr.pcsoft.wdjava.core.types.WDBooleen ErreurDetectee = new fr.pcsoft.wdjava.core.types.WDBooleen(false);

	/** La valeur Null (une chaîne vide qui se sait Null). */
	public static final WDObjet NULL = new WDObjet()
	{
		@Override
		public boolean isValeurNull()
		{
			return true;
		}
	};

	public boolean isTable()
	{
		return false;
	}

	public boolean isColonne()
	{
		return false;
	}

	public boolean isBouton()
	{
		return false;
	}

	public boolean isCalendrier()
	{
		return false;
	}

	/** Le nom de l'objet ("" pour une valeur). */
	public WDObjet getNom()
	{
		return new fr.pcsoft.wdjava.core.types.WDChaine("");
	}

	public boolean isNull()
	{
		return false;
	}

	/** Code du type de la valeur (0 : indéfini). */
	public int getTypeVar()
	{
		return 0;
	}

	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	/** Renvoie la valeur vue comme une instance de la classe demandée, ou null. */
	@SuppressWarnings("unchecked")
	public <T> T checkType(Class<T> classe)
	{
		// Unwraps through getValeur until a value matches, stopping when getValeur returns itself
		// or null.
		if (classe.isInstance(this))
			return (T) this;
		WDObjet v = getValeur();
		return v != this && v != null ? v.checkType(classe) : null;
	}

	public void release()
	{
	}

	public boolean isReleased()
	{
		return false;
	}

	/** Le type étendu de la valeur (par défaut son type). */
	public int getTypeVarExt()
	{
		return getTypeVar();
	}

	/** Vrai pour une valeur calculée à la lecture (une propriété). */
	protected boolean isEvaluable()
	{
		return false;
	}

	// --- Affectation ---------------------------------------------------------------

	public void setValeur(String valeur)
	{
	}

	public void setValeur(WDObjet valeur)
	{
		// Assigning null stores the empty string.
		setValeur(valeur == null ? "" : valeur.getString());
	}

	public void setValeur(int valeur)
	{
		setValeur((long) valeur);
	}

	public void setValeur(long valeur)
	{
		setValeur(String.valueOf(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(formatReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		// Booleans are stored as 1 or 0.
		setValeur(valeur ? 1 : 0);
	}

	public void setValeur(char valeur)
	{
		setValeur(String.valueOf(valeur));
	}

	public void setValeur(byte[] valeur)
	{
		setValeur(new String(valeur, java.nio.charset.StandardCharsets.UTF_8));
	}

	public void setValeur(Object valeur)
	{
		setValeur(WDObjet.valeurDe(valeur));
	}

	// --- Propriétés ----------------------------------------------------------------

	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_VALEUR)
			return getValeur();
		return null;
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_VALEUR)
			setValeur(valeur);
	}

	public void setProp(EWDPropriete propriete, String valeur)
	{
		setProp(propriete, valeurDe(valeur));
	}

	public void setProp(EWDPropriete propriete, int valeur)
	{
		setProp(propriete, valeurDe(valeur));
	}

	public void setProp(EWDPropriete propriete, double valeur)
	{
		setProp(propriete, valeurDe(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur)
	{
		setProp(propriete, valeurDe(valeur));
	}

	// --- Membres et éléments (les types structurés les donnent) --------------------

	/** Le membre de ce nom : celui de la valeur portée (une variable, une instance). */
	public WDObjet get(String membre)
	{
		// The base value has no members and nothing wrapped, so the lookup ends in an error
		// instead of recursing forever.
		WDObjet v = getValeur();
		if (v == this || v == null)
			throw new fr.pcsoft.wdjava.core.erreur.WDErreurManager.WDErreurException(getNomType() + " has no member " + membre);
		return v.get(membre);
	}

	/** [[debut A fin]] : les caractères de debut à fin (à partir de 1). */
	public WDObjet extraireSousChaine(int debut, int fin)
	{
		String s = getString();
		// Positions are 1-based and inclusive, clamped to the text: "abcdef" from 2 to 4 gives
		// "bcd"; a start past the end gives "".
		int d = Math.max(1, debut), f = Math.min(s.length(), fin);
		return new fr.pcsoft.wdjava.core.types.WDChaine(d > f ? "" : s.substring(d - 1, f));
	}

	public boolean isNotNull()
	{
		return !isNull();
	}

	/** L'élément de cet indice (un entier). */
	public WDObjet get(int indice)
	{
		return get(new fr.pcsoft.wdjava.core.types.WDEntier(indice));
	}

	/** L'élément de cet indice : celui de la valeur portée. */
	public WDObjet get(WDObjet indice)
	{
		WDObjet v = getValeur();
		if (v == this || v == null)
			throw new fr.pcsoft.wdjava.core.erreur.WDErreurManager.WDErreurException(getNomType() + " has no element " + indice.getString());
		return v.get(indice);
	}

	// --- Comparaisons --------------------------------------------------------------

	/** Compare deux valeurs : numériquement si les deux le sont, sinon comme chaînes. */
	public int compareTo(WDObjet autre)
	{
		// A null operand compares as the empty string.
		WDObjet a = getValeur(), b = autre == null ? valeurDe("") : autre.getValeur();
		// Numbers compare as numbers when the other side is numeric or reads as a number, so
		// integer 10 is greater than "9"; otherwise the comparison is ordinal and case-sensitive
		// on the text.
		if (a.isNumerique() && (b.isNumerique() || estNombre(b.getString())))
			return Double.compare(a.getDouble(), b.getDouble());
		if (b.isNumerique() && estNombre(a.getString()))
			return Double.compare(a.getDouble(), b.getDouble());
		return a.getString().compareTo(b.getString());
	}

	public boolean opEgal(WDObjet o)
	{
		return compareTo(o) == 0;
	}

	public boolean opEgal(String s)
	{
		return opEgal(valeurDe(s));
	}

	public boolean opEgal(int n)
	{
		return opEgal(valeurDe(n));
	}

	public boolean opEgal(long n)
	{
		return opEgal(valeurDe(n));
	}

	public boolean opEgal(double d)
	{
		return opEgal(valeurDe(d));
	}

	public boolean opEgal(boolean b)
	{
		// Compares truthiness, so 2 equals true, and does not go through compareTo.
		return getBoolean() == b;
	}

	/** L'égalité avec ses options de comparaison (le code passe 0 : stricte). */
	public boolean opEgal(WDObjet o, int options)
	{
		return opEgal(o);
	}

	public boolean opEgal(String s, int options)
	{
		return opEgal(valeurDe(s), options);
	}

	public boolean opEgal(long n, int options)
	{
		return opEgal(valeurDe(n), options);
	}

	public boolean opEgal(double d, int options)
	{
		return opEgal(valeurDe(d), options);
	}

	public boolean opDiff(WDObjet o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(String s)
	{
		return !opEgal(s);
	}

	public boolean opDiff(int n)
	{
		return !opEgal(n);
	}

	public boolean opDiff(long n)
	{
		return !opEgal(n);
	}

	public boolean opDiff(double d)
	{
		return !opEgal(d);
	}

	public boolean opDiff(boolean b)
	{
		return !opEgal(b);
	}

	/** Egalité souple : sans tenir compte de la casse ni des espaces de début et de fin. */
	public boolean opEgalSouple(String s)
	{
		return getString().trim().equalsIgnoreCase(s.trim());
	}

	public boolean opEgalSouple(WDObjet o)
	{
		return opEgalSouple(o.getString());
	}

	public boolean opEgalTresSouple(String s)
	{
		return normaliser(getString()).equals(normaliser(s));
	}

	public boolean opEgalTresSouple(WDObjet o)
	{
		return opEgalTresSouple(o.getString());
	}

	public boolean opCommencePar(String s)
	{
		return getString().startsWith(s);
	}

	public boolean opCommencePar(WDObjet o)
	{
		return opCommencePar(o.getString());
	}

	public boolean opInf(WDObjet o)
	{
		return compareTo(o) < 0;
	}

	public boolean opInf(int n)
	{
		return opInf(valeurDe(n));
	}

	public boolean opInf(double d)
	{
		return opInf(valeurDe(d));
	}

	public boolean opInf(String s)
	{
		return opInf(valeurDe(s));
	}

	public boolean opInfEgal(WDObjet o)
	{
		return compareTo(o) <= 0;
	}

	public boolean opInfEgal(int n)
	{
		return opInfEgal(valeurDe(n));
	}

	public boolean opInfEgal(double d)
	{
		return opInfEgal(valeurDe(d));
	}

	public boolean opInfEgal(String s)
	{
		return opInfEgal(valeurDe(s));
	}

	public boolean opSup(WDObjet o)
	{
		return compareTo(o) > 0;
	}

	public boolean opSup(int n)
	{
		return opSup(valeurDe(n));
	}

	public boolean opSup(double d)
	{
		return opSup(valeurDe(d));
	}

	public boolean opSup(String s)
	{
		return opSup(valeurDe(s));
	}

	public boolean opSupEgal(WDObjet o)
	{
		return compareTo(o) >= 0;
	}

	public boolean opSupEgal(int n)
	{
		return opSupEgal(valeurDe(n));
	}

	public boolean opSupEgal(double d)
	{
		return opSupEgal(valeurDe(d));
	}

	public boolean opSupEgal(String s)
	{
		return opSupEgal(valeurDe(s));
	}

	// --- Opérations ----------------------------------------------------------------

	/** Addition ; une chaîne concatène. */
	public WDObjet opPlus(WDObjet o)
	{
		WDObjet a = getValeur(), b = o.getValeur();
		// Only two numeric types add; a string "2" plus integer 3 concatenates to "23". The other
		// operators always go numeric, so "5" - 2 gives integer 3.
		if (a.isNumerique() && b.isNumerique())
			return nombre(a.getDouble() + b.getDouble(), a, b);
		return new fr.pcsoft.wdjava.core.types.WDChaine(a.getString() + b.getString());
	}

	public WDObjet opPlus(String s)
	{
		return opPlus(valeurDe(s));
	}

	public WDObjet opPlus(int n)
	{
		return opPlus(valeurDe(n));
	}

	public WDObjet opPlus(long n)
	{
		return opPlus(valeurDe(n));
	}

	public WDObjet opPlus(double d)
	{
		return opPlus(valeurDe(d));
	}

	public WDObjet opPlus(char c)
	{
		return opPlus(String.valueOf(c));
	}

	public WDObjet opMoins(WDObjet o)
	{
		return nombre(getDouble() - o.getDouble(), getValeur(), o.getValeur());
	}

	public WDObjet opMoins(int n)
	{
		return opMoins(valeurDe(n));
	}

	public WDObjet opMoins(double d)
	{
		return opMoins(valeurDe(d));
	}

	public WDObjet opMult(WDObjet o)
	{
		return nombre(getDouble() * o.getDouble(), getValeur(), o.getValeur());
	}

	public WDObjet opMult(int n)
	{
		return opMult(valeurDe(n));
	}

	public WDObjet opMult(double d)
	{
		return opMult(valeurDe(d));
	}

	public WDObjet opDiv(WDObjet o)
	{
		// Division always yields a real, so 6 / 3 is real 2; a zero divisor gives infinity or NaN
		// as for double.
		return new fr.pcsoft.wdjava.core.types.WDReel(getDouble() / o.getDouble());
	}

	public WDObjet opDiv(int n)
	{
		return opDiv(valeurDe(n));
	}

	public WDObjet opDiv(double d)
	{
		return opDiv(valeurDe(d));
	}

	public WDObjet opMod(WDObjet o)
	{
		// Double remainder keeps the dividend's sign: -7 mod 3 gives -1.
		return nombre(getDouble() % o.getDouble(), getValeur(), o.getValeur());
	}

	public WDObjet opMod(int n)
	{
		return opMod(valeurDe(n));
	}

	public WDObjet opMoinsUnaire()
	{
		return nombre(-getDouble(), getValeur(), getValeur());
	}

	/** Incrémente la valeur ; renvoie la valeur. */
	public WDObjet opInc()
	{
		// A fractional value steps as a real (2.5 becomes 3.5); a whole one goes through getLong
		// and the long setter so integer types receive a long.
		double d = getDouble();
		if (d != Math.rint(d))
			setValeur(d + 1);
		else
			setValeur(getLong() + 1);
		return this;
	}

	public WDObjet opDec()
	{
		double d = getDouble();
		if (d != Math.rint(d))
			setValeur(d - 1);
		else
			setValeur(getLong() - 1);
		return this;
	}

	public WDObjet opCopie()
	{
		return valeurDe(getString());
	}

	/** Une copie de même type (par le constructeur de copie du type, s'il en a un). */
	public WDObjet getClone()
	{
		try
		{
			// Needs a public constructor taking exactly WDObjet; otherwise opCopie returns a
			// string value and the type is lost.
			return getClass().getConstructor(WDObjet.class).newInstance(this);
		}
		catch (ReflectiveOperationException e)
		{
			return opCopie();
		}
	}

	// --- Outils --------------------------------------------------------------------

	/** Résultat numérique : entier si les deux opérandes sont entiers et le résultat aussi. */
	private static WDObjet nombre(double d, WDObjet a, WDObjet b)
	{
		// A result stays integer only if both operands are integer-like and it is whole; the
		// 9.0E18 bound stays under Long.MAX_VALUE (about 9.22E18) so the cast cannot saturate. 7 -
		// 2 gives integer 5, 7 * 0.5 gives real 3.5.
		if (estEntier(a) && estEntier(b) && d == Math.rint(d) && Math.abs(d) < 9.0E18)
			return new fr.pcsoft.wdjava.core.types.WDEntier((long) d);
		return new fr.pcsoft.wdjava.core.types.WDReel(d);
	}

	private static boolean estEntier(WDObjet o)
	{
		// Booleans count as integers, and so does a non-numeric value whose trimmed text is a sign
		// and digits: " 42 " does, "4.0" does not.
		return o instanceof fr.pcsoft.wdjava.core.types.WDEntier || o instanceof fr.pcsoft.wdjava.core.types.WDBooleen
			|| (!o.isNumerique() && o.getString().trim().matches("[-+]?\\d+"));
	}

	private static boolean estNombre(String s)
	{
		// Accepts "3", "+3,5", ".5" and "1e3"; rejects "" and "1 000".
		return s.trim().matches("[-+]?(\\d+([.,]\\d*)?|[.,]\\d+)([eE][-+]?\\d+)?");
	}

	private static String normaliser(String s)
	{
		// Drops accents, whitespace and punctuation, then lowercases, so "É-té" equals "ete".
		return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "")
			.replaceAll("[\\s\\p{Punct}]", "").toLowerCase();
	}

	/** Ecriture d'un réel sans zéros inutiles. */
	public static String formatReel(double d)
	{
		// Whole values under 1.0E15 print as a long (3.0 gives "3"); others print in plain
		// notation without trailing zeros (1.50 gives "1.5", 1e20 gives all its digits).
		if (d == Math.rint(d) && Math.abs(d) < 1.0E15)
			return String.valueOf((long) d);
		return java.math.BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	/** Enveloppe une valeur Java dans la valeur du runtime correspondante. */
	public static WDObjet valeurDe(Object o)
	{
		if (o instanceof WDObjet)
			return (WDObjet) o;
		if (o instanceof Boolean)
			return new fr.pcsoft.wdjava.core.types.WDBooleen((Boolean) o);
		// Whole boxed types become WDEntier and any other Number a WDReel; null becomes an empty
		// string.
		if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte)
			return new fr.pcsoft.wdjava.core.types.WDEntier(((Number) o).longValue());
		if (o instanceof Number)
			return new fr.pcsoft.wdjava.core.types.WDReel(((Number) o).doubleValue());
		return new fr.pcsoft.wdjava.core.types.WDChaine(o == null ? "" : o.toString());
	}
}
