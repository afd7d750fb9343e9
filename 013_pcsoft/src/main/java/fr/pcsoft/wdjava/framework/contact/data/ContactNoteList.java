/*
 * List of a contact's notes. The list reads the contact's data rows through a cursor from
 * createCursor and turns each row into a WDContactNote with newElement. Inserting by reference
 * wraps the reference in a new note first, and iteration uses a plain ListParcours over this list.
 * getTypeElement and getTypeItem report the element type as code 2021 and class WDContactNote.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.parcours.ListParcours;

public class ContactNoteList extends ContactDataList<WDContactNote>
{

	public ContactNoteList( WDContact _contact )
	{
		super(_contact);
	}

	@Override
	protected Cursor createCursor( WDContact _contact )
	{
		// Passes the three column names in the order 0, 2, 1 to the contact data query.
		return WDContact.queryData(_contact, columnNames[0],columnNames[2],columnNames[1]);

	}

	@Override
	protected WDContactNote newElement( Cursor _cursor )
	{
		return new WDContactNote(_cursor);
	}

	private static final String[] columnNames={decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars(""))};
	@Override
	public int getTypeElement()
	{
		// Element type code 2021; any TypeCheckingParcours over this list compares loop variables
		// against this number.
		return 2021;
	}

	@Override
	public Class<WDContactNote> getTypeItem()
	{
		return WDContactNote.class;
	}

	@Override
	public void insererElement( WDObjet _reference, WDObjet _valeur )
	{
		WDContactNote note=new WDContactNote();
		// The reference object becomes the note's value, so callers may pass a plain value instead
		// of a WDContactNote.
		note.setValeur(_reference);
		super.insererElement( note, _valeur );
	}

	@Override
	public IWDParcours creerParcours( WDObjet _debut, WDObjet _fin, WDObjet _element, WDObjet _index, boolean _parcoursSens, boolean _rafraichirTousRangs )
	{
		// Builds a plain ListParcours, not a TypeCheckingParcours, so the loop variable gets only
		// the base type check; _index is not passed on.
		return new ListParcours(this,_debut,_fin,_element,_parcoursSens,_rafraichirTousRangs);
	}


	public WDObjet creerVariableParcours()
	{
		// Fresh empty note used as the loop variable when iterating.
		return new WDContactNote();
	}

	/**
	 * Returns the characters of s, XOR-ing the first with 0x6a when s has fewer than two
	 * characters.
	 */
	private static char[] xorChars(String s){char c1=0x6a;char[]chars=s.toCharArray();if(chars.length<2){chars[0]= (char) (chars[0] ^ c1);}return chars;}

	/**
	 * XORs each character in place with one of five keys picked by index modulo 5 and returns the
	 * interned string.
	 */
	private static String decodeString(final char[] buffer)
	{
		char c;
		for(int i = 0, n = buffer.length; i < n; i++)
		{
			c = buffer[i];
			switch(i % 5)
			{
				case 0: c = (char)(c ^ 74);  break;
				case 1: c = (char)(c ^ 107);  break;
				case 2: c = (char)(c ^ 94);  break;
				case 3: c = (char)(c ^ 74);  break;
				default: c = (char)(c ^ 106);  break;
			}
			buffer[i] = c;
		}
		return new String(buffer).intern();
	}
}
