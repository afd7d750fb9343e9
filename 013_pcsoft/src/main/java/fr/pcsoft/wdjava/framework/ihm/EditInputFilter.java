/*
 * Filters each edit made to an input field's text view, returning null to keep Android's edit, an
 * empty string to drop it, or a replacement. The field's typeSaisie picks the path: types 2 and 3
 * use a ChampTexte filter, 1, 4 and 7 go through updateWithOptions or a ChampChoix, and 0 uses a
 * MaskFormatter with a length cap. Several paths drop the edit and post new text through
 * updateTextDeferred; modifEnCours lets the filter's own setText pass untouched.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.ihm.mask.ChampChoix;
import fr.pcsoft.wdjava.framework.ihm.mask.ChampTexte;
import fr.pcsoft.wdjava.framework.ihm.mask.MaskFormatter;
import fr.pcsoft.wdjava.framework.ihm.view.ViewHelper;

class EditInputFilter implements InputFilter {


	final ChampSaisie champSaisie;

	EditInputFilter( ChampSaisie champSaisie ) {
		this.champSaisie = champSaisie;
	}

	@Override
	public CharSequence filter( CharSequence source , int start , int end , Spanned dest ,
	                            int dstart , int dend ) {
		// Si aucune modification demandée alors on passe...
		if( start == end && dstart == dend ) {
			return null;
		}
		int maxLength = champSaisie.tailleMax;

		// En mode ZR simple, la saisie n'est acceptée que si elle est notifiée
		if( champSaisie.modeZR == 1 && !champSaisie.notificationSaisie ) {
			return "";
		}

		// Modification faite par le filtre lui-même : on la laisse passer
		if( champSaisie.notificationSaisie && champSaisie.modifEnCours ) {
			// Cleared here so only the single nested call caused by the setText below is let
			// through.
			champSaisie.modifEnCours = false;
			return null;
		}

		String caractereAjoute = source.subSequence( start , end ).toString();
		CharSequence newModif;

		switch( champSaisie.typeSaisie )
		{
			case 2 :
			case 3 :
			{
				if( champSaisie.notificationSaisie ) {
					ChampTexte champPrec = (ChampTexte) ( champSaisie.filtrePrecedent != null ? champSaisie.filtrePrecedent
					                                                                          : null );
					newModif = ( (ChampTexte) champSaisie.filtre ).appliquerSaisie( caractereAjoute , true , champPrec );
					// With focus, the whole text is rewritten from the filter's typed text, and
					// modifEnCours is raised around setText so the nested filter call passes
					// unchanged.
					if( champSaisie.champEdition.hasFocus() ) {
						String modificationEnCours = ( (ChampTexte) champSaisie.filtre ).getTexteSaisi();
						champSaisie.modifEnCours = true;
						champSaisie.champEdition.setText( modificationEnCours );
						champSaisie.modifEnCours = false;
					}
					break;
				}
				// On s'occupe de la saisie nous même...
				CharSequence caractereFiltre = champSaisie.filtre.updateSaisie( champSaisie , caractereAjoute , dstart ,
				                                                                dend - dstart );
				// True when automatic end of entry is on, the selection is collapsed and the caret
				// sits at or past the end of the filtered text, e.g. caret 5 on a 5-char result.
				boolean ajoutCharCompletion = champSaisie.isFinSaisieAutomatique()
						&& champSaisie.filtre.getDebutSelection() == champSaisie.filtre.getFinSelection()
						&& champSaisie.filtre.getDebutSelection() >= caractereFiltre.length();
				updateTextDeferred( caractereFiltre.toString() , ajoutCharCompletion );
				// The edit itself is dropped; the posted runnable writes caractereFiltre instead.
				return "";
			}
			case 1 :
			case 4 :
			case 7 :
			{
				boolean bSaisieChampPrecedent = champSaisie.notificationSaisie;
				// With focus, a notified entry is treated like typed input over the whole current
				// text, e.g. dstart 0 and dend 6 for a 6-char text.
				if( bSaisieChampPrecedent && champSaisie.champEdition.hasFocus() ) {
					bSaisieChampPrecedent = false;
					dstart = 0;
					dend = champSaisie.champEdition.getText().length();
				}
				if( bSaisieChampPrecedent ) {
					newModif = ( (ChampChoix) ( champSaisie.filtrePrecedent != null ? champSaisie.filtrePrecedent
					                                                                : champSaisie.filtre ) ).filtrerSaisie( caractereAjoute );
					break;
				}

				newModif = champSaisie.filtre.updateWithOptions( champSaisie , caractereAjoute , dstart ,
				                                                 dend - dstart , champSaisie.notificationSaisie ,
				                                                 champSaisie.optionSaisie );

				// A valid entry keeps newModif and schedules a refresh with no text; an invalid
				// one is dropped and, when notified, the internal value is emptied.
				if( champSaisie.filtre.isSaisieValide() ) {
					updateTextDeferred( null , false );
					break;
				}

				if( champSaisie.notificationSaisie ) {
					champSaisie.modifValeurInterne( "" );
				}
				return "";
			}
			case 0 :
			{

				MaskFormatter filtre = ( (MaskFormatter) champSaisie.filtre );

				// Read before updateWithOptions changes the filter's state; it decides whether a
				// rejected entry selects all the text.
				boolean usei = filtre.isValidFormat( champSaisie.getTexteAffiche() );

				newModif = filtre.updateWithOptions( champSaisie , caractereAjoute , dstart ,
				                                     dend - dstart , champSaisie.notificationSaisie ,
				                                     champSaisie.optionSaisie );

				if( newModif.equals( messages[ 0 ] ) ) {
					if( !usei ) {
						champSaisie.selectionnerTout();
					}
					return "";
				}

				// A positive mask length overrides the field's tailleMax.
				if( filtre.getMaxLength() > 0 ) {
					maxLength = filtre.getMaxLength();
				}

				if( maxLength > 0 ) {
					// Nombre de caractères encore acceptés
					int nb = maxLength - ( dest.length() - ( dend - dstart ) );
					if( nb <= 0 ) {
						return "";
					}
					// Example: maxLength 10 and a dest of 8 chars with 1 replaced give nb 3, so a
					// 5-char insert is cut to its first 3 source chars, replacing the formatter's
					// result.
					if( nb < ( end - start ) ) {
						newModif = source.subSequence( start , start + nb );
					}
					// The refresh asks for the tab key when tabulationAuto is on and the insert
					// fills or overflows the remaining room.
					if( !champSaisie.notificationSaisie ) {
						updateTextDeferred( null , champSaisie.tabulationAuto && nb > 0 && end - start > 0
								&& nb <= end - start );
					}
					break;
				}

				if( !champSaisie.notificationSaisie ) {
					updateTextDeferred( null , false );
				}
				break;
			}
			default :
			{
				// An unknown typeSaisie is logged and the edit is kept as typed.
				ErrorLog.signalerErreur( messages[ 1 ] );
				return null;
			}
		}

		// Quand on renvoie un fragment non nul à partir d'une chaine
		// spanned, il faut copier les informations de style.
		if( source instanceof Spanned && newModif != null ) {
			SpannableString sp;
			sp = new SpannableString( newModif );
			// Spans are copied only up to the smaller of end and the new text's length.
			int l = Math.min( end , newModif.length() );
			TextUtils.copySpansFrom( (Spanned) source , start , l , null , sp , 0 );
			return sp;
		}

		return newModif;
	}

	private void updateTextDeferred( String texte , boolean ajouterTouchePourTAB ) {
		// Posting to the view's handler runs SetTextRunnable after this filter pass returns, not
		// while Android is applying the edit.
		ViewHelper.getOrCreateHandler( champSaisie.champEdition ).post( new SetTextRunnable( this ,
		                                                                                     texte ,
		                                                                                     ajouterTouchePourTAB ) );
	}

	private static char[] toXorChars( String source ) {
		char[] txt = source.toCharArray();
		if( txt.length < 2 ) {
			txt[ 0 ] ^= 75;
		}
		return txt;
	}

	/**
	 * XORs each char in place with a key picked by its index modulo 5, then returns the interned
	 * string.
	 */
	private static String decrypt( char[] c ) {

		final int l = c.length;
		for( int i = 0 ; i < l ; i++ ) {
			int key;
			switch( i % 5 ) {
				case 0 :
					key = 49;
					break;
				case 1 :
					key = 7;
					break;
				case 2 :
					key = 14;
					break;
				case 3 :
					key = 58;
					break;
				default :
					key = 75;
					break;
			}
			c[ i ] ^= key;
		}
		return new String( c ).intern();
	}

	/**
	 * Built once at class load; messages[0] is the value compared against the mask result in case
	 * 0, and messages[1] is what gets logged for unknown types.
	 */
	private static final String[] messages = new String[] { decrypt( toXorChars( "" ) ) // 0
			, decrypt( toXorChars( "" ) ) // 1
	};
}
