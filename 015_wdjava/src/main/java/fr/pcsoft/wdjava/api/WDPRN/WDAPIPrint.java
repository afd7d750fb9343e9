/*
 * Exposes printing functions as static methods. Apart from iListeImprimante, they all drive one
 * shared RenderContext, so settings such as position, font, margins, page number and parameters
 * pass from one call to the next. Each synchronized method gets a WDContexte by a name from
 * encodedStrings and calls the engine. It wraps the result in a WDChaine, WDReel, WDEntier or
 * WDBooleen, and ends the context in a finally block. The other overloads fill in default
 * arguments or alias another name and then forward, so the context work happens once per top-level
 * call. Synchronizing on the class means only one thread at a time uses the engine.
 */
package fr.pcsoft.wdjava.api.WDPRN;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.drawing.RenderContext;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.ContexteHelper;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class WDAPIPrint {
	/**
	 * The single engine behind every function except iListeImprimante, so state left by one call
	 * is seen by the next and callers depend on the order of their calls.
	 */
	private static RenderContext engine;
	public static final double PRINT_RESOLUTION = 72.0;
	/**
	 * The number of millimetres in one inch.
	 */
	public static final double INCH = 25.4;
	
	static {
		// Created once during class initialization, before any static method can run; this block
		// precedes the one that fills encodedStrings.
		engine = new RenderContext();
	}
	
	/**
	 * Asks PrintServiceLookup for every print service, with no flavor or attribute filter, and
	 * joins their names with encodedStrings[0] between consecutive names only. With three services
	 * A, B, C the result is A, separator, B, separator, C, and with none it is an empty string. It
	 * touches neither the engine nor a WDContexte and is not synchronized.
	 */
	public static WDChaine iListeImprimante() {
		StringBuffer sb = new StringBuffer();
		PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
		for (int i = 0; i < services.length; i++) {
			if (i > 0) {
				sb.append(encodedStrings[0]);
			}
			sb.append(services[i].getName());
		}
		return new WDChaine(sb.toString());
	}
	
	public static synchronized WDReel iLargeurPage() {
		// The index picks this function's context name. The finally block ends that context even
		// when the engine throws, so each getContexte call is paired with exactly one
		// finExecFoncWL call.
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[31]);
		try {
			return new WDReel(engine.getPageWidth(0));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static synchronized WDReel iHauteurPage() {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[5]);
		try {
			return new WDReel(engine.getPageHeight(0));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * Returns how many lines of font i fit on a page: the page height divided by the height the
	 * engine measures for the string returned by iPolice(i), then rounded. For example, a height
	 * of 800 divided by 16 gives 50. Calling iPolice selects font i on the shared engine as a side
	 * effect. The nested calls open and close their own contexts inside this one, and re-entering
	 * the class lock is allowed because Java monitors are reentrant.
	 */
	public static synchronized WDEntier iHauteurPage(int i) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[5]);
		try {
			double pageHeight = iHauteurPage().getDouble();
			// Concatenating with "" turns the WDChaine into its String form, and Math.round of the
			// double quotient gives the nearest whole number, with halves rounding up.
			return new WDEntier(Math.round(pageHeight/engine.getTextHeight("" + iPolice(i))));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * The shorter overloads below default t to 0 and ep to 1.
	 */
	public static synchronized WDBooleen iTraitH(double l1, double c1, double l2, int t, int ep) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[16]);
		try {
			return new WDBooleen(engine.drawHorizontalLine(l1, c1, l2, t, ep));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDBooleen iTraitH(double l1, double c1, double l2, int t) {
		return iTraitH(l1,c1,l2,t,1);
	}
	
	public static WDBooleen iTraitH(double l1, double c1, double l2) {
		return iTraitH(l1, c1, l2, 0, 1);
	}
	
	/**
	 * With only a start point given, l2 becomes the constant 1, not the start coordinate.
	 */
	public static WDBooleen iTraitH(double l1, double c1) {
		return iTraitH(l1, c1, 1, 0, 1);
	}
	
	/**
	 * Same default scheme as iTraitH: s is 0 and e is 1, and the two-argument form fixes l2 at 1.
	 */
	public static synchronized WDBooleen iTraitV(double l1, double c1, double l2, int s, int e) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[27]);
		try {
			return new WDBooleen(engine.drawVerticalLine(l1, c1, l2, s, e));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen iTraitV(double l1, double c1, double l2, int s) {
		return iTraitV(l1, c1, l2, s, 1);
	}
	
	public static WDBooleen iTraitV(double l1, double c1, double l2) {
		return iTraitV(l1, c1, l2, 0, 1);
	}
	
	public static WDBooleen iTraitV(double l1, double c1) {
		return iTraitV(l1, c1, 1, 0, 1);
	}
	
	/**
	 * Shares engine.drawLine with iLigne but passes true as the last argument where iLigne passes
	 * false. The defaults here are m 1, s 0 and e 1.
	 */
	public static synchronized WDBooleen iTrait(double l1, double c1, double l2, double c2, double m, int s, int e) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[8]);
		try {
			return new WDBooleen(engine.drawLine(l1, c1, l2, c2, m, s, e, true));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen iTrait(double l1, double c1, double l2, double c2, double m, int s) {
		return iTrait(l1, c1, l2, c2, m, s, 1);
	}
	
	public static WDBooleen iTrait(double l1, double c1, double l2, double c2, double m) {
		return iTrait(l1, c1, l2, c2, m, 0, 1);
	}
	
	public static WDBooleen iTrait(double l1, double c1, double l2, double c2) {
		return iTrait(l1, c1, l2, c2, 1, 0, 1);
	}
	
	/**
	 * The engine receives ep, c, t in that order, although this signature lists them as t, ep, c.
	 * Keep that reordering when editing either side. The defaults are t 1, ep 1 and c 0.
	 */
	public static synchronized WDBooleen iLigne(double l1, double c1, double l2, double c2, int t, double ep, int c) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[3]);
		try {
			return new WDBooleen(engine.drawLine(l1, c1, l2, c2, ep, c, t, false));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDBooleen iLigne(double l1, double c1, double l2, double c2, int t, double ep) {
		return iLigne(l1, c1, l2, c2, t, ep, 0);
	}
	
	public static WDBooleen iLigne(double l1, double c1, double l2, double c2, int t) {
		return iLigne(l1, c1, l2, c2, t, 1, 0);
	}
	
	public static WDBooleen iLigne(double l1, double c1, double l2, double c2) {
		return iLigne(l1, c1, l2, c2, 1, 1, 0);
	}
	
	/**
	 * Each shorter overload adds one argument and calls the next longer one, giving m 1, s 0, c 0,
	 * b 1, o 0 and e 15. Changing one default therefore changes it for every shorter overload too.
	 */
	public static synchronized void iCadre(double l1, double c1, double l2, double c2, double m, int s, int c, int b, int o, int e) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[20]);
		try {
			engine.drawFrame(l1, c1, l2, c2, m, s, c, b, o, e);
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static void iCadre(double l1, double c1, double l2, double c2, double m, int s, int c, int b, int o) {
		iCadre(l1, c1, l2, c2, m, s, c, b, o, 15);
	}
	
	public static void iCadre(double l1, double c1, double l2, double c2, double m, int s, int c, int b) {
		iCadre(l1, c1, l2, c2, m, s, c, b, 0);
	}
	
	public static void iCadre(double l1, double c1, double l2, double c2, double m, int s, int c) {
		iCadre(l1, c1, l2, c2, m, s, c, 1);
	}
	
	public static void iCadre(double l1, double c1, double l2, double c2, double m, int s) {
		iCadre(l1, c1, l2, c2, m, s, 0);
	}
	
	public static void iCadre(double l1, double c1, double l2, double c2, double m) {
		iCadre(l1, c1, l2, c2, m, 0);
	}

	public static void iCadre(double l1, double c1, double l2, double c2) {
		iCadre(l1, c1, l2, c2, 1);
	}

	/**
	 * The forwarding chain below supplies m 1, s 0, e 0, b 1 and ov 0. The two extra values l and
	 * c reach the engine right after the four corner coordinates.
	 */
	public static synchronized void iCadreArrondi(double l1, double c1, double l2, double c2, double l, double c, double m, int s, int e, int b, int ov) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[10]);
		try {
			engine.drawRoundedFrame(l1, c1, l2, c2, l, c, m, s, e, b);
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static void iCadreArrondi(double l1, double c1, double l2, double c2, double l, double c, double m, int s, int e, int b) {
		iCadreArrondi(l1, c1, l2, c2, l, c, m, s, e, b, 0);
	}
	
	public static void iCadreArrondi(double l1, double c1, double l2, double c2, double l, double c, double m, int s, int e) {
		iCadreArrondi(l1, c1, l2, c2, l, c, m, s, e, 1);
	}
	
	public static void iCadreArrondi(double l1, double c1, double l2, double c2, double l, double c, double m, int s) {
		iCadreArrondi(l1, c1, l2, c2, l, c, m, s, 0);
	}

	public static void iCadreArrondi(double l1, double c1, double l2, double c2, double l, double c, double m) {
		iCadreArrondi(l1, c1, l2, c2, l, c, m, 0);
	}
	
	public static void iCadreArrondi(double l1, double c1, double l2, double c2, double l, double c) {
		iCadreArrondi(l1, c1, l2, c2, l, c, 1);
	}

	/**
	 * The forwarding chain supplies m 1, s 0, e 0, b 1 and o 0, built the same way as the iCadre
	 * chain.
	 */
	public static synchronized void iEllipse(double l1, double c1, double l2, double c2, double m, int s, int e, int b, int o) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[15]);
		try {
			engine.drawEllipse(l1, c1, l2, c2, m, s, e, b);
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static void iEllipse(double l1, double c1, double l2, double c2, double m, int s, int e, int b) {
		iEllipse(l1, c1, l2, c2, m, s, e, b, 0);
	}
	
	public static void iEllipse(double l1, double c1, double l2, double c2, double m, int s, int e) {
		iEllipse(l1, c1, l2, c2, m, s, e, 1);
	}
	
	public static void iEllipse(double l1, double c1, double l2, double c2, double m, int s) {
		iEllipse(l1, c1, l2, c2, m, s, 0);
	}
	
	public static void iEllipse(double l1, double c1, double l2, double c2, double m) {
		iEllipse(l1, c1, l2, c2, m, 0);
	}
	
	public static void iEllipse(double l1, double c1, double l2, double c2) {
		iEllipse(l1, c1, l2, c2, 1);
	}
	
	/**
	 * The three synchronized iImprimeImage forms call three different engine printImage overloads:
	 * two corners, a single position with i, and four points. All three share the context name at
	 * index 25.
	 */
	public static synchronized void iImprimeImage(String s, double l1, double c1, double l2, double c2, int t) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[25]);
		try {
			engine.printImage(s, l1, c1, l2, c2, t);
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static void iImprimeImage(String s, double l1, double c1, double l2, double c2) {
		// The two-corner form defaults t to -1, while the four-point form below defaults t to 100
		// and the position form defaults i to 100.
		iImprimeImage(s, l1, c1, l2, c2, -1);
	}

	public static synchronized void iImprimeImage(String s, double l1, double c1, int i) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[25]);
		try {
			engine.printImage(s, l1, c1, i);
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static void iImprimeImage(String s, double l1, double c1) {
		iImprimeImage(s, l1, c1, 100);
	}

	public static synchronized void iImprimeImage(String s, double l1, double c1, double l2, double c2, double l3, double c3, double l4, double c4, int t) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[25]);
		try {
			engine.printImage(s, l1, c1, l2, c2, l3, c3, l4, c4, t);
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static void iImprimeImage(String s, double l1, double c1, double l2, double c2, double l3, double c3, double l4, double c4) {
		iImprimeImage(s, l1, c1, l2, c2, l3, c3, l4, c4, 100);
	}

	/**
	 * The no-argument overload below passes true.
	 */
	public static synchronized void iMagentaTransparent(boolean b) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[19]);
		try {
			engine.setMagentaTransparent(b);
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static void iMagentaTransparent() {
		iMagentaTransparent(true);
	}
	
	/**
	 * The image name s is forwarded unchanged to the engine and the resulting width is wrapped as
	 * a WDReel.
	 */
	public static synchronized WDReel iLargeurImage(String s) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[29]);
		try {
			return new WDReel(engine.getImageWidth(s));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static synchronized WDReel iHauteurImage(String s) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[34]);
		try {
			return new WDReel(engine.getImageHeight(s));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * The shorter overloads default old and b to 0.
	 */
	public static synchronized void iCreePolice(int s, int e, int power, String name, int old, int b) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[7]);
		try {
			engine.createFont(s, e, power, name, old, b);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static void iCreePolice(int s, int e, int power, String name, int old) {
		iCreePolice(s, e, power, name, old, 0);
	}
	
	public static void iCreePolice(int s, int e, int power, String name) {
		iCreePolice(s, e, power, name, 0, 0);
	}

	/**
	 * Returns the string produced by engine.selectFont. The one-argument form passes true, and
	 * iHauteurPage(int) depends on that form.
	 */
	public static synchronized WDChaine iPolice(int i, boolean b) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[4]);
		try {
			return new WDChaine(engine.selectFont(i, b));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDChaine iPolice(int i) {
		return iPolice(i, true);
	}
	
	/**
	 * The setter returns the engine's WDChaine result and the no-argument getter returns getPosX
	 * as a WDReel. Both share context index 13 with the iPosH aliases.
	 */
	public static synchronized WDChaine iPosX(double r, boolean b) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[13]);
		try {
			return new WDChaine(engine.setPosX(r, b));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine iPosX(double r) {
		return iPosX(r, true);
	}
	
	public static synchronized WDReel iPosX() {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[13]);
		try {
			return new WDReel(engine.getPosX());
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * iPosH is only an alias, so each of its calls is recorded under iPosX's context name.
	 */
	public static WDChaine iPosH(double l1, boolean b) {
		return iPosX(l1, b);
	}	

	public static WDChaine iPosH(double l1) {
		return iPosX(l1);
	}
	
	public static WDReel iPosH() {
		return iPosX();
	}
	
	/**
	 * Mirrors iPosX for the other axis, using context index 21 and the iPosV aliases.
	 */
	public static synchronized WDChaine iPosY(double r, boolean b) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[21]);
		try {
			return new WDChaine(engine.setPosY(r, b));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDChaine iPosY(double r) {
		return iPosY(r, true);
	}
	
	public static synchronized WDReel iPosY() {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[21]);
		try {
			return new WDReel(engine.getPosY());
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine iPosV(double l1, boolean b) {
		return iPosY(l1, b);
	}

	public static WDChaine iPosV(double l1) {
		return iPosY(l1);
	}

	public static WDReel iPosV() {
		return iPosY();
	}
	
	/**
	 * The no-argument form skips one line.
	 */
	public static synchronized void iSauteLigne(int i) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[12]);
		try {
			engine.skipLines(i);
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static void iSauteLigne() {
		iSauteLigne(1);
	}
	
	public static synchronized void iSautePage() {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[14]);
		try {
			engine.newPage();
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * Differs from iImprimeMot only in passing true rather than false to engine.print and in its
	 * context name. The no-argument form prints an empty string.
	 */
	public static synchronized WDBooleen iImprime(String string, boolean b) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[23]);
		try {
			return new WDBooleen(engine.print(string, true));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDBooleen iImprime(String string) {
		return iImprime(string, true);
	}
	
	public static WDBooleen iImprime() {
		return iImprime("", true);
	}
	
	/**
	 * Returns the engine's printZone result as a WDEntier. The shorter overloads default s to 4
	 * and m to 1, and set l to the full text length, so "abc" gives l = 3.
	 */
	public static synchronized WDEntier iImprimeZone(String t, double l1, double c1, double l2, double c2, int s, int m, int l) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[2]);
		try {
			return new WDEntier(engine.printZone(t, l1, c1, l2, c2, s, m, l));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDEntier iImprimeZone(String t, double l1, double c1, double l2, double c2, int s, int m) {
		// The null check must come first because t.length() is evaluated in the forwarding call.
		if (t == null) t = "";
		return iImprimeZone(t, l1, c1, l2, c2, s, m, t.length());
	}
	
	public static WDEntier iImprimeZone(String t, double l1, double c1, double l2, double c2, int s) {
		if (t == null) t = "";
		return iImprimeZone(t, l1, c1, l2, c2, s, 1, t.length());
	}
	
	public static WDEntier iImprimeZone(String t, double l1, double c1, double l2, double c2) {
		if (t == null) t = "";
		return iImprimeZone(t, l1, c1, l2, c2, 4, 1, t.length());
	}
	
	/**
	 * Uses engine.print with false, the counterpart of iImprime.
	 */
	public static synchronized WDBooleen iImprimeMot(String mot, boolean b) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[33]);
		try {
			return new WDBooleen(engine.print(mot, false));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDBooleen iImprimeMot(String mot) {
		return iImprimeMot(mot, true);
	}
	
	/**
	 * The no-argument form calls engine.configure() with no argument instead of forwarding. Both
	 * forms share context index 17.
	 */
	public static synchronized WDBooleen iConfigure(String s) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[17]);
		try {
			return new WDBooleen(engine.configure(s));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen iConfigure(String s, boolean b) {
		return iConfigure(s);
	}

	public static synchronized WDBooleen iConfigure() {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[17]);
		try {
			return new WDBooleen(engine.configure());
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * The four margins are packed into one array in the order l, c1, r, c2, and that position
	 * order is what setMargins receives.
	 */
	public static synchronized void iMarge(double l, double c1, double r, double c2) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[1]);
		try {
			engine.setMargins(new double[] {l,c1,r,c2});
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static synchronized WDReel iHauteurTexte(String s) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[30]);
		try {
			return new WDReel(engine.getTextHeight(s));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static synchronized WDReel iLargeurTexte(String s) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[9]);
		try {
			return new WDReel(engine.getTextWidth(s));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * The shorter overloads use empty strings for the missing title and message.
	 */
	public static synchronized void iFenetreAbandon(boolean b, String title, String message) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[32]);
		try {
			engine.setAbortWindow(b, title, message);
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static void iFenetreAbandon(boolean b, String title) {
		iFenetreAbandon(b, title, "");
	}
	
	public static void iFenetreAbandon(boolean b) {
		iFenetreAbandon(b, "", "");
	}
	
	/**
	 * Reports the engine's abort state as a WDBooleen.
	 */
	public static synchronized WDBooleen iImpressionAbandonnee() {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[18]);
		try {
			return new WDBooleen(engine.isPrintAborted());
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * The shorter overloads default style to 0, maxlig to 1 and maxlen to text.length(), the same
	 * defaults iImprimeZone uses for its length argument.
	 */
	public static synchronized WDReel iHauteurZone(String text, double larg, int style, int maxlig, int maxlen) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[11]);
		try {
			return new WDReel(engine.getZoneHeight(text, larg, style, maxlig, maxlen));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDReel iHauteurZone(String text, double larg, int style, int maxlig) {
		return iHauteurZone(text, larg, style, maxlig, text.length());
	}
	
	public static WDReel iHauteurZone(String text, double larg, int style) {
		return iHauteurZone(text, larg, style, 1, text.length());
	}
	
	public static WDReel iHauteurZone(String text, double larg) {
		return iHauteurZone(text, larg, 0, 1, text.length());
	}
	
	/**
	 * Ends the print job on the shared engine; the engine object itself stays and is reused by
	 * later calls.
	 */
	public static synchronized void iFinImprime() {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[26]);
		try {
			engine.endPrint();
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * The shorter overloads default estBureau to true and code to 0.
	 */
	public static synchronized WDChaine iInfoImprimante(boolean estBureau, int code) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[24]);
		try {
			return new WDChaine(engine.getPrinterInfo(estBureau, code));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static WDChaine iInfoImprimante(boolean estBureau) {
		return iInfoImprimante(estBureau, 0);
	}

	public static WDChaine iInfoImprimante() {
		return iInfoImprimante(true, 0);
	}
	
	/**
	 * The getter returns the engine's WDObjet as is, without wrapping, while the setter below
	 * wraps the engine's boolean result.
	 */
	public static synchronized WDObjet iParametre(int code) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[6]);
		try {
			return engine.getParameter(code);
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	public static synchronized WDBooleen iParametre(int code, WDObjet valeur) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[6]);
		try {
			return new WDBooleen(engine.setParameter(code, valeur));
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * When index is zero or negative, the page number is only read. Otherwise the engine is given
	 * index minus one together with true, and the value read back is returned. For example,
	 * iNumPage(3) passes 2 to setPageNumber and then returns getPageNumber.
	 */
	public static synchronized WDEntier iNumPage(int index) {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[22]);
		try {
			if (index <= 0) {
				return new WDEntier(engine.getPageNumber());
			}
			engine.setPageNumber(index-1, true);
			return new WDEntier(engine.getPageNumber());
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * The value -1 takes the read-only branch.
	 */
	public static WDEntier iNumPage() {
		return iNumPage(-1);
	}
	
	/**
	 * Resets the shared engine for every later caller, since all functions use that one instance.
	 */
	public static synchronized void iRaz() {
		WDContexte ctx = ContexteHelper.getContexte(encodedStrings[28]);
		try {
			engine.reset();
		} finally {
			ctx.finExecFoncWL();
		}
	}
	
	/**
	 * Context names used by the functions above, looked up by index. Overloads of one function
	 * share the same index, for example 25 for every iImprimeImage form. Each entry passes through
	 * toXorChars and then decrypt while the class is initialized.
	 */
	private static final String[] encodedStrings;
	static {
		encodedStrings = new String[]
		{
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars("")),
			decrypt(toXorChars(""))
		};
	}
	
	// First pass of the string table decoding: single-character strings get an extra XOR
	private static char[] toXorChars(String s)
	{
		final char XOR_MASK = 0x42;
		char[] xorChars = s.toCharArray();
		if (xorChars.length < 2)
			xorChars[0] ^= XOR_MASK;
		return xorChars;
	}
	
	// Second pass: XOR each character with a rotating five-value key
	private static String decrypt(char[] chars)
	{
		final String strMask = "\u001a\u007a\u001f\u002c\u0042";
		char[] mask = strMask.toCharArray();
		int l = chars.length;
		// The key index wraps with i % mask.length, so the key repeats every five characters;
		// character 7, for example, uses key character 2.
		for (int i = 0; i < l; i++)
			chars[i] ^= mask[i % mask.length];
		// Interning returns the JVM's canonical instance, so every equal name produced here shares
		// one String object.
		return new String(chars).intern();
	}
}
