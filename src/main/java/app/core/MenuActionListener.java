/*
 * Callback contract for clicks and long clicks on action-mode menu items, each given the mode and
 * the tapped item.
 */
package app.core;

import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

public interface MenuActionListener {

    void onActionItemLongClicked(ActionMode mode, MenuItem item);

    void onActionItemClicked(ActionMode mode, MenuItem item);

}
