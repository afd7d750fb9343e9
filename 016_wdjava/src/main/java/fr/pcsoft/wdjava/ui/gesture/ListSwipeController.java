/*
 * Turns touches on an AbsListView into either a drag that reorders rows or a sideways swipe of one
 * row. onTouch sends down, move and up events to their handlers. With a DragListener set, a touch
 * down within EDGE_WIDTH of the grip edge starts a drag: it floats a DragOverlay and resizes rows
 * to open a gap. Other touches arm a swipe, which starts translating the row once horizontal
 * motion passes twice the touch slop. On release, a drag reports onDrop and restores row heights;
 * a swipe either animates out or settles back. Animators live in one list, and this object, as
 * their listener, runs dismissItem, finishSwipe and the SwipeListener callbacks when they end.
 */
package fr.pcsoft.wdjava.ui.gesture;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import fr.pcsoft.wdjava.core.platform.AndroidVersion;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.threading.UiThreadPoster;
import fr.pcsoft.wdjava.ui.animation.PositionedAnimator;
import fr.pcsoft.wdjava.ui.animation.SwipeDismissAnimator;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class ListSwipeController implements ItemGestureHandler, Animator.AnimatorListener
{
	/**
	 * Width of the grip strip at the drag edge, where a touch starts a drag instead of a swipe; it
	 * also sizes the grip marks.
	 */
	private static final int EDGE_WIDTH = ScreenUtils.DP_20;

	private AbsListView listView = null;

	private DragListener dragListener= null;
	/**
	 * Height restored to each row after a drag; during a drag the gap row gets twice this and the
	 * source row 1 pixel.
	 */
	private int normalHeight = 0;

	/**
	 * Edge that holds the drag grip: MODE_ONE is left, MODE_TWO is right. Only setDragMode changes
	 * it.
	 */
	private byte swipeMode = MODE_ONE;
	/**
	 * Adapter position where the drag began, and the current insertion target; both are -1 outside
	 * a drag.
	 */
	private int dragFromPosition = -1;
	private int dragTargetPosition = -1;
	/**
	 * Y bounds in list coordinates beyond which a drag scrolls the list. They start widened around
	 * the touch point and snap to the list's thirds once the finger crosses them.
	 */
	private int scrollUpLimit = 0;
	private int scrollDownLimit = 0;

	private DragOverlay dragOverlay = null;
	private Paint dividerPaint = null;

	/**
	 * Bit set of the FLAG_ constants, set by setFlagsAndListener and cleared by reset.
	 */
	int flags = 0;
	private int swipePosition = -1;
	SwipeListener swipeListener = null;
	/**
	 * Largest absolute horizontal offset seen in the current swipe; zero means the row has not yet
	 * started moving.
	 */
	private int swipeOffset = 0;

	/**
	 * Row whose swipe still awaits completion, or -1. A touch down on any other row cancels it.
	 */
	int pendingPosition = -1;
	long lastTouchTime = 0;

	/**
	 * Direction fixed at the first movement of a swipe: MODE_ONE for a positive (rightward)
	 * offset, MODE_TWO otherwise.
	 */
	int swipeDirection = MODE_ONE;

	/**
	 * Touch point relative to the touched row's top-left corner, so the row or overlay follows the
	 * finger without jumping.
	 */
	private int touchOffsetY = 0;
	private int touchOffsetX = 0;
	private int itemTop = 0;
	/**
	 * Difference between screen and list coordinates at touch down, used to place the DragOverlay
	 * in screen space.
	 */
	private int rawOffsetX = 0;
	private int rawOffsetY = 0;
	/**
	 * MODE_IDLE, MODE_ONE while dragging, or MODE_TWO while a swipe is armed or moving.
	 */
	private byte touchState = MODE_IDLE;
	private static final int SCROLL_STEP_FAST = ScreenUtils.toPixelsDefault(16.0F, 2);
	private static final int SCROLL_STEP_SLOW = ScreenUtils.DP_4;
	private Rect hitRect = new Rect();
	private Drawable savedSelector = null;
	private Drawable transparentDrawable = null;
	/**
	 * Reflective handle, resolved on first use by invokeHiddenMethod and then reused.
	 */
	private Method hiddenMethod = null;

	public static final int FLAG_ENABLE_MAIN = 1;
	public static final int FLAG_ENABLE_LEFT = 2;
	public static final int FLAG_ENABLE_RIGHT = 4;
	public static final int FLAG_FADE = 8;
	public static final int FLAG_HOLD_16 = 16;
	public static final int FLAG_HOLD_32 = 32;

	public static final byte MODE_IDLE = 0;
	public static final byte MODE_ONE = 1;
	public static final byte MODE_TWO = 2;

	public static final byte MODE_LEFT = MODE_ONE;
	public static final byte MODE_RIGHT = MODE_TWO;

	public final int getTouchState()
	{
		return touchState;
	}

	public final int getSwipePosition()
	{
		return swipePosition;
	}

	public final int getPendingPosition()
	{
		return pendingPosition;
	}

	public abstract View getViewAt(int position);

	public abstract int getSwipeExtent(int position, int direction);


	// =========================================================
	// Animation tracking
	// =========================================================

	private List<ValueAnimator> animators = null;
	boolean stopped = false;

	/**
	 * Returns true if the specified list position is currently swiped
	 * or animated.
	 */
	public final boolean isSwiping(int position)
	{
		// A row counts as swiping if it is the tracked row and has moved, if a tracked animator
		// targets it, or if its view still carries a translation.
		if (position == swipePosition)
		{
			return (getSwipeOffset() != 0);
		}
		if (animators != null && !animators.isEmpty())
		{
			for (ValueAnimator animator : animators)
			{
				if (animator instanceof PositionAnimator && ((PositionAnimator) animator).getPosition() == position)
				{
					return true;
				}
			}
		}
		View view = getViewAt(position);
		return view != null && getTranslationOffset(view) != 0;
	}

	public final int getSwipeOffset()
	{
		return swipeOffset;
	}

	private int getTranslationOffset(View v)
	{
		if (v == null)
			return 0;
		return (int) v.getTranslationX();
	}

	private int directionOf(int offset)
	{
		// An offset of zero yields MODE_TWO, so a direction is always chosen.
		return offset > 0 ? MODE_ONE : MODE_TWO;
	}

	public final DragListener getDragListener()
	{
		return dragListener;
	}

	public final SwipeListener getSwipeListener()
	{
		return swipeListener;
	}

	public final void setFlagsAndListener(int flags,SwipeListener swipeListener)
	{
		this.flags = flags;
		this.swipeListener = swipeListener;
	}

	public final void reset()
	{
		flags = 0;
		swipeListener = null;
	}

	final boolean canSwipeDirection(int direction)
	{
		// MODE_ONE is tested against FLAG_HOLD_16; any other value is tested against FLAG_HOLD_32.
		return direction == MODE_ONE ? (flags & FLAG_HOLD_16) > 0 : (flags & FLAG_HOLD_32) > 0;
	}

	public final boolean hasSwipeEnabled()
	{
		return (flags & FLAG_ENABLE_LEFT) != 0 || (flags & FLAG_ENABLE_RIGHT) != 0;
	}

	public ListSwipeController(AbsListView listView, int normalHeight)
	{
		this.listView = listView;
		this.normalHeight = normalHeight;
	}

	public final void setItemHeight(int height)
	{
		this.normalHeight = height;
	}

	public final void setDragMode(int mode, DragListener listener)
	{
		// An out-of-range mode leaves the grip edge unchanged, but the listener is still replaced,
		// so passing null turns dragging off.
		if(mode >= MODE_ONE && mode <= MODE_TWO) {
			this.swipeMode = (byte) mode;
		}
		this.dragListener = listener;
	}

	public final void clearDragListener()
	{
		this.dragListener = null;
	}

	public final boolean hasDragListener()
	{
		return (this.dragListener != null);
	}

	public final boolean isLocked()
	{
		return ((flags & FLAG_ENABLE_MAIN) != 0);
	}

	private int findPositionAt(int x, int y)
	{
		int result = -1;
		int count = listView.getChildCount();
		View child;
		// Children are scanned from last to first, so where hit rects overlap the later child
		// wins. The child index plus the first visible position gives the adapter position; -1
		// means no child contains the point.
		for (int i = count - 1; i >= 0; --i)
		{
			child = listView.getChildAt(i);
			child.getHitRect(hitRect);
			if (hitRect.contains(x, y))
			{
				result = listView.getFirstVisiblePosition() + i;
				break;
			}
		}
		return result;
	}

	private int computeDropPosition(int x, int y)
	{
		// Tests the point half a row above the dragged item's top. Rows at or above the origin are
		// bumped by one so the result names the slot below them. Example: normalHeight 100,
		// touchOffsetY 30 and y 300 give dropY 170. If that point lies in row 2 and the drag began
		// at row 4, the target is 3. A point above the list gives 0; a point below every child
		// gives -1.
		int touchY = y - touchOffsetY;
		int dropY = touchY - normalHeight / 2;
		int result = findPositionAt(x, dropY);
		if (result >= 0)
		{
			if (result <= dragFromPosition)
				++result;
		}
		else
		{
			if (dropY < 0)
			{
				result = 0;
			}
		}
		return result;
	}

	// =========================================================
	// Lifecycle
	public final void stop()
	{
		this.stopped = true;
		if (animators != null && !animators.isEmpty())
		{
			// Iterates by index from the end because ending an animator runs onAnimationEnd, which
			// removes it from this list.
			for (int i = animators.size() - 1; i >= 0; --i)
			{
				animators.get(i).end();
			}
		}
		if (pendingPosition >= 0)
		{
			// A pending row is reset at once, without animation.
			dismissItem(pendingPosition, false);
		}
		if (touchState == MODE_ONE)
		{
			dragFromPosition = -1;
			dragTargetPosition = -1;
			if (dragOverlay != null)
			{
				dragOverlay.remove();
			}
		}
	}

	public void stopAll()
	{
		stop();
	}

	@Override
	public final void release()
	{
		this.dragListener = null;
		this.hitRect = null;
		this.savedSelector = null;
		this.transparentDrawable = null;
		if (animators != null)
		{
			if (!animators.isEmpty())
			{
				// Each animator is removed before it is cancelled, so the end callback that cancel
				// triggers finds nothing to remove and skips the dismiss logic.
				Iterator<ValueAnimator> iterator = animators.iterator();
				while (iterator.hasNext())
				{
					ValueAnimator animator = iterator.next();
					iterator.remove();
					animator.cancel();
				}
				animators.clear();
			}
			animators = null;
		}
		if (dragOverlay != null)
		{
			dragOverlay.remove();
		}
		// After release the list view is null, so this controller must not handle touches or start
		// animations again.
		listView = null;
		dividerPaint = null;
		hiddenMethod = null;
	}

	// =========================================================
	// Touch handling
	// =========================================================

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		final int X = (int) event.getX();
		final int Y = (int) event.getY();
		// Masking drops the pointer-index bits; secondary-pointer and other actions return false.
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				return onTouchDown(event);
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				return onTouchUp(event);
			case MotionEvent.ACTION_MOVE:
				return onTouchMove(event);
		}
		return false;
	}

	private boolean onTouchDown(MotionEvent event)
	{
		final int X = (int) event.getX();
		final int Y = (int) event.getY();
		if(hasDragListener() || hasSwipeEnabled()) {
			int position = listView.pointToPosition(X, Y);
			lastTouchTime = System.currentTimeMillis();

			// A touch on the row with a pending swipe is left to the list. A touch anywhere else
			// cancels that pending swipe first.
			if (pendingPosition >= 0)
			{
				if (pendingPosition == position)
					return false;
				this.cancelSwipe(pendingPosition);
			}

			if (position == -1)
				return false;

			// A row that is still animating swallows the touch, so no new gesture can start on it.
			if (animators != null && !animators.isEmpty())
			{
				for (ValueAnimator animator : animators)
				{
					if ((animator.isStarted() || animator.isRunning()) &&
							animator instanceof PositionedAnimator &&
							((PositionedAnimator) animator).getPosition() == position)
					{
						return true;
					}
				}
			}

			View child = listView.getChildAt(position - listView.getFirstVisiblePosition());
			touchOffsetY = Y - child.getTop();
			touchOffsetX = X - child.getLeft();
			rawOffsetX = (int) event.getRawX() - X;
			rawOffsetY = (int) event.getRawY() - Y;
			itemTop = child.getTop();

			// A drag needs a listener and a touch within EDGE_WIDTH of the grip edge; otherwise
			// the touch arms a swipe if swiping is enabled.
			if(hasDragListener() && ((swipeMode == MODE_ONE && touchOffsetX <= EDGE_WIDTH) || (swipeMode == MODE_TWO && touchOffsetX >= child.getWidth() - EDGE_WIDTH))) {

				// Mode ONE: drag-reorder
				View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
				if (view == null)
					return false;

				touchState = MODE_ONE;
				dragFromPosition = position;


				// The listener may veto the drag; the overlay is created only when it agrees.
				if (!dragListener.onDrag(dragFromPosition))
				{
					return false;
				}

				dragOverlay = new DragOverlay(view);
				dragOverlay.show(rawOffsetX, view.getTop() + rawOffsetY);

				float touchSlop = ScreenUtils.TOUCH_SLOP;
				int listViewHeight = listView.getHeight();
				// Example: list height 900, Y 200 and slop 16 give an up limit of min(184, 300) =
				// 184 and a down limit of max(216, 600) = 600. A drag that starts near an edge
				// therefore does not scroll at once.
				scrollUpLimit = (int) Math.min(Y - touchSlop, listViewHeight / 3);
				scrollDownLimit = (int) Math.max(Y + touchSlop, listViewHeight * 2 / 3);
				return true;
			}
			else if(hasSwipeEnabled()) {
				// The swipe is only armed here; onTouchMove decides whether it starts. Returning
				// false lets the list keep handling the event.
				touchState = MODE_TWO;
				swipePosition = position;
				swipeOffset = 0;
			}

		}
		return false;
	}

	private boolean onTouchUp(MotionEvent event)
	{
		if (touchState == MODE_IDLE)
			return false;
		if (touchState == MODE_ONE)
		{
			drop();
			return true;
		}
		if (touchState == MODE_TWO)
		{
			boolean consumed = false;
			if (swipePosition >= 0 && swipePosition < listView.getCount())
			{
				if (getSwipeOffset() != 0)
				{
					View item = getViewAt(swipePosition);
					if (item != null)
					{
						int translationOffset = getTranslationOffset(item);
						int baseExtent = getSwipeExtent(swipePosition, swipeDirection);
						// Example: an extent of 300 gives a threshold of 150. A rightward release
						// at 200 animates out through animateSwipe; at 100 the row settles back.
						int threshold = baseExtent / 2;
						if ((swipeDirection == MODE_ONE && translationOffset > threshold) || (swipeDirection == MODE_TWO && translationOffset < -threshold))
						{
							animateSwipe(swipePosition);
						}
						else
						{
							dismissItem(swipePosition, true);
						}
						consumed = true;
					}
				}
			}
			// State is reset whether or not the row moved, so the next touch down starts fresh.
			resetSwipeState();
			return consumed;
		}
		return false;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private boolean onTouchMove(MotionEvent event)
	{
		final int X = (int) event.getX();
		final int Y = (int) event.getY();
		if (getTouchState() == MODE_IDLE)
		{
			return false;
		}
		if (touchState == MODE_ONE && dragOverlay != null)
		{
			updateDrag(X, Y);
			return true;
		}
		if (touchState == MODE_TWO && swipePosition >= 0)
		{

			// Once swipeOffset is nonzero, the swipe continues without rechecking the slop.
			boolean dragging = (getSwipeOffset() != 0);
			boolean shouldStart = dragging;

			if (!dragging)
			{
				View child = listView.getChildAt(swipePosition - listView.getFirstVisiblePosition());
				if (child != null)
				{
					// Starts only when horizontal travel exceeds twice the touch slop while
					// vertical travel stays under it. If the row's top has moved since touch down,
					// as when the list scrolled, the gesture stays with the list.
					if (Math.abs(X - child.getLeft() - touchOffsetX) > ScreenUtils.TOUCH_SLOP * 2 && Math.abs(Y - child.getTop() - touchOffsetY) < ScreenUtils.TOUCH_SLOP * 2)
					{
						if (itemTop != child.getTop())
						{
							return false;
						}
						if (DeviceUtils.isVersionAtLeast(AndroidVersion.KIT_KAT))
						{
							// Drops queued input such as a pending click, so the swipe does not
							// also act as a tap; this API needs KitKat.
							listView.cancelPendingInputEvents();
						}
						// The swipe listener is called here without a null check, so one must be
						// supplied whenever swipe flags are set.
						shouldStart = swipeListener.onPrepareSwipe(swipePosition);
					}
				}
			}

			if (shouldStart)
			{
				// Finger x minus the touch offset is how far the row's left edge should move.
				int actualOffset = X - touchOffsetX;

				if (dragging == false)
				{
					// The selector is swapped for a transparent one while swiping so the pressed
					// highlight is not drawn under the moving row; resetSwipeState restores it.
					if (transparentDrawable == null)
					{
						transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
					}
					Drawable selector = listView.getSelector();
					if (selector != transparentDrawable)
					{
						savedSelector = selector;
						listView.setSelector(transparentDrawable);
						listView.invalidate();
					}
					swipeDirection = directionOf(actualOffset);
					swipeListener.onSwipeStart(swipePosition, swipeDirection);
				}

				View targetView = translateItem(swipePosition, actualOffset);

				if (targetView != null)
				{
					// swipeOffset only grows, so moving back toward zero still counts as an active
					// swipe.
					swipeOffset = Math.max(swipeOffset, Math.abs(actualOffset));
					return true;
				}
			}
		}
		return false;
	}

	private void updateDrag(int x, int y)
	{
		int currentRawX = dragOverlay.getPositionX();
		int currentRawY = dragOverlay.getPositionY();
		// The overlay keeps its x; its screen y is clamped between the list's top and the lowest
		// point where the overlay still fits.
		int maxAbsoluteY = rawOffsetY + listView.getHeight() - dragOverlay.getHeight();
		int newRawY = Math.max(0, y - touchOffsetY) + rawOffsetY;
		newRawY = Math.min(newRawY, maxAbsoluteY);

		if (newRawY != currentRawY)
		{
			dragOverlay.moveTo(currentRawX, newRawY);
		}

		// x is passed as 0, so the hit test uses the list's left column.
		int result = computeDropPosition(0, y);
		if (result >= 0)
		{
			if (result != dragTargetPosition)
			{
				dragTargetPosition = result;
				// Row layout changes only while the target lies above the last adapter row.
				if (dragTargetPosition < listView.getCount() - 1)
				{
					// The gap row is the target's child index, shifted by one when moving downward
					// because the collapsed source row sits above it.
					int playholderPosition = (dragTargetPosition - listView.getFirstVisiblePosition());
					if (dragTargetPosition > dragFromPosition)
					{
						++playholderPosition;
					}
					View dragFromView = listView.getChildAt(dragFromPosition - listView.getFirstVisiblePosition());
					int visibility;
					int height;
					int itemCount = listView.getChildCount();
					for (int i = 0; i < itemCount; ++i)
					{
						View itemView = listView.getChildAt(i);
						visibility = View.VISIBLE;
						height = this.normalHeight;
						if (itemView.equals(dragFromView))
						{
							// When the target equals the origin, the source row keeps its space
							// but is hidden; otherwise it collapses to 1 pixel while the gap row
							// doubles.
							if (dragTargetPosition == dragFromPosition)
							{
								visibility = View.INVISIBLE;
							}
							else
							{
								height = 1;
							}
						}
						else if (i == playholderPosition)
						{
							if (dragTargetPosition < listView.getCount() - 1)
							{
								height *= 2;
							}
						}
						ViewGroup.LayoutParams params = itemView.getLayoutParams();
						params.height = height;
						itemView.setLayoutParams(params);
						itemView.setVisibility(visibility);
					}
					invokeHiddenMethod();
				}
			}

			int scrollMessage = 0;
			int listViewHeight = listView.getHeight();
			// Once the finger passes the top third (or bottom third), that limit snaps to the
			// third. The widened zones from touch down apply only until the finger leaves them.
			if (y >= listViewHeight / 3)
			{
				scrollUpLimit = listViewHeight / 3;
			}
			if (y <= listViewHeight * 2 / 3)
			{
				scrollDownLimit = listViewHeight * 2 / 3;
			}

			// Scroll the list when the drag position nears the top or bottom edge
			if (y <= scrollDownLimit)
			{
				// Example with height 900 and limits 300/600: y 100 (below 150) scrolls up fast, y
				// 200 scrolls up slowly, y 700 scrolls down slowly, and y 800 (above 750) scrolls
				// down fast.
				if (y < scrollUpLimit)
				{
					if (y < scrollUpLimit / 2)
					{
						scrollMessage = -SCROLL_STEP_FAST;
					}
					else
					{
						scrollMessage = -SCROLL_STEP_SLOW;
					}
				}
			}
			else
			{
				if (y > (listViewHeight + scrollDownLimit) / 2)
				{
					scrollMessage = SCROLL_STEP_FAST;
				}
				else
				{
					scrollMessage = SCROLL_STEP_SLOW;
				}
			}
			if (scrollMessage != 0)
			{
				// Shift the item at the center of the list by the scroll step
				{
					// itemCount is reused in turn as the list height, the center child index and
					// the new top offset.
					int itemCount = listView.getHeight();
					int centerPosition = listView.pointToPosition(0, itemCount / 2);
					if (centerPosition != AdapterView.INVALID_POSITION)
					{
						itemCount = centerPosition - listView.getFirstVisiblePosition();
						View view = listView.getChildAt(itemCount);
						if (view != null)
						{
							// Scrolls only when adapter rows remain below the visible children.
							// setSelectionFromTop moves the center row by the step: up for
							// positive steps, down for negative.
							if (listView.getFirstVisiblePosition() + listView.getChildCount() < listView.getCount())
							{
								if (listView instanceof ListView)
								{
									itemCount = view.getTop() - scrollMessage;
									((ListView) listView).setSelectionFromTop(centerPosition, itemCount);
								}
							}
						}
					}
				}
			}
		}
	}

	private void drop()
	{
		// Acts only during a drag that has an overlay and a valid origin.
		if (!((touchState != MODE_ONE) || (dragOverlay == null) || (dragFromPosition < 0)))
		{
			dragOverlay.remove();
			if (hasDragListener())
			{
				// Both positions are checked against the adapter count before onDrop; its return
				// value is not used.
				if (dragFromPosition >= 0 && dragFromPosition < listView.getCount() && dragTargetPosition >= 0 && dragTargetPosition < listView.getCount())
				{
					dragListener.onDrop(dragFromPosition, dragTargetPosition);
				}
			}
			dragTargetPosition = -1;
			dragFromPosition = -1;
			touchState = MODE_IDLE;
			int i = 0;
			View itemView;
			// Restores each child to normalHeight and makes it visible. On running out of
			// children, it invokes the reflective method once. If a child then exists at that
			// index the loop goes on; otherwise it returns.
			while (true)
			{
				itemView = listView.getChildAt(i);
				if (itemView == null)
				{
					invokeHiddenMethod();
					itemView = listView.getChildAt(i);
					if (itemView == null)
					{
						return;
					}
				}
				ViewGroup.LayoutParams params = itemView.getLayoutParams();
				params.height = normalHeight;
				itemView.setLayoutParams(params);
				itemView.setVisibility(View.VISIBLE);
				i++;
			}
		}
	}

	private void postScrollTask(int position, long delay)
	{
		UiThreadPoster.post(new PostedScrollTask(this, position, delay));
	}

	/**
	 * Notifies the end of the swipe for a given list position and clears the pending marker.
	 * @param position the list position whose swipe has ended
	 */
	private void finishSwipe(int position)
	{
		if (swipeListener != null)
			swipeListener.onSwipeEnd(position);
		if (pendingPosition == position)
			pendingPosition = -1;
	}

	/**
	 * Restores the saved selector and clears all swipe-tracking state.
	 */
	private void resetSwipeState()
	{
		if (savedSelector != null)
		{
			listView.setSelector(savedSelector);
			savedSelector = null;
		}
		swipePosition = -1;
		swipeOffset = 0;
		touchState = MODE_IDLE;
	}

	/**
	 * Cancels a pending swipe for the specified position.
	 */
	final void cancelSwipe(int position)
	{
		// The pending marker clears at once, but the visible cancel runs later on the UI thread
		// through CancelSwipeTask.
		if (pendingPosition == position)
		{
			pendingPosition = -1;
		}
		UiThreadPoster.post(new CancelSwipeTask(this, position));
	}

	/**
	 * Ends the swipe of an item, either animating it back or resetting its translation and alpha.
	 */
	public void dismissItem(int position, boolean resetTranslation)
	{
		if (position == pendingPosition)
		{
			pendingPosition = -1;
		}
		// With true, the row animates back, and finishSwipe runs when SlideBackAnimator ends. With
		// false, the row resets at once, and the listener is told only if a view exists.
		if (resetTranslation)
		{
			animateSettle(position);
		}
		else
		{
			View item = getViewAt(position);
			if (item != null)
			{
				item.setTranslationX(0);
				if ((flags & FLAG_FADE) > 0)
				{
					item.setAlpha(1);
				}
				finishSwipe(position);
			}
		}
	}

	/**
	 * Applies translation (and optional fade) to the item at the given position.
	 */
	final View translateItem(int position, int offset)
	{
		View v = getViewAt(position);
		if (v != null)
		{
			int maxOffset = getSwipeExtent(position, swipeDirection);

			// Toward a disabled side, the row moves 10% of the finger distance: 200 becomes 20.
			// Otherwise, with FLAG_FADE, alpha falls linearly. Example: extent 300 gives a fade
			// range of 200, so offset 100 gives alpha 127/255 and offset 200 or more gives 0.
			if ((swipeDirection == MODE_ONE && (flags & FLAG_ENABLE_LEFT) == 0) || (swipeDirection == MODE_TWO && (flags & FLAG_ENABLE_RIGHT) == 0))
			{
				offset = (int) Math.round(offset * 10.0D / 100);
			}
			else if ((flags & FLAG_FADE) != 0)
			{
				int fadeRange = (maxOffset * 2) / 3;
				if (fadeRange > 0)
				{
					int alpha = (int) Math.max(0, Math.min(255, (fadeRange - Math.abs(offset)) / (double) fadeRange * 255));
					v.setAlpha(alpha / 255.0f);
				}
			}
			// The offset is clamped to the extent only on the swipe's own side.
			if (swipeDirection == MODE_ONE && offset > maxOffset)
			{
				offset = maxOffset;
			}
			else if (swipeDirection == MODE_TWO && offset < -maxOffset)
			{
				offset = -maxOffset;
			}
			v.setTranslationX(offset);
			v.invalidate();
			return v;
		}
		return null;
	}

	/**
	 * Draws grip marks (two columns of small squares) at the drag edge of the list view.
	 */
	public final void drawGripMarks(Canvas canvas, int width, int height)
	{
		// Nothing is drawn when the width is under twice the grip strip.
		if (width < EDGE_WIDTH * 2)
			return;

		if (dividerPaint == null)
		{
			dividerPaint = new Paint();
			dividerPaint.setColor(Color.GRAY);
			dividerPaint.setAlpha(96);
		}

		int left = 0;
		if (swipeMode == MODE_TWO)
			left = width - EDGE_WIDTH;

		// The strip is cut into fifths: two columns of square dots at the first and third fifths.
		// Rows repeat every two dot sizes, with a three-dot margin at top and bottom.
		int dotSize = EDGE_WIDTH / 5;
		int spacing = dotSize * 2;

		for (int y = dotSize * 3; y < height - dotSize * 3; y += spacing)
		{
			canvas.drawRect(left + dotSize, y, left + dotSize * 2, y + dotSize, dividerPaint);
			canvas.drawRect(left + dotSize * 3, y, left + dotSize * 4, y + dotSize, dividerPaint);
		}
	}

	private static final String[] names;

	// Calls a non-public method of AbsListView through reflection
	private final void invokeHiddenMethod()
	{
		// The lookup runs once and is cached. If it fails, the error is logged and the call
		// returns, so the lookup is retried next time.
		if (hiddenMethod == null)
		{
			try {
				hiddenMethod = AbsListView.class.getDeclaredMethod(names[2]);
				hiddenMethod.setAccessible(true);
			}
			catch (Exception e)
			{
				DebugLog.logException(names[0], e);
				return;
			}
		}
		if (hiddenMethod != null)
		{
			try
			{
				hiddenMethod.invoke(listView);
			}
			catch (Exception e)
			{
				DebugLog.logException(names[1], e);
			}
		}
	}

	private static final char[] prepareChars(String s)
	{
		char[] c = s.toCharArray();
		if (c.length < 2)
		{
			c[0] ^= 0x33;
		}
		return c;
	}

	// Decodes a string of the string table
	private static final String unscramble(char[] c)
	{
		final int length = c.length;
		int q;
		for (int i = 0; i < length; i++)
		{
			switch (i % 5)
			{
			case 0:
				q = 0x22;
				break;
			case 1:
				q = 0x4f;
				break;
			case 2:
				q = 0x01;
				break;
			case 3:
				q = 0x0c;
				break;
			default:
				q = 0x33;
			}
			c[i] ^= q;
		}
		return new String(c).intern();
	}

	static
	{
		names = new String[] { unscramble(prepareChars("")), unscramble(prepareChars("")), unscramble(prepareChars("")) };
	}

	// =========================================================
	// Animation lifecycle callbacks
	// =========================================================

	@Override
	public void onAnimationStart(Animator animation)
	{
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		if (!(animation instanceof ValueAnimator))
			return;
		// Animators no longer in the list are ignored, which is how cancellations during release
		// are skipped.
		if (animators != null && !animators.remove(animation))
			return;
		// A finished swipe-out dismisses the row, animated or not as shouldSettle says; a
		// cancelled one resets it at once.
		if (animation instanceof SwipeOutAnimator)
		{
			int position = ((SwipeOutAnimator) animation).getPosition();
			if (!((SwipeOutAnimator) animation).isCanceled())
				dismissItem(position, ((SwipeOutAnimator) animation).shouldSettle());
			else
				dismissItem(position, false);
		}
		else if (animation instanceof SlideBackAnimator)
		{
			finishSwipe(((SlideBackAnimator) animation).getPosition());
		}
		else if (animation instanceof SwipeDismissAnimator)
		{
			// Unless cancelled, onPostSwipe reports the current swipeDirection; the row is then
			// reset without animation.
			int position = ((SwipeDismissAnimator) animation).getPosition();
			if (!((SwipeDismissAnimator) animation).isCanceled() && swipeListener != null)
				swipeListener.onPostSwipe(position, swipeDirection);
			dismissItem(position, false);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{
	}

	@Override
	public void onAnimationRepeat(Animator animation)
	{
	}

	// =========================================================
	// Public animation API
	// =========================================================

	public final boolean isAnimating()
	{
		if (animators != null && !animators.isEmpty())
		{
			for (Animator animator : animators)
			{
				// Only PositionAnimator instances that are started or running count.
				if (animator instanceof PositionAnimator && (animator.isStarted() || animator.isRunning()))
					return true;
			}
		}
		return false;
	}

	public void animateSwipe(int position)
	{
		// A negative position is ignored. The list is created lazily, and this object is added as
		// listener before start so the end is observed.
		if (position >= 0)
		{
			if (animators == null)
				animators = new LinkedList<>();
			ValueAnimator slideOut = new SwipeOutAnimator(this, position);
			animators.add(slideOut);
			slideOut.addListener(this);
			slideOut.start();
		}
	}

	public void animateSettle(int position)
	{
		if (position >= 0)
		{
			if (animators == null)
				animators = new LinkedList<>();
			ValueAnimator slideBack = new SlideBackAnimator(this, position);
			animators.add(slideBack);
			slideBack.addListener(this);
			slideBack.start();
		}
	}

	public void animateDismiss(int position)
	{
		if (position >= 0)
		{
			if (animators == null)
				animators = new LinkedList<>();
			// This animator is built from the list view itself rather than from this controller.
			ValueAnimator swipeDismiss = new SwipeDismissAnimator(this.listView, position);
			animators.add(swipeDismiss);
			swipeDismiss.addListener(this);
			swipeDismiss.start();
		}
	}
}
