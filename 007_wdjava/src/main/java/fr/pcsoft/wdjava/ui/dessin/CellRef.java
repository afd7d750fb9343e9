/*
 * A reusable row view over a PixelGridCollection. The collection's get stores a zero-based first
 * index in index, and this object's get then takes a one-based second index and asks the
 * collection for the pixel at that column and row. Because the collection hands out one shared
 * instance, a reference kept from an earlier lookup sees the index set by the latest one. Asking
 * it for a reference proxy only signals an error.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.IndexedObject;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

class CellRef extends IndexedObject
{
	/**
	 * Zero-based column, written by PixelGridCollection.get before each use; it stays 0 until
	 * then.
	 */
	int index = 0;

	final PixelGridCollection collection;
	CellRef( PixelGridCollection collection )
	{
		super();
		this.collection = collection;
	}

	@Override
	public void release()
	{
	}

	@Override
	public WDObjet get( int i_nIndice )
	{
		// Converts the one-based row to zero-based, so grid[3][5] stores index 2 and then reaches
		// cellAt(2, 4).
		return collection.cellAt(index, i_nIndice - 1);
	}

	@Override
	public WDObjet getRefProxy()
	{
		// The error is signalled with the message built at class load, and null is returned in
		// place of a proxy.
		WDErreurManager.signalError( new String[] { MessageBundle.formatMessage( MSG ) } );
		return null;
	}
	private static final String msg0 = "";
	private static final String MSG = decodeString(decodeChars(msg0));
	private static char[] decodeChars(String s_src)
	{
		char[] table = s_src.toCharArray();
		// Chaine d'un seul caractere :
		if(table.length < 2)
		{
			table[0] ^= 0x1d;
		}
		return table;
	}

	// Dechiffrement XOR avec une cle de 5 octets
	private static String decodeString(char[] c_src)
	{
		char[] packedChars = c_src;
		for(int i=0, len = packedChars.length; i < len; i++)
		{
			switch(i % 5)
			{
				case 0:
					packedChars[i] ^= 0x71;
					break;
				case 1:
					packedChars[i] ^= 0x74;
					break;
				case 2:
					packedChars[i] ^= 0x47;
					break;
				case 3:
					packedChars[i] ^= 0x7e;
					break;
				default:
					packedChars[i] ^= 0x1d;
					break;
			}
		}
		return new String(packedChars).intern();
	}
}
