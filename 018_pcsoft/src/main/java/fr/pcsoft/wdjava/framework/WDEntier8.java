/*
 * Wraps a 64-bit long and implements the same operator set as WDEntier, with the same pattern:
 * unwrap the WDObjet operand, switch on its type code, build a new result object, or report
 * through WDAPIJava.reportError and return null. Integer arithmetic stays in this class, division
 * goes to WDReel or WDMonetaire, and text codes concatenate into WDChaine. The bitwise operators
 * skip both the unwrapping and the type switch. opInc and opDec change this instance, while the
 * other operators return new objects. The message table is decoded at class load by stringToChars
 * and then decodeStrings, using a different key and a different entry order from WDEntier.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.ComparateurReels;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

public class WDEntier8 extends OperationResult
{
	/**
	 * The wrapped value. It is private, unlike WDEntier's field.
	 */
	private long	value;
	/**
	 * Entries are used by position: 0 for the XML type, 1 for an unsupported operand type, 2 for a
	 * zero divisor, 3 for the display name, 4 for compare's exception and 5 for opMod's extra
	 * argument. This order differs from WDEntier's table.
	 */
	static private String[] strings = new String[]{
		decodeStrings(stringToChars("")), // 0
		decodeStrings(stringToChars("")), // 1
		decodeStrings(stringToChars("")), // 2
		decodeStrings(stringToChars("")), // 3
		decodeStrings(stringToChars("")), // 4
		decodeStrings(stringToChars(""))  // 5
	};
	
	public WDEntier8()
	{
		value = 0;
	}


	public WDEntier8(long pi_lValeur)
	{
		value = pi_lValeur;
	}

	public WDEntier8(int pi_lValeur)
	{
		value = pi_lValeur;
	}

	public WDEntier8(String pi_sValeur)
	{
		setValeur(pi_sValeur);
	}
	
	public WDEntier8(double pi_rValeur)
	{
		setValeur(pi_rValeur);
	}

	public WDEntier8(boolean pi_iValeur)
	{
		setValeur(pi_iValeur);
	}


	public WDEntier8(WDObjet pi_iValeur)
	{
		setValeur(pi_iValeur);
	}

	public void release()
	{
	}

	public void setValeur(int pi_iValeur)
	{
		value = pi_iValeur;
	}


	public void setValeur(long pi_lValeur)
	{
		value = pi_lValeur;
	}

	public void setValeur(double pi_rValeur)
	{
		// Truncates toward zero and saturates at the long limits. NaN gives 0.
		value = (long)pi_rValeur;
	}


	public void setValeur(boolean pi_iValeur)
	{
		value = (pi_iValeur ? 1 : 0);
	}


	public void setValeur(String pi_sValeur)
	{
		// Parses with ValueConverter.parseLong, where WDEntier uses parseNumber.
		setValeur(ValueConverter.parseLong(pi_sValeur));
	}

	public void setValeur(WDObjet pi_iValeur)
	{
		value = pi_iValeur.getValeur().getLong();
	}

	public void razVariable()
	{
		value = 0;
	}

	public String getNomType()
	{
		return WDMSG.getFormattedMessageC(strings[3]);
	}

	public int getTypeVar()
	{
		// Code 9 is the value that WDEntier's bitwise operators test to keep 64-bit results.
		return 9;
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
		return Long.toString(value);
	}

	public int getInt()
	{
		// Keeps only the low 32 bits: 4294967297 gives 1.
		return (int)value;
	}

	public long getLong()
	{
		return value;
	}
	
	public double getDouble()
	{
		// A double has a 53-bit mantissa, so larger values can round: 9007199254740993 reads as
		// 9007199254740992.
		return value;
	}

	public boolean getBoolean()
	{
		return getLong() != 0;
	}

	public BigDecimal getMonetaire()
	{
		// Built from the decimal text, so the result is exact even where getDouble would round.
		return new BigDecimal(getString());
	}

	public long getDuree()
	{
		return value;
	}


	public OperationResult opPlus(WDObjet pi_oVariable)
	{
		pi_oVariable = pi_oVariable.getValeur();
		
		// Integer codes stay in long arithmetic and return WDEntier8. Code 12 gives a WDReel, code
		// 10 adds BigDecimals, and text codes join decimal text, so 5 plus "x" gives "5x".
		switch(pi_oVariable.getTypeVar())
		{
			case 12:
				return new WDReel(value + pi_oVariable.getDouble());
				
			case 1:
			case 8:
			case 9:
			case 27:
				return new WDEntier8(value + pi_oVariable.getLong());

			case 10:
				return new WDMonetaire(this.getMonetaire().add(pi_oVariable.getMonetaire()));

			case 19:
			case 24:
			case 25:
			case 28:
			case 30:
				return new WDChaine(this.getString() + pi_oVariable.getString());
	
			default:
				// Unsupported types are reported with entry 1 and both type names, and the method
				// then returns null.
				WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(strings[1],"",this.getNomType(),pi_oVariable.getNomType()));
				break;
		}
		
		return null;
	}


	public OperationResult opPlus(int pi_iValeur)
	{
		return new WDEntier8(value + pi_iValeur);
	}


	public OperationResult opPlus(double pi_rValeur)
	{
		return new WDReel(value + pi_rValeur);
	}


	public OperationResult opPlus(long pi_iValeur)
	{
		return new WDEntier8(value + pi_iValeur);
	}


	public OperationResult opMoins(WDObjet pi_oVariable)
	{
		pi_oVariable = pi_oVariable.getValeur();
		
		// Same as opPlus without the text codes, so a string operand is reported as a type error.
		switch(pi_oVariable.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 27:
				return new WDEntier8(value - pi_oVariable.getLong());

			case 10:
				return new WDMonetaire(this.getMonetaire().subtract(pi_oVariable.getMonetaire()));
				
			case 12:
				return new WDReel(value - pi_oVariable.getDouble());
				
			default:
				WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(strings[1],"",this.getNomType(),pi_oVariable.getNomType()));
				break;
		}
		
		return null;
	}


	public OperationResult opMoins(int pi_iValeur)
	{
		return new WDEntier8(value - pi_iValeur);
	}


	public OperationResult opMoins(double pi_rValeur)
	{
		return new WDReel(value - pi_rValeur);
	}


	public OperationResult opMoins(long pi_iValeur)
	{
		return new WDEntier8(value - pi_iValeur);
	}


	public OperationResult opMult(WDObjet pi_oVariable)
	{
		pi_oVariable = pi_oVariable.getValeur();
		
		// Integer products stay in long. Code 12 multiplies as double, and code 10 multiplies as
		// BigDecimal.
		switch(pi_oVariable.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 27:
				return new WDEntier8(value * pi_oVariable.getLong());
	
			case 12:
				return new WDReel(value * pi_oVariable.getDouble());
				
			case 10:
				return new WDMonetaire(this.getMonetaire().multiply(pi_oVariable.getMonetaire()));
				
			default:
				WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(strings[1],"",this.getNomType(),pi_oVariable.getNomType()));
				break;
		}
		
		return null;
	}


	public OperationResult opMult(int pi_iValeur)
	{
		return new WDEntier8(value * pi_iValeur);
	}


	public OperationResult opMult(double pi_rValeur)
	{
		return new WDReel(value * pi_rValeur);
	}


	public OperationResult opMult(long pi_iValeur)
	{
		return new WDEntier8(value * pi_iValeur);
	}


	public OperationResult opDiv(WDObjet pi_oVariable)
	{
		pi_oVariable = pi_oVariable.getValeur();

		// The zero check comes before the type switch and reports entry 2. Division is done in
		// doubles, so 7 / 2 gives 3.5, and values above 2^53 can lose precision.
		if ( pi_oVariable.getDouble() == 0 )
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(strings[2]));
			return null;
		}		

		switch(pi_oVariable.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 12:
				return new WDReel(getDouble() / pi_oVariable.getDouble());

			case 10:
				// Money division goes through double and WDMonetaire's double constructor.
				return new WDMonetaire((double)value / pi_oVariable.getDouble());

			default:
				WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(strings[1],"",this.getNomType(),pi_oVariable.getNomType()));
				break;
		}
		
		return null;
	}

	public OperationResult opDiv(int pi_iValeur)
	{
		if ( pi_iValeur == 0 )
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(strings[2]));
			return null;
		}
		
		return new WDReel(getDouble() / pi_iValeur);
	}


	public OperationResult opDiv(double pi_iValeur)
	{
		if ( pi_iValeur == 0 )
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(strings[2]));
			return null;
		}
		
		return new WDReel(getDouble() / pi_iValeur);
	}


	public OperationResult opDiv(long pi_iValeur)
	{
		if ( pi_iValeur == 0 )
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(strings[2]));
			return null;
		}
		
		return new WDReel(getDouble() / pi_iValeur);
	}


	/**
	 * Changes this instance and returns it, unlike the other operators.
	 */
	public OperationResult opInc()
	{
		value++;
		return this;
	}


	public OperationResult opDec()
	{
		value--;
		return this;
	}


	public OperationResult opMoinsUnaire()
	{
		// Returns a new object and leaves this one unchanged.
		return new WDEntier8(-value);
	}


	public OperationResult opMod(WDObjet pi_oVariable)
	{
		pi_oVariable = pi_oVariable.getValeur();
		
		if ( pi_oVariable.getDouble() == 0 )
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(strings[2]));
			return null;
		}
		// Every accepted code is read with getLong, and the sign follows the dividend: -7 mod 3
		// gives -1. The type error adds entry 5 as its second argument.
		switch(pi_oVariable.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 10:
			case 12:
				return new WDEntier8(value % pi_oVariable.getLong());

			default:
				WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(strings[1],strings[5],this.getNomType(),pi_oVariable.getNomType()));
				break;
		}
		
		return null;
	}

	
	public OperationResult opEtBinaire(WDObjet pi_oVariable)
	{
		// Reads the operand with getLong directly, without getValeur or a type check. The result
		// is always 64-bit, with no narrowing as in WDEntier.
		return new WDEntier8(value & pi_oVariable.getLong());
	}


	public OperationResult opEtBinaire(long pi_iValeur)
	{
		return new WDEntier8(getLong() & pi_iValeur);
	}


	public OperationResult opOuBinaire(WDObjet pi_oVariable)
	{
		// Same direct getLong read as opEtBinaire, with an always 64-bit result.
		return new WDEntier8(value | pi_oVariable.getLong());
	}


	public OperationResult opOuBinaire(long pi_iValeur)
	{
		return new WDEntier8(getLong() | pi_iValeur);
	}


	
	public OperationResult opOuExclusifBinaire(WDObjet pi_oVariable)
	{
		// Same direct getLong read as opEtBinaire, with an always 64-bit result.
		return new WDEntier8(value ^ pi_oVariable.getLong());
	}


	public OperationResult opOuExclusifBinaire(long pi_iValeur)
	{
		return new WDEntier8(getLong() ^ pi_iValeur);
	}


	
	protected double compare(WDObjet pi_oValeur)
	{
		pi_oValeur = pi_oValeur.getValeur();
		// Same rules as WDEntier.compare, but the difference is taken in double, so
		// 9007199254740993 against 9007199254740992.0 gives 0. Text codes compare decimal text,
		// and other types throw with entry 4.
		switch(pi_oValeur.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 10:
			case 12:
			case 27:
				return value - pi_oValeur.getDouble();
			
			case 19:
			case 28:
			case 30:
				return getString().compareTo(pi_oValeur.getString());
			
			default:
				throw new InvalidParameterException(strings[4]);
		}
	}
	
	public boolean opSup(int pi_iValeur)
	{
		return (value > pi_iValeur);
	}


	public boolean opSup(double pi_iValeur)
	{
		return (value > pi_iValeur);
	}


	public boolean opSup(long pi_iValeur)
	{
		return (value > pi_iValeur);
	}


	public boolean opSupEgal(int pi_iValeur)
	{
		return (value >= pi_iValeur);
	}


	public boolean opSupEgal(double pi_iValeur)
	{
		return (value >= pi_iValeur);
	}


	public boolean opSupEgal(long pi_iValeur)
	{
		return (value >= pi_iValeur);
	}


	public boolean opInf(int pi_iValeur)
	{
		return (value < pi_iValeur);
	}


	public boolean opInf(double pi_iValeur)
	{
		return (value < pi_iValeur);
	}


	public boolean opInf(long pi_iValeur)
	{
		return (value < pi_iValeur);
	}


	public boolean opInfEgal(int pi_iValeur)
	{
		return (value <= pi_iValeur);
	}


	public boolean opInfEgal(double pi_iValeur)
	{
		return (value <= pi_iValeur);
	}


	public boolean opInfEgal(long pi_iValeur)
	{
		return (value <= pi_iValeur);
	}

	public boolean isNull()
	{
		// Tests the field directly, where WDEntier goes through opEgal.
		return value == 0;
	}

	public boolean isNotNull()
	{
		return value != 0;
	}


	public boolean opEgal(WDObjet pi_oVariable)
	{
		pi_oVariable = pi_oVariable.getValeur();
		
		// Real operands use ComparateurReels.isEqual on doubles. Every other type defers to
		// OperationResult.
		if (pi_oVariable.isReel())
		{
			return ComparateurReels.isEqual(this.getDouble(), pi_oVariable.getDouble());
		}
		
		return super.opEgal(pi_oVariable);
	}


	public boolean opEgal(int pi_iValeur)
	{
		return (value == pi_iValeur);
	}


	public boolean opEgal(double pi_iValeur)
	{
		// The tolerance of ComparateurReels decides equality, and the long is first widened to
		// double with possible rounding.
		return ComparateurReels.isEqual((double)getDouble(), pi_iValeur);
	}


	public boolean opEgal(long pi_iValeur)
	{
		return (value == pi_iValeur);
	}


	
	public boolean opDiff(WDObjet pi_oVariable)
	{
		pi_oVariable = pi_oVariable.getValeur();
		
		if (pi_oVariable.isReel())
		{
			return !ComparateurReels.isEqual(this.getDouble(), pi_oVariable.getDouble());
		}
		
		return super.opDiff(pi_oVariable);
	}


	public boolean opDiff(int pi_iValeur)
	{
		return (value != pi_iValeur);
	}


	public boolean opDiff(double pi_iValeur)
	{
		return !ComparateurReels.isEqual((double)getDouble(), pi_iValeur);
	}


	public boolean opDiff(long pi_iValeur)
	{
		return (value != pi_iValeur);
	}


	public String getTypeXMLPourSerialisation()
	{
		// The XML type name is entry 0.
		return strings[0];
	}

	private static char[] stringToChars(String s)
	{
		char[] chars = s.toCharArray();
		// Arrays shorter than two chars have their first char XORed with 3 before decodeStrings
		// runs.
		if (chars.length < 2)
		{
			chars[0] ^= 3;
		}
		return chars;
	}

	// XOR-decodes an entry of the string table with a 5-char rolling key
	private static String decodeStrings(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			// Five keys cycle by index modulo 5, different from WDEntier's keys. The result is
			// interned.
			switch (i % 5)
			{
				case 0:
					key = 107;
					break;
				case 1:
					key = 34;
					break;
				case 2:
					key = 89;
					break;
				case 3:
					key = 32;
					break;
				default:
					key = 3;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
