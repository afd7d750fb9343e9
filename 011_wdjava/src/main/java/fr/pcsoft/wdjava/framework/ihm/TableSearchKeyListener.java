package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class TableSearchKeyListener extends KeyAdapter
{
   /** Référence sur l'objet source d'évènement. */
   private final WDTable ref;

   int                                                   lg;

   TableSearchKeyListener(WDTable ref)
   {
      this.ref = ref;
      lg = 0;
   }

   /** Invoked when a key has been typed.
    * See the class description for {@link KeyEvent} for a definition of
    * a key typed event.
    */
   public void keyTyped(KeyEvent e)
   {
      SwingUtilities.processKeyBindings(e);
      switch (e.getKeyChar())
      {
         case 8 :
         case 127 :
         // touches back space et suppression
         lg = ref.champRecherche.getText().length();
         // on calcule la longueur du texte
         e.consume();
         break;
         default :
            if (lg <= ref.champRecherche.getText().length())
            // si longueur du texte n'a pas diminué
            {
               lg = ref.champRecherche.getText().length();
               // on recalcule la longueur et on effectue une recherche
               ref.rechercheValeur(ref.colonneRecherche);
            }
            else
            {
               // longueur du texte a diminué --> on ne fait rien
               lg = ref.champRecherche.getText().length();
               // on recalcule la longueur
            }
            e.consume();
      }
   }
}
