package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class SearchKeyListener extends KeyAdapter
{
  final WDTable table;

  int previousLength = 0;
  
  SearchKeyListener(WDTable wdTable)
  {
    table = wdTable;
  }

  @Override
  public void keyTyped(KeyEvent keyevent)
  {
    // test if text content length has changed and store latest value
    if(table.searchField.getText().length()<=1)
      this.previousLength = table.searchField.getText().length();
    // propagate key events to global KeyBindings
    SwingUtilities.processKeyBindings(keyevent);
    // handle special control keys
    switch(keyevent.getKeyChar())
    {
    case KeyEvent.VK_BACK_SPACE:
      // Delete
      case 127:
        // update char count for next event
        this.previousLength = table.searchField.getText().length();
        // consume the event
        keyevent.consume();
        break;
      //Escape
      case KeyEvent.VK_ESCAPE:
      //Enter
      case KeyEvent.VK_ENTER:
        // close the popuped search panel
        table.hideSearchArea();
        // consume event
        keyevent.consume();
        // shift focus on table
        table.jTable.requestFocusInWindow();
        break;
      default:
        // check text content length changes=> then trigger the search
        if(this.previousLength<=table.searchField.getText().length())
        {
          // update char count for next event
          this.previousLength = table.searchField.getText().length();
          // do the search navigation for all available matches
          table.rechercheValeurAvecLoupe(table.searchColumn);
        }
        else  // le texte a raccourci
        {
            previousLength = table.searchField.getText().length();
        }
        // consume the event
        keyevent.consume();
        break;
    }
  }
}
