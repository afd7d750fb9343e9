/*
 * Single-line text column built on two WDChampSaisieSimple fields: champSaisie, taken from the
 * TextFieldCellEditor, and champRendu, taken from the CelluleTexteSimple renderer. Options that
 * change what a cell shows (password, alignment, entry type, stored format, mask, font) go to both
 * fields, so a cell looks the same whether drawn or edited. Entry-only options (required entry,
 * auto-validation, auto-clear, null-if-empty, cursor, size, menu) go to champSaisie only. Vertical
 * scrolling settings do nothing, and getters read from champSaisie. initialiserObjet must run
 * before any of these methods.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.table.CelluleTexteSimple;
import fr.pcsoft.wdjava.framework.ihm.table.TextFieldCellEditor;

/**
 * Colonne de saisie simple.<br>
 */
public class WDColonneTexteSimple extends WDColonneTexte {
    private WDChampSaisieSimple champSaisie;
    private WDChampSaisieSimple champRendu;
    private TextFieldCellEditor editeurTexte;
    private CelluleTexteSimple renduTexte;

    /**
     * super sets this.column first. The editor must exist before champSaisie is read from it, and
     * the renderer before champRendu is read from it.
     */
    public void initialiserObjet() {
        super.initialiserObjet();
        this.editeurTexte = new TextFieldCellEditor(this.wdTable, this);
        this.column.setCellEditor(this.editeurTexte);
        this.champSaisie = this.editeurTexte.getSimpleField();
        this.renduTexte = new CelluleTexteSimple(this.wdTable, this);
        this.champRendu = this.renduTexte.getEditor();
        this.column.setCellRenderer(this.renduTexte);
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

    /**
     * Both fields are set so characters are hidden in drawn cells as well as while editing.
     */
    protected void setMotDePasse(boolean _bMotDePasse) {
        this.champSaisie.setMotDePasse(_bMotDePasse);
        this.champRendu.setMotDePasse(_bMotDePasse);
    }

    public WDBooleen getMotDePasse() {
        return this.champSaisie.getMotDePasse();
    }

    protected void setNullSiVide(boolean _bNullSiVide) {
        this.champSaisie.setNullSiVide(_bNullSiVide);
    }

    /**
     * Both fields are aligned, and the stored value is read back from the render field rather than
     * taken from the argument.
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
     * and other codes end at stretchTopLeft, stored as given. Every path repaints the table.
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

    /**
     * A single-line column has no vertical scrolling, so this does nothing.
     */
    protected void setDefilementVertical(boolean _bDefilementVertical) {
    }

    public WDBooleen getMultiligne() {
        return new WDBooleen(false);
    }

    /**
     * Does nothing here.
     */
    protected void setAscenseurVertical(int _iAscenseurVertical) {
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

    /**
     * The entry type goes to both fields so typed values and drawn values are interpreted the same
     * way.
     */
    public void setTypeSaisie(int _iTypeSaisie) {
        this.champSaisie.setTypeSaisie(_iTypeSaisie);
        this.champRendu.setTypeSaisie(_iTypeSaisie);
    }

    /**
     * Also set on both fields, so they share one stored format.
     */
    public void setFormatMemorise(String _sFormatMemorise) {
        this.champSaisie.setFormatMemorise(_sFormatMemorise);
        this.champRendu.setFormatMemorise(_sFormatMemorise);
    }

    public WDEntier getTypeSaisie() {
        return this.champSaisie.getTypeSaisie();
    }

    /**
     * The mask goes to both fields; the getter reads it back from the editing field only.
     */
    public void setMasqueSaisie(WDObjet _wdMasque) {
        this.champSaisie.setMasqueSaisie(_wdMasque);
        this.champRendu.setMasqueSaisie(_wdMasque);
    }

    public WDObjet getMasqueSaisie() {
        return this.champSaisie.getMasqueSaisie();
    }

    public WDEntier getTaille() {
        return this.champSaisie.getTaille();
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

    // 011 : taille de police décimale
    public void setNouvellePolice(String _sNomPolice, double _dTaillePolice, boolean _bGras, boolean _bItalique) {
        // Math.round rounds halves up: 9.5 becomes 10 and 9.49 becomes 9.
        setNouvellePolice(_sNomPolice, (int) Math.round(_dTaillePolice), _bGras, _bItalique);
    }
}
