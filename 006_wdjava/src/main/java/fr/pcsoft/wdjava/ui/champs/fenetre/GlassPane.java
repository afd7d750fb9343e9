package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.gestion.GestionnaireFenetres;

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

public class GlassPane extends JPanel implements MouseListener, MouseMotionListener
{
  private boolean dimmed;
  private boolean blocking;
  private int     busyCount;
  private boolean listening;
  final WDFenetre owner;
  
  public GlassPane(final WDFenetre feFenetre)
  {
    dimmed    = false;
    blocking  = false;
    listening = false;
    { // Place la référence au contexte d'appel dans une constante
      owner = feFenetre;
    }
    
    { // Initialise le compteur de blocage
      busyCount  = 0;
    }
    
    { // Installe le panneau comme glass pane
      if(feFenetre.isApplet())
      {
        WDProjet.getInstance().getApplet().setGlassPane(this);
      }
      else
      {
        ((JFrame)feFenetre.getFenetre()).setGlassPane(this);
      }
    }
    
    { // Initialiser le layout
      setLayout(null);
    }
    
    {  
      setOpaque(false); // Le panneau n'est pas opaque
      setVisible(false); // Le panneau n'est pas visible
    }
  }

  public void removeListeners()
  {
    removeMouseListener(this);
    removeMouseMotionListener(this);
  }
  
  private void addListeners()
  {
    if(!listening)
    { // On ajoute les listeners si non activé actuellement
      addMouseListener(this);
      addMouseMotionListener(this);
      listening = true;
    }//if(
  }
  
  private void removeListenersIfIdle()
  {
    if(!dimmed)
    {
      if(!owner.needsGlassPane())
      {
        removeMouseListener(this);
        removeMouseMotionListener(this);
        listening = false;
      }//if(
    }//if(
  }
  
  public void showGlass(final boolean bGrabEvents)
  {
    if(bGrabEvents)
    {
      addListeners();
    }//if(
    
    if(isVisible())
    {
      return;
    }//if(
    
    setVisible(true);
  }
  
  public void hideIfIdle()
  {
    removeListenersIfIdle();
    
    if(isVisible())
    {
      if(!dimmed && !blocking)
      {
        if(!owner.needsGlassPane())
        {
          setVisible(false);
        }//if(
      }//if(
    }//if(
  }
  
  private void showDimOverlay()
  {
    if(dimmed || owner.isApplet() || !owner.estOuverte())
    {
      return;
    }
    
    dimmed = true;
    showGlass(true);
    owner.rootPanel.repaint();
    
    // Fait un rafraichissement du panneau
    repaint();
  }
  
  private void hideDimOverlay()
  {
    if(!dimmed || owner.isApplet() || !owner.estOuverte())
    {
      return;
    }
    
    dimmed = false;
    hideIfIdle();
    owner.rootPanel.repaint();
    
    // Fait un rafraichissement du panneau
    repaint();
  }
  
  public void setContent(final JComponent component)
  {
    if((!dimmed) && (!blocking))
    {
      removeAll();
      add(component);
      showGlass(false);
    }//if(
  }
  
  public void removeContent(final JComponent component)
  {
    remove(component);
    if(getComponentCount()==0)
    {
      hideIfIdle();
    }//if(
  }
  
  public void beginBlock()
  {
    blocking = true;         // Marque le début d'un blocage
    busyCount++;             // Incrémente le compteur de blocage
    
    showGlass(false);        // Affiche le panneau sans prendre les événements
    
    GestionnaireFenetres.getInstance().setActif(false); // Désactive le gestionnaire pendant le blocage
    
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  }
  
  public void endBlock()
  {
    busyCount--;
    if(busyCount==0)
    {
      blocking = false;
      hideIfIdle();
      GestionnaireFenetres.getInstance().setActif(true);  // Réactive le gestionnaire
      setCursor(Cursor.getDefaultCursor());
    }//if(
  }
  
  @Override 
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    
    if(dimmed)
    {
      Graphics2D g2d       = (Graphics2D)g;
      Rectangle  rBounding = g.getClipBounds();
      Color     cForeGround = g2d.getColor();

      // Mode de rendu 'graphique' à utiliser 
      g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
      
      // Donne une couleur au pinceau
      g2d.setColor(new Color(0f, 0f, 0f, WDFenetre.dimOpacity / 100f));

      // Dessine un rectangle plein avec le pinceau
      g2d.fillRect((int)rBounding.getX(), (int)rBounding.getY(), (int)rBounding.getWidth(), (int)rBounding.getHeight());

      // Redonne au pinceau la couleur d'origine
      g2d.setColor(cForeGround);
    }//if(
  }

  // Écoute de la souris (les événements sont ignorés)
  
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
  }

  @Override
  public void mouseReleased(MouseEvent e)
  {
  }

  @Override
  public void mouseDragged(MouseEvent e)
  {
  }

  @Override
  public void mouseMoved(MouseEvent e)
  {
  }
}//Class
