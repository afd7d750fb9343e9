/*
 * Marker interface that adds no members beyond those of ColonneIndexee.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

public interface ColonneContexte extends ColonneIndexee
{

}
