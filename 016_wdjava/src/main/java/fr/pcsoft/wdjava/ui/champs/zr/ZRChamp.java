package fr.pcsoft.wdjava.ui.champs.zr;

/**
 * La zone répétée, vue des champs qu'elle contient (qui cherchent s'ils sont dans une zone répétée).
 */
public interface ZRChamp
{
}
