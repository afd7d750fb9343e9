package fr.pcsoft.wdjava.ui.canvas;

/**
 * Les attributs SVG que les éléments reçoivent.
 */
enum SvgAttribute {
	version,
	viewBox,
	margin_left,
	margin_right,
	margin_bottom,
	padding_right
}
