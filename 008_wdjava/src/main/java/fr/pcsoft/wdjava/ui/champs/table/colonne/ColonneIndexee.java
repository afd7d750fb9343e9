package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.menu.ContextMenuHost;

/**
 * Distinguishes the creation index, which stays fixed, from the current index, which follows
 * columns being moved.
 */
public interface ColonneIndexee extends ElementUI
{
  /**
   * Indice de la colonne à sa création
   */
  int getIndiceCreation();
  /**
   * Indice <b>courant</b> de la colonne.
   */
  int getIndiceCourant();
  
  /**
   * Renvoie le menu contextuel associé à la colonne
   */
  ContextMenuHost getMenuCtx();
}
