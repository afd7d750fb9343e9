/*
 * Container for a window's content. The constructor records the window, and initialiserObjet
 * initialises the container and then its sub-objects, in that order. deplacerParLeFond attaches
 * mouse and mouse-motion listeners to the panel. The horizontal and vertical offsets are stored
 * here and reached only through the static accessors.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Conteneur de fenêtre.<br>
 */
public class WDConteneurFenetre extends ConteneurBase {
    private int deplacementX = 0;
    private int deplacementY = 0;

    public WDConteneurFenetre(WDFenetre _wdFenetre) {
        this.setFenetre(_wdFenetre);
    }

    public void initialiserObjet() {
        super.initialiserObjet();
        this.initialiserSousObjets();
    }

    public WDFenetre getConteneurFenetre() {
        return this.fenetre;
    }

    /**
     * Each call adds a new pair of listeners, so calling it twice makes both pairs react to every
     * mouse event.
     */
    public void deplacerParLeFond() {
        this.panneau.addMouseListener(new EcouteurSourisFenetre(this));
        this.panneau.addMouseMotionListener(new EcouteurMouvementFenetre(this));
    }

    /**
     * Returns the value it stored, so the call can be used inside an expression; setDeplacementY
     * does the same.
     */
    static int setDeplacementX(WDConteneurFenetre _this, int _i) {
        _this.deplacementX = _i;
        return _i;
    }

    static int setDeplacementY(WDConteneurFenetre _this, int _i) {
        _this.deplacementY = _i;
        return _i;
    }

    static int getDeplacementX(WDConteneurFenetre _this) {
        return _this.deplacementX;
    }

    static int getDeplacementY(WDConteneurFenetre _this) {
        return _this.deplacementY;
    }
}
