package fr.pcsoft.wdjava.h.pdf;

import fr.pcsoft.wdjava.ui.color.CouleurWD;

/**
 * Class that represents style information related to a specific graphics object
 */
public class ObjectStyle implements fr.pcsoft.wdjava.progress.TextStyleSource {
    private int index;

    private fr.pcsoft.wdjava.ui.color.CouleurWD color = fr.pcsoft.wdjava.ui.color.CouleurWD.getDefault();
    private TextMetrics owner;

    /**
     * Class constructor
     *
     * @param owner Text metrics associated to this style
     */
    ObjectStyle(TextMetrics owner) {
        this.owner = owner;
    }

    /**
     * Releases the owner and color references
     */
    public void applyStyle() {

        owner = null;
        color = null;
    }

    /**
     * @return Text metrics that are associated with this style information
     */
    public TextMetrics getOwner() {
        return owner;
    }

    public void setFlags(int bits) {
        index = bits;
    }

    public int getFlags() {
        return index;
    }

    /**
     * Methode permettant de definir la valeur de l'attribut {@link #color}
     *
     * @param couleurWD la nouvelle valeur de l'attribut {@link #color}
     */
    public void setColor(CouleurWD couleurWD) {
        this.color = couleurWD;
    }

    /**
     * Methode permettant de recuperer la valeur de l'attribut {@link #color}
     *
     * @return la valeur de l'attribut {@link #color}
     */
    public CouleurWD getColor() {
        return color;
    }


}
