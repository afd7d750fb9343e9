/*
 * Holds the six ImageIcons for one button style and colour combination, one per button state.
 * ButtonIcons.applyIcons fills it and keeps it in its static cache. Each field stays null until
 * its setter runs.
 */
package fr.pcsoft.wdjava.framework.ihm.buttonicon;

import javax.swing.ImageIcon;

class IconSet {
   private ImageIcon normalIcon = null;
   private ImageIcon hoverIcon = null;
   private ImageIcon disabledIcon = null;
   private ImageIcon selectedIcon = null;
   /**
    * The hover and pressed icons are kept only here; applyIcons does not set them on the button.
    */
   private ImageIcon pressedIcon = null;
   private ImageIcon disabledSelectedIcon = null;

   public void setNormalIcon(final ImageIcon i) {
      normalIcon = i;
   }

   public ImageIcon getNormalIcon() {
      return normalIcon;
   }

   public void setHoverIcon(final ImageIcon i) {
      hoverIcon = i;
   }

   public ImageIcon getHoverIcon() {
      return hoverIcon;
   }

   public void setDisabledIcon(final ImageIcon i) {
      disabledIcon = i;
   }

   public ImageIcon getDisabledIcon() {
      return disabledIcon;
   }

   public void setSelectedIcon(final ImageIcon i) {
      selectedIcon = i;
   }

   public ImageIcon getSelectedIcon() {
      return selectedIcon;
   }

   public void setPressedIcon(final ImageIcon i) {
      pressedIcon = i;
   }

   public ImageIcon getPressedIcon() {
      return pressedIcon;
   }

   public void setDisabledSelectedIcon(final ImageIcon i) {
      disabledSelectedIcon = i;
   }

   public ImageIcon getDisabledSelectedIcon() {
      return disabledSelectedIcon;
   }
}
