/*
 * Handles button clicks in a JDialog: the click's action command is matched against four messages
 * fetched from WDMSG, a match stores a number through ButtonDialog's static setResult, and the
 * dialog is then disposed.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogActionListener implements ActionListener {

	private final ButtonDialog owner;
	public JDialog dialog;
	/**
	 * Message keys built once at class load; their index order decides which result each button
	 * gives in actionPerformed.
	 */
	private static String[] strings={decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars("")),decodeChars(xorChars(""))};
	public DialogActionListener(ButtonDialog owner, JDialog d) {
        this.owner = owner;
        dialog = d;
    }


    /**
     * Each test is a separate if, so if two messages were equal the later test would win; the
     * dialog is disposed even when nothing matches, and then setResult is not called.
     */
    public void actionPerformed(ActionEvent e) {
    	if(e.getActionCommand().equals(WDMSG.getMessage(strings[2])))
    		ButtonDialog.setResult(1);
    	
    	if(e.getActionCommand().equals(WDMSG.getMessage(strings[0])))
    		ButtonDialog.setResult(0);
    	
    	if(e.getActionCommand().equals(WDMSG.getMessage(strings[3])))
    		ButtonDialog.setResult(2);
    	
        if(e.getActionCommand().equals(WDMSG.getMessage(strings[1])))
        	ButtonDialog.setResult(4);
        
        dialog.dispose();
        
        }
    // Decodes the obfuscated string constants
    private static char[] xorChars(String s)
	{
		char[] cs=s.toCharArray();
		if(cs.length<2)
		cs[0]^=40;
		return cs;
	}	
	private static String decodeChars(char[] cs)
	{
		for (int i=0;i<cs.length;i++)
		cs[i]^=new int[]{4,57,102,37,40}[i%5];
		return new String(cs).intern();
	}
	
    
    }
