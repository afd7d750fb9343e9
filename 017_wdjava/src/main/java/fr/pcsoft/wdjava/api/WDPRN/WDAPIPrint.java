/*
 * Exposes printing functions as static calls that forward to one shared PrintEngine and wrap its
 * results as WDReel, WDEntier, WDBooleen or WDChaine values. Each synchronized method first gets a
 * WDContexte from ContexteFactory, named by one entry of the labels table, and ends it with
 * finExecFoncWL in a finally block, so the context is closed whether the engine call returns or
 * throws. The unsynchronized overloads only fill in default arguments and delegate, and the
 * synchronized methods all lock the class object, so engine work from different threads runs one
 * call at a time. Two integer counters, pendingFlag here and WDObjet.controlFlag, are read by
 * iListeImprimante and updated by iHauteurPage(int) and iMarge. The labels table is built during
 * class initialization by passing each entry through toCharBuffer and then xorDecode.
 */
package fr.pcsoft.wdjava.api.WDPRN;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.print.PrintEngine;
import fr.pcsoft.wdjava.framework.context.ContexteFactory;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class WDAPIPrint {
	public final static double PRINT_RESOLUTION = 72;
	/**
	 * Nombre de millimètres dans un pouce
	 */
	public final static double INCH = 25.4;

	/**
	 * Created once when the class loads and used by every engine-backed method below, so whatever
	 * one call sets through it (margins, fonts, selected printer, position) is what later calls
	 * run against; the class-level lock from the synchronized methods is what keeps those calls
	 * from overlapping.
	 */
	private static PrintEngine engine = new PrintEngine();
	/**
	 * Public, mutable and starting at 0; iListeImprimante reads it unsynchronized on each loop
	 * pass, iHauteurPage(int) may overwrite it, and iMarge reads it to decide whether to bump
	 * WDObjet.controlFlag.
	 */
	public static int pendingFlag = 0;

	/**
	 * Builds one string of printer names without opening a context or touching the engine, which
	 * is why it needs neither the class lock nor a finally block.
	 */
	public static WDChaine iListeImprimante() {
		int i = 0;
		final StringBuffer sb = new StringBuffer();
		// With both the flavor and the attribute set null, the lookup returns every print service
		// visible to the JVM; an empty array leaves the loop unrun and yields an empty WDChaine.
		PrintService[] printService = PrintServiceLookup.lookupPrintServices(null, null);
		while (i < printService.length) {
			// The separator goes in front of every name except the first, so printers A, B and C
			// give A, sep, B, sep, C with no trailing separator.
			if (i > 0) {
				sb.append(labels[21]);
			}
			sb.append(printService[i].getName());
			i++;
			// Checked after the name is appended and the index advanced, so when pendingFlag is
			// nonzero the result holds exactly the first printer name, even if more services
			// exist.
			if (pendingFlag != 0) {
				break;
			}
		}
		return new WDChaine(sb.toString());
	}

	/**
	 * Renvoie la largeur de la page en cours d'impression
	 */
	public synchronized static WDReel iLargeurPage() {
		// getPageWidth is called while the context is open; the return value is computed before
		// the finally block ends the context.
		WDContexte ctx = ContexteFactory.getContexte(labels[3]);
		try {
			return new WDReel(engine.getPageWidth(0));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Renvoie la hauteur de la page en cours d'impression
	 */
	public synchronized static WDReel iHauteurPage() {
		WDContexte ctx = ContexteFactory.getContexte(labels[25]);
		try {
			return new WDReel(engine.getPageHeight(0));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Renvoie le nombre de ligne par page utilisable
	 */
	public synchronized static WDEntier iHauteurPage(int polIndex) {
		// Snapshot taken before any nested call, so the value written back below is always the
		// entry value plus one, regardless of what the nested iHauteurPage() and iPolice calls do
		// meanwhile.
		int flag = pendingFlag;
		WDContexte ctx = ContexteFactory.getContexte(labels[25]);
		WDEntier result;
		try {
			// Lines per page come from dividing the page height by the height of one line of the
			// chosen font's text, then rounding: a height of 800 with a text height of 16 gives
			// 50, and 810 gives 50.625, which rounds to 51. The nested iHauteurPage() and iPolice
			// calls re-enter the class lock and open their own contexts, and the WDChaine from
			// iPolice is turned into a String by concatenation with "". A text height of 0 makes
			// the double division Infinity, which Math.round turns into Long.MAX_VALUE.
			result = new WDEntier(Math.round(iHauteurPage().getDouble() / engine.getTextHeight(iPolice(polIndex) + "")));
		} finally {
			ctx.finExecFoncWL();
		}
		// Mise à jour de l'indicateur de contrôle partagé
		if (WDObjet.controlFlag != 0) {
			pendingFlag = flag + 1;
		}
		return result;
	}

	/**
	 * Draws an horizontal straight line
	 *
	 * @param dX        = abscissa of the starting point
	 * @param dY        = ordinate of the starting point
	 * @param dThkWidth = thickness ou width of the line
	 * @param iUnit     = unit
	 * @param pen       = the pen
	 */
	public synchronized static WDBooleen iTraitH(double dX, double dY, double dThkWidth, int iUnit, int pen) {
		WDContexte ctx = ContexteFactory.getContexte(labels[31]);
		try {
			return new WDBooleen(engine.drawHorizontalLine(dX, dY, dThkWidth, iUnit, pen));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Each shorter overload supplies the missing trailing arguments: pen 1, then unit 0, then
	 * thickness 1, all funnelled into the synchronized five-argument form.
	 */
	public static WDBooleen iTraitH(double dX, double dY, double dThkWidth, int iUnit) {
		return iTraitH(dX, dY, dThkWidth, iUnit, 1);
	}

	public static WDBooleen iTraitH(double dX, double dY, double dThkWidth) {
		return iTraitH(dX, dY, dThkWidth, 0, 1);
	}

	public static WDBooleen iTraitH(double dX, double dY) {
		return iTraitH(dX, dY, 1, 0, 1);
	}

	/**
	 * Draws a vertical straight line
	 *
	 * @param dX
	 * @param dY
	 * @param dThkHeigth = thickness ou width of the line
	 * @param iUnit      = unit
	 * @param pen        = the pen
	 */
	public synchronized static WDBooleen iTraitV(double dX, double dY, double dThkHeigth, int iUnit, int pen) {
		// Same pattern as iTraitH, but routed to drawVerticalLine under its own context label.
		WDContexte ctx = ContexteFactory.getContexte(labels[20]);
		try {
			return new WDBooleen(engine.drawVerticalLine(dX, dY, dThkHeigth, iUnit, pen));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Defaults match iTraitH: pen 1, unit 0, thickness 1.
	 */
	public static WDBooleen iTraitV(double dX, double dY, double dThkHeigth, int iUnit) {
		return iTraitV(dX, dY, dThkHeigth, iUnit, 1);
	}

	public static WDBooleen iTraitV(double dX, double dY, double dThkHeigth) {
		return iTraitV(dX, dY, dThkHeigth, 0, 1);
	}

	public static WDBooleen iTraitV(double dX, double dY) {
		return iTraitV(dX, dY, 1, 0, 1);
	}

	/**
	 * Draws a straight line between two points
	 */
	public synchronized static WDBooleen iTrait(double dX, double dY, double dEndX, double dEndY, double dBisX, int iUnit, int iWDColorStyle) {
		WDContexte ctx = ContexteFactory.getContexte(labels[33]);
		try {
			// iTrait and iLigne both end in drawLine; here dBisX, the unit and the color style go
			// in that order, with true as the last argument.
			return new WDBooleen(engine.drawLine(dX, dY, dEndX, dEndY, dBisX, iUnit, iWDColorStyle, true));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Defaults filled in here: color style 1, then unit 0, then dBisX 1.
	 */
	public static WDBooleen iTrait(double dX, double dY, double dEndX, double dEndY, double dBisX, int iUnit) {
		return iTrait(dX, dY, dEndX, dEndY, dBisX, iUnit, 1);
	}

	public static WDBooleen iTrait(double dX, double dY, double dEndX, double dEndY, double dBisX) {
		return iTrait(dX, dY, dEndX, dEndY, dBisX, 0, 1);
	}

	public static WDBooleen iTrait(double dX, double dY, double dEndX, double dEndY) {
		return iTrait(dX, dY, dEndX, dEndY, 1, 0, 1);
	}

	/**
	 * idem trait
	 */
	public synchronized static WDBooleen iLigne(double dX, double dY, double dEndX, double dEndY, int iUnit, double dThkWidth, int iWDColorStyle) {
		WDContexte ctx = ContexteFactory.getContexte(labels[23]);
		try {
			// iLigne hands drawLine its thickness, then color style, then unit, and false as the
			// last argument, so the same engine routine is reached with a different flag than from
			// iTrait.
			return new WDBooleen(engine.drawLine(dX, dY, dEndX, dEndY, dThkWidth, iWDColorStyle, iUnit, false));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Defaults differ from iTrait: color style 0, thickness 1 and unit 1.
	 */
	public static WDBooleen iLigne(double dX, double dY, double dEndX, double dEndY, int iUnit, double dThkWidth) {
		return iLigne(dX, dY, dEndX, dEndY, iUnit, dThkWidth, 0);
	}

	public static WDBooleen iLigne(double dX, double dY, double dEndX, double dEndY, int iUnit) {
		return iLigne(dX, dY, dEndX, dEndY, iUnit, 1, 0);
	}

	public static WDBooleen iLigne(double dX, double dY, double dEndX, double dEndY) {
		return iLigne(dX, dY, dEndX, dEndY, 1, 1, 0);
	}

	/**
	 * Draws a frame
	 */
	public synchronized static void iCadre(double dX, double dY, double dEndX, double dEndY, double dBisX, int iUnit, int iWDColorLine, int iWDColorFill, int nHatchPattern, int nHatchBackColor) {
		WDContexte ctx = ContexteFactory.getContexte(labels[13]);
		try {
			// The frame is drawn for its side effect only; nothing from the engine is returned to
			// the caller.
			engine.drawFrame(dX, dY, dEndX, dEndY, dBisX, iUnit, iWDColorLine, iWDColorFill, nHatchPattern, nHatchBackColor);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static void iCadre(double dX, double dY, double dEndX, double dEndY, double dBisX, int iUnit, int iWDColorLine, int iWDColorFill, int nHatchPattern) {
		// Defaults applied by the shorter overloads, outermost first: hatch back color 15, hatch
		// pattern 0, fill color 1, line color 0, unit 0 and dBisX 1.
		iCadre(dX, dY, dEndX, dEndY, dBisX, iUnit, iWDColorLine, iWDColorFill, nHatchPattern, 15);
	}

	public static void iCadre(double dX, double dY, double dEndX, double dEndY, double dBisX, int iUnit, int iWDColorLine, int iWDColorFill) {
		iCadre(dX, dY, dEndX, dEndY, dBisX, iUnit, iWDColorLine, iWDColorFill, 0, 15);
	}

	public static void iCadre(double dX, double dY, double dEndX, double dEndY, double dBisX, int iUnit, int iWDColorLine) {
		iCadre(dX, dY, dEndX, dEndY, dBisX, iUnit, iWDColorLine, 1, 0, 15);
	}

	public static void iCadre(double dX, double dY, double dEndX, double dEndY, double dBisX, int iUnit) {
		iCadre(dX, dY, dEndX, dEndY, dBisX, iUnit, 0, 1, 0, 15);
	}

	public static void iCadre(double dX, double dY, double dEndX, double dEndY, double dBisX) {
		iCadre(dX, dY, dEndX, dEndY, dBisX, 0, 0, 1, 0, 15);
	}

	public static void iCadre(double dX, double dY, double dEndX, double dEndY) {
		iCadre(dX, dY, dEndX, dEndY, 1, 0, 0, 1, 0, 15);
	}

	/**
	 * Draws a frame with rounded corners
	 */
	public synchronized static void iCadreArrondi(double dX, double dY, double dEndX, double dEndY, double dBisX, double dRndWidth, double dRndHeight, int iUnit, int iWDColor, int iWDColorFill, int nHatchPattern) {
		WDContexte ctx = ContexteFactory.getContexte(labels[14]);
		try {
			// The rounded-corner sizes pass straight through to drawRoundedFrame together with the
			// frame coordinates and colors.
			engine.drawRoundedFrame(dX, dY, dEndX, dEndY, dBisX, dRndWidth, dRndHeight, iUnit, iWDColor, iWDColorFill);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static void iCadreArrondi(double dX, double dY, double dEndX, double dEndY, double dBisX, double dRndWidth, double dRndHeight, int iUnit, int iWDColor, int iWDColorFill) {
		// Defaults applied by the shorter overloads: hatch pattern 0, fill color 1, line color 0,
		// unit 0 and rounding height 1.
		iCadreArrondi(dX, dY, dEndX, dEndY, dBisX, dRndWidth, dRndHeight, iUnit, iWDColor, iWDColorFill, 0);
	}

	public static void iCadreArrondi(double dX, double dY, double dEndX, double dEndY, double dBisX, double dRndWidth, double dRndHeight, int iUnit, int iWDColor) {
		iCadreArrondi(dX, dY, dEndX, dEndY, dBisX, dRndWidth, dRndHeight, iUnit, iWDColor, 1);
	}

	public static void iCadreArrondi(double dX, double dY, double dEndX, double dEndY, double dBisX, double dRndWidth, double dRndHeight, int iUnit) {
		iCadreArrondi(dX, dY, dEndX, dEndY, dBisX, dRndWidth, dRndHeight, iUnit, 0, 1);
	}

	public static void iCadreArrondi(double dX, double dY, double dEndX, double dEndY, double dBisX, double dRndWidth, double dRndHeight) {
		iCadreArrondi(dX, dY, dEndX, dEndY, dBisX, dRndWidth, dRndHeight, 0, 0, 1);
	}

	public static void iCadreArrondi(double dX, double dY, double dEndX, double dEndY, double dBisX, double dRndWidth) {
		iCadreArrondi(dX, dY, dEndX, dEndY, dBisX, dRndWidth, 1, 0, 0, 1);
	}

	/**
	 * Draws an ellipse or a circle
	 */
	public synchronized static void iEllipse(double dX, double dY, double dRayonX, double dRayonY, double dBisX, int iUnit, int iWDColorLine, int iWDColorFill, int nHatchPattern) {
		WDContexte ctx = ContexteFactory.getContexte(labels[9]);
		try {
			// The two radii go to drawEllipse in place of an end point, with the same color
			// arguments as a frame.
			engine.drawEllipse(dX, dY, dRayonX, dRayonY, dBisX, iUnit, iWDColorLine, iWDColorFill);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Defaults applied by the shorter overloads: hatch pattern 0, fill color 1, line color 0, unit
	 * 0 and dBisX 1.
	 */
	public static void iEllipse(double dX, double dY, double dRayonX, double dRayonY, double dBisX, int iUnit, int iWDColorLine, int iWDColorFill) {
		iEllipse(dX, dY, dRayonX, dRayonY, dBisX, iUnit, iWDColorLine, iWDColorFill, 0);
	}

	public static void iEllipse(double dX, double dY, double dRayonX, double dRayonY, double dBisX, int iUnit, int iWDColorLine) {
		iEllipse(dX, dY, dRayonX, dRayonY, dBisX, iUnit, iWDColorLine, 1);
	}

	public static void iEllipse(double dX, double dY, double dRayonX, double dRayonY, double dBisX, int iUnit) {
		iEllipse(dX, dY, dRayonX, dRayonY, dBisX, iUnit, 0, 1);
	}

	public static void iEllipse(double dX, double dY, double dRayonX, double dRayonY, double dBisX) {
		iEllipse(dX, dY, dRayonX, dRayonY, dBisX, 0, 0, 1);
	}

	public static void iEllipse(double dX, double dY, double dRayonX, double dRayonY) {
		iEllipse(dX, dY, dRayonX, dRayonY, 1, 0, 0, 1);
	}

	/**
	 * print an image
	 */
	public synchronized static void iImprimeImage(String sPictPathName, double dX, double dY, double dXDimension, double dYDimension, int iUnit) {
		WDContexte ctx = ContexteFactory.getContexte(labels[4]);
		try {
			// Sized form: the image is placed at dX, dY and given the requested dimensions in the
			// given unit.
			engine.printImage(sPictPathName, dX, dY, dXDimension, dYDimension, iUnit);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static void iImprimeImage(String sPictPathName, double dX, double dY, double dXDimension, double dYDimension) {
		// Passes -1 as the unit when the caller names none.
		iImprimeImage(sPictPathName, dX, dY, dXDimension, dYDimension, -1);
	}

	/**
	 * Position-only form that reaches printImageAtPosition, a different engine routine from the
	 * sized form, and takes a quality value instead of dimensions and unit.
	 */
	public synchronized static void iImprimeImage(String sPictPathName, double dX, double dY, int iQuality) {
		WDContexte ctx = ContexteFactory.getContexte(labels[4]);
		try {
			engine.printImageAtPosition(sPictPathName, dX, dY, iQuality);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static void iImprimeImage(String sPictPathName, double dX, double dY) {
		// Quality defaults to 100.
		iImprimeImage(sPictPathName, dX, dY, 100);
	}

	/**
	 * Prints a part of an image
	 *
	 * @param sFileName = the image path name
	 * @param dX        = abscissa
	 * @param dY        = ordinate
	 * @param dXDim     = width of image to print
	 * @param dYDim     = height of image to print
	 */
	public synchronized static void iImprimeImage(String sFileName, double dXSrc, double dYSrc, double dXWidth, double dYHeight, double dX, double dY, double dXDim, double dYDim, int nQuality) {
		WDContexte ctx = ContexteFactory.getContexte(labels[4]);
		try {
			// The first rectangle (dXSrc, dYSrc, dXWidth, dYHeight) selects the part of the source
			// image, and the second (dX, dY, dXDim, dYDim) is where and how large it is printed.
			engine.printImagePart(sFileName, dXSrc, dYSrc, dXWidth, dYHeight, dX, dY, dXDim, dYDim, nQuality);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static void iImprimeImage(String sFileName, double dXSrcPos, double dYSrcPos, double dSrcWidth, double dSrcHeight, double dX, double dY, double dXDim, double dYDim) {
		// Quality defaults to 100, as in the position-only form.
		iImprimeImage(sFileName, dXSrcPos, dYSrcPos, dSrcWidth, dSrcHeight, dX, dY, dXDim, dYDim, 100);
	}

	/**
	 * Used in conjunction with iImprimeImage() Specify if the magenta color
	 * must be erased
	 *
	 * @param bMagenta = true : la couleur MAGENTA est effacee
	 */
	public synchronized static void iMagentaTransparent(boolean bMagenta) {
		WDContexte ctx = ContexteFactory.getContexte(labels[17]);
		try {
			// Only records the setting on the engine; it has an effect on later iImprimeImage
			// calls that go through the same engine instance.
			engine.setMagentaTransparent(bMagenta);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Default value true
	 */
	public static void iMagentaTransparent() {
		iMagentaTransparent(true);
	}

	/**
	 * return image width
	 *
	 * @param sPictName            image file path name
	 */
	public synchronized static WDReel iLargeurImage(String sPictName) {
		WDContexte ctx = ContexteFactory.getContexte(labels[24]);
		try {
			// Measures the image file by its path through the engine, independently of any page
			// being printed.
			return new WDReel(engine.getImageWidth(sPictName));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * return image height
	 *
	 * @param sPictName            image file path name
	 */
	public synchronized static WDReel iHauteurImage(String sPictName) {
		WDContexte ctx = ContexteFactory.getContexte(labels[27]);
		try {
			return new WDReel(engine.getImageHeight(sPictName));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Crée une nouvelle police d'impression
	 */
	public synchronized static void iCreePolice(int nHeigth, int nStyle, int dAngle, String sFont, int iWeight, int iColor) {
		WDContexte ctx = ContexteFactory.getContexte(labels[11]);
		try {
			// Font creation goes through the shared engine, so the new font can then be looked up
			// by number with iPolice.
			engine.createFont(nHeigth, nStyle, dAngle, sFont, iWeight, iColor);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Weight and color both default to 0.
	 */
	public static void iCreePolice(int nHeigth, int nStyle, int dAngle, String sFont, int iWeight) {
		iCreePolice(nHeigth, nStyle, dAngle, sFont, iWeight, 0);
	}

	public static void iCreePolice(int nHeigth, int nStyle, int dAngle, String sFont) {
		iCreePolice(nHeigth, nStyle, dAngle, sFont, 0, 0);
	}

	public synchronized static WDChaine iPolice(int nPolNumber, boolean bPrint) {
		WDContexte ctx = ContexteFactory.getContexte(labels[12]);
		try {
			// Returns the engine's string for the numbered font; iHauteurPage(int) feeds this
			// string to getTextHeight.
			return new WDChaine(engine.getFont(nPolNumber, bPrint));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine iPolice(int nPolNumber) {
		// bPrint defaults to true.
		return iPolice(nPolNumber, true);
	}

	public synchronized static WDChaine iPosX(double dUnit, boolean bReal) {
		WDContexte ctx = ContexteFactory.getContexte(labels[15]);
		try {
			// Setter form: the engine's setPosX result comes back as a WDChaine, unlike the
			// no-argument getter, which returns a WDReel.
			return new WDChaine(engine.setPosX(dUnit, bReal));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine iPosX(double dUnit) {
		// bReal defaults to true.
		return iPosX(dUnit, true);
	}

	/**
	 * Shares its context label with the setter form.
	 */
	public synchronized static WDReel iPosX() {
		WDContexte ctx = ContexteFactory.getContexte(labels[15]);
		try {
			return new WDReel(engine.getPosX());
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Alias de iPosX
	 */
	public static WDChaine iPosH(double dUnit, boolean bReal) {
		return iPosX(dUnit, bReal);
	}

	public static WDChaine iPosH(double dUnit) {
		return iPosX(dUnit);
	}

	public static WDReel iPosH() {
		return iPosX();
	}

	public synchronized static WDChaine iPosY(double dUnit, boolean bReal) {
		WDContexte ctx = ContexteFactory.getContexte(labels[6]);
		try {
			// Vertical counterpart of iPosX, with the same setter and getter split in return
			// types.
			return new WDChaine(engine.setPosY(dUnit, bReal));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine iPosY(double dUnit) {
		// bReal defaults to true.
		return iPosY(dUnit, true);
	}

	public synchronized static WDReel iPosY() {
		WDContexte ctx = ContexteFactory.getContexte(labels[6]);
		try {
			return new WDReel(engine.getPosY());
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Alias de iPosY
	 */
	public static WDChaine iPosV(double dUnit, boolean bReal) {
		return iPosY(dUnit, bReal);
	}

	public static WDChaine iPosV(double dUnit) {
		return iPosY(dUnit);
	}

	public static WDReel iPosV() {
		return iPosY();
	}

	/**
	 * Print nStepLine carriage return
	 *
	 * @param nStepLine
	 */
	public synchronized static void iSauteLigne(int nStepLine) {
		WDContexte ctx = ContexteFactory.getContexte(labels[19]);
		try {
			// Line skipping is left entirely to the engine; no count check is done here.
			engine.skipLines(nStepLine);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Print one carriage return
	 */
	public static void iSauteLigne() {
		iSauteLigne(1);
	}

	/**
	 * Pass to the next page
	 */
	public synchronized static void iSautePage() {
		WDContexte ctx = ContexteFactory.getContexte(labels[18]);
		try {
			// Page change is left to the engine; iNumPage reads the resulting page number through
			// the same instance.
			engine.nextPage();
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Prints a text; the second parameter is ignored
	 */
	public synchronized static WDBooleen iImprime(String sFormatString, boolean bContinue) {
		WDContexte ctx = ContexteFactory.getContexte(labels[2]);
		try {
			// printText always receives true here, while iImprimeMot passes false; that flag is
			// the only difference between the two besides the context label.
			return new WDBooleen(engine.printText(sFormatString, true));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen iImprime(String sFormatString) {
		return iImprime(sFormatString, true);
	}

	public static WDBooleen iImprime() {
		// Delegates with an empty text and true.
		return iImprime("", true);
	}

	/**
	 * Prints a text in a zone
	 */
	public synchronized static WDEntier iImprimeZone(String sText, double dXAbscissa, double dYAOrdinate, double dWidth, double dHeigth, int iUnit, int iText, int iRepeateTime) {
		WDContexte ctx = ContexteFactory.getContexte(labels[32]);
		try {
			// The engine's integer result is wrapped unchanged as a WDEntier.
			return new WDEntier(engine.printZone(sText, dXAbscissa, dYAOrdinate, dWidth, dHeigth, iUnit, iText, iRepeateTime));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDEntier iImprimeZone(String sText, double dXAbscissa, double dYAOrdinate, double dWidth, double dHeigth, int iUnit, int iText) {
		// Null is replaced before the length is read so the repeat count can default to the text
		// length, for example 5 for "Hello".
		if (sText == null) {
			sText = "";
		}
		return iImprimeZone(sText, dXAbscissa, dYAOrdinate, dWidth, dHeigth, iUnit, iText, sText.length());
	}

	public static WDEntier iImprimeZone(String sText, double dXAbscissa, double dYAOrdinate, double dWidth, double dHeigth, int iUnit) {
		if (sText == null) {
			sText = "";
		}
		// Text mode defaults to 1.
		return iImprimeZone(sText, dXAbscissa, dYAOrdinate, dWidth, dHeigth, iUnit, 1, sText.length());
	}

	public static WDEntier iImprimeZone(String sText, double dXAbscissa, double dYAOrdinate, double dWidth, double dHeigth) {
		if (sText == null) {
			sText = "";
		}
		// Unit defaults to 4 here, whereas iHauteurZone defaults its unit to 0.
		return iImprimeZone(sText, dXAbscissa, dYAOrdinate, dWidth, dHeigth, 4, 1, sText.length());
	}

	/**
	 * Prints a text; the second parameter is ignored
	 *
	 * @param sFormatString
	 */
	public synchronized static WDBooleen iImprimeMot(String sFormatString, boolean bContinue) {
		WDContexte ctx = ContexteFactory.getContexte(labels[34]);
		try {
			// Same engine call as iImprime, but with false as the second printText argument.
			return new WDBooleen(engine.printText(sFormatString, false));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen iImprimeMot(String sFormatString) {
		return iImprimeMot(sFormatString, true);
	}

	/**
	 * Set the current printer
	 */
	public synchronized static WDBooleen iConfigure(String sPrinterName) {
		WDContexte ctx = ContexteFactory.getContexte(labels[8]);
		try {
			// Selects a printer by name; the engine's boolean result is returned as is.
			return new WDBooleen(engine.selectPrinter(sPrinterName));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen iConfigure(String sPrinterName, boolean dialogBox) {
		// Le paramètre dialogbox n'est pas géré
		return iConfigure(sPrinterName);
	}

	public synchronized static WDBooleen iConfigure() {
		WDContexte ctx = ContexteFactory.getContexte(labels[8]);
		try {
			// The no-argument form reaches configurePrinter rather than selectPrinter.
			return new WDBooleen(engine.configurePrinter());
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Set the page margins dMagLeft = left margin dMagTop = top margin
	 * dMagRight = right margin dMagBottom = bottom margin
	 */
	public synchronized static void iMarge(double dMagLeft, double dMagTop, double dMagRight, double dMagBottom) {
		// Snapshot of pendingFlag on entry, used after the margins are set to decide whether to
		// bump the shared counter.
		int flag = pendingFlag;
		WDContexte ctx = ContexteFactory.getContexte(labels[29]);
		try {
			// The array order is left, top, right, bottom, matching the parameter order.
			engine.setMargins(new double[] { dMagLeft, dMagTop, dMagRight, dMagBottom });
		} finally {
			ctx.finExecFoncWL();
		}

		// Mise à jour de l'indicateur de contrôle partagé
		if (flag != 0) {
			WDObjet.controlFlag = WDObjet.controlFlag + 1;
		}

	}

	/**
	 * Returns the height of a text
	 */
	public synchronized static WDReel iHauteurTexte(String sValue) {
		WDContexte ctx = ContexteFactory.getContexte(labels[1]);
		try {
			// Measures with whatever font state the engine currently holds; iHauteurPage(int)
			// relies on this for its line count.
			return new WDReel(engine.getTextHeight(sValue));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Returns the width of a text
	 *
	 * @param sValue
	 */
	public synchronized static WDReel iLargeurTexte(String sValue) {
		WDContexte ctx = ContexteFactory.getContexte(labels[26]);
		try {
			return new WDReel(engine.getTextWidth(sValue));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Displays/hides the progression window
	 *
	 * @param bVisible             true:display/false:hide
	 */
	public synchronized static void iFenetreAbandon(boolean bVisible, String sMessage, String sTitle) {
		WDContexte ctx = ContexteFactory.getContexte(labels[7]);
		try {
			// All three arguments go to the engine unchanged.
			engine.setAbortWindow(bVisible, sMessage, sTitle);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * iFenetreAbandon Overload
	 *
	 * @param bVisible             true:display/false:hide
	 */
	public static void iFenetreAbandon(boolean bVisible, String sMessage) {
		// The title defaults to an empty string, and in the one-argument form below the message
		// does too.
		iFenetreAbandon(bVisible, sMessage, "");
	}

	/**
	 * iFenetreAbandon Overload
	 *
	 * @param bVisible             true:display/false:hide
	 */
	public static void iFenetreAbandon(boolean bVisible) {
		iFenetreAbandon(bVisible, "", "");
	}

	/**
	 * Return true if the printing was aborted
	 */
	public synchronized static WDBooleen iImpressionAbandonnee() {
		WDContexte ctx = ContexteFactory.getContexte(labels[0]);
		try {
			// Reads the abort state from the shared engine, so it reflects calls made earlier
			// against the same instance.
			return new WDBooleen(engine.isAborted());
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Returns the height needed to print sText in the given dWidth
	 */
	public synchronized static WDReel iHauteurZone(String sText, double dWidth, int nUnit, int iModeAffichage, int nRepeatTime) {
		WDContexte ctx = ContexteFactory.getContexte(labels[22]);
		try {
			// Height is computed by the engine from the text, width, unit, display mode and repeat
			// count.
			return new WDReel(engine.getZoneHeight(sText, dWidth, nUnit, iModeAffichage, nRepeatTime));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDReel iHauteurZone(String sText, double dWidth, int nUnit, int iModeAffichage) {
		// The repeat count defaults to sText.length(); the shorter forms also default the display
		// mode to 1 and the unit to 0.
		return iHauteurZone(sText, dWidth, nUnit, iModeAffichage, sText.length());
	}

	public static WDReel iHauteurZone(String sText, double dWidth, int nUnit) {
		return iHauteurZone(sText, dWidth, nUnit, 1, sText.length());
	}

	public static WDReel iHauteurZone(String sText, double dWidth) {
		return iHauteurZone(sText, dWidth, 0, 1, sText.length());
	}

	/**
	 * Ends the printing
	 */
	public synchronized static void iFinImprime() {
		WDContexte ctx = ContexteFactory.getContexte(labels[16]);
		try {
			// Ending the print is left to the engine; this method does not reset pendingFlag or
			// controlFlag.
			engine.endPrint();
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Returns information about the printer
	 */
	public synchronized static WDChaine iInfoImprimante(boolean bContext, int nChoice) {
		WDContexte ctx = ContexteFactory.getContexte(labels[30]);
		try {
			// Both arguments pass through unchanged; the overloads default them to true and 0.
			return new WDChaine(engine.getPrinterInfo(bContext, nChoice));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine iInfoImprimante(boolean bContext) {
		return iInfoImprimante(bContext, 0);
	}

	public static WDChaine iInfoImprimante() {
		return iInfoImprimante(true, 0);
	}

	/**
	 * @param nFunction            Numéro de la fonction utilisée pour récupérer le
	 *                             paramètre
	 */
	public synchronized static WDObjet iParametre(int nFunction) {
		WDContexte ctx = ContexteFactory.getContexte(labels[5]);
		try {
			// The engine's WDObjet is returned directly, without wrapping it in another WD type.
			return engine.getParameter(nFunction);
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * @param iFunction            Numéro de la fonction à laquelle il faut affecter le paramètre
	 * @param valeur               Valeur du paramètre
	 * @return true si le paramètre est accepté
	 */
	public synchronized static WDBooleen iParametre(int iFunction, WDObjet valeur) {
		WDContexte ctx = ContexteFactory.getContexte(labels[5]);
		try {
			// Setter counterpart sharing the same context label as the getter; the engine's
			// boolean says whether the value was accepted.
			return new WDBooleen(engine.setParameter(iFunction, valeur));
		} finally {
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Returns the current page number
	 *
	 * @param nPageNum           : the page number
	 */
	public synchronized static WDEntier iNumPage(int nPageNum) {
		WDContexte ctx = ContexteFactory.getContexte(labels[28]);
		try {
			// Zero or a negative number only reads the current page; a positive number is treated
			// as 1-based, so iNumPage(3) calls goToPage(2, true) and then returns the engine's
			// page number.
			if (nPageNum <= 0) {
				return new WDEntier(engine.getPageNumber());
			} else {
				engine.goToPage(nPageNum - 1, true);
				return new WDEntier(engine.getPageNumber());
			}
		} finally {
			ctx.finExecFoncWL();
		}
	}

	public static WDEntier iNumPage() {
		// -1 selects the read-only branch.
		return iNumPage(-1);
	}

	/**
	 * Reinitialisation du driver
	 */
	public synchronized static void iRaz() {
		WDContexte ctx = ContexteFactory.getContexte(labels[10]);
		try {
			// Resets the shared engine instance, which every later call in this class will use.
			engine.reset();
		} finally {
			ctx.finExecFoncWL();
		}
	}

	// Libellés chiffrés passés à la création des contextes d'exécution
	private static String[] labels = {
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern(), xorDecode(toCharBuffer("")).intern(),
			xorDecode(toCharBuffer("")).intern() };

	/**
	 * toCharArray returns a fresh array, so the change below never touches the source string; for
	 * strings of two or more characters the array is returned unchanged.
	 */
	private static char[] toCharBuffer(String str) {
		char[] decoded = str.toCharArray();
		// Only one-character strings have their first character XORed with 58 before xorDecode
		// runs.
		if (decoded.length < 2)
			decoded[0] = (char) (decoded[0] ^ 58);
		return decoded;
	}

	/**
	 * XORs each character in place with one of five constants picked by position modulo 5, so the
	 * pattern repeats every five characters; index 7, for instance, gives 7 % 5 = 2 and uses 92.
	 * Applying it twice to the same buffer restores the input, since XOR undoes itself.
	 */
	private static String xorDecode(char[] buffer) {
		int keyIndex;
		// The length is read once into size; the buffer is never resized while the loop runs.
		for (int v = 0, size = buffer.length; v < size; v++) {
			switch (v % 5) {
			case 0:
				keyIndex = 25;
				break;
			case 1:
				keyIndex = 36;
				break;
			case 2:
				keyIndex = 92;
				break;
			case 3:
				keyIndex = 52;
				break;
			default:
				keyIndex = 58;
			}
			// All five constants are below 128, so the XOR only changes the low bits and the char
			// cast loses nothing.
			buffer[v] = (char) (buffer[v] ^ keyIndex);
		}
		// Interning returns one shared instance for equal strings, so the extra intern calls in
		// the labels initializer return the same objects.
		return new String(buffer).intern();
	}
}
