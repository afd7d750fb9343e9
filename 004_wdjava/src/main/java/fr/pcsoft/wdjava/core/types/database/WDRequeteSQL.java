package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Variable de type Source de données qui porte une requête SQL.
 */
public abstract class WDRequeteSQL extends WDObjet
{
}
