package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDException;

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
   /**
    * Indique si la fenêtre est modale.
    */
   protected boolean                   modal            = false;
   /**
    * Fenêtre associée à cette frame.
    */
   private WDFenetre                   fenetre          = null;
   private WindowAdapter               parentListener;
   private WindowAdapter               ownListener;
   private JFrame                      parentFrame;

   public ModalFrame(JFrame parent, String title, boolean b)
   {
      super(title);
      init(parent,title,b);
   }

   private void init(JFrame parent, final String title, boolean p_modal)
   {
      parentFrame = parent;
      modal = p_modal;
      parentListener = new ParentWindowListener(this);
      ownListener = new ModalParentWindowListener(this);
   }

   private void showRestored()
   {
      super.setVisible(true);
      super.toFront();
      super.setState(NORMAL);
   }

   public void dispose()
   {
      if (parentFrame != null)
      {
         parentFrame.setEnabled(true);
         parentFrame.setFocusableWindowState(true);
         parentFrame.toFront();
      }
      super.dispose();
      synchronized (getTreeLock())
      {
         // On débloque le wait en cours
         getTreeLock().notify();
      }
   }

   public void setVisible(final boolean b)
   {
      final boolean modalLocal = b && modal;

      /*
       * On neutralise la frame parente si la fenêtre est modale. ModalFrame peut
       * être utilisée sans frame parente.
       */
      if (parentFrame != null)
      {
         parentFrame.setEnabled(!modalLocal);
         parentFrame.setFocusableWindowState(!modalLocal);
      }

      /*
       * Positionnement et initialisation de la fenêtre avant son affichage.
       */
      if (b)
      {
         fenetre.positionnerFenetre();
         fenetre.setFinOuverture(true);
         try
         {
            fenetre.getConteneur().appelPCode(14);

            fenetre.getConteneur().initialiser();

            /*
             * On indique que la période d'initialisation est terminée.
             */
            fenetre.getConteneur().finInit();
         }
         catch (final WDException e)
         {
            fenetre.ferme(false, e);
         }
         if (!fenetre.estOuverte())
         {
            return;
         }
         fenetre.getConteneur().restaurerValeur();
         fenetre.restaurerTailleEtPosition();
      }
      super.setVisible(b);
      if (b) // Modal ou pas, on donne le focus au premier composant
      {
         fenetre.getFirstFocusedComponent().requestFocusInWindow();
         fenetre.waitFirstFocus();
      }
      /*
       * Si la fenêtre doit être modale, on déclenche l'ouverture de la fenêtre
       * et on simule une boucle d'évènements pour avoir la modalité uniquement
       * sur cette fenêtre.
       */
      if (modalLocal)
      {
         final EventQueue queue;
         fenetre.ouvertureFenetre();
         if (!fenetre.estOuverte())
         {
            return;
         }
         fenetre.rafraichirAffichage();

         try
         {
            fenetre.appelPCode(14);
         }
         catch (final WDException e)
         {
            fenetre.ferme(false, e);
         }
         if (!fenetre.estOuverte())
         {
            return;
         }

         fenetre.ouvertureTerminee = true;
         if (fenetre.appelPCodeApresOuverture)
         {
            fenetre.appelPCode(11);
         }

         /*
          * Gestion du focus sur le premier champ s'il n'y a pas de champ courant.
          */
         final Champ premierChamp = fenetre.getPremierChamp();

         if (fenetre.getIndiceChampCourant() == -1)
         {
            if (null != premierChamp)
            {
               premierChamp.getCompPrincipal().requestFocusInWindow();
            }
         }
         else
         {
            final Champ champAFocused = fenetre.getChampNavigable(fenetre.getIndiceChampCourant());
            if (null != champAFocused)
            {
               if (champAFocused.estNavigable(true))
               {
                  champAFocused.getCompPrincipal().requestFocusInWindow();
               }
            }
         }
         fenetre.creerFenetreUtilisateur();
         if (fenetre.tailleAAjuster && getExtendedState() != MAXIMIZED_BOTH)
         {
            fenetre.setTailleChamp(fenetre.largeurInitiale + 1, fenetre.hauteurInitiale + 1);
         }
         if (parentFrame != null)
         {
            parentFrame.addWindowListener(parentListener);
            // On permet à la fenêtre d'être restaurée avec sa frame propriétaire
            // lorsque celle-ci est iconifiée
            addWindowListener(ownListener);
         }
         /*
          * Boucle modale : hors de l'EDT, on attend la fermeture de la fenêtre ;
          * sur l'EDT, on dépile nous-mêmes les évènements tant que la fenêtre est visible.
          */
         try
         {
            if (!SwingUtilities.isEventDispatchThread())
            {
               synchronized (getTreeLock())
               {
                  while (isVisible())
                  {
                     try
                     {
                        getTreeLock().wait();
                     }
                     catch (InterruptedException e)
                     {
                        // On sort dès que l'on peut
                        break;
                     }
                  }
               }
            }
            else
            {
               queue = getToolkit().getSystemEventQueue();
               while (isVisible())
               {
                  AWTEvent event = queue.getNextEvent();
                  Object eventSource = event.getSource();
                  if (event instanceof ActiveEvent)
                  {
                     ((ActiveEvent) event).dispatch();
                  }
                  else if (eventSource instanceof Component)
                  {
                     ((Component) eventSource).dispatchEvent(event);
                  }
                  else if (eventSource instanceof MenuComponent)
                  {
                     ((MenuComponent) eventSource).dispatchEvent(event);
                  }
               }
            }
         }
         catch (InterruptedException e)
         {
            // On sort si la boucle d'événement est mise en erreur par interruption
         }
      }
      else
      {
         if (parentFrame != null)
         {
            parentFrame.removeWindowListener(parentListener);
            parentFrame.setEnabled(true);
            parentFrame.setFocusableWindowState(true);
            parentFrame.toFront();
         }
      }
   }
   public void setModal(boolean b)
   {
      modal = b;
   }
   public void afficher(WDFenetre m_fenetre)
   {
      fenetre = m_fenetre;
      setVisible(true);
   }
   static void showRestoredOf(ModalFrame modalFrame)
   {
      modalFrame.showRestored();
   }
   static JFrame getParentFrame(ModalFrame modalFrame)
   {
      return modalFrame.parentFrame;
   }
}
