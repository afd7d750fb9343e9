package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.WDWindow;

/**
 * Visiteur qui appelle screenToSource sur chaque champ visité.
 * 
 */
class KbComponentVisitor implements ChampListener {

  final String sourceName;
  final ChampGroup group;

  KbComponentVisitor(ChampGroup champGroup, String pszSourceValue) {
    group = champGroup;
    sourceName = pszSourceValue;
  }

  /**
   * Passes the same source name to each visited field; the group reference is stored but never
   * read.
   */
  @Override
  public void visitComponent(ChampEvent pChampEvent) {
    ((BaseChamp) pChampEvent).screenToSource(sourceName);
  }

  /**
   * Windows are skipped, so only components receive the source name.
   */
  @Override
  public void visitObject(WDWindow pObject) {
    // on ne fait rien on ne cherche pas les fenêtres
  }
}
