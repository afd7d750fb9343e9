/*
 * Builds the right-click popup of the console window, with three copy actions, a clear action and
 * three toggles for remembered bounds, the horizontal scrollbar and line splitting. Each item
 * reports to actionPerformed, which chooses the action by comparing command strings and then reads
 * and changes the owner's list, model, history and settings fields directly. The toggles share
 * state with LogWindow: the split toggle rebuilds the model from history, and cut clears that
 * history. The static block must run before any menu is built, because the labels and commands
 * come from it. The popup hides itself after every action.
 */
package fr.pcsoft.wdjava.console;

import fr.pcsoft.wdjava.core.resource.IconCache;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.menu.WDCheckBoxMenuItem;
import fr.pcsoft.wdjava.ui.menu.WDMenuItem;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/**
 * menu contextuel
 */
class ContextMenu extends JPopupMenu implements ActionListener
{
	/**
	 * chaine pour couper le contenu
	 */
	private static final String	cutCommand;
	/**
	 * chaine pour copier le contenu d'une sélection
	 */
	private static final String	copyCommand;
	/**
	 * Chaine pour copier tout le contenu
	 */
	private static final String	copyAllCommand;
	/**
	 * Chaine pour effacer le contenu
	 */
	private static final String	clearCommand;
	/**
	 * Chaine pour la mémorisation de la position de la fenêtre
	 */
	private static final String	boundsCommand;
	/**
	 * Chaine pour l'ascenseur horizontal
	 */
	private static final String	scrollCommand;
	/**
	 * Chaine pour le découpage des lignes
	 */
	private static final String	splitCommand;
	/**
	 * The four action items are private, but copyAllItem and the three check boxes are visible in
	 * the package because LogWindow enables copyAllItem and sets the check boxes from its saved
	 * settings.
	 */
	private WDMenuItem	cutItem;
	private WDMenuItem	copyItem;
	WDMenuItem			copyAllItem;
	private WDMenuItem	clearItem;
	WDCheckBoxMenuItem			boundsItem;
	WDCheckBoxMenuItem			scrollItem;
	WDCheckBoxMenuItem			splitItem;
	/**
	 * Window whose list, model, history and geometry fields the actions read and modify.
	 */
	final LogWindow														owner;
	/**
	 * Clé de décodage des chaines.
	 */
	private static final int[] _CHARS=new int[]{54,19,73,19,28};
	/**
	 * Decoded strings: index 0 is placed between lines in clipboard text, and indices 1 to 7 are
	 * message keys for the item labels.
	 */
	private static final String[]	strings;
	static
	{
		// The seven command strings must differ from each other, because actionPerformed takes the
		// first one that equals the event's command.
		String[] t_cStrings = new String[8];
		cutCommand = decodeText(toCharBuffer("")); //$NON-NLS-1$
		clearCommand = decodeText(toCharBuffer("")); //$NON-NLS-1$
		copyAllCommand = decodeText(toCharBuffer("")); //$NON-NLS-1$
		scrollCommand = decodeText(toCharBuffer("")); //$NON-NLS-1$
		copyCommand = decodeText(toCharBuffer("")); //$NON-NLS-1$
		boundsCommand = decodeText(toCharBuffer("")); //$NON-NLS-1$
		splitCommand = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[0] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[1] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[2] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[3] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[4] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[5] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[6] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		t_cStrings[7] = decodeText(toCharBuffer("")); //$NON-NLS-1$
		strings = t_cStrings;
	}

	/**
	 * Each item gets this menu as its listener and its own command string, so every click comes
	 * back to actionPerformed. Labels come from MessageBuilder with an empty argument array.
	 */
	ContextMenu(final LogWindow p_cWindow)
	{
		super();
		this.owner = p_cWindow;
		this.cutItem = new WDMenuItem(MessageBuilder.getMessage(strings[1], new String[0]), IconCache.getSaveIcon(), true);
		this.cutItem.addActionListener(this);
		this.cutItem.setActionCommand(cutCommand);
		this.copyItem = new WDMenuItem(MessageBuilder.getMessage(strings[2], new String[0]), IconCache.getSearchIcon(), true);
		this.copyItem.addActionListener(this);
		this.copyItem.setActionCommand(copyCommand);
		this.copyAllItem = new WDMenuItem(MessageBuilder.getMessage(strings[5], new String[0]), IconCache.getCloseIcon(), true);
		this.copyAllItem.addActionListener(this);
		this.copyAllItem.setActionCommand(copyAllCommand);
		this.clearItem = new WDMenuItem(MessageBuilder.getMessage(strings[4], new String[0]), true);
		this.clearItem.addActionListener(this);
		this.clearItem.setActionCommand(clearCommand);
		this.boundsItem = new WDCheckBoxMenuItem(MessageBuilder.getMessage(strings[7], new String[0]), true);
		this.boundsItem.addActionListener(this);
		this.boundsItem.setActionCommand(boundsCommand);
		this.scrollItem = new WDCheckBoxMenuItem(MessageBuilder.getMessage(strings[6], new String[0]), true);
		this.scrollItem.addActionListener(this);
		this.scrollItem.setActionCommand(scrollCommand);
		this.splitItem = new WDCheckBoxMenuItem(MessageBuilder.getMessage(strings[3], new String[0]), true);
		this.splitItem.addActionListener(this);
		this.splitItem.setActionCommand(splitCommand);
		final WDFont t_cFont = WDFont.getDefault();
		this.cutItem.setFont(t_cFont);
		this.copyItem.setFont(t_cFont);
		this.copyAllItem.setFont(t_cFont);
		this.clearItem.setFont(t_cFont);
		this.boundsItem.setFont(t_cFont);
		// Preselected to match LogWindow's default of rememberBounds = true. The LogWindow
		// constructor may change the check boxes from saved settings after this constructor
		// returns.
		this.boundsItem.setSelected(true);
		this.scrollItem.setFont(t_cFont);
		this.splitItem.setFont(t_cFont);

		setBorder(new fr.pcsoft.wdjava.ui.cadre.PopupBorder());
		// The order in which items are added is the order shown: copy actions, separator, clear,
		// separator, toggles.
		add(this.cutItem);
		add(this.copyItem);
		add(this.copyAllItem);
		add(new JSeparator());
		add(this.clearItem);
		add(new JSeparator());
		add(this.boundsItem);
		add(this.scrollItem);
		add(this.splitItem);
	}

	/**
	 * libère les composants
	 */
	public void releaseItems()
	{
		// Each item is released once and then set to null, so a repeated call skips it.
		// LogWindow.release calls this method.
		if (this.cutItem != null)
		{
			this.cutItem.release();
			this.cutItem = null;
		}
		if (this.copyItem != null)
		{
			this.copyItem.release();
			this.copyItem = null;
		}
		if (this.copyAllItem != null)
		{
			this.copyAllItem.release();
			this.copyAllItem = null;
		}
		if (this.clearItem != null)
		{
			this.clearItem.release();
			this.clearItem = null;
		}
		if (this.boundsItem != null)
		{
			this.boundsItem.release();
			this.boundsItem = null;
		}
		if (this.scrollItem != null)
		{
			this.scrollItem.release();
			this.scrollItem = null;
		}
		if (this.splitItem != null)
		{
			this.splitItem.release();
			this.splitItem = null;
		}
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(final ActionEvent p_cEvent)
	{
		// A command that matches none of the branches only hides the popup at the end.
		final String t_sAction = p_cEvent.getActionCommand();
		if (t_sAction.equals(cutCommand))
		{
			StringSelection t_cSelection;
			// -1 means nothing is selected. The clipboard then gets an empty string, which still
			// replaces its previous contents.
			if (this.owner.list.getSelectedIndex() != -1)
			{
				final StringBuffer t_sClipboard = new StringBuffer();
				final int[] t_tabSelIndices = this.owner.list.getSelectedIndices();
				// Indices are sorted and walked from last to first, so removing a row never shifts
				// a lower index that is still to be removed. Inserting at 0 keeps top-to-bottom
				// order. Example: selection {5, 2} sorts to [2, 5]; row 5 is inserted and then
				// removed, then row 2 is inserted in front of the separator and removed, giving
				// "row2 + separator + row5".
				Arrays.sort(t_tabSelIndices);
				for (int t_iIndexSel = t_tabSelIndices.length - 1; t_iIndexSel >= 0; t_iIndexSel--)
				{
					t_sClipboard.insert(0, this.owner.list.getModel().getElementAt(t_tabSelIndices[t_iIndexSel]));
					if (t_iIndexSel > 0)
						t_sClipboard.insert(0, strings[0]);
					this.owner.model.removeElementAt(t_tabSelIndices[t_iIndexSel]);
				}
				t_cSelection = new StringSelection(t_sClipboard.toString());
				// After the removal, history no longer matches the model, so it is emptied. A
				// later split toggle therefore has nothing to replay until new lines arrive.
				this.owner.history.clear();
			}
			else
				t_cSelection = new StringSelection("");//$NON-NLS-1$
			final Clipboard t_cClip = Toolkit.getDefaultToolkit().getSystemClipboard();
			// A null owner means no ClipboardOwner is told when other contents replace these.
			t_cClip.setContents(t_cSelection, null);
		}
		else if (t_sAction.equals(copyCommand))
		{
			StringSelection t_cSelection;
			if (this.owner.list.getSelectedIndex() != -1)
			{
				final StringBuffer t_sClipboard = new StringBuffer();
				// JList returns selected indices in ascending order. The separator goes between
				// rows and never after the last one.
				final int[] t_tIndices = this.owner.list.getSelectedIndices();
				for (int t_iIndexSel = 0; t_iIndexSel < t_tIndices.length; t_iIndexSel++)
				{
					if (t_iIndexSel > 0)
						t_sClipboard.append(strings[0]);
					final Object t_cSelObject = this.owner.list.getModel().getElementAt(t_tIndices[t_iIndexSel]);
					t_sClipboard.append(t_cSelObject);
				}
				t_cSelection = new StringSelection(t_sClipboard.toString());
			}
			else
				t_cSelection = new StringSelection("");//$NON-NLS-1$
			final Clipboard t_cClip = Toolkit.getDefaultToolkit().getSystemClipboard();
			t_cClip.setContents(t_cSelection, null);
		}
		else if (t_sAction.equals(copyAllCommand))
		{
			StringSelection t_cSelection;
			final StringBuffer t_sClipboard = new StringBuffer();
			// Reads the model, not history, so the copied text is what is shown: escaped rows in
			// plain mode and split pieces in split mode.
			final int t_iSize = this.owner.model.size();
			for (int t_iIndexSel = 0; t_iIndexSel < t_iSize; t_iIndexSel++)
			{
				if (t_iIndexSel > 0)
					t_sClipboard.append(strings[0]);
				t_sClipboard.append(this.owner.model.getElementAt(t_iIndexSel).toString());
			}
			t_cSelection = new StringSelection(t_sClipboard.toString());
			final Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
			clip.setContents(t_cSelection, null);
		}
		else if (t_sAction.equals(clearCommand))
			this.owner.clearLines();
		else if (t_sAction.equals(boundsCommand))
		{
			// Turning the option on copies the current geometry at once, so saveState has values
			// even if the window never moves. Turning it off resets the window to 0,0 and the
			// default size. GeometryTracker only updates these fields while the flag is true.
			this.owner.rememberBounds = !this.owner.rememberBounds;
			if (this.owner.rememberBounds)
			{
				this.owner.x = this.owner.getX();
				this.owner.y = this.owner.getY();
				this.owner.width = this.owner.getWidth();
				this.owner.height = this.owner.getHeight();
				// Sets the check box from the flag so that the two stay equal.
				this.owner.contextMenu.boundsItem.setSelected(true);
			}
			else
			{
				this.owner.x = 0;
				this.owner.y = 0;
				this.owner.width = LogWindow.DEFAULT_WIDTH;
				this.owner.height = LogWindow.DEFAULT_HEIGHT;
				this.owner.contextMenu.boundsItem.setSelected(false);
			}
		}
		else if (t_sAction.equals(scrollCommand))
		{
			// This toggles between ALWAYS and NEVER. The AS_NEEDED policy that LogWindow starts
			// with does not come back after the first toggle. The new policy is applied to the
			// scroll pane below.
			this.owner.horizontalScroll = !this.owner.horizontalScroll;
			if (this.owner.horizontalScroll)
			{
				this.owner.scrollPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS;
				this.owner.contextMenu.scrollItem.setSelected(true);
			}
			else
			{
				this.owner.scrollPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_NEVER;
				this.owner.contextMenu.scrollItem.setSelected(false);
			}
			this.owner.scrollPane.setHorizontalScrollBarPolicy(this.owner.scrollPolicy);
		}
		else if (t_sAction.equals(splitCommand))
		{
			// If history is empty, only the flag and check box change. Lines shown later use the
			// new mode.
			this.owner.splitLines = !this.owner.splitLines;
			this.owner.contextMenu.splitItem.setSelected(this.owner.splitLines);
			if (!this.owner.history.isEmpty())
			{
				// The replay rebuilds the model in the new format. lineCount is reset, and
				// autoFlush is off so addLine skips the refresh on every fifth line during the
				// replay.
				this.owner.model.removeAllElements();
				LogWindow.lineCount = 0;
				LogWindow.autoFlush = false;

				// History is copied and then cleared before the replay, because addLine appends
				// each line to history again. Without the clear, every line would be stored twice.
				final Object[] t_tabHistory = this.owner.history.toArray();
				this.owner.history.clear();
				for (Object element : t_tabHistory)
				{
					final String t_sLine = element.toString();
					this.owner.addLine(t_sLine);
				}
				LogWindow.autoFlush = true;
			}
		}
		// Runs after every branch, so the popup closes whatever was chosen.
		setVisible(false);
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
			buffer[0] ^= 0x1C;
		return buffer;
	}

	/**
	 * Décode le buffer et convertit en chaines de caractères.
	 * @param buffer buffer à décoder.
	 * @return la chaîne retrouvée.
	 */
	private static String decodeText(final char[] buffer)
	{
		// XORs each char in place with the key entry at index % 5, so the key repeats every five
		// chars. For example, position 7 uses key entry 2.
		for (int t_iIndex = 0,t_iLen = buffer.length;t_iLen > t_iIndex;t_iIndex++)
		{
			buffer[t_iIndex] = (char) (buffer[t_iIndex] ^ _CHARS[t_iIndex % 5]);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(buffer).intern();
	}
}
