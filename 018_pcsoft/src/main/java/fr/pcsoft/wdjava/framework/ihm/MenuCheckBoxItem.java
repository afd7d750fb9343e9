/*
 * Check-box menu item tied to one table column, built with its initial checked state and the
 * owning menu's font. liberer clears the column link after the base release, so getItem then
 * returns null.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDCheckBoxMenuItemSysteme;

class MenuCheckBoxItem extends WDCheckBoxMenuItemSysteme {
    private ColonneTable item ;
    private final WDMenuSystemeTable menuOwner ;
    
    protected MenuCheckBoxItem(WDMenuSystemeTable _owner, ColonneTable _item, boolean _etat) {
        super(_etat) ;
        menuOwner = _owner ;
        item = _item ;
        setFont(WDMenuSystemeTable.getPolice(_owner)) ;
    }

    public void liberer() {
        super.liberer();
        item = null ;
    }
    
    protected ColonneTable getItem() {
        return item;
    }
}
