package fr.pcsoft.wdjava.ui.canvas;

/**
 * Erreur de lecture ou de construction d'un document SVG.
 */
public class SvgException extends RuntimeException {
	public SvgException(String message) {
		super(message);
	}

	public SvgException(String message, Throwable cause) {
		super(message, cause);
	}
}
