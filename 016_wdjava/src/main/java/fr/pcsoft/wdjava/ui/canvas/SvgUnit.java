package fr.pcsoft.wdjava.ui.canvas;

/**
 * Les unités des longueurs SVG lues.
 */
enum SvgUnit {
	px,
	percent
}
