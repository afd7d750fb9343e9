/*
 * Abstract internal window whose layeredPane serves as both container and main component. Each
 * field is installed by adding its panel to that pane at the layer given by its initial altitude.
 * Background colour changes work by toggling the pane's opacity. Its ConteneurManager points back
 * at the window.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.champs.ChampModeleBase;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.awt.Color;

import javax.swing.JComponent;

public abstract class WDFenetreInterne extends FenetreInterneBase {

    @Override
    protected void initConteneurManager() {
        conteneurManager = new ConteneurManager(this);
    }

    public WDFenetreInterne getWDFenetreInterneThis() {
        return this;
    }

    @Override
    public JComponent getCompConteneur() {
        return this.layeredPane;
    }

    @Override
    public JComponent getCompPrincipal() {
        return this.layeredPane;
    }

    public final void setAutoAnchoring(boolean anchoringX, boolean anchoringY) {
    }

    protected boolean isChampFocusable() {
        return false;
    }

    public void installerChamp(ChampModeleBase champModele) {
        // champModele must be a Champ, or the cast throws ClassCastException.
        layeredPane.add(((Champ) champModele).getPanel());
        layeredPane.setLayer(((Champ) champModele).getPanel(), ((Champ) champModele).getAltitudeInitial());
    }

    @Override
    protected void appliquerCouleurFond(Color c) {
        layeredPane.setOpaque(true);
        layeredPane.setBackground(c);
    }

    @Override
    protected void appliquerCouleurFondTransparent() {
        // The previous background colour stays set and only stops being painted.
        layeredPane.setOpaque(false);
    }


}
