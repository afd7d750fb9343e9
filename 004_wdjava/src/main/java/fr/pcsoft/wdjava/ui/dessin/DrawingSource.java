/*
 * Gives access to the Painter that an implementing object draws with.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.ui.dessin.graphics.Painter;

public interface DrawingSource {
	Painter getDrawingSource();
}
