package fr.pcsoft.wdjava.ui.animation2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.ComponentHost;
import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.activite.ActivityContextManager;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.SlidingMenuChamp;
import fr.pcsoft.wdjava.ui.champs.zml.ListChamp;
import fr.pcsoft.wdjava.ui.champs.repetition.RepeatZone;

/**
 * Transition d'une activité (effet graphique d'ouverture/fermeture).
 */
public class ActivityTransitions
{
	public static final int MODE_NONE = 0; // Aucun effet
	public static final int MODE_SLIDE = 1<<16; // Défilement
	public static final int MODE_FADE = 2<<16; // Fondu
	public static final int MODE_SCALE = 3<<16; // Extension

	/**
	 * Animation par défaut.
	 */
	public static final int MODE_DEFAULT = -1;
	
	// Codes internes des animations :
	private static final int ANIM_CODE_NONE = -1;
	private static final int ANIM_CODE_1 = 1;
	private static final int ANIM_CODE_2 = 2;
	private static final int ANIM_CODE_3 = 3;
	private static final int ANIM_CODE_4 = 4;
	private static final int ANIM_CODE_5 = 5;
	private static final int ANIM_CODE_6 = 6;
	private static final int ANIM_CODE_7 = 7;
	private static final int ANIM_CODE_8 = 8;
	private static final int ANIM_CODE_9 = 9;
	private static final int ANIM_CODE_10 = 10;
	private static final int ANIM_CODE_11 = 11;
	private static final int ANIM_CODE_12 = 12;
	private static final int ANIM_CODE_13 = 13;
	private static final int ANIM_CODE_14 = 14;
	private static final int ANIM_CODE_15 = 15;
	private static final int ANIM_CODE_16 = 16;
	
	/**
	 * Surimpression en cours.
	 */
	private static OverlayView pendingOverlay;
	
	/**
	 * Chaînes chiffrées utilisées par la classe.
	 */
	private static final String[] RESOURCE_NAMES =
	{
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
		decodeChars( toObfuscatedChars("")), //$NON-NLS-1$
	};

	static {
		pendingOverlay = null;
	}

	/**
	 * Applique une animation entre les deux prochains basculements d'activité.
	 * @param activityContext
	 * 		Le contexte de l'activité.
	 * @param animationCode
	 * 		Le numéro de l'animation.
	 */
	public static final void applyActivityTransition(final ActivityContext activityContext, final int animationCode) {
		int enterCode = ANIM_CODE_NONE, exitCode = ANIM_CODE_NONE;
	    
		switch (animationCode) {
		case MODE_DEFAULT:
		    enterCode = ANIM_CODE_NONE;
		    exitCode = ANIM_CODE_NONE;
		    break;
		    
		default:
		    DebugLog.log(RESOURCE_NAMES[2]);
		    // Code non reconnu : traité comme MODE_NONE
		case MODE_NONE:
		{
			// Pas d'animation, sauf en fenêtre maximisée si le champ en cours est dans une zone répétée
			// ou une ZML (hors menu latéral) :
			boolean returnMethod = true;
			
			if (activityContext.getFenetre()!=null && activityContext.getFenetre().isMaximisee()) {
				ComponentHost focusedChamp = WDAppelContexte.getContexte().getFocusedChamp();
				if (focusedChamp != null) {
					ChampPrincipal compFocused = focusedChamp.checkType(ChampPrincipal.class);
					if (compFocused!=null) {
						returnMethod = (compFocused.checkType(RepeatZone.class)==null) && (compFocused.checkType(ListChamp.class)==null) && (compFocused.getChampParent(RepeatZone.class)==null) && (compFocused.getChampParent(ListChamp.class)==null);

						if (!returnMethod) {
							if ( (compFocused.getChampParent(SlidingMenuChamp.class)!=null) ) {
								returnMethod = true;
							}
						}
					}
				}
			}
			if (returnMethod)
				return;
		    enterCode = ANIM_CODE_3;
		    exitCode = ANIM_CODE_2;
		    break;
		}
		    
		case MODE_SLIDE:
		    enterCode = ANIM_CODE_3;
		    exitCode = ANIM_CODE_2;
		    break;
		    
		case MODE_FADE:
		    enterCode = ANIM_CODE_8;
		    exitCode = ANIM_CODE_15;
		    break;
		    
		case MODE_SCALE:
		    enterCode = ANIM_CODE_16;
		    exitCode = ANIM_CODE_16;
		    break;
		}
	    
		int enterRes = 0, exitRes = 0;
		Resources res = activityContext.getActivite().getResources();
		
	    if (enterCode != ANIM_CODE_NONE) {
	    	enterRes = getAnimationResId(res, enterCode, true);
	    	exitRes = getAnimationResId(res, enterCode, false);
	    }
	    if (enterRes>=0 && exitRes>=0)
	    	activityContext.getActivite().overridePendingTransition(enterRes, exitRes);
	    
	    // Association de l'écouteur dédié à la fermeture :
	    activityContext.getFenetre().ajouterEcouteurActivite(
	    			new ActivityCloseListener(exitCode, activityContext));
	}

	/**
	 * Lecture de l'identifiant de la ressource à partir du code interne de l'animation.
	 * @param animationCode
	 * 		Le code de l'animation.
	 * @param animOpen
	 * 		Vrai si l'animation d'ouverture est sélectionnée, sinon l'animation de fermeture est sélectionnée.
	 * @return int
	 * 		L'identifiant de la ressource de l'animation.
	 */
	static final int getAnimationResId(final Resources res, final int animationCode,
			final boolean animOpen) {
		String resName = ""; //$NON-NLS-1$
		switch (animationCode) {
			case 1:
				return animOpen?android.R.anim.fade_in:android.R.anim.fade_out;
			case 2:
				resName = RESOURCE_NAMES[13]; 
				break;
			case 3:
				resName = RESOURCE_NAMES[3]; 
				break;
			case 4:
				resName = RESOURCE_NAMES[6]; 
				break;
			case 5:
				resName = RESOURCE_NAMES[4]; 
				break;
			case 6:
				resName = RESOURCE_NAMES[9]; 
				break;
			case 7:
				resName = RESOURCE_NAMES[8]; 
				break;
			case 8:
				resName = RESOURCE_NAMES[11]; 
				break;
			case 9:
				resName = RESOURCE_NAMES[5]; 
				break;
			case 15:
				resName = RESOURCE_NAMES[12]; 
				break;
			case 16:
				resName = RESOURCE_NAMES[14]; 
				break;
			default:
				DebugLog.log(RESOURCE_NAMES[2]); 
				break;
		}
		return res.getIdentifier(
				resName + ( animOpen ? RESOURCE_NAMES[15] : RESOURCE_NAMES[10]),
				RESOURCE_NAMES[7], 
				WDProjet.getInstance().getPackageRacine());
	}
	
	/**
	 * Permet de démarrer une session temporaire de surimpression d'une zone visible.
	 */
	public static final void startOverlay( final ChampPrincipal compMaitre,
						final int absLeft, final int absTop,
						final int width, final int height) {
		// On vérifie qu'une surimpression n'est pas déjà en cours
		if (pendingOverlay != null) {
			WDErreurManager.raiseError(MessageBundle.getMessage(
					RESOURCE_NAMES[0], new String[0]));
		}
		
		// Lecture des coordonnées de la portion d'écran concernée :
		final android.graphics.Rect rect = new android.graphics.Rect();
		View compParent = null;
		View compPrincipal = null;
		if ((absLeft == -1) && (absTop == -1) && (width == -1) && (height == -1)) {
			// Surimpression sur tout le composant :
			compPrincipal = compMaitre.getCompPrincipal();
			rect.right = compPrincipal.getWidth();
			rect.bottom = compPrincipal.getHeight();
		} else {
			// Récupération de la fenêtre contenant le champ :
			WDFenetre fenetreParent = compMaitre.checkType(WDFenetre.class);
			if (fenetreParent == null) {
				fenetreParent = (WDFenetre) compMaitre.getFenetreMere();
			}
			compParent = fenetreParent.getCompConteneur();
					
			final int parentWidth = compParent.getWidth();
			final int parentHeight = compParent.getHeight();
			
			// Dimensionnement dans les limites des dimensions du parent :
			rect.left = Math.min(Math.max(0, absLeft), parentWidth);
			rect.top = Math.min(Math.max(0, absTop), parentHeight);
			rect.right = rect.left + width;
			rect.right = Math.min(Math.max(0, rect.right), parentWidth);
			rect.bottom = rect.top + height;
			rect.bottom = Math.min(Math.max(0, rect.bottom), parentHeight);
			
			compPrincipal = compParent;
		}
		
		// Recalcul des positions locales en position dans la fenêtre :
		int[] location = new int[2];
		compPrincipal.getLocationInWindow(location);
		rect.left += location[0];
		rect.top += location[1];			
		rect.right += location[0];
		rect.bottom += location[1];

		final ActivityContext contexte = ActivityContextManager.getCurrent();
		pendingOverlay = new OverlayView(contexte, rect);
	}

	/**
	 * Permet de mettre fin à la session temporaire de surimpression d'une zone visible.
	 */
	public static final void endOverlay( final int transition, final int duration) {
		// On vérifie que la surimpression a été initialisée
		if (pendingOverlay == null)
			WDErreurManager.raiseError(MessageBundle.getMessage(
				RESOURCE_NAMES[1], new String[0]));

		try {
			// Affichage de la transition :
			pendingOverlay.startTransition(transition, Math.max(0, duration*10), true);
		} finally {
			// RAZ de la surimpression si elle n'a pas été détachée :
			if (pendingOverlay.getParent() != null)
				pendingOverlay.detach();
			pendingOverlay = null;
		}
	}

	// Déchiffrement des chaînes (étape 1) :
	private static char[] toObfuscatedChars(String value) { 
		char[] subData = value.toCharArray();
		if (subData.length<2) subData[0]^=0x50;
		return subData;
		}
	
	// Déchiffrement des chaînes (étape 2) : XOR avec une clé de 5 octets
	private static String decodeChars( char[] data) {
		final int keyLen = 5;
		for (int i=0, iLen=data.length;i<iLen;++i) { 
			switch (i%keyLen) {
				case 0: data[i]^=0x35; break;
				case 1: data[i]^=0x74; break;
				case 2: data[i]^=0x34; break;
				case 3: data[i]^=0x59; break;
				default: data[i]^=0x50; break;
			}
		}
		return (new String(data)).intern();
	}
}
