package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ws.model.xsd.XsdPrimitiveType;

public abstract class ScalarValue extends AbstractEntity implements Cloneable
{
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
			case XsdInteger:
				return new IntegerValue();
			case XsdFloat:
			case XsdDecimal:
				return new DoubleValue();
			case XsdDateTime:
				return new DateTimeValue();
			case XsdDate:
				return new DateValue();
			case XsdTime:
				return new TimeValue();
			case XsdLong:
				return new LongValue();
			case XsdBoolean:
				return new BooleanValue();
			case XsdBase64Binary:
			case XsdHexBinary:
				return new BinaryValue();
			case XsdQualifiedName:
				return new QualifiedNameValue();
			default:
				return new StringValue();
		}
	}
	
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
