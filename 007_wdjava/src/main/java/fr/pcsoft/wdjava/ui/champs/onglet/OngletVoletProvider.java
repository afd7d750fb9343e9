package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.ChampEditable;
import fr.pcsoft.wdjava.ui.champs.ChampProvider;

public interface OngletVoletProvider extends ChampProvider
{
  public OngletVoletContainer getVoletFromChamp(ChampEditable p_champ);
}
