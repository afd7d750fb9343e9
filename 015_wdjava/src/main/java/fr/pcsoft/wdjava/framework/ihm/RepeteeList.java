package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.zr.RepeteeCellEditor;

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

/**
 * <p>
 * Liste d'affichage et d'édition des cellules d'une zone répétée.
 */
class RepeteeList extends JList implements CellEditorListener, ListSelectionListener
{
	private int								editingRow			= -1;																													// Ligne de la cellule en cours d'édition
	private Component						editorComponent;																																// Composant dans la cellule en cours d'édition (dans la cellule)
	private int								rolloverRow			= -1;																													// Cellule affichée en mode 'rollover'

	public final WDZoneRepetee				zoneRepetee;
	private RepeteeCellEditor				cellEditor;

	private PropertyChangeListener			focusListener		= null;																											// Listener sur le focus, permettant de valider l'édition de la cellule si le focus tombe sur une autre cellule

	public RepeteeList(WDZoneRepetee repetee)
	{
		super();
		zoneRepetee = repetee;
		initEditor();
		setUI(new RepeteeListUI(this, repetee));
		addListSelectionListener(this);
	}

	/**
	 * Libère l'éditeur de cellule et les références associées
	 */
	public void releaseEditor()
	{
		if (cellEditor != null)
		{
			cellEditor.liberer();
			cellEditor = null;
		}
		focusListener = null;
		editorComponent = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paint(Graphics g)
	{
		// On a besoin de répercuter l'état de la cellule en cours d'édition dans le
		// contexte de donnée courant
		if (isEditing())
		{
			RuptureContext contexte = (RuptureContext) zoneRepetee.gestionnaireContextes.getContexte(editingRow);
			if (contexte != null)
			{
				zoneRepetee.affecterPropChampVersAttribut(contexte);
				zoneRepetee.gestionnaireContextes.majContexte(contexte, editingRow, false);
			}

			// On ne souhaite pas que les champs du container soient constammant à jour
			for (BaseControl champ : (Collection<BaseControl>) zoneRepetee.champs.values())
				if (champ != null) champ._notifDebutRepaintParent();
		}

		zoneRepetee.preparerAffichage();
		super.paint(g);

		// On consèrve le bon fonctionnement interne en désactivant une fonctionnalité
		// spécifique liée au paint du conteneur.
		if (isEditing()) for (BaseControl champ : (Collection<BaseControl>) zoneRepetee.champs.values())
			if (champ != null) champ._notifFinRepaintParent();

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		zoneRepetee.paintEnCours = true;
		super.paintComponent(g);
		zoneRepetee.paintEnCours = false;

		if (isEditing())
		{
			updateCellPanel(editingRow);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getFixedCellWidth()
	{
		switch (zoneRepetee.modePositionnement)
		{
			case 1:
				return super.getFixedCellWidth();
			case 2:
				return zoneRepetee.getLargeurColonneZR();
			default:
				return zoneRepetee.getLargeurColonneZR();
		}
	}

	private void initEditor()
	{
		cellEditor = new RepeteeCellEditor(zoneRepetee);
		putClientProperty(keys[0], Boolean.TRUE);
	}

	/**
	 * Retourne ne numéro de la ligne en mode 'rollover'
	 */
	public final int getRolloverRow()
	{
		return rolloverRow;
	}

	/**
	 * Mise à jour du numéro de ligne en mode 'rollover'
	 */
	private void updateRollover(Point point)
	{
		if (!zoneRepetee.affichageCellule.isRepaintCelluleSurvol() || zoneRepetee.gestionnaireContextes.getNbContextes() == 0) return;
		int oldRollover = rolloverRow;
		if (point != null)
		{
			rolloverRow = locationToIndex(point);
			if (rolloverRow >= 0)
			{
				Rectangle r = getCellBounds(rolloverRow, rolloverRow);
				if (!r.contains(point)) rolloverRow = -1;
			}
		}
		else
		{
			rolloverRow = -1;
		}
		if (oldRollover != rolloverRow)
		{
			if (oldRollover != -1) repaintRow(oldRollover);
			if (rolloverRow != -1) repaintRow(rolloverRow);
		}
	}

	/**
	 * Méthode permettant de repeindre rapidement une cellule
	 */
	public void repaintRow(int cellule)
	{
		Rectangle r = getCellBounds(cellule, cellule);
		if (r != null) paintImmediately(r.x, r.y, r.width, r.height);
	}

	/**
	 * {@inheritDoc}<br>
	 * Ne traite l'événement qu'une fois qu'il soit terminé
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		// En cas d'évenenement de sélection temporaire, on ne
		// traite l'évenement.
		final boolean isAdjusting = e.getValueIsAdjusting();
		if (isAdjusting == false)
		{
			// On laisse le temps d'exécuter le traitement en cours
			// et seulement ensuite seulement on traite la sélection.
			SwingUtilities.invokeLater(new SelectionChangeRunnable(this));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		switch (e.getID())
		{
			case MouseEvent.MOUSE_PRESSED:
			case MouseEvent.MOUSE_RELEASED:
			case MouseEvent.MOUSE_CLICKED:
				if (zoneRepetee.clicGereParZone)
				{
					// Les clics souris sont gérés par la zone répétée.
					zoneRepetee.gestionClicSouris(e);
				}
				else
				{
					// En multisélection, un clic gauche est traité comme un clic avec Ctrl.
					if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(e) && zoneRepetee.isMultiselection() && zoneRepetee.selectionMultipleSansCtrl)
					{
						e = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(), e.getModifiers() | InputEvent.CTRL_MASK, e.getX(), e.getY(), e.getClickCount(), e.isPopupTrigger());
					}
					super.processMouseEvent(e);
				}

				if (zoneRepetee.isEditable() && SwingUtilities.isLeftMouseButton(e) && !e.isConsumed())
				{
					int row = locationToIndex(e.getPoint());
					if (row == -1)
					{
						// La liste est vide.
						return;
					}
					if (row != editingRow)
					{
						// La cellule n'est pas en cours d'édition
						if (startEditing(row, e))
						{
							SwingUtilities.invokeLater(new EditorMouseDispatchRunnable(this, e));
						}
						else
						{
							if (isRequestFocusEnabled()) requestFocus();
						}
					}
					else
					{
						findEditorComponent(e);
						dispatchToEditor(e);
					}
				}
				break;
			case MouseEvent.MOUSE_EXITED:
				super.processMouseEvent(e);
				updateRollover(null);
				break;
			default:
				super.processMouseEvent(e);
				break;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void processMouseMotionEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_DRAGGED && (zoneRepetee.clicGereParZone || zoneRepetee.isMultiselection())) return;
		super.processMouseMotionEvent(e);
		if (e.getID() == MouseEvent.MOUSE_MOVED && zoneRepetee.etat != 4) updateRollover(e.getPoint());
	}

	public boolean isEditing()
	{
		return editingRow >= 0;
	}

	public Component getZoneComponent()
	{
		return zoneRepetee.composantEdition;
	}

	public int getEditingRow()
	{
		return editingRow;
	}

	/**
	 * Mise à jour de la cellule graphique
	 */
	private void updateCellPanel(int ligne)
	{
		RuptureContext contexte = (RuptureContext) zoneRepetee.gestionnaireContextes.getContexte(ligne);
		zoneRepetee.affichageCellule.majPanneauCellule(this, contexte, ligne, true, true);
	}

	/**
	 * Termine l'édition de la cellule en cours
	 */
	public void endEditing()
	{
		if (cellEditor != null && isEditing())
		{
			// Libération du focus listener
			KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(keys[1], focusListener);
			focusListener = null;

			cellEditor.removeCellEditorListener(this);
			if (zoneRepetee.composantEdition != null)
			{
				zoneRepetee.composantEdition.setVisible(false);
			}
			zoneRepetee.editionTerminee(editingRow);
			editingRow = -1;

			// Restauration du bon fonctionnement interne en activant une
			// fonctionnalité spécifique liée au repaint du conteneur.
			for (BaseControl champ : (Collection<BaseControl>) zoneRepetee.champs.values())
				if (champ != null) champ._notifDebutRepaintParent();

		}
	}

	/**
	 * Démarre l'édition de la cellule de la ligne indiquée
	 */
	public boolean startEditing(int row, EventObject event)
	{
		// 1-Edition en cour
		// 2-il n'y a pas d'editeur
		// 3-La cellule et l 'editeur
		// 4-On ne peut pas éditer la cellule
		if (cellEditor != null && !cellEditor.stopCellEditing())
		{
			return false;
		}

		if (row < 0 || row >= getModel().getSize())
		{
			return false;
		}

		if (!canEdit(row))
		{
			return false;
		}

		if (focusListener == null)
		{
			KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
			focusListener = new EditingFocusListener(this, kfm);
			kfm.addPropertyChangeListener(keys[1], focusListener);
		}

		if (cellEditor != null && cellEditor.isCellEditable(event))
		{
			Rectangle celluleBounds = getCellBounds(row, row);
			if (celluleBounds == null)
			{
				// on a passé une ligne inexistante
				endEditing();
				return false;
			}
			updateCellPanel(row);
			zoneRepetee.composantEdition.setVisible(true);
			zoneRepetee.composantEdition.setBounds(celluleBounds);
			editingRow = row;
			cellEditor.addCellEditorListener(this);
			zoneRepetee.appelPCode(19);
			return true;
		}
		return false;
	}

	/**
	 * Indique si la ligne peut être éditée (appelé par startEditing)
	 */
	public boolean canEdit(int row)
	{
		return true;
	}

	/**Suppression des listeners , etc.*/
	@Override
	public void removeNotify()
	{
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(keys[1], focusListener);
		super.removeNotify();
	}

	/**
	 * {@inheritDoc}
	 */
	public void editingCanceled(ChangeEvent e)
	{
		endEditing();
	}

	/**
	 * {@inheritDoc}
	 */
	public void editingStopped(ChangeEvent e)
	{
		if (isEditing())
		{
			// On a besoin de répercuter l'état de la cellule en cours d'édition dans le contexte de donnée courant
			RuptureContext contexte = (RuptureContext) zoneRepetee.gestionnaireContextes.getContexte(editingRow);
			zoneRepetee.affecterPropChampVersAttribut(contexte);
			zoneRepetee.gestionnaireContextes.majContexte(contexte, editingRow, false);
			endEditing();
		}
	}

	/**
	 * Recupere l'editeur dans la cellule
	 */
	private void findEditorComponent(MouseEvent event)
	{
		Component comp = getZoneComponent();
		Point p = SwingUtilities.convertPoint(this, event.getPoint(), comp);
		editorComponent = SwingUtilities.getDeepestComponentAt(comp, p.x, p.y);
	}

	/**
	 * Envois un mouseEvent au composant stocker dans editorComponent
	 */
	private boolean dispatchToEditor(MouseEvent event)
	{
		if (editorComponent != null && isEditing())
		{

			if (editorComponent.isFocusable())
			{
				editorComponent.requestFocusInWindow();
				MouseEvent e = SwingUtilities.convertMouseEvent(this, event, editorComponent);
				editorComponent.dispatchEvent(e);
			}
			else
			{
				zoneRepetee.composantFocus.requestFocusInWindow();
			}
			return true;
		}
		return false;
	}

	/**
	 * Table de définition des clés à harcoder
	 */
	private final static String[] keys = new String[] { decodeString(decodeChars("")), decodeString(decodeChars("")) };

	/**
	 * Convertit la chaîne en tableau de char
	 */
	private static char[] decodeChars(String str)
	{
		char[] chars = str.toCharArray();
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ 0x3C);
		}
		return chars;
	}

	/**
	* @return Chaine décompressée
	*/
	private static String decodeString(char[] chars)
	{
		for (int i = 0, d = chars.length; i < d; i++)
		{
			switch (i % 5)
			{
				case 0:
					chars[i] = (char) (chars[i] ^ 0x5e);
					break;
				case 1:
					chars[i] = (char) (chars[i] ^ 0x5b);
					break;
				case 2:
					chars[i] = (char) (chars[i] ^ 0x3a);
					break;
				case 3:
					chars[i] = (char) (chars[i] ^ 0x15);
					break;
				default:
					chars[i] = (char) (chars[i] ^ 0x3c);
					break;
			}
		}
		return new String(chars).intern();
	}
}
