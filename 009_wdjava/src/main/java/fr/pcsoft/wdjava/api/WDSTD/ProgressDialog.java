/*
 * Shows a progress window with a message, a status line, a detail line, an indeterminate progress
 * bar and a cancel button. display shows it, setStatus and setDetail update the two text lines,
 * isCancelled reports the flag and close disposes the window. The cancelled flag changes only
 * through the static setCancelled; the button and window-close listeners each receive this dialog.
 * The title, texts and layout constraints come from the labels table.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Fenetre de dialogue non modale permettant d'afficher l'avancement d'une tache.
 *
 */
class ProgressDialog extends JDialog {
  
  private boolean cancelled;
  
  private JLabel messageLabel, statusLabel, detailLabel;
  
  private JButton cancelButton;
  
  private JProgressBar progressBar;
  
  public ProgressDialog(JFrame owner) {
    
    messageLabel = new JLabel(WDMSG.getFormattedMessageD(labels[7]), IconResources.getIconT(), JLabel.LEFT);
    cancelButton = new JButton(WDMSG.getFormattedMessageD(labels[4]));
    // Starts false, and only setCancelled changes it afterwards, so isCancelled stays false until
    // some caller sets it.
    cancelled = false;
    statusLabel = new JLabel();
    detailLabel = new JLabel();
    
    progressBar = new JProgressBar();
    // Indeterminate mode shows activity without a percentage; nothing in this class sets a value
    // on the bar.
    progressBar.setIndeterminate(true);
    
    cancelButton.addActionListener(new CancelListener(this));
    
    addWindowListener(new WindowCloseListener(this));
   
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
    
    // Top area: three labels in a BorderLayout, each placed with a constraint string from the
    // labels table.
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(messageLabel, labels[2]);
    panel.add(statusLabel, labels[6]);
    panel.add(detailLabel, labels[5]);
    
    getContentPane().add(panel);
    getContentPane().add(Box.createVerticalStrut(10));
    
    // Bottom row: the bar and the cancel button side by side, with fixed gaps of 10 pixels on the
    // left and 5 pixels between and after them.
    panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    panel.add(Box.createHorizontalStrut(10));
    panel.add(progressBar);
    panel.add(Box.createHorizontalStrut(5));
    panel.add(cancelButton);
    panel.add(Box.createHorizontalStrut(5));
    
    getContentPane().add(panel);
    getContentPane().add(Box.createVerticalStrut(10));
    
    setTitle(WDMSG.getFormattedMessageD(labels[3]));
    // The size is fixed here rather than with pack(), and resizing is disabled, so the window
    // keeps 400 by 150 pixels whatever the label texts.
    setSize(400, 150);
    setResizable(false);
    
  }
  
  public void setStatus(String status) {
    statusLabel.setText(labels[0] + status);
  }
  
  public void setDetail(String action, String file) {
    // Both arguments go into a two-argument message format, and the result gets the same labels[0]
    // prefix as the status line.
    detailLabel.setText(labels[0] + WDMSG.getFormattedMessageDWithTwoArgs(labels[1], action, file));
  }
  
  public boolean isCancelled() {
    return cancelled;
  }
  
  public void display() {
    setVisible(true);
  }
  
  public void close() {
    dispose();
  }
  
  /**
   * Static setter that takes the dialog explicitly and returns the flag value it stored.
   */
  static boolean setCancelled(ProgressDialog dialog, boolean cancel) {
    dialog.cancelled = cancel;
    return cancel;
  }
  private static char[] toXorChars(String s) {
    char[] result = s.toCharArray();
    if (result.length < 2)
      result[0] ^= '\"';
    return result;
  }
  
  private static String decodeString(char[] result) {
    for (int i = 0, len = result.length; i < len; i++) {
      switch (i%5) {
        case 0 : result[i] ^= 'v'; break; 
        case 1 : result[i] ^= '\f'; break;
        case 2 : result[i] ^= '\\'; break; 
        case 3 : result[i] ^= 'u'; break; 
        default: result[i] ^= '\"'; break;
      }
    }
    return new String(result).intern();
  }
  
  private static String[] labels = {
    decodeString(toXorChars("")), //0
    decodeString(toXorChars("")), //1
    decodeString(toXorChars("")), //2
    decodeString(toXorChars("")), //3
    decodeString(toXorChars("")), //4
    decodeString(toXorChars("")), //5
    decodeString(toXorChars("")), //6
    decodeString(toXorChars("")) //7
  };
  
}
