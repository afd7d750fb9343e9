package fr.pcsoft.wdjava.framework.ihm.textformat;

import javax.swing.text.JTextComponent;

public abstract interface TextFilter {
	public String filterText(JTextComponent text, String characters, int offset, int length);
	public String filterTextFull(JTextComponent text, String characters, int offset, int length, boolean firstCharAllowed, boolean raw);
	public boolean isValid();
	public void setPattern(String pattern);
	
}
