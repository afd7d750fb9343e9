/*
 * One half of a spinner, the increment or decrement button depending on roundUp, which prefers
 * half its parent's size along the spinner's axis and paints a triangle arrow. A left press in
 * mode 0 focuses the input component, steps the value once and starts a repeat Timer whose
 * listener keeps stepping; a left release stops it. Every mouse event is also forwarded to the
 * spinner's main component.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Implementation d'un bouton qui permet d'accéder aux fonction incrémenter et décrémenter 
 * 
 * <br><br>
 */
class SpinnerButton extends JComponent implements MouseListener,MouseMotionListener
{
	/**
	 * Drives the one-pixel arrow offset and whether the timer starts.
	 */
	private boolean pressed = false;
	/**
	 * True for the increment button: it takes the ceiling half of the parent and its arrow points
	 * up in a vertical spinner and left in a horizontal one.
	 */
	private boolean roundUp = true;
	private Timer repeatTimer;
	private final WDSpinner spinner;

	public SpinnerButton(WDSpinner spinnerlocal, boolean standardSize) {
	  this.spinner = spinnerlocal;
    roundUp = standardSize;
    repeatTimer = new Timer(WDSpinner.getDelaiRepetition(spinnerlocal), new SpinnerTimerListener(this,spinnerlocal));
    addMouseListener(this);
  }
	
	/**
	 * Stops the repeat timer if running and drops the reference so it can no longer fire.
	 */
	public void releaseTimer()
	{
	  if (repeatTimer!=null)
	  {
		  if (repeatTimer.isRunning())
		    repeatTimer.stop();
		  repeatTimer = null;
	  }
	}

	void release() 
	{
	  pressed = false;
	  if (repeatTimer!=null && repeatTimer.isRunning())
		  repeatTimer.stop();
	    repaint();
	}

	public Dimension getPreferredSize() 
	{
		int w=0, h=0;

	  if (WDSpinner.isVertical(spinner))
	  {
	    w = getParent().getWidth();
	    // For a parent 21 pixels high, the up button gets ceil(10.5) = 11 and the down button
	    // floor(10.5) = 10, so together they cover the parent exactly.
	    h = (int) (roundUp ? Math.ceil(getParent().getHeight()/2.0) : Math.floor(getParent().getHeight()/2.0));
	  }
	  else
	  {
	    w = (int) (roundUp ? Math.ceil(getParent().getWidth()/2.0) : Math.floor(getParent().getWidth()/2.0));
	    h = getParent().getHeight();
	  }
	    
	  return new Dimension(w,h);
	}

  protected void paintComponent(Graphics g) 
  {
    // Background is filled only when the input component is opaque, so the button matches it.
    if (WDSpinner.getComposantSaisie(spinner).isOpaque()) 
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
  }

  protected void paintChildren(Graphics g) 
  {
	  super.paintChildren(g);
	  paintArrow((Graphics2D)g);
  }

  /**
   * Paint a smaller scaled isoceles triangle to look like an arrow.
   */
  private void paintArrow(Graphics2D g) 
  {
  	// The hint below is switched on regardless; modeAlternatif only changes how the cross margin
  	// is computed.
  	final boolean useAntiAliasing = WDFlags.modeAlternatif;
  	
  	g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
  	
    Polygon arrow = null;
    int cpdg=0;
    if (pressed) // Decalage du rendu si bouton appuyé
    	cpdg++;
    
    int h = getHeight(), w = getWidth();
    if (WDSpinner.isVertical(spinner))
    {
	    int marge         = 3;
	    int margeGauche   = marge;
	    int margeHaut     = marge;
	    // With w = 20 and h = 11, baseSize = 7 exceeds 11 - 6 = 5, so margeGauche = (20 - 10) / 2
	    // = 5 and margeHaut stays 3, giving x points 5, 10, 15 and y points 8, 3, 8 for an upward
	    // arrow.
	    int baseSize      = (w-(2*margeGauche))/2;            // Taille minimale de la fleche possible en fonction de la largeur du champ
	    
	    if (baseSize<=h-(2*margeHaut))
	    {
	      margeHaut = (h-baseSize)/2;
	      if (useAntiAliasing)
	        margeGauche = (w-(((h-(margeHaut*2))*2)))/2;
	    }
	    else 
	      margeGauche = (w-(((h-(margeHaut*2))*2)))/2;
	    
	    if (roundUp)
	      arrow = new Polygon(new int[]{margeGauche+cpdg,(w/2)+cpdg,w-margeGauche+cpdg},new int[]{h-margeHaut+cpdg,margeHaut+cpdg,h-margeHaut+cpdg},3);
	    else
	      arrow = new Polygon(new int[]{margeGauche+cpdg,(w/2)+cpdg,w-margeGauche+cpdg},new int[]{margeHaut+cpdg,h-margeHaut+cpdg,margeHaut+cpdg},3);
    }
    else
    {
	    int marge         = 3;
	    int margeGauche   = marge;
	    int margeHaut     = marge;
	    int baseSize      = (h-(2*margeHaut))/2;            // Taille minimale de la fleche possible en fonction de la hauteur du champ
	    
	    if (baseSize<=w-(2*margeGauche))
	    {
	      margeGauche = (w-baseSize)/2;
	      if (useAntiAliasing)
	        margeHaut = (h-((w-(margeGauche*2))*2))/2;
	    }
	    else 
	        margeHaut = (h-((w-(margeGauche*2))*2))/2;
	    
	    if (roundUp)
	      arrow = new Polygon(new int[]{w-margeGauche+cpdg,margeGauche+cpdg,w-margeGauche+cpdg},new int[]{margeHaut+cpdg,(h/2)+cpdg,h-margeHaut+cpdg},3);
	    else
	      arrow = new Polygon(new int[]{margeGauche+cpdg,w-margeGauche+cpdg,margeGauche+cpdg},new int[]{margeHaut+cpdg,(h/2)+cpdg,h-margeHaut+cpdg},3);
    }
    
    g.setColor(getForeground());
    g.fill(arrow);
    // Reset so later painting on the same Graphics is not anti-aliased.
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
  }

  // Transmet l'événement souris au composant principal du spinner.
  
  private void forwardMouseEvent(MouseEvent e) 
  {
    spinner.getCompPrincipal().dispatchEvent(SwingUtilities.convertMouseEvent(this, e, spinner.getCompPrincipal()));
  }

  public void mouseClicked(MouseEvent e) 
  {
    forwardMouseEvent(e);
  }

  public void mouseEntered(MouseEvent e) 
  {
    forwardMouseEvent(e);
  }

  public void mouseExited(MouseEvent e) 
  {
    forwardMouseEvent(e);
  }

  // Start autorepeating increment or decrement.

  public void mousePressed(MouseEvent e) 
  {
    forwardMouseEvent(e);
    if (SwingUtilities.isLeftMouseButton(e)) 
    {
    	// In other modes the press is only forwarded.
    	if (spinner.mode==0)
    	{
        if (WDSpinner.getComposantSaisie(spinner).isFocusable()) 
        {
          WDSpinner.getComposantSaisie(spinner).requestFocusInWindow();
        }
    		
        pressed = true;
        WDSpinner.getComposantSaisie(spinner).repaint();
	      if (roundUp) 
			  {
	        WDSpinner.incrementer(spinner); // On incrémente la value
	        if (WDFlags.modeAlternatif)
	        	WDSpinner.decrementer(spinner);
			  }
			  else
			  {
			  	WDSpinner.decrementer(spinner); // On décrémente la value
			  }
	      repeatTimer.stop();
	      // Delays are re-read from the spinner on each press: the first repeat fires after the
	      // initial delay, then every repetition delay.
	      repeatTimer.setInitialDelay(WDSpinner.getDelaiInitial(spinner));
	      repeatTimer.setDelay(WDSpinner.getDelaiRepetition(spinner));
	      if (pressed) 
	        repeatTimer.start();
    	}
    }
  }

  // Stop autorepeating increment or decrement on mouse release.

  public void mouseReleased(MouseEvent e) 
  {
    forwardMouseEvent(e);
    if (SwingUtilities.isLeftMouseButton(e)) 
    {
      // Stops on any left release, even outside mode 0.
      repeatTimer.stop();
      if (spinner.mode==0)
      {
      	pressed = false;
      	repaint();
      }
    }
  }

  public void mouseDragged(MouseEvent e)
  {
    forwardMouseEvent(e);
  }

  public void mouseMoved(MouseEvent e)
  {
    forwardMouseEvent(e);
  }

  static boolean isRoundUp(SpinnerButton button)
  {
    return button.roundUp;
  }

  static WDSpinner getSpinner(SpinnerButton button)
  {
    return button.spinner;
  }

}
