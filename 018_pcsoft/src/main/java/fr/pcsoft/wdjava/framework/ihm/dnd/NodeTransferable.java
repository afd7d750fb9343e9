/*
 * Wraps a tree node for drag and drop and offers it under two flavors. A custom flavor, built once
 * at class load from a class looked up by name, yields the node itself. The string flavor yields
 * the node's user object as is. The supported flavors are held in a per-instance array that both
 * the lookup and the support test use.
 */
package fr.pcsoft.wdjava.framework.ihm.dnd;

import fr.pcsoft.wdjava.framework.ihm.tree.TreeItemNode;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Arrays;

public class NodeTransferable implements Transferable
{
	// Chaînes constantes chiffrées, déchiffrées au chargement de la classe
	private static String initTexte00 = NodeTransferable.decodeChaine( NodeTransferable.prepareChaine( "" ) );
	private static String initTexte01 = NodeTransferable.decodeChaine( NodeTransferable.prepareChaine( "" ) );

	public static final DataFlavor WDNODE_FLAVOR = new DataFlavor( loadClass( initTexte00 ),
		initTexte01 );

	private TreeItemNode node = null;

	private DataFlavor[] flavors = { WDNODE_FLAVOR, DataFlavor.stringFlavor };

	public static int instanceCount;

	public NodeTransferable( TreeItemNode transfertNode )
	{
		this.node = transfertNode;
	}

	@Override
	public synchronized Object getTransferData( DataFlavor flavor )
		throws UnsupportedFlavorException
	{
		// Flavors are compared by identity here, so only the WDNODE_FLAVOR and
		// DataFlavor.stringFlavor instances themselves match. isDataFlavorSupported instead uses
		// equals through List.contains.
		if( flavor == WDNODE_FLAVOR )
		{
			return this.node;
		}
		else if( flavor == DataFlavor.stringFlavor )
		{
			return this.node.getUserObject();
		}
		else
		{
			throw new UnsupportedFlavorException( flavor );
		}
	}

	@Override
	public DataFlavor[] getTransferDataFlavors()
	{
		// The internal array itself is returned, not a copy.
		return this.flavors;
	}

	@Override
	public boolean isDataFlavorSupported( DataFlavor flavor )
	{
		return Arrays.asList( this.flavors ).contains( flavor );
	}

	// //////////////////////////////////////////////////////
	// Méthodes statiques
	// //////////////////////////////////////////////////////

	static Class loadClass( String name )
	{
		try
		{
			return Class.forName( name );
		}
		catch( ClassNotFoundException e )
		{
			// The checked exception becomes an Error, with the original as cause, so a failed
			// lookup aborts the static initialization of WDNODE_FLAVOR.
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause( e );
		}
	}

	private static char[] prepareChaine( String chaine )
	{
		final char[] tableau = chaine.toCharArray();
		if( tableau.length < 2 )
		{
			tableau[0] = (char)( tableau[0] ^ 0x47 );
		}
		return tableau;
	}

	private static String decodeChaine( char[] chaine )
	{
		// Each char is XORed in place with the constant picked by its index modulo 5. The result
		// is interned.
		for( int i = 0, len = chaine.length; i < len; i++ )
		{
			switch( i % 5 )
			{
				case 0 :
					chaine[i] = (char)( chaine[i] ^ 0x72 );
					break;
				case 1 :
					chaine[i] = (char)( chaine[i] ^ 0x04 );
					break;
				case 2 :
					chaine[i] = (char)( chaine[i] ^ 0x52 );
					break;
				case 3 :
					chaine[i] = (char)( chaine[i] ^ 0x18 );
					break;
				default :
					chaine[i] = (char)( chaine[i] ^ 0x47 );
					break;
			}
		}
		return new String( chaine ).intern();
	}
}
