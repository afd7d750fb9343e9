/*
 * Swing menu that paints through its own MenuSystemeUI on a white background and shifts where its
 * submenu popup opens.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.widget.MenuSystemeUI;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

/**
 * Objet graphique spécialisé de type JMenu doté d'une gestion spécifique
 * de l'apparence graphique (UI dédiée et fond blanc).
 */

public class WDMenuSysteme extends JMenu
{
	MenuSystemeUI ui = null;
	public WDMenuSysteme( boolean bMenuSuivant )
	{
		super();
		ui = new MenuSystemeUI( bMenuSuivant );
		configurer();		
	}
	public WDMenuSysteme( ImageIcon icone, boolean bMenuSuivant )
	{
		super();
		ui = new MenuSystemeUI( icone, bMenuSuivant );
		configurer();
	}
	public WDMenuSysteme( String label, boolean bMenuSuivant )
	{
		super( label );
		ui = new MenuSystemeUI( bMenuSuivant );
		configurer();		
	}
	public WDMenuSysteme( String label, ImageIcon icone, boolean bMenuSuivant )
	{
		super( label );
		ui = new MenuSystemeUI( icone, bMenuSuivant );
		configurer();
	}

	/**
	 * Releases the UI once; later calls find it null and only reset the field.
	 */
	public void release()
	{
		if( ui != null )
		{
			ui.release();
		}
		ui = null;
	}
	
	/**
	 * The default origin is shifted by 3 pixels less the popup's insets; for example, a left inset
	 * of 1 moves the popup 2 pixels right of where JMenu would place it.
	 */
	protected Point getPopupMenuOrigin()
	{
		final Insets in = getPopupMenu().getInsets();
		final Point point = super.getPopupMenuOrigin();
		point.x += 3 - in.left;
		point.y += 3 - in.right;
		return point; 
	}
	
	private void configurer()
	{
		if( ui != null )
		{
			setUI( ui );
		}
		this.setBackground( Color.WHITE );
	}
}
