package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for the Android support library's RecyclerView (recyclerview-v7, which no registry that the
 * build may use serves), with the members that part 016's looper calls: an adapter makes the rows' holders
 * and binds them to their positions; the rows are laid out from the top, one under the other, as many as the
 * view's height holds. Compiled by part 016's module only (against Android).
 */
public class RecyclerView extends ViewGroup
{
	private Adapter mAdapter;
	private final ArrayList<ViewHolder> mHolders = new ArrayList<>();

	public RecyclerView(Context context)
	{
		super(context);
	}

	public void setAdapter(Adapter adapter)
	{
		mAdapter = adapter;
		adapter.mRecyclerView = this;
		requestLayout();
	}

	public Adapter getAdapter()
	{
		return mAdapter;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		removeAllViewsInLayout();
		int top = 0;
		for (int i = 0; mAdapter != null && i < mAdapter.getItemCount() && top < b - t; i++)
		{
			if (i == mHolders.size())
				mHolders.add(mAdapter.onCreateViewHolder(this, 0));
			final ViewHolder holder = mHolders.get(i);
			mAdapter.onBindViewHolder(holder, i);
			final View row = holder.itemView;
			addViewInLayout(row, -1, row.getLayoutParams() != null ? row.getLayoutParams() : generateDefaultLayoutParams(), true);
			row.measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			row.layout(0, top, r - l, top + row.getMeasuredHeight());
			top += row.getMeasuredHeight();
		}
	}

	public abstract static class Adapter<VH extends ViewHolder>
	{
		RecyclerView mRecyclerView;

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public final void notifyDataSetChanged()
		{
			if (mRecyclerView != null)
				mRecyclerView.requestLayout();
		}
	}

	public abstract static class ViewHolder
	{
		public final View itemView;

		public ViewHolder(View itemView)
		{
			this.itemView = itemView;
		}
	}
}
