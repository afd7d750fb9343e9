package fr.pcsoft.wdjava.framework.hf;

/**
 * Index d'un fichier HF. L'analyse n'en décrit pas : les clés sont portées par les rubriques.
 */
public class IndexHF
{
}
