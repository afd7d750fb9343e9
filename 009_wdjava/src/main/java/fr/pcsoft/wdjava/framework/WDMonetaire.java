/*
 * Holds a currency amount as a BigDecimal and implements the framework's operand behaviour for it:
 * conversions to the primitive types, arithmetic, comparisons and modulo against other WDObjet
 * values. Every constructor except the no-argument one, and both setValeur overloads, round the
 * stored value to six decimals with half-up rounding, so each arithmetic result is rounded again
 * when it is wrapped in a new instance. Each binary operator first unwraps its argument with
 * getValeur, then picks a branch from the argument's type predicates. Unsupported types raise an
 * error through WDAPIJava.throwError, with messages looked up by WDMSG from the static strings
 * table. Date and time conversions always raise an error.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.crypto.DoubleUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDMonetaire extends WDOperand implements IWDDecimal
{
	/**
	 * The amount. Operators other than opInc and opDec leave it untouched and return a new
	 * instance holding the result.
	 */
	private BigDecimal val;
	
///////////////////////////////////////////////////////////////////////////////
//   Partie contenant les constructeurs définis par WinDev
///////////////////////////////////////////////////////////////////////////////

	public WDMonetaire()
	{
		super();
		// Left at scale zero; every other constructor normalises to six decimals.
		val = new BigDecimal(0.0);
	}
	public WDMonetaire(String p)
	{
		super();
		BigDecimal tmpDec;
		try
		{
			// une exception est générée si le parse n'est pas possible.
			Double.parseDouble(p);
			tmpDec = new BigDecimal(p);
		}
		catch(NumberFormatException e)
		{
			WDChaine wdstr = new WDChaine(p);
			// Fallback for text that is not a plain number: atof yields a double, and setScale
			// below rounds the exact binary value of that double.
			tmpDec = new BigDecimal(wdstr.atof());
		}
		// On ajoute un scale
		val = tmpDec.setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	public WDMonetaire(int p)
	{
		super();
		val = new BigDecimal((double)p);
		// On ajoute un scale
		val = val.setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	public WDMonetaire(long p)
	{
		super();
		// Goes through double, so a long beyond 2^53 in magnitude is rounded to a nearby double
		// before the BigDecimal is built, e.g. 9007199254740993 becomes 9007199254740992.
		val = new BigDecimal((double)p);
		// On ajoute un scale
		val = val.setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	public WDMonetaire(double p)
	{
		super();
		// new BigDecimal(double) keeps the exact binary value, so the decimal rounding happens in
		// setScale: 1.005 is held as 1.00499999999999989... and becomes 1.005000.
		val = new BigDecimal(p);
		// On ajoute un scale
		val = val.setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	public WDMonetaire(boolean p)
	{
		super();
		if (p == true)
			val = new BigDecimal(1.0);
		else
			val = new BigDecimal(0.0);
		// On ajoute un scale
		val = val.setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	public WDMonetaire(BigDecimal p)
	{
		super();
		// On ajoute un scale
		val = p.setScale(6, BigDecimal.ROUND_HALF_UP);

	}
	public WDMonetaire(WDObjet p)
	{
		super();
		// The conversion is left to the argument's own getMonetaire, through setValeur.
		setValeur(p);
	}

///////////////////////////////////////////////////////////////////////////////
//   Partie contenant les méthodes définies par WinDev
///////////////////////////////////////////////////////////////////////////////

	public void setValeur(String p)
	{
		// Text parsing here goes through DateConverter.toMonetaire, not through the parseDouble
		// and atof path the String constructor uses.
		val = DateConverter.toMonetaire(p);
		val = val.setScale(6, BigDecimal.ROUND_HALF_UP);
	}
	public void setValeur(WDObjet p)
	{
		// Each WDObjet subtype supplies its own getMonetaire. A type that cannot convert raises
		// its error there, as the date methods below do for this class.
		val = p.getMonetaire();
		val = val.setScale(6, BigDecimal.ROUND_HALF_UP);
	}


///////////////////////////////////////////////////////////////////////////////
//   Partie contenant les méthodes de test du type de la classe
///////////////////////////////////////////////////////////////////////////////
	public String getNomType()
	{
		return WDMSG.getMessage(strings[1]);
	}
	public int getTypeVar()
	{
		return 10;
	}
	public boolean isMonetaire()
	{
		return true;
	}
	public boolean isNumerique()
	{
		return true;
	}
	public boolean isDecimal()
	{
		return true;
	}

///////////////////////////////////////////////////////////////////////////////
//   Partie contenant les méthodes de conversion de la classe vers le type
///////////////////////////////////////////////////////////////////////////////

	public String getString()
	{
		String res = val.toString();
		if (res.indexOf("") != -1)
		{
			while (res.endsWith(""))
				res = res.substring(0, res.length()-1);
			if (res.endsWith(""))
				res = res.substring(0, res.length()-1);

		}
		return res;
	}
	public int getInt()
	{
		// Truncates toward zero, e.g. -2.700000 gives -2. Values outside int range keep only their
		// low 32 bits.
		return val.intValue();
	}
	public long getLong()
	{
		return val.longValue();
	}
	public double getDouble()
	{
		return val.doubleValue();
	}
	public boolean getBoolean()
	{
		// Goes through getInt, so a fractional amount such as 0.500000 truncates to 0 and reads as
		// false.
		return (getInt() != 0);
	}
	public BigDecimal getMonetaire()
	{
		// Returns the held object itself; BigDecimal is immutable, so callers cannot change this
		// amount through it.
		return val;
	}
	public long getDuree()
	{
		// The duration is the whole part of the amount, truncated toward zero.
		return val.longValue();
	}
	public String getDate()
	{
		// A currency amount has no date form. The error is built from the template key strings[2]
		// with this type's name key and the date key. The null return below is reached only if
		// throwError returns.
		WDAPIJava.throwError(
				WDMSG.getMessageWithTwoArgs(
						strings[2] ,
						WDMSG.getMessage(strings[1]),
						WDMSG.getMessage(strings[4])));
		String dateFormate = null;
		return dateFormate;
	}
	public String getHeure()
	{
		// Same error form as getDate, with the key at strings[7] as the target.
		WDAPIJava.throwError(
				WDMSG.getMessageWithTwoArgs(
						strings[2] ,
						WDMSG.getMessage(strings[1]),
						WDMSG.getMessage(strings[7])));
		String dateFormatee = null;
		return dateFormatee;
	}
	public String getDateHeure()
	{
		WDAPIJava.throwError(
				WDMSG.getMessageWithTwoArgs(
						strings[2] ,
						WDMSG.getMessage(strings[1]),
						WDMSG.getMessage(strings[3])));
		String dateFormatee = null;
		return dateFormatee;
	}

///////////////////////////////////////////////////////////////////////////////
//   Partie contenant les méthodes de comparaison entre les variables
///////////////////////////////////////////////////////////////////////////////

	public boolean isNull()
	{
		// Delegates to the int overload of opEgal with zero, so a zero amount counts as null.
		return opEgal(0);
	}
	public boolean isNotNull()
	{
		return opDiff(0);
	}

	public WDOperand opPlus(WDObjet p)
	{
		// Unwrapping first makes the branch below depend on the type of the held value, not on the
		// type of any wrapper around it.
		p = p.getValeur();
		// Numeric arguments are added. A string, date or time argument turns + into concatenation
		// of the two text forms, returned as a WDChaine.
		if ((!p.isChaine()) && (!p.isDate())
				&& (!p.isHeure())
				&& (!p.isHeure()))
		{
			if (p.isMonetaire())
				return new WDMonetaire(val.add(p.getMonetaire()));
			else
				return new WDMonetaire(val.add(new BigDecimal(p.getValeur().getString())));
		}
		else
		{
			return new WDChaine(getString()+p.getString());
		}
	}

	public WDOperand opMoins(WDObjet p)
	{
		p = p.getValeur();
		// Integers, booleans and reals go through their text form, currency values are taken
		// directly, and any other type raises a type error.
		if (p.isEntier() || p.isBooleen() ||  p.isReel())
			return new WDMonetaire(val.subtract(new BigDecimal(p.getValeur().getString())));
		else
		{
			if (p.isMonetaire())
				return new WDMonetaire(val.subtract(p.getMonetaire()));
			else
			{
				// Cette méthode lève une exception
				WDAPIJava.throwError(
						WDMSG.getMessageWithThreeArgs(
								strings[0],
								"",
								WDMSG.getMessage(strings[1]),
								p.getNomType()));

				return null;
			}
		}
	}

	public WDOperand opMult(WDObjet p)
	{
		p = p.getValeur();
		if (p.isEntier() || p.isBooleen() ||  p.isReel())
			return new WDMonetaire(val.multiply(new BigDecimal(p.getValeur().getString())));
		else
		{
			if (p.isMonetaire())
				return new WDMonetaire(val.multiply(p.getMonetaire()));
			else
			{
				// Cette méthode lève une exception
				WDAPIJava.throwError(
						WDMSG.getMessageWithThreeArgs(
								strings[0],
								"",
								WDMSG.getMessage(strings[1]),
								p.getNomType()));

				return null;
			}
		}
	}

	public WDOperand opDiv(WDObjet p)
	{
		p = p.getValeur();
		if (p.isEntier() || p.isBooleen() ||  p.isReel())
		{
			// Zero is tested on the double form before dividing, so divide is never called with a
			// zero divisor on this path.
			if (p.getDouble() == 0)
			{
				// La division par zéro est interdite !
				// Cette méthode lève une exception
				WDAPIJava.throwError(
						WDMSG.getFormattedMessage(strings[6]));
				return null;
			}
			else
			{
				// The second argument is the rounding mode (4 is BigDecimal.ROUND_HALF_UP), and
				// the quotient keeps this value's scale: 10.000000 / 3 gives 3.333333.
				return new WDMonetaire(val.divide(new BigDecimal(p.getValeur().getString()), 4));
			}
		}
		else
		{
			if (p.isMonetaire())
			{
				if (p.getDouble() == 0)
				{
					// La division par zéro est interdite !
					// Cette méthode lève une exception
					WDAPIJava.throwError(
							WDMSG.getFormattedMessage(strings[6]));
					return null;
				}
				else
				{
					// Same rule with a currency divisor: 1.000000 / 3.000000 gives 0.333333.
					return new WDMonetaire(val.divide(p.getMonetaire(), 4));
				}
			}
			else
			{
				// Cette méthode lève une exception
				WDAPIJava.throwError(
						WDMSG.getMessageWithThreeArgs(
								strings[0],
								"",
								WDMSG.getMessage(strings[1]),
								p.getNomType()));

				return null;
			}
		}
	}

	// Méthodes spécifiques à la classe
	protected double compare(WDObjet p)
	{
		// Returns 0 for any argument; none of the comparison operators below calls it.
		return 0;
	}

	public boolean opSup(WDObjet p)
	{
		p = p.getValeur();

		// A string argument is compared with this amount's text using String.compareTo, character
		// by character, not by numeric value.
		if (p.isChaine())
			if (getString().compareTo(p.getString()) > 0)
				return true;
			else
				return false;
		else
			if (p.isEntier() || p.isBooleen() ||  p.isReel())
			{
				// Conversion goes through the argument's text. BigDecimal.compareTo ignores scale,
				// so 5.000000 and 5 compare as equal.
				BigDecimal bigDec= new BigDecimal(p.getString());
				if (val.compareTo(bigDec) > 0)
					return true;
				else
					return false;
			}
			else
			{
				if (p.isMonetaire())
					if (val.compareTo(p.getMonetaire()) > 0)
						return true;
					else
						return false;
				else
				{
					// Cette méthode lève une exception
					WDAPIJava.throwError(
							WDMSG.getMessageWithThreeArgs(
									strings[0],
									"",
									WDMSG.getMessage(strings[1]),
									p.getNomType()));

					return false;
				}

			}
	}

	public boolean opSupEgal(WDObjet p)
	{
		p = p.getValeur();

		if (p.isChaine())
			if (getString().compareTo(p.getString()) >= 0)
				return true;
			else
				return false;
		else
			if (p.isEntier() || p.isBooleen() ||  p.isReel())
			{
				BigDecimal bigDec = new BigDecimal(p.getString());
				if (val.compareTo(bigDec) >= 0)
					return true;
				else
					return false;
			}
			else
			{
				if (p.isMonetaire())
					if (val.compareTo(p.getMonetaire()) >= 0)
						return true;
					else
						return false;
				else
				{
					// Cette méthode lève une exception
					WDAPIJava.throwError(
							WDMSG.getMessageWithThreeArgs(
									strings[0],
									strings[10],
									WDMSG.getMessage(strings[1]),
									p.getNomType()));

					return false;
				}
			}
	}

	public boolean opInf(WDObjet p)
	{
		p = p.getValeur();

		if (p.isChaine())
			if (getString().compareTo(p.getString()) < 0)
				return true;
			else
				return false;

		else
			if (p.isEntier() || p.isBooleen() ||  p.isReel())
			{
				BigDecimal bigDec = new BigDecimal(p.getString());
				if (val.compareTo(bigDec) < 0)
					return true;
				else
					return false;
			}
			else
			{
				if (p.isMonetaire())
				{
					if (val.compareTo(p.getMonetaire()) < 0)
						return true;
					else
						return false;
				}
				else
				{
					// Cette méthode lève une exception
					WDAPIJava.throwError(
							WDMSG.getMessageWithThreeArgs(
									strings[0],
									"",
									WDMSG.getMessage(strings[1]),
									p.getNomType()));

					return false;
				}
			}
	}

	public boolean opInfEgal(WDObjet p)
	{
		p = p.getValeur();
		if (p.isChaine())
			if (getString().compareTo(p.getString()) <= 0)
				return true;
			else
				return false;

		else
			if (p.isEntier() || p.isBooleen() ||  p.isReel())
			{
				BigDecimal bigDec = new BigDecimal(p.getString());
				if (val.compareTo(bigDec) <= 0)
					return true;
				else
					return false;
			}
			else
			{
				if (p.isMonetaire())
					if (val.compareTo(p.getMonetaire()) <= 0)
						return true;
					else
						return false;
				else
				{
					// Cette méthode lève une exception
					WDAPIJava.throwError(
							WDMSG.getMessageWithThreeArgs(
									strings[0],
									strings[8],
									WDMSG.getMessage(strings[1]),
									p.getNomType()));

					return false;
				}
			}
	}

	public boolean opEgal(WDObjet p)
	{
		p = p.getValeur();

		if (p.isChaine())
			if (getString().compareTo(p.getString()) == 0)
				return true;
			else
				return false;

		else
			if (p.isEntier() || p.isBooleen())
			{
				BigDecimal bigDec = new BigDecimal(p.getString());
				if (val.compareTo(bigDec) == 0)
					return true;
				else
					return false;
			}
			else
			{
				if (p.isReel())
				{
					// Compares the double forms of both values with DoubleUtils.nearlyEqual rather
					// than exactly.
					return DoubleUtils.nearlyEqual(getDouble(), p.getDouble());
				}
				else
				{
					if (p.isMonetaire())
						if (val.compareTo(p.getMonetaire()) == 0)
							return true;
						else
							return false;
					else
					{
						// Cette méthode lève une exception
						WDAPIJava.throwError(
								WDMSG.getMessageWithThreeArgs(
										strings[0],
										"" ,
										WDMSG.getMessage(strings[1]),
										p.getNomType()));
						return false;
					}
				}
			}
	}

	public boolean opDiff(WDObjet p)
	{
		p = p.getValeur();

		if (p.isChaine())
			if (getString().compareTo(p.getString()) != 0)
				return true;
			else
				return false;

		else
			if (p.isEntier() || p.isBooleen() || p.isReel() )
			{
				// Integers, booleans and reals are all compared exactly here, after conversion
				// from their text.
				BigDecimal bigDec = new BigDecimal(p.getString());
				if (val.compareTo(bigDec) != 0)
					return true;
				else
					return false;
			}
			else
			{
				if (p.isReel())
				{
					return !DoubleUtils.nearlyEqual(getDouble(), p.getDouble());
				}
				else
				{
					if (p.isMonetaire())
						if (val.compareTo(p.getMonetaire()) != 0)
							return true;
						else
							return false;
					else
					{
						// Cette méthode lève une exception
						WDAPIJava.throwError(
								WDMSG.getMessageWithThreeArgs(
										strings[0],
										strings[9],
										WDMSG.getMessage(strings[1]),
										p.getNomType()));

						return false;
					}
				}
			}
	}

	public WDOperand opInc()
	{
		// Changes this instance and returns it, unlike opMoinsUnaire, which builds a new one.
		val = val.add(new BigDecimal(""));
		return this;
	}

	public WDOperand opDec()
	{
		val = val.subtract(new BigDecimal(""));
		return this;
	}

	public WDOperand opMoinsUnaire()
	{
		// negate keeps the scale; the constructor then applies six decimals again.
		return new WDMonetaire(val.negate());
	}

	public WDOperand opMod(WDObjet p)
	{
		p = p.getValeur();
		// Booleans are not accepted here, unlike the other arithmetic operators.
		if (p.isEntier() || p.isReel() ||  p.isMonetaire())
		{
			// The zero test uses the truncated divisor, so a divisor of 0.5 counts as zero and
			// raises the division error.
			if (p.getInt() == 0)
			{
				// La division par zéro est interdite !
				// Cette méthode lève une exception
				WDAPIJava.throwError(WDMSG.getFormattedMessage(strings[6]));
				return null;
			}
			else
				return new WDEntier(getInt()%p.getInt());
		}
		else
		{
			// Cette méthode lève une exception
			WDAPIJava.throwError(
					WDMSG.getMessageWithThreeArgs(
							strings[0],
							strings[5],
							WDMSG.getMessage(strings[1]),
							p.getNomType()));
			return null;
		}
	}
	
// strings Decode method
private static char[] toChars(String decode) {
	char[] result = decode.toCharArray();
	// When the input has a single character, that character is XORed with 10 before decode runs.
	if (result.length < 2)
		result[0] ^= 10;
	return result;
}
private static String decode(char[] chars) {
	String result;
	char[] array = chars;
	int end = array.length;
	// XORs each character in place, with a key chosen by its position modulo 5, then interns the
	// resulting string. The array passed in is overwritten.
	for (int i = 0; i < end; i++) {
		switch (i % 5) {
		case 0: array[i] ^= 8; break;
		case 1: array[i] ^= 28; break;
		case 2: array[i] ^= 54; break;
		case 3: array[i] ^= 106; break;
		default: array[i] ^= 10; break;
		}
	}
	result = new String(array);
	return result.intern();
}
/**
 * Message keys for the error paths above, built once when the class is initialised. The indices
 * used in the methods refer to positions in this array, so the entries must keep their order.
 */
private static String[] strings = {
	decode(toChars("")),
	decode(toChars("")),
	decode(toChars("")),
	decode(toChars("")),
	decode(toChars("")),
	decode(toChars("")),
	decode(toChars("")),
	decode(toChars("")),
	decode(toChars("")),
	decode(toChars("")),
	decode(toChars(""))
};
}
