/*
 * Calendar cell built on ComposantDelegue. It borrows its cursor from the calendar's main
 * component and drops all mouse input while disabled. A left press moves focus to the calendar's
 * composantFocus. Painting layers a gradient from the background colour, an optional highlight box
 * and the optional text.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.color.WDSystemColor;
import fr.pcsoft.wdjava.framework.ihm.support.ComposantDelegue;
import fr.pcsoft.wdjava.framework.ihm.support.ImageScaler;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Composant du calendrier dessiné avec un dégradé et un texte, surligné lorsqu'il est enfoncé ou survolé.
 */
class ComposantBase extends ComposantDelegue { 
	/**
	 * Null until setTexte is called; reinitialiser sets it back to null, after which no text is
	 * drawn.
	 */
	private String texte = null;
	private boolean enfonce = false;
	protected boolean surligne = false;
	
	final WDCalendrier calendrier;
	
	public ComposantBase(WDCalendrier aCalendrier,JComponent aJCompExtrieur){
		super(aJCompExtrieur);
		calendrier = aCalendrier;
		addMouseListener(new ComposantBaseMouseListener(this,aCalendrier));
	}
	

	@Override
	public void reinitialiser() {
		super.reinitialiser();
		texte = null;
	}
	public Cursor getCursor() {
		// The cell has no cursor of its own and always follows the calendar's main component.
		return calendrier.getCompPrincipal().getCursor();
	}
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#processMouseEvent(java.awt.event.MouseEvent)
	 */
	protected void processMouseEvent(MouseEvent e) {
		// A disabled cell drops every mouse event, so neither the focus request nor the cell's
		// mouse listener runs.
		if(!isEnabled()) return;
		if(e.getID()==MouseEvent.MOUSE_PRESSED&&SwingUtilities.isLeftMouseButton(e)&&!calendrier.hasFocus()) {
			// Focus is requested before the listeners see the press, so clicking any cell
			// activates the calendar.
			calendrier.composantFocus.requestFocusInWindow();
		}
		super.processMouseEvent(e);
	}

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#processMouseMotionEvent(java.awt.event.MouseEvent)
	 */
	protected void processMouseMotionEvent(MouseEvent e) {
		if(!isEnabled()) return;
		super.processMouseMotionEvent(e);
	}

	public void setTexte(String aStrTexte) { 
		texte = aStrTexte;
	}
	public String getTexte(){
		return texte;
	}
	
	protected void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		// Both flags are cleared at paint time, so a cell disabled while hovered or pressed loses
		// its highlight for good.
		if(!isEnabled()) {enfonce = false; surligne = false;}
		Color c = getBackground();
		
		// Fond absent ou transparent : couleur système des contrôles
		if(c==null||c.getAlpha()==0) c=SystemColor.control;
		
		ImageScaler.dessinerDegrade(g,0,0,w,h,c,Color.white,15);

		if(enfonce||surligne) {
			g.setColor(WDSystemColor.translucentTextHighlight());
			// For a 30x20 cell, the fill spans x 1 to 26 and y 1 to 16, and the outline spans x 1
			// to 27 and y 1 to 17.
			g.fillRect(1,1,w-4,h-4);
			g.setColor(SystemColor.textHighlight);
			g.drawRect(1,1,w-4,h-4);
		}
		if(texte!=null) {
			g.setColor(getForeground());
			ImageScaler.dessinerTexte(g,texte,0,0,w,h,this);
		}
	}
	
}
