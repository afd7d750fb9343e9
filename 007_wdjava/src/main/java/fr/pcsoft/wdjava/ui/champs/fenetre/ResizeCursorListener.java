package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class ResizeCursorListener extends MouseMotionAdapter
{
	// Derni√®re position connue de la souris
	int lastX = 0;
	int lastY = 0;
	// Type d'icone en cours
	int cursorZone = 0;

	// Flag indiquant si un d√©placement du pointeur est en cours
	boolean dragInProgress = false;

	final WDFenetre fenetre;

	ResizeCursorListener(final WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	/**
	 * M√©thode appel√©e lors du d√©placement de la souris au dessus d'un √©l√©ment de la
	 * fen√™tre.
	 * 
	 * @param e
	 *            Descriptif de d√©placement de la souris.
	 */
	@Override
	public void mouseMoved(MouseEvent e)
	{
		// M√©morisation des derni√®res coordonn√©es de la souris sur la fen√™tre
		lastX = e.getX();
		lastY = e.getY();

		// Mise a jour du curseur uniquement si la fenetre est redimensionnable et non maximisee
		if ( fenetre.redimensionnable && !fenetre.redimensionnementBloque && !fenetre.isMaximisee())
		{
			// Recuperation des dimensions du panel de la fenetre
			int nLargeur = fenetre.getPanel().getWidth();
			int nHauteur = fenetre.getPanel().getHeight();

			// Curseur par defaut
			cursorZone = Cursor.DEFAULT_CURSOR;

			// On ne doit le changer que quand on le bouge sur les bords
			if ( lastX >= nLargeur - 8 && lastY >= nHauteur - 8 )
			{
				// Au coin en bas √† droite
				cursorZone = Cursor.SE_RESIZE_CURSOR;
			}
			else if ( lastX <= 3 )
			{
				// On est √† gauche

				// On pr√©voit la hauteur
				if ( lastY <= 3 )
				{
					// Coin Nord Ouest
					cursorZone = Cursor.NW_RESIZE_CURSOR;
				}
				else if ( lastY >= nHauteur - 3 )				
				{
					// Coin Sud Ouest
					cursorZone = Cursor.SW_RESIZE_CURSOR;
				}
				else
				{
					// Bord Ouest
					cursorZone = Cursor.W_RESIZE_CURSOR;
				}
			}
			else if ( lastY <= 3 )
			{
				// Vers la barre de titre
				if ( lastX >= nLargeur - 3 )
				{
					// Coin Nord Est
					cursorZone = Cursor.NE_RESIZE_CURSOR;
				}
				else
				{
					// Bord Nord
					cursorZone = Cursor.N_RESIZE_CURSOR;
				}
			}
			else if ( lastX >= nLargeur - 3 )
			{
				// Vers la droite
				cursorZone = Cursor.E_RESIZE_CURSOR;
			}
			else if ( lastY >= nHauteur - 3 )
			{
				// Vers le bas
				cursorZone = Cursor.S_RESIZE_CURSOR;
			}

			if ( cursorZone != fenetre.getPanel().getCursor().getType() )
			{
				fenetre.getPanel().setCursor( Cursor.getPredefinedCursor( cursorZone ) );
			}
		}
	}

	/**
	 * M√©thode appel√©e lors du d√©placement de la souris sur un √©l√©ment de la fen√™tre.
	 * 
	 * @param e
	 *            Descriptif de d√©placement de la souris.
	 */
	@Override
	public void mouseDragged(MouseEvent e)
	{
		// Rien a faire tant que le deplacement precedent n'est pas traite
		if ( dragInProgress )
		{
			return;
		}
		Window frame = fenetre.getFenetre();
		if ( frame == null )
		{
			return;
		}
		// R√©cup√©ration de l'encadrement de la fen√™tre
		Rectangle rect = frame.getBounds();
		Point ptRef = new Point( 0, 0 );

		switch ( cursorZone )
		{
			case Cursor.SW_RESIZE_CURSOR:
			{
				ptRef.setLocation( e.getX(), e.getY() );
				SwingUtilities.convertPointToScreen( ptRef, fenetre.getPanel() );
				// Deformation vers la gauche et vers le bas
				rect.width -= (int)e.getX();
				rect.height  = e.getY() + 1; 

				clampBounds(rect, ptRef);
				rect.x = ptRef.x;
				break;
			}
			case Cursor.NW_RESIZE_CURSOR:
			{
				ptRef.setLocation( e.getX(), e.getY() );
				SwingUtilities.convertPointToScreen( ptRef, fenetre.getPanel() );

				// D√©formations vers la position et les dimensions
				rect.width -= (int)e.getX();
				rect.height -= (int)e.getY();

				clampBounds(rect, ptRef);
				rect.x = ptRef.x;
				rect.y = ptRef.y;
				break;
			}
			case Cursor.W_RESIZE_CURSOR:
			{
				ptRef.setLocation( e.getX(), e.getY() );
				SwingUtilities.convertPointToScreen( ptRef, fenetre.getPanel() );
				// Uniquement sur la d√©formation horizontale
				rect.width -= (int)e.getX();
				clampBounds(rect, ptRef);
				rect.x = ptRef.x;
				break;
			}
			case Cursor.NE_RESIZE_CURSOR:
			{
				// Cas particulier du redimensionnement vers le haut
				rect.width = e.getX() + 1;
				clampBounds(rect, ptRef);
			}
			case Cursor.N_RESIZE_CURSOR:
			{
				ptRef.setLocation( e.getX(), e.getY() );
				SwingUtilities.convertPointToScreen( ptRef, fenetre.getPanel() );
				// Uniquement sur la d√©formation vericale
				rect.height -= (int)e.getY();
				clampBounds(rect, ptRef);
				rect.y = ptRef.y;
				break;
			}
			case Cursor.S_RESIZE_CURSOR:
			{
				rect.height = e.getY() + 1;
				clampBounds(rect, ptRef);
				break;
			}
			case Cursor.SE_RESIZE_CURSOR:
			{
				// D√©placement sur les dimensoins
				rect.width = e.getX() + 1;
				rect.height = e.getY() + 1;

				clampBounds(rect, ptRef);
				break;
			}
			case Cursor.E_RESIZE_CURSOR:
			{
				// Uniquement sur l'horizontal
				rect.width = e.getX() + 1;
				clampBounds(rect, ptRef);
				break;
			}
			default:
			{
				if ( !fenetre.deplacable || fenetre.isMaximisee() )
				{
					return;
				}
				// D√©placement sur les coordonn√©es de la fen√™tre
				rect.x = frame.getX()+ (int)e.getX() - lastX;
				rect.y = frame.getY()+ (int)e.getY() - lastY;
			}
		}

		// Modification de la position de la fen√™tre
		dragInProgress = true;
		
		frame.setBounds( rect );

		SwingUtilities.invokeLater( new ResetDragFlagTask( this ) );
	}

	private void clampBounds(Rectangle rect , Point ptRef )
	{
		if ( rect.height < fenetre._getHauteurMin())
		{
			ptRef.y -= fenetre._getHauteurMin()- rect.height;
			rect.height = fenetre._getHauteurMin();			
		}
		else if ( rect.height > fenetre._getHauteurMax() )
		{
			ptRef.y += rect.height- fenetre._getHauteurMax();
			rect.height = fenetre._getHauteurMax();
		}
		

		if ( rect.width < fenetre._getLargeurMin()  )
		{
			ptRef.x -= fenetre._getLargeurMin() - rect.width;
			rect.width = fenetre._getLargeurMin();
		}
		else if ( rect.width > fenetre._getLargeurMax() )
		{
			ptRef.x += rect.width- fenetre._getLargeurMax();
			rect.width = fenetre._getLargeurMax();
		}
	}
}
