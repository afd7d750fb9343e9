/*
 * Brings the file-bound combo into line with its current value as the popup opens. It first looks
 * for that value among the loaded items, and failing that it repositions the file and reloads the
 * rows around it. The programmatic-selection flag is held true while items are selected, so
 * selection handlers can tell these changes from user ones, and it is cleared again on the exits
 * after it was set. A WDException is reported through WDErreurManager together with the binding's
 * name.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ElementCombo;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ComboPopupListener implements PopupMenuListener {

  final private FichierComboBinding binding;

  ComboPopupListener(FichierComboBinding binding){
    this.binding = binding;
  }
  
  @Override
  public void popupMenuCanceled(PopupMenuEvent e) {
  }

  @Override
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }

  
  @Override
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    try {
      if (!binding.liaisonActive) {
        return;
      }
      binding.setSelectionParProgrammation(true);
      
      Object currItem;

      // An editable combo is matched on its typed text, and a non-editable one on its selected
      // item.
      if (binding.comboBox.isEditable()) {
        currItem = binding.champTexte.getText();
      }else  {
        currItem = binding.comboBox.getSelectedItem();
      }

      int idx;
      // A loaded item equal to the current value is enough: it becomes the remembered element in
      // both the combo and the popup list, and its file position is kept for later repositioning.
      for (idx=0; idx<binding.comboBox.getItemCount();idx++) {
        if (((ElementCombo)binding.comboBox.getItemAt(idx)).opEgal(currItem.toString())) {
          binding.elementSelectionne = (ElementCombo)binding.comboBox.getItemAt(idx);
          binding.comboBox.setSelectedItem(binding.elementSelectionne );
          binding.listePopup.setSelectedIndex(idx);      
          binding.positionHorizontale= binding.elementSelectionne.getHPosition();
          binding.setSelectionParProgrammation(false);
          return;
        }
      }

      // Otherwise, typed text that is non-empty and differs from the remembered element triggers a
      // search of the file on that text, after which the binding's file context is applied. If
      // there is no match, the combo selection is cleared.
      if (binding.comboBox.isEditable() && !binding.champTexte.getText().equals("") && (binding.elementSelectionne==null || binding.elementSelectionne.opDiff(binding.champTexte.getText()))  ) {
        binding.elementSelectionne = null;
        binding.fichier.rechercher(binding.rubrique, new WDChaine(binding.champTexte.getText()),true,true,0L);
        binding.fichier.appliquerContexte(binding.contexteFichier);          
        if (!binding.fichier.isTrouve()) {
          binding.setSelectionParProgrammation(true);
          binding.comboBox.setSelectedIndex(-1);
          binding.setSelectionParProgrammation(false);
          return;
        }
      } else if (binding.positionHorizontale<0) {
        binding.setSelectionParProgrammation(false);
        return;
      }else  {
        binding.fichier.positionner(binding.positionHorizontale, 2);
      }

      if (binding.rechercherIndexValeur(false,false)<0) {
        binding.setSelectionParProgrammation(false);
        return;
      }

      // Reloading is queued on the event thread so that it runs after the popup has been shown,
      // and it runs only when the combo already holds at least nbLignes items.
      SwingUtilities.invokeLater(new Runnable() {

        @Override
        public void run() {
          if (binding.comboBox.getItemCount()>=binding.nbLignes) {
            binding.repositionnerValeurs(binding.getLibelleSelectionneListe(), 1, false,false);      
          }          
        }
      });

    }catch (WDException e1) {
      WDErreurManager.traiterErreur(WDMSG.formaterMessage(errorTitle, binding.getNom().getString(), e1.getMessage()));
    }
    binding.setSelectionParProgrammation(false);
  }
  private static final String errorTitle = xorDecode(stringToXorChars("")); 
  private static char[] stringToXorChars(String s) {
      char[] c = s.toCharArray();
      if (c.length < 2) {
        c[0] ^= 48;
      }
      return c;
  }
  private static String xorDecode(char[] chars) {
      final int n = chars.length;
      for (int i = 0; n > i; i++) {
        chars[i] ^= (char) ((i % 5) == 0 ? 23 :
          (i % 5) == 1 ? 124 :
          (i % 5) == 2 ? 14 :
          (i % 5) == 3 ? 23 :
            48);
      }
      return new String(chars).intern();
  }

  
}
