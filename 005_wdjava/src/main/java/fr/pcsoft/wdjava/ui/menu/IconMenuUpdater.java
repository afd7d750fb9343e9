/*
 * Contract shared by the menu UI delegates for clearing state, setting an icon and setting a check
 * state.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.ImageIcon;

public interface IconMenuUpdater {

	void reset();
	
	void setIcon(ImageIcon icon);
	
	void setChecked(boolean onOff);
	
}
