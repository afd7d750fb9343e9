package fr.pcsoft.wdjava.framework.automation;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

public class RtfConverter {
	private static RTFEditorKit kit					= null;
	private static final String[]	messages =
	{   xorToString(xorToChars("")), xorToString(xorToChars("")), 
		xorToString(xorToChars("")), xorToString(xorToChars("") ) };

	/**
	 * Convertit un RTF en texte
	 * 
	 * @param rtf
	 *            chaine RTF
	 * @return le texte RTF converti en texte brut, ou la chaine d'origine si
	 *         le texte obtenu est vide
	 *
	 */
	public static String rtfToText(String rtf) {
		String text = "";
		RTFEditorKit kit = getKit();
		Document doc = kit.createDefaultDocument();
		StringReader reader = new StringReader(rtf);
		try {
			kit.read(reader, doc, 0);
			text = doc.getText(0, doc.getLength());
		} catch (Exception e) {
			DebugLog.printException(RtfConverter.messages[0], e);
			text = "";
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
			}
		}

		return text.equals("") ? rtf : text;
	}


	/**
	 * Convertit un RTF en HTML
	 * 
	 * @param rtf
	 */
	public static String rtfToHtml(String rtf) {
		RTFEditorKit rtfKit = new RTFEditorKit();
		JTextPane rtfPane = new JTextPane();
		JTextPane htmlPane = new JTextPane();
		StyleContext sc = new StyleContext();
		DefaultStyledDocument rtfDoc = new DefaultStyledDocument(sc);

		// on attribue les types de contenu des deux panneaux
		rtfPane.setEditorKit(rtfKit);
		rtfPane.setContentType(messages[2]);
		htmlPane.setContentType(messages[3]);

		try {
			// chargement rtf
			Reader reader = new StringReader(rtf);
			rtfKit.read(reader, rtfDoc, 0);
			rtfPane.setDocument(rtfDoc);
			htmlPane.setText(rtfDoc.getText(0, rtfDoc.getLength()));

			HTMLDocument doc = null;

			// Pour chaque caractére du RTF
			for (int i = 0; i < rtfDoc.getLength(); i++) {
				// On récupére les attributs du paragraphe et du caractére
				AttributeSet att = rtfDoc.getCharacterElement(i).getAttributes();
				AttributeSet paraAtt = rtfDoc.getParagraphElement(i).getAttributes();
				String text = rtfPane.getText(i, 1);
				// On sélectionne le caractére et le remplace dans le HTMLPane
				htmlPane.select(i, i + 1);
				htmlPane.replaceSelection(text);
				// On récupére le document après insertion
				doc = (HTMLDocument) htmlPane.getDocument();

				// On applique les attributs adaptés
				doc.putProperty("", "");
				doc.setCharacterAttributes(i, 1, att, false);
				SimpleAttributeSet sas = new SimpleAttributeSet(paraAtt);
				doc.setParagraphAttributes(i, 1, sas, false);
			} // end for

			// Ecriture en sortie
			Writer outWriter = new StringWriter();
			HTMLEditorKit htmlKit = new HTMLEditorKit();
			htmlKit.write(outWriter, doc, 0, doc.getLength());

			return outWriter.toString();

		} catch (Exception e) {
			return messages[1] + e.toString();
		}
	}

	private static RTFEditorKit getKit() {
		if (kit == null) {
			kit = new RTFEditorKit();
		}
		return kit;
	}

	/**
	 * <p>
	 * First step of the XOR decoding of an obfuscated string
	 * </p>
	 */
	private static char[] xorToChars(String src) {
		char[] x = src.toCharArray();
		if (x.length == 1) {
			x[0] ^= 0x44;
		}
		return x;
	}

	// Second step: XOR with a cycle of five keys
	private static String xorToString(char[] x) {
		for (int i = 0, max = x.length; i < max; i++) {
			char c = x[i];
			int k = ((i % 5) == 0) ? 0x7c : (((i % 5) == 1) ? 0x60
				: (((i % 5) == 2) ? 0x05 : (((i % 5) == 3) ? 0x67 : 0x44)));
			c ^= k;
			x[i] = c;
		} // end for i
		return new String(x).intern();
	}
}
