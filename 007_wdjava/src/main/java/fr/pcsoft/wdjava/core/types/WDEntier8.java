/*
 * Holds a 64-bit signed integer for the runtime's simple-type system, with its conversions,
 * arithmetic, bitwise and comparison operators. Setters turn int, double, boolean, string or
 * WDObjet input into the single long field, and getters convert it back out. Most operators taking
 * a WDObjet first unwrap it with getValeur(), then switch on its getTypeVar() code to pick the
 * result type and return a new object; only opInc and opDec change this instance. Unsupported
 * operand types and division by zero are reported through WDErreurManager and give null, with
 * message keys taken from a static table built at class load.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.util.DoubleEquality;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

public class WDEntier8
extends WDTypeSimple
implements WDValue
{
	/**
	 * The only state; only the setters, razVariable, opInc and opDec write it.
	 */
	private long       value;
	
	public WDEntier8()
	{
		value=0L;
	}

	public WDEntier8( long i )
	{
		value=i;
	}

	public WDEntier8( int i )
	{
		value=i;
	}

	public WDEntier8( String sValue )
	{
		// A string is not parsed as a number here; it goes through setValeur(String) and
		// BooleanConverter.
		setValeur(sValue);
	}

	public WDEntier8( double dValue )
	{
		setValeur(dValue);
	}

	public WDEntier8( boolean b )
	{
		setValeur(b);
	}

	public WDEntier8( WDObjet varValue )
	{
		setValeur(varValue);
	}

	@Override
	public void release()
	{
		
	}

	@Override
	public void setValeur( int i )
	{
		value=i;
	}

	@Override
	public void setValeur( long value )
	{
		this.value=value;
	}

	@Override
	public void setValeur( double d )
	{
		// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2; by Java rules NaN
		// gives 0 and out-of-range values clamp to Long.MIN_VALUE or Long.MAX_VALUE.
		value=(long)d;
	}

	@Override
	public void setValeur( boolean b )
	{
		try
		{
			if( b )
				value=1;
			else
				value=0;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public void setValeur( String sValue )
	{
		// BooleanConverter.convert transforms the text, and whichever setValeur overload matches
		// its result type stores the value.
		setValeur( BooleanConverter.convert(sValue) );
	}

	@Override
	public void setValeur( WDObjet varValue )
	{
		// Unwraps first, so the stored number follows the other object's own getLong conversion.
		value=varValue.getValeur().getLong();
	}

	@Override
	public void razVariable()
	{
		value=0L;
	}

	@Override
	public String getNomType()
	{
		return MessageBundle.getText(strings[3]);
	}

	// Type code of an 8-byte integer
	@Override
	public int getTypeVar()
	{
		return 9;
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}

	@Override
	public String getString()
	{
	    return Long.toString( value );
	}

	@Override
	public int getInt()
	{
		// Keeps only the low 32 bits, so 4294967297 (2^32 + 1) becomes 1.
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
		// Exact only up to 2^53 in magnitude; larger values round to the nearest double.
		return (double)value;
	}

	@Override
	public boolean getBoolean()
	{
		try
		{
			return getLong()!=0L;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public BigDecimal getMonetaire()
	{
		// Going through the decimal text gives an exact BigDecimal with scale 0.
		return new BigDecimal( getString() );
	}

	@Override
	public long getDuree()
	{
		return value;
	}

	@Override
	public WDTypeSimple opPlus( WDObjet var )
	{
		var=var.getValeur();
		
		// String type codes concatenate the decimal text, so 5 plus "a" gives "5a"; the code
		// chooses which string class is returned.
		switch( var.getTypeVar() )
		{
			case 19:
			case 24:
			case 25:
			{
				return new WDChaineA( getString()+var.getString() );
			}
			case 28:
			case 30:
			{
				return new WDChaine( getString()+var.getString() );
			}
			case 16:
			{
				return new WDChaineU( getString()+var.getString() );
			}
			case 1:
			case 8:
			// Includes this class's own code 9, so adding two WDEntier8 values stays WDEntier8.
			case 9:
			case 27:
			{
				// Long addition wraps on overflow: Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
				return new WDEntier8( value+var.getLong() );
			}
			case 12:
			{
				return new WDReel( value+var.getDouble() );
			}
			case 10:
			{
				return new WDMonetaire( getMonetaire().add(var.getMonetaire()) );
			}
			default:
			{
				// After reporting, null is returned, so callers must cope with a null result.
				WDErreurManager.reportError( MessageBundle.formatMessage(strings[1],"",getNomType(),var.getNomType()) );
				return null;
			}
		}
	}

	@Override
	public WDTypeSimple opPlus( int a )
	{
		return new WDEntier8( value+a );
	}

	@Override
	public WDTypeSimple opPlus( double a )
	{
		return new WDReel( value+a );
	}

	@Override
	public WDTypeSimple opPlus( long a )
	{
		return new WDEntier8( value+a );
	}
	
	@Override
	public WDTypeSimple opMoins( WDObjet var )
	{
		WDTypeSimple obj=null;
		
		var=var.getValeur();
		
		// Unlike opPlus there are no string cases, so subtracting a string operand reaches the
		// type error.
		switch( var.getTypeVar() )
		{
			case 1:
			case 8:
			case 9:
			case 27:
			{
				obj=new WDEntier8( value-var.getLong() );
				break;
			}	
			case 12:
			{
				obj=new WDReel( value-var.getDouble() );
				break;
			}
			case 10:
			{
				obj=new WDMonetaire( getMonetaire().subtract(var.getMonetaire()) );
				break;
			}
			default:
			{
				WDErreurManager.reportError( MessageBundle.formatMessage(strings[1],"",getNomType(),var.getNomType()) );
				obj=null;
			}
		}

		return obj;
	}

	@Override
	public WDTypeSimple opMoins( int a )
	{
		return new WDEntier8( value-a );
	}

	@Override
	public WDTypeSimple opMoins( double a )
	{
		return new WDReel( value-a );
	}

	@Override
	public WDTypeSimple opMoins( long a )
	{
		return new WDEntier8( value-a );
	}

	@Override
	public WDTypeSimple opMult( WDObjet var )
	{
		WDTypeSimple obj=null;
		
		var=var.getValeur();
		
		switch( var.getTypeVar() )
		{
			case 1:
			case 8:
			case 9:
			case 27:
			{
				obj=new WDEntier8( value*var.getLong() );
		        break;
			}
			case 12:
		    {
				obj=new WDReel( value*var.getDouble() );
				break;
		    }
			case 10:
		    {
				// BigDecimal multiplication is exact, and the result's scale is the sum of both
				// scales.
				obj=new WDMonetaire( getMonetaire().multiply( var.getMonetaire() ) );
				break;
		    }
			default:
			{
				WDErreurManager.reportError( MessageBundle.formatMessage(strings[1],"",getNomType(),var.getNomType()) );
				obj=null;
				break;
			}	
		}
		
		return obj;
	}

	@Override
	public WDTypeSimple opMult( int a )
	{
		return new WDEntier8( value*a );
	}

	@Override
	public WDTypeSimple opMult( double a )
	{
		return new WDReel( value*a );
	}

	@Override
	public WDTypeSimple opMult( long a )
	{
		return new WDEntier8( value*a );
	}
	
	@Override
	public WDTypeSimple opDiv( WDObjet var )
	{
		var=var.getValeur();
		
		try
		{
			// The zero check runs before the type switch, so a zero operand of any type reports
			// division by zero rather than a type error.
			if( var.getDouble()==0 )
			{
				WDErreurManager.reportError( MessageBundle.formatMessage(strings[0]) );
				return null;
			}
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
		
		try
		{
			switch( var.getTypeVar() )
			{
				// Code 27, which plus, minus and mult accept, is not listed here and falls through
				// to the type error below.
				case 1:
				case 8:
				case 9:
				case 12:
				{
					// Division always yields a real: 7 / 2 gives 3.5, not 3.
					return new WDReel( getDouble()/var.getDouble() );
		        }
		        case 10:
		        {
		        	// The quotient is computed in double before WDMonetaire wraps it.
		        	return new WDMonetaire( value/var.getDouble() );
		        }
		    }
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
		
		WDErreurManager.reportError( MessageBundle.formatMessage(strings[1],"",getNomType(),var.getNomType()) );
		
		return null;
	}

	@Override
	public WDTypeSimple opDiv( int a )
	{
		try
		{
			if( a==0 )
			{
				WDErreurManager.reportError( MessageBundle.formatMessage(strings[0]) );
				return null;
			}
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
		
		// Real result even for an int divisor: 9 / 4 gives 2.25.
		return new WDReel( getDouble()/a );
	}

	@Override
	public WDTypeSimple opDiv( double a )
	{
		try
		{
		    if( a==0 )
		    {
		    	WDErreurManager.reportError( MessageBundle.formatMessage(strings[0]) );
		    	return null;
		    }
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
		
		return new WDReel( getDouble()/a );
	}

	@Override
	public WDTypeSimple opDiv( long a )
	{
		try
		{
			if( a==0 )
			{
				WDErreurManager.reportError( MessageBundle.formatMessage(strings[0]) );
				return null;
			}
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
		
		return new WDReel( getDouble()/a );
	}
	
	@Override
	public WDTypeSimple opInc()
	{
		// Mutates in place and returns this, so every reference to this object sees the new value.
		value++;
		return this;
	}
	
	@Override
	public WDTypeSimple opDec()
	{
		value--;
		return this;
	}
	
	@Override
	public WDTypeSimple opMoinsUnaire()
	{
		// Negation builds a WDEntier, not a WDEntier8.
		return new WDEntier( -value );
	}

	@Override
	public WDTypeSimple opMod( WDObjet var )
	{
		var=var.getValeur();
		
		try
		{
			if( var.getDouble()==0 )
			{
				WDErreurManager.reportError( MessageBundle.formatMessage(strings[0]) );
				return null;
			}
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
		
		// A real or monetary operand is read through getLong before the remainder is taken.
		switch( var.getTypeVar() )
	    {
			case 1:
			case 8:
			case 9:
			case 10:
			case 12:
			{
				// Java's % keeps the dividend's sign: -7 % 3 gives -1.
				return new WDEntier8( value%var.getLong() );
			}
		
	    }
		
		// This message passes strings[4] as its second argument, where the other operators pass an
		// empty string.
		WDErreurManager.reportError( MessageBundle.formatMessage(strings[1],strings[4],getNomType(),var.getNomType()) );
		
		return null;
	}

	@Override
	public WDTypeSimple opEtBinaire( WDObjet var )
	{
		// The bitwise operators neither unwrap nor check the type; they rely only on
		// var.getLong().
		return new WDEntier8( value&var.getLong() );
	}

	@Override
	public WDTypeSimple opEtBinaire( long a )
	{
		return new WDEntier8( getLong()&a );
	}

	@Override
	public WDTypeSimple opOuBinaire( WDObjet var )
	{
		return new WDEntier8( value|var.getLong() );
	}

	@Override
	public WDTypeSimple opOuBinaire( long a )
	{
		return new WDEntier8( getLong()|a );
	}

	@Override
	public WDTypeSimple opOuExclusifBinaire( WDObjet var )
	{
		return new WDEntier8( value^var.getLong() );
	}

	@Override
	public WDTypeSimple opOuExclusifBinaire( long a )
	{
		return new WDEntier8( getLong()^a );
	}

	/**
	 * Returns a signed difference: negative when this value is smaller, zero when equal, positive
	 * when larger.
	 */
	@Override
	protected double compareValue( WDObjet var )
	{
		var=var.getValeur();
		
		try
		{
			switch( var.getTypeVar() )
			{
				case 1:
				case 8:
				case 10:
				case 12:
				case 27:
				{
					// These codes are compared through doubles, so very large longs may compare
					// equal after rounding.
					return value-var.getDouble();
				}
				case 9:
				{
					// The difference is taken in long and then widened; it wraps if it overflows.
					return value-var.getLong();
				}
				case 16:
				case 19:
				case 28:
				case 30:
				{
					// Compares decimal text, not numbers, so 10 against "9" is negative because
					// '1' sorts before '9'.
					return getString().compareTo( var.getString() );
				}
			}
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
		
		// Any code not listed above throws instead of reporting, so comparison callers see an
		// exception.
		throw new InvalidParameterException( strings[5] );
	}

	@Override
	public boolean opSup( int i )
	{
		try
		{
			return value>i;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opSup( double a )
	{
		try
		{
			// The long is widened to double for the comparison.
			return value>a;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opSup( long a )
	{
		try
		{
			return value>a;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opSupEgal( int i )
	{
		try
		{
			return value>=i;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opSupEgal( double a )
	{
		try
		{
			return value>=a;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opSupEgal( long a )
	{
		try
		{
		    return value>=a;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opInf( int i )
	{
		try
		{
			return value<i;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opInf( double a )
	{
		try
		{
		    return value<a;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opInf( long a )
	{
		try
		{
			return value<a;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opInfEgal( int i )
	{
		try
		{
			return value<=i;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opInfEgal( double a )
	{
		try
		{
			return value<=a;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opInfEgal( long a )
	{
		try
		{
			return value<=a;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}
	
	@Override
	public boolean isNull()
	{
		try
		{
			// Zero counts as null for this type.
			return value==0L;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}
	
	@Override
	public boolean opEgal( WDObjet var )
	{
		var=var.getValeur();
		
		try
		{
			// Real operands are compared with a tolerance through DoubleEquality; all other types
			// use the inherited comparison.
			if( var.isReel() )
				return DoubleEquality.nearlyEqual( getDouble(),var.getDouble() );
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
		
		return super.opEgal( var );
	}

	@Override
	public boolean opEgal( int i )
	{
		try
		{
			return value==i;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}
	
	@Override
	public boolean opEgal( double a )
	{
		// Unlike the int and long overloads, which compare exactly, a double is matched with
		// tolerance.
		return DoubleEquality.nearlyEqual( getDouble(),a );
	}

	@Override
	public boolean opEgal( long a )
	{
		try
		{
			return value==a;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opDiff( WDObjet var )
	{
		var=var.getValeur();
		
		try
		{
			if( var.isReel() )
			{
				try
				{
					return !DoubleEquality.nearlyEqual( getDouble(),var.getDouble() );
				}
				catch( InvalidParameterException e )
				{
					throw e;
				}
			}
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
		
		return super.opDiff( var );
	}
	
	@Override
	public boolean opDiff( int i )
	{
		try
		{
			return value!=i;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}
	
	@Override
	public boolean opDiff( double a )
	{
		try
		{
		    return !DoubleEquality.nearlyEqual( getDouble(),a );
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}

	@Override
	public boolean opDiff( long a )
	{
		try
		{
		    return value!=a;
		}
		catch( InvalidParameterException e )
		{
			throw e;
		}
	}
	
	@Override
	public String getTypeXMLPourSerialisation()
	{
		// The XML serialisation type name is table entry 2.
		return strings[2];
	}
	
	@Override
	public Object getJSONValue()
	{
		// Autoboxed to a Long.
		return value;
	}
	
	
	// Encoded string table, decoded once at class load
	private final static String[] strings={decode(toChars("")),
	                                 decode(toChars("")),
	                                 decode(toChars("")),
	                                 decode(toChars("")),
	                                 decode(toChars("")),
	                                 decode(toChars(""))};
	                                 
	/**
	 * A one-character string has that character XORed with 16 before decoding; longer strings pass
	 * through unchanged.
	 */
	private static char[] toChars(String s)
    {
        char[] buffer=s.toCharArray();
        
        if( buffer.length<2 )
            buffer[0]=(char)((int)buffer[0]^16);
        
        return buffer;
    }

	// XORs each character with a key cycling over five values
    private static String decode(char[] buffer)
    {
    	// The key is chosen by index modulo 5; for example, index 7 gives 7 % 5 = 2 and is XORed
    	// with 4.
    	for( int i=0,len=buffer.length;i<len;i++ )
            switch( i%5 )
            {
                case 0: buffer[i]=(char)(((int)buffer[i])^124);break;
                case 1: buffer[i]=(char)(((int)buffer[i])^29);break;
                case 2: buffer[i]=(char)(((int)buffer[i])^4);break; 
                case 3: buffer[i]=(char)(((int)buffer[i])^74);break; 
                default: buffer[i]=(char)(((int)buffer[i])^16);break; 
            }

        // Interning makes equal decoded texts share one String instance.
        return new String(buffer).intern();
    }
}
