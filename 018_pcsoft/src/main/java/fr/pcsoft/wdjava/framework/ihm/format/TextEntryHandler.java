/*
 * Declares a text-entry formatter for TextComponent fields: callers pass the field, text, offset
 * and length, optionally two boolean flags, and can reset it or query its state.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

public interface TextEntryHandler
  {
    public void reset();
    
    public String formatText(TextComponent field, String text, int offset, int length);
    
    public String formatText(TextComponent field, String text, int offset, int length, boolean keepPrefix, boolean noPrefixFilter);
    
    public boolean isActive();
    
    public void setText(String text);
    
    public int getCount();
    
    public int getIndex();
  }
