package fr.pcsoft.wdjava.ui.style;

public class IntegerStyle extends BasicStyle
{
	private Integer	mode	= null;

	public IntegerStyle()
	{
	}

	/**
	 * Efface l'ensemble des éléments du style
	 */
	@Override
	public void clear()
	{
		super.clear();
		mode = null;
	}

	/**
	 * Initialisation d'une valeur dans le style
	 */
	@Override
	public void setValue( int p_kind, Object p_value )
	{
		switch ( p_kind )
		{
			case KIND_TEN:
				mode = (Integer)p_value;
				break;
			default:
				super.setValue( p_kind, p_value );
		}
	}

	/**
	 * Retourne une valeur de style
	 */
	@Override
	public Object getValue( int p_kind )
	{
		switch ( p_kind )
		{
			case KIND_TEN:
				return mode;
			default:
				return super.getValue( p_kind );
		}
	}

}
