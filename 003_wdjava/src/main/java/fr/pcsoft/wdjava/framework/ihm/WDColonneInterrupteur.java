/*
 * Table column of check boxes. initialiserObjet fetches the column at creationIndex and installs a
 * header renderer, a CheckBoxCellEditor and a RenduCase renderer. Each alignment setter applies
 * the same position to both the renderer and the editor, so a cell does not move when it enters
 * edit mode; it then stores the code and repaints the table. The modification listener is created
 * on first use and attached to the editor's check box. Font changes are ignored here, and the
 * editor is exposed through a static accessor.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.table.CheckBoxCellEditor;
import fr.pcsoft.wdjava.framework.ihm.table.HeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.RenduCase;

import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Colonne avec un interrupteur.<br>
 */
public class WDColonneInterrupteur extends TableColumnField {
    /**
     * Created by the first call to activerEcouteurModification and reused afterwards.
     */
    private ItemListener ecouteurModification;
    private CheckBoxCellEditor editeurCase;
    private RenduCase renduCase;

    public void initialiserObjet() {
        this.column = this.jTable.getColumnModel().getColumn(this.creationIndex);
        this.editeurCase = new CheckBoxCellEditor(this.wdTable, this);
        this.tableSorter = new HeaderRenderer(this.wdTable, this);
        this.column.setHeaderRenderer(this.tableSorter);
        this.tableSorter.setLabelFont(WDAPIJava.getDefaultFont());
        this.column.setCellEditor(this.editeurCase);
        this.renduCase = new RenduCase(this.wdTable, this);
        this.column.setCellRenderer(this.renduCase);
    }

    /**
     * The listener object is built only once, but every call adds it to the check box again. Swing
     * keeps duplicate listeners, so after two calls it runs twice for each change.
     */
    public void activerEcouteurModification() {
        if (this.ecouteurModification == null) {
            this.ecouteurModification = new ColonneInterrupteurItemListener(this);
        }

        ((JCheckBox) this.editeurCase.getComponent()).addItemListener(this.ecouteurModification);
    }

    /**
     * When ElementIhm.controle is 0: code 0 jumps past the block to top alignment, code 1 gives
     * middle, and any other code gives bottom and is stored as 2. When controle is nonzero, code 1
     * and other codes fall through and end at top, stored as given.
     */
    public void setCadrageVertical(int _iCadrageVertical) {
        int controle = ElementIhm.controle;
        alignementHaut:
        {
            switch (_iCadrageVertical) {
                case 0:
                    break alignementHaut;
                case 1:
                    break;
                default:
                    this.renduCase.alignBottom();
                    this.editeurCase.alignBottom();
                    this.cadrageVertical = 2;
                    if (controle != 0) {
                        break;
                    }
                    this.wdTable.getTable().repaint();
                    return;
            }

            this.renduCase.alignMiddle();
            this.editeurCase.alignMiddle();
            this.cadrageVertical = _iCadrageVertical;
            if (controle == 0) {
                this.wdTable.getTable().repaint();
                return;
            }
        }

        this.renduCase.alignTop();
        this.editeurCase.alignTop();
        this.cadrageVertical = _iCadrageVertical;
        this.wdTable.getTable().repaint();
    }

    /**
     * When ElementIhm.controle is 0: code 1 centres, code 2 jumps past the block to right
     * alignment, and any other code gives left and is stored as 0. When controle is nonzero, code
     * 1 and other codes end at right, stored as given.
     */
    public void setCadrageHorizontal(int _iCadrageHorizontal) {
        int controle = ElementIhm.controle;
        alignementDroite:
        {
            switch (_iCadrageHorizontal) {
                case 1:
                    break;
                case 2:
                    break alignementDroite;
                default:
                    this.renduCase.alignLeft();
                    this.editeurCase.alignLeft();
                    this.cadrageHorizontal = 0;
                    if (controle != 0) {
                        break;
                    }
                    this.wdTable.getTable().repaint();
                    return;
            }

            this.renduCase.alignCenter();
            this.editeurCase.alignCenter();
            this.cadrageHorizontal = _iCadrageHorizontal;
            if (controle == 0) {
                this.wdTable.getTable().repaint();
                return;
            }
        }

        this.renduCase.alignRight();
        this.editeurCase.alignRight();
        this.cadrageHorizontal = _iCadrageHorizontal;
        this.wdTable.getTable().repaint();
    }

    /**
     * Font settings have no effect on this column.
     */
    public void setNouvellePolice(String _sNomPolice, int _iTaillePolice, boolean _bGras, boolean _bItalique) {
    }

    static CheckBoxCellEditor getEditeurCase(WDColonneInterrupteur _this) {
        return _this.editeurCase;
    }
}
