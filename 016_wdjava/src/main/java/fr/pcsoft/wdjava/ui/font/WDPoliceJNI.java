/*
 * Builds a text paint from a binary font descriptor sent by native code and answers font queries
 * from it. The constructor reads the descriptor, folds weight and three flag bytes into a style
 * bitmask, then looks the family up in FontCache. On a cache miss it loads one of four fallback
 * assets chosen by the bold and italic bits. The resulting TextPaint is shared by getFontMetrics,
 * which serializes metrics, and buildTextLayout, whose TextLayout measures text and character
 * positions.
 */
package fr.pcsoft.wdjava.ui.font;

import android.annotation.TargetApi;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import fr.pcsoft.wdjava.core.api.ApiLevel;
import fr.pcsoft.wdjava.core.application.AppHolder;
import fr.pcsoft.wdjava.core.font.FontCache;
import fr.pcsoft.wdjava.core.utils.BinaryReader;
import fr.pcsoft.wdjava.core.utils.BinaryWriter;
import fr.pcsoft.wdjava.core.utils.IoUtils;
import fr.pcsoft.wdjava.core.utils.VersionUtils;
import fr.pcsoft.wdjava.ui.dessin.peintre.WDPeintreJNI;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;

/**
 * Police manipulée depuis le code natif (JNI).
 */
public class WDPoliceJNI implements FontInterface {

   private static final String[] STRINGS = new String[] {
          decode(toXorChars(""))
         , decode(toXorChars(""))
         , decode(toXorChars(""))
         , decode(toXorChars(""))
         , decode(toXorChars(""))
         , decode(toXorChars(""))
      };

   private static char[] toXorChars(String source)
   {
      char[] a=source.toCharArray();
      if(a.length<2){a[0]^=73;}
      return a;
   }

   private static String decode(char[] malo)
   {
      for(int i = 0, _i =malo.length;_i>i;i++) {
         char mlm;switch(i%5){
            case 0:mlm=(char)(malo[i]^50);break;
            case 1:mlm=(char)(malo[i]^80);break;
            case 2:mlm=(char)(malo[i]^13);break;
            case 3: mlm = (char) (malo[i] ^ 0x05);break;
            default:mlm=(char)(malo[i]^73);break;
         };
         malo[i]= mlm;
      }
      return new String(malo).intern();
   }


   /**
    * Wraps a StaticLayout built by buildTextLayout to expose its measured size and per-character x
    * positions.
    */
   public static final class TextLayout {
      private StaticLayout layout;

      private TextLayout(StaticLayout poLayout) {
         layout = poLayout;
      }

      public final long getMeasuredSize(){
         // The layout width is Integer.MAX_VALUE, so text breaks only at explicit line breaks;
         // only the first line's width is counted.
         int lnLargeur = (int)layout.getLineWidth(0);
         long lnHauteur = layout.getHeight();
         // Height goes in the high 32 bits, width in the low 32; the mask stops a negative width
         // from sign-extending over the height. Example: width 120, height 30 gives (30 << 32) |
         // 120 = 128849019000.
         return (lnHauteur<<32)|(lnLargeur & 0xFFFFFFFFL);
      }

      public final double getCharPosX(int pnChar) {
         // Horizontal offset of the character at index pnChar in the laid-out text.
         return layout.getPrimaryHorizontal(pnChar);
      }
   }

   /**
    * Raw weight from the descriptor; 700 or more also sets the bold bit.
    */
   private int weight;

   /**
    * Point size truncated from the descriptor's double, so 12.7 becomes 12.
    */
   private int size;

   /**
    * Styles : 1 gras, 2 italique, 4 souligné, 8 barré.
    */
   private int style;

   private TextPaint paint;

   private FontHandle fontHandle= null;

   public WDPoliceJNI(byte[] plDataSource){
      String family;
      BinaryReader binZone=null;
      try {binZone = new BinaryReader(plDataSource);
         // The first 8 bytes are skipped unread.
         binZone.skip(8);
         family = binZone.readString();
         size = (int) binZone.readDouble();
         weight= binZone.readInt();
         // Example: weight 700 sets bold, 400 does not.
         if( weight>= 700){ style|=1; }
         if(binZone.readByte()>0){ style|=2; }
         if(binZone.readByte()>0) { style|=4; }
         if(binZone.readByte()>0) { style|=8; }
      } catch(IOException e){
         // Read errors become an unchecked exception; the finally block closes the reader in both
         // cases.
         throw new IllegalStateException(STRINGS[4]);
      }finally{ IoUtils.closeQuietly((Closeable) binZone); }

      Typeface loFont;
      String   lsFontName;
      // Looks up by family and the style bitmask.
      fontHandle = FontCache.getFont(family, style,true);
      if(fontHandle==null){
         // Only the bold and italic bits choose the fallback asset; underline and strikethrough
         // are applied later by FontStyler. Example: style 3 picks entry 3, style 1 entry 2, style
         // 2 entry 5, style 0 entry 1.
         if(((style&1)>0)&&((style&2)>0)){
            lsFontName= STRINGS[3];
         } else {
            if((style&1)>0){
               lsFontName= STRINGS[2];
            } else {
               if((style&2)>0){
                  lsFontName= STRINGS[5];
               } else {
                  lsFontName=STRINGS[1];
               }
            }
         }
         loFont = Typeface.createFromAsset(AppHolder.getInstance().getAssets(),lsFontName);
      }else{
            loFont = fontHandle.getTypeface();
      }
      // Both the cache path and the asset path can yield null, and construction stops here in
      // either case.
      if(loFont == null) {
         throw new IllegalStateException(STRINGS[0]);
      }
      paint = new TextPaint();
     // All four style flags and the size are applied to the new paint.
     FontStyler.apply(paint,loFont,isBold(),isItalic(),isUnderline(),isStrikeThrough(),size);
   }

   public final Typeface getTypeface() {
      return fontHandle.getTypeface();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final boolean isDynamic() {
      return false;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final String getName() {
      return fontHandle.getName();
   }

   @Override
   public final int getSize() {
      return size;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final boolean isStrikeThrough() {
      // Each style getter tests one bit of the mask built in the constructor.
      return (style&8)==8;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final boolean isBold() {
      return (style&1)==1;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final boolean isItalic() {
      return (style&2)==2;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final boolean isUnderline() {
      return (style&4)==4;
   }

   @Override
   public final int getStyle(){
      return style;
   }

   public final String getFamilyName(){
      return getName();
   }

   public final byte[] getFontBuffer() throws IOException {
      // Reads the whole asset at the cached font's path into memory.
      return IoUtils.readFully(AppHolder.getInstance().getAssets().open(fontHandle.getAssetPath(),AssetManager.ACCESS_BUFFER));
   }

   /**
    * Sérialise les métriques de la police.
    *
    * @param poPeintre le peintre (non utilisé)
    * @return les métriques sérialisées
    * @throws IOException
    */
   public final byte[] getFontMetrics(final WDPeintreJNI poPeintre) throws IOException {

      Paint.FontMetrics loFontMetrics = paint.getFontMetrics();
      // 159 is only the initial buffer capacity; the stream grows as needed.
      ByteArrayOutputStream loDest = new ByteArrayOutputStream(159);
      BinaryWriter lBinWriter = new BinaryWriter(loDest);
      try{
         // Android reports ascent as negative (above the baseline), so absolute values are
         // written; the third float is their sum.
         lBinWriter.writeFloat(Math.abs(loFontMetrics.ascent));
         lBinWriter.writeFloat(Math.abs(loFontMetrics.descent));
         lBinWriter.writeFloat(Math.abs(loFontMetrics.ascent) + Math.abs(loFontMetrics.descent));
         lBinWriter.writeFloat(loFontMetrics.leading);
         // The layout continues with the weight as a double, two zero doubles, a zero byte, the
         // italic, strikethrough and underline flags as bytes, and three zero ints.
         lBinWriter.writeDouble(weight);
         lBinWriter.writeDouble(0.d);
         lBinWriter.writeDouble(0.d);
         lBinWriter.writeByte(0);
         lBinWriter.writeByte(isItalic()? 1:0);
         lBinWriter.writeByte(isStrikeThrough()? 1:0);
         lBinWriter.writeByte(isUnderline()? 1:0);
         lBinWriter.writeInt(0);
         lBinWriter.writeInt(0);
         lBinWriter.writeInt(0);
      } finally {
         // The writer is closed before the buffer is read out below.
         IoUtils.closeQuietly(lBinWriter);
      }
      return loDest.toByteArray();
   }

   /**
    * Création d'un layout associé à un ensemble de caractères.
    *
    * @param psText le texte à mettre en forme
    * @return le layout construit
    */
   @TargetApi(23)
   public final TextLayout buildTextLayout(String psText){
      StaticLayout loLayout;
      // API 23 and later use StaticLayout.Builder; older levels use the constructor, both without
      // padding and with width Integer.MAX_VALUE.
      if(VersionUtils.isAtLeast(ApiLevel.MARSHMALLOW)){
         loLayout = StaticLayout.Builder.obtain(psText,0,psText.length(),paint,Integer.MAX_VALUE).
            setIncludePad(false).
            build();
      }else{
         loLayout = new StaticLayout(psText,0,psText.length(), paint,Integer.MAX_VALUE,
            Layout.Alignment.ALIGN_NORMAL,1.f,0.f,false, TextUtils.TruncateAt.END, Integer.MAX_VALUE);
      }
      return new TextLayout(loLayout);
   }
}
