/*
 * Swing menu item that paints through its own MenuItemSystemeUI, set in every constructor, on a
 * white background.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.widget.MenuItemSystemeUI;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class WDMenuItemSysteme extends JMenuItem
{
	MenuItemSystemeUI ui = null;
	public WDMenuItemSysteme( boolean bMenuSuivant )
	{
		super();
		ui = new MenuItemSystemeUI( bMenuSuivant );
		configurer();		
	}
	public WDMenuItemSysteme( ImageIcon icone, boolean bMenuSuivant )
	{
		super();
		ui = new MenuItemSystemeUI( icone, bMenuSuivant );
		configurer();
	}
	public WDMenuItemSysteme( String label, boolean bMenuSuivant )
	{
		super( label );
		ui = new MenuItemSystemeUI( bMenuSuivant );
		configurer();		
	}
	public WDMenuItemSysteme( String label, ImageIcon icone, boolean bMenuSuivant )
	{
		super( label );
		ui = new MenuItemSystemeUI( icone, bMenuSuivant );
		configurer();
	}

	public void release()
	{
		if( ui != null )
		{
			ui.release();
		}
		ui = null;
	}
	
	/**
	 * Every constructor creates the UI before calling this, so the custom UI is always installed.
	 */
	private void configurer()
	{
		if( ui != null )
		{
			setUI( ui );
		}
		this.setBackground( Color.WHITE );
	}
}
