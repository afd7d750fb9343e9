package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.WDWindow;

/**
 * Appelle sauverValeur sur chaque objet visité.
 * 
 * 
 */
class SaveValueVisitor implements ChampListener {
  final ChampGroup group;

  SaveValueVisitor(ChampGroup champsGroup) {
    group = champsGroup;
  }

  @Override
  public void visitComponent(ChampEvent pComponent) {
    // On ne cherche pas les composants
  }

  @Override
  public void visitObject(WDWindow pObject) {
    // Only windows save their value; components are ignored.
    pObject.sauverValeur();
  }
}
