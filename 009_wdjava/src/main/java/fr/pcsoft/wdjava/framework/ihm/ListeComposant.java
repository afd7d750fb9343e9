/*
 * A JList for a list field that hides painting and sizing errors. While the field's state is 1, it
 * blocks left-button and drag handling and reports button press and release to the field as event
 * codes. It derives cell width and scroll steps from the field's column count and configured
 * increments.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.SwingConstants;

class ListeComposant extends JList
{
	private final WDListe liste;

	
	ListeComposant(WDListe _liste) {
		liste = _liste;
	}
	
	public java.awt.Dimension getPreferredSize()
	{
		try{
			return super.getPreferredSize();
		}
		catch( ArrayIndexOutOfBoundsException iw)
		{
		}
		catch( NullPointerException nw)
		{
		}
		// If the superclass computation throws either exception, the list reports a zero size
		// rather than breaking layout.
		return new Dimension(0,0);
	}
	
    protected void paintComponent(Graphics g)
    {
    	try{
    		super.paintComponent(g);
    	}
    	catch( ArrayIndexOutOfBoundsException iw)
    	{
    		// erreur de dessin ignoree
    	}
    	catch( NullPointerException nw)
    	{
    		// erreur de dessin ignoree
    	}
    }
	
	protected void processMouseMotionEvent( MouseEvent evt)
	{
		// In state 1 drags never reach JList, so its drag handling cannot change the selection.
		if( liste.etatChamp==1 && evt.getID()==MouseEvent.MOUSE_DRAGGED )
			return;
		super.processMouseMotionEvent(evt);
	}	
	
	protected void processMouseEvent( MouseEvent evt )
	{
		
		// In state 1, left-button press, click and release are consumed here and never reach
		// JList, so its own selection handling does not run. Press sends code 102, release sends
		// 105, and click sends nothing.
		if( liste.etatChamp==1 && (evt.getID()==MouseEvent.MOUSE_PRESSED || evt.getID()==MouseEvent.MOUSE_CLICKED || evt.getID()==MouseEvent.MOUSE_RELEASED) && evt.getButton()==MouseEvent.BUTTON1 )
		{
			if( evt.getID()==MouseEvent.MOUSE_PRESSED )
			{
				// The position is stored on the field before appelPCode so the called code can
				// read where the button went down.
				liste.xSouris = evt.getX(); 
				liste.ySouris = evt.getY(); 

				switch (evt.getButton()) {
					case MouseEvent.BUTTON1 :
						liste.appelPCode(102);
						break;
					case MouseEvent.BUTTON3 :
						liste.appelPCode(104);
						break;
					case MouseEvent.BUTTON2 :
						liste.appelPCode(103);
						break;
				}
			}
			else if( evt.getID()==MouseEvent.MOUSE_RELEASED )
			{
				liste.xSouris = evt.getX(); 
				liste.ySouris = evt.getY(); 

				switch (evt.getButton()) {
					case MouseEvent.BUTTON1 :
						liste.appelPCode(105);
						break;
					case MouseEvent.BUTTON3 :
						liste.appelPCode(107);
						break;
					case MouseEvent.BUTTON2 :
						liste.appelPCode(106);
						break;
				}

			}
			return;
		}
		super.processMouseEvent(evt);
	}
	
	public int getFixedCellWidth()
	{
		// Applies only with a scroller and more than one column; for example, a 300 px viewport
		// with 3 columns gives 100 px per cell.
		if( liste.scroller!=null && WDListe.getColumnCount( liste )>1 )
			// liste multicolonne : la largeur du viewport est repartie entre les colonnes
			return liste.scroller.getViewport().getWidth()/liste.getNbColonne() ;		
		return super.getFixedCellWidth();
	}
	

    public int getScrollableUnitIncrement( Rectangle visibleRect, int orientation, int direction )
    {
    	// A negative value from the field means no step was configured.
    	int pas = liste.getValeurIncrementScrollbar( orientation==SwingConstants.VERTICAL );
    	if( pas < 0 )
 			// on n'a pas fourni de pas, utilisons celui par défaut
        	return super.getScrollableUnitIncrement( visibleRect, orientation, direction) ;
    	else
    		return pas;
    }

    /**
     * The block step is the unit step times the column count, for example 20 × 3 = 60. A negative
     * configured value with a positive column count stays negative and falls back to the default.
     */
    public int getScrollableBlockIncrement( Rectangle visibleRect, int orientation, int direction )
    {
    	// on multiplie par le nb de colonnes
    	int pas = liste.getValeurIncrementScrollbar( orientation==SwingConstants.VERTICAL )*liste.getNbColonne();
    	if( pas < 0 )
 			// on n'a pas fourni de pas, utilisons celui par défaut
        	return super.getScrollableBlockIncrement( visibleRect, orientation, direction) ;
    	else
    		return pas;
    }

}
