/*
 * Connects one list control's JList to AWT drag and drop, acting as both drag source and drop
 * target for it. A drag gesture asks the list for a transfer string and the row indices it covers,
 * then starts the drag. While the pointer is over the list, dragOver works out an insertion index
 * and draws a marker line, and drop splits the string and inserts or appends each piece. When a
 * move drop succeeds, dragDropEnd deletes the source rows. tableauIndexDeplacees and
 * indexInsertion are shared between the source and target callbacks, and are reset when the drag
 * ends.
 */
package fr.pcsoft.wdjava.framework.ihm.dnd;

import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDListe;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.Arrays;

import javax.swing.JList;

public class ListDragDropHandler
	implements DragGestureListener, DragSourceListener, DropTargetListener
{

	private WDListe liste = null;
	private JList jList = null;
	/**
	 * Drag and drop modes start at 1. Only 1 and 2 enable the handlers, 0 turns them off, and the
	 * drag and drop switches treat any other value like 0.
	 */
	private int modeDrag = 1;
	private int modeDrop = 1;
	/**
	 * Indices returned by construireValeurTransfertDnd when the drag starts, kept until
	 * dragDropEnd so the moved rows can be deleted.
	 */
	private int[] tableauIndexDeplacees = null;
	/**
	 * Y pixel of the marker line currently drawn, or -1 when none is drawn; clearInsertionMarker
	 * uses it to repaint that strip.
	 */
	private int indexInsertionY = -1;
	/**
	 * Insertion row from the latest dragOver, or -1. performDrop advances it for each inserted
	 * piece, and dragDropEnd reads the advanced value.
	 */
	private int indexInsertion = -1;

	public ListDragDropHandler( WDListe uneListe )
	{
		this.liste = uneListe;
		this.jList = (JList)this.liste.getCompPrincipal();
		// The same object is registered as gesture listener and as drop target, so a drag inside
		// one list reaches both halves of this class.
		new DragSource().createDefaultDragGestureRecognizer( this.jList,
			DnDConstants.ACTION_COPY_OR_MOVE,
			this );

		new DropTarget( this.jList, DnDConstants.ACTION_COPY_OR_MOVE, this );
	}

	public void release()
	{
		this.liste = null;
		this.jList = null;
		this.tableauIndexDeplacees = null;
	}

	public void setDragMode( int nModeDrag )
	{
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
	// Interfaces - Drag Source
	// //////////////////////////////////////////////////////

	@Override
	public void dragDropEnd( DragSourceDropEvent evt )
	{
		// Rows are deleted only for a successful drop whose action includes MOVE, after a drag
		// this handler started, with drop mode not 0.
		if( evt.getDropSuccess() && ( evt.getDropAction() & DnDConstants.ACTION_MOVE ) == DnDConstants.ACTION_MOVE
			&& this.tableauIndexDeplacees != null && getDropMode() != 0 )
		{
			try
			{
				// A list for which isMemoire is false gets no deletions.
				if( !this.liste.isMemoire() )
				{
					return;
				}
				this.liste.setSelectionParProgrammation( true );

				// Sorted ascending and walked from the end, so removing a later row never shifts
				// the indices still waiting to be removed.
				Arrays.sort( this.tableauIndexDeplacees );
				// Correction de l'index des lignes à supprimer si le
				// déplacement est un déplacement INSERT
				for( int n = this.tableauIndexDeplacees.length - 1; n >= 0; n-- )
				{
					if( n >= 0 && n < this.liste._getOccurrence() )
					{
						try
						{
							int indexASupprimer = this.tableauIndexDeplacees[n];
							// The copies inserted at or before a row push it down. Any index at or
							// above limiteIndex is shifted by exactly the number of moved rows.
							// Example: 3 moved rows and indexInsertion 4 give limiteIndex 2, so
							// index 5 becomes 8 and index 1 stays 1.
							if( this.indexInsertion != -1 )
							{
								int limiteIndex = this.indexInsertion
									- ( this.tableauIndexDeplacees.length - 1 );
								int indexBoucle = 0;
								while( indexASupprimer >= limiteIndex
									&& indexBoucle < this.tableauIndexDeplacees.length )
								{
									indexASupprimer++;
									indexBoucle++;
								}
							}
							// supprimerElementA receives the index plus one, capped at the current
							// occurrence count.
							this.liste.supprimerElementA( Math.min( this.liste._getOccurrence(),
								indexASupprimer + 1 ) );
						}
						catch( WDException e )
						{

						}
					}
				}

				this.liste.setSelectionParProgrammation( false );
			}
			catch( Exception e )
			{
				LogUtil.logException( initTexte02, e );
			}
		}
		// Cleared on every call so the next drag starts without stale indices.
		this.indexInsertion = -1;
		this.tableauIndexDeplacees = null;
	}

	@Override
	public void dragEnter( DragSourceDragEvent evt )
	{
		updateCursor( evt.getDragSourceContext(), evt.getDropAction() );
	}

	@Override
	public void dragOver( DragSourceDragEvent evt )
	{
		updateCursor( evt.getDragSourceContext(), evt.getDropAction() );
	}

	@Override
	public void dragExit( DragSourceEvent evt )
	{
		evt.getDragSourceContext().setCursor( DragSource.DefaultMoveNoDrop );
		// Without an insertion row, a later dragDropEnd skips the index shift.
		this.indexInsertion = -1;
	}

	@Override
	public void dropActionChanged( DragSourceDragEvent evt )
	{
		updateCursor( evt.getDragSourceContext(), evt.getDropAction() );
	}

	@Override
	public void dragGestureRecognized( DragGestureEvent evt )
	{
		// Only modes 1 and 2 start a drag. No drag starts when construireValeurTransfertDnd
		// returns null or an empty array.
		switch( this.modeDrag )
		{
			case 1 :
			case 2 :
				// Contruction de la chaine de caractères contenant la transaction à transmettre lors du drop
				StringBuffer buffer = new StringBuffer();
				this.tableauIndexDeplacees = this.liste.construireValeurTransfertDnd( buffer );

				// Vérification que la tableau des index contient une ou des valeurs à transférer
				if( this.tableauIndexDeplacees != null && this.tableauIndexDeplacees.length > 0 )
				{
					final StringSelection selection = new StringSelection( buffer.toString() );
					evt.startDrag( DragSource.DefaultMoveDrop, selection, this );
				}
				break;
		}
	}

	// //////////////////////////////////////////////////////
	// Interfaces - Drop Target DnD
	// //////////////////////////////////////////////////////

	@Override
	public void dragEnter( DropTargetDragEvent evt )
	{
	}

	@Override
	public void dragExit( DropTargetEvent evt )
	{
		clearInsertionMarker();
	}

	@Override
	public void dragOver( DropTargetDragEvent evt )
	{
		boolean bRejeterDrag = true;
		switch( this.modeDrop )
		{
			case 1 :
			case 2 :
				bRejeterDrag = false;
				// The previous marker position is kept to tell whether the line moved and which
				// strip to repaint.
				int indexYPrec = this.indexInsertionY;
				final Point pt = evt.getLocation();
				this.indexInsertion = this.jList.locationToIndex( pt );
				if( this.indexInsertion != -1 )
				{
					Rectangle rect = this.jList.getCellBounds( this.indexInsertion, this.indexInsertion );
					// The lower half of a cell means "insert after it". Example: a cell at y 40
					// with height 20 and the pointer at y 55, which is past 50, puts the marker at
					// y 60 and the index on the next row. When locationToIndex gives -1, the
					// marker stays where it was.
					if( pt.y > ( rect.getY() + ( rect.getHeight() / 2 ) ) )
					{
						this.indexInsertionY = (int)( rect.getY() + rect.getHeight() );
						this.indexInsertion++;
					}
					else
					{
						this.indexInsertionY = (int)rect.getY();
					}
				}

				if( this.indexInsertionY != indexYPrec )
				{
					// The line is drawn straight onto the component's Graphics, outside normal
					// painting. The old strip has to be repainted, or a stale line stays visible.
					this.jList.paintImmediately( 0, indexYPrec, this.jList.getWidth(), indexYPrec + 1 );
					this.jList.getGraphics().drawLine( 0, this.indexInsertionY, this.jList.getWidth(), this.indexInsertionY );
				}
				// The drag is accepted with whatever action the source proposes. Modes other than
				// 1 and 2 fall through to rejectDrag.
				evt.acceptDrag( evt.getDropAction() );
				break;
		}
		if( bRejeterDrag )
		{
			evt.rejectDrag();
		}
	}

	@Override
	public void dropActionChanged( DropTargetDragEvent evt )
	{
	}

	@Override
	public void drop( DropTargetDropEvent evt )
	{
		// The marker is erased before the list changes, while its old Y is still valid.
		clearInsertionMarker();
		evt.dropComplete( performDrop( evt ) );
	}

	// //////////////////////////////////////////////////////
	// Méthodes privées de la classe
	// //////////////////////////////////////////////////////

	/*
	 * Mise à jour du curseur en fonction de l'action de drag
	 */
	private void updateCursor( DragSourceContext context, int dropAction )
	{
		switch( this.modeDrag )
		{
			case 1 :
			case 2 :
				// In drop mode 0 a MOVE still shows the copy cursor, matching dragDropEnd, which
				// deletes nothing in that mode.
				if( dropAction == DnDConstants.ACTION_COPY )
				{
					context.setCursor( DragSource.DefaultCopyDrop );
				}
				else if( dropAction == DnDConstants.ACTION_MOVE )
				{
					if( getDropMode() != 0 )
					{
						context.setCursor( DragSource.DefaultMoveDrop );
					}
					else
					{
						context.setCursor( DragSource.DefaultCopyDrop );
					}
				}
				else
				{
					context.setCursor( DragSource.DefaultMoveNoDrop );
				}
				break;
			default :
				context.setCursor( DragSource.DefaultMoveNoDrop );
				break;
		}
	}

	/**
	 * Returns true only when string data was read and every piece was added. An exception is
	 * logged and yields false, which drop passes to dropComplete.
	 */
	private boolean performDrop( DropTargetDropEvent evt )
	{
		boolean bDropAccepte = false;
		try
		{
			final Transferable transferable = evt.getTransferable();
			if( transferable.isDataFlavorSupported( DataFlavor.stringFlavor ) )
			{
				// The drop must be accepted before getTransferData is called on the drop event.
				evt.acceptDrop( evt.getDropAction() );

				String valeurs = transferable.getTransferData( DataFlavor.stringFlavor ).toString();
				if( valeurs != null )
				{
					/*
					 * Extraction de chaque occurrence
					 */
					String[] tabOcc = valeurs.split( initTexte00 );
					/*
					 * On prépare le terrain
					 */
					this.liste.setSelectionParProgrammation( true );
					// supprimerSelection is called before the new rows are added and selected one
					// by one.
					this.liste.supprimerSelection();

					for( int i = 0; i < tabOcc.length; i++ )
					{
						// indexInsertion is advanced after each piece so the pieces keep their
						// order. Example: with indexInsertion 2, pieces a and b go to positions 3
						// and 4, and JList rows 2 and 3 are selected.
						if( this.indexInsertion != -1 )
						{
							// Insertion du nouvel item
							this.liste.insererElement( tabOcc[i], this.indexInsertion + 1 );
							this.jList.addSelectionInterval( this.indexInsertion, this.indexInsertion );
							this.indexInsertion++;
						}
						else
						{
							// Ajout simple si drop en fin
							this.liste.ajouterElement( tabOcc[i] );
							// With no insertion row the piece is appended, and the last JList row
							// is selected.
							this.jList.addSelectionInterval( this.liste._getOccurrence() - 1,
								this.liste._getOccurrence() - 1 );
						}
					}
					this.liste.setSelectionParProgrammation( false );

					bDropAccepte = true;
				}
				else
				{
					evt.rejectDrop();
				}
			}
			else
			{
				evt.rejectDrop();
			}
		}
		catch( Exception e )
		{
			bDropAccepte = false;
			LogUtil.logException( initTexte01, e );
		}
		return bDropAccepte;
	}

	private void clearInsertionMarker()
	{
		final int indexYPrec = this.indexInsertionY;
		// Resetting to -1 first makes the next dragOver treat any position as a change and redraw
		// the line.
		this.indexInsertionY = -1;
		this.jList.paintImmediately( 0, indexYPrec, this.jList.getWidth(), indexYPrec + 1 );
	}

	// Chaînes constantes chiffrées, déchiffrées au chargement de la classe
	private static String initTexte00 = ListDragDropHandler.decodeChaine( ListDragDropHandler.prepareChaine( "" ) );
	private static String initTexte01 = ListDragDropHandler.decodeChaine( ListDragDropHandler.prepareChaine( "" ) );
	private static String initTexte02 = ListDragDropHandler.decodeChaine( ListDragDropHandler.prepareChaine( "" ) );

	private static char[] prepareChaine( String chaine )
	{
		final char[] tableau = chaine.toCharArray();
		if( tableau.length < 2 )
		{
			tableau[0] = (char)( tableau[0] ^ 0x43 );
		}
		return tableau;
	}

	private static String decodeChaine( char[] chaine )
	{
		// XORs each char in place with one of five constants chosen by its position modulo 5, then
		// returns the interned string.
		for( int i = 0, len = chaine.length; i < len; i++ )
		{
			switch( i % 5 )
			{
				case 0 :
					chaine[i] = (char)( chaine[i] ^ 0x1d );
					break;
				case 1 :
					chaine[i] = (char)( chaine[i] ^ 0x17 );
					break;
				case 2 :
					chaine[i] = (char)( chaine[i] ^ 0x3b );
					break;
				case 3 :
					chaine[i] = (char)( chaine[i] ^ 0x4f );
					break;
				default :
					chaine[i] = (char)( chaine[i] ^ 0x43 );
					break;
			}
		}
		return new String( chaine ).intern();
	}
}
