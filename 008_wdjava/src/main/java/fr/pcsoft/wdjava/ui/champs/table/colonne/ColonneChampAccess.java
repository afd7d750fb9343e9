/*
 * Declares what a column offers for reading a named field's value at a given row, saving cell
 * values, finding the field behind a component, and table-drawing start and end notices.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.CelluleLiaisonFichier;

import java.awt.Component;

public interface ColonneChampAccess extends ColonneIndexee
{
  WDObjet getValeurChampColonne(String nomChamp,int indiceLigne);
  
  Object sauverValeurCellule(Object val);
  
  CelluleLiaisonFichier getValeurCelluleLiaisonFichier();
  
  ChampBase getChampFromComposant(Component comp);
  
  void notifDebutDessinTable();
  
  void notifFinDessinTable();
}
