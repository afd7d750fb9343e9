package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Editeur des cellules combos.
 * <p>
 * Par défaut il fonctionne comme un combo éditable.
 * </p>
 */
public class ComboCellEditor extends CellEditorBase {

	/**
	 * La gestion de la combo (WDCombo).
	 */
	private WDCombo wdCombo = null;
	/**
	 * La combo : composant swing.
	 */
	JComboBox comboBox = null;
	/**
	 * Le panel de mise en forme de la combo.
	 */
	private JPanel panel = null;
	/**
	 * GridBagConstraints
	 */
	private GridBagConstraints constraints = null;
	/**
	 * Le GridBagLayout pour le placement des composants.
	 */
	private GridBagLayout layout = null;
	/**
	 * Le modèle en cours.
	 */
	private ComboBoxModel model = null;

	public ComboCellEditor(WDTable table, ChampColonne column)
	{
		super(table, column);
		// C'est une colonne combo par définition
		wdCombo = ((WDColonneCombo) column).creerChampCombo();
		wdCombo.activerEcouteurSelection();
		comboBox = wdCombo.getCombo();
		comboBox.setOpaque(false);
		comboBox.setEditable(true);
		panel = new JPanel();
		panel.setOpaque(true);
		layout = new GridBagLayout();
		panel.setLayout(layout);
		// The combo spans the remaining width with horizontal fill (2) and west anchoring (17), so
		// it stretches across the cell.
		constraints = new GridBagConstraints(0, 0, 0, 2, 2D, 0.0D, 17, 2, new Insets(0, 0, 0, 0), 0, 0);
		panel.add(comboBox, constraints);
		Color color = table.getCouleurSeparateurVerticaux();
		// Without a vertical separator color there is no right border; otherwise a 1-pixel line on
		// the right draws the separator.
		if (color == null) comboBox.setBorder(new EmptyBorder(0, 0, 0, 0));
		else comboBox.setBorder(new MatteBorder(0, 0, 0, 1, color));
		// La touche TAB doit passer à la cellule suivante et non pas rester dans la combo :
		// on désactive les touches de parcours du focus dans la combo uniquement.
		comboBox.getEditor().getEditorComponent().setFocusTraversalKeysEnabled(false);
		comboBox.setFocusTraversalKeysEnabled(false);

		// One pixel shorter than the row height so the combo fits inside the row; the width of 100
		// is only a preference, since the layout fills.
		comboBox.setPreferredSize(new Dimension(100, table.getTable().getRowHeight() - 1));
		panel.addMouseListener(new ComboPanelMouseListener(this));
		comboBox.addMouseListener(new ComboMouseListener(this));
		// Always true here because the combo was just made editable; the mouse listener goes on
		// the text field that receives the clicks.
		if (comboBox.isEditable())
		{
			comboBox.getEditor().getEditorComponent().addMouseListener(new ComboEditorMouseListener(this));
		}
		// The combo's initial model is kept as the fallback for rows without their own content.
		model = comboBox.getModel();
	}

	/**
	 * Il libère la mémoire utilisée par l'éditeur de cellule.
	 */
	public void release()
	{
		super.release();
		if (wdCombo != null)
		{
			wdCombo.release();
			wdCombo = null;
		}
		comboBox = null;
		panel = null;
		constraints = null;
		layout = null;
		if (model != null) model = null;
	}

	/**
	 * Lecture du modèle contenu dans la propriété PROP_CONTENU.
	 * @param row le numéro de la ligne.
	 */
	private void loadModel(final int row)
	{
		ComboBoxModel model = (ComboBoxModel) table.getProprieteCellule(
				EWDPropriete.PROP_CONTENU,
				column,
				row,
				true);
		// A row without its own content model falls back to the column model; the model is only
		// replaced when it changes, to avoid needless events.
		if (model == null) model = getModel();
		if (comboBox.getModel() != model) comboBox.setModel(model);
	}

	/**
	 * Il donne le modèle de la combo en cours.
	 * <p>
	 * @return le modèle de la combo.
	 */
	public ComboBoxModel getModel()
	{
		return model;
	}

	public void configure(Object obj, int row, int col, boolean flag)
	{
		// Colors and font are reapplied on every configure because one editor is reused for all
		// rows.
		Color color = table.getCouleurRGB(column, row, false);
		Color color1 = table.getCouleurFondRGB(column, row, false);
		panel.setBackground(color1);
		comboBox.getEditor().getEditorComponent().setBackground(color1);
		comboBox.setBackground(color1);
		comboBox.setForeground(color);
		comboBox.getEditor().getEditorComponent().setForeground(color);
		Font font = table.getPoliceCellule(column, row, false);
		// A cell without its own font uses the table font.
		if (font == null) font = table.getTable().getFont();
		wdCombo.setFont(font);
		// Les changements faits ici par programmation ne déclenchent pas les traitements de sélection et de modification
		wdCombo.setSelectionParProgrammation(true);
		wdCombo.setModifParProgrammation(true);
		// The model is loaded before the value so the value is looked up in this row's list.
		loadModel(row);
		if (obj != null) wdCombo.setValeur(obj.toString());
		else comboBox.setSelectedIndex(-1);
		
		// The flags are reset so later user changes trigger the selection and modification
		// handling again.
		wdCombo.setSelectionParProgrammation(false);
		wdCombo.setModifParProgrammation(false);
	}

	public JComponent getEditorComponent2()
	{
		return panel;
	}

	/**
	 * Il donne la couleur de fond de l'éditeur.
	 * @return la couleur de fond de l'éditeur.
	 */
	public Color getCellBackground()
	{
		return panel.getBackground();
	}

	/**
	 * Il donne la valeur de la combo.
	 * @return la valeur de la cellule.
	 */
	public Object getCellEditorValue()
	{
		// When the selection refers to a stored value, that stored value is returned instead of
		// the displayed text.
		if (wdCombo.isSelectionSurValeurMemorisee()) return wdCombo.getValeurMemorisee().getString();
		return wdCombo.getValeur().getString();
	}

	/**
	 * Il affiche la liste déroulante de la combo.
	 */
	public void showPopup()
	{
		comboBox.showPopup();
	}

	/**
	 * Il cache la liste déroulante de la combo.
	 */
	public void hidePopup()
	{
		comboBox.hidePopup();
	}

	/**
	 * Il donne le composant de la combo.
	 * @return le composant swing de la combo.
	 */
	public JComponent getComponent()
	{
		return comboBox;
	}

	/**
	 * Positionne le cadrage horizontal à appliquer depuis le format de la colonne.
	 * @param cadrage le type de cadrage à appliquer à l'éditeur.
	 */
	public void setAlignment(final int cadrage)
	{
		// 1 centers and 2 right-aligns; any other value aligns to the left.
		switch (cadrage)
		{
		case 1:
			// L'éditeur de combo est un JTextField :
			// pour le cadrage il faut donc passer via ce textfield
			((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.CENTER);
			wdCombo.setCadrageHorizontal(cadrage);
			break;
		case 2:
			// L'éditeur de combo est un JTextField :
			// pour le cadrage il faut donc passer via ce textfield
			((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
			wdCombo.setCadrageHorizontal(cadrage);
			break;
		default:
			// L'éditeur de combo est un JTextField :
			// pour le cadrage il faut donc passer via ce textfield
			((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(SwingConstants.LEFT);
			wdCombo.setCadrageHorizontal(cadrage);
			break;
		}
	}

	/**
	 * Il installe les écouteurs pour l'éditeur de cellule de type combo.
	 */
	public void installListeners()
	{
		// Installe l'écouteur du clavier
		ComboKeyListener keylistener = new ComboKeyListener(this);
		// Listeners go on the text field when the combo is editable, since the key and focus
		// events reach that field.
		if (comboBox.isEditable()) comboBox.getEditor().getEditorComponent().addKeyListener(keylistener);
		else comboBox.addKeyListener(keylistener);
		// Installe l'écouteur du focus
		EditorFocusListener2 focuslistener = new EditorFocusListener2(this);
		if (comboBox.isEditable()) comboBox.getEditor().getEditorComponent().addFocusListener(focuslistener);
		else comboBox.addFocusListener(focuslistener);
	}

	@Override
	public <T extends BaseControl> T getTypedComponent(Class<T> className) {
		// Returns null when the requested class does not match the combo's class.
		return className.isAssignableFrom(((Object) wdCombo).getClass()) ? (T) wdCombo : null;
	}
}
