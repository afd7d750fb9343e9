/*
 * Right-click popup of the trace window. It offers cut, copy, copy-all and clear over the list,
 * plus three check items that toggle remember-bounds, the horizontal scrollbar and compact mode.
 * Each item sends its own action command to actionPerformed, which edits the window's listModel
 * and messages directly and stores each toggle in TraceWindow fields that saveWindowState reads on
 * close. Item labels come from WDMSG keys and command strings from decodeChars when the class
 * loads.
 */
package fr.pcsoft.wdjava.framework.debug.trace;

import fr.pcsoft.wdjava.framework.ihm.border.TraceBorder;
import fr.pcsoft.wdjava.framework.ihm.laf.font.MenuFont;
import fr.pcsoft.wdjava.framework.ihm.menu.WDCheckBoxMenuItemSysteme;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuItemSysteme;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/** Menu de la Trace de la JFrame TraceWindow. */
class TraceMenu
	extends JPopupMenu
	implements ActionListener
	{
	/**
	 * actionPerformed compares commands with equals in this order, so each must differ from the
	 * others or a later branch becomes unreachable.
	 */
	private static final String cutCommand=decodeChars(toXorChars(""));
	private static final String copyCommand=decodeChars(toXorChars(""));
	private static final String clearCommand=decodeChars(toXorChars(""));
	private static final String copyAllCommand=decodeChars(toXorChars(""));
	private static final String rememberCommand=decodeChars(toXorChars(""));
	private static final String scrollbarCommand=decodeChars(toXorChars(""));
	private static final String compactCommand=decodeChars(toXorChars(""));

	private WDMenuItemSysteme cutItem=new WDMenuItemSysteme(WDMSG.getMessage(fr.pcsoft.wdjava.framework.debug.trace.TraceMenu.encodedStrings[4]),IconFactory.getCutIcon(),true);

	private WDMenuItemSysteme copyItem=new WDMenuItemSysteme(WDMSG.getMessage(fr.pcsoft.wdjava.framework.debug.trace.TraceMenu.encodedStrings[6]),IconFactory.getCopyIcon(),true);

	/**
	 * Package-visible because TraceWindow.addMessage enables it for each new message and the clear
	 * command disables it.
	 */
	WDMenuItemSysteme copyAllItem=new WDMenuItemSysteme(WDMSG.getMessage(fr.pcsoft.wdjava.framework.debug.trace.TraceMenu.encodedStrings[2]),IconFactory.getCopyAllIcon(),true);

	private WDMenuItemSysteme clearItem=new WDMenuItemSysteme(WDMSG.getMessage(fr.pcsoft.wdjava.framework.debug.trace.TraceMenu.encodedStrings[5]),true);

	/**
	 * These three check items are package-visible so TraceWindow's constructor can set their state
	 * from saved preferences.
	 */
	WDCheckBoxMenuItemSysteme rememberItem=new WDCheckBoxMenuItemSysteme(WDMSG.getMessage(fr.pcsoft.wdjava.framework.debug.trace.TraceMenu.encodedStrings[7]),true);
	WDCheckBoxMenuItemSysteme scrollbarItem=new WDCheckBoxMenuItemSysteme(WDMSG.getMessage(fr.pcsoft.wdjava.framework.debug.trace.TraceMenu.encodedStrings[3]),true);
	WDCheckBoxMenuItemSysteme compactItem=new WDCheckBoxMenuItemSysteme(WDMSG.getMessage(fr.pcsoft.wdjava.framework.debug.trace.TraceMenu.encodedStrings[1]),true);

	final TraceWindow window;

	TraceMenu(TraceWindow w)
		{
		super();

		window = w;
		
		cutItem.addActionListener(this);
		cutItem.setActionCommand(cutCommand);
		copyItem.addActionListener(this);
		copyItem.setActionCommand(copyCommand);
		copyAllItem.addActionListener(this);
		copyAllItem.setActionCommand(copyAllCommand);
		clearItem.addActionListener(this);
		clearItem.setActionCommand(clearCommand);
		rememberItem.addActionListener(this);
		rememberItem.setActionCommand(rememberCommand);
		scrollbarItem.addActionListener(this);
		scrollbarItem.setActionCommand(scrollbarCommand);
		compactItem.addActionListener(this);
		compactItem.setActionCommand(compactCommand);

		MenuFont font = MenuFont.getDefault();
		cutItem.setFont(font);
		copyItem.setFont(font);
		copyAllItem.setFont(font);
		clearItem.setFont(font);
		rememberItem.setFont(font);
		// Checked at first to match TraceWindow's rememberBounds default of true; saved
		// preferences may change it.
		rememberItem.setSelected(true);
		scrollbarItem.setFont(font);
		compactItem.setFont(font);
		setBorder(new TraceBorder());

		add(cutItem);
		add(copyItem);
		add(copyAllItem);
		add(new JSeparator());
		add(clearItem);
		add(new JSeparator());
		add(rememberItem);
		add(scrollbarItem);
		add(compactItem);
		}

	/**
	 * Calls release on each item and nulls it; the null checks make a second call do nothing.
	 * TraceWindow.releaseResources calls this when the window closes.
	 */
	public void releaseItems() {
		if (cutItem != null) {
			cutItem.release();
			cutItem = null;
		}
		if (copyItem != null) {
			copyItem.release();
			copyItem = null;
		}
		if (copyAllItem != null) {
			copyAllItem.release();
			copyAllItem = null;
		}
		if (clearItem != null) {
			clearItem.release();
			clearItem = null;
		}
		if (rememberItem != null) {
			rememberItem.release();
			rememberItem = null;
		}
		if (scrollbarItem != null) {
			scrollbarItem.release();
			scrollbarItem = null;
		}
		if (compactItem != null) {
			compactItem.release();
			compactItem = null;
		}
	}

	public void actionPerformed(ActionEvent e)
		{
		String cmd = e.getActionCommand();
		if (cmd.equals(cutCommand))
			{
			StringSelection selection;
			// getSelectedIndex returns -1 when nothing is selected; the clipboard then gets an
			// empty string.
			if (window.m_trace.getSelectedIndex() != -1)
				{
				StringBuffer buffer = new StringBuffer();
				int[] selectedIndices = window.m_trace.getSelectedIndices();
				// Sorted ascending and walked from the highest index down, so removing a row never
				// shifts an index still to be handled, and front insertion keeps list order. For
				// selection {2,5}: row 5 is added and removed, then the separator and row 2 are
				// put in front, giving row2, separator, row5.
				Arrays.sort(selectedIndices);

				for (int i=selectedIndices.length-1;i>=0;i--)
					{
					buffer.insert(0,window.m_trace.getModel().getElementAt(selectedIndices[i]));
					if (i>0)
						buffer.insert(0, fr.pcsoft.wdjava.framework.debug.trace.TraceMenu.encodedStrings[0]);

					// On enleve l'element du vecteur
					window.listModel.removeElementAt(selectedIndices[i]);
					}
				selection = new StringSelection(buffer.toString());
				// This clears the whole raw history, not just the cut rows; the rows left in
				// listModel stay visible.
				window.messages.clear();
				}
			else
				{
				selection = new StringSelection("");
				}
			// With a null owner, no lost-ownership callback occurs when another program replaces
			// the clipboard contents.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
			}
		else if (cmd.equals(copyCommand))
			{
			StringSelection selection;
			if (window.m_trace.getSelectedIndex() != -1)
				{
				StringBuffer buffer = new StringBuffer();
				// getSelectedIndices is ascending, so rows are joined in list order, with the
				// separator between rows but not after the last.
				int[] selectedIndices = window.m_trace.getSelectedIndices();

				for (int i=0;i<selectedIndices.length;i++)
					{
					if (i>0)
						buffer.append(fr.pcsoft.wdjava.framework.debug.trace.TraceMenu.encodedStrings[0]);
					buffer.append(window.m_trace.getModel().getElementAt(selectedIndices[i]));
					}
				selection = new StringSelection(buffer.toString());
				}
			else
				{
				selection = new StringSelection("");
				}
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
			}
		else if (cmd.equals(copyAllCommand))
			{
			StringBuffer buffer = new StringBuffer();
			// Every row, selected or not, is followed by the separator, including the last.
			int nb = window.listModel.size();
			for (int i=0;i<nb;i++)
				{
				buffer.append(window.listModel.getElementAt(i).toString());
				buffer.append(fr.pcsoft.wdjava.framework.debug.trace.TraceMenu.encodedStrings[0]);
				}
			StringSelection selection = new StringSelection(buffer.toString());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
			}
		else if (cmd.equals(clearCommand))
			{
			// Copy-all stays disabled until addMessage adds a message. Resetting messageCount
			// restarts the refresh cycle in addMessage.
			window.popupMenu.copyAllItem.setEnabled(false);
			window.messages.clear();
			window.listModel.clear();
			TraceWindow.messageCount=0;
			}
		else if (cmd.equals(rememberCommand))
			{
			// Turning this on saves the current bounds at once, because TraceComponentListener
			// records only later moves and resizes. Turning it off resets to 0,0 and 402 by 102,
			// the same as TraceWindow's defaults.
			window.rememberBounds=!window.rememberBounds;
			if (window.rememberBounds)
				{
				window.windowX=window.getX();
				window.windowY=window.getY();
				window.windowWidth=window.getWidth();
				window.windowHeight=window.getHeight();
				window.popupMenu.rememberItem.setSelected(true);
				}
			else
				{
				window.windowX=0;
				window.windowY=0;
				window.windowWidth=402;
				window.windowHeight=102;
				window.popupMenu.rememberItem.setSelected(false);
				}
			}
		else if (cmd.equals(scrollbarCommand))
			{
			// Switches between ALWAYS and NEVER; the AS_NEEDED policy of a window without saved
			// settings does not come back through this toggle.
			window.alwaysShowHorizontalBar=!window.alwaysShowHorizontalBar;
			if (window.alwaysShowHorizontalBar)
				{
				window.horizontalScrollPolicy=JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS;
				window.popupMenu.scrollbarItem.setSelected(true);
				}
			else
				{
				window.horizontalScrollPolicy=JScrollPane.HORIZONTAL_SCROLLBAR_NEVER;
				window.popupMenu.scrollbarItem.setSelected(false);
				}
			window.scrollPane.setHorizontalScrollBarPolicy(window.horizontalScrollPolicy);
			}
		else if (cmd.equals(compactCommand))
			{
			// Switching mode rebuilds every row from the raw messages history, because the rows in
			// listModel are formatted for the previous mode.
			window.compactMode=!window.compactMode;
			window.popupMenu.compactItem.setSelected(window.compactMode);
			if (!window.messages.isEmpty())
				{
				window.listModel.removeAllElements();
				TraceWindow.messageCount=0;
				// With recording false, addMessage skips DisplayUpdater.refresh during the replay.
				// messages is cleared first because addMessage appends each string to it again.
				TraceWindow.recording=false;
				Object m[]=window.messages.toArray();
				window.messages.clear();
				String s;
				for (int i=0;i<m.length;i++)
					{
					s=m[i].toString();
					window.addMessage(s);
					}
				TraceWindow.recording=true;
				}
			}
		// Hides the popup after any command, including one that matches no branch.
		setVisible(false);
		}


	/**
	 * Entry 0 is the separator used by the copy commands; entries 1 to 7 are the WDMSG keys for
	 * the item labels.
	 */
	private final static String[] encodedStrings = {decodeChars(toXorChars("")),decodeChars(toXorChars("")),
	        decodeChars(toXorChars("")),decodeChars(toXorChars("")),decodeChars(toXorChars("")),
	        decodeChars(toXorChars("")),decodeChars(toXorChars("")),decodeChars(toXorChars("")),
	        };


	/**
	 * XORs each character with a key that repeats every five positions and interns the result, so
	 * equal decoded strings share one instance.
	 */
	private static String decodeChars(char[] chars)
		{
		char c;
		for (int i=0,nb=chars.length;i<nb;i++)
			{
			switch(i%5)
				{
				case 0 : c = 0x13;break;
				case 1 : c = ' ';break;
				case 2 : c = 0x18;break;
				case 3 : c = 0x7F;break;
				default : c = 'O';
				}
			chars[i] = (char) (chars[i]^c);
			}
		return new String(chars).intern();
		}


	/**
	 * A one-character input gets an extra XOR with the fifth key character before decodeChars
	 * runs.
	 */
	private static char[] toXorChars(String string)
		{
		char[] chars = string.toCharArray();

		if (chars.length < 2)
			chars[0] = (char) (chars[0]^'O');
		return chars;
		}
	}
