/*
 * Binds a fixed position to a click so the tapped view reports that position to its owner's
 * onItemSelected; the clicked view itself is ignored.
 */
package app.ui.notifications;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
	public final ItemClickOwner owner;
	public final int position;

	public ItemClickListener(ItemClickOwner owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		owner.onItemSelected(position);
	}

	public interface ItemClickOwner {
		void onItemSelected(int position);
	}
}
