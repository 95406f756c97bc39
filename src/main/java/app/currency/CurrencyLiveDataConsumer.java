/*
 * Pushes each value it accepts into one MutableLiveData, with kind choosing the type the value is
 * cast to.
 */
package app.currency;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.model.Garsator;
import app.model.MainContents;
import app.model.Country;
import app.model.CurrencyCode;
import io.reactivex.rxjava3.functions.Consumer;

public final class CurrencyLiveDataConsumer implements Consumer {
	public final MutableLiveData liveData;
	public final int kind;

	@Override
	public final void accept(Object obj) {
		Object p0 = obj;
		// Kind 0 and any kind not listed below cast to CurrencyCode, while kind 7 passes the value
		// through uncast. A value of another type throws a ClassCastException before the LiveData
		// changes. Because setValue is used, accept must run on the main thread, as LiveData
		// requires.
		switch (this.kind) {
			default:
				this.liveData.setValue((CurrencyCode) p0);
				return;
			case 1:
				this.liveData.setValue((Boolean) p0);
				return;
			case 2:
				this.liveData.setValue((Boolean) p0);
				return;
			case 3:
				this.liveData.setValue((Boolean) p0);
				return;
			case 4:
				this.liveData.setValue((Country) p0);
				return;
			case 5:
				this.liveData.setValue((Country) p0);
				return;
			case 6:
				this.liveData.setValue((Boolean) p0);
				return;
			case 7:
				this.liveData.setValue(p0);
				return;
			case 8:
				this.liveData.setValue((Garsator) p0);
				return;
			case 9:
				this.liveData.setValue((MainContents) p0);
				return;
			case 10:
				this.liveData.setValue((String) p0);
				return;
			case 11:
				this.liveData.setValue((String) p0);
				return;
			case 12:
				this.liveData.setValue((Boolean) p0);
				return;
			case 13:
				this.liveData.setValue((String) p0);
				return;
			case 14:
				this.liveData.setValue((String) p0);
				return;
			case 15:
				this.liveData.setValue((Boolean) p0);
				return;
			case 16:
				this.liveData.setValue((Boolean) p0);
				return;
			case 17:
				this.liveData.setValue((Integer) p0);
				return;
			case 18:
				this.liveData.setValue((List) p0);
				return;
			case 19:
				this.liveData.setValue((List) p0);
				return;
		}
	}

	/**
	 * The kind fixes the cast for the consumer's lifetime and must match both the stream's item
	 * type and the LiveData's type.
	 */
	public CurrencyLiveDataConsumer(MutableLiveData mutableLiveData, int i) {
		this.kind = i;
		this.liveData = mutableLiveData;
	}
}
