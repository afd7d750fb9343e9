/*
 * JMenuItem that installs its own OptionMenuItemUI, built from the optional icon and the boolean
 * flag each constructor receives, and paints on a white background. releaseUI clears that
 * delegate's state and drops the reference.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * Classe de gestion d'un item de menu.
 */
public class WDMenuItem extends JMenuItem
{
	OptionMenuItemUI	uiDelegate	= null;
	
	public WDMenuItem(boolean _bPerformExpression)
	{
		super();
		uiDelegate = new OptionMenuItemUI(_bPerformExpression);
		installUI();
	}
	
	public WDMenuItem(ImageIcon _icon, boolean _bPerformExpression)
	{
		super();
		uiDelegate = new OptionMenuItemUI(_icon, _bPerformExpression);
		installUI();
	}
	
	public WDMenuItem(String _sText, boolean _bPerformExpression)
	{
		super(_sText);
		uiDelegate = new OptionMenuItemUI(_bPerformExpression);
		installUI();
	}
	
	public WDMenuItem(String _sText, ImageIcon _icon, boolean _bPerformExpression)
	{
		super(_sText);
		uiDelegate = new OptionMenuItemUI(_icon, _bPerformExpression);
		installUI();
	}
	
	/**
	 * The component keeps the delegate it installed with setUI; only this reference and the
	 * delegate's icon and colors are cleared.
	 */
	public void releaseUI()
	{
		if(uiDelegate != null)
		{
			uiDelegate.clearState();
			uiDelegate = null;
		}
	}
	
	private void installUI()
	{
		if(uiDelegate != null)
			setUI(uiDelegate);
		setBackground(Color.WHITE);
	}
}
