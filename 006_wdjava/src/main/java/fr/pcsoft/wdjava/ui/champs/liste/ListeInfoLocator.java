package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.ui.champs.Champ;

public interface ListeInfoLocator extends Champ
{
  int getInfoXY(int iRow,int iColumn,boolean bFromViewIndex);
}
