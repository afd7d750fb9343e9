package fr.pcsoft.wdjava.ui.gesture;

/**
 * Observateur d'un drag'n drop.
 *
 */
public interface DragListener
{
	/**
	 * Permet de savoir si un drag'n drop peut être commencé.
	 *
	 * @param position
	 *            la position de l'élément à glisser.
	 * @return <code>true</code> si le drag'n drop peut commencer,
	 *         <code>false</code> sinon.
	 */

	boolean onDrag(int position);

	/**
	 * Indique le déplacement d'un élément.
	 *
	 * @param sourcePosition
	 *            la position source.
	 * @param destPosition
	 *            la position de destination.
	 */

	boolean onDrop(int sourcePosition, int destPosition);
}
