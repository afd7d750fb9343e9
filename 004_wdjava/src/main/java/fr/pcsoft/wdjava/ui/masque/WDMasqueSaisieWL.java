/*
 * Input mask whose behaviour comes from WL callbacks stored per property. setProp and
 * setPropString register the callbacks, and getProp hands them back wrapped as WDProcedure. Each
 * of formatEntry, formatExit, validateEntry and verifyEntry runs a single callback, and each
 * passes when that callback is absent. applyEdit leaves its outcome in resultText, startPos and
 * endPos, which getResultText, getStart and getEnd then report, so those getters describe only the
 * most recent applyEdit call.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDCreator;
import fr.pcsoft.wdjava.core.annotations.Name;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.oop.AbstractInstanceObject;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.ui.ListItem;
import fr.pcsoft.wdjava.ui.champs.EditControl;

import java.util.HashMap;

/**
 * Masque de saisie défini en WL par des procédures de rappel.
 * <p>
 * 
 */
@Name(value = "MasqueDeSaisie")
public class WDMasqueSaisieWL extends AbstractInstanceObject implements MaskInput {

	/**
	 * Null until the first setCallback, and null again after release(). razVariable() empties the
	 * map but keeps it.
	 */
	private HashMap<EWDPropriete, WDCallback> callbacks = null;

	/**
	 * -1 means no edit has been computed yet. applyEdit resets both to 0, then sets them to the
	 * caret range after the edit.
	 */
	private int startPos = -1;
	private int endPos = -1;

	/**
	 * Non-null only after an edit whose PROP_FORMATEENSAISIE callback ran; it then holds the text
	 * as that callback left it.
	 */
	private String resultText = null;
	
	public static final WDCreator<WDMasqueSaisieWL> CREATOR = new MasqueSaisieWLAllocator();

	// Liste des propriétés supportées par l'objet
	public static final EWDPropriete[] PROPERTIES = {
		EWDPropriete.PROP_FORMATEENENTREE,
		EWDPropriete.PROP_FORMATEENSORTIE,
		EWDPropriete.PROP_FORMATEENSAISIE,
		EWDPropriete.PROP_VALIDEENSAISIE,
		EWDPropriete.PROP_VALIDEENSORTIE,
		EWDPropriete.PROP_VERIFIESISAISIEVALIDE,
		EWDPropriete.PROP_FORMATEENAFFECTATION
	};
	
	@Override
	public void release() {
		// Once the map is dropped, getCallback returns null for every property, so the validation
		// methods return true and the format methods return null.
		if (callbacks != null) {
			callbacks.clear();
			callbacks = null;
		}
	}

	@Override
	public String getNomType() {
		// The type name comes from a message built with TEXTS[1] and no arguments.
		return MessageBuilder.getMessage(TEXTS[1], new String[0]);
	}
	
	@Override
	protected int computeTypeVarExt() {
		return 2081;
	}
	
	@Override
	public void setValeur(WDObjet _wdValeur) {
		// Copies the source's map into a new HashMap, so later setProp calls on either object stay
		// separate, although the WDCallback objects themselves are shared. The edit state is reset
		// instead of copied.
		WDMasqueSaisieWL masque = _wdValeur.checkType(WDMasqueSaisieWL.class);
		if (masque != null) {
			callbacks = masque.callbacks != null?new HashMap<EWDPropriete, WDCallback>(masque.callbacks):null;
			startPos = endPos = -1;
			resultText = null;
		} else {
			super.setValeur(_wdValeur);
		}
	}
	
	@Override
	public WDObjet getValeur() {
		// A mask has no value to read: this raises an error built from TEXTS[0] and the type name.
		// isEvaluable() returns false to match.
		WDErreurManager.raiseError(MessageBuilder.formatMessage(TEXTS[0], getNomType()));
		return null;
	}
	
	@Override
	public boolean isEvaluable() {
		return false;
	}

	@Override
	public void razVariable() {
		if (callbacks != null) {
			callbacks.clear();
		}
		startPos = endPos = -1;
		resultText = null;
	}
	
	@Override
	public WDObjet getClone() {
		WDMasqueSaisieWL clonedObject = (WDMasqueSaisieWL) super.getClone();
		// Gives the clone its own map for the same reason as setValeur, and clears its edit state.
		clonedObject.callbacks = this.callbacks != null?new HashMap<EWDPropriete, WDCallback>(this.callbacks):null;
		clonedObject.startPos = clonedObject.endPos = -1;
		clonedObject.resultText = null;
		return clonedObject;
	}
	
	@Override
	public EWDPropriete[] computeSupportedProperties() {
		return PROPERTIES;
	}

	@SuppressWarnings("fallthrough")
	@Override
	public void setProp(EWDPropriete _eProp, WDObjet _wdValeur) {
		// All seven callback properties go to setCallback; any other property goes to the parent
		// class.
		switch (_eProp) {
			case PROP_FORMATEENENTREE :
			case PROP_FORMATEENSORTIE :
			case PROP_FORMATEENSAISIE :
			case PROP_VALIDEENSAISIE :
			case PROP_VALIDEENSORTIE :
			case PROP_VERIFIESISAISIEVALIDE :
			case PROP_FORMATEENAFFECTATION :
				setCallback(_eProp, _wdValeur);
				break;
				
			default :
				super.setProp(_eProp, _wdValeur);
				break;
		}
	}

	@Override
	protected void setPropString(EWDPropriete _eProp, String _sValeur) {
		switch (_eProp) {
			case PROP_FORMATEENENTREE :
			case PROP_FORMATEENSORTIE :
			case PROP_FORMATEENSAISIE :
			case PROP_VALIDEENSAISIE :
			case PROP_VALIDEENSORTIE :
			case PROP_VERIFIESISAISIEVALIDE :
			case PROP_FORMATEENAFFECTATION :
				// A string value is wrapped in a WDChaine before being stored as the callback.
				setCallback(_eProp, new WDChaine(_sValeur));
				break;
				
			default :
				super.setProp(_eProp, _sValeur);
				break;
		}
	}
	
	@SuppressWarnings("fallthrough")
	@Override
	public WDObjet getProp(EWDPropriete _eProp) {
		switch (_eProp) {
			case PROP_FORMATEENENTREE :
			case PROP_FORMATEENSORTIE :
			case PROP_FORMATEENSAISIE :
			case PROP_VALIDEENSAISIE :
			case PROP_VALIDEENSORTIE :
			case PROP_VERIFIESISAISIEVALIDE :
			case PROP_FORMATEENAFFECTATION :
				// When nothing is registered, getCallback yields null and that null is passed to
				// WDProcedure.
				return new WDProcedure(getCallback(_eProp));
				
			default :
				break;
		}
		return super.getProp(_eProp);
	}
 
	private void setCallback(EWDPropriete _eProp,ParcoursCallback _pc) {
		if (callbacks == null) {
			callbacks = new HashMap<EWDPropriete, WDCallback>();
		}
		
		// A second call for the same property replaces the earlier callback.
		callbacks.put(_eProp, WDCallback.create(_pc, -1, true));
	}

	private WDCallback getCallback(EWDPropriete _eProp) {
		return callbacks != null?callbacks.get(_eProp):null;
	}
	
	/**
	 * The validity check uses PROP_VERIFIESISAISIEVALIDE and falls back to PROP_VALIDEENSORTIE
	 * when that is absent. Invalid input gives a new empty WDChaine. Otherwise the same WDChaine
	 * handed to the output-format callback is returned, so any change the callback makes to it is
	 * what the caller gets; the callback's return value is ignored.
	 */
	public final WDObjet validateAndFormat(String sLastIn) {
		WDChaine wdChaine = new WDChaine(sLastIn);

		WDCallback callbackVerifie = getCallback(EWDPropriete.PROP_VERIFIESISAISIEVALIDE);
		if (callbackVerifie == null) {
			callbackVerifie = getCallback(EWDPropriete.PROP_VALIDEENSORTIE);
		}

		// On verifie l'intégrité de la donnée d'entrée
		if (callbackVerifie != null && !callbackVerifie.execute(new WDObjet[]{wdChaine}).getBoolean()) {
			// Si la donnée n'est pas valide, on la remplace par vide
			return new WDChaine("");
		}

		// On vérifie si un formatage de sortie est prévu
		WDCallback callbackFormat = getCallback(EWDPropriete.PROP_FORMATEENSORTIE);
		if (callbackFormat != null) {
			// Si c'est le cas on l'exécute
			callbackFormat.execute(new WDObjet[]{wdChaine});
		}
		return wdChaine;
	}

	@Override
	public int getDisplayMode() {
		return CODE_MINUS_2;
	}

	@Override
	public String insertText(EditControl _ctrl, String _sInsText, int _iInsStart, int _iInsLen, MaskProcessor _validator) {
		return applyEdit(_ctrl, _sInsText, _iInsStart, _iInsLen, false, false, _validator);
	}

	/**
	 * Builds the candidate text by splicing _sInsText over _iInsLen chars at _iInsStart. For
	 * example, "abcd" with start 1, length 2 and insert "X" gives "aXd". Edits must pass
	 * validateEntry on that whole candidate. Assignments skip validation and only let
	 * PROP_FORMATEENAFFECTATION rewrite the inserted text.
	 */
	@Override
	public String applyEdit(EditControl _ctrl,String _sInsText,int _iInsStart,int _iInsLen,boolean _bIsAffect,boolean _bCheckOnly,MaskProcessor _formatter) {
		resultText=null;
		endPos=startPos=0;
		// On calcule la nouvelle chaine de caractère
		String sTextError = _ctrl.getTexteAffiche();
		// Requires 0 <= _iInsStart and _iInsStart + _iInsLen <= the length of the displayed text;
		// otherwise substring throws StringIndexOutOfBoundsException.
		String sText = sTextError.substring(0, _iInsStart) + _sInsText + sTextError.substring(_iInsStart + _iInsLen);
		if (!_bIsAffect) {
			// Edition
			// On vérifie si le texte modifié est autorisé
			if (validateEntry(_ctrl, sText)) {
				// On vérifie si un callback de remplacement est prévu
				WDCallback callback = getCallback(EWDPropriete.PROP_FORMATEENSAISIE);
				// Without this callback the caret lands right after the insertion: a selection
				// start of 1 with "X" inserted gives startPos = endPos = 2.
				if (callback != null) {
					// On créé les différents arguments
					WDChaine sLastValue = new WDChaine(sTextError);
					// Positions are converted with CalendarFactory.toExternalIndex before being
					// passed to WL, and converted back with toInternalIndex once the callback
					// returns.
					WDEntier4 iStartSel = new WDEntier4(CalendarFactory.toExternalIndex(_ctrl.getDebutSelection()));
					WDEntier4 iEndSel = new WDEntier4(CalendarFactory.toExternalIndex(_ctrl.getFinSelection()));
					WDChaine sChaine = new WDChaine(sText);
					WDEntier4 iNewStartSel = new WDEntier4(CalendarFactory.toExternalIndex(_ctrl.getDebutSelection() + _sInsText.length()));
					WDEntier4 iNewEndSel = new WDEntier4(CalendarFactory.toExternalIndex(_ctrl.getDebutSelection() + _sInsText.length()));
					// The callback receives the old text, the old selection, the new text and the
					// proposed selection, and may change the last three. _ctrl must be a ListItem,
					// otherwise the cast throws ClassCastException.
					callback.executeForControl((ListItem) _ctrl, new WDObjet[]{sLastValue, iStartSel, iEndSel, sChaine, iNewStartSel, iNewEndSel});
					// On recupere les differentes données utiles
					resultText=sChaine.getString();
					startPos = CalendarFactory.toInternalIndex(iNewStartSel.getInt());
					endPos = CalendarFactory.toInternalIndex(iNewEndSel.getInt());
				} else {
					// On place le curseur après le texte inséré
					startPos = endPos = _ctrl.getDebutSelection() + _sInsText.length();
				}
				
				// The inserted text is returned unchanged; the callback's version is available
				// through getResultText().
				return _sInsText;
			}
		} else {
			// Affectation
			
			// On vérifie si un callback d'affectation est prévu
			WDCallback callback = getCallback(EWDPropriete.PROP_FORMATEENAFFECTATION);
			if (callback != null) {
				// Si oui on l'execute
				WDChaine sNewText = new WDChaine(_sInsText);
				callback.executeForControl((ListItem) _ctrl, new WDObjet[]{sNewText});
				// The callback may rewrite the WDChaine in place, so the text is read back from
				// it.
				_sInsText = sNewText.getString();
			}
			return _sInsText;
		}
		// Reached only when validateEntry rejects an edit: nothing is inserted, startPos and
		// endPos stay 0 and resultText stays null.
		return "";
	}
	
	@Override
	public String formatEntry(EditControl _ctrl) {
		WDCallback callback = getCallback(EWDPropriete.PROP_FORMATEENENTREE);
		// With no callback this returns null, which per MaskInput means no formatting applies.
		if (callback != null) {
			WDChaine sTexte = new WDChaine(_ctrl.getTexteAffiche());
			callback.executeForControl((ListItem) _ctrl, new WDObjet[]{sTexte});
			return sTexte.getString();
		}
		return null;
	}

	@Override
	public String formatExit(EditControl _ctrl) {
		WDCallback callback = getCallback(EWDPropriete.PROP_FORMATEENSORTIE);
		if (callback != null) {
			WDChaine sTexte = new WDChaine(_ctrl.getTexteAffiche());
			callback.executeForControl((ListItem) _ctrl, new WDObjet[]{sTexte});
			return sTexte.getString();
		}
		return null;
	}
	
	@Override
	public boolean validateEntry(EditControl _ctrl, String _sText) {
		WDCallback callback = getCallback(EWDPropriete.PROP_VALIDEENSAISIE);
		if (callback != null) {
			WDObjet wdObjet = callback.executeForControl((ListItem) _ctrl, new WDObjet[]{new WDChaine(_sText)});
			// A callback result that is null or void counts as rejection; only a missing callback
			// passes by default.
			if (wdObjet != null && !wdObjet.isVoid()) {
				return wdObjet.getBoolean();
			}
			return false;
		}
		return true;
	}
	@Override
	public boolean verifyEntry(EditControl _ctrl, String _sText) {
		WDCallback callback = getCallback(EWDPropriete.PROP_VERIFIESISAISIEVALIDE);
		if (callback != null) {
			WDObjet wdObjet = callback.executeForControl((ListItem) _ctrl, new WDObjet[]{new WDChaine(_sText)});
			// Same rule as validateEntry: a callback that returns nothing rejects, and no callback
			// accepts.
			if (wdObjet != null && !wdObjet.isVoid()) {
				return wdObjet.getBoolean();
			}
			return false;
		}
		return true;
	}
	
	
	@Override
	public String getResultText() {
		return resultText;
	}
	
	@Override
	public void setText(String _sTexte) {
	}
	
	@Override
	public String getPlaceholder() {
		return "";
	}

	@Override
	public final int getStart() {
		return startPos;
	}

	@Override
	public final int getEnd() {
		return endPos;
	}
	
	/**
	 * Two strings built once at class load: TEXTS[0] is the message format used by getValeur, and
	 * TEXTS[1] is the message used by getNomType.
	 */
	static private final String[] TEXTS={
		decodeString(toXorChars("")),
		decodeString(toXorChars(""))
	};
	
	/**
	 * When the array holds fewer than two chars, its first char is XORed with a fixed key before
	 * decodeString runs.
	 */
	private static char[] toXorChars(String _s) {
		char[] tab=_s.toCharArray();
		if (tab.length<2) {
			final int key=0x19;
			tab[0] = (char)((int)tab[0] ^ key);
		}
		return tab;
	}
	
	/**
	 * XORs each char in place with one of five keys chosen by index mod 5, then interns the
	 * resulting string.
	 */
	private static String decodeString(char[] _tabChar) {
		final int LG=_tabChar.length;
		char[] tab=_tabChar;
		for(int i=0;i<LG;i++) {
			switch(i%5) {
				case 0:
					tab[i]=(char)( ((int)tab[i]) ^ 28);
					break;
				case 1:
					tab[i]=(char)( ((int)tab[i]) ^ 16);
					break;
				case 2:
					tab[i]=(char)( ((int)tab[i]) ^ 26);
					break;
				case 3:
					tab[i]=(char)( ((int)tab[i]) ^ 38);
					break;
					
				default:
					tab[i]=(char)( ((int)tab[i]) ^ 25);
					break;
			}
		}
		return (new String(tab)).intern();
	}
}
