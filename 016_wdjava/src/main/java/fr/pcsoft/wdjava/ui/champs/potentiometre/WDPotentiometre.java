/*
 * A bounded integer value field that shows itself through a PotentiometerView, which it creates in
 * createView and drops in release. Setup calls pass bounds, orientation, graduation count,
 * focusability, borders, style flags and images on to that view. Value and bound changes trigger a
 * repaint. Methods that use the view assume createView has already run.
 */
package fr.pcsoft.wdjava.ui.champs.potentiometre;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.cadre.Border;
import fr.pcsoft.wdjava.ui.champs.BoundedValueField;
import fr.pcsoft.wdjava.ui.style.StyleConverter;
import fr.pcsoft.wdjava.ui.utils.StyleFlags;

public class WDPotentiometre extends BoundedValueField {
	static final int STYLE_FLAGS_A= StyleFlags.STYLE_A;
	static final int STYLE_FLAGS_B= StyleFlags.STYLE_B;
	static final int STYLE_FLAGS_C= StyleFlags.STYLE_C;
	static final int STYLE_FLAGS_D= StyleFlags.STYLE_D;
	static final int STYLE_FLAGS_E= StyleFlags.STYLE_E;
	static final int STYLE_FLAGS_F= StyleFlags.STYLE_B;
	/**
	 * Graduation count, 10 until setParamPotar replaces it.
	 */
	int graduations= 10;
	private PotentiometerView view;

	@Override
	public void release() {
		// The null check lets release be called more than once.
		if (view!=null) {
			view.release();
			view= null;
		}
	}

	@Override
	public String getNomType() {
		return ErrorMessages.getMessage(typeName, new String[0]);
	}
	/**
	 * Built once when the class loads: xorChars runs first, then xorToString.
	 */
	private static final String typeName= xorToString(xorChars(""));

	@Override
	protected View createView(Context rsc) {
		view= new PotentiometerView(this, rsc);
		return view;
	}

	@Override
	public View getCompPrincipal() {
		return view;
	}

	@Override
	public boolean isChampFocusable() {
		return view.isFocusable();
	}

	@Override
	protected void onValueChanged(int valeurChamp, boolean envoyerEvenement) {
		repaintInUIThread();
		super.onValueChanged(valeurChamp, envoyerEvenement);
	}

	@Override
	protected void onBoundsChanged(int prev, int valeurAttribut) {
		super.onBoundsChanged(prev, valeurAttribut);
		repaintInUIThread();
	}

	protected final void setParamPotar(int minimum, int maximum, int initiale, boolean vertical,
			int graduation, boolean focusable) {
		m_nValeurMin= minimum;
		// A maximum not above the minimum falls back to 100; for example, min 0 and max 0 give a
		// maximum of 100.
		m_nValeurMax= maximum > m_nValeurMin ? maximum : 100;
		// The bounds are assigned before the initial value is set.
		setValeurInitiale(initiale);
		setOrientation(vertical);
		graduations= graduation;
		// Focusability is set both normally and in touch mode so that both input modes agree.
		view.setFocusable(focusable);
		view.setFocusableInTouchMode(focusable);
	}

	protected final void setParamGraduation(boolean avant, boolean apres) {
		// Bit 2 marks graduations before and bit 4 after; this method only sets bits, so passing
		// false never clears an earlier setting.
		if (avant)
			options |= 2;
		if (apres)
			options |= 4;
	}

	@Override
	protected void appliquerCouleur(int couleur) {

	}
	@Override
	public boolean isSauverValeurEnFinEditionZR() {
		// The value is saved at the end of editing only when the field state is 0.
		return _getEtat()==0;
	}

	@Override
	public boolean isChampEditableDansZR() {
		return true;
	}

	@Override
	public EWDPropriete getProprietePourAttributAuto() {
		return EWDPropriete.PROP_VALEUR;
	}

	protected final void setStylePotar(Border cadre, int style) {
		PotentiometerView.setCadre(view, cadre);
		// The field's style code is converted to view style flags before it is applied.
		PotentiometerView.setStyleFlags(view, StyleConverter.toStyleFlags(style));
	}

	@Override
	protected void appliquerTransparent() {
	}

	@Override
	protected void applyBackgroundImage(Drawable image) {

		PotentiometerView.setBackgroundImage(view, image);
	}

	@Override
	protected void applyProgressImage(Drawable image) {

		PotentiometerView.setProgressImage(view, image);
	}

	@Override
	protected void appliquerCadreInterne(Border cadre) {

		PotentiometerView.setInnerCadre(view, cadre);
	}

	// First decoding step: single-character strings get an extra XOR with 0x5c
	private static char[] xorChars(String s) {
		char[] chars= s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x5c;
		}
		return chars;
	}

	// Second decoding step: XOR each character with a five-value rotating key
	private static String xorToString(char[] chars) {
		for (int i= 0; i < chars.length; i++) {
			int key;
			// The key depends on the index modulo 5; for example, index 7 gives 7 % 5 = 2 and key
			// 12.
			switch (i % 5) {
				case 0:
					key= 124;
					break;
				case 1:
					key= 22;
					break;
				case 2:
					key= 12;
					break;
				case 3:
					key= 5;
					break;
				default:
					key= 92;
					break;
			}
			chars[i]= (char) (chars[i] ^ key);
		}
		// Interning returns the single shared instance of the resulting string.
		return new String(chars).intern();
	}
}
