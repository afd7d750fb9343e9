package fr.pcsoft.wdjava.framework.ihm.plaf;

import javax.swing.ImageIcon;

/**
 * Interface commune des UI de menus : icône et état coché.
 *
 */
public interface WDMenuUI {
 
 public void setIcon(ImageIcon ii);
 public void setChecked(boolean isChecked);
 
}
