package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichier;

public abstract class WDColonneComboFichier extends WDColonneCombo
{
  protected void setSourceRemplissage(String nomFichier, String cleRecherche, String rubRetour, String rubBulle, boolean bTrie, String filtre)
  {
    ((WDComboFichier) champ).setSourceRemplissage(nomFichier, cleRecherche, rubRetour, rubBulle, bTrie, filtre, false);
  }

  @Override
  public void init()
  {
    super.init();
    champ.appelPCode(1118);
  }

  @Override
  public boolean isMemoire()
  {
    return false;
  }

  @Override
  public WDCombo creerChampCombo()
  {
    return new ChampComboFichier(this);
  }


}
