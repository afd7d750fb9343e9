/*
 * An interface extending Annotation that declares no members of its own.
 */
package fr.pcsoft.wdjava.core.annotations;

import java.lang.annotation.Annotation;

public interface WDAnnotationMarker extends Annotation {
}
