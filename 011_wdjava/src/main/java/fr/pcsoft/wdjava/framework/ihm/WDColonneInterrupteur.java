/*
 * Makes a table column show and edit check boxes. initialiserObjet creates a CheckBoxCellEditor
 * and a CheckBoxCellRenderer and installs them with a header renderer. Each alignment setter
 * applies its setting to both the renderer and the editor, so displayed and edited cells line up.
 * activerEcouteurModification attaches a CheckBoxItemListener to the editor's check box, and the
 * static getCheckBoxEditor gives package code access to the editor. initialiserObjet must run
 * before the other methods.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import fr.pcsoft.wdjava.framework.ihm.table.CheckBoxCellEditor;
import fr.pcsoft.wdjava.framework.ihm.table.CheckBoxCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.HeaderCellRenderer;

// Classe qui gere les checkBox dans les listes
public class WDColonneInterrupteur extends fr.pcsoft.wdjava.framework.ihm.ColumnOptions
{
    /**
     * Created on the first call to activerEcouteurModification and reused afterwards.
     */
    private ItemListener itemListener;
    private CheckBoxCellEditor checkBoxEditor;
    private CheckBoxCellRenderer checkBoxRenderer;
    
    public WDColonneInterrupteur()
    {
        super();
    }

    @Override
    public void initialiserObjet()
    {
        tableColumn = table.getColumnModel().getColumn(columnIndex);
        checkBoxEditor = new CheckBoxCellEditor(champTable, this);
        headerRenderer = new HeaderCellRenderer(champTable, this);
        headerRenderer.setHeaderStyle(champTable.headerFont,champTable.headerForeground,champTable.headerBackground);
        headerRenderer.setHeaderAlignment(champTable.headerAlignment);
        tableColumn.setHeaderRenderer(headerRenderer);
        headerRenderer.setHeaderStyle(champTable.activeHeaderFont,champTable.activeHeaderForeground,champTable.activeHeaderBackground);
        tableColumn.setCellEditor(checkBoxEditor);
        checkBoxRenderer = new CheckBoxCellRenderer(champTable,this);
        
        tableColumn.setCellRenderer(checkBoxRenderer);
    }

    @Override
    public void activerEcouteurModification()
    {
        // The listener is built lazily, and the editor component is cast to JCheckBox before the
        // listener is added.
        if(itemListener == null)
        {
            itemListener = new CheckBoxItemListener(this);
        }
        ((JCheckBox) checkBoxEditor.getEditorComponent()).addItemListener(itemListener);
    }

    @Override
    public void setCadrageVertical(int cadrageVertical)
    {
        // 0 aligns top and 1 middle; any other value aligns bottom and stores 2, for example 9
        // stores 2.
        switch (cadrageVertical)
        {
            case 0://CarHaut:
                checkBoxRenderer.alignTop();
                checkBoxEditor.alignTop();  
                verticalAlignment = cadrageVertical;
                break;
            case 1:// CarCentre:
                checkBoxRenderer.alignMiddle();
                checkBoxEditor.alignMiddle(); 
                verticalAlignment = cadrageVertical;
                break;
            case 2://CarBas:
            default:
                checkBoxRenderer.alignBottom();
                checkBoxEditor.alignBottom(); 
                verticalAlignment = 2;
        }
        champTable.getTable().repaint();
    }
    
    @Override
    public void setCadrageHorizontal(int cadrageHorizontal)
    {
        // 1 centres and 2 aligns right; 0 or any other value aligns left and stores 0, for example
        // 7 stores 0.
        switch (cadrageHorizontal)
        {
            case 1:
                checkBoxRenderer.alignCenter();
                checkBoxEditor.alignCenter();
                horizontalAlignment = cadrageHorizontal;
                break;
            case 2:
                checkBoxRenderer.alignRight();
                checkBoxEditor.alignRight();
                horizontalAlignment = cadrageHorizontal;
                break;
            case 0:
            default:
                checkBoxRenderer.alignLeft();
                checkBoxEditor.alignLeft();
                horizontalAlignment = 0;
        }
        champTable.getTable().repaint();
    }
    
    /**
     * Fonts are ignored for a check-box column.
     */
    @Override
    public void setNouvellePolice(String nomPolice,int taille, boolean bGras, boolean bItalique)
    {
        // La méthode ne fait rien pour une colonne Interrupteur.
    }

    /**
     * Static accessor that lets other classes of the package read the editor of a given column.
     */
    static CheckBoxCellEditor getCheckBoxEditor( WDColonneInterrupteur poEcouteurColonne )
    {
        return poEcouteurColonne.checkBoxEditor;
    }
}
