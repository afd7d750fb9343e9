/*
 * Intercepts the arrow and page keys on a combo box bound to a data file whose popup shows only a
 * window of rows, so that moving past the first or last loaded row scrolls the shared vertical
 * scroll bar instead of stopping there. Each branch acts on the popup list when the popup is
 * visible and on the combo box itself otherwise. Scrolling is done only by changing the scroll bar
 * value, measured in pixels as rows times hauteurLigne, and the binding's scroll handling turns
 * that value back into a record position. Consumed events keep the default combo handling from
 * moving the selection a second time.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JScrollBar;

class ComboKeyNavigationAdapter extends KeyAdapter {
  final private FichierComboBinding binding;
  
  ComboKeyNavigationAdapter(FichierComboBinding binding) {
    this.binding = binding;
  }
  
  @Override
  public void  keyPressed(KeyEvent evt)  {
    if (!binding.liaisonActive) {
      return;
    }    

    // Both flags stay set while the key is handled and are cleared at the end, so other handlers
    // of the binding can tell that the change comes from a key. popupOuvertAvantTouche is true
    // when the popup was hidden at the moment the key was pressed.
    binding.popupOuvertAvantTouche = !binding.comboBox.isPopupVisible();
    binding.traitementEnCours = true;
    if (binding.scrollPane==null) {
      return;
    }
    JScrollBar verticalScrollBar = binding.scrollPane.getVerticalScrollBar();
    switch (evt.getKeyCode()) {
      case KeyEvent.VK_UP:
        if (binding.comboBox.isPopupVisible()) {
          if (binding.listePopup.getSelectedIndex()==0) {
            // At the top loaded row, one row height is taken off the scroll bar value to bring the
            // previous record into view, and the selection stays on row 0 rather than wrapping.
            verticalScrollBar.setValue(verticalScrollBar.getValue()-binding.hauteurLigne);
            evt.consume();
            binding.listePopup.setSelectedIndex(0);
          } else {
            // With nothing selected (-1), the event is left unconsumed so the default handling
            // applies.
            if (binding.listePopup.getSelectedIndex()!=-1) {
              binding.listePopup.setSelectedIndex(binding.listePopup.getSelectedIndex()-1);
              evt.consume();
            }
          }

        }else  {
          if (binding.comboBox.getSelectedIndex()==0) {
            verticalScrollBar.setValue(verticalScrollBar.getValue()-binding.hauteurLigne);
            evt.consume();
            binding.comboBox.setSelectedIndex(0);
          }else if (binding.comboBox.getSelectedIndex()!=-1){
            binding.comboBox.setSelectedIndex(binding.comboBox.getSelectedIndex()-1);
            evt.consume();
          }
        }
        break;
      case KeyEvent.VK_DOWN:
        if (binding.comboBox.isPopupVisible()) {
          // With an empty list, index -1 equals size minus one, so this branch scrolls down
          // instead of selecting.
          if (binding.listePopup.getSelectedIndex() ==binding.listePopup.getModel().getSize()-1) {
            verticalScrollBar.setValue(verticalScrollBar.getValue()+binding.hauteurLigne);
            evt.consume();
            binding.listePopup.setSelectedIndex(binding.listePopup.getModel().getSize()-1);
          } else if (binding.listePopup.getSelectedIndex()!=-1){
            binding.listePopup.setSelectedIndex(binding.listePopup.getSelectedIndex()+1);
            evt.consume();
          }

        }else  {
          if (binding.comboBox.getSelectedIndex() ==binding.comboBox.getItemCount()-1) {
            verticalScrollBar.setValue(verticalScrollBar.getValue()+binding.hauteurLigne);
            evt.consume();
            binding.comboBox.setSelectedIndex(binding.comboBox.getItemCount()-1);
          } else if (binding.comboBox.getSelectedIndex()!=-1){
            binding.comboBox.setSelectedIndex(binding.comboBox.getSelectedIndex()+1);
            evt.consume();
          }          
        }
        break;
      case KeyEvent.VK_PAGE_UP:
        if (binding.comboBox.isPopupVisible()) {
          if (binding.listePopup.getSelectedIndex()==0) {
            // On the first row, the scroll bar goes back by a whole list's worth of rows: with
            // hauteurLigne 20 and 10 rows, the value drops by 200. On any other row, the key only
            // jumps to row 0.
            verticalScrollBar.setValue(verticalScrollBar.getValue()-binding.hauteurLigne*binding.listePopup.getModel().getSize());
            evt.consume();
            binding.listePopup.setSelectedIndex(0);
          } else  {
            evt.consume();
            binding.listePopup.setSelectedIndex(0);
          }
        }else  {
          if (binding.comboBox.getSelectedIndex()==0) {
            verticalScrollBar.setValue(verticalScrollBar.getValue()-binding.hauteurLigne*binding.comboBox.getItemCount());
            evt.consume();
            binding.comboBox.setSelectedIndex(0);
          }else  {
            evt.consume();
            binding.comboBox.setSelectedIndex(0);
          }          
        }
        break;
      case KeyEvent.VK_PAGE_DOWN:
        if (binding.comboBox.isPopupVisible()) {
          if (binding.listePopup.getSelectedIndex()==binding.listePopup.getModel().getSize()-1) {
            verticalScrollBar.setValue(verticalScrollBar.getValue()+binding.hauteurLigne*binding.listePopup.getModel().getSize());
            evt.consume();
            binding.listePopup.setSelectedIndex(binding.listePopup.getModel().getSize()-1);
          } else  {
            evt.consume();
            binding.listePopup.setSelectedIndex(binding.listePopup.getModel().getSize()-1);
          }
        }else  {
          if (binding.comboBox.getSelectedIndex()==binding.comboBox.getItemCount()-1) {
            verticalScrollBar.setValue(verticalScrollBar.getValue()+binding.hauteurLigne*binding.comboBox.getItemCount());
            evt.consume();
            binding.comboBox.setSelectedIndex(binding.comboBox.getItemCount()-1);
          }else  {
            evt.consume();
            binding.comboBox.setSelectedIndex(binding.comboBox.getItemCount()-1);
          }          
        }
        break;
    }
    binding.popupOuvertAvantTouche=false;
    binding.traitementEnCours = false;
  }
}
