/*
 * JFrame that can act as a modal window. When shown modally, it disables its parent frame, runs
 * the WDFenetre opening and initialization sequence, then blocks the caller until it is hidden. On
 * the event dispatch thread it blocks by pumping the system event queue itself, so the UI stays
 * live; on any other thread the caller waits on the tree lock, which dispose notifies. Hiding it,
 * or showing it non-modally, re-enables the parent and brings it to front.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.event.WindowAdapter;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class ModalFrame extends JFrame
{

   protected boolean modal=false;
   
   private JFrame parentFrame;
   private WindowAdapter parentWindowListener;
   private WindowAdapter windowListener;
   private WDFenetre fenetre=null;
   
   public ModalFrame(JFrame parentFrame,String title, boolean modal)
   {
      super(title);
      initialiserFenetre(parentFrame, title, modal);
   }

   private void initialiserFenetre(JFrame parentFrame,String title, boolean modal)
   {
      this.parentFrame = parentFrame;
      this.modal=modal;
      // Created once here. The parent listener is attached only during a modal show and removed on
      // the non-blocking path of setVisible.
      parentWindowListener=new FenetreActivationListener(this);
      windowListener=new FenetreIconifyListener(this);
   }
   
   /**
    * Calls the JFrame methods directly, bypassing this class's modal setVisible, to show, raise
    * and restore the window from iconified state; reached through activerFenetre.
    */
   private void afficherFenetre()
   {
      super.setVisible(true);
      super.toFront();
      super.setState(JFrame.NORMAL);
   }
   /**
    * Restores the parent before disposing, then wakes one thread waiting in the off-EDT branch of
    * setVisible. That thread re-checks isVisible before leaving.
    */
   public void dispose()
   {
     if(parentFrame!=null)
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
  
   /**
    * afficher must have set the WDFenetre before any call, because it is used unconditionally
    * below.
    */
   public void setVisible(boolean visible)
   {
     boolean             bloquantActif=false;
     
     if(visible && modal)
     {
        bloquantActif=true;
     }
     // The parent is disabled and made unfocusable only for a modal show; any other call
     // re-enables it.
     if(parentFrame!=null)
     {
        parentFrame.setEnabled(!bloquantActif);
        parentFrame.setFocusableWindowState(!bloquantActif);
     }
     // Positioned before super.setVisible so the window appears at its final place.
     fenetre.positionnerFenetre();
     super.setVisible(visible);
     if(bloquantActif)
     {
        // If the window is no longer open after ouvertureFenetre, or after init, setVisible
        // returns without blocking.
        fenetre.ouvertureFenetre();
        if(!fenetre.estOuverte())
        {
           return;
        }
        fenetre.getConteneur().init();
        fenetre.init();
        // Focus listeners in this package ignore focus events until this flag is set.
        fenetre.setInit(true);
        if(!fenetre.estOuverte())
        {
          return;
        }

        if(parentFrame!=null)
        {
          parentFrame.addWindowListener(parentWindowListener);
          this.addWindowListener(windowListener);
        }
        try
        {
          // Waiting on the event dispatch thread would freeze the UI, so the loop takes and
          // dispatches events itself until the frame is hidden. An ActiveEvent dispatches itself,
          // other events go to their Component or MenuComponent source, and events with any other
          // source are dropped.
          if(SwingUtilities.isEventDispatchThread())
          {
            // Boucle d'evenements locale tant que la fenetre modale est visible
            EventQueue                      _eventQueue=getToolkit().getSystemEventQueue();
            AWTEvent _event;
            Object    source;
            while(isVisible())
            {
               _event=_eventQueue.getNextEvent();
               source=_event.getSource();

               if(_event instanceof ActiveEvent)
               {
                 ((ActiveEvent)_event).dispatch();
                 continue;
               }
               if(source instanceof Component)
               {
                 ((Component)source).dispatchEvent(_event);
                 continue;
               }
               if(source instanceof MenuComponent)
               {
                 ((MenuComponent)source).dispatchEvent(_event);
               }
            }
          } 
          else 
          {
            // Off the EDT, the caller sleeps on the tree lock until dispose notifies it; an
            // interrupt ends the wait early.
            synchronized (getTreeLock()) 
            {
              while(isVisible()) 
              {
                 try
                 {
                    getTreeLock().wait();
                 } catch (InterruptedException e)
                 {
                    break;
                 }
              }
            }
          }
        } catch (Exception _e)
        {
        }
        // The blocking path returns here without the parent cleanup below; dispose does that
        // cleanup.
        return;
     }
     if(parentFrame!=null)
     {
       parentFrame.removeWindowListener(parentWindowListener);
       parentFrame.setEnabled(true);
       parentFrame.setFocusableWindowState(true);
       parentFrame.toFront();
     }

   }
   
   public void setModal(boolean modal)
   {
      this.modal = modal;
   }

   /**
    * Stores the WDFenetre, then shows the frame. When modal is true, this call does not return
    * until the frame is hidden.
    */
   public void afficher(WDFenetre _f)
   {
      fenetre=_f;
      setVisible(true);
   }
   
   static void activerFenetre(ModalFrame pThis)
   {
     pThis.afficherFenetre();
   }
   
   static JFrame getParentFrame(ModalFrame pThis)
   {
     return pThis.parentFrame;
   }
}
