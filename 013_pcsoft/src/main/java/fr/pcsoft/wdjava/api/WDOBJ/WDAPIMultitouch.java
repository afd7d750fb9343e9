/*
 * Answers touch-gesture queries about the field that is currently running code: the X and Y
 * position of a pointer, the number of active pointers and the index of the current pointer. Every
 * answer is read from that field's last motion event. Each full method opens a minimal API context
 * through ContexteManager and ends it in a finally block. The shorter overloads only fill in
 * defaults: pointer number 1 and position type 2. When the current object is not a Champ, a fixed
 * value is returned instead: -1 for positions, 0 for the pointer count and 1 for the pointer
 * index.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.widget.DisplayUtils;
import fr.pcsoft.wdjava.framework.ihm.touch.PointerUtils;
import fr.pcsoft.wdjava.framework.ihm.ComposantBase;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.utils.ContexteManager;

/*
Name: WDAPIMultitouch
*/

public class WDAPIMultitouch
{

	/*
	function Number gestePosX( [ nNumPointeur , [ nTypePos ] ] )
	*/
	public static WDEntier gestePosX(
				  int _nNumPointeur
				,  int _nTypePos
				)
	{
		// contextNames[2] is shared by gestePosX and gestePosY. The FROYO version number is passed
		// to the context factory together with the name.
		final WDContexte vWDContexte=ContexteManager.creerContexteApiMin(contextNames[2],false,false, AndroidVersion.FROYO.getNumero());
		try{
			// -1 is kept when no Champ is current or when getClampedX gives a negative value,
			// because the coordinate conversion is then skipped.
			float retour = -1;

			final ComposantBase vObjetEnCours = vWDContexte.getObjetEnCours();
			// If there is no current object, or checkType does not return a Champ, vChampCourant
			// is null and the default stays.
			final Champ vChampCourant = vObjetEnCours!=null?((Champ) vObjetEnCours.checkType(Champ.class)):null;
			if( vChampCourant != null )
			{
				// Récupération de la position
				retour = PointerUtils.getClampedX( vChampCourant.getLastMotionEvent(), _nNumPointeur-1 );

				// Si la position est valide, alors on tient compte du système de coordonnée
				if( retour >= 0 )
				{
					// The pointer number from the caller is 1-based, so pointer 2 is read at index
					// 1. The raw X is converted with Y fixed at 0, and only element [0] of the
					// result is kept.
					retour = DisplayUtils.getComponentPosition( (int) retour, 0, vChampCourant, _nTypePos )[0];
				}
			}

			return new WDEntier( retour );		}
		 finally{
		 	// This runs on every exit path, including exceptions from PointerUtils or
		 	// DisplayUtils, so the context opened above is always ended.
		 	vWDContexte.finExecFoncWL();
		}
	}

	public static WDEntier gestePosX(
				  int _nNumPointeur
				)
	{
		// Only the position type is defaulted, to 2.
		return gestePosX( _nNumPointeur, 2 );
	}

	public static WDEntier gestePosX(
				)
	{
		// Reads the first pointer (number 1, index 0) with position type 2.
		return gestePosX( 1, 2 );
	}

	/*
	function Number gestePosY( [ nNumPointeur , [ nTypePos ] ] )
	*/
	public static WDEntier gestePosY(
				  int _nNumPointeur
				,  int _nTypePos
				)
	{
		// This uses the same context name as gestePosX.
		final WDContexte vWDContexte=ContexteManager.creerContexteApiMin(contextNames[2],false,false, AndroidVersion.FROYO.getNumero());
		try{
			float retour = -1;

			final ComposantBase vObjetEnCours = vWDContexte.getObjetEnCours();
			final Champ vChampCourant = vObjetEnCours!=null?((Champ) vObjetEnCours.checkType(Champ.class)):null;
			if( vChampCourant != null )
			{
				// Récupération de la position
				retour = PointerUtils.getClampedY( vChampCourant.getLastMotionEvent(), _nNumPointeur-1 );

				// Si la position est valide, alors on tient compte du système de coordonnée
				if( retour >= 0 )
				{
					// This mirrors gestePosX: X is fixed at 0 and only element [1], the converted
					// Y, is kept.
					retour = DisplayUtils.getComponentPosition( 0, (int) retour, vChampCourant, _nTypePos )[1];
				}
			}

			return new WDEntier( retour );		}
		 finally{
		 	vWDContexte.finExecFoncWL();
		}
	}

	public static WDEntier gestePosY(
				  int _nNumPointeur
				)
	{
		// Only the position type is defaulted, to 2.
		return gestePosY( _nNumPointeur, 2 );
	}

	public static WDEntier gestePosY(
				)
	{
		// Reads the first pointer with position type 2.
		return gestePosY( 1, 2 );
	}

	/*
	function Number gesteNbPointeur( )
	*/
	public static WDEntier gesteNbPointeur(
				)
	{
		final WDContexte vWDContexte=ContexteManager.creerContexteApiMin(contextNames[0],false,false, AndroidVersion.FROYO.getNumero());
		try{
			// 0 is returned when no Champ is current.
			int retour = 0;

			// Récupération de la vue de saisie
			final ComposantBase vObjetEnCours = vWDContexte.getObjetEnCours();
			final Champ vChampCourant = vObjetEnCours!=null?((Champ) vObjetEnCours.checkType(Champ.class)):null;
			if( vChampCourant != null  )
			{
				// The count comes straight from the field's last motion event.
				retour = PointerUtils.countActivePointers( vChampCourant.getLastMotionEvent() );
			}

			return new WDEntier( retour );		}
		 finally{
		 	vWDContexte.finExecFoncWL();
		}
	}

	/*
	function Number gestePointeurEncours( )
	*/
	public static WDEntier gestePointeurEncours(
				)
	{
		final WDContexte vWDContexte=ContexteManager.creerContexteApiMin(contextNames[1],false,false, AndroidVersion.FROYO.getNumero());
		try{
			// This defaults to 1 when no Champ is current. Otherwise the value from
			// getPointerIndex is passed through unchanged.
			int nRetour = 1;
			final ComposantBase vObjetEnCours = vWDContexte.getObjetEnCours();
			final Champ vChampCourant = vObjetEnCours!=null?((Champ) vObjetEnCours.checkType(Champ.class)):null;
			if( vChampCourant != null )
			{
				nRetour = PointerUtils.getPointerIndex( vChampCourant.getLastMotionEvent() );
			}
			return new WDEntier( nRetour );		}
		 finally{
		 	vWDContexte.finExecFoncWL();
		}
	}

	private static final char[] srcChars={39,25,34,123,77};
	/**
	 * Index 0 names the context of gesteNbPointeur, 1 that of gestePointeurEncours, and 2 the one
	 * shared by gestePosX and gestePosY. The array is built once, after srcChars, which
	 * decodeChars reads.
	 */
	private static final String[] contextNames={decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars(""))};
	private static char[] toXoredChars(String inputStr) {
		char[] retour=inputStr.toCharArray();
		if(retour.length<2){
			retour[0]^=0x4D;
		}
		return retour;
	}

	// Décodage XOR des noms de contexte
	private static String decodeChars(char[]input){
		String retour="";

		for(int vIdx=0, vLength=input.length;vIdx<vLength;vIdx++){
			final char c = input[vIdx];
			// Each character is XORed with the key character at its index modulo 5, and the
			// resulting string is interned.
			input[vIdx]=(char)(c^srcChars[vIdx%5]);
		}
		retour=new String(input);
		return retour.intern();
	}
}
