package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

/**
 * Menu permettant le support du thème XP, dessiné par un {@link MenuUI}.
 */
public class ThemedMenu extends JMenu
{

	MenuUI ui = null;

	/**
	 * Crée un menu sans texte ni icône.
	 * @param themeXP indique si le thème XP est utilisé.
	 */
	public ThemedMenu(boolean themeXP) {
		super();
		ui = new MenuUI(themeXP);
		applyTheme();
	}

	/**
	 * Crée un menu avec une icône.
	 * @param icon l'icône du menu.
	 * @param themeXP indique si le thème XP est utilisé.
	 */
	public ThemedMenu(ImageIcon icon, boolean themeXP) {
		super();
		ui = new MenuUI(icon, themeXP);
		applyTheme();
	}

	/**
	 * Crée un menu avec un texte.
	 * @param text le texte du menu.
	 * @param themeXP indique si le thème XP est utilisé.
	 */
	public ThemedMenu(String text, boolean themeXP) {
		super(text);
		ui = new MenuUI(themeXP);
		applyTheme();
	}

	/**
	 * Crée un menu avec un texte et une icône.
	 * @param text le texte du menu.
	 * @param icon l'icône du menu.
	 * @param themeXP indique si le thème XP est utilisé.
	 */
	public ThemedMenu(String text, ImageIcon icon, boolean themeXP) {
		super(text);
		ui = new MenuUI(icon, themeXP);
		applyTheme();
	}

	/**
	 * Appelle {@link MenuUI#reset()} pour une libération de mémoire.
	 */
	public void release() {
		if (ui != null) {
			ui.reset();
			ui=null;
		}
	}

	@Override
	protected Point getPopupMenuOrigin() {
		Insets menuInsets = getPopupMenu().getInsets();
		Point origin = super.getPopupMenuOrigin();
		origin.x += 3 - menuInsets.left;
		origin.y += 3 - menuInsets.right;
		return origin;
	}

	private void applyTheme() {
		if (ui != null) setUI(ui);
		setBackground(Color.WHITE);
	}

}
