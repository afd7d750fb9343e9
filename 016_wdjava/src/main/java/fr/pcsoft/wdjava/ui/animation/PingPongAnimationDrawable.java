package fr.pcsoft.wdjava.ui.animation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PingPongAnimationDrawable
  extends AnimationDrawable
{
  private static final String[] MESSAGES = new String[] { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };
  
  // Hidden framework members reached through reflection
  private static Field curIndexField = null;
  private static Method setFrameMethod = null;
  private static Field _fieldanimating = null;
  private static Field runningField = null;
  private AnimationListener listener = null;
  private boolean reverse = false;
  private boolean mirrored = false;
  
  public PingPongAnimationDrawable() {}
  
  public PingPongAnimationDrawable(Drawable[] paramArrayOfDrawable, int paramInt, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
  {
    for (Drawable localDrawable : paramArrayOfDrawable) {
      addFrame(localDrawable, paramInt);
    }
    setOneShot(!paramBoolean3);
    setReversed(paramBoolean2);
    if (paramBoolean1) {
      appendReversedFrames();
    }
    selectDrawable(paramBoolean2 ? getNumberOfFrames() - 1 : 0);
  }
  
  public static final PingPongAnimationDrawable createPingPong(AnimationDrawable paramAnimationDrawable, int paramInt, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
  {
    PingPongAnimationDrawable localPingPongAnimationDrawable = new PingPongAnimationDrawable();
    int i = paramAnimationDrawable.getNumberOfFrames();
    if (((paramAnimationDrawable instanceof PingPongAnimationDrawable)) && (((PingPongAnimationDrawable)paramAnimationDrawable).mirrored)) {
      if (paramBoolean1) {
        // The source already holds the mirrored frames: copy them all as they are
        localPingPongAnimationDrawable.mirrored = true;
        paramBoolean1 = false;
      } else {
        // Keep only the forward half of the source frames
        i = (i >> 1) + 1;
      }
    }
    for (int j = 0; j < i; j++)
    {
      if (paramInt < 0) {
        paramInt = paramAnimationDrawable.getDuration(j);
      }
      localPingPongAnimationDrawable.addFrame(paramAnimationDrawable.getFrame(j), paramInt);
    }
    localPingPongAnimationDrawable.setOneShot(!paramBoolean3);
    localPingPongAnimationDrawable.setReversed(paramBoolean2);
    if (paramBoolean1) {
      localPingPongAnimationDrawable.appendReversedFrames();
    }
    localPingPongAnimationDrawable.selectDrawable(paramBoolean2 ? localPingPongAnimationDrawable.getNumberOfFrames() - 1 : 0);
    
    return localPingPongAnimationDrawable;
  }
  
  public boolean setVisible(boolean paramBoolean1, boolean paramBoolean2)
  {
    return super.setVisible(paramBoolean1, false);
  }
  
  public void start()
  {
    if (isRunning()) {
      stop();
    }
    try
    {
      runningField.set(this, Boolean.valueOf(true));
    }
    catch (Exception localException4)
    {
      DebugLog.logError(MESSAGES[1], localException4);
    }
    if (!isRunning())
    {
      if (!isVisible()) {
        return;
      }
      if (this.listener != null) {
        this.listener.onStart(this);
      }
      setFrameInternal(this.reverse ? getNumberOfFrames() - 1 : 0, false, (getNumberOfFrames() > 1) || (!isOneShot()));
    }
  }
  
  private void advanceFrame(boolean paramBoolean)
  {
    int i = getCurrentIndex() + (this.reverse ? -1 : 1);
    int j = getNumberOfFrames();
    boolean bool = (isOneShot()) && ((!this.reverse) ? i >= j - 1 : i <= 0);
    if (!isOneShot())
    {
      if (j <= i) {
        i = 0;
      } else if (i < 0) {
        i = j - 1;
      }
    }
    setFrameInternal(i, paramBoolean, !bool);
    if ((this.listener != null) && (bool)) {
      this.listener.onEnd(this);
    }
  }
  
  private void setFrameInternal(int paramInt, boolean paramBoolean1, boolean paramBoolean2)
  {
    try
    {
      setFrameMethod.invoke(this, new Object[] { Integer.valueOf(paramInt), Boolean.valueOf(paramBoolean1), Boolean.valueOf(paramBoolean2) });
    }
    catch (Exception localException1)
    {
      DebugLog.logError(MESSAGES[2], localException1);
    }
    if (!paramBoolean2) {
      try
      {
        _fieldanimating.set(this, Boolean.valueOf(false));
      }
      catch (Exception localException2)
      {
        DebugLog.logError(MESSAGES[3], localException2);
      }
    }
  }
  
  public void setListener(AnimationListener paramAnimationListenerSvg) {
    this.listener = paramAnimationListenerSvg;
  }
  
  public final AnimationListener getListener()
  {
    return this.listener;
  }
  
  public boolean isReversed()
  {
    return this.reverse;
  }
  
  public void appendReversedFrames()
  {
    if (this.mirrored) {
      return;
    }
    for (int i = getNumberOfFrames() - 2; i >= (isOneShot() ? 0 : 1); i--)
    {
      int j = getDuration(i);
      Drawable localDrawable = getFrame(i);
      addFrame(localDrawable, j);
    }
    this.mirrored = true;
  }
  
  public boolean hasMirroredFrames()
  {
    return this.mirrored;
  }
  
  public void setReversed(boolean paramBoolean)
  {
    if (this.reverse == paramBoolean) {
      return;
    }
    boolean bool = isRunning();
    if (bool) {
      stop();
    }
    this.reverse = paramBoolean;
    if (bool) {
      start();
    }
  }
  
  public int getCurrentIndex()
  {
    int i = 0;
    try
    {
      i = ((Integer)curIndexField.get(this)).intValue();
    }
    catch (Exception localException)
    {
      DebugLog.logError(MESSAGES[0], localException);
    }
    return i;
  }
  
  public void run()
  {
    advanceFrame(false);
  }
  
  // First step of the string decoding: flips the single character of a one-character string
  private static char[] toChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length == 1) {
      arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0xD);
    }
    return arrayOfChar;
  }
  
  // Second step of the string decoding: XOR with a five-value repeating key
  private static String decode(char[] paramArrayOfChar)
  {
    for (int i = 0; i < paramArrayOfChar.length; i++)
    {
      int j;
      switch (i % 5)
      {
      case 0:
        j = 32;
        break;
      case 1:
        j = 49;
        break;
      case 2:
        j = 24;
        break;
      case 3:
        j = 76;
        break;
      default:
        j = 13;
      }
      paramArrayOfChar[i] = (char)(paramArrayOfChar[i] ^ j);
    }
    return new String(paramArrayOfChar).intern();
  }
  
  static
  {
    try
    {
      curIndexField = DrawableContainer.class.getDeclaredField(decode(toChars("")));
      curIndexField.setAccessible(true);
    }
    catch (Exception localException1)
    {
      DebugLog.logError(decode(toChars("")), localException1);
    }
    try
    {
      setFrameMethod = AnimationDrawable.class.getDeclaredMethod(decode(toChars("")), new Class[] { Integer.TYPE, Boolean.TYPE, Boolean.TYPE });
      
      setFrameMethod.setAccessible(true);
    }
    catch (Exception localException2)
    {
      DebugLog.logError(decode(toChars("")), localException2);
    }
    try
    {
      runningField = AnimationDrawable.class.getDeclaredField(decode(toChars("")));
      runningField.setAccessible(true);
    }
    catch (Exception localException3)
    {
      DebugLog.logError(decode(toChars("")), localException3);
    }
    try
    {
      _fieldanimating = AnimationDrawable.class.getDeclaredField(decode(toChars("")));
      _fieldanimating.setAccessible(true);
    }
    catch (Exception localException4)
    {
      DebugLog.logError(decode(toChars("")), localException4);
    }
  }
}
