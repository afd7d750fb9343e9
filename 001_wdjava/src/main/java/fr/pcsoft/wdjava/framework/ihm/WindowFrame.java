/*
 * Frame that hosts a WDFenetre and can emulate modality over a parent JFrame. afficher binds the
 * WDFenetre and calls setVisible(true), which disables the parent when modal, runs the window's
 * initialisation, shows the frame and sets focus. When modal, it then runs the opening steps and
 * blocks: on the event thread it pumps the event queue itself until this frame is hidden, and on
 * any other thread it waits on the tree lock, which dispose notifies. dispose and a non-modal show
 * or a hide re-enable the parent. The static helpers give the package's listeners access to
 * restoreWindow and the parent frame.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.event.PaintEvent;
import java.awt.event.WindowAdapter;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class WindowFrame 
extends JFrame
{
	protected boolean modal=false;
	/**
	 * Null until afficher runs; setVisible(true) dereferences it, so afficher must bind the window
	 * before the frame is shown.
	 */
	private WDFenetre window=null;
	private WindowAdapter openListener;
	private WindowAdapter closeListener;
	private JFrame parentFrame=null;

	public WindowFrame(JFrame parentFrame,String name, boolean modal) 
	{
		super(name);
		init(parentFrame,name,modal);
	}

	private void init(JFrame parentFrame,String name, boolean modal) 
	{
		this.parentFrame=parentFrame;
		this.modal=modal;
    openListener = new ParentWindowListener(this);
    closeListener = new ChildWindowListener(this);
	}

	/**
	 * Shows the frame, brings it forward and un-iconifies it.
	 */
	private void restoreWindow()
	{
		super.setVisible(true);
		super.toFront();
		super.setState(javax.swing.JFrame.NORMAL);
	}
	/**
	 * The parent is re-enabled before disposal; the notify wakes a non-event thread blocked in
	 * setVisible, which then rechecks isVisible.
	 */
	public void dispose()
	{
		if (parentFrame!=null)
		{
			parentFrame.setEnabled(true);
			parentFrame.setFocusableWindowState(true);
			parentFrame.toFront();
		}
		super.dispose();
		synchronized (getTreeLock())
		{
			getTreeLock().notify();		
		}
	}
	public void setVisible(boolean p_b)
	{
		// True only when showing a modal frame; hiding a modal frame gives false, which re-enables
		// the parent below.
		boolean lWaitDispose=p_b;
		if (lWaitDispose && modal)
		{
			lWaitDispose=true;
		}
		else
		{
			lWaitDispose=false;
		}
		if (parentFrame!=null)
		{
			parentFrame.setEnabled(!lWaitDispose);
			parentFrame.setFocusableWindowState(!lWaitDispose);
		}
		if (p_b)
		{
			window.setFinOuverture(true);
			// A WDException during initialisation closes the window with that error, and the
			// estOuverte check then stops the show.
			try {
				window.initChamp();
				window.pcodeManager.execPCodePostInit();
				window.pcodeManager.execPCodeFinInit();
			} catch (WDException e) {	
				window.ferme(false,false,e);			
			}
			if (!window.estOuverte()) return;
			window.restaurerValeur();	
		}
		super.setVisible(p_b);
		if (p_b)
		{
			// Focus is requested after super.setVisible; the window must return a non-null
			// component here.
			Component comp = window.getFirstFocusedComponent();
			comp.requestFocusInWindow();
			window.waitFirstFocus();
		}
		if (lWaitDispose)
    {
	    // Opening steps for a modal show; each estOuverte check stops further work once an earlier
	    // step has closed the window.
	    window.ouvertureFenetre();	 
			if (!window.estOuverte())return;			
	    window.rafraichirAffichage();	    	    	    

	    try {
  			// An exception from this call closes the window with that exception.
  			window.appelPCode(14);
		} catch (WDException e) {			
			window.ferme(false,false, e);
		}
			
		window.displayInitialized = true;
	      
		if (!window.estOuverte()) return; 
		
	  window.opened = true; 
	  if(window.callPendingPCode) 
	    window.appelPCode(11); 

	  // With no current field index, focus goes to the first field; otherwise it goes to the field
	  // at that index if it is navigable. Any non-null field found is recorded as the project's
	  // focused control.
	  ControlHandle lChampQuiGerePlusImportant = window.getPremierChamp();
	  if ( window.getIndiceChampCourant() == -1 )
	  {
	  	if (lChampQuiGerePlusImportant != null)
	  	{
		  	lChampQuiGerePlusImportant.getCompPrincipal().requestFocusInWindow();
	  	}
	  }
	  else
	  {
		  lChampQuiGerePlusImportant = (ControlHandle)window.getChampNavigable(window.getIndiceChampCourant()); 
		  if ( lChampQuiGerePlusImportant != null && lChampQuiGerePlusImportant.estNavigable(true))
		  {
			  lChampQuiGerePlusImportant.getCompPrincipal().requestFocusInWindow();
		  }
	  }
	  if ( lChampQuiGerePlusImportant != null) WDProjet.getInstance().setChampFocus(lChampQuiGerePlusImportant);
	  
			    
	  window.creerFenetreUtilisateur(); 
	 
	  // The open and close listeners are attached only when there is a parent.
	  if(parentFrame!=null)
	  {
	    parentFrame.addWindowListener(openListener);
	    this.addWindowListener(closeListener);	    
	  }
	  // For windows whose name matches either encodedStrings entry, a positive closing delay from
	  // the project is passed to the focused control if it is a button.
	  if(window._getNom().equals(encodedStrings[1]) || window._getNom().equals(encodedStrings[0]))
	  {
	    int delai = WDProjet.getInstance().getDelaiAvantFermeture();
	    if(delai > 0)
	    {
	      WDObjet objWDChampCourant = WDProjet.getInstance().getChampFocus();
	      if(objWDChampCourant != null && objWDChampCourant.isBouton())
	      {	    	
	      	((WDBouton)objWDChampCourant).setDelai(delai);
	      }
	    }
	  } 
	  try
	    {	    	  	    	     
	      // On the event thread, blocking would freeze the UI, so events are pumped here:
	      // ActiveEvents run directly, events for the parent or its children are dropped except
	      // paint events, so the parent still repaints, and the rest go to their component or menu
	      // component.
	      if(SwingUtilities.isEventDispatchThread()) 
	      {
	        // Pump events until the frame is hidden; input aimed at the parent frame is dropped
	        EventQueue eventQueue = this.getToolkit().getSystemEventQueue();
	        while(this.isVisible())
	        {
	          AWTEvent awtEvent = eventQueue.getNextEvent();
	          Object objEventQueueSource = awtEvent.getSource();
	          if(awtEvent instanceof ActiveEvent)
	          {
	            ((ActiveEvent)awtEvent).dispatch();
	            continue;
	          }
	          if(objEventQueueSource instanceof Component)
	          {
	            if ((objEventQueueSource==parentFrame || SwingUtilities.windowForComponent((Component)objEventQueueSource)==parentFrame) && !(awtEvent instanceof PaintEvent))
	            	continue;	  	      
	            ((Component) objEventQueueSource).dispatchEvent(awtEvent);
	            continue;
	          }	    
	          if(objEventQueueSource instanceof MenuComponent)
	          {
	            ((MenuComponent) objEventQueueSource).dispatchEvent(awtEvent);
	          }
	          	            
	        }
	      }
	      else
	      {
	   
	        // Off the event thread, this waits for the notify sent by dispose, and the loop
	        // rechecks visibility; an interrupt ends the wait.
	        synchronized (getTreeLock())
	        {
	        	while (isVisible())
	        	{
		          try
		          {		         
		              getTreeLock().wait();
		          }
		          catch (InterruptedException e){
		        	break;
		          }
	        	}
	        }	        
	      }
	    }
	    catch(InterruptedException e)
	    {
	      // interrupted while pumping events: leave the modal loop
	    }
    }
	  else
	  {
		  // Reached for a non-modal show or a hide; the parent listener is removed and the parent
		  // becomes usable again.
		  if(parentFrame!=null)
		  {
		  	parentFrame.removeWindowListener(openListener);
	      parentFrame.setEnabled(true);
	      parentFrame.setFocusableWindowState(true);
	      parentFrame.toFront();
	    }    
	  }
	}
  
  /**
   * Takes effect on the next setVisible call.
   */
  public void setModal(boolean p_bModal)
  {
  	modal=p_bModal;
  }
	public void afficher(WDFenetre p_fenetre) {
		window=p_fenetre;
		setVisible(true);
	}
	
	static void restoreWindowOf(WindowFrame p_wf) {
		p_wf.restoreWindow();
	}
	
	static JFrame getParentFrame(WindowFrame p_wf) {
		return p_wf.parentFrame;
	}
	private static String[] encodedStrings = {
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
	};
	private static char[] toCharArray(String p_strEncodedString) {
		final char[] chars = p_strEncodedString.toCharArray();
		int _xtab = 0;
		if (chars.length < 2) {
			_xtab = 68;
			chars[0] ^= _xtab;			
		}
	  return chars;
	}
	/**
	 * XORs each char in place with one of five keys chosen by its index modulo 5, then interns the
	 * result.
	 */
	private static String decodeString(char[] p_chars){
		for (int i = 0, p_chars_length = p_chars.length; i < p_chars_length; i++) {
			char _xtabChar;
			final char _xchar = p_chars[i];
			switch(i % 5){
				case 0: _xtabChar = 92;break;
				case 1: _xtabChar = 14;break;
				case 2: _xtabChar = 81;break;
				case 3: _xtabChar = 18;break;
				default: _xtabChar = 68;
			}		
			p_chars[i] = (char) (_xchar ^ _xtabChar);
		}
		return new String(p_chars).intern();
	}
}
