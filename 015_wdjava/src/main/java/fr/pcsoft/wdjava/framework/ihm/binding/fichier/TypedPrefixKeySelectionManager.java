/*
 * Lets typing select a combo item by searching the bound file for the typed prefix. It then
 * returns the loaded item whose displayed value equals the found record's value, or -1 if there is
 * none.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ElementCombo;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

class TypedPrefixKeySelectionManager implements JComboBox.KeySelectionManager {

  private long lastKeyTime = 0;
  private String typedPrefix = "";
  
  final private FichierComboBinding binding;
  
  TypedPrefixKeySelectionManager(FichierComboBinding binding) {
    this.binding = binding;
  }
  
  @Override
  public int selectionForKey(char aKey, ComboBoxModel aModel) {
    int index = -1;
    if (!binding.liaisonActive) {
      return index;
    }
    
    // 65535 is KeyEvent.CHAR_UNDEFINED, which is sent for keys that carry no character.
    if (aKey==65535) {
      return -1;
    }
    // keys typed less than a second apart extend the searched prefix
    long timeNow = System.currentTimeMillis();
    if (timeNow-lastKeyTime<1000) {
      typedPrefix+=(""+aKey).toLowerCase();
    } else {
      typedPrefix=(""+aKey).toLowerCase();
    }
    lastKeyTime = timeNow;
    
    // Searches the rubrique for the prefix with the binding's search parameter, then applies the
    // binding's file context.
    binding.fichier.rechercher(binding.rubrique, new WDChaine(typedPrefix), binding.parametreRecherche,true,0L);
    binding.fichier.appliquerContexte(binding.contexteFichier);
    
    if (binding.fichier.isTrouve()) {
      // The value is read right after the search and before rechercherIndexValeur, and it is what
      // the loaded items are compared with.
      WDObjet valeur =  binding.rubrique.getValeur();
      index = binding.rechercherIndexValeur(false, false);
      if (index < 0) {
        return -1;
      }else  {
        for (int i = 0; i < binding.comboBox.getItemCount(); i++) { 
          if (((ElementCombo)binding.comboBox.getItemAt(i)).getValeurAffichee().opEgal(valeur)) {
            return i;
          }
        }
      }
    }
    return -1;
  }
}
