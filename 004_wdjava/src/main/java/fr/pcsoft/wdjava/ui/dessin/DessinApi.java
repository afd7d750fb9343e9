package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.dessin.graphics.Painter;

public interface DessinApi {
    /**
     * Valeur indiquant un style de trait "plein"
     */
    int VALUE_0 = 0;
    /**
     * Valeur indiquant un style de remplissage "vide"
     * Valeur indiquant un style de crayon représenté par des tirets
     */
    int VALUE_1 = 1;
    /**
     * Valeur indiquant un style de crayon représenté par des tirets et des points
     */
    int VALUE_2 = 2;
    /**
     * Valeur indiquant un style de crayon représenté par des points et des tirets
     */
    int VALUE_3 = 3;
    /**
     * Valeur indiquant un style de crayon représenté par des tirets et des doubles points
     */
    int VALUE_4 = 4;
    /**
     * Valeur indiquant un style de crayon invisible
     */
    int VALUE_5 = 5;

    /**
     * Permet de libérer les ressources associés au dessin.<br>
     * <b>ATTENTION</b> : après avoir été libéré l'objet Dessin ne pourra plus être utilisé !
     */
    void release();

    DessinApi copy();

    boolean isReleased();

    void setTransparent(boolean value);

    /**
     * Permet de récupérer l'objet surface qui a permis la création du dessin.
     * @return l'objet qui a permis la récupération du dessin.
     */
    Surface getSurface();

    int getThickness();
    int getPenColor();

    /**
     * Permet de définir le type de remplissage à utiliser sur les formes.
     * @param color La couleur à utiliser.
     * @param type Le type de remplissage (plein, vide...).
     * @param value La valeur de remplissage associée au type.
     * Ce paramètre est ignoré en cas de remplissage plein.
     * @param opacity L'opacité du remplissage (-1 si non définie), prise en compte en mode transparent.<br>
     */
    void setFill(int color, int type, int value, int opacity);

    /**
     * Permet de définir les propriétés du trait (couleur, style, taille...) à utiliser sur les formes.
     * @param color La couleur à utiliser.
     * @param style Le type de trait (continu, tiret...) à utiliser (VALUE_...).
     * @param thickness L'epaisseur du trait.
     * @param opacity L'opacité du trait (-1 si non définie), prise en compte en mode transparent.
     */
    void setStroke(int color, int style, int thickness, int opacity);

    /**
     * Permet de définir la police et l'angle utilisés pour le dessin du texte.<br>
     * @param text  La chaîne transmise à la création de la police.
     * @param taille La taille du texte.
     * @param style Le style de police (gras, italique...)<br>
     * @param angle L'angle de rotation du texte en degrés.
     */
    void drawRotatedText(String text, int taille, int style, int angle);

    /**
     * Permet de dessiner un cercle ou partie de cercle (arc).
     * <p>
     *     Le cercle sera déterminé à partir des coordonnées de son rectangle englobant.<br>
     * </p>
     * @param x1 La coordonnée X d'un coin du rectangle englobant.
     * @param y1 La coordonnée Y d'un coin du rectangle englobant.
     * @param x2 La coordonnée X du coin opposé du rectangle englobant.
     * @param y2 La coordonnée Y du coin opposé du rectangle englobant.
     * @param startx La coordonnée X du point de départ de l'arc du cercle.
     * @param starty La coordonnée Y du point de départ de l'arc du cercle.
     * @param endx La coordonnée X du point de fin de l'arc du cercle.
     * @param endy La coordonnée Y du point de fin de l'arc du cercle.
     * @param fillColor La couleur de remplissage du cercle(-9999 si non défini).
     * @param brushColor La couleur de trait à utiliser(-9999 si non défini).
     * @param typeDessin Le type de dessin a réaliser.
     * @param penWidth L'épaisseur du crayon (valeur inférieure ou égale à 0 si non définie).<br>
     */
    void drawArc(int x1, int y1, int x2, int y2, int startx, int starty, int endx, int endy, int fillColor, int brushColor, int typeDessin, int penWidth);

    void fillRectangle(int x1, int y1, int x2, int y2, int dispo1, int dispo2);
    
    void drawLine(int x1, int y1, int x2, int y2, int opacity,int thickness);

    /**
     * Permet de dessiner un point à la couleur courante du crayon.
     * @param x La coordonnée X de départ de la description.
     * @param y La coordonnée Y de départ de la description.
     * @param opacity Une couleur optionnel qui sera utilisé si différente de -9999.<br>
     * A la fin de la méthode l'ancienne couleur de crayon sera restaurée.
     */
    void drawPoint(int x, int y, int opacity, int alpha);

    void drawPolygon(int size,double[] pts,int typeDessin, int couleurCrayon,boolean antialias);

    void drawRectangle(int x1, int y1, int x2, int y2, int dispo1, int dispo2);

    /**
     * Permet de dessiner un rectangle (ou un carré) évoluant entre 2 couleurs.
     * @param x1 La coordonnée X de départ de la description.
     * @param y1 La coordonnéeY de départ de la description.
     * @param x2 La coordonnée X d'arrivée de la description.
     * @param y2 La coordonnée Y d'arrivée de la description.
     * @param rgbFrom Couleur de départ de dessin de l'effet.
     * @param rgbTo Couleur de fin de dessin de l'effet.
     * @param angle Angle de rotation du rectangle.
     */
    void drawRotatedShape(int x1, int y1, int x2, int y2, int rgbFrom, int rgbTo, int angle);

    /**
     * Permet de dessiner du texte.
     * <br>Le texte est dessiné en utilisant la couleur définie dans la base d'attributs de dessin.
     * Le style de police aura optionnellement été défini par la méthode {@link #drawRotatedText(String, int, int, int)}.<br>
     * @param  x Donnée X de départ de la description.
     * @param  y Coordonnée Y de départ de la description.
     * @param label Le texte à dessiner.
     * @param opacity La couleur du texte (-9999 si non définie).
     * @param adjustPerspective Une valeur qui indique si on doit prendre en compte ou non la perspective.
     */
    void drawText(int x, int y, String label, int opacity, boolean adjustPerspective);
    /**
     * Permet de dessiner une forme à l'aide d'un objet de dessin.
     * @param painter Un objet permettant de réaliser le dessin de la forme.
     * @param x La coordonnée X de départ de la description.
     * @param y La coordonné.eY de départ de la description.
     * @param w Taille horizontale de la description.
     * @param h Taille verticale de la description.
     * @return <code>true</code> si la forme a été dessinée.
     */
    boolean drawShape(Painter painter,int x,int y,int w, int h);

    /**
     * Permet de remplir une forme à l'aide d'un objet de dessin.
     * @param painter Un objet permettant de réaliser le remplissage de la forme.
     * @param x La coordonnée X de départ de la description.
     * @param y La coordonnée Y de départ de la description.
     * @param w Taille horizontale de la description.
     * @param h Taille verticale de la description.
     * @return <code>true</code> si la forme a été rempli.
     */
    boolean fillShape(Painter painter,int x,int y,int w, int h);

    void drawBordered(int x, int y, int width, int height, WDObjet wdCadre, WDObjet wdBrosse);

    boolean flush();

    /**
     * Permet de remplir une zone à partir d'un point.
     * @param x La coordonnée X de sélection de la couleur.
     * @param y La coordonnée Y de sélection de la couleur.
     * @param rgbDefRepl La couleur de remplacement (-9999 si non définie).
     * @param tolerance La tolérance de remplacement (-1 si non définie).
     */
    void fillPoint(int x, int y, int rgbDefRepl, int tolerance);

    /**
     * Permet de dessiner une forme avec un angle de rotation.
     * @param painter Un objet permettant de réaliser le dessin du masque.
     * @param angle l'angle de rotation.
     * @return <code>true</code> si la forme a été dessinée.
     */
    boolean drawShapeRotated(Painter painter, double angle);

    /**
     * @param x La coordonnée X de sélection de la couleur.
     * @param y La couleur Y de sélection de la couleur.
     * @return <code>true</code> si le dessin a été modifié.
     */
    boolean fillWithColor(int x, int y, int tolerance);

    void setAntialias(boolean value);

    void setDashed(boolean value);
}
