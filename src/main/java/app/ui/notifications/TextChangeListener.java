/*
 * Adapts data binding's text-change callback to an owner that needs only the new text and this
 * listener's fixed position; start, before and count are dropped.
 */
package app.ui.notifications;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
	public final TextChangeOwner owner;
	public final int position;

	public TextChangeListener(TextChangeOwner owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	// androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		owner.onTextChanged(position, charSequence);
	}

	public interface TextChangeOwner {
		void onTextChanged(int position, CharSequence sequence);
	}
}
