/*
 * A window's main menu built on one JMenuBar: options passed to ajouterMenu are styled against
 * this menu and then appended to the bar, and counts, lookups and the component all come from that
 * bar. The XP style follows the parent window when there is one, the rest-state background is
 * copied onto the bar, and the position lives in one Point moved in place. ajouterOptionMenu
 * checks the parent or the new name against existing options before WDOptionMenu creates and
 * inserts the option.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.api.WDAPIMenu;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.annotations.Uses;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.utils.WrapFlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;

/**
 * Implémentation du menu contenu dans les barres de menus de l'application hôte
 * <p>
 * Un menu principal reprèsente tous les options de menu compris dans la barre de menu d'une
 * fenêtre de l'application hôte.
 * </p>
 */
@Uses(types = WDAPIMenu.class)
public class WDMenuPrincipal extends WDMenuBase {

	private JMenuBar						menuBar;
	private java.awt.Point positionMenu	= new java.awt.Point(0, 0);
	
	static final private String[] messages = { 
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};

	public WDMenuPrincipal() {
		super();
		menuBar = new JMenuBar();
		menuBar.setBorder(BorderFactory.createEmptyBorder());
		menuBar.setLayout(new WrapFlowLayout(3,0,0));
	}

	@Override
	public void release() {
		super.release();
		menuBar = null;
		positionMenu = null;
	}

	/**
	 * Permet d'obtenir la barre de menu de ce menu principal
	 * @return Composant qui représente la barre de menu
	 */
	public JMenuBar getBarreMenu() {
		return	menuBar;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.menu.WDMenuBase#ajouterMenu(fr.pcsoft.wdjava.ui.menu.OptionMenu)
	 */
	@Override
	public void ajouterMenu(OptionMenu _menu) {
		super.ajouterMenu(_menu);
		((WDOptionMenu)_menu).installerUI(this);
		menuBar.add(_menu.getItem());
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.menu.WDMenuBase#getOccurrence()
	 */
	@Override
	public WDEntier4 getOccurrence() {
		// Counts every component on the bar, whatever its kind.
		return	new WDEntier4(menuBar.getComponentCount());
	}

	@Override
	protected void setStyleOptionRepos(int _couleur, int _couleurFond, WDFont _font) {
		super.setStyleOptionRepos(_couleur, _couleurFond, _font);
		// background is the field the base method has just set, so the bar matches the rest-state
		// option color.
		menuBar.setBackground(background);
	}

	@Override
	public boolean isThemeXPActif() {
		if(fenetreMere != null) {
			return ((WDFenetre)fenetreMere).isThemeXPMenu();
		}
		return super.isThemeXPActif(); 
	}
	
	protected void setPositionMenu(int _x, int _y) {
		// The Point returned by getPositionMenu is the one updated here, so holders of it see the
		// new place.
		positionMenu.setLocation(_x, _y);
		menuBar.setLocation(positionMenu);
	}
	
	public java.awt.Point getPositionMenu() {
		return positionMenu;
	}
	
	public javax.swing.JComponent getComposant() {
		return menuBar;
	}

	public JComponent getComposantAt(int _index) {
		// JMenuBar.getMenu gives null when the component at that index is not a JMenu.
		return menuBar.getMenu(_index);
	}
	
	public int getNbSousOptions() {
		return	menuBar.getMenuCount();
	}
	
	public int ajouterOptionMenu(String _sNom, String _sLibelle, int _type, OptionMenu _menuParent, ParcoursCallback _callback, WDObjet _cb) {
		int iPosition;

		iPosition = WDOptionMenu.getPositionOptionMenu(_menuParent.getNomOptionMenu(), this, (WDFenetre) getFenetreMere());
		// A negative result means the parent option was not found; the call still goes on to the
		// other overload with that position.
		if (iPosition < 0) {
			WDErreurManager.raiseError(MessageBuilder.format(messages[0], _menuParent.getNomOptionMenu(), getName()));
		}

		return ajouterOptionMenu(_sNom, _sLibelle, _type, iPosition, _callback, _cb);
	}
	
	public int ajouterOptionMenu( String _sNom, String _sLibelle, int _type, int _position, ParcoursCallback _callback, WDObjet _cb) {
		// An error is raised when a lookup of the new name gives a position above zero, except for
		// type 4.
		if (WDOptionMenu.getPositionOptionMenu(_sNom, this, (WDFenetre) getFenetreMere()) > 0 && _type != 4) {
			WDErreurManager.raiseError(MessageBuilder.format(messages[1], _sNom, getName()));
		}

		WDOptionMenu optMenu = WDOptionMenu.creerOptionMenu(_sNom, _sLibelle, _type, _position, _callback, _cb, (WDFenetre) getFenetreMere(), this);
		return WDOptionMenu.ajouterOptionMenu(optMenu, this, _position);
	}
	
	private static char[] toXorChars(final String _s) {
		final char[] c = _s.toCharArray();
		if(c.length < 2) { c[0] ^= 0x54; }
		return(c);
	}
	
	/**
	 * XORs each character in place with a key chosen by its index modulo 5 and returns the
	 * interned result.
	 */
	private static String xorDecode(final char[] _c) {		
		for(int i=0, xorKey=0, len=_c.length;i<len;i++) {
			switch(i % 5) {
				case 0: xorKey = 115; break;
				case 1: xorKey = 82; break;
				case 2: xorKey = 108; break;
				case 3: xorKey = 22; break;
				default: xorKey = 84; break;
			}
			_c[i] ^= xorKey;
		}
		return(new String(_c).intern()); 
	}

}
