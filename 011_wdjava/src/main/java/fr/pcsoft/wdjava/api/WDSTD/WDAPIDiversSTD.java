/*
 * Static helpers behind the framework's script functions: clipboard reading and writing, parity
 * tests, font listing, pseudo-random numbers, URL encoding and decoding, simulated key presses,
 * key state and text measurement. Most French-named methods have an English-named twin that only
 * delegates. Clipboard readers go through AWT's Transferable API and fall back to an empty string,
 * false or -1 when the data is absent or any call fails. All random functions share one static
 * Random, so a seed set through initHasard affects every later hasard call. Target controls are
 * resolved by findImage or findComponent, which report lookup problems through
 * WDAPIJava.reportError with texts built from entries of the strings table.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.focus.KeyStateFocusManager;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.misc.KeySequence;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.AttributedString;
import java.util.Random;

import javax.swing.FocusManager;
import javax.swing.JComponent;

public class WDAPIDiversSTD {
   /**
    * Shared by every random function here; it starts with Random's default unpredictable seed
    * until initHasard reseeds it.
    */
   public static Random random = new Random();
   /**
    * Filled at class initialization by passing each entry through prepareChars then decodeString;
    * methods use the entries by position (as message keys, the charset name at 4, the separator at
    * 14), so reordering them changes every caller.
    */
   private static String[] strings = new String[]{
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
	   decodeString(prepareChars("")),
   };

   /**
    * Java's remainder keeps the sign of the dividend, so -3 % 2 is -1, which is still non-zero and
    * gives true for odd negatives.
    */
   public static WDBooleen estImpair( WDObjet _oWDParam ) {
      int position = _oWDParam.getInt();
      return new WDBooleen(position % 2 != 0);
   }

   public static WDBooleen isOdd( WDObjet _oWDParam ) {
      return estImpair(_oWDParam);
   }

   /**
    * 0 and negatives work too: -4 % 2 is 0, giving true.
    */
   public static WDBooleen estPair( WDObjet _oWDParam ) {
      int position = _oWDParam.getInt();
      return new WDBooleen(position % 2 == 0);
   }

   public static WDBooleen isEven( WDObjet _oWDParam ) {
      return estPair(_oWDParam);
   }

   /**
    * Returns the clipboard's plain text, or an empty string when it holds no text flavor or
    * reading fails.
    */
   public static WDChaine pressePapier() {
      String containt = "";
      Transferable clipboardContent = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);

      try {
         if( clipboardContent != null && clipboardContent.isDataFlavorSupported(DataFlavor.stringFlavor) ) {
            containt = (String) clipboardContent.getTransferData(DataFlavor.stringFlavor);
         }
      } catch( Exception e ) {
         return new WDChaine("");
      }

      return new WDChaine(containt);
   }

   /**
    * Copies an image from the clipboard into the image control resolved by findImage; true only
    * when an image was read and set.
    */
   public static WDBooleen pressePapier( WDObjet _wdParam ) {
      boolean result = false;
      WDImage champImage = findImage(_wdParam, WDMSG.getMessage(strings[12]));
      Transferable clipboardContent = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);

      try {
         if( clipboardContent != null && clipboardContent.isDataFlavorSupported(DataFlavor.imageFlavor) ) {
            // The cast assumes the flavor yields a BufferedImage; any other Image type throws and
            // is caught, giving false.
            BufferedImage image = (BufferedImage) clipboardContent.getTransferData(DataFlavor.imageFlavor);
            if( image != null ) {
               champImage.setValeur(image);
               result = true;
            }
         }
      } catch( Exception e ) {
         result = false;
      }

      return new WDBooleen(result);
   }

   public static WDChaine clipboard() {
      return pressePapier();
   }

   public static WDBooleen clipboard( WDObjet _wdParam ) {
      return pressePapier(_wdParam);
   }

   /**
    * Format 1 asks for text and format 2 for an image; any other code returns false, as does a
    * clipboard holding only text when 2 is asked.
    */
   public static WDBooleen pressePapierFormat( int _nFormat ) {
      int containt = 0;
      Transferable clipboardContent = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);

      try {
         if( _nFormat == 1 && clipboardContent != null && clipboardContent.isDataFlavorSupported(DataFlavor.stringFlavor) ) {
            return new WDBooleen(true);
         } else if( _nFormat == 2 && clipboardContent != null && clipboardContent.isDataFlavorSupported(DataFlavor.imageFlavor) ) {
            return new WDBooleen(true);
         } else {
            return new WDBooleen(false);
         }
      } catch( Exception e ) {
         return new WDBooleen(false);
      }
   }

   public static WDBooleen clipboardFormat( int _nFormat ) {
      return pressePapierFormat(_nFormat);
   }

   /**
    * Returns -1 when the clipboard holds no image or reading it fails.
    */
   public static WDEntier pressePapierHauteur() {
      Transferable clipboardContent = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);

      try {
         if( clipboardContent != null && clipboardContent.isDataFlavorSupported(DataFlavor.imageFlavor) ) {
            Image image = (Image) clipboardContent.getTransferData(DataFlavor.imageFlavor);
            return new WDEntier(image.getHeight(null));
         } else {
            return new WDEntier(-1);
         }
      } catch( Exception e ) {
         return new WDEntier(-1);
      }
   }

   public static WDEntier clipboardHeight() {
      return pressePapierHauteur();
   }

   /**
    * Same as pressePapierHauteur but reports the width, with the same -1 fallbacks.
    */
   public static WDEntier pressePapierLargeur() {
      Transferable clipboardContent = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);

      try {
         if( clipboardContent != null && clipboardContent.isDataFlavorSupported(DataFlavor.imageFlavor) ) {
            Image image = (Image) clipboardContent.getTransferData(DataFlavor.imageFlavor);
            return new WDEntier(image.getWidth(null));
         } else {
            return new WDEntier(-1);
         }
      } catch( Exception e ) {
         return new WDEntier(-1);
      }
   }

   public static WDEntier clipboardWidth() {
      return pressePapierLargeur();
   }

   /**
    * Joins the installed font family names with strings[14] between them and none after the last;
    * three fonts A, B, C give "A", sep, "B", sep, "C", and no fonts give an empty string.
    */
   public static WDChaine policeListe() {
      String[] fontsTab = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
      StringBuffer list = new StringBuffer("");

      for( int i = 0; i < fontsTab.length; ++i ) {
         if( i != fontsTab.length - 1 ) {
            list.append(fontsTab[i]).append(strings[14]);
         } else {
            list.append(fontsTab[i]);
         }
      }

      return new WDChaine(list.toString());
   }

   public static WDChaine fontList() {
      return policeListe();
   }

   /**
    * Two calls within the same millisecond get the same seed and so the same sequence.
    */
   public static void initHasard() {
      random.setSeed(System.currentTimeMillis());
   }

   /**
    * A fixed seed makes the following hasard results reproducible run after run.
    */
   public static void initHasard( int _nHasard ) {
      random.setSeed(_nHasard);
   }

   public static void initRandom() {
      initHasard();
   }

   public static void initRandom( int _nRandom ) {
      initHasard(_nRandom);
   }

   /**
    * The result lies in [0.0, 1.0).
    */
   public static WDReel hasard() {
      return new WDReel(random.nextDouble());
   }

   /**
    * Returns an integer in [_nInfBorne, _nSupBorne], both ends included; hasard(3, 7) gives range
    * 5, nextInt(5) yields 0..4, plus 3 gives 3..7.
    */
   public static WDEntier hasard( int _nInfBorne, int _nSupBorne ) {
      int nNumber = 0;
      // Lowering the top bound keeps sup - inf + 1 from overflowing; with 0 and Integer.MAX_VALUE
      // the range would otherwise wrap negative and nextInt would reject it.
      if( _nSupBorne == Integer.MAX_VALUE ) {
         --_nSupBorne;
      }

      if( _nInfBorne > _nSupBorne ) {
         WDAPIJava.reportError(WDMSG.getMessage(strings[1], WDMSG.getMessage(strings[2])) + "\n" + WDMSG.getMessage(strings[0], WDMSG.getMessage(strings[2])));
      }

      int iRange = Math.abs(_nSupBorne - _nInfBorne) + 1;
      nNumber = random.nextInt(iRange) + _nInfBorne;
      return new WDEntier(nNumber);
   }

   /**
    * Returns an integer in 1.._nInfBorne, so hasard(6) gives 1..6; zero or negative bounds return
    * 0 without touching the generator, and Integer.MAX_VALUE is lowered by one first.
    */
   public static WDEntier hasard( int _nInfBorne ) {
      if( _nInfBorne == Integer.MAX_VALUE ) {
         --_nInfBorne;
      }

      return _nInfBorne <= 0 ? new WDEntier(0) : new WDEntier(random.nextInt(_nInfBorne) + 1);
   }

   public static WDReel random() {
      return hasard();
   }

   public static WDEntier random( int _nInfBorne, int _nSupBorne ) {
      return hasard(_nInfBorne, _nSupBorne);
   }

   public static WDEntier random( int _nSupBorne ) {
      return hasard(_nSupBorne);
   }

   /**
    * Null input is treated as an empty string; the URLEncoder output then goes through a regex
    * replacement from strings[5] to strings[3], and an unsupported charset yields an empty string.
    */
   public static WDChaine urlEncode( String _sToEncode ) {
      if( _sToEncode == null ) {
         _sToEncode = "";
      }

      String containt = "";

      try {
         containt = URLEncoder.encode(_sToEncode, strings[4]).replaceAll(strings[5], strings[3]);
      } catch( UnsupportedEncodingException e ) {
         return new WDChaine("");
      }

      return new WDChaine(containt);
   }

   /**
    * Null input becomes an empty string; an unsupported charset yields an empty string.
    */
   public static WDChaine urlDecode( String _sToDecode ) {
      boolean result = false;
      if( _sToDecode == null ) {
         _sToDecode = "";
      }

      String containt = "";

      try {
         containt = URLDecoder.decode(_sToDecode, strings[4]);
      } catch( IllegalArgumentException e ) {
         // Truncate at the first NUL or '%' and retry
         int index = _sToDecode.indexOf(0);
         if( index >= 0 ) {
            _sToDecode = _sToDecode.substring(0, index);
            result = true;
         }

         index = _sToDecode.indexOf(37);
         if( index >= 0 ) {
            _sToDecode = _sToDecode.substring(0, index);
            result = true;
         }

         // The retried string holds neither NUL nor '%', so at most one nested call is made; when
         // neither was found the empty result is returned.
         if( result ) {
            return urlDecode(_sToDecode);
         }
      } catch( UnsupportedEncodingException e ) {
         return new WDChaine("");
      }

      return new WDChaine(containt);
   }

   /**
    * Image controls copy their displayed image and return false when none is shown; every other
    * object copies the string of its value as text. Any exception gives false.
    */
   public static boolean versPressePapier( WDObjet _oWDParam ) {
      try {
         Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
         if( _oWDParam.isChampImage() ) {
            BufferedImage img = ((WDImage) _oWDParam).getImageAffichee();
            if( img != null ) {
               clipboard.setContents(new ImageSelection(img), null);
               return true;
            }

            return false;
         }

         String content = _oWDParam.getValeur().getString();
         clipboard.setContents(new StringSelection(content), null);
      } catch( Exception e ) {
         return false;
      }

      return true;
   }

   public static boolean toClipBoard( WDObjet _oWDParam ) {
      return versPressePapier(_oWDParam);
   }

   /**
    * Sends a key sequence to a control given either as the control itself or as a name looked up
    * through WDIndirection.get2. Returns false when KeySequence cannot build a sequence from
    * _sTouche; an unresolved target is reported and also gives false.
    */
   public static WDBooleen envoieTouche( String _sTouche, WDObjet _oWDParam ) {
      Champ oComp = null;
      if( !_oWDParam.isChamp() ) {
         oComp = (Champ) WDIndirection.get2(_oWDParam.getString(), 4);
      } else {
         oComp = (Champ) _oWDParam;
      }

      if( oComp != null && oComp.isChamp() ) {
         JComponent comp = oComp.getCompPrincipal();
         KeySequence seq = KeySequence.create(comp, _sTouche);
         if( seq == null ) {
            return new WDBooleen(false);
         } else {
            // Focus is requested first so the simulated keys reach this component and not the one
            // that had focus.
            comp.requestFocusInWindow();

            seq.execute();

            return new WDBooleen(true);
         }
      } else {
         WDAPIJava.reportError(WDMSG.getMessage(strings[1], WDMSG.getMessage(strings[15])) + "\n" + WDMSG.getMessage(strings[7], _oWDParam.getString()));
         return new WDBooleen(false);
      }
   }

   /**
    * Targets the current window of the call context; with no context or no current window nothing
    * is sent and false is returned.
    */
   public static WDBooleen envoieTouche( String _nTouche ) {
      WDFenetre contexteWD = null;
      if( WDAppelContexte.getContexte() != null ) {
         contexteWD = WDAppelContexte.getContexte().getFenetreEnCours();
      }

      return contexteWD == null ? new WDBooleen(false) : envoieTouche(_nTouche, contexteWD);
   }

   /**
    * Reads the state of the key _nDebutPlage; true only when the active keyboard focus manager is
    * a KeyStateFocusManager that reports it pressed.
    */
   public static WDBooleen toucheEnfoncee( int _nDebutPlage, int _nFinPlage ) {
      boolean estEnfoncee = false;
      KeyboardFocusManager kfm = FocusManager.getCurrentKeyboardFocusManager();
      if( kfm != null && kfm instanceof KeyStateFocusManager ) {
         estEnfoncee = ((KeyStateFocusManager) kfm).isKeyPressed(_nDebutPlage);
      }

      return new WDBooleen(estEnfoncee);
   }

   public static WDBooleen toucheEnfoncee( int _nDebutPlage ) {
      return toucheEnfoncee(_nDebutPlage, 1);
   }

   /**
    * Empty text returns 0 without resolving the control. Otherwise it measures with the font
    * metrics of the component's Graphics; when getGraphics returns null the width stays 0.
    */
   public static WDEntier texteLargeur( WDObjet _oWDParam, String _sText, int _nLateralLimite ) {
      double w = 0.0D;
      if( _sText.equals("") ) {
         return new WDEntier(w);
      } else {
         Champ oPanel = findComponent(_oWDParam, WDMSG.getMessage(strings[11]));
         JComponent comp = oPanel.getCompPrincipal();
         Graphics g = comp.getGraphics();
         if( g != null ) {
            FontMetrics font = g.getFontMetrics();
            w = font.getStringBounds(_sText, g).getWidth();
         }
			// Rounds up to whole pixels, and when bit 1 of _nLateralLimite is set, caps at the
			// component width: 83.2 becomes 84, then 60 for a 60-pixel-wide component.
			double nd = Math.ceil(w);
			if ((_nLateralLimite & 1) ==1 ) {
				nd = Math.min(nd, comp.getWidth());
			}
			return new WDEntier(nd);
		}
	}

	public static WDEntier texteLargeur(WDObjet _oWDParam, String _sText) {
		return texteLargeur(_oWDParam, _sText, 0);
	}

	/**
	 * Empty text returns 0. Otherwise the height is the sum of ascent, descent and leading for
	 * every displayed row, rounded up.
	 */
	public static WDEntier texteHauteur(WDObjet _oWDParam, String _sText, int _nLateralLimite) {
		double w = 0.0D;
		if (_sText.equals("")) {
			return new WDEntier(w);
		} else {
			JComponent comp = findComponent(_oWDParam, WDMSG.getMessage(strings[11])).getCompPrincipal();
			// Without bit 1 no wrapping occurs; with it, each line wraps at the component width
			// and every wrapped row adds its height.
			int iLimiteLongueur = Integer.MAX_VALUE;
			if ((_nLateralLimite & 1) == 1) {
				iLimiteLongueur = comp.getWidth();
			}

			// Breaks on strings[14], carriage return or newline, so each source line is measured
			// separately.
			String[] tstmp = _sText.replaceAll(strings[14], "\n").replaceAll("\r", "\n").split("\n");

			for (int i = 0; i < tstmp.length; ++i) {
				if (tstmp[i].equals("")) {
					// An empty line would give LineBreakMeasurer nothing to lay out and add no
					// height, so a space stands in to count one row.
					tstmp[i] = " ";
				}

				AttributedString astr = new AttributedString(tstmp[i]);
				astr.addAttribute(TextAttribute.FONT, comp.getFont());
				// Identity transform with antialiasing and fractional metrics, so the measure does
				// not depend on a screen Graphics.
				FontRenderContext frc = new FontRenderContext(null, true, true);
				LineBreakMeasurer lbm = new LineBreakMeasurer(astr.getIterator(), frc);

				while (lbm.getPosition() < astr.getIterator().getEndIndex()) {
					TextLayout layout = lbm.nextLayout(iLimiteLongueur);
					w += (double) (layout.getAscent() + layout.getDescent() + layout.getLeading());
				}
			}

			w = Math.ceil(w);
			return new WDEntier(w);
		}
	}

	public static WDEntier texteHauteur(WDObjet _oWDParam, String _sText) {
		return texteHauteur(_oWDParam, _sText, 0);
	}

	/**
	 * Null or empty input means the context's current object; a non-empty string is looked up with
	 * WDAPIJava.findObject. Only an image control is returned; otherwise the result is null and an
	 * error is reported, naming the type when the object is not one with code.
	 */
	private static WDImage findImage(WDObjet _oWDParamSel, String _sMessage) {
		WDImage champImage = null;
		if (_oWDParamSel == null) {
			_oWDParamSel = new WDChaine("");
		}

		if (_oWDParamSel.isChaine()) {
			WDChaine chaine = (WDChaine) _oWDParamSel;
			if (chaine.getString().equals("")) {
				_oWDParamSel = WDAppelContexte.getContexte().getObjetEnCours();
			} else {
				_oWDParamSel = WDAPIJava.findObject(chaine.getString());
			}

			if (_oWDParamSel == null) {
				WDAPIJava.reportError(WDMSG.getMessage(strings[1], _sMessage) + "\n" + WDMSG.getMessage(strings[6], "") + "\n" + WDMSG.getMessage(strings[7], chaine.getString()));
			}
		}

		if (_oWDParamSel.isChampImage()) {
			champImage = (WDImage) _oWDParamSel;
		} else if (_oWDParamSel.isObjetAPCode()) {
			WDAPIJava.reportError(WDMSG.getMessage(strings[1], _sMessage) + "\n" + WDMSG.getMessage(strings[9], _oWDParamSel.getNom().getString(), WDMSG.getLabel(strings[13])));
		} else {
			WDAPIJava.reportError(WDMSG.getMessage(strings[1], _sMessage) + "\n" + WDMSG.getMessage(strings[10], _oWDParamSel.getNom().getString(), WDMSG.getLabel(strings[13]), _oWDParamSel.getNomType()));
		}

		return champImage;
	}

	/**
	 * Works like findImage but looks names up through WDIndirection.get2 and accepts any control,
	 * not only images.
	 */
	private static Champ findComponent(WDObjet _oWDParamSel, String _sMessage) {
		Champ oRet = null;
		if (_oWDParamSel == null) {
			_oWDParamSel = new WDChaine("");
		}

		if (_oWDParamSel.isChaine()) {
			WDChaine chaine = (WDChaine) _oWDParamSel;
			if (chaine.getString().equals("")) {
				_oWDParamSel = WDAppelContexte.getContexte().getObjetEnCours();
			} else {
				_oWDParamSel = WDIndirection.get2(chaine.getString(), 4);
			}

			if (_oWDParamSel == null) {
				WDAPIJava.reportError(WDMSG.getMessage(strings[1], _sMessage) + "\n" + WDMSG.getMessage(strings[6], "") + "\n" + WDMSG.getMessage(strings[7], chaine.getString()));
			}
		}

		if (_oWDParamSel.isChamp()) {
			oRet = (Champ) _oWDParamSel;
		} else if (_oWDParamSel.isObjetAPCode()) {
			WDAPIJava.reportError(WDMSG.getMessage(strings[1], _sMessage) + "\n" + WDMSG.getMessage(strings[9], _oWDParamSel.getNom().getString(), WDMSG.getLabel(strings[8])));
		} else {
			WDAPIJava.reportError(WDMSG.getMessage(strings[1], _sMessage) + "\n" + WDMSG.getMessage(strings[10], _oWDParamSel.getNom().getString(), WDMSG.getLabel(strings[8]), _oWDParamSel.getNomType()));
		}

		return oRet;
	}

	/**
	 * Arrays of two or more characters pass through unchanged; a one-character array has that
	 * character XORed with 'w' before decodeString applies its own keys.
	 */
	private static char[] prepareChars(String _sChar) {
		char[] tab = _sChar.toCharArray();
		if (tab.length < 2) {
			tab[0] = (char) (tab[0] ^ 'w');
		}

		return tab;
	}

	/**
	 * XORs each character with a key chosen by position modulo 5 (42, 27, 89, 51, 119), so
	 * position 7 uses 89. The array is changed in place and the result interned, so equal entries
	 * share one instance.
	 */
	private static String decodeString(char[] chaine) {
		int alngLen = chaine.length;

		for (int j = 0; j < alngLen; ++j) {
			chaine[j] = (char) (chaine[j] ^ (j % 5 == 0 ? 42 : (j % 5 == 1 ? 27 : (j % 5 == 2 ? 89 : (j % 5 == 3 ? 51 : 119)))));
		}

		return (new String(chaine)).intern();
	}
}
