package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.table.FileLinkedCellValue;

import java.awt.Component;

public interface ValueColumn
    extends
    ColumnDescriptor
{

  /**
   * Permet de récupérer la valeur du champ donné sur la ligne donnée.<br>
   * @param p_nomChamp le nom du champ à récupérer la donnée
   * @param p_ligne la ligne de la cellule
   * @return la valeur
   */
  public WDObjet getValeurChampColonne(String p_nomChamp, int p_ligne);

  /**
   * Permet de sauver la valeur de la cellule.<br>
   * @param p_value la valeur à sauver.
   * @return la valeur résultante.
   */
  public Object sauverValeurCellule(Object p_value);

  public FileLinkedCellValue getValeurCelluleLiaisonFichier();

  public ChampNavigable getChampFromComposant(Component p_composant);

  public void notifDebutDessinTable();

  public void notifFinDessinTable();
}
