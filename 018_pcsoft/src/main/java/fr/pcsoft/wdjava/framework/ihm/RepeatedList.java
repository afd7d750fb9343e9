/*
 * Swing list that shows a repeated zone and edits one row at a time in place. startEditing places
 * the zone's cell panel over a row, fills it from that row's item and listens to the cell editor
 * and to keyboard focus. editingStopped writes the panel values back into the item before
 * stopEditing hides the panel and resets editingIndex. Mouse handling decides whether a click
 * selects, starts an edit or goes to the component under the pointer inside the panel. A hover row
 * is tracked so that only rows entering or leaving hover are repainted.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.zr.CellEditorDelegate;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;
import java.util.Iterator;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RepeatedList extends JList implements CellEditorListener, ListSelectionListener {
    private CellEditorDelegate editorDelegate;
    /**
     * Row being edited, or -1 when no edit is active; isEditing tests only this.
     */
    private int editingIndex = -1;
    private PropertyChangeListener focusListener = null;
    /**
     * Deepest panel component under the last click, the target of forwarded mouse events.
     */
    private Component focusedComponent;
    private int hoverIndex = -1;
    private final WDZoneRepetee zoneRepetee;

    /**
     * The first key is set to TRUE as a client property of this list; the second names the
     * focus-manager property that focusListener observes.
     */
    private static String[] lookupKeys = new String[] {
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))
    };

    public RepeatedList(WDZoneRepetee _zr) {
        super();
        zoneRepetee = _zr;
        initDelegate();
        setUI(new ZoneRepeteeListUI(this, _zr));
        addListSelectionListener(this);
    }

    /**
     * After this, stopEditing does nothing and startEditing returns false, because both depend on
     * the delegate.
     */
    public void releaseResources() {
        if (editorDelegate != null) {
            editorDelegate.release();
            editorDelegate = null;
        }

        focusListener = null;
        focusedComponent = null;
    }

    public void paint(Graphics _g) {
        boolean b = ObjetWDBase.triMultiple;

        // While editing, the panel's values are copied into the edited item, which is stored back
        // in the model before painting, and each child field is told that a parent repaint starts;
        // with triMultiple set, only the first field is told.
        if (isEditing()) {
            WDAbstractZoneRepetee.WDItemZR sel = (WDAbstractZoneRepetee.WDItemZR) zoneRepetee.modele.getItem(editingIndex);
            if (sel != null) {
                zoneRepetee.affecterPropChampVersAttribut(sel);
                zoneRepetee.modele.setItem((Object) sel, editingIndex, false);
            }

            for (Iterator it = zoneRepetee.mapChamps.values().iterator(); it.hasNext();) {
                ChampBase cb = (ChampBase) it.next();
                if (cb != null) {
                    cb._notifDebutRepaintParent();
                }

                if (b) break;
            }
        }

        WDZoneRepetee.relayoutColumns(zoneRepetee);
        super.paint(_g);

        // Closes the parent repaint that was opened above for each child field.
        if (isEditing()) {
            for (Iterator it = zoneRepetee.mapChamps.values().iterator(); it.hasNext();) {
                ChampBase cb = (ChampBase) it.next();
                if (cb != null) {
                    cb._notifFinRepaintParent();
                }

                if (b) break;
            }
        }
    }

    protected void paintComponent(Graphics _g) {
        // dessinEnCours is true only while the cells are drawn; afterwards the cell panel is
        // refilled from the edited row.
        zoneRepetee.dessinEnCours = true;
        super.paintComponent(_g);
        zoneRepetee.dessinEnCours = false;
        if (isEditing()) {
            updateEditorValue(editingIndex);
        }
    }

    public int getFixedCellWidth() {
        // Layout 1 keeps the list's own fixed width; any other layout uses the zone's column
        // width.
        switch (zoneRepetee.disposition) {
            case 1:
                return super.getFixedCellWidth();
            case 2:
                return zoneRepetee.getLargeurColonne();
            default:
                return zoneRepetee.getLargeurColonne();
        }
    }

    private void initDelegate() {
        editorDelegate = new CellEditorDelegate(zoneRepetee);
        putClientProperty(lookupKeys[0], Boolean.TRUE);
    }

    public final int getHoverIndex() {
        return hoverIndex;
    }

    /**
     * Only runs when the renderer repaints hovered cells and the zone has items. locationToIndex
     * returns the nearest row even past the last cell, so the bounds test resets the hover index
     * to -1 when the point lies outside that row. Only the old and new rows are repainted, and
     * only when the index changed.
     */
    private void updateHoverIndex(Point _p) {
        boolean b = ObjetWDBase.triMultiple;
        if (!WDZoneRepetee.getRenderer(zoneRepetee).isRepaintCelluleSurvol() || zoneRepetee.modele.getItemCount() == 0) return;
        int nOldIndex = hoverIndex;
        if (_p != null) {
            hoverIndex = locationToIndex(_p);

            if (hoverIndex >= 0) {
                Rectangle rcBounds = getCellBounds(hoverIndex, hoverIndex);
                if (!rcBounds.contains(_p)) {
                    hoverIndex = -1;
                }
                if (b) hoverIndex = -1;
            }
        } else {
            hoverIndex = -1;
        }

        if (nOldIndex != hoverIndex) {
            if (nOldIndex != -1) repaintCell(nOldIndex);
            if (hoverIndex != -1) repaintCell(hoverIndex);
        }
    }

    /**
     * Draws the row at once rather than queueing a repaint; an invalid row has no bounds and is
     * skipped.
     */
    public void repaintCell(int _index) {
        Rectangle rcBounds = getCellBounds(_index, _index);
        if (rcBounds != null) {
            paintImmediately(rcBounds.x, rcBounds.y, rcBounds.width, rcBounds.height);
        }
    }

    public void valueChanged(ListSelectionEvent _e) {
        // Only a finished selection change schedules the refresh, which runs later on the event
        // thread.
        if (!_e.getValueIsAdjusting()) SwingUtilities.invokeLater(new ListRefreshTask(this));
    }

    protected void processMouseEvent(MouseEvent _e) {
        boolean b = ObjetWDBase.triMultiple;
        // In a zone without selection, the zone handles clicks itself. Otherwise Swing selection
        // runs, and in multiselection a left press gets the Ctrl modifier when the zone asks for
        // it, so the press toggles rows instead of replacing the selection.
        switch (_e.getID()) {
            case MouseEvent.MOUSE_CLICKED:
            case MouseEvent.MOUSE_PRESSED:
            case MouseEvent.MOUSE_RELEASED:
                boolean sansSelection = WDZoneRepetee.getSansSelectionFlag(zoneRepetee);
                if (sansSelection) {
                    zoneRepetee.gestionClicSouris(_e);
                }

                if (!sansSelection || b) {
                    // Clic gauche en multisélection : traité comme un clic avec la touche Ctrl
                    boolean ctrl = _e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(_e) && zoneRepetee.isMultiselection()
                            && WDZoneRepetee.isMultipleSelectionClick(zoneRepetee);

                    if (ctrl) {
                        _e = new MouseEvent(
                                _e.getComponent()
                                , _e.getID()
                                , _e.getWhen()
                                , _e.getModifiers() | InputEvent.CTRL_MASK
                                , _e.getX()
                                , _e.getY()
                                , _e.getClickCount()
                                , _e.isPopupTrigger()
                                );
                    }

                    super.processMouseEvent(_e);
                }

                // A left click on an editable zone that no listener consumed also edits. On the
                // row already being edited, it goes to the component under the pointer. On another
                // row, an edit starts and a ListEditTask for the click is queued; if the edit
                // cannot start, the list takes focus.
                if (zoneRepetee.isEditable() && SwingUtilities.isLeftMouseButton(_e) && !_e.isConsumed()) {
                    int iRowToEdit = locationToIndex(_e.getPoint());
                    // locationToIndex gives -1 only for an empty list.
                    if (iRowToEdit == -1) return;
                    if (iRowToEdit == editingIndex) {
                        updateFocusedComponent(_e);
                        dispatchFocusedMouse(_e);
                    } else {
                        boolean editionDemarree = startEditing(iRowToEdit, _e);
                        if (editionDemarree) {
                            SwingUtilities.invokeLater(new ListEditTask(this, _e));
                        }
                        if ((!editionDemarree || b) && isRequestFocusEnabled()) {
                            requestFocus();
                            if (b) {
                                updateFocusedComponent(_e);
                                dispatchFocusedMouse(_e);
                            }
                        }
                    }
                    if (b) {
                        super.processMouseEvent(_e);
                        updateHoverIndex((Point) null);
                        super.processMouseEvent(_e);
                    }
                }
                break;
            // Leaving the list clears the hover row.
            case MouseEvent.MOUSE_DRAGGED:
                super.processMouseEvent(_e);
                break;
            case MouseEvent.MOUSE_EXITED:
                super.processMouseEvent(_e);
                updateHoverIndex((Point) null);
                if (b) super.processMouseEvent(_e);
                break;
            default:
                super.processMouseEvent(_e);
                break;
        }
    }

    protected void processMouseMotionEvent(MouseEvent _e) {
        // In a zone without selection or with multiselection, drags are dropped, so dragging never
        // changes the selection. Moves update the hover row unless the zone state is 4.
        if (_e.getID() == MouseEvent.MOUSE_DRAGGED) {
            if (WDZoneRepetee.getSansSelectionFlag(zoneRepetee) || zoneRepetee.isMultiselection()) {
                return;
            }
        }

        super.processMouseMotionEvent(_e);
        if (_e.getID() == MouseEvent.MOUSE_MOVED) {
            if (zoneRepetee.etat != 4) {
                updateHoverIndex(_e.getPoint());
            }
        }
    }

    public boolean isEditing() {
        return editingIndex >= 0;
    }

    public Component getInnerComponent() {
        return WDZoneRepetee.getCellPanel(zoneRepetee);
    }

    public int getEditingIndex() {
        return editingIndex;
    }

    private void updateEditorValue(int _index) {
        Object oItem = zoneRepetee.modele.getItem(_index);
        WDZoneRepetee.getRenderer(zoneRepetee).majPanneauCellule(this, (WDAbstractZoneRepetee.WDItemZR) oItem, _index, true, true);
    }

    /**
     * Undoes startEditing in order: the focus and editor listeners are removed, the panel is
     * hidden, and the zone is told which row ended before editingIndex returns to -1.
     */
    public void stopEditing() {
        if (editorDelegate == null) return;

        if (isEditing()) {
            KeyboardFocusManager kbdFocus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            kbdFocus.removePropertyChangeListener(lookupKeys[1], focusListener);
            focusListener = null;

            editorDelegate.removeCellEditorListener(this);

            if (WDZoneRepetee.getCellPanel(zoneRepetee) != null) WDZoneRepetee.getCellPanel(zoneRepetee).setVisible(false);

            zoneRepetee.editionTerminee(editingIndex);
            editingIndex = -1;

            boolean b = ObjetWDBase.triMultiple;
            for (Iterator it = zoneRepetee.mapChamps.values().iterator(); it.hasNext();) {
                ChampBase cb = (ChampBase) it.next();
                if (cb != null) {
                    cb._notifDebutRepaintParent();
                }

                if (b) break;
            }
        }
    }

    /**
     * Returns true only when an edit began. Any current cell edit must stop, the row must exist
     * and canEdit must accept it. For example, on a 3-row list, index 3 returns false. The focus
     * listener is added once and kept across edits. The delegate then judges from the event
     * whether the cell is editable.
     */
    public boolean startEditing(int _index, EventObject _e) {
        if (editorDelegate != null && !editorDelegate.stopCellEditing()) {
            return false;
        }

        if (_index < 0 || _index >= getModel().getSize()) {
            return false;
        }

        if (!canEdit(_index)) {
            return false;
        }

        if (focusListener == null) {
            final KeyboardFocusManager kbdFocus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            focusListener = new FocusChangeListener(this, kbdFocus);
            kbdFocus.addPropertyChangeListener(lookupKeys[1], focusListener);
        }

        if (editorDelegate != null && editorDelegate.isCellEditable(_e)) {
            Rectangle rcBounds = getCellBounds(_index, _index);
            if (rcBounds == null) {
                stopEditing();
                return false;
            }

            updateEditorValue(_index);
            // The panel is placed over the row before editingIndex is set, and code 19 runs once
            // the edit is ready.
            WDZoneRepetee.getCellPanel(zoneRepetee).setVisible(true);
            WDZoneRepetee.getCellPanel(zoneRepetee).setBounds(rcBounds);
            editingIndex = _index;
            editorDelegate.addCellEditorListener(this);
            zoneRepetee.appelPCode(19);
            return true;
        }

        return false;
    }

    public boolean canEdit(int _i) {
        return true;
    }

    /**
     * Unregisters the focus listener so the focus manager stops reaching a list that has left its
     * hierarchy.
     */
    public void removeNotify() {
        KeyboardFocusManager kbdFocus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        kbdFocus.removePropertyChangeListener(lookupKeys[1], focusListener);
        super.removeNotify();
    }

    /* CellEditorListener */
    public void editingCanceled(ChangeEvent _e) {
        stopEditing();
    }

    /**
     * When a row is being edited, the panel values are written into its item before editing ends;
     * a cancel ends the edit without writing anything.
     */
    public void editingStopped(ChangeEvent _e) {
        if (!isEditing()) {
            return;
        }

        WDAbstractZoneRepetee.WDItemZR item = (WDAbstractZoneRepetee.WDItemZR) zoneRepetee.modele.getItem(editingIndex);
        zoneRepetee.affecterPropChampVersAttribut(item);
        zoneRepetee.modele.setItem((Object) item, editingIndex, false);
        stopEditing();
    }

    private void updateFocusedComponent(MouseEvent _e) {
        Component innerComponent = getInnerComponent();
        Point p = SwingUtilities.convertPoint(this, _e.getPoint(), innerComponent);
        focusedComponent = SwingUtilities.getDeepestComponentAt(innerComponent, p.x, p.y);
    }

    /**
     * Returns false without a target or an edit. A focusable target gets focus and the click
     * converted to its coordinates; otherwise, or with triMultiple set, the zone's list takes
     * focus.
     */
    private boolean dispatchFocusedMouse(MouseEvent _e) {
        boolean b = ObjetWDBase.triMultiple;
        if (focusedComponent == null || !isEditing()) return false;

        if (focusedComponent.isFocusable()) {
            focusedComponent.requestFocusInWindow();
            MouseEvent me = SwingUtilities.convertMouseEvent(this, _e, focusedComponent);
            focusedComponent.dispatchEvent(me);
            if (!b) return true;
        }

        zoneRepetee.list.requestFocusInWindow();
        return true;
    }

    /**
     * Static accessors that expose this list's private state and methods to other classes of the
     * package.
     */
    static WDZoneRepetee getZone(RepeatedList _o) {
        return _o.zoneRepetee;
    }

    static int getEditingIndexOf(RepeatedList _o) {
        return _o.editingIndex;
    }

    static void updateFocusedComponentOf(RepeatedList _o, MouseEvent _e) {
        _o.updateFocusedComponent(_e);
    }

    static boolean dispatchFocusedMouseOf(RepeatedList _o, MouseEvent _e) {
        return _o.dispatchFocusedMouse(_e);
    }

    static CellEditorDelegate getEditorDelegate(RepeatedList _o) {
        return _o.editorDelegate;
    }

    private static char[] toXorChars(String _value) {
        char[] chars = _value.toCharArray();

        if(chars.length < 2) {
          chars[0] ^= 'J';            
        }
                
        return chars;
      }


    /**
     * XORs each character in place with a key that cycles through five values by position modulo
     * 5, then returns the interned result.
     */
    private static String xorDecode(char[] _chars) {
          
        char[] xor_value = _chars;
        
        for (int ii = 0; ii < xor_value.length; ii++) {
          int key;
          switch (ii % 5) {
            case 0:
              key = 126;
              break;
            case 1:
              key = 46;
              break;
            case 2:
              key = 39;
              break;
            case 3:
              key = 100;
              break;
            default:
              key = 74;
              break;
          }
          xor_value[ii] = (char) (xor_value[ii] ^ key);
        }

        return new String(xor_value).intern();
      }     
}
