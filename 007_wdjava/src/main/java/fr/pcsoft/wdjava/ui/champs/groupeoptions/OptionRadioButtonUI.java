package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * UI personnalisé pour les boutons radio : le focus est dessiné sous la forme
 * d'un rectangle pointillé.
 */
public class OptionRadioButtonUI extends BasicRadioButtonUI {

    private final static OptionRadioButtonUI sharedInstance =
                                             new OptionRadioButtonUI();
    protected Color focusColor;
    private boolean defaultsInstalled = false;
    
	private static final String focusColorKey = decodeString(stringToChars(""));

    public static ComponentUI createUI(JComponent c) {
        return sharedInstance;
    }

    @Override
    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        if(!defaultsInstalled) {
            focusColor = UIManager.getColor(getPropertyPrefix() + focusColorKey);
            if(focusColor==null)
            	focusColor = Color.black;
            defaultsInstalled = true;
        }
    }
    
    /**
     * Peint un focus sous la forme d'un rectangle pointillé
     * @param g
     * @param textRect
     * @param size
     */
    @Override
    protected void paintFocus(Graphics g, 
                              Rectangle textRect, 
                              Dimension size) {
        g.setColor(focusColor);
        BasicGraphicsUtils.drawDashedRect(g, 
                                          textRect.x,
                                          textRect.y, 
                                          textRect.width, 
                                          textRect.height);
    }

    /**
     * Force la taille impaire afin que le rectangle de focus soit correctement positionné.
     * @param c
     * @return la taille préférée, rendue impaire si le focus est dessiné
     */
    @Override
    public Dimension getPreferredSize(JComponent c) {
        // default is icon height/width + insets + padding + text dimension
        Dimension d = super.getPreferredSize(c);
        if(((AbstractButton)c).isFocusPainted()) {
            if((d.width % 2) == 0)
                d.width += 1;
            if((d.height % 2) == 0)
                d.height += 1;
        }
    
        return d;
    }
    
    private static char[] stringToChars(String s) {

		char[] chars = s.toCharArray();
		// Une chaîne d'un seul caractère a son premier caractère masqué en plus
		if (chars.length < 2)
			chars[0] ^= 'b';
		return chars;
	}

    private static String decodeString(char[] chars) {
    	// Masquage par XOR avec une clé de 5 caractères
    	int n;
		for(int nI=0,len=chars.length;nI<len;nI++) {
			char c = chars[nI];
			switch(nI%5) {
				case 1:
					n = 39;break;
				case 2:
					n = 72;break;
				case 3:
					n = 5;break;
				case 0:
					n = 119;break;
				default:
				case 4:
					n = 'b';break;
			}
			chars[nI] = (char)(c ^ n);
		}
		return new String(chars).intern();
    }
}
