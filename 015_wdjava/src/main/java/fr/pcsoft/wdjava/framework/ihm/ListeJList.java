/*
 * A JList bound to a WDListe. Exceptions in preferred-size and paint calls are absorbed. When the
 * list's etat is 1, drags are ignored and left-button press, click and release are routed to
 * appelPCode instead of Swing. In multi-column lists, cell width and scroll increments come from
 * the WDListe.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.SwingConstants;

class ListeJList extends JList
{
	final WDListe liste;

	ListeJList(WDListe liste)
	{
		this.liste = liste;
	}

	/* (non-Javadoc)
	 * @see javax.swing.JList#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize()
	{
		// If default sizing throws ArrayIndexOutOfBoundsException or NullPointerException, layout
		// receives a 0x0 size instead of the exception.
		try
    {
      return super.getPreferredSize();
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      return new Dimension(0,0);
    }
    catch(NullPointerException e)
    {
      return new Dimension(0,0);
    }
	}

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
    // If painting fails with one of these exceptions, the component is simply left unpainted for
    // this pass.
    try
    {
      super.paintComponent(g);
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      return ;
    }
		catch(NullPointerException e)
    {
      return ;
    }
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#processMouseMotionEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseMotionEvent(MouseEvent e)
	{
    try
    {
      // With etat 1, drags never reach Swing, so the selection cannot be changed by dragging. All
      // other motion events pass through.
      if(liste.etat == 1 && e.getID()==MouseEvent.MOUSE_DRAGGED)
      {
        return;
      }
      super.processMouseMotionEvent(e);
    }
    catch(ArrayIndexOutOfBoundsException e1)
    {
      throw e1;
    }

	}

	/* (non-Javadoc)
	 * @see java.awt.Component#processMouseEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseEvent(MouseEvent e)
	{
    try
    {
      // With etat 1, the left-button press, click and release are consumed. The press and the
      // release store the coordinates and call appelPCode with 1102 and 1105, and the click is
      // dropped. Other buttons fall through to super.
      if(liste.etat == 1 &&
    		(e.getID()==MouseEvent.MOUSE_PRESSED ||
         e.getID()==MouseEvent.MOUSE_CLICKED ||
         e.getID()==MouseEvent.MOUSE_RELEASED))
      {
        if(e.getButton()==MouseEvent.BUTTON1)
        {
          if(e.getID()==MouseEvent.MOUSE_PRESSED)
          {
            liste.sourisX=e.getX();
            liste.sourisY=e.getY();
            switch(e.getButton())
            {
              case MouseEvent.BUTTON1:
                liste.appelPCode(1102);
              break;
              case MouseEvent.BUTTON2:
                liste.appelPCode(1103);
              break;
              case MouseEvent.BUTTON3:
                liste.appelPCode(1104);
              break;
            }
          }
          else if(e.getID()==MouseEvent.MOUSE_RELEASED)
          {
            liste.sourisX=e.getX();
            liste.sourisY=e.getY();
            switch(e.getButton())
            {
              case MouseEvent.BUTTON1:
                liste.appelPCode(1105);
              break;
              case MouseEvent.BUTTON2:
                liste.appelPCode(1106);
              break;
              case MouseEvent.BUTTON3:
                liste.appelPCode(1107);
              break;
            }
          }
          return;
        }
      }
      super.processMouseEvent(e);
    }
    catch(ArrayIndexOutOfBoundsException e1)
    {
      throw e1;
    }

	}

	/* (non-Javadoc)
	 * @see javax.swing.JList#getFixedCellWidth()
	 */
	@Override
	public int getFixedCellWidth()
	{
    try
    {
      // Each column gets an equal integer share of the viewport width. For example, 301 pixels
      // over 3 columns gives 100 per cell, and the remainder is dropped.
      if(liste.scrollPane != null && liste.nbColonnes>1)
      {
        return(liste.scrollPane.getViewport().getWidth() / liste.getNbColonne() );
      }
      return super.getFixedCellWidth();
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      throw e;
    }
	}

	/* (non-Javadoc)
	 * @see javax.swing.Scrollable#getScrollableUnitIncrement(java.awt.Rectangle, int, int)
	 */
	@Override
	public int getScrollableUnitIncrement(Rectangle arg0, int orientation, int arg2)
	{
    try
    {
      // A negative value from the list means it sets no increment of its own, so Swing's default
      // is used.
      int reponse = liste.getValeurIncrementScrollbar(orientation == SwingConstants.VERTICAL);
      if(reponse<0)
      {
        reponse = super.getScrollableUnitIncrement(arg0,orientation,arg2);
      }
      return(reponse);
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      throw e;
    }

	}

	/* (non-Javadoc)
	 * @see javax.swing.Scrollable#getScrollableBlockIncrement(java.awt.Rectangle, int, int)
	 */
	@Override
	public int getScrollableBlockIncrement(Rectangle arg0, int orientation, int arg2)
	{
    try
    {
      int reponse = liste.getValeurIncrementScrollbar(orientation == SwingConstants.VERTICAL);
      // The block increment is the unit increment times the column count; for example, 20 times 3
      // gives 60. A negative product falls back to Swing's default, and zero columns return 0.
      reponse *= liste.getNbColonne();
      if(reponse <0)
      {
        reponse = super.getScrollableBlockIncrement(arg0,orientation,arg2);
      }
      return reponse;
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      throw e;
    }
	}
}
