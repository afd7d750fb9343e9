package fr.pcsoft.wdjava.framework.ihm;

/**
 * Une fenêtre passée comme objet à une fonction (ChangeFenêtreSource), qui la désigne par sa classe.
 */
public interface ObjetFenetre
{
}
