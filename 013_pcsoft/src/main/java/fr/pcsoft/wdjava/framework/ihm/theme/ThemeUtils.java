/*
 * Chooses and applies a theme to a window's activity from the window's template name, its
 * maximised state and whether it has an action bar. It also decides whether a system image
 * reference can be used with a given template. Both public entry points check, through WDProjet,
 * that the project is compatible with the HONEYCOMB version number. Both recognise the same two
 * template names, compared without regard to case. Those names, the image prefix and the resource
 * lookup strings are encoded constants that decode turns into interned strings when the class is
 * initialised.
 */
package fr.pcsoft.wdjava.framework.ihm.theme;

import android.app.Activity;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.ihm.TemplatedElement;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Classe utilitaire pour la gestion des thèmes des fenêtres.
 */
public class ThemeUtils {
	/**
	 * Prefix that marks an image URL as a system image in matchesSystemImageTag.
	 */
	public static final String TAG_IMG_SYSTEM				= decode(prepare(""));
	private static final String TAG_THEME_PREFIX					= decode(prepare(""));

	private static final String TEMPLATE_DIALOG_NAME	= decode(prepare(""));
	private static final String TEMPLATE_MAIN_NAME	= decode(prepare(""));

	/**
	 * Entries 0 and 1 are the resource names looked up for the main and the dialog template when
	 * the window is maximised without an action bar. Entry 2 is the resource type passed with
	 * either name to getIdentifier.
	 */
	private static final String[] resourceNames	= new String[] { 
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare(""))			
		};	
	
	/**
	 * Applique le th&egrave;me du gabarit de la fen&ecirc;tre &agrave; l'activit&eacute;.
	 */
	public static final void applyThemeForWindow( Activity w, WDFenetre fenetre ) {
		// Below the HONEYCOMB compatibility level nothing is changed, and the activity keeps its
		// current theme.
		if( WDProjet.getInstance().isVersionCompatible(AndroidVersion.HONEYCOMB.getNumero()) ) {
			int idTheme = 0;
			String nomGabarit = fenetre.getNomGabarit();
			if( nomGabarit.equalsIgnoreCase(TEMPLATE_MAIN_NAME) ) {
				if( fenetre.isMaximisee() ) {
					if( !fenetre.isAvecActionBar() ) {
						// getIdentifier returns 0 when the application package has no such
						// resource, and the next check turns that 0 into the fixed fallback. A
						// window with an action bar skips the lookup and gets the fallback
						// directly.
						idTheme = w.getResources().getIdentifier( resourceNames[0], resourceNames[2], w.getPackageName() );
					}
					if( idTheme == 0 ) {
						idTheme = ThemeIds.ID_THEME_HOLO_LIGHT;
					}
				} else {
					// Fenêtre non maximisée : thème de dialogue
					idTheme = ThemeIds.ID_THEME_HOLO_LIGHT_DIALOG;
				}					
			} else if( nomGabarit.equalsIgnoreCase(TEMPLATE_DIALOG_NAME) ) {
				if( fenetre.isMaximisee()  ) {
					if( !fenetre.isAvecActionBar() ) {
						idTheme = w.getResources().getIdentifier( resourceNames[1], resourceNames[2], w.getPackageName() );						
					}
					if( idTheme == 0 ) {
						idTheme = ThemeIds.ID_THEME_HOLO_DARK;
					}
				} else {
					idTheme = ThemeIds.ID_THEME_HOLO_DARK_DIALOG;
				}
			}
			
			// A 0 id from an unrecognised template means setTheme is not called. Activity.setTheme
			// only affects views created after the call, so this method is expected to run before
			// the activity's content view is set.
			if( idTheme > 0 ) {
				// Définition du thème.
				w.setTheme( idTheme );
			}			
		}
	}
	
	/**
	 * True when the element's template is one of the two themed templates, ignoring case.
	 */
	private final static boolean isThemedTemplate( TemplatedElement gabarit ) {
		String nomGabarit = gabarit.getNomGabarit();
		return( nomGabarit.equalsIgnoreCase(TEMPLATE_MAIN_NAME) || nomGabarit.equalsIgnoreCase(TEMPLATE_DIALOG_NAME) );
	}
					
	/**
	 * Indique si l'image est une image système utilisable avec le gabarit donné.
	 */
	public static final boolean matchesSystemImageTag(String urlImage, TemplatedElement gabarit ) {
		// A URL with the system prefix on a themed template is accepted only on
		// HONEYCOMB-compatible projects, and on any other template it is accepted. A URL without
		// the prefix is rejected. urlImage and the template name must not be null.
		if( urlImage.startsWith(TAG_IMG_SYSTEM) ) {
			if( isThemedTemplate(gabarit) ) {
				return( WDProjet.getInstance().isVersionCompatible(AndroidVersion.HONEYCOMB.getNumero()) );
			}
			return( true );
		}
		return( false );
	}	

	// Déchiffrement des chaînes constantes.
	private static char[] prepare( String s ) {
		char[] chars = s.toCharArray();
		if( chars.length < 2 ) {
			chars[0] ^= 0xe;
		}
		return( chars );
	}

	/**
	 * Each character is XORed in place with one of five keys chosen by its index modulo 5. The
	 * resulting string is interned, so equal constants share one instance.
	 */
	private static String decode( char[] chars ) {
		for( int index = 0; index < chars.length; index++ ) {
			int key;
			switch( index % 5 ) {
			case 0:
				key = 27;
				break;
			case 1:
				key = 106;
				break;
			case 2:
				key = 37;
				break;
			case 3:
				key = 18;
				break;
			default:
				key = 14;
				break;
			}
			chars[index] = (char)( chars[index] ^ key );
		}
		return( new String(chars).intern() );
	}
}
