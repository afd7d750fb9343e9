/*
 * Filters every edit to the combo's text field: insertions and removals become replacements, which
 * are checked against the field state, the input mask and the maximum length before going to
 * applyReplace. applyReplace writes the text through the bypass and, unless the change came from
 * the program, calls PCode 17 on the combo and its parent and marks the combo modified. It shares
 * flags with WDCombo: remplacementEnCours is set around a completion replace, and reinitSelection
 * is cleared while the selection is reset so nested edits skip that reset.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/// Filtre de document
class ComboDocumentFilter extends DocumentFilter
{
   private final WDCombo combo;

   ComboDocumentFilter(WDCombo p_combo) {
      super();
      combo = p_combo;
   }

   @Override
   public void insertString(DocumentFilter.FilterBypass p_bypass, int p_offset, final String p_string, AttributeSet p_attrs) throws BadLocationException{
      // An insertion is a replacement of zero characters; the given attributes are not passed on.
      replace(p_bypass, p_offset, 0, p_string, null);
   }

   @Override
   public void remove(DocumentFilter.FilterBypass p_bypass, int p_offset, int p_length) throws BadLocationException{
      // A removal is a replacement by the empty string, so it goes through the same checks as
      // typing.
      replace(p_bypass, p_offset, p_length, "", null);
   }

   @Override
   public void replace(DocumentFilter.FilterBypass p_bypass, final int p_offset, final int p_length, final String p_text, final AttributeSet p_attrs)
         throws BadLocationException{
      // In state 1 the user cannot edit; only changes made by the program get through.
      if(combo.etat==1&& !combo.modificationParProgramme){
         return;
      }
      // When the mask forbids partial edits, only a replacement covering the whole current text is
      // accepted: with text "abc", replacing 1 character is refused while replacing 3 is allowed.
      if(!combo.masqueSaisie.autoriseModifPartielle()&& p_length<combo.zoneSaisie.getText().length()){
         return;
      }
      // The mask may reshape the inserted text, so the length checks below use strTmp, not p_text.
      String strTmp=combo.masqueSaisie.formater(combo,p_text,p_offset,p_length,combo.modificationParProgramme,false);
      // strDocFinal is the text the field would hold after the edit: the prefix, the formatted
      // text, then the rest after the replaced range.
      String strDocFinal="";
      String strDoc=combo.zoneSaisie.getText();
      if(strDoc!=null){
         strDocFinal=new StringBuffer().append(strDoc.substring(0,p_offset)).append(strTmp)
               .append(strDoc.substring(p_offset+p_length,combo.zoneSaisie.getText().length())).toString();
      }
      // A maximum of 0 means no length limit.
      if(WDCombo.getTailleMax(combo)==0) {
         applyReplace(p_bypass, p_offset, p_length, strTmp, p_attrs);
         return;
      }
      if(WDCombo.getTailleMax(combo)>0){
         // A pure insertion into a field already at its maximum is dropped; replacements still go
         // on, since they may shorten the text.
         if(strDoc.length()>=WDCombo.getTailleMax(combo) && p_length==0){
            return;
         }else if(strDocFinal.length()>WDCombo.getTailleMax(combo)){
            // Tronque le texte inséré à la place restante
            int iLongueurRestante=WDCombo.getTailleMax(combo) -(strDoc.length()-p_length);
            // The remaining room is the maximum minus the text left once the replaced range is
            // removed: with a maximum of 10, 8 characters present and "xyz" inserted, the room is
            // 2 and "xy" is inserted. A negative room drops the edit.
            if(iLongueurRestante<0 || iLongueurRestante >= strTmp.length() ){
               return;
            }else{
               strTmp=strTmp.substring(0,iLongueurRestante);
               applyReplace(p_bypass, p_offset, p_length, strTmp, p_attrs);
               return;
            }
         }
         applyReplace(p_bypass, p_offset, p_length, strTmp, p_attrs);
      }
   }

   /**
    * Writes the text through the bypass, which does not pass through this filter again, then runs
    * the change PCodes. With WDFlags.flag false, bConsommer is true and only the first matching
    * path runs; the paths cover auto-completion on an editable list, auto-completion otherwise,
    * and plain edits.
    */
   public void applyReplace(DocumentFilter.FilterBypass p_bypass, int p_offset, int p_length, String p_text, AttributeSet p_attrs) throws BadLocationException {
      boolean bConsommer=!WDFlags.flag;
      if(combo.completionAuto && !p_text.equals("")){
         if(WDCombo.isListeModifiable(combo)){
            // Marks the document change as a completion replace for the duration of the write.
            combo.remplacementEnCours=true;
            try{
               super.replace(p_bypass,p_offset,p_length,p_text,p_attrs);
            }catch(NullPointerException ignoredException){
               Journal.ecrire(f_s);
               if(!WDProjet.OS_MAC){
                  throw ignoredException;
               }
            }
            if(!combo.modificationParProgramme){
               combo.appelPCode(17);
               if(combo.champParent!=null){
                  combo.champParent.appelPCode(17);
               }
               combo.setModifie(true);
				}
            // setText below sends a new edit through this filter; clearing reinitSelection first
            // makes that nested applyReplace skip this reset, and the finally block restores the
            // flag even if a call throws.
            if(combo.reinitSelection){
					combo.reinitSelection=false;
					try{
						if((!combo.isSelectionConservee())){
							String strSaisie=combo.zoneSaisie.getText();
							int iPosInitiale=combo.zoneSaisie.getCaretPosition();
							// The typed text and caret position are saved before deselecting the
							// list item and written back afterwards, and the popup is shown again
							// if it was open.
							combo.comboSwing.setSelectedIndex(-1);
							combo.zoneSaisie.setText(strSaisie);
							combo.zoneSaisie.setCaretPosition(iPosInitiale);
							if(combo.comboSwing.isPopupVisible()){
								combo.comboSwing.showPopup();
							}
						}
					}
               finally{
						combo.reinitSelection=true;
               }
					
            }
            combo.remplacementEnCours=false;
            if(bConsommer){
               return;
            }
         }
         try{
            super.replace(p_bypass,p_offset,p_length,p_text,p_attrs);
         }catch(NullPointerException ignoredException){
            Journal.ecrire(f_s);
            if(!WDProjet.OS_MAC){
               throw ignoredException;
            }
         }
         // Changes made by the program stop here, without PCode 17 or the modified mark.
         if(combo.modificationParProgramme){
            return;
         }
         combo.appelPCode(17);
         if(combo.champParent!=null){
            combo.champParent.appelPCode(17);
         }
         combo.setModifie(true);
         if(bConsommer){
            return;
         }
      }
      // Path for edits without auto-completion, or with empty text such as removals.
      try{
         super.replace(p_bypass,p_offset,p_length,p_text,p_attrs);
      }catch(NullPointerException ignoredException){
         Journal.ecrire(f_s);
         if(!WDProjet.OS_MAC){
            throw ignoredException;
         }
      }
      if(!combo.modificationParProgramme){
         combo.appelPCode(17);
         if(combo.champParent!=null){
            combo.champParent.appelPCode(17);
         }
         combo.setModifie(true);
      }
   }



   private static char[] prepareChars(String s){
      char[] tc=s.toCharArray();
      if(tc.length<2){
         tc[0]^=110;
      }
      return tc;
   }

   private static String decodeString(char[] tc){
      for( int i=0,ii = tc.length;i<ii;i++){
         tc[i]^=(i%5)==0?36:(i%5)==1?42:(i%5)==2?45:(i%5)==3?62:110;
      }
      return new String(tc).intern();
   }

   private final static String f_s=decodeString(prepareChars(""));
}
