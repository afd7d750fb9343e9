/*
 * Builds a checkbox menu item drawn by a WDJMenuItemUI delegate instead of the look and feel's
 * own, on a white background. Each constructor lets the superclass set the text, then builds the
 * delegate from the icon and selected flag and installs it.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;

import fr.pcsoft.wdjava.framework.ihm.plaf.WDJMenuItemUI;

public class WDCheckBoxMenuItemSysteme extends JCheckBoxMenuItem
{

	 /**
	 * objet definissant l ui
	 */
	WDJMenuItemUI systemUI=null;

	/**
	 * Constructeur
	 */
	public WDCheckBoxMenuItemSysteme(boolean selected)
	{
		super();
		systemUI=new WDJMenuItemUI(selected);
		applySystemUI();
	}

	/**
	 * Constructeur
	 */
	public WDCheckBoxMenuItemSysteme(ImageIcon icon, boolean selected)
	{
		super();
		systemUI=new WDJMenuItemUI(icon, selected);
		applySystemUI();
	}

	/**
	 * Constructeur
	 */
	public WDCheckBoxMenuItemSysteme(String text, boolean selected)
	{
		super(text);
		systemUI=new WDJMenuItemUI(selected);
		applySystemUI();
	}

	/**
	 * Constructeur
	 */
	public WDCheckBoxMenuItemSysteme(String text, ImageIcon icon, boolean selected)
	{
		super(text);
		systemUI=new WDJMenuItemUI(icon, selected);
		applySystemUI();
	}
	
	/**
	 * Definition de l ui
	 * 
	 */
	private void applySystemUI()
	{
		
		// The background is set after setUI, so white wins even if installing the delegate changed
		// it.
		if (systemUI!=null) this.setUI(systemUI);
		this.setBackground(Color.WHITE);
	}

	

}
