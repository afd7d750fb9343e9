package fr.pcsoft.wdjava.ui;

/**
 * Elément d'interface indexé (colonne).
 */
public interface ElementUi
{
}
