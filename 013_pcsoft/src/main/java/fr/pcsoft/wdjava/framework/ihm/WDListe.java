/*
 * A list control shown through an Android ListView. At construction it registers itself for item
 * clicks and long clicks, unless a listener is already set, and hides row dividers. getInfoXY
 * turns a point into a 1-based row number. Background colour changes set both the view colour and
 * the cache colour hint, and refresh the rows only while the window is open and displayed. The
 * type name comes from a message key built once at class load.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Color;
import android.widget.AdapterView;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;
import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDListe extends WDListeEtCombo implements XYInfoProvider {
	/**
	 * Computed once in the static block below and passed to WDMSG.getLibelle by getNomType.
	 */
	static private final String typeNameKey;

	static
	{
		char[] encodedChars = decodeToChars("");
		typeNameKey = decodeToString(encodedChars);
	}
	public WDListe() {


		// Any listener already on the view is kept; this instance is installed only when none is
		// set.
		if (composantPrincipal.getOnItemClickListener() == null)
			composantPrincipal.setOnItemClickListener(this);
		if (composantPrincipal.getOnItemLongClickListener() == null)
			composantPrincipal.setOnItemLongClickListener(this);

		((ListView)composantPrincipal).setDivider(null);
	}

	protected AdapterView creerComposantPrincipal() {
		return new ListeView(this, ActiviteContext.getCurrent());
	}

	public String getNomType() {
		return WDMSG.getLibelle(typeNameKey);
	}

	public boolean isListe() {
		return true;
	}

	public void setMultiselection(boolean b) {
	}

	public WDBooleen getMultiselection() {
		return new WDBooleen(isMultiselection());
	}

	protected boolean isMultiselection() {
		return false;
	}
	protected void modifierSelection(int index) {
		composantPrincipal.setSelection(index);
	}

	public void repeindreChamp() {
		if( isAffiche() ) {
			((ListView )composantPrincipal).invalidateViews();
		}
	}

	public int getInfoXY(int x, int y, boolean ecranGlobal) {
		// Coordinates are relative to the view unless ecranGlobal is set. For example, a screen
		// point (300,500) on a view at (100,200) becomes (200,300); the first row returns 1, and a
		// point on no row returns -1.
		final ListView view = (ListView)composantPrincipal;
		if( ecranGlobal ) {
			final int[] position = new int[2];
			view.getLocationOnScreen(position);
			x -= position[0];
			y -= position[1];
		}
		final int position = view.pointToPosition(x, y);
		return position != -1 ? position + 1 : -1;
	}


	@Override
	protected void appliquerCouleurFond(int couleur) {
		super.appliquerCouleurFond( couleur );
		final RgbColor cc = ColorUtils.obtenirCouleur(couleur);
		// The cache colour hint takes only fully opaque colours; any transparency resets it to 0.
		if( Color.alpha(cc.toPlatformColor()) == 255 ) {
			((ListView )composantPrincipal).setCacheColorHint(cc.toPlatformColor());
		} else {
			((ListView )composantPrincipal).setCacheColorHint(0);
		}

		composantPrincipal.setBackgroundColor(cc.toPlatformColor());
		if( fenetre != null && fenetre.estOuverteEtAffichee() ) {
			adaptateur.notifyDataSetChanged();
		}
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
		super.appliquerCouleurFondTransparent();
		((ListView )composantPrincipal).setCacheColorHint(0);
		composantPrincipal.setBackgroundDrawable(null);
		if( fenetre != null && fenetre.estOuverteEtAffichee() ) {
			adaptateur.notifyDataSetChanged();
		}
	}

	protected TextItemView creerRenderer(final Context pContext) {
		return new ListRenderer(this, pContext);
	}

	static
	private char[] decodeToChars(String src) {
		char[] srcChars = src.toCharArray();
		// Only a one-character input is changed here; empty and longer inputs are returned as they
		// are.
		if (srcChars.length < 2 && srcChars.length > 0) {srcChars[0] ^= (char) 0x6a;}
		return srcChars;
	}
	
	static
	private String decodeToString(char[] srcChars) {
		{
			final int dataLength = srcChars.length;

			// XOR with a repeating 5-byte key
			for (int i = 0; dataLength > i; ++i) {
				// The index modulo 5 picks one of five constants in turn, so index 5 reuses the
				// first.
				srcChars[i] = (char) (srcChars[i] ^ (char) (( i%5) == 0?0x77:( i%5) == 1?0x59:( i%5) == 2?0x30:( i%5) == 3?0x0e:0x6a));}
		}
		return new String(srcChars).intern();
	}
}
