/*
 * Table column whose cells are edited through a combo box. initialiserObjet must run first: it
 * creates the cell editor, takes the WDCombo that editor holds, and installs the header, an active
 * renderer and a plain-text renderer. Most list, sort, cursor, size and entry settings are
 * forwarded to that combo. Cell text comes from affecteValeur. When entry is allowed, the value is
 * shown as its string; otherwise the value is read as a 1-based item number, or matched against
 * item text, and the item's own string is shown. setBoutonCombo chooses which of the two renderers
 * draws the cells.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.ihm.combo.ElementCombo;
import fr.pcsoft.wdjava.framework.ihm.table.CelluleTexteSimple;
import fr.pcsoft.wdjava.framework.ihm.table.HeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.RenduCombo;
import fr.pcsoft.wdjava.framework.ihm.table.WDTableCellEditor;

import javax.swing.JComboBox;

/**
 * Colonne combo.<br>
 */
public class WDColonneCombo extends TableColumnField {

    /**
     * Taken from the editor in initialiserObjet; until then it is null, and every method that
     * delegates to it throws a NullPointerException.
     */
    private WDCombo combo;
    private WDTableCellEditor editeurColonne;
    private RenduCombo renduColonne;
    private CelluleTexteSimple renduColonneDesactive;
    /**
     * Decides how affecteValeur reads values and whether setAvecRecherche may show the header
     * filter.
     */
    private boolean avecSaisie = false;

    /**
     * The editor must be built before the combo is read from it. The column is looked up in the
     * column model at creationIndex.
     */
    public void initialiserObjet() {
        this.editeurColonne = new WDTableCellEditor(this.wdTable, this);
        this.combo = this.editeurColonne.getChampCombo();
        this.renduColonne = new RenduCombo(this.wdTable, this);
        this.renduColonneDesactive = new CelluleTexteSimple(this.wdTable, this);
        this.column = this.jTable.getColumnModel().getColumn(this.creationIndex);
        this.tableSorter = new HeaderRenderer(this.wdTable, this);
        this.column.setHeaderRenderer(this.tableSorter);
        this.tableSorter.setLabelFont(WDAPIJava.getDefaultFont());
        this.column.setCellEditor(this.editeurColonne);
        this.column.setCellRenderer(this.renduColonne);
    }

    /**
     * This column type installs no modification listener of its own.
     */
    public void activerEcouteurModification() {
    }

    public void activerEcouteurSelection() {
    }

    /**
     * Stores the value in the column first, then copies it into the combo so the editor opens on
     * the same value.
     */
    public void setValeur(WDObjet _wdValeur) {
        super.setValeur(_wdValeur);
        this.combo.setValeur(_wdValeur);
    }

    protected void setValeurInitiale(WDObjet _wdValeur) {
        super.setValeurInitiale(_wdValeur);
        this.combo.setValeurInitiale(_wdValeur);
    }

    /**
     * getSelectedRow returns -1 when no row is selected, which gives an empty string; otherwise
     * the column value is formatted through affecteValeur.
     */
    public WDOperand getValeurAffichee() {
        return (this.jTable.getSelectedRow() == -1) ? new WDChaine("") : new WDChaine(this.affecteValeur(this.getValeur()));
    }

    public WDCombo getCombo() {
        return this.combo;
    }

    public boolean isColonneCombo() {
        return true;
    }

    public boolean isChampListe() {
        return true;
    }

    public boolean isCombo() {
        return true;
    }

    /**
     * The creation index is converted to a view index because the user may have moved columns. The
     * selected cell is put into edit mode before its editor is fetched. The cast relies on the
     * editor installed by initialiserObjet.
     */
    public void deroule() {
        int indiceColonne = this.jTable.convertColumnIndexToView(this.getIndiceCreation());
        this.wdTable.editerCellule(this.wdTable.getIndiceLigneSelectionnee(), indiceColonne);
        WDTableCellEditor ed = (WDTableCellEditor) this.getCompTable().getCellEditor(this.wdTable.getIndiceLigneSelectionnee(), indiceColonne);
        ed.afficherListe();
    }

    /**
     * Follows the same steps as deroule, but hides the list instead of showing it.
     */
    public void enroule() {
        int indiceColonne = this.jTable.convertColumnIndexToView(this.getIndiceCreation());
        this.wdTable.editerCellule(this.wdTable.getIndiceLigneSelectionnee(), indiceColonne);
        WDTableCellEditor ed = (WDTableCellEditor) this.getCompTable().getCellEditor(this.wdTable.getIndiceLigneSelectionnee(), indiceColonne);
        ed.masquerListe();
    }

    public void ajouterElement(String _sLabel) {
        this.combo.ajouterElement(_sLabel);
    }

    public void ajouterElementInitial(String _sLabel) {
        this.combo.ajouterElementInitial(_sLabel);
    }

    public WDChaine getContenuInitial() {
        return this.combo.getContenuInitial();
    }

    /**
     * Listeners are added to the editor again after the combo changes mode. Turning entry off also
     * turns search off, which hides the header filter.
     */
    protected void setAvecSaisie(boolean _bAvecSaisie) {
        boolean b = _bAvecSaisie;
        this.avecSaisie = _bAvecSaisie;
        this.combo.setAvecSaisie(_bAvecSaisie);
        this.editeurColonne.ajouterEcouteurs();
        if (!b) {
            this.setAvecRecherche(false);
        }
    }

    public void setSaisieAssistee(boolean _bSaisieAssistee) {
        this.combo.setSaisieAssistee(_bSaisieAssistee);
    }

    public void setTriee(boolean _bTriee) {
        this.combo.setTriee(_bTriee);
    }

    public WDBooleen getTriee() {
        return this.combo.getTriee();
    }

    public void setCurseur(int _iCurseur) {
        this.combo.setCurseur(_iCurseur);
    }

    public WDEntier getCurseur() {
        return this.combo.getCurseur();
    }

    public void setFinCurseur(int _iFinCurseur) {
        this.combo.setFinCurseur(_iFinCurseur);
    }

    public WDEntier getFinCurseur() {
        return this.combo.getFinCurseur();
    }

    public void setTaille(int _iTaille) {
        this.combo.setTaille(_iTaille);
    }

    public WDEntier getTaille() {
        return this.combo.getTaille();
    }

    public void setRetourneValeurProgrammation(boolean _bValeurProgrammation) {
        this.combo.setRetourneValeurProgrammation(_bValeurProgrammation);
    }

    /**
     * The editor and both renderers get the new alignment. The stored value is then read back from
     * the combo rather than taken from the argument, so it matches what the combo holds.
     */
    public void setCadrageHorizontal(int _iCadrageHorizontal) {
        this.editeurColonne.setAlignementHorizontal(_iCadrageHorizontal);
        this.renduColonne.setAlignment(_iCadrageHorizontal);
        this.renduColonneDesactive.setAlignment(_iCadrageHorizontal);
        this.cadrageHorizontal = this.combo.getCadrageHorizontal().getInt();
        this.wdTable.getTable().repaint();
    }

    /**
     * When ElementIhm.controle is 0: code 0 jumps past the block to showEditorOnly and
     * stretchTopLeft, code 1 uses showEditorAtStart and alignLeftFixed, and any other code uses
     * showEditorAtEnd and stretchBottomLeft and is stored as 2. When controle is nonzero, codes 1
     * and others fall through and end at showEditorOnly, stored as given. Every path repaints the
     * table.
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
                    this.renduColonne.showEditorAtEnd();
                    this.renduColonneDesactive.stretchBottomLeft();
                    this.cadrageVertical = 2;
                    if (controle != 0) {
                        break;
                    }
                    this.wdTable.getTable().repaint();
                    return;
            }

            this.renduColonne.showEditorAtStart();
            this.renduColonneDesactive.alignLeftFixed();
            this.cadrageVertical = _iCadrageVertical;
            if (controle == 0) {
                this.wdTable.getTable().repaint();
                return;
            }
        }

        this.renduColonne.showEditorOnly();
        this.renduColonneDesactive.stretchTopLeft();
        this.cadrageVertical = _iCadrageVertical;
        this.wdTable.getTable().repaint();
    }

    /**
     * The combo computes the Font, and that same Font is copied to the renderer's combo box so
     * drawn cells match the editor.
     */
    public void setNouvellePolice(String _sNomPolice, int _iTaillePolice, boolean _bGras, boolean _bItalique) {
        this.combo.setNouvellePolice(_sNomPolice, _iTaillePolice, _bGras, _bItalique);
        this.renduColonne.getComboBox().setFont(this.combo.getNouvellePolice());
    }

    /**
     * true selects the combo renderer and false selects the plain-text renderer. When
     * ElementIhm.controle is nonzero, true also ends on the plain-text renderer.
     */
    protected void setBoutonCombo(boolean _bBoutonCombo) {
        if (_bBoutonCombo) {
            this.column.setCellRenderer(this.renduColonne);
            if (ElementIhm.controle == 0) {
                return;
            }
        }

        this.column.setCellRenderer(this.renduColonneDesactive);
    }

    /**
     * Without entry, v starts as getInt. Only while v is 0, the items are searched for one whose
     * text equals the value's string, and the first match sets v to its position plus 1. With
     * items "Rouge" and "Vert": value 2 gives "Vert"; a value whose getInt is 0 and whose string
     * is "Vert" gives v = 2, so "Vert"; value 5 is out of range and gives "". Items are cast to
     * ElementCombo. A null value throws.
     */
    public String affecteValeur(WDObjet _wdValeur) {
        if (this.avecSaisie) {
            return _wdValeur.getString();
        } else {
            int v = _wdValeur.getInt();
            // comme WDCombo.setValeur : une valeur qui est le texte d'un élément désigne cet élément
            for (int i = 0; v == 0 && i < ((JComboBox<?>) this.combo.getCompPrincipal()).getItemCount(); i++)
                if (((JComboBox<?>) this.combo.getCompPrincipal()).getItemAt(i).toString().equals(_wdValeur.getString()))
                    v = i + 1;
            return ((v > 0) && (v <= (((JComboBox<?>) this.combo.getCompPrincipal())).getItemCount())) ? (((ElementCombo) (((JComboBox<?>) this.combo
                    .getCompPrincipal())).getItemAt(v - 1))).getString() : "";
        }
    }

    /**
     * Without entry, the header filter is hidden and the request stops there while
     * ElementIhm.controle is 0. With entry, the base class handles it.
     */
    protected void setAvecRecherche(boolean _bAvecRecherche) {
        if (!this.avecSaisie) {
            this.tableSorter.setFilterVisible(false);
            if (ElementIhm.controle == 0) {
                return;
            }
        }

        super.setAvecRecherche(_bAvecRecherche);
    }

    /**
     * A null menu is ignored. Otherwise the menu goes to both the column and the combo.
     */
    public void setMenuContextuel(WDObjet _wdMenuContextuel) {
        if (_wdMenuContextuel != null) {
            super.setMenuContextuel(_wdMenuContextuel);
            this.combo.setMenuContextuel(_wdMenuContextuel);
        }
    }

    // 011 : taille de police décimale
    public void setNouvellePolice(String _sNomPolice, double _dTaillePolice, boolean _bGras, boolean _bItalique) {
        // Math.round rounds halves up: 10.5 becomes 11 and 10.4 becomes 10.
        setNouvellePolice(_sNomPolice, (int) Math.round(_dTaillePolice), _bGras, _bItalique);
    }
}
