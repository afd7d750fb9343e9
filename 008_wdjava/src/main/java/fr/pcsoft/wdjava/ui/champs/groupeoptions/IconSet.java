/*
 * Plain holder for the six state icons of one cache entry in IconCache. Each field is written once
 * when the entry is built and read back on later cache hits.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.ImageIcon;

class IconSet {
   /**
    * Every field starts null, and its getter returns null until the matching setter has run.
    */
   private ImageIcon normalIcon = null;
   private ImageIcon rolloverIcon = null;
   private ImageIcon disabledIcon = null;
   private ImageIcon selectedIcon = null;
   /**
    * IconCache fills the rollover and pressed icons but never applies them to a button. They are
    * reachable only through getRolloverIcon and getPressedIcon.
    */
   private ImageIcon pressedIcon = null;
   private ImageIcon disabledSelectedIcon = null;

   public void setNormalIcon(ImageIcon icon) {
      this.normalIcon = icon;
   }

   public ImageIcon getNormalIcon() {
      return this.normalIcon;
   }

   public void setPressedIcon(ImageIcon icon) {
      this.pressedIcon = icon;
   }

   public ImageIcon getRolloverIcon() {
      return this.rolloverIcon;
   }

   public void setDisabledIcon(ImageIcon icon) {
      this.disabledIcon = icon;
   }

   public ImageIcon getDisabledIcon() {
      return this.disabledIcon;
   }

   public void setSelectedIcon(ImageIcon icon) {
      this.selectedIcon = icon;
   }

   public ImageIcon getSelectedIcon() {
      return this.selectedIcon;
   }

   public void setRolloverIcon(ImageIcon icon) {
      this.rolloverIcon = icon;
   }

   public ImageIcon getPressedIcon() {
      return this.pressedIcon;
   }

   public void setDisabledSelectedIcon(ImageIcon icon) {
      this.disabledSelectedIcon = icon;
   }

   public ImageIcon getDisabledSelectedIcon() {
      return this.disabledSelectedIcon;
   }
}
