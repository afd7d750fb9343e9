/*
 * Text field used inside a TextCellEditor: ending entry moves editing to the next cell, and every
 * change notifies the column and may add an empty row.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

class CelluleSaisieListener extends WDChampSaisieSimple
{

  @Override
  public void transfererFocus()
  {
    // On passe au deplacement sur la cellule suivante
    editor.table.editerCelluleSuivante(null);
  }

  @Override
  public void modification()
  {
    if (!ignorerProchaineModification)
    {
      // When cascading entry is allowed and the last row is being edited, e.g. row 9 of 10, an
      // empty virtual row is added; a flagged modification skips this once.
      if (editor.table.isSaisieEnCascadeAutorisee() && editor.table.getTable().getEditingRow() == editor.table.getTableModele().getNbLignes(false) - 1)
      {
        editor.table.ajouterLigneVirtuelleVide();
      }
    }
    else
    {
      ignorerProchaineModification= false;
    }
    editor.column.notifModificationColonne();
  }
  final TextCellEditor editor;

  CelluleSaisieListener(TextCellEditor editor)
  {
    super();
    this.editor= editor;
  }
}
