/*
 * Declares index-based access to a field component's columns: reading and writing names and
 * widths, the column count, and the component currently under edition.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.JComponent;

import fr.pcsoft.wdjava.ui.champs.ChampComponent;

public interface ColumnAccess extends ChampComponent
{
   void setNomColonne(String nomCol, int p_indiceColonne);
   String getNomColonne(int p_indiceColonne);

   int getNbColonne();
   void setLargeurColonne(int p_indiceColonne, int p_largeur);
   int getLargeurColonne(int p_indiceColonne);
   
   JComponent getComposantEnEdition();
}
