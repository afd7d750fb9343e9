/*
 * Holds a reference to another WDObjet, constrained by a Class given at construction, and does not
 * act as a value itself. setValeur stores the new value only if it reports the same type code as
 * this holder and its class is assignable from the declared class; a value that reports null
 * clears the reference instead. getValeur returns the stored object and raises an error when
 * nothing is held. Every conversion, arithmetic operator and comparison operator raises an error
 * through WDAPIJava.throwError with messages from the static strings table. The three loose-match
 * operators simply return false.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDObjetDynamique extends WDObjet
{
	/**
	 * The declared class. setValeur accepts a value only if its runtime class is this class or one
	 * of its supertypes.
	 */
	private Class type = null;
	/**
	 * The held object. Null means empty, which isNull reports and getValeur rejects.
	 */
	private WDObjet value = null;

	public WDObjetDynamique( Class poType )
	{
		type = poType;
	}

	public void setValeur( WDObjet newValue )
	{
		// The null test comes first, so assigning any value that reports null empties the holder,
		// whatever its type, instead of raising the type error.
		if (newValue.isNull())
		{
			value = null;
		}
		else
		{
			// Both tests must pass: the value must report this class's own type code, and its
			// runtime class must be assignable from the declared class.
			if (newValue.getTypeVar() == this.getTypeVar() && newValue.getClass().isAssignableFrom(type))
			{
				value = newValue;
			}
			else
			{
				WDAPIJava.throwError(WDMSG.getFormattedMessage(strings[19]));
			}
		}
	}

	public WDObjet getValeur()
	{
		if( null == value )
		{
			// An empty holder raises the message at strings[14]. The null return below is reached
			// only if throwError returns.
			WDAPIJava.throwError(WDMSG.getFormattedMessage(strings[14]));
		}
		return value ;
	}

	public void liberer()
	{
		// Only the reference is dropped; the held object is left as it is.
		value = null;
	}

	public String getString()
	{
		// Each conversion builds its error from the template key strings[2], this type's name key
		// strings[0] and a key for the target type; no value is converted.
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(strings[2], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[12])));
		return null;
	}

	public int getInt()
	{
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(strings[2], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[20])));
		return 0;
	}

	public long getLong()
	{
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(strings[2], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[9])));
		return 0 ;
	}

	public double getDouble()
	{
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(strings[2], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[6])));
		return 0.0 ;
	}

	public boolean getBoolean()
	{
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(strings[2], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[1])));
		return false;
	}

	public String getDate()
	{
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(strings[2], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[17])));
		return null;
	}

	public String getHeure()
	{
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(strings[2], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[7])));
		return null;
	}

	public String getDateHeure()
	{
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(strings[2], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[16])));
		return null;
	}

	public BigDecimal getMonetaire()
	{
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(strings[2], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[5])));
		return null;
	}

	public long getDuree()
	{
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(strings[2], WDMSG.getMessage(strings[0]), WDMSG.getMessage(strings[10])));
		return 0 ;
	}

	public WDOperand opPlus(WDObjet p)
	{
		// The argument is unwrapped first, so an empty dynamic argument can raise its own
		// empty-holder error before this operator's type error.
		p = p.getValeur();
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(strings[3], "", WDMSG.getMessage(strings[0]), p.getNomType()));
		return null ;
	}

	public WDOperand opMoins(WDObjet p)
	{
		p = p.getValeur();
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(strings[3], "", WDMSG.getMessage(strings[0]), p.getNomType()));
		return null ;
	}

	public WDOperand opMult(WDObjet p)
	{
		p = p.getValeur();
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(strings[3], "", WDMSG.getMessage(strings[0]), p.getNomType()));
		return null ;
	}

	public WDOperand opDiv(WDObjet p)
	{
		p = p.getValeur();
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(strings[3], "", WDMSG.getMessage(strings[0]), p.getNomType()));
		return null ;
	}

	public boolean opSup(WDObjet p)
	{
		p = p.getValeur();
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(strings[3], "", WDMSG.getMessage(strings[0]), p.getNomType()));
		return false ;
	}

	public boolean opSupEgal(WDObjet p)
	{
		p = p.getValeur();	
		// Same error as the other operators, with an extra operator key in the second slot, as
		// opInfEgal and opDiff also pass.
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(strings[3], strings[11], WDMSG.getMessage(strings[0]), p.getNomType()));
		return false ;
	}

	public boolean opInf(WDObjet p)
	{
		p = p.getValeur();
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(strings[3], "", WDMSG.getMessage(strings[0]), p.getNomType()));
		return false ;
	}

	public boolean opInfEgal(WDObjet p)
	{	
		p = p.getValeur();
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(strings[3], strings[4], WDMSG.getMessage(strings[0]), p.getNomType()));
		return false ;
	}

	public boolean opEgal(WDObjet p)
	{
		p = p.getValeur();
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(strings[3], "", WDMSG.getMessage(strings[0]), p.getNomType()));
		return false ;
	}

	public boolean opDiff(WDObjet p)
	{
		p = p.getValeur();
		WDAPIJava.throwError(WDMSG.getMessageWithThreeArgs(strings[3], strings[15], WDMSG.getMessage(strings[0]), p.getNomType()));
		return false ;
	}

	public WDOperand opInc()
	{
		// Increment and decrement raise their own single messages instead of the operator
		// template.
		WDAPIJava.throwError(WDMSG.getFormattedMessage(strings[18]));
		return null;
	}

	public WDOperand opDec()
	{
		WDAPIJava.throwError(WDMSG.getFormattedMessage(strings[13]));
		return null;
	}

	public boolean opCommencePar(WDObjet p)
	{
		// The loose comparisons return false for any argument without raising an error, and they
		// never examine the argument.
		return false;
	}

	public boolean opEgalSouple(WDObjet p)
	{
		return false;
	}

	public boolean opEgalTresSouple(WDObjet p)
	{
		return false;
	}

	public String getNomType()
	{
		return WDMSG.getMessage(strings[0]);
	}

	public int getTypeVar()
	{
		return 37;
	}

	public String getMessageMauvaisePropriete(String p)
	{
		// The property name is not used, so every name gets the same message.
		return WDMSG.getFormattedMessage(strings[21]);
	}

	public boolean isNull()
	{
		// Reports the holder's own state, not whether the held value is null.
		return value == null;
	}

	public boolean isNotNull()
	{
		return value != null;
	}

	public WDObjet getElement(String p)
	{
		// Access to a member by name always raises an error.
		WDAPIJava.throwError( WDMSG.getFormattedMessage(strings[8]));
		return null;
	}

// strings Decode method
private static char[] toChars(String decode) {
	char[] result = decode.toCharArray();
	if (result.length < 2)
		result[0] ^= 80;
	return result;
}
/**
 * Same in-place scheme as the other message tables: a position-based XOR key, then intern.
 */
private static String decode(char[] chars) {
	String result;
	char[] array = chars;
	int end = array.length;
	for (int i = 0; i < end; i++) {
		switch (i % 5) {
		case 0: array[i] ^= 86; break;
		case 1: array[i] ^= 124; break;
		case 2: array[i] ^= 31; break;
		case 3: array[i] ^= 56; break;
		default: array[i] ^= 80; break;
		}
	}
	result = new String(array);
	return result.intern();
}
/**
 * Message keys indexed by the methods above, built once when the class is initialised.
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
	decode(toChars(""))
};
}
