package app.core;

import android.view.MenuItem;

public interface MenuActionListener {

    void onActionItemLongClicked(ActionMenu mode, MenuItem item);

    void onActionItemClicked(ActionMenu mode, MenuItem item);

}
