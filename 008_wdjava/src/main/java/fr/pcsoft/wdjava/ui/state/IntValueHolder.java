/*
 * Adds one Integer under KEY_TYPE_TEN to ValueHolder's font and colors, passing every other key up
 * and clearing it together with the inherited fields.
 */
package fr.pcsoft.wdjava.ui.state;

public class IntValueHolder extends ValueHolder {

	// Liste des variables de classe
	private Integer number = null;

	@Override
	public void clear() {

		super.clear();
		number = null;
	}

	@Override
	public void setValue( final int k, final Object v ) {

			switch( k ) {
				case KEY_TYPE_TEN: number = (Integer) v; break;
				default: super.setValue( k, v );
				}
	}

	@Override
	public Object getRawValue( final int k ) {

		Object a  = null;
		switch( k ) {
			case KEY_TYPE_TEN: a = number; break;
			default: a = super.getRawValue( k );
			}
		return a;
		}

}
