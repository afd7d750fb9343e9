package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

public interface TextEntryHandler
  {
    public void reset();
    
    public String formatText(TextComponent paramControlTextSaisie, String paramString1, int paramInt, int paramInt2);
    
    public String formatText(TextComponent paramControlTextSaisie, String paramString1, int paramInt, int paramInt2, boolean paramBoolean1, boolean paramBoolean2);
    
    public boolean isActive();
    
    public void setText(String paramString);
    
    public int getCount();
    
    public int getIndex();
  }
