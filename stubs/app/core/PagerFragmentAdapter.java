/*
 * Attach asks getItem with any state saved under the holder's bound position. A null fragment adds
 * nothing, so detach then skips that page. Both transactions commit at once, allowing state loss,
 * into the container's generated view id.
 */
package app.core;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the RecyclerViewPager's fragment adapter: each item is a container that hosts the
 * fragment of its position while attached. A page leaving the window has its state saved, its
 * fragment removed and the destroy hook called; the state is handed back when the page returns.
 */
public abstract class PagerFragmentAdapter extends RecyclerView.Adapter<PagerFragmentAdapter.PageHolder> {
    public final FragmentManager fragmentManager;
    public final SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();

    public PagerFragmentAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position, Fragment.SavedState savedState);

    public abstract void destroyItem(int position, Fragment fragment);

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(container);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        holder.position = position;
    }

    @Override
    public void onViewAttachedToWindow(PageHolder holder) {
        Fragment.SavedState state = savedStates.get(holder.position);
        Fragment fragment = getItem(holder.position, state);
        if (fragment != null) {
            if (state != null) {
                fragment.setInitialSavedState(state);
            }
            fragmentManager.beginTransaction().add(holder.itemView.getId(), fragment).commitNowAllowingStateLoss();
            holder.fragment = fragment;
        }
    }

    @Override
    public void onViewDetachedFromWindow(PageHolder holder) {
        Fragment fragment = holder.fragment;
        if (fragment != null) {
            holder.fragment = null;
            savedStates.put(holder.position, fragmentManager.saveFragmentInstanceState(fragment));
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            destroyItem(holder.position, fragment);
        }
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public int position;
        public Fragment fragment;

        public PageHolder(View itemView) {
            super(itemView);
        }
    }
}
