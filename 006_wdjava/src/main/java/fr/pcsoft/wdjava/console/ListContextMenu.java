/*
 * Right-click menu for the console list. Its items cut, copy or copy all rows to the system
 * clipboard, clear the console, and toggle remembered geometry, horizontal scrolling and line
 * wrapping. Every item reports to actionPerformed, which tells them apart by action command, works
 * directly on the owning frame's list model, history and option fields, and then hides the menu.
 * The check items stay in step with those fields, and releaseItems frees the items when the frame
 * closes.
 */
package fr.pcsoft.wdjava.console;

import fr.pcsoft.wdjava.core.ressources.ImageResources;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.font.UiFonts;
import fr.pcsoft.wdjava.ui.cadre.WDBorder;
import fr.pcsoft.wdjava.ui.menu.WDCheckMenuItem;
import fr.pcsoft.wdjava.ui.menu.WDMenuItem;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

@SuppressWarnings("deprecation")
class ListContextMenu extends JPopupMenu implements ActionListener {
	
	/**
	 * Action commands that route each item's event in actionPerformed, compared with equals.
	 */
	private static final String CMD_CUT;
	private static final String CMD_COPY;
	private static final String CMD_COPY_ALL;
	private static final String CMD_CLEAR;
	private static final String CMD_TOGGLE_BOUNDS;
	private static final String CMD_TOGGLE_SCROLL;
	private static final String CMD_TOGGLE_WRAP;
	/**
	 * Entries 0 to 6 are message keys for the item captions; entry 7 is the separator placed
	 * between rows copied to the clipboard.
	 */
	private static final String[] lookupStrings;
	
	private WDMenuItem cutItem = new WDMenuItem((MessageFormatter.getMessage(lookupStrings[6])), ImageResources.getCutIcon(), true);
	private WDMenuItem copyItem = new WDMenuItem((MessageFormatter.getMessage(lookupStrings[5])), ImageResources.getCopyIcon(), true);
	/**
	 * ConsoleFrame changes these items directly: it enables copyAllItem when a message arrives and
	 * checks the check items from saved settings.
	 */
	WDMenuItem copyAllItem = new WDMenuItem((MessageFormatter.getMessage(lookupStrings[1])), ImageResources.getCopyAllIcon(), true);
	private WDMenuItem clearItem = new WDMenuItem((MessageFormatter.getMessage(lookupStrings[0])), true);
	WDCheckMenuItem boundsItem = new WDCheckMenuItem(MessageFormatter.getMessage(lookupStrings[2]), true);
	WDCheckMenuItem scrollItem = new WDCheckMenuItem(MessageFormatter.getMessage(lookupStrings[4]), true);
	WDCheckMenuItem wrapItem = new WDCheckMenuItem(MessageFormatter.getMessage(lookupStrings[3]), true);

	final ConsoleFrame frame;

	static {
		String[] strings = new String[8];
		CMD_TOGGLE_BOUNDS = unscramble(scramble(""));
		CMD_TOGGLE_WRAP = unscramble(scramble(""));
		CMD_TOGGLE_SCROLL = unscramble(scramble(""));
		CMD_CLEAR = unscramble(scramble(""));
		CMD_CUT = unscramble(scramble(""));
		CMD_COPY_ALL = unscramble(scramble(""));
		CMD_COPY = unscramble(scramble(""));
		strings[0] = unscramble(scramble(""));
		strings[1] = unscramble(scramble(""));
		strings[2] = unscramble(scramble(""));
		strings[3] = unscramble(scramble(""));
		strings[4] = unscramble(scramble(""));
		strings[5] = unscramble(scramble(""));
		strings[6] = unscramble(scramble(""));
		strings[7] = unscramble(scramble(""));
		lookupStrings = strings;
	}
	
	ListContextMenu(ConsoleFrame consoleFrame) {
		this.frame = consoleFrame;
		this.cutItem.addActionListener(this);
		this.cutItem.setActionCommand(CMD_CUT);
		this.copyItem.addActionListener(this);
		this.copyItem.setActionCommand(CMD_COPY);
		this.copyAllItem.addActionListener(this);
		this.copyAllItem.setActionCommand(CMD_COPY_ALL);
		this.clearItem.addActionListener(this);
		this.clearItem.setActionCommand(CMD_CLEAR);
		this.boundsItem.addActionListener(this);
		this.boundsItem.setActionCommand(CMD_TOGGLE_BOUNDS);
		this.scrollItem.addActionListener(this);
		this.scrollItem.setActionCommand(CMD_TOGGLE_SCROLL);
		this.wrapItem.addActionListener(this);
		this.wrapItem.setActionCommand(CMD_TOGGLE_WRAP);
		UiFonts font = UiFonts.getDefault();
		this.cutItem.setFont(font);
		this.copyItem.setFont(font);
		this.copyAllItem.setFont(font);
		this.clearItem.setFont(font);
		this.boundsItem.setFont(font);
		// Checked by default to match the initial true value of keepGeometry; ConsoleFrame's
		// constructor then overrides it from saved values.
		this.boundsItem.setSelected(true);
		this.scrollItem.setFont(font);
		this.wrapItem.setFont(font);
		setBorder(new WDBorder());
		add(this.cutItem);
		add(this.copyItem);
		add(this.copyAllItem);
		add(new JSeparator());
		add(this.clearItem);
		add(new JSeparator());
		add(this.boundsItem);
		add(this.scrollItem);
		add(this.wrapItem);
	}

	/**
	 * Releases the UI of each item and drops it; the null checks skip items that are already
	 * released.
	 */
	public void releaseItems() {
		if (cutItem != null) {
			cutItem.releaseUI();
			cutItem = null;
		}
		if (copyItem != null) {
			copyItem.releaseUI();
			copyItem = null;
		}
		if (copyAllItem != null) {
			copyAllItem.releaseUI();
			copyAllItem = null;
		}
		if (clearItem != null) {
			clearItem.releaseUI();
			clearItem = null;
		}
		if (boundsItem != null) {
			boundsItem.releaseUI();
			boundsItem = null;
		}
		if (scrollItem != null) {
			scrollItem.releaseUI();
			scrollItem = null;
		}
		if (wrapItem != null) {
			wrapItem.releaseUI();
			wrapItem = null;
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if (command.equals(CMD_CUT)) {
			StringSelection stringSelection;
			// Indices are sorted and removed from the highest down, so each removal leaves the
			// lower indices valid, and prepending keeps the text in list order. For rows {1, 3},
			// row 3 is prepended, then the separator, then row 1, giving row1 + separator + row3.
			if (frame.messageList.getSelectedIndex() != -1) {
				StringBuffer buffer = new StringBuffer();
				int[] selectedIndices = frame.messageList.getSelectedIndices();
				Arrays.sort(selectedIndices);
				for (int i = selectedIndices.length - 1; i >= 0; i--) {
					buffer.insert(0,
							frame.messageList.getModel().getElementAt(selectedIndices[i]));
					if (i > 0) {
						buffer.insert(0, lookupStrings[7]);
					}
					frame.listModel.removeElementAt(selectedIndices[i]);
				}
				stringSelection = new StringSelection(buffer.toString());
				// All of history is dropped, not just the cut rows, so a later wrap toggle has
				// nothing to replay and leaves the list as it stands.
				frame.history.clear();
			} 
			else {
				// With nothing selected, the clipboard is still overwritten with empty text.
				stringSelection = new StringSelection("");
			}
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection,null);
		} 
		else if (command.equals(CMD_COPY)) {
			StringSelection stringSelection;
			if (frame.messageList.getSelectedIndex() != -1) {
				StringBuffer buffer = new StringBuffer();
				int[] selectedIndices = frame.messageList.getSelectedIndices();
				// Rows are joined in the ascending order that getSelectedIndices returns, with the
				// separator only between rows.
				for (int i = 0; i < selectedIndices.length; i++) {
					if (i > 0) {
						buffer.append(lookupStrings[7]);
					}
					buffer.append(frame.messageList.getModel().getElementAt(selectedIndices[i]));
				}
				stringSelection = new StringSelection(buffer.toString());
			} 
			else {
				stringSelection = new StringSelection("");
			}
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection,null);
		} 
		else if (command.equals(CMD_COPY_ALL)) {
			StringBuffer buffer = new StringBuffer();
			// Copies the displayed rows rather than history, so the text reflects the current wrap
			// mode and formatting.
			int size = frame.listModel.size();
			for (int i = 0; i < size; i++) {
				if (i > 0) {
					buffer.append(lookupStrings[7]);
				}
				buffer.append(frame.listModel.getElementAt(i).toString());
			}
			StringSelection stringSelection = new StringSelection(buffer.toString());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection,null);
		} 
		else if (command.equals(CMD_CLEAR)) {
			// Copy all stays disabled until addMessage enables it again, and resetting lineCount
			// restarts the refresh pacing at zero.
			frame.popupMenu.copyAllItem.setEnabled(false);
			frame.history.clear();
			frame.listModel.clear();
			ConsoleFrame.lineCount = 0;
		} 
		else if (command.equals(CMD_TOGGLE_BOUNDS)) {
			// Turning the option on takes a snapshot of the current bounds, so they are saved even
			// if the window never moves again. Turning it off resets the stored bounds to the 402
			// x 102 defaults at 0,0 without moving the window.
			frame.keepGeometry = !frame.keepGeometry;
			if (frame.keepGeometry) {
				// géométrie de la fenêtre, pas celle du menu
				frame.posX = frame.getX();
				frame.posY = frame.getY();
				frame.width = frame.getWidth();
				frame.height = frame.getHeight();
				frame.popupMenu.boundsItem.setSelected(true);
			} 
			else {
				frame.posX = 0;
				frame.posY = 0;
				frame.width = 402;
				frame.height = 102;
				frame.popupMenu.boundsItem.setSelected(false);
			}
		} 
		else if (command.equals(CMD_TOGGLE_SCROLL)) {
			frame.horizontalScroll = !frame.horizontalScroll;
			// 32 and 31 are HORIZONTAL_SCROLLBAR_ALWAYS and HORIZONTAL_SCROLLBAR_NEVER in
			// ScrollPaneConstants.
			if (frame.horizontalScroll) {
				frame.scrollPolicy = 32;
				frame.popupMenu.scrollItem.setSelected(true);
			} 
			else {
				frame.scrollPolicy = 31;
				frame.popupMenu.scrollItem.setSelected(false);
			}
			frame.scrollPane.setHorizontalScrollBarPolicy(frame.scrollPolicy);
		} 
		else if (command.equals(CMD_TOGGLE_WRAP)) {
			frame.wrapLines = !frame.wrapLines;
			frame.popupMenu.wrapItem.setSelected(frame.wrapLines);
			// Rebuilds the list under the new mode. History is copied and then cleared because
			// addMessage appends each message again, and autoRefresh stays off so the replay does
			// not call InputSupport.refresh.
			if (!frame.history.isEmpty()) {
				frame.listModel.removeAllElements();
				ConsoleFrame.lineCount = 0;
				ConsoleFrame.autoRefresh = false;
				Object[] array = frame.history.toArray();
				frame.history.clear();
				for (Object element : array) {
					String message = element.toString();
					frame.addMessage(message);
				}
				ConsoleFrame.autoRefresh = true;
			}
		}
		// Hides the menu after any command.
		setVisible(false);
	}
	
	private static char[] scramble(String s) {
		char[] c = s.toCharArray();
		if(c.length<2) {
			c[0] = (char)(c[0] ^ 0x4e);
		}
		return c;
	}
	
	private static String unscramble(char[] c) {
		for (int i = 0, len = c.length; i < len; i++) {
			int mask = 0;
			switch(i%5) {
			  case 0: mask = 0x7b; break;
			  case 1: mask = 0x6e; break;
			  case 2: mask = 0x33; break;
			  case 3: mask = 0x04; break;
			  case 4: 
			  default:mask = 0x4e; break;
			}
			c[i] = (char) (c[i] ^ mask);
		}
		return new String(c).intern();
	}
}
