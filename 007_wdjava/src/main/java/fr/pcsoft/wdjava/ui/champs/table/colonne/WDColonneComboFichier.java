/*
 * Combo table column filled from a data file: setSourceRemplissage records the source, init adds
 * each element read from it, and the column reports itself as not in memory.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichier;

public abstract class WDColonneComboFichier extends WDColonneCombo
{
  private String[] source;

  protected void setSourceRemplissage(String nomFichier, String cleRecherche, String rubRetour, String rubBulle, boolean bTrie, String filtre)
  {
    // init depends on this order: file name, search key, return item, tooltip item.
    source = new String[] { nomFichier, cleRecherche, rubRetour, rubBulle };
  }

  /** Les éléments de la colonne : les enregistrements du fichier de sa source. */
  @Override
  public void init()
  {
    super.init();
    if (source != null)
      for (String[] e : WDComboFichier.lireElements(source[0], source[1], source[2], source[3]))
        ajouterElement(e[0]);
  }

  @Override
  public boolean isMemoire()
  {
    return false;
  }
}
