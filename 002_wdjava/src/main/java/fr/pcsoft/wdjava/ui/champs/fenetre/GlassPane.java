/*
 * Transparent glass pane installed over the project applet or the window's JFrame. It hosts one
 * overlay component, blocks input while busy, and dims the window with a translucent shade. It
 * hides only when it is not shaded, not blocked, and the window does not report it in use. Its
 * mouse listeners have empty bodies, so attaching them just makes the pane intercept mouse events
 * meant for components beneath.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.focus.FocusManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class GlassPane extends JPanel implements MouseListener,MouseMotionListener
{
	private boolean shaded =false,blocked=false;
	/**
	 * Number of lockInput calls not yet matched by unlockInput; input is released only when it
	 * returns to 0.
	 */
	private int busyCount;
	private boolean listening=false;
	final WDFenetre fenetre;

	public GlassPane(WDFenetre fenetre)
	{
		super();
		this.fenetre=fenetre;
		busyCount=0;
		if(fenetre.isApplet())
		  WDProjet.getInstance().getApplet().setGlassPane(this);
		else
		  ((JFrame)fenetre.getFenetre()).setGlassPane(this);
		setLayout(null);
		setOpaque(false);
		setVisible(false);
	}

	public void removeListeners()
	{
		removeMouseListener(this);
		removeMouseMotionListener(this);
	}

	private void addListeners() {
		if(!listening) {
			addMouseListener(this);
			addMouseMotionListener(this);
			this.listening=true;
		}
	}
	
	private void detachIfIdle() {
		if(!shaded && !fenetre.isGlassPaneInUse()) {
			removeMouseListener(this);
			removeMouseMotionListener(this);
			this.listening=false;
		}
	}

	public void showGlass(boolean actifInput)
	{
		if(actifInput) {
			addListeners();
		}
		if(isVisible())
			return;
		setVisible(true);
	}

	public void hideGlass()
	{
		detachIfIdle();
		if(isVisible() && (!shaded) && (!blocked) && (!fenetre.isGlassPaneInUse()))
			setVisible(false);
	}
	
	private void shade() {
		if(!shaded && !fenetre.isApplet() && fenetre.estOuverte()) {
			shaded = true;
			showGlass(true);
			fenetre.rootPanel.repaint();
			this.repaint();
		}
	}
	
	private void unshade() {
		if(shaded && !fenetre.isApplet() && fenetre.estOuverte()) {
			// The flag is cleared before hideGlass, since hideGlass keeps the pane visible while
			// it still looks shaded.
			shaded = false;
			hideGlass();
			fenetre.rootPanel.repaint();
			this.repaint();
		}
	}
	
	public void setContent(JComponent composant)
	{
		// While shaded or blocked, the content is left untouched; otherwise any previous content
		// is replaced and the pane is shown without capturing mouse input.
		if(!shaded && !blocked) {
			removeAll();
			add(composant);
			showGlass(false);
		}
	}

	public void removeContent(JComponent composant)
	{
		remove(composant);
		if(getComponentCount() == 0)
			hideGlass();
	}

	public void lockInput() {
		blocked = true;
		busyCount++;
		showGlass(false);
		FocusManager.getInstance().setEnabled(false);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
	
	public void unlockInput(){
		// Example: two lockInput calls give a count of 2. The first unlock leaves 1 and input
		// stays blocked. The second reaches 0 and restores focus handling and the default cursor.
		busyCount--;
		if(busyCount==0){
			blocked = false;      
			hideGlass();
	
			FocusManager.getInstance().setEnabled(true);
			this.setCursor(Cursor.getDefaultCursor());
		}    
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if(shaded) {
			Graphics2D g2d = (Graphics2D)g;
			
			Rectangle clip = g.getClipBounds();
			
			Color ancienneCouleur = g2d.getColor();
			g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,RenderingHints.VALUE_COLOR_RENDER_SPEED);
			// Alpha is shadeOpacity read as a percentage, so 40 gives black at 0.4 alpha; only the
			// clip area is filled, and the previous colour is restored afterwards.
			g2d.setColor(new Color(0f, 0f, 0f, WDFenetre.shadeOpacity/100f));
			g2d.fillRect(clip.x, clip.y, clip.width, clip.height);
			g2d.setColor(ancienneCouleur);
		}
	}
	
	public void mouseClicked(MouseEvent e) { }
	public void mouseEntered(MouseEvent e) { }
	public void mouseExited(MouseEvent e) { }
	public void mousePressed(MouseEvent e) { }
	public void mouseReleased(MouseEvent e) { }
	public void mouseDragged(MouseEvent e) { }
	public void mouseMoved(MouseEvent e) { }
}
