package fr.pcsoft.wdjava.ui.champs.image;

/**
 * Le champ image, vu des classes qui le distinguent des autres champs (la zone répétée ne garde pas son rendu en cache).
 */
public interface ImageChamp
{
}
