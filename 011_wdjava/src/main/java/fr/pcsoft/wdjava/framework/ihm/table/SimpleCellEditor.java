package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.TableCellEditor;

/**
 * Classe utilisée pour gérer l'édition des champ saisie simple quand on est dans une table du framework (WDTable)
 */
public class SimpleCellEditor extends AbstractCellEditor implements TableCellEditor, EditableCell
{
  /**
   * Champ de saise simple utilisé pour la saisie de la cellule.
   */
  private WDChampSaisieSimple    simpleField;

  /**
   * Composant d'affichage du champ de saisie.
   */
  private JTextField             textField;

  /**
   * La table gérant la cellule en cours d'édition.
   */
  private WDTable       table;

  /**
   * Le contexte de la cellule dans la table.
   */
  private ColumnOptions    tableContext;

  private int                    rowIndex;
  
	private int					editingRow;

	private int					columnIndex;

	private int					editingColumn;
	
  /**
   * Ce flag indique si le champ de saisie est en cours de mise à jour.
   */
  private boolean                updating = false;


  /**
   * Constructeur<br>
   * 
   * @param _table
   *            La table contenant cet éditeur de cellule.
   * @param _tableContext
   *            Le contexte dans la table.
   */
  public SimpleCellEditor(WDTable _table, ColumnOptions _tableContext)
  {
    table = _table;
    tableContext = _tableContext;
    simpleField = new SimpleEditorField(this);
    textField = (JTextField)simpleField.getCompPrincipal();
	// The document listener checks updating so it can tell loads made by code apart from typing.
	textField.getDocument().addDocumentListener(new TableEditDocumentListener(this));
	textField.setOpaque(true);
	textField.setFocusTraversalKeysEnabled(false);
	textField.addKeyListener(new SearchFieldKeyAdapter(this));
	textField.addFocusListener(new SimpleFocusListener(this));
	textField.addMouseListener(new EditorMouseListener(this));

  }

  @Override
	public Component getTableCellEditorComponent(JTable paramJTable, Object value, boolean paramBoolean, int row, int column)
	{
		this.columnIndex = column;
		rowIndex = row;

		Color couleurFond = table.getCouleurFondRGB(tableContext, row);
	    textField.setBackground(couleurFond);

	    Color couleurPolice = table.getCouleurRGB(tableContext, row);
	    textField.setForeground(couleurPolice);

		Font font = table.getPoliceCellule(tableContext, row);

		if (font == null)
			font = table.getTable().getFont();

		textField.setFont(font);
		// updating is true only while the value is loaded, so document changes caused by setValeur
		// are not treated as user edits.
		updating = true;
		if (value != null) 
			simpleField.setValeur(value.toString());
		else
			simpleField.setValeur("");

		updating = false;
		
		Color colorVert = table.getCouleurSeparateurVerticaux();
		if (colorVert == null)
			textField.setBorder(new EmptyBorder(0, 2, 0, 2));
		else
			textField.setBorder(new CompoundBorder(new MatteBorder(0, 0, 0, 1, colorVert), new EmptyBorder(0, 2, 0, 2)));
		
		return textField;
	}

  @Override
  public Object getCellEditorValue()
  {
    return simpleField.getValeur().getString(); // On renvoie toujours le contenu du champ de saisie comme valeur de la cellule.
  }

  public JComponent getEditorComponent()
  {
    return textField;
  }

  public WDChampSaisieSimple getField()
  {
    return simpleField;
  }

	static WDTable getTable(SimpleCellEditor _oInstance)
	{
		return _oInstance.table;
	}


	static ColumnOptions getTableContext(SimpleCellEditor _oInstance)
	{
		return _oInstance.tableContext;
	}


	static boolean isUpdating(SimpleCellEditor _oInstance)
	{
		return _oInstance.updating;
	}


	/**
	 * Lets helper listeners raise and clear the flag around their own programmatic edits, in the
	 * same way as getTableCellEditorComponent.
	 */
	static boolean setUpdating(SimpleCellEditor _oInstance, boolean _b)
	{
		return _oInstance.updating = _b;
	}


	static JTextField getTextField(SimpleCellEditor _oInstance)
	{
		return _oInstance.textField;
	}


	static int getEditingColumn(SimpleCellEditor _oInstance)
	{
		return _oInstance.editingColumn;
	}


	static int getEditingRow(SimpleCellEditor _oInstance)
	{
		return _oInstance.editingRow;
	}


	static int setEditingRow(SimpleCellEditor _oInstance, int _i)
	{
		return _oInstance.editingRow = _i;
	}


	static int setEditingColumn(SimpleCellEditor _oInstance, int _i)
	{
		return _oInstance.editingColumn = _i;
	}

}
