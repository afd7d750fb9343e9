package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.menu.WDMenuItem;

/**
 * Classe {@link ColumnMenuItem} héritent de la classe standard {@link WDMenuItem} 
 * comportant un champ {@link WDColonne}
 */
class ColumnMenuItem extends WDMenuItem
{
  final WDTableContextMenu menu;

  /**
   * Colonne rattachée à cet entrée de menu.<br>
   *
   */
  private WDColonne column;

  /**
   * Constructeur de la classe {@link ColumnMenuItem}.<br>
   * 
   * @param wdColonne
   *            Colonne de la table rattachée à l'entrée de menu
   * @param cocher
   *            Faut-il considérer cette entré de menu comme
   *            associé à une case à cocher.
   *            
   */
  protected ColumnMenuItem(WDTableContextMenu contextMenu,WDColonne wdColonne, boolean cocher)
  {
    super(cocher);
    menu = contextMenu;
    column = wdColonne;
    setFont(WDTableContextMenu._access$3000(contextMenu));
  }

  /**
   * Methode appellant la métode release de {@link WDMenuItem} puis vidant le
   * champ column;.<br>
   *
   */
  @Override
  public void release()
  {
    super.release();
    column = null;
  }

  /**
   * Fonction renvoyant '{@link WDColonne}' {@link #column}.<br>
   *
   * @return un objet de type {@link WDColonne}
   */
  protected WDColonne getColumn()
  {
    return column;
  }
}
