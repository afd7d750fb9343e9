/*
 * Provides static runtime functions for the application: a trace window and trace file,
 * confirmation, error and warning dialogs, tooltip settings, gauge and hourglass display on the
 * current window, field lookup and enumeration, and closing delays. Many functions come in a
 * French-named form with an English-named alias that only delegates. Call-context state comes from
 * WDAppelContexte, while tracing keeps its own static state (frame, list model, history, file
 * handle, flags) shared by traceDebut, the trace overloads, addTraceLine, fermerFenetreTrace and
 * traceFin. traceDebut chooses screen and/or file output, each trace call opens the window if
 * needed and appends a line, and fermerFenetreTrace persists the window settings through
 * PersistenceManager before disposing of the frame. Element enumeration also keeps a static
 * cursor, so enumereElement(int) must start a run before enumereElement() continues it.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.TimedOptionPane;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.border.PopupMenuBorder;
import fr.pcsoft.wdjava.framework.ihm.ColumnBase;
import fr.pcsoft.wdjava.framework.ihm.menu.WDCheckBoxMenuItemSysteme;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuItemSysteme;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.WDElement;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.WDContainer;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class WDAPIDivers
{
	/**
	 * Three consecutive state values counted up from STATE_NONE, giving 0, 1 and 2.
	 */
	private static final int									STATE_NONE		= 0;
	private static final int									STATE_FIRST		= STATE_NONE + 1;
	private static final int									STATE_SECOND	= STATE_FIRST + 1;

	/**
	 * Cursor shared by enumereElement(int) and enumereElement(); null means no enumeration is
	 * running or the last one has ended.
	 */
	private static Iterator										elementIterator	= null;
	/**
	 * Mode set by enumereElement(int); while walking in mode -130, the no-argument overload
	 * switches it to 8 once the windows run out.
	 */
	private static int											enumState		= -130;

	/**
	 * Trace frame, created lazily by ouvrirFenetreTrace and set back to null by
	 * fermerFenetreTrace; a non-null value is how the rest of the class knows the window exists.
	 */
	public static JFrame										fenetreTrace	= null;
	public static JList											champTrace		= null;
	/**
	 * Rows shown in champTrace. A fresh model is made each time the frame is built, so rows shown
	 * in an earlier window do not reappear.
	 */
	private static DefaultListModel								traceListModel	= null;
	private static JScrollPane									traceScrollPane	= null;

	/**
	 * Whether window geometry is restored from and saved to persistence; kept in step with
	 * traceCheckBoxFirst.
	 */
	private static boolean										traceDetailed			= true;
	private static int											traceWindowX			= 0;
	private static int											traceWindowY			= 0;
	/**
	 * Default geometry of 402 by 102 pixels at 0,0, used until persisted values or the setters
	 * below replace it.
	 */
	private static int											traceWindowWidth		= 400 + 2;
	private static int											traceWindowHeight		= 100 + 2;
	private static boolean										traceHorizontalScroll	= false;
	/**
	 * Horizontal scrollbar policy used when the scroll pane is built; ouvrirFenetreTrace switches
	 * it to ALWAYS or NEVER from the persisted flag.
	 */
	private static int											traceScrollPolicy		= ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
	private static boolean										traceWrapLines			= false;
	/**
	 * Each line accepted by addTraceLine, in its original text and independent of the screen rows,
	 * so it outlives a closed window.
	 */
	private static ArrayList<Object>							traceHistory			= new ArrayList<Object>();
	/**
	 * When false, addTraceLine never yields through WDAPIVM.multitache.
	 */
	private static boolean										traceYieldEnabled		= true;

	/**
	 * Counts lines shown on screen since the window opened; addTraceLine yields on multiples of 5
	 * and fermerFenetreTrace resets it to 0.
	 */
	private static int											traceCount				= 0;
	/**
	 * Open trace file, positioned at its end by traceDebut so writes append; null while no file is
	 * open.
	 */
	private static RandomAccessFile								traceFile				= null;
	/**
	 * Output switches set by traceDebut: screen output, file output, and a global disable that
	 * makes addTraceLine and ouvrirFenetreTrace return at once.
	 */
	private static boolean										traceScreenEnabled		= true;
	private static boolean										traceFileEnabled		= false;
	private static boolean										traceDisabled			= false;

	/**
	 * Single listener instances, so fermerFenetreTrace can remove exactly the objects
	 * ouvrirFenetreTrace added.
	 */
	public static MouseAdapter									ecouteurSourisTrace		= new TraceMouseListener();
	public static WindowAdapter									ecouteurFenetreTrace	= new TraceWindowListener();
	public static ComponentAdapter								ecouteurComposantTrace	= new TraceComponentListener();

	/**
	 * Popup menu for the trace window, built once in the static block and reused by each frame the
	 * class creates.
	 */
	private static JPopupMenu									traceMenu				= new JPopupMenu();
	private static JMenuItem									traceMenuItemFirst		= new WDMenuItemSysteme(WDMSG
																								.getFormattedMessageD(unscrambleString(toCharBuffer(""))),
																								IconResources.getFirstTraceMenuIcon(), true);
	private static JMenuItem									traceMenuItemSecond		= new WDMenuItemSysteme(WDMSG
																								.getFormattedMessageD(unscrambleString(toCharBuffer(""))),
																								IconResources.getSecondTraceMenuIcon(), true);
	private static JMenuItem									traceMenuItemThird		= new WDMenuItemSysteme(WDMSG
																								.getFormattedMessageD(unscrambleString(toCharBuffer(""))),
																								IconResources.getThirdTraceMenuIcon(), true);
	private static JMenuItem									traceMenuItemFourth		= new WDMenuItemSysteme(WDMSG
																								.getFormattedMessageD(unscrambleString(toCharBuffer(""))),
																								true);
	private static JCheckBoxMenuItem							traceCheckBoxFirst		= new WDCheckBoxMenuItemSysteme(WDMSG
																								.getFormattedMessageD(unscrambleString(toCharBuffer(""))),
																								true);
	private static JCheckBoxMenuItem							traceCheckBoxSecond		= new WDCheckBoxMenuItemSysteme(WDMSG
																								.getFormattedMessageD(unscrambleString(toCharBuffer(""))),
																								true);
	private static JCheckBoxMenuItem							traceCheckBoxThird		= new WDCheckBoxMenuItemSysteme(WDMSG
																								.getFormattedMessageD(unscrambleString(toCharBuffer(""))),
																								true);

	/**
	 * Registers the shared mouse listener on every menu item, gives them the default font and lays
	 * the popup out as three items, separator, one item, separator, then three check boxes.
	 */
	static
	{
		traceMenuItemFirst.addMouseListener(ecouteurSourisTrace);
		traceMenuItemSecond.addMouseListener(ecouteurSourisTrace);
		traceMenuItemThird.addMouseListener(ecouteurSourisTrace);
		traceMenuItemFourth.addMouseListener(ecouteurSourisTrace);

		traceCheckBoxFirst.addMouseListener(ecouteurSourisTrace);
		traceCheckBoxSecond.addMouseListener(ecouteurSourisTrace);
		traceCheckBoxThird.addMouseListener(ecouteurSourisTrace);

		final Font police = FontUtils.getDefaultFont();

		traceMenuItemFirst.setFont(police);
		traceMenuItemSecond.setFont(police);
		traceMenuItemThird.setFont(police);
		traceMenuItemFourth.setFont(police);

		traceCheckBoxFirst.setFont(police);
		// Selected to match the initial traceDetailed value of true.
		traceCheckBoxFirst.setSelected(true);

		traceCheckBoxSecond.setFont(police);
		traceCheckBoxThird.setFont(police);

		traceMenu.setBorder(new PopupMenuBorder());
		traceMenu.add(traceMenuItemFirst);
		traceMenu.add(traceMenuItemSecond);
		traceMenu.add(traceMenuItemThird);
		traceMenu.add(new JSeparator());
		traceMenu.add(traceMenuItemFourth);
		traceMenu.add(new JSeparator());
		traceMenu.add(traceCheckBoxFirst);
		traceMenu.add(traceCheckBoxSecond);
		traceMenu.add(traceCheckBoxThird);
	}

	/**
	 * Settings are saved before the frame reference is cleared, because saveTraceSettings does
	 * nothing once fenetreTrace is null. Listeners are detached and references dropped so the next
	 * ouvrirFenetreTrace builds a new frame; traceHistory and traceMenu are kept.
	 */
	public static void fermerFenetreTrace()
	{
		saveTraceSettings();

		if (fenetreTrace != null)
		{
			champTrace.removeMouseListener(ecouteurSourisTrace);
			fenetreTrace.removeWindowListener(ecouteurFenetreTrace);
			fenetreTrace.removeComponentListener(ecouteurComposantTrace);
			champTrace = null;
			traceScrollPane = null;
			fenetreTrace.setVisible(false);
			fenetreTrace.dispose();
			fenetreTrace = null;

			// Restarting the count means the first line shown in the next window triggers a yield
			// in addTraceLine.
			traceCount = 0;
		}
	}

	/**
	 * Builds and shows the frame on first use, restoring persisted settings, or only raises the
	 * existing frame; does nothing while screen output is off or tracing is disabled.
	 */
	public static void ouvrirFenetreTrace()
	{
		if (!traceScreenEnabled || traceDisabled)
			return;

		if (fenetreTrace == null)
		{
			fenetreTrace = new JFrame();
			fenetreTrace.setIconImage(IconResources.getTraceWindowIcon().getImage());
			champTrace = new TraceList();

			traceScrollPane = new JScrollPane(champTrace, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, traceScrollPolicy);

			// Persisted trace settings as eight values: width, height, x, y, maximized, wrap
			// lines, horizontal scroll, detailed. A null or shorter array leaves every default in
			// place.
			final WDEntier[] position = PersistenceManager.getBackend().getProjectName();

			if (position != null && position.length >= 8)
			{
				// Geometry and the maximized state are applied only when the detailed flag at
				// index 7 is set; otherwise the frame uses the current field values.
				final boolean estEnregistrementDetaille = position[7] != null ? position[7].getBoolean() : false;
				if (estEnregistrementDetaille)
				{
					fenetreTrace.setExtendedState(JFrame.NORMAL);

					traceWindowWidth = position[0] != null ? position[0].getInt() : traceWindowWidth;
					traceWindowHeight = position[1] != null ? position[1].getInt() : traceWindowHeight;
					traceWindowX = position[2] != null ? position[2].getInt() : traceWindowX;
					traceWindowY = position[3] != null ? position[3].getInt() : traceWindowY;

					if (position[4] != null && position[4].getBoolean())
					{
						fenetreTrace.setExtendedState(JFrame.MAXIMIZED_BOTH);
					}

					traceDetailed = position[7].getBoolean();

					if (traceDetailed)
					{
						traceCheckBoxFirst.setSelected(true);
					}
					else
					{
						traceCheckBoxFirst.setSelected(false);
					}

				}

				// Wrap and horizontal-scroll flags are restored whenever the array is long enough,
				// whatever the detailed flag; a null entry counts as false.
				traceWrapLines = position[5] != null ? position[5].getBoolean() : false;

				if (traceWrapLines)
				{
					traceCheckBoxThird.setSelected(true);
				}
				else
				{
					traceCheckBoxThird.setSelected(false);
				}

				traceHorizontalScroll = position[6] != null ? position[6].getBoolean() : false;

				if (traceHorizontalScroll)
				{
					traceCheckBoxSecond.setSelected(true);
					// The policy field is updated as well as the pane, so a frame rebuilt later
					// starts with the same choice.
					traceScrollPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS;
					traceScrollPane.setHorizontalScrollBarPolicy(traceScrollPolicy);
				}
				else
				{
					traceCheckBoxSecond.setSelected(false);
					traceScrollPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER;
					traceScrollPane.setHorizontalScrollBarPolicy(traceScrollPolicy);
				}

			}

			fenetreTrace.setLocation(traceWindowX, traceWindowY);
			fenetreTrace.setSize(traceWindowWidth, traceWindowHeight);

			// The current project's name is appended to the title only when a context and a
			// current project exist.
			if (WDAppelContexte.getContexte() != null && WDAppelContexte.getContexte().getProjetEnCours() != null)
			{
				fenetreTrace.setTitle(WDMSG.getFormattedMessageD(resourceKeys[15]) + resourceKeys[14]
						+ WDAppelContexte.getContexte().getProjetEnCours().getNom());
			}
			else
			{
				fenetreTrace.setTitle(WDMSG.getFormattedMessageD(resourceKeys[15]));
			}

			fenetreTrace.addWindowListener(ecouteurFenetreTrace);
			fenetreTrace.addComponentListener(ecouteurComposantTrace);

			champTrace.setFont(new Font(resourceKeys[13], Font.PLAIN, 13));
			// new Color(int) ignores the top byte, so this is RGB FF, FF, 00, a yellow background.
			champTrace.setBackground(new Color(0x00FFFF00));
			champTrace.addMouseListener(ecouteurSourisTrace);

			// addTraceLine writes into this field, so screen rows have no model until a frame has
			// been built.
			traceListModel = new DefaultListModel();
			champTrace.setModel(traceListModel);
			traceScrollPane.addMouseListener(ecouteurSourisTrace);

			fenetreTrace.getContentPane().setLayout(new BorderLayout());
			fenetreTrace.getContentPane().add(traceScrollPane);

			// The frame is made non-focusable so trace output does not take focus from the
			// application; traceDebut turns focus back on for the frames it opens.
			fenetreTrace.setFocusableWindowState(false);

			fenetreTrace.show();

			WDAPIVM.multitache(-1);
		}
		else
		{
			fenetreTrace.setFocusableWindowState(false);

		}
		// Raised on each call, whether the frame was just built or already existed.
		fenetreTrace.toFront();
	}

	/**
	 * Returns the trace file to use, or null. An existing regular file is returned, truncated
	 * first when raz is set; an existing non-file yields null; a missing file is created only if
	 * its parent directory exists.
	 */
	private static File prepareTraceFile(final String fichierTemp, final boolean raz)
	{
		File f = WDAPIFichier.creerFichier(WDAPIFichier.formaterChemin(fichierTemp));

		if (f.exists())
		{
			if (f.isFile())
			{
				if (raz)
				{
					BufferedWriter fichierTrace = null;
					try
					{
						// A FileWriter opened without append truncates the file to zero length,
						// which is how raz empties it.
						fichierTrace = new BufferedWriter(new FileWriter(f));
						fichierTrace.write("");
					}
					catch (IOException excep)
					{
						if (fichierTrace != null)
						{
							try
							{
								fichierTrace.close();
							}
							catch (IOException excep2)
							{
							}
						}
					}
				}
				return f;
			}

			return null;
		}
		else
		{
			// Missing parent directories are not created, so such a path gives null and traceDebut
			// falls back to the screen.
			if (f.getParentFile().exists())
			{
				try
				{
					f.createNewFile();
					return f;
				}
				catch (IOException excep2)
				{
					return null;
				}
			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * Appends the line plus the system property named by resourceKeys[18]. writeBytes keeps only
	 * the low byte of each char, and IO errors are swallowed, so a failed write loses that line
	 * silently.
	 */
	private static void writeTraceLine(final String ligne)
	{
		if (traceFile != null)
		{
			try
			{
				traceFile.writeBytes(ligne + System.getProperty(resourceKeys[18]));
			}
			catch (IOException excep)
			{
			}

		}
	}

	/**
	 * Applies fixed replacements before the text becomes one list row: resourceKeys[17] first,
	 * then line feed, carriage return and tab, each mapped to a string from resourceKeys. The
	 * order matters because later replacements see the output of earlier ones.
	 */
	private static String sanitizeTraceText(final String text)
	{
		String value = text;

		value = WDAPIJava.replaceAll(value, "", resourceKeys[37]);
		value = WDAPIJava.replaceAll(value, "", resourceKeys[38]);

		value = WDAPIJava.replaceAll(value, resourceKeys[17], resourceKeys[36]);

		value = WDAPIJava.replaceAll(value, "\n", resourceKeys[33]);
		value = WDAPIJava.replaceAll(value, "\r", resourceKeys[35]);
		value = WDAPIJava.replaceAll(value, "\t", resourceKeys[34]);

		return value;
	}

	/**
	 * Central sink for trace text: records it in traceHistory, adds screen rows when screen output
	 * is on, yields periodically, then writes to the file when file output is on.
	 */
	private static void addTraceLine(String ligne)
	{
		if (traceDisabled)
		{
			return;
		}

		try
		{
			// Null or empty input becomes a single space, so the list still gets a row with
			// content.
			if (ligne == null || ligne.equals(""))
			{
				ligne = " ";
			}

			// History keeps the text as given, before any wrap-mode tab replacement.
			traceHistory.add(ligne);

			if (traceScreenEnabled)
			{
				// Enables the third menu item once there is at least one line.
				traceMenuItemThird.setEnabled(true);

				if (!traceWrapLines)
				{
					traceListModel.addElement(sanitizeTraceText(ligne));
				}
				else
				{
					// In wrap mode ligne itself is rewritten, so the file write below receives the
					// tab-replaced text rather than the original.
					ligne = WDAPIJava.replaceAll(ligne, "\t", resourceKeys[16]);

					// Each run of text between delimiter characters of resourceKeys[17] becomes
					// its own row; StringTokenizer drops empty tokens, so consecutive delimiters
					// add no blank rows.
					StringTokenizer tok = new StringTokenizer(ligne, resourceKeys[17]);
					while (tok.hasMoreTokens())
					{
						traceListModel.addElement(tok.nextToken());
					}

				}

				// Follow-up work is queued on the Swing event dispatch thread through
				// SwingUtilities.invokeLater rather than run here.
				SwingUtilities.invokeLater(new TraceUpdateTask());

				// The check runs before the increment, so counts 0, 5, 10 yield. Example: six
				// lines see counts 0 to 5, so the first and the sixth line yield.
				if (traceCount % 5 == 0 && traceYieldEnabled)
				{
					WDAPIVM.multitache(-1);
				}

				traceCount++;

			}

			if (traceFileEnabled)
			{
				writeTraceLine(ligne);
			}
		}
		catch (ArrayIndexOutOfBoundsException excep)
		{
			return;
		}
		catch (NullPointerException excep)
		{
			return;
		}
	}

	/**
	 * Each trace overload opens or raises the window first, then appends; booleans, ints and
	 * doubles are turned into text by string concatenation, e.g. 2.5 becomes "2.5".
	 */
	public static void trace()
	{
		ouvrirFenetreTrace();
		addTraceLine("");
	}

	public static void trace(final boolean valeur)
	{
		ouvrirFenetreTrace();
		addTraceLine(valeur + "");
	}

	public static void trace(final int valeur)
	{
		ouvrirFenetreTrace();
		addTraceLine(valeur + "");
	}

	public static void trace(final double valeur)
	{
		ouvrirFenetreTrace();
		addTraceLine(valeur + "");
	}

	public static void trace(final String valeur)
	{
		ouvrirFenetreTrace();
		addTraceLine(valeur);
	}

	public static void bip()
	{
		Toolkit.getDefaultToolkit().beep();
	}

	public static void beep()
	{
		bip();
	}

	/**
	 * Returns the previous enabled state so the caller can restore it.
	 */
	public static WDBooleen bulleActive(final boolean bActive)
	{
		boolean old = ToolTipManager.sharedInstance().isEnabled();
		ToolTipManager.sharedInstance().setEnabled(bActive);
		return new WDBooleen(old);
	}

	public static WDBooleen showToolTip(final boolean isActive)
	{
		return bulleActive(isActive);
	}

	/**
	 * Converts both colours with ColorUtils.toSystemColor and stores them in UIManager under keys
	 * taken from resourceKeys.
	 */
	public static void bulleCouleur(final int couleurFond, final int couleurTexte)
	{
		UIManager.put(resourceKeys[24], new ColorUIResource(ColorUtils.toSystemColor(couleurFond)));
		UIManager.put(resourceKeys[25], new ColorUIResource(ColorUtils.toSystemColor(couleurTexte)));
	}

	public static void toolTipColor(final int backgroundColor, final int fontColor)
	{
		bulleCouleur(backgroundColor, fontColor);
	}

	/**
	 * The delay is multiplied by 10 before being passed on, e.g. 50 becomes 500; bInitial selects
	 * the initial delay, otherwise the dismiss delay is set.
	 */
	public static void bulleDelai(final boolean bInitial, final int delai)
	{
		if (bInitial == false)
		{
			ToolTips.setDismissDelay2(delai * 10);
		}
		else
		{
			ToolTips.setInitialDelay2(delai * 10);
		}
	}

	/**
	 * Uses the first option as default; the result is 1, 0 or 2 as mapped by askConfirmation.
	 */
	public static WDEntier confirmer(final String libelleConfirmation)
	{
		return new WDEntier(askConfirmation(libelleConfirmation, 0));
	}

	/**
	 * iIcone picks the default button: 0 selects the second option, 2 the third, and 1 or any
	 * other value the first. Example: confirmer(0, text) preselects the middle button, whose
	 * choice askConfirmation reports as 0.
	 */
	public static WDEntier confirmer(final int iIcone, final String libelleConfirmation)
	{
		int defaultOption;

		switch (iIcone)
		{
			case 0:
			{
				defaultOption = 1;
				break;
			}
			case 1:
			{
				defaultOption = 0;
				break;
			}
			case 2:
			{
				defaultOption = 2;
				break;
			}

			default:
			{
				defaultOption = 0;
				break;
			}
		}

		return new WDEntier(askConfirmation(libelleConfirmation, defaultOption));
	}

	/**
	 * Each argument goes on its own line after the label; pArguments must be non-null because its
	 * length is read.
	 */
	public static WDEntier confirmer(final String libelleConfirmation, final String[] pArguments)
	{
		StringBuffer tmp = new StringBuffer(libelleConfirmation);

		for (int i = 0; i < pArguments.length; i++)
		{
			tmp.append("\n").append(pArguments[i]);
		}

		return new WDEntier(askConfirmation(tmp.toString(), 0));
	}

	public static WDEntier confirmer(final int iIcone, final String libelleConfirmation, final String[] pArguments)
	{
		int defaultOption;

		switch (iIcone)
		{
			case 0:
			{
				defaultOption = 1;
				break;
			}
			case 1:
			{
				defaultOption = 0;
				break;
			}
			case 2:
			{
				defaultOption = 2;
				break;
			}
			default:
			{
				defaultOption = 0;
				break;
			}
		}

		StringBuffer tmp = new StringBuffer(libelleConfirmation);

		for (int i = 0; i < pArguments.length; i++)
		{
			tmp.append("\n").append(pArguments[i]);
		}

		return new WDEntier(askConfirmation(tmp.toString(), defaultOption));
	}

	public static WDEntier confirm(final String libelleConfirmation)
	{
		return confirmer(libelleConfirmation);
	}

	public static WDEntier confirm(final int iIcone, final String libelleConfirmation)
	{
		return confirmer(iIcone, libelleConfirmation);
	}

	public static WDEntier confirm(final String libelleConfirmation, final String[] pArguments)
	{
		return confirmer(libelleConfirmation, pArguments);
	}

	public static WDEntier confirm(final int iIcone, final String libelleConfirmation, final String[] pArguments)
	{
		return confirmer(iIcone, libelleConfirmation, pArguments);
	}

	public static void erreur(final String libelleErreur)
	{
		showError(libelleErreur);
	}

	/**
	 * Unlike the other message overloads, a null label is turned into an empty string before the
	 * arguments are appended.
	 */
	public static void erreur(String libelleErreur, String[] pArguments)
	{
		StringBuffer tmp = new StringBuffer("");
		if (libelleErreur == null)
		{
			libelleErreur = "";
		}
		tmp.append(libelleErreur);
		for (int i = 0; i < pArguments.length; i++)
		{
			tmp.append("\n").append(pArguments[i]);
		}
		showError(tmp.toString());
	}

	public static void error(final String libelleErreur)
	{
		erreur(libelleErreur);
	}

	public static void error(final String libelleErreur, final String[] pArguments)
	{
		erreur(libelleErreur, pArguments);
	}

	public static void avertissement(final String libellePreventif)
	{
		showWarning(libellePreventif);
	}

	/**
	 * Each argument is appended on a new line; pArguments must be non-null.
	 */
	public static void avertissement(final String libellePreventif, final String[] pArguments)
	{
		StringBuffer tmp = new StringBuffer(libellePreventif);

		for (int i = 0; i < pArguments.length; i++)
		{
			tmp.append("\n").append(pArguments[i]);
		}

		showWarning(tmp.toString());
	}

	public static void warning(final String libellePreventif)
	{
		showWarning(libellePreventif);
	}

	public static void warning(final String libellePreventif, final String[] pArguments)
	{
		avertissement(libellePreventif, pArguments);
	}

	/**
	 * Increments the current project's identifier and stores it back before returning it, so two
	 * calls give consecutive values, e.g. 41 then 42. Requires a context with a current project.
	 */
	public static WDEntier donneIdentifiant()
	{
		int tmp = WDAppelContexte.getContexte().getProjetEnCours().getIdentifiant();

		tmp += 1;
		WDAppelContexte.getContexte().getProjetEnCours().setIdentifiant(tmp);

		return new WDEntier(tmp);
	}

	public static WDEntier getIdentifier()
	{
		return donneIdentifiant();
	}

	/**
	 * Does nothing when there is no current window.
	 */
	public static void sablier(final boolean sablier)
	{
		final WDFenetre fen = WDAppelContexte.getContexte().getFenetreEnCours();
		if (fen != null)
		{
			if (sablier)
			{
				fen.afficherSablier();
			}
			else
			{
				fen.masquerSablier();
			}
		}
	}

	public static void hourGlass(final boolean bAffiche)
	{
		sablier(bAffiche);
	}

	public static void ecranPremier(final WDObjet controle)
	{

		WDElement champTmp = resolveFieldObject(controle, WDMSG.getMessage(resourceKeys[32]));

		try
		{
			champTmp.prendreFocus();
		}
		catch (WDException excep)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8],
					WDMSG.getMessage(resourceKeys[32]))
					+ '\n'
					+ WDMSG.getFormattedMessage(resourceKeys[31])
					+ '\n'
					+ excep.getMessage());
		}

	}

	public static void screenFirst(final WDObjet controle)
	{
		ecranPremier(controle);
	}

	public static WDBooleen champExiste(final String nomChamp)
	{
		boolean isExist = true;
		WDObjet champ = WDIndirection.get2(nomChamp, 4);

		if (champ == null)
		{
			isExist = false;
		}
		else
		if (champ.isColonne())
		{
			isExist = false;
		}

		return new WDBooleen(isExist);
	}

	public static WDBooleen fieldExist(final String nomChamp)
	{
		return champExiste(nomChamp);
	}

	/**
	 * Only values above 100 are clamped, e.g. 150 is shown as 100; negative values pass through.
	 * Nothing happens without a current window.
	 */
	public static void jauge(final int iPourcentage)
	{
		int percent = iPourcentage;

		if (percent > 100)
		{
			percent = 100;
		}

		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetre != null)
		{
			fenetre.afficherJauge("", 100, percent);
		}
	}

	/**
	 * Clamps valeur to max, e.g. (12, 10) shows 10 of 10.
	 */
	public static void jauge(final int valeur, final int max)
	{
		int current = valeur;

		if (current > max)
		{
			current = max;
		}

		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetre != null)
		{
			fenetre.afficherJauge("", max, current);
		}
	}

	public static void jauge(final int iPourcentage, final String message)
	{
		int percent = iPourcentage;

		if (percent > 100)
		{
			percent = 100;
		}

		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetre != null)
		{
			fenetre.afficherJauge(message, 100, percent);
		}
	}

	/**
	 * Dispatches on runtime types after unwrapping with getValeur. A text-like second argument is
	 * the message and the third a colour; a numeric second argument is the maximum, and the third
	 * is then either the message or a colour. Any other combination raises a runtime error.
	 */
	public static void jauge(final int iPourcentage, final WDObjet wdObjetMsg, final WDObjet wdObjetCouleur)
	{
		WDObjet wdObjetMsgTmp = wdObjetMsg.getValeur();
		WDObjet wdObjetCouleurTmp = wdObjetCouleur.getValeur();

		if (wdObjetMsgTmp.isChaine() || wdObjetMsgTmp.isDate() || wdObjetMsgTmp.isHeure() || wdObjetMsgTmp.isDateHeure())
		{
			final WDFenetre f = WDAppelContexte.getContexte().getFenetreEnCours();
			f.changerCouleurJauge(wdObjetCouleurTmp.getInt());
			f.afficherJauge(wdObjetMsgTmp.getString(), 100, iPourcentage);
		}
		else if (wdObjetMsgTmp.isEntier() || wdObjetMsgTmp.isDecimal() || wdObjetMsgTmp.isBooleen())
		{
			if (wdObjetCouleurTmp.isChaine() || wdObjetCouleurTmp.isDate() || wdObjetCouleurTmp.isHeure() || wdObjetCouleurTmp.isDateHeure())
			{
				WDAppelContexte.getContexte().getFenetreEnCours().afficherJauge(wdObjetCouleurTmp.getString(), wdObjetMsgTmp.getInt(), iPourcentage);
			}
			else if (wdObjetCouleurTmp.isEntier() || wdObjetCouleurTmp.isDecimal() || wdObjetCouleurTmp.isBooleen())
			{
				final WDFenetre f = WDAppelContexte.getContexte().getFenetreEnCours();
				f.changerCouleurJauge(wdObjetCouleurTmp.getInt());
				f.afficherJauge("", wdObjetMsgTmp.getInt(), iPourcentage);
			}
			else
			{
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8], WDMSG.getMessage(resourceKeys[40]))
						+ '\n'
						+ WDMSG.getMessageWithOneArg(resourceKeys[39], WDMSG.getMessage(resourceKeys[40])));
			}

		}
		else
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8], WDMSG.getMessage(resourceKeys[40]))
					+ '\n'
					+ WDMSG.getMessageWithOneArg(resourceKeys[39], WDMSG.getMessage(resourceKeys[40])));
		}
	}

	/**
	 * Clamps valeur to max, then sets the gauge colour before displaying.
	 */
	public static void jauge(final int valeur, final int max, final String message, final int couleur)
	{
		int current = valeur;

		if (current > max)
		{
			current = max;
		}

		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetre != null)
		{
			fenetre.changerCouleurJauge(couleur);
			fenetre.afficherJauge(message, max, current);
		}
	}

	/**
	 * With no arguments the gauge is hidden rather than shown.
	 */
	public static void jauge()
	{
		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetre != null)
		{
			fenetre.masquerJauge();
		}
	}

	public static void gauge(final int iPourcentage)
	{
		jauge(iPourcentage);
	}

	public static void gauge(final int valeur, final int max)
	{
		jauge(valeur, max);
	}

	public static void gauge(final int iPourcentage, final String message)
	{
		jauge(iPourcentage, message);
	}

	public static void gauge(final int iPourcentage, final WDObjet wdObjetMsg, final WDObjet wdObjetCouleur)
	{
		jauge(iPourcentage, wdObjetMsg, wdObjetCouleur);
	}

	public static void gauge(final int valeur, final int max, final String message, final int couleur)
	{
		jauge(valeur, max, message, couleur);
	}

	public static void gauge()
	{
		jauge();
	}

	/**
	 * Resolves the designated object, then returns a column's table name, a field's parent window
	 * name, or an empty string for anything else or a field with no parent window.
	 */
	public static WDChaine parentObjet(final WDObjet controle)
	{
		WDObjet champ = resolveFieldObject(controle, WDMSG.getMessage(resourceKeys[0]));

		if (champ.isColonne())
		{
			return new WDChaine(((ColumnBase) champ).getTable().getNom());
		}

		if (champ.isChamp())
		{
			WDFenetre fenetre = ((WDChamp) champ).getFenetreMere();

			if (fenetre != null)
			{
				return new WDChaine(fenetre.getNom());
			}

		}

		return new WDChaine("");
	}

	/**
	 * -1 signals that the current object is missing or not a field; the same rule applies to
	 * sourisPosY.
	 */
	public static WDEntier sourisPosX()
	{
		final WDElement tmp = WDAppelContexte.getContexte().getObjetEnCours();
		if (tmp != null && tmp.isChamp())
		{
			return new WDEntier(((WDChamp) tmp).getSourisPosX());
		}

		return new WDEntier(-1);
	}

	public static WDEntier mouseXPos()
	{
		return sourisPosX();
	}

	public static WDEntier sourisPosY()
	{
		final WDElement tmp = WDAppelContexte.getContexte().getObjetEnCours();
		if (tmp != null && tmp.isChamp())
		{
			return new WDEntier(((WDChamp) tmp).getSourisPosY());
		}

		return new WDEntier(-1);
	}

	public static WDEntier mouseYPos()
	{
		return sourisPosY();
	}

	/**
	 * Returns the name of the focused field, or an empty string when none. When the current window
	 * reports isFenetre false and the field belongs to another window, that window's name is put
	 * in front.
	 */
	public static WDChaine champEnCours()
	{
		WDChaine nom = null;
		final WDElement champTemp = WDAppelContexte.getContexte().getChampFocus();

		if (champTemp == null)
		{
			nom = new WDChaine("");
		}
		else
		{
			final WDFenetre fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
			if (fenetreEnCours != null && !fenetreEnCours.isFenetre() && !fenetreEnCours.equals(champTemp.getFenetreMere()))
			{
				nom = new WDChaine(champTemp.getFenetreMere().getNom() + "" + champTemp.getNom());
			}
			else
			{
				nom = new WDChaine(champTemp.getNom());
			}
		}
		return nom;
	}

	public static WDChaine currentField()
	{
		return champEnCours();
	}

	/**
	 * The window must be open, as resolveWindow is asked to check; returns the name of the
	 * navigable field at position 0, or an empty WDChaine when there is none.
	 */
	public static WDChaine champPremier(final WDObjet controle)
	{
		WDFenetre fenetre = resolveWindow(controle, WDMSG.getMessage(resourceKeys[30]), true);
		if (fenetre == null)
		{
			return new WDChaine("");
		}

		WDChamp champ = fenetre.getChampNavigable(0);
		if (champ == null)
		{
			return new WDChaine();
		}

		return new WDChaine(champ.getNom());
	}

	/**
	 * Same lookup as the one-argument form, but always on the context's current window and without
	 * the open check.
	 */
	public static WDChaine champPremier()
	{
		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetre == null)
		{
			return new WDChaine("");
		}

		WDChamp champ = fenetre.getChampNavigable(0);
		if (champ == null)
		{
			return new WDChaine();
		}

		return new WDChaine(champ.getNom());
	}

	public static WDChaine fieldFirst(final WDObjet controle)
	{
		return champPremier(controle);
	}

	public static WDChaine fieldFirst()
	{
		return champPremier();
	}

	/**
	 * Empty string when there is no current window or it reports no previous field.
	 */
	public static WDChaine champPrecedent()
	{
		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetre != null)
		{
			String nom = fenetre.getChampPrecedent();
			if (nom != null)
			{
				return new WDChaine(nom);
			}
		}

		return new WDChaine("");
	}

	/**
	 * Zero is kept as zero and any other value is raised to at least 1, e.g. -5 becomes 1 and 3
	 * stays 3. Ignored without a call context.
	 */
	public static void delaiAvantFermeture(final int delai)
	{
		if (WDAppelContexte.getContexte() != null)
		{
			if (delai == 0)
			{
				WDAppelContexte.getContexte().setDelaiAvantFermeture(0);
			}
			else
			{
				WDAppelContexte.getContexte().setDelaiAvantFermeture(Math.max(1, delai));
			}
		}
	}

	public static void delaiAvantFermeture()
	{
		delaiAvantFermeture(0);
	}

	/**
	 * The window must be open. The cancel button is looked up in it by name, taken either from a
	 * string or from a code object's name; if the match is not a button, the call returns without
	 * effect.
	 */
	public static void delaiAvantFermeture(final WDObjet controle, final WDObjet buttonAnnulation, final int delai)
	{
		final WDFenetre fenetre = resolveWindow(controle, WDMSG.getMessage(resourceKeys[12]), true);

		WDBouton anul = null;
		if (buttonAnnulation.isChaine())
		{
			WDObjet boutonTmp = WDIndirection.rechercherVariableDans(buttonAnnulation.getString(), fenetre, 4);
			if (boutonTmp.isBouton())
			{
				anul = (WDBouton) boutonTmp;
			}
		}
		else if (buttonAnnulation.isObjetAPCode())
		{
			WDObjet boutonTmp = WDIndirection.rechercherVariableDans(buttonAnnulation.getNom().getString(), fenetre, 4);

			if (boutonTmp.isBouton())
			{
				anul = (WDBouton) boutonTmp;
			}
		}

		if (anul == null)
			return;

		anul.setDelai(delai);
	}

	public static void delaiAvantFermeture(final WDObjet controle, final WDObjet buttonAnnulation)
	{
		delaiAvantFermeture(controle, buttonAnnulation, 0);
	}

	public static void delayBeforeClosing(final int iDelai)
	{
		delaiAvantFermeture(iDelai);
	}

	public static void delayBeforeClosing()
	{
		delaiAvantFermeture();
	}

	public static void delayBeforeClosing(final WDObjet controle, final WDObjet buttonAnnulation, final int delai)
	{
		delaiAvantFermeture(controle, buttonAnnulation, delai);
	}

	public static void delayBeforeClosing(final WDObjet controle, final WDObjet buttonAnnulation)
	{
		delaiAvantFermeture(controle, buttonAnnulation);
	}

	/**
	 * Counts the direct children of a window, group, super-field or tab pane that are fields, from
	 * 1, and returns the name of the iMode-th one. Example with three fields: 2 gives the second
	 * name, 4 gives an empty string, 0 or 5 raise an error.
	 */
	public static WDChaine enumereChamp(final WDObjet lDesignationObjet, final int iMode)
	{
		final WDElement o = resolveFieldObject(lDesignationObjet, WDMSG.getMessage(resourceKeys[29]));
		Iterator it = null;

		if (o.isFenetre())
		{
			it = ((WDFenetre) o).getConteneur().getFilsDirect().values().iterator();
		}
		else if (o.isGroupe())
		{
			it = ((WDGroupe) o).getLstChamps().iterator();
		}
		else if (o.isSuperChamp())
		{
			it = ((WDSuperChamp) o).getFilsDirect().values().iterator();
		}
		else if (o.isVoletOnglet())
		{
			it = ((WDVoletOnglet) o).getFilsDirect().values().iterator();
		}
		else
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8],
					WDMSG.getMessage(resourceKeys[29]))
					+ '\n'
					+ WDMSG.getMessageWithOneArg(resourceKeys[26], o.getNom().getString()));
		}

		int index = 0;
		if (it != null)
		{
			while (it.hasNext())
			{
				WDElement o2 = (WDElement) it.next();
				if (o2.isChamp())
				{
					index++;
					if (index == iMode)
					{
						return new WDChaine(o2.getNom());
					}
				}
			}
		}

		// Asking for one past the last field returns an empty string as an end marker; any other
		// out-of-range value raises an error.
		if ((index + 1) == iMode)
		{
			return new WDChaine("");
		}

		WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8],
				WDMSG.getMessage(resourceKeys[29]))
				+ '\n'
				+ WDMSG.getMessageWithTwoArgs(resourceKeys[28], "", String.valueOf(iMode))
				+ '\n'
				+ WDMSG.getMessageWithTwoArgs(resourceKeys[27], "", String.valueOf(index)));

		return new WDChaine("");
	}

	public static WDChaine enumereChamp(final WDObjet objet, final int iMode, final int index)
	{
		return enumereChamp(objet, iMode);
	}

	public static WDChaine enumControl(final WDObjet objet, final int index)
	{
		return enumereChamp(objet, index);
	}

	public static WDChaine enumControl(final WDObjet objet, final int index, final int iMode)
	{
		return enumereChamp(objet, index, iMode);
	}

	// Mode -130 lists the windows then the queries, 2 only the windows, 8 only the queries
	public static WDChaine enumereElement()
	{
		// Returns an empty string when no enumeration is running or the last one has ended.
		if (elementIterator == null)
		{
			return new WDChaine("");
		}

		switch (enumState)
		{
			case -130:
				if (elementIterator.hasNext())
				{
					return (((WDObjet) elementIterator.next()).getNom());
				}
				// After the windows are exhausted, mode -130 moves on to the project's queries and
				// returns the first one; queries are named by toString, windows by getNom.
				if (enumState == -130)
				{
					enumState = 8;
					elementIterator = WDAppelContexte.getContexte().getProjetEnCours().getLstRequete();
					if (elementIterator != null)
					{
						return new WDChaine(elementIterator.next().toString());
					}
				}
				elementIterator = null;
				break;
			case 2:
			case 8:
				if (elementIterator.hasNext())
				{
					if (enumState == 8)
					{
						return new WDChaine(elementIterator.next().toString());
					}
					else
					{
						return (((WDObjet) elementIterator.next()).getNom());
					}
				}
				elementIterator = null;
				break;
			default:
				break;
		}

		return new WDChaine("");
	}

	/**
	 * Stores the mode and, for modes -130, 2 and 8, replaces the cursor with a fresh one and
	 * returns the first name; later names come from enumereElement(). Without a project, or in
	 * another mode, it returns an empty string while enumState keeps the given value.
	 */
	public static WDChaine enumereElement(final int iOptions)
	{
		enumState = iOptions;
		WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
		if (projet != null)
		{
			switch (enumState)
			{
				case -130:
				case 2:
					elementIterator = projet.getLstFenetre();
					if (elementIterator != null)
					{
						if (elementIterator.hasNext())
						{
							return (((WDObjet) elementIterator.next()).getNom());
						}
						else
						{
							elementIterator = null;
						}
					}
					break;
				case 8:
					elementIterator = projet.getLstRequete();
					if (elementIterator.hasNext())
					{
						return new WDChaine(elementIterator.next().toString());
					}
					elementIterator = null;
					break;
				default:
					break;
			}

		}

		return new WDChaine("");
	}

	// Flags: 2 disables the trace, 8 or 0x1000 shows the window, 4 writes to a file, 0x10 empties the file first
	public static void traceDebut(final int indicateurs, final String dispatcher)
	{
		// traceDisabled is set before the visibility check, so a call while the window is shown
		// can still switch tracing off or on but changes nothing else.
		traceDisabled = (2 & indicateurs) == 2;

		if (fenetreTrace != null && fenetreTrace.isVisible())
			return;

		// Any earlier file is closed first, so only one trace file is open at a time.
		if (traceFile != null)
		{
			try
			{
				traceFile.close();
			}
			catch (IOException excep)
			{
			}
			traceFile = null;
		}

		// Example: indicateurs 12 (8 | 4) enables screen and file; 4 alone gives file only; 8
		// alone gives screen only and turns file output off.
		if ((8 & indicateurs) == 8 || (0x1000 & indicateurs) == 0x1000)
		{
			traceScreenEnabled = true;
			traceFileEnabled = ((4 & indicateurs) == 4);
			ouvrirFenetreTrace();
			// Frames opened here become focusable, unlike those opened implicitly by trace calls.
			fenetreTrace.setFocusableWindowState(true);
		}
		else if ((4 & indicateurs) == 4)
		{
			traceFileEnabled = true;
			traceScreenEnabled = false;
		}

		// 0x10 truncates the file while preparing it and causes a file to be opened even without
		// flag 4; lines reach it only while traceFileEnabled is true.
		final boolean isLastFileMode = (0x10 & indicateurs) == 0x10;

		if (traceFileEnabled || isLastFileMode)
		{
			String nomFichier;
			if (dispatcher == null || dispatcher.equals(""))
			{
				String nomProjet = "";
				WDProjet projetEnCours = WDAppelContexte.getContexte().getProjetEnCours();
				if (projetEnCours != null)
				{
					nomProjet = projetEnCours.getNom();
				}

				// Default path: the current directory completed by WDAPIChaine.completeRep, then
				// resourceKeys[22], the project name and resourceKeys[21].
				nomFichier = WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()) + resourceKeys[22] + nomProjet + resourceKeys[21];
			}
			else
			{
				nomFichier = dispatcher;
			}

			File filePath = prepareTraceFile(nomFichier, isLastFileMode);
			if (filePath != null)
			{
				try
				{
					traceFile = new RandomAccessFile(filePath, resourceKeys[20]);
					// Seeking to the end makes later writeBytes calls append after existing
					// content.
					traceFile.seek(traceFile.length());
				}
				catch (Exception excep)
				{
				}
			}
			else
			{
				// When no usable file can be prepared, output falls back to the screen alone.
				traceScreenEnabled = true;
				traceFileEnabled = false;
			}

		}
	}

	public static void traceDebut(final int indicateurs)
	{
		traceDebut(indicateurs, "");
	}

	public static void traceDebut()
	{
		traceDebut(8, "");
	}

	/**
	 * Closes the window, saving its settings, and then closes the trace file.
	 */
	public static void traceFin()
	{
		fermerFenetreTrace();
		traceFileEnabled = false;
		traceFileEnabled = true;

		if (traceFile != null)
		{
			try
			{
				traceFile.close();
			}
			catch (IOException excep)
			{
			}

			traceFile = null;
		}
	}

	/**
	 * Walks the container chain upward from the field and returns the first WDOnglet's name, or an
	 * empty WDChaine when none encloses it.
	 */
	public static WDChaine ongletDuChamp(final WDObjet lDesignationObjet)
	{
		final WDElement champ = resolveFieldObject(lDesignationObjet, resourceKeys[23]);
		WDContainer conteneur = champ.getPere();
		while (conteneur != null)
		{
			if (conteneur instanceof WDOnglet)
			{
				return ((WDOnglet) conteneur).getNom();
			}
			conteneur = ((WDElement) conteneur).getPere();
		}
		return new WDChaine();
	}

	/**
	 * A WDException from the action is reported as a runtime error that keeps its message and
	 * detail.
	 */
	public static void executeActionPredefinie(final int iIdentifiantGroupe, final WDObjet[] xArguments)
	{
		try
		{
			WDActionPredefinie.executeActionPredefinie(iIdentifiantGroupe, xArguments);
		}
		catch (WDException excep)
		{
			WDAPIJava.throwErrorDetails(excep.getMessage(), excep.getMessageDetail(), WDMSG.getMessage(resourceKeys[19]));
		}
	}

	public static void executeActionPredefinie(final int iIdentifiantGroupe)
	{
		executeActionPredefinie(iIdentifiantGroupe, null);
	}

	/**
	 * A null designation counts as an empty name, which means the context's current object; a
	 * non-empty name is looked up through WDIndirection.get. The result must be a code object
	 * (isObjetAPCode), otherwise an error naming its type is raised; lDesignationObjet is the
	 * label put into error texts.
	 */
	private static WDElement resolveFieldObject(WDObjet controle, final String lDesignationObjet)
	{
		WDElement o = null;

		if (controle == null)
		{
			controle = new WDChaine("");
		}

		if (controle.isChaine())
		{
			final WDChaine nomDesignationObjet = ((WDChaine) controle);
			if (nomDesignationObjet.getString().equals(""))
			{
				controle = WDAppelContexte.getContexte().getObjetEnCours();
			}
			else
			{
				controle = WDIndirection.get(nomDesignationObjet.getString(), 4);
			}

			if (controle == null)
			{
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8], lDesignationObjet)
						+ '\n'
						+ WDMSG.getMessageWithOneArg(resourceKeys[7], "")
						+ '\n'
						+ WDMSG.getMessageWithOneArg(resourceKeys[41], nomDesignationObjet.getString()));
			}
		}

		if (controle.isObjetAPCode())
		{
			o = (WDElement) controle;
		}
		else
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8], lDesignationObjet)
					+ '\n'
					+ WDMSG.getMessageWithOneArg(resourceKeys[7], "")
					+ '\n'
					+ WDMSG.getMessageWithTwoArgs(resourceKeys[5], controle.getNomType(), WDMSG.getFormattedMessageC(resourceKeys[4])));
		}

		return o;
	}

	/**
	 * Builds a three-option dialog on the current window; defaultOption indexes the options array,
	 * so it must be 0, 1 or 2, which are the only values the confirmer overloads pass.
	 */
	private static int askConfirmation(final String libelleConfirmation, final int defaultOption)
	{
		int retour = 0;
		final Object[] options =
		{
				WDMSG.getFormattedMessageD(resourceKeys[2]),
				WDMSG.getFormattedMessageD(resourceKeys[3]),
				WDMSG.getFormattedMessageD(resourceKeys[1]) };

		TimedOptionPane pane;
		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		pane = new TimedOptionPane(libelleConfirmation, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION, options,
				options[defaultOption], fenetre);

		pane.show();

		// YES (first button) maps to 1, NO to 0, and cancel, closing the dialog or any other index
		// to 2.
		switch (pane.getSelectedIndex())
		{
			case JOptionPane.YES_OPTION:
				retour = 1;
				break;
			case JOptionPane.NO_OPTION:
				retour = 0;
				break;
			case JOptionPane.CANCEL_OPTION:
			case JOptionPane.CLOSED_OPTION:
			default:
				retour = 2;
				break;
		}

		return retour;
	}

	/**
	 * The dialog is attached to the context's current window, which may be null.
	 */
	private static void showError(final String libelleErreur)
	{
		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();

		TimedOptionPane pane = new TimedOptionPane(libelleErreur, JOptionPane.ERROR_MESSAGE, fenetre);

		pane.show();
	}

	private static void showWarning(final String libellePreventif)
	{
		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();

		TimedOptionPane pane = new TimedOptionPane(libellePreventif, JOptionPane.WARNING_MESSAGE, fenetre);

		pane.show();
	}

	/**
	 * Accepts a window object or a name: an empty name means the context's current window,
	 * otherwise the project's window of that name. Any other code object or non-string type raises
	 * an error.
	 */
	private static WDFenetre resolveWindow(WDObjet controle, final String lDesignationFenetre, final boolean controlerOuverture)
	{
		WDFenetre fenetre = null;
		if (controle == null)
		{
			controle = new WDChaine("");
		}

		if (controle.isFenetre())
		{
			fenetre = (WDFenetre) controle;
		}
		else
		{
			if (controle.isObjetAPCode())
			{
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8], lDesignationFenetre)
						+ '\n'
						+ WDMSG.getMessageWithOneArg(resourceKeys[6], controle.getNom().getString()));
			}

			if (controle.isChaine())
			{
				if (controle.getString().equals(""))
				{
					fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
				}
				else
				{
					fenetre = WDAppelContexte.getContexte().getProjetEnCours().getFenetre(controle.getString(), true);
				}

				if (fenetre == null)
				{
					WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8], lDesignationFenetre)
							+ '\n'
							+ WDMSG.getMessageWithOneArg(resourceKeys[9], controle.getString())
							+ '\n'
							+ resourceKeys[11]
							+ WDMSG.getMessageWithOneArg(resourceKeys[10], controle.getString()));
				}
			}
			else
			{
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8], lDesignationFenetre)
						+ '\n'
						+ WDMSG.getMessageWithOneArg(resourceKeys[7], "")
						+ '\n' +
						WDMSG.getMessageWithTwoArgs(resourceKeys[5], controle.getNomType(),
								WDMSG.getFormattedMessageC(resourceKeys[4])));
			}
		}

		// When controlerOuverture is true, a resolved window that is not open raises an error.
		if (controlerOuverture && !fenetre.estOuverte())
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(resourceKeys[8], lDesignationFenetre)
					+ '\n'
					+ WDMSG.getMessageWithOneArg(resourceKeys[6], controle.getString()));
		}

		return fenetre;
	}

	/**
	 * Persists state only while a frame exists. With traceDetailed off, the initial empty
	 * dimension and position and a false maximized flag are stored, while wrap, horizontal-scroll
	 * and detailed flags are always saved; flush follows right away.
	 */
	private static void saveTraceSettings()
	{
		if (fenetreTrace != null)
		{
			String dim = "";
			String pos = "";
			boolean maximized = false;

			if (traceDetailed)
			{
				dim = traceWindowWidth + "" + traceWindowHeight;
				pos = traceWindowX + "" + traceWindowY;
				maximized = (fenetreTrace.getExtendedState() == JFrame.MAXIMIZED_BOTH);

			}

			PersistenceManager.getBackend().saveState(dim, pos, maximized, traceWrapLines, traceHorizontalScroll, traceDetailed);
			PersistenceManager.flush();
		}
	}

	/**
	 * Package-private accessors and setters let other classes in this package read and change the
	 * trace state; each setter returns the value it stored.
	 */
	static JPopupMenu getTraceMenu()
	{
		return traceMenu;
	}

	static JMenuItem getTraceMenuItemFirst()
	{
		return traceMenuItemFirst;
	}

	static DefaultListModel getTraceListModel()
	{
		return traceListModel;
	}

	static ArrayList<Object> getTraceHistory()
	{
		return traceHistory;
	}

	static JMenuItem getTraceMenuItemSecond()
	{
		return traceMenuItemSecond;
	}

	static JMenuItem getTraceMenuItemThird()
	{
		return traceMenuItemThird;
	}

	static JMenuItem getTraceMenuItemFourth()
	{
		return traceMenuItemFourth;
	}

	static int setTraceCount(final int value)
	{
		traceCount = value;
		return traceCount;
	}

	static JCheckBoxMenuItem getTraceCheckBoxFirst()
	{
		return traceCheckBoxFirst;
	}

	static boolean setTraceDetailed(final boolean value)
	{
		traceDetailed = value;
		return traceDetailed;
	}

	static boolean isTraceDetailed()
	{
		return traceDetailed;
	}

	static int setTraceWindowX(final int value)
	{
		traceWindowX = value;
		return traceWindowX;
	}

	static int setTraceWindowY(final int value)
	{
		traceWindowY = value;
		return traceWindowY;
	}

	static int setTraceWindowWidth(final int value)
	{
		traceWindowWidth = value;
		return traceWindowWidth;
	}

	static int setTraceWindowHeight(final int value)
	{
		traceWindowHeight = value;
		return traceWindowHeight;
	}

	static JCheckBoxMenuItem getTraceCheckBoxSecond()
	{
		return traceCheckBoxSecond;
	}

	static boolean setTraceHorizontalScroll(final boolean value)
	{
		traceHorizontalScroll = value;
		return traceHorizontalScroll;
	}

	static boolean isTraceHorizontalScroll()
	{
		return traceHorizontalScroll;
	}

	static int setTraceScrollPolicy(final int value)
	{
		traceScrollPolicy = value;
		return traceScrollPolicy;
	}

	static int getTraceScrollPolicy()
	{
		return traceScrollPolicy;
	}

	static JScrollPane getTraceScrollPane()
	{
		return traceScrollPane;
	}

	static JCheckBoxMenuItem getTraceCheckBoxThird()
	{
		return traceCheckBoxThird;
	}

	static boolean setTraceWrapLines(final boolean value)
	{
		traceWrapLines = value;
		return traceWrapLines;
	}

	static boolean isTraceWrapLines()
	{
		return traceWrapLines;
	}

	/**
	 * The parameter shadows the field, hence the class-qualified assignment.
	 */
	static boolean setTraceYieldEnabled(boolean traceYieldEnabled)
	{
		WDAPIDivers.traceYieldEnabled = traceYieldEnabled;
		return traceYieldEnabled;
	}

	/**
	 * Entry point for other classes in the package; unlike the trace overloads it does not open
	 * the window first.
	 */
	static void addTraceLineFromOther(String ligne)
	{
		addTraceLine(ligne);
	}

	/**
	 * Message keys and literal strings used throughout the class, addressed by index. Static
	 * fields initialize in textual order, so this array is still null while the fields and static
	 * block above run, and none of them reads it.
	 */
	private static String[] resourceKeys = {
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")),
			unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")), unscrambleString(toCharBuffer("")) };

	private static char[] toCharBuffer(String str)
	{
		char[] in = str.toCharArray();
		if (in.length < 2)
		{
			in[0] = (char) (in[0] ^ 0x78);
		}
		return (in);
	}

	/**
	 * Changes the passed array in place, combining each character by XOR with one of five values
	 * chosen by its position modulo 5, and returns the interned string built from the result.
	 */
	private static String unscrambleString(final char[] chars)
	{
		int length = chars.length;
		char[] result = chars;
		int index = 0;
		for ( ; length > index; index++)
		{
			result[index] = (char) (result[index] ^ switch (index % 5)
			{
				case 0 -> 0x7f;
				case 1 -> 0x2f;
				case 2 -> 0x1c;
				case 3 -> 0x13;
				default -> 0x78;
			});
		}
		return (new String(result)).intern();
	}

}
