/*
 * Serves two unrelated lists through one RecyclerView adapter, chosen by kind: 0 for about pages,
 * built with a close callback, and 1 for keyword search results, built with a
 * KeywordSearchViewModel. The private constructor ties kind to the type of host. Every override
 * casts host, holders and items on that basis, so an item of the wrong type throws
 * ClassCastException. submitItems replaces the items as a whole.
 */
package about

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.KeywordSearchBindingBase
import app.databinding.TwoImageBinding
import app.model.SearchResultData
import app.search.keyword.KeywordRelatedHolder
import app.analytics.inflateBinding
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel

class ContentAdapter private constructor(private val kind: Int, private val host: Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	private val items = arrayListOf<Any>()

	constructor(onClickClose: () -> Unit) : this(0, onClickClose)

	constructor(viewModel: KeywordSearchViewModel) : this(1, viewModel)

	/**
	 * Only kind 0 calls notifyDataSetChanged. For kind 1 the items change without notifying the
	 * view, which shows them only after some later refresh.
	 */
	fun submitItems(list: List<Any>) {
		when (kind) {
			0 -> {
				items.clear()
				items.addAll(list)
				notifyDataSetChanged()
			}
			else -> {
				items.clear()
				items.addAll(list)
			}
		}
	}

	override fun getItemCount(): Int = when (kind) {
		0 -> items.size
		else -> items.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (kind) {
			0 -> {
				(holder as AboutImageViewHolder).bind((items[position] as Number).toInt())
			}
			else -> {
				with(holder as KeywordRelatedHolder) {
					val data = items[position] as SearchResultData
					binding.setItem(data)
					binding.executePendingBindings()
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (kind) {
		0 -> AboutImageViewHolder(parent.inflateBinding<TwoImageBinding>(R.layout.viewholder_about), host as () -> Unit)
		else -> KeywordRelatedHolder(
			parent.inflateBinding<KeywordSearchBindingBase>(R.layout.viewholder_keyword_search_result_item),
			host as KeywordSearchViewModel
		).also { holder ->
			holder.binding.root.setOnClickListener {
				// The position is read at click time, not at creation, since holders are reused.
				// NO_POSITION, seen while an update is pending, skips the event.
				val position = holder.bindingAdapterPosition
				if (position != RecyclerView.NO_POSITION) {
					(host as KeywordSearchViewModel).resultSubject.onNext(items[position] as SearchResultData)
				}
			}
		}
	}
}
