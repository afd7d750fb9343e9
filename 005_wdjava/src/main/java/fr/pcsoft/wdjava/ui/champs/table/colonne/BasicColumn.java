package fr.pcsoft.wdjava.ui.champs.table.colonne;

/**
 * Interface marqueur de colonne de table.
 */
public interface BasicColumn extends WDColumnBase {
}
