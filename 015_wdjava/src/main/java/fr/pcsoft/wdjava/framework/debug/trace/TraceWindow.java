/*
 * Single trace window that shows traced strings in a list; trace or open creates it on demand and
 * closeWindow destroys it. Each string is kept raw in messages, while listModel holds its
 * displayed form: one escaped row, or in compact mode one row per token, so the menu can rebuild
 * the list when the mode changes. The constructor loads bounds, compact mode, scrollbar policy and
 * the remember flag from GestionnairePreferences, and closeWindow saves them. The static instance,
 * recording and messageCount are shared with TraceMenu.
 */
package fr.pcsoft.wdjava.framework.debug.trace;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.style.DisplayUpdater;
import fr.pcsoft.wdjava.framework.persistence.GestionnairePreferences;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.text.TextUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/** Fenetre JFrame pour la fenetre de Trace de WDJava.<br>
      * Ajoute les fonctionnalites de copie/clear.<br>
      * Recommence un enregistrement apres le clear.<br>
      * Enregistre la position, la taille et l'etat sur
 *    demandes utilisateurs.<br>
      */
public class TraceWindow
	extends JFrame
	{

	
	private static final int DEFAULT_WIDTH = 402;
	
	private static final int DEFAULT_HEIGHT = 102;

	/**
	 * The only window; open creates it, and closeWindow sets it back to null so the next trace
	 * builds a new window.
	 */
	private static TraceWindow instance = null;

	public JList m_trace;

	JScrollPane scrollPane;

	DefaultListModel listModel;

	/**
	 * TraceMenu and TraceComponentListener update these fields directly; saveWindowState reads
	 * them on close.
	 */
	boolean rememberBounds=true;
	int windowX=0;
	int windowY=0;
	int windowWidth=DEFAULT_WIDTH;
	int windowHeight=DEFAULT_HEIGHT;
	boolean alwaysShowHorizontalBar=false;
	int horizontalScrollPolicy= JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
	boolean compactMode=false;

	private TraceMouseListener mouseListener=new TraceMouseListener(this);
	private TraceWindowListener windowListener=new TraceWindowListener(this);
	private TraceComponentListener componentListener=new TraceComponentListener(this);

	/**
	 * Field initializers run before the constructor body, so the menu exists when the constructor
	 * sets its check items from saved preferences.
	 */
	TraceMenu popupMenu=new TraceMenu(this);

	/**
	 * Raw strings as passed to addMessage, with null or empty changed to a space; the compact
	 * toggle replays them.
	 */
	java.util.ArrayList messages=new java.util.ArrayList();

	/** Desactive le rafraichissement pendant la reconstruction de la liste. */
	static boolean recording=true;

	/**
	 * Counts messages added since the last clear or close; addMessage refreshes the display when
	 * the count is a multiple of five.
	 */
	static int messageCount=0;

	private TraceWindow()
		{
		super();

		setIconImage(IconFactory.getTraceIcon().getImage());
		m_trace=new TraceList(this);

		scrollPane = new JScrollPane(m_trace, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			    horizontalScrollPolicy);

		// Preference layout: 0 width, 1 height, 2 x, 3 y, 4 maximized, 5 compact, 6 scrollbar, 7
		// remember. A null or shorter array keeps every default, including AS_NEEDED scrolling,
		// and a null entry keeps the default for that field.
		WDEntier []w=GestionnairePreferences.getInstance().getTraceSettings();
		if (w!=null && w.length>=8)
			{
			rememberBounds=w[7]!=null?w[7].getBoolean():false;
			// Saved bounds apply only when remember is stored as true; otherwise the window uses
			// 0,0 and 402 by 102.
			if (rememberBounds)
				{
				setExtendedState(Frame.NORMAL);
				windowWidth=w[0]!=null?w[0].getInt():windowWidth;
				windowHeight=w[1]!=null?w[1].getInt():windowHeight;
				windowX=w[2]!=null?w[2].getInt():windowX;
				windowY=w[3]!=null?w[3].getInt():windowY;
				if (w[4]!=null?w[4].getBoolean():false)
					setExtendedState(Frame.MAXIMIZED_BOTH);
				}
			popupMenu.rememberItem.setSelected(rememberBounds);
			compactMode=w[5]!=null?w[5].getBoolean():false;
			popupMenu.compactItem.setSelected(compactMode);
			alwaysShowHorizontalBar=w[6]!=null?w[6].getBoolean():false;
			// With saved settings the policy is ALWAYS or NEVER, never AS_NEEDED.
			if (alwaysShowHorizontalBar)
				{
				horizontalScrollPolicy=JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS;
				scrollPane.setHorizontalScrollBarPolicy(horizontalScrollPolicy);
				}
			else
				{
				horizontalScrollPolicy=JScrollPane.HORIZONTAL_SCROLLBAR_NEVER;
				scrollPane.setHorizontalScrollBarPolicy(horizontalScrollPolicy);
				}
			popupMenu.scrollbarItem.setSelected(alwaysShowHorizontalBar);
			}
		setLocation(windowX,windowY);
		

		setSize(windowWidth,windowHeight);

		// The project name is appended to the title only when a project instance exists.
		if (WDProjet.getInstance() != null)
			{
			setTitle( WDMSG.getMessage(encodedStrings[10])+encodedStrings[9] + WDProjet.getInstance().getNom());
			}
		else
			{
			setTitle( WDMSG.getMessage(encodedStrings[10]) );
			}
		this.addWindowListener(windowListener);
		this.addComponentListener(componentListener);

		m_trace.setFont(new Font(encodedStrings[8],Font.PLAIN,13));
		m_trace.setBackground(new Color(0xffff00));

		m_trace.addMouseListener(mouseListener);

		listModel=new DefaultListModel();
		m_trace.setModel(listModel);

		// Right-clicks on the scroll pane also reach TraceMouseListener, but it shows the menu
		// only for events from m_trace.
		scrollPane.addMouseListener(mouseListener);
		

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(scrollPane);


		// Made non-focusable before show so that opening does not take focus from the application;
		// ScrollToEnd restores focusability after the next message.
		setFocusableWindowState(false);
		show();
		DisplayUpdater.refresh();
		toFront();
		}

	/** Libere les references Swing.
	 *  Appele depuis [closeWindow].
	 */
	public void releaseResources()
		{
		// After this, addMessage and the menu would fail on the nulled fields; closeWindow nulls
		// instance right after, so trace builds a new window instead.
		m_trace = null;
		scrollPane = null;

		if (listModel != null)
			{
			listModel.clear();
			listModel = null;
			}
		mouseListener = null;
		windowListener = null;
		componentListener = null;

		if (popupMenu != null)
			{
			popupMenu.releaseItems();
			popupMenu = null;
			}

		if (messages != null)
			{
			messages.clear();
			messages = null;
			}
		}

	static void open()
		{
		if (instance==null)
			{
			instance=new TraceWindow();
			}
		else
			{
			// An open window is brought forward without taking focus, as in the constructor.
			instance.setFocusableWindowState(false);
			instance.toFront();
			}
		}

	static void closeIfOpen()
		{
		if (instance!=null)
			{
			instance.closeWindow();
			}
		}

	static boolean isOpen()
		{
		// A window that exists but is hidden counts as not open.
		return instance!=null && instance.isVisible();
		}

	static void trace(String s)
		{
		open();
		if (instance!=null) instance.addMessage(s);
		}

	/** Ajoute le message. Si le message est null ou vide, le converti en " ". */
	final void addMessage(String s)
		{
		// Null and empty become a single space, so in normal mode each call adds at least one row.
		if (s==null || s.equals(""))
			{
			s=" ";
			}
		// The raw string is stored before formatting so the compact toggle can rebuild the rows in
		// either mode.
		messages.add(s);
		popupMenu.copyAllItem.setEnabled(true);
		if (!compactMode)
			{
			listModel.addElement(formatMessage(s));
			}
		else
			{
			// Compact mode replaces tabs, then splits on the delimiter characters in
			// encodedStrings[0]; StringTokenizer skips empty tokens, so consecutive delimiters add
			// no blank rows.
			s= TextUtil.replace(s, "\t", encodedStrings[1]);
			StringTokenizer tk=new StringTokenizer(s, encodedStrings[0]);
			while (tk.hasMoreTokens()) listModel.addElement(tk.nextToken());
			}
		// Scrolling is queued on the event thread so it runs after the list has taken the new
		// rows.
		SwingUtilities.invokeLater(new ScrollToEnd(this));

		// On reactualise regulierement l'affichage.
		if ((messageCount%5)==0)
			{
			// For example, counts 0, 5 and 10 trigger a refresh while recording is true; the
			// compact rebuild sets recording to false to skip these refreshes.
			if (recording)
				{
				DisplayUpdater.refresh();
				}
			}
		messageCount++;
		}

	/** Remplace les tabulations, les passages a la ligne et les retours chariot
	 *  dans la chaine de message.
	 */
	private String formatMessage(String inputMessage)
		{
		// Applies six replacements in order: two from the table, then encodedStrings[0], newline,
		// carriage return and tab, each replaced by its entry in the table.
		return TextUtil.replace(
				TextUtil.replace(
						TextUtil.replace(
								TextUtil.replace(
										TextUtil.replace(
												TextUtil.replace(
														inputMessage,
														"", encodedStrings[6]
												),
												"", encodedStrings[5]
										), encodedStrings[0], encodedStrings[7]
								), "\n", encodedStrings[3]
						), "\r", encodedStrings[4]
				), "\t", encodedStrings[2]
		);
		}

	/** Ferme la fenetre apres avoir enregistre son etat et libere ses ressources.
		 */
	public void closeWindow()
		{
		// Saves first, while the fields and the extended state are still valid; releaseResources
		// clears them later.
		saveWindowState();

		m_trace.removeMouseListener(mouseListener);
		removeWindowListener(windowListener);
		removeComponentListener(componentListener);
		// Resets the shared counter so the next window's refresh cycle starts at zero.
		messageCount=0;
		this.setVisible(false);

		dispose();

		releaseResources();

		// Nulling instance lets the next open or trace build a new window.
		instance = null;
		}

	/** Enregistre la taille de la fenetre et autres parametres dans les Preferences.
		 */
	private void saveWindowState()
		{
		String size="";
		String location="";
		boolean isFull=false;

		if (rememberBounds)
			{
			// Bounds and the maximized flag are written only when remember is on; otherwise empty
			// strings and false are saved along with the three toggles.
			size=windowWidth+""+windowHeight;
			location=windowX+""+windowY;
			isFull=(getExtendedState()==MAXIMIZED_BOTH);
			}
		GestionnairePreferences.getInstance().setTraceSettings(size,location,isFull,
			    compactMode , alwaysShowHorizontalBar , rememberBounds );
		// Preferences are written to storage on every close.
		GestionnairePreferences.save();
		}

	private final static String[]	encodedStrings	= {
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
				decodeChars(toXorChars("")),
				decodeChars(toXorChars("")),
				decodeChars(toXorChars("")),
				decodeChars(toXorChars("")),
				decodeChars(toXorChars("")),
				decodeChars(toXorChars("")),
				decodeChars(toXorChars("")),
				decodeChars(toXorChars("")),
				decodeChars(toXorChars("")),
				};


	/**
	 * Same scheme as TraceMenu's decoder, but with a different five-character key; results are
	 * interned.
	 */
	private static String decodeChars(char[] chars)
		{
		char c;
		for (int i=0,nb=chars.length;i<nb;i++)
			{
			switch(i%5)
				{
				case 0 : c = 'c';break;
				case 1 : c = '7';break;
				case 2 : c = 'f';break;
				case 3 : c = 0x9;break;
				default : c = 'Q';
				}
			chars[i] = (char) (chars[i]^c);
			}
		return new String(chars).intern();
		}


	private static char[] toXorChars(String string)
		{
		char[] chars = string.toCharArray();

		if (chars.length < 2)
			chars[0] = (char) (chars[0]^'Q');
		return chars;
		}

	}
