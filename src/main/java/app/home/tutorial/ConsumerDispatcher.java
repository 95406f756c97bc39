/*
 * Forwards each received value into a BehaviorSubject, so late subscribers see the latest one.
 * kind only chooses the cast: 3 expects RecentSearches, 0 expects MainContents and any other kind
 * a List. A value of the wrong type fails with ClassCastException before onNext.
 */
package app.home.tutorial;

import app.model.MainContents;
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData;

import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

final public class ConsumerDispatcher implements Consumer {
  public final int kind;
  public final BehaviorSubject target;

  public ConsumerDispatcher(BehaviorSubject target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch (this.kind) {
      case 3: {
        this.target.onNext((SearchData.RecentSearches) arg);
        break;
      }
      case 0:
        this.target.onNext((MainContents) arg);
        break;
      default:
        this.target.onNext((List) arg);
    }
  }
}
