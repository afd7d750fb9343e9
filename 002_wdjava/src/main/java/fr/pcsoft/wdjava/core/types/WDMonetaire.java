/*
 * Holds a fixed-point monetary amount in a BigDecimal and implements the runtime's value contract
 * for it: conversions to the other scalar types, arithmetic, comparison and serialization.
 * Constructors and setters round incoming values to six decimals with half-up rounding. Each
 * binary operator first resolves its operand through getValeur and then branches on the operand's
 * kind: text, integer, boolean or real operands are rebuilt as BigDecimal from their textual form,
 * and monetary operands are used directly. Unsupported kinds are reported through WDErreurManager.
 * Type names and message keys are read from encodedStrings, which is filled once when the class
 * loads.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.NumberConverter;
import fr.pcsoft.wdjava.core.encoding.DoubleComparison;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

import java.math.BigDecimal;

/**
 * Type de donnée monétaire.
 * 
 */
public class WDMonetaire
		extends
		ValeurAffichable
		implements
		WDNumericValue
{
	/**
	 * Amount held by this instance. Most paths store it at scale 6, but the no-argument
	 * constructor and razVariable store new BigDecimal(0) at scale 0, and it is null after
	 * release.
	 */
	private BigDecimal value;

	public WDMonetaire()
	{
		value = new BigDecimal(0);
	}

	/**
	 * Double.parseDouble acts only as a validity test; its result is dropped so the exact decimal
	 * text reaches BigDecimal. Text it rejects falls back to the numeric reading of a WDChaine.
	 * For example, "12.3456789" is stored as 12.345679.
	 */
	public WDMonetaire(String valeur)
	{
		BigDecimal bg = null;
		try
		{
			// Vérifie que la chaîne est un nombre valide avant de la convertir
			Double.parseDouble(valeur);
			bg = new BigDecimal(valeur);
		}
		catch (NumberFormatException e)
		{
			WDChaine ch = new WDChaine(valeur);
			bg = new BigDecimal(ch.getNumericValue());
		}
		value = bg.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(int valeur)
	{
		value = new BigDecimal(valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(long valeur)
	{
		value = new BigDecimal(valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * new BigDecimal(double) keeps the exact binary value, so 0.1 enters as
	 * 0.1000000000000000055511… and the rounding to six decimals stores 0.100000.
	 */
	public WDMonetaire(double valeur)
	{
		value = new BigDecimal(valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(boolean valeur)
	{
		BigDecimal val;
		if (valeur)
			val = new BigDecimal(1);
		else
			val = new BigDecimal(0);
		value = val.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	public WDMonetaire(BigDecimal valeur)
	{
		value = valeur.setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Takes the monetary reading of any runtime object via setValeur, so the scale-6 rounding
	 * applies here as well.
	 */
	public WDMonetaire(WDObjet val)
	{
		setValeur(val);
	}

	/**
	 * Drops the amount; no method that reads value may be called on this instance afterwards.
	 */
	@Override
	public void release()
	{
		value = null;
	}

	/**
	 * Parsing is delegated to NumberConverter, and the result is then rounded to six decimals like
	 * the other setters.
	 */
	@Override
	public void setValeur(String val)
	{
		value = NumberConverter.toBigDecimal(val).setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	@Override
	public void setValeur(WDObjet val)
	{
		value = val.getMonetaire().setScale(6, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Resets to zero at scale 0, unlike the scale-6 values stored by most setters. Equality checks
	 * are unaffected because they use compareTo, which ignores scale.
	 */
	@Override
	public void razVariable()
	{
		value = new BigDecimal(0);
	}

	@Override
	public String getNomType()
	{
		return MessageBundle.getMessage(encodedStrings[0]);
	}

	@Override
	public int getTypeVar()
	{
		return 10;
	}

	@Override
	public boolean isMonetaire()
	{
		return true;
	}

	@Override
	public boolean isDecimal()
	{
		return true;
	}

	@Override
	public String getString()
	{
		String val = value.toString();
		if (val.indexOf("") != -1)
		{
			while (val.endsWith(""))
				val = val.substring(0, val.length() - 1);
			if (val.endsWith(""))
				val = val.substring(0, val.length() - 1);
		}
		return val;
	}

	@Override
	public int getInt()
	{
		return value.intValue();
	}

	@Override
	public long getLong()
	{
		return value.longValue();
	}

	@Override
	public double getDouble()
	{
		return value.doubleValue();
	}

	/**
	 * Truncates before testing, so 0.5 reads as false and 1.2 as true.
	 */
	@Override
	public boolean getBoolean()
	{
		return getInt() != 0;
	}

	@Override
	public BigDecimal getMonetaire()
	{
		return value;
	}

	/**
	 * A duration is read as the integer part of the amount, with any fraction dropped.
	 */
	@Override
	public long getDuree()
	{
		return value.longValue();
	}

	/**
	 * No date reading exists for this type. The error message is formatted from this type's name
	 * and the name of the requested target type. getHeure and getDateHeure below follow the same
	 * pattern.
	 */
	@Override
	public String getDate()
	{
		WDErreurManager
				.raiseError(MessageBundle.formatMessage(	encodedStrings[4],
														MessageBundle.getMessage(encodedStrings[0]),
														MessageBundle.getMessage(encodedStrings[9])));
		return null;
	}

	@Override
	public String getHeure()
	{
		WDErreurManager
				.raiseError(MessageBundle.formatMessage(	encodedStrings[4],
														MessageBundle.getMessage(encodedStrings[0]),
														MessageBundle.getMessage(encodedStrings[7])));
		return null;
	}

	@Override
	public String getDateHeure()
	{
		WDErreurManager
				.raiseError(MessageBundle.formatMessage(	encodedStrings[4],
														MessageBundle.getMessage(encodedStrings[0]),
														MessageBundle.getMessage(encodedStrings[5])));
		return null;
	}

	/**
	 * Treated as null when the amount equals zero at any scale.
	 */
	@Override
	public boolean isNull()
	{
		return opEgal(0);
	}

	/**
	 * Text, date and time operands turn + into concatenation of the textual forms. A monetary
	 * operand is added exactly. Any other operand is parsed from its text, so 1.5 + 2 gives
	 * 3.500000.
	 */
	@Override
	public ValeurAffichable opPlus(WDObjet obj)
	{
		obj = obj.getValeur();

		try
		{
			if ((obj.isChaine()) || (obj.isDate()) || (obj.isHeure()) || (obj.isHeure()))
			{
				return new WDChaine(getString() + obj.getString());
			}
			else if (obj.isMonetaire())
			{
				return new WDMonetaire(value.add(obj.getMonetaire()));
			}
			else
			{
				return new WDMonetaire(value.add(new BigDecimal(obj.getValeur().getString())));
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	/**
	 * Integer, boolean and real operands go through their textual form so the subtraction stays in
	 * decimal arithmetic. Any other non-monetary kind raises the operand-type error and yields
	 * null.
	 */
	@Override
	public ValeurAffichable opMoins(WDObjet obj)
	{
		obj = obj.getValeur();
		try
		{
			if ((obj.isEntier()) || (obj.isBooleen()) || (obj.isReel()))
			{
				return new WDMonetaire(value.subtract(new BigDecimal(obj.getValeur().getString())));
			}
			else if (obj.isMonetaire())
			{
				return new WDMonetaire(value.subtract(obj.getMonetaire()));
			}
			else
			{
				WDErreurManager
						.raiseError(MessageBundle.formatMessage(	encodedStrings[1],
																"",
																MessageBundle.getMessage(encodedStrings[0]),
																obj.getNomType()));
				return null;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	/**
	 * The raw product has the sum of both scales (for example 1.500000 × 2.000000 =
	 * 3.000000000000), and the constructor rounds it back to six decimals.
	 */
	@Override
	public ValeurAffichable opMult(WDObjet obj)
	{
		obj = obj.getValeur();
		try
		{
			if ((obj.isEntier()) || (obj.isBooleen()) || (obj.isReel()))
			{
				return new WDMonetaire(value.multiply(new BigDecimal(obj.getValeur().getString())));
			}
			else if (obj.isMonetaire())
			{
				return new WDMonetaire(value.multiply(obj.getMonetaire()));
			}
			else
			{
				WDErreurManager
						.raiseError(MessageBundle.formatMessage(	encodedStrings[1],
																"",
																MessageBundle.getMessage(encodedStrings[0]),
																obj.getNomType()));
				return null;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

	}

	/**
	 * The zero test uses the double reading of the divisor before dividing. divide(divisor, 4)
	 * uses rounding mode ROUND_HALF_UP and keeps the dividend's scale, so 1.000000 / 3 gives
	 * 0.333333.
	 */
	@Override
	public ValeurAffichable opDiv(WDObjet obj)
	{
		obj = obj.getValeur();
		try
		{
			if ((obj.isEntier()) || (obj.isBooleen()) || (obj.isReel()))
			{
				if (obj.getDouble() == 0)
				{
					WDErreurManager.raiseError(MessageBundle.getErrorMessage(encodedStrings[2]));
					return null;
				}
				return new WDMonetaire(value.divide(new BigDecimal(obj.getValeur().getString()), 4));
			}
			else if (obj.isMonetaire())
			{
				if (obj.getDouble() == 0)
				{
					WDErreurManager.raiseError(MessageBundle.getErrorMessage(encodedStrings[2]));
					return null;
				}
				else
				{
					return new WDMonetaire(value.divide(obj.getMonetaire(), 4));
				}
			}
			else
			{
				WDErreurManager
						.raiseError(MessageBundle.formatMessage(	encodedStrings[1],
																"",
																MessageBundle.getMessage(encodedStrings[0]),
																obj.getNomType()));
				return null;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	@Override
	protected double getDoubleFor(WDObjet obj)
	{
		return 0;
	}

	/**
	 * Text operands are compared by character order of the textual forms, so "10" sorts before
	 * "9". Numeric operands are compared by value with compareTo. opSupEgal, opInf and opInfEgal
	 * below follow the same branches.
	 */
	@Override
	public boolean opSup(WDObjet obj)
	{
		obj = obj.getValeur();
		try
		{
			if (obj.isChaine())
			{
				return getString().compareTo(obj.getString()) > 0;
			}
			else if ((obj.isEntier()) || (obj.isBooleen()) || (obj.isReel()))
			{
				return value.compareTo(new BigDecimal(obj.getString())) > 0;
			}
			else if (obj.isMonetaire())
			{
				return value.compareTo(obj.getMonetaire()) > 0;
			}
			else
			{
				WDErreurManager
						.raiseError(MessageBundle.formatMessage(	encodedStrings[1],
																"",
																MessageBundle.getMessage(encodedStrings[0]),
																obj.getNomType()));
				return false;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	@Override
	public boolean opSupEgal(WDObjet obj)
	{
		obj = obj.getValeur();
		try
		{
			if (obj.isChaine())
			{
				return getString().compareTo(obj.getString()) >= 0;
			}
			else if ((obj.isEntier()) || (obj.isBooleen()) || (obj.isReel()))
			{
				return value.compareTo(new BigDecimal(obj.getString())) >= 0;
			}
			else if (obj.isMonetaire())
			{
				return value.compareTo(obj.getMonetaire()) >= 0;
			}
			else
			{
				WDErreurManager
						.raiseError(MessageBundle.formatMessage(	encodedStrings[1],
																encodedStrings[11],
																MessageBundle.getMessage(encodedStrings[0]),
																obj.getNomType()));
				return false;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	@Override
	public boolean opInf(WDObjet obj)
	{
		obj = obj.getValeur();
		try
		{
			if (obj.isChaine())
			{
				return getString().compareTo(obj.getString()) < 0;
			}
			else if ((obj.isEntier()) || (obj.isBooleen()) || (obj.isReel()))
			{
				return value.compareTo(new BigDecimal(obj.getString())) < 0;
			}
			else if (obj.isMonetaire())
			{
				return value.compareTo(obj.getMonetaire()) < 0;
			}
			else
			{
				WDErreurManager
						.raiseError(MessageBundle.formatMessage(	encodedStrings[1],
																"",
																MessageBundle.getMessage(encodedStrings[0]),
																obj.getNomType()));
				return false;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	@Override
	public boolean opInfEgal(WDObjet obj)
	{
		obj = obj.getValeur();
		try
		{
			if (obj.isChaine())
			{
				return getString().compareTo(obj.getString()) <= 0;
			}
			else if ((obj.isEntier()) || (obj.isBooleen()) || (obj.isReel()))
			{
				return value.compareTo(new BigDecimal(obj.getString())) <= 0;
			}
			else if (obj.isMonetaire())
			{
				return value.compareTo(obj.getMonetaire()) <= 0;
			}
			else
			{
				WDErreurManager
						.raiseError(MessageBundle.formatMessage(	encodedStrings[1],
																encodedStrings[6],
																MessageBundle.getMessage(encodedStrings[0]),
																obj.getNomType()));
				return false;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	/**
	 * Integers and booleans are compared exactly, so 2.000000 equals 2. Reals are compared as
	 * doubles through DoubleComparison rather than as decimals.
	 */
	@Override
	public boolean opEgal(WDObjet obj)
	{
		obj = obj.getValeur();
		try
		{
			if (obj.isChaine())
			{
				return getString().compareTo(obj.getString()) == 0;
			}
			else if (obj.isEntier() || obj.isBooleen())
			{
				return value.compareTo(new BigDecimal(obj.getString())) == 0;
			}
			else if (obj.isReel())
			{
				return DoubleComparison.isEqual(this.getDouble(), obj.getDouble());
			}
			else if (obj.isMonetaire())
			{
				return value.compareTo(obj.getMonetaire()) == 0;
			}
			else
			{
				WDErreurManager
						.raiseError(MessageBundle.formatMessage(	encodedStrings[1],
																"",
																MessageBundle.getMessage(encodedStrings[0]),
																obj.getNomType()));
				return false;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	/**
	 * Here reals take the same exact decimal comparison as integers and booleans.
	 */
	@Override
	public boolean opDiff(WDObjet obj)
	{
		obj = obj.getValeur();
		try
		{
			if (obj.isChaine())
			{
				return getString().compareTo(obj.getString()) != 0;
			}
			else if ((obj.isEntier()) || (obj.isBooleen()) || (obj.isReel()))
			{
				return value.compareTo(new BigDecimal(obj.getString())) != 0;
			}
			else if (obj.isReel())
			{
				return !DoubleComparison.isEqual(this.getDouble(), obj.getDouble());
			}
			else if (obj.isMonetaire())
			{
				return value.compareTo(obj.getMonetaire()) != 0;
			}
			else
			{
				WDErreurManager
						.raiseError(MessageBundle.formatMessage(	encodedStrings[1],
																encodedStrings[10],
																MessageBundle.getMessage(encodedStrings[0]),
																obj.getNomType()));
				return false;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	/**
	 * Unlike the binary operators, increment and decrement modify this instance and return it.
	 */
	@Override
	public ValeurAffichable opInc()
	{
		value = value.add(new BigDecimal(""));
		return this;
	}

	@Override
	public ValeurAffichable opDec()
	{
		value = value.subtract(new BigDecimal(""));
		return this;
	}

	/**
	 * Returns a new instance and leaves this one unchanged.
	 */
	@Override
	public ValeurAffichable opMoinsUnaire()
	{
		return new WDMonetaire(value.negate());
	}

	/**
	 * Both operands are truncated to int before the remainder, and the result is an integer: 7.9
	 * mod 2.5 is computed as 7 % 2 = 1. The sign follows the dividend, so -7 % 2 = -1. Booleans
	 * are not accepted here. A divisor such as 0.5 truncates to 0 and raises the division error.
	 */
	@Override
	public ValeurAffichable opMod(WDObjet obj)
	{
		obj = obj.getValeur();
		try
		{
			if ((obj.isEntier()) || (obj.isReel()) || (obj.isMonetaire()))
			{
				if (obj.getInt() == 0)
				{
					WDErreurManager.raiseError(MessageBundle.getErrorMessage(encodedStrings[2]));
					return null;
				}
				else
				{
					return new WDEntier(getInt() % obj.getInt());
				}
			}
			else
			{
				WDErreurManager
						.raiseError(MessageBundle.formatMessage(	encodedStrings[1],
																encodedStrings[3],
																MessageBundle.getMessage(encodedStrings[0]),
																obj.getNomType()));
				return null;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	@Override
	public String getTypeXMLPourSerialisation()
	{
		return encodedStrings[8];
	}

	/**
	 * Returns the BigDecimal itself so the JSON writer can emit it as a number.
	 */
	@Override
	public Object getJSONValue()
	{
		return value;
	}

	/**
	 * Built once during class initialization by passing each literal through toChars and then
	 * decode. The methods above read entries by position (0 to 11), so the order of entries must
	 * not change.
	 */
	private final static String encodedStrings[] =
	{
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
			decode(toChars("")),
			decode(toChars("")),

	};

	/**
	 * Strings shorter than two characters get their first character XORed once before decode is
	 * applied.
	 */
	private static char[] toChars(String str)
	{
		char[] cs = str.toCharArray();
		if (cs.length < 2)
		{
			cs[0] = (char) (119 ^ cs[0]);
		}
		return cs;
	}

	/**
	 * XORs each character in place with a key chosen by its position modulo 5, so the key repeats
	 * every five characters. It returns the interned result so equal entries share a single
	 * instance.
	 */
	private static String decode(char[] chaine)
	{
		for (int i = 0, cLen = chaine.length; i < cLen; i++)
		{
			switch (i % 5)
			{
				case 0:
					chaine[i] = (char) (3 ^ chaine[i]);
					break;
				case 1:
					chaine[i] = (char) (101 ^ chaine[i]);
					break;
				case 2:
					chaine[i] = (char) (13 ^ chaine[i]);
					break;
				case 3:
					chaine[i] = (char) (11 ^ chaine[i]);
					break;
				default:
					chaine[i] = (char) (119 ^ chaine[i]);
			}
		}
		return new String(chaine).intern();
	}

}
