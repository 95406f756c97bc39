package app.main.bucketlist;

import androidx.lifecycle.MutableLiveData;

import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel;

import app.model.IxdeVo;
import app.model.IxdeVoResult;
import events.AuthEvent;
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
				AuthEvent authEvent = (AuthEvent) obj;
				// Any auth event enables paging; the event's contents are not read.
				model.pagingEnabled = true;
				break;
			}
			default: {
				BucketListViewModel model = viewModel;
				IxdeVo ixdeVo = (IxdeVo) obj;
				model.queryText.setValue(ixdeVo.moreKey);
				model.itemsState.setValue(ixdeVo.result);
				MutableLiveData state = model.nationNamesState;
				Iterable<IxdeVoResult> iterable = ixdeVo.result;
				// Presized to the result count and filled in order, one image URL per item; for
				// example, three results give a list of three URLs.
				ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
				for (IxdeVoResult it : iterable) {
					arrayList.add(it.imageUrl);
				}
				state.setValue(arrayList);
				break;
			}
		}
	}
}
