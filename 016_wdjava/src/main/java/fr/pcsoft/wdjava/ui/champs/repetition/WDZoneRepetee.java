package fr.pcsoft.wdjava.ui.champs.repetition;

/**
 * La zone répétée que le rendu en liste montre (ListRenderer) : sa forme sur RecyclerView est WDZoneRepeteeEx.
 */
public abstract class WDZoneRepetee extends ZoneRepeteeBase
{
}
