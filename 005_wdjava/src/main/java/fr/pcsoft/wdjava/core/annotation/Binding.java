package fr.pcsoft.wdjava.core.annotation;

import java.lang.annotation.Annotation;

/**
 * Annotation <code>Binding</code><br>
 * <br>
 * Annotation portant une catégorie.<br>
 */
public interface Binding extends Annotation
{
	/**
	 * Méthode <code>category</code> :<br>
	 * <br>
	 * Renvoie la catégorie de cette annotation
	 * 
	 * @return Category : la catégorie
	 */
	public Category category();
}
