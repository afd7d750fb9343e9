/*
 * Builds a window's main menu as a JMenuBar with WrapFlowLayout, leading alignment and no gaps.
 * ajouterMenu installs each top-level option's UI and appends its item to the bar, and
 * getOccurrence reports the bar's component count. Dynamic additions look up an insertion position
 * by option name, raise errors through WDErreurManager, then create the option and insert it at
 * that index. The XP flag follows the owning window when there is one.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.ContenuOption;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.input.WrapFlowLayout;
import fr.pcsoft.wdjava.ui.style.StyleOption;

import java.awt.FlowLayout;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;

/**
 * Description d'un menu principal d'une fenêtre.
 */
public class WDMenuPrincipal extends WDMenuBase
{
	private Point	positionMenu	= new Point(0, 0);
	
	private JMenuBar	menuBar;
	
	public WDMenuPrincipal()
	{
		super();
		menuBar = new JMenuBar();
		menuBar.setBorder(BorderFactory.createEmptyBorder());
		menuBar.setLayout(new WrapFlowLayout(FlowLayout.LEADING, 0, 0));
	}
	
	@Override
	public void release()
	{
		super.release();
		menuBar = null;
		// After release both fields are null, so no method that touches the bar or the position
		// may be called again.
		positionMenu = null;
	}
	
	public JMenuBar getBarreMenu()
	{
		return menuBar;
	}
	
	@Override
	public void ajouterMenu(OptionMenu _menu)
	{
		super.ajouterMenu(_menu);
		((WDOptionMenu) _menu).installerUI(this);
		menuBar.add(_menu.getItem());
	}
	
	@Override
	public WDEntier getOccurrence()
	{
		// Counts every component in the bar, not only the JMenu instances that getNbSousOptions
		// counts.
		return new WDEntier(menuBar.getComponentCount());
	}
	
	@Override
	protected void setStyleOptionRepos(int _x, int _y, StyleOption _style)
	{
		super.setStyleOptionRepos(_x, _y, _style);
		// The bar also takes couleurFondRepos as its background once the superclass has handled
		// the style.
		menuBar.setBackground(couleurFondRepos);
	}
	
	@Override
	public boolean isThemeXPActif()
	{
		// A menu attached to a window uses that window's XP menu setting; otherwise the superclass
		// decides.
		if(fenetre != null)
			return ((WDFenetre) fenetre).isThemeXPMenu();

		return super.isThemeXPActif();
	}
	
	protected void setPositionMenu(int _x, int _y)
	{
		positionMenu.setLocation(_x, _y);
		menuBar.setLocation(positionMenu);
	}
	
	/**
	 * Renvoie la position du menu.
	 * 
	 * @return La position du menu.
	 */
	public Point getPositionMenu()
	{
		// Returns the stored Point itself, so a caller's changes alter the stored value but do not
		// move the bar.
		return positionMenu;
	}
	
	public JComponent getComposant()
	{
		return menuBar;
	}
	
	public JComponent getComposantAt(int _nIndex)
	{
		// JMenuBar.getMenu returns null when the component at that index is not a JMenu.
		return menuBar.getMenu(_nIndex);
	}
	
	public	int getNbSousOptions()
	{
		return menuBar.getMenuCount();
	}
	
	public int ajouterOptionMenu(String _sNomPosition, String _sLibelle, int _nInsertion, OptionMenu _hierarchie, ContenuOption _imageOption,
			WDObjet _pcode)
	{
		// Looks up the position of the hierarchy option in this menu; a negative result raises an
		// error formatted from messages[0] with the option and menu names.
		int nPositionInsertion = WDOptionMenu.getPositionOptionMenu(_hierarchie.getNomOptionMenu(), this,
				(WDFenetre) getFenetreMere());
		if(nPositionInsertion < 0)
			WDErreurManager.declencherErreur(MessageFormatter.format(messages[0], _hierarchie.getNomOptionMenu(), getName()));
		return ajouterOptionMenu(_sNomPosition, _sLibelle, _nInsertion, nPositionInsertion, _imageOption, _pcode);
	}
	
	public int ajouterOptionMenu(String _sNomPosition, String _sLibelle, int _nInsertion, int _nIdx, ContenuOption _imageOption,
			WDObjet _pcode)
	{
		// Raises messages[1] when _sNomPosition is found at a position above 0, unless _nInsertion
		// is 4; a result of 0 passes this check.
		if(WDOptionMenu.getPositionOptionMenu(_sNomPosition, this, (WDFenetre) getFenetreMere()) > 0
				&& _nInsertion != 4)
			WDErreurManager.declencherErreur(MessageFormatter.format(messages[1], _sNomPosition, getName()));
		
		WDOptionMenu optionMenu = WDOptionMenu.creerOptionMenu(_sNomPosition, _sLibelle, _nInsertion, _nIdx,
				_imageOption, _pcode, (WDFenetre) getFenetreMere(), this);
		
		return WDOptionMenu.ajouterOptionMenu(optionMenu, this, _nIdx);
	}
	
	/**
	 * Two message formats decoded at class load by xorChars and then xorToString.
	 */
	private static final String[] messages = {
		xorToString(xorChars("")),
		xorToString(xorChars(""))
	};
	
	private static char[] xorChars(String input)
	{
		char[] chaine = input.toCharArray();
		if(chaine.length < 2)
			chaine[0] ^= 16;
		return chaine;
	}
	
	private static String xorToString(char[] input)
	{
		char[] m = input;
		for(int i = 0, l = m.length ; i < l; i++)
		{
			// XORs each character with a key picked by its index modulo 5, cycling through 99, 81,
			// 51, 19 and 16; index 7, for example, uses 51. The result is interned.
			m[i] ^= ((i % 5) == 0 ? 99 : (i % 5) == 1 ? 81 : (i % 5) == 2 ? 51 : ((i % 5) == 3 ? 19 : 16));
		}
		return new String(m).intern();
	}
}
