package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;

public class MaskedTextField 
{
	private MaskFormatter formatter;
	private JFormattedTextField textField;

	private static final String ERROR_TEXT;
	public void setMask(String mask)
	{
		try
		{				
			formatter   = new MaskFormatter(mask);
			formatter.setPlaceholderCharacter('_');;
			textField   = new JFormattedTextField(formatter);			
		}
		catch(ParseException e)
		{
			WDErreurManager.showError(WDMSG.getMessage(ERROR_TEXT));
		}
	}
	
	public void dispose()
	{
		formatter=null;
		textField=null;
	}
	
	public void replaceText(int begin,int end,String text) throws BadLocationException
	{
		AbstractDocument doc=(AbstractDocument)textField.getDocument();
		doc.replace(begin,end,text,null);
	}
	
	public String getText()
	{
		return textField.getText();
	}
	
	public int getCaretPosition()
	{
		return textField.getCaretPosition();
	}
	
	public void setText(String text)
	{
		textField.setText(text);
	}
	static
	{
		char[] t = "".toCharArray();
		if (t.length < 2)
			t[0] = (char) (t[0] ^ 'Z');
		ERROR_TEXT = decode(t);
	}
	private static String decode(char[] t) {
		for (int i = 0, nMax = t.length; i < nMax; i++) {
			char c = t[i];
			switch (i % 5) {
			case 0:
				c = (char) (c ^ '\u0003');
				break;
			case 1:
				c = (char) (c ^ '}');
				break;
			case 2:
				c = (char) (c ^ 27);
				break;
			case 3:
				c = (char) (c ^ 14);
				break;
			default:
				c = (char) (c ^ 'Z');
			}
			t[i] = c;
		}
		return new String(t).intern();
	}
}
// Fin de la classe MaskedTextField.
