/*
 * Hooks into a text component's existing DropTarget as an extra listener so drop mode 0 can veto
 * drags and drops. This class never inserts text itself. For other modes it only requests focus
 * when a drop happens. Drag mode maps to Swing's built-in drag through setDragEnabled.
 */
package fr.pcsoft.wdjava.framework.ihm.dnd;

import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.CurseursStandard;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.TooManyListenersException;

import javax.swing.text.JTextComponent;

public class TextDropHandler
	implements DropTargetListener
{
	private CurseursStandard controle = null;
	private JTextComponent textComponent = null;
	private int modeDrag = 1;
	private int modeDrop = 1;

	public TextDropHandler( CurseursStandard personalisation )
	{
		this.controle = personalisation;
		this.textComponent = (JTextComponent)this.controle.getCompPrincipal();
		try
		{
			// Nothing is registered when the component has no DropTarget. A
			// TooManyListenersException from the target is logged instead of thrown.
			DropTarget target = textComponent.getDropTarget();
			if( target != null )
			{
				target.addDropTargetListener( this );
			}
		}
		catch( TooManyListenersException e )
		{
			LogUtil.logException( initTexte00, e );
		}
	}

	public void release()
	{
		this.controle = null;
		this.textComponent = null;
	}

	public void setDragMode( int nModeDrag )
	{
		// Any nonzero mode turns on the component's own drag support, while the raw value is still
		// stored for getDragMode.
		this.textComponent.setDragEnabled( nModeDrag != 0 );
		this.modeDrag = nModeDrag;
	}

	public int getDragMode()
	{
		return this.modeDrag;
	}

	public void setDropMode( int nModeDrop )
	{
		this.modeDrop = nModeDrop;
	}

	public int getDropMode()
	{
		return this.modeDrop;
	}

	// //////////////////////////////////////////////////////
	// Implémentation - Drop Target DnD
	// //////////////////////////////////////////////////////

	@Override
	public void dragEnter( DropTargetDragEvent evt )
	{
		// Only mode 0 is vetoed. Every other value leaves the drag to the component's other drop
		// handling.
		if( this.modeDrop == 0 )
		{
			evt.rejectDrag();
		}
	}

	@Override
	public void dragExit( DropTargetEvent dte )
	{
	}

	@Override
	public void dragOver( DropTargetDragEvent evt )
	{
		if( this.modeDrop == 0 )
		{
			evt.rejectDrag();
		}
	}

	@Override
	public void dropActionChanged( DropTargetDragEvent evt )
	{
		if( this.modeDrop == 0 )
		{
			evt.rejectDrag();
		}
	}

	@Override
	public void drop( DropTargetDropEvent evt )
	{
		if( this.modeDrop == 0 )
		{
			evt.rejectDrop();
		}
		else
		{
			// On an allowed drop, focus is requested only when the component does not already own
			// it.
			if( !this.textComponent.isFocusOwner() )
			{
				this.textComponent.requestFocusInWindow();
			}
		}
	}

	// //////////////////////////////////////////////////////
	// Méthodes privées de la classe
	// //////////////////////////////////////////////////////

	@SuppressWarnings( "unused" )
	private boolean acceptsMaskedInput( DataFlavor[] flavors )
	{
		// Returns true only when DataFlavorMatcher accepts the flavors and the input mask's
		// integer value is 10 or 16. A null mask gives false.
		if( DataFlavorMatcher.isSupported( flavors ) )
		{
			WDObjet masque = this.controle.getMasqueSaisie();
			if( masque != null )
			{
				switch( masque.getInt() )
				{
					case 10 :
					case 16 :
						return true;
				}
			}
		}
		return false;
	}

	// Chaîne constante chiffrée, déchiffrée au chargement de la classe
	private static String initTexte00 = TextDropHandler.decodeChaine( TextDropHandler.prepareChaine( "" ) );

	private static char[] prepareChaine( String chaine )
	{
		final char[] tableau = chaine.toCharArray();
		if( tableau.length < 2 )
		{
			tableau[0] = (char)( tableau[0] ^ 0x6c );
		}
		return tableau;
	}

	private static String decodeChaine( char[] chaine )
	{
		// XORs each char in place with one of five constants chosen by index modulo 5, then
		// interns the string.
		for( int i = 0, len = chaine.length; i < len; i++ )
		{
			switch( i % 5 )
			{
				case 0 :
					chaine[i] = (char)( chaine[i] ^ 0x75 );
					break;
				case 1 :
					chaine[i] = (char)( chaine[i] ^ 0x39 );
					break;
				case 2 :
					chaine[i] = (char)( chaine[i] ^ 0x45 );
					break;
				case 3 :
					chaine[i] = (char)( chaine[i] ^ 0x7e );
					break;
				default :
					chaine[i] = (char)( chaine[i] ^ 0x6c );
					break;
			}
		}
		return new String( chaine ).intern();
	}
}
