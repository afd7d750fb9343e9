/*
 * Contract for a drawable image item: it exposes its backing image object, size and alpha flag,
 * saves or encodes itself by format, quality and comment, crops into a new item, draws onto
 * another item, fills, sets opacity, takes a DrawingListener and declares release, with JPG and
 * PNG extension constants.
 */
package fr.pcsoft.wdjava.ui.dessin.image;

import fr.pcsoft.wdjava.ui.UIException;
import fr.pcsoft.wdjava.ui.graphique.DrawingListener;

public interface DrawingItem {

	String JPG_EXTENSION = "jpg";
	String PNG_EXTENSION = "png";

	Object getImage();

	void release();

	int getWidth();

	int getHeight();

	boolean hasAlpha();

	boolean save(String _chemin, int _format, int _qualite, String _commentaire)
			throws UIException;

	byte[] encode(int _format, int _qualite, String _commentaire)
			throws UIException;

	DrawingItem crop(int _x, int _y, int _width, int _height);

	boolean drawOn(DrawingItem _image, int _mode);

	boolean fillRect(int _lineWidth, int _couleur, int _opacite);

	boolean setOpacity(int _mode, double _opacity);

	void setListener(DrawingListener _listener);
}
