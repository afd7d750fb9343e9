/*
 * Base for text columns. initialiserObjet only binds to the table column and installs a header
 * renderer, styled first with the normal header settings and then with the active ones; it sets no
 * cell editor or renderer. The input options (mandatory input, automatic end, automatic clearing,
 * password, null if empty, scrolling) are abstract, so each subclass decides how they act on its
 * cells.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.HeaderCellRenderer;

public abstract class WDColonneTexte extends fr.pcsoft.wdjava.framework.ihm.ColumnOptions
{

    public WDColonneTexte()
    {
        super();
    }

    @Override
    public void initialiserObjet()
    {
        tableColumn = table.getColumnModel().getColumn(columnIndex);
        headerRenderer = new HeaderCellRenderer(champTable , this);
        headerRenderer.setHeaderStyle(champTable.headerFont,champTable.headerForeground,champTable.headerBackground);
        headerRenderer.setHeaderAlignment(champTable.headerAlignment);
        tableColumn.setHeaderRenderer(headerRenderer);
        headerRenderer.setHeaderStyle(champTable.activeHeaderFont,champTable.activeHeaderForeground,champTable.activeHeaderBackground);
    }

    @Override
    protected abstract void setSaisieObligatoire(boolean valeur);

    @Override
    protected abstract void setFinSaisieAutomatique(boolean valeur);

    @Override
    public abstract void setEffacementAutomatique(boolean valeur);

    public abstract void setMotDePasse(boolean motDePasse);

    @Override
    protected abstract void setNullSiVide(boolean valeur);

    @Override
    protected abstract void setDefilementHorizontal(boolean bDefilementHorizontal);

    @Override
    protected abstract void setDefilementVertical(boolean bDefilementVertical);
}
