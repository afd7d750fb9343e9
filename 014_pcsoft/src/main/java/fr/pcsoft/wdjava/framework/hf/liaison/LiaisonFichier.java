package fr.pcsoft.wdjava.framework.hf.liaison;

/**
 * PLACEHOLDER
 */
public class LiaisonFichier
{
}
