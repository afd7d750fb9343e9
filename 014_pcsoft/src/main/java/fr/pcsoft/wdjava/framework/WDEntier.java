/*
 * Wraps one int as a value object that converts itself to text, numbers, money, dates and times,
 * and implements arithmetic, bitwise and comparison operators. Each operator taking a WDObjet
 * first unwraps it with getValeur() and switches on getTypeVar() to pick the result class: integer
 * codes give a WDEntier8 computed in long, code 10 goes through BigDecimal into a WDMonetaire, and
 * code 12 gives a WDReel. Unsupported operand codes and zero divisors go to WDAPIJava.reportError
 * and return null, so callers must handle a null result. Type names and error texts are read by
 * index from the static messages table, which is built once when the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.support.DateFormatter;
import fr.pcsoft.wdjava.support.NumericEquality;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

public class WDEntier extends WDObjetBase
{
	/**
	 * The only state; every getter widens it and every setter narrows into it, and only opInc and
	 * opDec change it after construction apart from the setters.
	 */
	int valeur;
	
	/**
	 * Seven texts built at class load by decodeString; the code uses index 0 for division by zero,
	 * 1 for operand-type mismatches, 2 for the type name, 3 for negative times, 4 for the XML
	 * type, 5 for the compare exception and 6 for the modulo operator name.
	 */
	private static String[] messages =
		{ 
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars(""))};

	public WDEntier()
	{
		valeur = 0;
	}

	public WDEntier(int _valeur)
	{
		valeur = _valeur;
	}

	/**
	 * Narrowing keeps only the low 32 bits, so 4294967297L becomes 1.
	 */
	public WDEntier(long _valeur)
	{
		valeur = (int) _valeur;
	}

	public WDEntier(String _valeur)
	{
		setValeur(_valeur);
	}

	public WDEntier(double _valeur)
	{
		setValeur(_valeur);
	}

	public WDEntier(boolean _valeur)
	{
		setValeur(_valeur);
	}

	/**
	 * Conversion of the text is left to DateFormatter.toIntValue; the int setter then stores the
	 * result.
	 */
	public void setValeur(String _valeur)
	{
		setValeur(DateFormatter.toIntValue(_valeur));
	}

	public WDEntier(WDObjet _valeur)
	{
		setValeur(_valeur);
	}

	public void release()
	{
	}

	public void setValeur(int _valeur)
	{
		valeur = _valeur;
	}

	/**
	 * The cast truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
	 */
	public void setValeur(double _valeur)
	{
		valeur = (int) _valeur;
	}

	public void setValeur(long _valeur)
	{
		valeur = (int) _valeur;
	}

	public void setValeur(boolean _valeur)
	{
		if (_valeur)
		{
			valeur = 1;
			if (!booleanFlag)
				return;
		}
		valeur = 0;
	}

	public void setValeur(WDObjet _valeur)
	{
		// Reads through getValeur() so that wrapping objects contribute the value they hold rather
		// than themselves.
		valeur = _valeur.getValeur().getInt();
	}

	public void razVariable()
	{
		valeur = 0;
	}

	public String getNomType()
	{
		return WDMSG.getErrorMessage(messages[2]);
	}

	public int getTypeVar()
	{
		// The same code appears in the operator switches, so two WDEntier operands always take the
		// integer branch.
		return 8;
	}

	public boolean isEntier()
	{
		return true;
	}

	public boolean isNumerique()
	{
		return true;
	}

	public String getString()
	{
		return String.valueOf(valeur);
	}

	public int getInt()
	{
		return valeur;
	}

	public long getLong()
	{
		return valeur;
	}

	public double getDouble()
	{
		return valeur;
	}

	/**
	 * Any non-zero value is true, so -1 and 5 both give true.
	 */
	public boolean getBoolean()
	{
		return getInt() != 0;
	}

	public String getDate()
	{
		return DateFormatter
				.formatDate(DateFormatter.toDateValue(valeur));
	}

	public String getHeure()
	{
		// A negative value is reported before formatting is attempted.
		if (valeur < 0)
		{
			WDAPIJava
					.reportError(WDMSG.getFormattedMessage(messages[3]));
		}
		return DateFormatter.formatTime(DateFormatter.toTimeValue(valeur, false));
	}

	public BigDecimal getMonetaire()
	{
		// Building from the decimal text keeps the value exact, e.g. 42 becomes the BigDecimal 42
		// with scale 0.
		return new BigDecimal(getString());
	}

	public long getDuree()
	{
		return valeur;
	}

	public WDObjetBase opPlus(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		switch (valeurparam.getTypeVar())
		{
		case 1:
		case 8:
		case 9:
		case 27:
			// The sum is computed in long, so 2147483647 plus 1 gives 2147483648 rather than
			// wrapping.
			return new WDEntier8(valeur + valeurparam.getLong());
		case 10:
			return new WDMonetaire(getMonetaire().add(valeurparam.getMonetaire()));
		case 12:
			return new WDReel(valeur + valeurparam.getDouble());
		case 19:
		case 24:
		case 25:
		case 28:
		case 30:
			// The operands are joined as text, e.g. 12 and "ab" give "12ab".
			return new WDChaine(getString() + valeurparam.getString());
		default:
			WDAPIJava.reportError(WDMSG
					.formatMessage3(messages[1], "", getNomType(), valeurparam
							.getNomType()));
			return null;
		}
	}

	public WDObjetBase opPlus(int valeurparam)
	{
		return new WDEntier8(valeur + valeurparam);
	}

	public WDObjetBase opPlus(double valeurparam)
	{
		return new WDReel(valeur + valeurparam);
	}

	public WDObjetBase opPlus(long valeurparam)
	{
		return new WDEntier8(valeur + valeurparam);
	}

	public WDObjetBase opPlus(String valeurparam)
	{
		return new WDChaine(getString() + valeurparam);
	}

	public WDObjetBase opMoins(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		// Unlike opPlus there is no text branch, so string operands end in the error case.
		switch (valeurparam.getTypeVar())
		{
		case 1:
		case 8:
		case 9:
		case 27:
			return new WDEntier8(valeur - valeurparam.getLong());
		case 10:
			return new WDMonetaire(getMonetaire().subtract(valeurparam.getMonetaire()));
		case 12:
			return new WDReel(valeur - valeurparam.getDouble());
		default:
			WDAPIJava.reportError(WDMSG
					.formatMessage3(messages[1], "", getNomType(), valeurparam
							.getNomType()));
			return null;
		}
	}

	public WDObjetBase opMoins(int valeurparam)
	{
		return new WDEntier8(valeur - valeurparam);
	}

	public WDObjetBase opMoins(double valeurparam)
	{
		return new WDReel(valeur - valeurparam);
	}

	public WDObjetBase opMoins(long valeurparam)
	{
		return new WDEntier8(valeur - valeurparam);
	}

	public WDObjetBase opMult(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		switch (valeurparam.getTypeVar())
		{
		case 1:
		case 8:
		case 9:
		case 27:
			return new WDEntier8(valeur * valeurparam.getLong());
		case 10:
			// Both sides are converted to BigDecimal before multiplying, so the product stays
			// exact.
			return new WDMonetaire(getMonetaire().multiply(valeurparam.getMonetaire()));
		case 12:
			return new WDReel(valeur * valeurparam.getDouble());
		default:
			WDAPIJava.reportError(WDMSG
					.formatMessage3(messages[1], "", getNomType(), valeurparam
							.getNomType()));
			return null;
		}
	}

	public WDObjetBase opMult(int valeurparam)
	{
		return new WDEntier8(valeur * valeurparam);
	}

	public WDObjetBase opMult(double valeurparam)
	{
		return new WDReel(valeur * valeurparam);
	}

	public WDObjetBase opMult(long valeurparam)
	{
		return new WDEntier8(valeur * valeurparam);
	}

	public WDObjetBase opDiv(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		// The zero test runs before the type switch, so a zero divisor of any type reports
		// messages[0] and returns null.
		if (valeurparam.getDouble() == 0)
		{
			WDAPIJava
					.reportError(WDMSG.getFormattedMessage(messages[0]));
			return null;
		}
		switch (valeurparam.getTypeVar())
		{
		case 1:
		case 8:
		case 9:
		case 12:
			// Integer operands still give a real quotient, e.g. 7 divided by 2 gives 3.5.
			return new WDReel(getDouble() / valeurparam.getDouble());
		case 10:
			return new WDMonetaire(valeur / valeurparam.getDouble());
		default:
			WDAPIJava.reportError(WDMSG
					.formatMessage3(messages[1], "", getNomType(), valeurparam
							.getNomType()));
			return null;
		}
	}

	public WDObjetBase opDiv(int valeurparam)
	{
		if (valeurparam == 0)
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[0]));
			return null;
		}
		return new WDReel(getDouble() / valeurparam);
	}

	public WDObjetBase opDiv(double valeurparam)
	{
		if (valeurparam == 0)
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[0]));
			return null;
		}
		return new WDReel(getDouble() / valeurparam);
	}

	public WDObjetBase opDiv(long valeurparam)
	{
		if (valeurparam == 0)
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[0]));
			return null;
		}
		return new WDReel(getDouble() / valeurparam);
	}

	// Incrémente de 1 l'objet
	public WDObjetBase opInc()
	{
		// Changes this object in place and returns it, unlike the other operators, so every holder
		// of the reference sees the new value.
		valeur++;
		return this;
	}

	// Décrémente de 1 l'objet
	public WDObjetBase opDec()
	{
		valeur--;
		return this;
	}

	public WDObjetBase opMoinsUnaire()
	{
		// Builds a new object and leaves this one unchanged.
		return new WDEntier(-valeur);
	}

	// L'opérateur MODULO
	public WDObjetBase opMod(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		if (valeurparam.getDouble() == 0)
		{
			WDAPIJava
					.reportError(WDMSG.getFormattedMessage(messages[0]));
			return null;
		}
		switch (valeurparam.getTypeVar())
		{
		case 1:
		case 8:
		case 9:
		case 10:
		case 12:
			// Java's remainder takes the sign of the dividend, so -7 mod 2 gives -1.
			return new WDEntier8(valeur % valeurparam.getLong());
		default:
			WDAPIJava.reportError(WDMSG
					.formatMessage3(messages[1], messages[6], getNomType(),
							valeurparam.getNomType()));
			return null;
		}
	}

	//////////////////////////////////////////////////
	// Les opérateurs ET OU OU exclusif binaire


	public WDObjetBase opEtBinaire(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		switch (valeurparam.getTypeVar())
		{
		case 9:
			// Only type code 9 keeps a long result; every other code goes through the long
			// constructor of WDEntier and keeps the low 32 bits.
			return new WDEntier8(getLong() & valeurparam.getLong());
		default:
			return new WDEntier(valeur & valeurparam.getLong());
		}
	}

	public WDObjetBase opEtBinaire(int valeurparam)
	{
		return new WDEntier(valeur & valeurparam);
	}

	public WDObjetBase opEtBinaire(long valeurparam)
	{
		return new WDEntier8(getLong() & valeurparam);
	}

	public WDObjetBase opEtBinaire(boolean valeurparam)
	{
		return new WDEntier(valeur & (valeurparam ? 1 : 0));
	}

	public WDObjetBase opEtBinaire(double valeurparam)
	{
		return new WDEntier(valeur & (long) valeurparam);
	}

	public WDObjetBase opEtBinaire(String valeurparam)
	{
		return new WDEntier(valeur & DateFormatter.parseBits(valeurparam));
	}

	public WDObjetBase opOuBinaire(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		switch (valeurparam.getTypeVar())
		{
		case 9:
			return new WDEntier8(getLong() | valeurparam.getLong());
		default:
			return new WDEntier(valeur | valeurparam.getLong());
		}
	}

	public WDObjetBase opOuBinaire(int valeurparam)
	{
		return new WDEntier(valeur | valeurparam);
	}

	public WDObjetBase opOuBinaire(long valeurparam)
	{
		return new WDEntier8(getLong() | valeurparam);
	}

	public WDObjetBase opOuBinaire(boolean valeurparam)
	{
		return new WDEntier(valeur | (valeurparam ? 1 : 0));
	}

	public WDObjetBase opOuBinaire(double valeurparam)
	{
		return new WDEntier(valeur | (long) valeurparam);
	}

	public WDObjetBase opOuBinaire(String valeurparam)
	{
		return new WDEntier(valeur | DateFormatter.parseBits(valeurparam));
	}

	public WDObjetBase opOuExclusifBinaire(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		switch (valeurparam.getTypeVar())
		{
		case 9:
			return new WDEntier8(getLong() ^ valeurparam.getLong());
		default:
			return new WDEntier(valeur ^ valeurparam.getLong());
		}
	}

	public WDObjetBase opOuExclusifBinaire(int valeurparam)
	{
		return new WDEntier(valeur ^ valeurparam);
	}

	public WDObjetBase opOuExclusifBinaire(long valeurparam)
	{
		return new WDEntier8(getLong() ^ valeurparam);
	}

	public WDObjetBase opOuExclusifBinaire(boolean valeurparam)
	{
		return new WDEntier(valeur ^ (valeurparam ? 1 : 0));
	}

	public WDObjetBase opOuExclusifBinaire(double valeurparam)
	{
		// Both sides are widened to long, and the WDEntier constructor narrows the result back to
		// int.
		return new WDEntier((long) valeur ^ (long) valeurparam);
	}

	public WDObjetBase opOuExclusifBinaire(String valeurparam)
	{
		return new WDEntier(valeur ^ DateFormatter.parseBits(valeurparam));
	}

	public WDObjetBase opNonBinaire()
	{
		// Bitwise complement, e.g. 5 gives -6.
		return new WDEntier(~valeur);
	}

	public WDObjetBase opDecalageBinaireGauche(int nbBits)
	{
		// Java uses only the low five bits of the shift count on an int, so shifting by 33 acts as
		// shifting by 1.
		return new WDEntier(valeur << nbBits);
	}

	public WDObjetBase opDecalageBinaireDroite(int nbBits)
	{
		// The arithmetic shift keeps the sign, e.g. -8 shifted by 1 gives -4.
		return new WDEntier(valeur >> nbBits);
	}

	protected double compare(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		switch (valeurparam.getTypeVar())
		{
		case 1:
		case 8:
		case 9:
		case 10:
		case 12:
		case 27:
			// For numeric codes the sign of the difference gives the order, e.g. 5 against 7.5
			// returns -2.5.
			return valeur - valeurparam.getDouble();
		case 19:
		case 28:
		case 30:
			// Text codes compare the decimal strings character by character, so 10 sorts before 9.
			return getString().compareTo(valeurparam.getString());
		default:
			// Other types cannot be ordered and raise an exception rather than reporting through
			// WDAPIJava.
			throw new InvalidParameterException(messages[5]);
		}
	}

	/** Les opérateurs de Comparaisons */
	public boolean opSup(int valeurparam)
	{
		return valeur > valeurparam;
	}

	public boolean opSup(double valeurparam)
	{
		return valeur > valeurparam;
	}

	public boolean opSup(long valeurparam)
	{
		return valeur > valeurparam;
	}

	public boolean opSupEgal(int valeurparam)
	{
		return valeur >= valeurparam;
	}

	public boolean opSupEgal(double valeurparam)
	{
		return valeur >= valeurparam;
	}

	public boolean opSupEgal(long valeurparam)
	{
		return valeur >= valeurparam;
	}

	public boolean opInf(int valeurparam)
	{
		return valeur < valeurparam;
	}

	public boolean opInf(double valeurparam)
	{
		return valeur < valeurparam;
	}

	public boolean opInf(long valeurparam)
	{
		return valeur < valeurparam;
	}

	public boolean opInfEgal(int valeurparam)
	{
		return valeur <= valeurparam;
	}

	public boolean opInfEgal(double valeurparam)
	{
		return valeur <= valeurparam;
	}

	public boolean opInfEgal(long valeurparam)
	{
		return valeur <= valeurparam;
	}

	public boolean isNull()
	{
		// Zero counts as null for this type.
		return opEgal(0);
	}

	public boolean isNotNull()
	{
		return opDiff(0);
	}

	/**
	 * Problém d'égalité reels/entiers
	 */
	public boolean opEgal(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		// Real operands are compared with NumericEquality.almostEqual; all other types go to the
		// base class comparison.
		if (valeurparam.isReel())
			return NumericEquality.almostEqual(getDouble(), valeurparam.getDouble());
		return super.opEgal(valeurparam);
	}

	public boolean opEgal(int valeurparam)
	{
		return valeur == valeurparam;
	}

	public boolean opEgal(double valeurparam)
	{
		return NumericEquality.almostEqual(getDouble(), valeurparam);
	}

	public boolean opEgal(long valeurparam)
	{
		return valeur == valeurparam;
	}

	public boolean opDiff(WDObjet param)
	{
		WDObjet valeurparam = param.getValeur();
		if (valeurparam.isReel())
			return !NumericEquality.almostEqual(getDouble(), valeurparam.getDouble());
		return super.opDiff(valeurparam);
	}

	public boolean opDiff(int valeurparam)
	{
		return valeur != valeurparam;
	}

	public boolean opDiff(double valeurparam)
	{
		return !NumericEquality.almostEqual(getDouble(), valeurparam);
	}

	public boolean opDiff(long valeurparam)
	{
		return valeur != valeurparam;
	}

	// type XML utilisé pour la sérialisation
	public String getTypeXMLPourSerialisation()
	{
		return messages[4];
	}
	private static char[] toXorChars(String s)
	{
		// toCharArray returns a new array, so decodeString can overwrite its characters in place.
		char[] chars=s.toCharArray();
		if (chars.length<2)
		{
		   	chars[0]^=0x50;
		}
		return chars;
   	}
   	
   	private static String decodeString(char[] s)
   	{
		// Each character is XORed with a key that repeats every five positions, and interning
		// makes equal results share one instance.
		int length=s.length;
		char key;
		int i;
		for (i=0;i<length;i++)
		{
			switch (i%5)
			{
				case 0:
					key=84;
					break;
				case 1:
					key=12;
					break;
				case 2:
					key=61;
					break;
				case 3:
					key=28;
					break;
				default:
					key=80;
					break;
			}
			s[i]^=key;
		}
		return (new String(s)).intern();
	}
}
