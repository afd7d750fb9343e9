package fr.pcsoft.wdjava.console;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.resource.IconCache;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.persistence.PersistenceManager;
import fr.pcsoft.wdjava.ui.utils.UIRefresher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * <p>Console d'affichage de texte.</p>
 * 
 */
public class LogWindow extends JFrame
{
	/**
	 * largeur par défaut de la console
	 */
	static final int DEFAULT_WIDTH = 402;
	/**
	 * hauteur par défaut de la console
	 */
	static final int DEFAULT_HEIGHT = 102;
	/**
	 * Instance de la console.
	 */
	private static LogWindow instance;
	/**
	 * Liste d'affichage.
	 */
	public JList									   list;
	/**
	 * Controleur de scrolling
	 */
	JScrollPane										   scrollPane;
	/**
	 * Données d'affichage
	 */
	DefaultListModel								   model;
	boolean											   rememberBounds;
	int												   x;
	int												   y;
	int												   width;
	int												   height;
	boolean											   horizontalScroll;
	int												   scrollPolicy;
	boolean											   splitLines;
	private PopupMouseListener						   mouseListener;
	private WindowCloseListener						   windowListener;
	private GeometryTracker							   geometryListener;
	ContextMenu										   contextMenu;
	/**
	 * historique des lignes ajoutées
	 */
	ArrayList										   history;
	/**
	 * true : rafraîchissement périodique lors de l'ajout de lignes
	 */
	static boolean									   autoFlush;
	/**
	 * Nombre de lignes ajoutées.
	 */
	static int										   lineCount;
	/**
	 * Clé de décodage des chaines.
	 */
	private static final int[]						   _CHARS=new int[]{37,119,99,38,42};
	/**
	 * Chaines de caractères.
	 */
	private static final String[]					   strings;
	static
	{
		instance = null;
		autoFlush = true;
		lineCount = 0;
		String[] t_cStrings = new String[10];
		t_cStrings[0] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[1] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[2] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[3] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[4] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[5] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[6] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[7] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[8] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[9] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		strings = t_cStrings;
	}

	/**
	 * Constructeur.
	 */
	private LogWindow()
	{
		super();

		this.rememberBounds = true;
		this.x = 0;
		this.y = 0;
		this.width = DEFAULT_WIDTH;
		this.height = DEFAULT_HEIGHT;
		this.horizontalScroll = false;
		this.scrollPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
		this.splitLines = false;
		this.mouseListener = new PopupMouseListener(this);
		this.windowListener = new WindowCloseListener(this);
		this.geometryListener = new GeometryTracker(this);
		this.contextMenu = new ContextMenu(this);
		this.history = new ArrayList();

		setIconImage(IconCache.getHelpIcon().getImage());

		// Création du composant d'affichage
		this.list = new SafeJList(this);

		this.scrollPane = new JScrollPane(this.list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, scrollPolicy);

		WDEntier4[] t_tNativeConfig = PersistenceManager.getCurrent().loadSettings();

		if (t_tNativeConfig != null && t_tNativeConfig.length >= 8)
		{
			this.rememberBounds = (t_tNativeConfig[7] != null) ? t_tNativeConfig[7].getBoolean()
					: false;

			if (rememberBounds)
			{
				setExtendedState(JFrame.NORMAL);
				this.width = (t_tNativeConfig[0] != null) ? t_tNativeConfig[0].getInt()
						: this.width;
				this.height = (t_tNativeConfig[1] != null) ? t_tNativeConfig[1].getInt()
						: this.height;
				this.x = (t_tNativeConfig[2] != null) ? t_tNativeConfig[2].getInt()
						: this.x;
				this.y = (t_tNativeConfig[3] != null) ? t_tNativeConfig[3].getInt()
						: this.y;

				if (t_tNativeConfig[4] != null)
				{
					if (t_tNativeConfig[4].getBoolean())
						setExtendedState(JFrame.MAXIMIZED_BOTH);
				}
			}
			contextMenu.boundsItem.setSelected(this.rememberBounds);

			this.splitLines = (t_tNativeConfig[5] != null) ? t_tNativeConfig[5].getBoolean()
					: false;
			contextMenu.splitItem.setSelected(this.splitLines);

			this.horizontalScroll = (t_tNativeConfig[6] != null) ? t_tNativeConfig[6].getBoolean()
					: false;
			if (this.horizontalScroll)
			{
				this.scrollPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS;
				scrollPane.setHorizontalScrollBarPolicy(this.scrollPolicy);
			}
			else
			{
				this.scrollPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_NEVER;
				scrollPane.setHorizontalScrollBarPolicy(this.scrollPolicy);
			}
			contextMenu.scrollItem.setSelected(horizontalScroll);
		}

		// positionnement du cadre
		setLocation(this.x, this.y);
		setSize(this.width, this.height);
		setTitle(MessageBuilder.getMessage(strings[7],new String[0]) + strings[9] + Application.getInstance().getProject().getNomProjet());

		// Ajout des listeners de fenetre
		addWindowListener(this.windowListener);
		addComponentListener(this.geometryListener);

		// Gestion de la police
		list.setFont(new Font(strings[8], Font.PLAIN, 13));
		// Gestion des couleurs
		list.setBackground(new Color(0xFFD264));
		// Ajout du listener de souris
		this.list.addMouseListener(this.mouseListener);

		// Création des données d'affichage
		this.model = new DefaultListModel();
		// Ajout des données d'affichage
		this.list.setModel(this.model);
		scrollPane.addMouseListener(this.mouseListener);

		// Ajout des composants à la console
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(this.scrollPane);

		setFocusableWindowState(false);
		show();
		toFront();
	}

	/**
	 * Libère les ressources allouées par l'instance.
	 */
	public void release()
	{
		list = null;
		this.scrollPane = null;
		if (this.model != null)
		{
			this.model.clear();
			this.model = null;
		}
		this.mouseListener = null;
		this.windowListener = null;
		this.geometryListener = null;
		if (this.contextMenu != null)
		{
			this.contextMenu.releaseItems();
			this.contextMenu = null;
		}
		if (this.history != null)
		{
			this.history.clear();
			this.history = null;
		}
	}

	/**
	 * Affiche la console.
	 */
	static void showInstance()
	{
		if (instance == null)
			instance = new LogWindow();
		else
		{
			instance.setFocusableWindowState(false);
			instance.toFront();
		}
	}

	/**
	 * Ferme la console.
	 */
	static void closeInstance()
	{
		if (instance != null)
			instance.closeWindow();
	}

	/**
	 * Efface le contenu de la console.
	 */
	static void clearInstance()
	{
		if (instance != null)
			instance.clearLines();
	}

	/**
	 * Indique si la console est visible ou non.
	 * 
	 * @return true si la console existe et est visible.
	 */
	static boolean isWindowVisible()
	{
		return instance != null && instance.isVisible();
	}

	/**
	 * Ajoute un texte à la console.
	 * @param s le texte à saisir.
	 */
	static void appendText(String s)
	{
		showInstance();
		if (instance != null)
			instance.addLine(s);
	}

	/**
	 * Ajout une ligne de texte.
	 *
	 * @param p_sLine la chaine à saisir.
	 */
	final void addLine(String p_sLine)
	{
    if (p_sLine == null || p_sLine.equals(""))//$NON-NLS-1$
    {
    	p_sLine = " ";
    }
    history.add(p_sLine);
    contextMenu.copyAllItem.setEnabled(true);
    if (!this.splitLines)
    {
    	model.addElement(this.escapeText(p_sLine));
    }
    else
    {
    	final String t_sFormattedLine = StringComparator.replace(p_sLine, "\t", strings[6]);//$NON-NLS-1$
    	final StringTokenizer t_cTokenizer = new StringTokenizer(t_sFormattedLine, strings[0]);

    	while (t_cTokenizer.hasMoreTokens())
    	{
    		this.model.addElement(t_cTokenizer.nextToken());
    	}
    }

    SwingUtilities.invokeLater(new ScrollResetTask(this));

    if (lineCount % 5 == 0 && autoFlush)
    	UIRefresher.refresh();

    lineCount++;
	}

	/**
	 * Ajoute une ligne en échappant les caractères de controls. 
	 * @param str le texte à ajouter.
	 * @return le texte échappé.
	 */
	private String escapeText(String str)
	{
		final int t_iIndexNul = str.indexOf(0);

		if (t_iIndexNul >= 0)
			str = str.substring(0, t_iIndexNul);

		str = StringComparator.replace(str, "", strings[2]);//$NON-NLS-1$
		str = StringComparator.replace(str, strings[0], strings[4]);
		str = StringComparator.replace(str, "\n", strings[1]);//$NON-NLS-1$
		str = StringComparator.replace(str, "\r", strings[3]);//$NON-NLS-1$
		return StringComparator.replace(str, "\t", strings[5]);//$NON-NLS-1$
	}

	/**
	 * effacer le contenu de la console.
	 */
	final void clearLines()
	{
		history.clear();
		contextMenu.copyAllItem.setEnabled(false);
		this.model.clear();
		LogWindow.lineCount = 0;
	}

	/**
	 * Ferme la fenêtre.
	 */
	public void closeWindow()
	{
		// On sauve l'état
		saveState();

		// On retire les listeners
		this.list.removeMouseListener(this.mouseListener);
		this.removeWindowListener(windowListener);
		this.removeComponentListener(this.geometryListener);

		// On initialise le tempo
		LogWindow.lineCount = 0;

		// On détruit la fenetre
		setVisible(false);
		dispose();

		// Appel du release
		release();

		instance = null;
	}

	/**
	 * Sauvegarde des informations d'état de la fenêtre.
	 */
	private void saveState()
	{
		String t_sBounds = "";//$NON-NLS-1$
		String t_sLocation = "";//$NON-NLS-1$
		boolean t_bFullScreen = false;

		if (rememberBounds)
		{
			t_sBounds = this.width + "" + this.height;
			t_sLocation = this.x + "" + this.y;
			t_bFullScreen = getExtendedState() == JFrame.MAXIMIZED_BOTH;
		}

		PersistenceManager.getCurrent().store(t_sBounds, t_sLocation, t_bFullScreen, this.splitLines, this.horizontalScroll, this.rememberBounds);

		PersistenceManager.flush();
	}

	/**
	 * convert string to char buffer
	 * @param str
	 * @return buffer
	 */
	private static char[] toCharBuffer(String str)
	{
		final char[] buffer = str.toCharArray();
		if (buffer.length < 2)
			buffer[0] ^= '*';
		return buffer;
	}

	/**
	 * Décode le buffer et convertit en chaines de caractères.
	 * @param buffer buffer à décoder.
	 * @return la chaîne retrouvée.
	 */
	private static String decodeText(final char[] buffer)
	{
		for (int t_iIndex = 0,t_iLen = buffer.length;t_iLen > t_iIndex;t_iIndex++)
		{
			buffer[t_iIndex] = (char) (buffer[t_iIndex] ^ _CHARS[t_iIndex % 5]);
		}
		return new String(buffer).intern();
	}
}
