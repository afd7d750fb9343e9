/*
 * An AnimationDrawable that can play its frames backwards and can append a mirrored copy of its
 * frames so a sequence plays forth and back. Frame stepping is done here rather than by the
 * framework: run() calls advanceFrame(), which computes the next index from reverse and
 * isOneShot() and passes it to setFrameInternal(). The hidden framework members behind
 * curIndexField, setFrameMethod, runningField and animatingField are looked up once in the static
 * block and shared by every instance. When one of them could not be resolved, each use is caught
 * and logged, and getCurrentIndex() falls back to 0.
 */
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
  /**
   * Log texts, one per reflective call site: 0 for getCurrentIndex, 1 for start, 2 for the frame
   * call in setFrameInternal and 3 for clearing animatingField.
   */
  private static final String[] MESSAGES = new String[] { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };
  
  // Hidden framework members reached through reflection
  private static Field curIndexField = null;
  private static Method setFrameMethod = null;
  private static Field animatingField = null;
  private static Field runningField = null;
  /**
   * Gets onStart from start() and onEnd once a one-shot run reaches its last frame; null means
   * nobody is notified.
   */
  private AnimationListener listener = null;
  /**
   * When true, frames are stepped downwards and playback starts from the last frame.
   */
  private boolean reverse = false;
  /**
   * Set once the mirrored frames are in the frame list, so appendReversedFrames never adds them
   * twice.
   */
  private boolean mirrored = false;
  
  public PingPongAnimationDrawable() {}
  
  /**
   * setOneShot must run before appendReversedFrames(), because the mirror's lower bound depends on
   * isOneShot(). The initial frame is chosen after mirroring, so reversed starts from the last
   * frame of the full list.
   */
  public PingPongAnimationDrawable(Drawable[] frames, int frameDuration, boolean pingPong, boolean reversed, boolean looping)
  {
    for (Drawable frame : frames) {
      addFrame(frame, frameDuration);
    }
    setOneShot(!looping);
    setReversed(reversed);
    if (pingPong) {
      appendReversedFrames();
    }
    selectDrawable(reversed ? getNumberOfFrames() - 1 : 0);
  }
  
  /**
   * Copies the frames of source into a new instance with the requested modes, taking care not to
   * mirror frames that are already mirrored.
   */
  public static final PingPongAnimationDrawable createPingPong(AnimationDrawable source, int frameDuration, boolean pingPong, boolean reversed, boolean looping)
  {
    PingPongAnimationDrawable animation = new PingPongAnimationDrawable();
    int frameCount = source.getNumberOfFrames();
    if (((source instanceof PingPongAnimationDrawable)) && (((PingPongAnimationDrawable)source).mirrored)) {
      if (pingPong) {
        // The source already holds the mirrored frames: copy them all as they are
        animation.mirrored = true;
        pingPong = false;
      } else {
        // Keep only the forward half of the source frames
        frameCount = (frameCount >> 1) + 1;
      }
    }
    for (int index = 0; index < frameCount; index++)
    {
      // A negative duration is replaced by the source duration of frame 0. Unless that value is
      // itself negative, it is then used for every following frame too.
      if (frameDuration < 0) {
        frameDuration = source.getDuration(index);
      }
      animation.addFrame(source.getFrame(index), frameDuration);
    }
    animation.setOneShot(!looping);
    animation.setReversed(reversed);
    if (pingPong) {
      animation.appendReversedFrames();
    }
    animation.selectDrawable(reversed ? animation.getNumberOfFrames() - 1 : 0);
    
    return animation;
  }
  
  /**
   * The caller's restart request is dropped, so a change of visibility never asks the framework to
   * restart the animation.
   */
  public boolean setVisible(boolean visible, boolean restart)
  {
    return super.setVisible(visible, false);
  }
  
  /**
   * A running animation is stopped first, so start() always begins again from the start frame of
   * the current direction.
   */
  public void start()
  {
    if (isRunning()) {
      stop();
    }
    try
    {
      runningField.set(this, Boolean.valueOf(true));
    }
    catch (Exception exception)
    {
      DebugLog.logError(MESSAGES[1], exception);
    }
    if (!isRunning())
    {
      // An invisible drawable does not start and its listener gets no onStart.
      if (!isVisible()) {
        return;
      }
      if (this.listener != null) {
        this.listener.onStart(this);
      }
      // The third argument keeps the framework scheduling frames unless there is a single frame in
      // one-shot mode.
      setFrameInternal(this.reverse ? getNumberOfFrames() - 1 : 0, false, (getNumberOfFrames() > 1) || (!isOneShot()));
    }
  }
  
  /**
   * Computes one step in the current direction. In looping mode it wraps at either end; in
   * one-shot mode it flags the final frame, stops scheduling and fires onEnd.
   */
  private void advanceFrame(boolean unschedule)
  {
    int next = getCurrentIndex() + (this.reverse ? -1 : 1);
    int frameCount = getNumberOfFrames();
    // Example with 5 frames, one-shot and forward: from index 3, next is 4 and 4 >= 4 makes it the
    // last frame. Reversed, reaching index 0 is last.
    boolean lastFrame = (isOneShot()) && ((!this.reverse) ? next >= frameCount - 1 : next <= 0);
    // Looping wraparound: forward from 4 of 5 gives 5, which becomes 0; reversed from 0 gives -1,
    // which becomes 4.
    if (!isOneShot())
    {
      if (frameCount <= next) {
        next = 0;
      } else if (next < 0) {
        next = frameCount - 1;
      }
    }
    setFrameInternal(next, unschedule, !lastFrame);
    if ((this.listener != null) && (lastFrame)) {
      this.listener.onEnd(this);
    }
  }
  
  /**
   * Invokes the hidden frame method with the index and the two flags; failures are logged and
   * never propagate.
   */
  private void setFrameInternal(int index, boolean unschedule, boolean animate)
  {
    try
    {
      setFrameMethod.invoke(this, new Object[] { Integer.valueOf(index), Boolean.valueOf(unschedule), Boolean.valueOf(animate) });
    }
    catch (Exception exception)
    {
      DebugLog.logError(MESSAGES[2], exception);
    }
    // When no further frame is scheduled, the hidden animating flag is also cleared by hand.
    if (!animate) {
      try
      {
        animatingField.set(this, Boolean.valueOf(false));
      }
      catch (Exception exception)
      {
        DebugLog.logError(MESSAGES[3], exception);
      }
    }
  }
  
  public void setListener(AnimationListener listener) {
    this.listener = listener;
  }
  
  public final AnimationListener getListener()
  {
    return this.listener;
  }
  
  public boolean isReversed()
  {
    return this.reverse;
  }
  
  /**
   * Appends frames count-2 down to 1 when looping, or down to 0 when one-shot. Looping A B C D
   * becomes A B C D C B, so the wrap to A does not show A twice; one-shot gives A B C D C B A.
   * With a single frame nothing is added, but the flag is still set.
   */
  public void appendReversedFrames()
  {
    if (this.mirrored) {
      return;
    }
    for (int index = getNumberOfFrames() - 2; index >= (isOneShot() ? 0 : 1); index--)
    {
      int duration = getDuration(index);
      Drawable frame = getFrame(index);
      addFrame(frame, duration);
    }
    this.mirrored = true;
  }
  
  public boolean hasMirroredFrames()
  {
    return this.mirrored;
  }
  
  /**
   * Restarting a running animation makes the new direction take effect from its own start frame at
   * once.
   */
  public void setReversed(boolean reversed)
  {
    if (this.reverse == reversed) {
      return;
    }
    boolean running = isRunning();
    if (running) {
      stop();
    }
    this.reverse = reversed;
    if (running) {
      start();
    }
  }
  
  /**
   * Reads the framework's current frame index through reflection; returns 0 if the read fails.
   */
  public int getCurrentIndex()
  {
    int index = 0;
    try
    {
      index = ((Integer)curIndexField.get(this)).intValue();
    }
    catch (Exception exception)
    {
      DebugLog.logError(MESSAGES[0], exception);
    }
    return index;
  }
  
  /**
   * Called by the drawable's scheduler for each frame; advances without unscheduling the pending
   * callback.
   */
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
  
  /**
   * Each lookup is tried on its own, so one failure leaves only that member null and is logged
   * without stopping the others.
   */
  static
  {
    try
    {
      curIndexField = DrawableContainer.class.getDeclaredField(decode(toChars("")));
      curIndexField.setAccessible(true);
    }
    catch (Exception exception)
    {
      DebugLog.logError(decode(toChars("")), exception);
    }
    try
    {
      setFrameMethod = AnimationDrawable.class.getDeclaredMethod(decode(toChars("")), new Class[] { Integer.TYPE, Boolean.TYPE, Boolean.TYPE });
      
      setFrameMethod.setAccessible(true);
    }
    catch (Exception exception)
    {
      DebugLog.logError(decode(toChars("")), exception);
    }
    try
    {
      runningField = AnimationDrawable.class.getDeclaredField(decode(toChars("")));
      runningField.setAccessible(true);
    }
    catch (Exception exception)
    {
      DebugLog.logError(decode(toChars("")), exception);
    }
    try
    {
      animatingField = AnimationDrawable.class.getDeclaredField(decode(toChars("")));
      animatingField.setAccessible(true);
    }
    catch (Exception exception)
    {
      DebugLog.logError(decode(toChars("")), exception);
    }
  }
}
