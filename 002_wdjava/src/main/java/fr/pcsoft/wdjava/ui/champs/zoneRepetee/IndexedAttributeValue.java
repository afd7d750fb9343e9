/*
 * Presents one row's value of a repeated-zone attribute as a standalone control, so it can be read
 * and written like a field. Reads take the value from the row item and fall back to the
 * attribute's default. Writes go through the attribute onto that same row item.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.ColumnControl;

public class IndexedAttributeValue extends ColumnControl {
	private int						index	= 0;

	final WDAttributZR	attribut;

	private static final String[]	labels	= { fromXorChars( toXorChars( "" ) ), fromXorChars( toXorChars( "" ) ) };

	public IndexedAttributeValue( final WDAttributZR attr, final int idx ) {
		super();
		this.attribut = attr;
		this.index = idx;
	}

	@Override
	public String getNomType() {
		return MessageBundle.getMessage( labels[0] );
	}

	@Override
	public String _getNom() {
		final StringBuffer sb = new StringBuffer();
		// The name is the attribute name, then '[', the index and a fixed suffix from labels; for
		// example, attribute "A" with index 2 gives "A[2" followed by that suffix.
		sb.append( attribut._getNom() ).append( '[' ).append( index ).append( labels[1] );
		return sb.toString();
	}

	@Override
	public WDObjet getValeur() {
		// The zone's get is indexed one above index, so index 0 reads zone.get(1); setValeur uses
		// the same offset.
		WDObjet buffer = ( (RowItem)attribut.zone.get( index + 1 ) ).getAttributeValue( attribut.getIndiceAttribut() );
		if( buffer == null ) {
			buffer = attribut.getValeurDefautAttribut();
		}
		return buffer;
	}

	@Override
	public void setValeur( final WDObjet buf ) {
		WDAttributZR.access$100( attribut, ( (RowItem)attribut.zone.get( index + 1 ) ), buf );
	}

	private static char[] toXorChars( String s ) {
		char[] chars = s.toCharArray(); 
		if( chars.length<2 ) {
			chars[0]^=0x2b;
		}
		return chars;
	}

	private static String fromXorChars( char[] s ) {
		char c;
		for( int i=0,n; i<(n=s.length); ++i ) {
			c=s[i];
			switch( i%5 ) {
				case 0: c^=88; break;
				case 1: c^=58; break;
				case 2: c^=77; break;
				case 3: c^=23; break;
				case 4: c^=43; break;
			}
			s[i]=c;
		}
		return new String( s ).intern();
	}
}
