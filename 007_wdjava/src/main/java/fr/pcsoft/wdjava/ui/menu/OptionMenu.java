/*
 * Menu container that is itself an option, with a name, a number, a Swing item, the container that
 * holds it and a parent option.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JMenuItem;

public interface OptionMenu extends MenuContainer {
        public String getNomOptionMenu();
        
        public int getNumeroOptionMenu();
        
        public JMenuItem getItem();
        
        public MenuContainer getConteneurMenu(); 
        
        public OptionMenu getOptionMenuParente();
}
