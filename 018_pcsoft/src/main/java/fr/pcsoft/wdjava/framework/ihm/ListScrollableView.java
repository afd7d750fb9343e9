/*
 * Swing list that draws the list field and follows the owning WDListe: in state 1, left-button
 * presses and releases run the field's click PCodes instead of changing the selection, and drags
 * are ignored. Cell width and scroll steps come from the field's column count and increment
 * setting. Size and paint exceptions raised inside the Swing list are absorbed.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.SwingConstants;

/// Liste Swing du champ liste
class ListScrollableView extends JList {
    ListScrollableView(WDListe p_liste) {
        liste=p_liste;
    }

    @Override
    public Dimension getPreferredSize() {
        // If Swing's size computation throws, a zero size is returned so layout can continue.
        try {
            return super.getPreferredSize();
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            return new Dimension(0, 0);
        } catch (NullPointerException ignoredException) {
            return new Dimension(0,0);
        }
    }


    @Override
    protected void paintComponent(Graphics g) {
        // The same two exceptions are swallowed during painting, which then just stops for that
        // pass.
        try {
            super.paintComponent(g);
        } catch (ArrayIndexOutOfBoundsException | NullPointerException ignoredException) {
        }
    }


    @Override
    protected void processMouseMotionEvent(MouseEvent p_mouseevt) {
        // In state 1 drag events are dropped so they cannot move the selection; other motion
        // events pass on.
        if (liste.etat==1 && p_mouseevt.getID()==MouseEvent.MOUSE_DRAGGED){
            return;
        }
        super.processMouseMotionEvent(p_mouseevt);
    }


    @Override
    protected void processMouseEvent(final MouseEvent p_mouseevent) {
        // With WDFlags.flag false, bConsommer is true and each handled event ends after its PCode
        // without reaching the Swing list, so the selection does not change.
        boolean bConsommer=!WDFlags.flag;
        //Si le champ est dans l'état 1 et qu'il s'agit d'un clic gauche
        //(pressed, clicked ou released), on appelle les PCodes de clic
        if(!(liste.etat==1 &&(((p_mouseevent.getID()==MouseEvent.MOUSE_PRESSED)
                ||(p_mouseevent.getID()==MouseEvent.MOUSE_CLICKED)
                ||(p_mouseevent.getID()==MouseEvent.MOUSE_RELEASED))&&(p_mouseevent.getButton()==1)))){
            // Any event other than a left-button press, click or release in state 1 gets normal
            // Swing handling.
            super.processMouseEvent(p_mouseevent);
            return;
        }
        // The guard above requires button 1, so only the BUTTON1 case can be reached; the pointer
        // position is stored on the field before the PCode runs.
        if(p_mouseevent.getID()==MouseEvent.MOUSE_PRESSED ){
            liste.xSouris=p_mouseevent.getX();
            liste.ySouris=p_mouseevent.getY();
            switch(p_mouseevent.getButton()){
                case MouseEvent.BUTTON1:{
                    liste.appelPCode(1102);
                    if(bConsommer){
                        return;
                    }
                }
                case MouseEvent.BUTTON2:{
                    liste.appelPCode(1103);
                    if(bConsommer){
                        return;
                    }
                }
                case MouseEvent.BUTTON3:{
                    liste.appelPCode(1104);
                    if(bConsommer){
                        return;
                    }
                }
                default:{
                    if(bConsommer){
                        return;
                    }
                }
            }
        }
        // A click event is neither a press nor a release and is dropped here, so in state 1 Swing
        // never sees it.
        if (p_mouseevent.getID() != MouseEvent.MOUSE_RELEASED) {
            return ;
        }
        liste.xSouris=p_mouseevent.getX();
        liste.ySouris=p_mouseevent.getY();
        switch (p_mouseevent.getButton()){
            case MouseEvent.BUTTON1: {
                liste.appelPCode(1105);
                if(bConsommer){
                    return;
                }
            }
            case MouseEvent.BUTTON2: {
                liste.appelPCode(1106);
                if(bConsommer){
                    return;
                }
            }
            case MouseEvent.BUTTON3: {
                liste.appelPCode(1107);
                if(bConsommer){
                    return;
                }
            }
            default: {
                if(bConsommer){
                    return;
                }
            }
        }
        super.processMouseEvent(p_mouseevent);
    }


    @Override
    public int getFixedCellWidth() {
        // In a list with several columns the cells share the viewport width: 600 pixels and 3
        // columns give 200-pixel cells.
        if(liste.scroller!=null && WDListe.getColumnCountOf(liste)>1){
            return liste.scroller.getViewport().getWidth()/liste.getNbColonne();
        }
        return super.getFixedCellWidth();
    }

    // Incrément défini par le champ, sinon celui par défaut
    @Override
    public int getScrollableUnitIncrement( final Rectangle visibleRect,final int orientation, final int direction ) {
        final int iIncrementUnit=liste.getValeurIncrementScrollbar(orientation==SwingConstants.VERTICAL);
        // A negative value from the field means it sets no increment of its own, so Swing's
        // default is used.
        if(iIncrementUnit<0){
            return super.getScrollableUnitIncrement(visibleRect, orientation, direction);
        }
        return iIncrementUnit;
    }

    // Incrément de page : incrément du champ multiplié par le nombre de colonnes
    @Override
    public int getScrollableBlockIncrement( final Rectangle visibleRect,final int orientation, final int direction ) {
        // The page step is the unit step times the column count: 20 and 3 give 60; a negative unit
        // step keeps the product negative and selects Swing's default.
        final int iBlockUnit=liste.getValeurIncrementScrollbar(orientation==SwingConstants.VERTICAL)*liste.getNbColonne();
        if(iBlockUnit<0){
            return super.getScrollableBlockIncrement(visibleRect, orientation, direction);
        }
        return iBlockUnit;
    }


    private final WDListe liste;
}
