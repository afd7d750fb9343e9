package fr.pcsoft.wdjava;

import fr.pcsoft.wdjava.fenetres.FenetreRapportIncident;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.info.WDInfoVersion;

import java.io.File;
import java.io.FileWriter;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.UIManager;


@SuppressWarnings("all")
public class Launcher {
	public static final String defaultText = decodeString(prepareChars(""));
	
	public static int count=0;
	
	private static String[] strings = new String[8];
	static {
		strings[0] = decodeString(prepareChars(""));
		strings[1] = decodeString(prepareChars(""));
		strings[2] = decodeString(prepareChars(""));
		strings[3] = decodeString(prepareChars(""));
		strings[4] = decodeString(prepareChars(""));
		strings[5] = decodeString(prepareChars(""));
		strings[6] = decodeString(prepareChars(""));
		strings[7] = decodeString(prepareChars(""));
	}
	
	public static void main(String[] args) {
		WDMSG.setLocale(new Locale(strings[3]));
		WDMSG.loadMessages();

		
		if (args == null || args.length == 0) {
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e) {
			}

			JOptionPane.showMessageDialog(null,
					WDMSG.getMessage(strings[0], WDInfoVersion.getNumeroVersion()),
					strings[2], JOptionPane.INFORMATION_MESSAGE);
		} else {
			if (
			(args[0] != null) && (args[0].equals(strings[1]))) {

				// Optionally writes the version number to the given file
				if ((args.length > 1) && (args[1] != null)) {
					String sPath = args[1];
					File f = new File(sPath);
					try {
						if (!f.exists()) {
							f.createNewFile();
						}
						FileWriter writer = new FileWriter(f);
						writer.write(WDInfoVersion.getNumeroVersion());
						writer.close();
					} catch (Exception e) {
						System.err.println(WDMSG.getMessage(strings[4], sPath));
					}
				}
				
				System.out.println(WDInfoVersion.getNumeroVersion());
			}
		}

		WDContexte wdcontext = WDAppelContexte.getContexte();
		if (wdcontext != null) {
			wdcontext.terminerApplication();
		} else {
			System.exit(0);
		}
	}

	public static void showError(Exception e, String sTitle) {
		try {
			FenetreRapportIncident feneterreur = new FenetreRapportIncident();

			StackTraceElement[] stackTrace = e.getStackTrace();
			String sStack="";
			if (stackTrace != null) {
				StringBuffer sb = new StringBuffer();
				StackTraceElement ste;
				for (int i = 0; i < stackTrace.length; i++) {
					ste = stackTrace[i];
					sb.append(ste).append("\n");
				}
				sStack = sb.toString();
			}


			feneterreur.ouvre(1,new WDObjet[] {
					new WDChaine(WDMSG.getText(strings[5])), new WDBooleen(true),
					new WDChaine(WDMSG.formatMessage(strings[7], e.getMessage())), new WDChaine(WDMSG.formatMessage(strings[7], e.getMessage())),
					new WDChaine(sStack) });

		} catch (Exception e2) {
			JOptionPane.showMessageDialog(null, strings[6] + e.getMessage(), sTitle,
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
	}
	
	private static char[] prepareChars(String pString) {
		char[] chars = pString.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] = (char) (chars[0] ^ 9);
		}
		return chars;
	}
	
	// XOR-decodes an obfuscated string literal with a 5-character key
	private static String decodeString(char[] chars) {
		
		char value;
		int maxLen = chars.length;
		for (int i = 0; i < maxLen; ++i) {
			value = chars[i];
			switch (i % 5) {
			case 0:
				value = (char) (value ^ '.');
				break;
			case 1:
				value = (char) (value ^ '5');
				break;
			case 2:
				value = (char) (value ^ '\u0001');
				break;
			case 3:
				value = (char) (value ^ 'U');
				break;
			default:
				value = (char) (value ^ '\t');
				break;
			}
			chars[i] = value;
		}
		return new String(chars).intern();
		
	}
}
