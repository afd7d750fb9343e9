/*
 * Routes action events from the edit menu's items to the text field held by the EditMenu passed
 * in. Each source is matched by identity against that menu's fields, so an unmatched source does
 * nothing.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.saisie.ChampEllipseCapable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionListener implements ActionListener
{
	final EditMenu outer;

	MenuActionListener( EditMenu p )
	{
		outer = p;
	}

	public void actionPerformed( ActionEvent e )
	{
		if ( e.getSource() == outer.copyItem )
		{
			outer.textField.copy();
		}
		else if ( e.getSource() == outer.cutItem )
		{
			outer.textField.cut();
		}
		else if ( e.getSource() == outer.pasteItem )
		{
			outer.textField.paste();
		}
		else if ( e.getSource() == outer.selectAllItem )
		{
			outer.textField.selectAll();
		}
		else if ( e.getSource() == outer.deleteItem )
		{

			// Keeps the text before the selection start and after the selection end. For example,
			// "abcdef" with selection 2..4 becomes "ab"+"ef" = "abef". An empty selection leaves
			// the text unchanged.
			outer.textField.setText( outer.textField.getText()
					.substring( 0, outer.textField.getSelectionStart() )
					+ outer.textField.getText()
							.substring( outer.textField.getSelectionEnd(),
									outer.textField.getText().length() ) );
		}
		else if ( e.getSource() == outer.calendarButton )
		{
			// Fields that don't implement ChampEllipseCapable ignore the calendar click.
			if ( outer.champ instanceof ChampEllipseCapable )
			{
				((ChampEllipseCapable)outer.champ).afficherPopupCalendrier();
			}
		}
	}
}
