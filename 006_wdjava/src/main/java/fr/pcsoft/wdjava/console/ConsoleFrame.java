/*
 * Shows a single console window that lists text messages. open creates it on first use and reuses
 * it until close. The constructor restores options from GestionnaireSauvegardeValeurs, builds the
 * list and scroll pane, attaches the listeners that share this frame's fields, and shows the
 * window. addMessage records each raw message in history, appends rows and queues a scroll to the
 * end. close saves the options, disposes the window and clears the singleton.
 */
package fr.pcsoft.wdjava.console;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.StringHelper;
import fr.pcsoft.wdjava.core.ressources.ImageResources;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.persistence.GestionnaireSauvegardeValeurs;
import fr.pcsoft.wdjava.ui.input.InputSupport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

/**
 * Fenêtre affichant une liste de messages.
 */
@SuppressWarnings("deprecation")
public class ConsoleFrame extends JFrame {

	private static final int DEFAULT_WIDTH = 402;
	private static final int DEFAULT_HEIGHT = 102;

   	/**
   	 * The one open console; it is null before the first open and again after close.
   	 */
   	private  static ConsoleFrame instance = null;

   	public JList messageList;
	JScrollPane scrollPane;
	DefaultListModel listModel;
	
	/**
	 * Remembered bounds; ComponentSizeTracker keeps them current only while keepGeometry is true,
	 * and saveSettings persists them.
	 */
	boolean keepGeometry = true;
	int posX = 0;
	int posY = 0;
	int width = DEFAULT_WIDTH;
	int height = DEFAULT_HEIGHT;
	boolean horizontalScroll = false;
	/**
	 * In ScrollPaneConstants, 31 means never and 32 means always, matching horizontalScroll false
	 * and true.
	 */
	int scrollPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
	boolean wrapLines = false;

	private ListMouseHandler mouseHandler = new ListMouseHandler(this);
	private WindowEventHandler windowHandler = new WindowEventHandler(this);
	private ComponentSizeTracker componentHandler = new ComponentSizeTracker(this);
	ListContextMenu popupMenu = new ListContextMenu(this);

	/**
	 * Raw messages in arrival order, which the menu replays through addMessage when line wrapping
	 * is toggled.
	 */
	ArrayList history = new ArrayList();
	/**
	 * Static, so shared by every instance: autoRefresh is off while history is replayed, and
	 * lineCount paces the InputSupport.refresh calls.
	 */
	static boolean autoRefresh = true;
	static int lineCount = 0;

	private ConsoleFrame() {
		setIconImage(ImageResources.getWindowIcon().getImage());
		this.messageList = new SafeJList(this);
		this.scrollPane = new JScrollPane(this.messageList, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, this.scrollPolicy);
		// Saved slots by index are 0 width, 1 height, 2 x, 3 y, 4 maximized, 5 wrap, 6 horizontal
		// scroll and 7 keep geometry; a null array or one shorter than eight leaves the defaults
		// in place.
		WDEntier[] values = GestionnaireSauvegardeValeurs.getInstance().getValues();
		if ((values != null) && (values.length >= 8)) {
			this.keepGeometry = values[7] != null ? values[7].getBoolean() : false;
			if (this.keepGeometry) {
				// Extended state 0 is NORMAL and 6 is MAXIMIZED_BOTH (2 | 4), so a window saved
				// maximized comes back maximized over its restored normal bounds.
				setExtendedState(0);
				this.width = values[0] != null ? values[0].getInt() : this.width;
				this.height = values[1] != null ? values[1].getInt() : this.height;
				this.posX = values[2] != null ? values[2].getInt() : this.posX;
				this.posY = values[3] != null ? values[3].getInt() : this.posY;
				if (values[4] != null && values[4].getBoolean()) {
					setExtendedState(6);
				}
			}
			this.popupMenu.boundsItem.setSelected(this.keepGeometry);
			this.wrapLines = values[5] != null ? values[5].getBoolean() : false;
			this.popupMenu.wrapItem.setSelected(this.wrapLines);
			this.horizontalScroll = values[6] != null ? values[6].getBoolean() : false;
			if (this.horizontalScroll) {
				this.scrollPolicy = 32;
				this.scrollPane.setHorizontalScrollBarPolicy(this.scrollPolicy);
			} else {
				this.scrollPolicy = 31;
				this.scrollPane.setHorizontalScrollBarPolicy(this.scrollPolicy);
			}
			this.popupMenu.scrollItem.setSelected(this.horizontalScroll);
		}
		setLocation(this.posX, this.posY);
		setSize(this.width, this.height);
		if (WDProjet.getInstance() != null) {
			setTitle(MessageFormatter.getMessage(lookupStrings[10])
					+ lookupStrings[8]
					+ WDProjet.getInstance().getNom());
		} 
		else {
			setTitle(MessageFormatter.getMessage(lookupStrings[10]));
		}
		addWindowListener(this.windowHandler);
		addComponentListener(this.componentHandler);
		this.messageList.setFont(new Font(lookupStrings[9],0,13));
		this.messageList.setBackground(new Color(0xffff00));
		this.messageList.addMouseListener(this.mouseHandler);
		this.listModel = new DefaultListModel();
		this.messageList.setModel(this.listModel);
		this.scrollPane.addMouseListener(this.mouseHandler);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(this.scrollPane);
		// The window is made non-focusable before show so that it appears without taking focus;
		// ScrollToEndTask makes it focusable again once a message has scrolled into view.
		setFocusableWindowState(false);
		show();
		InputSupport.refresh();
		toFront();
	}

	/**
	 * Drops every reference the frame holds and empties the list model, menu and history; close
	 * calls it after dispose, and the frame cannot be used afterwards.
	 */
	public void releaseResources() {
		this.messageList = null;
		this.scrollPane = null;
		if (this.listModel != null) {
			this.listModel.clear();
			this.listModel = null;
		}
		this.mouseHandler = null;
		this.windowHandler = null;
		this.componentHandler = null;
		if (this.popupMenu != null) {
			this.popupMenu.releaseItems();
			this.popupMenu = null;
		}
		if (this.history != null) {
			this.history.clear();
			this.history = null;
		}
	}

	/**
	 * Creates and shows the window on the first call; later calls bring it to the front without
	 * letting it take focus.
	 */
	static void open() {
		if (instance == null) {
			instance = new ConsoleFrame();
		} else {
			instance.setFocusableWindowState(false);
			instance.toFront();
		}
	}

	static void closeIfOpen() {
		if (instance != null) {
			instance.close();
		}
	}

	static boolean isOpen() {
		return (instance != null) && instance.isVisible();
	}

	static void showMessage(String msg) {
		open();
		if (instance != null) {
			instance.addMessage(msg);
		}
	}

	final void addMessage(String messagesString) {
		String msg;
		msg = messagesString;
		// Null or empty text is stored as a single space, so history and the unwrapped list still
		// get an entry.
		if ((msg == null) || msg.equals("")) {
			msg = " ";
		}
		this.history.add(msg);
		this.popupMenu.copyAllItem.setEnabled(true);
		// Unwrapped, the whole message becomes one row after formatLine; wrapped, tabs are
		// replaced and the text is split on lookupStrings[1], giving one row per non-empty token.
		if (!this.wrapLines) {
			this.listModel.addElement(formatLine(msg));
		} 
		else {
			msg = StringHelper.replace(msg,"\t", lookupStrings[0]);
			StringTokenizer tokenizer = new StringTokenizer(msg,lookupStrings[1]);
			while (tokenizer.hasMoreTokens()) {
				this.listModel.addElement(tokenizer.nextToken());
			}
		}
		// This is queued on the event thread, so the scrollbar maximum already counts the rows
		// just added.
		SwingUtilities.invokeLater(new ScrollToEndTask(this));
		// lineCount is tested before it is incremented, so refresh runs at lineCount 0, 5, 10,
		// which is the 1st, 6th and 11th message; replays skip it because autoRefresh is false.
		if ((lineCount % 5 == 0) && autoRefresh) {
			InputSupport.refresh();
		}
		lineCount++;
	}

	/**
	 * Replaces line breaks, tabs and other sequences with entries of lookupStrings before the
	 * message is added as a single row.
	 */
	private String formatLine(String s) {
		String ret;
		ret = StringHelper.replace(s,"",lookupStrings[6]);
		ret = StringHelper.replace(ret,"", lookupStrings[4]);
		ret = StringHelper.replace(ret,lookupStrings[1], lookupStrings[7]);
		ret = StringHelper.replace(ret,"\n", lookupStrings[5]);
		ret = StringHelper.replace(ret,"\r", lookupStrings[3]);
		ret = StringHelper.replace(ret,"\t", lookupStrings[2]);
		return ret;
	}

	/**
	 * Settings are saved first, while the geometry fields and window state are still intact; the
	 * singleton is cleared last, so the next open builds a new frame.
	 */
	public void close() {
		saveSettings();
		this.messageList.removeMouseListener(this.mouseHandler);
		removeWindowListener(this.windowHandler);
		removeComponentListener(this.componentHandler);
		lineCount = 0;
		setVisible(false);
		dispose();
		releaseResources();
		instance = null;
	}

	/**
	 * The three toggles are always written; size, position and the maximized flag carry the
	 * remembered geometry only when keepGeometry is set, and flush persists everything.
	 */
	private void saveSettings() {
		String size = "";
		String pos = "";
		boolean maximized = false;
		if (this.keepGeometry) {
			size = this.width + "" + this.height;
			pos = this.posX + "" + this.posY;
			maximized = (getExtendedState() == 6);
		}
		GestionnaireSauvegardeValeurs.getInstance().saveValues(size, pos, maximized, this.wrapLines, this.horizontalScroll, this.keepGeometry);
		GestionnaireSauvegardeValeurs.flush();
	}
	
	private static char[] scramble(String s){
		char[] c = s.toCharArray();
		if(c.length<2) {
			c[0] = (char)(c[0] ^ 0x6b);
		}
		return c;
	}

	private static String unscramble(char[] c) {
		for (int i = 0, len = c.length; i < len; i++) {
			int mask = 0;
			switch(i%5) {
			  case 0: mask = 0x20; break;
			  case 1: mask = 0x6b; break;
			  case 2: mask = 0x0c; break;
			  case 3: mask = 0x38; break;
			  case 4: 
			  default :mask = 0x6b; break;
			}
			c[i] = (char) (c[i] ^ mask);
		}
		return new String(c).intern();
	}
	
	private static final String[] lookupStrings= new String[]{
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
	};
	
	
}
