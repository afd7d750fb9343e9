/*
 * Static runtime functions for clipboard images, the font list, simulated key presses, key state,
 * the network user name, simulated mouse and text input on fields, and a colour picker. Most of
 * them enter a WDContexte named by a stringTable entry and leave it in a finally block, so the
 * context is left even on an early return or an exception. Functions that target a field accept
 * either the field or its name, resolve a name through WDIndirection.get2, and report failures
 * through WDErreurManager. Shorter overloads fill in default arguments and delegate to the full
 * version.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.ClipboardUtils;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.exception.ErreurException;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.net.NetworkInfo;
import fr.pcsoft.wdjava.ui.clavier.KeyboardState;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreField;
import fr.pcsoft.wdjava.ui.champs.image.ImageField;
import fr.pcsoft.wdjava.ui.ChampProprietes;
import fr.pcsoft.wdjava.ui.utils.ComponentLookup;
import fr.pcsoft.wdjava.ui.utils.FontListHelper;
import fr.pcsoft.wdjava.ui.utils.KeyboardDriver;
import fr.pcsoft.wdjava.ui.utils.MouseDriver;
import fr.pcsoft.wdjava.ui.couleur.ConvertisseurCouleur;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JColorChooser;

public class WDAPIDiversSTD extends WDAPIDiversSTD_Commun {
    /**
     * Returns false without reporting an error when pChamp is not an ImageField. It returns true
     * only when the clipboard yields an image, which is then shown in the field.
     */
    public static WDBooleen pressePapier(WDObjet pChamp) {
		final WDContexte ctx = ContextManager.enter(stringTable[2]);
        try {
            WDBooleen bRet = new WDBooleen(false);
                
            ImageField lField = null;
            try {
                lField = (ImageField) ComponentLookup.lookup(pChamp, ImageField.class);
            } catch (ErreurException e) {
                // The lookup failure is swallowed here, so the caller sees the same false as for
                // an empty clipboard.
                return bRet;
            }
            BufferedImage image = ClipboardUtils.getImage();
            // A null image leaves the field unchanged and the result false.
            if(image != null){
            	lField.setBufferedImage(image);
            	bRet.setValeur(true);
            }

            return bRet;
        } finally {
        	ctx.leave();
        }
		
    }

    public static WDEntier pressePapierHauteur(){
        final WDContexte ctx = ContextManager.enter(stringTable[7]);
        try {
            WDEntier lRet = new WDEntier(ClipboardUtils.getImageSize().getHeight());
            return lRet;
        } finally {
        	ctx.leave();
        }

    }
    public static WDEntier pressePapierLargeur() {
        final WDContexte ctx = ContextManager.enter(stringTable[8]);
        try {
            WDEntier lRet = new WDEntier(ClipboardUtils.getImageSize().getWidth());
            return lRet;
        } finally {
        	ctx.leave();
        }
    }
    /**
     * Runs outside any WDContexte and wraps the whole string built by FontListHelper.
     */
    public static WDChaine policeListe(){
        WDChaine fonts = new WDChaine(FontListHelper.getFontList());
        return fonts;
    }
    public static WDBooleen envoieTouche(String toucheSavisie, WDObjet champ){
        final WDContexte ctx = ContextManager.enter(stringTable[6]);
        try {
            ChampBase lChamp = null;
            if(champ == null){
                // With no field given, the current window of the context is the target; with no
                // window either, the result is false and no error is raised.
                final FenetreField f = ((FenetreField)ctx.getFenetre());
                if(f == null){
                    return new WDBooleen(false);
                }else{
                    champ = f;
                }
            }
            // A value that is not a field is treated as a name and resolved by indirection.
            if(!champ.isChamp()){
                lChamp = (ChampBase)WDIndirection.get2(champ.getString(),4);
            }else{
                lChamp = (ChampBase)champ;
            }
            if((lChamp == null || !lChamp.isChamp())){
                // The error names the argument's string form, so the caller can see which name
                // failed to resolve.
                WDErreurManager.signalerErreur(MessageResources.formatMessage(stringTable[3],champ.getString()));
                return new WDBooleen(false);
            }
            return new WDBooleen(KeyboardDriver.sendKeys(lChamp,toucheSavisie));
        } finally {
        	ctx.leave();
        }
    }
    /**
     * Passing null makes the current window the target.
     */
    public static WDBooleen envoieTouche(String toucheSavisie){
        return envoieTouche(toucheSavisie,null);
    }
    public static WDBooleen toucheEnfoncee(int toucheEnfoncee, int typeClavier){
        final WDContexte ctx = ContextManager.enter(stringTable[9]);
        try {
            // Only the key code is checked, against the shared KeyboardState instance.
            return new WDBooleen(KeyboardState.getInstance().isKeyDown(toucheEnfoncee));
        } finally {
        	ctx.leave();
        }
    }

    public static WDBooleen toucheEnfoncee(int toucheEnfoncee){
        // Uses 1 as the keyboard type.
        return toucheEnfoncee(toucheEnfoncee,1);
    }

    
    public static WDChaine reseauUtilisateur(){
        return new WDChaine(NetworkInfo.getUserName());
    }

    public static void piloteSouris(WDObjet pChampIn, int pX, int pY, int pEvenement){
        final WDContexte ctx = ContextManager.enter(stringTable[4]);
        try {
            ChampBase lChamp = null;
            WDObjet pChamp = pChampIn;
            if (!pChamp.isChamp()){
            	// An empty name, for example "", selects the current field of the calling context
            	// instead of being looked up.
            	if( pChamp.getString().equals("") ){
                    pChamp = WDAppelContexte.getContexte().getChampCourant();
            	}else{
                        pChamp = WDIndirection.get2(pChamp.getString(),4);
            	}
            }
            // Null or non-field results stop here, before any mouse event is sent.
            if((pChamp == null || !pChamp.isChamp())){
                WDErreurManager.signalerErreur(MessageResources.formatMessage(stringTable[3],pChamp.getString()));
                return;
            }
            lChamp = (ChampBase)pChamp;

            MouseDriver.driveMouse(lChamp,pX,pY,pEvenement);
       } finally {
        	ctx.leave();
        }

    }
    public static void piloteSaisie(WDObjet pChampIn, String pChaine,int pPosition){
        final WDContexte ctx = ContextManager.enter(stringTable[5]);
        try {
            ChampBase lChamp = null;
            WDObjet pChamp = pChampIn;
            // Keeps the name the caller passed, for the error message; it stays "" when a field
            // was passed directly.
            String nom = "";
            
            // A column is replaced by its parent, so the input is driven on the containing field.
            if(pChamp.isColonne()){
            	pChamp = (WDObjet) ((ChampProprietes)pChamp).getPere();
            }

            if (!pChamp.isChamp()){
            	nom = pChamp.getString();
            	if( nom.equals("") ){
                    pChamp = WDAppelContexte.getContexte().getChampCourant();
            	}else{
                        pChamp = WDIndirection.get2(pChamp.getString(),4);
            	}
            }
            if((pChamp == null || !pChamp.isChamp())){
                // The message uses the saved name rather than the resolved value, which may be
                // null here.
                WDErreurManager.signalerErreur(MessageResources.formatMessage(WDAPIDiversSTD.stringTable[3],nom));
                return;
            }
            lChamp = (ChampBase)pChamp;
            
            
            MouseDriver.driveInput(lChamp,pChaine,pPosition);

       } finally {
        	ctx.leave();
        }
    }
    
    public static void piloteSaisie(WDObjet pChamp, String pChaine){
    	// Uses position 0.
    	piloteSaisie(pChamp,pChaine,0);
    }
    
    

    
	public static WDBooleen selectCouleur(WDObjet pChamp, int pGamme, int pAvecTransp){
		final WDContexte ctx = ContextManager.enter(stringTable[0]);
		try {
			// The field's current integer colour becomes the chooser's initial selection.
			final Color oldColor = ConvertisseurCouleur.toColor(pChamp.getInt());
			// showDialog blocks until the user closes it and returns null on cancel, which gives
			// false and leaves the field's value unchanged.
			final Color newColor = JColorChooser.showDialog(null, MessageResources.getMessage(stringTable[1]),oldColor);
			if( newColor != null ){
				// getRGB packs the chosen colour into one int, which ConvertisseurCouleur turns
				// back into the runtime's colour value before storing it in the field.
				pChamp.setValeur(ConvertisseurCouleur.fromRGB(newColor.getRGB()));
				return new WDBooleen(true);
			}
			return new WDBooleen(false);
		} finally {
			ctx.leave();
		}
	}
    public static WDBooleen selectCouleur(WDObjet pChamp, int pGamme){
    	// Uses 0 for the transparency option.
    	return selectCouleur(pChamp,pGamme,0);
    }
    
    public static WDBooleen selectCouleur(WDObjet pChamp){
    	// Uses 0 for both the range and the transparency option.
    	return selectCouleur(pChamp,0,0);
    }


	/**
	 * Holds context names and message keys by index: 0 colour picker, 1 dialog title key, 2
	 * clipboard paste, 3 field error format, 4 mouse, 5 input, 6 send keys, 7 height, 8 width, 9
	 * key state.
	 */
	private static final String[] stringTable = { xorToString(toXorChars("")),
			xorToString(toXorChars("")),xorToString(toXorChars("")),
			xorToString(toXorChars("")),xorToString(toXorChars("")),
			xorToString(toXorChars("")),xorToString(toXorChars("")),
			xorToString(toXorChars("")),xorToString(toXorChars("")),
			xorToString(toXorChars("")) };

    // Single-character strings get an extra XOR before decoding
    private static char[] toXorChars(String s) {
        char[] c = s.toCharArray();
        // Entries shorter than two characters have their first character XORed with the same key
        // that position 4 uses.
        if (c.length < 2) {
            c[0] ^= '\021';
        }
        return c;
    }

    // Decodes a string table entry with a rolling five-byte XOR key
    private static String xorToString(char[] c) {
        // Each character is XORed with the key chosen by i % 5, so index 7 takes the case 2 key.
        // The array is changed in place.
        for (int i = 0,nMax=c.length; i < nMax; i++) {
            switch (i % 5) {
                case 0:
                    c[i] = (char) (c[i] ^ 'y');
                    break;
                case 1:
                    c[i] = (char) (c[i] ^ '%');
                    break;
                case 2:
                    c[i] = (char) (c[i] ^ 'I');
                    break;
                case 3:
                    c[i] = (char) (c[i] ^ 'g');
                    break;
                default:
                    c[i] = (char) (c[i] ^ '\021');
                    break;
            }
        }

        // Interning makes equal entries share one String instance.
        return new String(c).intern();
    }
}
