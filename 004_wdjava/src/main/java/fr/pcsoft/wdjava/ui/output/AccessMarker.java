package fr.pcsoft.wdjava.ui.output;

/**
 * Marqueur d'accès aux constructeurs privés du paquetage.
 */
class AccessMarker {
}
