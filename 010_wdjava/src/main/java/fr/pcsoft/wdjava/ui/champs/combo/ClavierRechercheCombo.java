package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Classe de gestion de la recherche dans la zone combo box.
 */
class ClavierRechercheCombo implements JComboBox.KeySelectionManager {
      final WDCombo combo;
      
      long derniereFrappe;
      String prefixeRecherche;

      ClavierRechercheCombo(WDCombo combo) {
         this.combo = combo;
         derniereFrappe = 0;
         prefixeRecherche = "";
      }

      public int selectionForKey(char pCaractere, ComboBoxModel pModel) {
         int topIndex = -1; // Permet d'avoir la sélection tournante en cas de
                           // seul rappel d'un même caractère
         Object selectedItem = pModel.getSelectedItem();

         if (selectedItem != null) {
            for (int i = 0; i < pModel.getSize(); i++) {
               if (selectedItem.equals(pModel.getElementAt(i))) {
                  topIndex = i;
                  break;
               }
            }
         }
         long dtFrappeCourante = System.currentTimeMillis();
         long delai = dtFrappeCourante - derniereFrappe;

         if (delai < 1000) {// <1 sec, on continue sur la même sélection
            prefixeRecherche += ("" + pCaractere).toLowerCase();
         }
         else{
            prefixeRecherche = ("" + pCaractere).toLowerCase(); // On reset à ce premier caractère
         }
         derniereFrappe = dtFrappeCourante;

         for (int li = topIndex + 1; li < pModel.getSize(); li++) {
            String elem = pModel.getElementAt(li).toString().toLowerCase();
            if (elem.startsWith(prefixeRecherche)) {
               return li;
            }
         }
         for (int li = 0; li < topIndex; li++) {
            if(pModel.getElementAt(li)==null){
               continue;
            }
            String elem = pModel.getElementAt(li).toString().toLowerCase();
            if (elem.startsWith(prefixeRecherche)) {
               return li;
            }
         }
         return -1;
      }
   }
