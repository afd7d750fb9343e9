package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.saisie.SaisieChampContract;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ContextMenuListener implements PopupMenuListener
{
   final TextContextMenu textContextMenu;

   /**
    * @param textContextMenu
    */
   ContextMenuListener(TextContextMenu textContextMenu)
   {
      this.textContextMenu = textContextMenu;
   }

   public void popupMenuCanceled(PopupMenuEvent arg0)
   {

   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent arg0)
   {
   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent e)
   {
      /* Préparation du menu contextuel */
      
       // (Dé)Active l'option dans le menu contextuel si c'est un champ mot de passe
      if((textContextMenu.champ instanceof SaisieChampContract) && textContextMenu.champ.getTypeSaisie().opEgal(2))
      {
    	  textContextMenu.afficherMotDePasse.setVisible(true);
    	  textContextMenu.afficherMotDePasse.setEnabled(textContextMenu.texte.isEditable());
      }
      else
      {
    	  textContextMenu.afficherMotDePasse.setVisible(false);
      }
      
      // Active l'option "Annuler" si on peut revenir sur la dernière modif
      textContextMenu.annuler.setEnabled(textContextMenu.champ.annulationPossible() && textContextMenu.texte.isEditable());
      /* Si pas de sélection */
      if(textContextMenu.texte.getSelectedText() == null)
      {
    	  textContextMenu.copier.setEnabled(false);
    	  textContextMenu.couper.setEnabled(false);
    	  textContextMenu.supprimer.setEnabled(false);
      }
      else
      {
    	  textContextMenu.copier.setEnabled(true);
    	  textContextMenu.couper.setEnabled(textContextMenu.texte.isEditable());
    	  textContextMenu.supprimer.setEnabled(textContextMenu.texte.isEditable());
      }
      // Si pas de contenu
      if(textContextMenu.texte.getText().compareTo("") ==0)
        textContextMenu.toutSelectionner.setEnabled(false);
      else if(textContextMenu.texte.getSelectedText() != null && textContextMenu.texte.getText().compareTo(textContextMenu.texte.getSelectedText()) ==0)
        textContextMenu.toutSelectionner.setEnabled(false);
      else
        textContextMenu.toutSelectionner.setEnabled(true);
         
      // Désactive l'option "Coller" si le presse-papier ne contient pas de chaîne
      if(Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null).isDataFlavorSupported(DataFlavor.stringFlavor))
    	  textContextMenu.coller.setEnabled(textContextMenu.texte.isEditable());
      else
    	  textContextMenu.coller.setEnabled(false);

   }

}
