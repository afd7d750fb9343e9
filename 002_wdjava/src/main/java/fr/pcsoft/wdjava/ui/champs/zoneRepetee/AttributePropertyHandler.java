/*
 * Reads and writes one control's property for a single row of a repeated zone, keeping per-row
 * values in the row item's attribute slots rather than on the control that all rows share. Reads
 * fall back in three steps: first the row's stored value, then the attribute's default, and then
 * the control's own property. When auto-creation is on, a write first registers a zone attribute
 * for the property, so the value lands in the row.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.IndexUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.champs.ChampAttribute;
import fr.pcsoft.wdjava.ui.champs.PropertyAccessor;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;

public class AttributePropertyHandler extends PropertyAccessor {
	private RepeteeModel	zone;

	/**
	 * When true, writing a property that has no zone attribute yet creates one, so the value is
	 * kept per row instead of on the shared control.
	 */
	private boolean			autoCreate	= true;

	private static final String	attributNamePrefix = fromXorChars( toXorChars( "" ) );

	public AttributePropertyHandler( final RepeteeModel zone, final ChampNavigable c, final int l ) {
		super( c, l );
		this.zone = zone;
	}

	@Override
	public ColumnControl getControl() {
		return zone;
	}

	public final void setAutoCreate( final boolean autoCreate ) {
		this.autoCreate = autoCreate;
	}

	@Override
	protected WDObjet readProperty( final EWDPropriete prop ) {
		WDObjet result = null;
		final ChampAttribute attr = champ.getAttribut( prop );
		if( attr != null && attr instanceof WDAttributZR ) {
			// convertIndex turns this accessor's row into the index the zone's get expects. A null
			// item means there is no such row, and the lookup falls through to the default.
			final RowItem item = (RowItem)zone.get( IndexUtils.convertIndex( row ) );
			if( item != null ) {
				result = item.getAttributeValue( ( (WDAttributZR)attr ).getIndiceAttribut() );
				if( result != null ) {
					return result;
				}
			}
		}
		if( attr != null ) {
			result = attr.getValeurDefautAttribut();
			if( result != null ) {
				return result;
			}
		}
		// Reached when there is no attribute, no row value and no default, so the row shows the
		// control's common property.
		return champ.getValeurPropriete( prop );
	}

	@Override
	protected void writeProperty( final EWDPropriete prop, final WDObjet buf ) {
		ChampAttribute attr = champ.getAttribut( prop );
		if( autoCreate && ( attr == null || !( attr instanceof WDAttributZR ) ) ) {
			// The name joins a fixed prefix, the control name and the property's ordinal, giving
			// each control and property pair its own attribute.
			attr = zone.creerAttribut( attributNamePrefix + champ._getNom() + String.valueOf( prop.ordinal() ), prop, champ );
		}
		if( attr != null ) {
			final RowItem item = (RowItem)zone.get( IndexUtils.convertIndex( row ) );
			if( item != null ) {
				item.setAttributeValue( ( (WDAttributZR)attr ).getIndiceAttribut(), buf );
				zone.redessinerCellule( row, true );
			}
		} else {
			// With no zone attribute the value goes onto the control itself, which every row
			// shares, so the whole control is repainted rather than one cell.
			champ.affecterPropriete( prop, buf );
			zone.repeindreChamp();
		}
	}

	private static char[] toXorChars( String s ) {
		char[] chars = s.toCharArray(); 
		if( chars.length<2 ) {
			chars[0]^=0x74;
		}
		return chars;
	}

	private static String fromXorChars( char[] s ) {
		char c;
		for( int i=0,n; i<(n=s.length); ++i ) {
			c=s[i];
			switch( i%5 ) {
				case 0: c^=27; break;
				case 1: c^=42; break;
				case 2: c^=49; break;
				case 3: c^=16; break;
				case 4: c^=116; break;
			}
			s[i]=c;
		}
		return new String( s ).intern();
	}
}
