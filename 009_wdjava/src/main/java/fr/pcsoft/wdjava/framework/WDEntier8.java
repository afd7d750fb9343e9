/*
 * Wraps a signed 64-bit long as a WD operand. Constructors and the setValeur overloads turn ints,
 * doubles, booleans and other WD objects into that long, and the getters turn it back out. Binary
 * operators first unwrap the other operand with getValeur, then switch on its getTypeVar code to
 * build a new WDEntier8, WDReel, WDMonetaire or WDChaine; opInc and opDec instead change this
 * instance. Type mismatches and zero divisors go to WDAPIJava.throwError, with message arguments
 * taken from the messages table built when the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.crypto.DoubleUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

public class WDEntier8 extends WDOperand
{

	/**
	 * The only state. It is changed only by the constructors, the setValeur overloads, opInc and
	 * opDec; the other operators leave it untouched and return new objects.
	 */
	private long	value;

	public WDEntier8()
	{
		value = 0;
	}

	public WDEntier8(long value)
	{
		this.value = value;
	}

	public WDEntier8(int i)
	{
		value = i;
	}

	public WDEntier8(String s)
	{
		setValeur(s);
	}

	public WDEntier8(double d)
	{
		setValeur(d);
	}

	public WDEntier8(boolean b)
	{
		setValeur(b);
	}

	public WDEntier8(WDObjet objet)
	{
		setValeur(objet);
	}

	@Override
	public void setValeur(int i)
	{
		value = i;
	}

	@Override
	public void setValeur(long i)
	{
		value = i;
	}

	@Override
	public void setValeur(double d)
	{
		// The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2; NaN becomes 0, and
		// values out of range clamp to Long.MAX_VALUE or Long.MIN_VALUE.
		value = (long) d;
	}

	@Override
	public void setValeur(boolean b)
	{
		if (b)
			value = 1;
		else
			value = 0;
	}

	@Override
	public void setValeur(WDObjet objet)
	{
		// getValeur is called first so that a wrapping object gives up its underlying value before
		// the long is read.
		value = objet.getValeur().getLong();
	}

	@Override
	public String getNomType()
	{
		return WDMSG.getFormattedMessageC(messages[3]);
	}

	@Override
	public int getTypeVar()
	{
		// Code 9 appears in every operator switch below, so two WDEntier8 operands always combine
		// through the long branch.
		return 9;
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return Long.toString(value);
	}

	@Override
	public int getInt()
	{
		// The narrowing cast keeps only the low 32 bits, so 4294967297 (2^32 + 1) comes back as 1.
		return (int)value;
	}

	@Override
	public long getLong()
	{
		return value;
	}

	@Override
	public double getDouble()
	{
		// Widening to double is exact up to 2^53; larger magnitudes are rounded to the nearest
		// representable double.
		return value;
	}

	@Override
	public boolean getBoolean()
	{
		return getLong() != 0;
	}

	@Override
	public BigDecimal getMonetaire()
	{
		// Going through the decimal text gives a BigDecimal that holds the exact integer with
		// scale 0, with no double rounding.
		return new BigDecimal(getString());
	}

	@Override
	public long getDuree()
	{
		return value;
	}

	@Override
	public WDOperand opPlus(WDObjet objet)
	{
		// The type code is read from the unwrapped value, not from the argument itself.
		WDObjet objetValeur = objet.getValeur();
		switch (objetValeur.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 27:
				// Long addition wraps on overflow, so Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
				return new WDEntier8(value + objetValeur.getLong());
			case 10:
				return new WDMonetaire(getMonetaire().add(objetValeur.getMonetaire()));
			case 19:
			case 24:
			case 25:
				// These codes concatenate the decimal text, so 12 plus "a" gives "12a".
				return new WDChaine(getString() + objetValeur.getString());
			case 12:
				return new WDReel(value + objetValeur.getDouble());
			default:
				WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(messages[1], "", getNomType(), objetValeur.getNomType()));
				// The null return is reached only if throwError returns normally.
				return null;
		}
	}

	public WDOperand opPlus(int i)
	{
		return new WDEntier8(value + i);
	}

	public WDOperand opPlus(double d)
	{
		return new WDReel(value + d);
	}

	public WDOperand opPlus(long i)
	{
		return new WDEntier8(value + i);
	}

	@Override
	public WDOperand opMoins(WDObjet objet)
	{
		WDObjet objetValeur = objet.getValeur();
		switch (objetValeur.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 27:
				return new WDEntier8(value - objetValeur.getLong());
			case 10:
				return new WDMonetaire(getMonetaire().subtract(objetValeur.getMonetaire()));
			case 12:
				return new WDReel(value - objetValeur.getDouble());
			default:
				WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(messages[1], "", getNomType(), objetValeur.getNomType()));
				return null;
		}
	}

	public WDOperand opMoins(int i)
	{
		return new WDEntier8(value - i);
	}

	public WDOperand opMoins(double d)
	{
		return new WDReel(value - d);
	}

	public WDOperand opMoins(long i)
	{
		return new WDEntier8(value - i);
	}

	@Override
	public WDOperand opMult(WDObjet objet)
	{
		WDObjet objetValeur = objet.getValeur();
		switch (objetValeur.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 27:
				return new WDEntier8(value * objetValeur.getLong());
			case 10:
				return new WDMonetaire(getMonetaire().multiply(objetValeur.getMonetaire()));

			case 12:
				return new WDReel(value * objetValeur.getDouble());
			default:
				WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(messages[1], "", getNomType(), objetValeur.getNomType()));
				return null;
		}
	}

	public WDOperand opMult(int i)
	{
		return new WDEntier8(value * i);
	}

	public WDOperand opMult(double d)
	{
		return new WDReel(value * d);
	}

	public WDOperand opMult(long i)
	{
		return new WDEntier8(value * i);
	}

	@Override
	public WDOperand opDiv(WDObjet objet)
	{
		WDObjet objetValeur = objet.getValeur();
		// The zero test comes before the switch, so a zero divisor of any type reports the
		// division error rather than the type error.
		if (objetValeur.getDouble() == 0)
		{
			WDAPIJava.throwError(WDMSG.getFormattedMessage(messages[2]));
			return null;
		}
		switch (objetValeur.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 12:
				// The division is done in doubles, so 7 divided by 2 gives 3.5, not 3.
				return new WDReel((this.getDouble() / objetValeur.getDouble()));
			case 10:
				return new WDMonetaire((this.value / objetValeur.getDouble()));
			default:
				WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(messages[1], "", getNomType(), objetValeur.getNomType()));
				return null;
		}
	}

	public WDOperand opDiv(int i)
	{
		if (i == 0)
		{
			WDAPIJava.throwError(WDMSG.getFormattedMessage(messages[2]));
			return null;
		}
		return new WDReel(this.getDouble() / i);
	}

	public WDOperand opDiv(double d)
	{
		if (d == 0)
		{
			WDAPIJava.throwError(WDMSG.getFormattedMessage(messages[2]));
			return null;
		}
		return new WDReel(this.getDouble() / d);
	}

	public WDOperand opDiv(long i)
	{
		if (i == 0)
		{
			WDAPIJava.throwError(WDMSG.getFormattedMessage(messages[2]));
			return null;
		}
		return new WDReel(this.getDouble() / i);
	}

	@Override
	public WDOperand opInc()
	{
		// This changes the value in place and returns the same instance, unlike opPlus(1), which
		// allocates a new object.
		value++;
		return this;
	}

	@Override
	public WDOperand opDec()
	{
		value--;
		return this;
	}

	@Override
	public WDOperand opMoinsUnaire()
	{
		return new WDEntier(-this.value);
	}

	@Override
	public WDOperand opMod(WDObjet objet)
	{
		WDObjet objetValeur = objet.getValeur();
		if (objetValeur.getDouble() == 0)
		{
			WDAPIJava.throwError(WDMSG.getFormattedMessage(messages[2]));
			return null;
		}
		switch (objetValeur.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 10:
			case 12:
				// Java's % keeps the sign of the dividend: -7 % 3 gives -1 and 7 % -3 gives 1.
				return new WDEntier8(value % objetValeur.getLong());
			default:
				// Unlike the other operators, this one passes messages[0] as the first argument of
				// the type-error message.
				WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(messages[1], messages[0], getNomType(), objetValeur.getNomType()));
				return null;
		}
	}

	@Override
	protected double compare(WDObjet objet)
	{
		WDObjet objetValeur = objet.getValeur();
		switch (objetValeur.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 10:
			case 12:
			case 27:
				// The sign of the double difference gives the order; comparing 3 with 5 returns
				// -2.0.
				return (value - objetValeur.getDouble());
			case 19:
				// Code 19 compares decimal texts character by character, so 10 sorts before 9,
				// because '1' precedes '9'.
				return getString().compareTo(objetValeur.getString());
			default:
				// Unlike the arithmetic operators, an unsupported type here throws a Java
				// exception instead of calling throwError.
				throw new InvalidParameterException(messages[4]);
		}
	}

	@Override
	public boolean opSup(int i)
	{
		return value > i;
	}

	@Override
	public boolean opSup(double d)
	{
		return value > d;
	}

	@Override
	public boolean opSup(long i)
	{
		return value > i;
	}

	@Override
	public boolean opSupEgal(int i)
	{
		return value >= i;
	}

	@Override
	public boolean opSupEgal(double d)
	{
		return value >= d;
	}

	@Override
	public boolean opSupEgal(long i)
	{
		return value >= i;
	}

	@Override
	public boolean opInf(int i)
	{
		return value < i;
	}

	@Override
	public boolean opInf(double d)
	{
		return value < d;
	}

	@Override
	public boolean opInf(long i)
	{
		return value < i;
	}

	@Override
	public boolean opInfEgal(int i)
	{
		return value <= i;
	}

	@Override
	public boolean opInfEgal(double d)
	{
		return value <= d;
	}

	@Override
	public boolean opInfEgal(long i)
	{
		return value <= i;
	}

	@Override
	public boolean isNull()
	{
		return value == 0;
	}

	@Override
	public boolean isNotNull()
	{
		return value != 0;
	}

	@Override
	public boolean opEgal(WDObjet objet)
	{
		WDObjet objetValeur = objet.getValeur();
		// Operands reporting isReel are compared with the tolerance of nearlyEqual on doubles; all
		// others go to the superclass with the value already unwrapped.
		if (objetValeur.isReel() == true)
			return DoubleUtils.nearlyEqual(getDouble(), objetValeur.getDouble());
		else
			return super.opEgal(objetValeur);
	}

	@Override
	public boolean opEgal(int i)
	{
		return value == i;
	}

	@Override
	public boolean opEgal(double d)
	{
		// The tolerance comparison avoids requiring bit-exact equality against a double argument.
		return DoubleUtils.nearlyEqual(getDouble(), d);
	}

	@Override
	public boolean opEgal(long i)
	{
		return value == i;
	}

	@Override
	public boolean opDiff(WDObjet objet)
	{
		WDObjet objetValeur = objet.getValeur();
		if (objetValeur.isReel() == true)
			return ! DoubleUtils.nearlyEqual(getDouble(), objetValeur.getDouble());
		else
			return super.opDiff(objetValeur);
	}

	@Override
	public boolean opDiff(int i)
	{
		return value != i;
	}

	@Override
	public boolean opDiff(double d)
	{
		return ! DoubleUtils.nearlyEqual(getDouble(), d);
	}

	@Override
	public boolean opDiff(long i)
	{
		return value != i;
	}

	/**
	 * Built once when the class loads. Index 1 formats type errors, index 2 is the
	 * division-by-zero error, index 3 gives the type name, index 0 is the extra argument of the
	 * modulo error, and index 4 is the compare exception message.
	 */
	private final static String messages[] = { decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")) };

	/**
	 * A one-character string has its only char XORed with 'e'; longer strings come back unchanged
	 * as a char array.
	 */
	private static char[] toXorChars(String s)
	{
		char tab[] = s.toCharArray();
		if (tab.length < 2)
		{
			tab[0] = (char) (tab[0] ^ 'e');
		}
		return tab;
	}

	// Decodes a string by XOR-ing each char with a repeating five-value key
	private static String decrypt(char tab[])
	{
		// The loop walks from the last char to the first, editing the array in place. Position p
		// takes its key value from case p % 5, so positions 0, 5 and 10 share the first value.
		int i = tab.length;
		while (i > 0)
		{
			int nombre = 0;
			switch ((i - 1) % 5)
			{
				case 0:
					nombre = 0x75;
					break;
				case 1:
					nombre = 0x4D;
					break;
				case 2:
					nombre = 0x5B;
					break;
				case 3:
					nombre = 0x39;
					break;
				case 4:
					nombre = 0x65;
					break;
			}
			tab[i - 1] = (char) (tab[i - 1] ^ nombre);
			i--;
		}
		// Interning makes equal decoded texts share a single String instance.
		return new String(tab).intern();
	}

}
