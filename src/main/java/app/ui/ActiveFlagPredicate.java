package app.ui;

import com.zaltelin.centralbankupi.model.TransactionDetailModel;

import java.util.function.Predicate;

public final class ActiveFlagPredicate implements Predicate {

  /**
   * True when favourite contains Y anywhere, not only when it equals Y. A null favourite throws.
   */
  @Override
  public final boolean test(Object item) {
    TransactionDetailModel transactionDetailModel = (TransactionDetailModel) item;
    return transactionDetailModel.favourite.contains("Y");
  }
}
