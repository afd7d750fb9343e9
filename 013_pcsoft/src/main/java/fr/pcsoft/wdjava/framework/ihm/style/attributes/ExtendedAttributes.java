/*
 * Adds an Integer stored under ATTR_INT_VALUE to ElementAttributes; every other key and the rest
 * of reset are passed on to ElementAttributes.
 */
package fr.pcsoft.wdjava.framework.ihm.style.attributes;

public class ExtendedAttributes extends ElementAttributes
{
	private Integer cachedInt=null;

	@Override
	public void reset()
	{
		super.reset();
		// Without this line the cached number would survive a reset.
		cachedInt=null;
	}
	@Override
	public void setValue( int attr , Object value )
	{
		switch( attr )
		{
		case ATTR_INT_VALUE:
			cachedInt=(Integer)value;
			break;
		default:
			super.setValue( attr , value );
		}
	}
	@Override
	public Object getValue( int attr )
	{
		switch( attr )
		{
		case ATTR_INT_VALUE:
			return cachedInt;
		}
		return super.getValue( attr );
	}
}
