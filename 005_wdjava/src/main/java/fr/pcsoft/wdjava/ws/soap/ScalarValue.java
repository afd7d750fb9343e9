/*
 * Base for single-valued SOAP entities, tracking whether any value has been assigned. forType
 * picks the concrete class for an XSD primitive type, with StringValue for any type not listed.
 * isEmpty reports the unset flag, which CompositeValue.getPropertyInfo turns into the transient
 * flag.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ws.model.schema.XsdPrimitiveType;

public abstract class ScalarValue extends AbstractEntity implements Cloneable
{
	/**
	 * Only the constructor sets this to true, and only isCompatible and setObject here clear it.
	 * Since it is private, subclass release and clear never make a value empty again.
	 */
	private boolean unset;
	
	protected ScalarValue()
	{
		super();
		unset=true;
	}
	
	
	public static final ScalarValue forType(final XsdPrimitiveType t) 
	{
		switch(t)
		{
			case INTEGER:
				return new IntegerValue();
			case DOUBLE:
			// DOUBLE and DECIMAL share DoubleValue, and BASE_64 and BASE_64_2 share BinaryValue.
			case DECIMAL:
				return new DoubleValue();
			case DATE_TIME:
				return new DateTimeValue();
			case DATE:
				return new DateValue();
			case TIME:
				return new TimeValue();
			case LONG:
				return new LongValue();
			case BOOLEAN:
				return new BooleanValue();
			case BASE_64:
			case BASE_64_2:
				return new BinaryValue();
			case QNAME:
				return new QualifiedNameValue();
			default:
				return new StringValue();
		}
	}
	
	/**
	 * Returning true is what makes CompositeValue.setObject repeat a scalar child once per
	 * collection element.
	 */
	public boolean isReadOnly()
	{
		return true;
	}
	
	public boolean isCompatible(Object obj)
	{
		unset=false;
		return true;
	}
	
	public void setObject(WDObjet obj)
	{
		unset=false;
	}
	
	public boolean isEmpty()
	{
		return unset;
	}
	
	
	@Override
	public String getName(){
		return "";
	}

	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
}
