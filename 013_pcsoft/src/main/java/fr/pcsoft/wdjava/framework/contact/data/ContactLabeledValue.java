/*
 * Base for contact data rows made of a value string plus an integer type. Instances are filled
 * from a cursor row, copied from another instance, or reset, and write both fields back through
 * the builders inherited from ContactDataBase. Property access maps case 1 to the value and case 2
 * to the type, and passes all other properties up to the superclass. Changes only raise the
 * modified flag when the row already has a stored id.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;

public abstract class ContactLabeledValue extends ContactDataBase
{
	protected int type;
	protected String value;

	public ContactLabeledValue()
	{
		super();
		type=0;
		value="";
	}

	/**
	 * Reads the type from column 1 and the value from column 0 of the current cursor row; the type
	 * goes through the subclass's normalizeType before being stored.
	 */
	public ContactLabeledValue( Cursor _cursor )
	{
		super(_cursor);
		type=normalizeType( WDContact.getCursorInt(_cursor, baseColumns[1]) );
		value=WDContact.getCursorString(_cursor, baseColumns[0]);
	}

	@Override
	public void release()
	{
		// Only the value is cleared; type keeps its last number.
		value=null;
	}

	protected void copyFrom( ContactLabeledValue _source )
	{
		super.copyFrom(_source);
		// The source type is normalised again, so copying between subclasses with different rules
		// still yields a valid type for this one.
		type=normalizeType(_source.type);
		value=_source.value;
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		type=0;
		value="";
	}

	/**
	 * Subclasses map a raw type number onto one they accept; it is applied on cursor reads and
	 * copies, but not by setType.
	 */
	protected abstract int normalizeType(int _type);
	/**
	 * Column names: index 0 holds the value column, index 1 the type column.
	 */
	private static final String baseColumns[]={decodeString(xorChars("")),decodeString(xorChars(""))};

	@Override
	public ContentProviderOperation.Builder buildWithId( long _id )
	{
		// Adds the type and value columns on top of the fields the superclass builder sets for the
		// given id.
		return super.buildWithId(_id).withValue(baseColumns[1], type).withValue(baseColumns[0], value);
	}

	@Override
	public ContentProviderOperation.Builder buildValues()
	{
		return super.buildValues().withValue(baseColumns[1], type).withValue(baseColumns[0], value);
	}

	@Override
	public void setProp( EWDPropriete _property, WDObjet _value )
	{
		// Case 1 sets the value from the object's string form, case 2 sets the type from its int
		// form, any other case is handled by the superclass.
		switch( PropertyIndexMap.propertyIndexes[_property.ordinal()])
		{
			case 1:setValue(_value.getString());break;
			case 2:setType(_value.getInt());break;
			default:super.setProp(_property, _value);break;
		}
	}

	@Override
	public void setProp( EWDPropriete _property, String _value )
	{
		switch( PropertyIndexMap.propertyIndexes[_property.ordinal()])
		{
			case 1:setValue(_value);break;
			default:super.setProp(_property, _value);break;
		}
	}

	@Override
	public void setProp( EWDPropriete _property, int _value )
	{
		switch( PropertyIndexMap.propertyIndexes[_property.ordinal()])
		{
			case 2:setType(_value);break;
			default:super.setProp(_property, _value);break;
		}
	}

	@Override
	public WDObjet getProp( EWDPropriete _property )
	{
		switch( PropertyIndexMap.propertyIndexes[_property.ordinal()])
		{
			case 1:return new WDChaine(getValue());
			// The type comes back as a WDChaine built from the WDEntier that getType returns.
			case 2:return new WDChaine(getType());
			default:return super.getProp(_property);
		}
	}


	private final void setValue( String _value )
	{
		if(!value.equals(_value))
		{
			value=_value;
			// Only data already stored (valid id) is flagged as modified.
			modified=(dataId>=0);
		}
	}

	private final String getValue()
	{
		return value;
	}

	/**
	 * Assigns modified from dataId rather than setting it to true, so a change on an unsaved row
	 * (negative id) leaves modified false; an equal type changes nothing.
	 */
	public void setType( int _type )
	{
		if(type != _type)
		{
			type=_type;
			modified = (dataId >= 0);
		}
	}

	public WDObjet getType()
	{
		return new WDEntier(type);
	}



 /**
  * Returns the characters of s, XOR-ing the first with 0x28 when s has fewer than two characters.
  */
 private static char[] xorChars(String s){char c1=0x28;char[]chars=s.toCharArray();if(chars.length<2){chars[0]= (char) (chars[0] ^ c1);}return chars;}

 /**
  * XORs each character in place with one of five keys chosen by its index modulo 5, then returns
  * the interned string.
  */
 private static String decodeString(final char[] buffer){char c;for(int i = 0, n = buffer.length; i < n; i++){c = buffer[i];switch(i % 5){case 0: c = (char)(c ^ 15);  break; case 1: c = (char)(c ^ 62);  break; case 2: c = (char)(c ^ 23);  break; case 3: c = (char)(c ^ 20);  break; default: c = (char)(c ^ 40);  break; }buffer[i] = c;}return new String(buffer).intern();}

}
