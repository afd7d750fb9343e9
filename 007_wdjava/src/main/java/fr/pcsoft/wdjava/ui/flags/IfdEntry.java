package fr.pcsoft.wdjava.ui.flags;

/**
 * Classe de représentation d'une ligne d'un tag IFD (opération Exif)
 */
public class IfdEntry
{
    final int tag;
    
    final int value;    
    
    public IfdEntry(int tag, int value) {
        this.tag = tag;
        this.value = value;
    }

}
