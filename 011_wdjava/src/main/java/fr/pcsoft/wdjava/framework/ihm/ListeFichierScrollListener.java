/*
 * Loads the records of a file-bound list as its vertical scroll bar moves. Each adjustment turns
 * the pixel value into a row index, lets the list align the scroll bar, loads rows from that index
 * and keeps the index for the next event. The list is flagged as scrolling while this runs, and
 * load errors are shown with WDAPIJava.afficherErreur.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

/**
 * Cette classe sert à charger les enregistrements de la liste
 * lors du déplacement de l'ascenseur.
 */
class ListeFichierScrollListener implements AdjustmentListener
{
   /** Référence sur l'objet source d'évènement. */
   private final WDListeFichier ref;

   /**
    * Row index of the last adjustment handled, passed to synchroniserAscenseur as the previous
    * position.
    */
   private int                                                index;

   ListeFichierScrollListener(WDListeFichier ref)
   {
      this.ref = ref;
      index = 0;
   }

   public void adjustmentValueChanged(AdjustmentEvent e)
   {
      WDListeFichier.setDefilementEnCours(ref, true);
      if (WDListeFichier.getSourceDonnees(ref) != null && WDListeFichier.getNbEnregistrements(ref) > 0)
      {
         // On ignore l'ajustement en cours de l'ascenseur, sauf si le défilement est forcé
         if (!WDListeFichier.isDefilementForce(ref) && e.getValueIsAdjusting())
         {
            // Drag updates are skipped unless scrolling is forced, so rows load once the thumb is
            // released.
            return;
         }
         try
         {
            // Conversion de la valeur
            int index = (int) Math.round((double) e.getValue() / ref.hauteurLigne);
            // Example: a value of 250 with a row height of 20 rounds 12.5 to 13. When loading is
            // inactive, only the index is recorded.
            if (ref.chargementActif)
            {
               WDListeFichier.synchroniserAscenseur(ref, (JScrollBar) e.getSource(), index, this.index);
               WDListeFichier.chargerAPartirDe(ref, index);
            }
            this.index = index;
         }
         catch (ArrayIndexOutOfBoundsException ex)
         {
            // An index error means the row count is out of step, so the list is resized to the
            // rows it actually holds.
            WDListeFichier.ajusterNbLignes(ref, ref.lignes.size(), true);
         }
         catch (WDException e1)
         {
            WDAPIJava.afficherErreur(WDMSG.formatMessage(texte, ref.getNom().getString(), e1.getMessage()));
         }
      }
      WDListeFichier.setDefilementEnCours(ref, false);
   }

   /**
    * Message format filled with the list name and the error text when loading fails.
    */
   private static String texte = null;
   static
   {
      char [] bRet = "".toCharArray();
      if (bRet.length < 2)
      {
         bRet[0] ^= '%';
      }
      for (int i = 0, iL = bRet.length; i < iL; i++)
      {
         char b = bRet[i];
         switch (i % 5)
         {
            case 0 :
               b ^= ']';
               break;
            case 1 :
               b ^= '`';
               break;
            case 2 :
               b ^= '[';
               break;
            case 3 :
               b ^= 24;
               break;
            default :
               b ^= '%';
               break;
         }
         bRet[i] = b;
      }
      texte = new String(bRet, 0, bRet.length).intern();
   }
}
