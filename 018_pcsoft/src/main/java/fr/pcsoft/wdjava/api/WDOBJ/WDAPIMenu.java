/*
 * Static entry points act on menus: they mark, unmark, hide and change the state of window menu
 * options, read or replace captions, open popup menus, add or insert options, submenus and
 * separators, and clone or delete options. Each method that does work calls
 * GestionContexte.debutExecFoncWL with an entry of _ln first, then calls finExecFoncWL in a
 * finally block, so the context is closed even when a lookup throws. Window-scoped methods resolve
 * the window with WDObjetLocator.verifChampFenetre and then the option inside it. If no window is
 * found they change nothing and return 0, false or an empty string. Single-argument overloads pass
 * null as the window.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.GestionContexte;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuBase;
import fr.pcsoft.wdjava.framework.ihm.ObjetWDBase;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIMenu {
	
	/**
	 * Each entry is used only as the name handed to debutExecFoncWL. Several methods share an
	 * index, such as 6 for both menuLibelle forms and 9 for every ouvreMenuContextuel form. Index
	 * 13 is also used as the caption of separators.
	 */
	private final static String[] _ln= {
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres("")),
		decoder(versCaracteres(""))
	};

	public static synchronized void menuMarque(WDObjet p_oNomFen, WDObjet p_oNomOption) {
		// Synchronized on the class, like most methods here, so two of these calls never change
		// menus at the same time.
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[2]);
		try
		{
			WDFenetre fenetre=(WDFenetre) WDObjetLocator.verifChampFenetre(p_oNomFen,true,true);
			if(fenetre!=null)
			{
				WDOptionMenu menu=WDObjetLocator.verifOptionMenu(p_oNomOption, fenetre);
				// setCochee(true) sets the check mark. menuDemarque mirrors this with false, and
				// menuMarquage reads it back through getCochee.
				menu.setCochee(true);
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static  void menuMarque(WDObjet p_oNomOption) {
		menuMarque(null, p_oNomOption);
	}
	
	public static synchronized void menuDemarque(WDObjet p_oNomFen, WDObjet p_oNomOption) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[18]);
		try
		{
			WDFenetre fenetre=(WDFenetre) WDObjetLocator.verifChampFenetre(p_oNomFen,true,true);
			if(fenetre!=null)
			{
				WDOptionMenu menu=WDObjetLocator.verifOptionMenu(p_oNomOption, fenetre);
				menu.setCochee(false);
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static  void menuDemarque(WDObjet p_oNomOption) {
		menuDemarque(null, p_oNomOption);
	}	
	
	public static synchronized  WDEntier menuEtat(WDObjet p_oNomFen, WDObjet p_oNomOption) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[5]);
		try
		{
			WDFenetre fenetre=(WDFenetre) WDObjetLocator.verifChampFenetre(p_oNomFen,true,true);
			if(fenetre!=null)
			{
				WDOptionMenu menu=WDObjetLocator.verifOptionMenu(p_oNomOption, fenetre);
				return menu.getEtat();
			}
			// Reached only when the window lookup returns null, so the caller gets state 0 rather
			// than an exception.
			return new WDEntier(0);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static   WDEntier menuEtat(WDObjet p_oOption) {
		return menuEtat(null, p_oOption);
	}
	
	public static synchronized void menuInvisible(WDObjet p_oNomFen, WDObjet p_oNomOption) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[11]);
		try
		{
			WDFenetre fenetre=(WDFenetre) WDObjetLocator.verifChampFenetre(p_oNomFen,true,true);
			if(fenetre!=null)
			{
				WDOptionMenu menu=WDObjetLocator.verifOptionMenu(p_oNomOption, fenetre);
				menu.setVisible(false);
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}		
	}
	
	public static  void menuInvisible(WDObjet p_oNomOption) {
		menuInvisible(null, p_oNomOption);
	}
	
	public static synchronized  WDBooleen menuMarquage(WDObjet p_oNomFen, WDObjet p_oNomOption) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[10]);
		try
		{
			WDFenetre fenetre=(WDFenetre) WDObjetLocator.verifChampFenetre(p_oNomFen,true,true);
			if(fenetre!=null)
			{
				WDOptionMenu menu=WDObjetLocator.verifOptionMenu(p_oNomOption, fenetre);
				return menu.getCochee();
			}
			// If no window is resolved, the option is reported as unmarked.
			return new WDBooleen(false);	
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static   WDBooleen menuMarquage(WDObjet p_oNomOption) {
		return menuMarquage(null, p_oNomOption);
	}
	
	public static synchronized void menuSelectPlus(WDObjet p_oNomFen, WDObjet p_oNomOption) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[1]);
		try
		{
			WDFenetre fenetre=(WDFenetre) WDObjetLocator.verifChampFenetre(p_oNomFen,true,true);
			if(fenetre!=null)
			{
				WDOptionMenu menu=WDObjetLocator.verifOptionMenu(p_oNomOption, fenetre);
				// Writes state code 0. menuSelectMoins writes code 4 through the same setter, and
				// menuEtat reads the value back with getEtat.
				menu.setEtat(0);
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}			
	}
	
	public static  void menuSelectPlus(WDObjet p_oNomOption) {
		menuSelectPlus(null, p_oNomOption);
	}	
	
	public static synchronized  void menuSelectMoins(WDObjet p_oNomFen, WDObjet p_oNomOption) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[7]);
		try
		{
			WDFenetre fenetre=(WDFenetre) WDObjetLocator.verifChampFenetre(p_oNomFen,true,true);
			if(fenetre!=null)
			{
				WDOptionMenu menu=WDObjetLocator.verifOptionMenu(p_oNomOption, fenetre);
				menu.setEtat(4);
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static  void menuSelectMoins(WDObjet p_oNomOption) {
		menuSelectMoins(null, p_oNomOption);
	}
	
	public static synchronized  WDChaine menuLibelle(WDObjet p_oNomFen, WDObjet p_oNomOption) {
		// The second argument decides which form was called. An option reference or a number means
		// (window, option) and only reads the caption. Anything else means (option, new caption).
		if(p_oNomOption.isOptionMenu() || p_oNomOption.isNumerique())
		{
			WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[6]);
			try
			{
				WDFenetre fenetre=(WDFenetre) WDObjetLocator.verifChampFenetre(p_oNomFen,true,true);
				if(fenetre!=null)
				{
					WDOptionMenu menu=WDObjetLocator.verifOptionMenu(p_oNomOption, fenetre);
					return menu.getLibelle();
				}
				return new WDChaine("");
			}
			finally
			{
				contexte.finExecFoncWL();
			}
		}
		else
			// appel sous la forme (option, nouveau libelle)
			return menuLibelle(p_oNomFen, p_oNomOption.getString());

	}
	
	public static WDChaine menuLibelle(WDObjet p_oNomOption) {
		return menuLibelle(null, p_oNomOption);
	}
	
	public static synchronized  WDChaine menuLibelle(WDObjet p_oNomFen, WDObjet p_oNomOption, String p_sNouveauLibelle) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[6]);
		try
		{
			WDFenetre fenetre=(WDFenetre) WDObjetLocator.verifChampFenetre(p_oNomFen,true,true);
			if(fenetre!=null)
			{
				WDOptionMenu menu=WDObjetLocator.verifOptionMenu(p_oNomOption, fenetre);
				// The current caption is read before setLibelle, so the caller gets the old value
				// back.
				WDChaine valeur=menu.getLibelle();
				menu.setLibelle(p_sNouveauLibelle);
				return valeur;
			}
			return new WDChaine("");
		}
		finally
		{
			contexte.finExecFoncWL();
		}		
	}
	
	public static  WDChaine menuLibelle(WDObjet p_oNomOption, String p_sNouveauLibelle) {
		return menuLibelle(null, p_oNomOption, p_sNouveauLibelle);
	}
	
	public static synchronized WDChaine champContextuel() {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[4]);
		try
		{
			String sNomChamp="";
			ObjetWDBase objet=contexte.getObjetEnCours();
			// The name stays empty unless the current object is a menu option whose
			// getMenuOption() is not null. That also avoids calling getNomChampOuverture on null.
			if (objet!=null && objet.isOptionMenu()  && ((WDOptionMenu) objet).getMenuOption()!=null)
			{
				sNomChamp=((WDOptionMenu) objet).getMenuOption().getNomChampOuverture();
			}
			return new WDChaine(sNomChamp);
		}
		finally
		{
			contexte.finExecFoncWL();
		}	
	}
	
	public static synchronized void ouvreMenuContextuel(WDObjet p_oIdMenuCtx, int p_iX, int p_iY) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[9]);
		try
		{
			WDMenuContextuel menuContextuel=null;
			try
			{
				// An identifier that cannot be resolved to a popup menu makes this a silent no-op.
				// The finally block still closes the context.
				menuContextuel=WDObjetLocator.verifMenuContextuel(p_oIdMenuCtx);
			}
			catch(WDException e)
			{
				return ;
			}
			// Opens at the given coordinates in the context's current window, while the
			// one-argument form lets ouvrirMenuContextuel position the menu from the current
			// object.
			menuContextuel.ouvrirMenu((WDFenetre)contexte.getFenetreEnCours(), p_iX,p_iY);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static synchronized void ouvreMenuContextuel(WDObjet p_oIdMenuCtx) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[9]);
		try
		{
			WDMenuContextuel menuContextuel=null;
			try
			{
				menuContextuel=WDObjetLocator.verifMenuContextuel(p_oIdMenuCtx);
			}
			catch(WDException e)
			{
				return ;
			}
			WDMenuContextuel.ouvrirMenuContextuel(menuContextuel, contexte.getObjetEnCours());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static synchronized void ouvreMenuContextuel() {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[9]);
		try
		{
			ObjetWDBase objet=contexte.getObjetEnCours();
			if(objet==null)
				return;
			
			// For a control, its own popup menu is opened. When WDAPIFenetre.compatibilityFlag is
			// 0 the method stops there. Otherwise an object that is also a column then gets its
			// column menu opened as well.
			if(objet.isChamp())
			{
				WDMenuContextuel.ouvrirMenuContextuel(((ChampBase)objet).getMenuCtx(),objet);
				if(WDAPIFenetre.compatibilityFlag==0)
					return;
			}
			if(objet.isColonne())
				WDMenuContextuel.ouvrirMenuContextuel(((ColonneTable)objet).getMenuCtx(),objet);
		}
		finally
		{
			contexte.finExecFoncWL();
		}			
	}
	
	public static synchronized  WDEntier menuAjouteOption(WDObjet p_oIdMenu, String p_sCaption, String p_sRaccourci, IWDElement p_oProcOuverture, WDObjet p_oImage) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[16]);
		try
		{
			MenuBase menu=WDObjetLocator.verifMenu(p_oIdMenu);
			// Type code 2 with index -1 is the call used here to append a plain option. Submenus
			// use 1 and separators use 4 with the same ajouterOptionMenu. The procedure is passed
			// by its toString() value, so p_oProcOuverture must not be null.
			return new WDEntier(menu.ajouterOptionMenu(p_sCaption, p_sRaccourci,2, -1,p_oProcOuverture.toString(),p_oImage));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static   WDEntier menuAjouteOption(WDObjet p_oIdMenu, String p_sCaption, String p_sRaccourci, IWDElement p_oProcOuverture) {
		return menuAjouteOption(p_oIdMenu, p_sCaption, p_sRaccourci, p_oProcOuverture, null);
	}
	
	public static synchronized  WDEntier menuInsereOption(WDObjet p_oIdMenu, WDObjet p_oIndex, String p_sCaption, String p_sRaccourci, IWDElement p_oProcOuverture, WDObjet p_oImage) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[0]);
		try
		{
			MenuBase menu=WDObjetLocator.verifMenu(p_oIdMenu);
			// A numeric index inserts at that position. Any other value must name an existing
			// option, and the new option is placed relative to that option.
			if (p_oIndex.isNumerique())
			{
				return new WDEntier(menu.ajouterOptionMenu(p_sCaption, p_sRaccourci,2,p_oIndex.getInt(),p_oProcOuverture.toString(), p_oImage));
			}
			else
			{
				WDOptionMenu optionMenu=WDObjetLocator.verifOptionMenu(p_oIndex);
				return new WDEntier(menu.ajouterOptionMenu(p_sCaption, p_sRaccourci,2,optionMenu,p_oProcOuverture.toString(), p_oImage));
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static   WDEntier menuInsereOption(WDObjet p_oIdMenu, WDObjet p_oIndex, String p_sCaption, String p_sRaccourci, IWDElement p_oProcOuverture) {
		return menuInsereOption(p_oIdMenu, p_oIndex, p_sCaption, p_sRaccourci, p_oProcOuverture,null);
	}
	
	public static synchronized  WDEntier menuAjouteMenu(WDObjet p_oIdMenu, String p_sCaption, String p_sRaccourci) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[3]);
		try
		{
			MenuBase menu=WDObjetLocator.verifMenu(p_oIdMenu);
			// Submenus get no procedure (an empty string) and no image.
			return new WDEntier(menu.ajouterOptionMenu(p_sCaption, p_sRaccourci,1, -1,"", null));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static synchronized  WDEntier menuInsereMenu(WDObjet p_oIdMenu, WDObjet p_oIndex, String p_sCaption, String p_sRaccourci) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[17]);
		try
		{
			MenuBase menu=WDObjetLocator.verifMenu(p_oIdMenu);
			if (p_oIndex.isNumerique())
			{
				return new WDEntier(menu.ajouterOptionMenu(p_sCaption, p_sRaccourci,1,p_oIndex.getInt(),"", null));
			}
			else
			{
				WDOptionMenu optionMenu=WDObjetLocator.verifOptionMenu(p_oIndex);
				return new WDEntier(menu.ajouterOptionMenu(p_sCaption, p_sRaccourci,1,optionMenu,"", null));
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}		
	}
	
	public static  WDEntier menuAjouteSeparateur(WDObjet p_oIdMenu) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[15]);
		try
		{
			MenuBase menu=WDObjetLocator.verifMenu(p_oIdMenu);
			// Unlike the other insertion methods this one is not synchronized.
			return new WDEntier(menu.ajouterOptionMenu(_ln[13], "",4, -1, "", null));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static synchronized  WDEntier menuInsereSeparateur(WDObjet p_oIdMenu, WDObjet p_oIndex) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[14]);
		try
		{
			MenuBase menu=WDObjetLocator.verifMenu(p_oIdMenu);
			if (p_oIndex.isNumerique())
			{
				return new WDEntier(menu.ajouterOptionMenu(_ln[13], "",4,p_oIndex.getInt(),"", null));
			}
			else
			{
				WDOptionMenu optionMenu=WDObjetLocator.verifOptionMenu(p_oIndex);
				return new WDEntier(menu.ajouterOptionMenu(_ln[13], "",4,optionMenu,"", null));
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static  WDEntier menuClone(WDObjet p_oOption, String p_sLibelle, String p_sRaccourci, WDObjet p_oIndex) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[12]);
		try
		{
			WDOptionMenu option=WDObjetLocator.verifOptionMenu(p_oOption);
	
			// The target is either a numeric position or an existing option, chosen the same way
			// as in menuInsereOption.
			if (p_oIndex.isNumerique())
			{
				return new WDEntier(option.clonerOptionMenu(p_sLibelle, p_sRaccourci, p_oIndex.getInt()));
			}
			else
			{
				WDOptionMenu cible= WDObjetLocator.verifOptionMenu(p_oIndex);
				return  new WDEntier(option.clonerOptionMenu(p_sLibelle, p_sRaccourci, cible));
			}	
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	public static  WDEntier menuClone(WDObjet p_oOption, String p_sLibelle, String p_sRaccourci) {
		// Without an explicit index, -3 is passed as the numeric target position.
		return menuClone(p_oOption, p_sLibelle, p_sRaccourci, new WDEntier(-3));
	}
	
	public static  void menuSupprime(WDObjet p_oIdMenuOption) {
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln[8]);
		try
		{
			// The identifier is resolved as a menu, but something is deleted only when it is a
			// WDOptionMenu. Any other MenuBase is left untouched.
			MenuBase menu=WDObjetLocator.verifMenu(p_oIdMenuOption);
			if(menu instanceof WDOptionMenu)
			{
				((WDOptionMenu)menu).supprimerOptionMenu();
				// After removal, the containing component, if any, is revalidated and then
				// repainted so that its layout and display reflect the missing option.
				if(((WDOptionMenu)menu).getConteneurMenu()!=null)
				{
					((WDOptionMenu)menu).getConteneurMenu().getComposant().revalidate();
					((WDOptionMenu)menu).getConteneurMenu().getComposant().repaint();
				}
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}	
	
	private static char[] versCaracteres(String p) {char[] r=p.toCharArray();if(r.length<2)r[0] ^= 'z';return r;}
	private static String decoder(char[] p) {for(int i=0, _n=p.length;_n>i;i++)p[i] ^= i%5==0?61:i%5==1?24:i%5==2?2:i%5==3?1:122;return new String(p).intern();}
}
