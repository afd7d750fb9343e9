package fr.pcsoft.meta;

/*
 * Annotation de marquage, sans attribut
 */
public @interface Marker {

}
