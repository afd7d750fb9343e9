/*
 * Links a text cell editor to focus: gaining focus reports the editor's column to FocusNavigator,
 * and losing focus hands the event to the table to stop editing.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.ui.focus.FocusNavigator;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusEditionListener extends FocusAdapter
{

  @Override
  public void focusGained(FocusEvent e)
  {
    FocusNavigator.getInstance().notifierFocus(editor.column);
  }

  @Override
  public void focusLost(FocusEvent e)
  {
    editor.table.stopperEditionSurPerteFocus(e);
  }
  final TextCellEditor editor;

  FocusEditionListener(TextCellEditor button)
  {
    super();
    editor= button;
  }
}
