/*
 * Holds six icons for a button's states: normal, rollover, disabled, selected, rollover-selected
 * and disabled-selected. Each slot starts as null and is set on its own, with no checks between
 * them.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.ImageIcon;

class IconSet {

	//normal icon   
	private ImageIcon iIcon = null;
	//rollover	   		
	private ImageIcon iRolloverIcon = null;
	//disabled			
	private ImageIcon iDisabledIcon = null;
	//selectedIcon 
	private ImageIcon iSelectedIcon =null;
	//selectedRollover non geree
	private ImageIcon iRolloverSelectedIcon = null;
	//selected disabled 2
	private ImageIcon iDisabledSelectedIcon = null;

	/**
	 * Each setter accepts null and overwrites its slot. Each getter returns whatever was stored
	 * last, or null if nothing was ever set.
	 */
	public void setIcon(ImageIcon newVal) 						{iIcon = newVal;}
	public ImageIcon getIcon()									{return iIcon;}

	public void setRolloverIcon(ImageIcon newVal)  				{iRolloverIcon = newVal;}
	public ImageIcon getRolloverIcon()    						{return iRolloverIcon;}

	public void setDisabledIcon(ImageIcon newVal) 	  			{iDisabledIcon = newVal;}
	public ImageIcon getDisabledIcon()  						{return iDisabledIcon;}

	public void setSelectedIcon(ImageIcon newVal) 	  			{iSelectedIcon =newVal;}
	public ImageIcon getSelectedIcon()	  						{return iSelectedIcon ;}

	public void setRolloverSelectedIcon(ImageIcon newVal)		{iRolloverSelectedIcon = newVal;}
	public ImageIcon getRolloverSelectedIcon()	 				{return iRolloverSelectedIcon;}

	public void setDisabledSelectedIcon(ImageIcon newVal)		{iDisabledSelectedIcon = newVal;}
	public ImageIcon getDisabledSelectedIcon()					{return iDisabledSelectedIcon;}
}
