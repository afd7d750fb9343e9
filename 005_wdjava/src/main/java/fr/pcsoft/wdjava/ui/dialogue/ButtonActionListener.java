/*
 * Handles a button press in a modal message box. It uses reflection to call a static one-argument
 * method whose class and method names come from the names table. The argument is the value at
 * owner.tabValeursRetour[owner.nBoutonAnnulation], wrapped in a WDEntier. The call sits between
 * debutAppel and finAppel on the call context, and finAppel is in finally so it also runs after a
 * failure.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

/**
 * 实现按钮动作监听器
 */
class ButtonActionListener implements ActionListener {
    final ModalCloseListener owner;
	final ChampBase bouton;
    
	private final static String[] names = new String[]{
		 xorDecode(xorChars("")),
		 xorDecode(xorChars("")),
		 xorDecode(xorChars("")),
	};
    ButtonActionListener(ModalCloseListener owner,ChampBase bouton){
    	this.owner = owner;
    	this.bouton = bouton;
    }
    public void actionPerformed(ActionEvent evt){
    	WDAppelContexte.getContexte().debutAppel(18, bouton);
    	try{
    		Class classe = Class.forName(names[2]);
    		Method m = classe.getMethod(names[1],new Class[]{WDObjet.class});
    		m.invoke(null, new Object[]{new WDEntier(owner.tabValeursRetour[owner.nBoutonAnnulation])});
    	}catch(Exception e){
    		// Any lookup or invocation failure is logged with names[0] as its message and is not
    		// rethrown.
    		DebugLog.logException(names[0], e);
    	}finally{
    		WDAppelContexte.getContexte().finAppel();
    	}
    }
	/**
	 * 普通异或文本
	 */
	private final static char[] xorChars(String str){
		char[] chars = str.toCharArray();
		// Only a one-character text has its character changed; empty or longer texts pass through
		// untouched.
		if (chars.length<2 && chars.length>0){
			chars[0] = (char)(chars[0] ^ 0x02);
		}
		return chars;
	}
	/**
	 * 普通解码文本
	 */
	private final static String xorDecode(char[] chars){
		// Each character is XORed with a mask picked by its position modulo 5, and the result is
		// interned.
		for(int i = 0,len=chars.length;i<len;i++){
		    switch(i%5){
		      case 0:chars[i] = (char)(chars[i] ^ (char)0x14);break;
		      case 1:chars[i] = (char)(chars[i] ^ (char)0x7b);break;
		      case 2:chars[i] = (char)(chars[i] ^ (char)0x13);break;
		      case 3:chars[i] = (char)(chars[i] ^ (char)0x2e);break;
		      default:chars[i] = (char)(chars[i] ^ (char)0x02);
		    }
		}
		return new String(chars).intern();
	}
}
