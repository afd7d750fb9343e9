/*
 * Type-ahead search for the combo. Keys typed less than a second apart build a lowercase prefix.
 * The search returns the first entry whose text starts with that prefix, scanning from just after
 * the current selection to the end and then wrapping from the start. It returns -1 when nothing
 * matches.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Gestionnaire de recherche par frappe clavier.
 * 
 */
class KeySearchManager implements JComboBox.KeySelectionManager
{ 
  long dernierTemps;
  String frappes;
  final WDCombo combo;
  
  KeySearchManager(WDCombo _wdcb)
  {
    combo=_wdcb;
    dernierTemps=0;
    frappes="";
  }
  
  /*
   * (non-Javadoc)
   * @see javax.swing.JComboBox.KeySelectionManager#selectionForKey(char, javax.swing.ComboBoxModel)
   */
  public int selectionForKey(char aKey,ComboBoxModel aModel)
  {
    int selIx=-1;//sans sélection, la recherche commence au premier élément
    Object sel=aModel.getSelectedItem();
    if(sel!=null)
    {
      for(int i=0;i<aModel.getSize();i++)
      { 
        if(sel.equals(aModel.getElementAt(i)))
        {
          selIx=i;
          break;
        }
      }
    }
    long temps=System.currentTimeMillis();
    // Example: "a" then "B" within 1000 ms searches for "ab". After a longer pause, only "b" is
    // searched.
    if(temps-dernierTemps<1000)
      frappes+=(""+aKey).toLowerCase();
    else
      frappes=(""+aKey).toLowerCase();
    dernierTemps=temps;
    
    for(int i=selIx+1;i<aModel.getSize();i++)
    { 
      if(aModel.getElementAt(i).toString().toLowerCase().startsWith(frappes))
        return i;
    }
    
    // The wrap stops before selIx, so the selected entry itself is never returned.
    for(int i=0;i<selIx;i++)
    {     
      if(aModel.getElementAt(i)!=null && 
         aModel.getElementAt(i).toString().toLowerCase().startsWith(frappes))
        return i;
    }
    return -1;
  }
}
