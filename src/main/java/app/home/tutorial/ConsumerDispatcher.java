package app.home.tutorial;

import app.model.MainContents;
import app.search_result.SearchResultState;

import java.util.List;

final public class ConsumerDispatcher implements qh.e_2 {
  public final int kind;
  public final ki.a_2 target;

  public ConsumerDispatcher(ki.a_2 target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    switch (this.kind) {
      case 3: {
        this.target.e((SearchResultState.RecentSearches) arg);
        break;
      }
      case 0:
        this.target.e((MainContents) arg);
        break;
      default:
        this.target.e((List) arg);
    }
  }
}
