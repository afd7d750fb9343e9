package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

public class SubMenu extends JMenu
{
	/**
	 * UI associée à la classe de menu
	 */
	SubMenuUI ui = null;

	/**
	 * 
	 * Constructeur.
	 */
	public SubMenu(boolean diPourWL)
	{
		ui = new SubMenuUI(diPourWL);
		initialiser();
	}

	/**
	 * 
	 * Constructeur.
	 * @param p_Icon
	 */
	public SubMenu(ImageIcon p_Icon, boolean diPourWL)
	{
	   super();
		ui = new SubMenuUI(p_Icon, diPourWL);
		initialiser();
	}

	/**
	 * 
	 * Constructeur.
	 * @param p_Text
	 */
	public SubMenu(String p_Text, boolean diPourWL)
	{
	   super(p_Text);
		ui = new SubMenuUI(diPourWL);
		initialiser();
	}

	/**
	 * 
	 * Constructeur.
	 * @param p_Text
	 * @param p_Icon
	 */
	public SubMenu(String p_Text, ImageIcon p_Icon, boolean diPourWL)
	{
	   super(p_Text);
		ui = new SubMenuUI(p_Icon, diPourWL);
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

	// Décale l'origine du popup en tenant compte des marges de sa bordure
	@Override
   protected Point getPopupMenuOrigin()
   {
      Insets insets = getPopupMenu().getInsets();
      Point max = super.getPopupMenuOrigin();
      max.x += 3-insets.left;
      max.y += 3-insets.right;
      return max;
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
