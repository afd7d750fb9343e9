package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.cadre.Cadre2;
import fr.pcsoft.wdjava.ui.champs.ChampModeleBase;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.dessin.graphics.Canvas;
import fr.pcsoft.wdjava.ui.dessin.graphics.CapStyle;
import fr.pcsoft.wdjava.ui.dessin.graphics.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.graphics.DrawState;
import fr.pcsoft.wdjava.ui.dessin.graphics.Effect;
import fr.pcsoft.wdjava.ui.dessin.graphics.ImageTarget;
import fr.pcsoft.wdjava.ui.dessin.graphics.JoinStyle;
import fr.pcsoft.wdjava.ui.dessin.graphics.Painter;
import fr.pcsoft.wdjava.ui.dessin.graphics.RenderContext;
import fr.pcsoft.wdjava.ui.dessin.graphics.StrokeStyle;
import fr.pcsoft.wdjava.ui.font.FontFactory;

public class Dessin implements DessinApi,Cloneable {
    /**
     * Objet permettant de stocker en interne la surface de dessin du support.
     */
    private Surface surface = null;
    /**
     * Objet graphique qui permet de réaliser la mise à jour graphique.
     */
    private RenderContext drawer = null;
    /**
     * Matrice d'attribut de dessin.
     */
    private DrawState pen = null;

    private boolean transparent = false;

    private static final String[] STRINGS = {decryptToString(decryptToChars("")),
            decryptToString(decryptToChars("")), decryptToString(decryptToChars(""))};

    public Dessin(Surface surface, ImageTarget target) {
        this.surface = surface;
        drawer = new Canvas(target, surface instanceof Champ?((Champ) surface).getDisplayUnit() == 2:true);
        pen = new DrawState();
    }

    public DessinApi copy() {
        try {
            Dessin clone = (Dessin) super.clone();
            try {
                if (drawer != null) {
                    clone.drawer = drawer.copy();
                }
            } catch (CloneNotSupportedException e) {
                throw e;
            }
            try {
                if (pen != null) {
                    clone.pen = pen.copy();
                }
            } catch (CloneNotSupportedException e) {
                throw e;
            }

            return clone;
        } catch (CloneNotSupportedException e) {
            DebugAssert.logError(e);
            return this;
        }
    }

    public void setCurrentPen(ImageTarget target) {
        if (drawer != null) {
            drawer.setTarget(target);
        }
    }

    public final ImageTarget getCurrentPen() {
        return drawer != null ? (ImageTarget)drawer.getTarget() : null;
    }

    public final RenderContext getDrawer() {
        return drawer;
    }

    public final Surface getSurface() {
        return surface;
    }

    /**
     * Retourne l'épaisseur de crayon actuelle.
     *
     * @return l'épaisseur de trait utilisée.
     */
    public final int getThickness() {
        ImageTarget pen = getCurrentPen();
        return pen != null ? pen.getWidth() : 0;
    }

    public final int getPenColor() {
        ImageTarget pen = getCurrentPen();
        return pen != null ? pen.getHeight() : 0;
    }

    public final boolean isPenVisible() {
        ImageTarget pen = getCurrentPen();
        return pen != null ? pen.hasAlpha2() : false;
    }

    /**
     * Retourne le style de crayon actuel.
     *
     * @return le style de crayon en cours d'utilisation.
     */
    public final int getPenStyle() {
        ImageTarget pen = getCurrentPen();
        return pen != null ? pen.getPixelSize2() : -1;
    }

    /**
     * Permet de convertir un style de trait WL en style de trait graphique.
     *
     * @param style une valeur de style de trait WL.
     * @return le style de trait équivalent.
     */
    private final DashStyle toLineStyle(int style) {
        switch (style) {
            case 0:
                // Trait plein
                return DashStyle.CONTINUOUS;
            case 1:
                // Tirets
                return DashStyle.DASH;
            case 2:
                // Tirets pointillés
                return DashStyle.DASH_AND_DOT;
            case 3:
                // Pointillé points tiretés
                return DashStyle.DOT_AND_DASH;
            case 4:
                // Pointillé double points tiretés
                return DashStyle.DASH_AND_DOUBLE_DOT;
            case 5:
                // Invisible
                return DashStyle.INVISIBLE;
            default:
                DebugAssert.fail2(STRINGS[0]);
        }
        return DashStyle.CONTINUOUS;
    }

    public final void release() {
        if (drawer != null) {
            drawer.flush();
            drawer = null;
        }
        if (pen != null) {
            pen.reset();
            pen = null;
        }

        surface = null;
    }

    public final boolean isReleased() {
        return drawer == null;
    }

    public final void drawLine(int xStart, int yStart, int xEnd, int yEnd, int opacity, int thickness) {
        StrokeStyle stroke = null;

        int width = (int) (pen.getStroke() != null ? pen.getStroke().getWidth() : 1);
        if (opacity != -9999 || thickness > 0) {
            thickness = thickness > 0 ? thickness : width;
            // On définit le strokeStyle
            stroke = drawer.getStroke(thickness);
        } else if (thickness < 0) {
            thickness = width;
        }

        pen.saveState(3);

        if (opacity != -9999) {
            pen.setOpacity(opacity);
        }
        if (stroke != null) {
            pen.setStroke(stroke);
        }

        if (drawer.drawRect(xStart, yStart, xEnd, yEnd, pen)) {
            // On met à jour l'affichage
            surface.majAffichage(Math.min(xStart, xEnd) - thickness, Math.min(yStart, yEnd) - thickness, Math.abs(xStart - xEnd) + (2 * thickness), Math.abs(yStart - yEnd)
                    + (2 * thickness));
        }

        pen.restoreState(3);
    }

    public final void drawPoint(int xStart, int yStart, int opacity, int alpha) {
        pen.saveState(3);

        if (opacity != -9999) {
            pen.setOpacity(opacity);
        }

        StrokeStyle stroke = drawer.getStroke(-1);
        int oldAlpha = stroke.getMiterLimit();
        if (transparent && alpha != -1){
            stroke.setAlpha(alpha);
        }

        pen.setStroke(stroke);

        // On trace le point
        if (drawer.drawPoint(xStart, yStart, pen)) {
            // On met a jour l'affichage
            surface.majAffichage(xStart, yStart, 1, 1);
        }

        stroke.setAlpha(oldAlpha);

        pen.restoreState(3);
    }

    /**
     * Permet de préparer les attributs de dessin pour l'affichage d'une forme dans le solution.
     * <p>
     * Cette méthode sert pour tout les composants graphiques qui doivent être "remplis" (rectangle,
     * ellipse...)
     * </p>
     *
     * @param opacity   la couleur de trait (-9999 si non définit).
     * @param dispo1    la couleur de remplissage (-9999 si non définit).
     * @param thickness la taille de trait (valeur inférieure ou égale à 0 si non définit).
     */
    private void preparePen(int opacity, int dispo1, int thickness) {
        StrokeStyle stroke = null;

        if (opacity != -9999 || thickness > 0) {
            int width = (int)(pen.getStroke() != null ? pen.getStroke().getWidth() : 1);
            thickness = thickness > 0 ? thickness : width;
            // On définit le StrokeStyle
            stroke = drawer.getStroke(thickness);
        }

        Effect effect = null;
        if (dispo1 != -9999) {
            effect = drawer.createEffect(dispo1,ColorUtils.getAlpha(dispo1));
        }

        // On préapre l'état de dessin
        if (opacity != -9999) {
            pen.setOpacity(opacity);
        }
        if (stroke != null) {
            pen.setStroke(stroke);
        }


        if (effect != null) {
            pen.setEffect(effect);
        }
    }

    public final void fillRectangle(int x1, int y1, int x2, int y2, int dispo1, int dispo2) {
        int x = Math.min(x1, x2);
        int y = Math.min(y1, y2);
        int width = Math.abs(x1 - x2) - 1;
        int height = Math.abs(y1 - y2) - 1;

        pen.saveState(7);

        preparePen(dispo2,dispo1,-1);

        // On trace le rectangle
        if (drawer.drawEllipse(x, y, width, height, pen)) {
            // On met a jour l'affichage
            // Ni oublie pas de prendre en compte la taille du stroke !!!
            int t = (int) (pen.getStroke() != null ? pen.getStroke().getWidth() : 1);
            surface.majAffichage(x - t, y - t, width  + (2 * t), height + (2 * t));
        }

        pen.restoreState(7);
    }

    public void fillBackground(int rgb) {
        drawRectangle(0, 0, getThickness(), getPenColor(), rgb, -1);
    }

    public final void drawRectangle(int x1, int y1, int x2, int y2, int dispo1, int dispo2) {
        int x = Math.min(x1, x2);
        int y = Math.min(y1, y2);
        int width = Math.abs(x1 - x2);
        int height = Math.abs(y1 - y2);

        pen.saveState(7);

        preparePen(dispo2,dispo1,-1);

        // On trace le rectangle
        if (drawer.drawArc(x, y, width, height, pen)) {
            // On met a jour l'affichage
            // Ni oublie pas de prendre en compte la taille du stroke !!!
            int t = (int) (pen.getStroke() != null ? pen.getStroke().getWidth() : 1);
            surface.majAffichage(x - t, y - t, width  + (2 * t), height + (2 * t));
        }

        pen.restoreState(7);
    }

    /**
     * Permet de dessiner un rectangle effect.
     *
     * @param x1      Coordonnée de point de départ du rectangle..
     * @param y1      Coordonnée de point de départ du rectangle.
     * @param x2      Coordonnée de point d'arrivé du rectangle.
     * @param y2      Coordonnée de point d'arrivé du rectangle.
     * @param rgbFrom Couleur de départ de dessin de l'effet.
     * @param rgbTo   Couleur de fin de dessin de l'effet.
     * @param angle   Angle de rotation du rectangle.
     */
    public final void drawRotatedShape(int x1, int y1, int x2, int y2, int rgbFrom, int rgbTo, int angle) {

        int x = Math.min(x1, x2);
        int y = Math.min(y1, y2);
        int width = Math.abs(x1 - x2);
        int height = Math.abs(y1 - y2);
        int rectangles = Math.abs(angle);
        double cx;
        double cy;

        if (rectangles % 90 != 0) {
            rectangles += 90 - (rectangles % 90);
        }

        int angle2 = 0;
        switch (rectangles) {
            case 180:
                angle2 = 1;
            case 360:
                rectangles = 0;
                break;
            case 270:
                angle2 = 1;
                break;
        }
        // On gère l'angle de rotation
        cx = Math.abs((x2 - x1) * Math.cos(2.0 * Math.PI * rectangles / 360.0));
        cy = Math.abs((y2 - y1) * Math.sin(2.0 * Math.PI * rectangles / 360.0));

        // On met en place l'état de dessin
        pen.saveState(6);

        Effect effect = null;

        // On définit l'effect utilisé
        if (angle2 != 0) {
            // cas 180 et 270
            effect = drawer.createEffectShape(x1 + (int) cx, y1 + (int) cy, rgbFrom,x1,y1, rgbTo);
        } else {
            effect = drawer.createEffectShape(x1, y1, rgbFrom,x1 + (int) cx, y1 + (int) cy, rgbTo);
        }

        pen.setEffect(effect);
        pen.setStroke((StrokeStyle) null);

        // On trace le rectangle
        if (drawer.drawArc(x, y, width , height, pen)) {
            // On met a jour l'affichage
            surface.majAffichage(x, y, width , height);
        }

        pen.restoreState(6);
    }

    /**
     * Permet de dessiner un polygone
     *
     * @param iNbPoints Le nombre de points du polygone
     * @param iX        Le tableau des coordonnées (x, y) des points du polygone
     * @param effect    l'effect (-9999 si non remplit)
     * @param opacity   la couleur de trait (-9999 si non définie)
     * @param antialias indique si le polygone est rempli avec l'effect
     */
    public void drawPolygon(int iNbPoints, double[] iX, int effect, int opacity,
                                 boolean antialias) {
        if (iNbPoints <= 1) {
            return;
        }

        if (iX.length < ((iNbPoints - 2) * 2)) {
            WDErreurManager.signalerErreur(MessageBuilder.format(STRINGS[1], String.valueOf(iNbPoints)));
        }

        int minx = Integer.MAX_VALUE;
        int miny = Integer.MAX_VALUE;
        int maxx = Integer.MIN_VALUE;
        int maxy = Integer.MIN_VALUE;

        for (int i = 0; i < iNbPoints * 2; i++) {
            int x = (int) iX[i++];

            minx = Math.min(minx, x);
            maxx = Math.max(maxx, x);
            int y = (int) iX[i];
            miny = Math.min(miny, y);
            maxy = Math.max(maxy, y);
        }

        // On va déterminer quels attributs de l'état on va sauvegarder.
        // On pourra ainsi les restaurer.
        int flags = 3 + (antialias ? 4 : 0);

        // On sauvegarde l'état.
        pen.saveState(flags);

        // On prpépare l'état avec la couleur de trait et de remplissage.
        preparePen(opacity,antialias?effect:-9999, -1);

        // On trace le polygone
        if (drawer.drawPolygon(iX, antialias, pen)) {
            // On met a jour l'affichage
            // Ni oublie pas de prendre en compte la taille du stroke!!!
            int t = (int) (pen.getStroke() != null ? pen.getStroke().getWidth() : 1);

            surface.majAffichage(minx - t, miny - t, minx + maxx + (2 * t), miny + maxy + (2 * t));
        }

        // On restaure l'état.
        pen.restoreState(flags);
    }

    public final void drawArc(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4,
                                int dispo1, int dispo2, int dispo3, int alpha) {
        int startAngle;
        int dimension;
        int x = Math.min(x1, x2);
        int y = Math.min(y1, y2);
        int width = Math.abs(x1 - x2);
        int height = Math.abs(y1 - y2);

        // On détermine l'angle de départ et l'angle de fin
        // Indication : on calcule l'angle en radian et non en degrés.
        double t = (width >> 1) + x;
        double u = (height >> 1) + y;
        double xThickness = x3 - t;
        double yThickness = u - y3;
        double xEnd = x4 - t;
        double yEnd = u - y4;
        double startRadius = Math.atan2(width * yThickness, height * xThickness);
        double sweepRadius = Math.atan2(width * yEnd, height * xEnd) - startRadius;
        sweepRadius = sweepRadius <= 0.0 ? sweepRadius + (Math.PI * 2) : sweepRadius;

        int x5 = (int)Math.toDegrees(startRadius);
        int y5 = (int)Math.toDegrees(sweepRadius);

        // On applique l'état de dessin
        pen.saveState(dispo3 != DessinApi.VALUE_1? 7 : 3);

        preparePen(dispo2, dispo1, alpha);

        // On trace le cercle
        if (drawer.drawShape(x, y, width, height, x5, y5, dispo3, pen)) {
            // On met a jour l'affichage
            int thickness = (int) (pen.getStroke() != null ? pen.getStroke().getWidth() : 1);
            surface.majAffichage(x - thickness, y - thickness, width  + (2 * thickness), height + (2 * thickness));
        }

        // On restaure l'état de dessin
        pen.restoreState(dispo3 != DessinApi.VALUE_1? 7 : 3);
    }

    public final void drawText(int x, int y, String label, int opacity,
                                boolean adjustPerspective) {
        // On place l'état
        pen.saveState(3);

        // Si une couleur alternative a été présisée on la positionne
        if (opacity != -9999) {
            pen.setOpacity(opacity);
        }else if (pen.getOpacity() == 0){
            pen.setOpacity(0xFF000000);
        }

        // On trace le texte
        int[] data = new int[4];
        if (drawer.drawText(x, y, label, adjustPerspective, pen, data)) {
            if (pen.getLineWidth() == 0.0) {
                surface.majAffichage(data[0], data[1], data[2], data[3]);

            } else {
                surface.majAffichage();
            }
        }

        // On récupère l'ancienne couleur
        pen.restoreState(3);
    }

    public boolean drawShape(Painter painter, int x,int y,int width, int height) {
        return getDrawer().shape(painter, x, y, width, height);
    }

    public boolean fillShape(Painter painter, int x,int y,int width, int height) {
        return getDrawer().fill(painter, x, y, width, height);
    }

    public void drawBordered(int x, int y, int width,int height, WDObjet frame,WDObjet brush) {
        Cadre cadre = null;
        Cadre2 wdCadre = frame != null ? frame.checkType(Cadre2.class) : null;
        if (wdCadre == null) {
            // On va créer un cadre avec les paramètres par défaut.
            wdCadre = new Cadre2();
        }

        FillStyle brushStyle = brush != null ? brush.checkType(FillStyle.class) : null;

        cadre = wdCadre.getFond(surface instanceof ChampModeleBase ? ((ChampModeleBase)surface).getDisplayUnit():2);

        switch (brush!= null? brushStyle.getType() : 1) {
            case 0:
                cadre.setCouleurFond(brushStyle.getColorValue());
                break;
            default:
                DebugAssert.fail2(STRINGS[2]);
                // Type non pris en charge : traité comme le type 1
            case 1:
                cadre.setStyle(0);
                break;
            case 2:
                cadre.setCouleurFond(brushStyle.getBrush());
                break;
            case 3:
                cadre.setDegrade(brushStyle.getGradient().getDegrade());
                break;
        }

        getDrawer().drawFrame(cadre, x, y, width, height);
        surface.majAffichage();
    }

    public final void fillPoint(int x, int y, int rgbDefRepl, int tolerance) {
        int rgbRepl = rgbDefRepl;
        if (rgbRepl == -9999) {
            if (pen.getEffect() == null) {
                rgbRepl = ColorValue.white().getRgb();
            }
        } else {
            rgbRepl = ColorUtils.normalize(rgbRepl);
        }

        int toleranceValue = tolerance != -1 ? ColorUtils.normalize(tolerance) : tolerance;

        if (drawer.setRegion(x, y, rgbRepl, toleranceValue)) {
            surface.majAffichage();
        }
    }

    public void drawRotatedText(String text, int fontSize, int style, int angle) {
        // Conversion des bits de style WL en attributs de police
        pen.setFont(FontFactory.createFont(text, FontFactory.pixelsToPoints(fontSize, surface instanceof Champ ? (Champ)surface : null), ((style & 8) > 0 ? 1
                : 0) + ((style & 4) > 0 ? 2 : 0) + ((style & 2) > 0 ? 4 : 0) + ((style & 0x10) > 0 ? 8 : 0)));

        if (angle != 0) {
            if (angle < 0) {
                angle = 360 + angle;
            }
            pen.setLineWidth(Math.toRadians(360 - angle));
        } else {
            pen.setLineWidth(0.0);
        }
    }

    public final boolean flush() {
        if (drawer.isFilled()) {
            surface.majAffichage();
            return true;
        }

        return false;
    }

    public boolean drawShapeRotated(Painter painter,double angle) {
        return getDrawer().setImageAlpha(painter, angle);
    }
    public final boolean fillWithColor(int x, int y, int value) {
        boolean b;
        if (x == 0 && y == 0 && value != 0) {
            b = drawer.isEnabled(value);
        } else {
            b = drawer.setColorRgb(x, y, value);
        }
        if (b) {
            surface.majAffichage();
        }
        return b;
    }

    public final void setStroke(int color,int style, int thickness, int alpha) {
        if (pen != null) {
            DashStyle style2 = toLineStyle(style);

            pen.setOpacity(color);

            StrokeStyle stroke = drawer.createStroke(thickness, style2, CapStyle.BUTT,JoinStyle.MITER,10f);
            if (transparent && stroke != null && alpha != -1){
                stroke.setAlpha(alpha);
            }

            pen.setStroke(stroke);
        }
    }

    public final void setFill(int color,int style, int fillRgb, int alpha) {
        if (pen != null) {
            Effect effect = null;
            switch (style) {
                case 0:
                    effect = drawer.createEffect(color, 0xFF);
                    break;
                case 1:
                    effect = null;
                    break;
                case 2:
                    effect = drawer.createEffectFor(color, fillRgb);
                    break;
                default:
                    return;
            }
            if (transparent && effect != null && alpha != -1) {
                effect.setOpacity(alpha);
            }
            pen.setEffect(effect);
        }
    }

    public void setTransparent(boolean transparent){
        this.transparent = transparent;
    }

    @Override
    public void setAntialias(boolean value) {
        getDrawer().setAntialias(value);
    }

    @Override
    public void setDashed(boolean value) {
        getDrawer().setDashed(value);
    }

    private static char[] decryptToChars(String raw){
        char[] chars = raw.toCharArray();
        if ( chars.length < 2){
            chars[0] = (char)(chars[0] ^ 0x64);
        }

        return chars;
    }

    private static String decryptToString(char[] chars){
        int length = chars.length;
        for(int n = 0; n < length; n++){
            chars[n] = (char)(chars[n] ^ (n%5 == 0 ? (char)11:(n%5 == 1 ? (char)31:(n%5 == 2 ? (char)29:(n%5 == 3 ? (char)32:(char)100)))));
        }

        return new String(chars).intern();
    }
}
