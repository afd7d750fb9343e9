package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.WDWindow;

import java.util.Iterator;

/**
 * Classe de recherche de fenêtre fille
 */
public interface ChildLookup {

  /**
   * Fonction de recherche directe dans un conteneur.
   * 
   * @param pszName
   *          le nom de la fenêtre fille
   * @return la fenêtre fille trouvée sinon <code> null </code>
   */
  WDWindow getFilsDirect(String pszName);

  /**
   * Fonction de recherche dans un conteneur.
   * 
   * @param pszName
   *          le nom de la fenêtre fille
   * @return la fenêtre fille trouvée sinon <code> null </code>
   */
  WDWindow getFils(String pszName);

  /**
   * Liste des fils.
   * 
   * @return un itérateur sur les fils.
   */
  Iterator getLstFils();
}
