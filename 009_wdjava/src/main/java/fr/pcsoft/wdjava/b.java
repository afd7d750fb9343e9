/*
 * Provides a command-line entry point that reports the framework version, plus a helper that shows
 * an exception report. With no arguments, main shows the version in a dialog; with a matching
 * first argument, it prints the version and can also write it to a file. All message texts come
 * from the z table, which the static initializer fills through the two z helpers before publishing
 * z.
 */
package fr.pcsoft.wdjava;

import fr.pcsoft.wdjava.fenetres.n;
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

public class b
{

	public static void main(String[] inputArgs)
	{
		WDMSG.getMessage(new Locale(z[0].toString()));
		
		// No arguments: a dialog is shown. The system look and feel is tried first, and if setting
		// it fails the default one is kept.
		if(inputArgs == null || inputArgs.length == 0)
		{
			try
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch(Exception e)
			{
			}
			JOptionPane.showMessageDialog(null, WDMSG.getMessage(z[1].toString(), WDInfoVersion.getNumeroVersion()), z[2].toString(), JOptionPane.INFORMATION_MESSAGE);
		} else
		{
			String command = inputArgs[0];
			if((command != null) && command.equals(z[3].toString()))
			{

				if(inputArgs.length > 1 && inputArgs[1] != null)
				{
					String file = inputArgs[1];
					File f = new File(file);
					try
					{
						// FileWriter replaces any existing content, so the file holds only the
						// version text. A failure is reported on standard error with the file
						// name, and the version is still printed to standard output below.
						if(!f.exists()) f.createNewFile();
						FileWriter fw = new FileWriter(f);
						fw.write(WDInfoVersion.getNumeroVersion());
						fw.close();
					} catch(Exception e)
					{
						System.err.println(WDMSG.getMessage(z[4].toString(), file));
					}
				}
				System.out.println(WDInfoVersion.getNumeroVersion());
			}
		}
		// Every path ends here, through the context when one exists and otherwise with exit status
		// 0.
		WDContexte contexte = WDAppelContexte.getContexte();
		if(contexte != null)
		{
			contexte.terminerApplication();
		} else
		{
			System.exit(0);
		}
	}

	public static void a(Exception e, String title)
	{
		try
		{

			n incidentWindow = new n();
			// Stack frames are joined one per line, so two frames give two newline-terminated
			// lines; a null array leaves the text empty.
			StackTraceElement[] stackTraceElements = e.getStackTrace();
			String stackTraceStr = "";
			StringBuffer stringBuffer = new StringBuffer();
			if(stackTraceElements != null)
			{
				for(int i = 0; i < stackTraceElements.length; i++)
				{
					stringBuffer.append(stackTraceElements[i]).append("\n");
				}
				stackTraceStr = stringBuffer.toString();
			}
			incidentWindow.ouvre(1, new WDObjet[]{
					new WDChaine(WDMSG.e(z[5].toString())),
					new WDBooleen(true),
					new WDChaine(WDMSG.getMessage(z[6].toString(), e.getMessage())),
					new WDChaine(WDMSG.getMessage(z[6].toString(), e.getMessage())),
					new WDChaine(stackTraceStr) });

		} catch(Exception e2)
		{
			// Fallback when the report window cannot be opened
			JOptionPane.showMessageDialog(null, z[7].toString() + e.getMessage(), title, JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
	}

	private static String[] z = null;

	public final static String m1;

	static
	{
		String[] strings0 = new String[8];
		strings0[7] = z(z(""));
		strings0[2] = z(z(""));
		strings0[0] = z(z(""));
		m1 = z(z(""));
		strings0[6] = z(z(""));
		strings0[4] = z(z(""));
		strings0[1] = z(z(""));
		strings0[3] = z(z(""));
		strings0[5] = z(z(""));
		z = strings0;
	}

	private static char[] z(String string)
	{
		char[] tmp = string.toCharArray();
		// Only a one-character input is changed here, XORed with 52; longer inputs pass through
		// unchanged to the positional pass.
		if(tmp.length < 2)
			tmp[0] = (char)(tmp[0] ^ 52);
		return tmp;
	}

	// XOR each character with a key chosen by its position modulo 5
	private static String z(char[] tmp)
	{
		int len;
		// Works in place on the given array. For example, index 7 gives 7 % 5 = 2 and key 125,
		// while index 5 wraps back to key 5; the resulting string is interned.
		for(int i = 0, len2 = tmp.length; len2 > i; i++)
			tmp[i] = (char)(tmp[i] ^ ((len = i % 5) != 0 ? len != 1 ? len != 2 ? len != 3 ? 52 : 8 : 125 : 58 : 5));
		return new String(tmp).intern();
	}
}
