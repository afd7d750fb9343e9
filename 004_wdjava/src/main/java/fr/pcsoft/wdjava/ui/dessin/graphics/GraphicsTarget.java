/*
 * Wraps a Graphics2D as a Refreshable drawing target; getLabel disposes it and drops the
 * reference, after which getGraphics returns null.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

public class GraphicsTarget implements Refreshable {

    private java.awt.Graphics2D graphics2d = null;

    /*************************** CONSTRUCTORS ***********************************************************************************/

    public GraphicsTarget(java.awt.Graphics2D value) {
        this.graphics2d = value;
    }/*********************************** METHODS ************************************************************************/


    /**
     * A second call does nothing more, because the reference is already null.
     */
    public void getLabel() {
        if (this.graphics2d != null) {
            this.graphics2d.dispose();
        }
        this.graphics2d = null;
    }

    public final java.awt.Graphics2D getGraphics() {
        return this.graphics2d;
    }
}
