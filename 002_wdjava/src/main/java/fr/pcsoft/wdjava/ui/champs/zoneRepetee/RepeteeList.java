/*
 * A list that shows and edits the rows of a repeated zone, whose row items come from
 * zoneRepetee.rowModel. One row at a time can be edited: startEditing loads the row into the
 * shared editor component, places it over the cell's bounds and listens to the RepeteeCellEditor.
 * editingStopped or editingCanceled then writes back and hides it through stopEditing. Mouse
 * presses are either redirected whole to the zone or handled here, where a click on another row
 * starts editing and a click on the edited row is forwarded to the sub-component under the
 * pointer. Rollover tracking repaints only the cells whose hover state changes.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.ui.champs.ChampNavigable;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.EventObject;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RepeteeList extends JList implements CellEditorListener, ListSelectionListener {
	final WDZoneRepetee zoneRepetee;
	private RepeteeCellEditor editor;
	/**
	 * -1 means no row is being edited; isEditing tests for a value of 0 or more.
	 */
	private int editingIndex = -1;
	private PropertyChangeListener editorListener = null;
	
	/**
	 * -1 means the pointer is over no cell.
	 */
	private int 		rolloverIndex = -1;
	
	public RepeteeList(WDZoneRepetee _zoneRepetee){
		super();
		zoneRepetee = _zoneRepetee;
		initEditor();
		setUI(new RepeteeListUI(this, _zoneRepetee));
		addListSelectionListener(this);
	}	

	/**
	 * After this the editor is null, so stopEditing does nothing and startEditing skips both
	 * editor checks and returns false.
	 */
	public void reset() {
		if (editor != null) {
			editor.release();
			editor = null;
		}
		editorListener = null;
		focusedComponent = null;
	}
	
	@Override
	public void paint(Graphics g) {
		// Before repainting, the field values of the edited row are copied into its row item, so
		// the model already holds the edits while the list paints. The fields are told that a
		// parent repaint starts, and after super.paint they are told it has ended.
		if (isEditing()) {
			RowItem to = (RowItem) zoneRepetee.rowModel.getRow(editingIndex);
			if (to != null) {
				zoneRepetee.affecterPropChampVersAttribut(to);
				zoneRepetee.rowModel.setRow((Object) to, editingIndex, false);
			}
			for (ChampNavigable champ : (Collection<ChampNavigable>) zoneRepetee.fields.values()) {
				if (champ != null)
					champ._notifDebutRepaintParent();
			}
		}
		zoneRepetee.preparePaint();
		super.paint(g);
		if (isEditing()) {
			for (ChampNavigable champ : (Collection<ChampNavigable>) zoneRepetee.fields.values()) {
				if (champ != null)
					champ._notifFinRepaintParent();
			}
		}
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		// paintingList is true only while the cells are painted. Afterwards the edited row is
		// loaded again into the editor through loadRow.
		zoneRepetee.paintingList = true;
		super.paintComponent(g);
		zoneRepetee.paintingList = false;
		if (isEditing())
			loadEditorValue(editingIndex);
	}

	
	@Override
	public int getFixedCellWidth() {
		// Orientation 1 keeps the JList's own fixed width; every other value uses the zone's
		// column width.
		switch (zoneRepetee.orientation){
			case 1:
				return super.getFixedCellWidth();
			case 2:
				return zoneRepetee.getLargeurColonneZR();
		}
		return zoneRepetee.getLargeurColonneZR();
	}

	//
	// editeur
	//

	private void initEditor(){
		// keys[1] is a client property key that is set to TRUE; its text is resolved at class
		// load.
		editor = new RepeteeCellEditor(zoneRepetee);
		putClientProperty(keys[1], Boolean.TRUE);
	}

	//
	// rollover
	//

	public final int getRolloverIndex(){
		return rolloverIndex;
	}
	
	private void updateRollover(Point point){
		// This does nothing when rollover is off or the model is empty. locationToIndex returns
		// the nearest cell even for a point outside every cell, for example below the last row, so
		// the bounds check turns such a point back into -1.
		if (!zoneRepetee.cellRenderer.isRolloverEnabled() || zoneRepetee.rowModel.getSize() == 0){
			return;
		}
		int lastRolloverIndex = rolloverIndex;
		if (point != null){
			rolloverIndex = locationToIndex(point);
			if ((rolloverIndex != -1) && (!getCellBounds(rolloverIndex, rolloverIndex).contains(point))){
				rolloverIndex = -1;
			}
		}
		else{
			rolloverIndex = -1;
		}
		// Only the cell that lost the hover and the cell that gained it are repainted.
		if (lastRolloverIndex != rolloverIndex){
			if (lastRolloverIndex != -1){
				repaintCell(lastRolloverIndex);
			}
			if (rolloverIndex != -1){
				repaintCell(rolloverIndex);
			}
		}
	}

	public void repaintCell(int index){
		Rectangle r = getCellBounds(index, index);
		if (r != null){
			// paintImmediately paints synchronously, so the rollover change shows before this
			// method returns.
			paintImmediately(r.x, r.y, r.width, r.height);
		}
	}

	@Override
	public void valueChanged(ListSelectionEvent _evt) {
		// Selection changes that are still adjusting are ignored; the final change is handed to
		// SelectionUpdater on a later pass of the event queue.
		if(!_evt.getValueIsAdjusting())	
			SwingUtilities.invokeLater(new SelectionUpdater(this));
	}
	
	// cellule éditable

	@Override
	protected void processMouseEvent(MouseEvent evt) {
		switch (evt.getID()) {
		case MouseEvent.MOUSE_PRESSED:
		case MouseEvent.MOUSE_RELEASED:
		case MouseEvent.MOUSE_CLICKED:
			
			if (zoneRepetee.redirectMouseEvents) {
				// j'intercepte tous les evenements pour les renvoyer sur la zone répétée
				zoneRepetee.gestionClicSouris(evt);
			} else {

				// When clickTogglesSelection is set, a left press in a multi-selection zone gets
				// CTRL added, so BasicListUI treats a plain click as a toggle.
				if (evt.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(evt)
						&& zoneRepetee.isMultiselection() && zoneRepetee.clickTogglesSelection) {
					evt = new MouseEvent(evt.getComponent(), evt.getID(), evt.getWhen(), evt.getModifiers()
							| InputEvent.CTRL_MASK, evt.getX(), evt.getY(), evt.getClickCount(), evt.isPopupTrigger());
				}
				super.processMouseEvent(evt);
			}
			// locationToIndex gives -1 for an empty list. On a new row, editing starts and the
			// same event is replayed later by MouseEventRunnable, once the editor sits over the
			// cell. If editing cannot start, the list takes the focus instead. On the row already
			// being edited, the event goes to the sub-component under the pointer.
			if (zoneRepetee.isEditable() && SwingUtilities.isLeftMouseButton(evt) && !evt.isConsumed()) {
				int index = locationToIndex(evt.getPoint());
				if (index == -1)
					return;
				if (index != editingIndex) {
					if (startEditing(index, evt))
						SwingUtilities.invokeLater(new MouseEventRunnable(this, evt));
					else if (isRequestFocusEnabled())
						requestFocus();
				} else {
					findFocusTarget(evt);
					dispatchToEditor(evt);
				}
			}
			break;

		case MouseEvent.MOUSE_EXITED:
			super.processMouseEvent(evt);
			updateRollover((Point) null);
			break;
			
		default:
			super.processMouseEvent(evt);
			break;
		}
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent evt) {
		// désactivation du drag&drop si les événements souris sont redirigés
		// ou si la zone est multisélectionnable
		if (evt.getID() == MouseEvent.MOUSE_DRAGGED
			&& (zoneRepetee.redirectMouseEvents || zoneRepetee.isMultiselection())) 
			return;

		super.processMouseMotionEvent(evt);
		// In click mode 4 the pointer's position never updates the rollover.
		if (evt.getID() == MouseEvent.MOUSE_MOVED
			&& zoneRepetee.clickMode != 4) {
			updateRollover(evt.getPoint());
		}
	}

	/** @return true si editing */
	public boolean isEditing() {
		return (editingIndex >= 0);
	}


	/** @return Component */
	public Component getEditorComponent() {
		return zoneRepetee.editorComponent;
	}

	public int getEditingIndex() {
		return editingIndex;
	}
	
	/** charge les valeurs de la ligne dans l'editeur */
	private void loadEditorValue(int index) {
		Object oValue = zoneRepetee.rowModel.getRow(index);
		zoneRepetee.cellRenderer.loadRow(this, (RowItem) oValue, index, true, true);
	}

	/**
	 * arrete editing
	 */
	public void stopEditing() {
		// The focus listener is removed before the editor is hidden. editionTerminee gets the old
		// index before editingIndex is reset to -1, and the fields are then told to repaint.
		if ((editor != null) && isEditing()) {
			// vide l'editeur
			KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(
					keys[0], editorListener);
			editorListener = null;
			editor.removeCellEditorListener(this);
			// retire l'editeur
			if (zoneRepetee.editorComponent != null)
				zoneRepetee.editorComponent.setVisible(false);
			// signal fin de editing
			zoneRepetee.editionTerminee(editingIndex);
			editingIndex = -1;
			// demande a etre repeint
			for (ChampNavigable champ : (Collection<ChampNavigable>) zoneRepetee.fields.values()) {
				if (champ != null)
					champ._notifDebutRepaintParent();
			}
		}
	}

	/** @return true si l'edition a demarre */
	public boolean startEditing(int index, EventObject evt) {
		// The current edit must end first; if the editor refuses to stop, no new row is edited.
		// The range check rejects -1 and indexes past the model's size.
		if (editor != null && !editor.stopCellEditing())
			return false;
		if (index < 0 || index >= getModel().getSize())
			return false;
		if (!canEdit(index))
			return false;

		// attach KeyboardFocusManager property change listener
		if (editorListener == null) {
			KeyboardFocusManager currentKeyboardFocusManager;
			currentKeyboardFocusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
			editorListener = new FocusOwnerListener(this, currentKeyboardFocusManager);
			currentKeyboardFocusManager.addPropertyChangeListener(keys[0], editorListener);
		}
		if (editor != null && editor.isCellEditable(evt)) {
			Rectangle r = getCellBounds(index, index);
			// A null bounds rectangle still ends any edit in progress and reports failure.
			if (r == null) {
				stopEditing();
				return false;
			}
			// The row's values are loaded before the component is shown, so it never appears with
			// the previous row's data. P-code 19 runs only after editingIndex is set.
			loadEditorValue(index);
			zoneRepetee.editorComponent.setVisible(true);
			zoneRepetee.editorComponent.setBounds(r);
			editingIndex = index;
			editor.addCellEditorListener(this);

			// code à exécuter lors de l'affichage en saisie
			// de la zone répétée.
			zoneRepetee.appelPCode(19);
			return true;
		}
		return false;
	}

	/**
	 * indique si la ligne peut etre editee
	 */
	public boolean canEdit(int nLineIndex){
		// Every row is accepted here; startEditing calls this for each candidate row.
		return true;	
	}

	//
	// listener cycle de vie
	//

	@Override
	public void removeNotify() {
		// retire le listener du focus
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(
				keys[0], editorListener);
		super.removeNotify();
	}

	@Override
	public void editingCanceled(ChangeEvent evt) {
		stopEditing();
	}

	@Override
	public void editingStopped(ChangeEvent evt) {
		if (isEditing()) {
			// Same write-back as in paint: the field values go into the row item and the row is
			// stored again before editing ends.
			RowItem to = (RowItem) zoneRepetee.rowModel.getRow(editingIndex);
			zoneRepetee.affecterPropChampVersAttribut(to);
			zoneRepetee.rowModel.setRow((Object) to, editingIndex, false);
			stopEditing();
		}
	}

	// gestion du focus dans les cellules éditables

	private Component focusedComponent;

	private void findFocusTarget(MouseEvent evt) {
		// mémorise la composante de l'éditeur qui doit recevoir le focus
		Component editor = getEditorComponent();
		// The click is converted into the editor's coordinates to find the deepest component under
		// it, which later receives the focus and the event.
		Point pe = SwingUtilities.convertPoint(this, evt.getPoint(), editor);
		focusedComponent = SwingUtilities.getDeepestComponentAt(editor, pe.x, pe.y);
	}

	private boolean dispatchToEditor(MouseEvent evt) {
		if (focusedComponent != null && isEditing()) {
			// A focusable target gets the focus and a copy of the event retargeted to it.
			// Otherwise the focus goes to the zone's focusTarget, and the event is still reported
			// as handled.
			if (focusedComponent.isFocusable()) {
				// transfert du focus
				focusedComponent.requestFocusInWindow();
				// création d'un evenement
				MouseEvent newEvt = SwingUtilities.convertMouseEvent(this, evt, focusedComponent);
				// transmet evenement avec bonne composante source
				focusedComponent.dispatchEvent(newEvt);
			} else {// fixe le focus sur le component
				zoneRepetee.focusTarget.requestFocusInWindow();
			}
			return true;
		}
		return false;
	}
	
	private static final String[]keys=new String[]{decode(toXorChars("")),decode(toXorChars(""))};
	private static char[] toXorChars(String s)
	{char[]result=s.toCharArray();if(result.length<2){result[0]^=0x4E;}return result;}

	private static String decode(char[] s)
	{
		int len=s.length;
		for(int i=0;len>i;++i){
			int key;
			switch(i%5){
				case 0: key=51; break;
				case 1: key=61; break;
				case 2: key=55; break;
				case 3: key=28; break;
				default: key=78; break;
			}
			s[i]^=key;
		}
		return new String(s).intern();
	}
}
