package fr.pcsoft.wdjava.framework.hf;

/**
 * Marque les classes qui lisent ou décrivent une source de données HF.
 */
public interface HyperFileSource
{
}
