/*
 * Base for single-valued SOAP properties: forType picks the concrete subclass for a SOAP data
 * type, and scalars default to being nullable with an empty namespace.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.ws.cache.SoapDataType;

/**
 * SOAP scalar value<br/>
 * This value provides somes utility methods and information.
 */
public abstract class ScalarValue extends ValueBase implements Cloneable
{
	/**
	 * Constructor (protected)
	 */
	protected ScalarValue()
	{
	}

	final static public ScalarValue forType(SoapDataType _dataType)
	{
		// INT, LONG, FLOAT and DECIMAL, the date and time types, BOOLEAN, the two binary types and
		// DURATION get dedicated classes; every other type falls back to StringValue.
		switch (_dataType)
		{
			// Integer
			case INT:
				return new IntegerValue();
			// Double
			case FLOAT:
			case DECIMAL:
				return new DoubleValue();
			// Date + heure
			case DATETIME:
				return new DateTimeValue();
			// Date
			case DATE:
				return new DateValue();
			// Heure
			case TIME:
				return new TimeValue();
			// Long
			case LONG:
				return new LongValue();
			// Boolean
			case BOOLEAN:
				return new BooleanValue();
			// Binary
			case HEXBINARY:
			case BASE64BINARY:
				return new BinaryValue();
			case DURATION:
				return new DurationValue();
			// Chaine
			default:
				return new StringValue();
		}
	}

	/**
	 * Being nullable lets ComplexValue.setValue replicate a scalar child once for each list
	 * element.
	 */
	public boolean isNullable()
	{
		return true;
	}

	@Override
	protected Object clone()
		throws CloneNotSupportedException
	{
		ScalarValue object = null;
		try
		{
			// Fields are copied shallowly, so a copy of an ObjectValue shares its WDObjet until a
			// setter replaces it.
			object = (ScalarValue) super.clone();
		}
		catch (CloneNotSupportedException _e)
		{
			throw _e;
		}
		return object;
	}

	public String getNamespace()
	{
		return "";
	}
}
