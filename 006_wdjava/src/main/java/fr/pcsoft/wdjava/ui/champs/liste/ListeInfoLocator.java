/*
 * List field that returns an integer for a given row and column pair.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.ui.champs.IChamp;

public interface ListeInfoLocator extends IChamp
{
  int getInfoXY(int iRow,int iColumn,boolean bFromViewIndex);
}
