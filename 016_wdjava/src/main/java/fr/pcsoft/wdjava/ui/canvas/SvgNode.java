package fr.pcsoft.wdjava.ui.canvas;

/**
 * Un noeud de l'arbre d'un document SVG : le document lui-même ou un de ses éléments.
 */
interface SvgNode {
}
