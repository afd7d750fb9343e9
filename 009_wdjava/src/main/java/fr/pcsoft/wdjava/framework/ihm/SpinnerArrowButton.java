package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * classe servant a dessiner les fleches du spinner.
 */
class SpinnerArrowButton extends JComponent
implements MouseListener 
{
	// reference sur le spinner
	private final WDSpinner spinner;
	// true si le bouton est enfonce
	private boolean						pressed;
	// true si la fleche est vers le haut
	private boolean						increment = true;
	// timer permettant de recommencer une action au bout d'un certain temps de pression sur le bouton
	private Timer						repeatTimer;

	/**
	 * Constructeur de la classe.
	 * @param spinner spinner contenant le bouton
	 * @param pIncrement true si la fleche est vers le haut
	 */
	public SpinnerArrowButton(WDSpinner spinner, boolean pIncrement) {		
		this.spinner=spinner;
		pressed = false;
		increment = pIncrement;
		// on affecte un timer a notre bouton
		repeatTimer = new Timer(WDSpinner.getDelaiRepetition(spinner), new SpinnerActionListener(this) );

		addMouseListener( this );
	}
	
	@Override
	public Dimension getPreferredSize() {
		// dimension a allouer au bouton en fonction de l'orientation du spinner
		// (moitie de hauteur ou de largeur)
		if( WDSpinner.estVertical(spinner) )
			return new Dimension( getParent().getWidth() , (int)(increment?Math.ceil(getParent().getHeight()/(double)2):Math.floor(getParent().getHeight()/(double)2)) );
		else				
			return new Dimension( (int)(increment?Math.ceil(getParent().getWidth()/(double)2):Math.floor(getParent().getWidth()/(double)2)), getParent().getHeight() );
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		if( WDSpinner.getComposant(spinner).isOpaque() )
		{
			g.setColor( getBackground() );
			g.fillRect( 0, 0, getWidth(), getHeight() );
		}
	}
	
	@Override
	protected void paintChildren(Graphics g) {
		super.paintChildren(g);
		dessinerFleche( (Graphics2D)g );
	}

	// dessin de la fleche
	private void dessinerFleche( Graphics2D g )
	{
		Polygon fleche;
		// on active l'anti-aliasing
		g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		int deplacement = 0;
		if( pressed )
			deplacement = 1;
		
		// on calcule les differentes hauteurs et largeurs 
		int h = getHeight();
		int l = getWidth();
		
		if( WDSpinner.estVertical(spinner) )
		{
			// DANS LE CAS D'UNE ORIENTATION VERTICALE
			// abscisse et ordonnee minimum de notre fleche
			int minX = 3;
			int minY = 3;
			// triangle rectangle isocele -> hauteur = base/2
			int hauteur = (l-minX*2)/2;
			// le triangle tient dans la hauteur
			if( hauteur <= h-2*minY )
			{
				minY = (h-hauteur)/2;				
			}
			// la largeur de la fleche sera insufisante, mais ca fonctionne encore :-)
			else			
			{
				int largeurFleche = (h-2*minY)*2;
				minX = (l-largeurFleche)/2;				
			}
			// increment
			if( increment )
			{
				fleche = new Polygon(
					new int[] { minX+deplacement, l/2+deplacement, l-minX+deplacement }, 
					new int[] { h-minY+deplacement, minY+deplacement, h-minY+deplacement }, 
					3);
				
			}
			// decrement	
			else
			{
				fleche = new Polygon(
						new int[] { minX+deplacement, l/2+deplacement, l-minX+deplacement }, 
						new int[] { minY+deplacement, h-minY+deplacement, minY+deplacement }, 
						3);				
			}
		}
		else
		{
			// DANS LE CAS D'UNE ORIENTATION HORIZONTALE
			// abscisse et ordonnee minimum de notre fleche
			int minX = 3;
			int minY = 3;
			// triangle rectangle isocele -> hauteur = base/2
			int hauteur = (h-2*minY)/2;
			// le triangle tient dans la largeur
			if( hauteur <= l-2*minX )
			{
				minX = (l-hauteur)/2;				
			}
			// la largeur de la fleche sera insufisante, mais ca fonctionne encore :-)
			else			
			{
				int largeurFleche = (l-2*minX)*2;
				minY = (h-largeurFleche)/2;				
			}

			// increment				
			if( increment )
			{
				fleche = new Polygon(
						new int[] { l-minX+deplacement, minX+deplacement, l-minX+deplacement }, 
						new int[] { minY+deplacement, h/2+deplacement, h-minY+deplacement }, 
						3);
				
			}
			// decrement	
			else
			{
				fleche = new Polygon(
						new int[] { minX+deplacement, l-minX+deplacement, minX+deplacement }, 
						new int[] { minY+deplacement, h/2+deplacement, h-minY+deplacement }, 
						3);				
			}
		}
		// affectation de la couleur du texte
		g.setColor( getForeground() );
		// dessin de la fleche
		g.fill( fleche );
		// on desactive l'anti-aliasing
		g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF );
	}
	
	@Override
	public void mouseClicked(MouseEvent e) 
	{
	}
	
	@Override
	public void mouseEntered(MouseEvent e) 
	{
	}

	@Override
	public void mouseExited(MouseEvent e) 
	{
	}

	@Override
	public void mousePressed(MouseEvent e) 
	{
		// seul le clic gauche nous interesse et le champ ne doit pas etre en consultation
		if( SwingUtilities.isLeftMouseButton( e ) && spinner.etatChamp==0 )
		{
			// le spinner demande le focus...
			if( WDSpinner.getComposant(spinner).isFocusable() )
				WDSpinner.getComposant(spinner).requestFocusInWindow();
			// le bouton est enfonce
			pressed = true;
			WDSpinner.getComposant(spinner).repaint();
			// j'incremente ou decremente la valeur...
			if( increment ) WDSpinner.incrementer(spinner);
			else
				WDSpinner.decrementer(spinner);
			// et on demarre le timer !
			repeatTimer.stop();
			repeatTimer.setInitialDelay( WDSpinner.getDelaiInitial(spinner) );
			repeatTimer.setDelay( WDSpinner.getDelaiRepetition(spinner) );
			if( pressed )
				repeatTimer.start();			
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) 
	{
		// le bouton de la souris est relache
		if( SwingUtilities.isLeftMouseButton( e ) )
		{
			// on arrete les timers qui se sont declenches !
			repeatTimer.stop();
			// on reaffiche le bouton
			if( spinner.etatChamp==0 )
			{
				pressed = false;
				repaint();
			}
		}
	}

	static boolean estIncrement(SpinnerArrowButton bouton)
	{
		return bouton.increment;
	}

	static WDSpinner getSpinner(SpinnerArrowButton bouton)
	{
		return bouton.spinner;
	}

}
