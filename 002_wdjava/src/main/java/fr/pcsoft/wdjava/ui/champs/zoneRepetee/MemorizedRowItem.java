/*
 * Row item that keeps a memorized value, captured as the string form of the object given at
 * construction, plus a settable index that starts at -1. When no object was given,
 * getValeurMemorisee asks the model for the item's value on every call.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class MemorizedRowItem extends RowItem {
	private int				index		= -1;

	private String			memorizedValue	= null;

	public MemorizedRowItem( final RepeteeModel zr, final WDObjet[] ctx, final Object mem ) {
		super( zr, ctx );
		if( mem != null ) {
			this.memorizedValue = mem.toString();
		}
	}

	public void setIndex( final int idx ) {
		this.index = idx;
	}

	public int getIndex() {
		return this.index;
	}

	@Override
	public boolean isMemorized() {
		return true;
	}

	@Override
	public WDChaine getValeurMemorisee() {
		if( this.memorizedValue == null ) {
			return new WDChaine( model.getValeurItem( this ) );
		} else {
			return new WDChaine( memorizedValue );
		}
	}
}
