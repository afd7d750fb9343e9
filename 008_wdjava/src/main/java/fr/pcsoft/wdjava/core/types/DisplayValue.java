package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Valeur affichable (valeur affichée d'un champ, monétaire...).
 */
public abstract class DisplayValue extends WDObjet
{
}
