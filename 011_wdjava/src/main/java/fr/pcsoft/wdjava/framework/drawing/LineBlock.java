/*
 * Draws one straight segment with a colour, width, dash style and cap style. A coordinate equal to
 * -Integer.MAX_VALUE is resolved at paint time from the context's current cursor, adjusted for the
 * line width. It is then stored back, so repeated paints reuse the first position. A null
 * Graphics2D draws nothing.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

class LineBlock extends Primitive
{
    /**
     * Normal
     */
    public static final int BOUT_CARRE=0;
    /**
     * Arrondi
     */
    public static final int BOUT_ARRONDI=1;
    /**
     * Point haut gauche de la ligne
     */
    private int x1=0;
    private int y1=0;
    /**
     * Point bas droite de la ligne
     */
    private int x2=0;
    private int y2=0;
    /**
     * Couleur du trait
     */
    private Color color=Color.BLACK;
    /**
     * Epaisseur du trait
     */
    private float width=1;
    /**
     * Trait pointillé ou pas
     */
    private int dashStyle=1;
    /**
     * Type d'extrémité du trait
     */
    private int capStyle=BasicStroke.CAP_BUTT;
    /**
     * Contexte de d'edition
     */
    private PrintContext context;
    /**
     * Constructeur d'objet
     * @param context
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     */
    public LineBlock(PrintContext context,int x1,int y1,int x2,int y2) {
        this.x1=x1;
        this.x2=x2;
        this.y1=y1;
        this.y2=y2;
        this.context=context;
    }
    public void paint(Graphics2D g2d) {
        if (g2d!=null) {
            // -Integer.MAX_VALUE is the marker for "take the current cursor position".
            if (x1==-Integer.MAX_VALUE) {
                x1=context.adjustX(context.getX(),width);
            }
            if (x2==-Integer.MAX_VALUE) {
                x2=context.adjustX(context.getX(),width);
            }
            if (y1==-Integer.MAX_VALUE) {
                y1=context.adjustY(context.getY(),width);
            }
            if (y2==-Integer.MAX_VALUE) {
                y2=context.adjustY(context.getY(),width);
            }
            g2d.setColor(color);
            // Only 2, 3 and 4 select a dash pattern; every other value, including the default 1,
            // draws a solid line.
            switch (dashStyle) {
                default:
                    g2d.setStroke(new BasicStroke(width,capStyle,BasicStroke.JOIN_MITER));
                    break;
                case 2:
                    // Dash arrays alternate on and off lengths: 8.5 drawn, then 3 skipped.
                    g2d.setStroke(new BasicStroke(width,capStyle,BasicStroke.JOIN_MITER,1,new float[] {8.5f,3f}, 0f));
                    break;
                case 3:
                    g2d.setStroke(new BasicStroke(width,capStyle,BasicStroke.JOIN_MITER,1,new float[] {1.5f,1.5f}, 0f));
                    break;
                case 4:
                    g2d.setStroke(new BasicStroke(width,capStyle,BasicStroke.JOIN_MITER,1,new float[] {4f,3f,1.5f,3f}, 0f));
                    break;
            }
            g2d.drawLine(x1,y1,x2,y2);
        }
    }
    public void setColor(Color c) {
        this.color=c;
    }
    public void setWidth(float px) {
        // Negative widths are raised to 0.
        width=Math.max(px, 0);
    }
    public void setDashStyle(int attr) {
        dashStyle=attr;
    }
    /**
     * Type de coin
     * @param attr
     */
    public void setCapStyle(int attr) {
        capStyle=attr;
    }
    public boolean isValid() {
        return context.register(this);
    }
    public boolean isVisible() {
        return true;
    }
}
