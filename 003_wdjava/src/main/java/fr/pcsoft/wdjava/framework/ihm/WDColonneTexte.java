/*
 * Base for text columns. Its initialiserObjet fetches the column at creationIndex and installs a
 * header renderer with the default font. Subclasses call it first and then install their own
 * editor and renderer. Each subclass implements the text-entry options declared here, and may
 * leave a method empty when an option does not apply to it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.ihm.table.HeaderRenderer;

/**
 * Colonne texte.<br>
 */
public abstract class WDColonneTexte extends TableColumnField {
    /**
     * Sets this.column, which subclasses use straight after calling super.
     */
    public void initialiserObjet() {
        this.column = this.jTable.getColumnModel().getColumn(this.creationIndex);
        this.tableSorter = new HeaderRenderer(this.wdTable, this);
        this.column.setHeaderRenderer(this.tableSorter);
        this.tableSorter.setLabelFont(WDAPIJava.getDefaultFont());
    }

    public abstract WDBooleen getMultiligne();

    protected abstract void setSaisieObligatoire(boolean _bSaisieObligatoire);

    protected abstract void setFinSaisieAutomatique(boolean _bFinSaisieAutomatique);

    public abstract void setEffacementAutomatique(boolean _bEffacementAutomatique);

    protected abstract void setMotDePasse(boolean _bMotDePasse);

    protected abstract void setNullSiVide(boolean _bNullSiVide);

    protected abstract void setDefilementHorizontal(boolean _bDefilementHorizontal);

    protected abstract void setDefilementVertical(boolean _bDefilementVertical);
}
