/*
 * List of a contact's telephone entries. createCursor queries the contact's data rows with five
 * columns, and newElement builds one WDContactTelephone per row. The list reports element type
 * code 2014 and class WDContactTelephone, and creerVariableParcours gives an empty telephone to
 * use as a loop variable.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;

/**
 * Permet de définir une liste pour contenir les <code>ContactTelephone</code> d'un <code>Contact</code>.
 */
public class ContactTelephoneList2 extends ContactDataList<WDContactTelephone>
{
	/**
	 * Five column names, passed to the query in the order 2, 3, 0, 1, 4 rather than by index.
	 */
	private static final String[] telephoneColumns={decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars(""))};

	public ContactTelephoneList2( WDContact _contact )
	{
		super(_contact);
	}

	@Override
	protected Cursor createCursor( WDContact _contact )
	{
		return WDContact.queryData(_contact, telephoneColumns[2],telephoneColumns[3],telephoneColumns[0],telephoneColumns[1],telephoneColumns[4]);
	}

	@Override
	protected WDContactTelephone newElement( Cursor _cursor )
	{
		return new WDContactTelephone( _cursor );
	}

	public WDObjet creerVariableParcours()
	{
		return new WDContactTelephone();
	}

	@Override
	public int getTypeElement()
	{
		// Element type code 2014, the number any type check on loop variables compares against.
		return 2014;
	}

	@Override
	public Class<WDContactTelephone> getTypeItem()
	{
		return WDContactTelephone.class;
	}

	/**
	 * Returns the characters of s, XOR-ing the first with 0x6f when s has fewer than two
	 * characters.
	 */
	private static char[] xorChars(String s){char c1=0x6f;char[]chars=s.toCharArray();if(chars.length<2){chars[0]= (char) (chars[0] ^ c1);}return chars;}

	/**
	 * XORs each character in place with one of five keys chosen by index modulo 5 and returns the
	 * interned result.
	 */
	private static String decodeString(final char[] buffer)
	{
		char c;
		for(int i = 0, n = buffer.length; i < n; i++)
		{
			c = buffer[i];
			switch(i % 5)
			{
				case 0: c = (char)(c ^ 127);  break;
				case 1: c = (char)(c ^ 71);  break;
				case 2: c = (char)(c ^ 41);  break;
				case 3: c = (char)(c ^ 27);  break;
				default: c = (char)(c ^ 111);  break;
			}
			buffer[i] = c;
		}
		return new String(buffer).intern();
	}
}
