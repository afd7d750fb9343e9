/*
 * An Annotation subtype whose only method returns its target as a ContextAnnotated.
 */
package fr.pcsoft.wdjava.core.annotations;

import java.lang.annotation.Annotation;

public interface WDAnnotationTarget extends Annotation {

public ContextAnnotated getTarget();
}
