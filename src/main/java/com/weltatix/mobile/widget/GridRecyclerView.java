/*
 * A RecyclerView that fills in grid layout-animation parameters so a GridLayoutAnimationController
 * can animate children placed by a GridLayoutManager. Without an adapter, or with any other layout
 * manager, it defers to the default parameters.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {
	public GridRecyclerView(Context context) {
		super(context);
	}

	public GridRecyclerView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs, defStyle);
	}

	@Override
	public void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
		RecyclerView.LayoutManager layoutManager = getLayoutManager();

		if(getAdapter() != null && layoutManager instanceof GridLayoutManager) {
			// Reuses the parameters object stored on the child's layout params and creates one
			// only when none exists.
			GridLayoutAnimationController.AnimationParameters animationParameters = (GridLayoutAnimationController.AnimationParameters)params.layoutAnimationParameters;
			if(animationParameters == null) {
				animationParameters = new GridLayoutAnimationController.AnimationParameters();
				params.layoutAnimationParameters = animationParameters;
			}

			animationParameters.count = count;
			animationParameters.index = index;
			animationParameters.columnsCount = ((GridLayoutManager) layoutManager).getSpanCount();
			// Ceiling division: with count 10 and 3 columns this gives (10 + 2) / 3 = 4 rows.
			animationParameters.rowsCount = (count + animationParameters.columnsCount - 1) / animationParameters.columnsCount;

			// Positions are counted back from the last child. With count 10 and 3 columns, index 9
			// lands at column 2, row 3. Index 1 lands at column 0, row 1, and index 0 lands at
			// column 2, row 0, so the partly filled row is the top one.
			final int invertedIndex = count - 1 - index;
			animationParameters.column = animationParameters.columnsCount - 1 - (invertedIndex % animationParameters.columnsCount);
			animationParameters.row = animationParameters.rowsCount - 1 - (invertedIndex / animationParameters.columnsCount);
		}else{
			super.attachLayoutAnimationParameters(child, params, index, count);
		}
	}
}
