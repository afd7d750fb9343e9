package fr.pcsoft.wdjava.ui.font;

public interface FontSpec
{
    public static final int PLAIN           = 0x00;
    public static final int BOLD            = 0x01;
    public static final int ITALIC          = 0x02;
    public static final int UNDERLINE       = 0x04;
    public static final int STRIKETHROUGH   = 0x08;

    /**
     * Permet de savoir si l'objet courant correspond à une spécification de police ou à une police dans sa globalité.
     *
     * @return true si l'objet est une spécification, false sinon.
     */
    public boolean isSpecification();

    public String getName();

    public int getSize();

    public boolean isBold();

    public boolean isItalic();

    public boolean isUnderline();

    public boolean isStrikethrough();

    public int getStyle();

}
