/*
 * Implements the window functions of the runtime API: reading inner and outer sizes and positions,
 * changing the size state, resizing, repainting, greying inactive windows, returning the screen
 * rectangle and setting the delay before closing. Each function gets a WDContexte from
 * ContextManager.getContexte with one of the lookupKeys entries and releases it in a finally
 * block. Between those two steps it resolves its window argument through rechercherFenetre as
 * parameter 1 and works on the resulting WDFenetre or FenetreControl, or on its Swing JFrame. Most
 * of the functions are synchronized on the class, and the parameterless overloads pass an empty
 * WDChaine or null as the window argument.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.BoutonDelai;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;

public class WDAPIFenetre extends WDAPIFenetre_Commun {
    /**
     * Context keys, one per API function, passed to ContextManager.getContexte. Overloads of the
     * same function share an index: index 0 serves every fenTaille variant, 5 both
     * delaiAvantFermeture forms, and 9 both fenTauxGFI forms. The array is built once, at class
     * initialization, by running each literal through toXorChars and then decodeLookup.
     */
    private static final String[] lookupKeys = {
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars("")),
        decodeLookup(toXorChars(""))
    };

    public synchronized static WDBooleen fenImageFond( WDObjet pArgFenetre, String psImage, int pIndiceImage )
    {
        // The context is taken before the try so that the finally always frees it, even when the
        // window lookup, the cast or the call throws. Every method below that takes a context
        // follows the same pattern.
        WDContexte contexte = ContextManager.getContexte( lookupKeys[1] );
        try
        {
            // The cast requires the resolved window to be a WDFenetre; the result of
            // changerImageFond is wrapped as is in a WDBooleen.
            WDFenetre fen = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            return new WDBooleen( fen.changerImageFond(psImage, pIndiceImage));
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public synchronized static WDEntier fenIntHaut( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[13] );
        try
        {
            WDFenetre fen = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            int iHeigth = 0;
            // A window that is not yet open and displayed is measured through its outer frame;
            // once it is shown, its main component is measured instead.
            if ( !fen.estOuverteEtAffichee() )
            {
                iHeigth = fen.getFenetre().getHeight();
            }
            else
            {
                iHeigth = fen.getCompPrincipal().getHeight();
            }
            return new WDEntier( iHeigth );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDEntier fenIntHaut( )
    {
        // An empty string stands for the window argument, so rechercherFenetre is always given a
        // value.
        return fenIntHaut( new WDChaine( "" ) );
    }
    
    public synchronized static WDEntier fenIntLarg( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[8] );
        try
        {
            WDFenetre fen = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            int iWidth = 0 ;
            // Same choice as fenIntHaut: frame width before display, main component width after.
            if ( !fen.estOuverteEtAffichee() )
            {
                iWidth = fen.getFenetre().getWidth();
            }
            else
            {
                iWidth = fen.getCompPrincipal().getWidth();
            }
            return new WDEntier( iWidth );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDEntier fenIntLarg( )
    {
        return fenIntLarg( new WDChaine( "" ) );
    }
    
    public synchronized static WDEntier fenIntPosX( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[18] );
        try
        {
            WDFenetre fen = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            // getLocationOnScreen gives absolute screen coordinates. In AWT it throws
            // IllegalComponentStateException when the component is not showing, and this method
            // has no fallback for a hidden window.
            Point pp = fen.getCompPrincipal().getLocationOnScreen();
            return new WDEntier( (int)pp.getX() );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDEntier fenIntPosX( )
    {
        return fenIntPosX( new WDChaine( "" ) );
    }
    
    public synchronized static WDEntier fenIntPosY( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[17] );
        try
        {
            WDFenetre fen = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            Point pp = fen.getCompPrincipal().getLocationOnScreen();
            return new WDEntier( (int)pp.getY() );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDEntier fenIntPosY( )
    {
        return fenIntPosY( new WDChaine( "" ) );
    }
    
    public synchronized static WDEntier fenExtHaut( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[16] );
        try
        {
            WDFenetre fen = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            // The outer height is the Swing frame height, whatever the display state.
            return new WDEntier( fen.getFenetre().getHeight() );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDEntier fenExtHaut( )
    {
        return fenExtHaut( new WDChaine( "" ) );
    }
    public synchronized static WDEntier fenExtLarg( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[4] );
        try
        {
            WDFenetre fen = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            return new WDEntier( fen.getFenetre().getWidth() );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDEntier fenExtLarg( )
    {
        return fenExtLarg( new WDChaine( "" ) );
    }
    
    public synchronized static WDEntier fenExtPosX( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[10] );
        try
        {
            WDFenetre fen = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            // Uses the frame, not the main component, so the point is the outer top-left corner on
            // the screen.
            Point pp = fen.getFenetre().getLocationOnScreen();
            return new WDEntier( (int)pp.getX() );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDEntier fenExtPosX( )
    {
        return fenExtPosX( new WDChaine( "" ) );
    }
    
    public synchronized static WDEntier fenExtPosY( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[2] );
        try
        {
            WDFenetre fen = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            Point pp = fen.getFenetre().getLocationOnScreen();
            return new WDEntier( (int)pp.getY() );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDEntier fenExtPosY( )
    {
        return fenExtPosY( new WDChaine( "" ) );
    }
    
    public static void fenRepeint( )
    {
        // Unlike the size getters, this overload passes null rather than an empty string.
        fenRepeint( null );
    }
    
    public synchronized static void fenRepeint( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[3] );
        try
        {
            // Resolved as a FenetreControl but cast to WDFenetre, because repeindreFenetre is
            // called on WDFenetre.
            FenetreControl fen = (FenetreControl)rechercherFenetre( pArgFenetre, 1, true, true );
            ((WDFenetre)fen).repeindreFenetre();
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static void iconise( )
    {
        iconise( null );
    }
    
    public synchronized static void iconise( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[7] );
        try
        {
            FenetreControl fen = (FenetreControl)rechercherFenetre( pArgFenetre, 1, true, true );
            // Minimizing is left to the FenetreControl; the same applies to maximise and restaure
            // below.
            fen.iconise();
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public synchronized static void maximise( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[6] );
        try
        {
            FenetreControl fen = (FenetreControl)rechercherFenetre( pArgFenetre, 1, true, true );
            fen.maximise();
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static void maximise( )
    {
        maximise( null );
    }
    
    public synchronized static void restaure( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[14] );
        try
        {
            FenetreControl fen = (FenetreControl)rechercherFenetre( pArgFenetre, 1, true, true );
            fen.restaure();
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static void restaure( )
    {
        restaure( null );
    }
    
    /**
     * Returns 2 when the frame is maximized, 1 when it is iconified and 0 otherwise, including
     * applet windows and a null lookup result. The state is compared with ==, so a combined state
     * such as ICONIFIED|MAXIMIZED_BOTH (1|6 = 7) matches neither test and gives 0.
     */
    public synchronized static WDEntier fenTaille( WDObjet pArgFenetre )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[0] );
        try
        {
            WDFenetre fenetre = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            if (fenetre != null)
            {
                // The JFrame casts below are reached only for non-applet windows.
                if (!fenetre.isApplet()) 
                {
                    if ( ((JFrame)fenetre.getFenetre()).getExtendedState() == JFrame.MAXIMIZED_BOTH )
                    {
                        return new WDEntier( 2 );
                    }
                    if ( ((JFrame)fenetre.getFenetre()).getExtendedState() == JFrame.ICONIFIED )
                    {
                        return new WDEntier( 1 );
                    }
                }
            }
            return new WDEntier( 0 );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public synchronized static WDEntier fenTaille( )
    {
        return fenTaille( new WDChaine( "" ) );
    }
    
    /**
     * Reads the current state code (0, 1 or 2, as in the one-argument form), applies the requested
     * one, and returns the state from before the change. Example: a maximized window given
     * piAttribut 0 is set back to NORMAL, and the call returns 2.
     */
    public synchronized static WDEntier fenTaille( WDObjet pArgFenetre, int piAttribut )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[0] );
        try
        {
            WDFenetre fenetre = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            
            if (fenetre != null)
            {
                if (!fenetre.isApplet()) 
                {
                    int iCasCourant = 0;
                    // The state is read before the switch changes it, so the return value reports
                    // the earlier state.
                    if ( ((JFrame)fenetre.getFenetre()).getExtendedState() == JFrame.MAXIMIZED_BOTH )
                    {
                        iCasCourant = 2;
                    }
                    else
                    {
                        if ( ((JFrame)fenetre.getFenetre()).getExtendedState() == JFrame.ICONIFIED)
                        {
                            iCasCourant = 1;
                        }
                    }
                                        
                    switch( piAttribut )
                    {
                        case 1 :
                            // On iconise la fenêtre
                            ((JFrame)fenetre.getFenetre()).setExtendedState(JFrame.ICONIFIED);
                            break;
                        case 2 :
                            // On maximise la fenêtre.
                            fenetre.maximise();
                            break;
                        case 0 :
                            // On rétabli la fenêtre dans sa taille normale.
                            ((JFrame)fenetre.getFenetre()).setExtendedState(JFrame.NORMAL);
                            break;
                        // An unknown attribute changes nothing, but the current state is still
                        // returned.
                        default:
                            break;
                    }
                    
                    return new WDEntier( iCasCourant );
                }
            }
            return new WDEntier( 0 );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public synchronized static void fenTaille( WDObjet pArgFenetre, int piLargeur, int piHauteur )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[0] );
        try
        {
            WDFenetre fenetre = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
    
            // -1 means "keep the current value" for each dimension; if both are -1, nothing is
            // resized. Example: 800 and -1 on a 640x480 frame leads to setTailleChamp(800, 480,
            // false).
            if ( piLargeur != -1 || piHauteur != -1 )
            {
                JFrame f = (JFrame)fenetre.getFenetre();
                if ( piLargeur == -1 )
                {
                    piLargeur = f.getWidth();
                }
                if ( piHauteur == -1 )
                {
                    piHauteur = f.getHeight();
                }
                fenetre.setTailleChamp( piLargeur, piHauteur, false );
            }
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public synchronized static void fenTaille( WDObjet pArgFenetre, int piX, int piY, int piLargeur, int piHauteur )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[0] );
        try
        {
            WDFenetre fenetre = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            JFrame f = (JFrame)fenetre.getFenetre();
            
            // Moves first, then resizes. Each -1 coordinate is replaced by the frame's current
            // value. Example: piX 100 and piY -1 on a frame at (20, 30) gives setLocation(100,
            // 30).
            if ( piX != -1 || piY != -1 )
            {
                if ( piX == -1 )
                {
                    piX = (int)f.getX();
                }
                if ( piY == -1 )
                {
                    piY = (int)f.getY();
                }
                f.setLocation( piX, piY );
            }
            
            // The size step is independent of the move, so passing -1 for both size values only
            // moves the window.
            if ( piLargeur != -1 || piHauteur != -1 )
            {
                if ( piLargeur == -1 )
                {
                    piLargeur = f.getWidth();
                }
                if ( piHauteur == -1 )
                {
                    piHauteur = f.getHeight();
                }
                fenetre.setTailleChamp( piLargeur, piHauteur, false );
            }
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public synchronized static WDBooleen fenEffetInactif( WDObjet pArgFenetreOuFlag, WDObjet pArgTaux )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[15] );
        try
        {
            boolean bF = false;
            // A boolean first argument selects the project-wide setting, with the second argument
            // read as a rate. Otherwise the first argument names a window, and the second argument
            // is read as a boolean on/off flag.
            if ( pArgFenetreOuFlag.isBooleen() )
            {
                // Le premier argument est un booléen donc on applique à la fenêtre projet
                bF = WDFenetre.setGFIFenProjet( pArgFenetreOuFlag.getBoolean(), pArgTaux.getInt() );
            }
            else
            {
                WDFenetre fenetre = ( WDFenetre )rechercherFenetre( pArgFenetreOuFlag, 1, true, true );
                bF = fenetre.setGFI( pArgTaux.getBoolean() );
            }
            return new WDBooleen( bF );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public synchronized static WDBooleen fenEffetInactif( WDObjet pArgFenetreOuFlag )
    {
        // The argument is wrapped in a WDBooleen and a default rate of 25 is supplied.
        return fenEffetInactif( new WDBooleen( pArgFenetreOuFlag ), new WDEntier (25) );
    }
    
    public synchronized static WDBooleen fenActiveGFI( WDObjet pArgFenetre, boolean pGrise )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[11] );
        try
        {
            // A null window applies greying to the project windows and keeps the current greying
            // rate.
            if ( pArgFenetre == null )
            {
                return new WDBooleen( WDFenetre.setGFIFenProjet( pGrise, WDFenetre.getTauxGrisageGFI() ) );
            }
            
            FenetreControl fen = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            return new WDBooleen( fen.setGFI( pGrise ) );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDBooleen fenActiveGFI( boolean pGrise )
    {
        return fenActiveGFI( null, pGrise );
    }
    
    public synchronized static WDEntier fenTauxGFI( int piType )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[9] );
        try
        {
            // Returns whatever setTauxGrisageGFI reports.
            return new WDEntier( WDFenetre.setTauxGrisageGFI( piType ) );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDEntier fenTauxGFI( )
    {
        // This getter is not synchronized, unlike the setter overload.
        WDContexte contexte = ContextManager.getContexte( lookupKeys[9] );
        try
        {
            return new WDEntier( WDFenetre.getTauxGrisageGFI() );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDChaine fenRectangleEcran( WDObjet pArgFenetre, int piType )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[12] );
        try
        {
            WDFenetre fenetre = (WDFenetre)rechercherFenetre( pArgFenetre, 1, true, true );
            // An applet has no screen rectangle here, so an empty string is returned.
            if ( fenetre.isApplet() )
            {
                return new WDChaine();
            }
                
            // Récupération des coordonnées du rectangle dans le référentiel de l'écran.
            Rectangle rectangle = 
                ImageTransforms.getRectangleEcran(fenetre.getFenetre(), (piType & 1) == 1);

            int iX = (int)rectangle.getX();
            int iY = (int)rectangle.getY();
            // The corners are built as x + width and y + height. Example: x 10, y 20, width 300
            // and height 200 give "10\t20\t310\t220", with tab separators.
            int iX2 = iX + (int)rectangle.getWidth();
            int iY2 = iY + (int)rectangle.getHeight();
    
            // Retour de la chaine décrivant le rectangle.
            StringBuffer sb = new StringBuffer();
            sb.append( iX );
            sb.append( '\t' );
            sb.append( iY );
            sb.append( '\t' );
            sb.append( iX2 );
            sb.append( '\t' );
            sb.append( iY2 );
            
            return new WDChaine( sb.toString() );
        }
        finally
        {
            contexte.liberer();
        }
    }
    
    public static WDChaine fenRectangleEcran( WDObjet pArgFenetre )
    {
        return fenRectangleEcran( pArgFenetre, 0 );
    }
    
    public static WDChaine fenRectangleEcran( )
    {
        return fenRectangleEcran( new WDChaine(), 0 );
    }
    
    public static void multitacheRepeint( WDObjet pArgFenetre )
    {
        // Delegates directly to fenRepeint with the same argument.
        fenRepeint( pArgFenetre );
    }
    
    public static void multitacheRepeint( )
    {
        multitacheRepeint(null);
    }
    
    public static WDObjet delaiAvantFermeture( int piArg )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[5] );
        try
        {
            // The previous delay is read first so that it can be returned after the new value is
            // stored.
            int iDelaiAvantFermeture = WDProjet.getInstance().getDelaiAvantFermeture();
            if ( piArg == 0 )
            {
                // On désactive le mode Delai avant fermeture
                WDProjet.getInstance().setDelaiAvantFermeture(0);
            }
            else
            {
                // On s'assure que la valeur passé en paramètre est forcément supérieure à zéro.
                WDProjet.getInstance().setDelaiAvantFermeture( Math.max(1,piArg) );
            }
            
            // On retourne la valeur précédente du délai avant fermeture.
            return( new WDEntier( iDelaiAvantFermeture ) );
        }
        finally
        {
            contexte.liberer();
        }
    }

    // Surchargée
    public static WDObjet delaiAvantFermeture( )
    {
        // Calling with no argument turns the delay off and returns the earlier value.
        return( delaiAvantFermeture(0) );
    }

    public static WDObjet delaiAvantFermeture( WDObjet pArgFenetre, WDObjet pArgBouton, int piArg )
    {
        WDContexte contexte = ContextManager.getContexte( lookupKeys[5] );
        try
        {
            FenetreControl fenetre = (FenetreControl)rechercherFenetre( pArgFenetre, 1, true, true );
            
            // Récupération du champ dans la fenêtre indiquée
            BoutonDelai bouton = null;
            // The button is found by name inside the resolved window, either from a string or from
            // the name of a code object. Any other kind of argument leaves bouton null, and the
            // call does nothing.
            if (pArgBouton.isChaine()) 
            {
                WDObjet objet = WDIndirection.rechercherVariableDans( pArgBouton.getString(), fenetre, 4 );
                // Only an object that reports isBouton is cast to BoutonDelai; anything else is
                // ignored.
                if (objet.isBouton())
                {
                    bouton = (BoutonDelai)objet;    
                }
            }
            else if (pArgBouton.isObjetAPCode()) 
            {
                WDObjet objet = WDIndirection.rechercherVariableDans( pArgBouton.getNom().getString(), fenetre, 4 );
                if (objet.isBouton())
                {
                    bouton = (BoutonDelai)objet;    
                }
            }
            if (bouton != null) 
            {
                bouton.setDelai(piArg);                    
            }
            // Always returns 0. Unlike the one-argument form, it does not report the previous
            // delay.
            return( new WDEntier( 0 ) );
        }
        finally
        {
            contexte.liberer();
        }
    }

    // Surchargée
    public static void delaiAvantFermeture( WDObjet pArgFenetre, WDObjet pArgBouton )
    {
        // Without a delay argument, the button's delay is set to 0.
        delaiAvantFermeture( pArgFenetre, pArgBouton, 0 );
    }

    /**
     * Turns the string into a char array. When the array is shorter than 2, the first char is
     * XORed with 0x49 before decodeLookup runs.
     */
    private static char[] toXorChars(final String str) {
      final char[] chars = str.toCharArray();
      if (chars.length < 2) {
        chars[0] ^= 0x49;
      }
      return chars;
    }

    /**
     * XORs every char in place with a mask that cycles through five values by index modulo 5; for
     * example, index 7 gives 7 % 5 = 2 and mask 0x15. The result is interned so that equal keys
     * share one String instance.
     */
    private static String decodeLookup(final char[] xoredChars) {
      final int len = xoredChars.length;
      for (int i = 0; i < len; i++) {
        final int mask;
        switch (i % 5) {
        case 0:
          mask = 0x0b;
          break;
        case 1:
          mask = 0x39;
          break;
        case 2:
          mask = 0x15;
          break;
        case 3:
          mask = 0x54;
          break;
        default:
          mask = 0x49;
        }
        xoredChars[i] = (char) (xoredChars[i] ^ mask);
      }
      return new String(xoredChars).intern();
    }
}
