package fr.pcsoft.wdjava.core.annotation;

import java.lang.annotation.Annotation;

/**
 * Interface <code>Marker</code><br>
 * <br>
 * Annotation sans méthode.
 */
public interface Marker extends Annotation
{

}
