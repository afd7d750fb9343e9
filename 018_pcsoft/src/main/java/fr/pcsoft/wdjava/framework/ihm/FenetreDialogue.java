package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuComponent;
import java.awt.event.PaintEvent;
import java.awt.event.WindowAdapter;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Cette classe est utilisée pour afficher une fenêtre de type DLG sous forme d'une fenêtre
 * (JFrame).
 * 
 */
public class FenetreDialogue extends JFrame {

   /**
    * Vrai si la fenêtre doit être ouverte de manière modale.
    */
   protected boolean          modal                 = false;

   /**
    * Fenêtre WinDev correspondant à cette classe.
    */
   private WDFenetre          fenetre               = null;

   /**
    * Listener ajouté à la fenêtre parent pendant l'affichage modal.
    */
   private WindowAdapter      parentListener;

   /**
    * Listener ajouté à cette fenêtre pendant l'affichage modal.
    * 
    * @see WindowStateAdapter
    */
   private WindowAdapter      ownListener;

   /**
    * La fenêtre parent.
    */
   private JFrame             parentFrame;

   // Noms des fenêtres pour lesquelles le délai avant fermeture s'applique
   private static String[] nomsFenetre        = new String[] { unscramble( toKeyChars( "" ) ), unscramble( toKeyChars( "" ) ) };

   /**
    * Constructeur.
    * 
    * @param main
    * @param nom
    * @param bModal
    */
   public FenetreDialogue(JFrame main, String nom, boolean bModal)
   {
      super( nom );
      init( main, nom, bModal );
   }

   /**
    * Libère les ressources associés à cette fenêtre de dialogue.
    */
   public void release()
   {
      fenetre = null;
      parentFrame = null;
      parentListener = null;
      ownListener = null;
   }

   /**
    * @param parent
    * @param nom
    * @param bModal
    */
   private void init( JFrame parent, String nom, boolean bModal )
   {
      parentFrame = parent;
      modal = bModal;
      parentListener = new WindowActivationAdapter( this );
      ownListener = new WindowStateAdapter( this );
   }

   /*
    * Réaffiche la fenêtre au premier plan dans son état normal.
    */
   private void restoreWindow()
   {
      super.setVisible( true );
      super.toFront();
      super.setState( Frame.NORMAL );
   }

   /** {@inheritDoc} */
   @Override
   public void dispose()
   {
      if( parentFrame != null )
      {
         parentFrame.setEnabled( true );
         parentFrame.setFocusableWindowState( true );
         parentFrame.toFront();
      }
      super.dispose();
      synchronized( getTreeLock() )
      {
         getTreeLock().notify();
      }
   }

   /** {@inheritDoc} */
   @Override
   public void setVisible( final boolean b )
   {
      boolean bTriMultiple = WDFlags.triMultiple;
      boolean bReallyModal = b && modal;
      if( parentFrame != null )
      {
         parentFrame.setEnabled( !bReallyModal );
         parentFrame.setFocusableWindowState( !bReallyModal );
      }

      if( b )
      {
         fenetre.setFinOuverture( true );

         try
         {
            fenetre.initChamp(); // On initialise les champs et variables
            fenetre.pcode.execPCodePostInit();

            fenetre.pcode.execPCodeFinInit();
         }
         catch( WDException e )
         {
            fenetre.ferme( false, false, e ); // on ferme la fenêtre
         }

         // Si la fenêtre n'est plus ouverte, on ne l'affiche pas
         if( !fenetre.estOuverte() ) return;

         fenetre.restaurerValeur();
      }

      super.setVisible( b );

      if( b )
      {
         fenetre.getFirstFocusedComponent().requestFocusInWindow();
         fenetre.waitFirstFocus();
      }

      if( bReallyModal )
      {
         // en dernier lieu on prévient la fenetre qu'elle est affichée
         fenetre.ouvertureFenetre();

         if( !fenetre.estOuverte() ) return; // on vérifie que la fenêtre est
         // encore ouverte!

         fenetre.rafraichirAffichage();

         try
         {
            fenetre.appelPCode( 14 );
         }
         catch( WDException e )
         {
            fenetre.ferme( false, false, e ); // on ferme la fenêtre
         }

         fenetre.affichageActif = true;

         if( !fenetre.estOuverte() ) return;

         fenetre.ouvertureTerminee = true;

         if( fenetre.pcodeInitialisationActive )
            fenetre.appelPCode( 11 );

         WDChamp champCourant = fenetre.getPremierChamp();
         boolean bChercherNavigable = true;
         if( fenetre.getIndiceChampCourant() == -1 )
         {
            bChercherNavigable = false;
            if( champCourant != null )
            {
               champCourant.getCompPrincipal().requestFocusInWindow();
               bChercherNavigable = bTriMultiple;
            }
         }
         if( bChercherNavigable )
         {
            champCourant = (WDChamp) fenetre.getChampNavigable( fenetre.getIndiceChampCourant() );
            if( champCourant != null )
            {
               // L'état du champ peut le rendre non navigable
               if( champCourant.estNavigable( true ) )
               {
                  champCourant.getCompPrincipal().requestFocusInWindow();
               }
            }
         }


         if( champCourant != null )
         {
            WDProjet.getInstance().setChampFocus( champCourant );
         }

         fenetre.creerFenetreUtilisateur();

         if( parentFrame != null )
         {
            parentFrame.addWindowListener( parentListener );
            addWindowListener( ownListener );
         }

         if( fenetre._getNom().equals( nomsFenetre[1] ) || fenetre._getNom().equals( nomsFenetre[0] ) )
         {
            int nDelai = WDProjet.getInstance().getDelaiAvantFermeture();
            if( nDelai > 0 )
            {
               WDObjet champFocus = WDProjet.getInstance().getChampFocus();
               if( champFocus != null && champFocus.isBouton() )
                  ((WDBouton) champFocus).setDelai( nDelai );
            }
         }

         // Attente de la fin d'affichage de la fenêtre : les événements en provenance
         // de la fenêtre parent sont filtrés, sauf les paint events
         try
         {
            if( SwingUtilities.isEventDispatchThread() )
            {
               //On est dans le thread graphique
               EventQueue queue = getToolkit().getSystemEventQueue();
               while( isVisible() )
               {
                  AWTEvent tmp = queue.getNextEvent();
                  
                  Object source = tmp.getSource();
                  boolean bNoTreteEvent = false;
                  if( tmp instanceof ActiveEvent )
                  {
                     ((ActiveEvent) tmp).dispatch();
                  }
                  else if( source instanceof Component )
                  {
                     if( source == parentFrame || SwingUtilities.windowForComponent( (Component) source ) == parentFrame )
                     {
                        // Source en provenance du parent
                        // on garde uniquement les paint events
                        if(! (tmp instanceof PaintEvent ) )
                        {
                           bNoTreteEvent = true;
                        }
                     }
                     if( !bNoTreteEvent )
                     {
                        ((Component) source).dispatchEvent( tmp );
                     }
                  }
                  else if( source instanceof MenuComponent )
                  {
                     ((MenuComponent) source).dispatchEvent( tmp );
                  }
               }
            }
            else
            {
               //On est dans un thread externe on attend
               synchronized( getTreeLock() )
               {
                  while( isVisible() )
                  {
                     try
                     {
                        getTreeLock().wait();
                     }
                     catch( InterruptedException e )
                     {
                        break;
                     }
                  }
               }
            }
         }
         catch( InterruptedException iee )
         {
         }
      }
      else
      {
         if( parentFrame != null )
         {
            parentFrame.removeWindowListener( parentListener );
            parentFrame.setEnabled( true );
            parentFrame.setFocusableWindowState( true );
            parentFrame.toFront();
         }
      }
   }

   /**
    * Change la modalité de la fenêtre.
    * 
    * @param b
    */
   public void setModal( boolean b )
   {
      modal = b;
   }

   /**
    * Affiche la fenêtre spécifiée.
    * 
    * @param f
    *           La fenêtre à afficher.
    */
   public void afficher( WDFenetre f )
   {
      fenetre = f;
      setVisible( true );
   }

   static void restaurerFenetre( FenetreDialogue dialogue )
   {
      dialogue.restoreWindow();
   }

   static JFrame getParentFrame( FenetreDialogue dialogue )
   {
      return dialogue.parentFrame;
   }

   /**
    * Convertit une chaîne encodée en tableau de caractères.
    * 
    * @param arr
    *           Chaîne encodée
    * @return Un tableau de caractères contenant la valeur
    */
   private static char[] toKeyChars( String arr )
   {
      char[] caracteres = arr.toCharArray();
      if( caracteres.length < 2 )
      {
         caracteres[0] ^= 0x6a;
      }
      return caracteres;
   }

   /**
    * Décode un tableau de caractères encodé.
    * 
    * @param arr
    *           Tableau de caractères contenant la valeur encodée.
    * @return la valeur décodée
    */
   private static String unscramble( char[] arr )
   {
      for( int i = 0, ni = arr.length; i < ni; i++ )
      {
         arr[i] = (char) (arr[i] ^ (int)(i % 5 == 0 ? 75 : i % 5 == 1 ? 56 : i % 5 == 2 ? 59 : i % 5 == 3 ? 86 : 106));
      }
      return new String( arr ).intern();
   }
} // FenetreDialogue
