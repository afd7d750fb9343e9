/*
 * Exposes printing operations as static functions that all work on one shared PrintEngine, created
 * once when the class loads. Each synchronized method opens a context with
 * ContextManager.beginFunction, using a name taken by index from tbChaines, then calls the engine,
 * wraps the result in a WDReel, WDChaine, WDBooleen or WDEntier, and closes the context in a
 * finally block. The shorter overloads fill in default arguments and forward to a fuller one, so
 * the defaults live only in those forwarding calls. The class lock serializes all synchronized
 * calls on the shared engine. iListeImprimante is the exception: it reads printer names straight
 * from javax.print, without the engine or a context.
 */
package fr.pcsoft.wdjava.api.WDPRN;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.context.ContextManager;
import fr.pcsoft.wdjava.framework.print.PrintEngine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class WDAPIPrint
{
	/**
	 * Together with INCH, converts millimetres to units of 1/72 inch: mm / INCH *
	 * PRINT_RESOLUTION, so 25.4 mm gives 72.0 and 10 mm gives about 28.35.
	 */
	public static final double PRINT_RESOLUTION	= 72.0;
	public static final double INCH				= 25.4;
	
	/**
	 * One engine instance serves every method, so any state it keeps between calls, such as the
	 * current position, font, margins or page number, is shared by all callers.
	 */
	private static PrintEngine printEngine;
	
	static
	{
		// Runs once when the class loads, before any static method can run, so methods never find
		// the engine unset.
		printEngine = new PrintEngine();
	}
	
	// Indicateur de contrôle de flux
	public static int controlFlag;
	
	/**
	 * Each entry is built at class load by passing a literal through xorToChars and then
	 * xorToString. Methods look entries up by position: most pass one to beginFunction as the
	 * function name, and entry 27 is the separator in the printer list. Several methods share an
	 * entry (for example 18 for both iHauteurPage variants and 1 for every iImprimeImage variant),
	 * so reordering the array changes which name each method reports.
	 */
	private static String[] tbChaines={xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars("")),xorToString(xorToChars(""))};

	/**
	 * Builds one string of all printer names, joined by tbChaines[27], with no separator before
	 * the first name or after the last. With printers A, B and C the result is A, separator, B,
	 * separator, C. With no printers it is an empty string.
	 */
	public static WDChaine iListeImprimante()
	{
		StringBuffer buffer=new StringBuffer();		
		PrintService[] printers;
		PrintService printer;
		int i=0;
		
		// Null for both the flavor and the attribute set asks javax.print for every print service,
		// not just the ones matching a document type.
		printers=PrintServiceLookup.lookupPrintServices(null,null);
						
		while(i<printers.length)
		{
			printer=printers[i];
			// Adds the separator only between names, so a single printer yields just its name.
			if(i>0)
			{
				buffer.append(tbChaines[27]);
			}
			buffer.append(printer.getName());
			i++;
    		if(controlFlag!=0)
    			break;
		}
		
		return new WDChaine(buffer.toString());
	}

	/**
	 * The argument 0 is passed to the engine as it stands. The WDReel is built before the finally
	 * block runs, so the context is closed even if the engine throws.
	 */
	public synchronized static WDReel iLargeurPage()
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[13]);
		try
		{
			return new WDReel(printEngine.getPageWidth(0));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}

	/**
	 * Uses the same beginFunction name as the overload below that counts lines, so both report
	 * under one function name.
	 */
	public synchronized static WDReel iHauteurPage()
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[18]);
		try
		{
			return new WDReel(printEngine.getPageHeight(0));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}
	
	/**
	 * Returns how many lines of the given font fit on a page: page height divided by the height of
	 * the text that iPolice returns, rounded to the nearest whole number. For example, a height of
	 * 280 with a text height of 6 gives 46.67, which rounds to 47.
	 */
	public synchronized static WDEntier iHauteurPage(int ai_police)
	{
		int i = controlFlag;
	
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[18]);
		WDEntier entier;
		try
		{
			// Calling iPolice selects that font in the engine as a side effect, so the current
			// font is changed after this call. The nested calls to iHauteurPage and iPolice take
			// the class lock again, which Java allows because it is reentrant, and each opens its
			// own context inside this one.
			entier = new WDEntier(Math.round(iHauteurPage().getDouble() / printEngine.getTextHeight("" + iPolice(ai_police))));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
		if (WDObjet.controlFlag) controlFlag = i + 1;
		return entier;
	}

	/**
	 * Draws a horizontal line from x1 to x2 at height y. The overloads default the colour to 0 and
	 * the style to 1.
	 */
	public synchronized static WDBooleen iTraitH(double ad_x1, double ad_y, double ad_x2, int ai_couleur, int ai_style)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[11]);
		try
		{
			return new WDBooleen(printEngine.drawHorizontalLine(ad_x1, ad_y, ad_x2, ai_couleur,ai_style));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}

	public static WDBooleen iTraitH(double ad_x1, double ad_y, double ad_x2, int ai_couleur)
	{
		return iTraitH(ad_x1, ad_y, ad_x2, ai_couleur, 1);
	}

	public static WDBooleen iTraitH(double ad_x1, double ad_y, double ad_x2)
	{
		return iTraitH(ad_x1, ad_y, ad_x2, 0, 1);
	}

	/**
	 * The second argument is used as the y position, and the line always ends at x = 1.0.
	 */
	public static WDBooleen iTraitH(double ad_x, double ad_y1)
	{
		return iTraitH(ad_x, ad_y1, 1.0, 0, 1);
	}
	
	/**
	 * The vertical counterpart of iTraitH: it draws from y1 to y2 at x, with the same colour and
	 * style defaults.
	 */
	public synchronized static WDBooleen iTraitV(double ad_x, double ad_y1, double ad_y2, int ai_couleur, int ai_style)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[24]);
		try
		{
			return new WDBooleen(printEngine.drawVerticalLine(ad_x, ad_y1, ad_y2, ai_couleur,ai_style));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}

	public static WDBooleen iTraitV(double ad_x, double ad_y1, double ad_y2, int ai_couleur)
	{
		return iTraitV(ad_x, ad_y1, ad_y2, ai_couleur, 1);
	}
	
	public static WDBooleen iTraitV(double ad_x, double ad_y1, double ad_y2)
	{
		return iTraitV(ad_x, ad_y1, ad_y2, 0, 1);
	}
	
	/**
	 * With only two arguments, the line always ends at y2 = 1.0.
	 */
	public static WDBooleen iTraitV(double ad_x, double ad_y1)
	{
		return iTraitV(ad_x, ad_y1, 1.0, 0, 1);
	}
	
	/**
	 * Shares drawLine with iLigne. iTrait passes its style in the seventh slot and true as the
	 * final flag, while iLigne passes a line count there and false.
	 */
	public synchronized static WDBooleen iTrait(double ad_x1, double ad_y1, double ad_x2, double ad_y2, double ad_largeur, int ai_couleur, int ai_style)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[22]);
		try
		{
			return new WDBooleen(printEngine.drawLine(ad_x1,ad_y1,ad_x2,ad_y2,ad_largeur,ai_couleur,ai_style,true));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}

	public static WDBooleen iTrait(double ad_x1, double ad_y1, double ad_x2, double ad_y2, double ad_largeur, int ai_couleur)
	{
		return iTrait(ad_x1, ad_y1, ad_x2, ad_y2, ad_largeur, ai_couleur, 1);		
	}

	public static WDBooleen iTrait(double ad_x1, double ad_y1, double ad_x2, double ad_y2, double ad_largeur)
	{
		return iTrait(ad_x1, ad_y1, ad_x2, ad_y2, ad_largeur, 0, 1);		
	}

	public static WDBooleen iTrait(double ad_x1, double ad_y1, double ad_x2, double ad_y2)
	{
		// The defaults are width 1.0, colour 0 and style 1.
		return iTrait(ad_x1, ad_y1, ad_x2, ad_y2, 1.0, 0, 1);		
	}

	/**
	 * Passes ai_nbTraits through the same drawLine parameter that iTrait uses for its style, and
	 * sets the final flag to false, which separates this path from iTrait inside the engine.
	 */
	public synchronized static WDBooleen iLigne(double ad_x1, double ad_y1, double ad_x2, double ad_y2, int ai_nbTraits, double ad_largeur, int ai_couleur)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[5]);
		try
		{
			return new WDBooleen(printEngine.drawLine(ad_x1, ad_y1, ad_x2, ad_y2, ad_largeur, ai_couleur, ai_nbTraits, false));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
		
	}

	public static WDBooleen iLigne(double ad_x1, double ad_y1, double ad_x2, double ad_y2, int ai_nbTraits, double ad_largeur)
	{
		return iLigne(ad_x1, ad_y1, ad_x2, ad_y2,ai_nbTraits,ad_largeur,0);
	}

	public static WDBooleen iLigne(double ad_x1, double ad_y1, double ad_x2, double ad_y2, int ai_nbTraits)
	{
		return iLigne(ad_x1, ad_y1, ad_x2, ad_y2,ai_nbTraits,1.0,0);
	}

	public static WDBooleen iLigne(double ad_x1, double ad_y1, double ad_x2, double ad_y2)
	{
		// The defaults are one stroke, width 1.0 and colour 0.
		return iLigne(ad_x1, ad_y1, ad_x2, ad_y2,1,1.0,0);
	}

	/**
	 * The full frame call. The shorter overloads below pass down, in order, gradient colour 15, no
	 * gradient (0), outline on (1), not rounded (0), colour 0 and width 1.0.
	 */
	public synchronized static void iCadre(double ad_x1, double ad_y1,
							 double ad_x2, double ad_y2,
							 double ad_largeur,
							 int ai_couleur,
							 int ai_bolArrondi,int ai_bolTrait, int ai_bolDegrade, int at_couleurDegrade)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[19]);
		try
		{
			printEngine.drawFrame(ad_x1, ad_y1, ad_x2, ad_y2, ad_largeur, ai_couleur, ai_bolArrondi, ai_bolTrait, ai_bolDegrade, at_couleurDegrade);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}

	public static void iCadre(double ad_x1, double ad_y1,
							 double ad_x2, double ad_y2,
							 double ad_largeur,
							 int ai_couleur,
							 int ai_bolArrondi,int ai_bolTrait, int ai_bolDegrade)
	{
		// The only place where the gradient colour 15 is supplied. Every shorter overload reaches
		// drawFrame through this one.
		iCadre(ad_x1, ad_y1,ad_x2, ad_y2,ad_largeur,ai_couleur,ai_bolArrondi,ai_bolTrait,
				ai_bolDegrade,15);
	}

	public static void iCadre(double ad_x1, double ad_y1,
							 double ad_x2, double ad_y2,
							 double ad_largeur,
							 int ai_couleur,
							 int ai_bolArrondi,int ai_bolTrait)
	{
		iCadre(ad_x1, ad_y1, ad_x2, ad_y2,ad_largeur,ai_couleur,ai_bolArrondi,ai_bolTrait,
				0);
	}

	public static void iCadre(double ad_x1, double ad_y1,
							 double ad_x2, double ad_y2,
							 double ad_largeur,
							 int ai_couleur,
							 int ai_bolArrondi)
	{
		iCadre(ad_x1, ad_y1, ad_x2, ad_y2,ad_largeur,ai_couleur,ai_bolArrondi,1,
				0);
	}

	public static void iCadre(double ad_x1, double ad_y1,
							 double ad_x2, double ad_y2,
							 double ad_largeur,
							 int ai_couleur)
	{
		iCadre(ad_x1, ad_y1, ad_x2, ad_y2,ad_largeur,ai_couleur,0
				,1, 0);
	}

	public static void iCadre(double ad_x1, double ad_y1,
							 double ad_x2, double ad_y2,
							 double ad_largeur)
	{
		iCadre(ad_x1, ad_y1, ad_x2, ad_y2, ad_largeur, 0
				,0
				,1, 0);
	}

	public static void iCadre(double ad_x1, double ad_y1,
							 double ad_x2, double ad_y2)
	{
		// The net defaults are width 1.0, colour 0, not rounded, outline 1, gradient 0 and
		// gradient colour 15.
		iCadre(ad_x1, ad_y1, ad_x2, ad_y2, 1.0
				,0
				,0
				,1, 0);
	}
	
	/**
	 * Forwards to drawRoundedFrame with the parameters in the order they are declared here. Note
	 * that ad_largeur sits in the third position and at_couleur and ai_degrade are doubles.
	 */
	public synchronized static void iCadreArrondi(double ad_x1, double ad_y1, double ad_largeur, double ad_y2, double ad_rayon, double at_couleur, double ai_degrade, int ai_couleur, int ai_bolTrait, int ai_couleurDegrade, int ai_style)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[10]);
		try
		{
			printEngine.drawRoundedFrame(ad_x1, ad_y1, ad_largeur, ad_y2, ad_rayon, at_couleur, ai_degrade, ai_couleur, ai_bolTrait, ai_couleurDegrade);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}

	public static void iCadreArrondi(double ad_x1, double ad_y1, double ad_largeur, double ad_y2, double ad_rayon, double at_couleur, double ai_degrade, int ai_couleur, int ai_bolTrait, int ai_couleurDegrade)
	{
		iCadreArrondi(ad_x1,ad_y1,ad_largeur,ad_y2,ad_rayon,at_couleur,ai_degrade,ai_couleur,ai_bolTrait,ai_couleurDegrade,0);
	}

	public static void iCadreArrondi(double ad_x1, double ad_y1, double ad_largeur, double ad_y2, double ad_rayon, double at_couleur, double ai_degrade, int ai_couleur, int ai_bolTrait)
	{
		// The default gradient colour here is 1, unlike 15 in iCadre.
		iCadreArrondi(ad_x1,ad_y1,ad_largeur,ad_y2,ad_rayon,at_couleur,ai_degrade,ai_couleur,ai_bolTrait,1);
	}
	
	public static void iCadreArrondi(double ad_x1, double ad_y1, double ad_largeur, double ad_y2, double ad_rayon, double at_couleur, double ai_degrade, int ai_couleur)
	{
		iCadreArrondi(ad_x1,ad_y1,ad_largeur,ad_y2,ad_rayon,at_couleur,ai_degrade
				,ai_couleur,0,1);
	}
	
	public static void iCadreArrondi(double ad_x1, double ad_y1, double ad_largeur, double ad_y2, double ad_rayon, double at_couleur, double ai_degrade)
	{
		iCadreArrondi(ad_x1, ad_y1, ad_largeur, ad_y2, ad_rayon, at_couleur,ai_degrade,0,0,1);
	}
	
	public static void iCadreArrondi(double ad_x1, double ad_y1, double ad_largeur, double ad_y2, double ad_rayon, double at_couleur)
	{
		// The net defaults are ai_degrade 1.0, colour 0, outline 0 and gradient colour 1.
		iCadreArrondi(ad_x1, ad_y1, ad_largeur, ad_y2, ad_rayon, at_couleur, 1.0,0,0,1);
	}
	
	/**
	 * Passes the box corners, width, colour, outline and gradient flags to drawEllipse.
	 */
	public synchronized static void iEllipse(double ad_x, double ad_y, double ad_x2, double ad_y2, double ad_largeur, int ai_couleur, int ai_bolTrait, int ai_bolDegrade, int ai_couleurDegrade)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[3]);
		try
		{
			printEngine.drawEllipse(ad_x, ad_y, ad_x2, ad_y2,ad_largeur, ai_couleur, ai_bolTrait, ai_bolDegrade);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}

	public static void iEllipse(double ad_x, double ad_y, double ad_x2, double ad_y2, double ad_largeur, int ai_couleur, int ai_bolTrait, int ai_bolDegrade)
	{
		iEllipse(ad_x,ad_y,ad_x2,ad_y2,ad_largeur,ai_couleur,ai_bolTrait,ai_bolDegrade,0);
	}

	public static void iEllipse(double ad_x, double ad_y, double ad_x2, double ad_y2, double ad_largeur, int ai_couleur, int ai_bolTrait)
	{
		// The defaults are gradient flag 1 and, through the overload above, gradient colour 0.
		iEllipse(ad_x,ad_y,ad_x2,ad_y2,ad_largeur,ai_couleur,ai_bolTrait,1);
	}

	public static void iEllipse(double ad_x, double ad_y, double ad_x2, double ad_y2, double ad_largeur, int ai_couleur)
	{
		iEllipse(ad_x,ad_y,ad_x2,ad_y2,ad_largeur,ai_couleur,0,1);
	}

	public static void iEllipse(double ad_x, double ad_y, double ad_x2, double ad_y2, double ad_largeur)
	{
		iEllipse(ad_x, ad_y, ad_x2, ad_y2, ad_largeur, 0, 0, 1);
	}
	
	public static void iEllipse(double ad_x, double ad_y, double ad_x2, double ad_y2)
	{
		// The net defaults are width 1.0, colour 0, outline 0 and gradient flag 1.
		iEllipse(ad_x,ad_y,ad_x2,ad_y2,1.0,0,0,1);
	}

	/**
	 * The image-printing methods take one of three engine paths: printImage with a target box and
	 * mode, printImageScaled with a percentage, and printImagePart with a source rectangle. All
	 * three report under tbChaines[1].
	 */
	public synchronized static void iImprimeImage(String ad_image, double ad_x, double ad_y, double ad_largeur, double ad_hauteur, int ai_mode)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[1]);
		try
		{
			printEngine.printImage(ad_image,ad_x,ad_y,ad_largeur,ad_hauteur,ai_mode);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}

	public static void iImprimeImage(String ad_image, double ad_x, double ad_y, double ad_largeur, double ad_hauteur)
	{
		// When no mode is given, the default mode is -1.
		iImprimeImage(ad_image, ad_x, ad_y, ad_largeur, ad_hauteur, -1);
	}

	/**
	 * Positions the image at x and y and sizes it through ai_echelle. The shorter overload passes
	 * 100.
	 */
	public synchronized static void iImprimeImage(String ad_image, double ad_x, double ad_y, int ai_echelle)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[1]);
		try
		{
			printEngine.printImageScaled(ad_image,ad_x,ad_y,ai_echelle);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}
	
	public static void iImprimeImage(String ad_image, double ad_x, double ad_y)
	{
		iImprimeImage(ad_image, ad_x,ad_y,100);
	}

	/**
	 * Copies the source rectangle (sourceX, sourceY, sourceLargeur, sourceHauteur) of the image
	 * into the target box at x and y with size largeur by hauteur, applying ai_echelle.
	 */
	public synchronized static void iImprimeImage(String ad_image, double ad_x, double ad_y,
			double ad_largeur,double ad_hauteur,
			double ad_sourceX, double ad_sourceY,
			double ad_sourceLargeur,double ad_sourceHauteur, int ai_echelle)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[1]);
		try
		{
			printEngine.printImagePart(ad_image, ad_x, ad_y, ad_largeur, ad_hauteur
					, ad_sourceX, ad_sourceY, ad_sourceLargeur, ad_sourceHauteur, ai_echelle);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}

	public static void iImprimeImage(String ad_image, double ad_x, double ad_y,
			double ad_largeur,double ad_hauteur,
			double ad_sourceX, double ad_sourceY,
			double ad_sourceLargeur,double ad_sourceHauteur)
	{
		iImprimeImage(ad_image, ad_x, ad_y, ad_largeur, ad_hauteur
				, ad_sourceX, ad_sourceY, ad_sourceLargeur, ad_sourceHauteur, 100);
	}

	/**
	 * Passes the flag straight to the engine. The no-argument overload always turns it on.
	 */
	public synchronized static void iMagentaTransparent(boolean ab_valeur)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[33]);
		try
		{
			printEngine.setMagentaTransparent(ab_valeur);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}
	
	public static void iMagentaTransparent()
    {
		iMagentaTransparent(true);
    }
	
	/**
	 * Gets the width from the engine by image name, inside this method's own context.
	 */
	public synchronized static WDReel iLargeurImage(String ad_image)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[31]);
		try
		{
			return new WDReel(printEngine.getImageWidth(ad_image));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}
	
	/**
	 * The height counterpart of iLargeurImage, with its own context name.
	 */
	public synchronized static WDReel iHauteurImage(String ad_image)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[20]);
		try
		{
			return new WDReel(printEngine.getImageHeight(ad_image));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}


	
	/**
	 * Registers font number ai_police with the engine. The overloads default both the charset type
	 * and the options to 0.
	 */
	public synchronized static void iCreePolice(int ai_police, int ai_taille, int ai_bolItalique,
			String ad_nomPolice,int ai_typeCharset, int ai_options)
	{
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[23]);
		try
		{
			printEngine.createFont(ai_police, ai_taille, ai_bolItalique, ad_nomPolice,ai_typeCharset, ai_options);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}

	public static void iCreePolice(int ai_police, int ai_taille, int ai_bolItalique,
			String ad_nomPolice,int ai_typeCharset)
    {
    	iCreePolice(ai_police, ai_taille, ai_bolItalique, ad_nomPolice, ai_typeCharset, 0);
    }

    public static void iCreePolice(int ai_police, int ai_taille, int ai_bolItalique,String ad_nomPolice)
    {
    	iCreePolice(ai_police, ai_taille, ai_bolItalique, ad_nomPolice, 0,0);
    }

    /**
     * Returns the text the engine produces when selecting a font. iHauteurPage(int) measures that
     * text to get the line height.
     */
    public synchronized static WDChaine iPolice(int ai_police,boolean ai_bolGabarit)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[17]);
		try
		{
			return new WDChaine(printEngine.selectFont(ai_police,ai_bolGabarit));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }
    
    public static WDChaine iPolice(int ai_police)
    {
    	// The default for the second flag is true.
    	return iPolice(ai_police,true);
    }

    /**
     * Sets the horizontal position and returns the engine's text result as a WDChaine. The
     * no-argument overload reads the position back as a WDReel instead.
     */
    public synchronized static WDChaine iPosX(double ad_posX,boolean ai_bolGabarit)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[12]);
		try
		{
			return new WDChaine(printEngine.setPosX(ad_posX, ai_bolGabarit));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    public static WDChaine iPosX(double ad_posX)
    {
    	return iPosX(ad_posX,true);
    }

    /**
     * Reports under tbChaines[12], the same name as the setter.
     */
    public synchronized static WDReel iPosX()
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[12]);
		try
		{
			return new WDReel(printEngine.getPosX());
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    /**
     * The iPosH overloads are plain aliases for iPosX, so changing iPosX changes iPosH as well.
     */
    public static WDChaine iPosH(double ad_posX,boolean ai_bolGabarit)
    {
    	return iPosX(ad_posX,ai_bolGabarit);
    }

    public static WDChaine iPosH(double ad_posX)
    {
    	return iPosX(ad_posX);
    }

    public static WDReel iPosH()
    {
    	return iPosX();
    }
    
    /**
     * The vertical counterpart of iPosX: the setter returns text and the getter returns a WDReel,
     * under tbChaines[15].
     */
    public synchronized static WDChaine iPosY(double ad_posY,boolean ai_bolGabarit)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[15]);
		try
		{
			return new WDChaine(printEngine.setPosY(ad_posY,ai_bolGabarit));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    public static WDChaine iPosY(double ad_posY)
    {
    	return iPosY(ad_posY,true);
    }

    public synchronized static WDReel iPosY()
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[15]);
		try
		{
			return new WDReel(printEngine.getPosY());
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    /**
     * The iPosV overloads are aliases for iPosY.
     */
    public static WDChaine iPosV(double ad_posY,boolean ai_bolGabarit)
    {
    	return iPosY(ad_posY,ai_bolGabarit);
    }

    public static WDChaine iPosV(double ad_posY)
    {
    	return iPosY(ad_posY);
    }

    public static WDReel iPosV()
    {
    	return iPosY();
    }

    /**
     * Passes the count to the engine unchanged. The no-argument overload skips one line.
     */
    public synchronized static void iSauteLigne(int ai_nb)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[21]);
		try
		{
			printEngine.skipLines(ai_nb);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    public static void iSauteLigne()
    {
    	iSauteLigne(1);
    }

    /**
     * Delegates to newPage inside its own context.
     */
    public synchronized static void iSautePage()
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[2]);
		try
		{
			printEngine.newPage();
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    /**
     * Calls printText with true, whereas iImprimeMot calls the same engine method with false. That
     * flag is the only difference between the two paths.
     */
    public synchronized static WDBooleen iImprime(String ad_texteImpr,boolean ab_sautLigne)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[34]);
		try
		{
			return new WDBooleen(printEngine.printText(ad_texteImpr, true));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    public static WDBooleen iImprime(String ad_texteImpr)
    {
    	return iImprime(ad_texteImpr, true);
    }

    public static WDBooleen iImprime()
    {
    	return iImprime("", true);
    }

    /**
     * Prints text into the box at posX and posY, sized largeur by hauteur, using the given
     * alignment, outline flag and character count, and returns the engine's integer result.
     */
    public synchronized static WDEntier iImprimeZone(String ad_texte, double ad_posX, double ad_posY, double ad_largeur,
			double ad_hauteur, int ai_cadrage, int ai_bolTrait,
			int ai_longueur)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[26]);
		try
		{
			return new WDEntier(printEngine.printZone(ad_texte, ad_posX, ad_posY, ad_largeur, ad_hauteur, ai_cadrage,ai_bolTrait,ai_longueur));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    public static WDEntier iImprimeZone(String ad_texte, double ad_posX, double ad_posY, double ad_largeur,
			double ad_hauteur, int ai_cadrage, int ai_bolTrait)
    {
    	// Replacing null with an empty string lets the length call below work, so a null text is
    	// printed as empty with length 0. The full overload above passes null on without this
    	// check.
    	if (ad_texte == null)
    	{
    		ad_texte = "";
    	}
    	return iImprimeZone(ad_texte, ad_posX, ad_posY, ad_largeur, ad_hauteur, ai_cadrage, ai_bolTrait, ad_texte.length());
    }

    public static WDEntier iImprimeZone(String ad_texte, double ad_posX, double ad_posY, double ad_largeur,
			double ad_hauteur, int ai_cadrage)
    {
    	if (ad_texte == null)
    	{
    		ad_texte = "";
    	}
    	return iImprimeZone(ad_texte, ad_posX, ad_posY, ad_largeur, ad_hauteur, ai_cadrage, 1, ad_texte.length());
    }

    public static WDEntier iImprimeZone(String ad_texte, double ad_posX, double ad_posY, double ad_largeur,
			double ad_hauteur)
    {
    	if (ad_texte == null)
    	{
    		ad_texte = "";
    	}
    	// The defaults are alignment 4, outline 1 and the whole text length.
    	return iImprimeZone(ad_texte, ad_posX, ad_posY, ad_largeur, ad_hauteur, 4, 1, ad_texte.length());
    }

    /**
     * Uses the same engine call as iImprime but with false as the flag.
     */
    public synchronized static WDBooleen iImprimeMot(String ad_texteImpr,boolean ab_sautLigne)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[25]);
		try
		{
			return new WDBooleen(printEngine.printText(ad_texteImpr,false));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    public static WDBooleen iImprimeMot(String ad_texteImpr)
    {
    	return iImprimeMot(ad_texteImpr, true);
    }

    /**
     * Passes the configuration string to configure. The no-argument overload calls
     * configureInteractive instead. Both report under tbChaines[0].
     */
    public synchronized static WDBooleen iConfigure(String ad_configuration)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[0]);
		try
		{
			return new WDBooleen(printEngine.configure(ad_configuration));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
   }

    public static WDBooleen iConfigure(String ad_configuration,boolean ab_option)
    {
    	return iConfigure(ad_configuration);
    }

    public synchronized static WDBooleen iConfigure()
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[0]);
		try
		{
			return new WDBooleen(printEngine.configureInteractive());
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
   }

    /**
     * Packs the margins into an array in the order left, top, right, bottom, which is the order
     * setMargins receives them.
     */
    public synchronized static void iMarge(double ad_margeGauche, double ad_margeHaut,
			double ad_margeDroite,double ad_margeBas)
    {
    	int i = controlFlag;
    	
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[7]);
		try
		{
			printEngine.setMargins(new double[]{ad_margeGauche,ad_margeHaut,ad_margeDroite,ad_margeBas});
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
		if (i != 0) WDObjet.controlFlag = true;
    }

    /**
     * Asks the engine for the height of the given text. iHauteurPage(int) uses the same engine
     * call to find the line height.
     */
    public synchronized static WDReel iHauteurTexte(String ad_texte)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[16]);
		try
		{
			return new WDReel(printEngine.getTextHeight(ad_texte));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    /**
     * Asks the engine for the width of the given text, inside this method's own context.
     */
    public synchronized static WDReel iLargeurTexte(String ad_texte)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[29]);
		try
		{
			return new WDReel(printEngine.getTextWidth(ad_texte));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }
    
    /**
     * The overloads default both the page file name and the page numbers to empty strings.
     */
    public synchronized static void iFenetreAbandon(boolean ab_afficher,
    				String ad_nomFichPages, String ai_numPages)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[32]);
		try
		{
			printEngine.setAbortWindow(ab_afficher,ad_nomFichPages,ai_numPages);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
   }

    public static void iFenetreAbandon(boolean ab_afficher, String ad_nomFichPages)
    {
    	iFenetreAbandon(ab_afficher, ad_nomFichPages, "");
    }

    public static void iFenetreAbandon(boolean ab_afficher)
    {
    	iFenetreAbandon(ab_afficher, "", "");
    }

    /**
     * Returns the engine's abort state wrapped as a WDBooleen.
     */
    public synchronized static WDBooleen iImpressionAbandonnee()
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[6]);
		try
		{
			return new WDBooleen(printEngine.isPrintAborted());
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
   }

    /**
     * Computes the height the engine reports for the text laid out at width ad_largeur, without
     * printing it, using the same alignment, outline and length parameters as iImprimeZone.
     */
    public synchronized static WDReel iHauteurZone(String ad_texte, double ad_largeur, int ai_cadrage, int ai_bolTrait, int ai_longueur)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[4]);
		try
		{
			return new WDReel(printEngine.getZoneHeight(ad_texte, ad_largeur,ai_cadrage,ai_bolTrait,ai_longueur));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
   }

    public static WDReel iHauteurZone(String ad_texte, double ad_largeur, int ai_cadrage, int ai_bolTrait)
    {
    	// Calls length() on ad_texte, so ad_texte must not be null in this overload or the shorter
    	// ones.
    	return iHauteurZone(ad_texte, ad_largeur, ai_cadrage, ai_bolTrait, ad_texte.length());
    }

    public static WDReel iHauteurZone(String ad_texte, double ad_largeur, int ai_cadrage)
    {
    	return iHauteurZone(ad_texte, ad_largeur, ai_cadrage,1);
    }

    public static WDReel iHauteurZone(String ad_texte, double ad_largeur)
    {
    	// The default alignment here is 0, while iImprimeZone defaults to 4. The outline defaults
    	// to 1 and the length to the whole text.
    	return iHauteurZone(ad_texte, ad_largeur, 0);
    }

    /**
     * Delegates to endPrint inside its own context.
     */
    public synchronized static void iFinImprime()
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[28]);
		try
		{
			printEngine.endPrint();
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    /**
     * The overloads default to the current printer (true) and information code 0.
     */
    public synchronized static WDChaine iInfoImprimante(boolean ab_courante,int ai_information)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[30]);
		try
		{
			return new WDChaine(printEngine.getPrinterInfo(ab_courante,ai_information));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
   }

    public static WDChaine iInfoImprimante(boolean ab_courante)
    {
    	return iInfoImprimante(ab_courante,0);
    }

    public static WDChaine iInfoImprimante()
    {
    	return iInfoImprimante(true,0);
    }

    /**
     * Returns the engine's WDObjet as it stands, without wrapping it. The setter below wraps the
     * engine's boolean result in a WDBooleen.
     */
    public synchronized static WDObjet iParametre(int ai_parametre)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[14]);
		try
		{
			return printEngine.getParameter(ai_parametre);
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    public synchronized static WDBooleen iParametre(int ai_parametre,WDObjet ao_valeur)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[14]);
		try
		{
			return new WDBooleen(printEngine.setParameter(ai_parametre,ao_valeur));
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    /**
     * A value of zero or less only reads the page number. A positive value is passed to the engine
     * as one less, with the flag true, and then the engine's page number is read back. For
     * example, iNumPage(5) calls setPageNumber(4, true) and returns whatever getPageNumber then
     * reports.
     */
    public synchronized static WDEntier iNumPage(int ai_page)
    {
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[9]);
		try
		{
			if(ai_page <= 0)
				return new WDEntier(printEngine.getPageNumber());

			printEngine.setPageNumber(ai_page-1,true);

			return new WDEntier(printEngine.getPageNumber());
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
    }

    public static WDEntier iNumPage()
    {
    	// -1 takes the read-only branch.
    	return iNumPage(-1);
    }


    /**
     * Remet à zéro les paramètres de l'impression.
     */
    public synchronized static void iRaz()
	{
		// Only the engine's reset method is called. The same PrintEngine instance stays in place.
		WDContexte cProfilExec=ContextManager.beginFunction(tbChaines[8]);
		try
		{
			printEngine.reset();
		}
		finally
		{
			cProfilExec.finExecFoncWL();
		}
	}
    
	/**
	 * Convertit une chaîne en tableau de caractères ; une chaîne de moins de deux caractères voit son premier caractère XORé par 0xC.
	 */  
    private static char[] xorToChars(String astrString)
    {
		// toCharArray returns a fresh array, so the change below never touches the literal. Only a
		// string of exactly one character is altered; empty strings and strings of two or more
		// characters come back unchanged.
		char chars[] = astrString.toCharArray();
		if (chars.length > 0 && chars.length < 2) chars[0] ^= 0xC;
		return chars;
    }
    
    /**
	 * Déchiffre un tableau de caractères par XOR avec une clé cyclique de cinq valeurs.
	 */  
    private static String xorToString(char[] aCharString)
    {
  		// XORs each character in place with a key that repeats every five positions, chosen by i %
  		// 5. For example, index 7 gives 7 % 5 = 2 and uses '+'. Because XOR undoes itself,
  		// applying the same pass again restores the input.
  		int i = 0;
  		for (int count = aCharString.length; i < count ; i++)
  		{
  			switch (i % 5)
  			{
	  			case 0:
	  				aCharString[i] ^= '5';
	  				break;
	  			case 1:
	  				aCharString[i] ^= '6';
	  				break;
	  			case 2:
	  				aCharString[i] ^= '+';
	  				break;
	  			case 3:
	  				aCharString[i] ^= 'i';
	  				break;
	  			case 4:
	  			// i is never negative, so i % 5 is always between 0 and 4, and default shares case
	  			// 4's action.
	  			default:
	  				aCharString[i] ^= 12;
  			}
  		}
  		// Interning returns the JVM's single shared instance for equal contents, so equal table
  		// entries are the same String object.
  		return (new String(aCharString)).intern();
    }

}
