/*
 * RxJava callbacks for the bucket-list view model, chosen by index: index 0 runs on subscription,
 * and any other index receives a page result. A page updates three LiveData values in turn: the
 * more-key, the raw result list, and a list of each result's image URL in the same order.
 */
package app.main.bucketlist;

import androidx.lifecycle.MutableLiveData;

import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel;

import app.model.IxdeVo;
import app.model.IxdeVoResult;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class BucketListConsumer implements Consumer {

	public final int index;
	public final BucketListViewModel viewModel;

	public BucketListConsumer(BucketListViewModel viewModel, int index) {
		this.index = index;
		this.viewModel = viewModel;
	}

	@Override
	public final void accept(Object obj) {
		switch (index) {
			case 0: {
				BucketListViewModel model = viewModel;
				Disposable authEvent = (Disposable) obj;
				// Any subscription enables paging; the disposable is not read.
				model.setPagingEnabled(true);
				break;
			}
			default: {
				BucketListViewModel model = viewModel;
				IxdeVo ixdeVo = (IxdeVo) obj;
				model.queryText.setValue(ixdeVo.getMoreKey());
				model.itemsState.setValue(ixdeVo.getResult());
				MutableLiveData state = model.nationNamesState;
				Iterable<IxdeVoResult> iterable = ixdeVo.getResult();
				// Presizes to the result count when the results are a Collection, and to 10
				// otherwise.
				ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
				for (IxdeVoResult it : iterable) {
					arrayList.add(it.getImageUrl());
				}
				state.setValue(arrayList);
				break;
			}
		}
	}
}
