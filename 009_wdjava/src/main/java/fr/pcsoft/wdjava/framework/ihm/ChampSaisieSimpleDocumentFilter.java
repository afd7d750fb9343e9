package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.mask.MaskedDateInput;
import fr.pcsoft.wdjava.framework.ihm.mask.NumericFormatter;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

class ChampSaisieSimpleDocumentFilter extends DocumentFilter {
  private final WDChampSaisieSimple champ;
  
  ChampSaisieSimpleDocumentFilter(WDChampSaisieSimple champ) throws BadLocationException {
    this.champ = champ;
  }

  @Override
  public void insertString(FilterBypass fb, int offset, String str, AttributeSet attr) throws BadLocationException {
    replace(fb, offset, 0, str, attr);
  }

  @Override
  public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
    replace(fb, offset, length, "", null);
  }

  @Override
  public void replace(FilterBypass fb, int offset, int length, String str, AttributeSet attr) throws BadLocationException {
    // Si le champ n'est pas saisissable on ignore cet evenement
    if((champ.etat==1) && !champ.modificationProgramme){
      return;
    }
    
    // Si le contenu a du etre protege et qu'il vient juste d'etre modifie par le programme, il faut faire comme si la lib avait modifie le contenu.
    if(champ.modificationProgramme){
      if(champ.contenuForce){
        champ.contenuForce = false;
        applyReplacement(fb, 0, champ.zoneTexte.getText().length(), str, attr, false);
        return;
      }
    }
    
    switch (champ.typeMasque.getInt()) {
      // Les masques alphanumériques sont typiquement traités ici.
      case 0 :
        // On prend vraiment les choses en main avec l'instance de masque.
        if((champ.masque.isSaisieValide() == true) || (length >= champ.zoneTexte.getText().length())){
          str = champ.masque.appliquerSaisie(champ.zoneTexte, str, offset, length, champ.modificationProgramme, WDChampSaisieSimple.isModifie(champ));
        }else{
          return;
        }
        break;
        
      // Masques numériques
      case 1 :
      case 4 :
        if(champ.modificationProgramme==true){
          String resValide = ((NumericFormatter)champ.masque).valider(str);
          applyReplacement(fb, 0, champ.zoneTexte.getText().length(), resValide, attr, false);
          return;
        }else{
          // Pour les masques numériques, il faut creer manuellement la nouvelle chaine contenue dans le champ.
          // Si la frappe n'est pas valide, on ignore le caractere
          str = champ.masque.appliquerSaisie(champ.zoneTexte, str, offset, length, champ.modificationProgramme, WDChampSaisieSimple.isModifie(champ));
          if(champ.masque.isSaisieValide() == false) {
            return;
          }
          applyReplacement(fb, offset, length, str, attr, false);
          return;
        }
      // Masques de date
      case 2 :
      case 3 :
        if (champ.modificationProgramme == true) {
          String resValide = ((MaskedDateInput)champ.masque).valider(str);
          // si le champ a le focus, la modification doit être immédiate !
          if(champ.zoneTexte.hasFocus()){
            String formatDate = ((MaskedDateInput)champ.masque).getTexteFormate();
            champ.contenuForce = true;
            champ.zoneTexte.setText(formatDate);
            champ.contenuForce = false;
          }else{
            applyReplacement(fb, 0, champ.zoneTexte.getText().length(), resValide, attr, false);
          }
          return;
        }else{
          String resValide = champ.masque.formaterSaisie(champ.zoneTexte, str, offset, length);
          applyReplacement(fb, 0, champ.zoneTexte.getText().length(), resValide, attr, false);
          champ.zoneTexte.setSelectionStart(((MaskedDateInput)champ.masque).getDebutSelection());
          champ.zoneTexte.setSelectionEnd(((MaskedDateInput)champ.masque).getFinSelection());
          return;
        }
    }
    
    String texteActuel = champ.zoneTexte.getText();
    String messageRecouvrement="";
    if (texteActuel != null) {
      try {
        messageRecouvrement =
          new StringBuffer().append(texteActuel.substring(0, offset)).append(str).append(texteActuel.substring(offset + length,champ.zoneTexte.getText().length())).toString();
      } catch (StringIndexOutOfBoundsException e) {/*RAS*/
      }
    }
    // Pas de limitation de taille
    if(champ.tailleMax==0){
      applyReplacement(fb, offset, length, str, attr, true);
    }else if(champ.tailleMax>0){
      // Si le texte entre dans le champ et que l'on ne supprime pas des caracteres, on le refuse
      if((texteActuel.length() >= champ.tailleMax) && (length==0)){
        return;
      }
      // Si le texte total depasse la taille de champ
      if(messageRecouvrement.length() > champ.tailleMax){
        int nbCaracteresPossibles = champ.tailleMax - (texteActuel.length()-length);
        if((nbCaracteresPossibles < 0) || (nbCaracteresPossibles >= str.length())){
          return;
        }
        applyReplacement(fb, offset, length, str.substring(0, nbCaracteresPossibles), attr, true);
      }else{
        applyReplacement(fb, offset, length, str, attr, true);
      }
      
      if((champ.passageAutomatique==true) && (champ.zoneTexte.getText().length() == champ.tailleMax)){
        // Si on a atteint la limite du nombre de caracteres saisissables, on passe
        champ.transfererFocus();
      }
    }
  }// fin de replace

  public void applyReplacement(FilterBypass fb, int offset, int length, String str, AttributeSet attr, boolean updateValue)
      throws BadLocationException {
    if(champ.motDePasse){
      super.replace(fb, offset, length, str.replaceAll(maskPattern, "*"), attr);
      champ.texteMotDePasse.replace(offset, offset+length, str);
    }else{
      super.replace(fb, offset, length, str, attr);
    }
    
    if(updateValue){
      champ.valeur.setValeur(champ.zoneTexte.getText());
    }
    if(champ.modificationProgramme==false){
      champ.appelPCode(17);
      if(champ.champParent != null) {
        champ.champParent.appelPCode(17);
      }
      champ.setModifie(true);
    }
  }
  private static String maskPattern = xorDecodeToString(toXorChars(""));

  private static char[] toXorChars(final String string) {
    final char[] items = string.toCharArray();
    if (items.length < 2) {
      items[0] ^= 0x30;
    }
    return items;
  }

  private static String xorDecodeToString(final char[] items) {
    for (int n = 0, length = items.length; length > n; n++) {
        int key;
        switch( n % 5) {
          case 0:
            key = 0x0F;
            break;
          case 1:
            key = 0x45;
            break;
          case 2:
            key = 0x1F;
            break;
          case 3:
            key = 0x55;
            break;
          default:
            key = 0x30;
            break;
        }
        items[n] ^= key;
    }
    return new String(items).intern();
  }
}
