package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.TooManyListenersException;

import javax.swing.text.JTextComponent;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

/**
 * Cette classe est utilisée pour gérer les actions de "Dnd" au sein des champs de saisi.
 */
public class GestionnaireDnd implements DropTargetListener
{
   /**
    * Le champ de saisie associé.
    */
   private ChampSaisieTexte champ          = null;
   /**
    * Le composant principal associé au champ.
    */
   private JTextComponent   textComponent  = null;
   /**
    * Flag indiquant si le drag est activé.
    */
   private int              dragEnabled    = 1;
   /**
    * Flag indiquant si le drop est activé.
    */
   private int              dropEnabled    = 1;

   /**
    * Constructeur.
    * @param p_champ Le champ de saisi parent.
    */
   public GestionnaireDnd(ChampSaisieTexte p_champ)
   {
      champ = p_champ;
      textComponent = (JTextComponent)champ.getCompPrincipal();
      try
      {
         final DropTarget dropTarget = textComponent.getDropTarget();
         if( dropTarget != null )
         {
            dropTarget.addDropTargetListener( this );
         }
      }
      catch( TooManyListenersException p_e )
      {
         DebugAssert.logError( errorTag, p_e );
      }
   }

   /**
    * Supprime le lien vers le champ de saisi parent et le composant sous-jacent pour libérer la mémoire.
    */
   public void release()
   {
      champ = null;
      textComponent = null;
   }

   /**
    * Active/désactive la possibilité de pouvoir dragger du texte à partir du composant.
    * @param p_iDorG <code>1</code> pour activer ou <code>0</code> pour désactiver.
    */
   public void setDragEnabled( int p_iDorG )
   {
      textComponent.setDragEnabled( p_iDorG != 0 );
      dragEnabled = p_iDorG;
   }

   /**
    * Retourne l'activation du drag de texte à partir du composant.
    * @return <code>1</code> pour activé ou <code>0</code> pour désactivé.
    */
   public int getDragEnabled()
   {
      return dragEnabled;
   }

   /**
    * Active/désactive la possibilité de pouvoir dropper du texte sur le composant.
    * @param p_iDorG <code>1</code> pour activer ou <code>0</code> pour désactiver.
    */
   public void setDropEnabled( int p_iDorG )
   {
      dropEnabled = p_iDorG;
   }

   /**
    * Retourne l'activation du drop de texte sur le composant.
    * @return <code>1</code> pour activé ou <code>0</code> pour désactivé.
    */
   public int getDropEnabled()
   {
      return dropEnabled;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void dragEnter( DropTargetDragEvent p_dtde )
   {
      if( dropEnabled == 0 )
      {
         p_dtde.rejectDrag();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void dragExit( DropTargetEvent p_dte )
   {
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void dragOver( DropTargetDragEvent p_dtde )
   {
      if( dropEnabled == 0 )
      {
         p_dtde.rejectDrag();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void dropActionChanged( DropTargetDragEvent p_dtde )
   {
      if( dropEnabled == 0 )
      {
         p_dtde.rejectDrag();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void drop( DropTargetDropEvent p_dtde )
   {
      if( dropEnabled == 0 )
      {
         p_dtde.rejectDrop();
      }
      else
      {
         if( !textComponent.isFocusOwner() )
         {
            textComponent.requestFocusInWindow();
         }
      }
   }

   private static final String errorTag = decodeString( decodeChars( "" ) );

   /**
    * Decodage d'une chaine de caractere a partir d'une chaine encodee
    */
   private static char[] decodeChars( String p_lsCryptedStr )
   {
      char[] cat = p_lsCryptedStr.toCharArray();
      if( cat.length < 2 )
      {
         cat[0] ^= 0x77;
      }

      return cat;
   }

   /**
    * Decodage d'une chaine de caractere a partir d'un tableau de caracteres
    * type.
    */
   private static String decodeString( char[] p_pzTabCar )
   {
      {
         int size = p_pzTabCar.length;
         int i = 0;
         while( true )
         {
            if( size <= i )
            {
               break;
            }
            p_pzTabCar[i] ^= (i % 5) == 0 ? 'm'
                                          : (i % 5) == 1 ? 'g'
                                                         : (i % 5) == 2 ? '!'
                                                                        : (i % 5) == 3 ? 'o'
                                                                                       : 'w';

            i++;
         }
      }
      return new String( p_pzTabCar ).intern();
   }

}
