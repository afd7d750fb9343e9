package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.WDComponent;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.menu.WDMenuListener;

public interface ColumnDescriptor
    extends WDComponent
{
  /**
   * Renvoie la position de la colonne donnée lors de sa création.<br>
   * @return la position de création de la colonne.
   */
  public int getCreationIndex();

  /**
   * Permet de récupérer la position de la colonne dans la vue.<br>
   * @return la position de la colonne dans la vue.
   */
  public int getDisplayIndex();

  public WDMenuListener getMenuCtx();

  public ChampNavigable getChamp();  
  
}
