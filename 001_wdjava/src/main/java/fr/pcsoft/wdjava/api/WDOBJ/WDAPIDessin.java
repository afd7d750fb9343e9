/*
 * Provides the runtime's drawing functions as static methods: saving an image field as JPEG or
 * PNG, reading pixels, drawing shapes and text on a shared surface, whole-image filters, copies
 * and screen captures. dDebutDessin stores an image field's in-memory drawer in the static
 * currentSurface. Pen, fill, font and mode calls then set its state, and the shape, text and fill
 * calls draw on it; each returns silently while no surface is open. dFinDessin clears it. Each
 * working method obtains a WDContexte keyed by an entry of encodedStrings and calls finExecFoncWL
 * on it in a finally block, so the context is closed on every return or exception path.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.convert.RobotWrapper;
import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurException;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.graphique.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.graphique.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ihm.dessin.ImageDrawer;
import fr.pcsoft.wdjava.framework.ihm.rendu.couleur.CouleurIHM;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.Tableau;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

public class WDAPIDessin extends WDAPIDessin_Commun
{
    /**
     * Set by dChangeMode (256 sets it, 13 clears it) and exposed through isModeAntiAliasing; it is
     * kept even while no surface is open.
     */
    private static boolean antiAliasing = false;
    /**
     * Set by dChangeMode (7 sets it, 13 clears it) and exposed through isXORMode; like
     * antiAliasing it outlives the surface it was applied to.
     */
    private static boolean xorMode = false;
    /**
     * The drawer every primitive targets, shared by all callers of this class; set by dDebutDessin
     * and cleared by dFinDessin. Null means "no drawing in progress", and every drawing method
     * returns without effect in that case.
     */
    private static ImageDrawer currentSurface = null;
    /**
     * Class object loaded lazily from encodedStrings[20] by dPixelCouleur and dPixelOpacite, then
     * used as the lock those two methods hold while reading currentSurface.
     */
    static Class cachedClass;
    /**
     * Strings built once at class initialisation by passing each literal through toCharBuffer and
     * decodeString; methods pick entries by index as context names for
     * ContexteFactory.getContexte, as message keys and as format arguments to the image saver.
     */
    private static String[] encodedStrings = new String[] {
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer(""))
    };
    
    /**
     * Saves the image currently displayed by an image field as JPEG. When fic equals
     * encodedStrings[8], the encoded bytes are returned as a WDChaine instead of going to a file;
     * otherwise the result is a WDBooleen. The return type of the error path follows the same
     * choice, so callers always get the kind of value they asked for.
     */
    public static WDObjet dSauveImageJPEG(WDObjet wdOperation, String fic, int qualite, int mode)
    {
        // Decided before the try so the catch block can pick a matching empty return value.
        boolean isChaine = fic.equals(encodedStrings[8]);
        WDContexte param = ContexteFactory.getContexte(encodedStrings[33]);
        try
        {
            WDImage op = WDObjetLocator.verifChampImage(wdOperation);
            BufferedImage image;
            
            // On macOS the compatible-image flag is switched off only for the time it takes to
            // read the displayed image, so the saver receives the image without that conversion.
            if (WDProjet.OS_MAC)
            {
                boolean sauveOri = ConvertisseurPixels.ms_bCreationImgCompatible;
                ConvertisseurPixels.ms_bCreationImgCompatible = false;
                try
                {
                    image = op.getImageAffichee();
                }
                finally
                {
                    // Restored in finally so that an exception from getImageAffichee cannot leave
                    // the global flag off for the rest of the program.
                    ConvertisseurPixels.ms_bCreationImgCompatible = sauveOri;
                }
            }
            else image = op.getImageAffichee();
            
            if (isChaine)
            {
                // The boolean argument true asks sauverImage for a byte array, which becomes the
                // WDChaine result; false writes to the file named by fic.
                byte[] resultat = ConvertisseurPixels.sauverImage(image, fic, qualite, mode, true, encodedStrings[32]);
                return new WDChaine(resultat);
            }
            else ConvertisseurPixels.sauverImage(image, fic, qualite, mode, false, encodedStrings[32]);
            
            return new WDBooleen(true);
        }
        catch(WDErreurException e)
        {
            // Errors are reported as non-fatal, and the method then returns false or an empty
            // string instead of propagating.
            ErrorRaiser.reportNonFatalError(param, e.getMessage(), e.getCode());
            if (!isChaine) return new WDBooleen(false);
            return new WDChaine();
        }
        finally
        {
            param.finExecFoncWL();
        }
        
    }
    
    public static WDObjet dSauveImageJPEG(WDObjet wdOperation, String fic, int qualite)
    {
        // Mode defaults to 0.
        return dSauveImageJPEG(wdOperation, fic, qualite, 0);
    }
    
    public static WDObjet dSauveImageJPEG(WDObjet wdOperation, String fic)
    {
        // Defaults: quality 80 and mode 0.
        return dSauveImageJPEG(wdOperation, fic, 80, 0);
    }
    
    /**
     * PNG counterpart of dSauveImageJPEG with the same string-or-file rule. The caller's qualite
     * goes into the mode slot of sauverImage, and the quality slot is fixed at 0.
     */
    public static WDObjet dSauveImagePNG(WDObjet wdOperation, String fic, int qualite)
    {
        boolean isChaine = fic.equals(encodedStrings[8]);
        WDContexte param = ContexteFactory.getContexte(encodedStrings[9]);
        
        try
        {
            WDImage op = WDObjetLocator.verifChampImage(wdOperation);
            BufferedImage image = op.getImageAffichee();
            
            if (isChaine)
            {
                byte[] resultat = ConvertisseurPixels.sauverImage(image, fic, 0, qualite, true, encodedStrings[7]);
                return new WDChaine(resultat);
            }
            else ConvertisseurPixels.sauverImage(image, fic, 0, qualite, false, encodedStrings[7]);
            
            return new WDBooleen(true);
        }
        catch(WDErreurException e)
        {
            ErrorRaiser.reportNonFatalError(param, e.getMessage(), e.getCode());
            if (!isChaine) return new WDBooleen(false);
            return new WDChaine();
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static WDObjet dSauveImagePNG(WDObjet wdOperation, String fic)
    {
        // -9999 is passed as the "no value given" marker used throughout this class.
        return dSauveImagePNG(wdOperation, fic, -9999);
    }
    
    /**
     * Returns a pixel's colour in the WL colour encoding. With a field, it reads that field
     * directly. With op null, it reads the open drawing surface while holding the lock on
     * cachedClass, and returns 0 if nothing is open.
     */
    public static WDEntier dPixelCouleur(WDObjet op, int posX, int posY)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[36]);
        try
        {
            if (op != null)
            {
                WDImage champ = WDObjetLocator.verifChampImage(op);
                return new WDEntier(ColorFactory.toCouleurWL(champ.getCouleurPixel(posX, posY)));
            }
            else
            {
                Class myClass;
                // Loads the lock class on first use only; later calls reuse the cached object.
                if (cachedClass == null)
                {
                    myClass = loadClass(encodedStrings[20]);
                    cachedClass = myClass;
                }
                else myClass = cachedClass;
                
                synchronized (myClass)
                {
                    if (currentSurface == null) return new WDEntier(0);
                    else return new WDEntier(ColorFactory.toCouleurWL(currentSurface.getWdImage().getCouleurPixel(posX, posY)));
                }
            }
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            // An index error from the pixel read is turned into -1 rather than an exception.
            return new WDEntier(-1);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static WDEntier dPixelCouleur(int posX, int posY)
    {
        // Reads from the surface opened by dDebutDessin.
        return dPixelCouleur(null, posX, posY);
    }
    
    /**
     * Opens a drawing session on an image field by taking its memory drawer; mode 0 is passed to
     * getImageMemoire as true and any other mode as false. The previous surface is overwritten
     * without being released. The result is a WDEntier built from whether a drawer was obtained.
     */
    public static synchronized WDEntier dDebutDessin(WDObjet wdOperation, int mode)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[35]);
        try
        {
            WDImage op = WDObjetLocator.verifChampImage(wdOperation);
            currentSurface = op.getImageMemoire(mode == 0);
            return new WDEntier(currentSurface != null);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static WDEntier dDebutDessin(WDObjet wdOperation)
    {
        return dDebutDessin(wdOperation, 0);
    }
    
    public static synchronized void dFinDessin(WDObjet wdOperation)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[38]);
        try
        {
            WDImage op = WDObjetLocator.verifChampImage(wdOperation);
            // Only clears the shared surface when it belongs to this field, so ending a different
            // image keeps the current session open; the field's memory image is released in both
            // cases.
            if (currentSurface != null && currentSurface.getWdImage() == op)
            {
                currentSurface = null;
            }
            
            op.libererImageMemoire();
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    /**
     * Ends drawing for the current window by visiting its fields with a FieldVisitor (true as the
     * second argument), then clears the shared surface. With no current window, the surface is
     * left as it is.
     */
    public static synchronized void dFinDessin()
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[38]);
        try
        {
            WDAbstractFenetre win = param.getFenetreEnCours();
            if (win != null)
            {
                win.parcourirChamp(new FieldVisitor(), true);
                currentSurface = null;
            }
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    /**
     * Sets the pen of the open surface; the colour is converted from the WL encoding and is not
     * subject to the -9999 marker.
     */
    public static synchronized void dStylo(int couleur, int style, int epaisseur)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[31]);
        try
        {
            if (currentSurface == null) return;
            currentSurface.setPenStyle(ColorFactory.toCouleurIHM(couleur), style, epaisseur);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dStylo(int couleur, int style)
    {
        // Thickness defaults to 1.
        dStylo(couleur, style, 1);
    }
    
    public static void dStylo(int couleur)
    {
        // Defaults: style 0, thickness 1.
        dStylo(couleur, 0, 1);
    }
    
    /**
     * Sets the fill colour, style and pattern used by later filled shapes on the open surface.
     */
    public static synchronized void dFond(int couleur, int style, int motif)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[34]);
        try
        {
            if (currentSurface == null) return;
            currentSurface.setFillStyle(ColorFactory.toCouleurIHM(couleur), style, motif);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dFond(int couleur, int style)
    {
        // Pattern defaults to 4.
        dFond(couleur, style, 4);
    }
    
    public static void dFond(int couleur)
    {
        // Defaults: style 0, pattern 4.
        dFond(couleur, 0, 4);
    }
    
    public static synchronized void dLigne(int poggdBas, int posDroite, int poggdBas2, int posDroite2, int couleur, int style)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[28]);
        try
        {
            if (currentSurface == null) return;
            CouleurIHM col = null;
            // -9999 means no explicit colour, so drawLine receives null for it.
            if (couleur != -9999) col = ColorFactory.toCouleurIHM(couleur);
            currentSurface.drawLine(poggdBas, posDroite, poggdBas2, posDroite2, col, style);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dLigne(int poggdBas, int posDroite, int poggdBas2, int posDroite2, int couleur)
    {
        // Style defaults to -1.
        dLigne(poggdBas, posDroite, poggdBas2, posDroite2, couleur, -1);
    }
    
    public static void dLigne(int poggdBas, int posDroite, int poggdBas2, int posDroite2)
    {
        // No colour and style -1.
        dLigne(poggdBas, posDroite, poggdBas2, posDroite2, -9999, -1);
    }
    
    /**
     * Draws an ellipse in the box given by two corners; couleur is the outline and couleurInt the
     * interior, each left null when passed as -9999.
     */
    public static synchronized void dCercle(int poggdBas, int posDroite, int poggdBas2, int posDroite2, int couleur, int couleurInt)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[14]);
        try
        {
            if (currentSurface == null) return;
            CouleurIHM colA = null;
            if (couleur != -9999) colA = ColorFactory.toCouleurIHM(couleur);
            CouleurIHM colB = null;
            if (couleurInt != -9999) colB = ColorFactory.toCouleurIHM(couleurInt);
            currentSurface.drawEllipse(poggdBas, posDroite, poggdBas2, posDroite2, colA, colB);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dCercle(int poggdBas, int posDroite, int poggdBas2, int posDroite2, int couleur)
    {
        // Interior colour left unset.
        dCercle(poggdBas, posDroite, poggdBas2, posDroite2, couleur, -9999);
    }
    
    public static void dCercle(int poggdBas, int posDroite, int poggdBas2, int posDroite2)
    {
        dCercle(poggdBas, posDroite, poggdBas2, posDroite2, -9999, -9999);
    }
    
    /**
     * Same colour rules as dCercle, applied to a rectangle between two corners.
     */
    public static synchronized void dRectangle(int poggdBas, int posDroite, int poggdBas2, int posDroite2, int couleur, int couleurInt)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[12]);
        try
        {
            if (currentSurface == null) return;
            CouleurIHM colA = null;
            if (couleur != -9999) colA = ColorFactory.toCouleurIHM(couleur);
            CouleurIHM colB = null;
            if (couleurInt != -9999) colB = ColorFactory.toCouleurIHM(couleurInt);
            currentSurface.drawRectangle(poggdBas, posDroite, poggdBas2, posDroite2, colA, colB);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dRectangle(int poggdBas, int posDroite, int poggdBas2, int posDroite2, int couleur)
    {
        dRectangle(poggdBas, posDroite, poggdBas2, posDroite2, couleur, -9999);
    }
    
    public static void dRectangle(int poggdBas, int posDroite, int poggdBas2, int posDroite2)
    {
        // Both colours unset.
        dRectangle(poggdBas, posDroite, poggdBas2, posDroite2, -9999, -9999);
    }
    
    /**
     * Draws a single pixel; a -9999 colour reaches drawPixel as null.
     */
    public static synchronized void dPoint(int posX, int posY, int couleur)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[11]);
        try
        {
            if (currentSurface == null) return;
            CouleurIHM col = null;
            if (couleur != -9999) col = ColorFactory.toCouleurIHM(couleur);
            currentSurface.drawPixel(posX, posY, col);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dPoint(int posX, int posY)
    {
        dPoint(posX, posY, -9999);
    }
    
    /**
     * Draws a polygon of tabSize vertices. The first two vertices come from the explicit start and
     * end arguments, and the rest are read as x,y pairs from tab. Up to two further values in tab
     * are taken as outline and interior colours. Example: tabSize 4 with tab {30,40,50,60,c1,c2}
     * gives vertices (posXDepart,posYDepart), (posXArrive,posYArrive), (30,40), (50,60), outline
     * c1 and interior c2.
     */
    public static synchronized void dPolygone(int tabSize, int posXDepart, int posYDepart, int posXArrive, int posYArrive, int[] tab)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[5]);
        try
        {
            if (currentSurface == null) return;
            // With fewer than two vertices there is nothing to draw; this also keeps the writes to
            // index 1 of tabX and tabY in bounds.
            if (tabSize <= 1) return;
            int[] tabX = new int[tabSize];
            int[] tabY = new int[tabSize];
            tabX[0] = posXDepart;
            tabX[1] = posXArrive;
            tabY[0] = posYDepart;
            tabY[1] = posYArrive;
            
            // Raises an error when more than 23 vertices are requested or when tab holds fewer
            // than 2*(tabSize-2) values, the count needed for the remaining vertices. Example:
            // tabSize 5 needs at least 6 values.
            if (tabSize > 23 || tab.length < (tabSize - 2) * 2)
            {
                ErrorRaiser.throwError(WDMSG.formaterMessage(encodedStrings[6], String.valueOf(tabSize)));
            }
            
            int index = 0;
            for (int i = 0; i < tabSize - 2; i++)
            {
                tabX[i + 2] = tab[index++];
                tabY[i + 2] = tab[index++];
                if (WDAPIFenetre.flowFlag != 0) break;
            }
            
            CouleurIHM colA = null;
            // Colours are optional: each is read only if tab still has a value after the vertex
            // pairs.
            if (index < tab.length) colA = ColorFactory.toCouleurIHM(tab[index++]);
            CouleurIHM colB = null;
            if (index < tab.length) colB = ColorFactory.toCouleurIHM(tab[index]);
            currentSurface.drawPolygon(tabSize, tabX, tabY, colA, colB);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dPolygone(int tabSize, int posXDepart, int posYDepart, int posXArrive, int posYArrive)
    {
        // Without extra points, a tabSize above 2 fails the length check above.
        dPolygone(tabSize, posXDepart, posYDepart, posXArrive, posYArrive, new int[0]);
    }
    
    /**
     * Draws a polygon whose points come from a WL array. The array can take three layouts: a
     * two-dimensional array with one column (x and y alternate down the rows), a two-dimensional
     * array with at least two columns (column 1 is x and column 2 is y), or a one-dimensional
     * array (x and y alternate). Tableau indexes start at 1.
     */
    public static synchronized void dPolygone(WDObjet obj, int couleur, int couleurInt)
    {
        boolean breakChain = WDAPIFenetre.flowFlag != 0;
        
        WDContexte param = ContexteFactory.getContexte(encodedStrings[5]);
        try
        {
            if (currentSurface == null) return;
            Tableau tAux2 = WDObjetFinder.getTableau(obj, 1, false);
            // An array that is not allocated draws nothing.
            if (!tAux2.isAlloue()) return;
            
            int tabX[];
            int tabY[];
            int size;
            
            int nbDim = tAux2.getNbDimension();
            // More than two dimensions is reported as error 10166.
            if (nbDim > 2)
            {
                ErrorRaiser.throwError(WDMSG.getMessage(encodedStrings[4]), "", 10166);
            }
            
            if (nbDim > 1 && tAux2.getNbElement(2) == 1)
            {
                // une seule colonne :
                // abscisses et ordonnees alternees sur les lignes
                size = tAux2.getNbElement(1) / 2;
                // Each layout caps the point count at 100000 before allocating the coordinate
                // arrays.
                if (size > 100000)
                {
                    ErrorRaiser.throwError(WDMSG.formaterMessage(encodedStrings[6], String.valueOf(size)));
                }
                
                tabX = new int[size];
                tabY = new int[size];
                
                // i counts points while j walks the rows two at a time: point 1 uses rows 1 and 2,
                // and point 2 uses rows 3 and 4.
                for (int i = 1, j = 1; i <= size; i++, j += 2)
                {
                    tabX[i - 1] = tAux2.get(j).get(1).getInt();
                    tabY[i - 1] = tAux2.get(j + 1).get(1).getInt();
                    
                    if (breakChain) break;
                }
            }
            else if (nbDim > 1)
            {
                // One point per row, with any columns beyond the second ignored.
                size = tAux2.getNbElement(1);
                if (size > 100000)
                {
                    ErrorRaiser.throwError(WDMSG.formaterMessage(encodedStrings[6], String.valueOf(size)));
                }
                
                tabX = new int[size];
                tabY = new int[size];
                
                for (int i = 1; i <= size; i++)
                {
                    tabX[i - 1] = tAux2.get(i).get(1).getInt();
                    tabY[i - 1] = tAux2.get(i).get(2).getInt();
                    
                    if (breakChain) break;
                }
            }
            else
            {
                // Same pairing as the single-column case, using the element count of the flat
                // array.
                size = tAux2.getNbElement() / 2;
                if (size > 100000)
                {
                    ErrorRaiser.throwError(WDMSG.formaterMessage(encodedStrings[6], String.valueOf(size)));
                }
                
                tabX = new int[size];
                tabY = new int[size];
                
                for (int i = 1, j = 1; i <= size; i++, j += 2)
                {
                    tabX[i - 1] = tAux2.get(j).getInt();
                    tabY[i - 1] = tAux2.get(j + 1).getInt();
                    
                    if (breakChain) break;
                }
            }
            
            CouleurIHM colA = null;
            if (couleur != -9999) colA = ColorFactory.toCouleurIHM(couleur);
            CouleurIHM colB = null;
            if (couleurInt != -9999) colB = ColorFactory.toCouleurIHM(couleurInt);
            // size, not the array length, is passed as the vertex count.
            currentSurface.drawPolygon(size, tabX, tabY, colA, colB);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dPolygone(WDObjet obj, int couleur)
    {
        dPolygone(obj, couleur, -9999);
    }
    
    public static void dPolygone(WDObjet obj)
    {
        dPolygone(obj, -9999, -9999);
    }
    
    /**
     * Draws an arc of the ellipse bounded by the first two points, running between the two points
     * given on the circle. The colour goes in the second colour slot of drawArc with the first
     * left null, and 0 selects the arc form.
     */
    public static synchronized void dArc(int posXDepart, int posYDepart, int posXArrive, int posYArrive, int posXPtDepartCercle, int posYPtDepartCercle, int posXPtArriveCercle, int posYPtArriveCercle, int couleur)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[13]);
        try
        {
            if (currentSurface == null) return;
            CouleurIHM colA = null;
            if (couleur != -9999) colA = ColorFactory.toCouleurIHM(couleur);
            
            currentSurface.drawArc(posXDepart, posYDepart, posXArrive, posYArrive, posXPtDepartCercle, posYPtDepartCercle, posXPtArriveCercle, posYPtArriveCercle, null, colA, 0);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dArc(int posXDepart, int posYDepart, int posXArrive, int posYArrive, int posXPtDepartCercle, int posYPtDepartCercle, int posXPtArriveCercle, int posYPtArriveCercle)
    {
        dArc(posXDepart, posYDepart, posXArrive, posYArrive, posXPtDepartCercle, posYPtDepartCercle, posXPtArriveCercle, posYPtArriveCercle, -9999);
    }
    
    /**
     * Same geometry as dArc, with both colours passed and form 1 selected in drawArc.
     */
    public static synchronized void dCorde(int posXDepart, int posYDepart, int posXArrive, int posYArrive, int posXPtDepartCercle, int posYPtDepartCercle, int posXPtArriveCercle, int posYPtArriveCercle, int couleur, int couleurInt)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[27]);
        try
        {
            if (currentSurface == null) return;
            CouleurIHM colA = null;
            if (couleur != -9999) colA = ColorFactory.toCouleurIHM(couleur);
            CouleurIHM colB = null;
            if (couleurInt != -9999) colB = ColorFactory.toCouleurIHM(couleurInt);
            
            currentSurface.drawArc(posXDepart, posYDepart, posXArrive, posYArrive, posXPtDepartCercle, posYPtDepartCercle, posXPtArriveCercle, posYPtArriveCercle, colA, colB, 1);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dCorde(int posXDepart, int posYDepart, int posXArrive, int posYArrive, int posXPtDepartCercle, int posYPtDepartCercle, int posXPtArriveCercle, int posYPtArriveCercle, int couleur)
    {
        dCorde(posXDepart, posYDepart, posXArrive, posYArrive, posXPtDepartCercle, posYPtDepartCercle, posXPtArriveCercle, posYPtArriveCercle, couleur, -9999);
    }
    
    public static void dCorde(int posXDepart, int posYDepart, int posXArrive, int posYArrive, int posXPtDepartCercle, int posYPtDepartCercle, int posXPtArriveCercle, int posYPtArriveCercle)
    {
        dCorde(posXDepart, posYDepart, posXArrive, posYArrive, posXPtDepartCercle, posYPtDepartCercle, posXPtArriveCercle, posYPtArriveCercle, -9999, -9999);
    }
    
    /**
     * Same geometry as dArc, with both colours passed and form 2 selected in drawArc.
     */
    public static synchronized void dPortion(int posXDepart, int posYDepart, int posXArrive, int posYArrive, int posXPtDepartCercle, int posYPtDepartCercle, int posXPtArriveCercle, int posYPtArriveCercle, int couleur, int couleurInt)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[15]);
        try
        {
            if (currentSurface == null) return;
            CouleurIHM colA = null;
            if (couleur != -9999) colA = ColorFactory.toCouleurIHM(couleur);
            CouleurIHM colB = null;
            if (couleurInt != -9999) colB = ColorFactory.toCouleurIHM(couleurInt);
            
            currentSurface.drawArc(posXDepart, posYDepart, posXArrive, posYArrive, posXPtDepartCercle, posYPtDepartCercle, posXPtArriveCercle, posYPtArriveCercle, colA, colB, 2);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dPortion(int posXDepart, int posYDepart, int posXArrive, int posYArrive, int posXPtDepartCercle, int posYPtDepartCercle, int posXPtArriveCercle, int posYPtArriveCercle, int couleur)
    {
        dPortion(posXDepart, posYDepart, posXArrive, posYArrive, posXPtDepartCercle, posYPtDepartCercle, posXPtArriveCercle, posYPtArriveCercle, couleur, -9999);
    }
    
    public static void dPortion(int posXDepart, int posYDepart, int posXArrive, int posYArrive, int posXPtDepartCercle, int posYPtDepartCercle, int posXPtArriveCercle, int posYPtArriveCercle)
    {
        dPortion(posXDepart, posYDepart, posXArrive, posYArrive, posXPtDepartCercle, posYPtDepartCercle, posXPtArriveCercle, posYPtArriveCercle, -9999, -9999);
    }
    
    /**
     * Writes text at a position on the open surface; a -9999 colour reaches drawText as null.
     */
    public static synchronized void dTexte(int posX, int posY, String texte, int couleur, boolean isTransparent)
    {
        WDContexte param = ContexteFactory.getContexte(WDAPIDessin.encodedStrings[16]);
        try
        {
            if (currentSurface == null) return;
            CouleurIHM col = null;
            if (couleur != -9999) col = ColorFactory.toCouleurIHM(couleur);
            currentSurface.drawText(posX, posY, texte, col, isTransparent);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dTexte(int posX, int posY, String texte, int couleur)
    {
        // Text defaults to transparent.
        dTexte(posX, posY, texte, couleur, true);
    }
    
    public static void dTexte(int posX, int posY, String texte)
    {
        dTexte(posX, posY, texte, -9999, true);
    }
    
    /**
     * Sets the font used by later dTexte calls on the open surface.
     */
    public static synchronized void dPolice(String police, int taillePolice, int style, int modeNonAA)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[26]);
        try
        {
            if (currentSurface == null) return;
            currentSurface.setFontStyle(police, taillePolice, style, modeNonAA);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dPolice(String police, int taillePolice, int style)
    {
        // modeNonAA defaults to 0.
        dPolice(police, taillePolice, style, 0);
    }
    
    public static void dPolice(String police, int taillePolice)
    {
        // Defaults: style 1, modeNonAA 0.
        dPolice(police, taillePolice, 1, 0);
    }
    
    public static void dPolice(String police)
    {
        // Defaults: size 12, style 1, modeNonAA 0.
        dPolice(police, 12, 1, 0);
    }
    
    /**
     * Flips the image field horizontally. The field lookup sits outside the inner try, so a bad
     * field still propagates its exception, and only a failure of the flip itself becomes a false
     * result.
     */
    public static synchronized WDBooleen dSymetrieHorizontale(WDObjet wdOperation)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[10]);
        try
        {
            WDImage champ = WDObjetLocator.verifChampImage(wdOperation);
            try
            {
                champ.symetrieHorizontale();
            }
            catch(Exception e)
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    /**
     * Vertical counterpart of dSymetrieHorizontale, with the same split between lookup errors and
     * operation failures.
     */
    public static synchronized WDBooleen dSymetrieVerticale(WDObjet wdOperation)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[24]);
        try
        {
            WDImage champ = WDObjetLocator.verifChampImage(wdOperation);
            try
            {
                champ.symetrieVerticale();
            }
            catch(Exception e)
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    /**
     * Resizes the field's image to the given width and height, returning false if the resize
     * throws.
     */
    public static synchronized WDBooleen dRedimensionne(WDObjet wdOperation, int largeur, int hauteur)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[0]);
        try
        {
            WDImage champ = WDObjetLocator.verifChampImage(wdOperation);
            try
            {
                champ.redimesionner(largeur, hauteur);
            }
            catch(Exception e)
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    /**
     * Inverts the field's colours, returning false if the operation throws.
     */
    public static synchronized WDBooleen dInverseCouleur(WDObjet wdOperation)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[18]);
        try
        {
            WDImage champ = WDObjetLocator.verifChampImage(wdOperation);
            try
            {
                champ.inverserCouleur();
            }
            catch(Exception e)
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    /**
     * Rotates the field's image by a whole number of degrees.
     */
    public static synchronized WDBooleen dRotation(WDObjet wdOperation, double angle)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[39]);
        try
        {
            WDImage champ = WDObjetLocator.verifChampImage(wdOperation);
            try
            {
                // The cast truncates toward zero, so 45.9 becomes 45 and -30.7 becomes -30.
                champ.rotation(((int) angle));
            }
            catch(Exception e)
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    /**
     * Changes brightness by nbUnite. When a mask field is given it is looked up and passed to
     * setLuminosite; otherwise null is passed.
     */
    public static synchronized WDBooleen dModifieLuminosite(WDObjet wdOperation, int nbUnite, WDObjet wdMasque)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[3]);
        try
        {
            WDImage champ = WDObjetLocator.verifChampImage(wdOperation);
            
            WDImage champMasque = null;
            if (wdMasque != null) champMasque = WDObjetLocator.verifChampImage(wdMasque);
            
            try
            {
                champ.setLuminosite(nbUnite, champMasque);
            }
            catch(Exception e)
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static WDBooleen dModifieLuminosite(WDObjet wdOperation, int nbUnite)
    {
        // No mask.
        return dModifieLuminosite(wdOperation, nbUnite, null);
    }
    
    /**
     * Same mask handling as dModifieLuminosite, applied to saturation.
     */
    public static synchronized WDBooleen dModifieSaturation(WDObjet wdOperation, int nbUnite, WDObjet wdMasque)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[37]);
        try
        {
            WDImage champ = WDObjetLocator.verifChampImage(wdOperation);
            WDImage champMasque = null;
            if (wdMasque != null) champMasque = WDObjetLocator.verifChampImage(wdMasque);
            try
            {
                champ.setSaturation(nbUnite, champMasque);
            }
            catch(Exception e)
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static WDBooleen dModifieSaturation(WDObjet wdOperation, int nbUnite)
    {
        return dModifieSaturation(wdOperation, nbUnite, null);
    }
    
    /**
     * Same mask handling, applied to hue by nbDegre.
     */
    public static synchronized WDBooleen dModifieTeinte(WDObjet wdOperation, int nbDegre, WDObjet wdMasque)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[25]);
        try
        {
            WDImage champ = WDObjetLocator.verifChampImage(wdOperation);
            WDImage champMasque = null;
            if (wdMasque != null) champMasque = WDObjetLocator.verifChampImage(wdMasque);
            try
            {
                champ.setTeinte(nbDegre, champMasque);
            }
            catch(Exception e)
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static WDBooleen dModifieTeinte(WDObjet wdOperation, int nbDegre)
    {
        return dModifieTeinte(wdOperation, nbDegre, null);
    }
    
    /**
     * Applies hue, saturation and lightness changes together, with the same optional mask.
     */
    public static synchronized WDBooleen dModifieTSL(WDObjet wdOperation, int h, int s, int l, WDObjet wdMasque)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[29]);
        try
        {
            WDImage champ = WDObjetLocator.verifChampImage(wdOperation);
            WDImage champMasque = null;
            if (wdMasque != null) champMasque = WDObjetLocator.verifChampImage(wdMasque);
            try
            {
                champ.setTSL(h, s, l, champMasque);
            }
            catch(Exception e)
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static WDBooleen dModifieTSL(WDObjet wdOperation, int h, int s, int l)
    {
        return dModifieTSL(wdOperation, h, s, l, null);
    }
    
    /**
     * Switches drawing mode: 7 turns XOR on, 256 turns anti-aliasing on, and 13 turns both off.
     * Any other value is ignored. The static flags change even with no surface open; dDebutDessin
     * does not reapply them to a surface opened later.
     */
    public static synchronized void dChangeMode(int mode)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[30]);
        try
        {
            switch(mode)
            {
                case 7: // mode XOR
                    xorMode = true;
                    if (currentSurface != null) currentSurface.setXorMode(true);
                    break;
                
                case 256: // anti aliasing
                    antiAliasing = true;
                    // Returning here still runs the finally block; the flag is already set.
                    if (currentSurface == null) return;
                    currentSurface.setAntiAliasing(true);
                    break;
                
                case 13: // retour au mode normal
                    antiAliasing = false;
                    xorMode = false;
                    if (currentSurface != null)
                    {
                        currentSurface.setXorMode(false);
                        currentSurface.setAntiAliasing(false);
                    }
                    break;
                
                default:
                    break;
            }
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    /**
     * Flood-fills from a point. A couleur of -1 does nothing. A real colour is converted to RGB
     * and used for the fill. A couleur of -9999 skips that branch and fills with -1 as the colour
     * argument. tolerance is not read.
     */
    public static synchronized void dRemplissage(int posX, int posY, int couleur, int tolerance)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[19]);
        try
        {
            if (currentSurface == null) return;
            if (couleur != -9999)
            {
                if (couleur == -1) return;
                currentSurface.floodFill(posX, posY, ColorFactory.toCouleurRGB(couleur));
                // After a colour fill the method normally returns here, so the second floodFill
                // call is reached only through the -9999 path.
                if (WDAPIFenetre.flowFlag == 0) return;
            }
            
            currentSurface.floodFill(posX, posY, -1);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static void dRemplissage(int posX, int posY, int couleur)
    {
        // Tolerance defaults to -1.
        dRemplissage(posX, posY, couleur, -1);
    }
    
    public static void dRemplissage(int posX, int posY)
    {
        // couleur -1 falls under the early return above.
        dRemplissage(posX, posY, -1, -1);
    }
    
    /**
     * Copies image content into a destination image field. A numeric source equal to 1 means the
     * screen: modeCol is forced to 10 and the source field stays unresolved. modeCol -1 merges the
     * whole source image into the destination rectangle; modeCol 10 copies a source rectangle into
     * a destination rectangle. Any other mode returns false without copying.
     */
    public static synchronized WDBooleen dCopieImage(WDObjet wdOperation, WDObjet wdOperationDest, int modeCol, int posXSource, int posYSource, int largeurCopie, int hauteurCopie, int posXDest, int posYDest, int largeurDest, int hauteurDest)
    {
        boolean breakChain = WDAPIFenetre.flowFlag != 0;
        
        WDContexte param = ContexteFactory.getContexte(WDAPIDessin.encodedStrings[1]);
        try
        {
            boolean resultat = false;
            WDImage champ = null;
            boolean fromScreen = false;
            if (wdOperation.isNumerique() && wdOperation.opEgal(1))
            {
                // capture a partir de l'ecran
                fromScreen = true;
                // Screen capture only works through the rectangle-copy path, so the mode is
                // overridden whatever the caller passed.
                modeCol = 10;
                if (breakChain)
                {
                    champ = WDObjetLocator.verifChampImage(wdOperation);
                }
            }
            else champ = WDObjetLocator.verifChampImage(wdOperation);
            
            WDImage champDest = WDObjetLocator.verifChampImage(wdOperationDest);
            switch(modeCol)
            {
                case -1:
                    // Merge mode uses only the destination position and size; the source
                    // coordinates are ignored.
                    champDest.fusionnerImage(champ._getImage(), posXDest, posYDest, largeurDest, hauteurDest);
                    resultat = true;
                    break;
                
                case 10:
                    {
                        BufferedImage image = null;
                        
                        //////////////////////////////////////////////////////////////
                        // capture a partir de l'ecran
                        if (fromScreen)
                        {
                            try
                            {
                                // Captures the whole primary screen, sized by the default Toolkit,
                                // through the shared Robot.
                                image = RobotWrapper.getRobot().createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
                            }
                            catch(Exception e)
                            {
                                Journal.logException(WDAPIDessin.encodedStrings[2], e);
                                resultat = false;
                                // A failed capture is logged, and this break leaves the switch so
                                // the method returns false.
                                break;
                            }
                        }
                        //////////////////////////////////////////////////////////////
                        else
                        {
                            // Reads the source field's memory image, passing false to
                            // getImageMemoire; the pixels are taken only if a drawer is returned.
                            ImageDrawer partial = champ.getImageMemoire(false);
                            if (partial != null) image = partial.getBufferedImage();
                        }
                        
                        // Missing coordinates arrive as -1 from the shorter overloads, and
                        // copierImage receives them as they are.
                        champDest.copierImage(image, posXSource, posYSource, largeurCopie, hauteurCopie, posXDest, posYDest, largeurDest, hauteurDest);
                        
                        resultat = true;
                    }
                    break;
            }
            return new WDBooleen(resultat);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static WDBooleen dCopieImage(WDObjet wdOperation, WDObjet wdOperationDest, int modeCol, int posXSource, int posYSource, int largeurCopie, int hauteurCopie, int posXDest, int posYDest, int largeurDest)
    {
        return dCopieImage(wdOperation, wdOperationDest, modeCol, posXSource, posYSource, largeurCopie, hauteurCopie, posXDest, posYDest, largeurDest, -1);
    }
    
    public static WDBooleen dCopieImage(WDObjet wdOperation, WDObjet wdOperationDest, int modeCol, int posXSource, int posYSource, int largeurCopie, int hauteurCopie, int posXDest, int posYDest)
    {
        return dCopieImage(wdOperation, wdOperationDest, modeCol, posXSource, posYSource, largeurCopie, hauteurCopie, posXDest, posYDest, -1, -1);
    }
    
    public static WDBooleen dCopieImage(WDObjet wdOperation, WDObjet wdOperationDest, int modeCol, int posXSource, int posYSource, int largeurCopie, int hauteurCopie, int posXDest)
    {
        return dCopieImage(wdOperation, wdOperationDest, modeCol, posXSource, posYSource, largeurCopie, hauteurCopie, posXDest, -1, -1, -1);
    }
    
    public static WDBooleen dCopieImage(WDObjet wdOperation, WDObjet wdOperationDest, int modeCol, int posXSource, int posYSource, int largeurCopie, int hauteurCopie)
    {
        return dCopieImage(wdOperation, wdOperationDest, modeCol, posXSource, posYSource, largeurCopie, hauteurCopie, -1, -1, -1, -1);
    }
    
    public static WDBooleen dCopieImage(WDObjet wdOperation, WDObjet wdOperationDest, int modeCol, int posXSource, int posYSource, int largeurCopie)
    {
        return dCopieImage(wdOperation, wdOperationDest, modeCol, posXSource, posYSource, largeurCopie, -1, -1, -1, -1, -1);
    }
    
    public static WDBooleen dCopieImage(WDObjet wdOperation, WDObjet wdOperationDest, int modeCol, int posXSource, int posYSource)
    {
        return dCopieImage(wdOperation, wdOperationDest, modeCol, posXSource, posYSource, -1, -1, -1, -1, -1, -1);
    }
    
    public static WDBooleen dCopieImage(WDObjet wdOperation, WDObjet wdOperationDest, int modeCol, int posXSource)
    {
        return dCopieImage(wdOperation, wdOperationDest, modeCol, posXSource, -1, -1, -1, -1, -1, -1, -1);
    }
    
    public static WDBooleen dCopieImage(WDObjet wdOperation, WDObjet wdOperationDest, int modeCol)
    {
        return dCopieImage(wdOperation, wdOperationDest, modeCol, -1, -1, -1, -1, -1, -1, -1, -1);
    }
    
    public static WDBooleen dCopieImage(WDObjet wdOperation, WDObjet wdOperationDest)
    {
        // Defaults to rectangle-copy mode 10 with every coordinate -1.
        return dCopieImage(wdOperation, wdOperationDest, 10, -1, -1, -1, -1, -1, -1, -1, -1);
    }
    
    /**
     * Sets the start point of the arrow of a shape field found by verifChampForme.
     */
    public static synchronized void flecheDebut(WDObjet wdOperation, int posX, int posY)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[23]);
        try
        {
            WDObjetLocator.verifChampForme(wdOperation).setPositionDepartFleche(posX, posY);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    /**
     * Sets the end point of the arrow of a shape field, the counterpart of flecheDebut.
     */
    public static synchronized void flecheFin(WDObjet wdOperation, int posX, int posY)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[22]);
        try
        {
            WDObjetLocator.verifChampForme(wdOperation).setPositionArriveeFleche(posX, posY);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    /**
     * Opacity counterpart of dPixelCouleur, with the same field-or-surface choice and the same
     * lock. It returns 0 when no surface is open and 255 when the read raises an index error.
     */
    public static WDEntier dPixelOpacite(WDObjet op, int posX, int posY)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[21]);
        try
        {
            if (op != null)
            {
                WDImage champ = WDObjetLocator.verifChampImage(op);
                return new WDEntier(champ.getOpacitePixel(posX, posY));
            }
            else
            {
                Class myClass;
                if (cachedClass == null)
                {
                    myClass = loadClass(encodedStrings[20]);
                    cachedClass = myClass;
                }
                else myClass = cachedClass;
                synchronized (myClass)
                {
                    if (currentSurface == null) return new WDEntier(0);
                    else return new WDEntier(currentSurface.getWdImage().getOpacitePixel(posX, posY));
                }
            }
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            return new WDEntier(255);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static WDEntier dPixelOpacite(int posX, int posY)
    {
        // Reads from the surface opened by dDebutDessin.
        return dPixelOpacite(null, posX, posY);
    }
    
    /**
     * Fills a rectangle with a gradient between two colours on the open surface. Unlike the other
     * primitives, there is no -9999 check: both colours are always converted. typeDegrade is
     * passed through to fillGradient.
     */
    public static synchronized void dRectangleDegrade(int positionYA, int posDroite, int posyFinal, int posDroiteFinal, int couleur, int couleurFinal, int typeDegrade)
    {
        WDContexte param = ContexteFactory.getContexte(encodedStrings[17]);
        try
        {
            if (currentSurface == null) return;
            currentSurface.fillGradient(positionYA, posDroite, posyFinal, posDroiteFinal, ColorFactory.toCouleurIHM(couleur), ColorFactory.toCouleurIHM(couleurFinal), typeDegrade);
        }
        finally
        {
            param.finExecFoncWL();
        }
    }
    
    public static synchronized void dRectangleDegrade(int positionYA, int posDroite, int posyFinal, int posDroiteFinal, int couleur, int couleurFinal)
    {
        // Gradient type defaults to 0.
        dRectangleDegrade(positionYA, posDroite, posyFinal, posDroiteFinal, couleur, couleurFinal, 0);
    }
    
    public static boolean isModeAntiAliasing()
    {
        return antiAliasing;
    }
    
    public static boolean isXORMode()
    {
        return xorMode;
    }
    
    /**
     * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
     * callers such as the pixel readers need no checked-exception handling.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Converts the text to a char array before decodeString; when the array is shorter than two
     * chars, its first char is XORed with 40.
     */
    private static char[] toCharBuffer(String text)
    {
        char[] buffer = text.toCharArray();
        if (buffer.length < 2) buffer[0] ^= 40;
        return buffer;
    }
    
    /**
     * XORs each char in place with a key chosen from a five-value cycle by index % 5, then interns
     * the resulting string so equal results share one instance.
     */
    private static String decodeString(char[] buffer)
    {
        for (int index = 0, limit = buffer.length; index < limit; index++)
        {
            buffer[index] ^= (char) (index % 5 == 0 ? 93 : index % 5 == 1 ? 44 : index % 5 == 2 ? 12 : index % 5 == 3 ? 51 : 40);
        }
        return new String(buffer).intern();
    }
}
