package fr.pcsoft.wdjava.ui.canvas;

/**
 * Un enfant d'un conteneur d'éléments SVG.
 */
interface SvgItem extends SvgNode {
}
