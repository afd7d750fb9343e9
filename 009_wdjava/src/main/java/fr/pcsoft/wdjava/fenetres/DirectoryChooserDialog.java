/*
 * Shows a modal Swing dialog where the user picks a directory from a FileTree, can create a
 * subfolder under the current selection, and then reads back the chosen path. The constructor
 * builds the layout, preselects the initial path, binds Escape, Enter and the buttons, and sizes
 * the window. The caller then calls showCentered, which blocks because the dialog is modal, and
 * afterwards calls getSelectedPath. valueChanged keeps the OK and New Folder buttons enabled in
 * step with the tree selection. actionPerformed sets selectedPath only on an accepted OK and
 * clears it on cancel.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.ihm.image2.FileNode;
import fr.pcsoft.wdjava.framework.ihm.image2.FileTree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class DirectoryChooserDialog extends JDialog implements ActionListener, TreeSelectionListener {
   /**
    * The three commands are shared by the key bindings and the buttons, and actionPerformed tells
    * them apart with equals, so their values must differ from one another.
    */
   private static final String cancelCommand;
   private static final String okCommand;
   private static final String newFolderCommand;
   private FileTree fileTree;
   private JScrollPane treeScrollPane;
   private JPanel treePanel;
   private JPanel buttonPanel;
   private JPanel topPanel;
   private Box buttonBox;
   private JPanel folderNamePanel;
   private JButton newFolderButton;
   private JButton okButton;
   private JButton cancelButton;
   private JLabel folderLabel;
   private JTextField selectedNameField;
   private JLabel pathLabel;
   /**
    * Stays empty unless OK is accepted with a selection, and cancel resets it to empty, so callers
    * read "" as no choice.
    */
   private String selectedPath = "";
   /**
    * Entries passed through WDMSG.e are message keys for visible text. The others are used
    * directly as BorderLayout constraints or as a label suffix.
    */
   private static String[] strings;

   static {
      // The table is filled at class load, so it is ready before any constructor reaches
      // buildLayout.
      String[] decoded = new String[13];
      newFolderCommand = decodeString(encodeChars(""));
      okCommand = decodeString(encodeChars(""));
      cancelCommand = decodeString(encodeChars(""));
      decoded[0] = decodeString(encodeChars(""));
      decoded[1] = decodeString(encodeChars(""));
      decoded[2] = decodeString(encodeChars(""));
      decoded[3] = decodeString(encodeChars(""));
      decoded[4] = decodeString(encodeChars(""));
      decoded[5] = decodeString(encodeChars(""));
      decoded[6] = decodeString(encodeChars(""));
      decoded[7] = decodeString(encodeChars(""));
      decoded[8] = decodeString(encodeChars(""));
      decoded[9] = decodeString(encodeChars(""));
      decoded[10] = decodeString(encodeChars(""));
      decoded[11] = decodeString(encodeChars(""));
      decoded[12] = decodeString(encodeChars(""));
      strings = decoded;
   }

   public DirectoryChooserDialog(JFrame owner, String initialPath, String title, String message, String rootPath) {
      super(owner, title, true);
      this.buildLayout(message, rootPath);
      // A null or empty initialPath skips preselection. A failed preselection is swallowed so the
      // dialog still opens with the tree's default state.
      if (initialPath != null && !initialPath.equals("")) {
         try {
            this.fileTree.selectFile(new File(initialPath));
         } catch (Exception ignored) {
         }
      }

      // Runs after buildLayout because it wires the buttons that buildLayout creates.
      this.registerActions();
      this.pack();
      // Called after pack, so the dialog always starts at a fixed 380x400 whatever size pack
      // computed.
      this.setSize(new Dimension(380, 400));
   }

   public String getSelectedPath() {
      return this.selectedPath;
   }

   private void buildLayout(String message, String rootPath) {
      File root = null;
      // A null or empty rootPath leaves root null, and FileTree decides what to show for a null
      // root.
      if (rootPath != null && !rootPath.equals("")) {
         root = new File(rootPath);
      }

      this.fileTree = new FileTree(root);
      this.treeScrollPane = new JScrollPane(this.fileTree);
      this.treePanel = new JPanel(new BorderLayout());
      this.buttonBox = Box.createHorizontalBox();
      // The button panel is a GripPanel, which paints a resize grip over its corner after its
      // children.
      this.buttonPanel = this.createButtonPanel();
      this.newFolderButton = new JButton(WDMSG.e(strings[7]));
      this.okButton = new JButton(WDMSG.e(strings[6]));
      this.cancelButton = new JButton(WDMSG.e(strings[10]));
      this.folderNamePanel = new JPanel(new BorderLayout());
      this.folderLabel = new JLabel(WDMSG.e(strings[4]) + strings[12]);
      this.selectedNameField = new JTextField();
      this.topPanel = new JPanel(new BorderLayout());
      this.pathLabel = new JLabel(message);
      // Registers this dialog as the tree's selection listener so every selection change reaches
      // valueChanged.
      this.fileTree.addTreeSelectionListener(this);
      this.treePanel.setBorder(BorderFactory.createEmptyBorder(15, 18, 0, 18));
      this.buttonPanel.setBorder(BorderFactory.createEmptyBorder(12, 18, 12, 18));
      this.topPanel.setBorder(BorderFactory.createEmptyBorder(10, 18, 15, 18));
      this.buttonBox.setBorder(BorderFactory.createEmptyBorder(12, 0, 0, 0));
      this.topPanel.add(this.pathLabel, strings[11]);
      this.treePanel.add(this.treeScrollPane, strings[11]);
      this.buttonBox.add(this.newFolderButton);
      this.buttonBox.add(Box.createHorizontalBox());
      // The glue takes the spare width, pushing OK and Cancel away from the New Folder button. The
      // 5-pixel strut keeps OK and Cancel apart.
      this.buttonBox.add(Box.createHorizontalGlue());
      this.buttonBox.add(this.okButton);
      this.buttonBox.add(Box.createHorizontalStrut(5));
      this.buttonBox.add(this.cancelButton);
      this.buttonPanel.add(this.buttonBox, strings[11]);
      // The folder-name row is nested inside buttonPanel together with the button box rather than
      // added to the content pane.
      this.folderNamePanel.add(this.folderLabel, strings[5]);
      this.folderNamePanel.add(this.selectedNameField, strings[11]);
      this.buttonPanel.add(this.folderNamePanel, strings[9]);
      this.getContentPane().add(this.topPanel, strings[9]);
      this.getContentPane().add(this.treePanel, strings[11]);
      this.getContentPane().add(this.buttonPanel, strings[8]);
   }

   private JPanel createButtonPanel() {
      return new GripPanel(this, new BorderLayout());
   }

   private void registerActions() {
      // Key codes 27 (Escape) and 10 (Enter) map to cancel and OK. Condition 2 is
      // WHEN_IN_FOCUSED_WINDOW, so the keys work whichever child has focus.
      this.getRootPane().registerKeyboardAction(this, cancelCommand, KeyStroke.getKeyStroke(27, 0), 2);
      this.getRootPane().registerKeyboardAction(this, okCommand, KeyStroke.getKeyStroke(10, 0), 2);
      this.cancelButton.addActionListener(this);
      this.cancelButton.setActionCommand(cancelCommand);
      this.okButton.addActionListener(this);
      this.okButton.setActionCommand(okCommand);
      this.newFolderButton.addActionListener(this);
      this.newFolderButton.setActionCommand(newFolderCommand);
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      // Buttons and key bindings arrive here alike and are told apart only by their action
      // command.
      if (event.getActionCommand()
            .equals(cancelCommand)) {
         this.selectedPath = "";
         this.dispose();
      } else if (event.getActionCommand()
            .equals(okCommand)) {
         // The Enter binding fires even while OK is disabled, so this check stops Enter from
         // closing the dialog when nothing is selected.
         if (this.okButton.isEnabled()) {
            File selected = this.fileTree.getSelectedFile();
            if (selected == null) {
               this.selectedPath = "";
            } else {
               this.selectedPath = selected.toString();
            }

            this.dispose();
         }
      } else if (event.getActionCommand()
         .equals(newFolderCommand)) {
         // Message type -1 is PLAIN_MESSAGE. With null selection values this shows a free-text
         // field prefilled with the strings[3] message.
         Object input = JOptionPane.showInputDialog(
            this, WDMSG.e(strings[0]), WDMSG.e(strings[1]), -1, null, null, WDMSG.e(strings[3])
         );
         // Cancel (null) or whitespace-only input aborts. Otherwise the name is used untrimmed.
         if (input == null || input.toString().trim().length() == 0) {
            return;
         }

         String folderName = input.toString();
         // The parent is the current selection. valueChanged enables this button only when a
         // file-system entry is selected.
         File parent = this.fileTree.getSelectedFile();
         // Example: parent /home/u and name "logs" give /home/u/logs. mkdir creates a single level
         // and returns false if it already exists or cannot be made.
         File newFolder = new File(parent.getAbsolutePath() + File.separator + folderName);
         if (newFolder.mkdir()) {
            FileNode node = this.fileTree.getSelectedNode();
            // The selected node's children are cleared and reloaded so the new folder appears.
            // nodeStructureChanged then makes the tree redraw that subtree.
            node.removeAllChildren();
            node.setChildrenLoaded(false);
            node.loadChildren();
            this.fileTree.getTreeModel().nodeStructureChanged(node);

            try {
               // Selecting the new folder fires valueChanged again. A failed selection is ignored
               // because the folder already exists.
               this.fileTree.selectFile(newFolder);
            } catch (Exception ignored) {
            }
         } else {
            // Type 0 is ERROR_MESSAGE. The dialog title is reused for the error box.
            JOptionPane.showMessageDialog(this, WDMSG.e(strings[2]) + " " + folderName + "", this.getTitle(), 0);
         }
      }
   }

   @Override
   public void valueChanged(TreeSelectionEvent event) {
      File selected = this.fileTree.getSelectedFile();
      boolean hasSelection = selected != null;
      if (hasSelection) {
         // The name field is updated only when something is selected, so clearing the selection
         // leaves the last name in place.
         this.selectedNameField.setText(FileTree.m_fileSystemView.getSystemDisplayName(selected));
      }

      this.okButton.setEnabled(hasSelection);
      // New Folder requires a real file-system entry, and drives must also be writable. Example: a
      // read-only drive enables OK but disables New Folder.
      boolean canCreateFolder = hasSelection && FileTree.m_fileSystemView.isFileSystem(selected);
      if (selected != null && FileTree.m_fileSystemView.isDrive(selected)) {
         canCreateFolder = canCreateFolder && selected.canWrite();
      }

      this.newFolderButton.setEnabled(canCreateFolder);
   }

   public void showCentered() {
      // Centres on the owner. setVisible blocks until actionPerformed disposes the dialog, after
      // which getSelectedPath holds the result.
      this.setLocationRelativeTo(this.getOwner());
      this.setVisible(true);
   }

   // Converts a string to chars, XOR-ing the first char of short strings.
   private static char[] encodeChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 12;
      }

      return chars;
   }

   // Decodes an obfuscated string with a repeating five-value XOR key.
   private static String decodeString(char[] chars) {
      int length = chars.length;
      // XORs the passed array in place, so the caller's array is overwritten. The interned result
      // lets equal strings share one instance.
      char[] decoded = chars;

      for (int index = 0; (length = length) > index; index++) {
         char[] target = decoded;
         int position = index;
         char current = decoded[index];
         char key;
         switch (index % 5) {
            case 0:
               key = 'l';
               break;
            case 1:
               key = 15;
               break;
            case 2:
               key = 'S';
               break;
            case 3:
               key = '{';
               break;
            default:
               key = '\f';
         }

         target[position] = (char)(current ^ key);
      }

      return new String(decoded).intern();
   }
}
