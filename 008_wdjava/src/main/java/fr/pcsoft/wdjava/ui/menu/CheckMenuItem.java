package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;

public class CheckMenuItem extends JCheckBoxMenuItem
{
	/**
	 * UI associée à la classe de menu
	 */
	CheckMenuItemUI ui = null;

	/**
	 * 
	 * Constructeur.
	 */
	public CheckMenuItem(boolean diPourWL)
	{
		ui = new CheckMenuItemUI(diPourWL);
		initialiser();
	}

	/**
	 * 
	 * Constructeur.
	 * @param p_Icon
	 */
	public CheckMenuItem(ImageIcon p_Icon, boolean diPourWL)
	{
	   super();
		ui = new CheckMenuItemUI(p_Icon, diPourWL);
		initialiser();
	}

	/**
	 * 
	 * Constructeur.
	 * @param p_Text
	 */
	public CheckMenuItem(String p_Text, boolean diPourWL)
	{
	   super(p_Text);
		ui = new CheckMenuItemUI(diPourWL);
		initialiser();
	}

	/**
	 * 
	 * Constructeur.
	 * @param p_Text
	 * @param p_Icon
	 */
	public CheckMenuItem(String p_Text, ImageIcon p_Icon, boolean diPourWL)
	{
	   super(p_Text);
		ui = new CheckMenuItemUI(p_Icon, diPourWL);
		initialiser();
	}

	/**
    * Methode pour liberer les ressources.
    */
	public void release()
	{
      /* Libération des ressources */
	   if(ui != null)
      {
         ui.release();
         ui = null;
      }
	}

	/**
	 * 
	 * Initialisation des éléments .
	 */
	private void initialiser()
	{
		if(ui != null)
			setUI(ui);
		setBackground(Color.WHITE);
	}
}
