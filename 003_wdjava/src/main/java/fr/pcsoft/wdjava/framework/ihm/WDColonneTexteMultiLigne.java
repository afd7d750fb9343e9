/*
 * Multi-line text column built on two WDChampSaisieMultiLigne fields: champSaisie, taken from the
 * cell editor, and champRendu, taken from the renderer. Entry-only options (required entry,
 * auto-validation, auto-clear, null-if-empty, scrolling, cursor, size, menu) go to champSaisie
 * only. Alignment, input mask and font go to both fields, so drawn cells look like the cell being
 * edited. initialiserObjet must run first, and it also hands the renderer's text pane to the
 * table.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.table.MultiLineCellEditor;
import fr.pcsoft.wdjava.framework.ihm.table.RenduTexteMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.table.TextFieldCellEditor;

import javax.swing.JTextPane;

/**
 * Colonne de saisie multiligne.<br>
 */
public class WDColonneTexteMultiLigne extends WDColonneTexte {
    private WDChampSaisieMultiLigne champSaisie;
    private WDChampSaisieMultiLigne champRendu;
    private TextFieldCellEditor editeurTexte;
    private RenduTexteMultiLigne renduTexte;

    /**
     * super sets this.column, which must exist before the editor and renderer are attached to it.
     */
    public void initialiserObjet() {
        super.initialiserObjet();
        MultiLineCellEditor editeur = new MultiLineCellEditor(this.wdTable, this);
        this.column.setCellEditor(editeur);
        this.champSaisie = editeur.getMultiLineField();
        this.renduTexte = new RenduTexteMultiLigne(this.wdTable, this);
        this.column.setCellRenderer(this.renduTexte);
        this.champRendu = this.renduTexte.getEditor();
        // The cast relies on the renderer field's main component being a JTextPane. zone is a
        // single field on the table, so when several multi-line columns exist, the last one
        // initialised wins.
        this.wdTable.zone = (JTextPane) this.champRendu.getCompPrincipal();
    }

    public void activerEcouteurModification() {
    }

    protected void setSaisieObligatoire(boolean _bSaisieObligatoire) {
        this.champSaisie.setSaisieObligatoire(_bSaisieObligatoire);
    }

    protected void setFinSaisieAutomatique(boolean _bFinSaisieAutomatique) {
        this.champSaisie.setFinSaisieAutomatique(_bFinSaisieAutomatique);
    }

    public void setEffacementAutomatique(boolean _bEffacementAutomatique) {
        this.champSaisie.setEffacementAutomatique(_bEffacementAutomatique);
    }

    protected void setNullSiVide(boolean _bNullSiVide) {
        this.champSaisie.setNullSiVide(_bNullSiVide);
    }

    /**
     * The stored value is read back from the render field, so it holds whatever code that field
     * kept.
     */
    public void setCadrageHorizontal(int _iCadrageHorizontal) {
        this.champSaisie.setCadrageHorizontal(_iCadrageHorizontal);
        this.champRendu.setCadrageHorizontal(_iCadrageHorizontal);
        this.cadrageHorizontal = this.champRendu.getCadrageHorizontal().getInt();
        this.wdTable.getTable().repaint();
    }

    /**
     * When ElementIhm.controle is 0: code 0 gives stretchTopLeft, code 1 gives alignLeftFixed, and
     * any other code gives stretchBottomLeft and is stored as 2. When controle is nonzero, code 1
     * and other codes end at stretchTopLeft, stored as given. Only the renderer is adjusted here;
     * every path repaints.
     */
    public void setCadrageVertical(int _iCadrageVertical) {
        int controle = ElementIhm.controle;

        switch (_iCadrageVertical) {
            case 0:
                this.renduTexte.stretchTopLeft();
                this.cadrageVertical = _iCadrageVertical;
                this.wdTable.getTable().repaint();
                return;
            case 1:
                break;
            default:
                this.renduTexte.stretchBottomLeft();
                this.cadrageVertical = 2;
                if (controle != 0) {
                    break;
                }
                this.wdTable.getTable().repaint();
                return;
        }

        this.renduTexte.alignLeftFixed();
        this.cadrageVertical = _iCadrageVertical;
        if (controle == 0) {
            this.wdTable.getTable().repaint();
            return;
        }

        this.renduTexte.stretchTopLeft();
        this.cadrageVertical = _iCadrageVertical;
        this.wdTable.getTable().repaint();
    }

    protected void setDefilementHorizontal(boolean _bDefilementHorizontal) {
        this.champSaisie.setDefilementHorizontal(_bDefilementHorizontal);
    }

    protected void setDefilementVertical(boolean _bDefilementVertical) {
        this.champSaisie.setDefilementVertical(_bDefilementVertical);
    }

    public WDBooleen getMultiligne() {
        return new WDBooleen(true);
    }

    /**
     * Password entry has no effect on a multi-line column.
     */
    protected void setMotDePasse(boolean _bMotDePasse) {
    }

    protected void setAscenseurVertical(int _iAscenseurVertical) {
        this.champSaisie.setAscenseurVertical(_iAscenseurVertical);
    }

    protected void setAscenseurHorizontal(int _iAscenseurHorizontal) {
        this.champSaisie.setAscenseurHorizontal(_iAscenseurHorizontal);
    }

    public void setCurseur(int _iCurseur) {
        this.champSaisie.setCurseur(_iCurseur);
    }

    public WDEntier getCurseur() {
        return this.champSaisie.getCurseur();
    }

    public void setFinCurseur(int _iFinCurseur) {
        this.champSaisie.setFinCurseur(_iFinCurseur);
    }

    public WDEntier getFinCurseur() {
        return this.champSaisie.getFinCurseur();
    }

    public void setTaille(int _iTaille) {
        this.champSaisie.setTaille(_iTaille);
    }

    public WDEntier getTaille() {
        return this.champSaisie.getTaille();
    }

    /**
     * The mask goes to both fields so editing and display format the same way; the getter reads it
     * from the editing field.
     */
    public void setMasqueSaisie(WDObjet _wdMasque) {
        this.champSaisie.setMasqueSaisie(_wdMasque);
        this.champRendu.setMasqueSaisie(_wdMasque);
    }

    public WDObjet getMasqueSaisie() {
        return this.champSaisie.getMasqueSaisie();
    }

    public boolean isColonneMultiligne() {
        return true;
    }

    public void setNouvellePolice(String _sNomPolice, int _iTaillePolice, boolean _bGras, boolean _bItalique) {
        this.champSaisie.setNouvellePolice(_sNomPolice, _iTaillePolice, _bGras, _bItalique);
        this.champRendu.setNouvellePolice(_sNomPolice, _iTaillePolice, _bGras, _bItalique);
    }

    /**
     * A null menu is ignored; otherwise it goes to the column and to the editing field, but not to
     * the render field.
     */
    public void setMenuContextuel(WDObjet _wdMenuContextuel) {
        if (_wdMenuContextuel != null) {
            super.setMenuContextuel(_wdMenuContextuel);
            this.champSaisie.setMenuContextuel(_wdMenuContextuel);
        }
    }

    // 009
    public void setNouvellePolice(String _sNomPolice, double _dTaillePolice, boolean _bGras, boolean _bItalique) {
        // Math.round rounds halves up: 12.5 becomes 13 and 12.4 becomes 12.
        setNouvellePolice(_sNomPolice, (int) Math.round(_dTaillePolice), _bGras, _bItalique);
    }
}
