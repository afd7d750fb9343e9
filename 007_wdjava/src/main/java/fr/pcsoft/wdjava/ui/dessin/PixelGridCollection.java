/*
 * Exposes the pixels of a PixelImage as a read-only, two-dimensional indexed collection for the
 * language runtime. Two-step indexing goes through get, which returns the shared CellRef carrying
 * the column, and then through CellRef.get, which calls cellAt. Linear access goes through
 * cellAtIndex, and keys are first converted to numbers. cellAt checks the coordinates against the
 * image's current size and creates a new PixelColor on each access. Each mutating operation, and
 * indexOfCell, only signals an error that names the type.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.collection.BaseCollection;

class PixelGridCollection extends BaseCollection
{
	/**
	 * Created on the first get and reused by every later one, so its index changes on each lookup.
	 */
	private CellRef cachedCell = null;

	final PixelImage owner;
	PixelGridCollection( PixelImage image )
	{
		super();
		this.owner = image;
	}

	@Override
	public void razVariable()
	{
	}

	@Override
	public void release()
	{
	}
	@Override
	public IWDParcours createIterator( WDObjet startObject, WDObjet endObject, WDObjet stepObject, WDObjet reverseFlag,
			boolean passes, boolean loopFlag )
	{
		// This collection is given as both of the first two iterator arguments, along with the
		// bounds, step and flags.
		return new TypeVarChecker( this, this, startObject, endObject, stepObject, passes, loopFlag );
	}

	@Override
	public WDObjet createCell()
	{
		// New cells are bound to the owning image without coordinates.
		return new PixelColor( owner );
	}

	@Override
	public Class getCellClass()
	{
		return WDCouleurWL.class;
	}

	@Override
	public WDObjet get( int i_indice )
	{
		if( cachedCell == null )
		{
			cachedCell = new CellRef(this);
		}
		// The one-based index becomes the zero-based column, so 1 stores 0.
		cachedCell.index = i_indice - 1;
		return cachedCell;
	}
	public PixelColor cellAt( int i_x, int i_y)
	{
		// Negative sizes are clamped to 0, so every coordinate then fails the range checks below.
		int largeur = Math.max( 0, owner.getPixelWidth() );
		int hauteur = Math.max( 0, owner.getPixelHeight() );
		if( i_x < 0 || i_x >= largeur )
		{
			// The message reports the index one-based, as the script wrote it, together with the
			// width as the bound.
			WDErreurManager.signalError( new String[] { MessageBundle.formatMessage( MSG[1], String.valueOf( i_x + 1 ), String.valueOf( largeur ) ) } );
		}
		if( i_y < 0 || i_y >= hauteur )
		{
			WDErreurManager.signalError( new String[] { MessageBundle.formatMessage( MSG[2], String.valueOf( i_y + 1 ), String.valueOf( hauteur ) ) } );
		}
		return new PixelColor( owner, i_x, i_y );
	}
	@Override
	public WDObjet cellAtIndex( long i_indice )
	{
		int largeur = owner.getPixelWidth();
		int hauteur = owner.getPixelHeight();
		// Indices at or beyond width times height yield null rather than an error, and negative
		// ones are checked by cellAt. With height 3, index 7 maps to column 7/3 = 2 and row 7%3 =
		// 1.
		if( i_indice >= largeur * hauteur )
		{
			return null;
		}
		// Indice lineaire parcouru colonne par colonne
		return cellAt( (int) (i_indice / hauteur), (int) (i_indice % hauteur) );
	}

	@Override
	public WDObjet cellAtKey( String i_cle )
	{
		// BooleanConverter.toLong turns the key into a number, which is then read as a zero-based
		// linear index.
		return cellAtIndex( BooleanConverter.toLong( i_cle ) );
	}

	@Override
	public long cellCount()
	{
		// Uses the same clamping as cellAt, so an image with a negative dimension reports zero
		// cells.
		return Math.max( 0, owner.getPixelWidth() ) * Math.max( 0, owner.getPixelHeight() );
	}

	@Override
	public int getTypeId()
	{
		return 2025;
	}

	@Override
	public boolean isIndexable()
	{
		return true;
	}


	@Override
	public int indexOfCell( WDObjet i_cellule )
	{
		// The collection is read-only. This method and each one after it only signal this error
		// with the type name, and return 0 where a value is needed.
		WDErreurManager.signalError( new String[] { MessageBundle.formatMessage( MSG[ 0 ], getNomType() ) } );
		return 0;
	}

	@Override
	public void setValue( WDObjet i_cellule, WDObjet i_valeur )
	{
		WDErreurManager.signalError( new String[] { MessageBundle.formatMessage( MSG[ 0 ], getNomType() ) } );
	}

	@Override
	public int invokeMethod( int i_nId, WDObjet[] i_parametres )
	{
		WDErreurManager.signalError( new String[] { MessageBundle.formatMessage( MSG[ 0 ], getNomType() ) } );
		return 0;
	}

	@Override
	public int appendCell( WDObjet i_cellule )
	{
		WDErreurManager.signalError( new String[] { MessageBundle.formatMessage( MSG[ 0 ], getNomType() ) } );
		return 0;
	}

	@Override
	public void clearCells()
	{
		WDErreurManager.signalError( new String[] { MessageBundle.formatMessage( MSG[ 0 ], getNomType() ) } );
	}

	@Override
	public void insertCell( int i_nId, WDObjet i_cellule )
	{
		WDErreurManager.signalError( new String[] { MessageBundle.formatMessage( MSG[ 0 ], getNomType() ) } );
	}
	private static final String msg0 = "";
	private static final String msg1 = "";
	private static final String msg2 = "";
	/**
	 * Built once at class load. Entry 0 is used by the read-only operations with the type name,
	 * entry 1 by the column check and entry 2 by the row check, each with the index and bound.
	 */
	private static final String[] MSG = {decodeString(decodeChars(msg0)),
			decodeString(decodeChars(msg1)),
			decodeString(decodeChars(msg2))
	};
	private static char[] decodeChars(String s_src)
	{
		char[] table = s_src.toCharArray();
		// Chaine d'un seul caractere :
		if(table.length < 2)
		{
			table[0] ^= 0x5a;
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
					packedChars[i] ^= 0x4b;
					break;
				case 1:
					packedChars[i] ^= 0x7e;
					break;
				case 2:
					packedChars[i] ^= 0x18;
					break;
				case 3:
					packedChars[i] ^= 0x2c;
					break;
				default:
					packedChars[i] ^= 0x5a;
					break;
			}
		}
		return new String(packedChars).intern();
	}
}
