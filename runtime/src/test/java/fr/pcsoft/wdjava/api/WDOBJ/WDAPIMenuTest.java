/*
 * Exercises the menu functions on menus built in code, the way generated windows build them. The
 * first test grows a Fichier menu and reads positions back from its JMenu: each call returns a
 * 1-based position, so Ouvrir is 1, the separator is 2, and Nouveau inserted at 1 pushes them to 2
 * and 3. A click runs the procedure named by the IWDElement's toString, and the test reads the
 * call count from the static field appels of class MenuProcedures. A new WDProjet is created
 * before this. The second test opens a context menu in an opened window that is set as the current
 * one.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.Test;

/** MenuAjouteOption, MenuInsèreOption, MenuAjouteSéparateur, MenuClone, MenuSupprime, MenuAjouteMenu, MenuInsèreSéparateur, OuvreMenuContextuel (017's and 018's WDAPIMenu) on the built WDAPIMenu (003's). */
class WDAPIMenuTest
{
	@Test
	void optionsAjouteesChoisiesEtSupprimees() throws Exception
	{
		new WDProjet(); // the project of a program, where procedures are found
		WDOptionMenu fichier = new WDOptionMenu(false);
		fichier.setLibelle("Fichier");
		IWDElement ouvrir = new IWDElement()
		{
			public String toString()
			{
				return "MenuProcedures.ouvrir";
			}
		};
		assertEquals(1, WDAPIMenu.menuAjouteOption(fichier, "Ouvrir", "", ouvrir).getInt());
		assertEquals(2, WDAPIMenu.menuAjouteSeparateur(fichier).getInt());
		assertEquals(1, WDAPIMenu.menuInsereOption(fichier, new WDEntier(1), "Nouveau", "", ouvrir).getInt());
		JMenu menu = (JMenu) fichier.getComposant();
		assertEquals("Nouveau", ((JMenuItem) menu.getMenuComponent(0)).getText());
		assertTrue(menu.getMenuComponent(2) instanceof JSeparator);

		((JMenuItem) menu.getMenuComponent(1)).doClick();
		// A single click on Ouvrir, now at index 1, brings appels to 1.
		assertEquals(1, Class.forName("MenuProcedures").getField("appels").getInt(null));

		// an option of the menu as a generated window builds it, and its clone, which does what it does
		int[] quitte = {0};
		// initialiserAction is overridden to count into quitte, so clicking the clone proves that
		// it runs the original option's action.
		WDOptionMenu quitter = new WDOptionMenu(true)
		{
			public void initialiserAction()
			{
				quitte[0]++;
			}
		};
		quitter.setLibelle("Quitter");
		quitter.activerEcouteurSelectionMenu();
		menu.add(quitter.getComposant());
		// The menu holds Nouveau, Ouvrir, the separator and Quitter, so the clone comes fifth and
		// its item is read at index 4.
		assertEquals(5, WDAPIMenu.menuClone(quitter, "Fermer", "").getInt());
		((JMenuItem) menu.getMenuComponent(4)).doClick();
		assertEquals(1, quitte[0]);

		WDMenuPrincipal barre = new WDMenuPrincipal();
		barre.ajouterMenu(fichier);
		WDOptionMenu aide = new WDOptionMenu(false);
		barre.ajouterMenu(aide);
		WDAPIMenu.menuSupprime(aide);
		// Removing aide leaves only Fichier in the bar, hence a count of 1.
		assertEquals(1, barre.getBarreMenu().getMenuCount());

		// a sub-menu added to the bar, then a separator inserted at the top of the file menu
		assertEquals(2, WDAPIMenu.menuAjouteMenu(barre, "Edition", "").getInt());
		assertEquals("Edition", barre.getBarreMenu().getMenu(1).getText());
		// A separator inserted at position 1 lands at index 0 of the Swing menu, ahead of Nouveau.
		assertEquals(1, WDAPIMenu.menuInsereSeparateur(fichier, new WDEntier(1)).getInt());
		assertTrue(menu.getMenuComponent(0) instanceof JSeparator);
	}

	@Test
	void menuContextuelOuvertDansLaFenetre()
	{
		WDFenetre fenetre = new WDFenetre()
		{
			public void initialiserObjet()
			{
				setNom("FEN_Menu");
				setLargeurInitiale(200);
				setHauteurInitiale(100);
			}
		};
		fenetre.ouvreSoeur();
		// The window is made the current one before the context menu is opened in it.
		WDAppelContexte.getContexte().setFenetreEnCours(fenetre);
		WDMenuContextuel contextuel = new WDMenuContextuel();
		WDOptionMenu copier = new WDOptionMenu(true);
		copier.setLibelle("Copier");
		contextuel.ajouterMenu(copier);
		WDAPIMenu.ouvreMenuContextuel(contextuel, 20, 30);
		assertTrue(copier.getComposant().isShowing());
		// The popup's left edge lies 20 pixels to the right of the window's main component on
		// screen.
		assertEquals(fenetre.getCompPrincipal().getLocationOnScreen().x + 20, ((JComponent) copier.getComposant().getParent()).getLocationOnScreen().x);
		// Clearing the selected path closes the popup before the window is disposed.
		MenuSelectionManager.defaultManager().clearSelectedPath();
		fenetre.getFenetre().dispose();
	}
}
